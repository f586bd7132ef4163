/*
 * Drives MainActivity's drawer, option menu, bar button and Back key through ActivityTestBase and
 * checks the outcomes: language switches, share and rate intents, the about dialog, exit, and the
 * drawer opening and closing. Started activities are read from Robolectric's queue and dialogs
 * from ShadowDialog's latest one. The drawer's slide is stepped by hand because the main looper
 * advances only on request.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;
import com.hoalong.fortunetelling.love.t_tarotcardreading.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.tarot.DailyFragment;
import app.tarot.TarotReadingFragment;
import telling.t_tarotcardreading.ActivityTestBase;

public class NavigationItemListenerTest extends ActivityTestBase {

    /**
     * Pops the next intent the activity started; null when it started none.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * True only for a plain ColorDrawable of exactly Color.GRAY; the tests expect this on the
     * current language's button and not on the others.
     */
    private boolean grey(Dialog dialog, int button) {
        Drawable background = dialog.findViewById(button).getBackground();
        return background instanceof ColorDrawable && ((ColorDrawable) background).getColor() == Color.GRAY;
    }

    @Test
    public void aLanguageButtonSwitchesTheLanguage() {
        start();
        choose(R.id.nav_languages);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(grey(dialog, R.id.btLangEnglish));
        dialog.findViewById(R.id.btLangFrench).performClick();
        // Runs whatever the switch left queued on the main looper before the checks.
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("fr", activity.getPreferences(Context.MODE_PRIVATE).getString("H_LANGCODE", ""));
        assertNotNull(((NavigationView) view(R.id.nav_view)).getMenu().findItem(R.id.nav_tarotreading_fr_money));
        assertEquals("Tarot - Amour et relations", text(R.id.tvBarTitle));
        assertTrue(screen() instanceof TarotReadingFragment);

        choose(R.id.nav_languages);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(grey(dialog, R.id.btLangFrench));
        assertFalse(grey(dialog, R.id.btLangEnglish));
    }

    @Test
    public void setLanguageShowsTheReadingOrTheDailyScreen() {
        start();
        // Only pt and en land on DailyFragment; vi, es, fr and ru land elsewhere, and en comes
        // last, which leaves the app in English.
        for (String code : new String[]{"vi", "es", "fr", "ru", "pt", "en"}) {
            activity.setLanguage(code);
            idle();
            // The code is the failure message, so a mismatch names the language.
            assertEquals(code, code.equals("pt") || code.equals("en"), screen() instanceof DailyFragment);
        }
    }

    @Test
    public void shareOffersTheStoreLink() {
        start();
        choose(R.id.nav_share);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() {
        start();
        choose(R.id.nav_rate);
        // Robolectric by default records a start even when nothing resolves it, so the first tap
        // gives the market link.
        assertEquals("market://details?id=" + activity.getPackageName(), started().getDataString());

        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // From here on, a start that no activity resolves throws ActivityNotFoundException; the
        // market link has no resolver, so the test expects the http page, which the next line
        // registers as resolvable.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        choose(R.id.nav_rate);
        assertEquals(web, started().getData());
    }

    @Test
    public void aboutShowsTheVersionAndOpensACreditLink() {
        start();
        choose(R.id.nav_about);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Version: 1.0", ((TextView) dialog.findViewById(R.id.tv_versionname)).getText().toString());
        TextView link = dialog.findViewById(R.id.tv_credit_link2);
        link.performClick();
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The intent's data is the link's own text, which must be an https address.
        assertEquals(link.getText().toString(), view.getDataString());
        assertTrue(view.getDataString().startsWith("https://"));
    }

    @Test
    public void exitFinishes() {
        start();
        choose(R.id.nav_exit);
        assertTrue(activity.isFinishing());
    }

    /** Runs the drawer's slide frame by frame to its end, as the screen's redraws do. */
    private boolean drawerOpenAfterSlide() {
        for (int frame = 0; frame < 60; frame++) {
            // 60 frames of 16 ms move the looper clock about 960 ms, and computeScroll steps the
            // drawer's slide after each frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view(R.id.drawer_layout).computeScroll();
        }
        return drawerOpen();
    }

    @Test
    public void theBarButtonTogglesTheDrawer() {
        start();
        // The drawer starts open, so the first tap closes it; the taps act only because the bar
        // button carries the "menu" tag on this screen.
        assertTrue(drawerOpen());
        view(R.id.btBarBack).performClick();
        assertFalse(drawerOpenAfterSlide());
        view(R.id.btBarBack).performClick();
        assertTrue(drawerOpenAfterSlide());
    }

    @Test
    public void backTogglesTheDrawerAndNeverFinishes() {
        start();
        activity.onBackPressed();
        assertFalse(drawerOpenAfterSlide());
        activity.onBackPressed();
        assertTrue(drawerOpenAfterSlide());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theLanguagesOptionIsConsumed() {
        start();
        Menu options = ((Toolbar) view(R.id.toolbar)).getMenu();
        // performIdentifierAction returns true only when the item was handled; the option must
        // also start no activity and must not finish the activity.
        assertTrue(options.performIdentifierAction(R.id.action_languages, 0));
        assertEquals(null, started());
        assertFalse(activity.isFinishing());
    }
}
