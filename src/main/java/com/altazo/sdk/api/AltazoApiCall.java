/*
 * A call is built once from an Api method's params and param definitions, then run by execute (on
 * a pool thread, or on a daemon thread when the pool refuses) or by executeSynchronously. run
 * copies the params, lets the pre-execute hook edit or veto them, builds the request, loads it
 * through the Altazo's ResourceLoader and parses the JSON with that instance's Gson. Each ending
 * passes through finish, which records status and error and calls onFinished; fail first makes an
 * error response of the declared type from a small JSON object. Callbacks must be set before
 * execute, since the run reads them on its own thread.
 */
package com.altazo.sdk.api;

import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.ServerInfo;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.interfaces.IOnPreBackgroundExecute;
import com.altazo.sdk.loader.ContentUriRequestBody;
import com.altazo.sdk.loader.MimeUtils;
import com.altazo.sdk.loader.ResponseWrapper;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.utils.ThreadPooler;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * One request to the server: its params are checked against their definitions, sent as a form
 * (multipart when a file goes with them) to {host}api/{version}{path}, and the JSON answer is read
 * into the response type. Every failure ends as an invalid response, never as a thrown exception.
 */
public class AltazoApiCall<T> extends AltazoBaseObject {

    public enum Status {
        /** Nothing was sent (the call was dropped before sending). */
        Unknown,
        /** The server answered and the answer is valid. */
        Valid,
        /** The server answered that the request was not valid. */
        Invalid,
        /** The call was refused before sending or failed on the way (see the error). */
        Error
    }

    /**
     * Codes put into errorCode of a locally made error response: 1002 for a missing required
     * param, 0 for every other failure.
     */
    private static final String ERROR_CODE_TRANSPORT = "0";
    private static final String ERROR_CODE_MISSING_PARAM = "1002";

    /**
     * Suffixes that, added to a file field's name, name its source params; e.g. field photo takes
     * photoFilePath, photoBytes, photoContentType and photoFileNameOverride.
     */
    private static final String FILE_PATH = "FilePath";
    private static final String BYTES = "Bytes";
    private static final String CONTENT_TYPE = "ContentType";
    private static final String FILE_NAME_OVERRIDE = "FileNameOverride";

    private final AltazoApi mApi;
    private final Map<String, Object> mParams;
    private final String mMethodName;
    private final String mPath;
    private final AltazoApi.RequestType mRequestType;
    private final Type mResponseType;
    private final List<FieldDetails> mFields;
    private final Object[] mExtras;

    private IOnPreBackgroundExecute mOnPreBackgroundExecute;
    private IOnFinished<T> mOnFinished;

    /**
     * volatile because run writes these on a background thread while the caller may read them on
     * another.
     */
    private volatile Status mStatus = Status.Unknown;
    private volatile AltazoException mError;

    AltazoApiCall(AltazoApi api, Map<String, Object> params, String methodName, String path,
                  AltazoApi.RequestType requestType, Type responseType, List<FieldDetails> fields, Object[] extras) {
        TAG = "AltazoApiCall";
        mApi = api;
        mParams = params;
        mMethodName = methodName;
        mPath = path;
        // A null request type means POST.
        mRequestType = requestType != null ? requestType : AltazoApi.RequestType.POST;
        mResponseType = responseType;
        mFields = fields != null ? fields : new ArrayList<FieldDetails>();
        mExtras = extras != null ? extras : new Object[0];
    }

    public AltazoApiCall<T> onPreBackgroundExecute(IOnPreBackgroundExecute onPreBackgroundExecute) {
        mOnPreBackgroundExecute = onPreBackgroundExecute;
        return this;
    }

    public AltazoApiCall<T> onFinished(IOnFinished<T> onFinished) {
        mOnFinished = onFinished;
        return this;
    }

    /**
     * Runs the call on this thread and returns the response: on failure an invalid one
     * ({@code valid=false} with errorCode and message), or null when the response type is none.
     */
    public T executeSynchronously() throws Exception {
        // The callbacks run on this thread before this returns.
        return run();
    }

