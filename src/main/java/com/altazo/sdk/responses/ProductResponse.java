/*
 * Carries nineteen descriptive fields of one item on top of the state kept by
 * AltazoSimpleResponse: identifiers, brand, dates, dimensions, weight, a minimum price, a
 * condition and a type. It moves them across Android Parcels through writeToParcel, the Parcel
 * constructor and CREATOR, and it also supports Java serialization. The parcel writer and reader
 * must handle the fields in exactly the same order, each starting with the superclass part.
 * Getters pass every field through the superclass internalGet* helpers, and setters store values
 * as given. equals and hashCode cover the same fields plus the superclass state, so they stay
 * consistent.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.enums.ConditionType;
import com.altazo.sdk.enums.ProductType;
import com.altazo.sdk.loader.ResponseWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    /**
     * Fixed serialization version: changing it makes previously serialized instances fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 3490495740230597590L;

    public ProductResponse() {
        super();
    }

    protected String asin;
    protected Long availabilityDate;
    protected String brand;
    /**
     * Only default-constructed instances start with an empty list. The Parcel constructor and the
     * setter can leave this null, so equals and hashCode null-check it.
     */
    protected List<String> catalogNumbers = new ArrayList<String>();
    /**
     * Nullable; parceled as its ordinal, with -1 standing for null.
     */
    protected ConditionType condition;
    protected String department;
    protected Double depth;
    protected List<String> features = new ArrayList<String>();
    protected Double height;
    protected String isbn;
    /**
     * Its getter passes -1.0 to internalGetDouble, where the dimension and weight getters pass
     * 0.0.
     */
    protected Double minimumPrice;
    protected String parentalRating;
    protected ProductType productType;
    protected Long publishDate;
    protected SizeGroupResponse size;
    protected String studio;
    protected String unit;
    protected Double weight;
    protected Double width;

    /* ******************************************************************************************** */
    /* Overrides/Inherited
    /* ******************************************************************************************** */

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, after the superclass reads its
     * own part. Any field added, removed or reordered on one side must change on the other, or
     * every later read picks up the wrong bytes.
     */
    protected ProductResponse(Parcel in) {
        super(in);
        this.asin = in.readString();
        // readValue pairs with writeValue, which records a type tag and so can carry null. A plain
        // readLong could not represent a missing date.
        this.availabilityDate = (Long) in.readValue(Long.class.getClassLoader());
        this.brand = in.readString();
        // createStringArrayList gives back null when writeStringList was given null, so a null
        // list survives the round trip.
        this.catalogNumbers = in.createStringArrayList();
        int tmpCondition = in.readInt();
        // Null is -1; otherwise the int indexes values(). For example, ordinal 2 maps back to the
        // third constant, so reordering ConditionType's constants silently changes what old
        // parcels decode to.
        this.condition = tmpCondition == -1 ? null : ConditionType.values()[tmpCondition];
        this.department = in.readString();
        this.depth = (Double) in.readValue(Double.class.getClassLoader());
        this.features = in.createStringArrayList();
        this.height = (Double) in.readValue(Double.class.getClassLoader());
        this.isbn = in.readString();
        this.minimumPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.parentalRating = in.readString();
        int tmpProductType = in.readInt();
        this.productType = tmpProductType == -1 ? null : ProductType.values()[tmpProductType];
        this.publishDate = (Long) in.readValue(Long.class.getClassLoader());
        // Uses SizeGroupResponse's class loader so the nested object's class can be resolved when
        // it is unparceled.
        this.size = in.readParcelable(SizeGroupResponse.class.getClassLoader());
        this.studio = in.readString();
        this.unit = in.readString();
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.width = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Shallow copy: the two lists and the size object are shared references, so mutating them
     * through either instance is visible in both.
     */
    public ProductResponse(ProductResponse other) {
        super(other);
        this.asin = other.asin;
        this.availabilityDate = other.availabilityDate;
        this.brand = other.brand;
        this.catalogNumbers = other.catalogNumbers;
        this.condition = other.condition;
        this.department = other.department;
        this.depth = other.depth;
        this.features = other.features;
        this.height = other.height;
        this.isbn = other.isbn;
        this.minimumPrice = other.minimumPrice;
        this.parentalRating = other.parentalRating;
        this.productType = other.productType;
        this.publishDate = other.publishDate;
        this.size = other.size;
        this.studio = other.studio;
        this.unit = other.unit;
        this.weight = other.weight;
        this.width = other.width;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses exact class comparison, so a subclass instance never equals a ProductResponse even
        // when all fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ProductResponse that = (ProductResponse) o;

        if (asin != null ? !asin.equals(that.asin) : that.asin != null) {
            return false;
        }
        if (availabilityDate != null ? !availabilityDate.equals(that.availabilityDate) : that.availabilityDate != null) {
            return false;
        }
        if (brand != null ? !brand.equals(that.brand) : that.brand != null) {
            return false;
        }
        if (catalogNumbers != null ? !catalogNumbers.equals(that.catalogNumbers) : that.catalogNumbers != null) {
            return false;
        }
        // Enum constants are singletons, so reference comparison is enough and handles null on
        // either side.
        if (condition != that.condition) {
            return false;
        }
        if (department != null ? !department.equals(that.department) : that.department != null) {
            return false;
        }
        if (depth != null ? !depth.equals(that.depth) : that.depth != null) {
            return false;
        }
        if (features != null ? !features.equals(that.features) : that.features != null) {
            return false;
        }
        if (height != null ? !height.equals(that.height) : that.height != null) {
            return false;
        }
        if (isbn != null ? !isbn.equals(that.isbn) : that.isbn != null) {
            return false;
        }
        if (minimumPrice != null ? !minimumPrice.equals(that.minimumPrice) : that.minimumPrice != null) {
            return false;
        }
        if (parentalRating != null ? !parentalRating.equals(that.parentalRating) : that.parentalRating != null) {
            return false;
        }
        if (productType != that.productType) {
            return false;
        }
        if (publishDate != null ? !publishDate.equals(that.publishDate) : that.publishDate != null) {
            return false;
        }
        if (size != null ? !size.equals(that.size) : that.size != null) {
            return false;
        }
        if (studio != null ? !studio.equals(that.studio) : that.studio != null) {
            return false;
        }
        if (unit != null ? !unit.equals(that.unit) : that.unit != null) {
            return false;
        }
        if (weight != null ? !weight.equals(that.weight) : that.weight != null) {
            return false;
        }
        // The last field decides the result directly; both null counts as equal.
        return width != null ? width.equals(that.width) : that.width == null;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part goes first because the Parcel constructor calls super(in) before
        // reading these fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.asin);
        dest.writeValue(this.availabilityDate);
        dest.writeString(this.brand);
        dest.writeStringList(this.catalogNumbers);
        // Encodes null as -1 and otherwise the ordinal, which the Parcel constructor turns back
        // into a constant by indexing values().
        dest.writeInt(this.condition == null ? -1 : this.condition.ordinal());
        dest.writeString(this.department);
        dest.writeValue(this.depth);
        dest.writeStringList(this.features);
        dest.writeValue(this.height);
        dest.writeString(this.isbn);
        dest.writeValue(this.minimumPrice);
        dest.writeString(this.parentalRating);
        dest.writeInt(this.productType == null ? -1 : this.productType.ordinal());
        dest.writeValue(this.publishDate);
        // Forwards the same flags so the nested size object is written under the caller's write
        // mode.
        dest.writeParcelable(this.size, flags);
        dest.writeString(this.studio);
        dest.writeString(this.unit);
        dest.writeValue(this.weight);
        dest.writeValue(this.width);
    }

    @Override
    public String toString() {
        // Builds the text by alternating label strings from DataReader.g and ResponseWrapper.g
        // with each field value. The String fields are followed by a closing quote, and the
        // superclass's toString is appended at the end.
        return new StringBuilder()
                .insert(0, DataReader.g(""))
                .append(asin).append('\'')
                .append(ResponseWrapper.g("")).append(availabilityDate)
                .append(DataReader.g("")).append(brand).append('\'')
                .append(ResponseWrapper.g("")).append(catalogNumbers)
                .append(DataReader.g("")).append(condition)
                .append(ResponseWrapper.g("")).append(department).append('\'')
                .append(DataReader.g("")).append(depth)
                .append(ResponseWrapper.g("")).append(features)
                .append(DataReader.g("")).append(height)
                .append(ResponseWrapper.g("")).append(isbn).append('\'')
                .append(DataReader.g("")).append(minimumPrice)
                .append(ResponseWrapper.g("")).append(parentalRating).append('\'')
                .append(DataReader.g("")).append(productType)
                .append(ResponseWrapper.g("")).append(publishDate)
                .append(DataReader.g("")).append(size)
                .append(ResponseWrapper.g("")).append(studio).append('\'')
                .append(DataReader.g("")).append(unit).append('\'')
                .append(ResponseWrapper.g("")).append(weight)
                .append(DataReader.g("")).append(width)
                .append(ResponseWrapper.g(""))
                .append(super.toString())
                .toString();
    }

    /* ******************************************************************************************** */
    /* Getters and Setters
    /* ******************************************************************************************** */

    public String getAsin() {
        // Returns the field through the superclass helper rather than raw; the other String
        // getters follow the same pattern.
        return internalGetString(asin);
    }

    public void setAsin(String asin) {
        this.asin = asin;
    }

    public Long getAvailabilityDate() {
        return internalGetTimestamp(availabilityDate);
    }

    public void setAvailabilityDate(Long availabilityDate) {
        this.availabilityDate = availabilityDate;
    }

    public String getBrand() {
        return internalGetString(brand);
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public List<String> getCatalogNumbers() {
        return internalGetList(catalogNumbers);
    }

    public void setCatalogNumbers(List<String> catalogNumbers) {
        this.catalogNumbers = catalogNumbers;
    }

    public ConditionType getCondition() {
        // Passes ConditionType.NULL as the second argument to internalGetEnum; getProductType does
        // the same with ProductType.NULL.
        return internalGetEnum(condition, ConditionType.NULL);
    }

    public void setCondition(ConditionType condition) {
        this.condition = condition;
    }

    public String getDepartment() {
        return internalGetString(department);
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public Double getDepth() {
        // Passes 0.0 to internalGetDouble; height, weight and width use the same value.
        return internalGetDouble(depth, Double.valueOf(0.0));
    }

    public void setDepth(Double depth) {
        this.depth = depth;
    }

    public List<String> getFeatures() {
        return internalGetList(features);
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public Double getHeight() {
        return internalGetDouble(height, Double.valueOf(0.0));
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public String getIsbn() {
        return internalGetString(isbn);
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public Double getMinimumPrice() {
        // Differs from the dimension getters by passing -1.0 instead of 0.0.
        return internalGetDouble(minimumPrice, Double.valueOf(-1.0));
    }

    public void setMinimumPrice(Double minimumPrice) {
        this.minimumPrice = minimumPrice;
    }

    public String getParentalRating() {
        return internalGetString(parentalRating);
    }

    public void setParentalRating(String parentalRating) {
        this.parentalRating = parentalRating;
    }

    public ProductType getProductType() {
        return internalGetEnum(productType, ProductType.NULL);
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    public Long getPublishDate() {
        return internalGetTimestamp(publishDate);
    }

    public void setPublishDate(Long publishDate) {
        this.publishDate = publishDate;
    }

    public SizeGroupResponse getSize() {
        // Passes the target class along with the value, unlike the other getters.
        return internalGetCustomObj(size, SizeGroupResponse.class);
    }

    public void setSize(SizeGroupResponse size) {
        this.size = size;
    }

    public String getStudio() {
        return internalGetString(studio);
    }

    public void setStudio(String studio) {
        this.studio = studio;
    }

    public String getUnit() {
        return internalGetString(unit);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Double getWeight() {
        return internalGetDouble(weight, Double.valueOf(0.0));
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Double getWidth() {
        return internalGetDouble(width, Double.valueOf(0.0));
    }

    public void setWidth(Double width) {
        this.width = width;
    }

    // Supports serialization creator
    public static final Parcelable.Creator<ProductResponse> CREATOR = new Parcelable.Creator<ProductResponse>() {

        @Override
        public ProductResponse createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so unmarshalling follows the same field order
            // as writeToParcel.
            return new ProductResponse(source);
        }

        @Override
        public ProductResponse[] newArray(int size) {
            // Returns an array of nulls of the requested length, as Parcelable.Creator requires
            // for typed array reads.
            return new ProductResponse[size];
        }
    };

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in each field as 31 * result + fieldHash,
        // using 0 for null. For example, a super hash of 1 with a null asin gives 31 after the
        // first step. The fields match those compared in equals, so equal objects hash alike.
        int result = super.hashCode();
        result = 31 * result + (asin != null ? asin.hashCode() : 0);
        result = 31 * result + (availabilityDate != null ? availabilityDate.hashCode() : 0);
        result = 31 * result + (brand != null ? brand.hashCode() : 0);
        result = 31 * result + (catalogNumbers != null ? catalogNumbers.hashCode() : 0);
        result = 31 * result + (condition != null ? condition.hashCode() : 0);
        result = 31 * result + (department != null ? department.hashCode() : 0);
        result = 31 * result + (depth != null ? depth.hashCode() : 0);
        result = 31 * result + (features != null ? features.hashCode() : 0);
        result = 31 * result + (height != null ? height.hashCode() : 0);
        result = 31 * result + (isbn != null ? isbn.hashCode() : 0);
        result = 31 * result + (minimumPrice != null ? minimumPrice.hashCode() : 0);
        result = 31 * result + (parentalRating != null ? parentalRating.hashCode() : 0);
        result = 31 * result + (productType != null ? productType.hashCode() : 0);
        result = 31 * result + (publishDate != null ? publishDate.hashCode() : 0);
        result = 31 * result + (size != null ? size.hashCode() : 0);
        result = 31 * result + (studio != null ? studio.hashCode() : 0);
        result = 31 * result + (unit != null ? unit.hashCode() : 0);
        result = 31 * result + (weight != null ? weight.hashCode() : 0);
        result = 31 * result + (width != null ? width.hashCode() : 0);
        return result;
    }
}
