/*
 * Runs interstitial and banner ads for an activity. initLayout reads the ad settings from the
 * app_preferences JSON and builds an ordered queue of interstitial units from one configured
 * order. It then starts loading every unit through the provider for that unit's network. Providers
 * report back through the InterstitialListener methods, which record each unit's state and reload
 * a unit once it has been shown. showInterstitial shows the first loaded unit in queue order.
 * loadBanner adds one banner from the configured network to bannerContainer, which a subclass must
 * set before calling it.
 */
package net.qualanex.bedwars.mcpe;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.qualanex.bedwars.mcpe.ads.AdMobProvider;
import net.qualanex.bedwars.mcpe.ads.AdNetwork;
import net.qualanex.bedwars.mcpe.ads.AdProvider;
import net.qualanex.bedwars.mcpe.ads.AppnextProvider;
import net.qualanex.bedwars.mcpe.ads.FacebookProvider;
import net.qualanex.bedwars.mcpe.ads.InterstitialListener;
import net.qualanex.bedwars.mcpe.ads.StartAppProvider;
import net.qualanex.bedwars.mcpe.model.AdConfig;
import net.qualanex.bedwars.mcpe.model.AdState;
import net.qualanex.bedwars.mcpe.model.AdUnit;
import net.qualanex.bedwars.mcpe.utils.NetworkUtils;

public abstract class AdActivity extends AppCompatActivity implements InterstitialListener {


    protected RelativeLayout bannerContainer;
    protected AdConfig settings;

    /**
     * There is one provider field per network, and each loadInterstitial call for that network
     * replaces it. With two queued units of one network, the field keeps the provider of whichever
     * was loaded later, and showInterstitial uses that provider.
     */
    protected AdProvider admobInterstitial;
    protected AdProvider facebookInterstitial;
    protected AdProvider startAppInterstitial;
    protected AdProvider appnextInterstitial;

    /**
     * Only showBanner sets these, and only the field for the configured banner network; the others
     * stay null.
     */
    protected AdProvider admobBanner;
    protected AdProvider facebookBanner;
    protected AdProvider startAppBanner;
    protected AdProvider appnextBanner;

    protected String currentPlacement;
    /**
     * Units in display priority, built by buildInterstitialQueue. The listener callbacks change
     * the state of these same unit objects.
     */
    private List<AdUnit> interstitialQueue;
    /**
     * Lookup from AdUnit id to unit; when two units share an id, the later one replaces the
     * earlier.
     */
    private Map<Integer, AdUnit> interstitialsById;

    public InterstitialListener listener = null;
    /**
     * Makes loadBanner show a banner only on its first call.
     */
    private boolean firstRun = true;

    protected String showRateKey = "show_rate";
    protected String showTutorialKey = "show_tutorial";

    /**
     * Calls super.onCreate itself, so a subclass's onCreate should call this instead of
     * super.onCreate. interstitialIndex picks which configured order builds the queue.
     */
    protected void initLayout(Bundle savedInstanceState, int mainLayout, int interstitialIndex) {
        super.onCreate(savedInstanceState);
        setContentView(mainLayout);
        listener = this;

        Type type = new TypeToken<AdConfig>() {
        }.getType();

        Gson gson = new Gson();

        // A failed read or parse, or a null result, leaves a default AdConfig rather than null, so
        // later calls to the settings getters have an object to use.
        try{
            settings = gson.fromJson(NetworkUtils.getJson(this, "app_preferences"), type);
        } catch (Exception e){
            settings = new AdConfig();
        }
        if (settings == null) {
            settings = new AdConfig();
        }

        buildInterstitialQueue(interstitialIndex);

        // Every queued unit starts loading at once; results arrive later through the listener
        // callbacks.
        for (AdUnit unit : interstitialQueue) {
            loadInterstitial(unit);
        }
    }

