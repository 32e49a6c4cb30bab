/*
 * Holds the longer description of an application returned by the service, adding text, URL, flag,
 * count, timestamp and nested-object fields on top of the fields ApplicationMiniResponse provides.
 * Each getter is synchronized and, when its field is null, stores and returns a default (an empty
 * string, false, -1, 0 or a fresh empty object or list), so callers see non-null values after the
 * first read. The object can travel through Java serialization, through an Android Parcel via
 * writeToParcel and CREATOR, or through Gson, whose @Since tags gate newer fields by version.
 * Parcel writes and reads must run in the same field order, with the superclass fields first.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.playfield.networkcore.support.TimedObjectHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Application Short Response
 */
public class ApplicationShortResponse extends ApplicationMiniResponse implements Serializable, Parcelable
{
    /**
     * Fixed serial version for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 3555086896587126893L;
    
    /**
     * Fields start null, meaning the value was absent; the getters below swap in defaults lazily,
     * while equals, hashCode, toString and writeToParcel use the raw values, nulls included.
     */
    protected String about = null;
    protected String activityDescription = null;
    @Since(3.03)
    protected BillableEntityShortResponse billable = null;
    /**
     * Unlike most fields, the two lists start as empty ArrayLists, though a setter, the copy
     * constructor or a Parcel read can still leave them null.
     */
    protected List<CategoryResponse> categories = new ArrayList<CategoryResponse>();
    protected String defaultImageFullUrl = null;
    @Since(3.13)
    protected String downloadUrls = null;
    @Since(3.05)
    protected Boolean global = null;
    @Since(3.03)
    protected Boolean hasAds = null;
    protected String landingPageFullUrl = null;
    protected String landingPageUrl = null;
    @Since(3.13)
    protected Boolean localAdsEnabled = null;
    @Since(3.15)
    protected String metaData = null;
    @Since(3.02)
    protected Integer placementCount = null;
    protected List<PlatformResponse> platforms = new ArrayList<PlatformResponse>();
    @Since(3.04)
    protected Boolean publicNotifications = null;
    @Since(3.15)
    protected TrilatAppSettings trilatSettings = null;
    @Since(3.04)
    protected String urlScheme = null;
    @Since(3.15)
    protected Long created = null;
    @Since(3.15)
    protected Long updated = null;
    
    /**
     * No-argument constructor for building an instance field by field, leaving every field at its
     * declared start value.
     */
    public ApplicationShortResponse(){}
    
    /**
     * Shallow copy: the superclass copies its own fields, then each field here is assigned by
     * reference, so the two lists and the billable and trilatSettings objects are shared with the
     * source and changes made through either instance show in both. The argument must be non-null.
     */
    public ApplicationShortResponse(ApplicationShortResponse application) 
    {
        super(application);
        
        this.about = application.about;
        this.activityDescription = application.activityDescription;
        this.billable = application.billable;
        this.categories = application.categories;
        this.defaultImageFullUrl = application.defaultImageFullUrl;
        this.downloadUrls = application.downloadUrls;
        this.global = application.global;
        this.hasAds = application.hasAds;
        this.landingPageFullUrl = application.landingPageFullUrl;
        this.landingPageUrl = application.landingPageUrl;
        this.localAdsEnabled = application.localAdsEnabled;
        this.metaData = application.metaData;
        this.placementCount = application.placementCount;
        this.platforms = application.platforms;
        this.publicNotifications = application.publicNotifications;
        this.trilatSettings = application.trilatSettings;
        this.urlScheme = application.urlScheme;
        this.created = application.created;
        this.updated = application.updated;
    }
    
    /**
     * Synchronized.
     *
     * @return String
     */
    synchronized public String getAbout() 
    {
        // The empty string is stored, not just returned, so later reads, equals, hashCode and a
        // later writeToParcel all see it instead of null; every getter in this class follows the
        // same pattern.
        if (about == null)
            about = "";
        
        return about;
    }
    
