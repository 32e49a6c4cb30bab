package com.altazo.common.services;

import android.os.Handler;

import com.altazo.common.help.AppHelp;
import com.altazo.common.help.ConnectionHelp;
import com.altazo.common.help.FileHelp;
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

/**
 * This class is responsible for handling all the batch analytics. The analytics are held in the
 * {@link BatchAnalyticsDatabase} and sent to the server in batches.
 */
public class BatchAnalyticsManager implements BatchAnalyticsDatabase.IBatchAnalyticsDatabase {
	private static final String TAG = "BatchAnalyticsManager";
	private static final int MAX_FAILURES_DUE_TO_SENDING = 10;
	private static BatchAnalyticsDatabase mAnalyticsDB;
	private static BatchAnalyticsManager instance;
	private Handler mHandler;
	
	private final HashMap<String, AnalyticBatchService.IAnalyticBatchService> mListeners = new HashMap<String, AnalyticBatchService.IAnalyticBatchService>();
	/**
	 * This guards every read and write of mListeners, including iteration during an upload.
	 */
	private final ReentrantLock mListenersLock = new ReentrantLock(false);
	
	/**
	 * -1 means no account id. It is sent to the server as null.
	 */
	private long mAccountId = -1;
	/**
	 * This counts consecutive sendAnalytics calls rejected because a batch was in flight, and it
	 * is reset to 0 once it passes MAX_FAILURES_DUE_TO_SENDING.
	 */
	private int mForceResetOfSendingFlag = 0;
	private boolean mForceSendOnInvalidAccountId = true;
	private boolean mIsSendingBatchAnalytics = false;
	private int mMaxBatchAnalytics = 100;
	private int mMaxDataStringLength = 200000;
	/**
	 * Null means there are no analytics to add when the task is removed.
	 */
	private ArrayList<AnalyticShortResponse> mOnTaskRemovedAnalytics=null;
	private Runnable mResetRunnable = new Runnable() {
		@Override
		public void run() {
			// This clears the flag after mResetTimeSec so a lost response cannot block sending
			// forever.
			mIsSendingBatchAnalytics = false;
		}
	};
	/**
	 * The default of 60 seconds gives a 60000 ms delay before the sending flag is forced clear.
	 */
	private int mResetTimeSec = 60;
	private boolean mReturnSummaryResponse = false;
	private int mAltazoInstance = 0;
	private boolean mUseExperimentalMultipart = false;

	private BatchAnalyticsManager() {
	}
	
	/**
	 * Destroys the static instance of the BatchAnalyticsManager and the BatchAnalyticsDatabase.
	 */
	public static void cleanup() {
		// This dereferences mAnalyticsDB without a null check, so it must only be called after
		// get(). Afterwards the next get() builds a new manager and database.
		mAnalyticsDB.unregisterListener(TAG);
		mAnalyticsDB = null;
		instance = null;
	}
	
	/**
	 * Get an instance of the BatchAnalyticsManager that utilizes singleton pattern.
	 *
	 * @return The instance of the BatchAnalyticsManager.
	 */
	public static BatchAnalyticsManager get() {
		if (instance == null) {
			instance = new BatchAnalyticsManager();
			mAnalyticsDB = new BatchAnalyticsDatabase(AppHelp.get());
			// The manager registers with the database under TAG, and cleanup() unregisters it
			// under the same key.
			mAnalyticsDB.registerListener(TAG, instance);
		}
		return instance;
	}

	/**
	 * Adds a pre-built analytic to the database.
	 *
	 * @param accountId  The accountId to associate the analytic with.
	 * @param analytic   The analytic to add to the database.
	 */
	public void addAnalyticToBatch(Long accountId, AnalyticShortResponse analytic) {
		if (mAnalyticsDB != null) {
			mAnalyticsDB.addAnalytic(accountId, analytic);
		}
	}

