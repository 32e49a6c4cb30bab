package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.altazo.sdk.data.AltazoDataObject;
import com.altazo.sdk.helpers.LogCat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * The base of every response from our API server
 *
 * <h5><a name="param">Fields every response carries</a></h5>
 * <ul>
 * <li>valid - Whether or not the request succeeded</li>
 * <li>message - A message from the server, usually the reason a request failed</li>
 * <li>errorCode - The error code of a failed request</li>
 * <li>version - The API version that answered</li>
 * <li>request - The request the server answered, when it echoes it</li>
 * </ul><p>
 * jsonString and formattedJsonString are not part of the answer: the client fills them with
 * the raw JSON text when asked to return JSON strings.
 */
public class AltazoResponse extends AltazoDataObject implements Serializable, Parcelable {

    private static final long serialVersionUID = -5310214536118473263L;

    private static final String TAG = "AltazoResponse";

    protected boolean valid;
    protected String message;
    protected String errorCode;
    protected Double version;
    protected String request;
    protected transient String jsonString;
    protected transient String formattedJsonString;

    public static final Creator<AltazoResponse> CREATOR = new Creator<AltazoResponse>() {
        @Override
        public AltazoResponse createFromParcel(Parcel in) {
            return new AltazoResponse(in);
        }

        @Override
        public AltazoResponse[] newArray(int size) {
            return new AltazoResponse[size];
        }
    };

    public AltazoResponse() {
        super();
    }

    /**
     * A copy constructor to make a shallow copy of this object
     * @param source        The original response
     */
    public AltazoResponse(AltazoResponse source) {
        super(source);
        if (source != null) {
            this.valid = source.valid;
            this.message = source.message;
            this.errorCode = source.errorCode;
            this.version = source.version;
            this.request = source.request;
            this.jsonString = source.jsonString;
            this.formattedJsonString = source.formattedJsonString;
        }
    }

    /**
     * Creates this response from a parcel
     * @param in            The parcel to read from
     */
    protected AltazoResponse(Parcel in) {
        super(in);
        this.valid = in.readByte() != 0;
        this.message = in.readString();
        this.errorCode = in.readString();
        this.version = (Double) in.readValue(Double.class.getClassLoader());
        this.request = in.readString();
        this.jsonString = in.readString();
        this.formattedJsonString = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (valid ? 1 : 0));
        dest.writeString(message);
        dest.writeString(errorCode);
        dest.writeValue(version);
        dest.writeString(request);
        dest.writeString(jsonString);
        dest.writeString(formattedJsonString);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        AltazoResponse that = (AltazoResponse) o;

        if (valid != that.valid) return false;
        if (message != null ? !message.equals(that.message) : that.message != null) return false;
        if (errorCode != null ? !errorCode.equals(that.errorCode) : that.errorCode != null)
            return false;
        if (version != null ? !version.equals(that.version) : that.version != null) return false;
        return request != null ? request.equals(that.request) : that.request == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (valid ? 1 : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (errorCode != null ? errorCode.hashCode() : 0);
        result = 31 * result + (version != null ? version.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{valid=" + valid
                + ", message='" + message + '\''
                + ", errorCode='" + errorCode + '\''
                + ", version=" + version
                + ", request='" + request + '\''
                + '}';
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getMessage() {
        return internalGetString(message);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorCode() {
        return internalGetString(errorCode);
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public Double getVersion() {
        return version;
    }

    public void setVersion(Double version) {
        this.version = version;
    }

    public String getRequest() {
        return internalGetString(request);
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getJsonString() {
        return internalGetString(jsonString);
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public String getFormattedJsonString() {
        return internalGetString(formattedJsonString);
    }

    public void setFormattedJsonString(String formattedJsonString) {
        this.formattedJsonString = formattedJsonString;
    }

    /* ---------------------------------------------------------------------------------------- */
    /* Storage of a response in a file, as JSON                                                  */
    /* ---------------------------------------------------------------------------------------- */

    private static File storageFile(File dir, String filePrefix, Class<?> clazz) {
        String name = (TextUtils.isEmpty(filePrefix) ? "" : filePrefix) + clazz.getSimpleName();
        return new File(dir, name);
    }

    /**
     * Saves an object as JSON into a file of the directory
     * @param object        The object to save
     * @param dir           The directory; it is made when missing
     * @param filePrefix    A prefix for the file name, which ends with the class name
     * @param clazz         The class the object is read back as
     *
     * @return              Whether the file was written
     */
    protected static boolean saveObject(Object object, File dir, String filePrefix, Class<?> clazz) {
        if (object == null || dir == null || clazz == null) {
            return false;
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = storageFile(dir, filePrefix, clazz);
        boolean success = false;
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Gson().toJson(object, clazz, writer);
            success = true;
        } catch (Exception ex) {
            LogCat.d(TAG, "saveObject failed for " + file.getName(), ex);
        }
        if (!success) {
            file.delete();
        }
        return success;
    }

    /**
     * Reads an object saved by {@link #saveObject(Object, File, String, Class)}
     * @return              The object, or null when there is none or it can't be read
     */
    protected static <T> T getObject(File dir, String filePrefix, Class<T> clazz) {
        if (dir == null || clazz == null) {
            return null;
        }
        File file = storageFile(dir, filePrefix, clazz);
        if (!file.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, clazz);
        } catch (Exception ex) {
            LogCat.d(TAG, "getObject failed for " + file.getName(), ex);
            return null;
        }
    }

    /**
     * Deletes an object saved by {@link #saveObject(Object, File, String, Class)}
     * @return              Whether the file was deleted
     */
    protected static boolean deleteObject(File dir, String filePrefix, Class<?> clazz) {
        if (dir == null || clazz == null) {
            return false;
        }
        File file = storageFile(dir, filePrefix, clazz);
        return file.isFile() && file.delete();
    }
}
