package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.sdk.api.FieldDetails;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/// @~english A list of ::ProfileQuestionResponse and additional information.
/// @~french Une liste de ::ProfileQuestionResponse et informations supplémentaires.
public class ProfileQuestionListResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 6999099004013340387L;

    /// The count of items in this list.
    /// Le nombre d'éléments dans cette liste.
    protected Integer count;
    /// Whether or not there are more items to be loaded.
    /// Qu'il y ait ou non plus de choses à charger.
    protected Boolean hasMoreItems;
    /// Whether or not tickets were received.
    /// Si des tickets ont été reçus ou non.
    protected Boolean hasReceivedTickets;
    /// A list of ::ProfileQuestionResponse.
    /// Une liste de ::ProfileQuestionResponse.
    protected List<ProfileQuestionResponse> items = new ArrayList<>();
    /// The maximum tickets available.
    /// Le maximum de tickets disponibles.
    protected Integer maxTickets;

    public ProfileQuestionListResponse() {
        super();
    }

    protected ProfileQuestionListResponse(Parcel in) {
        super(in);
        this.hasMoreItems = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hasReceivedTickets = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxTickets = (Integer) in.readValue(Integer.class.getClassLoader());
        this.items = in.createTypedArrayList(ProfileQuestionResponse.CREATOR);
    }

    public ProfileQuestionListResponse(ProfileQuestionListResponse template) {
        super(template);
        this.hasMoreItems = template.hasMoreItems;
        this.hasReceivedTickets = template.hasReceivedTickets;
        this.count = template.count;
        this.maxTickets = template.maxTickets;
        this.items = template.items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.hasMoreItems);
        dest.writeValue(this.hasReceivedTickets);
        dest.writeValue(this.count);
        dest.writeValue(this.maxTickets);
        dest.writeTypedList(this.items);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProfileQuestionListResponse)) return false;
        if (!super.equals(o)) return false;
        	ProfileQuestionListResponse that = (ProfileQuestionListResponse) o;
        	if (this.count != null ? !this.count.equals(that.count) : that.count != null)            return false;
        	if (this.hasMoreItems != null ? !this.hasMoreItems.equals(that.hasMoreItems) : that.hasMoreItems != null)            return false;
        	if (this.hasReceivedTickets != null ? !this.hasReceivedTickets.equals(that.hasReceivedTickets) : that.hasReceivedTickets != null)            return false;
        	if (this.items != null ? !this.items.equals(that.items) : that.items != null)            return false;
        	if (this.maxTickets != null ? !this.maxTickets.equals(that.maxTickets) : that.maxTickets != null)            return false;
        return true;
    }

    @Override
    public String toString() {
        return new StringBuilder()
            .append(FieldDetails.g("")).append(hasMoreItems)
            .append(PFEvent.g("")).append(hasReceivedTickets)
            .append(FieldDetails.g("")).append(count)
            .append(PFEvent.g("")).append(maxTickets)
            .append(FieldDetails.g("")).append(items)
            .append(PFEvent.g("")).append(super.toString())
        .toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.count != null ? this.count.hashCode() : 0);
        result = 31 * result + (this.hasMoreItems != null ? this.hasMoreItems.hashCode() : 0);
        result = 31 * result + (this.hasReceivedTickets != null ? this.hasReceivedTickets.hashCode() : 0);
        result = 31 * result + (this.items != null ? this.items.hashCode() : 0);
        result = 31 * result + (this.maxTickets != null ? this.maxTickets.hashCode() : 0);
        return result;
    }

    public static final Creator<ProfileQuestionListResponse> CREATOR = new Creator<ProfileQuestionListResponse>() {
        @Override
        public ProfileQuestionListResponse createFromParcel(Parcel in) {
            return new ProfileQuestionListResponse(in);
        }

        @Override
        public ProfileQuestionListResponse[] newArray(int size) {
            return new ProfileQuestionListResponse[size];
        }
    };

    /// The count of items in this list.
    /// Le nombre d'éléments dans cette liste.
    public Integer getCount(){
        return this.internalGetCount(this.count);
    }
    /// The count of items in this list.
    /// Le nombre d'éléments dans cette liste.
    public void setCount(Integer count){
        this.count = count;
    }
    /// A list of ::ProfileQuestionResponse.
    /// Une liste de ::ProfileQuestionResponse.
    public List<ProfileQuestionResponse> getItems(){
        return this.internalGetList(this.items);
    }
    /// A list of ::ProfileQuestionResponse.
    /// Une liste de ::ProfileQuestionResponse.
    public void setItems(List<ProfileQuestionResponse> items){
        this.items = items;
    }
    /// The maximum tickets available.
    /// Le maximum de tickets disponibles.
    public Integer getMaxTickets(){
        return this.internalGetInteger(this.maxTickets);
    }
    /// The maximum tickets available.
    /// Le maximum de tickets disponibles.
    public void setMaxTickets(Integer maxTickets){
        this.maxTickets = maxTickets;
    }
    /// Whether or not there are more items to be loaded.
    /// Qu'il y ait ou non plus de choses à charger.
    public Boolean hasMoreItems(){
        return this.internalGetBoolean(this.hasMoreItems);
    }
    /// Whether or not tickets were received; true when not set.
    /// Si des tickets ont été reçus ou non ; vrai si non défini.
    public Boolean hasReceivedTickets(){
        return this.internalGetBoolean(this.hasReceivedTickets, Boolean.TRUE);
    }
    /// Whether or not there are more items to be loaded.
    /// Qu'il y ait ou non plus de choses à charger.
    public void setHasMoreItems(Boolean hasMoreItems){
        this.hasMoreItems = hasMoreItems;
    }
    /// Whether or not tickets were received.
    /// Si des tickets ont été reçus ou non.
    public void setHasReceivedTickets(Boolean hasReceivedTickets){
        this.hasReceivedTickets = hasReceivedTickets;
    }
}
