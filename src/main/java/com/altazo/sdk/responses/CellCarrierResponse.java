/*
 * Holds one cell carrier record, a numeric id plus uid and display strings, on top of the fields
 * kept by AltazoResponse. For Parcel transport the superclass writes its part first, then this
 * class writes id, uid and display, and the Parcel constructor reads them back in that same order.
 * Value equality and hashing cover the same three fields plus the superclass result.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.FieldDetails;
import com.altazo.utils.ThreadPooler;

import java.io.Serializable;

public class CellCarrierResponse extends AltazoResponse implements Serializable, Parcelable{

	/**
	 * Fixed so Java serialization of stored instances keeps matching this class; changing it makes
	 * data serialized under the current value fail to load.
	 */
	private static final long serialVersionUID = 3797252861687793996L;
	
	protected Long id;
	
	protected String uid;
	
	protected String display;

	public CellCarrierResponse() {
		super();
	}

	public CellCarrierResponse(CellCarrierResponse src) {
		super(src);
		this.id = src.id;
		this.uid = src.uid;
		this.display = src.display;
	}
	
    public static final Parcelable.Creator<CellCarrierResponse> CREATOR = new Parcelable.Creator<CellCarrierResponse>() {
        public CellCarrierResponse createFromParcel(Parcel in) {
            return new CellCarrierResponse(in);
        }

        public CellCarrierResponse[] newArray(int size) {
            return new CellCarrierResponse[size];
        }
    };

	/**
	 * Must read in the exact order writeToParcel writes: superclass first, then id, uid, display;
	 * readValue restores a null id because writeValue records the null.
	 */
	protected CellCarrierResponse(Parcel in) {
		super(in);
        this.id = (Long) in.readValue(Long.class.getClassLoader());
		this.uid = in.readString();
		this.display = in.readString();
	}
	
	public int describeContents() {
		return 0;
	}
	
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
        dest.writeValue(id);
		dest.writeString(uid);
		dest.writeString(display);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		// Comparing getClass rather than using instanceof means a subclass instance never equals a
		// plain CellCarrierResponse.
		if (obj == null || getClass() != obj.getClass()) return false;
		if (!super.equals(obj)) return false;

		CellCarrierResponse that = (CellCarrierResponse) obj;

		if (id != null ? !id.equals(that.id) : that.id != null) return false;
		if (uid != null ? !uid.equals(that.uid) : that.uid != null) return false;
		return display != null ? display.equals(that.display) : that.display == null;

	}

	public String toString() {
		return new StringBuilder()
				.append(ThreadPooler.decodeString("")).append(id)
				.append(FieldDetails.xorDecode("")).append(uid).append('\'')
				.append(ThreadPooler.decodeString("")).append(display).append('\'')
				.append(FieldDetails.xorDecode("")).append(super.toString())
				.toString();
	}
	
	public int hashCode() {
		// Uses the same fields as equals, so equal objects hash alike, and a null adds 0; for
		// example, a super hash of 1 with all three fields null gives 1, 31, 961, 29791.
		int result = super.hashCode();
		result = 31 * result + (id != null ? id.hashCode() : 0);
		result = 31 * result + (uid != null ? uid.hashCode() : 0);
		result = 31 * result + (display != null ? display.hashCode() : 0);
		return result;
	}
	
	public String getDisplay() {
		return internalGetString(display);
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public Long getId() {
		return internalGetId(id);
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUid() {
		return internalGetString(uid);
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
	
}
