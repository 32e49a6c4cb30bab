package com.altazo.sdk.api.offers;

import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.FieldDetails;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.BarCodeType;
import com.altazo.sdk.enums.ConditionType;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.enums.OfferApiMap;
import com.altazo.sdk.enums.OfferVisibility;
import com.altazo.sdk.enums.SpecialOfferType;
import com.altazo.sdk.responses.MediaOfferSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedMediaOfferResponse;

import java.util.Map;

public class MediaApi extends AltazoApi {

    public MediaApi(Altazo sdk) {
        super(sdk);
        TAG = "MediaApi";
    }

    // region Call Methods

    /**
     * 
     * <br>
     * <b>description</b>	Create a media offer.
     * 
     * <br><b>urlPath</b> /media/create
     * 
     * 
     * @param accountId  [NotNull]
     * @param retailerLocationIds  - List values
     * @param title  [NotNull]
     * @param subTitle  
     * @param details  
     * @param subDetails  
     * @param finePrint  
     * @param barcodeType  
     * @param barcodeEntry  
     * @param externalRedeemOptions  
     * @param externalUrl  
     * @param ticketsRewardType  
     * @param ticketsReward  
     * @param activated  
     * @param expires  
     * @param noExpiration  
     * @param availableLimit  
     * @param availableLimitPerUser  
     * @param addedLimit  
     * @param viewLimit  
     * @param maxPrints  
     * @param ticketPriceType  
     * @param ticketPrice  
     * @param fullPrice  
     * @param discountPrice  
     * @param showRemaining  
     * @param showRedeemed  
     * @param replaced  
     * @param featured  
     * @param specialOfferType  
     * @param offerVisibility  
     * @param categoryIds  - List values
     * @param filterIds  - List values
     * @param active  
     * @param barcodeAssetId  
     * @param imageAssetId  
     * @param imageAssetId1  
     * @param imageAssetId2  
     * @param imageAssetId3  
     * @param imageAssetId4  
     * @param imageAssetId5  
     * @param publisher  
     * @param redeemableStart  
     * @param redeemableEnd  
     * @param conditionType  
     * @param asin  
     * @param catalogNumbers  - List values
     * @param parentalRating  
     * @param availabilityDate  
     * @param mediaType  
     * @param duration  
     * @param author  
     * @param releaseDate  
     * @param collectionIds  - List values
     * @param availability  
     * @param availabilitySummary  
     *
     */
    public AltazoApiCall<WrappedMediaOfferResponse> createMedia(Map<String,Object> data, Object... additionalParams) {  

        return createCall(
			this,
			
			data,
			MachTimer.g(""),
			MediaUrls.CREATE_URL,
			RequestType.POST,
			WrappedMediaOfferResponse.class,
            builder -> {
                builder.buildParam("accountId", Long.class).isRequired();
                builder.buildParam("retailerLocationIds", Long.class).isList();
                builder.buildParam("title", String.class).isRequired();
                builder.buildParam("subTitle", String.class);
                builder.buildParam("details", String.class);
                builder.buildParam("subDetails", String.class);
                builder.buildParam("finePrint", String.class);
                builder.buildParam("barcodeType", BarCodeType.class);
                builder.buildParam("barcodeEntry", String.class);
                builder.buildParam("externalRedeemOptions", String.class);
                builder.buildParam("externalUrl", String.class);
                builder.buildParam("ticketsRewardType", String.class);
                builder.buildParam("ticketsReward", Long.class);
                builder.buildParam("activated", Long.class);
                builder.buildParam("expires", Long.class);
                builder.buildParam("noExpiration", Boolean.class);
                builder.buildParam("availableLimit", Integer.class);
                builder.buildParam("availableLimitPerUser", Integer.class);
                builder.buildParam("addedLimit", Integer.class);
                builder.buildParam("viewLimit", Integer.class);
                builder.buildParam("maxPrints", Integer.class);
                builder.buildParam("ticketPriceType", String.class);
                builder.buildParam("ticketPrice", Long.class);
                builder.buildParam("fullPrice", Double.class);
                builder.buildParam("discountPrice", Double.class);
                builder.buildParam("showRemaining", Boolean.class);
                builder.buildParam("showRedeemed", Boolean.class);
                builder.buildParam("replaced", Boolean.class);
                builder.buildParam("featured", Boolean.class);
                builder.buildParam("specialOfferType", SpecialOfferType.class);
                builder.buildParam("offerVisibility", OfferVisibility.class);
                builder.buildParam("categoryIds", Long.class).isList();
                builder.buildParam("filterIds", Long.class).isList();
                builder.buildParam("active", Boolean.class);
                builder.buildParam("barcodeAssetId", Long.class);
                builder.buildParam("imageAssetId", Long.class);
                builder.buildParam("imageAssetId1", Long.class);
                builder.buildParam("imageAssetId2", Long.class);
                builder.buildParam("imageAssetId3", Long.class);
                builder.buildParam("imageAssetId4", Long.class);
                builder.buildParam("imageAssetId5", Long.class);
                builder.buildParam("publisher", String.class);
                builder.buildParam("redeemableStart", Long.class);
                builder.buildParam("redeemableEnd", Long.class);
                builder.buildParam("conditionType", ConditionType.class);
                builder.buildParam("", String.class);
                builder.buildParam("asin", String.class);
                builder.buildParam("catalogNumbers", String.class).isList();
                builder.buildParam("parentalRating", String.class);
                builder.buildParam("availabilityDate", Long.class);
                builder.buildParam("mediaType", MediaType.class);
                builder.buildParam("duration", Integer.class);
                builder.buildParam("author", String.class);
                builder.buildParam("releaseDate", Long.class);
                builder.buildParam("collectionIds", Long.class).isList();
                builder.buildParam("availability", String.class);
                builder.buildParam("availabilitySummary", String.class);
                return builder;
            }, 

            additionalParams      );
    
    }
    
