/*
 * Collects SDK settings per sdkId in sparse arrays and, when the application is created, makes
 * this object the implementation behind AppHelp, FileHelp and AccountHelp, starts SDK
 * initialization and may bind the analytic batch service. Initialization waits for a background
 * device-id lookup and reads all per-sdkId settings only when that lookup completes. So servers
 * and settings must be in place before onCreate starts it. Internal analytics go to the batch
 * service once it is connected, and sign-out and profile updates keep the service's account id
 * current.
 */
package com.altazo.common.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.multidex.MultiDexApplication;

import com.google.gson.GsonBuilder;
import com.altazo.common.help.AccountHelp;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.FileHelp;
import com.altazo.common.interfaces.IAccountHelp;
import com.altazo.common.interfaces.IAppHelp;
import com.altazo.common.interfaces.IFileHelp;
import com.altazo.common.services.AnalyticBatchService;
import com.altazo.sdk.ServerInfo;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.AnalyticListResponse;
import com.altazo.sdk.data.AnalyticShortResponse;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IAltazo;
import com.altazo.sdk.interfaces.IAltazoListener;
import com.altazo.sdk.responses.AnalyticSummaryResponse;
import com.altazo.sdk.responses.ProfileResponse;
import com.altazo.sdk.services.LocationService;
import com.altazo.utils.AsyncRunner;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;

import okhttp3.OkHttpClient;

/**
 * Application base that holds SDK settings per sdkId, where the overloads without an sdkId use 0.
 * It registers itself with the help classes and initializes one Altazo instance for each sdkId
 * that has a server list.
 */
