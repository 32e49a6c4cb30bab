/*
 * Gives AltazoSimpleResponse a separate parcelable, serializable type with no added fields; every
 * constructor, and therefore the whole parcel layout, comes from the parent.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PurchaseItemResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 6799667312318873731L;

    /**
     * Android looks up this static CREATOR by name when unparcelling; newArray only allocates an
     * array whose slots are null.
     */
    public static final Creator<PurchaseItemResponse> CREATOR = new Creator<PurchaseItemResponse>() {
        @Override
        public PurchaseItemResponse createFromParcel(Parcel in) {
            return new PurchaseItemResponse(in);
        }

        @Override
        public PurchaseItemResponse[] newArray(int size) {
            return new PurchaseItemResponse[size];
        }
    };

    public PurchaseItemResponse() {
        super();
    }

    public PurchaseItemResponse(PurchaseItemResponse source) {
        super(source);
    }

    protected PurchaseItemResponse(Parcel in) {
        super(in);
    }
}
