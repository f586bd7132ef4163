// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no network, no ads; the SDK's settings holder.
package d.b.b.a.e.a;

public class a0 {
    public static final Object d = new Object();
    public static a0 c;
    public n02 a;
}
