// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no network, no ads; the SDK's adapter listener.
package d.b.b.a.e.a;

public class ta {
}
