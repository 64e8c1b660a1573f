// Plain stand-in for the app-store billing service: answers unpaid; only a test's own call may set paid.
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class BillingClient {
    private static boolean paidForTest;

    public interface Callback {
        void onResult(boolean paid);
    }

    private BillingClient() {
    }

    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    // The answer is posted on the main looper.
    public static void pay(Activity activity, String productId, Callback cb) {
        boolean paid = paidForTest;
        new Handler(Looper.getMainLooper()).post(() -> cb.onResult(paid));
    }
}
