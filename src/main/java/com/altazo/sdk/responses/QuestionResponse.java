/*
 * Holds a question string, an optional image, a video link and a list of answers on top of
 * AltazoSimpleResponse, movable as a Parcelable or through Java serialization. The Parcel
 * constructor reads the parent's fields and then the four own fields in exactly the order
 * writeToParcel writes them. The answers list travels as a typed list that AnswerResponse.CREATOR
 * rebuilds. Getters route raw fields through inherited internalGet helpers.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -6769016763447843313L;

    protected String question;
    protected AssetResponse image;
    protected String videoURL;
    protected List<AnswerResponse> answers;

    public static final Creator<QuestionResponse> CREATOR = new Creator<QuestionResponse>() {
        @Override
        public QuestionResponse createFromParcel(Parcel in) {
            return new QuestionResponse(in);
        }

        @Override
        public QuestionResponse[] newArray(int size) {
            return new QuestionResponse[size];
        }
    };

    public QuestionResponse() {
        super();
    }

    /**
     * Shallow copy: the image object and the answers list are shared with the source, so adding an
     * answer through either instance's list shows in both.
     */
    public QuestionResponse(QuestionResponse source) {
        super(source);
        this.question = source.question;
        this.image = source.image;
        this.videoURL = source.videoURL;
        this.answers = source.answers;
    }

    protected QuestionResponse(Parcel in) {
        super(in);
        this.question = in.readString();
        // The image is a nested Parcelable read with AssetResponse's class loader; a null image
        // round-trips as null.
        this.image = in.readParcelable(AssetResponse.class.getClassLoader());
        this.videoURL = in.readString();
        // writeTypedList writes a -1 length for a null list, which createTypedArrayList turns back
        // into null, so a null list does not become empty.
        this.answers = in.createTypedArrayList(AnswerResponse.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(question);
        dest.writeParcelable(image, flags);
        dest.writeString(videoURL);
        dest.writeTypedList(answers);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        QuestionResponse that = (QuestionResponse) o;

        if (question != null ? !question.equals(that.question) : that.question != null)
            return false;
        if (image != null ? !image.equals(that.image) : that.image != null)
            return false;
        if (videoURL != null ? !videoURL.equals(that.videoURL) : that.videoURL != null)
            return false;
        // List equality compares elements in order with AnswerResponse.equals, so the same answers
        // in a different order make two questions unequal.
        return answers != null ? answers.equals(that.answers) : that.answers == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (question != null ? question.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (videoURL != null ? videoURL.hashCode() : 0);
        result = 31 * result + (answers != null ? answers.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "QuestionResponse{"
                + "question='" + question + '\''
                + ", image=" + image
                + ", videoURL='" + videoURL + '\''
                + ", answers=" + answers
                + "} " + super.toString();
    }

    public String getQuestion() {
        return internalGetString(question);
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public AssetResponse getImage() {
        return internalGetCustomObj(image, AssetResponse.class);
    }

    public void setImage(AssetResponse image) {
        this.image = image;
    }

    public String getVideoURL() {
        return internalGetString(videoURL);
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    public List<AnswerResponse> getAnswers() {
        return internalGetList(answers);
    }

    /**
     * Setters store the given value directly, null included; only the getters pass through the
     * internalGet helpers.
     */
    public void setAnswers(List<AnswerResponse> answers) {
        this.answers = answers;
    }
}
