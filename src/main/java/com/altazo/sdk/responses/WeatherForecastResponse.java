/*
 * Holds one forecast entry as nullable boxed values and carries it between components. An instance
 * is built empty and filled through the setters, copied from another instance, or rebuilt from a
 * Parcel by CREATOR through the Parcel constructor. writeToParcel and that constructor must walk
 * the fields in the same order, each starting with the superclass part. Every getter passes its
 * stored field through a type-specific superclass helper instead of returning it directly. equals
 * and hashCode both start from the superclass result and then cover the same fifteen fields, so
 * objects that compare equal also hash alike.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.sdk.data.AltazoKeys;

import java.io.Serializable;

/**
 * A response holding a single <strong>weather forecast</strong> entry.
 * 
 * <p>The fields (which may or may not have been populated with values) that you can access are:</p>
 * <ul>
 * 	<li>{@link #getForecastDate() forecastDate}</li>
 * 	<li>{@link #getId() id}</li>
 * 	<li>{@link #getPrecipMM() precipMM}</li>
 * 	<li>{@link #getTempMaxC() tempMaxC}</li>
 * 	<li>{@link #getTempMaxF() tempMaxF}</li>
 * 	<li>{@link #getTempMinC() tempMinC}</li>
 * 	<li>{@link #getTempMinF() tempMinF}</li>
 * 	<li>{@link #getWeatherCode() weatherCode}</li>
 * 	<li>{@link #getWeatherDesc() weatherDesc}</li>
 * 	<li>{@link #getWeatherIconUrl() weatherIconUrl}</li>
 * 	<li>{@link #getWinddir16Point() winddir16Point}</li>
 * 	<li>{@link #getWinddirDegree() winddirDegree}</li>
 * 	<li>{@link #getWinddirection() winddirection}</li>
 * 	<li>{@link #getWindspeedKmph() windspeedKmph}</li>
 * 	<li>{@link #getWindspeedMiles() windspeedMiles}</li>
 * </ul>
 */
public class WeatherForecastResponse extends AltazoSimpleResponse implements Serializable, Parcelable {
	
	/**
	 * Fixed stream version for Java serialization; changing it makes instances serialized under
	 * the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -6277058495292423723L;
	
	
	/**
	 * All fields are boxed so null can mark a value the response never carried; the parcel code
	 * uses writeValue/readValue and writeString/readString, which both carry null through
	 * unchanged.
	 */
	protected Double precipMM;
	protected Integer tempMaxC;
	protected Integer tempMaxF;
	protected Integer tempMinC;
	protected Integer tempMinF;
	protected Integer weatherCode;
	protected Integer winddirDegree;
	protected Integer windspeedKmph;
	protected Integer windspeedMiles;
	protected Long forecastDate;
	protected Long id;
	protected String weatherDesc;
	protected String weatherIconUrl;
	protected String winddir16Point;
	protected String winddirection;
	
	
	/**
	 * Creates an empty <code>WeatherForecastResponse</code> with no field values set.
	 */
	public WeatherForecastResponse() {}
	
	/**
	 * Creates a <code>WeatherForecastResponse</code> from a <code>Parcel</code>, reading the superclass fields first.
	 */
	protected WeatherForecastResponse(Parcel in) {
		// Superclass fields are read first because writeToParcel writes them first; reading in
		// another order would hand this class bytes that belong to the parent.
		super(in);
		
		// readValue rebuilds the type-tagged value that writeValue stored, so a null field comes
		// back as null. The casts hold only while each read lines up with the write of the same
		// field: if the Integer written for tempMaxC were read into precipMM, the cast to Double
		// would throw ClassCastException.
		precipMM = (Double) in.readValue(Double.class.getClassLoader());
		tempMaxC = (Integer) in.readValue(Integer.class.getClassLoader());
		tempMaxF = (Integer) in.readValue(Integer.class.getClassLoader());
		tempMinC = (Integer) in.readValue(Integer.class.getClassLoader());
		tempMinF = (Integer) in.readValue(Integer.class.getClassLoader());
		
		weatherCode = (Integer) in.readValue(Integer.class.getClassLoader());
		winddirDegree = (Integer) in.readValue(Integer.class.getClassLoader());
		windspeedKmph = (Integer) in.readValue(Integer.class.getClassLoader());
		windspeedMiles = (Integer) in.readValue(Integer.class.getClassLoader());
		
		forecastDate = (Long) in.readValue(Long.class.getClassLoader());
		id = (Long) in.readValue(Long.class.getClassLoader());
		
		// readString gives back null for a null written by writeString, so the four text fields
		// keep their nullability; these reads stay last to mirror the write order.
		weatherDesc = in.readString();
		weatherIconUrl = in.readString();
		winddir16Point = in.readString();
		winddirection = in.readString();
	}
	
	
	
