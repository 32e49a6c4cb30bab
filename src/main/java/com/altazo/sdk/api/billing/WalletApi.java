/*
 * Describes the requests for the wallet endpoints: adding an offer to a user's wallet, fetching a
 * transaction, previewing totals, deleting, searching and updating status. Each public method
 * passes the caller's args map, an endpoint path, POST and a response class to the inherited
 * createCall, with a lambda that declares the accepted parameters on the builder pb and returns
 * it. The declarations mark parameters as required, as lists, as deprecated or with defaults, and
 * createCall applies them to args. The methods share no state of their own beyond what AltazoApi
 * holds.
 */
package com.altazo.sdk.api.billing;

import android.location.Location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.enums.CurrencyType;
import com.altazo.sdk.enums.OfferTransactionApiMap;
import com.altazo.sdk.enums.OfferType;
import com.altazo.sdk.enums.SpecialOfferType;
import com.altazo.sdk.responses.OfferTransactionListResponse;
import com.altazo.sdk.responses.OfferTransactionRequestTotalResponse;
import com.altazo.sdk.responses.OfferTransactionResponse;
import com.altazo.sdk.responses.OfferTransactionSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.utils.ThreadPooler;

import java.util.Map;

public class WalletApi extends AltazoApi {

    public WalletApi(Altazo altazo) {
        super(altazo);
        // TAG is inherited and assigned only after super returns, so anything the AltazoApi
        // constructor does with TAG still sees its earlier value.
        TAG = "WalletApi";
    }

    /**
     * Add an offer to users wallet
     *
     * @param args         Map<String, Object>
     * @return {@link AltazoApiCall} AltazoApiCall
     */
    public AltazoApiCall<OfferTransactionListResponse> addWallet(Map<String, Object> args, Object... extras) {
        // None of offerId, offerLocationId or offerCart is marked required, so nothing in this
        // declaration forces the caller to say what is being added; status is declared with a
        // default of 0 and usePoints is still accepted but flagged deprecated.
        return createCall(this, args, DistanceComparator.unscrambleString(""), "/wallet/create", RequestType.POST,
                OfferTransactionListResponse.class,
                pb -> {
                    // deviceId and accountId are each marked required and linked to the other
                    // through orRequired; the same pair opens every method here, so a change to
                    // this rule has to be repeated in all of them.
                    pb.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    pb.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    pb.buildParam("offerId", Long.class);
                    pb.buildParam("offerLocationId", Long.class);
                    pb.buildParam("offerCart", String.class);
                    pb.buildParam("promoCode", String.class);
                    // currencyType is declared with CASH as its default for when the caller leaves
                    // it out of args.
                    pb.buildParam("currencyType", CurrencyType.class).defaultValue(CurrencyType.CASH);
                    pb.buildParam("usePoints", Boolean.class).isDeprecated();
                    pb.buildParam("metaData", String.class);
                    pb.buildParam("appKey", String.class);
                    pb.buildParam("status", Integer.class).defaultValue(0);
                    return pb;
                }
        , extras);
    }

    /**
     * Gets an existing transaction
     *
     * @param args Map<String, Object>
     * @return {@link AltazoApiCall} AltazoApiCall
     */
    public AltazoApiCall<OfferTransactionResponse > getOfferTransaction(Map<String, Object> args, Object... extras) {
        // transactionId is required here, and returnFullResponse is declared with a default of
        // true, unlike search and update, where it defaults to false.
        return createCall(this, args, ThreadPooler.decodeString(""), "/wallet/get", RequestType.POST,
                OfferTransactionResponse.class,
                pb -> {
                    pb.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    pb.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    pb.buildParam("transactionId", Long.class).isRequired();
                    pb.buildParam("includeMission", Boolean.class).defaultValue(false);
                    // A Location object and separate latitude and longitude are all declared, and
                    // nothing in this declaration makes one depend on another or requires either
                    // form.
                    pb.buildParam("location", Location.class);
                    pb.buildParam("latitude", Double.class);
                    pb.buildParam("longitude", Double.class);
                    pb.buildParam("returnFullResponse", Boolean.class).defaultValue(true);
                    return pb;
                }
        , extras);
    }

    /**
     * Previews the totals of an offer transaction
     *
     * @param args Map<String, Object>
     * @return {@link AltazoApiCall} AltazoApiCall
     */
    public AltazoApiCall<OfferTransactionRequestTotalResponse > previewOfferTransaction(Map<String, Object> args, Object... extras) {
        // Declares the same parameters as addWallet except status, so the two lists have to be
        // kept in step when either changes.
        return createCall(this, args, ThreadPooler.decodeString(""), "/wallet/preview", RequestType.POST,
                OfferTransactionRequestTotalResponse.class,
                pb -> {
                    pb.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    pb.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    pb.buildParam("offerId", Long.class);
                    pb.buildParam("offerLocationId", Long.class);
                    pb.buildParam("offerCart", String.class);
                    pb.buildParam("promoCode", String.class);
                    pb.buildParam("currencyType", CurrencyType.class).defaultValue(CurrencyType.CASH);
                    pb.buildParam("usePoints", Boolean.class).isDeprecated();
                    pb.buildParam("metaData", String.class);
                    pb.buildParam("appKey", String.class);
                    return pb;
                }
        , extras);
    }

    /**
     * Remove a transaction
     *
     * @param args Map<String, Object>
     * @return {@link AltazoApiCall} AltazoApiCall
     */
    public AltazoApiCall<AltazoResponse> removeWallet(Map<String, Object> args, Object... extras) {
        // Declares only the identity pair and a required transactionId, so any other keys the
        // caller puts in args are not among the declared parameters.
        return createCall(this, args, DistanceComparator.unscrambleString(""), "/wallet/delete", RequestType.POST,
        AltazoResponse.class,
        pb -> {
            pb.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            pb.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            pb.buildParam("transactionId", Long.class).isRequired();
            return pb;
        }
        , extras);
    }

