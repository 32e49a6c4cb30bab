/*
 * Buffers analytics events in a static in-memory queue keyed by account, periodically writes them
 * to a SQLite table, and serves them back in batches that callers can delete by row id.
 * addAnalytic and addAnalytics only append to the queue under mQueuedLock. A main-looper runnable
 * started in the constructor calls invokeSave every five seconds. That call trims the table when a
 * size or disk limit is crossed, copies the queue, inserts the copy in one transaction (in a
 * background task or inline) and clears the queue. Readers rebuild AnalyticShortResponse objects
 * through a shared column-index cache, a tag/custom-type filter decides which single events enter
 * the queue, and listeners are told when a background save completes.
 */
package com.altazo.common.services;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;
import android.provider.BaseColumns;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.common.collect.Maps;
import com.altazo.sdk.data.AnalyticShortResponse;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.utils.AsyncRunner;
import com.altazo.utils.CancelableCallable;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Owns the database file batchAnalytics.db at schema version 3; SQLiteOpenHelper creates or
 * upgrades it through onCreate and onUpgrade on the first getReadableDatabase or
 * getWritableDatabase call.
 */
public class BatchAnalyticsDatabase extends SQLiteOpenHelper {
	
	/**
	 * Schema names for the single table; _ID comes from BaseColumns as "_id" and is the key that
	 * deleteRecords matches against.
	 */
	private static class AnalyticEntry implements BaseColumns{
		public static final String TABLE_NAME = "analytics";
		public static final String COLUMN_ACCOUNT_ID = "accountId";
		public static final String COLUMN_TAG = "tag";
		public static final String COLUMN_CUSTOM_ID = "customId";
		public static final String COLUMN_CUSTOM_TYPE = "customType";
		public static final String COLUMN_CUSTOM_MESSAGE = "customMessage";
		public static final String COLUMN_CUSTOM_MESSAGE_2 = "customMessage2";
		public static final String COLUMN_CUSTOM_LONG = "customLong";
		public static final String COLUMN_CUSTOM_LONG_2 = "customLong2";
		public static final String COLUMN_CUSTOM_VALUE = "customValue";
		public static final String COLUMN_CUSTOM_VALUE_2 = "customValue2";
		public static final String COLUMN_LATITUDE = "latitude";
		public static final String COLUMN_LONGITUDE = "longitude";
		public static final String COLUMN_ALTITUDE = "altitude";
		public static final String COLUMN_CLIENT_TIME = "clientTime";
		public static final String COLUMN_BACKGROUND_EVENT = "backgroundEvent";
		public static final String COLUMN_ACHIEVEMENT_INCREMENT = "achievementIncrement";
		public static final String COLUMN_CITY = "city";
		public static final String COLUMN_STATE = "state";
		public static final String COLUMN_ZIP = "zip";
		public static final String COLUMN_COUNTRY = "country";
		public static final String COLUMN_LOCATION_DESCRIPTION = "locationDescription";
		public static final String COLUMN_UPDATE_RANKING = "updateRanking";
		public static final String COLUMN_TOKEN = "token";
		public static final String COLUMN_AGGREGATE = "aggregate";
	}
	
	/**
	 * Remembers each column's index by name after the first lookup and reuses it for later
	 * cursors, which holds only while every cursor has the same column layout; all readers here
	 * run SELECT * on the same table.
	 */
	private class ColumnIndexCache {

        private ArrayMap<String, Integer> mMap = new ArrayMap<>();

        public void clear() {
            mMap.clear();
        }

        /**
         * getColumnIndexOrThrow throws IllegalArgumentException for an unknown name, so a cursor
         * lacking a column fails on its first lookup instead of caching -1.
         */
        public Integer getColumnIndex(Cursor cursor, String columnName) {
            if (!mMap.containsKey(columnName))
                mMap.put(columnName, cursor.getColumnIndexOrThrow(columnName));
            return mMap.get(columnName);
        }
    }
	
	private static final String TAG = BatchAnalyticsDatabase.class.getSimpleName();

	private static final String DATABASE_NAME = "batchAnalytics.db";
	// Dont forget to bump the ver
	// Added version 2 - Added updateRanking field
	// Added version 3 - Added token,aggregate field
	private static final int DATABASE_VERSION = 3;
	
	/**
	 * 5 * 1000 ms, so the save runnable repeats five seconds after each invokeSave run returns.
	 */
	private static final long SAVE_INTERVAL = 5 * 1000;
	
