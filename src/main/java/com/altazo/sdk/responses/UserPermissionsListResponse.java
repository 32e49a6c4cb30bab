/*
 * Groups per-user permission entries, one public PermissionResponse and a Visibility setting, and
 * builds on GameDataType rather than AltazoResponse. After the superclass state, the Parcel
 * constructor reads what writeToParcel writes, in the same order: the typed user list, then the
 * nested public permission parcelable, then the Visibility ordinal with -1 for null. Getters go
 * through inherited internalGet helpers, with Visibility.NULL and PermissionResponse.class passed
 * in for the enum and the nested object.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.sdk.data.GameDataType;
import com.altazo.sdk.enums.Visibility;
import com.altazo.utils.CancelableCallable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserPermissionsListResponse extends GameDataType implements Serializable, Parcelable
{
    private static final long serialVersionUID = 6221979451471228264L;

    public static final Creator<UserPermissionsListResponse> CREATOR=
            new Creator<UserPermissionsListResponse>()
            {
                @Override
                public UserPermissionsListResponse createFromParcel(Parcel source)
                {
                    return new UserPermissionsListResponse(source);
                }

                @Override
                public UserPermissionsListResponse[] newArray(int size)
                {
                    return new UserPermissionsListResponse[size];
                }
            };

    public UserPermissionsListResponse()
    {
        super();
    }

    protected UserPermissionsListResponse(Parcel input)
    {
        super(input);
        this.userPermissions = input.createTypedArrayList(UserPermissionsResponse.CREATOR);
        // readParcelable needs a class loader that can find PermissionResponse, and it yields null
        // where writeParcelable recorded null.
        this.publicPermissions = input.readParcelable(PermissionResponse.class.getClassLoader());
        int tmpVisibility = input.readInt();
        // Decoding by ordinal ties parcelled data to the current order of Visibility's constants;
        // -1 maps back to null.
        this.visibility = tmpVisibility == -1 ? null:Visibility.values()[tmpVisibility];
    }

    /**
     * This is a shallow copy: the permission list and the PermissionResponse object are shared
     * with obj, not cloned.
     */
    public UserPermissionsListResponse(UserPermissionsListResponse obj)
    {
        super(obj);
        this.userPermissions = obj.userPermissions;
        this.publicPermissions = obj.publicPermissions;
        this.visibility = obj.visibility;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.userPermissions);
        // The 0 passes no write flags to the nested object; writeParcelable also accepts null and
        // records it, so readParcelable returns null for it.
        dest.writeParcelable(this.publicPermissions, 0);
        dest.writeInt((visibility==null ? -1:visibility.ordinal()));
    }

    @Override
    public String toString()
    {
        return AltazoBaseObject.g("")
                + this.userPermissions
                + CancelableCallable.g("")
                + this.publicPermissions + AltazoBaseObject.g("")
                + this.visibility
                + CancelableCallable.g("") + super.toString();
    }

    protected PermissionResponse publicPermissions;
    protected List<UserPermissionsResponse> userPermissions = new ArrayList<UserPermissionsResponse>();
    protected Visibility visibility;

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // instanceof also rejects null, so no separate null check is needed here, and it lets
        // subclass instances through.
        if (!(obj instanceof UserPermissionsListResponse))
        {
            return false;
        }
        if (!super.equals(obj))
        {
            return false;
        }

        UserPermissionsListResponse that = (UserPermissionsListResponse) obj;

        if (publicPermissions != null ? !publicPermissions.equals(that.publicPermissions) : that.publicPermissions != null)
        {
            return false;
        }
        if (userPermissions != null ? !userPermissions.equals(that.userPermissions) : that.userPermissions != null)
        {
            return false;
        }
        return visibility == that.visibility;
    }

    @Override
    public int hashCode()
    {
        // Hash terms follow the fields that equals compares, starting from super.hashCode()
        // because equals also requires super.equals to hold.
        int result = super.hashCode();
        result = 31 * result + (publicPermissions != null ? publicPermissions.hashCode() : 0);
        result = 31 * result + (userPermissions != null ? userPermissions.hashCode() : 0);
        result = 31 * result + (visibility != null ? visibility.hashCode() : 0);
        return result;
    }

    public PermissionResponse getPublicPermissions()
    {
        // Passes PermissionResponse.class to the inherited helper together with the field.
        return this.internalGetCustomObj(this.publicPermissions, PermissionResponse.class);
    }

    public void setPublicPermissions(PermissionResponse value)
    {
        this.publicPermissions = value;
    }

    public List<UserPermissionsResponse> getUserPermissions()
    {
        return this.internalGetList(this.userPermissions);
    }

    public void setUserPermissions(List<UserPermissionsResponse> value)
    {
        this.userPermissions = value;
    }

    public Visibility getVisibility()
    {
        return this.internalGetEnum(this.visibility, Visibility.NULL);
    }

    public void setVisibility(Visibility value)
    {
        this.visibility = value;
    }
}
