/*
 * Serves as several helpers in one class, whose four fields mean different things depending on the
 * constructor used. Built from the application, it initialises mobile ads, starts loading an
 * interstitial and watches the network. In that form, value holds the ad that runWhenReady shows
 * before running a task. Other constructors turn it into a cached string preference, a per-slot
 * change tracker, or a reader of the messaging auto-init setting. Each method expects the matching
 * constructor.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.Dravolor.afasimushari.AppController;
import com.Dravolor.afasimushari.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.pa;
import com.google.android.gms.internal.measurement.O1_2;
import com.google.firebase.messaging.FirebaseMessaging;

import app.measurement.PreferenceStore;
import app.measurement.RequestOptions;

import appcore.AppInstance;
import interstitial.FullScreenAd;
import remote.RemoteAdService;

public final class StartupManager {
    /**
     * Set only by getInstance; the other constructors never touch it.
     */
    public static StartupManager instance;
    /**
     * Holds the context, preference key, Uri, long counts or publisher, depending on the
     * constructor.
     */
    public final Object holder;
    public final Object target;
    /**
     * Holds the loaded interstitial, cached preference string, first string, last-seen flags or
     * auto-init flag, depending on the constructor.
     */
    public Object value;
    /**
     * In the tracker, getChangedStates does work only while this is true and clears it afterwards;
     * in the other uses it marks the cached value as already read.
     */
    public boolean loaded;

    public StartupManager(AppController app) {
        this.loaded = false;
        this.target = new Handler(Looper.getMainLooper());
        this.holder = app.getApplicationContext();

        MobileAds.a(
                (Context) this.holder,
                new EmptyAdsInitCallback());

        loadInterstitial();

        // مراقبة الشبكة مرة واحدة
        ConnectivityManager connectivityManager =
                (ConnectivityManager) ((Context) this.holder)
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A default NetworkRequest with no capabilities added is registered once, on the single
        // instance that getInstance creates.
        connectivityManager.registerNetworkCallback(
                new NetworkRequest.Builder().build(),
                new network.NetworkStateCallback(this, 1)
        );
    }

    /**
     * Synchronized so two first callers cannot each build a manager and register two network
     * callbacks; later calls ignore app.
     */
    public static synchronized StartupManager getInstance(AppController app) {
        if (instance == null) {
            instance = new StartupManager(app);
        }
        return instance;
    }

    public StartupManager(PreferenceStore store, String key) {
        this.target = store;
        checks.StringChecks.check(key);
        this.holder = key;
    }

    public O1_2 createLongPref(String key, long defValue) {
        return new O1_2(this, key, Long.valueOf(defValue), 1);
    }

    public O1_2 createStringPref(String key, String defValue) {
        return new O1_2(this, key, defValue, 2);
    }

    public O1_2 createBooleanPref(String key, boolean defValue) {
        return new O1_2(this, key, Boolean.valueOf(defValue), 0);
    }

    /**
     * Reads shared preferences once; later calls return the cached value, which is null when the
     * key was absent.
     */
    public String getStoredString() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = ((PreferenceStore) this.target).getPreferences().getString((String) this.holder, null);
        }
        return (String) this.value;
    }

    public void setStoredString(String value) {
        SharedPreferences.Editor editor = ((PreferenceStore) this.target).getPreferences().edit();
        editor.putString((String) this.holder, value);
        editor.apply();
        // The cache follows the write, and apply commits it to disk in the background.
        this.value = value;
    }

    public StartupManager(Uri uri, String firstValue, String secondValue,
                          boolean firstFlag, boolean secondFlag) {
        this.holder = uri;
        this.value = firstValue;
        this.target = secondValue;
        this.loaded = firstFlag;
    }

    /**
     * Tracker for count slots: holder keeps the current counts, value the positive state last
     * reported, and target the codes returned.
     */
    public StartupManager(int count) {
        this.holder = new long[count];
        this.value = new boolean[count];
        this.target = new int[count];
    }

    public StartupManager(FirebaseMessaging firebaseMessaging, events.Subscriber publisher) {
        this.target = firebaseMessaging;
        this.holder = publisher;
    }

    public int[] getChangedStates() {
        synchronized (this) {
            if (!this.loaded) {
                // Null means no change was flagged since the previous call.
                return null;
            } else {
                long[] longArray = (long[]) this.holder;
                int index = longArray.length;
                long i = 0;
                while (i < index) {
                    int messageType = (int) i;
                    long j = longArray[messageType];
                    boolean hasMessage = j > 0;
                    // Example: counts [3, 0, 0] with last states [false, true, false] give codes
                    // [1, 2, 0] and store [true, false, false].
                    if (hasMessage != ((boolean[]) this.value)[messageType]) {
                        ((int[]) this.target)[messageType] =
                                hasMessage ? 1 : 2; // 1: count became positive, 2: count dropped to zero
                    } else {
                        ((int[]) this.target)[messageType] = 0; // 0: no change
                    }

                    ((boolean[]) this.value)[messageType] = hasMessage;
                    i++;
                }

                this.loaded = false;
                // A clone is returned so callers cannot alter the array that the next call reuses.
                return ((int[]) this.target).clone();
            }
        }
    }

    public synchronized boolean isInterstitialLoaded() {
        return this.value != null;
    }

    /**
     * Precedence: a stored auto_init preference wins, then the manifest meta-data, else null,
     * which isAutoInitEnabled treats as unset.
     */
    public Boolean readAutoInitFlag() {
        AppInstance firebaseApp = ((FirebaseMessaging) this.target).a;
        firebaseApp.checkNotDeleted();
        final Context context = firebaseApp.context;
        final SharedPreferences prefs =
                context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);

        if (prefs.contains("auto_init")) {
            return prefs.getBoolean("auto_init", false);
        }

        try {
            final PackageManager pm = context.getPackageManager();
            if (pm != null) {
                final ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null) {
                    if (appInfo.metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return appInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled");
                    }
                }
            }
        } catch (final PackageManager.NameNotFoundException ignored) {
            // fallthrough to default null
        }

        return null;
    }

    public synchronized void ensureAutoInitLoaded() {
        if (loaded) return;

        Boolean autoInit = readAutoInitFlag();
        value = autoInit;
        // With no explicit setting, a subscription is registered on the holder's executor, with
        // the holder cast to eventbus.EventBus.
        if (autoInit == null) {
            ((eventbus.EventBus) holder).subscribe(((eventbus.EventBus) holder).executor, new callbacks.EventCallback(22));
        }
        // Set last so the lookup and the subscription happen once per instance.
        loaded = true;
    }


    public synchronized boolean isAutoInitEnabled() {
        ensureAutoInitLoaded();
        Boolean autoInit = (Boolean) this.value;
        // An unset flag falls back to isDataCollectionEnabled on the messaging object's app
        // instance.
        return autoInit != null ? autoInit : ((FirebaseMessaging) this.target).a.isDataCollectionEnabled();
    }

    public synchronized void loadInterstitial() {
        RequestOptions options = new RequestOptions(2);
        request.AdRequestData request = new request.AdRequestData(options);
        Context context = (Context) this.holder;
        FullScreenAd.load(context, context.getString(R.string.interstitial_ad_unit),
                request, new InterstitialLoadCallback(this));
    }

    public void runWhenReady(Activity activity, Runnable r) {
        FullScreenAd ad = (FullScreenAd) this.value;
        if (ad != null) {
            AdShowCallback callback = new AdShowCallback(this, 0, r);
            try {
                RemoteAdService service = ((pa) ad).c;
                if (service != null) {
                    service.setCallback(new remote.CallbackProxy(callback));
                }
            } catch (RemoteException e) {
                logging.AdLog.log("#007 Could not call remote method.", e);
            }
            // The remote callback is attached before the show task is posted; a RemoteException is
            // only logged and the task still runs.
            activity.runOnUiThread(new tasks.ActivityTask(this, 7, activity));
        } else {
            // Without an ad, r is posted to the main looper, so it runs later on the main thread
            // rather than inside this call.
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