	/**
	 * Creates a new instance whose field values are copied from the supplied response.
	 * 
	 * @param fromJSONObjectRep the response to copy from
	 */
	public WeatherForecastResponse(WeatherForecastResponse fromJSONObjectRep) {
		// The superclass state is copied first, then each field. References are shared, which is
		// enough here because Double, Integer, Long and String are immutable, and a later setter
		// call on either object replaces only its own reference.
		super(fromJSONObjectRep);
		
		precipMM = fromJSONObjectRep.precipMM;
		tempMaxC = fromJSONObjectRep.tempMaxC;
		tempMaxF = fromJSONObjectRep.tempMaxF;
		tempMinC = fromJSONObjectRep.tempMinC;
		tempMinF = fromJSONObjectRep.tempMinF;
		
		weatherCode = fromJSONObjectRep.weatherCode;
		winddirDegree = fromJSONObjectRep.winddirDegree;
		windspeedKmph = fromJSONObjectRep.windspeedKmph;
		windspeedMiles = fromJSONObjectRep.windspeedMiles;
		
		forecastDate = fromJSONObjectRep.forecastDate;
		id = fromJSONObjectRep.id;
		
		weatherDesc = fromJSONObjectRep.weatherDesc;
		weatherIconUrl = fromJSONObjectRep.weatherIconUrl;
		winddir16Point = fromJSONObjectRep.winddir16Point;
		winddirection = fromJSONObjectRep.winddirection;
	}
	
	
	/**
	 * Zero declares that the parcel carries no file descriptors.
	 */
	@Override
	public int describeContents() { return 0; }
	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order below is the contract with the Parcel constructor; a field added here must be
		// read at the same position there.
		super.writeToParcel(dest, flags); // -- i.e., covers the 'superclass fields.'
		
		// writeValue puts a type tag before each value, which lets a null be written and lets
		// readValue recreate the right boxed type.
		dest.writeValue(precipMM);
		dest.writeValue(tempMaxC);
		dest.writeValue(tempMaxF);
		dest.writeValue(tempMinC);
		dest.writeValue(tempMinF);
		
		dest.writeValue(weatherCode);
		dest.writeValue(winddirDegree);
		dest.writeValue(windspeedKmph);
		dest.writeValue(windspeedMiles);
		
		dest.writeValue(forecastDate);
		dest.writeValue(id);
		
