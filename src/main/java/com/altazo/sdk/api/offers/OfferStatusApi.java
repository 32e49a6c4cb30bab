package com.altazo.sdk.api.offers;

import android.location.Location;

import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.OfferTransactionStatusApiMap;
import com.altazo.sdk.enums.StatusRoleType;
import com.altazo.sdk.helpers.StringHelper;
import com.altazo.sdk.responses.OfferTransactionStatusSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedOfferTransactionStatusResponse;

import java.util.Map;

public class OfferStatusApi extends AltazoApi {

    public OfferStatusApi(Altazo sdk) {
        super(sdk);
        TAG = "OfferStatusApi";
    }

    // region Call Methods

    /**
     * 
     * <br>
     * <b>description</b>	Create an offer transaction status
     * 
     * <br><b>urlPath</b> /offer/status/create
     * 
     * 
     * @param deviceId  [NotNull] unless accountId is given
     * @param accountId  [NotNull] unless deviceId is given
     * @param location  
     * @param latitude  
     * @param longitude  
     * @param name  [NotNull]
     * @param description  
     * @param code  [NotNull]
     * @param role  
     * @param active  
     * @param applicationIds  - List values
     *
     */
    public AltazoApiCall<WrappedOfferTransactionStatusResponse> createOfferTransactionStatus(Map<String,Object> data, Object... additionalParams) {  

        return createCall(
			this,
			
			data,
			StringHelper.g(""),
			OfferStatusUrls.OFFER_TRANSACTION_STATUS_CREATE_URL,
			RequestType.POST,
			WrappedOfferTransactionStatusResponse.class,
            builder -> {
                builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                builder.buildParam("location", Location.class);
                builder.buildParam("latitude", Double.class);
                builder.buildParam("longitude", Double.class);
                builder.buildParam("name", String.class).isRequired();
                builder.buildParam("description", String.class);
                builder.buildParam("code", Integer.class).isRequired();
                builder.buildParam("role", StatusRoleType.class);
                builder.buildParam("active", Boolean.class);
                builder.buildParam("applicationIds", Long.class).isList();
                return builder;
            }, 

            additionalParams      );
    
    }
    
    /**
     * 
     * <br>
     * <b>description</b>	Delete an offer transaction status
     * 
     * <br><b>urlPath</b> /offer/status/delete
     * 
     * 
     * @param deviceId  [NotNull] unless accountId is given
     * @param accountId  [NotNull] unless deviceId is given
     * @param location  
     * @param latitude  
     * @param longitude  
     * @param statusId  [NotNull]
     *
     */
    public AltazoApiCall<AltazoResponse> deleteOfferTransactionStatus(Map<String,Object> data, Object... additionalParams) {  

        return createCall(
			this,
			
			data,
			DataReader.g(""),
			OfferStatusUrls.OFFER_TRANSACTION_STATUS_DELETE_URL,
			RequestType.POST,
			AltazoResponse.class,
            builder -> {
                builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                builder.buildParam("location", Location.class);
                builder.buildParam("latitude", Double.class);
                builder.buildParam("longitude", Double.class);
                builder.buildParam("statusId", Long.class).isRequired();
                return builder;
            }, 

            additionalParams      );
    
    }
    
    /**
     * 
     * <br>
     * <b>description</b>	Get an offer transaction status
     * 
     * <br><b>urlPath</b> /offer/status/get
     * 
     * 
     * @param deviceId  [NotNull] unless accountId is given
     * @param accountId  [NotNull] unless deviceId is given
     * @param location  
     * @param latitude  
     * @param longitude  
     * @param statusId  [NotNull]
     *
     */
    public AltazoApiCall<WrappedOfferTransactionStatusResponse> getOfferTransactionStatus(Map<String,Object> data, Object... additionalParams) {  

        return createCall(
			this,
			
			data,
			StringHelper.g(""),
			OfferStatusUrls.OFFER_TRANSACTION_STATUS_GET_URL,
			RequestType.POST,
			WrappedOfferTransactionStatusResponse.class,
            builder -> {
                builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                builder.buildParam("location", Location.class);
                builder.buildParam("latitude", Double.class);
                builder.buildParam("longitude", Double.class);
                builder.buildParam("statusId", Long.class).isRequired();
                return builder;
            }, 

            additionalParams      );
    
    }
    
