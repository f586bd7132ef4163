package app.tarot;

import android.view.View;
import android.widget.ImageButton;

import com.hoalong.fortunetelling.love.t_tarotcardreading.R;

/**
 * Resets the fragment to its spinning state and starts two threads: one handles the loading
 * overlay and ad, the other runs the spin.
 */
public class StartClickListener implements View.OnClickListener {
    public final TarotReadingFragment fragment;

    @Override
    public void onClick(View v) {
        // A tap while a spin runs starts nothing; SpinRunnable clears the flag when it posts the
        // result.
        if (fragment.spinning) {
            return;
        }
        fragment.spinning = true;
        // Cleared before LoadingRunnable starts because that thread reads it to decide how long
        // the overlay stays.
        fragment.adShown = false;
        fragment.rootView.findViewById(R.id.frmLoading).setVisibility(View.VISIBLE);
        Thread thread_ads = new Thread(new LoadingRunnable(fragment));
        thread_ads.start();

        fragment.rootView.findViewById(R.id.groupStart).setVisibility(View.VISIBLE);
        fragment.rootView.findViewById(R.id.groupHieuung).setVisibility(View.VISIBLE);
        fragment.rootView.findViewById(R.id.groupResult).setVisibility(View.GONE);
        ImageButton graphic = fragment.rootView.findViewById(R.id.imageViewStart);
        // Resets the start graphic and its angle so each run starts unrotated.
        fragment.rotation = 0;
        graphic.setRotation(0);

        Thread thread = new Thread(new SpinRunnable(fragment, graphic));
        thread.start();
    }

    public StartClickListener(TarotReadingFragment readingFragment) {
        fragment = readingFragment;
    }
}