    /**
     * Runs the call on a background thread; the callbacks are called on that thread.
     */
    public void execute() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                AltazoApiCall.this.run();
            }
        };
        try {
            // A refused task still runs, on a new daemon thread so that it won't keep the process
            // alive.
            ThreadPooler.getInstance().getThreadPoolExecutor().execute(task);
        } catch (RejectedExecutionException e) {
            Thread thread = new Thread(task, TAG);
            thread.setDaemon(true);
            thread.start();
        }
    }

    public Status getStatus() {
        return mStatus;
    }

    public AltazoException getError() {
        return mError;
    }

    private T run() {
        Altazo altazo = mApi.getAltazo();
        // A copy, so the pre-execute hook never changes the caller's map; the linked map keeps the
        // caller's order for the extra params sent later.
        Map<String, Object> arguments = new LinkedHashMap<>();
        if (mParams != null) {
            arguments.putAll(mParams);
        }
        try {
            if (mOnPreBackgroundExecute != null
                    && !mOnPreBackgroundExecute.onPreBackgroundExecute(arguments, mExtras)) {
                // A vetoed call ends with status Unknown, no response and no error.
                return finish(Status.Unknown, null, null);
            }

            Request request;
            try {
                request = buildRequest(altazo, arguments);
            } catch (MissingParamException e) {
                return fail(altazo, ERROR_CODE_MISSING_PARAM, e.getMessage(), null);
            }

            ResponseWrapper answer = altazo.getResourceLoader().load(request, altazo.isLogEnabled(), altazo.getLogTag());
            // An unsuccessful answer is reported with its HTTP code and url, and its body isn't
            // parsed.
            if (!answer.isSuccessful()) {
                return fail(altazo, ERROR_CODE_TRANSPORT, "HTTP " + answer.code + " from " + request.url(), null);
            }
            // With no response type the body is never read: the call returns null with status
            // Valid.
            if (mResponseType == null) {
                return finish(Status.Valid, null, null);
            }

            String json = answer.getString();
            if (altazo.isLogEnabled()) {
                LogCat.d(altazo.getLogTag(), json);
            }
            T response;
            try {
                response = altazo.getGson().fromJson(json, mResponseType);
            } catch (RuntimeException e) {
                return fail(altazo, ERROR_CODE_TRANSPORT, "Unreadable answer from " + request.url() + ": " + e.getMessage(), e);
            }
            // Gson gives null for empty text, which counts as a failure and not as a valid null.
            if (response == null) {
                return fail(altazo, ERROR_CODE_TRANSPORT, "Empty answer from " + request.url(), null);
            }
            // Only AltazoResponse types say whether the server judged the request valid; other
            // types count as valid whenever they parse.
            if (response instanceof AltazoResponse) {
                AltazoResponse altazoResponse = (AltazoResponse) response;
                if (altazo.isReturnJsonStrings()) {
                    altazoResponse.setJsonString(json);
                    altazoResponse.setFormattedJsonString(formatJson(json));
                }
                return finish(altazoResponse.isValid() ? Status.Valid : Status.Invalid, response, null);
            }
            return finish(Status.Valid, response, null);
        } catch (Throwable t) {
            String message = t.getMessage() != null ? t.getMessage() : t.getClass().getSimpleName();
            return fail(altazo, ERROR_CODE_TRANSPORT, (mPath != null ? mPath : "") + " failed: " + message, t);
        }
    }

    /**
     * An invalid response of the declared type carrying the code and message, status Error.
     */
    private T fail(Altazo altazo, String errorCode, String message, Throwable cause) {
        if (altazo.isLogEnabled()) {
            LogCat.w(altazo.getLogTag(), message, cause);
        }
        T response = null;
        // Gson skips the fields the type lacks, so such a type comes back with its defaults; only
        // a type Gson can't build from an object is left null.
        if (mResponseType != null) {
            JsonObject json = new JsonObject();
            json.addProperty("valid", false);
            json.addProperty("message", message);
            json.addProperty("errorCode", errorCode);
            try {
                response = altazo.getGson().fromJson(json, mResponseType);
            } catch (RuntimeException e) {
                // a type that cannot hold the error fields is left null
            }
        }
        // Status is Error for every local failure, a missing param included; Invalid is kept for
        // answers the server itself marked not valid.
        return finish(Status.Error, response, cause != null ? new AltazoException(message, cause) : new AltazoException(message));
    }

    private T finish(Status status, T response, AltazoException error) {
        mStatus = status;
        mError = error;
        // Read once so the callback checked for null is the one called.
        IOnFinished<T> onFinished = mOnFinished;
        if (onFinished != null) {
            try {
                onFinished.onFinished(status, response, error, mExtras);
            } catch (Throwable t) {
                LogCat.e(TAG, "onFinished failed for " + mPath, t);
            }
        }
        return response;
    }

    private static String formatJson(String json) {
        try {
            // Re-serialised with nulls kept, so the copy shows every field the server sent; text
            // that is not JSON comes back unchanged.
            return new GsonBuilder().setPrettyPrinting().serializeNulls().create().toJson(JsonParser.parseString(json));
        } catch (RuntimeException e) {
            return json;
        }
    }

    //region request

    private Request buildRequest(Altazo altazo, Map<String, Object> arguments) throws MissingParamException, IOException {
        // A name declared twice keeps its first definition.
        Map<String, FieldDetails> definitions = new LinkedHashMap<>();
        for (FieldDetails fd : mFields) {
            // Definitions without a name are dropped.
            if (fd.getFieldName() != null && !definitions.containsKey(fd.getFieldName())) {
                definitions.put(fd.getFieldName(), fd);
            }
        }
        // File fields x come with their source fields xFilePath, xBytes, xContentType and
        // xFileNameOverride, which feed the file part and are not sent by themselves.
        Set<String> fileFields = new HashSet<>();
        Set<String> fileSourceFields = new HashSet<>();
        for (FieldDetails fd : definitions.values()) {
            String name = fd.getFieldName();
            // A file-upload field only counts as a file field when its FilePath param is defined
            // too; otherwise it is sent as an ordinary value.
            if (fd.isFileUpload() && definitions.containsKey(name + FILE_PATH)) {
                fileFields.add(name);
                fileSourceFields.add(name + FILE_PATH);
                fileSourceFields.add(name + BYTES);
                fileSourceFields.add(name + CONTENT_TYPE);
                fileSourceFields.add(name + FILE_NAME_OVERRIDE);
            }
        }

        // Checked before anything is built, so a missing param costs no file reads and no network.
        checkRequired(definitions, fileFields, fileSourceFields, arguments);

        Map<String, String> form = new LinkedHashMap<>();
        List<MultipartBody.Part> files = new ArrayList<>();
        // Source params start as already sent, so neither loop below sends them as plain values.
        Set<String> sent = new HashSet<>(fileSourceFields);
        RequestBody rawBody = null;

        for (FieldDetails fd : definitions.values()) {
            String name = fd.getFieldName();
            if (fileSourceFields.contains(name)) {
                continue;
            }
            sent.add(name);
            if (fileFields.contains(name)) {
                // With neither bytes nor a path given, the part is null and the field falls
                // through, sent as an ordinary value if it has one.
                MultipartBody.Part part = filePart(altazo, name, arguments);
                if (part != null) {
                    files.add(part);
                    continue;
                }
            }
            Object value = arguments.get(name);
            // A value is looked up in this order: its own name, its alternative key, then its
            // default.
            if (value == null && fd.hasAlternativeKey()) {
                value = arguments.get(fd.getAlternativeKey());
            }
            if (value == null) {
                value = fd.getDefaultValue();
                // A blank default says nothing and is not sent.
                if ("".equals(value)) {
                    value = null;
                }
            }
            if (value == null) {
                continue;
            }
            // A body param becomes the raw request body; when several have values the last one
            // wins, and the form fields then go into the query string.
            if (fd.isBody()) {
                String contentType = fd.getContentType();
                rawBody = RequestBody.create(format(altazo.getGson(), value),
                        TextUtils.isEmpty(contentType) ? null : MediaType.parse(contentType));
                continue;
            }
            // Nothing is sent under the alternative key's name from here; only the definition's
            // name goes into the sent set.
            addValue(altazo.getGson(), form, name, value, arguments);
        }
        // Params the caller gives beyond the definitions go along as they are.
        for (Map.Entry<String, Object> entry : arguments.entrySet()) {
            // An alternative key isn't in the sent set, so a value given under it is also sent
            // once under that key here.
            if (entry.getKey() != null && entry.getValue() != null && !sent.contains(entry.getKey())) {
                addValue(altazo.getGson(), form, entry.getKey(), entry.getValue(), arguments);
            }
        }

        // Parsed rather than used as text, so a bad or empty host gives null and the call fails
        // with the url in its message.
        HttpUrl url = HttpUrl.parse(buildUrl(altazo));
        if (url == null) {
            throw new IOException("No valid server url: " + buildUrl(altazo));
        }
        Request.Builder builder = new Request.Builder().header("Accept", "application/json");

        // GET, or any call with a raw body, carries the form fields as query parameters; file
        // parts are not sent in this branch. E.g. a PUT with a JSON body and id 7 goes to
        // ...?id=7.
        if (mRequestType == AltazoApi.RequestType.GET || rawBody != null) {
            HttpUrl.Builder urlBuilder = url.newBuilder();
            for (Map.Entry<String, String> field : form.entrySet()) {
                urlBuilder.addQueryParameter(field.getKey(), field.getValue());
            }
            builder.url(urlBuilder.build());
            if (mRequestType == AltazoApi.RequestType.GET) {
                return builder.get().build();
            }
            return builder.method(mRequestType.name(), rawBody).build();
        }

        RequestBody body;
        // Multipart only when at least one file part was built; otherwise a url-encoded form, even
        // for DELETE.
        if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> field : form.entrySet()) {
                multipart.addFormDataPart(field.getKey(), field.getValue());
            }
            for (MultipartBody.Part part : files) {
                multipart.addPart(part);
            }
            body = multipart.build();
        } else {
            FormBody.Builder formBody = new FormBody.Builder();
            for (Map.Entry<String, String> field : form.entrySet()) {
                formBody.add(field.getKey(), field.getValue());
            }
            body = formBody.build();
        }
        return builder.url(url).method(mRequestType.name(), body).build();
    }

    /**
     * {host}api/{version}{path}, e.g. http://127.0.0.1:8765/api/3.18/note/create.
     */
    private String buildUrl(Altazo altazo) {
        ServerInfo server = altazo.getCurrentServer();
        String host = server != null && server.getHost() != null ? server.getHost().trim() : "";
        if (!host.endsWith("/")) {
            host = host + "/";
        }
        String path = mPath != null ? mPath : "";
        // E.g. path "note/create" becomes "/note/create", so it follows the version directly.
        if (!path.isEmpty() && !path.startsWith("/")) {
            path = "/" + path;
        }
        // The float prints as its shortest text, so 3.18f gives host + api segment +
        // "3.18/note/create".
        float version = altazo.getApiVersion();
        if (version > 0) {
            return host + api_ + version + path;
        }
        // Without a version, the path's leading slash is dropped so that it follows the api
        // segment directly.
        return host + api_ + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * A required param must have a value (its own, under its alternative key, or its default); a
     * file field counts as given when its file path or bytes are. With orRequired, one of the named
     * params having a value is enough.
     */
    private void checkRequired(Map<String, FieldDetails> definitions, Set<String> fileFields,
                               Set<String> fileSourceFields, Map<String, Object> arguments) throws MissingParamException {
        for (FieldDetails fd : definitions.values()) {
            // Source params are never checked on their own; their file field covers them.
            if (!fd.isRequired() || fileSourceFields.contains(fd.getFieldName())) {
                continue;
            }
            if (isGiven(fd.getFieldName(), definitions, fileFields, arguments)) {
                continue;
            }
            // E.g. a required phone with orRequired {"email"} passes if either is given; if
            // neither is, the message is "Missing required parameter: phone (or email)".
            String[] others = fd.getOrRequired();
            boolean otherGiven = false;
            if (others != null) {
                for (String other : others) {
                    if (other != null && isGiven(other, definitions, fileFields, arguments)) {
                        otherGiven = true;
                        break;
                    }
                }
            }
            if (!otherGiven) {
                String message = "Missing required parameter: " + fd.getFieldName();
                if (others != null && others.length > 0) {
                    message += " (or " + TextUtils.join(", ", others) + ")";
                }
                throw new MissingParamException(message);
            }
        }
    }

    private static boolean isGiven(String name, Map<String, FieldDetails> definitions, Set<String> fileFields,
                                   Map<String, Object> arguments) {
        if (arguments.get(name) != null) {
            return true;
        }
        // A file field is given by its path or its bytes, even though no value is passed under its
        // own name.
        if (fileFields.contains(name)
                && (arguments.get(name + FILE_PATH) != null || arguments.get(name + BYTES) != null)) {
            return true;
        }
        FieldDetails fd = definitions.get(name);
        if (fd == null) {
            return false;
        }
        if (fd.hasAlternativeKey() && arguments.get(fd.getAlternativeKey()) != null) {
            return true;
        }
        // An empty default counts as not given, matching the request loop, which drops it.
        return fd.getDefaultValue() != null && !"".equals(fd.getDefaultValue());
    }

    /**
     * A Location becomes its latitude and longitude ("location" gives latitude/longitude,
     * "xLocation" gives xLatitude/xLongitude), unless the caller gives those itself.
     */
    private static void addValue(Gson gson, Map<String, String> form, String name, Object value,
                                 Map<String, Object> arguments) {
        if (value instanceof Location) {
            Location location = (Location) value;
            // E.g. "pickupLocation" gives pickupLatitude and pickupLongitude, "location" gives
            // latitude and longitude, and "where" gives whereLatitude and whereLongitude.
            String prefix = name.endsWith("Location") ? name.substring(0, name.length() - "Location".length())
                    : name.equals("location") ? "" : name;
            String latitudeKey = prefix.isEmpty() ? "latitude" : prefix + "Latitude";
            String longitudeKey = prefix.isEmpty() ? "longitude" : prefix + "Longitude";
            // Skipped when the caller passed that coordinate itself or when an earlier field
            // already wrote it.
            if (arguments.get(latitudeKey) == null && !form.containsKey(latitudeKey)) {
                form.put(latitudeKey, String.valueOf(location.getLatitude()));
            }
            if (arguments.get(longitudeKey) == null && !form.containsKey(longitudeKey)) {
                form.put(longitudeKey, String.valueOf(location.getLongitude()));
            }
            return;
        }
        // The first value for a name wins, so a definition beats an extra param of the same name.
        if (!form.containsKey(name)) {
            form.put(name, format(gson, value));
        }
    }

    /**
     * Strings as they are, numbers and booleans as text, enums by name, lists and arrays
     * comma-joined, anything else as JSON.
     */
    private static String format(Gson gson, Object value) {
        if (value instanceof String) {
            return (String) value;
        }
        // Numbers use toString, e.g. 1.5f gives "1.5" and 7L gives "7".
        if (value instanceof Number || value instanceof Boolean || value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        // Null items are skipped and nested lists are joined with the same commas, e.g. [1, null,
        // [2, 3]] gives "1,2,3".
        if (value instanceof Collection || value.getClass().isArray()) {
            List<String> parts = new ArrayList<>();
            if (value instanceof Collection) {
                for (Object item : (Collection<?>) value) {
                    if (item != null) {
                        parts.add(format(gson, item));
                    }
                }
            } else {
                for (int i = 0; i < Array.getLength(value); i++) {
                    Object item = Array.get(value, i);
                    if (item != null) {
                        parts.add(format(gson, item));
                    }
                }
            }
            return TextUtils.join(",", parts);
        }
        // Any other object is sent as JSON text made by the instance's Gson, so version marks
        // apply to it as well.
        return gson.toJson(value);
    }

    /**
     * The file part of field x from xBytes or xFilePath (a file path, file:// or content:// uri);
     * its name from xFileNameOverride or the file, its type from xContentType or the file. Null when
     * neither source is given.
     */
    private static MultipartBody.Part filePart(Altazo altazo, String name, Map<String, Object> arguments) throws IOException {
        Object bytes = arguments.get(name + BYTES);
        Object path = arguments.get(name + FILE_PATH);
        String contentType = stringOrNull(arguments.get(name + CONTENT_TYPE));
        String fileName = stringOrNull(arguments.get(name + FILE_NAME_OVERRIDE));
        MediaType mediaType = contentType != null ? MediaType.parse(contentType) : null;

        RequestBody body;
        // Bytes take precedence over a path when both are given; their file name defaults to the
        // field's own name, e.g. "photo".
        if (bytes != null) {
            byte[] content = toBytes(bytes);
            if (content == null) {
                throw new IOException(name + BYTES + " holds no bytes");
            }
            body = RequestBody.create(content, mediaType != null ? mediaType : MediaType.parse("application/octet-stream"));
            if (fileName == null) {
                fileName = name;
            }
        } else if (path != null && !path.toString().isEmpty()) {
            String location = path.toString();
            // A content uri is read through the content resolver, so it needs a context; without
            // one the call fails.
            if (location.startsWith("content://")) {
                Context context = altazo.getAppContext();
                if (context == null) {
                    throw new IOException("No context to read " + location);
                }
                ContentUriRequestBody content = new ContentUriRequestBody(context.getContentResolver(), Uri.parse(location));
                if (fileName == null) {
                    fileName = content.fileName();
                }
                if (mediaType == null && content.type() != null) {
                    mediaType = MediaType.parse(content.type());
                }
                // Wrapped so the part carries the chosen type and not the one the content body
                // reports.
                body = withType(content, mediaType != null ? mediaType : MediaType.parse("application/octet-stream"));
            } else {
                if (location.startsWith("file://")) {
                    location = Uri.parse(location).getPath();
                }
                File file = new File(location);
                // A missing file or a directory fails the whole call through run's catch.
                if (!file.isFile()) {
                    throw new FileNotFoundException(location);
                }
                if (mediaType == null) {
                    // The type is guessed from the file's extension; an unknown extension falls
                    // back to application/octet-stream.
                    String guessed = MimeUtils.guessMimeTypeFromExtension(MimeUtils.getFileExtension(file.getName()));
                    mediaType = guessed != null ? MediaType.parse(guessed) : null;
                }
                body = RequestBody.create(file, mediaType != null ? mediaType : MediaType.parse("application/octet-stream"));
                if (fileName == null) {
                    fileName = file.getName();
                }
            }
        } else {
            return null;
        }
        return MultipartBody.Part.createFormData(name, fileName, body);
    }

    private static String stringOrNull(Object value) {
        // Treats null and empty text alike, so an empty override or content type falls back to the
        // file's own.
        return value != null && !value.toString().isEmpty() ? value.toString() : null;
    }

    private static byte[] toBytes(Object value) {
        // Accepts byte[], Byte[] (null elements become 0) or a String as UTF-8; any other type
        // gives null, which fails the call.
        if (value instanceof byte[]) {
            return (byte[]) value;
        }
        if (value instanceof Byte[]) {
            Byte[] boxed = (Byte[]) value;
            byte[] bytes = new byte[boxed.length];
            for (int i = 0; i < boxed.length; i++) {
                bytes[i] = boxed[i] != null ? boxed[i] : 0;
            }
            return bytes;
        }
        if (value instanceof String) {
            return ((String) value).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }
        return null;
    }

    private static RequestBody withType(final RequestBody body, final MediaType type) {
        // Keeps the wrapped body's length and content and changes only the media type it reports.
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return type;
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                body.writeTo(sink);
            }
        };
    }

    /**
     * Checked and private, so it only travels from buildRequest to run, which turns it into error
     * code 1002.
     */
    private static class MissingParamException extends Exception {
        MissingParamException(String message) {
            super(message);
        }
    }

    //endregion

    public static String g(String value) {
        // Returns its argument unchanged, as does each of the statics below.
        return value;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String decodeEncodedString(String value) {
        return value;
    }

    public static String decodeText(String value) {
        return value;
    }

    public static String decodeXorString(String value) {
        return value;
    }

    public static String xorDecode(String value) {
        return value;
    }
}