    /**
     * 
     * <br>
     * <b>description</b>	Search offer transaction statuses
     * 
     * <br><b>urlPath</b> /offer/status/search
     * 
     * 
     * @param deviceId  [NotNull] unless accountId is given
     * @param accountId  [NotNull] unless deviceId is given
     * @param location  
     * @param latitude  
     * @param longitude  
     * @param keyword  
     * @param role  
     * @param appKey  
     * @param sortField  
     * @param descending  
     * @param start  
     * @param limit  
     * @param includeInactive  
     *
     */
    public AltazoApiCall<OfferTransactionStatusSearchResponse> searchOfferTransactionStatuses(Map<String,Object> data, Object... additionalParams) {  

        return createCall(
			this,
			
			data,
			DataReader.g(""),
			OfferStatusUrls.OFFER_TRANSACTION_STATUS_SEARCH_URL,
			RequestType.POST,
			OfferTransactionStatusSearchResponse.class,
            builder -> {
                builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                builder.buildParam("location", Location.class);
                builder.buildParam("latitude", Double.class);
                builder.buildParam("longitude", Double.class);
                builder.buildParam("keyword", String.class);
                builder.buildParam("role", StatusRoleType.class);
                builder.buildParam("appKey", String.class);
                builder.buildParam("sortField", OfferTransactionStatusApiMap.class);
                builder.buildParam("descending", Boolean.class);
                builder.buildParam("start", Integer.class);
                builder.buildParam("limit", Integer.class);
                builder.buildParam("includeInactive", Boolean.class);
                return builder;
            }, 

            additionalParams      );
    
    }
    
    /**
     * 
     * <br>
     * <b>description</b>	Update an offer transaction status
     * 
     * <br><b>urlPath</b> /offer/status/update
     * 
     * 
     * @param deviceId  [NotNull] unless accountId is given
     * @param accountId  [NotNull] unless deviceId is given
     * @param location  
     * @param latitude  
     * @param longitude  
     * @param statusId  
     * @param name  
     * @param description  
     * @param code  
     * @param role  
     * @param active  
     * @param applicationIds  - List values
     *
     */
    public AltazoApiCall<WrappedOfferTransactionStatusResponse> updateOfferTransactionStatus(Map<String,Object> data, Object... additionalParams) {  

        return createCall(
			this,
			
			data,
			DataReader.g(""),
			OfferStatusUrls.OFFER_TRANSACTION_STATUS_UPDATE_URL,
			RequestType.POST,
			WrappedOfferTransactionStatusResponse.class,
            builder -> {
                builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                builder.buildParam("location", Location.class);
                builder.buildParam("latitude", Double.class);
                builder.buildParam("longitude", Double.class);
                builder.buildParam("statusId", Long.class);
                builder.buildParam("name", String.class);
                builder.buildParam("description", String.class);
                builder.buildParam("code", Integer.class);
                builder.buildParam("role", StatusRoleType.class);
                builder.buildParam("active", Boolean.class);
                builder.buildParam("applicationIds", Long.class).isList();
                return builder;
            }, 

            additionalParams      );
    
    }
    

    // endregion

    // region URL Constants

    /**
     * Constant values for all the URLs needed by the OfferStatusApi
     */
    static class OfferStatusUrls {

        /* Call URLs */

        
        // Create an offer transaction status
        static final String OFFER_TRANSACTION_STATUS_CREATE_URL = "/offer/status/create";
            
        
        // Delete an offer transaction status
        static final String OFFER_TRANSACTION_STATUS_DELETE_URL = "/offer/status/delete";
            
        
        // Get an offer transaction status
        static final String OFFER_TRANSACTION_STATUS_GET_URL = "/offer/status/get";
            
        
        // Search offer transaction statuses
        static final String OFFER_TRANSACTION_STATUS_SEARCH_URL = "/offer/status/search";
            
        
        // Update an offer transaction status
        static final String OFFER_TRANSACTION_STATUS_UPDATE_URL = "/offer/status/update";
            
    }

    // endregion
}
