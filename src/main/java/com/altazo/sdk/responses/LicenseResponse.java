/*
 * A license record that carries app key, title and type, an expiry value and a nested module list,
 * on top of the inherited AltazoResponse state. It supports copying, equality, hashing, text
 * output and Parcel round trips. Every one of these handles the base state first. The parcel code
 * and toString both use the order dateExpires, moduleListResponse, appKey, appTitle, appType,
 * while equals and hashCode check the three strings first. Getters route values through inherited
 * helpers, here called with the plain field value.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.utils.CancelableCallable;

import java.io.Serializable;

public class LicenseResponse extends AltazoResponse implements Serializable, Parcelable{

    private static final long serialVersionUID = 8062456887176923659L;
    
    public static final Parcelable.Creator<LicenseResponse> CREATOR = new Parcelable.Creator<LicenseResponse>() {
        @Override
        public LicenseResponse createFromParcel(Parcel in) {
            return new LicenseResponse(in);
        }

        @Override
        public LicenseResponse[] newArray(int size) {
            return new LicenseResponse[size];
        }
    };
    
    protected String appKey;
    
    protected String appTitle;
    
    protected String appType;
    
    /**
     * Stored as given and returned through the inherited timestamp helper. The unit is not set
     * anywhere in this class.
     */
    protected Long dateExpires;
    
    protected ModuleListResponse moduleListResponse;
    
    public LicenseResponse() {
        // No-Arg Constructor;
    }
    
    /**
     * A shallow copy: the nested module list is shared by reference with the source.
     */
    public LicenseResponse(LicenseResponse copy) {
        super(copy);
        this.dateExpires = copy.dateExpires;
        this.moduleListResponse = copy.moduleListResponse;
        this.appKey = copy.appKey;
        this.appTitle = copy.appTitle;
        this.appType = copy.appType;
    }
    
    protected LicenseResponse(Parcel in) {
        super(in);
        // Reads must follow writeToParcel's order, dateExpires first, and the base data must
        // already have been consumed by super(in).
        this.dateExpires = (Long) in.readValue(Long.class.getClassLoader());
        this.moduleListResponse = in.readParcelable(ModuleListResponse.class.getClassLoader());
        this.appKey = in.readString();
        this.appTitle = in.readString();
        this.appType = in.readString();
    }

    @Override 
    public int describeContents() {
        return 0;
    }

    @Override 
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.dateExpires);
        // The module list is written with flag value 0, not with the flags passed to this method.
        dest.writeParcelable(this.moduleListResponse, 0);
        dest.writeString(this.appKey);
        dest.writeString(this.appTitle);
        dest.writeString(this.appType);
    }

    @Override 
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof rejects null and other types but accepts subclasses, so a subclass instance
        // with matching fields can equal this one.
        if (!(obj instanceof LicenseResponse)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        LicenseResponse that = (LicenseResponse) obj;
        if (this.appKey != null ? !this.appKey.equals(that.appKey) : that.appKey != null) {
            return false;
        }
        if (this.appTitle != null ? !this.appTitle.equals(that.appTitle) : that.appTitle != null) {
            return false;
        }
        if (this.appType != null ? !this.appType.equals(that.appType) : that.appType != null) {
            return false;
        }
        if (this.dateExpires != null ? !this.dateExpires.equals(that.dateExpires) : that.dateExpires != null) {
            return false;
        }
        // The nested module list is compared with its own equals. This is also the last check,
        // after the base state and the other four fields.
        if (this.moduleListResponse != null ? !this.moduleListResponse.equals(that.moduleListResponse) : that.moduleListResponse != null) {
            return false;
        }
        return true;
    }

    @Override 
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Emits the fields in parcel order, separated by strings from two decode helpers. A quote
        // character follows each String field, and the superclass's text comes last.
        sb.append(PFMessageOutputStream.decodeXorString(""))
                .append(this.dateExpires)
                .append(CancelableCallable.decodeString(""))
                .append(this.moduleListResponse)
                .append(PFMessageOutputStream.decodeXorString(""))
                .append(this.appKey)
                .append('\'')
                .append(CancelableCallable.decodeString(""))
                .append(this.appTitle)
                .append('\'')
                .append(PFMessageOutputStream.decodeXorString(""))
                .append(this.appType)
                .append('\'')
                .append(CancelableCallable.decodeString(""))
                .append(super.toString());
        return sb.toString();
    }

    @Override 
    public int hashCode() {
        // Starts from the superclass hash and folds each field as 31 * result + hash, with null
        // counting as 0. It uses the same five fields as equals, so equal licenses hash alike.
        int result = super.hashCode();
        result = 31 * result + (this.appKey != null ? this.appKey.hashCode() : 0);
        result = 31 * result + (this.appTitle != null ? this.appTitle.hashCode() : 0);
        result = 31 * result + (this.appType != null ? this.appType.hashCode() : 0);
        result = 31 * result + (this.dateExpires != null ? this.dateExpires.hashCode() : 0);
        result = 31 * result + (this.moduleListResponse != null ? this.moduleListResponse.hashCode() : 0);
        return result;
    }

    /**
     * @return the appKey
     */
    public String getAppKey() {
        // Unlike some other responses, this getter passes the plain field value to the helper
        // rather than wrapping it in an AtomicReference.
        return internalGetString(this.appKey);
    }

    /**
     * @param appKey the appKey to set
     */
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * @return the appTitle
     */
    public String getAppTitle() {
        return internalGetString(this.appTitle);
    }

    /**
     * @param appTitle the appTitle to set
     */
    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    /**
     * @return the appType
     */
    public String getAppType() {
        return internalGetString(this.appType);
    }

    /**
     * @param appType the appType to set
     */
    public void setAppType(String appType) {
        this.appType = appType;
    }

    /**
     * @return the dateExpires
     */
    public Long getDateExpires() {
        return internalGetTimestamp(this.dateExpires);
    }

    /**
     * @param dateExpires the dateExpires to set
     */
    public void setDateExpires(Long dateExpires) {
        this.dateExpires = dateExpires;
    }
    
    public ModuleListResponse getModuleListResponse() {
        // Passes the target class so the helper knows which type to return. The field itself is
        // never replaced by this call.
        return internalGetCustomObj(this.moduleListResponse, ModuleListResponse.class);
    }

    public void setModuleListResponse(ModuleListResponse moduleListResponse) {
        this.moduleListResponse = moduleListResponse;
    }
    
}
