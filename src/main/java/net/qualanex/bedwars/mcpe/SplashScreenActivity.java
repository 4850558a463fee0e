/*
 * Startup screen that downloads the ad configuration, preloads interstitials and then forwards to
 * InstallModActivity or MainScreenActivity, depending on the config's install flag. ConfigTask
 * fetches and parses the config off the UI thread and stores it in the activity's config field. It
 * may show a cross-promotion panel, then calls onConfigReady. That method builds the ordered
 * interstitial list and asks one provider per unit to load it, with this activity as listener. The
 * first unit to load starts a 2000 ms delay, after which the first LOADED unit in order is shown.
 * Closing it, nothing loaded at show time, every unit failing or a missing config all lead to
 * openMainOrInstall, which finishes this activity.
 */
package net.qualanex.bedwars.mcpe;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.qualanex.bedwars.mcpe.ads.AdMobProvider;
import net.qualanex.bedwars.mcpe.ads.AdNetwork;
import net.qualanex.bedwars.mcpe.ads.AdProvider;
import net.qualanex.bedwars.mcpe.ads.AdsReadyListener;
import net.qualanex.bedwars.mcpe.ads.AppnextProvider;
import net.qualanex.bedwars.mcpe.ads.FacebookProvider;
import net.qualanex.bedwars.mcpe.ads.StartAppProvider;
import net.qualanex.bedwars.mcpe.model.AdConfig;
import net.qualanex.bedwars.mcpe.model.AdState;
import net.qualanex.bedwars.mcpe.model.AdUnit;
import net.qualanex.bedwars.mcpe.utils.NetworkUtils;

import org.jsoup.Jsoup;

public class SplashScreenActivity extends AppCompatActivity implements AdsReadyListener, net.qualanex.bedwars.mcpe.model.InterstitialListener{
    //VARIABLES
    public AdsReadyListener adsReadyListener = null;
    /**
     * Both listener fields point at this activity once onCreate runs.
     */
    public net.qualanex.bedwars.mcpe.model.InterstitialListener interstitialListener = null;


    /**
     * Row of the interstitial order table used by the splash.
     */
    private static final Integer initialInterstitialIndex = 0;
    /**
     * Milliseconds between the first interstitial load and the attempt to show one.
     */
    private static final Integer splashDelay = 2000;

    private ImageView logoView;
    private TextView titleView;
    private RelativeLayout loadingLayout;
    private Button retryButton;

    /**
     * Assigned on ConfigTask's background thread; it stays null when the download or parse fails.
     */
    private AdConfig config;
    /**
     * Units in priority order for this screen; showInterstitial walks it from front to back.
     */
    private List<AdUnit> interstitials;
    private Map<Integer, AdUnit> interstitialsById;

    private AdProvider facebookLoader;
    private AdProvider admobLoader;
    private AdProvider appNextLoader;
    private AdProvider startAppLoader;

