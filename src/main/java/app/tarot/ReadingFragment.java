/*
 * A fragment screen that first shows a start group, then a result group that fills five topic
 * slots from a list of cards. onCreateView inflates the layout, requests a banner ad, sets the
 * start state and hands taps on the start image and the reading button to their listeners. Those
 * listeners and updateResultViews share rootView, cards, handler and rotation through public
 * fields. updateResultViews needs rootView inflated and cards filled before it runs.
 */
package app.tarot;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.hoalong.fortunetelling.love.t_tarotcardreading.R;

import java.util.ArrayList;
import java.util.List;

import app.tarot2.MonthlyReadingLoader;
import app.tarot2.TarotCard;

public class ReadingFragment extends Fragment {

    /**
     * Static, so every instance passes the same language code to loadMonthlyReading.
     */
    public static String language = "";

    public View rootView;
    public boolean loading = false;
    /**
     * The constructor replaces this null with an empty list, so it is never null after
     * construction. It must hold at least five cards before updateResultViews runs.
     */
    public List<TarotCard> cards = null;
    public int rotation = 0;
    /**
     * Built with the no-argument constructor while the fragment is constructed, so it posts to the
     * looper of the thread that builds the fragment.
     */
    public Handler handler = new Handler();

    /**
     * Switches the screen to the result group and fills five slots in a fixed order: cards 0 to 4
     * go to FAMILY, HEALTH, LOVE, MONEY and WORK. Each slot gets the card image and the text
     * MonthlyReadingLoader returns for that topic and the static language. With fewer than five
     * cards it throws IndexOutOfBoundsException at the first missing index, after the earlier
     * slots are already set. It changes views, so it has to run on the UI thread.
     */
    public static void updateResultViews(ReadingFragment fragment) {

        fragment.rootView.findViewById(R.id.groupStart).setVisibility(View.GONE);
        fragment.rootView.findViewById(R.id.groupHieuung).setVisibility(View.GONE);
        fragment.rootView.findViewById(R.id.groupResult).setVisibility(View.VISIBLE);

        String desc;
        TarotCard card = fragment.cards.get(0);
        ImageView imageView = fragment.rootView.findViewById(R.id.imageView_FAMILY);
        imageView.setImageResource(card.imageResId);
        desc = MonthlyReadingLoader.instance.loadMonthlyReading(fragment.rootView.getContext(), card, "FAMILY", language);
        TextView label = fragment.rootView.findViewById(R.id.tvFAMILY);
        label.setText(desc);

        card = fragment.cards.get(1);
        imageView = fragment.rootView.findViewById(R.id.imageView_HEALTH);
        imageView.setImageResource(card.imageResId);
        desc = MonthlyReadingLoader.instance.loadMonthlyReading(fragment.rootView.getContext(), card, "HEALTH", language);
        label = fragment.rootView.findViewById(R.id.tvHEALTH);
        label.setText(desc);

        card = fragment.cards.get(2);
        imageView = fragment.rootView.findViewById(R.id.imageView_LOVE);
        imageView.setImageResource(card.imageResId);
        desc = MonthlyReadingLoader.instance.loadMonthlyReading(fragment.rootView.getContext(), card, "LOVE", language);
        label = fragment.rootView.findViewById(R.id.tvLOVE);
        label.setText(desc);

        card = fragment.cards.get(3);
        imageView = fragment.rootView.findViewById(R.id.imageView_MONEY);
        imageView.setImageResource(card.imageResId);
        desc = MonthlyReadingLoader.instance.loadMonthlyReading(fragment.rootView.getContext(), card, "MONEY", language);
        label = fragment.rootView.findViewById(R.id.tvMONEY);
        label.setText(desc);
        card = fragment.cards.get(4);
        imageView = fragment.rootView.findViewById(R.id.imageView_WORK);
        imageView.setImageResource(card.imageResId);
        desc = MonthlyReadingLoader.instance.loadMonthlyReading(fragment.rootView.getContext(), card, "WORK", language);
        label = fragment.rootView.findViewById(R.id.tvWORK);
        label.setText(desc);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_month, container, false);

        // A failure while requesting the ad is swallowed so the rest of the screen still builds. A
        // layout without adView skips the request.
        try {
            AdView mAdView = rootView.findViewById(R.id.adView);
            if (mAdView != null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        } catch (Exception e) {
        }

        // Initial state: only the start group is visible until a reading produces results.
        rootView.findViewById(R.id.groupStart).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.groupHieuung).setVisibility(View.GONE);
        rootView.findViewById(R.id.groupResult).setVisibility(View.GONE);

        ImageButton graphic = rootView.findViewById(R.id.imageViewStart);
        graphic.setOnClickListener(new ReadingStartListener(this));
        Button btPlay = rootView.findViewById(R.id.btTarotReading);
        btPlay.setOnClickListener(new TarotReadingButtonListener(this));

        return rootView;
    }

    public ReadingFragment() {
        cards = new ArrayList<>();
    }
}
