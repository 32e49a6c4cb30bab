/*
 * Gives the SDK one static entry point for device location over three paths: the fused location
 * client with its Tasks API, the older GoogleApiClient FusedLocationApi, and the platform
 * LocationManager. Callers store a context with initialize or initializeLegacy, build a request
 * with playCreateLocationRequest, connect with playConnect, and then register for updates. One
 * shared local callback records each fix and each availability report, then forwards them to the
 * caller's callback. getLastLocation walks the paths in turn and ends at a configurable default
 * fix, while an override fix, when set, short-circuits the getters and puts the fused client into
 * mock mode.
 */
package com.altazo.sdk.services;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.helpers.LogCat;

import java.util.concurrent.Executor;

/**
 * All state lives in static fields shared by every caller in the process. Only the three instance
 * methods at the end need an object, and they read the same static client.
 */
public class LocationService {

	/**
	 * Fallback fix returned by the legacy getters and the provider request helpers when nothing
	 * better is found; null until a setter stores one.
	 */
	private static Location defaultLocation = null;

	/**
	 * Shared manager for the legacy path. It is set by initializeLegacy and filled lazily by
	 * isLocationEnabled, isGPSEnabled and isNetworkEnabled while still null; legacy methods that
	 * use it without a null check need one of these to have run first.
	 */
	private static LocationManager locationManager;

	/**
	 * Context used for permission checks and for creating the fused client; written by initialize
	 * and by initializeLegacy.
	 */
	private static Context mContext;

	/**
	 * When non-null, every last-location getter returns this fix before asking any provider, and
	 * the fused request methods switch the client into mock mode with it.
	 */
	private static Location overrideLocation;

	private static final String TAG = "";

	/**
	 * Earth radius in meters, used by getDistance
	 */
	public static final double EARTH_RADIUS = 6371010.0;

	/**
	 * Minimum time in milliseconds between legacy updates, passed to
	 * LocationManager.requestLocationUpdates; its setter keeps it at 100 or more.
	 */
	private static long stepInterval = 5000;

	/**
	 * Built by initialize and connected only by playConnect or playOnStart; the legacy fused
	 * methods act only while it is connected.
	 */
	private static GoogleApiClient googleApiClient;

	/**
	 * Request used by every fused update registration; playCreateLocationRequest and
	 * setPlayLocationRequest replace it as a whole.
	 */
	private static LocationRequest locationRequest;

	/**
	 * Created lazily from mContext by getFusedLocationClient, so it stays null until a context has
	 * been stored.
	 */
	private static FusedLocationProviderClient mFusedLocationClient;

	/**
	 * The single callback ever registered with the fused client for callback-based updates; it is
	 * reused so that removal matches the registration.
	 */
	private static LocationCallback mLocalLocationCallback;

	/**
	 * The caller's callback, which receives each event forwarded by the local callback; every
	 * playRemoveUpdates variant clears it.
	 */
	private static LocationCallback mRemoteLocationCallback;

	/**
	 * Last availability reported to the local callback, exposed through
	 * getLastLocationAvailability.
	 */
	private static LocationAvailability mLocalLocationAvailability;

	/**
	 * Last fix delivered to the local callback; getLastPlayLocation falls back to it when the
	 * client's last-location task yields nothing.
	 */
	private static Location mLocalLastLocation;

	/**
	 * This executor, and the activity and listeners below, are attached to the task returned by
	 * the next request call. The playRemoveUpdates variants wipe the listeners, so they must be
	 * set again before each new request.
	 */
	private static Executor mLocUpdatesExecutor;

	private static OnSuccessListener<? super Void> mLocUpdatesOnSuccessListener;

	private static OnFailureListener mLocUpdatesOnFailureListener;

	private static OnCompleteListener<Void> mLocUpdatesOnCompleteListener;

	private static OnCanceledListener mLocUpdatesOnCanceledListener;

	private static Activity mLocUpdatesActivity;

	/**
	 * Window in milliseconds for getBetterLocation: a fix more than this much newer always wins,
	 * and one more than this much older always loses.
	 */
	private static long youngLocationAgeLimit = 1000 * 60 * 2; // 2 minutes