	private static final String _TEXT_TYPE = " TEXT";
	private static final String _INTEGER_TYPE = " INTEGER";
	private static final String _REAL_TYPE = " REAL";
	private static final String _BLOB_TYPE = " BLOB";
	private static final String _NUMERIC_TYPE = " NUMERIC";
	private static final String _COMMA_SEP = ",";
    /**
     * Declared column order differs from AnalyticEntry's order, but rows are read by name through
     * the index map, so order does not matter. AUTOINCREMENT keeps deleted _id values from being
     * reused, so ids handed to callers stay unique.
     */
    private static final String SQL_CREATE_ENTRIES =
        "CREATE TABLE " + AnalyticEntry.TABLE_NAME + " (" +
        		AnalyticEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + _COMMA_SEP +
                AnalyticEntry.COLUMN_ACCOUNT_ID + _INTEGER_TYPE + _COMMA_SEP +
                AnalyticEntry.COLUMN_TAG + _TEXT_TYPE + _COMMA_SEP +
                AnalyticEntry.COLUMN_CUSTOM_ID + _INTEGER_TYPE + _COMMA_SEP +
                AnalyticEntry.COLUMN_CUSTOM_TYPE + _TEXT_TYPE + _COMMA_SEP +
                AnalyticEntry.COLUMN_CUSTOM_MESSAGE + _TEXT_TYPE + _COMMA_SEP +
                AnalyticEntry.COLUMN_CUSTOM_MESSAGE_2 + _TEXT_TYPE + _COMMA_SEP +
                AnalyticEntry.COLUMN_CUSTOM_LONG + _INTEGER_TYPE + _COMMA_SEP +
                AnalyticEntry.COLUMN_CUSTOM_LONG_2 + _INTEGER_TYPE + _COMMA_SEP +
                AnalyticEntry.COLUMN_CUSTOM_VALUE + _REAL_TYPE + _COMMA_SEP +
                AnalyticEntry.COLUMN_CUSTOM_VALUE_2 + _REAL_TYPE + _COMMA_SEP +
                AnalyticEntry.COLUMN_CLIENT_TIME + _INTEGER_TYPE + _COMMA_SEP +
                AnalyticEntry.COLUMN_LATITUDE + _REAL_TYPE + _COMMA_SEP +
                AnalyticEntry.COLUMN_LONGITUDE + _REAL_TYPE + _COMMA_SEP +
                AnalyticEntry.COLUMN_ALTITUDE + _REAL_TYPE + _COMMA_SEP +
                AnalyticEntry.COLUMN_BACKGROUND_EVENT + _NUMERIC_TYPE + _COMMA_SEP +
                AnalyticEntry.COLUMN_ACHIEVEMENT_INCREMENT + _INTEGER_TYPE + _COMMA_SEP +
                AnalyticEntry.COLUMN_CITY + _TEXT_TYPE + _COMMA_SEP +
                AnalyticEntry.COLUMN_STATE + _TEXT_TYPE + _COMMA_SEP +
                AnalyticEntry.COLUMN_ZIP + _TEXT_TYPE + _COMMA_SEP +
                AnalyticEntry.COLUMN_COUNTRY + _TEXT_TYPE + _COMMA_SEP +
                AnalyticEntry.COLUMN_LOCATION_DESCRIPTION + _TEXT_TYPE + _COMMA_SEP +
                // Added version 2
                AnalyticEntry.COLUMN_UPDATE_RANKING + _NUMERIC_TYPE + _COMMA_SEP +

                AnalyticEntry.COLUMN_TOKEN + _TEXT_TYPE + _COMMA_SEP +
                AnalyticEntry.COLUMN_AGGREGATE + _TEXT_TYPE +
        
        " )";
    
    private static final String SQL_DELETE_ENTRIES =
    		"DROP TABLE IF EXISTS " + AnalyticEntry.TABLE_NAME;
	
	/**
	 * Static, so all instances in the process share one queue and one lock; key -1 holds events
	 * queued with a null account. Every read, write and clear of this map happens with mQueuedLock
	 * held.
	 */
	private static final HashMap<Long, ArrayList<AnalyticShortResponse>> mQueuedAnalytics = new HashMap<Long, ArrayList<AnalyticShortResponse>>();
	private static final ReentrantLock mQueuedLock = new ReentrantLock(false);
	
	private Runnable mSaveRunnable;

	/**
	 * Keyed by the caller's sourceId, so each source holds one listener; guarded by
	 * mListenersLock.
	 */
	private final HashMap<String, IBatchAnalyticsDatabase> mListeners = new HashMap<String, BatchAnalyticsDatabase.IBatchAnalyticsDatabase>();
	private final Context mContext;
	private final ReentrantLock mListenersLock = new ReentrantLock(false);
	/**
	 * 256 * 1024 * 1024 = 268,435,456 bytes; checkDbSize trims when the space usable by the app on
	 * the database's volume falls below this.
	 */
	private long DB_MINIMUM_USABLE_BYTES = 256 * 1024 * 1024;
	/**
	 * 1536 * 1024 * 1024 = 1,610,612,736 bytes, computed in int arithmetic before widening to
	 * long. It fits under Integer.MAX_VALUE, but a multiplier above 2047 would wrap. checkDbSize
	 * trims once the file grows past this.
	 */
	private long DB_SIZE_LIMIT_BYTES = 1536 * 1024 * 1024;
	private ColumnIndexCache mIndexCache;
	/**
	 * Rules read by isAllowed: an absent tag is allowed, a tag mapped to null is blocked, and a
	 * tag mapped to a set passes only those custom types.
	 */
	private Map<String, Set<String>> mFilterTagCustomType = new HashMap<String, Set<String>>();
	
	/**
	 * Bound to the main looper, so the save runnable, and the synchronous checkDbSize call inside
	 * invokeSave, run on the main thread.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());
	
	public BatchAnalyticsDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		mContext = context;
			
		// Reposts itself after each save. Because mHandler is private and only this class posts to
		// it, saving continues for as long as the looper runs.
		mSaveRunnable = new Runnable() {
			
			@Override
			public void run() {
				invokeSave(true);
				mHandler.postDelayed(this, SAVE_INTERVAL);
			}
		};
		
		mHandler.removeCallbacks(mSaveRunnable);
		mHandler.post(mSaveRunnable);
	}
	
	/**
	 * Queues one event unless the filter rejects its tag and custom type; nothing touches the
	 * database until the next invokeSave. A null accountId is stored under -1, and the account
	 * readers return those rows for every account.
	 */
	public void addAnalytic(Long accountId, AnalyticShortResponse analytic){
		
		if(isAllowed(analytic.getTag(), analytic.getCustomType()) == false){
			return;
		}
		
		Long validAccountId = -1L;
		if (accountId != null) {
			validAccountId = accountId;
		}
		
		mQueuedLock.lock();
		try {
			if (!mQueuedAnalytics.containsKey(validAccountId)) {
				mQueuedAnalytics.put(validAccountId, new ArrayList<AnalyticShortResponse>());
			}
			
			mQueuedAnalytics.get(validAccountId).add(analytic);
		} finally {
			mQueuedLock.unlock();
		}
	}

