/*
 * Pairs a name with a string value on top of the base response fields, and carries them through
 * Parcelable, Java serialization, copying and value equality. writeToParcel and the Parcel
 * constructor must agree on order: superclass data, then name, then valueString. Getters return
 * through an inherited helper, while equals, hashCode and toString use the raw fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class NameStringValueResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 530822946355196622L;

    protected String name;
    protected String valueString;

    public static final Creator<NameStringValueResponse> CREATOR = new Creator<NameStringValueResponse>() {
        @Override
        public NameStringValueResponse createFromParcel(Parcel in) {
            return new NameStringValueResponse(in);
        }

        @Override
        public NameStringValueResponse[] newArray(int size) {
            return new NameStringValueResponse[size];
        }
    };

    public NameStringValueResponse() {
        super();
    }

    public NameStringValueResponse(NameStringValueResponse source) {
        super(source);
        this.name = source.name;
        this.valueString = source.valueString;
    }

    /**
     * Both fields are plain strings read in write order, so swapping the two readString calls
     * would silently exchange name and value.
     */
    protected NameStringValueResponse(Parcel in) {
        super(in);
        this.name = in.readString();
        this.valueString = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(valueString);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so equality never holds between this class and a subclass.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        NameStringValueResponse that = (NameStringValueResponse) o;

        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        return valueString != null ? valueString.equals(that.valueString) : that.valueString == null;
    }

    @Override
    public int hashCode() {
        // For superclass hash h with both strings null the result is 31*(31*h) = 961*h. A name of
        // "a" (hash 97) makes it 961*h + 3007.
        int result = super.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (valueString != null ? valueString.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NameStringValueResponse{"
                + "name='" + name + '\''
                + ", valueString='" + valueString + '\''
                + "} " + super.toString();
    }

    public String getName() {
        return internalGetString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValueString() {
        return internalGetString(valueString);
    }

    public void setValueString(String valueString) {
        this.valueString = valueString;
    }
}
