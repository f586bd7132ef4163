// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no network, no ads; the task that makes the settings client.
package d.b.b.a.e.a;

import android.content.Context;

public class hz1 {
    public hz1(bz1 builder, Context context) {
    }

    public n02 b(Context context, boolean remote) {
        return new n02();
    }
}
