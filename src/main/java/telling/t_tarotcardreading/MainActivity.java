/*
 * Hosts the app's single screen: a toolbar with its own back/menu button, a navigation drawer, and
 * a frame whose content is swapped between daily, monthly and category reading fragments. onCreate
 * runs a guarded one-time setup keyed on the app id string, builds the toolbar and drawer, then
 * reads the saved language code and passes it to setLanguage. setLanguage applies the locale,
 * saves the code, inflates the matching drawer menu and shows a first fragment, so the frame is
 * filled as part of start-up. State is shared through static fields: the current activity, the
 * language code and the reading category that showReadingFragment turns into a toolbar title.
 */
package telling.t_tarotcardreading;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.navigation.NavigationItemListener;

import app.tarot.AdManager;
import app.tarot.BackButtonListener;
import app.tarot.DailyFragment;
import app.tarot.ReadingFragment;
import app.tarot.TarotReadingFragment;
import tarot.reading.ReadingCategory;

import c.r.y;

import com.google.android.material.navigation.NavigationView;
import com.hoalong.fortunetelling.love.t_tarotcardreading.R;

import d.b.b.a.e.a.a0;
import d.b.b.a.e.a.b0;
import d.b.b.a.e.a.bz1;
import d.b.b.a.e.a.hz1;
import d.b.b.a.e.a.i1;
import d.b.b.a.e.a.kz1;
import d.b.b.a.e.a.n02;
import d.b.b.a.e.a.na;
import d.b.b.a.e.a.ta;
import d.b.b.a.e.a.x0;

import java.util.Locale;

/**
 * Other classes reach this activity, its language and its category through the static fields
 * below, so they always see the values of the most recently created instance.
 */
