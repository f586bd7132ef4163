/*
 * Holds the 78 cards built by buildDeck. Each card pairs a drawable id with the upper-case
 * hyphenated name that the reading loaders join to a prefix to find XML elements. drawCard returns
 * a uniformly random card on each call. The list is built lazily on the first draw and kept in
 * cards; drawing never removes a card, so the same card can come up on consecutive calls. drawCard
 * is synchronized on the shared instance, so concurrent first draws through it build the list only
 * once.
 */
package app.tarot2;

import com.hoalong.fortunetelling.love.t_tarotcardreading.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TarotDeck {

    public static TarotDeck instance = new TarotDeck();

    /**
     * Stays null until the first drawCard. Because the field is public, a list assigned here
     * beforehand is used in place of the one buildDeck makes.
     */
    public List<TarotCard> cards = null;
    /**
     * One generator is shared by all draws on this instance.
     */
    public Random random = new Random();

    public synchronized TarotCard drawCard(){
        if(cards == null){
            cards = buildDeck();
        }
        // With 78 cards, nextInt yields 0 to 77. For example, 22 picks ACE-OF-CUPS and 77 picks
        // KING-OF-WANDS.
        return cards.get(random.nextInt(cards.size()));
    }

    /**
     * Returns a new list on each call. Its order fixes each card's index: majors take 0 to 21,
     * then cups, pentacles, swords and wands take 14 slots each. Adding cards changes the size and
     * so every card's chance of being drawn.
     */
    public final List<TarotCard> buildDeck(){
        List<TarotCard> list = new ArrayList<TarotCard>();
        // Names must spell element names in the readings files exactly, since the loaders build
        // lookups as name + "-" + prefix.
        list.add(new TarotCard(R.drawable.thefool, "THE-FOOL"));
        list.add(new TarotCard(R.drawable.themagician, "THE-MAGICIAN"));
        list.add(new TarotCard(R.drawable.thehighpriestess, "THE-HIGH-PRIESTESS"));
        list.add(new TarotCard(R.drawable.theempress, "THE-EMPRESS"));
        list.add(new TarotCard(R.drawable.theemperor, "THE-EMPEROR"));
        list.add(new TarotCard(R.drawable.thehierophant, "THE-HIEROPHANT"));
        list.add(new TarotCard(R.drawable.thelovers, "THE-LOVERS"));
        list.add(new TarotCard(R.drawable.thechariot, "THE-CHARIOT"));
        // THE-STRENGTH carries the alternate name STRENGTH. Only the monthly loader also tries
        // that name, so a monthly element named STRENGTH-X is still found.
        list.add(new TarotCard(R.drawable.strength, "THE-STRENGTH", "STRENGTH"));
        list.add(new TarotCard(R.drawable.thehermit, "THE-HERMIT"));
        // Several names have no THE- in front, e.g. WHEEL-OF-FORTUNE, JUSTICE and DEATH, and
        // lookups use them exactly as written.
        list.add(new TarotCard(R.drawable.thewheeloffortune, "WHEEL-OF-FORTUNE"));
        list.add(new TarotCard(R.drawable.justice, "JUSTICE"));
        list.add(new TarotCard(R.drawable.thehangedman, "THE-HANGED-MAN"));
        list.add(new TarotCard(R.drawable.death, "DEATH"));
        list.add(new TarotCard(R.drawable.temperance, "TEMPERANCE"));
        list.add(new TarotCard(R.drawable.thedevil, "THE-DEVIL"));
        list.add(new TarotCard(R.drawable.thetower, "THE-TOWER"));
        list.add(new TarotCard(R.drawable.thestar, "THE-STAR"));
        list.add(new TarotCard(R.drawable.themoon, "THE-MOON"));
        list.add(new TarotCard(R.drawable.thesun, "THE-SUN"));
        list.add(new TarotCard(R.drawable.judgement, "JUDGEMENT"));
        list.add(new TarotCard(R.drawable.theworld, "THE-WORLD"));

        // Cups
        list.add(new TarotCard(R.drawable._aceofcups, "ACE-OF-CUPS"));
        // Cups take indices 22 to 35. Ranks in names are spelled out (TWO, not 2), so matching XML
        // elements must use the same spelling.
        list.add(new TarotCard(R.drawable._2ofcups, "TWO-OF-CUPS"));
        list.add(new TarotCard(R.drawable._3ofcups, "THREE-OF-CUPS"));
        list.add(new TarotCard(R.drawable._4ofcups, "FOUR-OF-CUPS"));
        list.add(new TarotCard(R.drawable._5ofcups, "FIVE-OF-CUPS"));
        list.add(new TarotCard(R.drawable._6ofcups, "SIX-OF-CUPS"));
        list.add(new TarotCard(R.drawable._7ofcups, "SEVEN-OF-CUPS"));
        list.add(new TarotCard(R.drawable._8ofcups, "EIGHT-OF-CUPS"));
        list.add(new TarotCard(R.drawable._9ofcups, "NINE-OF-CUPS"));
        list.add(new TarotCard(R.drawable._10ofcups, "TEN-OF-CUPS"));
        list.add(new TarotCard(R.drawable._pageofcups, "PAGE-OF-CUPS"));
        list.add(new TarotCard(R.drawable._knightofcups, "KNIGHT-OF-CUPS"));
        list.add(new TarotCard(R.drawable._queenofcups, "QUEEN-OF-CUPS"));
        list.add(new TarotCard(R.drawable._kingofcups, "KING-OF-CUPS"));

        // Pentacles
        list.add(new TarotCard(R.drawable.aceofpentacles, "ACE-OF-PENTACLES"));
        // Pentacles take indices 36 to 49, in the same rank order as cups.
        list.add(new TarotCard(R.drawable._2ofpentacles, "TWO-OF-PENTACLES"));
        list.add(new TarotCard(R.drawable._3ofpentacles, "THREE-OF-PENTACLES"));
        list.add(new TarotCard(R.drawable._4ofpentacles, "FOUR-OF-PENTACLES"));
        list.add(new TarotCard(R.drawable._5ofpentacles, "FIVE-OF-PENTACLES"));
        list.add(new TarotCard(R.drawable._6ofpentacles, "SIX-OF-PENTACLES"));
        list.add(new TarotCard(R.drawable._7ofpentacles, "SEVEN-OF-PENTACLES"));
        list.add(new TarotCard(R.drawable._8ofpentacles, "EIGHT-OF-PENTACLES"));
        list.add(new TarotCard(R.drawable._9ofpentacles, "NINE-OF-PENTACLES"));
        list.add(new TarotCard(R.drawable._10ofpentacles, "TEN-OF-PENTACLES"));
        list.add(new TarotCard(R.drawable.pageofpentacles, "PAGE-OF-PENTACLES"));
        list.add(new TarotCard(R.drawable.knightofpentacles, "KNIGHT-OF-PENTACLES"));
        list.add(new TarotCard(R.drawable.queenofpentacles, "QUEEN-OF-PENTACLES"));
        list.add(new TarotCard(R.drawable.kingofpentacles, "KING-OF-PENTACLES"));

        // Swords
        list.add(new TarotCard(R.drawable.aceofswords, "ACE-OF-SWORDS"));
        // Swords take indices 50 to 63.
        list.add(new TarotCard(R.drawable._2ofswords, "TWO-OF-SWORDS"));
        list.add(new TarotCard(R.drawable._3ofswords, "THREE-OF-SWORDS"));
        list.add(new TarotCard(R.drawable._4ofswords, "FOUR-OF-SWORDS"));
        list.add(new TarotCard(R.drawable._5ofswords, "FIVE-OF-SWORDS"));
        list.add(new TarotCard(R.drawable._6ofswords, "SIX-OF-SWORDS"));
        list.add(new TarotCard(R.drawable._7ofswords, "SEVEN-OF-SWORDS"));
        list.add(new TarotCard(R.drawable._8ofswords, "EIGHT-OF-SWORDS"));
        list.add(new TarotCard(R.drawable._9ofswords, "NINE-OF-SWORDS"));
        list.add(new TarotCard(R.drawable._10ofswords, "TEN-OF-SWORDS"));
        list.add(new TarotCard(R.drawable.pageofswords, "PAGE-OF-SWORDS"));
        list.add(new TarotCard(R.drawable.knightofswords, "KNIGHT-OF-SWORDS"));
        list.add(new TarotCard(R.drawable.queenofswords, "QUEEN-OF-SWORDS"));
        list.add(new TarotCard(R.drawable.kingofswords, "KING-OF-SWORDS"));

        // Wands
        list.add(new TarotCard(R.drawable.aceofwands, "ACE-OF-WANDS"));
        // Wands take indices 64 to 77, closing the deck at 22 + 4 × 14 = 78 cards.
        list.add(new TarotCard(R.drawable._2ofwands, "TWO-OF-WANDS"));
        list.add(new TarotCard(R.drawable._3ofwands, "THREE-OF-WANDS"));
        list.add(new TarotCard(R.drawable._4ofwands, "FOUR-OF-WANDS"));
        list.add(new TarotCard(R.drawable._5ofwands, "FIVE-OF-WANDS"));
        list.add(new TarotCard(R.drawable._6ofwands, "SIX-OF-WANDS"));
        list.add(new TarotCard(R.drawable._7ofwands, "SEVEN-OF-WANDS"));
        list.add(new TarotCard(R.drawable._8ofwands, "EIGHT-OF-WANDS"));
        list.add(new TarotCard(R.drawable._9ofwands, "NINE-OF-WANDS"));
        list.add(new TarotCard(R.drawable._10ofwands, "TEN-OF-WANDS"));
        list.add(new TarotCard(R.drawable.pageofwands, "PAGE-OF-WANDS"));
        list.add(new TarotCard(R.drawable.knightofwands, "KNIGHT-OF-WANDS"));
        list.add(new TarotCard(R.drawable.queenofwands, "QUEEN-OF-WANDS"));
        list.add(new TarotCard(R.drawable.kingofwands, "KING-OF-WANDS"));

        // The caller decides whether to keep the list. drawCard stores the first one it gets, and
        // later direct calls build separate lists that drawCard never uses.
        return list;
    }
}
