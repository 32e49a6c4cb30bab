/*
 * Holds the full album payload: the base album response plus membership flags, related lists,
 * stack and rolling-window numbers, permissions and ratings. It moves between Android components
 * through Parcel and also supports Java serialization. The Parcel constructor and writeToParcel
 * handle the fields in one fixed order after the superclass part, so adding or moving a field
 * means editing both. Each getter is synchronized and, when its field is null, stores and returns
 * a default value, so reading an object can change it. equals, hashCode and toString cover every
 * instance field and chain to the superclass.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.sdk.data.Permissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization and the Android Parcel path run side by side; the Parcel path always handles
 * the superclass part first, through super(in) and super.writeToParcel.
 */
public class AlbumFullResponse extends AlbumResponse implements Serializable, Parcelable
{
    /**
     * Java serialization accepts a stream only while this value matches the one it was written
     * with, so changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -6019746858238817606L;

    /**
     * Boxed flags stay null when absent; isAlbumAdmin turns null into FALSE on its first read and
     * keeps it.
     */
    protected Boolean albumAdmin;

    protected Boolean albumMember;

    /**
     * Starts as an empty list but can become null through setAssets or the copy constructor;
     * getAssets then puts a new empty list back.
     */
    protected List<AssetResponse> assets = new ArrayList<>();

    protected List<NoteFullResponse> comments = new ArrayList<>();

    protected CompletableActionResponse completableAction;

    protected List<ConnectionGroupShortResponse> connectionGroups = new ArrayList<>();

    protected List<ConnectionResponse> connections = new ArrayList<>();

    /**
     * Reads as -1 through its getter when null, as does lastAlbumIdInStack.
     */
    protected Long firstAlbumIdInStack;

    protected AccountMiniResponse firstFriend;

    protected Long lastAlbumIdInStack;

    protected List<LikeResponse> likes = new ArrayList<>();

    @Since(3.16d)
    protected String linkedObjectResponse;

    @Since(3.16d)
    protected  RatingIndexResponse overallRating;

    protected Boolean pendingAlbumMember;

    /**
     * publicPermissions and userPermissions share the Permissions type and each becomes a new
     * Permissions object when read while null.
     */
    protected Permissions publicPermissions;

    /**
     * Like rollingWindowNumber, rollingWindowStart and totalAlbumsInStack, reads as Long.MIN_VALUE
     * when null, unlike the -1 used for the stack ids and the friend and people counts.
     */
    protected Long rollingWindowEnd;

    protected Long rollingWindowNumber;

    protected Long rollingWindowStart;

    protected Long totalAlbumsInStack;

    protected Long totalFriendsCount;

    protected Long totalPeopleCount;

    protected Permissions userPermissions;

    @Since(3.16d)
    protected RatingResponse userRating;


    /**
     * Leaves the list fields as the empty lists from their initializers and every other field
     * null.
     */
    public AlbumFullResponse()
    {

    }


    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel, reading the superclass part
     * first and then each field in exactly the order written; a mismatch in order or kind shifts
     * every later read and yields wrong values or a failure.
     */
    protected AlbumFullResponse(Parcel in)
    {
        super(in);
        // readValue pairs with writeValue, which stores a type tag, so a null Boolean or Long
        // comes back as null instead of false or 0.
        albumAdmin = (Boolean) in.readValue(Boolean.class.getClassLoader());
        albumMember = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Each list is rebuilt through its element type's CREATOR, replacing the empty list set by
        // the field initializer.
        assets = in.createTypedArrayList(AssetResponse.CREATOR);
        comments = in.createTypedArrayList(NoteFullResponse.CREATOR);
        completableAction = in.readParcelable(CompletableActionResponse.class.getClassLoader());
        connectionGroups = in.createTypedArrayList(ConnectionGroupShortResponse.CREATOR);
        connections = in.createTypedArrayList(ConnectionResponse.CREATOR);
        firstAlbumIdInStack = (Long) in.readValue(Long.class.getClassLoader());
        firstFriend = in.readParcelable(AccountMiniResponse.class.getClassLoader());
        lastAlbumIdInStack = (Long) in.readValue(Long.class.getClassLoader());
        likes = in.createTypedArrayList(LikeResponse.CREATOR);
        // readString pairs with writeString; a null string comes back as null.
        linkedObjectResponse = in.readString();
        overallRating = in.readParcelable(RatingIndexResponse.class.getClassLoader());
        pendingAlbumMember = (Boolean) in.readValue(Boolean.class.getClassLoader());
        publicPermissions = in.readParcelable(Permissions.class.getClassLoader());
        rollingWindowEnd = (Long) in.readValue(Long.class.getClassLoader());
        rollingWindowNumber = (Long) in.readValue(Long.class.getClassLoader());
        rollingWindowStart = (Long) in.readValue(Long.class.getClassLoader());
        totalAlbumsInStack = (Long) in.readValue(Long.class.getClassLoader());
        totalFriendsCount = (Long) in.readValue(Long.class.getClassLoader());
        totalPeopleCount = (Long) in.readValue(Long.class.getClassLoader());
        userPermissions = in.readParcelable(Permissions.class.getClassLoader());
        userRating = in.readParcelable(RatingResponse.class.getClassLoader());
    }