	/**
	 * Adds an analytic to the database.
	 *
	 * @param accountId     The accountId to associate the analytic with.
	 * @param type          The type string of the analytic.
	 * @param sessionId     The session id grouping related analytics.
	 * @param name          The name of the analytic.
	 * @param value         The value of the analytic.
	 * @param label         Optional tag label for the analytic record.
	 * @param startTime     The start time of the analytic.
	 * @param endTime       The end time of the analytic.
	 * @param latitude      Optional latitude of action, if applicable.
	 * @param longitude     Optional longitude of action, if applicable.
	 * @param duration      Optional duration value of an action/event, if applicable.
	 * @param altitude      The altitude of the device's position when the analytic is created.
	 * @param accuracy      The accuracy of the device's position when the analytic is created.
	 * @param speed         The speed of the device when the analytic is created.
	 * @param flag          A flag bit.
	 * @param flag2         The second flag bit.
	 * @param userId        Optional user id for the analytic.
	 * @param extra1        The first additional optional string.
	 * @param extra2        The second additional optional string.
	 * @param extra3        The third additional optional string.
	 * @param extra4        The fourth additional optional string.
	 * @param extra5        The fifth additional optional string.
	 * @param extra6        The sixth additional optional string.
	 * @param extra7        The seventh additional optional string.
	 */
	public void addAnalyticToBatch(Long accountId, final String type, final Long sessionId, final String name, final String value, final String label, final Long startTime, final Long endTime, final Double latitude, final Double longitude, final Long duration, final Double altitude, final Double accuracy, final Double speed, final Boolean flag, final Boolean flag2, final Long userId, final String extra1, final String extra2, final String extra3, final String extra4, final String extra5, final String extra6, final String extra7) {
		if (mAnalyticsDB != null) {
			mAnalyticsDB.addAnalytic(accountId, type, sessionId, name, value, label, startTime, endTime, latitude, longitude, duration, altitude, accuracy, speed, flag, flag2, userId, extra1, extra2, extra3, extra4, extra5, extra6, extra7);
		}
	}

	/**
	 * Invoke the save of the queued analytic records, optionally send them to the server as well.
	 * 
	 * @param force Passed on to the database save.
	 * @param sendBatchToServer Should the analytics be uploaded to the server immediately.
	 */
	public void forceSave(boolean force, boolean sendBatchToServer) {
		forceSave(force, sendBatchToServer, null);
	}

	/**
	 * Invoke the save of the queued analytic records, optionally send them to the server as well.
	 * 
	 * @param force Passed on to the database save.
	 * @param sendBatchToServer Should the analytics be uploaded to the server immediately.
	 * @param onFinished Listener for when the operation has finished.
	 */
	public void forceSave(boolean force, boolean sendBatchToServer, IOnFinished<AnalyticSummaryResponse> onFinished) {
		if (mAnalyticsDB != null) {
			// The save is invoked before the send is started, so records queued so far can be
			// included in the batch that follows.
			mAnalyticsDB.invokeSave(force);
		}
		if (sendBatchToServer) {
			sendAnalytics(true, onFinished);
		}		
	}

	/**
	 * Gets the current count of the cached analytics.
	 * 
	 * @return The count of the current cached analytics, or -1 if there is no database.
	 */
	public long getCurrentCacheCount() {
		// -1 distinguishes "no database" from an empty cache (0).
		return mAnalyticsDB != null ? mAnalyticsDB.getCurrentCacheCount() : -1;
	}

	/**
	 * Gets the size of the database.
	 * 
	 * @return The size of the database, or -1 if there is no database.
	 */
	public long getDbSize() {
		return mAnalyticsDB != null ? mAnalyticsDB.getDbSize() : -1;
	}
	
	/**
	 * @return The instance of handler to be used for running and posting of Runnable methods.
	 */
	private Handler getHandler() {
		if (mHandler == null){ 
			// first try the app helper to see if the handler was set there
			mHandler = AppHelp.getHandler();
			// otherwise create a new handler attached to the current thread's looper
			if (mHandler == null) {
				// Handler() binds to the calling thread's Looper. On a thread without a Looper,
				// Android throws here.
				mHandler = new Handler();
			}
		}
		return mHandler;
	}

	/**
	 * @return The maximum number of analytic records to include in a single batch to the server.
	 */
	public int getMaxBatchAnalyticsCount() {
		return mMaxBatchAnalytics;
	}
	
