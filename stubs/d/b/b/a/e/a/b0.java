// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no network, no ads; the SDK's initialization listener.
package d.b.b.a.e.a;

import android.content.Context;

public class b0 {
    public b0(a0 settings, Context context) {
    }
}