	/**
	 * Copies each argument into a new AnalyticShortResponse and routes it through the single-event
	 * form, so the same filter and account rules apply.
	 */
	public void addAnalytic(Long accountId, String tag, Long customId, String customType,
			String customMessage, String customMessage2, Long customLong,
			Long customLong2, Double customValue, Double customValue2,
			Long clientTime, Double latitude, Double longitude, Double altitude,
			Boolean backgroundEvent, Boolean updateRanking, Long achievementIncrement, String city,
			String state, String zip, String country,
			String locationDescription, String token, String aggregate) {

		AnalyticShortResponse analytic = new AnalyticShortResponse();

		analytic.setTag(tag);
		analytic.setCustomId(customId);
		analytic.setCustomType(customType);
		analytic.setCustomMessage(customMessage);
		analytic.setCustomMessage2(customMessage2);
		analytic.setCustomLong(customLong);
		analytic.setCustomLong2(customLong2);
		analytic.setCustomValue(customValue);
		analytic.setCustomValue2(customValue2);
		analytic.setClientTime(clientTime);
		analytic.setLatitude(latitude);
		analytic.setLongitude(longitude);
		analytic.setAltitude(altitude);
		analytic.setBackgroundEvent(backgroundEvent);
		analytic.setUpdateRanking(updateRanking);
		analytic.setAchievementIncrement(achievementIncrement);
		analytic.setCity(city);
		analytic.setState(state);
		analytic.setZip(zip);
		analytic.setCountry(country);
		analytic.setLocationDescription(locationDescription);
		analytic.setToken(token);
		analytic.setAggregateColumn(aggregate);
		addAnalytic(accountId, analytic);
	}
	
	/**
	 * Unlike the single-event form, this queues every entry without an isAllowed check. A null
	 * accountId maps to -1 the same way.
	 */
	public void addAnalytics(Long accountId, List<AnalyticShortResponse> analytics){
		Long validAccountId = -1L;
		if (accountId != null) {
			validAccountId = accountId;
		}
		mQueuedLock.lock();
		try {
			if (!mQueuedAnalytics.containsKey(validAccountId)) {
				mQueuedAnalytics.put(validAccountId, new ArrayList<AnalyticShortResponse>());
			}

			mQueuedAnalytics.get(validAccountId).addAll(analytics);
		} finally {
			mQueuedLock.unlock();
		}
	}

	// Deletes the oldest entries when the database is too large or the disk is nearly full.
	private synchronized void checkDbSize(int numEntriesInLastSave){
		// Called by invokeSave with mQueuedLock held and with the number of events about to be
		// inserted; zero means there is nothing to make room for. Example: 10 events for account 1
		// and 5 for account -1 give 15, so up to 15 stored rows are removed when a limit is
		// crossed.
		if (numEntriesInLastSave == 0) {
			return;
		}

		File dbLoc = mContext.getDatabasePath(DATABASE_NAME);
		long dbSize = dbLoc.length();
		// getUsableSpace counts the bytes this app can use, which can be lower than getFreeSpace;
		// only usable space and file length feed the decision, and the other figures are only
		// logged.
		long usableSpace = dbLoc.getUsableSpace();
		long freeSpace = dbLoc.getFreeSpace();
		long totalSpace = dbLoc.getTotalSpace();
		
		LogCat.d(TAG, MessageFormat.format("Disk Space Statistics | Used: {0}, Usable: {1}, Free: {2}, Total: {3}", dbSize, usableSpace, freeSpace, totalSpace));
		// Either limit alone is enough: a 1.7 GB file on a roomy disk triggers deletion, and so
		// does a small file on a volume with under 256 MiB usable.
		boolean deleteRecords = dbSize > DB_SIZE_LIMIT_BYTES || usableSpace < DB_MINIMUM_USABLE_BYTES;
		
		if (deleteRecords) {
			int deletedCount = 0;
			// Reads up to numEntriesInLastSave rows in the table's scan order, since getAnalytics
			// has no ORDER BY. It returns null for an empty table, which the check below handles.
			AnalyticDataList analytics = getAnalytics(numEntriesInLastSave);
			
			if (analytics != null && analytics.size() > 0) {
				deletedCount = deleteRecords(analytics.getDeleteString());
			}
			if (deletedCount > 0) {
				LogCat.d(TAG, MessageFormat.format("Deleted {0} analytics entries to make room for new data.", deletedCount));
			}
		}
	}
	