	/**
	 * @param mMaxBatchAnalytics The maximum number of analytic records to include in a single batch to the server.
	 */
	public void setMaxBatchAnalyticsCount(int mMaxBatchAnalytics) {
		this.mMaxBatchAnalytics = mMaxBatchAnalytics;
	}
	
	/**
	 * @return The maximum number of characters allowed to be in the data string of a request.
	 */
	public int getMaxDataStringLength() {
		return mMaxDataStringLength;
	}
	
	/**
	 * @param mMaxDataStringLength The maximum number of characters allowed to be in the data string of a request.
	 */
	public void setMaxDataStringLength(int mMaxDataStringLength) {
		this.mMaxDataStringLength = mMaxDataStringLength;
	}
	
	public ArrayList<AnalyticShortResponse> getOnTaskRemovedAnalytics() {
		return mOnTaskRemovedAnalytics;
	}
	
	public void setOnTaskRemovedAnalytics(ArrayList<AnalyticShortResponse> mOnTaskRemovedAnalytics) {
		this.mOnTaskRemovedAnalytics = mOnTaskRemovedAnalytics;
	}
	
	/**
	 * After this amount of time since a batch was started, the sending flag is reset so a new
	 * batch of analytics may be sent.
	 * 
	 * @return The number of seconds before allowing to send a new batch of analytics.
	 */
	public int getResetTimeSec() {
		return mResetTimeSec;
	}
	
	/**
	 * After this amount of time since a batch was started, the sending flag is reset so a new
	 * batch of analytics may be sent.
	 * 
	 * @param mResetTimeSec The number of seconds before allowing to send a new batch of analytics.
	 */
	public void setResetTimeSec(int mResetTimeSec) {
		this.mResetTimeSec = mResetTimeSec;
	}
	
	/**
	 * @return The instance of the Altazo service to use to get the api for batching analytics. 
	 */
	public int getAltazoInstance() {
		return mAltazoInstance;
	}
	
	/**
	 * @param mAltazoInstance The instance of the Altazo service to use to get the api for batching analytics. 
	 */
	public void setAltazoInstance(int mAltazoInstance) {
		this.mAltazoInstance = mAltazoInstance;
	}
	
	/**
	 * Check if the batch analytics manager has a listener registered with the specified name.
	 * 
	 * @param name The name of the listener to check for existence.
	 * 
	 * @return True if the listener name exists, false otherwise.
	 */
	public boolean hasListener(String name) {
		mListenersLock.lock();
		try {
			return mListeners.containsKey(name);
		}
		finally {
			mListenersLock.unlock();
		}
	}

	/**
	 * If true, analytics are sent even when the account id has not been set (-1).
	 * If false, sending is skipped while the account id is not set.
	 * 
	 * @return The value of the forceSendOnInvalidAccountId flag.
	 */
	public boolean isForceSendOnInvalidAccountId() {
		return mForceSendOnInvalidAccountId;
	}

	/**
	 * @param forceSendOnInvalidAccountId If true, analytics are sent even when the account id has not been set (-1).
	 */
	public void setForceSendOnInvalidAccountId(boolean forceSendOnInvalidAccountId) {
		this.mForceSendOnInvalidAccountId = forceSendOnInvalidAccountId;
	}
	
	/**
	 * This flag indicates whether or not the api call for sending the analytic summary should request
	 * a summary response be returned or not. Using this sets passing the returnSummaryResponse argument
	 * value in the addAnalyticBatchMultipart or addAnalyticBatch api call to true or false.
	 * 
	 * @return True if the api call from the SDK will request a summary response. Default is false.
	 */
	public boolean isReturnSummaryResponse() {
		return mReturnSummaryResponse;
	}
	
	/**
	 * This flag indicates whether or not the api call for sending the analytic summary should request
	 * a summary response be returned or not. Using this sets passing the returnSummaryResponse argument
	 * value in the addAnalyticBatchMultipart or addAnalyticBatch api call to true or false.
	 * 
	 * @param returnSummaryResponse True if the api call from the SDK will request a summary response. Default is false.
	 */
	public void setReturnSummaryResponse(boolean returnSummaryResponse) {
		this.mReturnSummaryResponse = returnSummaryResponse;
	}