public abstract class AltazoMultiDexApp extends MultiDexApplication implements IAppHelp, IFileHelp, IAccountHelp,
        IAltazoListener, AnalyticBatchService.IAnalyticBatchService {
    /**
     * Assigned in onCreate after super.onCreate, so getInstance returns null before that point.
     */
    protected static AltazoMultiDexApp instance;
    /**
     * Static and reassigned by every constructor call; it is also the key under which this object
     * registers and unregisters itself as a batch service listener.
     */
    protected static String TAG;
    /**
     * Read only in onCreate, so a false value must be set before onCreate reaches the auto-bind
     * check.
     */
    protected boolean mAutoBindAnalyticBatchService = true;
    /**
     * Non-null only after the service connects or after setAnalyticBatchService; every use is
     * guarded by a null check.
     */
    protected AnalyticBatchService mAnalyticBatchService;
    /**
     * Shared by all instances and created lazily in getHandler.
     */
    private static Handler mHandler;
    /**
     * Stays null until the device-id lookup started by initializeAltazo completes.
     */
    private String deviceId;
    private ServiceConnection mAnalyticsBatchServiceConnection;
    /**
     * When a key was never set, the getters return these defaults: API version 3.15, app version
     * "1.0", user agent "AltazoSDK", and false for logging and JSON strings.
     */
    private SparseArray<Float> mApiVersions = new SparseArray<>();
    private SparseArray<String> mAppVersion = new SparseArray<>();
    private SparseArray<String> mCustomUserAgents = new SparseArray<>();
    private SparseArray<String> mInitialServerNames = new SparseArray<>();
    private SparseBooleanArray mLogEnabled = new SparseBooleanArray();
    /**
     * The keys of this array decide which sdkIds initializeAltazo initializes; an sdkId that has
     * settings but no added server is skipped.
     */
    private SparseArray<ArrayList<ServerInfo>> mServers = new SparseArray<>();
    private SparseBooleanArray mSetReturnJsonStrings = new SparseBooleanArray();

    public AltazoMultiDexApp() {
        TAG = "AltazoMultiDexApp";
    }

    public static AltazoMultiDexApp getInstance() {
        return instance;
    }

    public void addServer(String serverName, String domain, String clientId, String clientSecret) {
        addServer(0, serverName, domain, clientId, clientSecret);
    }

    /**
     * The first server added for an sdkId becomes its initial server unless a non-empty name was
     * already set. For example, addServer(1, "prod", ...) then addServer(1, "dev", ...) leaves
     * "prod" as the initial name. Names are not checked for duplicates.
     */
    public void addServer(int sdkId, String serverName, String domain, String clientId, String clientSecret) {
        if (mServers.get(sdkId) == null) {
            mServers.put(sdkId, new ArrayList<>());
        }

        if (TextUtils.isEmpty(getInitialServerName(sdkId))) {
            setInitialServerName(sdkId, serverName);
        }

        mServers.get(sdkId).add(new ServerInfo(serverName, domain, clientId, clientSecret));
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    /**
     * The connection is kept in a field so unbindAnalyticBatchService can release it.
     */
    public void bindAnalyticBatchService() {
        mAnalyticsBatchServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // The cast requires the service to return its LocalBinder, so the service must run
                // in this process.
                mAnalyticBatchService = ((AnalyticBatchService.LocalBinder) iBinder).getService();

                // The account id is sent again on connect, in addition to the value placed in the
                // bind intent.
                mAnalyticBatchService.updateAccountId(getAccountId());
                mAnalyticBatchService.registerListener(TAG, AltazoMultiDexApp.this);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                if (mAnalyticBatchService != null) {
                    mAnalyticBatchService.unregisterListener(TAG);
                    mAnalyticBatchService = null;
                }
            }
        };

        Intent service = new Intent(this, AnalyticBatchService.class);
        // The extras carry the current account id and two intervals in milliseconds: 1000 and
        // 10000.
        service.putExtra("AccountId", getAccountId());
        service.putExtra("SendIntervalQuick", 1 * 1000L);
        service.putExtra("SendIntervalLong", 10 * 1000L);

        // Binding is asynchronous, so mAnalyticBatchService stays null until onServiceConnected
        // runs. Analytics generated before then make onInternalAnalyticGenerated return false.
        bindService(service, mAnalyticsBatchServiceConnection, BIND_AUTO_CREATE);
    }

    public void clearServerInfo(int sdkId) {
        // The list is emptied but its sdkId key stays, so initializeAltazo still initializes that
        // sdkId with an empty server list.
        if (mServers.get(sdkId) != null) {
            mServers.get(sdkId).clear();
        }
    }

    public void clearServerInfo() {
        clearServerInfo(0);
    }

    @Override
    public Long getAccountId() {
        return AccountHelp.accountId();
    }

    @Override
    public void onPerformSignOut(FragmentActivity activity, Fragment currentFragment) {
        // After sign-out the service's account id is cleared to null.
        if (mAnalyticBatchService != null) {
            mAnalyticBatchService.updateAccountId(null);
        }
    }

    @Override
    public void onProfileUpdated(ProfileResponse oldProfile, ProfileResponse newProfile) {
        if (mAnalyticBatchService != null) {
            mAnalyticBatchService.updateAccountId(getAccountId());
        }
    }

    @Override
    public String getExternalTempMediaPath() {
        // Both temp paths are the same relative path, the app_name string followed by temp and
        // media, for example "MyApp/temp/media" where the separator is '/'.
        return MessageFormat.format("{0}{1}temp{2}media", AppHelp.stringByName("app_name"), File.separator, File.separator);
    }

    @Override
    public String getInternalTempMediaPath() {
        return MessageFormat.format("{0}{1}temp{2}media", AppHelp.stringByName("app_name"), File.separator, File.separator);
    }

    public float getApiVersion() {
        return getApiVersion(0);
    }

    public void setApiVersion(float apiVersion) {
        setApiVersion(0, apiVersion);
    }

    public float getApiVersion(int sdkId) {
        return mApiVersions.get(sdkId, 3.15F);
    }

    public String getAppVersion() {
        // Reads key 0 directly, which gives the same result as getAppVersion(0).
        return mAppVersion.get(0, "1.0");
    }

    public void setAppVersion(String appVersion) {
        setAppVersion(0, appVersion);
    }

    public String getAppVersion(int sdkId) {
        return mAppVersion.get(sdkId, "1.0");
    }

    @Override
    public Handler getHandler() {
        // Lazy creation without synchronization; messages posted through this handler run on the
        // main thread.
        if (mHandler == null) mHandler = new Handler(Looper.getMainLooper());

        return mHandler;
    }

    public String getCustomUserAgent() {
        return getCustomUserAgent(0);
    }

    public void setCustomUserAgent(String customUserAgent) {
        setCustomUserAgent(0, customUserAgent);
    }

    public String getCustomUserAgent(int sdkId) {
        return mCustomUserAgents.get(sdkId, "AltazoSDK");
    }

    public String getDeviceId_2() {
        return deviceId;
    }

    public String getInitialServerName() {
        return getInitialServerName(0);
    }

    public void setInitialServerName(String initialServerName) {
        setInitialServerName(0, initialServerName);
    }

    public String getInitialServerName(int sdkId) {
        // Returns null when no name was set and no server was added for this sdkId.
        return mInitialServerNames.get(sdkId);
    }

    public ArrayList<ServerInfo> getServerList() {
        return getServerList(0);
    }

    public ArrayList<ServerInfo> getServerList(int sdkId) {
        // Returns the stored list itself, so changes made by callers change what initializeAltazo
        // sends. Returns null for an sdkId that has no servers.
        return mServers.get(sdkId);
    }

    public void initializeAltazo() {
        // The no-argument instance gets the listener and context at once, before the device id is
        // known.
        Altazo.getInstance().setAltazoListener(this);
        Altazo.getInstance().setAppContext(this);

        AsyncRunner.execute(new GetGAIDTask(this), aDeviceId -> {
            // A returned advertising id is used unless it is null or all zeros; otherwise the id
            // falls back to ANDROID_ID.
            if (aDeviceId != null && !GetGAIDTask.Companion.containsOnlyZeros(aDeviceId)) {
                //google advertising id valid
                deviceId = aDeviceId;
            } else {
                //fallback to android secure id
                deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            // Runs for every sdkId key, including one emptied by clearServerInfo, which is
            // initialized with an empty list.
            for (int loop = 0; loop < mServers.size(); loop++) {
                int sdkIdKey = mServers.keyAt(loop);
                ArrayList<ServerInfo> serverList = mServers.get(sdkIdKey);

                Bundle initializeOptions = new Bundle();
                // All settings are read here, when the lookup completes, so later setter calls do
                // not reach instances that are already initialized.
                initializeOptions.putParcelableArrayList("Server_List", serverList);
                initializeOptions.putString("Current_Server_Name", getInitialServerName(sdkIdKey));
                initializeOptions.putFloat("Api_Version", getApiVersion(sdkIdKey));
                initializeOptions.putBoolean("Log_Enabled", isLogEnabled(sdkIdKey));
                initializeOptions.putString("App_Version", getAppVersion(sdkIdKey));
                initializeOptions.putString("Custom_User_Agent", getCustomUserAgent(sdkIdKey));
                initializeOptions.putString("Device_Id", getDeviceId_2());
                initializeOptions.putLong("Connect_Timeout", 10000L);
                initializeOptions.putLong("Read_Timeout", 30000L);
                initializeOptions.putLong("Write_Timeout", 30000L);

                // allow overriding in subclass
                altazoInitializationBundle(initializeOptions);

                // Each instance gets its listener, then its bundle, then its JSON-string mode, and
                // finally sends one SDK_Initialized analytic.
                Altazo.getInstance(sdkIdKey).setAltazoListener(this);
                Altazo.getInstance(sdkIdKey).initialize(this, initializeOptions);
                Altazo.getInstance(sdkIdKey).setReturnJsonStrings(returnJsonStrings(sdkIdKey));

                //send initialization analytic
                Altazo.getInstance(sdkIdKey).quickAnalytic("SDK_Initialized", null, null, LocationService.getLastLocation());
            }
        });
    }

    public boolean isDebuggable() {
        Context context = getApplicationContext();
        // Tests the FLAG_DEBUGGABLE bit and returns false when there is no application context.
        return context != null && (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    public boolean isLogEnabled() {
        return isLogEnabled(0);
    }

    public void setLogEnabled(boolean logEnabled) {
        setLogEnabled(0, logEnabled);
    }

    public boolean isLogEnabled(int sdkId) {
        return mLogEnabled.get(sdkId, false);
    }

    @Override
    public void onCreate() {
        // The helpers are pointed at this object before super.onCreate runs, while getInstance
        // still returns null.
        AppHelp.setInterface(this);
        FileHelp.setInterface(this);
        AccountHelp.setInterface(this);

        super.onCreate();
        instance = this;

        // Returns before any SDK instance is initialized, because the work continues after the
        // background lookup.
        initializeAltazo();

        // Binds only when the flag is set and the manifest declares AnalyticBatchService.
        if (mAutoBindAnalyticBatchService && AppHelp.isServiceAvailable(getApplicationContext(), AnalyticBatchService.class)) {
            LogCat.d(TAG, "AnalyticBatchService declaration found in manifest, auto-binding service for use.");

            bindAnalyticBatchService();
        }
    }

    @Override
    public ArrayList<AnalyticShortResponse> onIncludeAnalyticsInBatch(long accountId) {
        //do nothing
        return null;
    }

    @Override
    public boolean onInternalAnalyticGenerated(IAltazo altazo, Long accountId, AnalyticShortResponse analyticShortResponse) {
        //add to batch if available
        if (mAnalyticBatchService != null) {
            mAnalyticBatchService.addAnalyticToBatch(accountId, analyticShortResponse);
            return true;
        }

        return false;
    }

    @Override
    public void onAnalyticsUploadStarted(AnalyticListResponse list) {
        //do nothing
    }

    @Override
    public void onAnalyticsUploadFinished(AltazoApiCall.Status status, AnalyticSummaryResponse summaryResponse, AltazoException e) {
        //do nothing
    }

    @Override
    public GsonBuilder onGsonBuilder(GsonBuilder gsonBuilder) {
        // do nothing, override in any subclasses
        return gsonBuilder;
    }

    @Override
    public OkHttpClient.Builder onOkHttpClientBuilder(OkHttpClient.Builder builder) {
        // do nothing, override in any subclasses
        return builder;
    }

    public boolean returnJsonStrings() {
        return returnJsonStrings(0);
    }

    public boolean returnJsonStrings(int sdkId) {
        return mSetReturnJsonStrings.get(sdkId, false);
    }

    /**
     * Setting the service directly does not register this listener or send the account id; only
     * the connection made in bindAnalyticBatchService does that.
     */
    public void setAnalyticBatchService(AnalyticBatchService analyticBatchService) {
        this.mAnalyticBatchService = analyticBatchService;
    }

    public void setApiVersion(int sdkId, float apiVersion) {
        mApiVersions.put(sdkId, apiVersion);
    }

    public void setAppVersion(int sdkId, String appVersion) {
        mAppVersion.put(sdkId, appVersion);
    }

    public void setCustomUserAgent(int sdkId, String customUserAgent) {
        mCustomUserAgents.put(sdkId, customUserAgent);
    }

    public void setInitialServerName(int sdkId, String initialServerName) {
        mInitialServerNames.put(sdkId, initialServerName);
    }

    public void setLogEnabled(int sdkId, boolean logEnabled) {
        mLogEnabled.put(sdkId, logEnabled);
    }

    public void setReturnJsonStrings(boolean returnJsonStrings) {
        setReturnJsonStrings(0, returnJsonStrings);
    }

    public void setReturnJsonStrings(int sdkId, boolean returnJsonStrings) {
        mSetReturnJsonStrings.put(sdkId, returnJsonStrings);
    }

    /**
     * Hook called once per sdkId before initialization; see the note in initializeAltazo on its
     * ignored return value.
     */
    public Bundle altazoInitializationBundle(Bundle initializeOptions) {
        return initializeOptions;
    }

    public void unbindAnalyticBatchService() {
        // Acts only after bindAnalyticBatchService. The listener is removed here because
        // onServiceDisconnected is not called when a client unbinds.
        if (mAnalyticsBatchServiceConnection != null) {
            if (mAnalyticBatchService != null) {
                mAnalyticBatchService.unregisterListener(TAG);
                mAnalyticBatchService = null;
            }
            unbindService(mAnalyticsBatchServiceConnection);
            mAnalyticsBatchServiceConnection = null;
        }
    }
}
