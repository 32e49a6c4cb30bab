/*
 * Carries an application configuration as a single raw JSON string inside other responses; the
 * string is neither parsed nor checked here. configJson is the only added field, and it appears in
 * the copy constructor, after the superclass data in the parcel, in equals and hashCode, and in
 * toString.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ApplicationConfigResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -4541849655869005791L;

    protected String configJson;

    public static final Creator<ApplicationConfigResponse> CREATOR = new Creator<ApplicationConfigResponse>() {
        @Override
        public ApplicationConfigResponse createFromParcel(Parcel in) {
            return new ApplicationConfigResponse(in);
        }

        @Override
        public ApplicationConfigResponse[] newArray(int size) {
            return new ApplicationConfigResponse[size];
        }
    };

    public ApplicationConfigResponse() {
        super();
    }

    public ApplicationConfigResponse(ApplicationConfigResponse source) {
        super(source);
        // A shallow copy; source must not be null.
        this.configJson = source.configJson;
    }

    protected ApplicationConfigResponse(Parcel in) {
        super(in);
        // Read after the superclass data, mirroring where writeToParcel writes it.
        this.configJson = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(configJson);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ApplicationConfigResponse that = (ApplicationConfigResponse) o;

        // Two configurations match only when their JSON text is identical character for character,
        // so the same settings with different spacing or key order compare unequal.
        return configJson != null ? configJson.equals(that.configJson) : that.configJson == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With a superclass hash h, the result is 31 * h plus the hash of configJson, or 31 * h
        // when configJson is null.
        result = 31 * result + (configJson != null ? configJson.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ApplicationConfigResponse{"
                + "configJson='" + configJson + '\''
                + "} " + super.toString();
    }

    public String getConfigJson() {
        // Returns the raw JSON through internalGetString; callers parse it themselves.
        return internalGetString(configJson);
    }

    public void setConfigJson(String configJson) {
        this.configJson = configJson;
    }
}