	/**
	 * Rebuilds one event from the current cursor row and calls a setter only for non-NULL columns,
	 * so absent values keep the object's defaults. cursorColumnMap must hold every column named
	 * below, because a missing name yields a null Integer and unboxing it throws
	 * NullPointerException.
	 */
	private AnalyticData convertEntryToAnalytic(final Cursor cursor, Map<String, Integer> cursorColumnMap){
		AnalyticShortResponse oldAnalytic = new AnalyticShortResponse();

		if(cursor.isNull(cursorColumnMap.get(AnalyticEntry.COLUMN_TAG)) == false){
			oldAnalytic.setTag(cursor.getString(cursorColumnMap.get(AnalyticEntry.COLUMN_TAG)));
		}

		if(cursor.isNull(cursorColumnMap.get(AnalyticEntry.COLUMN_CUSTOM_ID)) == false){
			oldAnalytic.setCustomId(cursor.getLong(cursorColumnMap.get(AnalyticEntry.COLUMN_CUSTOM_ID)));
		}

		if(cursor.isNull(cursorColumnMap.get(AnalyticEntry.COLUMN_CUSTOM_TYPE)) == false){
			oldAnalytic.setCustomType(cursor.getString(cursorColumnMap.get(AnalyticEntry.COLUMN_CUSTOM_TYPE)));
		}

		if(cursor.isNull(cursorColumnMap.get(AnalyticEntry.COLUMN_CUSTOM_MESSAGE)) == false){
			oldAnalytic.setCustomMessage(cursor.getString(cursorColumnMap.get(AnalyticEntry.COLUMN_CUSTOM_MESSAGE)));
		}

		if(cursor.isNull(cursorColumnMap.get(AnalyticEntry.COLUMN_CUSTOM_MESSAGE_2)) == false){
			oldAnalytic.setCustomMessage2(cursor.getString(cursorColumnMap.get(AnalyticEntry.COLUMN_CUSTOM_MESSAGE_2)));
		}

		if(cursor.isNull(cursorColumnMap.get(AnalyticEntry.COLUMN_CUSTOM_LONG)) == false){
			oldAnalytic.setCustomLong(cursor.getLong(cursorColumnMap.get(AnalyticEntry.COLUMN_CUSTOM_LONG)));
		}

		if(cursor.isNull(cursorColumnMap.get(AnalyticEntry.COLUMN_CUSTOM_LONG_2)) == false){
			oldAnalytic.setCustomLong2(cursor.getLong(cursorColumnMap.get(AnalyticEntry.COLUMN_CUSTOM_LONG_2)));
		}

		if(cursor.isNull(cursorColumnMap.get(AnalyticEntry.COLUMN_CUSTOM_VALUE)) == false){
			oldAnalytic.setCustomValue(cursor.getDouble(cursorColumnMap.get(AnalyticEntry.COLUMN_CUSTOM_VALUE)));
		}

		if(cursor.isNull(cursorColumnMap.get(AnalyticEntry.COLUMN_CUSTOM_VALUE_2)) == false){
			oldAnalytic.setCustomValue2(cursor.getDouble(cursorColumnMap.get(AnalyticEntry.COLUMN_CUSTOM_VALUE_2)));
		}
		
		if(cursor.isNull(cursorColumnMap.get(AnalyticEntry.COLUMN_ACHIEVEMENT_INCREMENT)) == false){
			oldAnalytic.setAchievementIncrement(cursor.getLong(cursorColumnMap.get(AnalyticEntry.COLUMN_ACHIEVEMENT_INCREMENT)));
		}

		if(cursor.isNull(cursorColumnMap.get(AnalyticEntry.COLUMN_CLIENT_TIME)) == false){
			oldAnalytic.setClientTime(cursor.getLong(cursorColumnMap.get(AnalyticEntry.COLUMN_CLIENT_TIME)));
		}

		if(cursor.isNull(cursorColumnMap.get(AnalyticEntry.COLUMN_LATITUDE)) == false){
			oldAnalytic.setLatitude(cursor.getDouble(cursorColumnMap.get(AnalyticEntry.COLUMN_LATITUDE)));
		}

		if(cursor.isNull(cursorColumnMap.get(AnalyticEntry.COLUMN_LONGITUDE)) == false){
			oldAnalytic.setLongitude(cursor.getDouble(cursorColumnMap.get(AnalyticEntry.COLUMN_LONGITUDE)));
		}

		if(cursor.isNull(cursorColumnMap.get(AnalyticEntry.COLUMN_ALTITUDE)) == false){
			oldAnalytic.setAltitude(cursor.getDouble(cursorColumnMap.get(AnalyticEntry.COLUMN_ALTITUDE)));
		}

		if(cursor.isNull(cursorColumnMap.get(AnalyticEntry.COLUMN_CITY)) == false){
			oldAnalytic.setCity(cursor.getString(cursorColumnMap.get(AnalyticEntry.COLUMN_CITY)));
		}

		if(cursor.isNull(cursorColumnMap.get(AnalyticEntry.COLUMN_STATE)) == false){
			oldAnalytic.setState(cursor.getString(cursorColumnMap.get(AnalyticEntry.COLUMN_STATE)));
		}

		if(cursor.isNull(cursorColumnMap.get(AnalyticEntry.COLUMN_ZIP)) == false){
			oldAnalytic.setZip(cursor.getString(cursorColumnMap.get(AnalyticEntry.COLUMN_ZIP)));
		}

		if(cursor.isNull(cursorColumnMap.get(AnalyticEntry.COLUMN_COUNTRY)) == false){
			oldAnalytic.setCountry(cursor.getString(cursorColumnMap.get(AnalyticEntry.COLUMN_COUNTRY)));
		}
		
		if(cursor.isNull(cursorColumnMap.get(AnalyticEntry.COLUMN_LOCATION_DESCRIPTION)) == false){
			oldAnalytic.setLocationDescription(cursor.getString(cursorColumnMap.get(AnalyticEntry.COLUMN_LOCATION_DESCRIPTION)));
		}

		// ContentValues stored Booleans as integers, so 1 reads back as true and any other number
		// as false; for example, a stored 0 sets false, while NULL leaves the field unset.
		if (cursor.isNull(cursorColumnMap.get(AnalyticEntry.COLUMN_BACKGROUND_EVENT)) == false) {
			oldAnalytic.setBackgroundEvent( cursor.getInt( cursorColumnMap.get( AnalyticEntry.COLUMN_BACKGROUND_EVENT ) ) == 1 );
		}

		// Rows written before version 2 received this column through ALTER TABLE with NULL values,
		// so the isNull guard leaves them unset.
		if (cursor.isNull(cursorColumnMap.get(AnalyticEntry.COLUMN_UPDATE_RANKING)) == false) { // version 2 added
			oldAnalytic.setUpdateRanking( cursor.getInt( cursorColumnMap.get( AnalyticEntry.COLUMN_UPDATE_RANKING ) ) == 1 );
		}

		if (cursor.isNull(cursorColumnMap.get(AnalyticEntry.COLUMN_TOKEN)) == false) { // version 3 added
			oldAnalytic.setToken( cursor.getString( cursorColumnMap.get( AnalyticEntry.COLUMN_TOKEN ) ) );
		}
		if (cursor.isNull(cursorColumnMap.get(AnalyticEntry.COLUMN_AGGREGATE)) == false) { // version 3 added
			oldAnalytic.setAggregateColumn( cursor.getString( cursorColumnMap.get( AnalyticEntry.COLUMN_AGGREGATE ) ) );
		}

		// Pairs the row's _id with the event so callers can later delete exactly the rows they
		// processed.
		AnalyticData analytic = new AnalyticData(cursor.getInt(cursorColumnMap.get(AnalyticEntry._ID)), oldAnalytic);
		return analytic;
	}
	
