/*
 * Tier item carried inside other responses. It adds nothing to AltazoSimpleResponse, so its copy,
 * parcel and equality behaviour are inherited; the class gives the type a name and gives Android a
 * factory that yields this class when unparcelling.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AchievementTierFullResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 7355440253982488213L;

    /**
     * Each concrete Parcelable declares its own CREATOR so that reading a parcel produces this
     * type rather than a parent type.
     */
    public static final Creator<AchievementTierFullResponse> CREATOR = new Creator<AchievementTierFullResponse>() {
        @Override
        public AchievementTierFullResponse createFromParcel(Parcel in) {
            return new AchievementTierFullResponse(in);
        }

        @Override
        public AchievementTierFullResponse[] newArray(int size) {
            return new AchievementTierFullResponse[size];
        }
    };

    public AchievementTierFullResponse() {
        super();
    }

    public AchievementTierFullResponse(AchievementTierFullResponse source) {
        super(source);
    }

    protected AchievementTierFullResponse(Parcel in) {
        super(in);
    }
}