public class MainActivity extends AppCompatActivity {
    public AdManager adManager;
    public Dialog dialog;
    /**
     * Set in onCreate before anything else; setLanguage reads resources and preferences through
     * it, so it must not run before an activity has been created.
     */
    public static MainActivity instance=null;
    /**
     * Holds the last code passed to setLanguage and stays empty until the first call; it is stored
     * as given, not lowercased.
     */
    public static String languageCode="";
    /**
     * Chooses the title in showReadingFragment; setLanguage sets it to the love-and-relationship
     * value for vi, es, fr and ru and leaves it unchanged for pt and every other code.
     */
    public static ReadingCategory category = ReadingCategory.NONE;
    /**
     * The layout must be set before any findViewById, and setLanguage runs near the end because it
     * fills the drawer menu and the frame that the earlier steps look up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        //admob
        String appId = getString(R.string.ADMOB_APPID);
        // a0.c is created lazily, and both the null check and the read happen under the lock a0.d,
        // so concurrent callers cannot create two instances.
        a0 settingManager;
        synchronized (a0.d) {
            if (a0.c == null) {
                a0.c = new a0();
            }
            settingManager = a0.c;
        }
        // The setup inside runs only while settingManager.a is null, so once that field is
        // assigned, later calls of onCreate, such as after a configuration change, skip the whole
        // block.
        synchronized (a0.d) {
            if (settingManager.a == null) {
                try {
                    na.i6(this, appId);
                    // Field a is assigned inside the next expression before S0 and M1 are called
                    // on it; if a RemoteException is thrown before that assignment the field stays
                    // null and the next onCreate repeats the setup.
                    bz1 clientBuilder = kz1.i.b;
                    (settingManager.a = (n02) new hz1(clientBuilder, this).b(this, false)).D3(new ta());
                    settingManager.a.S0();
                    n02 adsManager = settingManager.a;
                    b0 initListener = new b0(settingManager, this);
                    adsManager.M1(appId, new d.b.b.a.c.b_2<>(initListener));
                    i1.a(this);
                    x0<Boolean> primaryFlag = i1.y2;
                    // enabled is 1 only when the first flag is false and the second is true:
                    // (false, true) gives 1, while (true, anything) or (false, false) gives 0, and
                    // 0 produces the log message below.
                    int enabled;
                    if (!kz1.i.f.a(primaryFlag).booleanValue()) {
                        x0<Boolean> secondaryFlag = i1.z2;
                        if (kz1.i.f.a(secondaryFlag).booleanValue()) {
                            enabled = 1;
                        } else {
                            enabled = 0;
                        }
                    } else {
                        enabled = 0;
                    }
                    if (enabled == 0) {
                        y.o2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                    }
                } catch (RemoteException e) {
                    // A RemoteException anywhere in the block is logged and swallowed, so start-up
                    // carries on to the toolbar and drawer either way.
                    y.d2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // Created after the block whatever its outcome.
        adManager = new AdManager(instance );

        Toolbar toolbar = findViewById(R.id.toolbar);
        // install the toolbar as the action bar
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        //toggle button to hide, show slider menu
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // sync the toggle indicator with the drawer state
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        ((MenuBuilder) navigationView.getMenu()).setCallback(new NavigationItemListener(navigationView));
        // A null tint list draws each item icon in its own colours instead of one shared tint.
        navigationView.setItemIconTintList(null);
        // The bar button starts in menu mode.
        showMenuIcon();

        ImageButton btBack = findViewById(R.id.btBarBack);
        btBack.setOnClickListener(new BackButtonListener(this,btBack));

        // The code comes from this activity's private preferences under H_LANGCODE, which
        // setLanguage writes; a missing or empty value falls back to the LangCode string resource,
        // so with nothing saved and a resource of "en" the call becomes setLanguage("en").
        SharedPreferences loadSharedPre = instance.getPreferences(Context.MODE_PRIVATE);
        String languageToLoad = loadSharedPre.getString("H_LANGCODE", "");
        Log.d("TAG", "GetLangCode: "+languageToLoad);
        if(languageToLoad.length()<=0) languageToLoad = getString(R.string.LangCode);
        setLanguage(languageToLoad);

        try {
            // The drawer is shown open at start; any exception here only prints a stack trace, so
            // onCreate still finishes.
            drawer.openDrawer(GravityCompat.START);// open the drawer on start
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sets the toolbar title only for "en" and "pt"; any other code keeps whatever title was
     * there. The language reaches DailyFragment through a static field set before the commit
     * rather than through fragment arguments.
     */
    public final void showDailyFragment(String language) {
        showMenuIcon();
        if (language.equals("en")) {
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot: Daily horoscope");
        } else if (language.equals("pt")) {
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Horóscopo Diário do Tarô");
        }
        DailyFragment fragment = new DailyFragment();
        DailyFragment.language = language;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace drops the fragment currently in the frame, and no back-stack entry is added, so
        // a back press does not return to it.
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Drives both locale and content: it updates the resource configuration, saves the code
     * synchronously, swaps the drawer menu and shows a fragment, so calling it always replaces the
     * current frame content.
     */
    public final void setLanguage(String language) {
        languageCode =language;
        Resources resources = instance.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // The locale uses the lowercased code, while the branches below compare the code exactly
        // as given.
        config.setLocale(new Locale(language.toLowerCase()));//vi,fr,es
        resources.updateConfiguration(config, dm);

        //save language
        SharedPreferences pref = instance.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("H_LANGCODE", language);
        // commit writes synchronously, so the saved code is in place before the menu and fragment
        // switch below.
        editor.commit(); // commit changes

        NavigationView navigationView = findViewById(R.id.nav_view);
        Menu menu = navigationView.getMenu();
        // Each branch clears the menu before inflating, since inflating alone appends items to the
        // existing ones. For example "fr" inflates the French menu, sets FR_LOVERELATIONSHIP and
        // shows a reading fragment titled "Tarot - Amour et relations".
        if (language.equals("vi")) {
            menu.clear();
            navigationView.inflateMenu(R.menu.activity_main_drawer_vi);
            category = ReadingCategory.VI_LOVERELATIONSHIP;
            showReadingFragment();
        } else if (language.equals("es")) {
            menu.clear();
            navigationView.inflateMenu(R.menu.activity_main_drawer_es);
            category = ReadingCategory.ES_LOVERELATIONSHIP;
            showReadingFragment();
        } else if (language.equals("fr")) {
            menu.clear();
            navigationView.inflateMenu(R.menu.activity_main_drawer_fr);
            category = ReadingCategory.FR_LOVERELATIONSHIP;
            showReadingFragment();
        } else if(language.equals("pt")) {
            // Unlike the other named codes, pt keeps the current category and shows the daily
            // fragment.
            menu.clear();
            navigationView.inflateMenu(R.menu.activity_main_drawer_pt);
            showDailyFragment(language);
        } else if(language.equals("ru")) {
            menu.clear();
            navigationView.inflateMenu(R.menu.activity_main_drawer_ru);
            category = ReadingCategory.RU_LOVERELATIONSHIP;
            showReadingFragment();
        }  else {
            // Reached by "en", an empty code and any code not matched above; all of them get the
            // default menu and the daily fragment.
            menu.clear();
            navigationView.inflateMenu(R.menu.activity_main_drawer);
            showDailyFragment(language);
        }
    }

    /**
     * Same shape as showDailyFragment: a title only for "en" and "pt", and the language handed to
     * ReadingFragment through its static field before the commit.
     */
    public final void showMonthlyFragment(String language){
        showMenuIcon();
        if (language.equals("en"))
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot: Monthly reading");
        else if (language.equals("pt"))
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Leitura Mensal de Tarô");
        //show fragment
        ReadingFragment fragment = new ReadingFragment();
        ReadingFragment.language = language;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }

    /**
     * The title is picked by the first matching category; NONE and any category missing from this
     * chain leave the previous title in place.
     */
    public final void showReadingFragment(){
        showMenuIcon();
        if (category == ReadingCategory.FINDLOVE ) {
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot reading - Find Love");
        } else if (category == ReadingCategory.SUCCESS)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot reading - Success");
        else if (category == ReadingCategory.WORKANDCARRER)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot reading - Work and Carrer");
        else if (category == ReadingCategory.DREAMANDAMBITIONS)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot reading - Dream and Ambitions");
        else if (category == ReadingCategory.FAMILYANDFRIENDS)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot reading - Family and Friends");
        else if (category == ReadingCategory.MONEY)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot reading - Money");
        else if (category == ReadingCategory.LUCKY)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot reading - Lucky");
        else if (category == ReadingCategory.HEALTH)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot reading - Health");
        else if (category == ReadingCategory.EMOTIONAL)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot - Emotional and Mental State");
        else if (category == ReadingCategory.TRAVEL)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot - Travel");
        else if (category == ReadingCategory.LIFE)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot - Life");

        else if (category == ReadingCategory.PT_FINDLOVE)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Lendo Tarot - Encontrar amor");
        else if (category == ReadingCategory.PT_SUCCESS)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Lendo Tarot - Sucesso");
        else if (category == ReadingCategory.PT_WORKANDCARRER)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Lendo Tarot - Trabalho e Carreira");
        else if (category == ReadingCategory.PT_DREAMANDAMBITIONS)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Lendo Tarot - Sonho e Ambições");
        else if (category == ReadingCategory.PT_FAMILYANDFRIENDS)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Lendo Tarot - Família e amigos");
        else if (category == ReadingCategory.PT_MONEY)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Lendo Tarot - Dinheiro");
        else if (category == ReadingCategory.PT_LUCKY)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Lendo Tarot - Felizmente");
        else if (category == ReadingCategory.PT_HEALTH)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Lendo Tarot - Saúde");
        else if (category == ReadingCategory.PT_LIFE)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Lendo Tarot - Vida");

        else if (category == ReadingCategory.VI_DREAMANDAMBITIONS)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot - Giấc mơ và Tham vọng");
        else if (category == ReadingCategory.VI_FAMILYANDFRIENDS)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot - Gia đình và Bạn bè");
        else if (category == ReadingCategory.VI_HEALTH)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot - Sức khỏe");
        else if (category == ReadingCategory.VI_LIFE)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot - Cuộc sống");
        else if (category == ReadingCategory.VI_LOVERELATIONSHIP)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot - Tình yêu và mối quan hệ");
        else if (category == ReadingCategory.VI_MONEY)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot - Tiền bạc");
        else if (category == ReadingCategory.VI_WORKCAREER)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot - Sự nghiệp");

        else if (category == ReadingCategory.FR_FAMILYANDFRIENDS)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot - Famille et amis");
        else if (category == ReadingCategory.FR_HEALTH)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot - Santé");
        else if (category == ReadingCategory.FR_LIFE)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot - La vie");
        else if (category == ReadingCategory.FR_LOVERELATIONSHIP)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot - Amour et relations");
        else if (category == ReadingCategory.FR_MONEY)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot - Argent");

        else if (category == ReadingCategory.ES_FAMILYANDFRIENDS)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot - Familiares y amigos");
        else if (category == ReadingCategory.ES_HEALTH)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot - Salud");
        else if (category == ReadingCategory.ES_LIFE)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot - Vida");
        else if (category == ReadingCategory.ES_LOVERELATIONSHIP)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot - Amor y relaciones");
        else if (category == ReadingCategory.ES_MONEY)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Tarot - Dinero");

        else if (category == ReadingCategory.RU_FAMILYANDFRIENDS)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Таро - Семья и друзья");
        else if (category == ReadingCategory.RU_HEALTH)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Таро - Здоровье");
        else if (category == ReadingCategory.RU_LIFE)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Таро - жизнь");
        else if (category == ReadingCategory.RU_LOVERELATIONSHIP)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Таро - любовь");
        else if (category == ReadingCategory.RU_MONEY)
            ((TextView) findViewById(R.id.tvBarTitle)).setText("Таро - Деньги");

        // The fragment is built without arguments; within this class the chosen category is held
        // only in the static category field.
        TarotReadingFragment fragment = new TarotReadingFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }
    /**
     * Static entry point equivalent to calling setLanguage on the given activity, which must
     * already have been created.
     */
    public static void setLanguageFrom(MainActivity instance, String language) {
        instance.setLanguage(language);
    }
    /**
     * Back press only toggles the drawer and never calls super, so pressing back never closes the
     * activity from here.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            drawer.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
        /**
         * The languages item is consumed by returning true with no further action in this method;
         * all other ids get the default handling.
         */
        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // Handle action bar item clicks here.
            int id = item.getItemId();

            if(id == R.id.action_languages) {
                return true;
            }

            return super.onOptionsItemSelected(item);
        }
    /**
     * Every show method calls this first, so the bar button returns to the menu drawable whenever
     * the frame content changes.
     */
    public void showMenuIcon(){
        ImageButton btBack = findViewById(R.id.btBarBack);
        btBack.setBackgroundResource(R.drawable.menu);
        // The tag records the button's current mode as the string "menu" for code that reads it
        // from the view.
        btBack.setTag("menu");
    }
}
