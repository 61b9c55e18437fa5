/*
 * Sets up the app process on creation: dependency injection, the date library, Glide loading
 * through OkHttp, AppsFlyer install attribution, Firebase Analytics, Repro and the Marketing Cloud
 * push SDK. Static helpers send each Google Analytics hit to two trackers, and log Firebase events
 * from an enum and free strings. Many public fields hold mutable state that screens read and write
 * through getInstance(). Process lifecycle callbacks set flags and start or stop the Places
 * client. The static helpers depend on instance and firebaseAnalytics, which are assigned only in
 * onCreate, so they must run after it.
 */
package jp.co.fennevo.reserve.yoyaku;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.Pair;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.libraries.places.api.Places;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig;

import okhttp3.OkHttpClient;

import io.repro.android.Repro;

import com.jakewharton.threetenabp.AndroidThreeTen;
import timber.log.Timber;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences;
import jp.co.fennevo.reserve.yoyaku.common.AppConst;
import jp.co.fennevo.reserve.yoyaku.common.EventFirebase;
import jp.co.fennevo.reserve.yoyaku.config.ApiConfig;
import jp.co.fennevo.reserve.yoyaku.injection.AppComponent;
import jp.co.fennevo.reserve.yoyaku.injection.AppInjector;
import jp.co.fennevo.reserve.yoyaku.injection.DataSourceModule;
import jp.co.fennevo.reserve.yoyaku.util.SfmcProfile;
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper;
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GcSearchResultResponse;
import jp.co.fennevo.reserve.yoyaku.presentation.AppLifecycle;
import jp.co.fennevo.reserve.yoyaku.presentation.coursemap.CourseMapFragment;
import jp.co.fennevo.reserve.yoyaku.presentation.recommend.RecommendViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultsPlanItem;
import jp.co.fennevo.reserve.yoyaku.usecase.GetRecommendBannersUseCase;

import org.threeten.bp.LocalDate;

/**
 * description : Application Class
 */
public class ReserveApplication extends MultiDexApplication implements LifecycleObserver {

    /**
     * Static, but read and written in this class only through the instance methods
     * setPendingDeepLink and getPendingDeepLink.
     */
    private static String pendingDeepLink;

    /**
     * Assigned first thing in onCreate and null before that, so getInstance, getTracker and the GA
     * send helpers throw NullPointerException if they run earlier.
     */
    private static ReserveApplication instance;

    /**
     * Assigned in onCreate after AppsFlyer setup. The logFirebase helpers wrap their use of it in
     * try/catch, so a call made while it is still null is logged, not thrown.
     */
    private static FirebaseAnalytics firebaseAnalytics;

    /**
     * Created lazily by getTracker under the class lock and then reused for every tracker.
     */
    private static GoogleAnalytics googleAnalytics;

    public Boolean isStarted = false;

    public Boolean isActive = false;

    private AppInjector appComponent;

    /**
     * This class only ever sets it to true, in the ON_PAUSE callback.
     */
    public Boolean isPaused = false;

    /**
     * These search and screen strings start as empty strings rather than null, so readers can call
     * isEmpty without a null check.
     */
    public String searchArea = "";

    public String searchCity = "";

    public String searchPrefecture = "";

    public String searchCourse = "";

    public String searchDate = "";

    public String searchKeyword = "";

    public String isswitchParam = "";

    public String gcId = "";

    public String gcName = "";

    public String pushNotification = "";

    public String screenName = "";

    public String lastScreenClass = "";

    /**
     * Unlike the string fields above, this one starts as null.
     */
    public String savedDeepLink = null;

    public String  userId = "";

    public ArrayList<SearchResultsPlanItem> recentItems = new ArrayList<>();

    /**
     * Each entry pairs a string with the vacancy calendar list returned for it, kept for reuse
     * across screens.
     */
    public ArrayList<Pair<String, List<GcSearchResultResponse.VacancyCalendar>>> vacancyCalendars = new ArrayList<>();

