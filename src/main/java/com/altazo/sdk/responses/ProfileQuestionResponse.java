/*
 * Adds an AnswerResponse and an Integer index to the question state inherited from
 * QuestionResponse. Instances can be copied, or written to and rebuilt from an Android Parcel.
 * Both Parcel paths handle the parent's fields first and then these two fields in one fixed order.
 * equals and hashCode start from the parent's result and then fold in the same two fields, so they
 * stay consistent with each other.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.FieldDetails;
import com.altazo.sdk.api.AltazoApiCall;

import java.io.Serializable;

public class ProfileQuestionResponse extends QuestionResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 5374090137581800789L;
    protected AnswerResponse userAnswer;
    protected Integer userAnswerIndex;

    /**
     * Android finds this static field by name when it rebuilds an instance; createFromParcel just
     * calls the Parcel constructor.
     */
    public static final Parcelable.Creator<ProfileQuestionResponse> CREATOR = new Parcelable.Creator<ProfileQuestionResponse>() {
        
        @Override
        public ProfileQuestionResponse createFromParcel(Parcel source) {
            return new ProfileQuestionResponse(source);
        }

        
        @Override
        public ProfileQuestionResponse[] newArray(int size) {
            return new ProfileQuestionResponse[size];
        }

    };

    public ProfileQuestionResponse() {
    }

    /**
     * Reads in the same order that writeToParcel writes: parent state, then the answer, then the
     * index. readValue returns null when a null index was written, so an unset index survives the
     * round trip.
     */
    protected ProfileQuestionResponse(Parcel in) {
        super(in);

        this.userAnswer = in.readParcelable(AnswerResponse.class.getClassLoader());
        this.userAnswerIndex = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Copies references only, so the AnswerResponse object is shared with the source, not
     * duplicated.
     */
    public ProfileQuestionResponse(ProfileQuestionResponse answer) {
        super(answer);

        this.userAnswer = answer.userAnswer;
        this.userAnswerIndex = answer.userAnswerIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeParcelable(userAnswer, 0);
        dest.writeValue(this.userAnswerIndex);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than a class comparison, so an instance of a subclass can pass
        // this check.
        if (!(o instanceof ProfileQuestionResponse)) return false;

        if (!super.equals(o)) return false;

        ProfileQuestionResponse that = (ProfileQuestionResponse) o;

        if (userAnswer != null ? !userAnswer.equals(that.userAnswer) : that.userAnswer != null) return false;
        return !(userAnswerIndex != null ? !userAnswerIndex.equals(that.userAnswerIndex) : that.userAnswerIndex != null);

    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("");
        sb.append(FieldDetails.xorDecode("")).append(userAnswer).append(AltazoApiCall.decodeString(""))
                .append(userAnswerIndex)
                .append(FieldDetails.xorDecode("")).append(super.toString());
        return sb.toString();
    }


    @Override
    public int hashCode() {
        // Worked example: with parent hash h, userAnswer null and userAnswerIndex 2, the result is
        // (31*h + 0)*31 + 2 = 961*h + 2.
        int result = super.hashCode();
        result = 31 * result + (userAnswer != null ? userAnswer.hashCode() : 0);
        result = 31 * result + (userAnswerIndex != null ? userAnswerIndex.hashCode() : 0);
        return result;
    }

    public AnswerResponse getUserAnswer() {
        return internalGetCustomObj(userAnswer, AnswerResponse.class);
    }

    public void setUserAnswer(AnswerResponse userAnswer) {
        this.userAnswer = userAnswer;
    }

    public Integer getUserAnswerIndex() {
        return internalGetInteger(userAnswerIndex);
    }

    /**
     * The int is boxed on assignment, so this setter cannot store null; only the default, Parcel
     * and copy constructors can leave the index null.
     */
    public void setUserAnswerIndex(int userAnswerIndex) {
        this.userAnswerIndex = userAnswerIndex;
    }
}
