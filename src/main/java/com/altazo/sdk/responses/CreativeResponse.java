/*
 * Holds a response object's owner, image, two flags, JSON content, numeric id and six text
 * attributes, and makes it Parcelable so Android can pass it between components. The Parcel
 * constructor reads values in exactly the order writeToParcel writes them, after the superclass
 * has handled its own part, so the two methods must always change together. The JSON content
 * travels as text and is reparsed on arrival. equals and hashCode cover the same twelve fields
 * plus the superclass state, and getters return values through inherited helpers rather than the
 * raw fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.altazo.playfield.networkcore.PFLog;
import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.sdk.data.AltazoDataObject;

public class CreativeResponse extends AltazoSimpleResponse implements Parcelable {
    private static final long serialVersionUID = -7660829782983519031L;

    /**
     * Android uses this creator to rebuild instances: createFromParcel hands the parcel to the
     * protected Parcel constructor, and newArray returns an array of the given size filled with
     * nulls.
     */
    public static final Parcelable.Creator<CreativeResponse> CREATOR = new Parcelable.Creator<CreativeResponse>() {
        @Override
        public CreativeResponse createFromParcel(Parcel source) {
            return new CreativeResponse(source);
        }

        @Override
        public CreativeResponse[] newArray(int size) {
            return new CreativeResponse[size];
        }
    };

    protected AccountShortResponse owner;
    protected AssetShortResponse image;
    protected Boolean active;
    protected Boolean preview;

    /**
     * Typed as a general JsonElement so any JSON shape can be stored; only getContent narrows it
     * to an object.
     */
    protected JsonElement content;
    protected Long creativeId;
    protected String action;
    protected String appVersion;
    protected String description;
    protected String name;
    protected String suffix;
    protected String type;

    /**
     * Leaves every field null until set.
     */
    public CreativeResponse() {

    }

    /**
     * Copy constructor
     *
     * Returns a shallow copy of the object
     * @param creative
     */
    public CreativeResponse(CreativeResponse creative){
        // References are copied as they are, so owner, image and content are the same objects as
        // in the source, and changing one of them shows through both instances.
        super(creative);
        this.owner = creative.owner;
        this.image = creative.image;
        this.active = creative.active;
        this.preview = creative.preview;
        this.content = creative.content;
        this.creativeId = creative.creativeId;
        this.action = creative.action;
        this.appVersion = creative.appVersion;
        this.description = creative.description;
        this.name = creative.name;
        this.suffix = creative.suffix;
        this.type = creative.type;
    }

    protected CreativeResponse(Parcel in) {
        // The superclass must read first because writeToParcel lets it write first; each read
        // below matches one write in the same position, and a missing or swapped read shifts every
        // later value.
        super(in);
        // readParcelable needs a class loader to find the concrete type; a null written by
        // writeParcelable comes back as null.
        owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
        image = in.readParcelable(AssetShortResponse.class.getClassLoader());
        // active
        active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // preview
        preview = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Need to handle content differently because it is type JsonElement
        String contentJson = in.readString();
        // A null string means content was unset; any other string is parsed back into a tree, for
        // example {"k":1} becomes a JsonObject again.
        content = contentJson != null ? new JsonParser().parse(contentJson) : null;

        creativeId = (Long) in.readValue(Long.class.getClassLoader());

        action = in.readString();
        appVersion = in.readString();
        description = in.readString();
        name = in.readString();
        suffix = in.readString();
        type = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first, matching the super(in) call in the Parcel constructor.
        super.writeToParcel(dest, flags);
        // The nested objects are written with flag 0 whatever flags this method received.
        dest.writeParcelable(owner, 0);
        dest.writeParcelable(image, 0);
        // active
        dest.writeValue(active);
        // preview
        dest.writeValue(preview);
        // content is written as its JSON text, or null when unset
        dest.writeString(content != null ? content.toString() : null);

        dest.writeValue(creativeId);

        dest.writeString(action);
        dest.writeString(appVersion);
        dest.writeString(description);
        dest.writeString(name);
        dest.writeString(suffix);
        dest.writeString(type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An instanceof test rather than a class check, so a subclass instance can pass this step.
        if (!(o instanceof CreativeResponse)) return false;
        if (!super.equals(o)) return false;

        CreativeResponse that = (CreativeResponse) o;

        // Each field comparison is null-safe: two nulls count as equal, and a null against a value
        // counts as different.
        if (owner != null ? !owner.equals(that.owner) : that.owner != null) return false;
        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        if (active != null ? !active.equals(that.active) : that.active != null) return false;
        if (preview != null ? !preview.equals(that.preview) : that.preview != null) return false;
        if (content != null ? !content.equals(that.content) : that.content != null) return false;
        if (creativeId != null ? !creativeId.equals(that.creativeId) : that.creativeId != null)
            return false;
        if (action != null ? !action.equals(that.action) : that.action != null) return false;
        if (appVersion != null ? !appVersion.equals(that.appVersion) : that.appVersion != null)
            return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (suffix != null ? !suffix.equals(that.suffix) : that.suffix != null) return false;
        return type != null ? type.equals(that.type) : that.type == null;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds each field in with a factor of 31, where null
        // adds 0; with a superclass hash of 1 and a null owner, result is 31 after the owner step.
        int result = super.hashCode();
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (active != null ? active.hashCode() : 0);
        result = 31 * result + (preview != null ? preview.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (creativeId != null ? creativeId.hashCode() : 0);
        result = 31 * result + (action != null ? action.hashCode() : 0);
        result = 31 * result + (appVersion != null ? appVersion.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (suffix != null ? suffix.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Each value follows a label taken from a decode helper, alternating between two helper
        // classes; text-like values get a closing single quote, and the superclass string comes
        // last.
        sb.append(PFMessageInputStream.decode("")).append(owner);
        sb.append(PFLog.decode("")).append(image);
        sb.append(PFMessageInputStream.decode("")).append(active);
        sb.append(PFLog.decode("")).append(preview);
        sb.append(PFMessageInputStream.decode("")).append(content).append('\'');
        sb.append(PFLog.decode("")).append(creativeId);
        sb.append(PFMessageInputStream.decode("")).append(action).append('\'');
        sb.append(PFLog.decode("")).append(appVersion).append('\'');
        sb.append(PFMessageInputStream.decode("")).append(description).append('\'');
        sb.append(PFLog.decode("")).append(name).append('\'');
        sb.append(PFMessageInputStream.decode("")).append(suffix).append('\'');
        sb.append(PFLog.decode("")).append(type).append('\'');
        sb.append(PFMessageInputStream.decode("")).append(super.toString());
        return sb.toString();
    }

    //
    // Getters and Setters
    //

    public String getAction() {
        // Like the other text getters, this returns the field through the inherited
        // internalGetString helper, so null handling is decided there.
        return internalGetString(action);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAppVersion() {
        return internalGetString(appVersion);
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public JsonObject getContent() {
        // Requires content to be set and to hold a JSON object; Gson's getAsJsonObject throws
        // IllegalStateException for an array, primitive or JSON null.
        return this.content.getAsJsonObject();
    }

    public void setContent(JsonElement content) {
        this.content = content;
    }

    public Long getCreativeId() {
        // The id goes through the inherited internalGetId helper rather than being returned
        // directly.
        return internalGetId(creativeId);
    }

    public void setCreativeId(Long creativeId) {
        this.creativeId = creativeId;
    }

    public String getDescription() {
        return internalGetString(description);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public AssetShortResponse getImage() {
        // Passes the field and its expected class to internalGetCustomObj, named here through
        // AltazoDataObject, as getOwner does without the qualifier.
        return AltazoDataObject.internalGetCustomObj(image, AssetShortResponse.class);
    }

    public void setImage(AssetShortResponse image) {
        this.image = image;
    }

    public String getName() {
        return internalGetString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public AccountShortResponse getOwner() {
        return internalGetCustomObj(owner, AccountShortResponse.class);
    }

    public void setOwner(AccountShortResponse owner) {
        this.owner = owner;
    }

    public String getSuffix() {
        return internalGetString(suffix);
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getType() {
        return internalGetString(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns a boxed Boolean through internalGetBoolean despite the is prefix.
     */
    public Boolean isActive() {
        return internalGetBoolean(this.active);
    }

    public Boolean isPreview() {
        return internalGetBoolean(this.preview);
    }

    /**
     * The setters store the given value, including null, without copying it.
     */
    public void setActive(Boolean value) {
        this.active = value;
    }

    public void setPreview(Boolean value) {
        this.preview = value;
    }

}
