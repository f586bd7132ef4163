/*
 * Gives each test a fresh MainActivity and helpers that tap drawer items, read views, and report
 * the screen fragment and drawer state; helpers that change the screen idle the main looper before
 * returning.
 */
package telling.t_tarotcardreading;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.hoalong.fortunetelling.love.t_tarotcardreading.R;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MainActivity as the launcher does and works it as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ActivityTestBase {
    public MainActivity activity;

    /**
     * setupActivity drives create, start and resume and makes the view visible; calling it again
     * replaces activity with a new one.
     */
    public MainActivity start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        return activity;
    }

    public void idle() {
        // Runs only tasks due at the current looper time; delayed ones need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses a drawer menu item the way a tap on it does. */
    public void choose(int itemId) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /**
     * The cast is unchecked; asking for the wrong view type fails with ClassCastException where
     * the result is used.
     */
    public <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    public String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    public Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    public boolean drawerOpen() {
        return ((DrawerLayout) view(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START);
    }
}
