// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no network, no ads; the adapter initializer.
package d.b.b.a.e.a;

import android.content.Context;

public class na {
    public static void i6(Context context, String appId) {
    }
}