	/**
	 * deleteString goes straight after SQL IN, so it must be a parenthesised id list or a
	 * subquery; for example, "(4,7,9)" gives the clause _id in (4,7,9). An empty or null string
	 * returns 0 without touching the database. Otherwise the method returns the count that SQLite
	 * reports as deleted.
	 */
	public int deleteRecords(String deleteString) {
		if(TextUtils.isEmpty(deleteString)){
			return 0;
		}
		LogCat.d(TAG, "Deleting: " + deleteString);
		int result = getWritableDatabase().delete(AnalyticEntry.TABLE_NAME, String.format("%s in %s", AnalyticEntry._ID, deleteString), null);
		LogCat.i(TAG, "Deleted " + result + " records from database");
		
		return result;
	}
	
	/**
	 * Reads up to limit rows from all accounts in SQLite's scan order. It returns null rather than
	 * an empty list when the cursor is null or has no rows, so callers must check for null. A
	 * limit of 0 always gives null, and SQLite treats a negative LIMIT as no limit.
	 */
	public AnalyticDataList getAnalytics(int limit) {
		AnalyticDataList analytics = new AnalyticDataList();

		SQLiteDatabase db = getReadableDatabase();

		Cursor analyticsCursor = db.rawQuery(String.format("SELECT * FROM %s LIMIT %d", AnalyticEntry.TABLE_NAME, limit), null);

		if(analyticsCursor == null){
			LogCat.w(TAG, "Unable to retrieve analytics records from database");
			return null;
		}

		// moveToFirst must run before the do-while below, which reads the first row before it
		// advances.
		if(analyticsCursor.moveToFirst() == false || analyticsCursor.getCount() == 0){
			LogCat.d(TAG, "No analytics entries retrieved from the database");
			analyticsCursor.close();
			return null;
		}

		// Pick out our column indexes.
		Map<String, Integer> cursorColumnMap = Maps.newHashMap();
		// Builds the name-to-index map that convertEntryToAnalytic needs for every column; the
		// indexes come from the shared cache, which is created lazily on the first read.
		for (String columnName : analyticsCursor.getColumnNames()) {
			
			if (mIndexCache == null) {
				mIndexCache = new ColumnIndexCache();
			}
			Integer cursorColumnIndex = mIndexCache.getColumnIndex(analyticsCursor, columnName);

			if (cursorColumnIndex == null) {
				continue;
			}
			
			cursorColumnMap.put(columnName, cursorColumnIndex);
		} 
		
		// A do-while is used because moveToFirst already placed the cursor on row one; moveToNext
		// returns false after the last row.
		do{
			analytics.add(convertEntryToAnalytic(analyticsCursor, cursorColumnMap));
		}while(analyticsCursor.moveToNext() == true);

		analyticsCursor.close();
		return analytics;
	}
	
	/**
	 * Returns up to limit rows for accountId, plus rows with no account (-1), whose clientTime is
	 * below before, in ascending clientTime order. Example: accountId 42, before 1000 and limit 2,
	 * with clientTimes 900, 500 and 1200 for account 42, return the rows at 500 and then 900. A
	 * null accountId becomes -1, so both placeholders then match -1. Rows with a NULL clientTime
	 * never pass the < test.
	 */
	public AnalyticDataList getAnalyticsBefore(Long accountId, long before, int limit) {
		if (accountId == null) {
			accountId = -1L;
		}
		
		AnalyticDataList analytics = new AnalyticDataList();
		SQLiteDatabase db = getReadableDatabase();
		// Arguments are bound as strings; the INTEGER affinity of accountId and clientTime makes
		// SQLite compare them as numbers.
		Cursor analyticsCursor = db.rawQuery(
				String.format("SELECT * FROM %s WHERE (%s = ? OR %s = ?) AND %s < ? ORDER BY %s ASC LIMIT %d", 
						AnalyticEntry.TABLE_NAME,
						AnalyticEntry.COLUMN_ACCOUNT_ID,
						AnalyticEntry.COLUMN_ACCOUNT_ID,
						AnalyticEntry.COLUMN_CLIENT_TIME,
						AnalyticEntry.COLUMN_CLIENT_TIME,
						limit),
				new String[]{Long.toString(accountId),Long.toString(-1),Long.toString(before)});

		if (analyticsCursor == null) {
			LogCat.i(TAG, "Unable to retrieve analytics records from database");
			return null;
		}

		// Same null-on-empty contract as getAnalytics.
		if (analyticsCursor.moveToFirst() == false || analyticsCursor.getCount() == 0) {
			LogCat.i(TAG, "No analytics entries retrieved from the database");
			analyticsCursor.close();
			return null;
		}
		
		// Pick out our column indexes.
		Map<String, Integer> cursorColumnMap = Maps.newHashMap();
		for (String columnName : analyticsCursor.getColumnNames()) {
			
			if (mIndexCache == null) {
				mIndexCache = new ColumnIndexCache();
			}
			Integer cursorColumnIndex = mIndexCache.getColumnIndex(analyticsCursor, columnName);
			
			if (cursorColumnIndex == null) {
				continue;
			}
			
			cursorColumnMap.put(columnName, cursorColumnIndex);
		} 

		do {
			analytics.add(convertEntryToAnalytic(analyticsCursor, cursorColumnMap));
		} while(analyticsCursor.moveToNext() == true);

		analyticsCursor.close();
		return analytics;
	}

