/*
 * Checks that the daily screen's text is exactly what DailyReadingLoader gives for the card it
 * shows, in English and Portuguese, and pins one loader result for the deck's first card.
 */
package app.tarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.hoalong.fortunetelling.love.t_tarotcardreading.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.tarot2.DailyReadingLoader;
import app.tarot2.TarotCard;
import app.tarot2.TarotDeck;
import telling.t_tarotcardreading.ActivityTestBase;

public class DailyFragmentTest extends ActivityTestBase {

    /**
     * Finds the shown card in a freshly built deck by exact name and asks the same loader for its
     * TODAY text; a name that no card has fails the test.
     */
    private String dailyText(String cardName, String language) {
        for (TarotCard card : TarotDeck.instance.buildDeck()) {
            if (card.name.equals(cardName)) {
                return DailyReadingLoader.instance.loadDailyReadings(activity, card, Collections.singletonList("TODAY"), language).get(0);
            }
        }
        throw new AssertionError(cardName);
    }

    @Test
    public void theDailyScreenShowsACardAndItsText() {
        start();
        choose(R.id.nav_dailytarot);
        assertEquals("Tarot: Daily horoscope", text(R.id.tvBarTitle));
        assertEquals(dailyText(text(R.id.tvTarotCardNameTODAY), "en"), text(R.id.tvContentsTODAY));

        activity.setLanguage("pt");
        idle();
        choose(R.id.nav_dailytarot_pt);
        assertEquals("Horóscopo Diário do Tarô", text(R.id.tvBarTitle));
        String card = text(R.id.tvTarotCardNameTODAY);
        assertEquals(dailyText(card, "pt"), text(R.id.tvContentsTODAY));
        // Guards that the Portuguese text is not the English one, so an English fallback fails.
        assertNotEquals(dailyText(card, "en"), text(R.id.tvContentsTODAY));
    }

    @Test
    public void anEntryIsFoundByItsPrefix() {
        // Runs on the application context with no activity started.
        TarotCard fool = TarotDeck.instance.buildDeck().get(0);
        assertEquals(Collections.singletonList("Try a new path"), DailyReadingLoader.instance.loadDailyReadings(
                RuntimeEnvironment.getApplication(), fool, Collections.singletonList("TODAY"), "en"));
    }
}