    /**
     * Synchronized.
     *
     * @param about The about.
     */
    synchronized public void setAbout(String about) 
    {
        this.about = about;
    }
    
    /**
     * Synchronized.
     *
     * @return String
     */
    synchronized public String getActivityDescription() 
    {
        if (activityDescription == null)
            activityDescription = "";
        
        return activityDescription;
    }
    
    /**
     * Synchronized.
     *
     * @param activityDescription The activityDescription.
     */
    synchronized public void setActivityDescription(String activityDescription) 
    {
        this.activityDescription = activityDescription;
    }
    
    /**
     * Synchronized.
     *
     * @return BillableEntityShortResponse
     */
    synchronized public BillableEntityShortResponse getBillable() 
    {
        // When none was received, a new empty BillableEntityShortResponse is created and kept, so
        // a caller editing the returned object edits this response.
        if (billable == null)
            billable = new BillableEntityShortResponse();
        
        return billable;
    }
    
    /**
     * Synchronized.
     *
     * @param billable The billable.
     */
    synchronized public void setBillable(BillableEntityShortResponse billable) 
    {
        this.billable = billable;
    }
    
    /**
     * Synchronized.
     *
     * @return List of CategoryResponse
     */
    synchronized public List<CategoryResponse> getCategories() 
    {
        // The stored list itself is returned, not a copy, so adding to it changes this response
        // and any copy made with the copy constructor.
        if (categories == null)
            categories = new ArrayList<CategoryResponse>();
        
        return categories;
    }
    
    /**
     * Synchronized.
     *
     * @param categories The categories.
     */
    synchronized public void setCategories(List<CategoryResponse> categories) 
    {
        this.categories = categories;
    }
    
    /**
     * Synchronized.
     *
     * @return Long
     */
    synchronized public Long getCreated() 
    {
        // A missing creation time reads as 0; once this runs, the field holds 0 and a Parcel
        // written afterward carries 0 instead of null.
        if (created == null)
            created = 0l;
        
        return created;
    }
    
    /**
     * Synchronized.
     *
     * @param created The created.
     */
    synchronized public void setCreated(Long created) 
    {
        this.created = created;
    }
    
    /**
     * Synchronized.
     *
     * @return String
     */
    synchronized public String getDefaultImageFullUrl() 
    {
        if (defaultImageFullUrl == null)
            defaultImageFullUrl = "";
        
        return defaultImageFullUrl;
    }
    
    /**
     * Synchronized.
     *
     * @param defaultImageFullUrl The defaultImageFullUrl.
     */
    synchronized public void setDefaultImageFullUrl(String defaultImageFullUrl) 
    {
        this.defaultImageFullUrl = defaultImageFullUrl;
    }
    
    /**
     * Synchronized.
     *
     * @return String
     */
    synchronized public String getDownloadUrls() 
    {
        if (downloadUrls == null)
            downloadUrls = "";
        
        return downloadUrls;
    }
    
    /**
     * Synchronized.
     *
     * @param downloadUrls The downloadUrls.
     */
    synchronized public void setDownloadUrls(String downloadUrls) 
    {
        this.downloadUrls = downloadUrls;
    }
    
    /**
     * Synchronized.
     *
     * @return String
     */
    synchronized public String getLandingPageFullUrl() 
    {
        if (landingPageFullUrl == null)
            landingPageFullUrl = "";
        
        return landingPageFullUrl;
    }
    
    /**
     * Synchronized.
     *
     * @param landingPageFullUrl The landingPageFullUrl.
     */
    synchronized public void setLandingPageFullUrl(String landingPageFullUrl) 
    {
        this.landingPageFullUrl = landingPageFullUrl;
    }
    
    /**
     * Synchronized.
     *
     * @return String
     */
    synchronized public String getLandingPageUrl() 
    {
        if (landingPageUrl == null)
            landingPageUrl = "";
        
        return landingPageUrl;
    }
    
    /**
     * Synchronized.
     *
     * @param landingPageUrl The landingPageUrl.
     */
    synchronized public void setLandingPageUrl(String landingPageUrl) 
    {
        this.landingPageUrl = landingPageUrl;
    }
    
