/*
 * Gives AltazoResponse a concrete Parcelable and Serializable type with no fields of its own.
 * Copying, parceling and serialization all rely on what the parent holds.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AssetCollectionResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -3107068861191571969L;

    /**
     * The CREATOR lets Android rebuild this subclass, not the parent, when the parcel is read
     * back.
     */
    public static final Creator<AssetCollectionResponse> CREATOR = new Creator<AssetCollectionResponse>() {
        @Override
        public AssetCollectionResponse createFromParcel(Parcel in) {
            return new AssetCollectionResponse(in);
        }

        @Override
        public AssetCollectionResponse[] newArray(int size) {
            return new AssetCollectionResponse[size];
        }
    };

    public AssetCollectionResponse() {
        super();
    }

    public AssetCollectionResponse(AssetCollectionResponse source) {
        super(source);
    }

    protected AssetCollectionResponse(Parcel in) {
        super(in);
    }
}