	/**
	 * Returns true without asking when no context is stored, or on releases before M, where
	 * permissions are granted at install time; otherwise the context's answer decides.
	 */
	protected static boolean checkPermission(String permission) {
		boolean rv = true;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (getContext() != null)
				rv = getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
		}
		return rv;
	}

	/**
	 * Chooses between two fixes, by time first and then by accuracy. With the default 120000 ms
	 * window, a fix 150000 ms newer wins whatever its accuracy, and one 150000 ms older loses.
	 * Inside the window, a fix 10 s newer with 50 m accuracy against 30 m has a delta of 20: it is
	 * less accurate but within 200, so it wins only if both came from the same provider.
	 * newLocation must be non-null whenever lastLocation is non-null.
	 */
	public static Location getBetterLocation(Location newLocation, Location lastLocation) {
		// With no previous fix the new one is returned as is, even when it is null.
		if (lastLocation == null) {
			return newLocation;
		}
		// Positive dt means the new fix is later, measured in milliseconds.
		long dt = newLocation.getTime() - lastLocation.getTime();
		boolean tooOld = dt > getYoungLocationAgeLimit();
		boolean veryOld = dt < -getYoungLocationAgeLimit();
		boolean isNewer = dt > 0;
		if (tooOld) {
			return newLocation;
		}
		if (veryOld) {
			return lastLocation;
		}

		// The difference in accuracy radius is truncated toward zero, so 30.4 m against 30.0 m
		// gives 0 and both fixes count as equally accurate. A positive delta means the new fix has
		// the larger radius.
		int accuracyDelta = (int) (newLocation.getAccuracy() - lastLocation.getAccuracy());
		boolean isLessAccurate = accuracyDelta > 0;
		boolean isMoreAccurate = accuracyDelta < 0;
		boolean isMuchLessAccurate = accuracyDelta > 200;
		boolean isFromSameProvider = isSameProvider(newLocation.getProvider(),
				lastLocation.getProvider());
		// The order matters. A more accurate fix wins even if it is older within the window, a
		// newer fix of equal accuracy wins, and a newer but less accurate fix wins only within 200
		// m and from the same provider.
		if (isMoreAccurate) {
			return newLocation;
		} else if (isNewer && !isLessAccurate) {
			return newLocation;
		} else if (isNewer && !isMuchLessAccurate && isFromSameProvider) {
			return newLocation;
		}

		// Reached when the new fix is not more accurate and either is not newer, or is newer but
		// too inaccurate or from another provider.
		return lastLocation;
	}

	protected static Context getContext() {
		return mContext;
	}

	/**
	 * Returns null while no context is stored, so every caller checks the result before using it.
	 */
	public static FusedLocationProviderClient getFusedLocationClient() {
		if (mFusedLocationClient == null) {
			if (mContext != null)
				mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
		}
		return mFusedLocationClient;
	}

	public static LocationAvailability getLastLocationAvailability() {
		return mLocalLocationAvailability;
	}

	public static Location getDefaultLocation() {
		return defaultLocation;
	}

	public static void setDefaultLocation(Location location) {
		LocationService.defaultLocation = location;
	}

	/**
	 * Distance in meters between two fixes; both must be non-null.
	 */
	public static double getDistance(Location loc1, Location loc2) {
		return getDistance(loc1.getLatitude(), loc1.getLongitude(), loc2.getLatitude(),
				loc2.getLongitude());
	}

	/**
	 * Uses the spherical law of cosines with EARTH_RADIUS. From (0,0) to (0,1) the cosine sum is
	 * cos(1°), acos gives 0.0174533 rad, and multiplying by the radius gives about 111195 m.
	 */
	public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
		double longAbsDiff = Math.toRadians(Math.abs(lng2 - lng1));
		double latRad1 = Math.toRadians(lat1);
		double latRad2 = Math.toRadians(lat2);

		double deltaShortest = (Math.sin(latRad1) * Math.sin(latRad2))
				+ (Math.cos(latRad1) * Math.cos(latRad2) * Math.cos(longAbsDiff));
		deltaShortest = Math.acos(deltaShortest);
		deltaShortest = deltaShortest * EARTH_RADIUS;

		// For identical or almost identical points, rounding can push the cosine sum slightly
		// above 1, which makes acos return NaN; such cases are reported as 0.
		if (Double.isNaN(deltaShortest) || Double.isInfinite(deltaShortest))
			deltaShortest = 0;

		return deltaShortest;
	}

	public static GoogleApiClient getGoogleApiClient() {
		return googleApiClient;
	}

	/**
	 * Tries the fused client's last fix (or the last fix pushed to the local callback), then
	 * FusedLocationApi on the connected client, then LocationManager's cached fixes and finally
	 * defaultLocation. The first two steps return overrideLocation at once when it is set.
	 */
	public static Location getLastLocation() {
		Location location = getLastPlayLocation();
		if (location == null)
			location = getLastPlayLocationLegacy();
		if (location == null)
			location = getLastLocationLegacy();
		return location;
	}

	/**
	 * Reads the cached fix of two providers, each behind its own permission check, and picks one
	 * with getBetterLocation, treating the first as the newer candidate. It falls back to
	 * defaultLocation when there is no manager or neither fix exists.
	 */
	public static Location getLastLocationLegacy() {
		if (overrideLocation != null) {
			return overrideLocation;
		}
		if (locationManager == null) {
			return defaultLocation;
		} else {
			Location locGPS = null;
			if (checkPermission(AltazoBaseObject.xorDecode(""))) {
				locGPS = locationManager
						.getLastKnownLocation(CompatibilityComparator.unscrambleString(""));
			}
			Location locNet = null;
			if (checkPermission(AltazoBaseObject.xorDecode(""))) {
				locNet = locationManager
						.getLastKnownLocation(CompatibilityComparator.unscrambleString(""));
			}
			// These flags mean only that a cached fix exists, not that the provider is switched
			// on.
			boolean gpsEnabled = locGPS != null;
			boolean netEnabled = locNet != null;
			if (gpsEnabled || netEnabled) {
				if (gpsEnabled && netEnabled) {
					return getBetterLocation(locGPS, locNet);
				} else if (gpsEnabled) {
					return locGPS;
				} else {
					return locNet;
				}
			} else {
				return defaultLocation;
			}
		}
	}

	/**
	 * Works like the method above, but for one named provider; either of the two permission checks
	 * is enough, and a null result becomes defaultLocation.
	 */
	public static Location getLastLocationLegacy(String providerName) {
		if (overrideLocation != null) {
			return overrideLocation;
		}
		if (locationManager == null) {
			return defaultLocation;
		} else {
			Location location = null;
			if (checkPermission(CompatibilityComparator.unscrambleString(""))
					|| checkPermission(AltazoBaseObject.xorDecode(""))) {
				location = locationManager.getLastKnownLocation(providerName);
			}
			return location != null ? location : defaultLocation;
		}
	}

	/**
	 * Uses the older FusedLocationApi; it returns null unless the client is connected and both
	 * permission checks pass, so getLastLocation moves on to the next path.
	 */
	private static Location getLastPlayLocationLegacy() {
		if (overrideLocation != null) {
			return overrideLocation;
		}
		if (googleApiClient != null && googleApiClient.isConnected()
				&& checkPermission(CompatibilityComparator.unscrambleString(""))
				&& checkPermission(AltazoBaseObject.xorDecode(""))) {
			return LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
		} else {
			return null;
		}
	}

	/**
	 * Reads the fused client's last-location task without waiting for it to finish.
	 */
	private static Location getLastPlayLocation() {
		if (overrideLocation != null) {
			return overrideLocation;
		}
		Location location = null;
		if (googleApiClient != null && googleApiClient.isConnected()) {
			FusedLocationProviderClient client = getFusedLocationClient();
			if (client != null) {
				try {
					Task<Location> task = client.getLastLocation();
					// Task.getResult throws IllegalStateException while the task is still pending,
					// so a result that is not ready yet is logged and treated as missing.
					location = task.getResult();
				} catch (IllegalStateException e) {
					LogCat.w(TAG, AltazoBaseObject.xorDecode(""));
				}
			}
		}
		// Falls back to the last fix captured by the local callback, which may itself be null.
		return location != null ? location : mLocalLastLocation;
	}

	public static LocationManager getLocationManager() {
		return locationManager;
	}

	public static LocationRequest getLocationRequest() {
		return locationRequest;
	}

	public static Location getOverrideLocation() {
		return overrideLocation;
	}

	public static void setOverrideLocation(Location overrideLocation) {
		LocationService.overrideLocation = overrideLocation;
	}

	/**
	 * returns the minimum time (milliseconds) between two legacy location updates
	 *
	 * @return minimum time (milliseconds) between two legacy location updates
	 */
	public static long getStepIntervalLegacy() {
		return stepInterval;
	}

	/**
	 * sets the minimum time (milliseconds) between two legacy location updates
	 *
	 * @param stepInterval
	 *            Minimum time (milliseconds) between two location updates. Has a minimum of 100 milliseconds.
	 */
	public static void setStepIntervalLegacy(long stepInterval) {
		LocationService.stepInterval = Math.max(100, stepInterval);
	}

	public static long getYoungLocationAgeLimit() {
		return youngLocationAgeLimit;
	}

	public static void setYoungLocationAgeLimit(long youngLocationAgeLimitMs) {
		// Clamps the window to at least 1 ms, so a request of 0 or a negative value becomes 1.
		LocationService.youngLocationAgeLimit = Math.max(1, youngLocationAgeLimitMs);
	}

	public static void initialize(Context context, GoogleApiClient.ConnectionCallbacks connectionCallback,
			GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
		// Uses the fused location API as the only API for the client.
		initialize(context, connectionCallback, connectionFailedListener, LocationServices.API);
	}

	/**
	 * Stores the context and builds a new client with each given API and both callbacks, replacing
	 * any stored client. It does not connect: playConnect or playOnStart must follow before the
	 * fused calls can work.
	 */
	public static void initialize(Context context, GoogleApiClient.ConnectionCallbacks connectionCallback,
			GoogleApiClient.OnConnectionFailedListener connectionFailedListener,
			Api<? extends Api.ApiOptions.NotRequiredOptions>... apis) {
		mContext = context;
		GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
		for (Api<? extends Api.ApiOptions.NotRequiredOptions> api : apis)
			builder = builder.addApi(api);
		googleApiClient = builder.addConnectionCallbacks(connectionCallback)
				.addOnConnectionFailedListener(connectionFailedListener).build();
	}

	/**
	 * A null context is ignored, which leaves the previous context and manager in place.
	 */
	public static void initializeLegacy(Context context) {
		if (context != null) {
			LocationService.mContext = context;
			locationManager = (LocationManager) context
					.getSystemService("");
		}
	}

	public static boolean isAirplaneModeEnabled(Context context) {
		// Reads a global integer setting with a default of 0; any non-zero value counts as
		// enabled.
		return Settings.Global.getInt(context.getContentResolver(), AltazoBaseObject.xorDecode(""), 0) != 0;
	}

	@SuppressWarnings("deprecation")
	public static boolean isLocationEnabled(Context context) {
		final int apiVersion = android.os.Build.VERSION.SDK_INT;
		// From P on, the manager reports the overall location switch directly; the shared manager
		// is filled from the context if it is still unset.
		if (apiVersion >= Build.VERSION_CODES.P) {

			if (locationManager == null)
				locationManager = (LocationManager) context
						.getSystemService("");
			return locationManager.isLocationEnabled();

		} else {
			int locationMode = Settings.Secure.LOCATION_MODE_OFF;
			try {
				locationMode = Settings.Secure.getInt(context.getContentResolver(),
						CompatibilityComparator.unscrambleString(""));
			} catch (Exception ex) {
				LogCat.w(TAG, AltazoBaseObject.xorDecode(""), ex);
				String locationProviders = Settings.Secure.getString(context.getContentResolver(),
						CompatibilityComparator.unscrambleString(""));
				return !TextUtils.isEmpty(locationProviders);
			}
			// Every mode other than off counts as enabled.
			return locationMode != Settings.Secure.LOCATION_MODE_OFF;
		}
	}

	/**
	 * Uses the shared manager if it is present, and otherwise fills it from the context first;
	 * returns false when there is neither a manager nor a context.
	 */
	public static boolean isGPSEnabled(Context context) {
		if (locationManager != null) {
			return locationManager.isProviderEnabled(AltazoBaseObject.xorDecode(""));
		} else if (context != null) {
			locationManager = (LocationManager) context
					.getSystemService("");
			return locationManager.isProviderEnabled(
					CompatibilityComparator.unscrambleString(""));
		} else {
			return false;
		}
	}

	/**
	 * Follows the same lookup and fallback as isGPSEnabled.
	 */
	public static boolean isNetworkEnabled(Context context) {
		if (locationManager != null) {
			return locationManager.isProviderEnabled(AltazoBaseObject.xorDecode(""));
		} else if (context != null) {
			locationManager = (LocationManager) context
					.getSystemService("");
			return locationManager.isProviderEnabled(
					CompatibilityComparator.unscrambleString(""));
		} else {
			return false;
		}
	}

	/**
	 * Equality that allows null: two nulls match, and null against a non-null name does not.
	 */
	public static boolean isSameProvider(String provider1, String provider2) {
		if (provider1 == null) {
			return provider2 == null;
		}
		return provider1.equals(provider2);
	}

	/**
	 * Starts an asynchronous connection whose outcome goes to the callbacks given to initialize;
	 * does nothing before initialize.
	 */
	public static void playConnect() {
		if (googleApiClient != null)
			googleApiClient.connect();
	}

	/**
	 * Builds a new request that replaces the stored one. Each null argument keeps
	 * LocationRequest.create()'s default for that setting. This method or setPlayLocationRequest
	 * must run before updates are requested, because every registration passes the stored request.
	 */
	public static void playCreateLocationRequest(Integer priority, Long maxWaitTime,
			Integer updates, Long updateInterval, Long maxUpdateInterval,
			Long updateTimeoutDuration, Long updateTimeoutTimestamp,
			Float updateMinDistanceRequired) {
		locationRequest = LocationRequest.create();
		if (priority != null)
			locationRequest.setPriority(priority);
		if (maxWaitTime != null)
			locationRequest.setMaxWaitTime(maxWaitTime);
		if (updates != null)
			locationRequest.setNumUpdates(updates);
		if (updateInterval != null)
			locationRequest.setInterval(updateInterval);
		if (maxUpdateInterval != null)
			locationRequest.setFastestInterval(maxUpdateInterval);
		if (updateTimeoutDuration != null)
			locationRequest.setExpirationDuration(updateTimeoutDuration);
		if (updateTimeoutTimestamp != null)
			locationRequest.setExpirationTime(updateTimeoutTimestamp);
		if (updateMinDistanceRequired != null)
			locationRequest.setSmallestDisplacement(updateMinDistanceRequired);
	}

	public static void playDisconnect() {
		if (googleApiClient != null)
			googleApiClient.disconnect();
	}

	/**
	 * Stops updates before disconnecting, so the removal still reaches the client.
	 */
	public static void playDisconnect(LocationCallback callback) {
		playRemoveUpdates(callback);
		playDisconnect();
	}

	public static void playDisconnect(PendingIntent pendingIntent) {
		playRemoveUpdates(pendingIntent);
		playDisconnect();
	}

	/**
	 * Lifecycle hooks for the older API: pausing unregisters the listener, and resuming registers
	 * it again with the stored request.
	 */
	public static void playOnPauseLegacy(LocationListener aLocationListener) {
		playRemoveUpdatesLegacy(aLocationListener);
	}

	public static void playOnResumeLegacy(LocationListener aLocationListener) {
		playRequestUpdatesLegacy(aLocationListener);
	}

	public static void playOnResumeLegacy(PendingIntent pendingIntent) {
		playRequestUpdatesLegacy(pendingIntent);
	}

	/**
	 * Connecting on start is what enables the GoogleApiClient-based calls.
	 */
	public static void playOnStart() {
		playConnect();
	}

	/**
	 * Acts only when a client exists and is connected; otherwise nothing is removed.
	 */
	public static void playRemoveUpdatesLegacy(LocationListener listener) {
		if (null != googleApiClient && googleApiClient.isConnected()) {
			LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, listener);
		}
	}

	/**
	 * Registers through the older API. The client is used without a null check, so initialize must
	 * have run. Returns true only when the client is connected and both permission checks pass.
	 */
	public static boolean playRequestUpdatesLegacy(LocationListener listener) {
		boolean rv = false;
		if (googleApiClient.isConnected()) {
			if (checkPermission(AltazoBaseObject.xorDecode(""))
					&& checkPermission(CompatibilityComparator.unscrambleString(""))) {
				LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient,
						locationRequest, listener);
				rv = true;
			}
		}
		return rv;
	}

	/**
	 * PendingIntent form of the method above, with the same preconditions and result.
	 */
	public static boolean playRequestUpdatesLegacy(PendingIntent pendingIntent) {
		boolean rv = false;
		if (googleApiClient.isConnected()) {
			if (checkPermission(AltazoBaseObject.xorDecode(""))
					&& checkPermission(CompatibilityComparator.unscrambleString(""))) {
				LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient,
						locationRequest, pendingIntent);
				rv = true;
			}
		}
		return rv;
	}

	/**
	 * Unregisters the shared local callback, which also stops forwarding, and then clears the
	 * remote callback and all four task listeners. The executor and the activity are kept.
	 */
	public static void playRemoveUpdates() {
		FusedLocationProviderClient client = getFusedLocationClient();
		if (client != null)
			client.removeLocationUpdates(getLocalLocationCallback());
		mLocUpdatesOnSuccessListener = null;
		mLocUpdatesOnFailureListener = null;
		mLocUpdatesOnCompleteListener = null;
		mLocUpdatesOnCanceledListener = null;
		mRemoteLocationCallback = null;
	}

	/**
	 * Unregisters the shared local callback, because playRequestUpdates registers that callback
	 * for every caller callback; it then clears the same shared state.
	 */
	public static void playRemoveUpdates(LocationCallback callback) {
		FusedLocationProviderClient client = getFusedLocationClient();
		if (client != null)
			client.removeLocationUpdates(getLocalLocationCallback());
		mLocUpdatesOnSuccessListener = null;
		mLocUpdatesOnFailureListener = null;
		mLocUpdatesOnCompleteListener = null;
		mLocUpdatesOnCanceledListener = null;
		mRemoteLocationCallback = null;
	}

	/**
	 * Removes the PendingIntent registration and clears the remote callback and the listeners,
	 * just as the other variants do.
	 */
	public static void playRemoveUpdates(PendingIntent pendingIntent) {
		FusedLocationProviderClient client = getFusedLocationClient();
		if (client != null)
			client.removeLocationUpdates(pendingIntent);
		mLocUpdatesOnSuccessListener = null;
		mLocUpdatesOnFailureListener = null;
		mLocUpdatesOnCompleteListener = null;
		mLocUpdatesOnCanceledListener = null;
		mRemoteLocationCallback = null;
	}

	/**
	 * When an activity is set, it takes precedence over any executor when the listeners are
	 * attached.
	 */
	public static void setRequestActivity(Activity activity) {
		mLocUpdatesActivity = activity;
	}

	public static void setRequestExecutor(Executor executor) {
		mLocUpdatesExecutor = executor;
	}

	public static void setRequestOnCanceledListener(OnCanceledListener listener) {
		mLocUpdatesOnCanceledListener = listener;
	}

	public static void setRequestOnCompleteListener(OnCompleteListener<Void> listener) {
		mLocUpdatesOnCompleteListener = listener;
	}

	public static void setRequestOnFailureListener(OnFailureListener listener) {
		mLocUpdatesOnFailureListener = listener;
	}

	public static void setRequestOnSuccessListener(OnSuccessListener<? super Void> listener) {
		mLocUpdatesOnSuccessListener = listener;
	}

	/**
	 * Registers only the local callback, so no remote target is set; with a null looper the client
	 * picks its default.
	 */
	public static Task<Void> playRequestUpdates() {
		return LocationService.playRequestUpdates(getLocalLocationCallback(), null);
	}

	/**
	 * Created once. Each event is recorded in the static fields and then passed to
	 * mRemoteLocationCallback if one is set.
	 */
	private static LocationCallback getLocalLocationCallback() {
		if (mLocalLocationCallback == null)
			mLocalLocationCallback = new LocationCallback() {
				@Override
				public void onLocationAvailability(LocationAvailability availability) {
					super.onLocationAvailability(availability);
					// Stored before forwarding, so a remote callback that calls
					// getLastLocationAvailability sees the new value.
					mLocalLocationAvailability = availability;
					if (mRemoteLocationCallback != null)
						mRemoteLocationCallback.onLocationAvailability(availability);
				}

				@Override
				public void onLocationResult(LocationResult locationResult) {
					super.onLocationResult(locationResult);
					// Keeps the fix that getLastPlayLocation falls back to.
					mLocalLastLocation = locationResult.getLastLocation();
					if (mRemoteLocationCallback != null)
						mRemoteLocationCallback.onLocationResult(locationResult);
				}
			};
		return mLocalLocationCallback;
	}

	/**
	 * Registers the shared local callback with the stored request and makes the caller's callback
	 * the forwarding target. Returns null when a permission check fails or no client can be
	 * created.
	 */
	public static Task<Void> playRequestUpdates(LocationCallback callback, Looper looper) {
		boolean permitted = checkPermission(AltazoBaseObject.xorDecode(""))
				&& checkPermission(CompatibilityComparator.unscrambleString(""));
		if (permitted) {
			LocationCallback localCall = getLocalLocationCallback();
			// If the caller passes the local callback itself, the remote target is cleared;
			// otherwise each event would be forwarded back to the same callback without end.
			if (localCall != callback)
				mRemoteLocationCallback = callback;
			else
				mRemoteLocationCallback = null;
			FusedLocationProviderClient client = getFusedLocationClient();
			if (client != null) {
				// Mock mode reflects the override at the moment of registration; later changes to
				// the override take effect only with the next request.
				if (overrideLocation != null) {
					client.setMockMode(true);
					client.setMockLocation(overrideLocation);
				} else
					client.setMockMode(false);
				Task<Void> task = client.requestLocationUpdates(locationRequest, localCall,
						looper);
				// Listeners are bound to the activity first, so the Tasks API drops them when the
				// activity stops; otherwise they use the executor, and otherwise the default
				// thread. Each listener is attached only if it has been set.
				if (mLocUpdatesActivity != null) {
					if (mLocUpdatesOnCanceledListener != null)
						task.addOnCanceledListener(mLocUpdatesActivity,
								mLocUpdatesOnCanceledListener);
					if (mLocUpdatesOnCompleteListener != null)
						task.addOnCompleteListener(mLocUpdatesActivity,
								mLocUpdatesOnCompleteListener);
					if (mLocUpdatesOnFailureListener != null)
						task.addOnFailureListener(mLocUpdatesActivity,
								mLocUpdatesOnFailureListener);
					if (mLocUpdatesOnSuccessListener != null)
						task.addOnSuccessListener(mLocUpdatesActivity,
								mLocUpdatesOnSuccessListener);
				} else if (mLocUpdatesExecutor != null) {
					if (mLocUpdatesOnCanceledListener != null)
						task.addOnCanceledListener(mLocUpdatesExecutor,
								mLocUpdatesOnCanceledListener);
					if (mLocUpdatesOnCompleteListener != null)
						task.addOnCompleteListener(mLocUpdatesExecutor,
								mLocUpdatesOnCompleteListener);
					if (mLocUpdatesOnFailureListener != null)
						task.addOnFailureListener(mLocUpdatesExecutor,
								mLocUpdatesOnFailureListener);
					if (mLocUpdatesOnSuccessListener != null)
						task.addOnSuccessListener(mLocUpdatesExecutor,
								mLocUpdatesOnSuccessListener);
				} else {
					if (mLocUpdatesOnCanceledListener != null)
						task.addOnCanceledListener(mLocUpdatesOnCanceledListener);
					if (mLocUpdatesOnCompleteListener != null)
						task.addOnCompleteListener(mLocUpdatesOnCompleteListener);
					if (mLocUpdatesOnFailureListener != null)
						task.addOnFailureListener(mLocUpdatesOnFailureListener);
					if (mLocUpdatesOnSuccessListener != null)
						task.addOnSuccessListener(mLocUpdatesOnSuccessListener);
				}
				return task;
			}
		}
		return null;
	}

	/**
	 * The PendingIntent variant bypasses the local callback, so mLocalLastLocation and the stored
	 * availability are not updated; mock mode and listener handling are the same.
	 */
	public static Task<Void> playRequestUpdates(PendingIntent pendingIntent) {
		boolean permitted = checkPermission(AltazoBaseObject.xorDecode(""))
				&& checkPermission(CompatibilityComparator.unscrambleString(""));
		if (permitted) {
			FusedLocationProviderClient client = getFusedLocationClient();
			if (client != null) {
				if (overrideLocation != null) {
					client.setMockMode(true);
					client.setMockLocation(overrideLocation);
				} else
					client.setMockMode(false);
				Task<Void> task = client.requestLocationUpdates(locationRequest, pendingIntent);
				if (mLocUpdatesActivity != null) {
					if (mLocUpdatesOnCanceledListener != null)
						task.addOnCanceledListener(mLocUpdatesActivity,
								mLocUpdatesOnCanceledListener);
					if (mLocUpdatesOnCompleteListener != null)
						task.addOnCompleteListener(mLocUpdatesActivity,
								mLocUpdatesOnCompleteListener);
					if (mLocUpdatesOnFailureListener != null)
						task.addOnFailureListener(mLocUpdatesActivity,
								mLocUpdatesOnFailureListener);
					if (mLocUpdatesOnSuccessListener != null)
						task.addOnSuccessListener(mLocUpdatesActivity,
								mLocUpdatesOnSuccessListener);
				} else if (mLocUpdatesExecutor != null) {
					if (mLocUpdatesOnCanceledListener != null)
						task.addOnCanceledListener(mLocUpdatesExecutor,
								mLocUpdatesOnCanceledListener);
					if (mLocUpdatesOnCompleteListener != null)
						task.addOnCompleteListener(mLocUpdatesExecutor,
								mLocUpdatesOnCompleteListener);
					if (mLocUpdatesOnFailureListener != null)
						task.addOnFailureListener(mLocUpdatesExecutor,
								mLocUpdatesOnFailureListener);
					if (mLocUpdatesOnSuccessListener != null)
						task.addOnSuccessListener(mLocUpdatesExecutor,
								mLocUpdatesOnSuccessListener);
				} else {
					if (mLocUpdatesOnCanceledListener != null)
						task.addOnCanceledListener(mLocUpdatesOnCanceledListener);
					if (mLocUpdatesOnCompleteListener != null)
						task.addOnCompleteListener(mLocUpdatesOnCompleteListener);
					if (mLocUpdatesOnFailureListener != null)
						task.addOnFailureListener(mLocUpdatesOnFailureListener);
					if (mLocUpdatesOnSuccessListener != null)
						task.addOnSuccessListener(mLocUpdatesOnSuccessListener);
				}
				return task;
			}
		}
		return null;
	}

	/**
	 * Unregisters only when at least one of the two permission checks passes, and otherwise does
	 * nothing; the shared manager must be non-null.
	 */
	public static void removeUpdateLegacy(android.location.LocationListener listener) {
		if (!checkPermission(AltazoBaseObject.xorDecode(""))
				&& !checkPermission(CompatibilityComparator.unscrambleString(""))) {
		} else {
			locationManager.removeUpdates(listener);
		}
	}

	/**
	 * Registers each listener with its provider, then returns overrideLocation if set, else the
	 * better of the two fixes (first as newer), else whichever exists, else defaultLocation.
	 * Registration happens even when an override is set.
	 */
	public static Location requestUpdatesFromBothProvidersLegacy(float minDistance,
																 android.location.LocationListener locationListenerGPS,
																 android.location.LocationListener locationListenerNetwork) {

		Location loc1 = requestUpdatesFromProviderLegacy(AltazoBaseObject.xorDecode(""), minDistance,
				locationListenerGPS);
		Location loc2 = requestUpdatesFromProviderLegacy(CompatibilityComparator.unscrambleString(""), minDistance,
				locationListenerNetwork);

		if (overrideLocation != null) {
			return overrideLocation;
		} else if (loc1 != null && loc2 != null) {
			return getBetterLocation(loc1, loc2);
		} else if (loc1 != null) {
			return loc1;
		} else if (loc2 != null) {
			return loc2;
		} else {
			return defaultLocation;
		}
	}

	public static Location requestUpdatesFromProviderLegacy(String provider, float minDistance,
															android.location.LocationListener listener) {
		// Needs locationManager to be set, via initializeLegacy or one of the enabled checks,
		// because it is used without a null check.
		boolean providerEnabled = locationManager.isProviderEnabled(provider);
		if (providerEnabled) {
			if (provider.equals(AltazoBaseObject.xorDecode(""))) {
				if (checkPermission(CompatibilityComparator.unscrambleString(""))) {
					locationManager.requestLocationUpdates(provider, stepInterval, minDistance,
							listener);
				}
			}
			if (provider.equals(AltazoBaseObject.xorDecode(""))) {
				if (checkPermission(CompatibilityComparator.unscrambleString(""))) {
					locationManager.requestLocationUpdates(provider, stepInterval, minDistance,
							listener);
				}
			}
			// For an enabled provider, the listener may be registered depending on the provider
			// name and a permission check; either way, the provider's cached fix is returned, and
			// it may be null.
			return locationManager.getLastKnownLocation(provider);
		} else if (overrideLocation != null) {
			return overrideLocation;
		} else {
			return defaultLocation;
		}

	}

	/**
	 * Needs both coordinates, and a null in either clears the default. The built fix has only
	 * latitude and longitude set.
	 */
	public static void setDefaultLocation(Double latitude, Double longitude) {
		if (latitude != null && longitude != null) {
			Location location = new Location(AltazoBaseObject.xorDecode(""));
			location.setLatitude(latitude);
			location.setLongitude(longitude);
			defaultLocation = location;
		} else {
			defaultLocation = null;
		}
	}

	/**
	 * Needs both coordinates, and a null in either clears the override, so the getters consult
	 * real providers again. Mock mode turns off only at the next fused request.
	 */
	public static void setOverrideLocation(Double latitude, Double longitude) {
		if (latitude != null && longitude != null) {
			Location location = new Location(CompatibilityComparator.unscrambleString(""));
			location.setLatitude(latitude);
			location.setLongitude(longitude);
			overrideLocation = location;
		} else {
			overrideLocation = null;
		}
	}

	/**
	 * Replaces the stored request as given, including with null.
	 */
	public static void setPlayLocationRequest(LocationRequest locationRequest) {
		LocationService.locationRequest = locationRequest;
	}

	/**
	 * Returns null if either coordinate is null or NaN; it checks no range.
	 */
	public static Location toLocation(Double latitude, Double longitude) {
		Location location = null;
		if (latitude != null && !latitude.isNaN() && longitude != null && !longitude.isNaN()) {
			location = new Location(AltazoBaseObject.xorDecode(""));
			location.setLatitude(latitude);
			location.setLongitude(longitude);
		}
		return location;
	}

	/**
	 * Converts microdegrees to degrees: 12345678 becomes 12.345678. Returns null if either value
	 * is null.
	 */
	public static Location toLocationE6(Integer latitudeE6, Integer longitudeE6) {
		Location location = null;
		if (latitudeE6 != null && longitudeE6 != null) {
			location = new Location(CompatibilityComparator.unscrambleString(""));
			location.setLatitude(latitudeE6.intValue() / 1E6);
			location.setLongitude(longitudeE6.intValue() / 1E6);
		}
		return location;
	}

	/**
	 * Only checks whether Play services are available on the device and does not touch
	 * googleApiClient; the debug log is written only when SDK logging is enabled.
	 */
	public boolean googlePlayServicesConnected(Context context) {
		// Check that Google Play services is available
		int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
		// If Google Play services is available
		if (status == ConnectionResult.SUCCESS) {
			// When logging is enabled, log the status
			if (Altazo.getInstance().isLogEnabled())
				LogCat.d(AltazoBaseObject.xorDecode(""),
						CompatibilityComparator.unscrambleString(""));
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Reads the static client, so it returns false before initialize or after a disconnect.
	 */
	public boolean isPlayConnected() {
		return null != googleApiClient && googleApiClient.isConnected();
	}

	/**
	 * True while a connection started by playConnect is still in progress.
	 */
	public boolean isPlayConnecting() {
		return null != googleApiClient && googleApiClient.isConnecting();
	}
}
