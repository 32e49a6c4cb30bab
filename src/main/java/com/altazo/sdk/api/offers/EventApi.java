package com.altazo.sdk.api.offers;

import android.location.Location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.enums.OfferApiMap;
import com.altazo.sdk.enums.OfferTransactionApiMap;
import com.altazo.sdk.responses.EventAttendanceSearchResponse;
import com.altazo.sdk.responses.OfferResponse;
import com.altazo.sdk.responses.OfferShortSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.utils.CancelableCallable;

import java.util.Map;

public class EventApi extends AltazoApi {

    public EventApi(Altazo sdk) {
        super(sdk);
        TAG = "EventApi";
    }

    // region Call Methods

    /**
     * 
     * <br>
     * <b>description</b>	Attend an event offer
     * 
     * <br><b>urlPath</b> /event/attend
     * 
     * 
     * @param deviceId  
     * @param accountId  
     * @param appKey  
     * @param listingId  
     * @param retailerLocationId  
     * @param offerLocationId  
     * @param transactionId  
     * @param status  
     * @param location  
     * @param latitude  
     * @param longitude  
     *
     */
    public AltazoApiCall<OfferResponse> attendEvent(Map<String,Object> data, Object... additionalParams) {  

        return createCall(
			this,
			
			data,
			CancelableCallable.g(""),
			EventUrls.ATTEND_URL,
			RequestType.POST,
			OfferResponse.class,
            builder -> {
                builder.buildParam("deviceId", String.class);
                builder.buildParam("accountId", Long.class);
                builder.buildParam("appKey", String.class);
                builder.buildParam("listingId", Long.class);
                builder.buildParam("retailerLocationId", Long.class);
                builder.buildParam("offerLocationId", Long.class);
                builder.buildParam("transactionId", Long.class);
                builder.buildParam("status", Integer.class);
                builder.buildParam("location", Location.class);
                builder.buildParam("latitude", Double.class);
                builder.buildParam("longitude", Double.class);
                return builder;
            }, 

            additionalParams      );
    
    }
    
    /**
     * 
     * <br>
     * <b>description</b>	Create an event offer
     * 
     * <br><b>urlPath</b> /event/create
     * 
     * 
     * @param accountId  [NotNull]
     * @param retailerLocationIds  - List values
     * @param title  [NotNull]
     * @param subTitle  
     * @param details  
     * @param categoryIds  - List values
     * @param filterIds  - List values
     * @param active  default value: true
     * @param imageAssetId  
     * @param redeemableStart  
     * @param redeemableEnd  
     * @param metaData  
     *
     */
    public AltazoApiCall<OfferResponse> createEvent(Map<String,Object> data, Object... additionalParams) {  

        return createCall(
			this,
			
			data,
			CompatibilityComparator.g(""),
			EventUrls.CREATE_URL,
			RequestType.POST,
			OfferResponse.class,
            builder -> {
                builder.buildParam("accountId", Long.class).isRequired();
                builder.buildParam("retailerLocationIds", Long.class).isList();
                builder.buildParam("title", String.class).isRequired();
                builder.buildParam("subTitle", String.class);
                builder.buildParam("details", String.class);
                builder.buildParam("categoryIds", Long.class).isList();
                builder.buildParam("filterIds", Long.class).isList();
                builder.buildParam("active", Boolean.class).defaultValue(true);
                builder.buildParam("imageAssetId", Long.class);
                builder.buildParam("redeemableStart", Long.class);
                builder.buildParam("redeemableEnd", Long.class);
                builder.buildParam("metaData", String.class);
                return builder;
            }, 

            additionalParams      );
    
    }
    
