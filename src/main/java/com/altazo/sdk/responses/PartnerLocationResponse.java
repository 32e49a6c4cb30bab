/*
 * Describes a partner location: an active flag, start and end timestamps, title, subtitle and
 * website text, a range value, and nested logo, tier and program objects, on top of
 * AltazoSimpleResponse state. It travels between Android components by Parcel and also by Java
 * serialization. The Parcel constructor reads superclass state and then the ten fields in exactly
 * the order writeToParcel writes them. Each getter routes its raw field through a type-specific
 * superclass helper for timestamps, strings, floats, booleans, or custom objects with their class
 * token. equals requires the same runtime class and matching superclass state before it compares
 * fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.FieldDetails;
import com.altazo.sdk.data.AltazoTypeToken;

import java.io.Serializable;

public class PartnerLocationResponse extends AltazoSimpleResponse implements
        Parcelable,Serializable {

	/**
	 * Changing this value makes streams serialized under the current value fail to deserialize.
	 */
	private static final long serialVersionUID = -8653884920138634628L;

	/**
	 * Android reads this field by its exact name CREATOR to unparcel; createFromParcel delegates
	 * to the Parcel constructor, and newArray returns an array of null slots.
	 */
	public static final Parcelable.Creator<PartnerLocationResponse> CREATOR
    = new Parcelable.Creator<PartnerLocationResponse>() {  
      @Override  
      public PartnerLocationResponse createFromParcel(Parcel in) {  
        return new PartnerLocationResponse(in);  
      }  
      @Override  
      public PartnerLocationResponse[] newArray(int size) {  
        return new PartnerLocationResponse[size];  
      }  
    };  
	
    /**
     * Scalar fields are boxed so an absent value can stay null; on the Parcel path, writeValue and
     * readValue keep that null across the round trip.
     */
    protected Boolean active;


    protected Long endDate;


    /**
     * These nested objects go through writeParcelable and come back with the class loader of their
     * own type, so each type must itself be Parcelable, and a null reference is restored as null.
     */
    protected AssetShortResponse logo;
    protected PartnerLocationTierResponse partnerLocationTierResponse;
    protected ProgramResponse program;


    protected Float programRange;
    protected Long startDate;
    /**
     * Strings go through writeString and readString, which carry a null through as null.
     */
    protected String subTitle;
    protected String title;

    protected String website;

    public PartnerLocationResponse() {
    	super();
    }
    
    /**
     * Copies references only: logo, tier and program are the same objects as in the source, so
     * mutating one of them through either response affects both.
     */
    public PartnerLocationResponse(PartnerLocationResponse that) {
        super(that);
        this.active = that.active;
        this.endDate = that.endDate;
        this.logo = that.logo;
        this.partnerLocationTierResponse = that.partnerLocationTierResponse;
        this.program = that.program;
        this.programRange = that.programRange;
        this.startDate = that.startDate;
        this.subTitle = that.subTitle;
        this.title = that.title;
        this.website = that.website;
    }
    
    /**
     * Reads superclass state, then active, endDate, logo, tier, program, programRange, startDate,
     * subTitle, title and website. This must stay in step with writeToParcel, because Parcel data
     * carries no field names and any mismatch shifts every later value.
     */
    protected PartnerLocationResponse(Parcel in) {
		super(in);
		this.active = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
		this.endDate = ((Long) in.readValue(Long.class.getClassLoader()));
        this.logo = ((AssetShortResponse) in.readParcelable(AssetShortResponse.class.getClassLoader()));
        this.partnerLocationTierResponse = ((PartnerLocationTierResponse) in.readParcelable(PartnerLocationTierResponse.class.getClassLoader()));
        this.program = ((ProgramResponse) in.readParcelable(ProgramResponse.class.getClassLoader()));
        this.programRange = ((Float) in.readValue(Float.class.getClassLoader()));
		this.startDate = ((Long) in.readValue(Long.class.getClassLoader()));
		this.subTitle = in.readString();
		this.title = in.readString();
		this.website = in.readString();
	}
    
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Superclass state is written first because the Parcel constructor calls super(in) before
		// reading any field of its own.
		super.writeToParcel(dest, flags);
		
		dest.writeValue(active);
		dest.writeValue(endDate);
		// The incoming flags are handed on to each nested object's own writeToParcel.
		dest.writeParcelable(logo, flags);
		dest.writeParcelable(partnerLocationTierResponse, flags);
		dest.writeParcelable(program, flags);
		dest.writeValue(programRange);
		dest.writeValue(startDate);
		dest.writeString(subTitle);
		dest.writeString(title);
		dest.writeString(website);
	}
	
	/**
	 * Demands the exact runtime class, so an instance of a subclass never equals a plain
	 * PartnerLocationResponse, then requires superclass equality before the ten fields.
	 */
	@Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        // This null check must come before that.getClass(), which would otherwise throw
        // NullPointerException for a null argument.
        if (that == null) {
        	return false;
        }
        if (getClass() != that.getClass()) {
            return false;
        }
        if (!super.equals(that)) {
            return false;
        }
        PartnerLocationResponse thatPartnerLocation = ((PartnerLocationResponse) that);
        if (this.active != null) {
            if (!this.active.equals(thatPartnerLocation.active)) {
                return false;
            }
        } else {
            if (thatPartnerLocation.active!= null) {
                return false;
            }
        }
        if (this.endDate != null) {
            if (!this.endDate.equals(thatPartnerLocation.endDate)) {
                return false;
            }
        } else {
            if (thatPartnerLocation.endDate!= null) {
                return false;
            }
        }
        if (this.logo != null) {
            if (!this.logo.equals(thatPartnerLocation.logo)) {
                return false;
            }
        } else {
            if (thatPartnerLocation.logo!= null) {
                return false;
            }
        }
        if (this.partnerLocationTierResponse != null) {
            if (!this.partnerLocationTierResponse.equals(thatPartnerLocation.partnerLocationTierResponse)) {
                return false;
            }
        } else {
            if (thatPartnerLocation.partnerLocationTierResponse!= null) {
                return false;
            }
        }
        if (this.program!= null) {
            if (!this.program.equals(thatPartnerLocation.program)) {
                return false;
            }
        } else {
            if (thatPartnerLocation.program!= null) {
                return false;
            }
        }
        // Float.equals compares bit patterns, so 0.0f and -0.0f count as different, while two NaN
        // values count as equal.
        if (this.programRange!= null) {
            if (!this.programRange.equals(thatPartnerLocation.programRange)) {
                return false;
            }
        } else {
            if (thatPartnerLocation.programRange!= null) {
                return false;
            }
        }
        if (this.startDate != null) {
            if (!this.startDate.equals(thatPartnerLocation.startDate)) {
                return false;
            }
        } else {
            if (thatPartnerLocation.startDate!= null) {
                return false;
            }
        }
        if (this.subTitle != null) {
            if (!this.subTitle.equals(thatPartnerLocation.subTitle)) {
                return false;
            }
        } else {
            if (thatPartnerLocation.subTitle!= null) {
                return false;
            }
        }
        if (this.title != null) {
            if (!this.title.equals(thatPartnerLocation.title)) {
                return false;
            }
        } else {
            if (thatPartnerLocation.title!= null) {
                return false;
            }
        }
        if (this.website != null) {
            if (!this.website.equals(thatPartnerLocation.website)) {
                return false;
            }
        } else {
            if (thatPartnerLocation.website!= null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        // Appends the ten fields in declaration order, each after a separator from a helper call.
        // A single quote character follows each of subTitle, title and website, and the superclass
        // text is appended last.
        return new StringBuilder().insert(0, AltazoTypeToken.decodeString("")).append(active).append(FieldDetails.xorDecode("")).append(endDate).append(AltazoTypeToken.decodeString("")).append(logo).append(FieldDetails.xorDecode("")).append(partnerLocationTierResponse).append(AltazoTypeToken.decodeString("")).append(program).append(FieldDetails.xorDecode("")).append(programRange).append(AltazoTypeToken.decodeString("")).append(startDate).append(FieldDetails.xorDecode("")).append(subTitle).append('\'').append(AltazoTypeToken.decodeString("")).append(title).append('\'').append(FieldDetails.xorDecode("")).append(website).append('\'').append(AltazoTypeToken.decodeString("")).append(super.toString()).toString();
    }

    /**
     * @return the endDate
     */
    public Long getEndDate() {
    	// Passes the stored value through internalGetTimestamp instead of returning the raw field.
    	return internalGetTimestamp(endDate);
    }

    /**
     * @param endDate the endDate to set
     */
    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    /**
     * @return the logo
     */
    public AssetShortResponse getLogo() {
    	// internalGetCustomObj is given the class token alongside the possibly null field; program
    	// and the tier use the same helper with their own types.
    	return internalGetCustomObj(logo, AssetShortResponse.class);
    }

    /**
     * @param logo the logo to set
     */
    public void setLogo(AssetShortResponse logo) {
        this.logo = logo;
    }

    /**
     * @return the partnerLocationTierResponse
     */
    public PartnerLocationTierResponse getPartnerLocationTierResponse() {
    	return internalGetCustomObj(partnerLocationTierResponse, PartnerLocationTierResponse.class);
    }

    /**
     * @param partnerLocationTierResponse the partnerLocationTierResponse to set
     */
    public void setPartnerLocationTierResponse(PartnerLocationTierResponse partnerLocationTierResponse) {
        this.partnerLocationTierResponse = partnerLocationTierResponse;
    }

    /**
     * @return the program
     */
    public ProgramResponse getProgram() {
    	return internalGetCustomObj(program, ProgramResponse.class);
    }

    /**
     * @param program the program to set
     */
    public void setProgram(ProgramResponse program) {
        this.program = program;
    }

    /**
     * @return the programRange
     */
    public Float getProgramRange() {
    	// Passes the stored value through internalGetFloat, the float counterpart of the other
    	// helpers.
    	return internalGetFloat(programRange);
    }

    /**
     * @param programRange the programRange to set
     */
    public void setProgramRange(Float programRange) {
        this.programRange = programRange;
    }

    /**
     * @return the startDate
     */
    public Long getStartDate() {
    	// Uses the same timestamp helper as getEndDate.
    	return internalGetTimestamp(startDate);
    }

    /**
     * @param startDate the startDate to set
     */
    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    /**
     * @return the subTitle
     */
    public String getSubTitle() {
    	// subTitle, title and website all go through internalGetString rather than being returned
    	// raw.
    	return internalGetString(subTitle);
    }

    /**
     * @param subTitle the subTitle to set
     */
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * @return the title
     */
    public String getTitle() {
    	return internalGetString(title);
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the website
     */
    public String getWebsite() {
    	return internalGetString(website);
    }

    /**
     * @param website the website to set
     */
    public void setWebsite(String website) {
        this.website = website;
    }
    
    @Override
    public int hashCode() {
        // Starts from 0 and folds only the ten local fields, null counting as 0, so superclass
        // state never enters the hash; objects equals accepts still hash alike, since equals also
        // compares these ten fields. With only website set to "a", every earlier step stays 0 and
        // the result is 97.
        int result = 0;
        result = (31*result)+((this.active!= null)?this.active.hashCode():0);
        result = (31*result)+((this.endDate!= null)?this.endDate.hashCode():0);
        result = (31*result)+((this.logo!= null)?this.logo.hashCode():0);
        result = (31*result)+((this.partnerLocationTierResponse!= null)?this.partnerLocationTierResponse.hashCode():0);
        result = (31*result)+((this.program!= null)?this.program.hashCode():0);
        result = (31*result)+((this.programRange!= null)?this.programRange.hashCode():0);
        result = (31*result)+((this.startDate!= null)?this.startDate.hashCode():0);
        result = (31*result)+((this.subTitle!= null)?this.subTitle.hashCode():0);
        result = (31*result)+((this.title!= null)?this.title.hashCode():0);
        result = (31*result)+((this.website!= null)?this.website.hashCode():0);
        return result;
    }

    /**
     * @return the active
     */
    public Boolean isActive() {
    	// Returns the flag through internalGetBoolean rather than the raw field, which may be
    	// null.
    	return internalGetBoolean(active);
    }

    /**
     * @param active the active to set
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

}
