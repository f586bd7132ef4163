/*
 * Runs on a worker thread started from StartClickListener and keeps the loading overlay up while
 * an ad is tried. It posts showAd to the fragment's handler, waits, then posts a step that hides
 * frmLoading. The overlay stays about 1 s when adShown is false and about 4 s when it is true.
 */
package app.tarot;

import android.view.View;

import com.hoalong.fortunetelling.love.t_tarotcardreading.R;

import telling.t_tarotcardreading.MainActivity;

public class LoadingRunnable implements Runnable {
    public final TarotReadingFragment fragment;

    @Override
    public void run() {
        fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // An exception from showAd is printed and leaves adShown unchanged.
                    // StartClickListener sets adShown to false before starting this thread, so a
                    // failure counts as no ad.
                    fragment.adShown = MainActivity.instance.adManager.showAd();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The ad call runs on the handler's thread. This 1 s wait comes before adShown is read
        // below.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // Ignore
        }

        if (fragment.adShown) {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                // Ignore
            }
        }
        fragment.handler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    fragment.rootView.findViewById(R.id.frmLoading).setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }
        });
    }

    public LoadingRunnable(TarotReadingFragment readingFragment) {
        fragment = readingFragment;
    }
}
