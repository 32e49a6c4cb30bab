/*
 * Enumerates event kinds as named constants that can be resolved from their exact names and passed
 * through an Android Parcel as their ordinal int. createFromParcel indexes values() with that int,
 * so writer and reader must share the same declaration order. Through IAltazoEnum the enum reports
 * NULL as both default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum EVENTS implements IAltazoEnum, Parcelable {
		/**
		 * REASSIGNMENT_REQUEST is ordinal 0, and each later line adds one, so any constant
		 * inserted here shifts the parceled number of every constant after it.
		 */
		REASSIGNMENT_REQUEST,
		FEEDBACK,
		SUGGESTION_RECEIVED,
		ASSIGNMENT_CHANGE,
		WELCOME_PARTNER,
		WELCOME_BUSINESS,
		PARTNER_INVITE,
		PARTNER_EXISTING_INVITE,
		PARTNER_CODE_INVITE,
		BATCH_REPORT_FINISHED,
		USER_DELETE,
		WELCOME_BY_APP,
		VALIDATE_MEMBER,
		NEW_SIGNUP,
		VOUCHER_PURCHASED,
		PENDING_MISSION_REVIEW,
		SEND_APP_KEYS,
		RESET_PASSWORD,
		PASSWORD_CHANGED,
        OFFER_24HR_EXPIRE_RETAILER,
        OFFER_24HR_EXPIRE_CONSUMER,
		DOWNLOADED_APP,
		LEVEL_COMPLETED,
		LEVEL_CREATED,
		ALBUM_LIKE,
        ALBUM_CONTEST_LIKE,
		ASSET_LIKE,
		COLLECTION_LIKE,
		ACCOUNT_LIKE,
		NOTE_LIKE,
		GAME_LEVEL_LIKE,
		LIKE,
		ALBUM_DISLIKE,
        ALBUM_CONTEST_DISLIKE,
		ASSET_DISLIKE,
		COLLECTION_DISLIKE,
		ACCOUNT_DISLIKE,
		NOTE_DISLIKE,
		GAME_LEVEL_DISLIKE,
		ALBUM_NOTE,
        ALBUM_CONTEST_NOTE,
		ASSET_NOTE,
		COLLECTION_NOTE,
		GAME_LEVEL_NOTE,
		COMMENT,
		ALBUM_SHARED,
        ALBUM_CONTEST_SHARED,
		COLLECTION_SHARED,
		EVENT_SHARED,
		RETAILER_LOCATION_SHARED,
		ANONYMOUS_ALBUM_SHARED,
		ALBUM_SHARE_REQUEST,
		OFFER_FAVORITE,
		OFFER_LOCATION_FAVORITE,
		RETAILER_LOCATION_FAVORITE,
		ALBUM_FAVORITE,
		CATEGORY_FAVORITE,
		ALBUM_PENDING,
        ALBUM_CONTEST_PENDING,
		ALBUM_APPROVED,
        ALBUM_CONTEST_APPROVED,
		ALBUM_FEATURED,
        ALBUM_CONTEST_FEATURED,
		ALBUM_NEW,
        ALBUM_CONTEST_NEW,
		ALBUM_ASSETS_ADDED,
		COLLECTION_ASSETS_ADDED,
		ALBUM_PHOTOS_ADDED,
        ALBUM_CONTEST_ALBUM_ADD,
		CHALLENGE,
		EARN_COMMISSION_TICKETS,
		FRIEND_REQUESTED,
		FRIEND_REQUEST_ACCEPTED,
		FRIEND_REQUEST_REJECTED,
		FRIEND_REMOVED,
		FRIEND_ADDED,
		FOLLOW,
		FOLLOW_REQUESTED,
		FOLLOW_REQUEST_ACCEPTED,
		FOLLOW_REQUEST_REJECTED,
		PURCHASE_ITEM_GIFTED,
        PROFILE_PROXIMITY,
		CUSTOM,
		ADMIN,
		INVOICE,
		SUGGESTIONS_SUMMARY,
		SUGGESTIONS_LINK,
		EVENT_ATTENDANCE,
		EVENTS_TODAY,
		OFFER_CREATE,
		EVENT_CREATE,
		MATCH_WINNER,
		MATCH_LOSER,
		MATCH_TIE,
		MATCH_TIE_WINNER,
		MATCH_TIE_LOSER,
		TOURNAMENT_REFUND,
		TOURNAMENT_WON,
		TOURNAMENT_WINNER,
		ROUND_START_SOON,
		ROUND_END_SOON,
		ROUND_TIE_BREAKER,
		CHALLENGE_START,
		ROUND_WINNER,
		ROUND_SCORED,
		ROUTE_STARTS_SOON,
		MANIFEST_SHIPMENT_CANCELED,
		MANIFEST_SHIPMENT_REJECT,
		MANIFEST_SHIPMENT_REMOVED,
		MANIFEST_SHIPMENT_UPDATED,
		MANIFEST_SHIPMENT_CONFIRMED,
		MANIFEST_SHIPMENT_PENDING,
		MANIFEST_POTENTIAL_DRIVER,
		MANIFEST_ROUTE_CANCELED,
		MFA,
		/**
		 * NULL is ordinal 115, the last of 116 constants, so adding a constant before it moves
		 * NULL to 116.
		 */
		NULL
		;

	// safely return enum type or null if does not exist!
	public static EVENTS valueOfOrNull( String message ) {
		try{
			// valueOf throws IllegalArgumentException for an unknown name and NullPointerException
			// for a null one. The catch turns both into null, so "like" or an empty string yields
			// null while "LIKE" resolves.
			return valueOf(message);
		}catch(Exception e ){
			return null;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// For example FEEDBACK writes 1 and NULL writes 115.
		dest.writeInt(this.ordinal());
	}

	public static Creator<EVENTS> CREATOR = new Creator<EVENTS>() {
		public EVENTS createFromParcel(Parcel source) {
			// An int of 116 or more, or a negative one, throws ArrayIndexOutOfBoundsException
			// here.
			return EVENTS.values()[source.readInt()];
		}

		public EVENTS[] newArray(int size) {
			return new EVENTS[size];
		}
	};

	@Override
	public EVENTS getDefaultValue() {
		// Because default and null value are the same constant, code using IAltazoEnum sees NULL
		// for both.
		return NULL;
	}

	@Override
	public EVENTS getNullValue() {
		return NULL;
	}
}
