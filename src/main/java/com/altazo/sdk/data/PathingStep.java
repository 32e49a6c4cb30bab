/*
 * Holds one leg of a recorded path: start and end coordinates, start and end timestamps, a
 * distance and a duration, each as a nullable boxed value. Instances are built from raw values or
 * two Location objects, or copied field by field. They cross Android component boundaries through
 * writeToParcel and the private Parcel constructor, which must handle the eight values in the same
 * order. The static helpers combine a first and a last step into an overall duration or distance,
 * and getListJson concatenates the getJson output of each step in a list.
 */
package com.altazo.sdk.data;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.sdk.helpers.StringHelper;
import com.altazo.sdk.services.LocationService;

import java.io.Serializable;
import java.util.List;

/**
 * Implements both Parcelable and Serializable. Every field is boxed, so an unknown value is null
 * rather than zero, and most methods below check for that null.
 */
public class PathingStep implements Parcelable, Serializable {
    protected Double distance;
    protected Long duration;
    protected Long endDate;
    protected Double endLat;
    protected Double endLng;
    protected Long startDate;
    protected Double startLat;
    protected Double startLng;


    public PathingStep() {
    }


    public PathingStep(Double distance, Long duration, Double startLat, Double startLng, Long startDate, Double endLat, Double endLng, Long endDate) {
        this.distance = distance;
        this.duration = duration;
        this.startLat = startLat;
        this.startLng = startLng;
        this.startDate = startDate;
        this.endLat = endLat;
        this.endLng = endLng;
        this.endDate = endDate;
    }

    /**
     * Both Location arguments are dereferenced, so a null start or end location throws
     * NullPointerException. Only latitude and longitude are copied; altitude, accuracy and the
     * Location's own time are dropped, and the dates come from the separate arguments.
     */
    public PathingStep(Double distance, Long duration, Location startLocation, Long startDate, Location endLocation, Long endDate) {
        this.distance = distance;
        this.duration = duration;
        this.startLat = startLocation.getLatitude();
        this.startLng = startLocation.getLongitude();
        this.startDate = startDate;
        this.endLat = endLocation.getLatitude();
        this.endLng = endLocation.getLongitude();
        this.endDate = endDate;
    }

    /**
     * Shallow copy, but every field is an immutable boxed number, so the copy and the source share
     * no mutable state.
     */
    public PathingStep(PathingStep pathingStep) {
        this.distance = pathingStep.distance;
        this.duration = pathingStep.duration;
        this.startLat = pathingStep.startLat;
        this.startLng = pathingStep.startLng;
        this.startDate = pathingStep.startDate;
        this.endLat = pathingStep.endLat;
        this.endLng = pathingStep.endLng;
        this.endDate = pathingStep.endDate;
    }

    /**
     * Measures from the first step's startDate to the last step's endDate and ignores each step's
     * stored duration. Example: start.startDate 1000 and end.endDate 61000 give 60000, in whatever
     * unit the dates use. If either step or either timestamp is null, the result is null rather
     * than 0. If end finishes before start begins, the result is negative.
     */
    public static Long calculateDuration(PathingStep start, PathingStep end){
        Long duration = null;
        if (start != null && end != null && start.getStartDate() != null && end.getEndDate() != null){
            duration = end.getEndDate() - start.getStartDate();
        }
        return duration;
    }

