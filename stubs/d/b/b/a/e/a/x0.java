// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no network, no ads; one flag with its default value.
package d.b.b.a.e.a;

public class x0<T> {
    public final T b;

    public x0(T defaultValue) {
        b = defaultValue;
    }
}
