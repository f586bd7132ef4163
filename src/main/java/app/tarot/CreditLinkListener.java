/*
 * Opens the text of a credit view as a URI, in whatever app handles an ACTION_VIEW link.
 */
package app.tarot;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import telling.t_tarotcardreading.MainActivity;

/**
 * A credit link of the about dialog: opens the address that the view shows.
 */
public class CreditLinkListener implements View.OnClickListener {
    public final MainActivity activity;
    public final TextView textView;

    @Override
    public void onClick(View v) {
        // The text is read at click time, so whatever the dialog has set by then is what opens.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(textView.getText().toString())));
    }

    public CreditLinkListener(MainActivity mainActivity, TextView linkView) {
        activity = mainActivity;
        textView = linkView;
    }
}