	/**
	 * Like getAnalyticsBefore without the time bound or ordering: up to limit rows whose accountId
	 * equals the given one or -1, in scan order, or null when there are none.
	 */
	public AnalyticDataList getAnalyticsForAccount(Long accountId, int limit) {
		if (accountId == null) {
			accountId = -1L;
		}
		
		AnalyticDataList analytics = new AnalyticDataList();
		SQLiteDatabase db = getReadableDatabase();
		Cursor analyticsCursor = db.rawQuery(
				String.format("SELECT * FROM %s WHERE (%s = ? OR %s = ?) LIMIT %d", 
						AnalyticEntry.TABLE_NAME,
						AnalyticEntry.COLUMN_ACCOUNT_ID,
						AnalyticEntry.COLUMN_ACCOUNT_ID,
						limit),
				new String[]{Long.toString(accountId),Long.toString(-1)});

		if (analyticsCursor == null) {
			LogCat.w(TAG, "Unable to retrieve analytics records from database");
			return null;
		}

		if (analyticsCursor.moveToFirst() == false || analyticsCursor.getCount() == 0) {
			LogCat.d(TAG, "No analytics entries retrieved from the database");
			analyticsCursor.close();
			return null;
		}

		// Pick out our column indexes.
		Map<String, Integer> cursorColumnMap = Maps.newHashMap();
		for (String columnName : analyticsCursor.getColumnNames()) {
			
			if (mIndexCache == null) {
				mIndexCache = new ColumnIndexCache();
			}
			Integer cursorColumnIndex = mIndexCache.getColumnIndex(analyticsCursor, columnName);
			
			if (cursorColumnIndex == null) {
				continue;
			}
			
			cursorColumnMap.put(columnName, cursorColumnIndex);
		} 

		do {
			analytics.add(convertEntryToAnalytic(analyticsCursor, cursorColumnMap));
		} while(analyticsCursor.moveToNext() == true);

		analyticsCursor.close();
		return analytics;
	}
	
	/**
	 * Counts every stored row across all accounts. Events still in the in-memory queue are not
	 * included until invokeSave inserts them.
	 */
	public long getCurrentCacheCount() {
		SQLiteDatabase db = getReadableDatabase();
		
		return DatabaseUtils.longForQuery(db, String.format("SELECT COUNT(*) FROM %s", AnalyticEntry.TABLE_NAME), null);
	}
	
	/**
	 * Length in bytes of the main database file only; -1 if no path comes back.
	 */
	public long getDbSize(){
		File dbLoc = mContext.getDatabasePath(DATABASE_NAME);
		if(dbLoc != null){
			return dbLoc.length();
		}
		return -1;
	}
	
	public long getMinimumUsableBytes(){
		return DB_MINIMUM_USABLE_BYTES;
	}
	
	/**
	 * Takes effect at the next checkDbSize run.
	 */
	public void setMinimumUsableBytes(long minimumUsableBytes){
		DB_MINIMUM_USABLE_BYTES = minimumUsableBytes;
	}
	
	public long getSizeLimitBytes(){
		return DB_SIZE_LIMIT_BYTES;
	}
	
	public void setSizeLimitBytes(long sizeLimit){
		DB_SIZE_LIMIT_BYTES = sizeLimit;
	}
	
