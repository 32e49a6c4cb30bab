package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.loader.ResponseWrapper;

public class AuthorizationResponse extends AltazoSimpleResponse implements Parcelable {
  /**
   * Reference for the {@link Parcelable.Creator} interface that allows creation of a copy of AuthorizationResponse objects
   */
  public static final Creator<AuthorizationResponse> CREATOR = new Creator<AuthorizationResponse>() {
    public AuthorizationResponse createFromParcel(Parcel source) {
      return new AuthorizationResponse(source);
    }

    public AuthorizationResponse[] newArray(int size) {
      return new AuthorizationResponse[size];
    }
  };
  protected Long accountId;
  /**
   * Time at which the token was created
   */
  protected Long created;
  /**
   * Expiry date for the validity of the token
   */
  protected Long ended;
  /**
   * Time-to-live of the token
   */
  protected Long expiresIn;
  /**
   * Original user-agent from when the token was first initially issued
   */
  protected String originalUserAgent;
  /**
   * Original source IP address of the user
   */
  protected String originalUserIp;
  /**
   * Encoded token value
   */
  protected String token;
  /**
   * Type of token
   */
  protected String type;

  /**
   * Default constructor (no argument)
   */
  public AuthorizationResponse() {
  }

  /**
   * Constructs an object from an existing object; used for cloning and synchronization
   *
   * @param copyFrom Object to copy from; must be a valid object
   */
  public AuthorizationResponse(AuthorizationResponse copyFrom) {
    super(copyFrom);
    this.created = copyFrom.created;
    this.ended = copyFrom.ended;
    this.expiresIn = copyFrom.expiresIn;
    this.originalUserAgent = copyFrom.originalUserAgent;
    this.originalUserIp = copyFrom.originalUserIp;
    this.token = copyFrom.token;
    this.type = copyFrom.type;
    this.accountId = copyFrom.accountId;
  }

  /**
   * Parcel constructor (constructs from {@link Parcelable} interface); use the Android CREATOR member object to access the creation interface ex.: <code>stateObj = CREATOR.createFromParcel(Parcel)</code>
   *
   * @param p Parcel that holds the object information to reconstruct or restore
   */
  protected AuthorizationResponse(Parcel p) {
    super(p);

    this.created = (Long) p.readValue(Long.class.getClassLoader());
    this.ended = (Long) p.readValue(Long.class.getClassLoader());
    this.expiresIn = (Long) p.readValue(Long.class.getClassLoader());
    this.originalUserAgent = p.readString();
    this.originalUserIp = p.readString();
    this.token = p.readString();
    this.type = p.readString();
    this.accountId = (Long) p.readValue(Long.class.getClassLoader());
  }

  /**
   * Describes the kinds of special objects contained in this Parcelable's marshaled representation; since it does not have any special objects, returns hashcode
   *
   * @return value (hashcode) describing the object
   */
  public int describeContents() {
    return 0;
  }

