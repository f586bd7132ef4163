/*
 * Fills the fragment's shared cards list with fresh draws and asks ReadingFragment to redraw its
 * result views from that list.
 */
package app.tarot;

import android.view.View;

import app.tarot2.TarotDeck;

/**
 * Starts the five-card monthly reading: draws one card for each topic, then shows the result.
 */
public class ReadingStartListener implements View.OnClickListener {
    public final ReadingFragment fragment;

    @Override
    public void onClick(View v) {
        // A new reading replaces the cards of the last one.
        fragment.cards.clear();
        // Five draws, one per topic text view; ReadingFragmentTest pairs index i with FAMILY,
        // HEALTH, LOVE, MONEY and WORK, in that order.
        for (int i = 0; i < 5; i++) {
            fragment.cards.add(TarotDeck.instance.drawCard());
        }
        ReadingFragment.updateResultViews(fragment);
    }

    public ReadingStartListener(ReadingFragment readingFragment) {
        fragment = readingFragment;
    }
}
