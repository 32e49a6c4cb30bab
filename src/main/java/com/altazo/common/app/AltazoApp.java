/*
 * Application base class that connects the app to the Altazo SDK and keeps SDK settings for each
 * instance id. onCreate registers this object with AppHelp, FileHelp and AccountHelp and stores
 * the static instance. It then optionally runs initializeAltazo and binds AnalyticBatchService.
 * Server lists, versions, user agents and flags live in sparse arrays keyed by instance id.
 * initializeAltazo reads them in its async callback, so subclasses set them before
 * super.onCreate() or before calling initializeAltazo themselves. While the batch service is
 * bound, it receives the account id on connect, sign-out and profile change, and internal
 * analytics are forwarded to it.
 */
package com.altazo.common.app;

import android.app.Application;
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
 * Implements the interfaces needed for the base library support.
 */
public abstract class AltazoApp extends Application
        implements IAppHelp, IFileHelp, IAccountHelp, IAltazoListener, AnalyticBatchService.IAnalyticBatchService
{
    /**
     * Non-null only while the service is connected or after setAnalyticBatchService; every
     * callback below checks it for null and skips its work when it is absent.
     */
    protected AnalyticBatchService mAnalyticBatchService;
    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    protected static AltazoApp instance;
    /**
     * Static and reassigned by each constructor; it is also the key used to register and
     * unregister this app as a batch-service listener.
     */
    protected static String TAG;

    /**
     * Automatically initialize Altazo library.
     * Set to false to disable auto initialize and configure manual initialization in product
     */
    protected boolean mAutoInitializeAltazo = true;
    /**
     * Automatically attempt to bind analytic
     * Set to false to disable auto binding
     * MUST declare
     * <service android:name="com.altazo.common.services.AnalyticBatchService" />
     * in your manifest for AnalyticBatchService to be bound
     */
    protected boolean mAutoBindAnalyticBatchService = true;

    /**
     * Per-instance settings keyed by Altazo instance id. The overloads without an id always use id
     * 0, and each getter falls back to a default when its id is unset.
     */
    private SparseArray<Float> mApiVersions = new SparseArray<>();
    private SparseArray<String> mAppVersion = new SparseArray<>();
    private SparseArray<String> mCustomUserAgents = new SparseArray<>();
    private SparseArray<String> mInitialServerNames = new SparseArray<>();
    private SparseBooleanArray mLogEnabled = new SparseBooleanArray();
    private SparseArray<ArrayList<ServerInfo>> mServers = new SparseArray<>();
    private SparseBooleanArray mSetReturnJsonStrings = new SparseBooleanArray();
    /**
     * Static and shared by all instances; getHandler creates it lazily on the main looper
     * whichever thread calls first.
     */
    private static Handler mHandler;

    /**
     * Written by the GAID callback in initializeAltazo, either with the advertising id or with
     * ANDROID_ID.
     */
    private String deviceId;

    /**
     * Kept so unbindAnalyticBatchService passes the same connection object; null means this class
     * has no active binding.
     */
    private ServiceConnection mAnalyticsBatchServiceConnection;

    public AltazoApp()
    {
        TAG = "AltazoApp";
    }

    public static AltazoApp getInstance()
    {
        return instance;
    }

    public void addServer(String name, String host, String appKey, String privateKey)
    {
        addServer(0, name, host, appKey, privateKey);
    }

    /**
     * Creates the list for an id on first use. The first server added becomes the initial server
     * name unless one is already set. Example: addServer(1,"prod",...) then addServer(1,"dev",...)
     * leaves "prod" as the initial name for id 1. Duplicate names are not checked.
     */
    public void addServer(int id, String name, String host, String appKey, String privateKey)
    {
        if (mServers.get(id) == null)
        {
            mServers.put(id, new ArrayList<ServerInfo>());
        }

        if (TextUtils.isEmpty(getInitialServerName(id)))
        {
            setInitialServerName(id, name);
        }

        mServers.get(id).add(new ServerInfo(name, host, appKey, privateKey));
    }

    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
    }

    public void bindAnalyticBatchService()
    {
        // Each call creates a new connection and replaces the stored one; the fields below are set
        // only later, when the system delivers onServiceConnected.
        mAnalyticsBatchServiceConnection = new ServiceConnection()
        {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service)
            {
                // The cast requires the binder to be AnalyticBatchService's LocalBinder, which
                // only holds for a service in the same process.
                AnalyticBatchService.LocalBinder binder = (AnalyticBatchService.LocalBinder) service;
                mAnalyticBatchService = binder.getService();
                // The current account id is pushed before this app registers as a listener under
                // TAG.
                mAnalyticBatchService.updateAccountId(getAccountId());
                mAnalyticBatchService.registerListener(TAG, AltazoApp.this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name)
            {
                // Clears the listener and the reference so the callbacks above stop using a
                // disconnected service.
                if (mAnalyticBatchService != null)
                {
                    mAnalyticBatchService.unregisterListener(TAG);
                    mAnalyticBatchService = null;
                }
            }
        };

        Intent serviceIntent = new Intent(this, AnalyticBatchService.class);

        // The extras carry the account id and two send intervals in milliseconds: 1000 for quick
        // and 10000 for long.
        serviceIntent.putExtra("AccountId", getAccountId());

        // Optionally updating send intervals on service
        serviceIntent.putExtra("SendIntervalQuick", 1000L);
        serviceIntent.putExtra("SendIntervalLong", 10000L);

        bindService(serviceIntent, mAnalyticsBatchServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Empties the list but keeps its key, so initializeAltazo still visits this id with an empty
     * list; the initial server name is left unchanged.
     */
    public void clearServerInfo(int id)
    {
        if (mServers.get(id) != null)
        {
            mServers.get(id).clear();
        }
    }

    public void clearServerInfo()
    {
        clearServerInfo(0);
    }

    @Override
    public Long getAccountId()
    {
        return AccountHelp.accountId();
    }

    //region OVERRIDE
    @Override
    public void onPerformSignOut(FragmentActivity activity, Fragment fragment)
    {
        // Passes null as the account id; nothing happens when the service is not bound.
        if (mAnalyticBatchService != null)
        {
            mAnalyticBatchService.updateAccountId(null);
        }
    }

    @Override
    public void onProfileUpdated(ProfileResponse oldProfile, ProfileResponse newProfile)
    {
        if (mAnalyticBatchService != null)
            mAnalyticBatchService.updateAccountId(getAccountId());
    }

    @Override
    public boolean onInternalAnalyticGenerated(IAltazo altazo, Long accountId, AnalyticShortResponse analytic)
    {
        // Returns true only when the analytic was handed to the bound service; false when no
        // service is bound.
        if (mAnalyticBatchService != null)
            mAnalyticBatchService.addAnalyticToBatch(accountId, analytic);
        return mAnalyticBatchService != null;
    }
    //endregion

    public float getApiVersion()
    {
        return getApiVersion(0);
    }

    public void setApiVersion(float apiVersion)
    {
        setApiVersion(0, apiVersion);
    }

    public float getApiVersion(int id)
    {
        // Falls back to 3.15 when no version has been set for this id.
        return mApiVersions.get(id, 3.15f);
    }

    /**
     * Return the version of your application
     *
     * @return version
     */
    public String getAppVersion()
    {
        // Reads id 0 directly with the same "1.0" default as getAppVersion(int).
        return mAppVersion.get(0, "1.0");
    }

    public void setAppVersion(String version)
    {
        setAppVersion(0, version);
    }

    /**
     * Return the version of your application
     *
     * @return version
     */
    public String getAppVersion(int id)
    {
        return mAppVersion.get(id, "1.0");
    }

    @Override
    public Handler getHandler()
    {
        if (mHandler == null)
            mHandler = new Handler(Looper.getMainLooper());
        return mHandler;
    }

    public String getCustomUserAgent()
    {
        return getCustomUserAgent(0);
    }

    public void setCustomUserAgent(String customUserAgent)
    {
        setCustomUserAgent(0, customUserAgent);
    }

    public String getCustomUserAgent(int id)
    {
        // Falls back to "AltazoSDK" when no agent has been set for this id.
        return mCustomUserAgents.get(id, "AltazoSDK");
    }

    /**
     * Null until the GAID task in initializeAltazo has completed.
     */
    public String getDeviceId_2()
    {
        return deviceId;
    }

    @Override
    public String getExternalTempMediaPath()
    {
        // Builds a relative path from the app_name string resource. For example, "MyApp" gives
        // "MyApp/temp/media" when the separator is '/'. The internal path below is built
        // identically.
        return MessageFormat.format("{0}{1}temp{2}media", AppHelp.stringByName("app_name"), File.separator, File.separator);
    }

    @Override
    public String getInternalTempMediaPath()
    {
        return MessageFormat.format("{0}{1}temp{2}media", AppHelp.stringByName("app_name"), File.separator, File.separator);
    }

    public String getInitialServerName()
    {
        return getInitialServerName(0);
    }

    public void setInitialServerName(String initialServerName)
    {
        setInitialServerName(0, initialServerName);
    }

    public String getInitialServerName(int id)
    {
        // Has no default and returns null when unset; addServer treats that as empty through
        // TextUtils.isEmpty.
        return mInitialServerNames.get(id);
    }

    public ArrayList<ServerInfo> getServerList()
    {
        return getServerList(0);
    }

    public ArrayList<ServerInfo> getServerList(int id)
    {
        // Returns null for an id that never had a server added.
        return mServers.get(id);
    }

    public void initializeAltazo()
    {
        // global initializations
        Altazo.getInstance().setAltazoListener(this);
        // The global instance gets its listener and context right away, before the background
        // lookup starts.
        Altazo.getInstance().setAppContext(this);

        // The GAID lookup runs through AsyncRunner, and every per-id instance is configured only
        // in its callback, so none is initialized when this method returns.
        AsyncRunner.execute(new GetGAIDTask(this), asyncResult -> {
            // Falls back to ANDROID_ID when no advertising id was returned or it consists only of
            // zeros.
            if (asyncResult == null || GetGAIDTask.Companion.containsOnlyZeros(asyncResult))
            {
                this.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            else
            {
                this.deviceId = asyncResult;
            }

            // iterate over all defined server instances
            for (int i = 0; i < mServers.size(); i++)
            {
                int instance = mServers.keyAt(i);
                ArrayList<ServerInfo> serverInfos = mServers.get(instance);

                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("Server_List", serverInfos);
                bundle.putString("Current_Server_Name", getInitialServerName(instance));
                bundle.putFloat("Api_Version", getApiVersion(instance));
                bundle.putBoolean("Log_Enabled", isLogEnabled(instance));
                bundle.putString("App_Version", getAppVersion(instance));
                bundle.putString("Custom_User_Agent", getCustomUserAgent(instance));
                bundle.putString("Device_Id", getDeviceId_2());
                // The timeouts are in milliseconds: 10 s to connect, 30 s each for read and write.
                bundle.putLong("Connect_Timeout", 10000);
                bundle.putLong("Read_Timeout", 30000);
                bundle.putLong("Write_Timeout", 30000);

                // The hook's return value is ignored, so an override must change this same bundle
                // for its changes to reach initialize.
                altazoInitializationBundle(bundle);

                Altazo.getInstance(instance).setAltazoListener(this);
                Altazo.getInstance(instance).initialize(this, bundle);
                // Applied after initialize; the value defaults to false for ids without a setting.
                Altazo.getInstance(instance).setReturnJsonStrings(returnJsonStrings(instance));

                // Sends one "SDK_Initialized" analytic per instance with the last known location.
                Altazo.getInstance(instance).quickAnalytic("SDK_Initialized", null, null, LocationService.getLastLocation());
            }
        });

    }

    public boolean isDebuggable()
    {
        boolean debugEnabled = false;

        Context context = getApplicationContext();
        if (context != null)
        {
            // Tests the FLAG_DEBUGGABLE bit of the application flags; returns false when there is
            // no application context.
            debugEnabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return debugEnabled;

    }

    public boolean isLogEnabled()
    {
        return isLogEnabled(0);
    }

    public void setLogEnabled(boolean isLogEnabled)
    {
        setLogEnabled(0, isLogEnabled);
    }

    public boolean isLogEnabled(int id)
    {
        // Defaults to false for ids with no explicit setting.
        return mLogEnabled.get(id, false);
    }

    @Override
    public void onCreate()
    {
        // The helpers are registered before super.onCreate and before initialization, so AppHelp,
        // FileHelp and AccountHelp calls made later resolve through this object.
        AppHelp.setInterface(this);
        FileHelp.setInterface(this);
        AccountHelp.setInterface(this);

        super.onCreate();

        instance = this;

        if (mAutoInitializeAltazo)
        {
            initializeAltazo();
        }

        // Binds only when the flag is on and AppHelp finds the service usable, which requires its
        // manifest declaration.
        if (mAutoBindAnalyticBatchService && AppHelp.isServiceAvailable(getApplicationContext(), AnalyticBatchService.class))
        {
            LogCat.d(TAG, "AnalyticBatchService declaration found in manifest, auto-binding service for use.");
            bindAnalyticBatchService();
        }
    }

    public boolean returnJsonStrings()
    {
        return returnJsonStrings(0);
    }

    public boolean returnJsonStrings(int id)
    {
        // Defaults to false; initializeAltazo passes this value to each SDK instance.
        return mSetReturnJsonStrings.get(id, false);
    }

    /**
     * Sets the AnalyticBatchService used by the application
     *
     * @param analyticBatchService The AnalyticsBatchService used by the application
     */
    public void setAnalyticBatchService(AnalyticBatchService analyticBatchService)
    {
        this.mAnalyticBatchService = analyticBatchService;
    }

    public void setApiVersion(int id, float apiVersion)
    {
        mApiVersions.put(id, apiVersion);
    }

    public void setAppVersion(int id, String version)
    {
        mAppVersion.put(id, version);
    }

    public void setCustomUserAgent(int id, String customUserAgent)
    {
        mCustomUserAgents.put(id, customUserAgent);
    }

    public void setInitialServerName(int id, String initialServerName)
    {
        mInitialServerNames.put(id, initialServerName);
    }

    public void setLogEnabled(int id, boolean isLogEnabled)
    {
        mLogEnabled.put(id, isLogEnabled);
    }

    public void setReturnJsonStrings(boolean setReturnJsonStrings)
    {
        setReturnJsonStrings(0, setReturnJsonStrings);
    }

    public void setReturnJsonStrings(int id, boolean setReturnJsonStrings)
    {
        mSetReturnJsonStrings.put(id, setReturnJsonStrings);
    }

    public Bundle altazoInitializationBundle(Bundle bundle)
    {
        // Returns the bundle unchanged; subclasses override it to add or alter initialization
        // entries.
        return bundle;
    }

    public void unbindAnalyticBatchService()
    {
        // Does nothing unless this class made the binding. The listener is removed and the
        // reference cleared here because onServiceDisconnected is not called on an explicit
        // unbind.
        if (mAnalyticsBatchServiceConnection != null)
        {
            if (mAnalyticBatchService != null)
            {
                mAnalyticBatchService.unregisterListener(TAG);
                mAnalyticBatchService = null;
            }
            unbindService(mAnalyticsBatchServiceConnection);
            mAnalyticsBatchServiceConnection = null;
        }
    }

    /**
     * Empty by default; called with the batch about to be uploaded.
     */
    @Override
    public void onAnalyticsUploadStarted(AnalyticListResponse currentBatch)
    {

    }

    /**
     * Empty by default; receives the upload status, the summary response and any error.
     */
    @Override
    public void onAnalyticsUploadFinished(AltazoApiCall.Status result, AnalyticSummaryResponse response, AltazoException error)
    {

    }

    /**
     * Used to serialize/deserialize objects between client and server.
     */
    @Override
    public GsonBuilder onGsonBuilder(GsonBuilder gsonBuilder)
    {
        // Returns the builder unchanged, so the SDK's default Gson configuration stays in effect.
        return gsonBuilder;
    }

    @Override
    public OkHttpClient.Builder onOkHttpClientBuilder(OkHttpClient.Builder builder)
    {
        // Returns the builder unchanged, leaving the SDK's OkHttp configuration as built.
        return builder;
    }

    @Override
    public ArrayList<AnalyticShortResponse> onIncludeAnalyticsInBatch(long accountId)
    {
        // The base implementation supplies no extra analytics for the account and returns null.
        return null;
    }
}
