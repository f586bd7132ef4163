/*
 * Adds nothing to its parent, so a tap clears and redraws the same five cards.
 */
package app.tarot;

/**
 * The play button starts the same reading as the start graphic.
 */
public class TarotReadingButtonListener extends ReadingStartListener {

    public TarotReadingButtonListener(ReadingFragment readingFragment) {
        super(readingFragment);
    }
}