	/**
	 * Maps every field to its column, using the given account id. Null getters store SQL NULL, and
	 * Boolean values are stored as 1 or 0, which convertEntryToAnalytic reads back with getInt ==
	 * 1.
	 */
	private ContentValues getValuesForAnalytic(Long accoundId, AnalyticShortResponse analyticShortResponse){
		ContentValues values = new ContentValues();
		
		values.put(AnalyticEntry.COLUMN_ACCOUNT_ID, accoundId);
		values.put(AnalyticEntry.COLUMN_TAG, analyticShortResponse.getTag());
		values.put(AnalyticEntry.COLUMN_CUSTOM_ID, analyticShortResponse.getCustomId());
		values.put(AnalyticEntry.COLUMN_CUSTOM_TYPE, analyticShortResponse.getCustomType());
		values.put(AnalyticEntry.COLUMN_CUSTOM_MESSAGE, analyticShortResponse.getCustomMessage());
		values.put(AnalyticEntry.COLUMN_CUSTOM_MESSAGE_2, analyticShortResponse.getCustomMessage2());
		values.put(AnalyticEntry.COLUMN_CUSTOM_LONG, analyticShortResponse.getCustomLong());
		values.put(AnalyticEntry.COLUMN_CUSTOM_LONG_2, analyticShortResponse.getCustomLong2());
		values.put(AnalyticEntry.COLUMN_CUSTOM_VALUE, analyticShortResponse.getCustomValue());
		values.put(AnalyticEntry.COLUMN_CUSTOM_VALUE_2, analyticShortResponse.getCustomValue2());
		values.put(AnalyticEntry.COLUMN_CLIENT_TIME, analyticShortResponse.getClientTime());
		values.put(AnalyticEntry.COLUMN_LATITUDE, analyticShortResponse.getLatitude());
		values.put(AnalyticEntry.COLUMN_LONGITUDE, analyticShortResponse.getLongitude());
		values.put(AnalyticEntry.COLUMN_ALTITUDE, analyticShortResponse.getAltitude());
		values.put(AnalyticEntry.COLUMN_BACKGROUND_EVENT, analyticShortResponse.isBackgroundEvent());
		values.put(AnalyticEntry.COLUMN_ACHIEVEMENT_INCREMENT, analyticShortResponse.getAchievementIncrement());
		values.put(AnalyticEntry.COLUMN_CITY, analyticShortResponse.getCity());
		values.put(AnalyticEntry.COLUMN_STATE, analyticShortResponse.getState());
		values.put(AnalyticEntry.COLUMN_ZIP, analyticShortResponse.getZip());
		values.put(AnalyticEntry.COLUMN_COUNTRY, analyticShortResponse.getCountry());
		values.put(AnalyticEntry.COLUMN_LOCATION_DESCRIPTION, analyticShortResponse.getLocationDescription());
		values.put(AnalyticEntry.COLUMN_UPDATE_RANKING, analyticShortResponse.getUpdateRanking());
		values.put(AnalyticEntry.COLUMN_TOKEN, analyticShortResponse.getToken());
		values.put(AnalyticEntry.COLUMN_AGGREGATE, analyticShortResponse.getAggregateColumn());
		
		return values;
	}
	
	/**
	 * Builds new AnalyticShortResponse instances from the queued ones under the lock, then clears
	 * the queue. With inBackground the insert runs later on the AsyncRunner thread, and the queue
	 * is kept for the next cycle if the task was not accepted.
	 */
	public void invokeSave(boolean inBackground) {
		// Held for the whole method, including checkDbSize and, on the inline path, every insert,
		// so addAnalytic callers block until it finishes.
		mQueuedLock.lock();
		try {
			// A key whose list is empty (from addAnalytics with an empty list) still counts here;
			// queuedCount then stays 0 and checkDbSize returns at once.
			if (mQueuedAnalytics.size() > 0) {
				// The argument is the number of queued entries across all accounts, and it becomes
				// the LIMIT of the rows read for deletion.
				int queuedCount = 0;
				for (ArrayList<AnalyticShortResponse> queued : mQueuedAnalytics.values()) {
					queuedCount += queued.size();
				}
				checkDbSize(queuedCount);
				// Copy the queued data so the queue can be cleared independently of the save.
				HashMap<Long, ArrayList<AnalyticShortResponse>> data = new HashMap<Long, ArrayList<AnalyticShortResponse>>();
				
				for (Entry<Long, ArrayList<AnalyticShortResponse>> entry : mQueuedAnalytics.entrySet()) {
					ArrayList<AnalyticShortResponse> entries = new ArrayList<>();
					
					for (AnalyticShortResponse current : entry.getValue()) {
						entries.add(new AnalyticShortResponse(current));
					}
					
					data.put(entry.getKey(), entries);
				}

				// Actually add the analytics outta here.
				if (inBackground) {
					try {
						// The task gets its own copy, so clearing the queue below cannot affect
						// the rows it inserts later.
						SaveDataTask task = new SaveDataTask(data);

						boolean result = AsyncRunner.execute(task, new AsyncRunner.ErrorCallback<Boolean>() {

							@Override
							public void onComplete(Boolean result) {
								// Only a completed background save notifies listeners; the inline
								// path and the error callback do not.
								onSaveComplete();
							}

							@Override
							public void onError(Throwable error) {
								LogCat.e(TAG, "Error occurred executing SaveDataTask", error);
							}
						});

						if (result == false) {
							task.cancel(true);
							LogCat.e(TAG, "Failed to start background thread to save analytics.");
							return;
						}
					} catch (Throwable e) {
						LogCat.e(TAG, "Failed to start background thread to save analytics.", e);
						return;
					}
				} else {
					// The inline path inserts on the calling thread inside one transaction. An
					// escaping exception rolls back the whole batch, and because clear is then
					// skipped the queue stays intact. A single insert returning -1 is only logged,
					// and the rest still commits.
					SQLiteDatabase db = getWritableDatabase();

					db.beginTransaction();
					try {
						for (Entry<Long, ArrayList<AnalyticShortResponse>> entry : data.entrySet()) {
							for (AnalyticShortResponse analytic : entry.getValue()) {
								ContentValues values = getValuesForAnalytic(entry.getKey(), analytic);

								long result = db.insert(AnalyticEntry.TABLE_NAME, null, values);
								if (result < 0) {
									LogCat.e(TAG, "Error inserting analytic into database.");
								}
							}
						}

						db.setTransactionSuccessful();
					} finally {
						db.endTransaction();
					}
				}
				// Reached after the inline commit or after the background task was accepted, so in
				// the background case events leave the queue before their insert has actually run.
				mQueuedAnalytics.clear();
			}
		} finally {
			mQueuedLock.unlock();
		}
	}
	
