package com.altazo.sdk.api.reporting;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.AltazoEndpoints;
import com.altazo.sdk.enums.ResponseFormat;
import com.altazo.sdk.helpers.FieldMapper;
import com.altazo.sdk.responses.ReportResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.Map;

public class ReportingApi extends AltazoApi {

    public ReportingApi(Altazo sdk) {
        super(sdk);
        TAG = "ReportingApi";
    }

    /**
     * Method used to run a report.
     *
     * Request fields
     * @param accountId (decimal) - The account ID associated with the request
     * @param query (string) - The query to run
     * @param parameters (optional, string) - Parameters used in the query
     * @param order (optional, string) - The column the response should be
     * ordered by
     * @param desc (optional, boolean) - Determines the ordering direction,
     * defaults to false
     * @param start (optional, decimal) - The offset of the response data
     * @param limit (optional, decimal) - The total number of results in the
     * response data
     * @param responseFormat (optional, ResponseFormat) - The format of the
     * response data
     */
    public AltazoApiCall<ReportResponse> runReport(Map<String, Object> args, Object... extras) {
        return createCall(this, args, FieldMapper.g(""),
                "/report/run", RequestType.POST, ReportResponse.class, (builder) -> {
                    builder.buildParam("accountId", Long.class);
                    builder.buildParam("query", String.class);
                    builder.buildParam("parameters", String.class);
                    builder.buildParam("order", String.class);
                    builder.buildParam("desc", Boolean.class).defaultValue(false);
                    builder.buildParam("start", Long.class);
                    builder.buildParam("limit", Long.class);
                    builder.buildParam("responseFormat", ResponseFormat.class);

                    return builder;
                }, extras);

    }

    public AltazoApiCall<AltazoResponse> ads(Map<String, Object> args, Object... extras) {
        return createCall(this, args, AltazoEndpoints.g(""),
                "/reporting/ads/update", RequestType.POST, AltazoResponse.class, (builder) -> {
                    builder.buildParam("appKey", String.class);
                    builder.buildParam("accountId", Long.class);
                    builder.buildParam("billableEntityId", Long.class);
                    builder.buildParam("applicationId", Long.class);
                    builder.buildParam("missionId", Long.class);
                    builder.buildParam("gameLevelId", Long.class);
                    builder.buildParam("placementId", Long.class);
                    builder.buildParam("day", Long.class);
                    return builder;
                }, extras);

    }
}
