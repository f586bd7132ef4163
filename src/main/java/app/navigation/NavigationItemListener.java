/*
 * Routes each navigation drawer selection to an action on the hosting MainActivity. Depending on
 * the item, it opens the daily, monthly or reading screens, shares or rates the app, exits, or
 * builds the language or about dialog. Reading items first pick a ReadingCategory, store it in the
 * activity's static category field, and then show the reading fragment. When the view's context is
 * present, the drawer is closed after every branch, including unrecognised items.
 */
package app.navigation;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.hoalong.fortunetelling.love.t_tarotcardreading.R;

import app.tarot.CreditLinkListener;
import app.tarot.LanguageButtonListener;
import tarot.reading.ReadingCategory;

import java.util.ArrayList;

import telling.t_tarotcardreading.MainActivity;

/**
 * Handles item selection from the navigation drawer menu. Every recognised item acts on the
 * MainActivity reached through the NavigationView's context, then the drawer is closed.
 */
public class NavigationItemListener implements MenuBuilder.Callback {

    /**
     * Public and final: the listener is bound to one NavigationView, whose context is read on
     * every selection.
     */
    public final NavigationView navigationView;

    /**
     * The view is kept so that its context is read at click time rather than when the listener is built.
     */
    public NavigationItemListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    /**
     * Returns false only when the view has no context; then nothing runs and the drawer stays
     * open. Every other case returns true, even for an item id that matches no branch.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        boolean handleResult = true;
        if (this.navigationView.getContext() != null) {
            int id = item.getItemId();
            // The cast requires the context to be a MainActivity. Any other type throws ClassCastException
            // here.
            MainActivity mainActivity = (MainActivity) this.navigationView.getContext();
            // Stays null for every non-reading item, so the assignment at the end of the reading
            // chain runs only when one of its ids matched.
            ReadingCategory readingCategory = null;
            if (id == R.id.nav_dailytarot) {
                // The two-letter code picks the content language. English and Portuguese have
                // separate menu items for the daily and monthly screens.
                mainActivity.showDailyFragment("en");
            } else if (id == R.id.nav_monthlytarot) {
                mainActivity.showMonthlyFragment("en");
            } else if (id == R.id.nav_dailytarot_pt) {
                mainActivity.showDailyFragment("pt");
            } else if (id == R.id.nav_monthlytarot_pt) {
                mainActivity.showMonthlyFragment("pt");
            } else if (id == R.id.nav_share) {
                try {
                    // The share sheet carries the app name as subject and a store link built from
                    // the runtime package name as text. Wrapping it in a chooser lets the user
                    // pick the target app on every share.
                    Intent sharingIntent = new Intent(
                            android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = "https://play.google.com/store/apps/details?id=" + mainActivity.getApplicationContext().getPackageName();
                    sharingIntent.putExtra(
                            android.content.Intent.EXTRA_SUBJECT,
                            mainActivity.getString(R.string.app_name));
                    sharingIntent.putExtra(
                            android.content.Intent.EXTRA_TEXT,
                            shareBody);
                    mainActivity.startActivity(
                            Intent.createChooser(sharingIntent,
                                    mainActivity.getString(R.string.str_Share) + ":"));
                } catch (Exception e) {
                    // Any failure while building or starting the share is logged and shown as a
                    // generic toast instead of reaching the menu callback.
                    e.printStackTrace();
                    Toast.makeText(mainActivity.getApplicationContext(), "ERROR!!!",
                            Toast.LENGTH_LONG).show();
                }
            } else if (id == R.id.nav_rate) {
                try {
                    // The link is built from getPackageName(), so it follows the installed
                    // application id rather than a fixed string.
                    String url = "market://details?id=" + mainActivity.getApplicationContext().getPackageName();
                    Uri uri = android.net.Uri.parse(url);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    // Open the store page as a new document without adding it to the back stack
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        mainActivity.startActivity(i);
                    } catch (ActivityNotFoundException anfe) {
                        // No store app installed: fall back to the web page
                        mainActivity.startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + mainActivity.getApplicationContext().getPackageName())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mainActivity.getApplicationContext(), "ERROR!!!", Toast.LENGTH_LONG).show();
                }
            } else if (id == R.id.nav_exit) {
                // finish() does not stop this method: execution still falls through to close the
                // drawer below.
                mainActivity.finish();
            } else if (id == R.id.nav_languages) {
                // The new dialog is stored in the activity's shared dialog field, replacing any
                // earlier reference. The six buttons are looked up in this dialog's layout.
                mainActivity.dialog = new Dialog(mainActivity);
                mainActivity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mainActivity.dialog.setCancelable(true);
                mainActivity.dialog.setContentView(R.layout.dialog_languages);
                ArrayList<Button> btLanguages = new ArrayList<>();
                btLanguages.add(mainActivity.dialog.findViewById(R.id.btLangEnglish));
                btLanguages.add(mainActivity.dialog.findViewById(R.id.btLangTiengViet));
                btLanguages.add(mainActivity.dialog.findViewById(R.id.btLangFrench));
                btLanguages.add(mainActivity.dialog.findViewById(R.id.btLangPortugal));
                btLanguages.add(mainActivity.dialog.findViewById(R.id.btLangSpanish));
                btLanguages.add(mainActivity.dialog.findViewById(R.id.btLangTiengNga));
                for (Button btLanguage : btLanguages) {
                    // Each button's tag holds its language code. A button without a tag would
                    // throw NullPointerException here, before the dialog is shown.
                    String languageCode = btLanguage.getTag().toString();
                    // Compares against the static current language code, so only the active
                    // language's button is greyed. All buttons, including the active one, still
                    // get a click listener.
                    if (languageCode.equals(MainActivity.languageCode)) {
                        btLanguage.setBackgroundColor(Color.GRAY);
                    }
                    btLanguage.setOnClickListener(new LanguageButtonListener(mainActivity, languageCode));
                }
                mainActivity.dialog.show();
            } else if (id == R.id.nav_about) {
                Dialog dialog = new Dialog(mainActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_about);
                try {
                    // getPackageInfo can throw NameNotFoundException. In that case the catch skips
                    // the version text and the credit link listeners, but the dialog is still
                    // shown.
                    String versionName = mainActivity.getPackageManager()
                            .getPackageInfo(mainActivity.getPackageName(), 0)
                            .versionName;
                    TextView textVersion = dialog.findViewById(R.id.tv_versionname);
                    textVersion.setText("Version: " + versionName);
                    ArrayList<TextView> textViews = new ArrayList<>();
                    textViews.add(dialog.findViewById(R.id.tv_credit_link1));
                    textViews.add(dialog.findViewById(R.id.tv_credit_link2));
                    for (TextView textView : textViews) {
                        // Each credit TextView gets its own listener, which is handed both the
                        // activity and that view.
                        textView.setOnClickListener(new CreditLinkListener(mainActivity, textView));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.show();
            } else {
                // The reading items are checked in groups: English first, then Portuguese (PT_),
                // Vietnamese (VI_), French (FR_), Spanish (ES_) and Russian (RU_). The groups
                // cover different topic sets; for example, only English has TRAVEL, and only
                // English and Portuguese have SUCCESS. A new reading item needs its own branch
                // here.
                if (id == R.id.nav_tarotreading_success) {
                    readingCategory = ReadingCategory.SUCCESS;
                } else if (id == R.id.nav_tarotreading_findlove) {
                    readingCategory = ReadingCategory.FINDLOVE;
                } else if (id == R.id.nav_tarotreading_workandcareer) {
                    readingCategory = ReadingCategory.WORKANDCARRER;
                } else if (id == R.id.nav_tarotreading_dreamandambitions) {
                    readingCategory = ReadingCategory.DREAMANDAMBITIONS;
                } else if (id == R.id.nav_tarotreading_familyandfriends) {
                    readingCategory = ReadingCategory.FAMILYANDFRIENDS;
                } else if (id == R.id.nav_tarotreading_money) {
                    readingCategory = ReadingCategory.MONEY;
                } else if (id == R.id.nav_tarotreading_lucky) {
                    readingCategory = ReadingCategory.LUCKY;
                } else if (id == R.id.nav_tarotreading_health) {
                    readingCategory = ReadingCategory.HEALTH;
                } else if (id == R.id.nav_tarotreading_emotionalandmentalstate) {
                    readingCategory = ReadingCategory.EMOTIONAL;
                } else if (id == R.id.nav_tarotreading_travel) {
                    readingCategory = ReadingCategory.TRAVEL;
                } else if (id == R.id.nav_tarotreading_life) {
                    readingCategory = ReadingCategory.LIFE;
                }
                else if (id == R.id.nav_tarotreading_pt_success) {
                    readingCategory = ReadingCategory.PT_SUCCESS;
                } else if (id == R.id.nav_tarotreading_pt_findlove) {
                    readingCategory = ReadingCategory.PT_FINDLOVE;
                } else if (id == R.id.nav_tarotreading_pt_workandcareer) {
                    readingCategory = ReadingCategory.PT_WORKANDCARRER;
                } else if (id == R.id.nav_tarotreading_pt_dreamandambitions) {
                    readingCategory = ReadingCategory.PT_DREAMANDAMBITIONS;
                } else if (id == R.id.nav_tarotreading_pt_familyandfriends) {
                    readingCategory = ReadingCategory.PT_FAMILYANDFRIENDS;
                } else if (id == R.id.nav_tarotreading_pt_money) {
                    readingCategory = ReadingCategory.PT_MONEY;
                } else if (id == R.id.nav_tarotreading_pt_lucky) {
                    readingCategory = ReadingCategory.PT_LUCKY;
                } else if (id == R.id.nav_tarotreading_pt_health) {
                    readingCategory = ReadingCategory.PT_HEALTH;
                } else if (id == R.id.nav_tarotreading_pt_life) {
                    readingCategory = ReadingCategory.PT_LIFE;
                }
                else if (id == R.id.nav_tarotreading_giacmovathamvong) {
                    readingCategory = ReadingCategory.VI_DREAMANDAMBITIONS;
                } else if (id == R.id.nav_tarotreading_giadinhvabanbe) {
                    readingCategory = ReadingCategory.VI_FAMILYANDFRIENDS;
                } else if (id == R.id.nav_tarotreading_suckhoe) {
                    readingCategory = ReadingCategory.VI_HEALTH;
                } else if (id == R.id.nav_tarotreading_cuocsong) {
                    readingCategory = ReadingCategory.VI_LIFE;
                } else if (id == R.id.nav_tarotreading_tinhyeuvamoiquanhe) {
                    readingCategory = ReadingCategory.VI_LOVERELATIONSHIP;
                } else if (id == R.id.nav_tarotreading_tienbac) {
                    readingCategory = ReadingCategory.VI_MONEY;
                } else if (id == R.id.nav_tarotreading_congviecvanghenghiep) {
                    readingCategory = ReadingCategory.VI_WORKCAREER;
                }
                else if (id == R.id.nav_tarotreading_fr_familiandfriend) {
                    readingCategory = ReadingCategory.FR_FAMILYANDFRIENDS;
                } else if (id == R.id.nav_tarotreading_fr_health) {
                    readingCategory = ReadingCategory.FR_HEALTH;
                } else if (id == R.id.nav_tarotreading_fr_life) {
                    readingCategory = ReadingCategory.FR_LIFE;
                } else if (id == R.id.nav_tarotreading_fr_loveandrelationship) {
                    readingCategory = ReadingCategory.FR_LOVERELATIONSHIP;
                } else if (id == R.id.nav_tarotreading_fr_money) {
                    readingCategory = ReadingCategory.FR_MONEY;
                }
                else if (id == R.id.nav_tarotreading_es_familiandfriend) {
                    readingCategory = ReadingCategory.ES_FAMILYANDFRIENDS;
                } else if (id == R.id.nav_tarotreading_es_health) {
                    readingCategory = ReadingCategory.ES_HEALTH;
                } else if (id == R.id.nav_tarotreading_es_life) {
                    readingCategory = ReadingCategory.ES_LIFE;
                } else if (id == R.id.nav_tarotreading_es_loveandrelationship) {
                    readingCategory = ReadingCategory.ES_LOVERELATIONSHIP;
                } else if (id == R.id.nav_tarotreading_es_money) {
                    readingCategory = ReadingCategory.ES_MONEY;
                }
                else if (id == R.id.nav_tarotreading_ru_familiandfriend) {
                    readingCategory = ReadingCategory.RU_FAMILYANDFRIENDS;
                } else if (id == R.id.nav_tarotreading_ru_health) {
                    readingCategory = ReadingCategory.RU_HEALTH;
                } else if (id == R.id.nav_tarotreading_ru_life) {
                    readingCategory = ReadingCategory.RU_LIFE;
                } else if (id == R.id.nav_tarotreading_ru_loveandrelationship) {
                    readingCategory = ReadingCategory.RU_LOVERELATIONSHIP;
                } else if (id == R.id.nav_tarotreading_ru_money) {
                    readingCategory = ReadingCategory.RU_MONEY;
                }
                // Unknown items leave the category unchanged but still close the drawer
                if (readingCategory != null) {
                    // The static category is written before showReadingFragment is called. Keep
                    // this order if that method reads the field. Because the field is static, the
                    // choice outlives this listener instance.
                    MainActivity.category = readingCategory;
                    mainActivity.showReadingFragment();
                }
            }
            // close the drawer on the start edge
            ((DrawerLayout) mainActivity.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        } else {
            handleResult = false;
        }
        return handleResult;
    }

    /**
     * Menu mode changes need no handling, so this callback is empty.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}
