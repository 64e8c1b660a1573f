// Stand-in for the RxHttp library (not served here): form POST through OkHttp on Schedulers.io(), JSON via Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RxHttp {
    private static OkHttpClient client = new OkHttpClient();
    private static String baseUrl;
    private final String url;
    private final Headers.Builder headers = new Headers.Builder();

    RxHttp(String url) {
        this.url = url;
    }

    public static void init(OkHttpClient okHttpClient, String base) {
        client = okHttpClient;
        baseUrl = base;
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    public RxHttp addHeader(String key, String value) {
        headers.add(key, value);
        return this;
    }

    RequestBody body() {
        return RequestBody.create(null, new byte[0]);
    }

    HttpUrl resolveUrl() {
        HttpUrl abs = HttpUrl.parse(url);
        if (abs != null) return abs;
        HttpUrl base = baseUrl == null ? null : HttpUrl.parse(baseUrl);
        HttpUrl res = base == null ? null : base.resolve(url);
        if (res == null) throw new IllegalArgumentException("bad url: " + url + " (base " + baseUrl + ")");
        return res;
    }

    public Observable<String> asString() {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(resolveUrl()).headers(headers.build()).post(body()).build();
            try (Response response = client.newCall(request).execute()) {
                // A non-2xx status becomes a plain IOException carrying the code and URL, whereas
                // the library throws its own HttpStatusCodeException.
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + request.url());
                return response.body() == null ? "" : response.body().string();
            }
        }).subscribeOn(Schedulers.io());
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return asString().map(s -> {
            T t = new Gson().fromJson(s, type);
            if (t == null) throw new IOException("empty response");
            return t;
        });
    }
}