	public boolean isSendingBatchAnalytics() {
		return mIsSendingBatchAnalytics;
	}

	/**
	 * Adds any analytics set for task removal to the batch and invokes a save of the database.
	 */
	public void onTaskRemoved() {
		if(mOnTaskRemovedAnalytics != null) {
			for(AnalyticShortResponse analytic : mOnTaskRemovedAnalytics) {
				// Task-removal analytics are tagged with whatever account id is current at this
				// moment.
				addAnalyticToBatch(mAccountId, analytic);
			}
		}
		if (mAnalyticsDB != null) {
			mAnalyticsDB.invokeSave(false);
		}
	}

	/**
	 * Add a listener to this analytic batch service. Your custom classes should implement the IAnalyticBatchService.
	 * 
	 * @param key The key to identify the listener with.
	 * @param listener The implementing class of the IAnalyticBatchService to get callbacks.
	 * 
	 * @return True if a listener was already registered with the key and got replaced. False, otherwise.
	 */
	public boolean registerListener(String key, AnalyticBatchService.IAnalyticBatchService listener) {
		mListenersLock.lock();
		try {
			// Keys are unique. Registering under an existing key replaces the old listener, and
			// true reports that a replacement happened.
			AnalyticBatchService.IAnalyticBatchService result = mListeners.put(key, listener);
			return result != null;
		}
		finally {
			mListenersLock.unlock();
		}
	}
	
	/**
	 * Resets the tag filters of the analytics database.
	 */
	public void resetFilters() {
		if(mAnalyticsDB != null) {
			mAnalyticsDB.resetFilters();
		}
	}

	/**
	 * Only sends analytics if the device has a network connection. Uses the batch analytic parameters
	 * set on the manager instance to include desired analytics in this batch.
	 * 
	 * @return True if the analytics were sent for processing, but does not mean it was a 
	 * successful request. It just means the request attempt was made.
	 */
	public boolean sendAnalytics() {
		return sendAnalytics(false);
	}

	/**
	 * Uses the batch analytic parameters set on the manager instance to include desired analytics in 
	 * this batch.
	 *
	 * @param forceSend If true, force send analytics data without regard to network connectivity.
	 * 
	 * @return True if the analytics were sent for processing, but does not mean it was a 
	 * successful request. It just means the request attempt was made.
	 */
	public boolean sendAnalytics(boolean forceSend) {
		return sendAnalytics(forceSend, null);
	}

