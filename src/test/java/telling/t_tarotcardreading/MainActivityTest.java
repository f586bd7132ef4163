/*
 * Starts the activity twice: first in the default English, showing the daily screen with the
 * drawer open, then, after setLanguage("vi") has saved the choice, showing the Vietnamese reading
 * screen.
 */
package telling.t_tarotcardreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.android.material.navigation.NavigationView;
import com.hoalong.fortunetelling.love.t_tarotcardreading.R;

import org.junit.Test;

import app.tarot.DailyFragment;
import app.tarot.TarotReadingFragment;

public class MainActivityTest extends ActivityTestBase {

    @Test
    public void startsInTheSavedLanguage() {
        start();
        assertEquals("Tarot: Daily horoscope", text(R.id.tvBarTitle));
        assertNotNull(((NavigationView) view(R.id.nav_view)).getMenu().findItem(R.id.nav_tarotreading_travel));
        assertTrue(screen() instanceof DailyFragment);
        assertTrue(drawerOpen());

        activity.setLanguage("vi");
        // A second start builds a new activity, which must pick up the language saved by the
        // first.
        start();
        assertNotNull(((NavigationView) view(R.id.nav_view)).getMenu().findItem(R.id.nav_tarotreading_suckhoe));
        assertEquals("Tarot - Tình yêu và mối quan hệ", text(R.id.tvBarTitle));
        assertTrue(screen() instanceof TarotReadingFragment);
        assertEquals("Tarot - Tình yêu và mối quan hệ", text(R.id.tvTarotType));
    }
}
