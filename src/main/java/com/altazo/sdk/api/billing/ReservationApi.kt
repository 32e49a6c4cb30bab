package com.altazo.sdk.api.billing

import com.google.gson.reflect.TypeToken
import com.altazo.sdk.Altazo
import com.altazo.sdk.api.ParamBuilder
import com.altazo.sdk.api.AltazoApi
import com.altazo.sdk.api.AltazoApiCall
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.responses.AvailabilityResponse
import com.altazo.sdk.responses.ListResponse
import com.altazo.sdk.responses.ReservationResponse
import com.altazo.sdk.responses.SearchResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.TimeSlotResponse
import com.altazo.sdk.responses.WrappedResponse

/**
 * Exposes APIs for Reservable management.
 */
class ReservationApi(altazo: Altazo) : AltazoApi(altazo) {
    /**
     * Replaces the TAG inherited from AltazoApi with this class's name.
     */
    init {
        TAG = "ReservationApi"
    }

    /**
     * Search availability for a reservable item.
     *
     * @param params General parameters to optionally pass in. Please note that parameters defined with "buildParam" need to
     *                  be added as objects (ie. ClassNameApiMap values) and not primitives
     *      deviceId (String): Device Identifier - one of accountId OR deviceId required.
     *      accountId (Long): Account identifier - one of accountId OR deviceId required.
     *      reservableId (Long): Internal id for entity implementing IReservable. Required.
     *      reservableType (ClassNameApiMap): Class name of entity item implementing IReservable. Required.
     *      startDate (Long): epoch time
     *      endDate (Long): epoch time
     *      start (Integer): start for pagination. defaults to 0.
     *      limit (Integer): limit for pagination. defaults to 100.
     */
    fun searchAvailability(
        params: Map<String, Any>,
        vararg objects: Any
    ): AltazoApiCall<SearchResponse<AvailabilityResponse>> {

        // isRequired().orRequired() on both deviceId and accountId pairs them, so at least one of
        // the two must be present, not both. reservableType goes through buildParam, so it must be
        // a ClassNameApiMap value. When the caller omits paging, start 0 and limit 100 are sent,
        // which asks for the first 100 entries.
        val builderFactory = { b: ParamBuilder ->
            b.buildString("deviceId").isRequired().orRequired("accountId")
            b.buildLong("accountId").isRequired().orRequired("deviceId")
            b.buildLong("reservableId").isRequired()
            b.buildParam("reservableType", ClassNameApiMap::class.java).isRequired()
            b.buildLong("startDate")
            b.buildLong("endDate")
            b.buildInt("start").defaultValue(0)
            b.buildInt("limit").defaultValue(100)
            b
        }

        // The anonymous TypeToken subclass keeps the generic argument at runtime. A plain class
        // literal would lose AvailabilityResponse, and Gson could not type the result items.
        return AltazoApi.createCall(
                this,
                params,
                "searchAvailability",
                "/reservable/availability/search",
                AltazoApi.RequestType.POST,
                object : TypeToken<SearchResponse<AvailabilityResponse>>() {}.type,
                builderFactory,
                *objects
        )
    }

    /**
     * Deletes a reservation from a user.
     *
     * @param params General parameters to optionally pass in.
     *      deviceId (String): Device Identifier - one of accountId OR deviceId required.
     *      accountId (Long): Account identifier - one of accountId OR deviceId required.
     *      reservationId (Long): Internal id of reservation. Required.
     */
    fun deleteReservation(
            params: Map<String, Any>,
            vararg objects: Any
    ): AltazoApiCall<AltazoResponse> {

        // Only reservationId is required beyond the usual deviceId/accountId pair.
        val builderFactory = { b: ParamBuilder ->
            b.buildString("deviceId").isRequired().orRequired("accountId")
            b.buildLong("accountId").isRequired().orRequired("deviceId")
            b.buildLong("reservationId").isRequired()
            b
        }

        // AltazoResponse is not generic, so its class literal is enough here and no TypeToken is
        // needed.
        return AltazoApi.createCall(
                this,
                params,
                "deleteReservation",
                "/reservation/delete",
                AltazoApi.RequestType.POST,
                AltazoResponse::class.java,
                builderFactory,
                *objects
        )
    }

