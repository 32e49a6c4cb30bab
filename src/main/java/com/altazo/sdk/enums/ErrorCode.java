package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Server error codes. Each constant carries the errorCode string that an AltazoResponse holds,
 * so callers compare {@code response.getErrorCode()} with {@code code}.
 */
public enum ErrorCode implements IAltazoEnum, Parcelable {
    /** An account with that email or username exists. */
    _1006("1006"),
    /** Phone sign-in for a number that has no account. */
    _1063("1063"),
    NULL(null)
        ;

    public final String code;

    ErrorCode(String code) {
        this.code = code;
    }

    // safely return enum type or null if does not exist!
    public static ErrorCode valueOfOrNull( String message ) {
        try{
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
        dest.writeInt(this.ordinal());
    }

    public static Creator<ErrorCode> CREATOR = new Creator<ErrorCode>() {
        public ErrorCode createFromParcel(Parcel source) {
            return ErrorCode.values()[source.readInt()];
        }

        public ErrorCode[] newArray(int size) {
            return new ErrorCode[size];
        }
    };

    @Override
    public ErrorCode getDefaultValue() {
        return NULL;
    }

    @Override
    public ErrorCode getNullValue() {
        return NULL;
    }
}