	// A filtered tag passes only with one of its allowlisted custom types.
	public boolean isAllowed(String tag, String customType) {
		// Example: after setFilterForTag("x", false), isAllowed("x", anything) is false; after
		// setAllowlistCustomTypeForTag("x", "a"), only customType "a" passes. An unfiltered tag
		// always passes, and a null tag works too because HashMap accepts null keys.
		if (mFilterTagCustomType.containsKey(tag)) {
			Set<String> validCust = mFilterTagCustomType.get(tag);
			
			if (validCust == null) {
				return false;
			}
			
			if (!validCust.contains(customType)) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is new and creates the full version 3 schema, so
        // onUpgrade never runs for that file.
        db.execSQL(SQL_CREATE_ENTRIES);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		LogCat.d(TAG, "onUpgrade called: " + newVersion);

		// Case 1 has no break, so a version 1 database runs case 1 and then case 2, gaining
		// updateRanking, token and aggregate; a version 2 database gains only token and aggregate.
		// Existing rows get NULL in the new columns.
		switch( oldVersion ) {
			case 1:
				LogCat.d( TAG, "Upgrading from version 1 to 2" );
				// Add COLUMN_UPDATE_RANKING field.
				db.execSQL( "ALTER TABLE " + AnalyticEntry.TABLE_NAME + " ADD COLUMN " + AnalyticEntry.COLUMN_UPDATE_RANKING + _NUMERIC_TYPE );

			case 2:
				LogCat.d( TAG, "Upgrading from version 2 to 3" );
				// Add COLUMN_TOKEN field.
				db.execSQL( "ALTER TABLE " + AnalyticEntry.TABLE_NAME + " ADD COLUMN " + AnalyticEntry.COLUMN_TOKEN + _TEXT_TYPE );
				db.execSQL( "ALTER TABLE " + AnalyticEntry.TABLE_NAME + " ADD COLUMN " + AnalyticEntry.COLUMN_AGGREGATE + _TEXT_TYPE );
				break;

			// Any other old version, including every downgrade from a version above 3, changes
			// nothing.
			default:
				break;
		}
		
		LogCat.d(TAG, "Finished upgrading to version " + newVersion);
	}
	
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper's default onDowngrade throws, so downgrades come here instead; with
        // oldVersion above 3, onUpgrade takes its default branch and leaves the schema as it is.
        onUpgrade(db, oldVersion, newVersion);
	}
	
	/**
	 * Callbacks run while mListenersLock is held and during iteration of the map, so a callback
	 * must not register or unregister listeners on the same thread, as that would change the map
	 * mid-iteration.
	 */
	private void onSaveComplete(){
		mListenersLock.lock();
		try {
			for (IBatchAnalyticsDatabase itr : mListeners.values()) {
				if (itr != null) {
					itr.onAnalyticsDBSaveComplete();
				}
			}
		} finally {
			mListenersLock.unlock();
		}
	}
	
	/**
	 * Returns true when a listener already held this sourceId and was replaced. A null callback
	 * can be stored and is skipped when notifying.
	 */
	public boolean registerListener(String sourceId, IBatchAnalyticsDatabase callback) {
		boolean replaced = false;
		
		mListenersLock.lock();
		try {
			replaced = mListeners.put(sourceId, callback) != null;
		} finally {
			mListenersLock.unlock();
		}
		
		return replaced;
	}
	
	public void resetFilters() {
		mFilterTagCustomType.clear();
	}
	
	/**
	 * Adds one allowed custom type for tag. If the tag was blocked with a null entry, a new set
	 * replaces that entry, so the tag becomes allowlisted instead of blocked.
	 */
	public void setAllowlistCustomTypeForTag(String tag, String custom) {
		Set<String> custTypes = mFilterTagCustomType.get(tag);
		if (custTypes == null) {
			custTypes = new HashSet<String>();
			mFilterTagCustomType.put(tag, custTypes);
		}
		
		custTypes.add(custom);
	}
	
	/**
	 * allow removes any rule for the tag, including an allowlist; deny maps it to null so
	 * isAllowed rejects every custom type. Empty or null tags are ignored.
	 */
	public void setFilterForTag(String tag, boolean allow) {
		if (TextUtils.isEmpty(tag)) {
			return;
		}
		
		if (allow) {
			mFilterTagCustomType.remove(tag);
		} else {
			mFilterTagCustomType.put(tag, null);
		}
	}
	
	/**
	 * Returns true only when a listener was registered under this name.
	 */
	public boolean unregisterListener(String name) {
		boolean success = false;
		
		mListenersLock.lock();
		try {
			success = mListeners.remove(name) != null;
		} finally {
			mListenersLock.unlock();
		}
		
		return success;
	}
	
	/**
	 * Inserts the copy of the queue that invokeSave built; it runs through AsyncRunner without
	 * holding mQueuedLock.
	 */
	private class SaveDataTask extends CancelableCallable<Boolean> {
		
		private HashMap<Long, ArrayList<AnalyticShortResponse>> entries;
		
		public SaveDataTask(HashMap<Long, ArrayList<AnalyticShortResponse>> entries) {
			this.entries = entries;
		}

		@Override
		public Boolean call() {
			// Same single-transaction insert as the inline path of invokeSave: failed inserts are
			// logged, the commit still happens, and call returns true whatever the insert results.
			// An exception escapes to the onError callback instead.
			SQLiteDatabase db = getWritableDatabase();

			db.beginTransaction();
			try {
				for (Entry<Long, ArrayList<AnalyticShortResponse>> entry : entries.entrySet()) {
					for (AnalyticShortResponse analytic : entry.getValue()) {
						ContentValues values = getValuesForAnalytic(entry.getKey(), analytic);

						long result = db.insert(AnalyticEntry.TABLE_NAME, null, values);
						if (result < 0) {
							LogCat.e(TAG, "Error inserting analytic into database.");
						}
					}
				}

				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
			
			return true;
		}
	}
	
	/**
	 * Callback that onSaveComplete fires after each background save task completes.
	 */
	public interface IBatchAnalyticsDatabase {
		void onAnalyticsDBSaveComplete();
	}
}
