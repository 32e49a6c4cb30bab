/*
 * Holds one step of a route: start and end coordinates, a numeric distance, duration text, an
 * instruction, a progress status, a polyline string and an id, on top of what AltazoSimpleResponse
 * keeps. An instance is built empty, copied field by field from another instance, or rebuilt from
 * an Android Parcel. Because a Parcel carries no field names, writeToParcel and the Parcel
 * constructor must handle the fields in the same order. Getters pass each stored value through an
 * inherited internalGet helper, while setters store the raw argument; equals, hashCode and
 * toString cover all ten own fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.session.StopWatch;
import com.altazo.sdk.comparators.CompatibilityComparator;

public class DirectionRouteResponse extends AltazoSimpleResponse {

	/**
	 * Fixed version id for Java serialization; changing it makes instances serialized under the
	 * old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -6980977015039615220L;

	/**
	 * Duration is kept as text while distance is numeric; every number is boxed, so each field can
	 * be null, and the Parcel code keeps that null.
	 */
	protected String duration;
	protected Double distance;
	protected String progressStatus;
	protected String instruction;
	protected String polyline;
	protected Double startLatitude;
	protected Double startLongitude;
	protected Double endLatitude;
	protected Double endLongitude;
	protected Long id;

	public DirectionRouteResponse() {
		super();
	}

	/**
	 * Direction Route Response auto-populated initializer
	 * 
	 * @param attrs
	 */
	public DirectionRouteResponse(DirectionRouteResponse attrs) {
		// Copies references only, which gives an independent copy here because Strings and boxed
		// numbers are immutable; attrs must not be null, since the field reads below dereference
		// it.
		super(attrs);
		this.id = attrs.id;
		this.distance = attrs.distance;
		this.duration = attrs.duration;
		this.endLatitude = attrs.endLatitude;
		this.endLongitude = attrs.endLongitude;
		this.instruction = attrs.instruction;
		this.progressStatus = attrs.progressStatus;
		this.startLatitude = attrs.startLatitude;
		this.startLongitude = attrs.startLongitude;
		this.polyline = attrs.polyline;
	}

	/**
	 * Zero tells Android the parcelled form holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Requires the exact same class, so an instance of a subclass never equals a plain
	 * DirectionRouteResponse, then checks superclass state before comparing each own field
	 * null-safely.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;

		DirectionRouteResponse that = (DirectionRouteResponse) o;

		if (id != null ? !id.equals(that.id) : that.id != null)
			return false;
		if (distance != null ? !distance.equals(that.distance)
				: that.distance != null)
			return false;
		if (duration != null ? !duration.equals(that.duration)
				: that.duration != null)
			return false;
		// Double.equals compares bit patterns, so coordinates of 0.0 and -0.0 count as different
		// and two NaN values count as equal.
		if (endLatitude != null ? !endLatitude.equals(that.endLatitude)
				: that.endLatitude != null)
			return false;
		if (endLongitude != null ? !endLongitude.equals(that.endLongitude)
				: that.endLongitude != null)
			return false;
		if (instruction != null ? !instruction.equals(that.instruction)
				: that.instruction != null)
			return false;
		if (progressStatus != null ? !progressStatus
				.equals(that.progressStatus) : that.progressStatus != null)
			return false;
		if (startLatitude != null ? !startLatitude.equals(that.startLatitude)
				: that.startLatitude != null)
			return false;
		if (startLongitude != null ? !startLongitude
				.equals(that.startLongitude) : that.startLongitude != null)
			return false;
		return polyline != null ? polyline.equals(that.polyline)
				: that.polyline == null;
	}

	/**
	 * Constructor for deserializing objects received from internal classes
	 * 
	 * @param in
	 */
	protected DirectionRouteResponse(Parcel in) {
		// Superclass data sits first in the Parcel, so super(in) has to run before these reads.
		// Each read mirrors one write in writeToParcel, with the same order and the matching call
		// (readValue for boxed numbers, readString for text); a mismatch misaligns every later
		// field.
		super(in);
		id = (Long) in.readValue(Long.class.getClassLoader());
		distance = (Double) in.readValue(Double.class.getClassLoader());
		duration = in.readString();
		endLatitude = (Double) in.readValue(Double.class.getClassLoader());
		endLongitude = (Double) in.readValue(Double.class.getClassLoader());
		instruction = in.readString();
		progressStatus = in.readString();
		startLatitude = (Double) in.readValue(Double.class.getClassLoader());
		startLongitude = (Double) in.readValue(Double.class.getClassLoader());
		polyline = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// writeValue stores a type tag with the value, so a null id or coordinate reads back as
		// null rather than as 0.
		dest.writeValue(id);
		dest.writeValue(distance);
		dest.writeString(duration);
		dest.writeValue(endLatitude);
		dest.writeValue(endLongitude);
		dest.writeString(instruction);
		dest.writeString(progressStatus);
		dest.writeValue(startLatitude);
		dest.writeValue(startLongitude);
		dest.writeString(polyline);
	}

	/**
	 * Setters keep their argument unchanged, so any adjustment of a stored value happens only on
	 * the way out through these helpers.
	 */
	public Double getDistance() {
		return internalGetDouble(distance);
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	public String getDuration() {
		return internalGetString(duration);
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public Double getEndLatitude() {
		return internalGetDouble(endLatitude);
	}

	public void setEndLatitude(Double endLatitude) {
		this.endLatitude = endLatitude;
	}

	public Double getEndLongitude() {
		return internalGetDouble(endLongitude);
	}

	public void setEndLongitude(Double endLongitude) {
		this.endLongitude = endLongitude;
	}

	public Long getId() {
		// Unlike the other getters, the id goes through its own helper, internalGetId.
		return internalGetId(id);
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getInstruction() {
		return internalGetString(instruction);
	}

	public void setInstruction(String instruction) {
		this.instruction = instruction;
	}

	public String getPolyline() {
		return internalGetString(polyline);
	}

	public void setPolyline(String polyline) {
		this.polyline = polyline;
	}

	public String getProgressStatus() {
		return internalGetString(progressStatus);
	}

	public void setProgressStatus(String progressStatus) {
		this.progressStatus = progressStatus;
	}

	public Double getStartLatitude() {
		return internalGetDouble(startLatitude);
	}

	public void setStartLatitude(Double startLatitude) {
		this.startLatitude = startLatitude;
	}

	public Double getStartLongitude() {
		return internalGetDouble(startLongitude);
	}

	public void setStartLongitude(Double startLongitude) {
		this.startLongitude = startLongitude;
	}

	/**
	 * Folds the ten fields with the multiply-by-31 scheme, counting null as 0; an instance whose
	 * own fields are all null hashes to 0, because every step computes 31 * 0 + 0.
	 */
	@Override
	public int hashCode() {
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (distance != null ? distance.hashCode() : 0);
		result = 31 * result + (duration != null ? duration.hashCode() : 0);
		result = 31 * result
				+ (endLatitude != null ? endLatitude.hashCode() : 0);
		result = 31 * result
				+ (endLongitude != null ? endLongitude.hashCode() : 0);
		result = 31 * result
				+ (instruction != null ? instruction.hashCode() : 0);
		result = 31 * result
				+ (progressStatus != null ? progressStatus.hashCode() : 0);
		result = 31 * result
				+ (startLatitude != null ? startLatitude.hashCode() : 0);
		result = 31 * result
				+ (startLongitude != null ? startLongitude.hashCode() : 0);
		result = 31 * result + (polyline != null ? polyline.hashCode() : 0);
		return result;
	}

	/**
	 * Appends every own field, separated by labels from two helper calls. The four text fields
	 * (duration, instruction, progressStatus and polyline) are each closed with a single quote,
	 * and the output ends with the superclass's toString().
	 */
	@Override
	public String toString() {
		return new StringBuilder(CompatibilityComparator.unscrambleString(""))
				.append(id).append(StopWatch.decodeString("")).append(distance)
				.append(CompatibilityComparator.unscrambleString(""))
				.append(duration).append('\'')
				.append(StopWatch.decodeString(""))
				.append(endLatitude)
				.append(CompatibilityComparator.unscrambleString(""))
				.append(endLongitude).append(StopWatch.decodeString(""))
				.append(instruction).append('\'')
				.append(CompatibilityComparator.unscrambleString(""))
				.append(progressStatus).append('\'')
				.append(StopWatch.decodeString(""))
				.append(startLatitude)
				.append(CompatibilityComparator.unscrambleString(""))
				.append(startLongitude).append(StopWatch.decodeString(""))
				.append(polyline).append('\'')
				.append(CompatibilityComparator.unscrambleString(""))
				.append(super.toString()).toString();
	}

	/**
	 * Android locates this public static field by name to rebuild instances: createFromParcel
	 * delegates to the protected Parcel constructor, and newArray sizes the arrays used for
	 * parcelled arrays.
	 */
	public static final Parcelable.Creator<DirectionRouteResponse> CREATOR = new Parcelable.Creator<DirectionRouteResponse>() {
		@Override
		public DirectionRouteResponse createFromParcel(Parcel source) {
			return new DirectionRouteResponse(source);
		}

		@Override
		public DirectionRouteResponse[] newArray(int size) {
			return new DirectionRouteResponse[size];
		}
	};
}
