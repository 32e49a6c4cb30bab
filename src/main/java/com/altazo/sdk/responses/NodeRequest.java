/*
 * Type with no fields or overrides of its own that reuses AltazoSimpleResponse for parcelling,
 * equality and text form; only the Parcelable entry points are bound to this class.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class NodeRequest extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -8307343686221477720L;

    /**
     * Android reads this public static field to unparcel, and it builds this subclass so the
     * NodeRequest type is kept.
     */
    public static final Creator<NodeRequest> CREATOR = new Creator<NodeRequest>() {
        @Override
        public NodeRequest createFromParcel(Parcel in) {
            return new NodeRequest(in);
        }

        @Override
        public NodeRequest[] newArray(int size) {
            return new NodeRequest[size];
        }
    };

    public NodeRequest() {
        super();
    }

    public NodeRequest(NodeRequest source) {
        super(source);
    }

    protected NodeRequest(Parcel in) {
        super(in);
    }
}
