/*
 * Carries a short form of a purchase item: two identifiers, name and description, a tickets
 * figure, cover and promo assets, and active, assetable and giftable flags. Gson's @Since marks
 * fields that are skipped when Gson is built with a lower version. The same fields travel through
 * Android parcels, Java serialization and the copy constructor. The parcel constructor reads
 * values in exactly the order writeToParcel writes them, after the superclass's data. equals and
 * hashCode cover all ten fields, and getters pass raw fields through inherited internalGet
 * helpers.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.AltazoTypeToken;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
public class PurchaseItemShortResponse extends AltazoResponse implements Serializable, Parcelable {

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized before
     * the change fail to deserialize.
     */
    private static final long serialVersionUID = -884159637101194282L;
    @Since(2.0) protected Boolean assetable;
    protected Long id;
    /**
     * With Gson set to version 3.0, this field and active are skipped, while coverAsset,
     * promoAsset, assetable and giftable are still read and written.
     */
    @Since(3.04) protected Long purchaseItemId;
    protected String description;
    protected String name;
    protected Integer tickets;
    @Since(2.0) protected AssetShortResponse coverAsset;
    @Since(2.1) protected AssetShortResponse promoAsset;
    @Since(2.0) protected Boolean giftable;
    @Since(3.04) protected Boolean active;

    public PurchaseItemShortResponse() { }

    /**
     * Order matches writeToParcel: superclass data, the two assets, the three flags, tickets, id,
     * purchaseItemId, description, then name. A change to one method must be made in the other, or
     * values land in the wrong fields.
     */
    protected PurchaseItemShortResponse(Parcel in) {
        super(in);
        // readParcelable uses the AssetShortResponse class loader to find the class named in the
        // parcel, and returns null where a null asset was written.
        coverAsset = in.readParcelable(AssetShortResponse.class.getClassLoader());
        promoAsset = in.readParcelable(AssetShortResponse.class.getClassLoader());
        active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        assetable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        giftable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        tickets = (Integer) in.readValue(Integer.class.getClassLoader());
        id = (Long) in.readValue(Long.class.getClassLoader());
        purchaseItemId = (Long) in.readValue(Long.class.getClassLoader());
        // readString returns null for a string that was written as null.
        description = in.readString();
        name = in.readString();
    }

    public PurchaseItemShortResponse(PurchaseItemShortResponse copy) {
        super(copy);
        // The assets are shared by reference, so the copy and the original point to the same
        // AssetShortResponse objects.
        this.coverAsset = copy.coverAsset;
        this.promoAsset = copy.promoAsset;
        this.active = copy.active;
        this.assetable = copy.assetable;
        this.giftable = copy.giftable;
        this.tickets = copy.tickets;
        this.id = copy.id;
        this.purchaseItemId = copy.purchaseItemId;
        this.description = copy.description;
        this.name = copy.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the asset's class name before its contents and accepts null; the
        // flags argument 0 passes no write options.
        dest.writeParcelable(coverAsset, 0);
        dest.writeParcelable(promoAsset, 0);
        dest.writeValue(active);
        dest.writeValue(assetable);
        dest.writeValue(giftable);
        dest.writeValue(tickets);
        dest.writeValue(id);
        dest.writeValue(purchaseItemId);
        // Strings are written last, matching the read order in the parcel constructor.
        dest.writeString(description);
        dest.writeString(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets subclass instances pass this check.
        if (!(o instanceof PurchaseItemShortResponse)) return false;
        if (!super.equals(o)) return false;

        PurchaseItemShortResponse that = (PurchaseItemShortResponse) o;

        // Each comparison treats two nulls as equal and a null against a value as unequal.
        if (active != null ? !active.equals(that.active) : that.active != null) return false;
        if (assetable != null ? !assetable.equals(that.assetable) : that.assetable != null)
            return false;
        if (coverAsset != null ? !coverAsset.equals(that.coverAsset) : that.coverAsset != null)
            return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (giftable != null ? !giftable.equals(that.giftable) : that.giftable != null)
            return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (promoAsset != null ? !promoAsset.equals(that.promoAsset) : that.promoAsset != null)
            return false;
        if (purchaseItemId != null ? !purchaseItemId.equals(that.purchaseItemId) : that.purchaseItemId != null)
            return false;
        return tickets != null ? tickets.equals(that.tickets) : that.tickets == null;
    }

    @Override
    public String toString() {
        // Lists the fields in parcel order, each preceded by a label string returned by a helper
        // call; description and name are each followed by a quote character, and the superclass's
        // text comes last.
        return AltazoApiCall.decodeEncodedString("") + coverAsset + AltazoTypeToken.decodeString("") + promoAsset + AltazoApiCall.decodeEncodedString("") + active + AltazoTypeToken.decodeString("") + assetable + AltazoApiCall.decodeEncodedString("") + giftable + AltazoTypeToken.decodeString("") + tickets + AltazoApiCall.decodeEncodedString("") + id + AltazoTypeToken.decodeString("") + purchaseItemId + AltazoApiCall.decodeEncodedString("") + description + '\'' + AltazoTypeToken.decodeString("") + name + '\'' + AltazoApiCall.decodeEncodedString("") + super.toString();
    }

    @Override
    public int hashCode() {
        // Mixes the same ten fields that equals compares, so equal objects hash alike, and a null
        // field adds 0. For example, with a superclass hash of 2 and only active set to true (hash
        // 1231), the first step gives 31*2+1231 = 1293.
        int result = super.hashCode();
        result = 31 * result + (active != null ? active.hashCode() : 0);
        result = 31 * result + (assetable != null ? assetable.hashCode() : 0);
        result = 31 * result + (coverAsset != null ? coverAsset.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (giftable != null ? giftable.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (promoAsset != null ? promoAsset.hashCode() : 0);
        result = 31 * result + (purchaseItemId != null ? purchaseItemId.hashCode() : 0);
        result = 31 * result + (tickets != null ? tickets.hashCode() : 0);
        return result;
    }

    /**
     * Android finds this static CREATOR field to rebuild instances from a parcel; newArray returns
     * an array of nulls for the caller to fill.
     */
    public static final Parcelable.Creator<PurchaseItemShortResponse> CREATOR = new Parcelable.Creator<PurchaseItemShortResponse>() {
        @Override
        public PurchaseItemShortResponse createFromParcel(Parcel in) {
            return new PurchaseItemShortResponse(in);
        }

        @Override
        public PurchaseItemShortResponse[] newArray(int size) {
            return new PurchaseItemShortResponse[size];
        }
    };

    public AssetShortResponse getCoverAsset() {
        // Unlike the other getters, this helper call also receives the asset class along with the
        // field.
        return internalGetCustomObj(this.coverAsset, AssetShortResponse.class);
    }

    public void setCoverAsset(AssetShortResponse coverAsset) {
        this.coverAsset = coverAsset;
    }

    public String getDescription() {
        return internalGetString(this.description);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Still written to parcels and compared in equals and hashCode; getPurchaseItemId reads its
     * value through the same internalGetId helper.
     */
    @Deprecated
    public Long getId() {
        return internalGetId(this.id);
    }

    @Deprecated
    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return internalGetString(this.name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public AssetShortResponse getPromoAsset() {
        return internalGetCustomObj(this.promoAsset, AssetShortResponse.class);
    }

    public void setPromoAsset(AssetShortResponse promoAsset) {
        this.promoAsset = promoAsset;
    }

    public Long getPurchaseItemId() { return internalGetId(this.purchaseItemId); }

    public void setPurchaseItemId(Long purchaseItemId) { this.purchaseItemId = purchaseItemId; }

    public Integer getTickets() {
        return internalGetInteger(this.tickets);
    }

    public void setTickets(Integer tickets) {
        this.tickets = tickets;
    }

    /**
     * The flag getters use the is prefix and return the Boolean wrapper; their setters accept
     * null.
     */
    public Boolean isActive() { return internalGetBoolean(this.active); }

    public Boolean isAssetable() { return internalGetBoolean(this.assetable); }

    public Boolean isGiftable() { return internalGetBoolean(this.giftable); }

    public void setActive(Boolean active) { this.active = active; }

    public void setAssetable(Boolean assetable) { this.assetable = assetable; }

    public void setGiftable(Boolean giftable) { this.giftable = giftable; }
}