    /**
     * True until the first interstitial loads; it gates both the delayed show and the early exit
     * when every unit fails.
     */
    private boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.loading_activity);
        adsReadyListener = this;
        interstitialListener = this;
        retryButton = findViewById(R.id.buttonRetryConnection);

        //Screen Layouts
        loadingLayout = findViewById(R.id.relativeLayoutLoading);
        titleView = findViewById(R.id.titleSplashTextView);
        logoView = findViewById(R.id.imageViewLogo);

        //Start Loading
        try {
            // Without a connection no task starts; the retry button re-checks and starts the
            // download only once connected.
            if (NetworkUtils.isConnected(this)) {
                ConfigTask configTask = new ConfigTask();
                configTask.owner = this;
                configTask.execute(getString(R.string.server_url));
            } else {
                Toast.makeText(this, getString(R.string.noInternetConnection), Toast.LENGTH_LONG).show();
                retryButton.setVisibility(View.VISIBLE);
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v1) {
                        if (NetworkUtils.isConnected(SplashScreenActivity.this)) {
                            // Hidden once a download starts, so it is not offered again while that
                            // download runs.
                            retryButton.setVisibility(View.INVISIBLE);
                            ConfigTask configTask = new ConfigTask();
                            configTask.owner = SplashScreenActivity.this;
                            configTask.execute(getString(R.string.server_url)); }
                        else {
                            Toast.makeText(SplashScreenActivity.this, getString(R.string.noInternetConnection), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        } catch(Exception ex) {
            // Any exception while starting skips ads and opens MainScreenActivity directly,
            // ignoring the install flag.
            Intent nextScreen = new Intent(getApplicationContext(), MainScreenActivity.class);
            startActivity(nextScreen);
            finish();
        }
    }

    @Override
    public void onConfigReady() {
        // Index 0 picks the first row of the order table.
        loadInterstitials(initialInterstitialIndex);
        for(AdUnit ad : interstitials){ loadAdNetwork(ad); }
        // Covers the case where every unit already failed during loading, for example an empty
        // list or only unknown networks.
        openIfNoneLoading();
    }

    //With every interstitial failed, none is left to show: the next screen opens at once
    private void openIfNoneLoading(){
        // A unit still in INIT means its provider has not answered yet, so the decision waits for
        // that callback.
        for(AdUnit ad : interstitials)
            if(ad.getState().equals(AdState.INIT)) return;
        // firstLoad false means a unit loaded and the delayed show will navigate; isFinishing
        // stops a second start after openMainOrInstall already ran.
        if(firstLoad && !isFinishing()) openMainOrInstall();
    }

    private void openMainOrInstall(){
        // The install screen opens only for a flag of "Y" in any case; a null config or any other
        // flag goes to the main screen. Both branches finish this activity.
        if(config != null && config.getInstallFlag().equalsIgnoreCase("Y")){
            Intent nextScreen = new Intent(getApplicationContext(), InstallModActivity.class);
            startActivity(nextScreen);
            finish();
        } else{
            Intent nextScreen = new Intent(getApplicationContext(), MainScreenActivity.class);
            startActivity(nextScreen);
            finish();
        }
    }

    private void loadInterstitials(int index) {
        // Rebuilt on each call so the list holds only the chosen row.
        interstitialsById = new HashMap<Integer, AdUnit>();
        interstitials = new ArrayList<AdUnit>();

        for (AdUnit ad : config.getInterstitials())
            interstitialsById.put(ad.getId(), ad);

        try{
            //If index is greater than interstitial orders by networks we set index to 0!!
            index = (index >= config.getInterstitialOrders().length) ? 0 : index;
            // With no order rows at all, row 0 is out of range and the
            // ArrayIndexOutOfBoundsException lands in the catch below.
            int[] orderIds = config.getInterstitialOrders()[index];
            for (int id : orderIds)
                interstitials.add(interstitialsById.get(id));
        } catch (IndexOutOfBoundsException ex){
            Log.e("SPLASH_ACTIVITY", "Add at least one interstitialOrder");
            // interstitials stays empty, so onConfigReady loads nothing; openIfNoneLoading then
            // finds no INIT unit and isFinishing stops a second start.
            openMainOrInstall();
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    protected void loadAdNetwork(AdUnit ad){
        AdNetwork network;

        // Network names must match AdNetwork constants exactly; anything else becomes DUMMY and is
        // failed at once by the default branch.
        try { network = AdNetwork.valueOf(ad.getNetwork()); }
        catch(IllegalArgumentException ex) { network = AdNetwork.DUMMY; }
        Log.d("SPLASH_ACTIVITY", "Loading " + ad.getNetwork() + " - " + ad.getState().getLabel());
        switch(network){
            case ADMOB:
                // Each load creates a new provider and stores it in that network's field, which
                // showInterstitial later calls for a LOADED unit of the network.
                admobLoader = new AdMobProvider();
                admobLoader.listener = this;
                admobLoader.loadInterstitial(this, ad);
                break;
            case STARTAPP:
                startAppLoader = new StartAppProvider();
                startAppLoader.listener = this;
                startAppLoader.loadInterstitial(this, ad);
                break;
            case FACEBOOK:
                facebookLoader = new FacebookProvider();
                facebookLoader.listener = this;
                facebookLoader.loadInterstitial(this, ad);
                break;
            case APPNEXT:
                appNextLoader = new AppnextProvider();
                appNextLoader.listener = this;
                appNextLoader.loadInterstitial(this, ad);
                break;
            default:
                // Failing synchronously feeds openIfNoneLoading, so an unknown network cannot hold
                // the splash open.
                onInterstitialFailed(ad);
        }
    }

    protected void showInterstitial() {
        Log.d("SPLASH_ACTIVITY", "Showing Interstitial! :)");
        // The first LOADED unit in priority order wins, even if a later unit finished loading
        // earlier.
        for (AdUnit ad : interstitials)
            if (ad.getState().equals(AdState.LOADED)) {
                switch(AdNetwork.valueOf(ad.getNetwork()))
                {
                    case ADMOB: admobLoader.showInterstitial(ad); break;
                    case STARTAPP:  startAppLoader.showInterstitial(ad); break;
                    case FACEBOOK:  facebookLoader.showInterstitial(ad); break;
                    case APPNEXT:   appNextLoader.showInterstitial(ad); break;
                }
                // Only one ad is shown; navigation then waits for the provider's close or timeout
                // callback.
                return;
            }

        Log.d("SPLASH_ACTIVITY", "There are not insterstitial loaded to show. Starting MainActivity... ");
        // With no unit loaded at show time, the splash leaves without an ad.
        openMainOrInstall();
    }

    @Override
    public void onAdsReady() {

    }

    @Override
    public void loadBanner() {

    }

    @Override
    public void onInterstitialShowed(AdUnit ad) {
        ad.setState(AdState.SHOWED);
        updateInterstitial(ad);
        Log.d("SPLASH_ACTIVITY", "On Interstitial Showed - INTERSTITIAL SHOWED " + ad.getNetwork() + " - " + ad.getState().getLabel());
    }

    @Override
    public void onInterstitialLoaded(AdUnit ad) {
        ad.setState(AdState.LOADED);
        updateInterstitial(ad);
        Log.d("SPLASH_ACTIVITY", "On Interstitial Loaded - INTERSTITIAL LOADED " + ad.getNetwork() + " - " + ad.getState().getLabel());

        // Only the first load starts the delay; later loads just change state and can still be
        // picked when the delay ends.
        if(firstLoad){
            firstLoad = false;
            new DelayTask().execute(splashDelay);
        }
    }

    @Override
    public void onInterstitialFailed(AdUnit ad) {
        ad.setState(AdState.FAILED);
        updateInterstitial(ad);
        Log.d("SPLASH_ACTIVITY", "On Interstitial Failed - INTERSTITIAL FAILED " + ad.getNetwork() + " - " + ad.getState().getLabel());
        // Re-checks the remaining units; the last failure, with none loaded, opens the next
        // screen.
        openIfNoneLoading();
    }

    @Override
    public void onInterstitialClosed(AdUnit ad) {
        ad.setState(AdState.CLOSED);
        updateInterstitial(ad);
        Log.d("SPLASH_ACTIVITY", "On Interstitial Closed - INTERSTITIAL CLOSED " + ad.getNetwork() + " - " + ad.getState().getLabel());
        // With a promo package the cross-promotion panel is on screen, and its close icon does the
        // navigation instead.
        if(config.getPromoPackage().length() == 0)
            openMainOrInstall();
    }

    @Override
    public void onInterstitialTimeout(AdUnit ad) {
        // Reset to INIT rather than FAILED, then showInterstitial tries another LOADED unit or
        // opens the next screen.
        ad.setState(AdState.INIT);
        updateInterstitial(ad);
        Log.d("SPLASH_ACTIVITY", "On Interstitial OutTime - INTERSTITIAL NOT LOADED IN TIME " + ad.getNetwork() + " - " + ad.getState().getLabel());
        showInterstitial();
    }

    @Override
    public void onInterstitialClicked(AdUnit ad) {
        ad.setState(AdState.OPENED);
        updateInterstitial(ad);
        Log.d("SPLASH_ACTIVITY", "On Interstitial Clicked - INTERSTITIAL CLICKED " + ad.getNetwork() + " - " + ad.getState().getLabel());
    }

    private void updateInterstitial(AdUnit ad){
        int index = interstitials.indexOf(ad);
        interstitials.set(index, ad);
    }

    //AsyncTasks

    class DelayTask extends AsyncTask<Integer, Integer, String> {
        @Override
        protected String doInBackground(Integer... integers) {
            final int delay = integers[0];
            Log.d("SPLASH_ACTIVITY", "Waiting for " + delay + " miliseconds");
            // The wait runs on a plain thread started from doInBackground, so the task returns at
            // once and the delay happens outside it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try{
                        Thread.sleep(delay);
                    } catch(Exception ex) { ex.printStackTrace(); }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() { if(!isFinishing()) showInterstitial(); }
                    });

                }
            }).start();

            return null;
        }
    }

    class ConfigTask extends AsyncTask<String, Integer, AdConfig> {
        /**
         * Set by the activity before execute; it receives onConfigReady on the UI thread in
         * onPostExecute.
         */
        private net.qualanex.bedwars.mcpe.model.InterstitialListener owner;

        @Override
        protected AdConfig doInBackground(String... params) {
            // Stays null on any failure: a fetch error, a timeout after 10000 ms, a body without
            // the "#JSON#" marker (index 1 out of range) or unparsable JSON.
            AdConfig config = null;
            try
            {
                // The page body carries the JSON config after a "#JSON#" marker
                String raw = Jsoup.connect(params[0]).userAgent("Google Chrome").ignoreContentType(true).timeout(10000).get().text().split("#JSON#")[1];

                Type type = new TypeToken<AdConfig>() {}.getType();
                Gson g = new Gson();
                config = g.fromJson(raw, type);
                // Also stored on the activity, because onConfigReady, openMainOrInstall and the ad
                // callbacks read this field rather than the task result.
                SplashScreenActivity.this.config = config;

            }
            catch(Exception ex) { ex.printStackTrace(); }
            return config;
        }

        @Override
        protected void onPostExecute(final AdConfig adConfig){
            super.onPostExecute(adConfig);

            //Save promo props
            try
            {
                Gson gson = new Gson();
                // The config is saved as JSON under "app_preferences" even when it is null; a
                // failure here is only logged.
                NetworkUtils.savePreferences(SplashScreenActivity.this, "app_preferences", gson.toJson(adConfig));
            } catch(Exception ex) { ex.printStackTrace(); }

            //Show Promo Props
            loadingLayout.setVisibility(View.VISIBLE);
            // The promo panel appears only when the config names a package; the title and logo are
            // hidden while it shows.
            if (adConfig != null && adConfig.getPromoPackage().length() > 0)
            {
                titleView.setVisibility(View.INVISIBLE);
                logoView.setVisibility(View.INVISIBLE);
                final LinearLayout layoutClose = findViewById(R.id.frameClose);
                final RelativeLayout layoutCrossPromotion = findViewById(R.id.frameCrossPromotion);
                ImageView imageClose = findViewById(R.id.closeCrossPromotion);
                Button buttonCross = findViewById(R.id.buttonCross);
                final ImageView imageCross = findViewById(R.id.imageCross);
                Picasso.with(getApplicationContext()).load(adConfig.getPromoImageUrl()).into(imageCross);

                buttonCross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Uri marketUri = Uri.parse("market://details?id=" + adConfig.getPromoPackage());
                            Intent goMarket = new Intent(Intent.ACTION_VIEW, marketUri);
                            startActivity(goMarket);
                        } catch (Exception ex) {
                            Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=" + adConfig.getPromoPackage());
                            Intent goMarket = new Intent(Intent.ACTION_VIEW, marketUri);
                            startActivity(goMarket);
                        }
                    }
                });
                imageClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layoutClose.setVisibility(View.GONE);
                        layoutCrossPromotion.setVisibility(View.GONE);
                        // Puts the bg_cross drawable back in place of the promo image before
                        // leaving.
                        Picasso.with(getApplicationContext()).load(R.drawable.bg_cross).into(imageCross);
                        loadingLayout.setVisibility(View.VISIBLE);
                        // Leaves without waiting for interstitials; the delayed show then sees
                        // isFinishing and skips.
                        openMainOrInstall();
                    }
                });
                layoutClose.setVisibility(View.VISIBLE);
                layoutCrossPromotion.setVisibility(View.VISIBLE);
            }
            // A null config skips ads entirely; otherwise ads load even while the promo panel is
            // visible.
            if (adConfig == null) openMainOrInstall();
            else owner.onConfigReady();
        }
    }
}