    /**
     * Creates a reservation for a user.
     *
     * @param params General parameters to optionally pass in.
     *      deviceId (String): Device Identifier - one of accountId OR deviceId required.
     *      accountId (Long): Account identifier - one of accountId OR deviceId required.
     *      startDate (Long): Start time in epoch.
     *      endDate (Long): End time in epoch.
     *      offerId (Long): Internal id for the offer. One of offerId or offerLocationId required.
     *      offerLocationId (Long): Internal id for the offer location. One of offerId or offerLocationId required.
     *      appKey (String): Application Key for origin of reservation.
     *      metaData (String): Miscellaneous data that needs to be carried throughout the stored reservation.
     */
    fun createReservation(
            params: Map<String, Any>,
            vararg objects: Any
    ): AltazoApiCall<WrappedResponse<ReservationResponse>> {

        // offerId and offerLocationId are paired the same way as deviceId and accountId, so one of
        // them must be supplied. startDate and endDate are optional at this layer.
        val builderFactory = { b: ParamBuilder ->
            b.buildString("deviceId").isRequired().orRequired("accountId")
            b.buildLong("accountId").isRequired().orRequired("deviceId")
            b.buildLong("startDate")
            b.buildLong("endDate")
            b.buildLong("offerId").isRequired().orRequired("offerLocationId")
            b.buildLong("offerLocationId").isRequired().orRequired("offerId")
            b.buildString("appKey")
            b.buildString("metaData")
            b
        }

        return AltazoApi.createCall(
                this,
                params,
                "createReservation",
                "/reservation/create",
                AltazoApi.RequestType.POST,
                object : TypeToken<WrappedResponse<ReservationResponse>>() {}.type,
                builderFactory,
                *objects
        )
    }

    /**
     * Search reservations for a user.
     *
     * @param params General parameters to optionally pass in.
     *      deviceId (String): Device Identifier - one of accountId OR deviceId required.
     *      accountId (Long): Account identifier - one of accountId OR deviceId required.
     *      appKey (String): Optional field to filter by origin of application.
     *      filterAccountId (Long): Account identifier filter.
     *      reservableId (Long): Internal id for entity implementing IReservable.
     *      reservableType (ClassNameApiMap): Class name of entity item implementing IReservable.
     *      keyword (String): To search Reservations.
     *      startDate (Long): epoch time
     *      endDate (Long): epoch time
     *      start (Integer): start for pagination.
     *      limit (Integer): limit for pagination.
     */
    fun searchReservations(
            params: Map<String, Any>,
            vararg objects: Any
    ): AltazoApiCall<SearchResponse<ReservationResponse>> {

        // Every filter is optional here, and start and limit get no defaults, unlike
        // searchAvailability.
        val builderFactory = { b: ParamBuilder ->
            b.buildString("deviceId").isRequired().orRequired("accountId")
            b.buildString("appKey")
            b.buildLong("accountId").isRequired().orRequired("deviceId")
            b.buildLong("filterAccountId")
            b.buildLong("reservableId")
            b.buildParam("reservableType", ClassNameApiMap::class.java)
            b.buildString("keyword")
            b.buildLong("startDate")
            b.buildLong("endDate")
            b.buildInt("start")
            b.buildInt("limit")
            b
        }

        return AltazoApi.createCall(
                this,
                params,
                "searchReservations",
                "/reservation/search",
                AltazoApi.RequestType.POST,
                object : TypeToken<SearchResponse<ReservationResponse>>() {}.type,
                builderFactory,
                *objects
        )
    }


    /**
     * This posts to the availability update endpoint, not a search. reservableId and
     * reservableType are required, and availability and availabilitySummary are optional strings.
     * The result is a plain ListResponse rather than a paged SearchResponse.
     */
    fun reservableAvailability(
            params: Map<String, Any>,
            vararg objects: Any
    ): AltazoApiCall<ListResponse<AvailabilityResponse>> {

        val builderFactory = { b: ParamBuilder ->
            b.buildString("deviceId").isRequired().orRequired("accountId")
            b.buildLong("accountId").isRequired().orRequired("deviceId")
            b.buildLong("reservableId").isRequired()
            b.buildParam("reservableType", ClassNameApiMap::class.java).isRequired()
            b.buildString("availability")
            b.buildString("availabilitySummary")
            b
        }

        return AltazoApi.createCall(
                this,
                params,
                "reservableAvailability",
                "/reservable/availability/update",
                AltazoApi.RequestType.POST,
                object : TypeToken<ListResponse<AvailabilityResponse>>() {}.type,
                builderFactory,
                *objects
        )
    }

    /**
     * Unlike the other searches, both startDate and endDate are required here. timeBucketMins is
     * optional.
     */
    fun searchSchedule(
            params: Map<String, Any>,
            vararg objects: Any
    ): AltazoApiCall<ListResponse<TimeSlotResponse>> {

        val builderFactory = { b: ParamBuilder ->
            b.buildString("deviceId").isRequired().orRequired("accountId")
            b.buildLong("accountId").isRequired().orRequired("deviceId")
            b.buildLong("reservableId").isRequired()
            b.buildParam("reservableType", ClassNameApiMap::class.java).isRequired()
            b.buildLong("startDate").isRequired()
            b.buildLong("endDate").isRequired()
            b.buildInt("timeBucketMins")
            b
        }

        // The result is a ListResponse of time slots with no start/limit paging parameters, so the
        // requested date range is what bounds the result.
        return AltazoApi.createCall(
                this,
                params,
                "searchSchedule",
                "/reservable/schedule/search",
                AltazoApi.RequestType.POST,
                object : TypeToken<ListResponse<TimeSlotResponse>>() {}.type,
                builderFactory,
                *objects
        )
    }
}
