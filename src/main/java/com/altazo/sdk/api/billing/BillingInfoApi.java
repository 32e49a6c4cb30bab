/*
 * Builds call objects for billing endpoints: adding, reading, searching and updating payment
 * methods, adding to a balance, paying for offers, and crypto balance and contract calls. Each
 * method passes createCall the params map, the optional varargs, a path under /billing, POST, a
 * response class and a lambda that declares the accepted parameters on a builder. The methods hold
 * no state of their own and do not touch params directly. Unlike the purchase item and order APIs,
 * these declarations use accountId alone as the identity, with no deviceId alternative. Payment
 * method calls expect the payment types responses, and the purchase and balance calls expect the
 * base response.
 */
package com.altazo.sdk.api.billing;

import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.enums.PaymentMethodApiMap;
import com.altazo.sdk.enums.PaymentMethodProvider;
import com.altazo.sdk.responses.PaymentTypesResponse;
import com.altazo.sdk.responses.PaymentTypesSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.Map;

/**
 * BillingInfoApi
 * Wherein Credit/Debit Card or Bank Account BillingInfo is handled.
 */
public class BillingInfoApi extends AltazoApi {

	/**
	 * The base constructor runs first, then TAG is set on the inherited field to label this API.
	 */
	public BillingInfoApi(Altazo altazo) {
		super(altazo);
		TAG = "BillingInfoApi";
	}

	/**
	 * Add payment to this user.
	 * See {@link PaymentTypesResponse} for more information.
	 */
	public AltazoApiCall<PaymentTypesResponse> addPaymentMethod(Map<String, Object> params, Object... optional) {
		// Only accountId is marked required. Card, bank and address fields are all optional, so
		// one declaration covers both card and bank account payment methods.
		return createCall(this, params, PortableDataWriter.decodeText(""), "/billing/create", RequestType.POST, PaymentTypesResponse.class, builder -> {
				builder.buildParam("accountId", Long.class).isRequired();
				builder.buildParam("accountName", String.class);
				builder.buildParam("firstName", String.class);
				builder.buildParam("lastName", String.class);
				builder.buildParam("address", String.class);
				builder.buildParam("city", String.class);
				builder.buildParam("state", String.class);
				builder.buildParam("postalCode", String.class);
				builder.buildParam("country", String.class);
				builder.buildParam("phone", String.class);
				builder.buildParam("creditCardNumber", String.class);
                builder.buildParam("expirationDate", String.class);
                builder.buildParam("", String.class);
				builder.buildParam("accountNumber", String.class);
				builder.buildParam("bankName", String.class);
				builder.buildParam("routingNumber", String.class);
				builder.buildParam("paymentMethodNickname", String.class);
				builder.buildParam("", String.class);
				// In this call defaultPaymentMethod defaults to true and provider to
				// AUTHORIZE_NET. updatePaymentMethod declares defaultPaymentMethod without a
				// default and declares no provider at all.
				builder.buildParam("defaultPaymentMethod", Boolean.class).defaultValue(true);
				builder.buildParam("authToken", String.class);
				builder.buildParam("provider", PaymentMethodProvider.class).defaultValue(PaymentMethodProvider.AUTHORIZE_NET);
				builder.buildParam("providerCustomerProfileId", String.class);
				builder.buildParam("providerPaymentProfileId", String.class);
				builder.buildParam("metaData", String.class);

				return builder;
		}, optional);
	}


	/**
	 * Add funds to balance.
	 * Expected parameters (accountId:Long, addFunds:Double) <br/>
	 * See {@link AltazoResponse} for more information.
	 */
	public AltazoApiCall<AltazoResponse> addToBalance(Map<String, Object> params, Object... optional) {
		// Neither parameter is marked required and neither has a default, so this declaration
		// enforces nothing beyond the two names and their types.
		return createCall(this, params, DistanceComparator.unscrambleString(""), "/billing/purchase/bucks", RequestType.POST, AltazoResponse.class, builder -> {
				builder.buildParam("accountId", Long.class);
				builder.buildParam("addFunds", Double.class);
				return builder;
		}, optional);
	}


