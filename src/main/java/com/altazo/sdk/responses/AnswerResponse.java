/*
 * Holds one answer item: its id, its text, whether it is correct, and a video link, each of which
 * may be null. The boxed Long and Boolean go through the parcel with writeValue and readValue, so
 * null survives, while the strings use writeString. The copy constructor, the parcel pair and
 * equals with hashCode all cover the four fields after the superclass part. Getters route values
 * through the inherited internalGetId, internalGetString and internalGetBoolean helpers.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AnswerResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -2637978524631056006L;

    protected Long answerId;
    protected String answer;
    /**
     * Boxed, so that an absent value (null) stays distinct from false.
     */
    protected Boolean correct;
    protected String videoURL;

    public static final Creator<AnswerResponse> CREATOR = new Creator<AnswerResponse>() {
        @Override
        public AnswerResponse createFromParcel(Parcel in) {
            return new AnswerResponse(in);
        }

        @Override
        public AnswerResponse[] newArray(int size) {
            return new AnswerResponse[size];
        }
    };

    public AnswerResponse() {
        super();
    }

    /**
     * A shallow copy; source must not be null, because its fields are read directly.
     */
    public AnswerResponse(AnswerResponse source) {
        super(source);
        this.answerId = source.answerId;
        this.answer = source.answer;
        this.correct = source.correct;
        this.videoURL = source.videoURL;
    }

    protected AnswerResponse(Parcel in) {
        super(in);
        // readValue returns the boxed value, or null if null was written. The reads must stay in
        // the order answerId, answer, correct, videoURL to match writeToParcel.
        this.answerId = (Long) in.readValue(Long.class.getClassLoader());
        this.answer = in.readString();
        this.correct = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.videoURL = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue records the value's type, which is what lets a null id or a null correct flag
        // be written and read back as null.
        dest.writeValue(answerId);
        dest.writeString(answer);
        dest.writeValue(correct);
        dest.writeString(videoURL);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        AnswerResponse that = (AnswerResponse) o;

        if (answerId != null ? !answerId.equals(that.answerId) : that.answerId != null)
            return false;
        if (answer != null ? !answer.equals(that.answer) : that.answer != null)
            return false;
        if (correct != null ? !correct.equals(that.correct) : that.correct != null)
            return false;
        return videoURL != null ? videoURL.equals(that.videoURL) : that.videoURL == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each field is folded in as result = 31 * result + fieldHash, with null counting as 0.
        // For example, a superclass hash of 0 with answerId 5L and the rest null gives 5, then
        // 155, 4805 and 148955.
        result = 31 * result + (answerId != null ? answerId.hashCode() : 0);
        result = 31 * result + (answer != null ? answer.hashCode() : 0);
        result = 31 * result + (correct != null ? correct.hashCode() : 0);
        result = 31 * result + (videoURL != null ? videoURL.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AnswerResponse{"
                + "answerId=" + answerId
                + ", answer='" + answer + '\''
                + ", correct=" + correct
                + ", videoURL='" + videoURL + '\''
                + "} " + super.toString();
    }

    public Long getAnswerId() {
        // Goes through internalGetId rather than returning the field, so the handling of a null id
        // is left to that helper.
        return internalGetId(answerId);
    }

    public void setAnswerId(Long answerId) {
        this.answerId = answerId;
    }

    public String getAnswer() {
        return internalGetString(answer);
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public Boolean isCorrect() {
        // Returns a Boolean through internalGetBoolean, so callers should not unbox the result
        // without checking it.
        return internalGetBoolean(correct);
    }

    public void setCorrect(Boolean correct) {
        this.correct = correct;
    }

    public String getVideoURL() {
        return internalGetString(videoURL);
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }
}
