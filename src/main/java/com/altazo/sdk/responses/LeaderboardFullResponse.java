/*
 * Extends a leaderboard response with a nested RankListResponse of rankings. Parceling writes the
 * parent's fields and then the rankings object, and the Parcel constructor reads them back in that
 * order. equals, hashCode and toString each add the rankings to the parent's result.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.helpers.AltazoTaskObjects;

public class LeaderboardFullResponse
  extends LeaderboardResponse
  implements Parcelable
{
  private static final long serialVersionUID = -1446003442501149315L;
  
  /**
   * Shares the source's rankings object rather than copying it, so changes to its contents show in
   * both.
   */
  public LeaderboardFullResponse(LeaderboardFullResponse response)
  {
    super(response);
    this.rankings = response.rankings;
  }
  
  public LeaderboardFullResponse() {}
  
  protected LeaderboardFullResponse(Parcel editable)
  {
    super(editable);
    // Reads back what writeToParcel wrote with writeParcelable, using RankListResponse's class
    // loader, and yields null when null was written.
    this.rankings = ((RankListResponse)editable.readParcelable(RankListResponse.class.getClassLoader()));
  }
  
  protected RankListResponse rankings;
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel psrc, int flags)
  {
    super.writeToParcel(psrc, flags);
    // Passes the caller's flags on to the nested rankings object.
    psrc.writeParcelable(this.rankings, flags);
  }
  
  public static final Parcelable.Creator<LeaderboardFullResponse> CREATOR = new Parcelable.Creator<LeaderboardFullResponse>()
  {
    public LeaderboardFullResponse createFromParcel(Parcel parcel)
    {
      return new LeaderboardFullResponse(parcel);
    }
    
    public LeaderboardFullResponse[] newArray(int size)
    {
      return new LeaderboardFullResponse[size];
    }
  };
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    // Requires an exact class match before delegating to the parent's equals.
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    o = (LeaderboardFullResponse)o;
    return this.rankings != null ? this.rankings.equals(((LeaderboardFullResponse)o).rankings) : ((LeaderboardFullResponse)o).rankings == null;
  }
  
  public String toString()
  {
    return new StringBuilder().insert(0, AltazoTaskObjects.decode("")).append(this.rankings).append(DataReader.decode(""))
      .append(super.toString()).toString();
  }
  
  public int hashCode()
  {
    int i = super.hashCode();
    // With a parent hash of 2 and null rankings, the result is 31 * 2 + 0 = 62.
    return 31 * i + (this.rankings != null ? this.rankings.hashCode() : 0);
  }
  
  public RankListResponse getRankings()
  {
    // Hands the raw field, which is null until it is set, and its class to the inherited
    // internalGetCustomObj rather than returning the field itself.
    return internalGetCustomObj(this.rankings, RankListResponse.class);
  }
  
  public void setRankings(RankListResponse prank)
  {
    this.rankings = prank;
  }
}