    /**
     * 
     * <br>
     * <b>description</b>	Delete a media offer
     * 
     * <br><b>urlPath</b> /media/delete
     * 
     * 
     * @param accountId  [NotNull]
     * @param mediaId  [NotNull]
     *
     */
    public AltazoApiCall<AltazoResponse> deleteMedia(Map<String,Object> data, Object... additionalParams) {  

        return createCall(
			this,
			
			data,
			FieldDetails.g(""),
			MediaUrls.DELETE_URL,
			RequestType.POST,
			AltazoResponse.class,
            builder -> {
                builder.buildParam("accountId", Long.class).isRequired();
                builder.buildParam("mediaId", Long.class).isRequired();
                return builder;
            }, 

            additionalParams      );
    
    }
    
    /**
     * 
     * <br>
     * <b>description</b>	Get a media offer by Id
     * 
     * <br><b>urlPath</b> /media/get
     * 
     * 
     * @param accountId  [NotNull]
     * @param mediaId  [NotNull]
     *
     */
    public AltazoApiCall<WrappedMediaOfferResponse> getMedia(Map<String,Object> data, Object... additionalParams) {  

        return createCall(
			this,
			
			data,
			MachTimer.g(""),
			MediaUrls.GET_URL,
			RequestType.POST,
			WrappedMediaOfferResponse.class,
            builder -> {
                builder.buildParam("accountId", Long.class).isRequired();
                builder.buildParam("mediaId", Long.class).isRequired();
                return builder;
            }, 

            additionalParams      );
    
    }
    
    /**
     * 
     * <br>
     * <b>description</b>	Search media offers
     * 
     * <br><b>urlPath</b> /media/search
     * 
     * 
     * @param accountId  [NotNull]
     * @param keyword  
     * @param activeOnly  
     * @param categoryIds  - List values
     * @param filterIds  - List values
     * @param sortField  
     * @param descending  
     * @param start  
     * @param limit  
     *
     */
    public AltazoApiCall<MediaOfferSearchResponse> searchMedia(Map<String,Object> data, Object... additionalParams) {  

        return createCall(
			this,
			
			data,
			FieldDetails.g(""),
			MediaUrls.SEARCH_URL,
			RequestType.POST,
			MediaOfferSearchResponse.class,
            builder -> {
                builder.buildParam("accountId", Long.class).isRequired();
                builder.buildParam("keyword", String.class);
                builder.buildParam("activeOnly", Boolean.class);
                builder.buildParam("categoryIds", Long.class).isList();
                builder.buildParam("filterIds", Long.class).isList();
                builder.buildParam("sortField", OfferApiMap.class);
                builder.buildParam("descending", Boolean.class);
                builder.buildParam("start", Integer.class);
                builder.buildParam("limit", Integer.class);
                return builder;
            }, 

            additionalParams      );
    
    }
    
