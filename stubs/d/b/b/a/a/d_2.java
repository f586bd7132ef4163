// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no network, no ads; the ad request under its shrunk name.
package d.b.b.a.a;

import com.google.android.gms.ads.AdRequest;

public class d_2 extends AdRequest {
    public static class a extends AdRequest.Builder {
        public d_2 a() {
            return new d_2();
        }
    }
}
