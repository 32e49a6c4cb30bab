/*
 * Subclass of AltazoSimpleResponse that declares no fields. Every constructor calls straight
 * through, so copying and parcelling behave exactly as in the superclass.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TerritoryResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -6252565286915906317L;

    public static final Creator<TerritoryResponse> CREATOR = new Creator<TerritoryResponse>() {
        @Override
        public TerritoryResponse createFromParcel(Parcel in) {
            return new TerritoryResponse(in);
        }

        @Override
        public TerritoryResponse[] newArray(int size) {
            return new TerritoryResponse[size];
        }
    };

    public TerritoryResponse() {
        super();
    }

    /**
     * Copies nothing itself, so any field added to this class must also be copied in this
     * constructor.
     */
    public TerritoryResponse(TerritoryResponse source) {
        super(source);
    }

    protected TerritoryResponse(Parcel in) {
        super(in);
    }
}