	/**
	 * Returns information associated with a payment method on file.
	 * Expected parameters (accountId:Long, paymentMethodId:Long, getCurrentBalance:Boolean)<br/>
	 * See {@link PaymentTypesResponse} for more information.
	 */
	public AltazoApiCall<PaymentTypesResponse> getPaymentMethod(Map<String, Object> params, Object... optional) {
		// Only accountId is required. paymentMethodId and getCurrentBalance are optional and have
		// no defaults.
		return createCall(this, params, DistanceComparator.unscrambleString(""), "/billing/get", RequestType.POST, PaymentTypesResponse.class, builder -> {
			builder.buildParam("accountId", Long.class).isRequired();
			builder.buildParam("paymentMethodId", Long.class);
			builder.buildParam("getCurrentBalance", Boolean.class);
			return builder;
		}, optional);
	}


	/**
	 * Paginated search for a number of PaymentMethods on account.
	 * Expected parameters (accountId:Long, provider:PaymentMethodProvider, type:String, keyword:String, sortField:PaymentMethodApiMap, descending:Boolean, start:Integer, limit:Integer)<br/> 
	 * See {@link PaymentTypesSearchResponse} for more information.
	 */
	public AltazoApiCall<PaymentTypesSearchResponse> searchPaymentMethod(Map<String, Object> params, Object... optional) {
		// The search defaults are provider AUTHORIZE_NET, sort by UPDATED descending, start 0 and
		// limit 5. For example, passing only start 5 leaves limit 5 as the declared page size.
		return createCall(this, params, DistanceComparator.unscrambleString(""), "/billing/search", RequestType.POST, PaymentTypesSearchResponse.class, builder -> {
				builder.buildParam("accountId", Long.class).isRequired();
				builder.buildParam("provider", PaymentMethodProvider.class).defaultValue(PaymentMethodProvider.AUTHORIZE_NET);
				builder.buildParam("type", String.class);
				builder.buildParam("keyword", String.class);
				builder.buildParam("sortField", PaymentMethodApiMap.class).defaultValue(PaymentMethodApiMap.UPDATED);
				builder.buildParam("descending", Boolean.class).defaultValue(true);
				builder.buildParam("start", Integer.class).defaultValue(0);
				builder.buildParam("limit", Integer.class).defaultValue(5);
				return builder;
		}, optional);
	}


	/**
	 * Submits payment for a specific offer using the card on file.
	 * Expected parameters (accountId:Long, offerId:Long, offerLocationId:Long, offerTransactionId:Long)<br/> 
	 * See {@link AltazoResponse} for more information.
	 */
	public AltazoApiCall<AltazoResponse> purchaseWithCardOnFile(Map<String, Object> params, Object... optional) {
		// This call declares the same four fields as purchaseWithCreditOnFile, which differs only
		// in its path. Only accountId is required, and the three offer ids are optional.
		return createCall(this, params, PortableDataWriter.decodeText(""), "/billing/purchase/cardonfile", RequestType.POST, AltazoResponse.class, builder -> {
                builder.buildParam("accountId", Long.class).isRequired();
                builder.buildParam("offerId", Long.class);
                builder.buildParam("offerLocationId", Long.class);
                builder.buildParam("offerTransactionId", Long.class);
                return builder;
		}, optional);
	}


	/**
	 * Submits payment for a specific offer using the credit on file.
	 * Expected parameters (accountId:Long, offerId:Long, offerLocationId:Long, offerTransactionId:Long)<br/>
	 * See {@link AltazoResponse} for more information.
	 */
	public AltazoApiCall<AltazoResponse> purchaseWithCreditOnFile(Map<String, Object> params, Object... optional) {
		return createCall(this, params, PortableDataWriter.decodeText(""), "/billing/purchase/credit", RequestType.POST, AltazoResponse.class, builder -> {
                builder.buildParam("accountId", Long.class).isRequired();
                builder.buildParam("offerId", Long.class);
                builder.buildParam("offerLocationId", Long.class);
                builder.buildParam("offerTransactionId", Long.class);
                return builder;
		}, optional);
	}


