/*
 * Holds a response object of nullable point, ticket, scoring, notification, terms, achievement,
 * purchase and audience fields on top of an inherited simple response. Instances come from the
 * no-arg constructor (filled by setters or a Gson-style deserializer whose @Since tags gate fields
 * by version), from the copy constructor, or from an Android Parcel through CREATOR. CREATOR calls
 * the Parcel constructor, which reads fields in exactly the order writeToParcel writes them, with
 * the superclass part first on both sides. Every getter passes its field through an inherited
 * internalGet helper in a fresh AtomicReference. equals, hashCode and toString cover the same
 * fields plus the superclass.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.enums.ScoringType;
import com.altazo.sdk.helpers.FieldMapper;
import com.altazo.sdk.helpers.JsonHelp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class AppInfoResponse extends AltazoSimpleResponse implements Serializable, Parcelable
{
    /**
     * The fixed value keeps Java-serialized instances readable across builds while the field
     * layout stays compatible; changing it makes older streams fail to deserialize.
     */
    private static final long serialVersionUID = 820778962016436621L;

    @Since(3.15)
    protected String appBlob;

    @Since(1.4)
    protected Long maxPoints;

    @Since(1.4)
    protected Long maxTickets;

    @Since(1.1)
    protected Long points;

    protected String rank;

    @Since(1.4)
    protected ScoringType scoringType;

    @Since(1.1)
    protected Long ticketsAvailable;

    @Since(1.1)
    protected Long ticketsEarned;

    @Since(1.1)
    protected Long ticketsPurchased;

    @Since(1.1)
    protected Long ticketsUsed;

    /**
     * Instances made by the no-arg constructor start with an empty list here, while
     * wipAchievements starts as null. The Parcel and copy constructors overwrite it, and the
     * Parcel path can set it back to null.
     */
    @Since(2.0)
    protected List<AchievementProgressResponse> completedAchievements =
        new ArrayList<AchievementProgressResponse>();

    @Since(1.4)
    protected Float pointsToTicketModifier;

    @Since(3.15)
    protected Boolean enableEmail;

    @Since(3.15)
    protected Boolean enablePush;

    @Since(3.15)
    protected Boolean enableSMS;

    @Since(1.7)
    protected PurchaseItemListResponse purchaseItemListResponse;

    @Since(2.0)
    protected Boolean requiresTermsAcceptance;

    @Since(2.0)
    protected Long termsAcceptedDate;

    @Since(2.0)
    protected List<AchievementProgressResponse> wipAchievements;

    @Since(3.16)
    protected String appNickname;

    @Since(3.16)
    protected Boolean contentAdmin;

    @Since(3.16)
    protected Boolean verifiedUser;

    @Since(3.16)
    protected AudienceResponse personalAudience;



    /**
     * Leaves each field at its declared initial value, to be filled by setters or by reflective
     * deserialization.
     */
    public AppInfoResponse() {
    }

    /**
     * Reads must match writeToParcel one for one, after super(in) consumes the superclass part.
     * Swapping two reads of the same kind, such as maxPoints and maxTickets, silently swaps their
     * values, and a mismatch of kinds corrupts every later read. Wrapper fields go through
     * readValue, so a written null comes back as null.
     */
    protected AppInfoResponse(Parcel in) {
        super(in);
        appBlob = in.readString();
        completedAchievements = in.createTypedArrayList(AchievementProgressResponse.CREATOR);
        contentAdmin = (Boolean) in.readValue(Boolean.class.getClassLoader());
        enableEmail = (Boolean) in.readValue(Boolean.class.getClassLoader());
        enablePush = (Boolean) in.readValue(Boolean.class.getClassLoader());
        enableSMS = (Boolean) in.readValue(Boolean.class.getClassLoader());
        maxPoints = (Long) in.readValue(Long.class.getClassLoader());
        maxTickets = (Long) in.readValue(Long.class.getClassLoader());
        points = (Long) in.readValue(Long.class.getClassLoader());
        pointsToTicketModifier = (Float) in.readValue(Float.class.getClassLoader());
        purchaseItemListResponse = in.readParcelable(PurchaseItemListResponse.class.getClassLoader());
        rank = in.readString();
        requiresTermsAcceptance =
            (Boolean) in.readValue(Boolean.class.getClassLoader());
        // ScoringType travels as its ordinal, with -1 for null. A constant at ordinal 2 is written
        // as 2 and read back as values()[2], so reordering the enum constants changes what an
        // existing parcel decodes to.
        int tmpScoringType = in.readInt();
        scoringType = tmpScoringType == -1 ? null : ScoringType.values()[tmpScoringType];
        termsAcceptedDate = (Long) in.readValue(Long.class.getClassLoader());
        ticketsAvailable = (Long) in.readValue(Long.class.getClassLoader());
        ticketsEarned = (Long) in.readValue(Long.class.getClassLoader());
        ticketsPurchased = (Long) in.readValue(Long.class.getClassLoader());
        ticketsUsed = (Long) in.readValue(Long.class.getClassLoader());
        verifiedUser = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // A null list written by writeTypedList comes back here as null, not as an empty list.
        wipAchievements = in.createTypedArrayList(AchievementProgressResponse.CREATOR);
        appNickname = in.readString();
        personalAudience = in.readParcelable(AudienceResponse.class.getClassLoader());
    }

    /**
     * Copies references, not contents, so both objects share the same lists and nested response
     * objects; adding to completedAchievements through one is visible through the other.
     */
    public AppInfoResponse(AppInfoResponse other) {
        super(other);
        this.appBlob = other.appBlob;
        this.completedAchievements = other.completedAchievements;
        this.contentAdmin = other.contentAdmin;
        this.enableEmail = other.enableEmail;
        this.enablePush = other.enablePush;
        this.enableSMS = other.enableSMS;
        this.maxPoints = other.maxPoints;
        this.maxTickets = other.maxTickets;
        this.points = other.points;
        this.pointsToTicketModifier = other.pointsToTicketModifier;
        this.purchaseItemListResponse = other.purchaseItemListResponse;
        this.rank = other.rank;
        this.requiresTermsAcceptance = other.requiresTermsAcceptance;
        this.scoringType = other.scoringType;
        this.termsAcceptedDate = other.termsAcceptedDate;
        this.ticketsAvailable = other.ticketsAvailable;
        this.ticketsEarned = other.ticketsEarned;
        this.ticketsPurchased = other.ticketsPurchased;
        this.ticketsUsed = other.ticketsUsed;
        this.verifiedUser = other.verifiedUser;
        this.wipAchievements = other.wipAchievements;
        this.appNickname = other.appNickname;
        this.personalAudience = other.personalAudience;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when rebuilding instances from a Parcel;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<AppInfoResponse> CREATOR = new Creator<AppInfoResponse>() {
        @Override
        public AppInfoResponse createFromParcel(Parcel in) {
            return new AppInfoResponse(in);
        }

        @Override
        public AppInfoResponse[] newArray(int size) {
            return new AppInfoResponse[size];
        }
    };

    /**
     * This write order is the contract the Parcel constructor reads against, so a new field has to
     * go at the same position on both sides. super is written first to match super(in) being read
     * first.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(appBlob);
        dest.writeTypedList(completedAchievements);
        dest.writeValue(contentAdmin);
        dest.writeValue(enableEmail);
        dest.writeValue(enablePush);
        dest.writeValue(enableSMS);
        dest.writeValue(maxPoints);
        dest.writeValue(maxTickets);
        dest.writeValue(points);
        dest.writeValue(pointsToTicketModifier);
        dest.writeParcelable(purchaseItemListResponse, flags);
        dest.writeString(rank);
        dest.writeValue(requiresTermsAcceptance);
        // writeInt cannot carry null, so -1 marks a missing scoring type.
        dest.writeInt(scoringType == null ? -1 : scoringType.ordinal());
        dest.writeValue(termsAcceptedDate);
        dest.writeValue(ticketsAvailable);
        dest.writeValue(ticketsEarned);
        dest.writeValue(ticketsPurchased);
        dest.writeValue(ticketsUsed);
        dest.writeValue(verifiedUser);
        dest.writeTypedList(wipAchievements);
        dest.writeString(appNickname);
        dest.writeParcelable(personalAudience, flags);
    }
    
    /**
     * Because of the getClass comparison, a subclass instance never equals a plain AppInfoResponse
     * even when the fields match. Superclass state must match before any field here is checked.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        AppInfoResponse that = (AppInfoResponse) o;

        if (appBlob != null ? !appBlob.equals(that.appBlob) : that.appBlob != null) return false;
        if (completedAchievements != null ? !completedAchievements.equals(that.completedAchievements) : that.completedAchievements != null)
            return false;
        if (contentAdmin != null ? !contentAdmin.equals(that.contentAdmin) : that.contentAdmin != null)
            return false;
        if (enableEmail != null ? !enableEmail.equals(that.enableEmail) : that.enableEmail != null)
            return false;
        if (enablePush != null ? !enablePush.equals(that.enablePush) : that.enablePush != null)
            return false;
        if (enableSMS != null ? !enableSMS.equals(that.enableSMS) : that.enableSMS != null)
            return false;
        if (maxPoints != null ? !maxPoints.equals(that.maxPoints) : that.maxPoints != null)
            return false;
        if (maxTickets != null ? !maxTickets.equals(that.maxTickets) : that.maxTickets != null)
            return false;
        if (points != null ? !points.equals(that.points) : that.points != null) return false;
        if (pointsToTicketModifier != null ? !pointsToTicketModifier.equals(that.pointsToTicketModifier) : that.pointsToTicketModifier != null)
            return false;
        if (purchaseItemListResponse != null ? !purchaseItemListResponse.equals(that.purchaseItemListResponse) : that.purchaseItemListResponse != null)
            return false;
        if (rank != null ? !rank.equals(that.rank) : that.rank != null) return false;
        if (requiresTermsAcceptance != null ? !requiresTermsAcceptance.equals(that.requiresTermsAcceptance) : that.requiresTermsAcceptance != null)
            return false;
        // Enum constants are singletons, so identity comparison is enough and also treats two
        // nulls as equal.
        if (scoringType != that.scoringType) return false;
        if (termsAcceptedDate != null ? !termsAcceptedDate.equals(that.termsAcceptedDate) : that.termsAcceptedDate != null)
            return false;
        if (ticketsAvailable != null ? !ticketsAvailable.equals(that.ticketsAvailable) : that.ticketsAvailable != null)
            return false;
        if (ticketsEarned != null ? !ticketsEarned.equals(that.ticketsEarned) : that.ticketsEarned != null)
            return false;
        if (ticketsPurchased != null ? !ticketsPurchased.equals(that.ticketsPurchased) : that.ticketsPurchased != null)
            return false;
        if (ticketsUsed != null ? !ticketsUsed.equals(that.ticketsUsed) : that.ticketsUsed != null)
            return false;
        if (verifiedUser != null ? !verifiedUser.equals(that.verifiedUser) : that.verifiedUser != null)
            return false;
        if (wipAchievements != null ? !wipAchievements.equals(that.wipAchievements) : that.wipAchievements != null)
            return false;
        if (appNickname != null ? !appNickname.equals(that.appNickname) : that.appNickname != null)
            return false;
        return personalAudience != null ? personalAudience.equals(that.personalAudience) : that.personalAudience == null;
    }

    /**
     * Uses the same fields as equals, so equal objects hash equally, and a null field adds 0. With
     * super.hashCode() of 0 and every field null, each step computes 31 * 0 + 0 and the result
     * stays 0. The int arithmetic wraps on overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (appBlob != null ? appBlob.hashCode() : 0);
        result = 31 * result + (completedAchievements != null ? completedAchievements.hashCode() : 0);
        result = 31 * result + (contentAdmin != null ? contentAdmin.hashCode() : 0);
        result = 31 * result + (enableEmail != null ? enableEmail.hashCode() : 0);
        result = 31 * result + (enablePush != null ? enablePush.hashCode() : 0);
        result = 31 * result + (enableSMS != null ? enableSMS.hashCode() : 0);
        result = 31 * result + (maxPoints != null ? maxPoints.hashCode() : 0);
        result = 31 * result + (maxTickets != null ? maxTickets.hashCode() : 0);
        result = 31 * result + (points != null ? points.hashCode() : 0);
        result = 31 * result + (pointsToTicketModifier != null ? pointsToTicketModifier.hashCode() : 0);
        result = 31 * result + (purchaseItemListResponse != null ? purchaseItemListResponse.hashCode() : 0);
        result = 31 * result + (rank != null ? rank.hashCode() : 0);
        result = 31 * result + (requiresTermsAcceptance != null ? requiresTermsAcceptance.hashCode() : 0);
        result = 31 * result + (scoringType != null ? scoringType.hashCode() : 0);
        result = 31 * result + (termsAcceptedDate != null ? termsAcceptedDate.hashCode() : 0);
        result = 31 * result + (ticketsAvailable != null ? ticketsAvailable.hashCode() : 0);
        result = 31 * result + (ticketsEarned != null ? ticketsEarned.hashCode() : 0);
        result = 31 * result + (ticketsPurchased != null ? ticketsPurchased.hashCode() : 0);
        result = 31 * result + (ticketsUsed != null ? ticketsUsed.hashCode() : 0);
        result = 31 * result + (verifiedUser != null ? verifiedUser.hashCode() : 0);
        result = 31 * result + (wipAchievements != null ? wipAchievements.hashCode() : 0);
        result = 31 * result + (appNickname != null ? appNickname.hashCode() : 0);
        result = 31 * result + (personalAudience != null ? personalAudience.hashCode() : 0);
        return result;
    }

    /**
     * Puts each field between decoded label pieces and appends the superclass text last; appBlob,
     * rank and appNickname are each followed by a quote character.
     */
    @Override
    public String toString() {
        return FieldMapper.decode("") +
            appBlob + '\'' +
            JsonHelp.decode("") + completedAchievements +
            FieldMapper.decode("") + contentAdmin +
            JsonHelp.decode("") + enableEmail +
            FieldMapper.decode("") + enablePush +
            JsonHelp.decode("") + enableSMS +
            FieldMapper.decode("") + maxPoints +
            JsonHelp.decode("") + maxTickets +
            FieldMapper.decode("") + points +
            JsonHelp.decode("") + pointsToTicketModifier +
            FieldMapper.decode("") + purchaseItemListResponse +
            JsonHelp.decode("") + rank + '\'' +
            FieldMapper.decode("") + requiresTermsAcceptance +
            JsonHelp.decode("") + scoringType +
            FieldMapper.decode("") + termsAcceptedDate +
            JsonHelp.decode("") + ticketsAvailable +
            FieldMapper.decode("") + ticketsEarned +
            JsonHelp.decode("") + ticketsPurchased +
            FieldMapper.decode("") + ticketsUsed +
            JsonHelp.decode("") + verifiedUser +
            FieldMapper.decode("") + wipAchievements +
            JsonHelp.decode("") + appNickname + '\'' +
            FieldMapper.decode("") + personalAudience +
            JsonHelp.decode("") + super.toString();
    }

    /**
     * Each getter wraps the current field value in a new AtomicReference and returns whatever the
     * inherited helper gives back. Because the reference is fresh, anything the helper stores into
     * it never reaches the field.
     */
    public String getAppBlob() {
        return internalGetString(new AtomicReference<String>(appBlob));
    }

    public void setAppBlob(String appBlob) {
        this.appBlob = appBlob;
    }

    public String getAppNickname() {
        return internalGetString(new AtomicReference<String>(appNickname));
    }

    public void setAppNickname(String appNickname) {
        this.appNickname = appNickname;
    }

    public List<AchievementProgressResponse> getCompletedAchievements() {
        return internalGetList(new AtomicReference<List<AchievementProgressResponse>>(completedAchievements));
    }

    public void setCompletedAchievements(
        List<AchievementProgressResponse> completedAchievements) {
        this.completedAchievements = completedAchievements;
    }

    public Boolean getContentAdmin() {
        return internalGetBoolean(new AtomicReference<Boolean>(contentAdmin));
    }

    public void setContentAdmin(Boolean contentAdmin) {
        this.contentAdmin = contentAdmin;
    }

    public Boolean isEnableEmail() {
        return this.internalGetBoolean(new AtomicReference<Boolean>(enableEmail));
    }

    public Boolean isEnablePush() {
        return this.internalGetBoolean(new AtomicReference<Boolean>(enablePush));
    }

    public Boolean isEnableSMS() {
        return this.internalGetBoolean(new AtomicReference<Boolean>(enableSMS));
    }

    public void setEnableEmail(Boolean enableEmail) {
        this.enableEmail = enableEmail;
    }

    public void setEnablePush(Boolean enablePush) {
        this.enablePush = enablePush;
    }

    public void setEnableSMS(Boolean enableSMS) {
        this.enableSMS = enableSMS;
    }

    /**
     * maxPoints, points and ticketsEarned go through internalGetCountLong, while maxTickets,
     * ticketsAvailable, ticketsPurchased and ticketsUsed go through internalGetLong.
     */
    public Long getMaxPoints() {
        return internalGetCountLong(new AtomicReference<Long>(maxPoints));
    }

    /**
     * Takes a primitive long, so this setter cannot set the field back to null. The same holds for
     * the other count setters and for setPointsToTicketModifier.
     */
    public void setMaxPoints(long maxPoints) {
        this.maxPoints = maxPoints;
    }

    public Long getMaxTickets() {
        return internalGetLong(new AtomicReference<Long>(maxTickets));
    }

    public void setMaxTickets(long maxTickets) {
        this.maxTickets = maxTickets;
    }

    /**
     * Object-valued fields also pass their class, which gives the helper the concrete type that
     * the generic AtomicReference loses through erasure.
     */
    public AudienceResponse getPersonalAudience() {
        return internalGetCustomObj(new AtomicReference<AudienceResponse>(personalAudience), AudienceResponse.class);
    }

    public void setPersonalAudience(AudienceResponse personalAudience) {
        this.personalAudience = personalAudience;
    }

    public Long getPoints() {
        return internalGetCountLong(new AtomicReference<Long>(points));
    }

    public void setPoints(long points) {
        this.points = points;
    }

    public Float getPointsToTicketModifier() {
        return internalGetFloat(new AtomicReference<Float>(pointsToTicketModifier));
    }

    public void setPointsToTicketModifier(float pointsToTicketModifier) {
        this.pointsToTicketModifier = pointsToTicketModifier;
    }

    public PurchaseItemListResponse getPurchaseItemListResponse() {
        return internalGetCustomObj(new AtomicReference<PurchaseItemListResponse>(purchaseItemListResponse), PurchaseItemListResponse.class);
    }

    public void setPurchaseItemlistResponse(PurchaseItemListResponse purchaseItemlistResponse) {
        this.purchaseItemListResponse = purchaseItemlistResponse;
    }

    public String getRank() {
        return internalGetString(new AtomicReference<String>(rank));
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    /**
     * Has no get or is prefix, so bean-style tools that look for those prefixes will not treat it
     * as an accessor for requiresTermsAcceptance.
     */
    public Boolean requiresTermsAcceptance() {
        return internalGetBoolean(new AtomicReference<Boolean>(requiresTermsAcceptance));
    }

    public void setRequiresTermsAcceptance(Boolean requiresTermsAcceptance) {
        this.requiresTermsAcceptance = requiresTermsAcceptance;
    }

    /**
     * ScoringType.NULL is a real constant and differs from a null field: in a parcel it is written
     * as its ordinal, while a null field is written as -1.
     */
    public ScoringType getScoringType() {
        return internalGetEnum(new AtomicReference<ScoringType>(scoringType), ScoringType.NULL);
    }

    public void setScoringType(ScoringType scoringType) {
        this.scoringType = scoringType;
    }

    /**
     * The field is stored as a plain Long but is read through internalGetTimestamp, not
     * internalGetLong.
     */
    public Long getTermsAcceptedDate() {
        return internalGetTimestamp(new AtomicReference<Long>(termsAcceptedDate));
    }

    public void setTermsAcceptedDate(Long termsAcceptedDate) {
        this.termsAcceptedDate = termsAcceptedDate;
    }

    public Long getTicketsAvailable() {
        return internalGetLong(new AtomicReference<Long>(ticketsAvailable));
    }

    public void setTicketsAvailable(long ticketsAvailable) {
        this.ticketsAvailable = ticketsAvailable;
    }

    public Long getTicketsEarned() {
        return internalGetCountLong(new AtomicReference<Long>(ticketsEarned));
    }

    public void setTicketsEarned(long ticketsEarned) {
        this.ticketsEarned = ticketsEarned;
    }

    public Long getTicketsPurchased() {
        return internalGetLong(new AtomicReference<Long>(ticketsPurchased));
    }

    public void setTicketsPurchased(long ticketsPurchased) {
        this.ticketsPurchased = ticketsPurchased;
    }

    public Long getTicketsUsed() {
        return internalGetLong(new AtomicReference<Long>(ticketsUsed));
    }

    public void setTicketsUsed(long ticketsUsed) {
        this.ticketsUsed = ticketsUsed;
    }

    public Boolean getVerifiedUser() {
        return internalGetBoolean(new AtomicReference<Boolean>(verifiedUser));
    }

    public void setVerifiedUser(Boolean verifiedUser) {
        this.verifiedUser = verifiedUser;
    }

    public List<AchievementProgressResponse> getWipAchievements() {
        return internalGetList(new AtomicReference<List<AchievementProgressResponse>>(wipAchievements));
    }

    /**
     * Keeps the caller's list itself, so later edits to that list change this object's state, its
     * equals result and its hashCode.
     */
    public void setWipAchievements(List<AchievementProgressResponse> wipAchievements) {
        this.wipAchievements = wipAchievements;
    }

}
