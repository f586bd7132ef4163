/*
 * Runs the monthly reading in English and then Portuguese, first through the start graphic and
 * then through the play button. Each of the five topic views must show MonthlyReadingLoader's text
 * for the card at the same index. A last test checks the loader's fallback to a card's alternate
 * name.
 */
package app.tarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.hoalong.fortunetelling.love.t_tarotcardreading.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.tarot2.MonthlyReadingLoader;
import app.tarot2.TarotCard;
import app.tarot2.TarotDeck;
import telling.t_tarotcardreading.ActivityTestBase;

public class ReadingFragmentTest extends ActivityTestBase {
    /**
     * Parallel to TOPICS: text view i must show card i read for topic i.
     */
    private static final int[] TOPIC_TEXTS = {R.id.tvFAMILY, R.id.tvHEALTH, R.id.tvLOVE, R.id.tvMONEY, R.id.tvWORK};
    private static final String[] TOPICS = {"FAMILY", "HEALTH", "LOVE", "MONEY", "WORK"};

    private void assertFiveTopics(String language) {
        ReadingFragment fragment = (ReadingFragment) screen();
        // After a reading, the start and groupHieuung groups are hidden and only the result group
        // shows.
        assertEquals(View.GONE, view(R.id.groupStart).getVisibility());
        assertEquals(View.GONE, view(R.id.groupHieuung).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.groupResult).getVisibility());
        assertEquals(5, fragment.cards.size());
        for (int i = 0; i < 5; i++) {
            assertFalse(text(TOPIC_TEXTS[i]).isEmpty());
            assertEquals(MonthlyReadingLoader.instance.loadMonthlyReading(activity, fragment.cards.get(i), TOPICS[i], language),
                    text(TOPIC_TEXTS[i]));
        }
    }

    @Test
    public void theMonthlyReadingShowsFiveTopics() {
        start();
        choose(R.id.nav_monthlytarot);
        assertEquals("Tarot: Monthly reading", text(R.id.tvBarTitle));
        view(R.id.imageViewStart).performClick();
        assertFiveTopics("en");

        activity.setLanguage("pt");
        idle();
        choose(R.id.nav_monthlytarot_pt);
        assertEquals("Leitura Mensal de Tarô", text(R.id.tvBarTitle));
        view(R.id.btTarotReading).performClick();
        assertFiveTopics("pt");
    }

    @Test
    public void theAlternateNameFindsTheCardsText() {
        // A card whose own name matches nothing must get, through its alternate name, the same
        // LOVE text as deck card 8; the non-empty check keeps two empty results from passing.
        TarotCard strength = TarotDeck.instance.buildDeck().get(8);
        String love = MonthlyReadingLoader.instance.loadMonthlyReading(
                RuntimeEnvironment.getApplication(), strength, "LOVE", "en");
        assertFalse(love.isEmpty());
        assertEquals(love, MonthlyReadingLoader.instance.loadMonthlyReading(
                RuntimeEnvironment.getApplication(), new TarotCard(0, "NO-SUCH-CARD", "THE-STRENGTH"), "LOVE", "en"));
    }
}