    /**
     * Search for offers in a users wallet
     *
     * @param args Map<String, Object>
     * @return {@link AltazoApiCall} AltazoApiCall
     */
    public AltazoApiCall<OfferTransactionSearchResponse > searchWalletOffers(Map<String, Object> args, Object... extras) {
        // Declares the largest parameter set in this class; most filters are optional and carry no
        // default, so they only narrow the search when the caller supplies them.
        return createCall(this, args, ThreadPooler.decodeString(""), "/wallet/search", RequestType.POST,
        OfferTransactionSearchResponse.class,
        pb -> {
            pb.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            pb.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            pb.buildParam("keyword", String.class);
            pb.buildParam("retailerId", Long.class);
            // Each id filter is declared twice, once as a single Long and once as a list through
            // isList, for example retailerId alongside retailerIds; whether the two combine is not
            // decided in this declaration.
            pb.buildParam("retailerIds", Long.class).isList();
            pb.buildParam("retailerLocationId", Long.class);
            pb.buildParam("retailerLocationIds", Long.class).isList();
            pb.buildParam("excludeRetailerLocationIds", Long.class).isList();
            pb.buildParam("offerId", Long.class);
            pb.buildParam("offerIds", Long.class).isList();
            pb.buildParam("offerLocationId", Long.class);
            pb.buildParam("offerLocationIds", Long.class).isList();
            pb.buildParam("offerType", OfferType.class);
            pb.buildParam("offerTypes", OfferType.class).isList();
            pb.buildParam("specialOfferType", SpecialOfferType.class);
            pb.buildParam("specialOfferTypes", SpecialOfferType.class).isList();
            pb.buildParam("categoryIds", Long.class).isList();
            pb.buildParam("filterIds", Long.class).isList();
            pb.buildParam("offerAudienceIds", Long.class).isList();
            // Sorting is declared with a default of CREATED and descending true.
            pb.buildParam("sortField", OfferTransactionApiMap.class).defaultValue(OfferTransactionApiMap.CREATED);
            pb.buildParam("descending", Boolean.class).defaultValue(true);
            // Paging uses an offset and a page size with defaults 0 and 20; as an example, the
            // third page of 20 results would use start 40 and limit 20.
            pb.buildParam("start", Integer.class).defaultValue(0);
            pb.buildParam("limit", Integer.class).defaultValue(20);
            pb.buildParam("location", Location.class);
            pb.buildParam("latitude", Double.class);
            pb.buildParam("longitude", Double.class);
            // The date bounds are declared as Long values and carry no default, so an omitted
            // bound leaves that side of the range open.
            pb.buildParam("redeemableStartDate", Long.class);
            pb.buildParam("redeemableEndDate", Long.class);
            pb.buildParam("filterByParentOffer", Boolean.class).defaultValue(false);
            pb.buildParam("startedSince", Long.class);
            pb.buildParam("startedBefore", Long.class);
            pb.buildParam("endedSince", Long.class);
            pb.buildParam("endedBefore", Long.class);
            // redeemed, reservationsOnly and activeOnly are all declared with a default of false,
            // so leaving them out of args is not the same as supplying no value for them.
            pb.buildParam("redeemed", Boolean.class).defaultValue(false);
            pb.buildParam("statuses", Long.class).isList();
            pb.buildParam("reservationsOnly", Boolean.class).defaultValue(false);
            pb.buildParam("activeOnly", Boolean.class).defaultValue(false);
            pb.buildParam("returnFullResponse", Boolean.class).defaultValue(false);
            pb.buildParam("recurringStartedSince", Long.class);
            pb.buildParam("recurringStartedBefore", Long.class);
            pb.buildParam("recurringExpirationSince", Long.class);
            pb.buildParam("recurringExpirationBefore", Long.class);
            return pb;
        }
        , extras);
    }

    /**
     * Update a wallet offers status
     *
     * @return {@link AltazoApiCall} AltazoApiCall
     */
    public AltazoApiCall<OfferTransactionResponse> updateWalletOfferStatus(Map<String, Object> args, Object... extras) {
        // status is the only required field besides the identity pair, while transactionId and
        // offerLocationId are both optional.
        return createCall(this, args, DistanceComparator.unscrambleString(""), "/wallet/update", RequestType.POST,
                OfferTransactionResponse.class,
                pb -> {
                    pb.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    pb.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    pb.buildParam("transactionId", Long.class);
                    pb.buildParam("offerLocationId", Long.class);
                    pb.buildParam("currencyType", CurrencyType.class).defaultValue(CurrencyType.CASH);
                    // usePoints stays in the declaration but flagged deprecated, matching
                    // addWallet and previewOfferTransaction, so callers can still pass it.
                    pb.buildParam("usePoints", Boolean.class).isDeprecated();
                    pb.buildParam("appKey", String.class);
                    pb.buildParam("status", Integer.class).isRequired();
                    pb.buildParam("location", Location.class);
                    pb.buildParam("latitude", Double.class);
                    pb.buildParam("longitude", Double.class);
                    pb.buildParam("metaData", String.class);
                    pb.buildParam("returnFullResponse", Boolean.class).defaultValue(false);
                    // exceptionMembershipOfferIds is declared as a single String without isList,
                    // so several ids have to travel in one string value rather than as a list.
                    pb.buildParam("exceptionMembershipOfferIds", String.class);
                    return pb;
                }
        , extras);
    }

}