    /**
     * 
     * <br>
     * <b>description</b>	Delete an event offer by Id
     * 
     * <br><b>urlPath</b> /event/delete
     * 
     * 
     * @param accountId  [NotNull]
     * @param eventId  [NotNull]
     *
     */
    public AltazoApiCall<AltazoResponse> deleteEvent(Map<String,Object> data, Object... additionalParams) {  

        return createCall(
			this,
			
			data,
			CancelableCallable.g(""),
			EventUrls.DELETE_URL,
			RequestType.POST,
			AltazoResponse.class,
            builder -> {
                builder.buildParam("accountId", Long.class).isRequired();
                builder.buildParam("eventId", Long.class).isRequired();
                return builder;
            }, 

            additionalParams      );
    
    }
    
    /**
     * 
     * <br>
     * <b>description</b>	Get an event offer by Id
     * 
     * <br><b>urlPath</b> /event/get
     * 
     * 
     * @param accountId  [NotNull]
     * @param eventId  [NotNull]
     *
     */
    public AltazoApiCall<OfferResponse> getEvent(Map<String,Object> data, Object... additionalParams) {  

        return createCall(
			this,
			
			data,
			CancelableCallable.g(""),
			EventUrls.GET_URL,
			RequestType.POST,
			OfferResponse.class,
            builder -> {
                builder.buildParam("accountId", Long.class).isRequired();
                builder.buildParam("eventId", Long.class).isRequired();
                return builder;
            }, 

            additionalParams      );
    
    }
    
    /**
     * 
     * <br>
     * <b>description</b>	Search event transactions (attendances)
     * 
     * <br><b>urlPath</b> /event/attendance/search
     * 
     * 
     * @param deviceId  [NotNull] unless accountId is given
     * @param accountId  [NotNull] unless deviceId is given
     * @param keyword  
     * @param retailerId  
     * @param retailerLocationId  
     * @param excludeRetailerLocationId  
     * @param listingId  
     * @param offerId  
     * @param offerLocationId  
     * @param customerAccountIds  - List values
     * @param affiliatedCategoryIds  - List values
     * @param startDate  
     * @param endDate  
     * @param statuses  - List values
     * @param sortField  default value: OfferTransactionApiMap.CREATED
     * @param descending  default value: true
     * @param start  default value: 0
     * @param limit  default value: 20
     *
     */
    public AltazoApiCall<EventAttendanceSearchResponse> searchEventTransactions(Map<String,Object> data, Object... additionalParams) {  

        return createCall(
			this,
			
			data,
			CompatibilityComparator.g(""),
			EventUrls.TRANSACTION_SEARCH_URL,
			RequestType.POST,
			EventAttendanceSearchResponse.class,
            builder -> {
                builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                builder.buildParam("keyword", String.class);
                builder.buildParam("retailerId", Long.class);
                builder.buildParam("retailerLocationId", Long.class);
                builder.buildParam("excludeRetailerLocationId", Long.class);
                builder.buildParam("listingId", Long.class);
                builder.buildParam("offerId", Long.class);
                builder.buildParam("offerLocationId", Long.class);
                builder.buildParam("customerAccountIds", Long.class).isList();
                builder.buildParam("affiliatedCategoryIds", Long.class).isList();
                builder.buildParam("startDate", Long.class);
                builder.buildParam("endDate", Long.class);
                builder.buildInt("statuses").isList();
                builder.buildParam("sortField", OfferTransactionApiMap.class).defaultValue(OfferTransactionApiMap.CREATED);
                builder.buildParam("descending", Boolean.class).defaultValue(true);
                builder.buildParam("start", Integer.class).defaultValue(0);
                builder.buildParam("limit", Integer.class).defaultValue(20);
                return builder;
            }, 

            additionalParams      );
    
    }
    
