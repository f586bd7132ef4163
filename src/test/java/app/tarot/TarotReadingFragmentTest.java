/*
 * Tests TarotReadingFragment: the spin after the start tap with its loading overlay and ad, the
 * three-card and one-card layouts each category picks, the headings in each language, and that no
 * card's text in any loader is missing. Spins run on the real clock. showResult skips the spin by
 * putting one chosen card in the shared deck and calling the fragment's static result method.
 */
package app.tarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.hoalong.fortunetelling.love.t_tarotcardreading.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.tarot2.TarotCard;
import app.tarot2.TarotDeck;
import app.tarot.text.CardTextLoader;
import app.tarot.text.IssueTextLoader;
import app.tarot.text.OneCardTextLoader;
import app.tarot2.DailyReadingLoader;
import app.tarot2.MonthlyReadingLoader;
import tarot.reading.FindLoveReading;
import tarot.reading.ReadingCategory;
import telling.t_tarotcardreading.ActivityTestBase;
import telling.t_tarotcardreading.MainActivity;

public class TarotReadingFragmentTest extends ActivityTestBase {

    /**
     * Taps the start graphic, taps it again 2.5 s into the spin once a new ad has loaded, and
     * waits out the spin; says whether the loading overlay still showed after 2 s.
     */
    private boolean tapStartAndWait() throws InterruptedException {
        view(R.id.imageViewStart).performClick();
        assertEquals(View.VISIBLE, view(R.id.frmLoading).getVisibility());
        // Real time is used: the loop runs for 7000 ms, idling the main looper and sleeping 50 ms
        // per pass, so the test takes about 7 s.
        long start = System.currentTimeMillis();
        boolean loadingAfter2s = false;
        boolean tappedAgain = false;
        while (System.currentTimeMillis() < start + 7000) {
            idle();
            if (System.currentTimeMillis() < start + 2000) {
                // Overwritten on every pass before 2000 ms, so the result is the overlay's state
                // at the last sample before 2 s.
                loadingAfter2s = view(R.id.frmLoading).getVisibility() == View.VISIBLE;
            } else if (!tappedAgain && System.currentTimeMillis() > start + 2500) {
                // Chained assignment: tappedAgain and the ad's loaded flag both become true, once,
                // on the first pass after 2500 ms.
                activity.adManager.interstitialAd.loaded = tappedAgain = true;
                view(R.id.imageViewStart).performClick();
            }
            Thread.sleep(50);
        }
        // A last idle runs what the final pass left queued before the checks.
        idle();
        // The second tap started no second spin, so it showed no ad.
        assertTrue(activity.adManager.interstitialAd.loaded);
        assertEquals(View.GONE, view(R.id.frmLoading).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.groupResult).getVisibility());
        return loadingAfter2s;
    }

    private int shown(int id) {
        return view(id).getVisibility();
    }

    @Test
    public void aCategoryReadingShowsThreeCardsOrOne() throws InterruptedException {
        start();
        choose(R.id.nav_tarotreading_success);
        assertEquals("Tarot reading - Success", text(R.id.tvBarTitle));
        assertEquals("Tarot reading - Success", text(R.id.tvTarotType));
        // This run starts with no ad loaded and expects the overlay gone before 2 s.
        assertFalse(tapStartAndWait());
        for (int id : new int[]{R.id.tvContentsPAST, R.id.tvContentsPRESENT, R.id.tvContentsFUTURE}) {
            assertEquals(View.VISIBLE, shown(id));
            assertFalse(text(id).contains("null"));
        }
        assertTrue(text(R.id.tvContentsFUTURE).startsWith("FUTURE\n"));
        assertFalse(text(R.id.tvTarotCardNamePRESENT).isEmpty());

        choose(R.id.nav_tarotreading_findlove);
        assertEquals("Tarot reading - Find Love", text(R.id.tvBarTitle));
        // This run starts with an ad loaded and expects the overlay still showing at 2 s.
        activity.adManager.interstitialAd.loaded = true;
        assertTrue(tapStartAndWait());
        // Find Love puts all its sections into the PAST text and hides the other slots, as the
        // next lines check.
        assertTrue(text(R.id.tvContentsPAST).startsWith("\nYOU AND ISSUES\n"));
        assertEquals(View.GONE, shown(R.id.imageViewPRESENT));
        assertEquals(View.GONE, shown(R.id.tvContentsFUTURE));
    }

    /** Draws the given card for the category's reading, as the spin's end does. */
    private void showResult(ReadingCategory category, TarotCard card) {
        // category is static state on MainActivity and must be set before showReadingFragment
        // builds the screen.
        MainActivity.category = category;
        activity.showReadingFragment();
        idle();
        // The deck's cards become a one-card list for this draw only and are set back to null
        // right after showResult.
        TarotDeck.instance.cards = Collections.singletonList(card);
        // Calling the static result method directly skips the spin and its timing.
        TarotReadingFragment.showResult((TarotReadingFragment) screen());
        TarotDeck.instance.cards = null;
    }

    @Test
    public void slotsAndHeadingsFollowTheCategory() {
        start();
        TarotCard card = TarotDeck.instance.buildDeck().get(8);
        showResult(ReadingCategory.HEALTH, card);
        assertTrue(text(R.id.tvContentsPAST).startsWith("PAST\n"));
        assertTrue(text(R.id.tvContentsPRESENT).startsWith("PRESENT\n"));
        assertEquals(View.VISIBLE, shown(R.id.tvContentsFUTURE));

        showResult(ReadingCategory.VI_HEALTH, card);
        // The Vietnamese health reading fills one slot: a fixed heading line, then the first card
        // text from R.raw.vi_health.
        assertEquals("QUẺ CỦA BẠN:\n" + OneCardTextLoader.INSTANCE.getFirstCardText(activity, card, R.raw.vi_health),
                text(R.id.tvContentsPAST));
        assertEquals(View.GONE, shown(R.id.tvTarotCardNamePRESENT));
        assertEquals(View.GONE, shown(R.id.imageViewFUTURE));

        // No idle follows, since showResult idles after showing the reading screen.
        activity.setLanguage("pt");
        showResult(ReadingCategory.PT_LIFE, card);
        assertTrue(text(R.id.tvContentsPAST).startsWith("PASSADO\n"));
        assertTrue(text(R.id.tvContentsFUTURE).startsWith("FUTURO\n"));

        showResult(ReadingCategory.PT_FINDLOVE, card);
        // All five Portuguese headings sit on their own lines inside the one PAST text.
        String sections = text(R.id.tvContentsPAST);
        for (String heading : new String[]{"VOCÊ E QUESTÕES", "COMPORTAMENTAL", "MAIS CRESCIMENTO", "PRECISA MUDAR", "NECESSIDADE DE LIBERAR"}) {
            assertTrue(sections.contains("\n" + heading + "\n"));
        }
        assertEquals(View.GONE, shown(R.id.tvContentsPRESENT));
        // The same card's English Find Love text, read with null as the third argument, carries
        // the English headings instead.
        String english = FindLoveReading.instance.getReading(activity, card, null);
        for (String heading : new String[]{"YOU AND ISSUES", "BEHAVIORAL", "AREAS FURTHER GROWTH", "AREAS NEED TO CHANGE", "AREAS NEED TO LIBERATE"}) {
            assertTrue(english.contains("\n" + heading + "\n"));
        }
    }

    /** No reading of any category, language or screen shows "null" or nothing, whichever card is drawn. */
    @Test
    public void everyCardHasEveryText() {
        start();
        String[] topics = {"FAMILY", "HEALTH", "LOVE", "MONEY", "WORK"};
        for (TarotCard card : TarotDeck.instance.buildDeck()) {
            List<String> texts = new ArrayList<>();
            for (String tense : new String[]{"PAST", "PRESENT", "FUTURE"}) {
                texts.add(CardTextLoader.INSTANCE.getReadingText(activity, card, tense, R.raw.travel));
                texts.add(CardTextLoader.INSTANCE.getReadingText(activity, card, tense, R.raw.pt_money));
            }
            texts.add(FindLoveReading.instance.getReading(activity, card, null));
            texts.add(IssueTextLoader.INSTANCE.getIssuesText(activity, card, null));
            for (String language : new String[]{"en", "pt"}) {
                texts.add(DailyReadingLoader.instance.loadDailyReadings(activity, card, Collections.singletonList("TODAY"), language).get(0));
                for (String topic : topics) {
                    texts.add(MonthlyReadingLoader.instance.loadMonthlyReading(activity, card, topic, language));
                }
            }
            // The one-card texts of four languages are read straight from their files.
            for (int file : new int[]{R.raw.vi_life, R.raw.fr_life, R.raw.es_life, R.raw.ru_life}) {
                texts.add(OneCardTextLoader.INSTANCE.getFirstCardText(activity, card, file));
            }
            for (String text : texts) {
                // The message names the card and the text; trim also rejects a text made only of
                // whitespace.
                assertFalse(card.name + ": " + text, text.contains("null") || text.trim().isEmpty());
            }
        }
    }
}