    /**
     * Passes the start point of the first step and the end point of the second step to
     * LocationService.getDistance, so intermediate steps and their stored distance values play no
     * part. A null step or any of the four null coordinates yields null.
     */
    public static Double calculateDistance(PathingStep start, PathingStep end){
        Double distance = null;
        if (start != null && end != null && start.getStartLat() != null && start.getStartLng() != null
                && end.getEndLat() != null && end.getEndLng() != null){
            distance = LocationService.getDistance(start.getStartLat(), start.getStartLng(), end.getEndLat(), end.getEndLng());
        }
        return distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null or empty list yields null, not an empty wrapper. Otherwise the result is the
     * PFPortableData.g fragment, then each step's getJson in list order, with the
     * AltazoEndpoints.g fragment appended only after the last step. For two steps that gives
     * prefix + json1 + json2 + suffix, and this loop adds nothing between steps.
     */
    public static String getListJson(List<PathingStep> items) {
        String json = null;
        if (items != null && items.size() != 0) {
            json = PFPortableData.g("");

            for(int i = 0; i < items.size(); ++i) {
                json += items.get(i).getJson() + (i == items.size() - 1?AltazoEndpoints.g(""):"");
            }
        }

        return json;
    }


    /**
     * writeValue records a type tag for each value, so null fields survive the round trip. The
     * order here is distance, duration, endDate, endLat, endLng, startDate, startLat, startLng,
     * which is not the constructors' parameter order, and it is the order the Parcel constructor
     * reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(distance);
        dest.writeValue(duration);
        dest.writeValue(endDate);
        dest.writeValue(endLat);
        dest.writeValue(endLng);
        dest.writeValue(startDate);
        dest.writeValue(startLat);
        dest.writeValue(startLng);
    }

    /**
     * Must read in exactly the order writeToParcel writes. Changing one side alone would put
     * values in the wrong fields or fail the Double/Long casts.
     */
    private PathingStep(Parcel in) {
        distance = (Double) in.readValue(Double.class.getClassLoader());
        duration = (Long) in.readValue(Long.class.getClassLoader());
        endDate = (Long) in.readValue(Long.class.getClassLoader());
        endLat = (Double) in.readValue(Double.class.getClassLoader());
        endLng = (Double) in.readValue(Double.class.getClassLoader());
        startDate = (Long) in.readValue(Long.class.getClassLoader());
        startLat = (Double) in.readValue(Double.class.getClassLoader());
        startLng = (Double) in.readValue(Double.class.getClassLoader());

    }

    public Double getDistance() {
        return this.distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Long getDuration() {
        return this.duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public Long getEndDate() {
        return this.endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public Double getEndLat() {
        return this.endLat;
    }

    public void setEndLat(Double endLat) {
        this.endLat = endLat;
    }

    public Double getEndLng() {
        return this.endLng;
    }

    public void setEndLng(Double endLng) {
        this.endLng = endLng;
    }

    /**
     * Creates a new Location on each call, with a provider name from AltazoEndpoints.g and only
     * the coordinates set. setLatitude and setLongitude take primitive doubles, so a null endLat
     * or endLng throws NullPointerException on unboxing.
     */
    public Location getEndLocation() {
        Location locationA = new Location(AltazoEndpoints.g(""));
        locationA.setLatitude(this.endLat);
        locationA.setLongitude(this.endLng);
        return locationA;
    }

    /**
     * Emits the values in the order endLat, endLng, distance, endDate, startLat, startLng,
     * startDate, duration. The separator fragments alternate between PFPortableData.g and
     * AltazoEndpoints.g. Each value goes through StringHelper.toString with 0.0 or 0L as the
     * second argument. Because this order differs from the parcel order, changes to either must be
     * made separately.
     */
    public String getJson() {
        String json = null;
        json = PFPortableData.g("") + StringHelper.toString(this.endLat, 0.0) +
                AltazoEndpoints.g("") + StringHelper.toString(this.endLng, 0.0) +
        PFPortableData.g("") + StringHelper.toString(this.distance, 0.0) +
		AltazoEndpoints.g("") + StringHelper.toString(this.endDate, 0L) +
		PFPortableData.g("") + StringHelper.toString(this.startLat, 0.0) +
		AltazoEndpoints.g("") + StringHelper.toString(this.startLng, 0.0) +
		PFPortableData.g("") + StringHelper.toString(this.startDate, 0L) +
		AltazoEndpoints.g("") + StringHelper.toString(this.duration, 0L) +
		PFPortableData.g("");

        return json;
    }

    public Long getStartDate() {
        return this.startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Double getStartLat() {
        return this.startLat;
    }

    public void setStartLat(Double startLat) {
        this.startLat = startLat;
    }

    public Double getStartLng() {
        return this.startLng;
    }

    public void setStartLng(Double startLng) {
        this.startLng = startLng;
    }

    /**
     * Same as getEndLocation but for the start point, with the provider name from
     * PFPortableData.g. A null startLat or startLng throws on unboxing.
     */
    public Location getStartLocation() {
        Location locationA = new Location(PFPortableData.g(""));
        locationA.setLatitude(this.startLat);
        locationA.setLongitude(this.startLng);
        return locationA;
    }


    /**
     * Folds the eight field hashes in declaration order with the multiply-by-31 scheme and counts
     * null as 0. It uses exactly the fields equals compares, so equal steps hash alike.
     */
    @Override
    public int hashCode() {
		        int result = this.distance != null?this.distance.hashCode():0;
		        result = 31 * result + (this.duration != null?this.duration.hashCode():0);
		        result = 31 * result + (this.endDate != null?this.endDate.hashCode():0);
		        result = 31 * result + (this.endLat != null?this.endLat.hashCode():0);
		        result = 31 * result + (this.endLng != null?this.endLng.hashCode():0);
		        result = 31 * result + (this.startDate != null?this.startDate.hashCode():0);
		        result = 31 * result + (this.startLat != null?this.startLat.hashCode():0);
		        result = 31 * result + (this.startLng != null?this.startLng.hashCode():0);
		        return result;

		    }

    /**
     * Compares all eight fields with Double.equals and Long.equals, so two NaN coordinates count
     * as equal while 0.0 and -0.0 do not. A null field matches only a null field. The instanceof
     * test also accepts subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
			            return true;
			        } else if(!(o instanceof PathingStep)) {
			            return false;
			        } else {
			            PathingStep that = (PathingStep)o;
			            if(this.distance != null) {
				                if(!this.distance.equals(that.distance)) {
					                    return false;
					                }
				            } else if(that.distance != null) {
				                return false;
				            }

				            if(this.duration != null) {
				                if(!this.duration.equals(that.duration)) {
				                    return false;
				                }
				            } else if(that.duration != null) {
				                return false;
				            }

				            if(this.endDate != null) {
				                if(!this.endDate.equals(that.endDate)) {
				                    return false;
				                }
				            } else if(that.endDate != null) {
				                return false;
				            }

				            if(this.endLat != null) {
				                if(!this.endLat.equals(that.endLat)) {
				                    return false;
				                }
				            } else if(that.endLat != null) {
				                return false;
				            }

				            if(this.endLng != null) {
				                if(!this.endLng.equals(that.endLng)) {
				                    return false;
				                }
				            } else if(that.endLng != null) {
				                return false;
				            }

				            if(this.startDate != null) {
				                if(!this.startDate.equals(that.startDate)) {
				                    return false;
				                }
				            } else if(that.startDate != null) {
				                return false;
				            }

				            if(this.startLat != null) {
				                if(!this.startLat.equals(that.startLat)) {
				                    return false;
				                }
				            } else if(that.startLat != null) {
				                return false;
				            }

				            if(this.startLng != null) {
				                if(!this.startLng.equals(that.startLng)) {
				                    return false;
				                }
				            } else if(that.startLng != null) {
				                return false;
				            }

				            return true;
				        }

    }

    /**
     * Prints distance, end coordinates, start coordinates, duration, endDate and startDate between
     * label fragments from the two g methods. StringBuilder.append(Object) prints a null field as
     * the text null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(PFPortableData.g(""));
        sb.append(this.distance);
        sb.append(AltazoEndpoints.g(""));
        sb.append(this.endLat);
        sb.append(PFPortableData.g(""));
        sb.append(this.endLng);
        sb.append(AltazoEndpoints.g(""));
        sb.append(this.startLat);
        sb.append(PFPortableData.g(""));
        sb.append(this.startLng);
        sb.append(AltazoEndpoints.g(""));
        sb.append(this.duration);
        sb.append(PFPortableData.g(""));
        sb.append(this.endDate);
        sb.append(AltazoEndpoints.g(""));
        sb.append(this.startDate);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Android's Parcel finds this static CREATOR field to rebuild instances. It delegates to the
     * private Parcel constructor.
     */
    public static Parcelable.Creator<PathingStep> CREATOR = new Parcelable.Creator<PathingStep>() {
        @Override
        public PathingStep createFromParcel(Parcel source) {
            return new PathingStep(source);
        }

        @Override
        public PathingStep[] newArray(int size) {
            return new PathingStep[size];
        }
    };
}