	/**
	 * Uses the batch analytic parameters set on the manager instance to include desired analytics in 
	 * this batch.
	 *
	 * @param forceSend If true, force send analytics data without regard to network connectivity.
	 * @param finishedListener Listener to be called after sending is complete.
	 * 
	 * @return True if the analytics were sent for processing, but does not mean it was a 
	 * successful request. It just means the request attempt was made.
	 */
	public boolean sendAnalytics(boolean forceSend, IOnFinished<AnalyticSummaryResponse> finishedListener) {
		// forceSend skips only the connectivity check; all later checks still apply. forceSave
		// always passes true here.
		if ((!forceSend) && (!ConnectionHelp.isNetworkConnected(AppHelp.get()))) {
			LogCat.w(TAG, "No network connection! Or AppHelp context getter not configured!");
			// Every early exit reports Status.Unknown with a null result, so a caller's listener
			// is called on these paths too.
			if(finishedListener != null) {
				finishedListener.onFinished(AltazoApiCall.Status.Unknown,null,null);
			}
			return false;
		}

		// Drop this call while a previous batch is still being sent, unless it has been
		// blocked too many times in a row, in which case the sending flag is reset.
		if (mIsSendingBatchAnalytics) {
			LogCat.w(TAG, "Already sending batch analytics data. This shouldn't happen unless something got stuck.");
			
			// The counter counts consecutive calls that found a batch still in flight. On the 11th
			// such call (more than MAX_FAILURES_DUE_TO_SENDING, which is 10) the flag is cleared
			// and this call goes ahead. Calls 1 to 10 are dropped with Status.Unknown.
			if (++mForceResetOfSendingFlag > MAX_FAILURES_DUE_TO_SENDING) {
				mIsSendingBatchAnalytics = false;
				mForceResetOfSendingFlag = 0;
				LogCat.e(TAG, "Resetting sending flag to force another call to go out now.");
			} else {
				// There is still a previous batch analytics event in watch.
				if(finishedListener != null) {
					finishedListener.onFinished(AltazoApiCall.Status.Unknown,null,null);
				}
				return false;
			}
			
		}
		else {
			// Any call that finds no batch in flight restarts the consecutive-block count.
			mForceResetOfSendingFlag = 0;
		}

		if (mAnalyticsDB == null) {
			LogCat.w(TAG, "Analytics database is null. Can't send analytics.");
			if(finishedListener != null) {
				finishedListener.onFinished(AltazoApiCall.Status.Unknown,null,null);
			}
			return false;
		}

		// When mForceSendOnInvalidAccountId is false, nothing is sent until updateAccountId sets a
		// real id.
		if (!mForceSendOnInvalidAccountId && mAccountId == -1) {
			LogCat.w(TAG, "AccountId for analytics batch service not set.");
			if(finishedListener != null) {
				finishedListener.onFinished(AltazoApiCall.Status.Unknown,null,null);
			}
			return false;
		}

		IOnPreBackgroundExecute processor = new IOnPreBackgroundExecute() {
			@Override
			public boolean onPreBackgroundExecute(Map<String, Object> arguments, Object... items) {
				// This method gives us a chance to construct an object to use as the data parameter.
				ArrayList<AnalyticShortResponse> shortAnalytics;
				// The lock is held while listener callbacks run. ReentrantLock lets a callback on
				// the same thread register or unregister listeners, but other threads touching the
				// listener map wait until it is released.
				mListenersLock.lock();
				try {
					shortAnalytics = null;
					for(AnalyticBatchService.IAnalyticBatchService listener : mListeners.values()) {
						if(listener!=null) {
							ArrayList<AnalyticShortResponse> listenerAnalytics = listener.onIncludeAnalyticsInBatch(mAccountId);
							if(listenerAnalytics != null) {
								if(shortAnalytics == null) {
									shortAnalytics = new ArrayList<AnalyticShortResponse>();
								}
								shortAnalytics.addAll(listenerAnalytics);
							}
						}
					}
				}
				finally {
					mListenersLock.unlock();
				}
				
				// Update the max item count with the shortanalytics.
				int maxItemCount = mMaxBatchAnalytics;
				if(shortAnalytics != null && shortAnalytics.size() > 0) {
					// Listener-supplied analytics count against the batch size, so fewer database
					// records are fetched. With mMaxBatchAnalytics = 100 and 30 listener
					// analytics, at most 70 records come from the database.
					maxItemCount -= shortAnalytics.size();
				}
				AnalyticListResponse item = null;
				AnalyticDataList analytics = null;
				
				if (!mUseExperimentalMultipart) {
					// Each pass re-reads the database with the current count. The loop ends when
					// the JSON fits the limit, when there is nothing to send, or when the count
					// falls below 1.
					while (maxItemCount >= 1) {
						// Only records timestamped before now are read, up to maxItemCount of
						// them.
						analytics = mAnalyticsDB.getAnalyticsBefore(mAccountId, System.currentTimeMillis(), maxItemCount);
						// A batch is built if the database returned records or any listener
						// supplied analytics.
						if (analytics != null || (shortAnalytics != null && shortAnalytics.size()>0)) {
							item = new AnalyticListResponse();
							if(shortAnalytics != null && shortAnalytics.size()>0) {
								item.getItems().addAll(shortAnalytics);
							}
							if (analytics != null) {
								for (AnalyticData data : analytics.getItems()) {
									AnalyticShortResponse shortResponse = data.getAnalytic();
									item.getItems().add(shortResponse);
								}
							}
							item.setItemCount(item.getItems().size());
							String dataStr = altazo().getGson().toJson(item);
							// The limit is strict: a string exactly mMaxDataStringLength long
							// still triggers another, smaller pass.
							if (dataStr.length() < mMaxDataStringLength) {
								break;
							} else {
								// estimate a new max record count from the overall max data length and the
								// current datastring length + the max batch analytics.
								// keep subtracting until the max records reaches 1 or the datastring length is small enough.
								maxItemCount = maxItemCount > 1 ? Math.max(1, maxItemCount - Math.max(1,(dataStr.length()-mMaxDataStringLength)/2000)) : 0;
							}
						} else {
							break;
						}
					}
				}
				else {
					// Do not apply max data length. Instead build multipart message with the data as bytes
					// so large requests can fit as a multipart form request.
					analytics = mAnalyticsDB.getAnalyticsBefore(mAccountId, System.currentTimeMillis(), maxItemCount);
					item = new AnalyticListResponse();
					if(shortAnalytics != null && shortAnalytics.size()>0) {
						item.getItems().addAll(shortAnalytics);
					}
					if (analytics != null) {
						for (AnalyticData data : analytics.getItems()) {
							AnalyticShortResponse shortResponse = data.getAnalytic();
							item.getItems().add(shortResponse);
						}
					}
					item.setItemCount(item.getItems().size());

				}

				if (item == null || item.getItems().size() == 0) {
					LogCat.w(TAG, "No analytics to send for this accountId: "+mAccountId);
					// Nothing to send, so the flag set before execute() is cleared here and the
					// caller is notified with Status.Unknown.
					mIsSendingBatchAnalytics = false;
					if(finishedListener != null) {
						finishedListener.onFinished(AltazoApiCall.Status.Unknown,null,null);
					}
					return false;
				}

				// items[2] holds the delete string of the database records in this batch, and
				// onFinished passes it to deleteRecords. Listener-supplied analytics have no
				// database rows, so they are not part of it.
				items[2] = analytics != null ? analytics.getDeleteString() : null;
				// This sets the flag again because the reset timer may have cleared it while the
				// call was waiting to run.
				mIsSendingBatchAnalytics = true;
				// items[0] is the total count sent, used only in the success log message.
				items[0] = item.getItemCount();
				LogCat.i(TAG, "Sending batch analytics now. Item count currently: "+item.getItems().size());

				// Now construct the Json data to use as the data param.
				arguments.put("accountId", mAccountId != -1 ? mAccountId : null);
				arguments.put("deviceId", altazo().getDeviceId());
				arguments.put("appKey", altazo().getAppKey());
				arguments.put("appVersion", altazo().getAppVersion());
				arguments.put("device", altazo().getDevice());
				arguments.put("deviceType", altazo().getDeviceType());
				arguments.put("deviceOS", altazo().getDeviceOS());
				arguments.put("model", altazo().getDeviceModel());
				arguments.put("returnSummaryResponse",mReturnSummaryResponse);

				if (mUseExperimentalMultipart) {
					// For multipart the data field is sent empty and the JSON payload goes in
					// dataBytes as application/json.
					arguments.put("data", "");
					arguments.put("dataBytes", FileHelp.bytesToBytes(altazo().getGson().toJson(item).getBytes()));
					arguments.put("dataContentType", "application/json");
				} else {
					arguments.put("data", item);
				}
				mListenersLock.lock();
				try {
					for(AnalyticBatchService.IAnalyticBatchService listener : mListeners.values()) {
						if(listener != null) {
							listener.onAnalyticsUploadStarted(item);
						}
					}
				}
				finally {
					mListenersLock.unlock();
				}

				// items[1] counts only the database records, which are the ones deleted on
				// success. It is 0 when the batch came entirely from listeners.
				items[1] = analytics != null ? analytics.getItems().size() : 0;
				return true;
			}
		};

		if(mUseExperimentalMultipart) {
			AltazoApiCall<AltazoResponse> call = altazo().api().analyticsApi().addAnalyticBatchMultipart(new HashMap<String,Object>(), 0, 0, "")
					.onPreBackgroundExecute(processor)
					.onFinished(new IOnFinished<AltazoResponse>() {
						@Override
						public void onFinished(AltazoApiCall.Status status, AltazoResponse result, AltazoException altazoException, Object... items) {
							try {
								if (result != null && result.isValid()) {
									LogCat.d(TAG, MessageFormat.format("Successfully sent {0} batch analytics multipart, deleting {1} items from database.", items[0], items[1]));
									// Records are deleted only on a valid response. On any failure
									// they stay in the database and are picked up by a later
									// batch.
									mAnalyticsDB.deleteRecords((String) items[2]);
								} else {
									if (altazoException != null) {
										LogCat.w(TAG, "Failed to send batch analytics multipart, not deleted from database.", altazoException);
									} else {
										LogCat.w(TAG, "Failed to send batch analytics multipart, not deleted from database.");
									}
								}
							} finally {
								// This is in a finally block so the sending flag is cleared even
								// if the delete throws. Otherwise later sends would be blocked
								// until the reset timer or the forced reset.
								mIsSendingBatchAnalytics = false;
							}
							AnalyticSummaryResponse summaryResponse = null;
							if(result != null) {
								// The multipart call returns a plain AltazoResponse. Its base
								// fields are copied into an AnalyticSummaryResponse so listeners
								// and the caller get the same type from both upload paths. It
								// stays null when there is no result.
								summaryResponse = new AnalyticSummaryResponse();
								summaryResponse.setErrorCode(result.getErrorCode());
								summaryResponse.setFormattedJsonString(result.getFormattedJsonString());
								summaryResponse.setJsonString(result.getJsonString());
								summaryResponse.setMessage(result.getMessage());
								summaryResponse.setRequest(result.getRequest());
								summaryResponse.setValid(result.isValid());
								summaryResponse.setVersion(result.getVersion());
							}
							mListenersLock.lock();
							try {
								for (AnalyticBatchService.IAnalyticBatchService listener : mListeners.values()) {
									if (listener != null) {
										listener.onAnalyticsUploadFinished(status, summaryResponse, altazoException);
									}
								}
							}
							finally {
								mListenersLock.unlock();
							}
							if(finishedListener != null) {
								finishedListener.onFinished(status, summaryResponse, altazoException);
							}
						}
					});
			// The flag is set and the reset timer started before execute(), so any sendAnalytics
			// call made while this request runs is dropped by the check above. If onFinished never
			// arrives, mResetRunnable clears the flag after mResetTimeSec.
			mIsSendingBatchAnalytics = true; // set this here.. and possibly once more in the onPreBackgroundExecute when we build the data
			startResetTimeout();
			call.execute();
		}
		else {
			AltazoApiCall<AnalyticSummaryResponse> call = altazo().api().analyticsApi().addAnalyticBatch(new HashMap<String,Object>(), 0, 0, "")
					.onPreBackgroundExecute(processor)
					.onFinished(new IOnFinished<AnalyticSummaryResponse>() {
						@Override
						public void onFinished(AltazoApiCall.Status status, AnalyticSummaryResponse result, AltazoException altazoException, Object... items) {
							try {
								if (result != null && result.isValid()) {
									LogCat.d(TAG, MessageFormat.format("Successfully sent {0} batch analytics, deleting {1} items from database.", items[0], items[1]));
									// Records are deleted only on a valid response. On any failure
									// they stay in the database and are picked up by a later
									// batch.
									mAnalyticsDB.deleteRecords((String) items[2]);
								} else {
									if (altazoException != null) {
										LogCat.w(TAG, "Failed to send batch analytics, not deleted from database.", altazoException);
									} else {
										LogCat.w(TAG, "Failed to send batch analytics, not deleted from database.");
									}
								}
							} finally {
								// This is in a finally block so the sending flag is cleared even
								// if the delete throws. Otherwise later sends would be blocked
								// until the reset timer or the forced reset.
								mIsSendingBatchAnalytics = false;
							}
							mListenersLock.lock();
							try {
								for (AnalyticBatchService.IAnalyticBatchService listener : mListeners.values()) {
									if (listener != null) {
										listener.onAnalyticsUploadFinished(status, result, altazoException);
									}
								}
							}
							finally {
								mListenersLock.unlock();
							}
							if(finishedListener != null) {
								finishedListener.onFinished(status, result, altazoException);
							}
						}
					});
			// The flag is set and the reset timer started before execute(), so any sendAnalytics
			// call made while this request runs is dropped. If onFinished never arrives,
			// mResetRunnable clears the flag after mResetTimeSec.
			mIsSendingBatchAnalytics = true; // set this here.. and possibly once more in the onPreBackgroundExecute when we build the data
			startResetTimeout();
			call.execute();
		}

		return true; // the request attempt was made
	}

