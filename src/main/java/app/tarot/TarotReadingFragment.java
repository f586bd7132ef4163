/*
 * Runs one tarot reading screen. onCreateView inflates the layout, starts a banner ad if the
 * layout has one, shows only the start group, wires the start button to a StartClickListener that
 * holds this fragment, and sets the title from the shared MainActivity.category. The static
 * showResult later fills the result group. It draws cards from the shared TarotDeck.instance and
 * gets each card's text from the reader or loader that the same category selects. Both methods
 * read MainActivity.category when they run, so the title and the reading match only if the
 * category is unchanged between view creation and showResult.
 */
package app.tarot;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.hoalong.fortunetelling.love.t_tarotcardreading.R;

import java.util.Random;

import app.tarot2.TarotCard;
import app.tarot2.TarotDeck;
import tarot.reading.DreamReading;
import tarot.reading.FamilyAndFriendsReading;
import tarot.reading.FindLoveReading;
import tarot.reading.LuckReading;
import tarot.reading.MoneyReading;
import tarot.reading.ReadingCategory;
import tarot.reading.SuccessReading;
import tarot.reading.WorkAndCareerReading;
import app.tarot.text.CardTextLoader;
import app.tarot.text.IssueTextLoader;
import app.tarot.text.OneCardTextLoader;

import telling.t_tarotcardreading.MainActivity;

/**
 * The fields are public so code holding the fragment, such as the StartClickListener built in
 * onCreateView, can read and change them, and showResult, being static, reaches the views only
 * through rootView.
 */
public class TarotReadingFragment extends Fragment {
	public boolean adShown = false;
	/** True from a tap on the start graphic until its spin posts the result. */
	public boolean spinning = false;
	public int rotation = 0;
	public Random random;
	public Handler handler;
	
	/**
	 * Stays null until onCreateView inflates the layout; each recreation of the view replaces it,
	 * and showResult always searches the current one.
	 */
	public View rootView;
	