    /**
     * 
     * <br>
     * <b>description</b>	Search events by keyword, categoryIds and filterIds.
     * 
     * <br><b>urlPath</b> /event/search
     * 
     * 
     * @param accountId  [NotNull]
     * @param keyword  
     * @param activeOnly  default value: Boolean.FALSE
     * @param categoryIds  - List values
     * @param filterIds  - List values
     * @param offerAudienceIds  - List values
     * @param transactionAudienceIds  - List values
     * @param sortField  default value: OfferApiMap.TITLE
     * @param descending  default value: Boolean.FALSE
     * @param startDate  
     * @param endDate  
     * @param start  default value: 0
     * @param limit  default value: 20
     *
     */
    public AltazoApiCall<OfferShortSearchResponse> searchEvents(Map<String,Object> data, Object... additionalParams) {  

        return createCall(
			this,
			
			data,
			CancelableCallable.g(""),
			EventUrls.SEARCH_URL,
			RequestType.POST,
			OfferShortSearchResponse.class,
            builder -> {
                builder.buildParam("accountId", Long.class).isRequired();
                builder.buildParam("keyword", String.class);
                builder.buildParam("activeOnly", Boolean.class).defaultValue(Boolean.FALSE);
                builder.buildParam("categoryIds", Long.class).isList();
                builder.buildParam("filterIds", Long.class).isList();
                builder.buildParam("offerAudienceIds", Long.class).isList();
                builder.buildParam("transactionAudienceIds", Long.class).isList();
                builder.buildParam("sortField", OfferApiMap.class).defaultValue(OfferApiMap.TITLE);
                builder.buildParam("descending", Boolean.class).defaultValue(Boolean.FALSE);
                builder.buildParam("startDate", Long.class);
                builder.buildParam("endDate", Long.class);
                builder.buildParam("start", Integer.class).defaultValue(0);
                builder.buildParam("limit", Integer.class).defaultValue(20);
                return builder;
            }, 

            additionalParams      );
    
    }
    
    /**
     * 
     * <br>
     * <b>description</b>	Update an event offer
     * 
     * <br><b>urlPath</b> /event/update
     * 
     * 
     * @param accountId  [NotNull]
     * @param eventId  [NotNull]
     * @param retailerLocationIds  - List values
     * @param title  
     * @param subTitle  
     * @param details  
     * @param categoryIds  - List values
     * @param filterIds  - List values
     * @param active  
     * @param imageAssetId  
     * @param redeemableStart  
     * @param redeemableEnd  
     * @param metaData  
     *
     */
    public AltazoApiCall<OfferResponse> updateEvent(Map<String,Object> data, Object... additionalParams) {  

        return createCall(
			this,
			
			data,
			CompatibilityComparator.g(""),
			EventUrls.UPDATE_URL,
			RequestType.POST,
			OfferResponse.class,
            builder -> {
                builder.buildParam("accountId", Long.class).isRequired();
                builder.buildParam("eventId", Long.class).isRequired();
                builder.buildParam("retailerLocationIds", Long.class).isList();
                builder.buildParam("title", String.class);
                builder.buildParam("subTitle", String.class);
                builder.buildParam("details", String.class);
                builder.buildParam("categoryIds", Long.class).isList();
                builder.buildParam("filterIds", Long.class).isList();
                builder.buildParam("active", Boolean.class);
                builder.buildParam("imageAssetId", Long.class);
                builder.buildParam("redeemableStart", Long.class);
                builder.buildParam("redeemableEnd", Long.class);
                builder.buildParam("metaData", String.class);
                return builder;
            }, 

            additionalParams      );
    
    }
    

    // endregion

    // region URL Constants

    /**
     * Constant values for all the URLs needed by the EventApi
     */
    static class EventUrls {

        /* Call URLs */

        
        // Attend event offer
        static final String ATTEND_URL = "/event/attend";
            
        
        // Create event offer
        static final String CREATE_URL = "/event/create";
            
        
        // Delete event offer by Id
        static final String DELETE_URL = "/event/delete";
            
        
        // Get event offer by Id
        static final String GET_URL = "/event/get";
            
        
        // Search event transactions (attendances)
        static final String TRANSACTION_SEARCH_URL = "/event/attendance/search";
            
        
        // Search event offers
        static final String SEARCH_URL = "/event/search";
            
        
        // Update event offer
        static final String UPDATE_URL = "/event/update";
            
    }

    // endregion
}
