package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum NoteApiMap implements IAltazoEnum, Parcelable {
    ID,
    CREATED,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static NoteApiMap valueOfOrNull( String message ) {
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

    public static Creator<NoteApiMap> CREATOR = new Creator<NoteApiMap>() {
        public NoteApiMap createFromParcel(Parcel source) {
            return NoteApiMap.values()[source.readInt()];
        }

        public NoteApiMap[] newArray(int size) {
            return new NoteApiMap[size];
        }
    };

    @Override
    public NoteApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public NoteApiMap getNullValue() {
        return NULL;
    }
}