	/**
	 * The framework recreates fragments through this public no-argument constructor, so each
	 * recreated instance gets a fresh Random and Handler and starts with all flags at their
	 * defaults.
	 */
	public TarotReadingFragment(){
		random = new Random();
		// The no-argument Handler binds to the Looper of the thread running this constructor, so
		// work posted through it runs on that thread; building the fragment on a thread without a
		// Looper throws here.
		handler = new Handler();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 // attachToRoot is false because the fragment manager adds the returned view to container
		 // itself; passing container still lets the layout root take its layout parameters.
		 rootView = inflater.inflate(R.layout.fragment_tarotreadingother, container, false);
		 
		 // Any failure while finding the banner or loading its ad is caught and ignored, so an ad
		 // error never stops the rest of the screen from being set up.
		 try{
			  AdView adView = rootView.findViewById(R.id.adView);
		        
		        // A layout with no adView id returns null here, and no ad request is made.
		        if(adView!=null)
		        {
		        	// Request for Ads
		        	com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
		        	 
		        	// Load ads into Banner Ads
		        	adView.loadAd(adRequest);
		        }
		 }catch(Exception e) {
			 
		 }
		 
		 // Each newly created view starts in the start state: the start group is shown, while
		 // groupHieuung and groupResult are gone, whatever was shown in an earlier view of this
		 // fragment.
		 rootView.findViewById(R.id.groupStart).setVisibility(View.VISIBLE);
		 rootView.findViewById(R.id.groupHieuung).setVisibility(View.GONE);
		 rootView.findViewById(R.id.groupResult).setVisibility(View.GONE);
		 
		 // The listener receives the fragment itself, not a copy of its state, so it works through
		 // the same public fields and rootView that showResult later uses.
		 ImageButton imageViewStart = rootView.findViewById(R.id.imageViewStart);
		 imageViewStart.setOnClickListener(new StartClickListener(this));
		 
		 // Categories are compared by identity down one chain, and the first match sets
		 // tvTarotType. A category with no branch here, or a null category, leaves the layout's
		 // own text. Example: with MainActivity.category == ReadingCategory.MONEY the sixth test
		 // matches and no later test runs.
		 if(MainActivity.category == ReadingCategory.FINDLOVE)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot reading - Find Love");
		 else if(MainActivity.category == ReadingCategory.SUCCESS)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot reading - Success");
		 else if(MainActivity.category == ReadingCategory.WORKANDCARRER)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot reading - Work and Carrer");
		 else if(MainActivity.category == ReadingCategory.DREAMANDAMBITIONS)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot reading - Dream and Ambitions");
		 else if(MainActivity.category == ReadingCategory.FAMILYANDFRIENDS)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot reading - Family and Friends");
		 else if(MainActivity.category == ReadingCategory.MONEY)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot reading - Money");
		 else if(MainActivity.category == ReadingCategory.LUCKY)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot reading - Lucky");
		 else if(MainActivity.category == ReadingCategory.HEALTH)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot reading - Health");
		 else if(MainActivity.category == ReadingCategory.EMOTIONAL)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot - Emotional and Mental State");
		 else if(MainActivity.category == ReadingCategory.TRAVEL)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot - Travel");
		 else if(MainActivity.category == ReadingCategory.LIFE)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot - Life");
		 else if(MainActivity.category == ReadingCategory.VI_DREAMANDAMBITIONS)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot - Giấc mơ và Tham vọng");
		 else if(MainActivity.category == ReadingCategory.VI_FAMILYANDFRIENDS)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot - Gia đình và Bạn bè");
		 else if(MainActivity.category == ReadingCategory.VI_HEALTH)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot - Sức khỏe");
		 else if(MainActivity.category == ReadingCategory.VI_LIFE)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot - Cuộc sống");
		 else if(MainActivity.category == ReadingCategory.VI_LOVERELATIONSHIP)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot - Tình yêu và mối quan hệ");
		 else if(MainActivity.category == ReadingCategory.VI_MONEY)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot - Tiền bạc");
		 else if(MainActivity.category == ReadingCategory.VI_WORKCAREER)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot - Sự nghiệp");
		 else if(MainActivity.category == ReadingCategory.FR_FAMILYANDFRIENDS)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot - Famille et amis");
		 else if(MainActivity.category == ReadingCategory.FR_HEALTH)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot - Santé");
		 else if(MainActivity.category == ReadingCategory.FR_LIFE)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot - La vie");
		 else if(MainActivity.category == ReadingCategory.FR_LOVERELATIONSHIP)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot - Amour et relations");
		 else if(MainActivity.category == ReadingCategory.FR_MONEY)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot - Argent");
		 else if(MainActivity.category == ReadingCategory.PT_FINDLOVE)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Lendo Tarot - Encontrar amor");
		 else if(MainActivity.category == ReadingCategory.PT_SUCCESS)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Lendo Tarot - Sucesso");
		 else if(MainActivity.category == ReadingCategory.PT_WORKANDCARRER)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Lendo Tarot - Trabalho e Carreira");
		 else if(MainActivity.category == ReadingCategory.PT_DREAMANDAMBITIONS)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Lendo Tarot - Sonho e Ambições");
		 else if(MainActivity.category == ReadingCategory.PT_FAMILYANDFRIENDS)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Lendo Tarot - Família e amigos");
		 else if(MainActivity.category == ReadingCategory.PT_MONEY)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Lendo Tarot - Dinheiro");
		 else if(MainActivity.category == ReadingCategory.PT_LUCKY)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Lendo Tarot - Felizmente");
		 else if(MainActivity.category == ReadingCategory.PT_HEALTH)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Lendo Tarot - Saúde");
		 else if(MainActivity.category == ReadingCategory.PT_LIFE)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Lendo Tarot - Vida");
		 else if(MainActivity.category == ReadingCategory.RU_FAMILYANDFRIENDS)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Таро - Семья и друзья");
		 else if(MainActivity.category == ReadingCategory.RU_HEALTH)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Таро - Здоровье");
		 else if(MainActivity.category == ReadingCategory.RU_LIFE)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Таро - жизнь");
		 else if(MainActivity.category == ReadingCategory.RU_LOVERELATIONSHIP)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Таро - любовь");
		 else if(MainActivity.category == ReadingCategory.RU_MONEY)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Таро - Деньги");
		 else if(MainActivity.category == ReadingCategory.ES_FAMILYANDFRIENDS)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot - Familiares y amigos");
		 else if(MainActivity.category == ReadingCategory.ES_HEALTH)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot - Salud");
		 else if(MainActivity.category == ReadingCategory.ES_LIFE)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot - Vida");
		 else if(MainActivity.category == ReadingCategory.ES_LOVERELATIONSHIP)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot - Amor y relaciones");
		 else if(MainActivity.category == ReadingCategory.ES_MONEY)
			 ((TextView)rootView.findViewById(R.id.tvTarotType)).setText("Tarot - Dinero");
		 // The returned view is the same object kept in rootView, which showResult later searches
		 // for the card and text views.
		 return rootView;
	}
	
