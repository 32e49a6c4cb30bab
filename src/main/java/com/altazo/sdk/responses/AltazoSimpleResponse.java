package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoDataObject;

import java.io.Serializable;

/**
 * The base of the items our API server returns inside other responses: the elements of search
 * results and lists, and the objects wrapped by a wrapped response. Unlike
 * {@link AltazoResponse} it carries no status fields of its own.
 */
public class AltazoSimpleResponse extends AltazoDataObject implements Serializable, Parcelable {

    private static final long serialVersionUID = 2740583366290816342L;

    public static final Creator<AltazoSimpleResponse> CREATOR = new Creator<AltazoSimpleResponse>() {
        @Override
        public AltazoSimpleResponse createFromParcel(Parcel in) {
            return new AltazoSimpleResponse(in);
        }

        @Override
        public AltazoSimpleResponse[] newArray(int size) {
            return new AltazoSimpleResponse[size];
        }
    };

    public AltazoSimpleResponse() {
        super();
    }

    /**
     * A copy constructor to make a shallow copy of this object
     * @param source        The original item
     */
    public AltazoSimpleResponse(AltazoSimpleResponse source) {
        super(source);
    }

    /**
     * Creates this response from a parcel
     * @param in            The parcel to read from
     */
    protected AltazoSimpleResponse(Parcel in) {
        super(in);
    }
}
