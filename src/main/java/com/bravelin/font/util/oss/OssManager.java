/*
 * Wraps one lazily created OSS client for the bucket named in resources: listing a prefix turns
 * object keys into OssFile entries delivered to a callback, and a presigned URL is produced per
 * key for playback.
 */
package com.bravelin.font.util.oss;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsResult;
import com.alibaba.sdk.android.oss.model.OSSObjectSummary;
import com.bravelin.font.App;
import com.bravelin.font.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程视频所在的OSS存储桶：列出课程目录下的视频，生成播放地址
 */
public class OssManager {

    /**
     * Results arrive as Object, so callers cast to List<OssFile> after a null check.
     */
    public interface Callback {
        /**
         * @param result List<OssFile>，失败时为null；在后台线程回调
         */
        void onResult(Object result);
    }

    private static OssManager instance;

    private final OSSClient oss;
    private final String bucket;

    private OssManager() {
        ClientConfiguration conf = new ClientConfiguration();
        // Path-style access puts the bucket name in the URL path instead of the host name.
        conf.setPathStyleAccessEnable(true);
        bucket = App.getContext().getString(R.string.oss_bucket);
        oss = new OSSClient(App.getContext(), App.getContext().getString(R.string.oss_endpoint),
                new OSSPlainTextAKSKCredentialProvider("YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET"), conf);
    }

    public static synchronized OssManager getInstance() {
        if (instance == null) {
            instance = new OssManager();
        }
        return instance;
    }

    public void listFiles(String tag, Callback callback) {
        ListObjectsRequest request = new ListObjectsRequest(bucket);
        // The trailing slash limits the listing to keys inside that folder, so tag "a" does not
        // match keys under "ab/".
        request.setPrefix(tag + "/");
        oss.asyncListObjects(request, new OSSCompletedCallback<ListObjectsRequest, ListObjectsResult>() {
            @Override
            public void onSuccess(ListObjectsRequest request, ListObjectsResult result) {
                List<OssFile> files = new ArrayList<>();
                for (OSSObjectSummary summary : result.getObjectSummaries()) {
                    String key = summary.getKey();
                    // Keys ending in a slash are folder markers, not files.
                    if (key.endsWith("/")) {
                        continue;
                    }
                    // The display name drops the folder and the last extension:
                    // "c1/intro.part1.mp4" gives "intro.part1", and dot > 0 keeps a name such as
                    // ".mp4" whole.
                    String name = key.substring(key.lastIndexOf('/') + 1);
                    int dot = name.lastIndexOf('.');
                    files.add(new OssFile(key, dot > 0 ? name.substring(0, dot) : name));
                }
                callback.onResult(files);
            }

            @Override
            public void onFailure(ListObjectsRequest request, ClientException clientException, ServiceException serviceException) {
                // Client and service errors are not told apart; both report null.
                callback.onResult(null);
            }
        });
    }

    /**
     * 带签名的播放地址，一小时有效
     */
    public String getPlayUrl(String fileId) {
        try {
            // The lifetime is given in seconds; a ClientException while signing gives null.
            return oss.presignConstrainedObjectURL(bucket, fileId, 3600);
        } catch (ClientException e) {
            return null;
        }
    }
}