    public ArrayList<Integer> flagRecommendList = new ArrayList<>();

    public boolean flagS;

    public HashMap<String, Integer> positionFromAreaName = new HashMap<>();

    public RecommendViewModel.RecommendData currentTmpData = null;
    public boolean flagRen = false;
    public int retryNum = 0;

    public int selectNum;
    public int counterT = 0;

    public boolean isLoggingEnabled = false;

    public ArrayList<LocalDate> selectedDates = new ArrayList<>();

    public ArrayList<LocalDate> removedDates = new ArrayList<>();

    public boolean isReceiver;

    public boolean isNewVersion;

    /**
     * Set at the end of onCreate from the system display density, for example 2.0 on a 320 dpi
     * screen, so it reads 0 until then.
     */
    public float ratio;

    /**
     * Every AppsFlyer callback registered in registerAppsFlyer sets this to true when it finishes,
     * on failure as well as on success.
     */
    public boolean attributionDone = false;

    /**
     * Gates the push-permission profile update that onResume sends to Repro.
     */
    public boolean hasLaunchedBefore = false;

    public boolean backEnterCourseList = false;

    public boolean isNotAskFirst = true;

    public boolean isNormalLaunch = true;

    public boolean isDoubleFunction = false;

    public boolean packFavoriteUpdate = false;

    /**
     * Set to true when the whole process goes to the background (ON_STOP).
     */
    public boolean isHidden = false;

    public List<String> pendingKeywords;

    public CourseMapFragment mainViewModel = null;

    public boolean isWaitingResult = false;

    public int tabPosition = 0;

    // Built once by ShareHelper.setCustomUserAgent. null until then.
    public String userAgent = null;

    public GetRecommendBannersUseCase.RecommendBannerData bannersResponse = null;

    public ReserveApplication() {
        // AppConst のクラス初期化を行う
        AppConst.Companion.getPHONE_CALL_BANNER_CALL_MOBILE();
    }

    /**
     * Builds one screen-view hit and sends it to two GA properties. Both carry custom dimension 1
     * = the stored GA id and 22 = ANDROID_ID. Only the second tracker also gets the GA id as user
     * id (&uid).
     */
    public static void sendGaScreenView(String screen) {

        Timber.d("GA送信:: スクリーン名: %s", screen);

        // Needs onCreate to have run. The preferences object is fetched or created on every call.
        Context context = getInstance().getApplicationContext();
        AppPreferences app = AppPreferences.Companion.getOrCreate(context);

        // This id is a fresh UUID written in every onCreate, so the value changes with each
        // process start.
        final String gaId = app.getGaId();
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        Tracker oTracker = getTracker(R.string.ga_trackingId);
        oTracker.setScreenName(screen);
        oTracker.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(1, gaId)
                .setCustomDimension(22, androidId)
                .build());

