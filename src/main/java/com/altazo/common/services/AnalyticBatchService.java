/*
 * Keeps analytics in a local BatchAnalyticsDatabase and uploads them in batches through the Altazo
 * analytics API for as long as the service lives. onBind creates the database, reads the binding
 * intent's extras and posts sendRunnable. sendRunnable calls sendAnalytics: if it declines to
 * start, the next try follows after the long interval, and each finished upload schedules the next
 * try after the quick interval. Just before each request, items supplied by registered listeners
 * are merged with database rows, the batch is shrunk until its JSON fits under the length limit,
 * and the request params are filled in. A valid response deletes the sent rows by id. The listener
 * map is shared by several callbacks and is only touched under mListenersLock.
 */
package com.altazo.common.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.altazo.common.help.ConnectionHelp;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.AnalyticListResponse;
import com.altazo.sdk.data.AnalyticShortResponse;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.interfaces.IOnPreBackgroundExecute;
import com.altazo.sdk.responses.AnalyticSummaryResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class AnalyticBatchService extends Service implements
		BatchAnalyticsDatabase.IBatchAnalyticsDatabase
{
	/**
	 * Intent extra keys read by parseExtras from the intent given to onBind; an absent key leaves
	 * its field at its current value.
	 */
	public static final String EXTRA_ACCOUNT_ID = "AccountId";
	public static final String EXTRA_FORCE_ON_INVALID_ACCOUNT_ID = "ForceSendOnInvalidAccountId";
	public static final String EXTRA_MAX_BATCH_ANALYTICS_COUNT = "MaxBatchAnalyticsCount";
	public static final String EXTRA_RETURN_SUMMARY_RESPONSE = "ReturnSummaryResponse";
	public static final String EXTRA_ON_TASK_REMOVED_ANALYTICS = "OnTaskRemovedAnalytics";
	public static final String EXTRA_SEND_INTERVAL_LONG = "SendIntervalLong";
	public static final String EXTRA_SEND_INTERVAL_QUICK = "SendIntervalQuick";
	public static final String EXTRA_ALTAZO_INSTANCE = "AltazoInstance";
	public static final String EXTRA_USE_EXPERIMENTAL_MULTIPART = "UseExperimentalMultipart";
	private static final String TAG = AnalyticBatchService.class.getSimpleName();
	private static final boolean EXTRA_FORCE_ON_INVALID_ACCOUNT_ID_DEFAULT = true;
	private static final int EXTRA_MAX_BATCH_ANALYTICS_COUNT_DEFAULT = 100;
	private static final boolean EXTRA_RETURN_SUMMARY_RESPONSE_DEFAULT = false;
	private static final boolean EXTRA_USE_EXPERIMENTAL_MULTIPART_DEFAULT = false;
	private static final int EXTRA_ALTAZO_INSTANCE_DEFAULT = 0;
	/**
	 * The long delay (30000 ms) is used after sendAnalytics declines to start; the quick delay
	 * (1000 ms) is used after every finished upload, successful or not.
	 */
	private static final long ATTEMPT_SEND_INTERVAL_LONG_MILLIS_DEFAULT = 30000;
	private static final long ATTEMPT_SEND_INTERVAL_MILLIS_DEFAULT = 1000;
	/**
	 * onIncludeAnalyticsInBatch is asked for extra items each time a batch is built, and those
	 * items count against the batch size; onAnalyticsUploadStarted receives the assembled batch;
	 * onAnalyticsUploadFinished receives the call's outcome.
	 */
	public interface IAnalyticBatchService
	{
		void onAnalyticsUploadFinished(AltazoApiCall.Status status,
										AnalyticSummaryResponse response,
										AltazoException error);
		void onAnalyticsUploadStarted(AnalyticListResponse batch);

		ArrayList<AnalyticShortResponse> onIncludeAnalyticsInBatch(long accountId);
	}

	/**
	 * Hands clients the service object itself, which only works for clients in the same process.
	 */
	public class LocalBinder extends Binder
	{
		public AnalyticBatchService getService()
		{
			return AnalyticBatchService.this;
		}
	}

	private final IBinder mBinder = new LocalBinder();

	/**
	 * Listeners keyed by name, so registering again under the same name replaces the earlier
	 * listener.
	 */
	private final HashMap<String, IAnalyticBatchService> mListeners = new HashMap<String, IAnalyticBatchService>();

	private final ReentrantLock mListenersLock = new ReentrantLock(false);

	/**
	 * -1 marks an unset account; it is sent as a null accountId.
	 */
	private long mAccountId = -1;
	private boolean mForceSendOnInvalidAccountId = EXTRA_FORCE_ON_INVALID_ACCOUNT_ID_DEFAULT;
	private BatchAnalyticsDatabase mAnalyticsDB;
	/**
	 * Created with no looper argument, so it uses the looper of the thread that constructs the
	 * service, and sendRunnable runs on that thread.
	 */
	private Handler mHandler = new Handler();
	private boolean mIsSendingBatchAnalytics = false;
	private boolean mDestroyed = false;
	private int mMaxBatchAnalytics = EXTRA_MAX_BATCH_ANALYTICS_COUNT_DEFAULT;
	/**
	 * Upper bound, in characters, on a batch's serialized JSON.
	 */
	private int mMaxDataStringLength = 200000;

	/**
	 * Analytics written to the database when the app's task is removed; null means none.
	 */
	private ArrayList<AnalyticShortResponse> mOnTaskRemovedAnalytics = null;
	private boolean mReturnSummaryResponse = EXTRA_RETURN_SUMMARY_RESPONSE_DEFAULT;
	private long mSendIntervalLong = ATTEMPT_SEND_INTERVAL_LONG_MILLIS_DEFAULT;
	private long mSendIntervalQuick = ATTEMPT_SEND_INTERVAL_MILLIS_DEFAULT;
	private int mAltazoInstance = EXTRA_ALTAZO_INSTANCE_DEFAULT;
	private boolean mUseExperimentalMultipart =
		EXTRA_USE_EXPERIMENTAL_MULTIPART_DEFAULT;
	public AnalyticBatchService()
	{
		LogCat.d(TAG, "AnalyticsBatchService");
	}

	/**
	 * Does nothing until onBind has created the database.
	 */
	public void addAnalyticToBatch(Long accountId,
									AnalyticShortResponse analytic)
	{
		if (mAnalyticsDB != null)
		{
			mAnalyticsDB.addAnalytic(accountId, analytic);
		}
	}

	public void addAnalyticToBatch(Long accountId,
									String recorderId,
									Long startTimestamp,
									String type,
									String deviceId,
									String deviceType,
									Long userId,
									Long sessionId,
									Double latitude,
									Double longitude,
									Long interval,
									Double accuracy,
									Double altitude,
									Double speed,
									Boolean dwell,
									Boolean screenOn,
									Long endTimestamp,
									String extra_1,
									String extra_2,
									String extra_3,
									String extra_4,
									String extra_5,
									String extra_6,
									String extra_7)
	{
		if (mAnalyticsDB != null)
		{
			mAnalyticsDB.addAnalytic(accountId,
										recorderId,
										startTimestamp,
										type,
										deviceId,
										deviceType,
										userId,
										sessionId,
										latitude,
										longitude,
										interval,
										accuracy,
										altitude,
										speed,
										dwell,
										screenOn,
										endTimestamp,
										extra_1,
										extra_2,
										extra_3,
										extra_4,
										extra_5,
										extra_6,
										extra_7);
		}
	}

	public long getCurrentCacheCount()
	{
		// Returns -1 when the database does not exist yet, that is, before the first bind.
		return mAnalyticsDB != null ? mAnalyticsDB.getCurrentCacheCount() : -1;
	}

	public long getDbSize()
	{
		return mAnalyticsDB != null ? mAnalyticsDB.getDbSize() : -1;
	}

	public int getMaxBatchAnalyticsCount()
	{
		return mMaxBatchAnalytics;
	}

	public void setMaxBatchAnalyticsCount(int maxBatchAnalytics)
	{
		mMaxBatchAnalytics = maxBatchAnalytics;
	}

	public int getMaxDataStringLength()
	{
		return mMaxDataStringLength;
	}

	public void setMaxDataStringLength(int maxDataStringLength)
	{
		mMaxDataStringLength = maxDataStringLength;
	}

	public boolean isForceSendOnInvalidAccountId()
	{
		return mForceSendOnInvalidAccountId;
	}

	public void setForceSendOnInvalidAccountId(boolean forceSendOnInvalidAccountId)
	{
		mForceSendOnInvalidAccountId = forceSendOnInvalidAccountId;
	}

	/**
	 * Reads no extras, so a started-only service has no database and never sends; configuration
	 * happens only in onBind.
	 */
	@Override
	public int onStartCommand(Intent intent, final int flags, int startId)
	{
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		// A new database object is created on every onBind call.
		mAnalyticsDB = new BatchAnalyticsDatabase(this);
		mAnalyticsDB.registerListener(TAG, this);
		parseExtras(intent);
		// Removing any pending run before posting keeps a single chain of scheduled sends.
		mHandler.removeCallbacks(sendRunnable);
		mHandler.post(sendRunnable);
		return mBinder;
	}

	@Override
	public boolean onUnbind(Intent intent)
	{
		// Only detaches the database listener; scheduled sends keep running until onDestroy.
		mAnalyticsDB.unregisterListener(TAG);
		return super.onUnbind(intent);
	}

	@Override
	public void onDestroy()
	{
		// Set before removing callbacks so that a run posted later, for example by an upload's
		// onFinished, exits at once.
		mDestroyed = true;
		mHandler.removeCallbacks(sendRunnable);
		super.onDestroy();
	}

	/**
	 * Save completions need no action here.
	 */
	@Override
	public void onAnalyticsDBSaveComplete()
	{

	}

	@Override
	public void onTaskRemoved(Intent rootIntent)
	{
		// Stores the configured analytics under the current account id, then asks the database to
		// save.
		if (mOnTaskRemovedAnalytics != null)
		{
			for (AnalyticShortResponse analytic : mOnTaskRemovedAnalytics)
			{
				addAnalyticToBatch(Long.valueOf(mAccountId), analytic);
			}
		}

		if (mAnalyticsDB != null)
		{
			mAnalyticsDB.invokeSave(false);
		}
		super.onTaskRemoved(rootIntent);
	}

	/**
	 * A field changes only when its key is present; the fallback values passed to the getters are
	 * never used.
	 */
	private void parseExtras(final Intent intent)
	{
		if (intent != null && intent.getExtras() != null)
		{
			if (intent.getExtras().containsKey(EXTRA_ACCOUNT_ID))
			{
				mAccountId = intent.getLongExtra(EXTRA_ACCOUNT_ID, -1);
			}
			if (intent.getExtras().containsKey(EXTRA_ON_TASK_REMOVED_ANALYTICS))
			{
				mOnTaskRemovedAnalytics = intent.getParcelableArrayListExtra(EXTRA_ON_TASK_REMOVED_ANALYTICS);
			}
			if (intent.getExtras().containsKey(EXTRA_SEND_INTERVAL_QUICK))
			{
				mSendIntervalQuick =
					intent.getLongExtra(EXTRA_SEND_INTERVAL_QUICK,
										ATTEMPT_SEND_INTERVAL_MILLIS_DEFAULT);
			}
			if (intent.getExtras().containsKey(EXTRA_SEND_INTERVAL_LONG))
			{
				mSendIntervalLong =
					intent.getLongExtra(EXTRA_SEND_INTERVAL_LONG,
										ATTEMPT_SEND_INTERVAL_LONG_MILLIS_DEFAULT);
			}
			if (intent.getExtras()
						.containsKey(EXTRA_FORCE_ON_INVALID_ACCOUNT_ID))
			{
				mForceSendOnInvalidAccountId =
					intent.getBooleanExtra(EXTRA_FORCE_ON_INVALID_ACCOUNT_ID,
											EXTRA_FORCE_ON_INVALID_ACCOUNT_ID_DEFAULT);
			}
			if (intent.getExtras().containsKey(EXTRA_ALTAZO_INSTANCE))
			{
				mAltazoInstance = intent.getIntExtra(EXTRA_ALTAZO_INSTANCE,
														EXTRA_ALTAZO_INSTANCE_DEFAULT);
			}
			if (intent.getExtras().containsKey(EXTRA_USE_EXPERIMENTAL_MULTIPART))
			{
				mUseExperimentalMultipart =
					intent.getBooleanExtra(EXTRA_USE_EXPERIMENTAL_MULTIPART,
											EXTRA_USE_EXPERIMENTAL_MULTIPART_DEFAULT);
			}
			if (intent.getExtras()
						.containsKey(EXTRA_MAX_BATCH_ANALYTICS_COUNT))
			{
				mMaxBatchAnalytics =
					intent.getIntExtra(EXTRA_MAX_BATCH_ANALYTICS_COUNT,
										EXTRA_MAX_BATCH_ANALYTICS_COUNT_DEFAULT);
			}
			if (intent.getExtras()
						.containsKey(EXTRA_RETURN_SUMMARY_RESPONSE))
			{
				mReturnSummaryResponse =
					intent.getBooleanExtra(EXTRA_RETURN_SUMMARY_RESPONSE,
										EXTRA_RETURN_SUMMARY_RESPONSE_DEFAULT);
			}
		}
	}

	/**
	 * Returns true when a listener already registered under the same name was replaced.
	 */
	public boolean registerListener(final String listenerClass,
									final IAnalyticBatchService listener)
	{
		mListenersLock.lock();
		try
		{
			return mListeners.put(listenerClass, listener) != null;
		}
		finally
		{
			mListenersLock.unlock();
		}
	}

	/**
	 * Returns false without sending when there is no network, an upload is in progress, the
	 * database is missing, or the account id is unset while forcing is off; sendRunnable then
	 * retries after the long interval. Returns true once the call is executed, leaving further
	 * scheduling to its onFinished.
	 */
	private boolean sendAnalytics()
	{
		if (!ConnectionHelp.isNetworkConnected(this))
		{
			LogCat.w(TAG, "No network connection!");
			return false;
		}
		if (mIsSendingBatchAnalytics)
		{
			LogCat.w(TAG, "Already sending batch analytics data. " +
				"This shouldn't happen unless something got stuck.");
			return false;
		}
		if (mAnalyticsDB == null)
		{
			LogCat.w(TAG, "Analytics database is null. Can't send analytics.");
			return false;
		}
		if (mForceSendOnInvalidAccountId == false && mAccountId == -1)
		{
			LogCat.w(TAG, "AccountId for analytics batch service not set.");
			return false;
		}
		// Fills the request params and hands onFinished three values through objects: [0] the item
		// count sent, [1] the number of database rows sent and [2] their delete id list. Returning
		// false means there was no batch to send.
		IOnPreBackgroundExecute preBackgroundExecute = new IOnPreBackgroundExecute()
		{
			@Override
			public boolean onPreBackgroundExecute(
				final Map<String, Object> params, Object... objects)
			{
				ArrayList<AnalyticShortResponse> items = null;

				mListenersLock.lock();
				try
				{
					for (IAnalyticBatchService listener :
						mListeners.values())
					{
						if (listener != null)
						{
							ArrayList<AnalyticShortResponse> listenerItems =
								listener.onIncludeAnalyticsInBatch(
									mAccountId);
							if (listenerItems != null)
							{
								if (items == null)
								{
									items = new ArrayList<AnalyticShortResponse>();
								}
								items.addAll(listenerItems);
							}
						}
					}
				}
				finally
				{
					mListenersLock.unlock();
				}
				AnalyticDataList databaseItems = null;
				// Listener items use up part of the batch size. Example: a maximum of 100 with 3
				// listener items lets at most 97 database rows in. If the listener items reach the
				// maximum, the loop below never runs, analytics stays null and nothing is sent.
				int targetCount = mMaxBatchAnalytics;
				if (items != null && items.size() > 0)
				{
					targetCount -= items.size();
				}
				AnalyticListResponse analytics = null;
				String data = "";
				// Shrink the batch until its JSON fits under the maximum data length.
				while (targetCount >= 1)
				{
					// Each pass queries the database again with the reduced count instead of
					// trimming the previous result.
					databaseItems =
						mAnalyticsDB.getAnalyticsBefore(mAccountId,
														System.currentTimeMillis(),
														targetCount
														);



					// Listener items go first, followed by the database rows.
					if (databaseItems != null || (items!=null && items.size()>0))
					{
						analytics = new AnalyticListResponse();
						if (items != null && items.size() > 0)
						{
							analytics.getItems().addAll(items);
						}
						if (databaseItems != null)
						{
							for(AnalyticData item : databaseItems.getItems())
							{
								analytics.getItems().add(item.getAnalytic());
							}
						}
						analytics.setItemCount(analytics.getItems().size());
						data = altazo().getGson().toJson(analytics);
						if (data.length() < mMaxDataStringLength)
						{
							break;
						}
						// Each pass removes about one item per 2000 characters over the limit, and
						// at least one. Example: 260000 characters against 200000 gives 60000 /
						// 2000 = 30 fewer items. A batch of one item is tried before the loop ends.
						targetCount = targetCount > 1 ?
							Math.max(1, targetCount - Math.max(1,
																(data.length() -
																	mMaxDataStringLength) /
																	2000)) : 0;
					}
					else
					{
						// Neither the listeners nor the database supplied anything.
						break;
					}
				}

				// When even a one-row batch is still too long, the loop ends with that batch in
				// analytics, and it is sent anyway.
				if (analytics == null || analytics.getItems().size() == 0)
				{
					LogCat.w(TAG,
								"No analytics to send for this accountId: " +
								mAccountId);
					return false;
				}

				// The delete list names only the database rows in this batch, because listener
				// items have no rows to delete.
				objects[2] = databaseItems != null ?
								databaseItems.getDeleteString() : null;
				// Set only once a batch is certain to be sent; both onFinished callbacks clear it.
				mIsSendingBatchAnalytics = true;
				objects[0] = Integer.valueOf(analytics.getItemCount());
				LogCat.i(TAG,
							"Sending batch analytics now. Item count currently: " +
							analytics.getItems().size());

				params.put("accountId",
							mAccountId != -1 ? mAccountId : null);
				params.put("deviceId",
							altazo().getDeviceId());
				params.put("appKey",
							altazo().getAppKey());
				params.put("appVersion",
							altazo().getAppVersion());
				params.put("device",
							altazo().getDevice());
				params.put("deviceType",
							altazo().getDeviceType());
				params.put("deviceOS",
							altazo().getDeviceOS());
				params.put("model",
							altazo().getDeviceModel());
				params.put("returnSummaryResponse", mReturnSummaryResponse);
				// Multipart sends the JSON as bytes encoded with the platform default charset;
				// otherwise the batch object itself goes into params.
				if (mUseExperimentalMultipart)
				{
					byte[] body = altazo().getGson().toJson(analytics)
											.getBytes();
					params.put("dataBytes", body);
				}
				else
				{
					params.put("data", analytics);
				}
				mListenersLock.lock();
				try
				{
					for (IAnalyticBatchService listener :
						mListeners.values())
					{
						if (listener != null)
						{
							listener.onAnalyticsUploadStarted(analytics);
						}
					}
				}
				finally
				{
					mListenersLock.unlock();
				}
				// Recorded for the success log, which reports how many database rows are deleted.
				objects[1] = databaseItems != null ?
								databaseItems.getItems().size() : 0;

				return true;
			}
		};
		// Both branches use the same pre-execute step and differ only in the API method and the
		// response type.
		if (mUseExperimentalMultipart)
		{
			altazo()
				.api()
				.analyticsApi()
				.addAnalyticBatchMultipart(new HashMap<String, Object>(),
											0,
											0,
											"")
				.onPreBackgroundExecute(preBackgroundExecute)
				.onFinished(new IOnFinished<AltazoResponse>()
				{
					@Override
					public void onFinished(AltazoApiCall.Status status,
											AltazoResponse response,
											AltazoException error, Object... objects)
					{
						// On failure the rows stay in the database, so a later batch can pick them
						// up again.
						if (response != null && response.isValid())
						{
							LogCat.d(TAG,
										MessageFormat.format("Successfully sent {0} batch analytics multipart, " +
																"deleting {1} items from database.",
															(Integer)objects[0],
															(Integer)objects[1]));
							mAnalyticsDB.deleteRecords((String)objects[2]);
						}
						else if (error != null)
						{
							LogCat.w(TAG, "Failed to send batch analytics multipart, not deleted from database.", error);
						}
						else
						{
							LogCat.w(TAG, "Failed to send batch analytics multipart, not deleted from database.");
						}

						// Clearing the flag before scheduling lets the next run pass the
						// in-progress check.
						mIsSendingBatchAnalytics = false;
						mHandler.postDelayed(sendRunnable, mSendIntervalQuick);

						mListenersLock.lock();

						try
						{
							for (IAnalyticBatchService listener :
								mListeners.values())
							{
								if (listener != null)
								{
									// The multipart call returns a plain AltazoResponse. Its
									// fields are copied into an AnalyticSummaryResponse so
									// listeners see the same type on both upload paths.
									AnalyticSummaryResponse responseNew = null;
									// A null response reaches listeners as null.
									if (response != null)
									{
										responseNew =
											new AnalyticSummaryResponse();
										responseNew.setErrorCode(response.getErrorCode());
										responseNew.setFormattedJsonString(response.getFormattedJsonString());
										responseNew.setJsonString(response.getJsonString());
										responseNew.setMessage(response.getMessage());
										responseNew.setRequest(response.getRequest());
										responseNew.setValid(response.isValid());
										responseNew.setVersion(response.getVersion());
									}

									listener.onAnalyticsUploadFinished(status,
																		responseNew,
																		error);
								}
							}
						}
						finally
						{
							mListenersLock.unlock();
						}
					}
				}).execute();
		}
		else
		{
			altazo()
				.api()
				.analyticsApi()
				.addAnalyticBatch(new HashMap<String, Object>(),
									0,
									0,
									"")
				.onPreBackgroundExecute(preBackgroundExecute)
				.onFinished(new IOnFinished<AnalyticSummaryResponse>()
				{
					@Override
					public void onFinished(AltazoApiCall.Status status,
											AnalyticSummaryResponse response,
											AltazoException error, Object... objects)
					{
						if (response != null && response.isValid())
						{
							LogCat.d(TAG,
										MessageFormat.format("Successfully sent {0} batch analytics, " +
																"deleting {1} items from database.",
															(Integer)objects[0],
															(Integer)objects[1]));
							mAnalyticsDB.deleteRecords((String)objects[2]);
						}
						else if (error != null)
						{
							LogCat.w(TAG, "Failed to send batch analytics, not deleted from database.", error);
						}
						else
						{
							LogCat.w(TAG, "Failed to send batch analytics, not deleted from database.");
						}

						// Even after a failed upload, the next attempt follows after the quick
						// interval.
						mIsSendingBatchAnalytics = false;
						mHandler.postDelayed(sendRunnable, mSendIntervalQuick);

						mListenersLock.lock();

						try
						{
							for (IAnalyticBatchService listener :
								mListeners.values())
							{
								if (listener != null)
								{
									listener.onAnalyticsUploadFinished(status,
																		response,
																		error);
								}
							}
						}
						finally
						{
							mListenersLock.unlock();
						}
					}
				}).execute();
		}
		return true;
	}

	/**
	 * Reschedules itself only when sendAnalytics declines to start; once a call has started, its
	 * onFinished posts the next run.
	 */
	private Runnable sendRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			if (mDestroyed)
			{
				return;
			}
			if (sendAnalytics() == false)
			{
				mHandler.postDelayed(sendRunnable, mSendIntervalLong);
			}
		}
	};

	/**
	 * Looks up the Altazo instance on each use, selected by the index from the binding extras.
	 */
	private Altazo altazo()
	{
		return Altazo.getInstance(mAltazoInstance);
	}

	public boolean unregisterListener(final String listenerClass)
	{
		mListenersLock.lock();
		try
		{
			return mListeners.remove(listenerClass) != null;
		}
		finally
		{
			mListenersLock.unlock();
		}
	}

	/**
	 * null resets the account to unset (-1); the new value applies to the next batch that is
	 * built.
	 */
	public void updateAccountId(final Long accountId)
	{
		mAccountId = accountId != null ? accountId : -1;
	}
}
