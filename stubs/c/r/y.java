// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no network, no ads; the SDK's logger.
package c.r;

import android.util.Log;

public class y {
    public static void o2(String message) {
        Log.i("Ads", message);
    }

    public static void d2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
