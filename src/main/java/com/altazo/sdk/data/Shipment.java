/*
 * Models a shipment entity that adds several fields to the inherited id: a name, owner and rider
 * accounts, pickup and drop-off stops, reserved, canceled and confirmed dates, a quantity, and
 * pickup and drop-off time windows. The getters for the name, owner, stops, quantity and time
 * windows go through inherited helpers, while the dates and the rider are returned as stored.
 * Equality and hashing build on the base entity's id-aware versions and add every field. Parcel
 * transfer writes the base state first and then each field in a fixed order, which the Parcel
 * constructor reads back one for one.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.helpers.AltazoTaskObjects;

public class Shipment extends AltazoBaseEntity {

	private static final long serialVersionUID = 2361067725444723568L;

	public static final Parcelable.Creator<Shipment> CREATOR = new Parcelable.Creator<Shipment>() {

		@Override
		public Shipment createFromParcel(Parcel source) {
			return new Shipment(source);
		}

		@Override
		public Shipment[] newArray(int size) {
			return new Shipment[size];
		}

	};
	protected String name;
	protected Account owner;
	protected Stop pickupStop;
	protected Stop dropOffStop;
	protected java.util.Date reserved;
	protected java.util.Date canceled;
	protected java.util.Date confirmed;
	protected Integer quantity;
	protected DateTimeRange pickupTimeWindow;
	protected DateTimeRange dropOffTimeWindow;
	protected Account rider;

	public Shipment() {
	}

	/**
	 * Copy constructor
	 *
	 * @param shipment
	 */
	public Shipment(Shipment shipment) {
		// Copies references only, so accounts, stops, dates and time windows are shared with the
		// source. Changing a Date through one shipment changes it in the other as well.
		super (shipment);
		this.name = shipment.name;
		this.owner = shipment.owner;
		this.pickupStop = shipment.pickupStop;
		this.dropOffStop = shipment.dropOffStop;
		this.reserved = shipment.reserved;
		this.canceled = shipment.canceled;
		this.confirmed = shipment.confirmed;
		this.quantity = shipment.quantity;
		this.pickupTimeWindow = shipment.pickupTimeWindow;
		this.dropOffTimeWindow = shipment.dropOffTimeWindow;
		this.rider = shipment.rider;
	}

	/**
	 * @return shipment name
	 */
	public String getName() {
		// Returns through the inherited string helper instead of the raw field.
		return internalGetString(name);
	}

	/**
	 * sets the shipment name
	 *
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return shipment owner
	 */
	public Account getOwner() {
		// Passes the raw field together with Account.class to the inherited helper. The stop and
		// time window getters do the same with their own classes.
		return internalGetCustomObj(owner, Account.class);
	}

	/**
	 * sets the shipment owner
	 *
	 * @param owner
	 */
	public void setOwner(Account owner) {
		this.owner = owner;
	}

	/**
	 * @return pickup stop for the shipment
	 */
	public Stop getPickupStop() {
		return internalGetCustomObj(pickupStop, Stop.class);
	}

	/**
	 * sets the pickup stop for the shipment
	 *
	 * @param pickupStop
	 */
	public void setPickupStop(Stop pickupStop) {
		this.pickupStop = pickupStop;
	}

	/**
	 * @return drop off stop for the shipment
	 */
	public Stop getDropOffStop() {
		return internalGetCustomObj(dropOffStop, Stop.class);
	}

	/**
	 * sets the drop off stop for the shipment
	 *
	 * @param dropOffStop
	 */
	public void setDropOffStop(Stop dropOffStop) {
		this.dropOffStop = dropOffStop;
	}

	/**
	 * @return date of reserved
	 */
	public java.util.Date getReserved() {
		// Returns the stored Date itself. A caller that modifies it changes this shipment's value,
		// and with it the result of equals and hashCode.
		return reserved;
	}

	/**
	 * sets the date of reserved
	 *
	 * @param reserved
	 */
	public void setReserved(java.util.Date reserved) {
		this.reserved = reserved;
	}

	/**
	 * @return date of canceled
	 */
	public java.util.Date getCanceled() {
		return canceled;
	}

	/**
	 * sets the date of canceled
	 *
	 * @param canceled
	 */
	public void setCanceled(java.util.Date canceled) {
		this.canceled = canceled;
	}

	/**
	 * @return date of confirmed
	 */
	public java.util.Date getConfirmed() {
		return confirmed;
	}

	/**
	 * sets the date of confirmed
	 *
	 * @param confirmed
	 */
	public void setConfirmed(java.util.Date confirmed) {
		this.confirmed = confirmed;
	}

	/**
	 * @return shipment quantity
	 */
	public Integer getQuantity() {
		// Hands the stored quantity and 0 to the inherited helper. The field itself may still be
		// null.
		return internalGetInteger(quantity, 0);
	}

	/**
	 * sets the shipment quantity
	 *
	 * @param quantity
	 */
	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	/**
	 * @return pickup eligible time range
	 */
	public DateTimeRange getPickupTimeWindow() {
		return internalGetCustomObj(pickupTimeWindow, DateTimeRange.class);
	}

	/**
	 * Set the pickup eligible time range
	 *
	 * @param pickupTimeWindow
	 */
	public void setPickupTimeWindow(DateTimeRange pickupTimeWindow) {
		this.pickupTimeWindow = pickupTimeWindow;
	}

	/**
	 * @return drop off eligible time range
	 */
	public DateTimeRange getDropOffTimeWindow() {
		return internalGetCustomObj(dropOffTimeWindow, DateTimeRange.class);
	}

	/**
	 * Set the dropoff eligible time range
	 *
	 * @param dropOffTimeWindow
	 */
	public void setDropOffTimeWindow(DateTimeRange dropOffTimeWindow) {
		this.dropOffTimeWindow = dropOffTimeWindow;
	}

	/**
	 * @return the rider account
	 */
	public Account getRider() {
		// Returns the field as stored, without the helper that getOwner uses.
		return rider;
	}

	/**
	 * Sets the rider account
	 *
	 * @param rider
	 */
	public void setRider(Account rider) {
		this.rider = rider;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The getClass check keeps a Shipment from equaling a subclass instance, and super.equals
		// then compares the ids.
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		Shipment
				shipment =
				(Shipment)
						o;

		// Every field uses the same pattern: both null is a match, a single null is a mismatch,
		// and otherwise the field's own equals decides.
		if (name != null ? !name.equals(shipment.name) : shipment.name != null) return false;
		if (owner != null ? !owner.equals(shipment.owner) : shipment.owner != null) return false;
		if (pickupStop != null ? !pickupStop.equals(shipment.pickupStop) : shipment.pickupStop != null)
			return false;
		if (dropOffStop != null ? !dropOffStop.equals(shipment.dropOffStop) : shipment.dropOffStop != null)
			return false;
		if (reserved != null ? !reserved.equals(shipment.reserved) : shipment.reserved != null)
			return false;
		if (canceled != null ? !canceled.equals(shipment.canceled) : shipment.canceled != null)
			return false;
		if (confirmed != null ? !confirmed.equals(shipment.confirmed) : shipment.confirmed != null)
			return false;
		if (quantity != null ? !quantity.equals(shipment.quantity) : shipment.quantity != null)
			return false;
		if (pickupTimeWindow != null ? !pickupTimeWindow.equals(shipment.pickupTimeWindow) : shipment.pickupTimeWindow != null)
			return false;
		if (dropOffTimeWindow != null ? !dropOffTimeWindow.equals(shipment.dropOffTimeWindow) : shipment.dropOffTimeWindow != null)
			return false;
		return rider != null ? rider.equals(shipment.rider) : shipment.rider == null;

	}

	@Override
	public int hashCode() {
		// Starts from the base hash so the id is included, and each later field adds 31*hash plus
		// its own hash, or 0 when null. For example, a base hash of 5 and a name hashing to 2 give
		// 31*5+2 = 157 before the owner is added.
		int hash = super.hashCode();
		hash = 31 * hash + (name != null ? name.hashCode() : 0);
		hash = 31 * hash + (owner != null ? owner.hashCode() : 0);
		hash = 31 * hash + (pickupStop != null ? pickupStop.hashCode() : 0);
		hash = 31 * hash + (dropOffStop != null ? dropOffStop.hashCode() : 0);
		hash = 31 * hash + (reserved != null ? reserved.hashCode() : 0);
		hash = 31 * hash + (canceled != null ? canceled.hashCode() : 0);
		hash = 31 * hash + (confirmed != null ? confirmed.hashCode() : 0);
		hash = 31 * hash + (quantity != null ? quantity.hashCode() : 0);
		hash = 31 * hash + (pickupTimeWindow != null ? pickupTimeWindow.hashCode() : 0);
		hash = 31 * hash + (dropOffTimeWindow != null ? dropOffTimeWindow.hashCode() : 0);
		hash = 31 * hash + (rider != null ? rider.hashCode() : 0);
		return hash;
	}

	@Override
	public String toString() {
		// Appends the id and then every field in declaration order, with pieces from the decode
		// helpers in between. A quote follows the name and a closing brace ends the text.
		return new StringBuilder().insert(0, AltazoTaskObjects.decodeString("")).append(id).append(AltazoTypeToken.decodeString("")).append(name).append('\'').append(AltazoTaskObjects.decodeString("")).append(owner).append(AltazoTypeToken.decodeString("")).append(pickupStop).append(AltazoTaskObjects.decodeString("")).append(dropOffStop).append(AltazoTypeToken.decodeString("")).append(reserved).append(AltazoTaskObjects.decodeString("")).append(canceled).append(AltazoTypeToken.decodeString("")).append(confirmed).append(AltazoTaskObjects.decodeString("")).append(quantity).append(AltazoTypeToken.decodeString("")).append(pickupTimeWindow).append(AltazoTaskObjects.decodeString("")).append(dropOffTimeWindow).append(AltazoTypeToken.decodeString("")).append(rider).append('}').toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The base state goes first, and the Parcel constructor calls super(in) first to match.
		super.writeToParcel(dest, flags);
		dest.writeString(this.name);
		// writeParcelable records each object's class, so null values and subclass instances come
		// back through readParcelable.
		dest.writeParcelable(this.owner, flags);
		dest.writeParcelable(this.pickupStop, flags);
		dest.writeParcelable(this.dropOffStop, flags);
		// Dates travel as epoch milliseconds, with -1 standing in for null. The reader turns -1
		// back into null.
		dest.writeLong(this.reserved != null ? this.reserved.getTime() : -1);
		dest.writeLong(this.canceled != null ? this.canceled.getTime() : -1);
		dest.writeLong(this.confirmed != null ? this.confirmed.getTime() : -1);
		// writeValue keeps a null quantity as null.
		dest.writeValue(this.quantity);
		dest.writeParcelable(this.pickupTimeWindow, flags);
		dest.writeParcelable(this.dropOffTimeWindow, flags);
		dest.writeParcelable(this.rider, flags);
	}

	protected Shipment(Parcel in) {
		super (in);
		// Reads each field in exactly the order writeToParcel wrote it. Reordering either side
		// would assign values to the wrong fields or fail on a type mismatch.
		this.name = in.readString();
		this.owner = in.readParcelable(Account.class.getClassLoader());
		this.pickupStop = in.readParcelable(Stop.class.getClassLoader());
		this.dropOffStop = in.readParcelable(Stop.class.getClassLoader());
		long tmpReserved = in.readLong();
		this.reserved = tmpReserved == -1 ? null : new java.util.Date(tmpReserved);
		long tmpCanceled = in.readLong();
		this.canceled = tmpCanceled == -1 ? null : new java.util.Date(tmpCanceled);
		long tmpConfirmed = in.readLong();
		this.confirmed = tmpConfirmed == -1 ? null : new java.util.Date(tmpConfirmed);
		this.quantity = (Integer) in.readValue(Integer.class.getClassLoader());
		this.pickupTimeWindow = (DateTimeRange) in.readParcelable(DateTimeRange.class.getClassLoader());
		this.dropOffTimeWindow = (DateTimeRange) in.readParcelable(DateTimeRange.class.getClassLoader());
		this.rider = in.readParcelable(Account.class.getClassLoader());
	}
}