  /**
   * Flatten this object in to a Parcel
   *
   * @param dest  The Parcel in which the object should be written
   * @param flags Additional flags about how the object should be written: Either 0 or PARCELABLE_WRITE_RETURN_VALUE
   */
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeValue(this.created);
    dest.writeValue(this.ended);
    dest.writeValue(this.expiresIn);
    dest.writeString(this.originalUserAgent);
    dest.writeString(this.originalUserIp);
    dest.writeString(this.token);
    dest.writeString(this.type);
    dest.writeValue(this.accountId);
  }

  /**
   * @return the accountId
   */
  public synchronized Long getAccountId() {
    if (this.accountId == null) {
      this.accountId = -1L;
    }
    return this.accountId;
  }

  /**
   * @param accountId the accountId to set
   */
  public synchronized void setAccountId(Long accountId) {
    this.accountId = accountId;
  }

  /**
   * @return the created
   */
  public synchronized Long getCreated() {
    if (this.created == null) {
      this.created = 0L;
    }
    return this.created;
  }

  /**
   * @param created the created to set
   */
  public synchronized void setCreated(Long created) {
    this.created = created;
  }

  /**
   * @return the ended
   */
  public synchronized Long getEnded() {
    if (this.ended == null) {
      this.ended = 0L;
    }
    return this.ended;
  }

  /**
   * @param ended the ended to set
   */
  public synchronized void setEnded(Long ended) {
    this.ended = ended;
  }

  /**
   * @return the expiresIn
   */
  public synchronized Long getExpiresIn() {
    if (this.expiresIn == null) {
      this.expiresIn = 0L;
    }
    return this.expiresIn;
  }

  /**
   * @param expiresIn the expiresIn to set
   */
  public synchronized void setExpiresIn(Long expiresIn) {
    this.expiresIn = expiresIn;
  }

  /**
   * @return the originalUserAgent
   */
  public synchronized String getOriginalUserAgent() {
    if (this.originalUserAgent == null) {
      this.originalUserAgent = "";
    }
    return this.originalUserAgent;
  }

  /**
   * @param originalUserAgent the originalUserAgent to set
   */
  public synchronized void setOriginalUserAgent(String originalUserAgent) {
    this.originalUserAgent = originalUserAgent;
  }

  /**
   * @return the originalUserIp
   */
  public synchronized String getOriginalUserIp() {
    if (this.originalUserIp == null) {
      this.originalUserIp = "";
    }
    return this.originalUserIp;
  }

  /**
   * @param originalUserIp the originalUserIp to set
   */
  public synchronized void setOriginalUserIp(String originalUserIp) {
    this.originalUserIp = originalUserIp;
  }

  /**
   * @return the token
   */
  public synchronized String getToken() {
    if (this.token == null) {
      this.token = "";
    }
    return this.token;
  }

  /**
   * @param token the token to set
   */
  public synchronized void setToken(String token) {
    this.token = token;
  }

  /**
   * @return the type
   */
  public synchronized String getType() {
    if (this.type == null) {
      this.type = "";
    }
    return this.type;
  }

  /**
   * @param type the type to set
   */
  public synchronized void setType(String type) {
    this.type = type;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (created != null ? created.hashCode() : 0);
    result = 31 * result + (ended != null ? ended.hashCode() : 0);
    result = 31 * result + (expiresIn != null ? expiresIn.hashCode() : 0);
    result = 31 * result + (originalUserAgent != null ? originalUserAgent.hashCode() : 0);
    result = 31 * result + (originalUserIp != null ? originalUserIp.hashCode() : 0);
    result = 31 * result + (token != null ? token.hashCode() : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    AuthorizationResponse that = (AuthorizationResponse) o;

    if (created != null ? !created.equals(that.created) : that.created != null) return false;
    if (ended != null ? !ended.equals(that.ended) : that.ended != null) return false;
    if (expiresIn != null ? !expiresIn.equals(that.expiresIn) : that.expiresIn != null) return false;
    if (originalUserAgent != null ? !originalUserAgent.equals(that.originalUserAgent) : that.originalUserAgent != null)
      return false;
    if (originalUserIp != null ? !originalUserIp.equals(that.originalUserIp) : that.originalUserIp != null)
      return false;
    if (token != null ? !token.equals(that.token) : that.token != null) return false;
    if (type != null ? !type.equals(that.type) : that.type != null) return false;
    return accountId != null ? accountId.equals(that.accountId) : that.accountId == null;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("");
    sb.append(ResponseWrapper.decodeString("")).append(accountId);
    sb.append(ApiManager.decodeString("")).append(created);
    sb.append(ResponseWrapper.decodeString("")).append(ended);
    sb.append(ApiManager.decodeString("")).append(expiresIn);
    sb.append(ResponseWrapper.decodeString("")).append(originalUserAgent).append('\'');
    sb.append(ApiManager.decodeString("")).append(originalUserIp).append('\'');
    sb.append(ResponseWrapper.decodeString("")).append(token).append('\'');
    sb.append(ApiManager.decodeString("")).append(type).append('\'');
    sb.append(ResponseWrapper.decodeString("")).append(super.toString());
    return sb.toString();
  }
}
