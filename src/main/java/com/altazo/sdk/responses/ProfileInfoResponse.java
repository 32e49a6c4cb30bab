package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.sdk.enums.AccountType;
import com.altazo.sdk.enums.AudienceGender;
import com.altazo.support.unsigned.UNumber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/// @~english Stores details for a user.
/// @~french Stocke les détails pour un utilisateur.
public class ProfileInfoResponse extends ProfileShortResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 4193069720995624056L;

    /// @~english The type of account for the user.
    /// @~french Le type de compte de l'utilisateur.
    @Since(value = 2.0)
    protected String accountType;
    /// @~english The age of the user, as a string.
    /// @~french L'âge de l'utilisateur, sous forme de chaîne.
    protected String age;
    /// @~english The categories that the user likes.
    /// @~french Les catégories que l'utilisateur aime.
    @Since(value = 3.04)
    protected List<CategoryResponse> categories = new ArrayList<>();
    /// @~english Contact details for the user.
    /// @~french Coordonnées de l'utilisateur.
    protected ContactResponse contact;
    /// @~english The current postal code of the user.
    /// @~french Le code postal actuel de l'utilisateur.
    @Since(value = 2.0)
    protected PostalCodeResponse currentPostalCode;
    /// @~english The gameExperience, in string, that the user has in game.
    /// @~french Le gameExperience, dans une corde, que l'utilisateur a dans le jeu.
    protected String gameExperience;
    /// An enum denoting which gender the user identifies as.
    /// Une énumération indiquant de quel sexe l'utilisateur s'identifie.
    protected AudienceGender gender;
    /// The latitude of the user.
    /// La latitude de l'utilisateur.
    @Since(value = 2.0)
    protected Double latitude;
    /// @~english The locale, in string, of the user.
    /// @~french Le paramètre local, en string, de l'utilisateur.
    protected String locale;
    /// The longitude of the user.
    /// La longitude de l'utilisateur.
    @Since(value = 2.0)
    protected Double longitude;
    /// The match index of the user.
    /// L'index de correspondance de l'utilisateur.
    @Since(value = 2.0)
    protected Integer matchIndex;
    /// The personal profile of the user.
    /// Le profil personnel de l'utilisateur.
    @Since(value = 2.0)
    protected PersonalProfileResponse personalProfile;
    /// When the premium account expires.
    /// Lorsque le compte premium expire.
    @Since(value = 2.0)
    protected Long premiumExpiration;
    /// @~english The summary title of the user.
    /// @~french Le titre de synthèse de l'utilisateur.
    protected String summaryTitle;
    /// @~english The tags that the user has.
    /// @~french Les marques dont l'utilisateur dispose.
    @Since(value = 2.12)
    protected String tags;
    /// The settings of the user.
    /// Les paramètres de l'utilisateur.
    @Since(value = 2.0)
    protected UserSettingsResponse userSettings;

    public ProfileInfoResponse() {
        super();
    }

    protected ProfileInfoResponse(Parcel in) {
        super(in);
        this.accountType = in.readString();
        this.age = in.readString();
        this.categories = in.createTypedArrayList(CategoryResponse.CREATOR);
        this.contact = in.readParcelable(ContactResponse.class.getClassLoader());
        this.currentPostalCode = in.readParcelable(PostalCodeResponse.class.getClassLoader());
        this.gameExperience = in.readString();
        int tmpGender = in.readInt();
        this.gender = tmpGender == -1 ? null : AudienceGender.values()[tmpGender];
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.locale = in.readString();
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.matchIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.personalProfile = in.readParcelable(PersonalProfileResponse.class.getClassLoader());
        this.premiumExpiration = (Long) in.readValue(Long.class.getClassLoader());
        this.summaryTitle = in.readString();
        this.tags = in.readString();
        this.userSettings = in.readParcelable(UserSettingsResponse.class.getClassLoader());
    }

    public ProfileInfoResponse(ProfileInfoResponse template) {
        super(template);
        this.contact = template.contact;
        this.latitude = template.latitude;
        this.longitude = template.longitude;
        this.matchIndex = template.matchIndex;
        this.categories = template.categories;
        this.premiumExpiration = template.premiumExpiration;
        this.personalProfile = template.personalProfile;
        this.currentPostalCode = template.currentPostalCode;
        this.accountType = template.accountType;
        this.age = template.age;
        this.locale = template.locale;
        this.summaryTitle = template.summaryTitle;
        this.tags = template.tags;
        this.userSettings = template.userSettings;
        this.gender = template.gender;
        this.gameExperience = template.gameExperience;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.accountType);
        dest.writeString(this.age);
        dest.writeTypedList(this.categories);
        dest.writeParcelable(this.contact, 0);
        dest.writeParcelable(this.currentPostalCode, 0);
        dest.writeString(this.gameExperience);
        dest.writeInt(this.gender == null ? -1 : this.gender.ordinal());
        dest.writeValue(this.latitude);
        dest.writeString(this.locale);
        dest.writeValue(this.longitude);
        dest.writeValue(this.matchIndex);
        dest.writeParcelable(this.personalProfile, 0);
        dest.writeValue(this.premiumExpiration);
        dest.writeString(this.summaryTitle);
        dest.writeString(this.tags);
        dest.writeParcelable(this.userSettings, 0);
    }

    @Override
    public String toString() {
        return new StringBuilder()
            .append(PFMessageInputStream.g("")).append(accountType).append('\'')
            .append(UNumber.g("")).append(age).append('\'')
            .append(PFMessageInputStream.g("")).append(categories)
            .append(UNumber.g("")).append(contact)
            .append(PFMessageInputStream.g("")).append(currentPostalCode)
            .append(UNumber.g("")).append(gameExperience)
            .append(PFMessageInputStream.g("")).append(gender)
            .append(UNumber.g("")).append(latitude)
            .append(PFMessageInputStream.g("")).append(locale).append('\'')
            .append(UNumber.g("")).append(longitude)
            .append(PFMessageInputStream.g("")).append(matchIndex)
            .append(UNumber.g("")).append(personalProfile)
            .append(PFMessageInputStream.g("")).append(premiumExpiration)
            .append(UNumber.g("")).append(summaryTitle).append('\'')
            .append(PFMessageInputStream.g("")).append(tags).append('\'')
            .append(UNumber.g("")).append(userSettings)
            .append(PFMessageInputStream.g("")).append(super.toString())
        .toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        	ProfileInfoResponse that = (ProfileInfoResponse) o;
        	if (this.accountType != null ? !this.accountType.equals(that.accountType) : that.accountType != null)            return false;
        	if (this.age != null ? !this.age.equals(that.age) : that.age != null)            return false;
        	if (this.categories != null ? !this.categories.equals(that.categories) : that.categories != null)            return false;
        	if (this.contact != null ? !this.contact.equals(that.contact) : that.contact != null)            return false;
        	if (this.currentPostalCode != null ? !this.currentPostalCode.equals(that.currentPostalCode) : that.currentPostalCode != null)            return false;
        	if (this.gameExperience != null ? !this.gameExperience.equals(that.gameExperience) : that.gameExperience != null)            return false;
        	if (this.gender != that.gender)            return false;
        	if (this.latitude != null ? !this.latitude.equals(that.latitude) : that.latitude != null)            return false;
        	if (this.locale != null ? !this.locale.equals(that.locale) : that.locale != null)            return false;
        	if (this.longitude != null ? !this.longitude.equals(that.longitude) : that.longitude != null)            return false;
        	if (this.matchIndex != null ? !this.matchIndex.equals(that.matchIndex) : that.matchIndex != null)            return false;
        	if (this.personalProfile != null ? !this.personalProfile.equals(that.personalProfile) : that.personalProfile != null)            return false;
        	if (this.premiumExpiration != null ? !this.premiumExpiration.equals(that.premiumExpiration) : that.premiumExpiration != null)            return false;
        	if (this.summaryTitle != null ? !this.summaryTitle.equals(that.summaryTitle) : that.summaryTitle != null)            return false;
        	if (this.tags != null ? !this.tags.equals(that.tags) : that.tags != null)            return false;
        	if (this.userSettings != null ? !this.userSettings.equals(that.userSettings) : that.userSettings != null)            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.accountType != null ? this.accountType.hashCode() : 0);
        result = 31 * result + (this.age != null ? this.age.hashCode() : 0);
        result = 31 * result + (this.categories != null ? this.categories.hashCode() : 0);
        result = 31 * result + (this.contact != null ? this.contact.hashCode() : 0);
        result = 31 * result + (this.currentPostalCode != null ? this.currentPostalCode.hashCode() : 0);
        result = 31 * result + (this.gameExperience != null ? this.gameExperience.hashCode() : 0);
        result = 31 * result + (this.gender != null ? this.gender.hashCode() : 0);
        result = 31 * result + (this.latitude != null ? this.latitude.hashCode() : 0);
        result = 31 * result + (this.locale != null ? this.locale.hashCode() : 0);
        result = 31 * result + (this.longitude != null ? this.longitude.hashCode() : 0);
        result = 31 * result + (this.matchIndex != null ? this.matchIndex.hashCode() : 0);
        result = 31 * result + (this.personalProfile != null ? this.personalProfile.hashCode() : 0);
        result = 31 * result + (this.premiumExpiration != null ? this.premiumExpiration.hashCode() : 0);
        result = 31 * result + (this.summaryTitle != null ? this.summaryTitle.hashCode() : 0);
        result = 31 * result + (this.tags != null ? this.tags.hashCode() : 0);
        result = 31 * result + (this.userSettings != null ? this.userSettings.hashCode() : 0);
        return result;
    }

    public static final Creator<ProfileInfoResponse> CREATOR = new Creator<ProfileInfoResponse>() {
        @Override
        public ProfileInfoResponse createFromParcel(Parcel in) {
            return new ProfileInfoResponse(in);
        }

        @Override
        public ProfileInfoResponse[] newArray(int size) {
            return new ProfileInfoResponse[size];
        }
    };

    /// @~english The type of account for the user.
    /// @~french Le type de compte de l'utilisateur.
    public AccountType getAccountType(){
        return this.internalGetEnum(AccountType.valueOfOrNull(this.accountType), AccountType.NULL);
    }
    /// @~english The type of account for the user, as a string.
    /// @~french Le type de compte de l'utilisateur, sous forme de chaîne.
    public void setAccountType(String accountType){
        this.accountType = accountType;
    }
    /// @~english The type of account for the user, as a string.
    /// @~french Le type de compte de l'utilisateur, sous forme de chaîne.
    public String getAccountTypeString(){ return this.internalGetString(this.accountType); }
    /// @~english The age of the user, as a string.
    /// @~french L'âge de l'utilisateur, sous forme de chaîne.
    public String getAge(){
        return this.internalGetString(this.age);
    }
    /// @~english The age of the user, as a string.
    /// @~french L'âge de l'utilisateur, sous forme de chaîne.
    public void setAge(String age){
        this.age = age;
    }
    /// @~english The categories that the user likes.
    /// @~french Les catégories que l'utilisateur aime.
    public List<CategoryResponse> getCategories(){
        return this.internalGetList(this.categories);
    }
    /// @~english The categories that the user likes.
    /// @~french Les catégories que l'utilisateur aime.
    public void setCategories(List<CategoryResponse> categories){
        this.categories = categories;
    }
    /// @~english Contact details for the user.
    /// @~french Coordonnées de l'utilisateur.
    public ContactResponse getContact(){
        return this.internalGetCustomObj(this.contact, ContactResponse.class);
    }
    /// @~english Contact details for the user.
    /// @~french Coordonnées de l'utilisateur.
    public void setContact(ContactResponse contact){
        this.contact = contact;
    }
    /// @~english The current postal code of the user.
    /// @~french Le code postal actuel de l'utilisateur.
    public PostalCodeResponse getCurrentPostalCode(){
        return this.internalGetCustomObj(this.currentPostalCode, PostalCodeResponse.class);
    }
    /// @~english The current postal code of the user.
    /// @~french Le code postal actuel de l'utilisateur.
    public void setCurrentPostalCode(PostalCodeResponse currentPostalCode){
        this.currentPostalCode = currentPostalCode;
    }
    /// @~english The gameExperience, in string, that the user has in game.
    /// @~french Le gameExperience, dans une corde, que l'utilisateur a dans le jeu.
    public String getGameExperience(){
        return this.internalGetString(this.gameExperience);
    }
    /// @~english The gameExperience, in string, that the user has in game.
    /// @~french Le gameExperience, dans une corde, que l'utilisateur a dans le jeu.
    public void setGameExperience(String gameExperience){
        this.gameExperience = gameExperience;
    }
    /// An enum denoting which gender the user identifies as.
    /// Une énumération indiquant de quel sexe l'utilisateur s'identifie.
    public AudienceGender getGender(){
        return this.internalGetEnum(this.gender, AudienceGender.NULL);
    }
    /// An enum denoting which gender the user identifies as.
    /// Une énumération indiquant de quel sexe l'utilisateur s'identifie.
    public void setGender(AudienceGender gender){
        this.gender = gender;
    }
    /// The latitude of the user.
    /// La latitude de l'utilisateur.
    public Double getLatitude(){
        return this.internalGetDouble(this.latitude);
    }
    /// The latitude of the user.
    /// La latitude de l'utilisateur.
    public void setLatitude(Double latitude){
        this.latitude = latitude;
    }
    /// @~english The locale, in string, of the user.
    /// @~french Le paramètre local, en string, de l'utilisateur.
    public String getLocale(){
        return this.internalGetString(this.locale);
    }
    /// @~english The locale, in string, of the user.
    /// @~french Le paramètre local, en string, de l'utilisateur.
    public void setLocale(String locale){
        this.locale = locale;
    }
    /// The longitude of the user.
    /// La longitude de l'utilisateur.
    public Double getLongitude(){
        return this.internalGetDouble(this.longitude);
    }
    /// The longitude of the user.
    /// La longitude de l'utilisateur.
    public void setLongitude(Double longitude){
        this.longitude = longitude;
    }
    /// The match index of the user.
    /// L'index de correspondance de l'utilisateur.
    public Integer getMatchIndex(){
        return this.internalGetInteger(this.matchIndex);
    }
    /// The match index of the user.
    /// L'index de correspondance de l'utilisateur.
    public void setMatchIndex(Integer matchIndex){
        this.matchIndex = matchIndex;
    }
    /// The personal profile of the user.
    /// Le profil personnel de l'utilisateur.
    public PersonalProfileResponse getPersonalProfile(){
        return this.internalGetCustomObj(this.personalProfile, PersonalProfileResponse.class);
    }
    /// The personal profile of the user.
    /// Le profil personnel de l'utilisateur.
    public void setPersonalProfile(PersonalProfileResponse personalProfile){
        this.personalProfile = personalProfile;
    }
    /// When the premium account expires.
    /// Lorsque le compte premium expire.
    public Long getPremiumExpiration(){
        return this.internalGetLong(this.premiumExpiration);
    }
    /// When the premium account expires.
    /// Lorsque le compte premium expire.
    public void setPremiumExpiration(Long premiumExpiration){
        this.premiumExpiration = premiumExpiration;
    }
    /// @~english The summary title of the user.
    /// @~french Le titre de synthèse de l'utilisateur.
    public String getSummaryTitle(){
        return this.internalGetString(this.summaryTitle);
    }
    /// @~english The summary title of the user.
    /// @~french Le titre de synthèse de l'utilisateur.
    public void setSummaryTitle(String summaryTitle){
        this.summaryTitle = summaryTitle;
    }
    /// @~english The tags that the user has.
    /// @~french Les marques dont l'utilisateur dispose.
    public String getTags(){
        return this.internalGetString(this.tags);
    }
    /// @~english The tags that the user has.
    /// @~french Les marques dont l'utilisateur dispose.
    public void setTags(String tags){
        this.tags = tags;
    }
    /// The settings of the user.
    /// Les paramètres de l'utilisateur.
    public UserSettingsResponse getUserSettings(){
        return this.internalGetCustomObj(this.userSettings, UserSettingsResponse.class);
    }
    /// The settings of the user.
    /// Les paramètres de l'utilisateur.
    public void setUserSettings(UserSettingsResponse userSettings){
        this.userSettings = userSettings;
    }
}
