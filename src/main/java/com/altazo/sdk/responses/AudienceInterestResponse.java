/*
 * Holds one audience interest: an id, an interest string and a nested asset, on top of the state
 * in AltazoSimpleResponse. Instances are created empty, copied, or rebuilt from a Parcel. The
 * Parcel constructor reads the asset, id and interest in the order writeToParcel writes them,
 * after the superclass part. equals and hashCode both start from the superclass.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.sdk.data.AltazoKeys;

import java.io.Serializable;

public class AudienceInterestResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    /**
     * The serialized form is identified by this value, so altering it rejects streams written
     * earlier.
     */
    private static final long serialVersionUID = 8580819630636698424L;

    //Creator
    public static final Creator<AudienceInterestResponse> CREATOR = new Creator<AudienceInterestResponse>() {
        @Override
        public AudienceInterestResponse createFromParcel(Parcel in) {
            return new AudienceInterestResponse(in);
        }

        @Override
        public AudienceInterestResponse[] newArray(int size) {
            return new AudienceInterestResponse[size];
        }
    };

    protected AssetShortResponse asset;
    protected Long id;
    protected String interest;


    /*****************************************************/
    // Constructors: Default, Copy, Parcel
    /*****************************************************/
    public AudienceInterestResponse() {
    }

    /**
     * The copy is shallow, so the asset object is shared between the two instances.
     */
    public AudienceInterestResponse(AudienceInterestResponse other) {
        super(other);

        this.asset = other.asset;
        this.id = other.id;
        this.interest = other.interest;
    }

    /**
     * The asset is read with its own class loader so its class name resolves, and a written null
     * comes back as null.
     */
    protected AudienceInterestResponse(Parcel in) {
        super(in);

        this.asset = in.readParcelable(AssetShortResponse.class.getClassLoader());
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.interest = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // The asset is written first because the Parcel constructor reads it first.
        dest.writeParcelable(asset, 0);
        dest.writeValue(id);
        dest.writeString(interest);
    }

    /*****************************************************/
    // Object Overrides: Boolean, String, Class Specific
    /*****************************************************/
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance compare equal when the superclass fields and these
        // three fields match.
        if (!(o instanceof AudienceInterestResponse)) return false;
        if (!super.equals(o)) return false;

        AudienceInterestResponse that = (AudienceInterestResponse) o;

        if (asset != null ? !asset.equals(that.asset) : that.asset != null) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        return interest != null ? interest.equals(that.interest) : that.interest == null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Field values alternate with strings from the two decode helpers, a quote follows the
        // interest, and the superclass text closes the result.
        builder.append(MachTimer.decodePlusSubt(""))
                .append(asset)
                .append(AltazoKeys.unscrambleString(""))
                .append(id)
                .append(MachTimer.decodePlusSubt(""))
                .append(interest)
                .append('\'')
                .append(AltazoKeys.unscrambleString(""))
                .append(super.toString());
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // For example, with superclass hash h, a null asset, id 5 and a null interest, the steps
        // give 31h, then 961h + 5, then 29791h + 155, in wrapping int arithmetic.
        int result = super.hashCode();
        result = 31 * result + (asset != null ? asset.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (interest != null ? interest.hashCode() : 0);
        return result;
    }

    /****************************************************/
    // Getters and Setters: Access to Underlying Values
    /****************************************************/
    public AssetShortResponse getAsset() {
        // The stored asset and its Class object are both handed to the inherited helper, which
        // supplies the returned value.
        return internalGetCustomObj(asset, AssetShortResponse.class);
    }

    public void setAsset(final AssetShortResponse asset) {
        this.asset = asset;
    }

    public Long getId() {
        return internalGetId(id);
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public String getInterest() {
        return internalGetString(interest);
    }

    public void setInterest(final String interest) {
        this.interest = interest;
    }
}
