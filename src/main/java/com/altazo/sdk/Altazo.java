/*
 * Keeps one SDK instance per int id and holds its settings: the server list and selected server,
 * API version, timeouts, user agent and device id, all read from a Bundle by initialize. The Gson
 * and OkHttp clients are built from those settings, and initialize rebuilds them each time. The
 * listener may swap or adjust either builder, so a listener set before the clients exist shapes
 * them, and one set later only takes effect at the next initialize. api() lazily makes one
 * ApiManager per instance. quickAnalytic builds a one-item analytic batch and sends it through
 * that manager unless the listener takes it.
 */
package com.altazo.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.api.common.AlbumApi;
import com.altazo.sdk.data.AnalyticListResponse;
import com.altazo.sdk.data.AnalyticShortResponse;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IAltazo;
import com.altazo.sdk.interfaces.IAltazoListener;
import com.altazo.sdk.loader.ResourceLoader;
import com.altazo.sdk.responses.AnalyticSummaryResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Entry point of the SDK: one instance per id, each set up by {@link #initialize(Context, Bundle)}
 * with its servers, API version and client settings, and handing out the Api classes through
 * {@link #api()}.
 */
public final class Altazo implements IAltazo {

    private static final String TAG = "Altazo";

    /**
     * Bundle keys read by initialize; Server_List must hold a parcelable ArrayList of ServerInfo,
     * since it is read with getParcelableArrayList.
     */
    private static final String KEY_SERVER_LIST = "Server_List";
    private static final String KEY_CURRENT_SERVER_NAME = "Current_Server_Name";
    private static final String KEY_API_VERSION = "Api_Version";
    private static final String KEY_LOG_ENABLED = "Log_Enabled";
    private static final String KEY_APP_VERSION = "App_Version";
    private static final String KEY_CUSTOM_USER_AGENT = "Custom_User_Agent";
    private static final String KEY_DEVICE_ID = "Device_Id";
    private static final String KEY_CONNECT_TIMEOUT = "Connect_Timeout";
    private static final String KEY_READ_TIMEOUT = "Read_Timeout";
    private static final String KEY_WRITE_TIMEOUT = "Write_Timeout";

    /**
     * Shared preferences file and key under which the SDK's own device id is kept across launches.
     */
    private static final String PREFERENCES_NAME = "altazo_sdk";
    private static final String PREFERENCE_DEVICE_ID = "device_id";
    private static final String DEFAULT_USER_AGENT = "AltazoSDK";

    /**
     * Instances are created on first request and only ever added; every access locks the map
     * itself.
     */
    private static final Map<Integer, Altazo> sInstances = new HashMap<>();

    private final int mInstanceId;
    private IAltazoListener mAltazoListener;
    private Context mAppContext;
    /**
     * Replaced on each initialize by a copy of the bundle's list, so later changes to the caller's
     * list don't reach it.
     */
    private ArrayList<ServerInfo> mServerList = new ArrayList<>();
    private ServerInfo mCurrentServer;
    private float mApiVersion;
    private boolean mLogEnabled;
    private boolean mReturnJsonStrings;
    private String mAppVersion;
    private String mCustomUserAgent = DEFAULT_USER_AGENT;
    private String mDeviceId;
    /**
     * The same defaults initialize falls back to: 10 s to connect, 30 s to read and to write, all
     * in milliseconds.
     */
    private long mConnectTimeout = 10000;
    private long mReadTimeout = 30000;
    private long mWriteTimeout = 30000;
    private Gson mGson;
    private OkHttpClient mOkHttpClient;
    private ApiManager mApiManager;
    /**
     * Created with the instance and kept for its lifetime; every AltazoApiCall loads its request
     * through it.
     */
    private final ResourceLoader mResourceLoader = new ResourceLoader(this);

    private Altazo(int instanceId) {
        mInstanceId = instanceId;
    }

    public static Altazo getInstance() {
        // Instance 0, whose log tag is plain "Altazo".
        return getInstance(0);
    }

    public static Altazo getInstance(int instanceId) {
        // The lock keeps two threads from each making an instance for the same id.
        synchronized (sInstances) {
            Altazo altazo = sInstances.get(instanceId);
            if (altazo == null) {
                altazo = new Altazo(instanceId);
                sInstances.put(instanceId, altazo);
            }
            return altazo;
        }
    }

    /**
     * Reads the settings from the bundle (keys as named above; timeouts in milliseconds), selects
     * the server named Current_Server_Name (the first one when no name matches) and builds the Gson
     * and OkHttp clients. Without a Device_Id the SDK uses its own, kept in shared preferences.
     */
    public synchronized void initialize(Context context, Bundle bundle) {
        // The first context kept wins and is reduced to its application context, so a later
        // initialize with another context keeps the stored one and an Activity is not held.
        if (context != null && mAppContext == null) {
            Context appContext = context.getApplicationContext();
            mAppContext = appContext != null ? appContext : context;
        }
        // A null bundle counts as empty: every setting takes its default and the server list is
        // emptied.
        if (bundle == null) {
            bundle = new Bundle();
        }

        ArrayList<ServerInfo> servers = bundle.getParcelableArrayList(KEY_SERVER_LIST);
        mServerList = servers != null ? new ArrayList<>(servers) : new ArrayList<ServerInfo>();
        String serverName = bundle.getString(KEY_CURRENT_SERVER_NAME);
        // Cleared first so a selection from an earlier initialize can't survive.
        mCurrentServer = null;
        for (ServerInfo server : mServerList) {
            if (server != null && TextUtils.equals(server.getName(), serverName)) {
                mCurrentServer = server;
                break;
            }
        }
        // E.g. servers [a, b] with name "b" select b; name "c" or no name selects a; an empty list
        // leaves no server, and urls then start with just "/".
        if (mCurrentServer == null && !mServerList.isEmpty()) {
            mCurrentServer = mServerList.get(0);
        }

        // 0 means no version: the url leaves out the version segment and Gson ignores version
        // marks.
        mApiVersion = bundle.getFloat(KEY_API_VERSION, 0f);
        mLogEnabled = bundle.getBoolean(KEY_LOG_ENABLED, false);
        mAppVersion = bundle.getString(KEY_APP_VERSION);
        String userAgent = bundle.getString(KEY_CUSTOM_USER_AGENT);
        mCustomUserAgent = TextUtils.isEmpty(userAgent) ? DEFAULT_USER_AGENT : userAgent;
        mConnectTimeout = bundle.getLong(KEY_CONNECT_TIMEOUT, 10000);
        mReadTimeout = bundle.getLong(KEY_READ_TIMEOUT, 30000);
        mWriteTimeout = bundle.getLong(KEY_WRITE_TIMEOUT, 30000);

        String deviceId = bundle.getString(KEY_DEVICE_ID);
        // An id in the bundle always wins; otherwise the earlier id is offered as the candidate,
        // though an id already in preferences is returned in its place.
        mDeviceId = !TextUtils.isEmpty(deviceId) ? deviceId : storedDeviceId(mDeviceId);

        // Rebuilt so that new timeouts and the new version take effect; the listener's builder
        // hooks run again.
        mGson = buildGson();
        mOkHttpClient = buildOkHttpClient();
    }

    public int getInstanceId() {
        return mInstanceId;
    }

    public IAltazoListener getAltazoListener() {
        return mAltazoListener;
    }

    public void setAltazoListener(IAltazoListener altazoListener) {
        mAltazoListener = altazoListener;
    }

    public Context getAppContext() {
        return mAppContext;
    }

    public void setAppContext(Context appContext) {
        mAppContext = appContext;
    }

    /**
     * When on, each response read from the server keeps its JSON text and a pretty-printed copy.
     */
    public void setReturnJsonStrings(boolean returnJsonStrings) {
        mReturnJsonStrings = returnJsonStrings;
    }

    public boolean isReturnJsonStrings() {
        return mReturnJsonStrings;
    }

    @Override
    public boolean isLogEnabled() {
        return mLogEnabled;
    }

    @Override
    public String getLogTag() {
        // E.g. instance 5 logs as "Altazo5".
        return mInstanceId == 0 ? TAG : TAG + mInstanceId;
    }

    @Override
    public ResourceLoader getResourceLoader() {
        return mResourceLoader;
    }

    public ServerInfo getCurrentServer() {
        return mCurrentServer;
    }

    public float getApiVersion() {
        return mApiVersion;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public String getCustomUserAgent() {
        return mCustomUserAgent;
    }

    /**
     * The app key of the selected server; empty before a server is set.
     */
    public String getAppKey() {
        return mCurrentServer != null && mCurrentServer.getAppKey() != null ? mCurrentServer.getAppKey() : "";
    }

    /**
     * Never null: the id passed to initialize, else the SDK's own one.
     */
    public synchronized String getDeviceId() {
        // Covers calls made before initialize; once a context is set, the stored id comes back on
        // each launch.
        if (mDeviceId == null) {
            mDeviceId = storedDeviceId(null);
        }
        return mDeviceId;
    }

    public String getDevice() {
        return Build.DEVICE;
    }

    /**
     * "TABLET" when the smallest screen width is 600dp or more, else "PHONE".
     */
    public String getDeviceType() {
        // Without a context the answer is always "PHONE".
        if (mAppContext != null
                && mAppContext.getResources().getConfiguration().smallestScreenWidthDp >= 600) {
            return "TABLET";
        }
        return "PHONE";
    }

    public String getDeviceOS() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public synchronized Gson getGson() {
        // Built lazily for calls made before initialize; initialize replaces it.
        if (mGson == null) {
            mGson = buildGson();
        }
        return mGson;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = buildOkHttpClient();
        }
        return mOkHttpClient;
    }

    public synchronized ApiManager api() {
        // Made on first use and kept across later initialize calls.
        if (mApiManager == null) {
            mApiManager = new ApiManager(this);
        }
        return mApiManager;
    }

    public AlbumApi getAlbumApi() {
        return api().albumApi();
    }

    /**
     * Generates an analytic with the tag, custom id and type, the time and the location (may be
     * null). The listener may take it; otherwise it is sent at once.
     */
    public void quickAnalytic(String tag, Long customId, String customType, Location location) {
        AnalyticShortResponse analytic = new AnalyticShortResponse();
        analytic.setTag(tag);
        analytic.setCustomId(customId);
        analytic.setCustomType(customType);
        analytic.setClientTime(System.currentTimeMillis());
        if (location != null) {
            analytic.setLatitude(location.getLatitude());
            analytic.setLongitude(location.getLongitude());
            analytic.setAltitude(location.getAltitude());
        }

        // Read once into a local so the null check and the call use the same listener even if
        // another thread swaps it.
        IAltazoListener listener = mAltazoListener;
        // The listener returns true when it takes the analytic, and then nothing is sent from
        // here.
        if (listener != null && listener.onInternalAnalyticGenerated(this, null, analytic)) {
            return;
        }

        // Sent as a batch of one, with the device and app fields beside it in the params.
        AnalyticListResponse batch = new AnalyticListResponse();
        batch.getItems().add(analytic);
        batch.setItemCount(batch.getItems().size());
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", getDeviceId());
        params.put("appKey", getAppKey());
        params.put("appVersion", getAppVersion());
        params.put("device", getDevice());
        params.put("deviceType", getDeviceType());
        params.put("deviceOS", getDeviceOS());
        params.put("model", getDeviceModel());
        params.put("data", batch);
        AltazoApiCall<AnalyticSummaryResponse> call = api().analyticsApi().addAnalyticBatch(params);
        // Runs on a background thread; the result isn't awaited or checked here.
        call.execute();
    }

    private Gson buildGson() {
        GsonBuilder builder = new GsonBuilder();
        // Response fields carry @Since/@Until marks of the API version that has them.
        if (mApiVersion > 0) {
            // Through its text, so that 3.18f counts as 3.18 and not 3.1800000667.
            builder.setVersion(Double.parseDouble(Float.toString(mApiVersion)));
        }
        IAltazoListener listener = mAltazoListener;
        if (listener != null) {
            // The listener may hand back a new builder, or null to keep this one.
            GsonBuilder fromListener = listener.onGsonBuilder(builder);
            if (fromListener != null) {
                builder = fromListener;
            }
        }
        return builder.create();
    }

    private OkHttpClient buildOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(mConnectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(mReadTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(mWriteTimeout, TimeUnit.MILLISECONDS);
        IAltazoListener listener = mAltazoListener;
        if (listener != null) {
            // The listener may replace the builder; null keeps the one carrying the timeouts.
            OkHttpClient.Builder fromListener = listener.onOkHttpClientBuilder(builder);
            if (fromListener != null) {
                builder = fromListener;
            }
        }
        return builder.build();
    }

    /**
     * The device id kept in shared preferences; when there is none, the candidate (or a new
     * random one) is stored and returned. Without a context nothing is stored.
     */
    @SuppressLint("ApplySharedPref")
    private String storedDeviceId(String candidate) {
        // The candidate is used only when preferences hold no id yet.
        String deviceId = candidate != null ? candidate : UUID.randomUUID().toString();
        if (mAppContext == null) {
            return deviceId;
        }
        try {
            SharedPreferences preferences = mAppContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
            String stored = preferences.getString(PREFERENCE_DEVICE_ID, null);
            if (!TextUtils.isEmpty(stored)) {
                return stored;
            }
            // commit writes synchronously, so the id is stored before it is returned; the lint
            // warning about that is suppressed above.
            preferences.edit().putString(PREFERENCE_DEVICE_ID, deviceId).commit();
        } catch (RuntimeException e) {
            // A failing preferences read or write leaves the id in memory only, so the next launch
            // may get a different one.
            LogCat.w(TAG, "Could not keep the device id.", e);
        }
        return deviceId;
    }
}
