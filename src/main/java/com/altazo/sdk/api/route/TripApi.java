package com.altazo.sdk.api.route;

import com.altazo.playfield.session.StopWatch;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.Trip;
import com.altazo.sdk.responses.TripSearchResponse;
import com.altazo.utils.ThreadPooler;

import java.util.Map;

public class TripApi extends AltazoApi {

    public TripApi(Altazo sdk) {
        super(sdk);

        TAG = "TripApi";
    }

    /**
     * Method used to search trips.
     *
     * Request fields
     * @param startDate (optional, decimal) - The start time when searching
     * @param endDate (optional, decimal) - The end time when searching
     * @param sortField (optional, string) - A field used for sorting search
     * results
     * @param descending (optional, boolean) - Determines the order of the search
     * results
     * @param start (optional, int) - Determines the start index for the search
     * results
     * @param limit (optional, int) - Determines the total number of search
     * results that need to be returned
     * @param activeOnly (optional, boolean) - Determines whether only active
     * trips should be included in the search results
     */
    public AltazoApiCall<TripSearchResponse> search(Map<String, Object> args, Object... extras) {
        return createCall(this, args, ThreadPooler.g(""),
                "/trip", RequestType.GET, TripSearchResponse.class, (builder) -> {
                    // Optional parameters for the request
                    builder.buildParam("startDate", Long.class);
                    builder.buildParam("endDate", Long.class);
                    builder.buildParam("sortField", String.class).defaultValue("");
                    builder.buildParam("descending", Boolean.class).defaultValue(false);
                    builder.buildParam("start", Integer.class).defaultValue(0);
                    builder.buildParam("limit", Integer.class).defaultValue(20);
                    builder.buildParam("activeOnly", Boolean.class).defaultValue(true);

                    return builder;
                }, extras);

    }

    /**
     * Method used to create a new trip.
     *
     * Request fields
     * @param trip (required, string) - The data that makes up a trip, sent as
     * the request body
     */
    public AltazoApiCall<Trip> create(Map<String, Object> args, Object... extras) {
        return createCall(this, args, StopWatch.g(""),
                "/trip", RequestType.POST, Trip.class, (builder) -> {
                    // Required parameters for the request
                    builder.buildParam("trip", String.class).isRequired().isBody(StopWatch.g(""));

                    return builder;
                }, extras);

    }

    /**
     * Method used to delete a trip.
     *
     * Request fields:
     * @param deleteOriginal (optional, int) - Defaults to 0
     */
    public AltazoApiCall<Trip> delete(Map<String, Object> args, Object... extras) {
        return createCall(this, args, "delete", StopWatch.g("")
                + args.get(""), RequestType.DELETE, Trip.class,
                (builder) -> {
                    // Optional parameters for the request
                    builder.buildParam("deleteOriginal", Integer.class).defaultValue(0);

                    return builder;
                }, extras);

    }

    /**
     * Method used to cancel a trip.
     */
    public AltazoApiCall<Trip> cancel(Map<String, Object> args, Object... extras) {
        return createCall(this, args, ThreadPooler.g(""),
                StopWatch.g("") + args.get("") + ThreadPooler.g(""), RequestType.POST, Trip.class,
                (builder) -> {
                    return builder;
                }, extras);

    }

    /**
     * Method to get a trip
     */
    public AltazoApiCall<Trip> get(Map<String, Object> args, Object... extras) {
        return createCall(this, args, ThreadPooler.g(""),
                StopWatch.g("") + args.get(""), RequestType.GET, Trip.class,
                (builder) -> {
                    return builder;
                }, extras);

    }

    public AltazoApiCall<Trip> update(Map<String, Object> args, Object... extras) {
        return createCall(this, args, ThreadPooler.g(""),
                StopWatch.g("") + args.get(""), RequestType.PUT, Trip.class,
                (builder) -> {
                    builder.buildParam("trip", String.class).isRequired().isBody(StopWatch.g(""));

                    return builder;
                }, extras);

    }

    public AltazoApiCall<TripSearchResponse> searchMatches(Map<String, Object> args, Object... extras) {
        return createCall(this, args, ThreadPooler.g(""),
                "/trip/match", RequestType.GET, TripSearchResponse.class,
                (builder) -> {
                    // Optional parameters for the request
                    builder.buildParam("startDate", Long.class);
                    builder.buildParam("endDate", Long.class);
                    builder.buildParam("sortField", String.class).defaultValue("");
                    builder.buildParam("descending", Boolean.class).defaultValue(false);
                    builder.buildParam("start", Integer.class).defaultValue(0);
                    builder.buildParam("limit", Integer.class).defaultValue(20);
                    builder.buildParam("activeOnly", Boolean.class).defaultValue(true);
                    return builder;
                }, extras);

    }

