package com.altazo.sdk.loader;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.helpers.LogCat;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends requests through the OkHttp client of one {@link Altazo} instance.
 */
public class ResourceLoader {

    private final Altazo mAltazo;

    public ResourceLoader(Altazo altazo) {
        mAltazo = altazo;
    }

    /**
     * GETs the url with the given headers (may be null). An answer other than 2xx throws.
     */
    public ResponseWrapper loadGet(String url, Map<String, String> headers, boolean logEnabled, String logTag,
                                   AltazoTaskObjects objects) throws IOException {
        Request.Builder builder = new Request.Builder().url(url).get();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        ResponseWrapper wrapper = load(builder.build(), logEnabled, logTag);
        if (!wrapper.isSuccessful()) {
            throw new IOException("HTTP " + wrapper.code + " for " + url);
        }
        return wrapper;
    }

    /**
     * Sends the request and reads the whole answer, whatever its status. The SDK's User-Agent is set
     * unless the request has one.
     */
    public ResponseWrapper load(Request request, boolean logEnabled, String logTag) throws IOException {
        if (request.header("User-Agent") == null && mAltazo.getCustomUserAgent() != null) {
            request = request.newBuilder().header("User-Agent", mAltazo.getCustomUserAgent()).build();
        }
        if (logEnabled) {
            LogCat.d(logTag, request.method() + " " + request.url());
        }
        try (Response response = mAltazo.getOkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            byte[] bytes = body != null ? body.bytes() : new byte[0];
            String contentType = body != null && body.contentType() != null ? body.contentType().toString() : null;
            if (logEnabled) {
                LogCat.d(logTag, response.code() + " " + request.url() + " (" + bytes.length + " bytes)");
            }
            return new ResponseWrapper(response.code(), contentType, bytes);
        }
    }
}