    /**
     * Shallow copy: lists, nested responses and permissions are shared references with other, so
     * changing a list obtained from one instance changes the other too.
     */
    public AlbumFullResponse(AlbumFullResponse other)
    {
        super(other);
        albumAdmin = other.albumAdmin;
        albumMember = other.albumMember;
        assets = other.assets;
        comments = other.comments;
        completableAction = other.completableAction;
        connectionGroups = other.connectionGroups;
        connections = other.connections;
        firstAlbumIdInStack = other.firstAlbumIdInStack;
        firstFriend = other.firstFriend;
        lastAlbumIdInStack = other.lastAlbumIdInStack;
        likes = other.likes;
        linkedObjectResponse = other.linkedObjectResponse;
        overallRating = other.overallRating;
        pendingAlbumMember = other.pendingAlbumMember;
        publicPermissions = other.publicPermissions;
        rollingWindowEnd = other.rollingWindowEnd;
        rollingWindowNumber = other.rollingWindowNumber;
        rollingWindowStart = other.rollingWindowStart;
        totalAlbumsInStack = other.totalAlbumsInStack;
        totalFriendsCount = other.totalFriendsCount;
        totalPeopleCount = other.totalPeopleCount;
        userPermissions = other.userPermissions;
        userRating = other.userRating;
    }


    /**
     * Returning 0 declares no special contents such as file descriptors in the parcelled data.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Compares field by field with null-safe checks. A field that is null here and holds a default
     * such as an empty list there counts as different, so calling a getter that fills in a default
     * can change the result.
     */
    @Override
    public boolean equals(Object o)
    {
        if ( this == o )
        {
            return true;
        }

        // Using getClass rather than instanceof means a subclass instance never equals an
        // AlbumFullResponse, which keeps equals symmetric across the hierarchy.
        if ( o == null || getClass() != o.getClass() )
        {
            return false;
        }

        // Superclass fields are checked before this class's own; any difference there ends the
        // comparison early.
        if ( ! super.equals( o ) )
        {
            return false;
        }

        AlbumFullResponse that = (AlbumFullResponse) o;
        if ( albumAdmin != null ? ! albumAdmin.equals( that.albumAdmin ) : that.albumAdmin != null )
        {
            return false;
        }
        if ( albumMember != null ? ! albumMember.equals( that.albumMember ) : that.albumMember != null )
        {
            return false;
        }
        // List equality is element-wise and order-sensitive, using each element type's equals.
        if ( assets != null ? ! assets.equals( that.assets ) : that.assets != null )
        {
            return false;
        }
        if ( comments != null ? ! comments.equals( that.comments ) : that.comments != null )
        {
            return false;
        }
        if ( completableAction != null ? ! completableAction.equals( that.completableAction ) : that.completableAction != null )
        {
            return false;
        }
        if ( connectionGroups != null ? ! connectionGroups.equals( that.connectionGroups ) : that.connectionGroups != null )
        {
            return false;
        }
        if ( connections != null ? ! connections.equals( that.connections ) : that.connections != null )
        {
            return false;
        }
        if ( firstAlbumIdInStack != null ? ! firstAlbumIdInStack.equals( that.firstAlbumIdInStack ) : that.firstAlbumIdInStack != null )
        {
            return false;
        }
        if ( firstFriend != null ? ! firstFriend.equals( that.firstFriend ) : that.firstFriend != null )
        {
            return false;
        }
        if ( lastAlbumIdInStack != null ? ! lastAlbumIdInStack.equals( that.lastAlbumIdInStack ) : that.lastAlbumIdInStack != null )
        {
            return false;
        }
        if ( likes != null ? ! likes.equals( that.likes ) : that.likes != null )
        {
            return false;
        }
        if ( linkedObjectResponse != null ? ! linkedObjectResponse.equals( that.linkedObjectResponse ) : that.linkedObjectResponse != null )
        {
            return false;
        }
        if ( overallRating != null ? ! overallRating.equals( that.overallRating ) : that.overallRating != null )
        {
            return false;
        }
        if ( pendingAlbumMember != null ? ! pendingAlbumMember.equals( that.pendingAlbumMember ) : that.pendingAlbumMember != null )
        {
            return false;
        }
        if ( publicPermissions != null ? ! publicPermissions.equals( that.publicPermissions ) : that.publicPermissions != null )
        {
            return false;
        }
        if ( rollingWindowEnd != null ? ! rollingWindowEnd.equals( that.rollingWindowEnd ) : that.rollingWindowEnd != null )
        {
            return false;
        }
        if ( rollingWindowNumber != null ? ! rollingWindowNumber.equals( that.rollingWindowNumber ) : that.rollingWindowNumber != null )
        {
            return false;
        }
        if ( rollingWindowStart != null ? ! rollingWindowStart.equals( that.rollingWindowStart ) : that.rollingWindowStart != null )
        {
            return false;
        }
        if ( totalAlbumsInStack != null ? ! totalAlbumsInStack.equals( that.totalAlbumsInStack ) : that.totalAlbumsInStack != null )
        {
            return false;
        }
        if ( totalFriendsCount != null ? ! totalFriendsCount.equals( that.totalFriendsCount ) : that.totalFriendsCount != null )
        {
            return false;
        }
        if ( totalPeopleCount != null ? ! totalPeopleCount.equals( that.totalPeopleCount ) : that.totalPeopleCount != null )
        {
            return false;
        }
        if ( userPermissions != null ? ! userPermissions.equals( that.userPermissions ) : that.userPermissions != null )
        {
            return false;
        }

        // The last field returns its comparison result directly instead of going through a final
        // if.
        return userRating != null ? userRating.equals( that.userRating ) : that.userRating == null;
    }


