/*
 * Carries one nullable theme descriptor id on top of the fields kept by AltazoResponse, and moves
 * it through Android parcels, Java serialization and value comparison. Each parcel path calls the
 * superclass first, so the superclass data comes before the id in the parcel and must be read back
 * in that same order. equals and hashCode extend the superclass results with the id, so equal
 * objects get equal hashes.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFLog;
import com.altazo.playfield.session.StopWatch;

import java.io.Serializable;

public class ThemeDescriptorResponse
    extends AltazoResponse
    implements Serializable, Parcelable {
    private static final long serialVersionUID = -8070663635266544459L;
    
    //Constructors
    public ThemeDescriptorResponse() {}
    
    /**
     * Reads the superclass fields first, then the id with readValue, mirroring writeToParcel; a
     * null id written by writeValue comes back as null.
     */
    protected ThemeDescriptorResponse(Parcel in) {
        super(in);
        this.themeDescriptorId = ((Long) in.readValue((Long.class.getClassLoader())));
    }
    
    /**
     * Copies the id reference; Long is immutable, so this field of the copy cannot change with the
     * source.
     */
    public ThemeDescriptorResponse(ThemeDescriptorResponse response) {
        super(response);
        this.themeDescriptorId = response.themeDescriptorId;
    }
    
    //Parcelable Methods
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue tags the value with its type, which is what lets a null id survive the round
        // trip as null.
        dest.writeValue(themeDescriptorId);
    }
    public static final Parcelable.Creator<ThemeDescriptorResponse> CREATOR 
        = new Parcelable.Creator<ThemeDescriptorResponse>() {
            @Override
            public ThemeDescriptorResponse createFromParcel(Parcel in) {
                return new ThemeDescriptorResponse(in);
            }
            
            @Override
            public ThemeDescriptorResponse[] newArray(int size) {
                return (new ThemeDescriptorResponse[size]);
            }
        };
    
    //Object Methods
    @Override
    public boolean equals(Object object) {
        boolean result = false;
        
        if ((this == object)) {
            result = true;
        } else if (!(object instanceof ThemeDescriptorResponse)) {
            result = false;
        } else if (!super.equals(object)) {
            result = false;
        } else {
            ThemeDescriptorResponse other = ((ThemeDescriptorResponse) object);
            result = ((((this.themeDescriptorId)!= null)?this.themeDescriptorId.equals(other.themeDescriptorId):(other.themeDescriptorId) == null));
        }
        
        return result;
    }
    
    @Override
    public String toString() {
        String result = "";
        result = PFLog.decodeXorString(result);
        StringBuilder sb = new StringBuilder(result);
        sb.append(this.themeDescriptorId);
        result = StopWatch.decodeString("");
        sb.append(result);
        sb.append(super.toString());
        
        return sb.toString();
    }
    
    @Override
    public int hashCode() {
        // Example: a superclass hash of 7 and an id of 5L give 7 * 31 + 5 = 222; a null id adds 0.
        int result = super.hashCode(); 
        result = ((result* 31)+((this.themeDescriptorId == null)? 0 :(this.themeDescriptorId).hashCode()));
        
        return result;
    }
    
    //Custom Methods
    public Long getThemeDescriptorId() { return internalGetId(themeDescriptorId); }
    public void setThemeDescriptorId(Long themeDescriptorId) { this.themeDescriptorId = themeDescriptorId; }
    
    //Fields
    protected Long themeDescriptorId;
}
