/*
 * Wires the top-bar button to MainActivity's Back handling, so the button and the Back key take
 * one path.
 */
package app.tarot;

import android.view.View;
import android.widget.ImageButton;

import telling.t_tarotcardreading.MainActivity;

/**
 * The bar button: while it shows the menu icon (tag "menu"), a tap opens the drawer, or closes it
 * when open, as Back does.
 */
public class BackButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    public final ImageButton button;

    @Override
    public void onClick(View v) {
        // The constant comes first in the equals call, so a null or any other tag makes the tap do
        // nothing.
        if ("menu".equals(button.getTag())) {
            activity.onBackPressed();
        }
    }

    public BackButtonListener(MainActivity mainActivity, ImageButton barButton) {
        activity = mainActivity;
        button = barButton;
    }
}
