/*
 * Builds call objects for five purchase item endpoints. Each method hands createCall the same
 * inputs: the caller's params map, the optional varargs, an endpoint path, the POST request type,
 * a response class and a lambda that declares the accepted parameters on a builder. None of the
 * methods reads or changes params itself, so any matching of values against the declared
 * parameters happens in createCall and the builder. Every method declares deviceId and accountId
 * as a linked pair, each naming the other in orRequired. Create, get and update expect the wrapped
 * item response, delete the base response and search the search response.
 */
package com.altazo.sdk.api.application;

import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.AltazoTypeToken;
import com.altazo.sdk.enums.PurchaseItemApiMap;
import com.altazo.sdk.enums.PurchaseType;
import com.altazo.sdk.enums.ServiceAction;
import com.altazo.sdk.responses.PurchaseItemSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedPurchaseItemResponse;

import java.util.Map;

/**
 * Api class for handling purchase items.
 */
public class PurchaseItemApi extends AltazoApi {

	/**
	 * The base constructor receives the shared client first. TAG is an inherited field that is set
	 * afterwards, giving this subclass its own label.
	 */
	public PurchaseItemApi(Altazo altazo) {
		super(altazo);
		TAG = "PurchaseItemApi";
	}

	/**
	 * Creates a PurchaseItem object.
	 */
	public AltazoApiCall<WrappedPurchaseItemResponse> createPurchaseItem(
			Map<String, Object> params, Object... optional) {
		// The lambda fills in the builder it is given and returns that same instance to
		// createCall. The optional varargs pass through to createCall unchanged.
		return createCall(this, params, DataReader.readString(""),
				"/purchase/create", RequestType.POST,
				WrappedPurchaseItemResponse.class, builder -> {
					// Both deviceId and accountId chain isRequired with orRequired naming the
					// other field. The requirement is therefore declared on the pair, not on
					// either field alone, and this pattern repeats in every method here.
					builder.buildParam("deviceId", String.class).isRequired()
							.orRequired("accountId");
					builder.buildParam("accountId", Long.class).isRequired()
							.orRequired("deviceId");
					// appKey, name and purchaseType are marked required with no alternative field,
					// unlike the identity pair.
					builder.buildParam("appKey", String.class).isRequired();
					builder.buildParam("name", String.class).isRequired();
					builder.buildParam("description", String.class);
					builder.buildParam("tickets", Integer.class);
					builder.buildParam("price", Float.class);
					builder.buildParam("purchaseType", PurchaseType.class)
							.isRequired();
					builder.buildParam("purchaseCode", String.class);
					builder.buildParam("secretKey", String.class);
					// Only purchaseLimit (default 0) and allocateTickets (default false) declare
					// defaults. The remaining optional fields here declare none.
					builder.buildParam("purchaseLimit", Integer.class).defaultValue(0);
					builder.buildParam("serviceAction", ServiceAction.class);
					builder.buildParam("coverAssetId", Long.class);
					builder.buildParam("promoAssetId", Long.class);
					builder.buildParam("giftable", Boolean.class);
					builder.buildParam("assetable", Boolean.class);
					builder.buildParam("allocateTickets", Boolean.class).defaultValue(false);
					builder.buildParam("ticketType", String.class);
					builder.buildParam("points", Long.class);
					return builder;
				}, optional);
	}

	/**
	 * Deletes the provided PurchaseItem.
	 */
	public AltazoApiCall<AltazoResponse> deletePurchaseItem(Map<String, Object> params,
			Object... optional) {
		// Only the identity pair and the id of the item to remove are declared. Any other keys in
		// params have no declaration in this lambda.
		return createCall(this, params, DataReader.readString(""),
				"/purchase/delete", RequestType.POST, AltazoResponse.class,
				builder -> {
					builder.buildParam("deviceId", String.class).isRequired()
							.orRequired("accountId");
					builder.buildParam("accountId", Long.class).isRequired()
							.orRequired("deviceId");
					builder.buildParam("purchaseItemId", Long.class).isRequired();
					return builder;
				}, optional);
	}