    public AltazoApiCall<TripSearchResponse> getMatches(Map<String, Object> args, Object... extras) {
        return createCall(this, args, ThreadPooler.g(""),
                StopWatch.g("") + args.get("") + ThreadPooler.g(""), RequestType.GET, TripSearchResponse.class,
                (builder) -> {
                    // Optional parameters for the request
                    builder.buildParam("sortField", String.class).defaultValue("");
                    builder.buildParam("descending", Boolean.class).defaultValue(false);
                    builder.buildParam("start", Integer.class).defaultValue(0);
                    builder.buildParam("limit", Integer.class).defaultValue(20);
                    builder.buildParam("activeOnly", Boolean.class).defaultValue(true);
                    return builder;
                }, extras);

    }

    public AltazoApiCall<Trip> ride(Map<String, Object> args, Object... extras) {
        return createCall(this, args, StopWatch.g(""),
                ThreadPooler.g("") + args.get("") + StopWatch.g(""), RequestType.POST, Trip.class,
                (builder) -> {
                    // Optional parameters for the request
                    builder.buildParam("recurrence", Boolean.class).defaultValue(Boolean.FALSE);

                    return builder;
                }, extras);

    }

    public AltazoApiCall<Trip> flexible(Map<String, Object> args, Object... extras) {
        return createCall(this, args, StopWatch.g(""),
                ThreadPooler.g("") + args.get("") + StopWatch.g(""), RequestType.POST, Trip.class,
                (builder) -> {
                    // Optional parameters for the request
                    builder.buildParam("recurrence", Boolean.class).defaultValue(Boolean.FALSE);

                    return builder;
                }, extras);

    }

    public AltazoApiCall<Trip> drive(Map<String, Object> args, Object... extras) {
        return createCall(this, args, ThreadPooler.g(""),
                StopWatch.g("") + args.get("") + ThreadPooler.g(""), RequestType.POST, Trip.class,
                (builder) -> {
                    // Optional parameters for the request
                    builder.buildParam("recurrence", Boolean.class).defaultValue(Boolean.FALSE);

                    return builder;
                }, extras);

    }

    public AltazoApiCall<Void> matchProcess(Map<String, Object> args, Object... extras) {
        return createCall(this, args, ThreadPooler.g(""),
                "/trip/match/process", RequestType.POST, null,
                (builder) -> {
                    return builder;
                }, extras);

    }

    public AltazoApiCall<Trip> updateShipments(Map<String, Object> args, Object... extras) {
        return createCall(this, args, ThreadPooler.g(""),
                StopWatch.g("") + args.get("") + ThreadPooler.g(""), RequestType.POST, Trip.class,
                (builder) -> {
                    builder.buildParam("trip", String.class).isRequired().isBody(StopWatch.g(""));

                    return builder;
                }, extras);

    }

    public AltazoApiCall<Trip> updateRecurrenceShipments(Map<String, Object> args, Object... extras) {
        return createCall(this, args, ThreadPooler.g(""),
                StopWatch.g("") + args.get("") + ThreadPooler.g(""), RequestType.POST, Trip.class,
                (builder) -> {
                    builder.buildParam("trip", String.class).isRequired().isBody(StopWatch.g(""));

                    return builder;
                }, extras);

    }

    public AltazoApiCall<Trip> updateLocations(Map<String, Object> args, Object... extras) {
        return createCall(this, args, ThreadPooler.g(""),
                StopWatch.g("") + args.get("") + ThreadPooler.g(""), RequestType.POST, Trip.class,
                (builder) -> {
                    builder.buildParam("trip", String.class).isRequired().isBody(ThreadPooler.g(""));

                    return builder;
                }, extras);

    }

    public AltazoApiCall<Trip> updateRecurrenceLocations(Map<String, Object> args, Object... extras) {
        return createCall(this, args, StopWatch.g(""),
                ThreadPooler.g("") + args.get("") + StopWatch.g(""), RequestType.POST, Trip.class,
                (builder) -> {
                    builder.buildParam("trip", String.class).isRequired().isBody(StopWatch.g(""));

                    return builder;
                }, extras);

    }
}
