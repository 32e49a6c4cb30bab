/*
 * Builds two analytics upload requests through createCall with the same identity, app and device
 * keys. They differ only in how the data key is declared and in the response class:
 * addAnalyticBatch declares data as an AnalyticListResponse object and parses an
 * AnalyticSummaryResponse, while addAnalyticBatchMultipart marks data as a file-upload String and
 * parses a plain AltazoResponse.
 */
package com.altazo.sdk.api.reporting;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.data.AnalyticListResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.AnalyticSummaryResponse;

import java.util.Map;

/**
 * API methods for uploading batches of usage analytics.
 */
public class AnalyticsApi extends AltazoApi {

    public AnalyticsApi(Altazo altazo) {
        super(altazo);
        TAG = "AnalyticsApi";
    }

    /**
     * Upload a batch of analytics, sent as the JSON of the {@link AnalyticListResponse} in "data".
     */
    public AltazoApiCall<AnalyticSummaryResponse> addAnalyticBatch(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/analytics/usage/batch", RequestType.POST, AnalyticSummaryResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("appKey", String.class);
            // appVersion is a String here, unlike the AppVersion object used when saving tickets.
            builder.buildParam("appVersion", String.class);
            builder.buildParam("device", String.class);
            builder.buildParam("deviceType", String.class);
            builder.buildParam("deviceOS", String.class);
            builder.buildParam("model", String.class);
            builder.buildParam("returnSummaryResponse", Boolean.class);
            // data is typed AnalyticListResponse, so params carry the batch as that object rather
            // than as text.
            builder.buildParam("data", AnalyticListResponse.class);
            return builder;
        }, extras);
    }

    /**
     * Upload a batch of analytics as a multipart request, the JSON given as the "data" file part
     * (dataBytes / dataFilePath, with dataContentType).
     */
    public AltazoApiCall<AltazoResponse> addAnalyticBatchMultipart(Map<String, Object> params, Object... extras) {
        // Apart from the data line and the response type, this key list repeats
        // addAnalyticBatch's, so a key added to one method does not reach the other.
        return createCall(this, params, ApiManager.decodeString(""), "/analytics/usage/file", RequestType.POST, AltazoResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("appKey", String.class);
            builder.buildParam("appVersion", String.class);
            builder.buildParam("device", String.class);
            builder.buildParam("deviceType", String.class);
            builder.buildParam("deviceOS", String.class);
            builder.buildParam("model", String.class);
            builder.buildParam("returnSummaryResponse", Boolean.class);
            // data is the only key in these request classes marked isFileUpload.
            builder.buildParam("data", String.class).isFileUpload();
            return builder;
        }, extras);
    }
}