    /**
     * 
     * <br>
     * <b>description</b>	Update a media offer
     * 
     * <br><b>urlPath</b> /media/update
     * 
     * 
     * @param accountId  [NotNull]
     * @param mediaId  [NotNull]
     * @param retailerLocationIds  - List values
     * @param offerLocations  
     * @param title  [NotNull]
     * @param subTitle  
     * @param details  
     * @param subDetails  
     * @param finePrint  
     * @param barcodeType  
     * @param barcodeEntry  
     * @param externalRedeemOptions  
     * @param externalUrl  
     * @param ticketsRewardType  
     * @param ticketsReward  
     * @param activated  
     * @param expires  
     * @param noExpiration  
     * @param availableLimit  
     * @param availableLimitPerUser  
     * @param addedLimit  
     * @param viewLimit  
     * @param maxPrints  
     * @param ticketPriceType  
     * @param ticketPrice  
     * @param fullPrice  
     * @param discountPrice  
     * @param showRemaining  
     * @param showRedeemed  
     * @param replaced  
     * @param featured  
     * @param specialOfferType  
     * @param offerVisibility  
     * @param categoryIds  - List values
     * @param filterIds  - List values
     * @param active  
     * @param barcodeAssetId  
     * @param imageAssetId  
     * @param imageAssetId1  
     * @param imageAssetId2  
     * @param imageAssetId3  
     * @param imageAssetId4  
     * @param imageAssetId5  
     * @param publisher  
     * @param redeemableStart  
     * @param redeemableEnd  
     * @param conditionType  
     * @param asin  
     * @param catalogNumbers  - List values
     * @param parentalRating  
     * @param availabilityDate  
     * @param mediaType  
     * @param duration  
     * @param author  
     * @param releaseDate  
     * @param collectionIds  - List values
     * @param availability  
     * @param availabilitySummary  
     *
     */
    public AltazoApiCall<WrappedMediaOfferResponse> updateMedia(Map<String,Object> data, Object... additionalParams) {  

        return createCall(
			this,
			
			data,
			MachTimer.g(""),
			MediaUrls.UPDATE_URL,
			RequestType.POST,
			WrappedMediaOfferResponse.class,
            builder -> {
                builder.buildParam("accountId", Long.class).isRequired();
                builder.buildParam("mediaId", Long.class).isRequired();
                builder.buildParam("retailerLocationIds", Long.class).isList();
                builder.buildParam("offerLocations", String.class);
                builder.buildParam("title", String.class).isRequired();
                builder.buildParam("subTitle", String.class);
                builder.buildParam("details", String.class);
                builder.buildParam("subDetails", String.class);
                builder.buildParam("finePrint", String.class);
                builder.buildParam("barcodeType", BarCodeType.class);
                builder.buildParam("barcodeEntry", String.class);
                builder.buildParam("externalRedeemOptions", String.class);
                builder.buildParam("externalUrl", String.class);
                builder.buildParam("ticketsRewardType", String.class);
                builder.buildParam("ticketsReward", Long.class);
                builder.buildParam("activated", Long.class);
                builder.buildParam("expires", Long.class);
                builder.buildParam("noExpiration", Boolean.class);
                builder.buildParam("availableLimit", Integer.class);
                builder.buildParam("availableLimitPerUser", Integer.class);
                builder.buildParam("addedLimit", Integer.class);
                builder.buildParam("viewLimit", Integer.class);
                builder.buildParam("maxPrints", Integer.class);
                builder.buildParam("ticketPriceType", String.class);
                builder.buildParam("ticketPrice", Long.class);
                builder.buildParam("fullPrice", Double.class);
                builder.buildParam("discountPrice", Double.class);
                builder.buildParam("showRemaining", Boolean.class);
                builder.buildParam("showRedeemed", Boolean.class);
                builder.buildParam("replaced", Boolean.class);
                builder.buildParam("featured", Boolean.class);
                builder.buildParam("specialOfferType", SpecialOfferType.class);
                builder.buildParam("offerVisibility", OfferVisibility.class);
                builder.buildParam("categoryIds", Long.class).isList();
                builder.buildParam("filterIds", Long.class).isList();
                builder.buildParam("active", Boolean.class);
                builder.buildParam("barcodeAssetId", Long.class);
                builder.buildParam("imageAssetId", Long.class);
                builder.buildParam("imageAssetId1", Long.class);
                builder.buildParam("imageAssetId2", Long.class);
                builder.buildParam("imageAssetId3", Long.class);
                builder.buildParam("imageAssetId4", Long.class);
                builder.buildParam("imageAssetId5", Long.class);
                builder.buildParam("publisher", String.class);
                builder.buildParam("redeemableStart", Long.class);
                builder.buildParam("redeemableEnd", Long.class);
                builder.buildParam("conditionType", ConditionType.class);
                builder.buildParam("", String.class);
                builder.buildParam("asin", String.class);
                builder.buildParam("catalogNumbers", String.class).isList();
                builder.buildParam("parentalRating", String.class);
                builder.buildParam("availabilityDate", Long.class);
                builder.buildParam("mediaType", MediaType.class);
                builder.buildParam("duration", Integer.class);
                builder.buildParam("author", String.class);
                builder.buildParam("releaseDate", Long.class);
                builder.buildParam("collectionIds", Long.class).isList();
                builder.buildParam("availability", String.class);
                builder.buildParam("availabilitySummary", String.class);
                return builder;
            }, 

            additionalParams      );
    
    }
    

    // endregion

    // region URL Constants

    /**
     * Constant values for all the URLs needed by the MediaApi
     */
    static class MediaUrls {

        /* Call URLs */

        
        // Create a media offer
        static final String CREATE_URL = "/media/create";
            
        
        // Delete a media offer
        static final String DELETE_URL = "/media/delete";
            
        
        // Get a media offer by Id
        static final String GET_URL = "/media/get";
            
        
        // Search media offers
        static final String SEARCH_URL = "/media/search";
            
        
        // Update a media offer
        static final String UPDATE_URL = "/media/update";
            
    }

    // endregion
}