        // getTracker returns a new tracker on every call, so &uid must be set again before each
        // send.
        Tracker oTrackerap = getTracker(R.string.gap_trackingId);
        oTrackerap.set("&uid",gaId);
        oTrackerap.setScreenName(screen);
        oTrackerap.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(1, gaId)
                .setCustomDimension(22, androidId)
                .build());
    }

    /**
     * Same as sendGaScreenView, but also sets content group 5 to gcId + "_" + gcname. For example,
     * "101" and "Hills" give "101_Hills". String concatenation turns a null argument into "null".
     */
    public static void sendGaScreenViewWithGc(String screen, String gcId, String gcname) {

        Timber.d("GA送信:: スクリーン名: %s, gcId: %s, gcName: %s", screen, gcId, gcname);

        Context context = getInstance().getApplicationContext();
        AppPreferences app = AppPreferences.Companion.getOrCreate(context);

        final String gaId = app.getGaId();
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        Tracker oTracker = getTracker(R.string.ga_trackingId);
        oTracker.setScreenName(screen);
        // Set on this tracker instance only, so it affects only the hit sent next.
        oTracker.set("&cg5", gcId + "_" + gcname);
        oTracker.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(1, gaId)
                .setCustomDimension(22, androidId)
                .build());

        Tracker oTrackerap = getTracker(R.string.gap_trackingId);
        oTrackerap.set("&uid",gaId);
        oTrackerap.setScreenName(screen);
        oTrackerap.set("&cg5", gcId + "_" + gcname);
        oTrackerap.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(1, gaId)
                .setCustomDimension(22, androidId)
                .build());
    }

    /**
     * Sends one event with category and action to both GA properties, with the same custom
     * dimensions as the screen-view helpers.
     */
    public static void sendGaEvent(String category, String action) {

        Timber.d("GA送信:: カテゴリー: %s, アクション: %s", category, action);

        Context context = getInstance().getApplicationContext();
        AppPreferences app = AppPreferences.Companion.getOrCreate(context);

        final String gaId = app.getGaId();
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        Tracker oTracker = getTracker(R.string.ga_trackingId);
        oTracker.send(new HitBuilders.EventBuilder()
                .setCustomDimension(1, gaId)
                .setCustomDimension(22, androidId)
                .setCategory(category)
                .setAction(action)
                .build());

        Tracker oTrackerap = getTracker(R.string.gap_trackingId);
        oTrackerap.set("&uid",gaId);
        oTrackerap.send(new HitBuilders.EventBuilder()
                .setCustomDimension(1, gaId)
                .setCustomDimension(22, androidId)
                .setCategory(category)
                .setAction(action)
                .build());
    }

    /**
     * Like sendGaEvent, plus a label. An empty label is passed to GA as null, so no label is sent.
     * A null label throws at label.isEmpty() because there is no try/catch here.
     */
    public static void sendGaEventWithLabel(String category, String action, String label) {

        Timber.d("GA送信:: カテゴリ: %s, アクション: %s, ラベル: %s", category, action, label);

        Context context = getInstance().getApplicationContext();
        AppPreferences app = AppPreferences.Companion.getOrCreate(context);

        final String gaId = app.getGaId();
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        Tracker oTracker = getTracker(R.string.ga_trackingId);
        oTracker.send(new HitBuilders.EventBuilder()
                .setCustomDimension(1, gaId)
                .setCustomDimension(22, androidId)
                .setCategory(category)
                .setAction(action)
                .setLabel(label.isEmpty() ? null : label)
                .build());

        Tracker oTrackerap = getTracker(R.string.gap_trackingId);
        oTrackerap.set("&uid",gaId);
        oTrackerap.send(new HitBuilders.EventBuilder()
                .setCustomDimension(1, gaId)
                .setCustomDimension(22, androidId)
                .setCategory(category)
                .setAction(action)
                .setLabel(label.isEmpty() ? null : label)
                .build());
    }

    /**
     * Logs a Firebase screen_view with name and class. Any exception, including firebaseAnalytics
     * still being null, is caught and logged, so callers never see a failure.
     */
    public static void logFirebaseScreenView(String screenName, String class_name) {

        Timber.d("FB送信:: スクリーン名: %s", screenName);

        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, class_name);
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception exception) {
            Timber.e("FB送信失敗");
            Timber.e(exception);
        }
    }

    /**
     * Sends a different Firebase event for each enum value, storing the same category string under
     * a different parameter key each time. Enum values not listed are not sent; only a console
     * line is printed.
     */
    public static void logFirebaseEvent(EventFirebase firebase, String category) {

        try {
            Bundle bundle = new Bundle();
            switch (firebase) {
                case SEARCH:

                    Timber.d("FB送信:: SEARCH search_category: %s", category);

                    bundle.putString("search_category", category);
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle);
                    break;
                case ADD_TO_FAVORITE:
                    /**
                     * お気に入り登録
                     */

                    Timber.d("FB送信:: ADD_TO_FAVORITE app_event_category: %s", category);

                    bundle.putString("app_event_category", category);
                    // A custom event name given as a literal, not a FirebaseAnalytics.Event
                    // constant.
                    firebaseAnalytics.logEvent("add_to_favorite", bundle);
                    break;
                case SHARE:
                    /**
                     * 共有
                     */

                    Timber.d("FB送信:: SHARE content_type: %s", category);

                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, category);
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle);
                    break;
                default:
                    // Printed to standard output rather than through Timber, so it ignores the
                    // Timber logging setup.
                    System.out.println("Don't log event");
                    break;
            }
        } catch (Exception exception) {
            Timber.e("FB送信失敗");
            Timber.e(exception);
        }
    }

    /**
     * Two-value form of logFirebaseEvent: for SEARCH the second value becomes the search term, for
     * SELECT_CONTENT it becomes app_event_action. Other enum values are not sent.
     */
    public static void logFirebaseEventWithTerm(EventFirebase firebase, String category, String action) {
        try {
            Bundle bundle = new Bundle();
            switch (firebase) {
                case SEARCH:

                    Timber.d("FB送信:: SEARCH search_category: %s search_term: %s", category, action);

                    bundle.putString("search_category", category);
                    bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, action);
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle);
                    break;
                case SELECT_CONTENT:

                    Timber.d("FB送信:: SELECT_CONTENT app_event_category: %s app_event_action: %s", category, action);

                    bundle.putString("app_event_category", category);
                    bundle.putString("app_event_action", action);
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    break;
                default:
                    System.out.println("Don't log event");
                    break;
            }
        } catch (Exception exception) {
            Timber.e("FB送信失敗");
            Timber.e(exception);
        }
    }

    /**
     * Three-value form: the third value goes to search_type for SEARCH and to app_event_label for
     * SELECT_CONTENT.
     */
    public static void logFirebaseEventWithType(EventFirebase firebase, String category, String action, String type) {
        try {
            Bundle bundle = new Bundle();
            switch (firebase) {
                case SEARCH:

                    Timber.d("FB送信:: SEARCH search_category: %s search_term: %s search_type: %s", category, action, type);

                    bundle.putString("search_category", category);
                    bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, action);
                    bundle.putString("search_type", type);
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle);
                    break;
                case SELECT_CONTENT:

                    Timber.d("FB送信:: SELECT_CONTENT app_event_category: %s app_event_action: %s app_event_label: %s", category, action, type);

                    bundle.putString("app_event_category", category);
                    bundle.putString("app_event_action", action);
                    bundle.putString("app_event_label", type);
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    break;
                default:
                    System.out.println("Don't log event");
                    break;
            }
        } catch (Exception exception) {
            Timber.e("FB送信失敗");
            Timber.e(exception);
        }
    }

    /**
     * screen_view with an extra gc_id parameter, passed through unchanged.
     */
    public static void logFirebaseScreenViewWithGc(String screenName, String class_name, String gcID) {

        Timber.d("FB送信:: スクリーン名: %s Class name: %s gcID: %s", screenName, class_name, gcID);

        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, class_name);
            bundle.putString("gc_id", gcID);
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception exception) {
            Timber.e("FB送信失敗");
            Timber.e(exception);
        }
    }

    public static void logFirebaseScreenViewWithCourse(String screenName, String class_name, String gcID, String courseName) {

        Timber.d("FB送信:: スクリーン名: %s Class name: %s gcID: %s Course name: %s", screenName, class_name, gcID, courseName);

        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, class_name);
            // gc_id is joined only when both parts are non-empty. For example, "12" and "East"
            // give "12_East", while "12" and "" give an empty value. A null argument throws here
            // and is caught below.
            bundle.putString("gc_id", (!gcID.isEmpty() && !courseName.isEmpty()) ? gcID + "_" + courseName : "");
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception exception) {
            Timber.e("FB送信失敗");
            Timber.e(exception);
        }
    }

    /**
     * The argument is stored in the static field, so any holder of the instance sees the same
     * value.
     */
    public void setPendingDeepLink(String url) {
        pendingDeepLink = url;
    }

    /**
     * Registers one listener on the application context. Its success paths end in
     * AppPreferences.setDeeplink for deferred deep links, and every callback sets attributionDone.
     */
    public void registerAppsFlyer(Context context) {
        AppsFlyerLib.getInstance().registerConversionListener(getApplicationContext(), new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                // ログ出力
                for (String attrName : conversionData.keySet()) {
                    Timber.d("Conversion attribute: %s = %s", attrName, conversionData.get(attrName));
                }

                // requireNonNull throws if af_status is missing. Nothing in this callback catches
                // that, so attributionDone stays false.
                String status = Objects.requireNonNull(conversionData.get("af_status")).toString();

                if (status.equals("Non-organic")) {
                    Timber.d("Conversion: This is an non organic install.");
                    // The value is compared as the text "true", so both a Boolean true and the
                    // string "true" match.
                    if (Objects.requireNonNull(conversionData.get("is_first_launch")).toString().equals("true")) {
                        Timber.d("Conversion: First Launch");
                        if (conversionData.containsKey("af_dp")) {
                            Timber.d("Conversion: This is deferred deep linking.");
                            // Converts every value with String.valueOf (null becomes "null") so
                            // the map fits onAppOpenAttribution. That method then sees
                            // is_first_launch and saves af_dp.
                            Map<String, String> convertGetParameters = new HashMap<>();
                            for (Map.Entry<String, Object> entry : conversionData.entrySet()) {
                                convertGetParameters.put(entry.getKey(), String.valueOf(entry.getValue()));
                            }
                            onAppOpenAttribution(convertGetParameters);
                        } else {
                            Timber.d("Conversion: Not contains af_dp");
                        }
                    } else {
                        Timber.d("Conversion: Not first launch");
                    }
                } else {
                    Timber.d("Conversion: This is an organic install.");
                }
                attributionDone = true;
            }

            @Override
            public void onConversionDataFail(String error) {
                Timber.d("error getting conversion data: %s", error);
                attributionDone = true;
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                // Only maps that contain is_first_launch are handled as a deferred link. The
                // conversion path above always passes one, because it reads that key first.
                if (!attributionData.containsKey("is_first_launch")) {
                    Timber.d("onAppOpenAttribution: This is NOT deferred deep linking");
                } else {
                    for (String attrName : attributionData.keySet()) {
                        Timber.d("Deeplink attribute: %s", attrName + " = " + attributionData.get(attrName));
                    }
                    String url;
                    // If af_dp is missing or empty, an empty string is saved, replacing any deep
                    // link stored earlier.
                    if (attributionData.get("af_dp") != null && !attributionData.get("af_dp").isEmpty()) {
                        url = attributionData.get("af_dp");
                    } else {
                        url = "";
                    }
                    // ディープリンクのURLをここで保存

                    Timber.d("onAppOpenAttribution: save deeplink url: %s", url);

                    // Uses getInstance, not getOrCreate. It relies on onCreate having created the
                    // preferences before registerAppsFlyer is called.
                    AppPreferences.Companion.getInstance().setDeeplink(url);
                }
                attributionDone = true;
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Timber.d("error onAttributionFailure : %s", errorMessage);
                attributionDone = true;
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Secondary dex files must be installed here, before onCreate loads any class stored in
        // them.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // The order matters. instance is set before anything that may call getInstance. ThreeTen
        // is initialised before any LocalDate use. initComponent must come before injectComponent.
        // AppsFlyer init comes before start and before registering the listener.
        super.onCreate();
        instance = this;
        AndroidThreeTen.init(this);
        initComponent();
        injectComponent();
        ShareHelper.ShareHelperCompanion.getOrCreateInstance();
        OkHttpClient client = new OkHttpClient();
        OkHttpUrlLoader.Factory mClient = new OkHttpUrlLoader.Factory(client);
        // Routes Glide's GlideUrl loads through this OkHttp client.
        Glide.get(this).register(GlideUrl.class, InputStream.class, mClient);
        // A UUID with its dashes removed, for example 32 hex characters, is stored as both the GA
        // id and the recommend-visit value on every process start.
        String uuid = UUID.randomUUID().toString().replaceAll("-", "");
        AppPreferences.Companion.getOrCreate(getApplicationContext()).setGaId(uuid);
        AppPreferences.Companion.getOrCreate(getApplicationContext()).setRecommendVisit(uuid);
        // AppsFlyerにAPI KEY設定
        AppsFlyerLib.getInstance().init(AppConst.Companion.getAPPSFLYER_API_KEY(), null, this);
        // AppsFlyer開始
        AppsFlyerLib.getInstance().start(this);
        // 通貨単位
        AppsFlyerLib.getInstance().setCurrencyCode(AppConst.Companion.getISO_CURRENCY_CODE_JP());
        // 初回起動判定
        if (AppPreferences.Companion.getOrCreate(getApplicationContext()).getCurrentVersion() == 0) {
            // A stored current version of 0 is treated as a first open. This class never writes
            // that value itself.
            AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_first_open", null);
        }
        registerAppsFlyer(getApplicationContext());

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Observes the process-wide lifecycle, so the callbacks below fire for the app as a whole
        // rather than for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycle());

        // Defaults are registered with Repro's remote config before Repro.setup runs.
        setRemoteConfigDefaults();

        // アプリ内メッセージ表示OFF
        Repro.disableInAppMessagesOnForegroundTransition();

        // Repro を セットアップ
        Repro.setup(ReserveApplication.this, ApiConfig.authClientId);

        // プッシュ通知を有効化
        Repro.enablePushNotification();

        // Reproのログを出力
        Repro.setLogLevel(Log.DEBUG);

        // The first lambda builds the push-module config from ApiConfig values and returns null to
        // satisfy a Unit-returning Kotlin function type. The second lambda runs once the SDK is
        // ready.
        SFMCSdk.configure(
                getApplicationContext(),
                SFMCSdkModuleConfig.build(
                        builder -> {
                            MarketingCloudConfig.Builder marketingCloudConfigBuilder = MarketingCloudConfig.builder();
                            marketingCloudConfigBuilder
                                    .setApplicationId(ApiConfig.marketingCloudAppId)
                                    .setAccessToken(ApiConfig.marketingCloudAccessToken)
                                    .setSenderId(ApiConfig.pushSenderId)
                                    .setMarketingCloudServerUrl(ApiConfig.marketingCloudBaseUrl)
                                    .setMid(ApiConfig.marketingCloudAccountId)
                                    .setNotificationCustomizationOptions(NotificationCustomizationOptions.create(R.drawable.ic_notification_small));

                            builder.setPushModuleConfig(marketingCloudConfigBuilder.build(getApplicationContext()));
                            return null;
                        }
                ),
                it -> {
                    // Clears any previous profile, then sets the contact key only when a non-empty
                    // user id is stored.
                    SfmcProfile.Companion.reset();
                    String contactKey = AppPreferences.Companion.getInstance().getGdoUserId();
                    if(contactKey != null && !contactKey.isEmpty()) {
                        Timber.d("~#SdkState: contact key update %s", contactKey);
                        SfmcProfile.Companion.setUserId(contactKey);
                    }
                    return null;
                }
        );

        // Resources.getSystem reports the device's own display metrics, not the app's resource
        // configuration.
        ratio = Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Frees Glide's in-memory image cache. Disk cache is left alone.
        Glide.get(getInstance()).clearMemory();
    }

    /**
     * Runs when the app as a whole goes to the background. It marks the user as new in preferences
     * and sets isHidden.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        Timber.d("Application_class_ON_STOP");
        AppPreferences.Companion.getOrCreate(getApplicationContext()).setNewUser(true);
        isHidden = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        Timber.d("Application_class_ON_START");
    }

    /**
     * Runs on every return to the foreground. Places is initialised here and deinitialised in
     * onPause, so the client exists only while the app is resumed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        Timber.d("Application_class_ON_RESUME");
        if (hasLaunchedBefore) {
            // Records the current OS notification permission as ON or OFF, but only once
            // hasLaunchedBefore is true.
            Repro.setStringUserProfile("OS側push許諾", NotificationManagerCompat.from(this).areNotificationsEnabled() ? "ON" : "OFF");
        }
        initPlacesApi();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Timber.d("Application_class_ON_PAUSE");
        isPaused = true;
        deinitPlaces();
    }

    public String getPendingDeepLink() {
        return pendingDeepLink;
    }

    public static ReserveApplication getInstance() {
        return instance;
    }

    public static FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    /*
     * Google Analytics　Tracker取得
     *  @param oTrackerId トラッキングIDの文字列リソース
     *  @return tracker
     */
    public synchronized static Tracker getTracker(int oTrackerId) {

        // Synchronised on the class, so the GoogleAnalytics singleton is created once even when
        // helpers call in from several threads. Every call makes a new Tracker for the property id
        // read from the string resource.
        if (googleAnalytics == null) {
            googleAnalytics = GoogleAnalytics.getInstance(instance);
        }
        String propertyId = instance.getString(oTrackerId);

        return googleAnalytics.newTracker(propertyId);
    }

    private void initComponent() {
        AppComponent.Builder builder = AppComponent.builder();
        builder.appModule(new DataSourceModule(this));
        // Must run before injectComponent, which calls inject on the component built here.
        appComponent = builder.build();
    }

    public AppInjector getAppComponent() {
        return appComponent;
    }

    private void injectComponent() {
        // Fills this object's injected members from the component.
        appComponent.inject(this);
    }

    private void setRemoteConfigDefaults() {
        // Each listed key gets a default in Repro's remote config, so reads made before a fetch
        // still return a value.
        Map<String, Object> firebaseDefaultMap = new HashMap<>();
        firebaseDefaultMap.put(AppConst.Companion.getKEY_HOMEIMAGE_URL(), "");
        firebaseDefaultMap.put(AppConst.Companion.getKEY_HOMELINK_URL(), "");
        firebaseDefaultMap.put(AppConst.Companion.getKEY_OCIMAGE_URL(), "");
        firebaseDefaultMap.put(AppConst.Companion.getKEY_OCLINK_URL(), "");
        firebaseDefaultMap.put(AppConst.Companion.getKEY_HOMEIMAGE_URL2(), "");
        firebaseDefaultMap.put(AppConst.Companion.getKEY_HOMELINK_URL2(), "");
        firebaseDefaultMap.put(AppConst.Companion.getKEY_HOME_SEARCH_AREA_AB(), "");

        Repro.getRemoteConfig().setDefaultsFromMap(firebaseDefaultMap);
    }

    /**
     * Does nothing when the manifest key is empty or Places is already running, which makes
     * repeated resumes harmless.
     */
    private void initPlacesApi() {
        String apiKey = getPlacesApiKey();
        if (apiKey.isEmpty() || Places.isInitialized()) {
            return;
        }
        // Results from Places are requested in Japanese.
        Places.initialize(this, apiKey, Locale.JAPAN);
    }

    private void deinitPlaces() {
        // Guarded because onPause can run without a matching initialisation, for example when no
        // key is set.
        if (Places.isInitialized()) {
            Places.deinitialize();
        }
    }

    /**
     * Reads the Places key from the manifest meta-data. A missing meta-data bundle throws, and any
     * exception yields an empty string, which makes initPlacesApi skip initialisation.
     */
    public String getPlacesApiKey() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getString("com.google.android.geo.PLACES_API_KEY", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads the client id (&cid) from a new tracker for the second GA property, the same property
     * the send helpers tag with &uid.
     */
    public static String getGaClientId() {
        Tracker t = getTracker(R.string.gap_trackingId);
        String clientId = t.get("&cid");
        return clientId;
    }
}
