/*
 * Runs on a worker thread for about six seconds, spinning the start button and flashing a card
 * image, then hands control back to the handler. Each pass adds to the fragment's shared rotation
 * and posts it to the button, sleeps 50 ms, and posts either the card back or a random face from
 * the cached deck. At the end it posts, in this order, the card back and then a task that clears
 * spinning and calls showResult.
 */
package app.tarot;

import android.widget.ImageButton;

import com.hoalong.fortunetelling.love.t_tarotcardreading.R;

import java.util.List;

import app.tarot2.TarotCard;
import app.tarot2.TarotDeck;

public class SpinRunnable implements Runnable {
    public final TarotReadingFragment fragment;
    public final ImageButton button;

    @Override
    public void run() {
        long time = System.currentTimeMillis();
        // the deck is loaded once and cached
        TarotDeck deck = TarotDeck.instance;
        if (deck.cards == null) {
            deck.cards = deck.buildDeck();
        }
        List<TarotCard> cards = deck.cards;
        int sub = 0;
        while (System.currentTimeMillis() - time <= 1000 * 6) {
            // Rotation steps by 20 degrees: 340, 360, then 380 exceeds 360 and resets to 0, so the
            // value stays within 0 to 360.
            fragment.rotation += 20;
            if (fragment.rotation > 360) {
                fragment.rotation = 0;
            }
            fragment.handler.post(new Runnable() {
                @Override
                public void run() {
                    // Reads fragment.rotation when the post runs, not when it was queued, so it can
                    // show a later value.
                    button.setRotation(fragment.rotation);
                }
            });
            try {
                Thread.sleep(50);
            } catch (Exception e) {
            }

            // alternate between the card back and a random card face
            sub = (sub +  1) % 2;
            // sub is 1 on the first pass and 0 on the next, so a random face shows on every second
            // pass, roughly every 100 ms, with the back in between.
            if (sub == 0) {
                // The index is picked here and held final, so the posted task shows the face
                // chosen on this pass.
                final int index = fragment.random.nextInt(cards.size());
                fragment.handler.post(new Runnable() {

                    @Override
                    public void run() {
                        ImageButton frBtn = fragment.rootView.findViewById(R.id.imageViewHieuUng);
                        frBtn.setBackgroundResource(cards.get(index).imageResId);
                    }
                });
            } else {
                fragment.handler.post(new Runnable() {

                    @Override
                    public void run() {
                        ImageButton frBtn = fragment.rootView.findViewById(R.id.imageViewHieuUng);
                        frBtn.setBackgroundResource(R.drawable.matsaulabaitarot);
                    }
                });
            }

        }

        fragment.handler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    ImageButton frBtn = fragment.rootView.findViewById(R.id.imageViewHieuUng);
                    frBtn.setBackgroundResource(R.drawable.matsaulabaitarot);
                }catch(Exception e){}
            }
        });
        fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                // spinning is cleared before showResult runs. Because showResult's exceptions are
                // swallowed, a new tap is accepted even if showing the result fails.
                fragment.spinning = false;
                try {
                    TarotReadingFragment.showResult(fragment);
                } catch(Exception e){
                }
            }
        });
    }

    public SpinRunnable(TarotReadingFragment readingFragment, ImageButton imageButton) {
        fragment = readingFragment;
        button = imageButton;
    }
}