    /**
     * Builds a single line: each field in declaration order, separated by strings obtained
     * alternately from PFPortableData.decodeString and PFMessageInputStream.decodeXorString, then
     * the superclass toString.
     */
    @Override
    public String toString()
    {
        // insert at index 0 on an empty builder acts as an append; null fields print as "null",
        // and linkedObjectResponse alone is followed by an extra quote character.
        return new StringBuilder().insert( 0, PFPortableData.decodeString( "" ) )
                .append(albumAdmin).append( PFMessageInputStream.decodeXorString( "" ) )
                .append(albumMember).append( PFPortableData.decodeString( "" ) )
                .append(assets).append( PFMessageInputStream.decodeXorString( "" ) )
                .append(comments).append( PFPortableData.decodeString( "" ) )
                .append(completableAction).append( PFMessageInputStream.decodeXorString( "" ) )
                .append(connectionGroups).append( PFPortableData.decodeString( "" ) )
                .append(connections).append( PFMessageInputStream.decodeXorString( "" ) )
                .append(firstAlbumIdInStack).append( PFPortableData.decodeString( "" ) )
                .append(firstFriend).append( PFMessageInputStream.decodeXorString( "" ) )
                .append(lastAlbumIdInStack).append( PFPortableData.decodeString( "" ) )
                .append(likes).append( PFMessageInputStream.decodeXorString( "" ) )
                .append(linkedObjectResponse).append( '\'' ).append( PFPortableData.decodeString( "" ) )
                .append(overallRating).append( PFMessageInputStream.decodeXorString( "" ) )
                .append(pendingAlbumMember).append( PFPortableData.decodeString( "" ) )
                .append(publicPermissions).append( PFMessageInputStream.decodeXorString( "" ) )
                .append(rollingWindowEnd).append( PFPortableData.decodeString( "" ) )
                .append(rollingWindowNumber).append( PFMessageInputStream.decodeXorString( "" ) )
                .append(rollingWindowStart).append( PFPortableData.decodeString( "" ) )
                .append(totalAlbumsInStack).append( PFMessageInputStream.decodeXorString( "" ) )
                .append(totalFriendsCount).append( PFPortableData.decodeString( "" ) )
                .append(totalPeopleCount).append( PFMessageInputStream.decodeXorString( "" ) )
                .append(userPermissions).append( PFPortableData.decodeString( "" ) )
                .append(userRating).append( PFMessageInputStream.decodeXorString( "" ) )
                .append( super.toString() )
                .toString();
    }