    /**
     * Each callback records the new state on the unit and calls refreshInterstitial; of all these
     * states, only SHOWED triggers a reload.
     */
    @Override
    public void onInterstitialShowed(AdUnit unit) {
        unit.setState(AdState.SHOWED);
        refreshInterstitial(unit);

        Log.d("On Interstitial Showed", "INTERSTITIAL SHOWED " + unit.getNetwork() + " - " + unit.getState().getLabel());
    }

    @Override
    public void onInterstitialLoaded(AdUnit unit) {
        unit.setState(AdState.LOADED);
        refreshInterstitial(unit);

        Log.d("On Interstitial Loaded", "INTERSTITIAL LOADED " + unit.getNetwork() + " - " + unit.getState().getLabel());
    }

    @Override
    public void onInterstitialFailed(AdUnit unit) {
        unit.setState(AdState.FAILED);
        refreshInterstitial(unit);

        Log.d("On Interstitial Failed", "INTERSTITIAL FAILED " + unit.getNetwork() + " - " + unit.getState().getLabel());
    }

    @Override
    public void onInterstitialClosed(AdUnit unit) {
        unit.setState(AdState.CLOSED);
        refreshInterstitial(unit);

        Log.d("On Interstitial Closed", "INTERSTITIAL CLOSED " + unit.getNetwork() + " - " + unit.getState().getLabel());
    }

    /**
     * Providers report a timeout when asked to show an ad that is not loaded. The unit is reset to
     * INIT and is not reloaded.
     */
    @Override
    public void onInterstitialTimeout(AdUnit unit) {
        unit.setState(AdState.INIT);
        refreshInterstitial(unit);

        Log.d("On Interstitial OutTime", "INTERSTITIAL NOT LOADED IN TIME " + unit.getNetwork() + " - " + unit.getState().getLabel());
    }

    @Override
    public void onInterstitialClicked(AdUnit unit) {
        unit.setState(AdState.OPENED);
        refreshInterstitial(unit);

        Log.d("On Interstitial Clicked", "INTERSTITIAL CLICKED " + unit.getNetwork() + " - " + unit.getState().getLabel());
    }

    /**
     * Puts the unit back at the position of its equal entry in the queue. It then starts a fresh
     * load for a unit that was just shown, so a later showInterstitial call can find that unit
     * LOADED again.
     */
    private void refreshInterstitial(AdUnit unit){
        int pos = interstitialQueue.indexOf(unit);
        interstitialQueue.set(pos, unit);

        if(unit.getState().equals(AdState.SHOWED)){
            loadInterstitial(unit);
        }
    }

    /**
     * Unknown network names map to DUMMY, which has no case, so such a unit is never loaded and
     * keeps its state. Each known network gets a new provider whose listener is this activity.
     */
    protected void loadInterstitial(AdUnit interstitial){
        AdNetwork network;

        try{
            network = AdNetwork.valueOf(interstitial.getNetwork());
        } catch (IllegalArgumentException e){
            network = AdNetwork.DUMMY;
        }

        Log.d("LOADING INTERSTITIAL", "Loading " + interstitial.getNetwork()  + " - " + interstitial.getState().getLabel());

        switch (network) {

            case ADMOB:
                admobInterstitial = new AdMobProvider();
                admobInterstitial.listener = this;
                admobInterstitial.loadInterstitial(this, interstitial);
                break;

            case STARTAPP:
                startAppInterstitial = new StartAppProvider();
                startAppInterstitial.listener = this;
                startAppInterstitial.loadInterstitial(this, interstitial);
                break;

            case FACEBOOK:
                facebookInterstitial = new FacebookProvider();
                facebookInterstitial.listener = this;
                facebookInterstitial.loadInterstitial(this, interstitial);
                break;

            case APPNEXT:
                appnextInterstitial = new AppnextProvider();
                appnextInterstitial.listener = this;
                appnextInterstitial.loadInterstitial(this, interstitial);
                break;
        }
    }

