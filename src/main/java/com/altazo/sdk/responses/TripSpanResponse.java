/*
 * Carries a route identifier plus three Long values named span, start and end, and moves them
 * between processes either as an Android Parcel or by Java serialization. The superclass writes
 * and reads its own state first, then this class appends its four fields, so the Parcel
 * constructor must read them in exactly the order writeToParcel writes them. Getters pass every
 * field through an inherited internalGet helper instead of returning the raw field, while setters
 * store the value unchanged.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.support.unsigned.Unsigned;

import java.io.Serializable;

public class TripSpanResponse extends AltazoResponse implements Parcelable, Serializable
{
    private static final long serialVersionUID = -4634741780830681745L;

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel;
     * createFromParcel hands the Parcel to the protected constructor below.
     */
    public static final Creator<TripSpanResponse> CREATOR=
            new Creator<TripSpanResponse>()
            {
                @Override
                public TripSpanResponse createFromParcel(Parcel input)
                {
                    return new TripSpanResponse(input);
                }

                @Override
                public TripSpanResponse[] newArray(int size)
                {
                    return new TripSpanResponse[size];
                }
            };

    public TripSpanResponse()
    {
        super();
    }

    /**
     * Copies field by field after the superclass copy; the Long values are immutable, so sharing
     * their references with obj cannot tie the two objects together.
     */
    public TripSpanResponse(TripSpanResponse obj)
    {
        super(obj);
        this.routeId = obj.routeId;
        this.span = obj.span;
        this.start = obj.start;
        this.end = obj.end;
    }

    /**
     * Reads routeId, span, start and end in the order writeToParcel writes them; readValue gives
     * back null where writeValue was given null, so absent fields stay absent after the round
     * trip.
     */
    protected TripSpanResponse(Parcel input)
    {
        super(input);
        this.routeId = (Long) input.readValue(Long.class.getClassLoader());
        this.span = (Long) input.readValue(Long.class.getClassLoader());
        this.start = (Long) input.readValue(Long.class.getClassLoader());
        this.end = (Long) input.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents()
    {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.routeId);
        dest.writeValue(this.span);
        dest.writeValue(this.start);
        dest.writeValue(this.end);
    }

    public Long routeId;
    public Long span;
    public Long start;
    public Long end;

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }

        TripSpanResponse that = (TripSpanResponse) o;

        if (routeId != null ? !routeId.equals(that.routeId) : that.routeId != null)
        {
            return false;
        }
        if (span != null ? !span.equals(that.span) : that.span != null)
        {
            return false;
        }
        if (start != null ? !start.equals(that.start) : that.start != null)
        {
            return false;
        }

        return end != null ? end.equals(that.end) : that.end == null;

    }

    /**
     * Interleaves the four field values with text from the g helpers and appends the superclass's
     * own string last.
     */
    @Override
    public String toString()
    {
        return Unsigned.g("")
                + this.routeId + PFEvent.g("") + this.span
                + Unsigned.g("") + this.start + PFEvent.g("")
                + this.end
                + Unsigned.g("") + super.toString();
    }

    public Long getEnd()
    {
        return this.internalGetLong(this.end);
    }

    public void setEnd(Long value)
    {
        this.end = value;
    }

    /**
     * The id goes through internalGetId, while getStart uses internalGetCount and getEnd and
     * getSpan use internalGetLong, so the helper differs per field even though all four fields are
     * Long.
     */
    public Long getRouteId()
    {
        return this.internalGetId(this.routeId);
    }

    public void setRouteId(Long value)
    {
        this.routeId = value;
    }

    public Long getSpan()
    {
        return this.internalGetLong(this.span);
    }

    public void setSpan(Long value)
    {
        this.span = value;
    }

    public Long getStart()
    {
        return this.internalGetCount(this.start);
    }

    public void setStart(Long value)
    {
        this.start = value;
    }

    @Override
    public int hashCode()
    {
        // Mixes only this class's four fields, starting from 0 rather than super.hashCode(), which
        // still gives equal objects equal hashes because equal fields give equal terms. Example:
        // routeId 1 with the rest null gives 1, then 31, 961, and finally 29791.
        int result = routeId != null ? routeId.hashCode() : 0;
        result = 31 * result + (span != null ? span.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        result = 31 * result + (end != null ? end.hashCode() : 0);
        return result;
    }
}
