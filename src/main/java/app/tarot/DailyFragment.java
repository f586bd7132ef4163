/*
 * Builds the daily screen: each view creation draws a card from the shared deck, shows its image
 * and name, and fills the text from DailyReadingLoader for the key TODAY in the current language.
 */
package app.tarot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hoalong.fortunetelling.love.t_tarotcardreading.R;

import java.util.Collections;

import app.tarot2.DailyReadingLoader;
import app.tarot2.TarotCard;
import app.tarot2.TarotDeck;

/**
 * Shows one card drawn for today with its daily horoscope text in the language MainActivity sets.
 */
public class DailyFragment extends Fragment {

    /**
     * Static, so every instance reads the language chosen last: "en" or "pt".
     */
    public static String language = "en";

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_daily, container, false);

        // A fresh draw happens every time the view is created, not once per fragment.
        TarotCard card = TarotDeck.instance.drawCard();
        ((ImageView) rootView.findViewById(R.id.imageViewTODAY)).setImageResource(card.imageResId);
        ((TextView) rootView.findViewById(R.id.tvTarotCardNameTODAY)).setText(card.getName());
        // The loader gets a one-key list and the first text it returns is shown; language is read
        // now, so a later change affects only views created afterwards.
        String reading = DailyReadingLoader.instance.loadDailyReadings(rootView.getContext(), card,
                Collections.singletonList("TODAY"), language).get(0);
        ((TextView) rootView.findViewById(R.id.tvContentsTODAY)).setText(reading);
        return rootView;
    }
}