    /**
     * Synchronized.
     *
     * @return String
     */
    synchronized public String getMetaData() 
    {
        if (metaData == null)
            metaData = "";
        
        return metaData;
    }
    
    /**
     * Synchronized.
     *
     * @param metaData The metaData.
     */
    synchronized public void setMetaData(String metaData) 
    {
        this.metaData = metaData;
    }
    
    /**
     * Synchronized.
     *
     * @return Integer
     */
    synchronized public Integer getPlacementCount() 
    {
        // A missing count reads as -1 rather than 0, which keeps it distinct from a reported count
        // of zero.
        if (placementCount == null)
            placementCount = -1;
        
        return placementCount;
    }
    
    /**
     * Synchronized.
     *
     * @param placementCount The placementCount.
     */
    synchronized public void setPlacementCount(Integer placementCount) 
    {
        this.placementCount = placementCount;
    }
    
    /**
     * Synchronized.
     *
     * @return List of PlatformResponse
     */
    synchronized public List<PlatformResponse> getPlatforms() 
    {
        if (platforms == null)
            platforms = new ArrayList<PlatformResponse>();
        
        return platforms;
    }
    
    /**
     * Synchronized.
     *
     * @param platforms The platforms.
     */
    synchronized public void setPlatforms(List<PlatformResponse> platforms) 
    {
        this.platforms = platforms;
    }
    
    /**
     * Synchronized.
     *
     * @return TrilatAppSettings
     */
    synchronized public TrilatAppSettings getTrilatSettings() 
    {
        // A missing trilatSettings becomes a default-constructed TrilatAppSettings that is stored
        // and returned.
        if (trilatSettings == null)
            trilatSettings = new TrilatAppSettings();
        return trilatSettings;
    }
    
    /**
     * Synchronized.
     *
     * @param trilatSettings The trilatSettings.
     */
    synchronized public void setTrilatSettings(TrilatAppSettings trilatSettings) 
    {
        this.trilatSettings = trilatSettings;
    }
    
    /**
     * Synchronized.
     *
     * @return Long
     */
    synchronized public Long getUpdated() 
    {
        if (updated == null)
            updated = 0l;
        
        return updated;
    }
    
    /**
     * Synchronized.
     *
     * @param updated The updated.
     */
    synchronized public void setUpdated(Long updated) 
    {
        this.updated = updated;
    }
    
    /**
     * Synchronized.
     *
     * @return String
     */
    synchronized public String getUrlScheme() 
    {
        if (urlScheme == null)
            urlScheme = "";
        
        return urlScheme;
    }
    
    /**
     * Synchronized.
     *
     * @param urlScheme The urlScheme.
     */
    synchronized public void setUrlScheme(String urlScheme) 
    {
        this.urlScheme = urlScheme;
    }
    
    /**
     * Synchronized.
     *
     * @return Boolean
     */
    synchronized public Boolean isGlobal() 
    {
        // Boolean flags absent from the response read as false; the returned Boolean is not null
        // because the default is stored before the return.
        if (global == null)
            global = false;
        return global;
    }
    
    /**
     * Synchronized.
     *
     * @return Boolean
     */
    synchronized public Boolean isHasAds() 
    {
        if (hasAds == null)
            hasAds = false;
        return hasAds;
    }
    
    /**
     * Synchronized.
     *
     * @return Boolean
     */
    synchronized public Boolean isLocalAdsEnabled() 
    {
        if (localAdsEnabled == null)
            localAdsEnabled = false;
        
        return localAdsEnabled;
    }
    
    /**
     * Synchronized.
     *
     * @return Boolean
     */
    synchronized public Boolean isPublicNotifications() 
    {
        if (publicNotifications == null)
            publicNotifications = false;
        
        return publicNotifications;
    }
    
    /**
     * Synchronized.
     *
     * @param global The global.
     */
    synchronized public void setGlobal(Boolean global) 
    {
        this.global = global;
    }
    