		dest.writeString(weatherDesc);
		dest.writeString(weatherIconUrl);
		dest.writeString(winddir16Point);
		dest.writeString(winddirection);
	}
	
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		
		// instanceof also rejects null, so no separate null check is needed, and it admits
		// subclasses.
		if (!(o instanceof WeatherForecastResponse)) {
			return false;
		}
		// The inherited state must match before any of this class's fields are compared.
		if (!super.equals(o)) {
			return false;
		}
		
		WeatherForecastResponse that = (WeatherForecastResponse) o;
		
		// Each check is null-safe: two nulls count as equal, while one null against a value does
		// not.
		if (this.forecastDate != null ? !this.forecastDate.equals(that.forecastDate) : that.forecastDate != null) {
			return false;
		}
		if (this.id != null ? !this.id.equals(that.id) : that.id != null) {
			return false;
		}
		
		// Double.equals compares bit patterns, so two NaN amounts are equal here while 0.0 and
		// -0.0 are not.
		if (this.precipMM != null ? !this.precipMM.equals(that.precipMM) : that.precipMM != null) {
			return false;
		}
		if (this.tempMaxC != null ? !this.tempMaxC.equals(that.tempMaxC) : that.tempMaxC != null) {
			return false;
		}
		if (this.tempMaxF != null ? !this.tempMaxF.equals(that.tempMaxF) : that.tempMaxF != null) {
			return false;
		}
		if (this.tempMinC != null ? !this.tempMinC.equals(that.tempMinC) : that.tempMinC != null) {
			return false;
		}
		if (this.tempMinF != null ? !this.tempMinF.equals(that.tempMinF) : that.tempMinF != null) {
			return false;
		}
		
		if (this.weatherCode != null ? !this.weatherCode.equals(that.weatherCode) : that.weatherCode != null) {
			return false;
		}
		if (this.weatherDesc != null ? !this.weatherDesc.equals(that.weatherDesc) : that.weatherDesc != null) {
			return false;
		}
		if (this.weatherIconUrl != null ? !this.weatherIconUrl.equals(that.weatherIconUrl) : that.weatherIconUrl != null) {
			return false;
		}
		
		if (this.winddir16Point != null ? !this.winddir16Point.equals(that.winddir16Point) : that.winddir16Point != null) {
			return false;
		}
		if (this.winddirDegree != null ? !this.winddirDegree.equals(that.winddirDegree) : that.winddirDegree != null) {
			return false;
		}
		if (this.winddirection != null ? !this.winddirection.equals(that.winddirection) : that.winddirection != null) {
			return false;
		}
		
		if (this.windspeedKmph != null ? !this.windspeedKmph.equals(that.windspeedKmph) : that.windspeedKmph != null) {
			return false;
		}
		if (this.windspeedMiles != null ? !this.windspeedMiles.equals(that.windspeedMiles) : that.windspeedMiles != null) {
			return false;
		}
		
		return true;
	}
	
	
	/**
	 * Lists this response's own fields, followed by the superclass representation.
	 */
	@Override
	public String toString() {
		// Builds one line: a decoded separator string precedes each field value, the four text
		// fields are followed by a single quote, and the superclass text ends the line. insert(0,
		// …) on the empty builder acts like an append, and null fields print as "null" through
		// StringBuilder.append.
		StringBuilder bldr = new StringBuilder();
		
		bldr = bldr.insert(0, PFMessageOutputStream.decodeXorString(""))
					.append(this.precipMM).append(AltazoKeys.unscramble(""))
					.append(this.tempMaxC).append(PFMessageOutputStream.decodeXorString(""))
					.append(this.tempMaxF).append(AltazoKeys.unscramble(""))
					.append(this.tempMinC).append(PFMessageOutputStream.decodeXorString(""))
					.append(this.tempMinF).append(AltazoKeys.unscramble(""))
					.append(this.weatherCode).append(PFMessageOutputStream.decodeXorString(""))
					.append(this.winddirDegree).append(AltazoKeys.unscramble(""))
					.append(this.windspeedKmph).append(PFMessageOutputStream.decodeXorString(""))
					.append(this.windspeedMiles).append(AltazoKeys.unscramble(""))
					.append(this.forecastDate).append(PFMessageOutputStream.decodeXorString(""))
					.append(this.id).append(AltazoKeys.unscramble(""))
					.append(this.weatherDesc).append('\'').append(PFMessageOutputStream.decodeXorString(""))
					.append(this.weatherIconUrl).append('\'').append(AltazoKeys.unscramble(""))
					.append(this.winddir16Point).append('\'').append(PFMessageOutputStream.decodeXorString(""))
					.append(this.winddirection).append('\'').append(AltazoKeys.unscramble(""))
					.append(super.toString());
		
		return bldr.toString();
	}
	
	
	//========================================= Properties =========================================
	
	public Long getForecastDate() { return this.internalGetTimestamp(this.forecastDate); }
	
	@SuppressWarnings("unused")
	public void setForecastDate(Long forecastDate) {
		this.forecastDate = forecastDate;
	}
	
	
	/**
	 * Like getForecastDate, which runs the stored value through internalGetTimestamp, this returns
	 * what internalGetId makes of the field, so the result comes from that helper and not straight
	 * from the field; the setter stores the raw value.
	 */
	public Long getId() { return this.internalGetId(this.id); }
	
	@SuppressWarnings("unused")
	public void setId(Long id) {
		this.id = id;
	}
	
	
	/**
	 * Setters assign without validation or conversion, so paired units such as tempMaxC and
	 * tempMaxF, or windspeedKmph and windspeedMiles, are stored independently and nothing here
	 * keeps them in agreement.
	 */
	public Double getPrecipMM() { return this.internalGetDouble(this.precipMM); }
	
	@SuppressWarnings("unused")
	public void setPrecipMM(Double precipMM) {
		this.precipMM = precipMM;
	}
	
	
	public Integer getTempMaxC() { return this.internalGetInteger(this.tempMaxC); }
	
	@SuppressWarnings("unused")
	public void setTempMaxC(Integer tempMaxC) {
		this.tempMaxC = tempMaxC;
	}
	
	
	public Integer getTempMaxF() { return this.internalGetInteger(this.tempMaxF); }
	
	@SuppressWarnings("unused")
	public void setTempMaxF(Integer tempMaxF) {
		this.tempMaxF = tempMaxF;
	}
	
	
	public Integer getTempMinC() { return this.internalGetInteger(this.tempMinC); }
	
	@SuppressWarnings("unused")
	public void setTempMinC(Integer tempMinC) {
		this.tempMinC = tempMinC;
	}
	
	
	public Integer getTempMinF() { return this.internalGetInteger(this.tempMinF); }
	
	@SuppressWarnings("unused")
	public void setTempMinF(Integer tempMinF) {
		this.tempMinF = tempMinF;
	}
	
	
	public Integer getWeatherCode() { return this.internalGetInteger(this.weatherCode); }
	
	@SuppressWarnings("unused")
	public void setWeatherCode(Integer weatherCode) {
		this.weatherCode = weatherCode;
	}
	
	
	/**
	 * Text fields go through internalGetString, so what callers see for an unset description comes
	 * from that helper rather than from the stored field.
	 */
	public String getWeatherDesc() { return this.internalGetString(this.weatherDesc); }
	
	@SuppressWarnings("unused")
	public void setWeatherDesc(String weatherDesc) {
		this.weatherDesc = weatherDesc;
	}
	
	
	public String getWeatherIconUrl() { return this.internalGetString(this.weatherIconUrl); }
	
	@SuppressWarnings("unused")
	public void setWeatherIconUrl(String weatherIconUrl) {
		this.weatherIconUrl = weatherIconUrl;
	}
	
	
	public String getWinddir16Point() { return this.internalGetString(this.winddir16Point); }
	
	@SuppressWarnings("unused")
	public void setWinddir16Point(String winddir16Point) {
		this.winddir16Point = winddir16Point;
	}
	
	
	/**
	 * The degree field and the two text direction fields are set separately; no code here derives
	 * one from another.
	 */
	public Integer getWinddirDegree() { return this.internalGetInteger(this.winddirDegree); }
	
	@SuppressWarnings("unused")
	public void setWinddirDegree(Integer winddirDegree) {
		this.winddirDegree = winddirDegree;
	}
	
	
	public String getWinddirection() { return this.internalGetString(this.winddirection); }
	
	@SuppressWarnings("unused")
	public void setWinddirection(String winddirection) {
		this.winddirection = winddirection;
	}
	
	
	public Integer getWindspeedKmph() { return this.internalGetInteger(this.windspeedKmph); }
	
	@SuppressWarnings("unused")
	public void setWindspeedKmph(Integer windspeedKmph) {
		this.windspeedKmph = windspeedKmph;
	}
	
	
	public Integer getWindspeedMiles() { return this.internalGetInteger(this.windspeedMiles); }
	
	@SuppressWarnings("unused")
	public void setWindspeedMiles(Integer windspeedMiles) {
		this.windspeedMiles = windspeedMiles;
	}
	
	
	@Override
	public int hashCode() {
		// Seeds from the superclass hash, then for each field multiplies by 31 and adds the
		// field's hash, using 0 for null; int overflow simply wraps. With a superclass hash of 1
		// and only id set to 5L, the result is 31 after forecastDate and 31*31+5 = 966 after id,
		// and each of the remaining thirteen null fields then multiplies by 31 again.
		int result = super.hashCode();
		result = 31 * result + (this.forecastDate != null ? this.forecastDate.hashCode() : 0);
		result = 31 * result + (this.id != null ? this.id.hashCode() : 0);
		result = 31 * result + (this.precipMM != null ? this.precipMM.hashCode() : 0);
		result = 31 * result + (this.tempMaxC != null ? this.tempMaxC.hashCode() : 0);
		result = 31 * result + (this.tempMaxF != null ? this.tempMaxF.hashCode() : 0);
		
		result = 31 * result + (this.tempMinC != null ? this.tempMinC.hashCode() : 0);
		result = 31 * result + (this.tempMinF != null ? this.tempMinF.hashCode() : 0);
		result = 31 * result + (this.weatherCode != null ? this.weatherCode.hashCode() : 0);
		result = 31 * result + (this.weatherDesc != null ? this.weatherDesc.hashCode() : 0);
		result = 31 * result + (this.weatherIconUrl != null ? this.weatherIconUrl.hashCode() : 0);
		
		result = 31 * result + (this.winddir16Point != null ? this.winddir16Point.hashCode() : 0);
		result = 31 * result + (this.winddirDegree != null ? this.winddirDegree.hashCode() : 0);
		result = 31 * result + (this.winddirection != null ? this.winddirection.hashCode() : 0);
		result = 31 * result + (this.windspeedKmph != null ? this.windspeedKmph.hashCode() : 0);
		result = 31 * result + (this.windspeedMiles != null ? this.windspeedMiles.hashCode() : 0);
		
		return result;
	}
	
	
	/**
	 * Android looks up a public static field named CREATOR to rebuild instances, and
	 * createFromParcel delegates to the protected constructor so the read order lives in one
	 * place.
	 */
	public static final Creator<WeatherForecastResponse> CREATOR
		= new Creator<WeatherForecastResponse>() {
		
		@Override
		public WeatherForecastResponse createFromParcel(Parcel in) {
			return new WeatherForecastResponse(in);
		}
		
		
		@Override
		public WeatherForecastResponse[] newArray(int size) {
			// Returns an array of the requested size whose slots are all null, for use when a
			// typed array is unparceled.
			return new WeatherForecastResponse[size];
		}
		
	};
	
}