    /**
     * Scans the queue in order, shows the first LOADED unit through its network's provider and
     * returns that unit; returns null when no unit is loaded. Example: for the queue [FACEBOOK
     * FAILED, ADMOB LOADED, STARTAPP LOADED], the ADMOB unit is shown and returned.
     */
    protected AdUnit showInterstitial(){
        for (AdUnit unit: interstitialQueue) {
            if(unit.getState().equals(AdState.LOADED)){
                switch (AdNetwork.valueOf(unit.getNetwork())){
                    case ADMOB:
                        admobInterstitial.showInterstitial(unit);
                        return unit;

                    case STARTAPP:
                        startAppInterstitial.showInterstitial(unit);
                        return unit;

                    case FACEBOOK:
                        facebookInterstitial.showInterstitial(unit);
                        return unit;

                    case APPNEXT:
                        appnextInterstitial.showInterstitial(unit);
                        return unit;

                    default: return null;
                }
            }
        }

        return null;
    }

    /**
     * Providers call this when a banner fails to load, but only the first call shows the
     * configured banner; every later call just leaves firstRun false.
     */
    @Override
    public void loadBanner() {
        // Start banner Ad
        if(firstRun){
            showBanner(settings.getBannerNetwork(), settings.getBannerId());
        }

        firstRun = false;
    }

    /**
     * An unknown network name falls to DUMMY and adds no view. The other cases add the banner to
     * bannerContainer, so that container must already be set.
     */
    protected void showBanner(String network, String id){
        AdNetwork net = AdNetwork.DUMMY;

        try{
            net = AdNetwork.valueOf(network);
        } catch (IllegalArgumentException e){
            //Dummy ad
        }

        switch(net){
            case ADMOB:
                admobBanner = new AdMobProvider();
                admobBanner.listener = this;

                // The AdMob provider returns its banner unloaded, so the load request is made
                // here; the other providers' banners are added to the container as returned.
                com.google.android.gms.ads.AdView bannerAdView = (com.google.android.gms.ads.AdView) admobBanner.createBanner(this, id);
                AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

                bannerAdView.loadAd(adRequest);
                bannerContainer.addView(bannerAdView);
                break;

            case STARTAPP:
                startAppBanner = new StartAppProvider();
                startAppBanner.listener = this;

                bannerContainer.addView(startAppBanner.createBanner(this, id));

                break;

            case FACEBOOK:
                facebookBanner = new FacebookProvider();
                facebookBanner.listener = this;

                // Add the ad view to your activity layout
                bannerContainer.addView(facebookBanner.createBanner(this, id));
                break;

            case APPNEXT:
                appnextBanner = new AppnextProvider();
                appnextBanner.listener = this;

                bannerContainer.addView(appnextBanner.createBanner(this, id));
                break;
        }
    }

    /**
     * Maps each configured unit by id, then adds units in the order given by one row of
     * interstitialOrders. Example: with orders {{2, 1}, {3}}, index 5 becomes 0 and the queue is
     * [unit 2, unit 1]. An empty orders array or a negative index throws an index exception, which
     * is logged and leaves the queue empty. Any other exception is printed and keeps the queue as
     * filled so far.
     */
    private void buildInterstitialQueue(int interstitialIndex){
        this.interstitialsById = new HashMap<>();
        this.interstitialQueue = new ArrayList<>();

        for (AdUnit in: settings.getInterstitials()) {
            interstitialsById.put(in.getId(), in);
        }

        try{
            // Fall back to the first order when the index is out of range
            interstitialIndex = interstitialIndex < settings.getInterstitialOrders().length ? interstitialIndex : 0;
            int [] queuePosition = settings.getInterstitialOrders()[interstitialIndex];

            for(int aQueuePosition: queuePosition){
                // An id with no matching unit adds null to the queue.
                interstitialQueue.add(interstitialsById.get(aQueuePosition));
            }
        } catch (IndexOutOfBoundsException e){
            Log.e("ACTIVITY", "Add at least one interstitialOrder");
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
