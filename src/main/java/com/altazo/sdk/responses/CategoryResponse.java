/*
 * Holds one category record as a mutable bean that can travel as JSON through Gson, through Java
 * serialization or inside an Android Parcel. Each getter passes its stored field through an
 * inherited internalGet helper chosen by kind (id, count, string, boolean or nested object), while
 * each setter stores the raw value it is given. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, after the superclass's own state, so the two lists must
 * always change together. equals and hashCode cover the same eighteen fields plus the superclass
 * state. The copy constructor and clone share the nested asset and external objects rather than
 * duplicating them.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.helpers.JsonHelp;
import com.altazo.utils.ThreadPooler;

import java.io.Serializable;

public class CategoryResponse extends AltazoSimpleResponse implements Serializable, Parcelable {
    @Since(3.04)
    protected Boolean active;
    @Since(3.04)
    protected Long applicationId;
    @Since(3.04)
    protected AssetShortResponse asset;
    protected Long categoryId;
    @Since(3.04)
    protected String description;
    protected String display;
    @Since(3.04)
    protected AltazoSimpleResponse external;
    @Since(3.15)
    protected String externalId;
    @Since(3.15)
    protected String externalType;
    @Since(3.04)
    protected Boolean favorite;
    @Since(3.04)
    protected Long favoriteCount;
    @Since(3.04)
    protected Long favoriteId;
    @Since(3.15)
    protected String metaData;
    protected String name;
    protected Long parentId;
    @Since(3.04)
    protected String parentName;
    protected Integer subCategoryCount;
    @Since(3.15)
    protected String type;
    /**
     * Java serialization compares this value on read, so changing it makes previously serialized
     * CategoryResponse data fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -868253632489116265L;

	/**
	 * What a null field turns into is decided by the inherited internalGetId helper, not here, and
	 * the same holds for every getter in this class; the matching setter stores exactly what it
	 * receives, null included.
	 */
	public Long getApplicationId() {
		return internalGetId(this.applicationId);
	}

	public void setApplicationId(Long applicationId) {
		this.applicationId = applicationId;
	}

	public AssetShortResponse getAsset() {
        // The class token tells the inherited helper which nested type it is dealing with;
        // getExternal below does the same with AltazoSimpleResponse.
        return internalGetCustomObj(this.asset, AssetShortResponse.class);
	}

	public void setAsset(AssetShortResponse asset) {
		this.asset = asset;
	}

	public Long getCategoryId() {
		return internalGetId(this.categoryId);
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public String getDescription() {
		return internalGetString(this.description);
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDisplay() {
		return internalGetString(this.display);
	}

	public void setDisplay(String display) {
		this.display = display;
	}


    public AltazoSimpleResponse getExternal() {
        return internalGetCustomObj(this.external, AltazoSimpleResponse.class);
    }

    public void setExternal(AltazoSimpleResponse external) {
        this.external = external;
    }

	public String getExternalId() {
		return internalGetString(this.externalId);
	}

	public void setExternalId(String externalId) {
		this.externalId = externalId;
	}

    public String getExternalType() {
        return internalGetString(this.externalType);
    }

    public void setExternalType(String externalType) {
        this.externalType = externalType;
    }

    public Long getFavoriteCount() {
        // Counts go through internalGetCount rather than internalGetId, so ids and counts can be
        // treated differently for the same stored value.
        return internalGetCount(this.favoriteCount);
    }

    public void setFavoriteCount(Long favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public Long getFavoriteId() {
        return internalGetId(this.favoriteId);
    }

    public void setFavoriteId(Long favoriteId) {
        this.favoriteId = favoriteId;
    }

    public String getMetaData() {
        return internalGetString(this.metaData);
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public String getName() {
		return internalGetString(this.name);
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getParentId() {
		return internalGetId(this.parentId);
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public String getParentName() {
		return internalGetString(this.parentName);
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public Integer getSubCategoryCount() {
		return internalGetCount(this.subCategoryCount);
	}

	public void setSubCategoryCount(Integer subCategoryCount) {
		this.subCategoryCount = subCategoryCount;
	}

	public String getType() {
		return internalGetString(this.type);
	}

	public void setType(String type) {
		this.type = type;
	}

    /**
     * Returns a boxed Boolean, so a caller that unboxes it in a condition gets a
     * NullPointerException if the helper hands back null.
     */
    public Boolean isActive() {
        return internalGetBoolean(this.active);
    }

    public Boolean isFavorite() {
        return internalGetBoolean(this.favorite);
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * Every field starts as null here; nothing is defaulted.
     */
    public CategoryResponse() {
    }

    /**
     * This is a shallow copy. Strings and boxed numbers are immutable, but asset and external
     * remain the same objects as in the source, so changing them through either instance shows in
     * both. Superclass state is handled by super(in).
     */
    public CategoryResponse(CategoryResponse in) {
        super(in);
        this.active = in.active;
        this.applicationId = in.applicationId;
        this.asset = in.asset;
        this.categoryId = in.categoryId;
        this.description = in.description;
        this.display = in.display;
        this.external = in.external;
        this.externalId = in.externalId;
        this.externalType = in.externalType;
        this.favorite = in.favorite;
        this.favoriteCount = in.favoriteCount;
        this.favoriteId = in.favoriteId;
        this.metaData = in.metaData;
        this.name = in.name;
        this.parentId = in.parentId;
        this.parentName = in.parentName;
        this.subCategoryCount = in.subCategoryCount;
        this.type = in.type;
    }

    /**
     * Each read must mirror writeToParcel in position and kind: readValue pairs with writeValue,
     * which records nulls, readString with writeString, and readParcelable with writeParcelable. A
     * single misplaced read shifts every later field; swapping the description and display reads,
     * for instance, gives each field the other's text.
     */
    protected CategoryResponse(Parcel in) {
        super(in);
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.applicationId = (Long) in.readValue(Long.class.getClassLoader());
        // writeParcelable stores the concrete class name, so a subclass instance held in asset is
        // rebuilt as that subclass; the class loader given here is the one used to find it.
        this.asset = in.readParcelable(AssetShortResponse.class.getClassLoader());
        this.categoryId = (Long) in.readValue(Long.class.getClassLoader());
        this.description = in.readString();
        this.display = in.readString();
        this.external = in.readParcelable(AltazoSimpleResponse.class.getClassLoader());
        this.externalId = in.readString();
        this.externalType = in.readString();
        this.favorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.favoriteCount = (Long) in.readValue(Long.class.getClassLoader());
        this.favoriteId = (Long) in.readValue(Long.class.getClassLoader());
        this.metaData = in.readString();
        this.name = in.readString();
        this.parentId = (Long) in.readValue(Long.class.getClassLoader());
        this.parentName = in.readString();
        this.subCategoryCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readString();
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Builds the copy through the copy constructor instead of super.clone(), so it never
        // throws CloneNotSupportedException and shares asset and external with the original.
        return new CategoryResponse(this);
    }

    /**
     * Android finds this public static field by name when unparceling. A subclass that does not
     * declare its own would be read back as a plain CategoryResponse, which is why
     * CategoryTreeResponse declares one.
     */
    public static final Creator<CategoryResponse> CREATOR = new Creator<CategoryResponse>() {
        @Override
        public CategoryResponse createFromParcel(Parcel source) {
            return new CategoryResponse(source);
        }

        @Override
        public CategoryResponse[] newArray(int size) {
            return new CategoryResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state has to go first, because the Parcel constructor calls super(in) before
        // reading any field of this class.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.active);
        dest.writeValue(this.applicationId);
        // flags are passed on so that nested parcelables are written with the same write flags as
        // this object.
        dest.writeParcelable(this.asset, flags);
        dest.writeValue(this.categoryId);
        dest.writeString(this.description);
        dest.writeString(this.display);
        dest.writeParcelable(this.external, flags);
        dest.writeString(this.externalId);
        dest.writeString(this.externalType);
        dest.writeValue(this.favorite);
        dest.writeValue(this.favoriteCount);
        dest.writeValue(this.favoriteId);
        dest.writeString(this.metaData);
        dest.writeString(this.name);
        dest.writeValue(this.parentId);
        dest.writeString(this.parentName);
        dest.writeValue(this.subCategoryCount);
        dest.writeString(this.type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass() test means a CategoryTreeResponse never equals a CategoryResponse, even
        // when all their shared fields match, which keeps equals symmetric across the two types.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        CategoryResponse response = (CategoryResponse) o;

        if (active != null ? !active.equals(response.active) : response.active != null)
            return false;
        if (applicationId != null ? !applicationId.equals(response.applicationId) : response.applicationId != null)
            return false;
        // asset and external are compared with their own equals methods, so the result depends on
        // how those classes define equality.
        if (asset != null ? !asset.equals(response.asset) : response.asset != null) return false;
        if (categoryId != null ? !categoryId.equals(response.categoryId) : response.categoryId != null)
            return false;
        if (description != null ? !description.equals(response.description) : response.description != null)
            return false;
        if (display != null ? !display.equals(response.display) : response.display != null)
            return false;
        if (external != null ? !external.equals(response.external) : response.external != null)
            return false;
        if (externalId != null ? !externalId.equals(response.externalId) : response.externalId != null)
            return false;
        if (externalType != null ? !externalType.equals(response.externalType) : response.externalType != null)
            return false;
        if (favorite != null ? !favorite.equals(response.favorite) : response.favorite != null)
            return false;
        if (favoriteCount != null ? !favoriteCount.equals(response.favoriteCount) : response.favoriteCount != null)
            return false;
        if (favoriteId != null ? !favoriteId.equals(response.favoriteId) : response.favoriteId != null)
            return false;
        if (metaData != null ? !metaData.equals(response.metaData) : response.metaData != null)
            return false;
        if (name != null ? !name.equals(response.name) : response.name != null) return false;
        if (parentId != null ? !parentId.equals(response.parentId) : response.parentId != null)
            return false;
        if (parentName != null ? !parentName.equals(response.parentName) : response.parentName != null)
            return false;
        if (subCategoryCount != null ? !subCategoryCount.equals(response.subCategoryCount) : response.subCategoryCount != null)
            return false;
        return type != null ? type.equals(response.type) : response.type == null;
    }

    @Override
    public int hashCode() {
        // Each field folds in as 31 times the running result plus the field's hash, and a null
        // field adds 0. For example, with superclass hash h, active set to TRUE (hash 1231) and
        // every other field null, the result is (31h + 1231) multiplied by 31 seventeen more
        // times.
        int result = super.hashCode();
        result = 31 * result + (active != null ? active.hashCode() : 0);
        result = 31 * result + (applicationId != null ? applicationId.hashCode() : 0);
        result = 31 * result + (asset != null ? asset.hashCode() : 0);
        result = 31 * result + (categoryId != null ? categoryId.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (display != null ? display.hashCode() : 0);
        result = 31 * result + (external != null ? external.hashCode() : 0);
        result = 31 * result + (externalId != null ? externalId.hashCode() : 0);
        result = 31 * result + (externalType != null ? externalType.hashCode() : 0);
        result = 31 * result + (favorite != null ? favorite.hashCode() : 0);
        result = 31 * result + (favoriteCount != null ? favoriteCount.hashCode() : 0);
        result = 31 * result + (favoriteId != null ? favoriteId.hashCode() : 0);
        result = 31 * result + (metaData != null ? metaData.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (parentId != null ? parentId.hashCode() : 0);
        result = 31 * result + (parentName != null ? parentName.hashCode() : 0);
        result = 31 * result + (subCategoryCount != null ? subCategoryCount.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Before each field it adds text returned by ThreadPooler.g or JsonHelp.g, alternating
        // between the two. String fields are followed by a single quote, and super.toString()
        // comes last. insert(0, ...) on the empty builder works the same as an append.
        final StringBuilder sb = new StringBuilder();
        sb.insert(0, ThreadPooler.g("")).append(active);
        sb.append(JsonHelp.g("")).append(applicationId);
        sb.append(ThreadPooler.g("")).append(asset);
        sb.append(JsonHelp.g("")).append(categoryId);
        sb.append(ThreadPooler.g("")).append(description).append('\'');
        sb.append(JsonHelp.g("")).append(display).append('\'');
        sb.append(ThreadPooler.g("")).append(external);
        sb.append(JsonHelp.g("")).append(externalId).append('\'');
        sb.append(ThreadPooler.g("")).append(externalType).append('\'');
        sb.append(JsonHelp.g("")).append(favorite);
        sb.append(ThreadPooler.g("")).append(favoriteCount);
        sb.append(JsonHelp.g("")).append(favoriteId);
        sb.append(ThreadPooler.g("")).append(metaData).append('\'');
        sb.append(JsonHelp.g("")).append(name).append('\'');
        sb.append(ThreadPooler.g("")).append(parentId);
        sb.append(JsonHelp.g("")).append(parentName).append('\'');
        sb.append(ThreadPooler.g("")).append(subCategoryCount);
        sb.append(JsonHelp.g("")).append(type).append('\'');
        sb.append(ThreadPooler.g("")).append(super.toString());
        return sb.toString();
    }
}
