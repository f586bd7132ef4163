/*
 * Prints, without asserting anything, the bar title, the top-level drawer item titles, and today's
 * card name and text from the activity's first screen, so it passes unless setup fails or a view
 * is missing.
 */
package telling.t_tarotcardreading;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.hoalong.fortunetelling.love.t_tarotcardreading.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: builds MainActivity under Robolectric and prints its first screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstScreen {
    @Test
    public void show() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs queued main-looper work so the first screen is in place before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder screen = new StringBuilder("Bar: ").append(text(activity, R.id.tvBarTitle)).append("\nDrawer menu:");
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // size and getItem cover top-level items only; items inside submenus are not listed.
        for (int i = 0; i < menu.size(); i++) {
            screen.append("\n  ").append(menu.getItem(i).getTitle());
        }
        screen.append("\nCard: ").append(text(activity, R.id.tvTarotCardNameTODAY))
                .append("\nToday: ").append(text(activity, R.id.tvContentsTODAY));
        System.out.println(screen);
    }

    private static CharSequence text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