	/**
	 * Sets the allowlisted custom type for a tag in the database filter.
	 * 
	 * @param tag The tag to set the custom type for.
	 * @param customType The custom type to allow for the tag.
	 */
	public void setAllowlistCustomTypeForTag(String tag, String customType) {
		if(mAnalyticsDB != null) {
			mAnalyticsDB.setAllowlistCustomTypeForTag(tag, customType);
		}
	}

	/**
	 * Sets the database filter for the given tag.
	 * 
	 * @param tag The tag to set the filter for.
	 * @param allow True drops the tag's filter; false blocks the tag.
	 */
	public void setFilterForTag(String tag, boolean allow) {
		if(mAnalyticsDB != null) {
			mAnalyticsDB.setFilterForTag(tag, allow);
		}
	}
	
	/**
	 * Sets the minimum usable bytes of the analytics database.
	 * @param minimumUsableBytes The minimum usable bytes.
	 */
	public void setMinimumUsableBytes(long minimumUsableBytes) {
		if(mAnalyticsDB != null) {
			mAnalyticsDB.setMinimumUsableBytes(minimumUsableBytes);
		}
	}
	
	/**
	 * Sets the size limit of the analytics database.
	 * @param sizeLimitBytes The maximum bytes allowed to be used for the database.
	 */
	public void setSizeLimitBytes(long sizeLimitBytes) {
		if(mAnalyticsDB != null) {
			mAnalyticsDB.setSizeLimitBytes(sizeLimitBytes);
		}
	}
	