    /**
     * Synchronized.
     *
     * @param hasAds The hasAds.
     */
    synchronized public void setHasAds(Boolean hasAds) 
    {
        this.hasAds = hasAds;
    }
    
    /**
     * Synchronized.
     *
     * @param localAdsEnabled The localAdsEnabled.
     */
    synchronized public void setLocalAdsEnabled(Boolean localAdsEnabled) 
    {
        this.localAdsEnabled = localAdsEnabled;
    }
    
    /**
     * Synchronized.
     *
     * @param publicNotifications The publicNotifications.
     */
    synchronized public void setPublicNotifications(Boolean publicNotifications) 
    {
        this.publicNotifications = publicNotifications;
    }
    
    /**
     * Reports no special contents, so the CONTENTS_FILE_DESCRIPTOR bit is not set.
     */
    @Override
    public int describeContents() 
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) 
    {
        // Superclass fields go first, matching the super(in) call in the Parcel constructor; the
        // fields below must keep this exact order, since Parcel data carries no field names.
        super.writeToParcel(dest, flags);
        
        dest.writeString(about);
        dest.writeString(activityDescription);
        // writeParcelable records the object's class name, so a null billable or trilatSettings
        // round-trips as null and readParcelable needs a class loader to rebuild it.
        dest.writeParcelable(billable, flags);
        // writeTypedList writes each element through its own writeToParcel; a null list is written
        // as a -1 marker, which createTypedArrayList reads back as null.
        dest.writeTypedList(categories);
        dest.writeString(defaultImageFullUrl);
        dest.writeString(downloadUrls);
        // Boxed Boolean, Integer and Long values use writeValue, which tags each value with its
        // type and accepts null, unlike writeInt or writeLong.
        dest.writeValue(global);
        dest.writeValue(hasAds);
        dest.writeString(landingPageFullUrl);
        dest.writeString(landingPageUrl);
        dest.writeValue(localAdsEnabled);
        dest.writeString(metaData);
        dest.writeValue(placementCount);
        dest.writeTypedList(platforms);
        dest.writeValue(publicNotifications);
        dest.writeParcelable(trilatSettings, flags);
        dest.writeString(urlScheme);
        dest.writeValue(created);
        dest.writeValue(updated);
        
    }
    
    /**
     * Rebuilds an instance in the order writeToParcel used; reading one field out of place shifts
     * every later read onto the wrong data. Raw values are restored without the getters' defaults,
     * so nulls stay null.
     */
    protected ApplicationShortResponse(Parcel in) 
    {
        super(in);
        
        about = in.readString();
        activityDescription = in.readString();
        billable = in.readParcelable(BillableEntityShortResponse.class.getClassLoader());
        // CategoryResponse.CREATOR builds each list element; a list parceled as null comes back
        // null.
        categories = in.createTypedArrayList(CategoryResponse.CREATOR);
        defaultImageFullUrl = in.readString();
        downloadUrls = in.readString();
        // readValue returns an Object rebuilt from the writer's type tag, so the cast must match
        // the type written at this position or a ClassCastException follows.
        global = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hasAds = (Boolean) in.readValue(Boolean.class.getClassLoader());
        landingPageFullUrl = in.readString();
        landingPageUrl = in.readString();
        localAdsEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        metaData = in.readString();
        placementCount = (Integer) in.readValue(Integer.class.getClassLoader());
        platforms = in.createTypedArrayList(PlatformResponse.CREATOR);
        publicNotifications = (Boolean) in.readValue(Boolean.class.getClassLoader());
        trilatSettings = in.readParcelable(TrilatAppSettings.class.getClassLoader());
        urlScheme = in.readString();
        created = (Long) in.readValue(Long.class.getClassLoader());
        updated = (Long) in.readValue(Long.class.getClassLoader());
    }
    
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel and to
     * allocate arrays of them.
     */
    public static final Parcelable.Creator<ApplicationShortResponse> CREATOR = new Parcelable.Creator<ApplicationShortResponse>() 
    {
        
        @Override
        public ApplicationShortResponse createFromParcel(Parcel source) 
        {
            return new ApplicationShortResponse(source);
        }
        
        @Override
        public ApplicationShortResponse[] newArray(int size) 
        {
            return new ApplicationShortResponse[size];
        }
    };

    /**
     * Requires the exact same runtime class, so a subclass instance never equals an
     * ApplicationShortResponse, then equal superclass fields, then null-safe Objects.equals on
     * every raw field here. Because getters store defaults, an instance whose about is null and a
     * copy whose getAbout has already been called compare unequal.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o)) return false;
        final ApplicationShortResponse that = (ApplicationShortResponse) o;
        return Objects.equals(about, that.about) &&
                Objects.equals(activityDescription, that.activityDescription) &&
                Objects.equals(billable, that.billable) &&
                Objects.equals(categories, that.categories) &&
                Objects.equals(created, that.created) &&
                Objects.equals(defaultImageFullUrl, that.defaultImageFullUrl) &&
                Objects.equals(downloadUrls, that.downloadUrls) &&
                Objects.equals(global, that.global) &&
                Objects.equals(hasAds, that.hasAds) &&
                Objects.equals(landingPageFullUrl, that.landingPageFullUrl) &&
                Objects.equals(landingPageUrl, that.landingPageUrl) &&
                Objects.equals(localAdsEnabled, that.localAdsEnabled) &&
                Objects.equals(metaData, that.metaData) &&
                Objects.equals(placementCount, that.placementCount) &&
                Objects.equals(platforms, that.platforms) &&
                Objects.equals(publicNotifications, that.publicNotifications) &&
                Objects.equals(trilatSettings, that.trilatSettings) &&
                Objects.equals(updated, that.updated) &&
                Objects.equals(urlScheme, that.urlScheme);
    }

    /**
     * Combines the superclass hash with the same fields equals compares, so equal instances hash
     * alike; a getter that fills a null field also changes the hash, which matters if the instance
     * is already a key in a HashMap or a member of a HashSet.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), about, activityDescription, billable, categories, created, defaultImageFullUrl, downloadUrls,
                global, hasAds, landingPageFullUrl, landingPageUrl, localAdsEnabled, metaData, placementCount, platforms, publicNotifications,
                trilatSettings, updated, urlScheme);
    }

    /**
     * Concatenates each raw field, string fields each followed by a quote character, between
     * labels produced at run time by the two decode helpers, then appends the superclass text;
     * null fields print as null because no getter is called.
     */
    @Override
    public String toString()
    {
        return PFEvent.decodeXorString("") +
                about + '\'' +
                TimedObjectHolder.decodeString("") +
                activityDescription + '\'' +
                PFEvent.decodeXorString("") +
                billable +
                TimedObjectHolder.decodeString("") +
                categories +
                PFEvent.decodeXorString("") +
                created +
                TimedObjectHolder.decodeString("") +
                defaultImageFullUrl + '\'' +
                PFEvent.decodeXorString("") +
                downloadUrls + '\'' +
                TimedObjectHolder.decodeString("") +
                global +
                PFEvent.decodeXorString("") +
                hasAds +
                TimedObjectHolder.decodeString("") +
                landingPageFullUrl + '\'' +
                PFEvent.decodeXorString("") +
                landingPageUrl + '\'' +
                TimedObjectHolder.decodeString("") +
                localAdsEnabled +
                PFEvent.decodeXorString("") +
                metaData + '\'' +
                TimedObjectHolder.decodeString("") +
                placementCount +
                PFEvent.decodeXorString("") +
                platforms +
                TimedObjectHolder.decodeString("") +
                publicNotifications +
                PFEvent.decodeXorString("") +
                trilatSettings +
                TimedObjectHolder.decodeString("") +
                updated +
                PFEvent.decodeXorString("") +
                urlScheme + '\'' +
                TimedObjectHolder.decodeString("") +
                super.toString();
    }
}
