// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no network, no ads; the SDK's object wrapper.
package d.b.b.a.c;

public class b_2<T> {
    public final T a;

    public b_2(T wrapped) {
        a = wrapped;
    }
}
