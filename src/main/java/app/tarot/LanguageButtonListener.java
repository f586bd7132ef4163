/*
 * Handles a tap on one language button by closing the shared dialog and applying that button's
 * fixed language code.
 */
package app.tarot;

import android.view.View;

import telling.t_tarotcardreading.MainActivity;

/**
 * A language button of the languages dialog: closes the dialog and switches to its language.
 */
public class LanguageButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String languageCode;

    @Override
    public void onClick(View v) {
        // Reads the activity's shared dialog field, so that field must still hold the languages
        // dialog when the button is tapped.
        activity.dialog.dismiss();
        MainActivity.setLanguageFrom(activity, languageCode);
    }

    public LanguageButtonListener(MainActivity mainActivity, String language) {
        activity = mainActivity;
        languageCode = language;
    }
}