	/**
	 * Fills the result views from the category in MainActivity.category. It reads rootView for
	 * both Context and view lookups, so it must only run after onCreateView has inflated it. Each
	 * pass of the loop draws one card from the shared TarotDeck.instance, so a three-card reading
	 * draws three cards and a single-card reading draws one.
	 */
	public static void showResult(TarotReadingFragment fragment){
		// groupResult is shown before any card is drawn. This lookup sits outside the try, so a
		// null rootView throws NullPointerException to the caller instead of being caught below.
		fragment.rootView.findViewById(R.id.groupResult).setVisibility(View.VISIBLE);
		// i runs from 1 to 3 and picks both the tense label and the slot (PAST, PRESENT or FUTURE)
		// that receives the card. Single-card categories leave the loop after the first pass.
		for(int i=1; i<=3; ++i) {
			try {
				// Cards come from the one shared TarotDeck.instance, so any state the deck keeps
				// carries over between readings. The card is drawn before the text lookup because
				// every reader and loader below takes it.
				TarotCard card = TarotDeck.instance.drawCard();
				// tense is always set, since i never leaves 1 to 3. Most readers receive it, but
				// the two find-love categories pass null instead, and the single-card loaders take
				// no tense at all.
				String tense = null;
				if(i == 1)
					tense = "PAST";
				else if(i == 2)
					tense = "PRESENT";
				else if(i == 3)
					tense = "FUTURE";
				
				
				// The empty string remains if the category matches no branch below; the card's
				// name and image are still shown with blank text, and all three slots are filled.
				String textContent = "";
				// Reset to false on every pass. Only the VI, FR, ES and RU branches set it true,
				// and that is what later hides the PRESENT and FUTURE slots.
				boolean containsIssue = false;
				
				// The English readers are singletons that take the view's Context, the card and a
				// tense. FINDLOVE passes null as the tense and is one of the single-card cases
				// tested after the slot is filled.
				if(MainActivity.category == ReadingCategory.FINDLOVE) {
					textContent = FindLoveReading.instance.getReading(fragment.rootView.getContext(), card, null);
				}
				else if(MainActivity.category == ReadingCategory.SUCCESS) {
					// From SUCCESS down to LUCKY the tense is passed, so the same card can read
					// differently in the PAST, PRESENT and FUTURE slots.
					textContent = SuccessReading.instance.getReading(fragment.rootView.getContext(), card, tense);
				}
				else if(MainActivity.category == ReadingCategory.WORKANDCARRER) {
					textContent = WorkAndCareerReading.instance.getReading(fragment.rootView.getContext(), card, tense);
				}else if(MainActivity.category == ReadingCategory.DREAMANDAMBITIONS) {
					textContent = DreamReading.instance.getReading(fragment.rootView.getContext(), card, tense);
				}else if(MainActivity.category == ReadingCategory.FAMILYANDFRIENDS) {
					textContent = FamilyAndFriendsReading.instance.getReading(fragment.rootView.getContext(), card, tense);
				}else if(MainActivity.category == ReadingCategory.MONEY) {
					textContent = MoneyReading.instance.getReading(fragment.rootView.getContext(), card, tense);
				}else if(MainActivity.category == ReadingCategory.LUCKY) {
					textContent = LuckReading.instance.getReading(fragment.rootView.getContext(), card, tense);
				}else if(MainActivity.category == ReadingCategory.HEALTH) {
					// From HEALTH on, the shared CardTextLoader is used with the card and tense,
					// and the R.raw id picks which raw text resource holds that category's
					// readings.
					textContent = CardTextLoader.INSTANCE.getReadingText(fragment.rootView.getContext(), card, tense, R.raw.health);
				}else if(MainActivity.category == ReadingCategory.EMOTIONAL) {
					textContent = CardTextLoader.INSTANCE.getReadingText(fragment.rootView.getContext(), card, tense, R.raw.emotionalandmentalstate);
				}else if(MainActivity.category == ReadingCategory.TRAVEL) {
					textContent = CardTextLoader.INSTANCE.getReadingText(fragment.rootView.getContext(), card, tense, R.raw.travel);
				}else if(MainActivity.category == ReadingCategory.LIFE) {
					textContent = CardTextLoader.INSTANCE.getReadingText(fragment.rootView.getContext(), card, tense, R.raw.life);
				}else if(MainActivity.category == ReadingCategory.PT_FINDLOVE) {
					// PT_FINDLOVE goes through IssueTextLoader with a null third argument and,
					// like FINDLOVE, ends the loop after the first card.
					textContent = IssueTextLoader.INSTANCE.getIssuesText(fragment.rootView.getContext(), card, null);
				}
				else if(MainActivity.category == ReadingCategory.PT_SUCCESS) {
					// The Portuguese branches set containsIssue to false, the value it already
					// holds, so these categories fill all three slots with tense-specific text.
					containsIssue = false;
					textContent = CardTextLoader.INSTANCE.getReadingText(fragment.rootView.getContext(), card, tense, R.raw.pt_success);
					
				}
				else if(MainActivity.category == ReadingCategory.PT_WORKANDCARRER) {
					containsIssue = false;
					textContent = CardTextLoader.INSTANCE.getReadingText(fragment.rootView.getContext(), card, tense, R.raw.pt_workandcareer);
				}else if(MainActivity.category == ReadingCategory.PT_DREAMANDAMBITIONS) {
					containsIssue = false;
					textContent = CardTextLoader.INSTANCE.getReadingText(fragment.rootView.getContext(), card, tense, R.raw.pt_dreamsandambitions);
				}else if(MainActivity.category == ReadingCategory.PT_FAMILYANDFRIENDS) {
					containsIssue = false;
					textContent = CardTextLoader.INSTANCE.getReadingText(fragment.rootView.getContext(), card, tense, R.raw.pt_familyandfriends);
				}else if(MainActivity.category == ReadingCategory.PT_MONEY) {
					containsIssue = false;
					textContent = CardTextLoader.INSTANCE.getReadingText(fragment.rootView.getContext(), card, tense, R.raw.pt_money);
				}else if(MainActivity.category == ReadingCategory.PT_LUCKY) {
					containsIssue = false;
					textContent = CardTextLoader.INSTANCE.getReadingText(fragment.rootView.getContext(), card, tense, R.raw.pt_luck);
				}else if(MainActivity.category == ReadingCategory.PT_HEALTH) {
					containsIssue = false;
					textContent = CardTextLoader.INSTANCE.getReadingText(fragment.rootView.getContext(), card, tense, R.raw.pt_health);
				}else if(MainActivity.category == ReadingCategory.PT_LIFE) {
					containsIssue = false;
					textContent = CardTextLoader.INSTANCE.getReadingText(fragment.rootView.getContext(), card, tense, R.raw.pt_life);
				}else if(MainActivity.category == ReadingCategory.VI_DREAMANDAMBITIONS) {
					// The Vietnamese, French, Spanish and Russian categories use
					// OneCardTextLoader, which takes no tense, and set containsIssue so that only
					// the first slot stays visible.
					containsIssue = true;
					textContent = OneCardTextLoader.INSTANCE.getFirstCardText(fragment.rootView.getContext(), card, R.raw.vi_dreamsambitions);
					// A fixed heading line in the reading's language is put before the loaded
					// text. The same pattern repeats in each branch below, with each language's
					// own heading.
					textContent = "QUẺ CỦA BẠN:\n" + textContent;
				}else if(MainActivity.category == ReadingCategory.VI_FAMILYANDFRIENDS) {
					containsIssue = true;
					textContent = OneCardTextLoader.INSTANCE.getFirstCardText(fragment.rootView.getContext(), card, R.raw.vi_familyandfriends);
					textContent = "QUẺ CỦA BẠN:\n" + textContent;
				}else if(MainActivity.category == ReadingCategory.VI_HEALTH) {
					containsIssue = true;
					textContent = OneCardTextLoader.INSTANCE.getFirstCardText(fragment.rootView.getContext(), card, R.raw.vi_health);
					textContent = "QUẺ CỦA BẠN:\n" + textContent;
				}else if(MainActivity.category == ReadingCategory.VI_LIFE) {
					containsIssue = true;
					textContent = OneCardTextLoader.INSTANCE.getFirstCardText(fragment.rootView.getContext(), card, R.raw.vi_life);
					textContent = "QUẺ CỦA BẠN:\n" + textContent;
				}else if(MainActivity.category == ReadingCategory.VI_LOVERELATIONSHIP) {
					containsIssue = true;
					textContent = OneCardTextLoader.INSTANCE.getFirstCardText(fragment.rootView.getContext(), card, R.raw.vi_loveandrelationships);
					textContent = "QUẺ CỦA BẠN:\n" + textContent;
				}else if(MainActivity.category == ReadingCategory.VI_MONEY) {
					containsIssue = true;
					textContent = OneCardTextLoader.INSTANCE.getFirstCardText(fragment.rootView.getContext(), card, R.raw.vi_money);
					textContent = "QUẺ CỦA BẠN:\n" + textContent;
				}else if(MainActivity.category == ReadingCategory.VI_WORKCAREER) {
					containsIssue = true;
					textContent = OneCardTextLoader.INSTANCE.getFirstCardText(fragment.rootView.getContext(), card, R.raw.vi_workandcareer);
					textContent = "QUẺ CỦA BẠN:\n" + textContent;
				}else if(MainActivity.category == ReadingCategory.FR_FAMILYANDFRIENDS) {
					containsIssue = true;
					textContent = OneCardTextLoader.INSTANCE.getFirstCardText(fragment.rootView.getContext(), card, R.raw.fr_familyandfriends);
					textContent = "Vos résultats:\n" + textContent;
				}else if(MainActivity.category == ReadingCategory.FR_HEALTH) {
					containsIssue = true;
					textContent = OneCardTextLoader.INSTANCE.getFirstCardText(fragment.rootView.getContext(), card, R.raw.fr_health);
					textContent = "Vos résultats:\n" + textContent;
				}else if(MainActivity.category == ReadingCategory.FR_LIFE) {
					containsIssue = true;
					textContent = OneCardTextLoader.INSTANCE.getFirstCardText(fragment.rootView.getContext(), card, R.raw.fr_life);
					textContent = "Vos résultats:\n" + textContent;
				}else if(MainActivity.category == ReadingCategory.FR_LOVERELATIONSHIP) {
					containsIssue = true;
					textContent = OneCardTextLoader.INSTANCE.getFirstCardText(fragment.rootView.getContext(), card, R.raw.fr_loveandrelationships);
					textContent = "Vos résultats:\n" + textContent;
				}else if(MainActivity.category == ReadingCategory.FR_MONEY) {
					containsIssue = true;
					textContent = OneCardTextLoader.INSTANCE.getFirstCardText(fragment.rootView.getContext(), card, R.raw.fr_money);
					textContent = "Vos résultats:\n" + textContent;
				}else if(MainActivity.category == ReadingCategory.ES_FAMILYANDFRIENDS) {
					containsIssue = true;
					textContent = OneCardTextLoader.INSTANCE.getFirstCardText(fragment.rootView.getContext(), card, R.raw.es_familyandfriends);
					textContent = "Tu resultado:\n" + textContent;
				}else if(MainActivity.category == ReadingCategory.ES_HEALTH) {
					containsIssue = true;
					textContent = OneCardTextLoader.INSTANCE.getFirstCardText(fragment.rootView.getContext(), card, R.raw.es_health);
					textContent = "Tu resultado:\n" + textContent;
				}else if(MainActivity.category == ReadingCategory.ES_LIFE) {
					containsIssue = true;
					textContent = OneCardTextLoader.INSTANCE.getFirstCardText(fragment.rootView.getContext(), card, R.raw.es_life);
					textContent = "Tu resultado:\n" + textContent;
				}else if(MainActivity.category == ReadingCategory.ES_LOVERELATIONSHIP) {
					containsIssue = true;
					textContent = OneCardTextLoader.INSTANCE.getFirstCardText(fragment.rootView.getContext(), card, R.raw.es_foveandrelationships);
					textContent = "Tu resultado:\n" + textContent;
				}else if(MainActivity.category == ReadingCategory.ES_MONEY) {
					containsIssue = true;
					textContent = OneCardTextLoader.INSTANCE.getFirstCardText(fragment.rootView.getContext(), card, R.raw.es_money);
					textContent = "Tu resultado:\n" + textContent;
				}else if(MainActivity.category == ReadingCategory.RU_FAMILYANDFRIENDS) {
					containsIssue = true;
					textContent = OneCardTextLoader.INSTANCE.getFirstCardText(fragment.rootView.getContext(), card, R.raw.ru_familyabdfriends);
					textContent = "Ваши результаты:\n" + textContent;
				}else if(MainActivity.category == ReadingCategory.RU_HEALTH) {
					containsIssue = true;
					textContent = OneCardTextLoader.INSTANCE.getFirstCardText(fragment.rootView.getContext(), card, R.raw.ru_health);
					textContent = "Ваши результаты:\n" + textContent;
				}else if(MainActivity.category == ReadingCategory.RU_LIFE) {
					containsIssue = true;
					textContent = OneCardTextLoader.INSTANCE.getFirstCardText(fragment.rootView.getContext(), card, R.raw.ru_life);
					textContent = "Ваши результаты:\n" + textContent;
				}else if(MainActivity.category == ReadingCategory.RU_LOVERELATIONSHIP) {
					containsIssue = true;
					textContent = OneCardTextLoader.INSTANCE.getFirstCardText(fragment.rootView.getContext(), card, R.raw.ru_loverandrelationships);
					textContent = "Ваши результаты:\n" + textContent;
				}else if(MainActivity.category == ReadingCategory.RU_MONEY) {
					containsIssue = true;
					textContent = OneCardTextLoader.INSTANCE.getFirstCardText(fragment.rootView.getContext(), card, R.raw.ru_money);
					textContent = "Ваши результаты:\n" + textContent;
				}
				
				// The three blocks differ only in the PAST, PRESENT or FUTURE id suffix. The views
				// are looked up again on every pass, so i == 1 always fills the PAST views,
				// whatever the category.
				if(i==1)
				{
					// lay ten va hinh anh la bai o vi tri mot
					TextView tvTarotCardName = fragment.rootView.findViewById(R.id.tvTarotCardNamePAST);
					tvTarotCardName.setText(card.getName());
					
					ImageView imageView = fragment.rootView.findViewById(R.id.imageViewPAST);
					// imageResId is read straight from the card as a drawable resource id, and
					// setImageResource loads it on the calling thread.
					imageView.setImageResource(card.imageResId);
					
					TextView textViewContents = fragment.rootView.findViewById(R.id.tvContentsPAST);
					// For single-card categories this PAST text is the only reading shown,
					// including any heading line added above.
					textViewContents.setText(textContent);
					
				}
				else if(i == 2)
				{
				
					// lay ten va hinh anh la bai o vi tri hien tai
					TextView tvTarotCardName = fragment.rootView.findViewById(R.id.tvTarotCardNamePRESENT);
					tvTarotCardName.setText(card.getName());
					
					ImageView imageView = fragment.rootView.findViewById(R.id.imageViewPRESENT);
					imageView.setImageResource(card.imageResId);
					
					TextView textViewContents = fragment.rootView.findViewById(R.id.tvContentsPRESENT);
					textViewContents.setText(textContent);
					
				}else if(i == 3)
				{
					// lay ten va hinh anh la bai o vi tri tuong lai
					TextView tvTarotCardName = fragment.rootView.findViewById(R.id.tvTarotCardNameFUTURE);
					tvTarotCardName.setText(card.getName());
					
					ImageView imageView = fragment.rootView.findViewById(R.id.imageViewFUTURE);
					imageView.setImageResource(card.imageResId);
					
					TextView textViewContents = fragment.rootView.findViewById(R.id.tvContentsFUTURE);
					textViewContents.setText(textContent);
					
				}
				
				// single-card readings show only the first card and hide the other two
				if(MainActivity.category == ReadingCategory.FINDLOVE ||
						MainActivity.category == ReadingCategory.PT_FINDLOVE ||
						containsIssue) {
					// an la bai o vi tri hien tai
					TextView tvTarotCardName = fragment.rootView.findViewById(R.id.tvTarotCardNamePRESENT);
					// Only visibility changes here. The hidden PRESENT and FUTURE views keep
					// whatever name, image and text they already had, and nothing in this method
					// sets them back to visible.
					tvTarotCardName.setVisibility(View.GONE);
					
					ImageView imageView = fragment.rootView.findViewById(R.id.imageViewPRESENT);
					imageView.setVisibility(View.GONE);
					
					TextView textViewContents = fragment.rootView.findViewById(R.id.tvContentsPRESENT);
					textViewContents.setVisibility(View.GONE);
					// an la bai o vi tri tuong lai
					tvTarotCardName = fragment.rootView.findViewById(R.id.tvTarotCardNameFUTURE);
					tvTarotCardName.setVisibility(View.GONE);
					
					imageView = fragment.rootView.findViewById(R.id.imageViewFUTURE);
					imageView.setVisibility(View.GONE);
					
					textViewContents = fragment.rootView.findViewById(R.id.tvContentsFUTURE);
					textViewContents.setVisibility(View.GONE);
					// Leaving the loop right after the first slot is filled means a single-card
					// reading draws exactly one card from the deck.
					break;
				}
			}catch(Exception e) {
				// Any exception from drawing, loading text or finding a view is printed and stops
				// the loop. Slots not yet reached keep their earlier content, and a card drawn on
				// the failing pass is never shown.
				e.printStackTrace();
				break;
			}
		}	
	}
}
