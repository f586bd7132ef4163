// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no network, no ads; the SDK's flags, all off.
package d.b.b.a.e.a;

import android.content.Context;

public class i1 {
    public static final x0<Boolean> y2 = new x0<>(false);
    public static final x0<Boolean> z2 = new x0<>(false);

    public static void a(Context context) {
    }

    public <T> T a(x0<T> flag) {
        return flag.b;
    }
}
