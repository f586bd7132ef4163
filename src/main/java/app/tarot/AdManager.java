/*
 * Wraps one interstitial for MainActivity: construction names the ad unit and starts a load, and
 * showAd later shows the ad only if that load has finished.
 */
package app.tarot;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.hoalong.fortunetelling.love.t_tarotcardreading.R;

import telling.t_tarotcardreading.MainActivity;

/**
 * Holds the interstitial ad shown while a reading loads. It is requested once, when the activity
 * creates this manager.
 */
public class AdManager {
    public final InterstitialAd interstitialAd;

    /**
     * Shows the interstitial only when one has loaded; the result says whether it was shown.
     */
    public boolean showAd() {
        // Nothing is shown while the load is unfinished; the caller gets false and must carry on
        // without an ad.
        if (!interstitialAd.isLoaded()) {
            return false;
        }
        interstitialAd.show();
        return true;
    }

    public AdManager(MainActivity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.ADMOB_INTERSTITIALID));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