	/**
	 * Returns a PurchaseItem for the provided PurchaseItemId if it exists
	 */
	public AltazoApiCall<WrappedPurchaseItemResponse> getPurchaseItem(Map<String, Object> params,
			Object... optional) {
		// This call declares the same parameters as deletePurchaseItem, but it expects the wrapped
		// item response rather than the base response.
		return createCall(this, params, AltazoTypeToken.decodeString(""),
				"/purchase/get", RequestType.POST,
				WrappedPurchaseItemResponse.class, builder -> {
					builder.buildParam("deviceId", String.class).isRequired()
							.orRequired("accountId");
					builder.buildParam("accountId", Long.class).isRequired()
							.orRequired("deviceId");
					builder.buildParam("purchaseItemId", Long.class).isRequired();
					return builder;
				}, optional);
	}

	/**
	 * Paginated search for PurchaseItem objects
	 */
	public AltazoApiCall<PurchaseItemSearchResponse> searchPurchaseItems(Map<String, Object> params,
			Object... optional) {
		// Only the identity pair is required here. Every filter and paging field is optional.
		return createCall(this, params, AltazoTypeToken.decodeString(""),
				"/purchase/search", RequestType.POST,
				PurchaseItemSearchResponse.class, builder -> {
					builder.buildParam("deviceId", String.class).isRequired()
							.orRequired("accountId");
					builder.buildParam("accountId", Long.class).isRequired()
							.orRequired("deviceId");

					builder.buildParam("appKey", String.class);
					builder.buildParam("filterByBillable", Boolean.class);
					// purchaseType and serviceAction are declared with isList here, whereas create
					// and update declare each of them as a single value.
					builder.buildParam("purchaseType", PurchaseType.class).isList();
					builder.buildParam("serviceAction", ServiceAction.class).isList();
					builder.buildParam("keyword", String.class);

					// The sorting and paging defaults are NAME ascending, start 0, limit 20 and
					// activeOnly false. For example, a caller passing only start 40 still has
					// limit 20 declared as its default.
					builder.buildParam("sortField", PurchaseItemApiMap.class).defaultValue(
							PurchaseItemApiMap.NAME);
					builder.buildParam("descending", Boolean.class).defaultValue(false);
					builder.buildParam("start", Integer.class).defaultValue(0);
					builder.buildParam("limit", Integer.class).defaultValue(20);
					builder.buildParam("activeOnly", Boolean.class).defaultValue(false);
					return builder;
				}, optional);
	}

	/**
	 * Updates an existing PurchaseItem using the provided purchaseItemId
	 */
	public AltazoApiCall<WrappedPurchaseItemResponse> updatePurchaseItem(
			Map<String, Object> params, Object... optional) {
		// The update declares the same item fields as create but requires purchaseItemId in place
		// of appKey.
		return createCall(this, params, DataReader.readString(""),
				"/purchase/update", RequestType.POST,
				WrappedPurchaseItemResponse.class, builder -> {
					builder.buildParam("deviceId", String.class).isRequired()
							.orRequired("accountId");
					builder.buildParam("accountId", Long.class).isRequired()
							.orRequired("deviceId");
					builder.buildParam("purchaseItemId", Long.class).isRequired();
					builder.buildParam("name", String.class).isRequired();
					builder.buildParam("description", String.class);
					builder.buildParam("tickets", Integer.class);
					builder.buildParam("price", Float.class);
					builder.buildParam("purchaseType", PurchaseType.class)
							.isRequired();
					builder.buildParam("purchaseCode", String.class);
					builder.buildParam("secretKey", String.class);
					builder.buildParam("purchaseLimit", Integer.class).defaultValue(0);
					builder.buildParam("serviceAction", ServiceAction.class);
					builder.buildParam("coverAssetId", Long.class);
					builder.buildParam("promoAssetId", Long.class);
					builder.buildParam("giftable", Boolean.class);
					builder.buildParam("assetable", Boolean.class);
					// active is declared only by the update call; create has no such parameter.
					builder.buildParam("active", Boolean.class);
					builder.buildParam("allocateTickets", Boolean.class).defaultValue(false);
					builder.buildParam("ticketType", String.class);

					builder.buildParam("points", Long.class);
					return builder;
				}, optional);
	}
}