	/**
	 * Multipart uploads of analytic batches are currently disabled; this always leaves the
	 * flag set to false.
	 * 
	 * @param useExperimentalMultipart Ignored.
	 */
	public void setUseExperimentalMultipart(boolean useExperimentalMultipart) {
		// multipart is kept disabled regardless of the argument
		mUseExperimentalMultipart = false;
	}
	
	/**
	 * @return The convenience instance of the Altazo service currently being used.
	 */
	private Altazo altazo() {
		return Altazo.getInstance(mAltazoInstance);
	}
	
	private void startResetTimeout() {
		// Any pending reset is removed first, so only one reset runnable is ever queued and its
		// countdown starts from this send.
		stopResetTimeout(); // start with a clean slate
		// Multiplying by 1000L does the math in long, so large second values cannot overflow int.
		// For example, 60 becomes 60000 ms.
		getHandler().postDelayed(mResetRunnable, mResetTimeSec*1000L);
	}
	
	private void stopResetTimeout() {
		getHandler().removeCallbacks(mResetRunnable);
	}

	/**
	 * Remove a batch analytics listener from the manager.
	 *
	 * @param name The name of the listener had previously been added to remove.
	 *
	 * @return True if the listener existed and was removed successfully. False, otherwise.
	 */
	public boolean unregisterListener(String name) {
		mListenersLock.lock();
		try {
			AnalyticBatchService.IAnalyticBatchService result = mListeners.remove(name);
			return result != null;
		}
		finally {
			mListenersLock.unlock();
		}
	}

	/**
	 * Sets the account id to associate the analytics with.
	 * @param id The account id to associate the analytics with, or null for none.
	 */
	public void updateAccountId(Long id) {
		// A null id maps to the -1 sentinel that sendAnalytics treats as "not set".
		this.mAccountId = id != null ? id : -1;
	}
	
	/**
	 * @return True if analytic batches are sent as multipart uploads.
	 */
	public boolean useExperimentalMultipart() {
		return mUseExperimentalMultipart;
	}
	
	// *******************************************************
	//	Database Listener Code
	// *******************************************************

	
	@Override
	public void onAnalyticsDBSaveComplete() {
	}
}
