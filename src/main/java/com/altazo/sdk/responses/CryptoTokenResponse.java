/*
 * Carries token data (decimals, supply figures, a balance, an expiry time, identifiers and text
 * attributes) and makes it Parcelable so Android can pass it between components. writeToParcel and
 * the Parcel constructor handle the superclass first and then the twelve fields in one fixed
 * order, which both must keep. Every getter and setter is synchronized on the instance. Each
 * getter replaces a null field with a sentinel (Integer.MIN_VALUE, Long.MIN_VALUE or an empty
 * string) and stores it before returning, so reading a field can change the object's state. equals
 * uses an exact class check and, like hashCode, compares all twelve fields plus the superclass.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.sdk.data.AltazoTypeToken;

import java.util.Objects;

public class CryptoTokenResponse extends AltazoSimpleResponse implements Parcelable {
    private static final long serialVersionUID = 1674095259590925244L;

    /**
     * Android rebuilds instances through this creator; createFromParcel delegates to the protected
     * Parcel constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<CryptoTokenResponse> CREATOR = new Parcelable.Creator<CryptoTokenResponse>() {
        @Override
        public CryptoTokenResponse createFromParcel(Parcel source) {
            return new CryptoTokenResponse(source);
        }

        @Override
        public CryptoTokenResponse[] newArray(int size) {
            return new CryptoTokenResponse[size];
        }
    };

    protected Integer decimals;

    protected Long expirationTime;
    protected String ledgerId;
    protected Long maxSupply;
    protected String name;
    protected String supplyType;
    protected String symbol;
    protected String tokenId;
    protected String tokenMemo;
    protected String tokenType;
    protected Long totalSupply;
    protected Long userBalance;

    /**
     * Leaves every field null until a setter or getter assigns it.
     */
    public CryptoTokenResponse() {

    }

    /**
     * Copy constructor
     *
     * Returns a shallow copy of the object
     * @param creative
     */
    public CryptoTokenResponse(CryptoTokenResponse creative){
        // Only references are copied, but every field is an immutable Integer, Long or String, so
        // the copy cannot be changed through the source.
        super(creative);
        this.decimals = creative.decimals;
        this.expirationTime = creative.expirationTime;
        this.ledgerId = creative.ledgerId;
        this.maxSupply = creative.maxSupply;
        this.name = creative.name;
        this.supplyType = creative.supplyType;
        this.symbol = creative.symbol;
        this.tokenId = creative.tokenId;
        this.tokenMemo = creative.tokenMemo;
        this.tokenType = creative.tokenType;
        this.totalSupply = creative.totalSupply;
        this.userBalance = creative.userBalance;
    }

    protected CryptoTokenResponse(Parcel in) {
        // The superclass must read first because it wrote first; the reads below follow
        // writeToParcel one for one, and changing the order in only one method garbles every later
        // field.
        super(in);
        // readValue and readString keep nulls, so a field that was never set arrives still null
        // rather than as a sentinel.
        decimals = (Integer) in.readValue(Integer.class.getClassLoader());
        expirationTime = (Long) in.readValue(Long.class.getClassLoader());
        ledgerId = in.readString();
        maxSupply = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        supplyType = in.readString();
        symbol = in.readString();
        tokenId = in.readString();
        tokenMemo = in.readString();
        tokenType = in.readString();
        totalSupply = (Long) in.readValue(Long.class.getClassLoader());
        userBalance = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data goes first, then the fields in the same order the Parcel constructor
        // reads them.
        super.writeToParcel(dest, flags);
        dest.writeValue(decimals);
        dest.writeValue(expirationTime);
        dest.writeString(ledgerId);
        dest.writeValue(maxSupply);
        dest.writeString(name);
        dest.writeString(supplyType);
        dest.writeString(symbol);
        dest.writeString(tokenId);
        dest.writeString(tokenMemo);
        dest.writeString(tokenType);
        dest.writeValue(totalSupply);
        dest.writeValue(userBalance);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means an instance of a subclass never equals a plain
        // CryptoTokenResponse, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        CryptoTokenResponse that = (CryptoTokenResponse) o;
        // Objects.equals treats two nulls as equal and null against a value as different.
        return Objects.equals(decimals, that.decimals)
                && Objects.equals(expirationTime, that.expirationTime)
                && Objects.equals(ledgerId, that.ledgerId)
                && Objects.equals(maxSupply, that.maxSupply)
                && Objects.equals(name, that.name)
                && Objects.equals(supplyType, that.supplyType)
                && Objects.equals(symbol, that.symbol)
                && Objects.equals(tokenId, that.tokenId)
                && Objects.equals(tokenMemo, that.tokenMemo)
                && Objects.equals(tokenType, that.tokenType)
                && Objects.equals(totalSupply, that.totalSupply)
                && Objects.equals(userBalance, that.userBalance);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Each value follows a label from a decode helper, alternating between two helper classes;
        // text values get a closing single quote, and the superclass string ends the output.
        sb.append(AltazoTypeToken.decode("")).append(decimals);
        sb.append(PFEvent.decode("")).append(expirationTime);
        sb.append(AltazoTypeToken.decode("")).append(ledgerId).append('\'');
        sb.append(PFEvent.decode("")).append(maxSupply);
        sb.append(AltazoTypeToken.decode("")).append(name).append('\'');
        sb.append(PFEvent.decode("")).append(supplyType).append('\'');
        sb.append(AltazoTypeToken.decode("")).append(symbol).append('\'');
        sb.append(PFEvent.decode("")).append(tokenId).append('\'');
        sb.append(AltazoTypeToken.decode("")).append(tokenMemo).append('\'');
        sb.append(PFEvent.decode("")).append(tokenType).append('\'');
        sb.append(AltazoTypeToken.decode("")).append(totalSupply);
        sb.append(PFEvent.decode("")).append(userBalance);
        sb.append(AltazoTypeToken.decode("")).append(super.toString());
        return sb.toString();
    }

    /**
     * On a null field, Integer.MIN_VALUE is stored as well as returned. For example, two fresh
     * instances are equal, but after getDecimals() on one of them its field holds MIN_VALUE while
     * the other's stays null, so equals returns false and later parcels carry MIN_VALUE instead of
     * null.
     */
    public synchronized Integer getDecimals() {
        if(this.decimals == null){
            this.decimals = Integer.MIN_VALUE;
        }

        return this.decimals;
    }

    /**
     * Accepts null, which puts the field back into the unset state until the next getter call.
     */
    public synchronized void setDecimals(Integer decimals) {
        this.decimals = decimals;
    }

    /**
     * Same store-on-read pattern with Long.MIN_VALUE as the sentinel.
     */
    public synchronized Long getExpirationTime() {
        if(this.expirationTime == null){
            this.expirationTime = Long.MIN_VALUE;
        }

        return expirationTime;
    }

    public synchronized void setExpirationTime(Long expirationTime) {
        this.expirationTime = expirationTime;
    }

    /**
     * Text getters store an empty string in place of null, so after this call the parceled and
     * compared value is no longer null.
     */
    public synchronized String getLedgerId() {
        if(this.ledgerId == null){
            this.ledgerId = "";
        }

        return ledgerId;
    }

    public synchronized void setLedgerId(String ledgerId) {
        this.ledgerId = ledgerId;
    }

    /**
     * Long.MIN_VALUE is stored when the field is null, as with the other Long getters.
     */
    public synchronized Long getMaxSupply() {
        if(this.maxSupply == null){
            this.maxSupply = Long.MIN_VALUE;
        }

        return maxSupply;
    }

    public synchronized void setMaxSupply(Long maxSupply) {
        this.maxSupply = maxSupply;
    }

    public synchronized String getName() {
        if(this.name == null){
            this.name = "";
        }

        return name;
    }

    public synchronized void setName(String name) {
        this.name = name;
    }

    public synchronized String getSupplyType() {
        if(this.supplyType == null){
            this.supplyType = "";
        }

        return supplyType;
    }

    public synchronized void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    public synchronized String getSymbol() {
        if(this.symbol == null){
            this.symbol = "";
        }

        return symbol;
    }

    public synchronized void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public synchronized String getTokenId() {
        if(this.tokenId == null){
            this.tokenId = "";
        }

        return tokenId;
    }

    public synchronized void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public synchronized String getTokenMemo() {
        if(this.tokenMemo == null){
            this.tokenMemo = "";
        }

        return tokenMemo;
    }

    public synchronized void setTokenMemo(String tokenMemo) {
        this.tokenMemo = tokenMemo;
    }

    public synchronized String getTokenType() {
        if(this.tokenType == null){
            this.tokenType = "";
        }

        return tokenType;
    }

    public synchronized void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * Long.MIN_VALUE is stored for a null total, changing what equals, hashCode and writeToParcel
     * see afterwards.
     */
    public synchronized Long getTotalSupply() {
        if(this.totalSupply == null){
            this.totalSupply = Long.MIN_VALUE;
        }

        return totalSupply;
    }

    public synchronized void setTotalSupply(Long totalSupply) {
        this.totalSupply = totalSupply;
    }

    /**
     * Same sentinel rule as the other Long getters.
     */
    public synchronized Long getUserBalance() {
        if(this.userBalance == null){
            this.userBalance = Long.MIN_VALUE;
        }

        return userBalance;
    }

    public synchronized void setUserBalance(Long userBalance) {
        this.userBalance = userBalance;
    }

    /**
     * Starts from the superclass hash and multiplies by 31 before adding each field's hash, where
     * null adds 0. A sentinel stored by a getter changes the result: after getDecimals() on a null
     * field, the decimals step adds Integer.MIN_VALUE's hash (-2147483648) instead of 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (decimals != null ? decimals.hashCode() : 0);
        result = 31 * result + (expirationTime != null ? expirationTime.hashCode() : 0);
        result = 31 * result + (ledgerId != null ? ledgerId.hashCode() : 0);
        result = 31 * result + (maxSupply != null ? maxSupply.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (supplyType != null ? supplyType.hashCode() : 0);
        result = 31 * result + (symbol != null ? symbol.hashCode() : 0);
        result = 31 * result + (tokenId != null ? tokenId.hashCode() : 0);
        result = 31 * result + (tokenMemo != null ? tokenMemo.hashCode() : 0);
        result = 31 * result + (tokenType != null ? tokenType.hashCode() : 0);
        result = 31 * result + (totalSupply != null ? totalSupply.hashCode() : 0);
        result = 31 * result + (userBalance != null ? userBalance.hashCode() : 0);
        return result;
    }
}
