/*
 * A plain mutable holder of a card's image resource and names, built by the deck and read by the
 * reading loaders.
 */
package app.tarot2;

/**
 * One card of the deck: its face image and the name that starts its XML element names in the
 * reading files.
 */
public class TarotCard {
    public int imageResId;
    public String name;
    /**
     * A second name the loaders that try it also match, or null.
     */
    public String alternateName;

    /**
     * Leaves alternateName null, so only name is tried.
     */
    public TarotCard(int imageResId, String name) {
        this(imageResId, name, null);
    }

    public TarotCard(int imageResId, String name, String alternateName) {
        this.imageResId = imageResId;
        this.name = name;
        this.alternateName = alternateName;
    }

    public String getName() {
        return name;
    }
}