	/**
	 * Submits payment for a specific offer using a new credit card.
	 * See {@link AltazoResponse} for more information.
	 */
	public AltazoApiCall<AltazoResponse> purchaseWithNewCard(Map<String, Object> params, Object... optional) {
		// Here accountId and the billing contact and card fields are all required, while the three
		// offer ids stay optional. This is stricter than addPaymentMethod, where the same fields
		// are optional.
		return createCall(this, params, PortableDataWriter.decodeText(""), "/billing/purchase/newcard", RequestType.POST, AltazoResponse.class, builder -> {
                builder.buildParam("accountId", Long.class).isRequired();
                builder.buildParam("offerId", Long.class);
                builder.buildParam("offerLocationId", Long.class);
                builder.buildParam("offerTransactionId", Long.class);
                builder.buildParam("firstName", String.class).isRequired();
                builder.buildParam("lastName", String.class).isRequired();
                builder.buildParam("address", String.class).isRequired();
                builder.buildParam("city", String.class).isRequired();
                builder.buildParam("state", String.class).isRequired();
                builder.buildParam("postalCode", String.class).isRequired();
                builder.buildParam("phone", String.class).isRequired();
                builder.buildParam("creditCardNumber", String.class).isRequired();
                builder.buildParam("expirationDate", String.class).isRequired();
                builder.buildParam("", String.class).isRequired();
                return builder;
		}, optional);
	}


	/**
	 * Update payment for this user.
     * See {@link PaymentTypesResponse} for more information.
	 */
	public AltazoApiCall<PaymentTypesResponse> updatePaymentMethod(Map<String, Object> params, Object... optional) {
		// Every field except accountId is optional, which lets a caller send only the fields it
		// changes. No field here declares a default.
		return createCall(this, params, DistanceComparator.unscrambleString(""), "/billing/update", RequestType.POST, PaymentTypesResponse.class, builder -> {
				builder.buildParam("accountId", Long.class).isRequired();
				builder.buildParam("paymentMethodId", Long.class);
				builder.buildParam("firstName", String.class);
				builder.buildParam("lastName", String.class);
                builder.buildParam("address", String.class);
                builder.buildParam("city", String.class);
                builder.buildParam("state", String.class);
				builder.buildParam("postalCode", String.class);
                builder.buildParam("country", String.class);
				builder.buildParam("phone", String.class);
                builder.buildParam("creditCardNumber", String.class);
                builder.buildParam("expirationDate", String.class);
                builder.buildParam("", String.class);
                builder.buildParam("accountNumber", String.class);
                builder.buildParam("bankName", String.class);
                builder.buildParam("routingNumber", String.class);
				builder.buildParam("defaultPaymentMethod", Boolean.class);
                builder.buildParam("paymentMethodNickname", String.class);
                builder.buildParam("", String.class);
				builder.buildParam("providerCustomerProfileId", String.class);
				builder.buildParam("providerPaymentProfileId", String.class);
				builder.buildParam("metaData", String.class);
				return builder;
		}, optional);
	}

	/**
	 * Returns information associated with a crypto payment method
	 * Expected parameters (accountId:Long, ownerAccountId:Long, paymentMethodId:Long)<br/> 
	 * See {@link PaymentTypesResponse} for more information.
	 */
	public AltazoApiCall<PaymentTypesResponse> getCryptoBalance(Map<String, Object> params, Object... optional) {
		// ownerAccountId appears only in this call. Along with paymentMethodId it is optional, and
		// only accountId is required.
		return createCall(this, params, PortableDataWriter.decodeText(""), "/billing/crypto/get", RequestType.POST, PaymentTypesResponse.class, builder -> {
				builder.buildParam("accountId", Long.class).isRequired();
                builder.buildParam("ownerAccountId", Long.class);
				builder.buildParam("paymentMethodId", Long.class);
				return builder;
		}, optional);
	}
	
	
	/**
	 * Creates a smart contract for a crypto payment method
	 * Expected parameters (accountId:Long, paymentMethodId:Long, tokenName:String, tokenSymbol:String)<br/> 
	 * See {@link PaymentTypesResponse} for more information.
	 */
	public AltazoApiCall<PaymentTypesResponse> createSmartContract(Map<String, Object> params, Object... optional) {
		// tokenName and tokenSymbol are required alongside accountId, while paymentMethodId is
		// optional.
		return createCall(this, params, DistanceComparator.unscrambleString(""), "/billing/crypto/transfer", RequestType.POST, PaymentTypesResponse.class, builder -> {
				builder.buildParam("accountId", Long.class).isRequired();
				builder.buildParam("paymentMethodId", Long.class);
				builder.buildParam("tokenName", String.class).isRequired();
				builder.buildParam("tokenSymbol", String.class).isRequired();
				return builder;
		}, optional);
	}
	
}
