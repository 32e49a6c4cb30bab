/*
 * Gives AltazoSimpleResponse a tournament-round type with no added fields. Copying and Parcel
 * reading are delegated to the superclass constructors.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TournamentRoundResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    /**
     * Fixed value that Java serialization checks on reading; changing it makes previously
     * serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = -5328926638020480974L;

    public static final Creator<TournamentRoundResponse> CREATOR = new Creator<TournamentRoundResponse>() {
        @Override
        public TournamentRoundResponse createFromParcel(Parcel in) {
            return new TournamentRoundResponse(in);
        }

        @Override
        public TournamentRoundResponse[] newArray(int size) {
            return new TournamentRoundResponse[size];
        }
    };

    public TournamentRoundResponse() {
        super();
    }

    public TournamentRoundResponse(TournamentRoundResponse source) {
        super(source);
    }

    protected TournamentRoundResponse(Parcel in) {
        // Reads nothing beyond the superclass fields, matching the inherited writeToParcel.
        super(in);
    }
}