    /**
     * Combines the superclass hash with each field, in the same order and set as equals, using the
     * 31-multiplier pattern and 0 for null, so equal objects hash equally.
     */
    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // With super.hashCode() equal to 1 and albumAdmin null, result becomes 31 * 1 + 0 = 31. If
        // albumMember is then Boolean.TRUE (hash 1231), the next step gives 31 * 31 + 1231 = 2192.
        // Int overflow simply wraps.
        result = 31 * result + ( albumAdmin != null ? albumAdmin.hashCode() : 0 );
        result = 31 * result + ( albumMember != null ? albumMember.hashCode() : 0 );
        result = 31 * result + ( assets != null ? assets.hashCode() : 0 );
        result = 31 * result + ( comments != null ? comments.hashCode() : 0 );
        result = 31 * result + ( completableAction != null ? completableAction.hashCode() : 0 );
        result = 31 * result + ( connectionGroups != null ? connectionGroups.hashCode() : 0 );
        result = 31 * result + ( connections != null ? connections.hashCode() : 0 );
        result = 31 * result + ( firstAlbumIdInStack != null ? firstAlbumIdInStack.hashCode() : 0 );
        result = 31 * result + ( firstFriend != null ? firstFriend.hashCode() : 0 );
        result = 31 * result + ( lastAlbumIdInStack != null ? lastAlbumIdInStack.hashCode() : 0 );
        result = 31 * result + ( likes != null ? likes.hashCode() : 0 );
        result = 31 * result + ( linkedObjectResponse != null ? linkedObjectResponse.hashCode() : 0 );
        result = 31 * result + ( overallRating != null ? overallRating.hashCode() : 0 );
        result = 31 * result + ( pendingAlbumMember != null ? pendingAlbumMember.hashCode() : 0 );
        result = 31 * result + ( publicPermissions != null ? publicPermissions.hashCode() : 0 );
        result = 31 * result + ( rollingWindowEnd != null ? rollingWindowEnd.hashCode() : 0 );
        result = 31 * result + ( rollingWindowNumber != null ? rollingWindowNumber.hashCode() : 0 );
        result = 31 * result + ( rollingWindowStart != null ? rollingWindowStart.hashCode() : 0 );
        result = 31 * result + ( totalAlbumsInStack != null ? totalAlbumsInStack.hashCode() : 0 );
        result = 31 * result + ( totalFriendsCount != null ? totalFriendsCount.hashCode() : 0 );
        result = 31 * result + ( totalPeopleCount != null ? totalPeopleCount.hashCode() : 0 );
        result = 31 * result + ( userPermissions != null ? userPermissions.hashCode() : 0 );
        // Folds in userRating and returns. List hashes follow their contents, so an instance
        // stored as a hash key should not have its lists mutated afterwards.
        return ( 31 * result + ( userRating != null ? userRating.hashCode() : 0 ) );
    }

    /**
     * Synchronized on this instance, so another synchronized accessor cannot interleave with the
     * null check and assignment. The returned list is the live field: callers that add or remove
     * elements edit this response directly, outside the lock.
     */
    synchronized public List<AssetResponse> getAssets() {
        if( assets == null ) {
            assets = new ArrayList<>();
        }
        return assets;
    }

    /**
     * Accepts null; the next getAssets call then replaces it with a new empty list.
     */
    synchronized public void setAssets(List<AssetResponse> assets) {
        this.assets = assets;
    }

    synchronized public List<NoteFullResponse> getComments() {
        if( comments == null ) {
            comments = new ArrayList<>();
        }
        return comments;
    }

    synchronized public void setComments(List<NoteFullResponse> comments) {
        this.comments = comments;
    }

    /**
     * When null, creates a CompletableActionResponse and keeps it, so later calls return the same
     * object and equals, hashCode and writeToParcel see the field as set.
     */
    synchronized public CompletableActionResponse getCompletableAction() {
        if( completableAction == null ) {
            completableAction = new CompletableActionResponse();
        }
        return completableAction;
    }

    synchronized public void setCompletableAction(CompletableActionResponse completableAction) {
        this.completableAction = completableAction;
    }

    synchronized public List<ConnectionGroupShortResponse> getConnectionGroups() {
        if( connectionGroups == null ) {
            connectionGroups = new ArrayList<>();
        }
        return connectionGroups;
    }

    synchronized public void setConnectionGroups(List<ConnectionGroupShortResponse> connectionGroups) {
        this.connectionGroups = connectionGroups;
    }

    synchronized public List<ConnectionResponse> getConnections() {
        if( connections == null ) {
            connections = new ArrayList<>();
        }
        return connections;
    }

    synchronized public void setConnections(List<ConnectionResponse> connections) {
        this.connections = connections;
    }

    /**
     * A missing id reads as -1 and is stored, so afterwards the field is no longer null when
     * parcelled or compared.
     */
    synchronized public Long getFirstAlbumIdInStack() {
        if( firstAlbumIdInStack == null ) {
            firstAlbumIdInStack = -1l;
        }
        return firstAlbumIdInStack;
    }

    synchronized public void setFirstAlbumIdInStack(Long firstAlbumIdInStack) {
        this.firstAlbumIdInStack = firstAlbumIdInStack;
    }

    synchronized public AccountMiniResponse getFirstFriend() {
        if( firstFriend == null ) {
            firstFriend = new AccountMiniResponse();
        }
        return firstFriend;
    }

    synchronized public void setFirstFriend(AccountMiniResponse firstFriend) {
        this.firstFriend = firstFriend;
    }

    synchronized public Long getLastAlbumIdInStack() {
        if( lastAlbumIdInStack == null ) {
            lastAlbumIdInStack = -1l;
        }
        return lastAlbumIdInStack;
    }

    synchronized public void setLastAlbumIdInStack(Long lastAlbumIdInStack) {
        this.lastAlbumIdInStack = lastAlbumIdInStack;
    }

    synchronized public List<LikeResponse> getLikes() {
        if( likes == null ) {
            likes = new ArrayList<>();
        }
        return likes;
    }

    synchronized public void setLikes(List<LikeResponse> likes) {
        this.likes = likes;
    }

    /**
     * A missing value becomes the empty string and is stored, so writeToParcel then writes an
     * empty string rather than null.
     */
    synchronized public String getLinkedObjectResponse() {
        if( linkedObjectResponse == null ) {
            linkedObjectResponse = "";
        }
        return linkedObjectResponse;
    }

    synchronized public void setLinkedObjectResponse(String linkedObjectResponse) {
        this.linkedObjectResponse = linkedObjectResponse;
    }

    synchronized public RatingIndexResponse getOverallRating() {
        if( overallRating == null ) {
            overallRating = new RatingIndexResponse();
        }
        return overallRating;
    }

    synchronized public void setOverallRating(RatingIndexResponse overallRating) {
        this.overallRating = overallRating;
    }

    synchronized public Permissions getPublicPermissions() {
        if( publicPermissions == null ) {
            publicPermissions = new Permissions();
        }
        return publicPermissions;
    }

    synchronized public void setPublicPermissions(Permissions publicPermissions) {
        this.publicPermissions = publicPermissions;
    }

    /**
     * A missing rolling-window value reads as Long.MIN_VALUE, distinct from the -1 defaults used
     * for other numbers here.
     */
    synchronized public Long getRollingWindowEnd() {
        if( rollingWindowEnd == null ) {
            rollingWindowEnd = Long.MIN_VALUE;
        }
        return rollingWindowEnd;
    }

    synchronized public void setRollingWindowEnd(Long rollingWindowEnd) {
        this.rollingWindowEnd = rollingWindowEnd;
    }

    synchronized public Long getRollingWindowNumber() {
        if( rollingWindowNumber == null ) {
            rollingWindowNumber = Long.MIN_VALUE;
        }
        return rollingWindowNumber;
    }

    synchronized public void setRollingWindowNumber(Long rollingWindowNumber) {
        this.rollingWindowNumber = rollingWindowNumber;
    }

    synchronized public Long getRollingWindowStart() {
        if( rollingWindowStart == null ) {
            rollingWindowStart = Long.MIN_VALUE;
        }
        return rollingWindowStart;
    }

    synchronized public void setRollingWindowStart(Long rollingWindowStart) {
        this.rollingWindowStart = rollingWindowStart;
    }

    synchronized public Long getTotalAlbumsInStack() {
        if( totalAlbumsInStack == null ) {
            totalAlbumsInStack = Long.MIN_VALUE;
        }
        return totalAlbumsInStack;
    }

    synchronized public void setTotalAlbumsInStack(Long totalAlbumsInStack) {
        this.totalAlbumsInStack = totalAlbumsInStack;
    }

    /**
     * A missing friend count reads as -1, like totalPeopleCount, while totalAlbumsInStack reads as
     * Long.MIN_VALUE. Callers testing for an absent count must match the default of that specific
     * getter.
     */
    synchronized public Long getTotalFriendsCount() {
        if( totalFriendsCount == null ) {
            totalFriendsCount = -1l;
        }
        return totalFriendsCount;
    }

    synchronized public void setTotalFriendsCount(Long totalFriendsCount) {
        this.totalFriendsCount = totalFriendsCount;
    }

    synchronized public Long getTotalPeopleCount() {
        if( totalPeopleCount == null ) {
            totalPeopleCount = -1l;
        }
        return totalPeopleCount;
    }

    synchronized public void setTotalPeopleCount(Long totalPeopleCount) {
        this.totalPeopleCount = totalPeopleCount;
    }

    synchronized public Permissions getUserPermissions() {
        if( userPermissions == null ) {
            userPermissions = new Permissions();
        }
        return userPermissions;
    }

    synchronized public void setUserPermissions(Permissions userPermissions) {
        this.userPermissions = userPermissions;
    }

    synchronized public RatingResponse getUserRating() {
        if( userRating == null ) {
            userRating = new RatingResponse();
        }
        return userRating;
    }

    synchronized public void setUserRating(RatingResponse userRating) {
        this.userRating = userRating;
    }

    /**
     * After this call the flag is never null: a missing value reads as FALSE and is stored.
     * isAlbumMember and isPendingAlbumMember follow the same rule.
     */
    synchronized public Boolean isAlbumAdmin() {
        if( albumAdmin == null ) {
            albumAdmin = Boolean.FALSE;
        }
        return albumAdmin;
    }

    synchronized public Boolean isAlbumMember() {
        if( albumMember == null ) {
            albumMember = Boolean.FALSE;
        }
        return albumMember;
    }

    synchronized public Boolean isPendingAlbumMember() {
        if( pendingAlbumMember == null ) {
            pendingAlbumMember = Boolean.FALSE;
        }
        return pendingAlbumMember;
    }

    /**
     * Accepts null, which the matching getter later turns into FALSE.
     */
    synchronized public void setAlbumAdmin(Boolean albumAdmin) {
        this.albumAdmin = albumAdmin;
    }

    synchronized public void setAlbumMember(Boolean albumMember) {
        this.albumMember = albumMember;
    }

    synchronized public void setPendingAlbumMember(Boolean pendingAlbumMember) {
        this.pendingAlbumMember = pendingAlbumMember;
    }

    /**
     * Writes the superclass part first, then each field in the order the Parcel constructor reads
     * it; keep the two sequences aligned when adding a field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel( dest, flags );

        // writeValue tags each boxed Boolean or Long with its type, so null can be written and
        // read back.
        dest.writeValue(albumAdmin);
        dest.writeValue(albumMember);
        // writeTypedList writes each element's own parcel content without its class name, which is
        // why the reader must name the element type's CREATOR.
        dest.writeTypedList(assets);
        dest.writeTypedList(comments);
        // writeParcelable records the object's class name before its contents, and the reader
        // resolves that name with the class loader it is given; flags pass through unchanged.
        dest.writeParcelable(completableAction, flags);
        dest.writeTypedList(connectionGroups);
        dest.writeTypedList(connections);
        dest.writeValue(firstAlbumIdInStack);
        dest.writeParcelable(firstFriend, flags);
        dest.writeValue(lastAlbumIdInStack);
        dest.writeTypedList(likes);
        dest.writeString(linkedObjectResponse);
        dest.writeParcelable(overallRating, flags);
        dest.writeValue(pendingAlbumMember);
        dest.writeParcelable(publicPermissions, flags);
        dest.writeValue(rollingWindowEnd);
        dest.writeValue(rollingWindowNumber);
        dest.writeValue(rollingWindowStart);
        dest.writeValue(totalAlbumsInStack);
        dest.writeValue(totalFriendsCount);
        dest.writeValue(totalPeopleCount);
        dest.writeParcelable(userPermissions, flags);
        dest.writeParcelable(userRating, flags);
    }

    /**
     * Android looks up this static CREATOR field to unparcel the class, both for a single instance
     * and for typed lists of AlbumFullResponse elements.
     */
    public static final Creator<AlbumFullResponse> CREATOR = new Creator<AlbumFullResponse>()
    {
        @Override
        public AlbumFullResponse createFromParcel(Parcel in)
        {
            // Delegates to the protected Parcel constructor, so the read order lives in one place.
            return new AlbumFullResponse(in);
        }


        @Override
        public AlbumFullResponse[] newArray(int size)
        {
            // Array slots start as null for the caller to fill.
            return new AlbumFullResponse[size];
        }
    };


}
