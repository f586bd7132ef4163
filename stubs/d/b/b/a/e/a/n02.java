// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no network, no ads; the settings client, whose calls do nothing.
package d.b.b.a.e.a;

import android.os.RemoteException;

import d.b.b.a.c.b_2;

public class n02 {
    public void D3(ta listener) throws RemoteException {
    }

    public void S0() throws RemoteException {
    }

    public void M1(String appId, b_2<?> listener) throws RemoteException {
    }
}
