// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no network, no ads; the SDK's shared client registry.
package d.b.b.a.e.a;

public class kz1 {
    public static final kz1 i = new kz1();
    public final bz1 b = new bz1();
    public final i1 f = new i1();
}
