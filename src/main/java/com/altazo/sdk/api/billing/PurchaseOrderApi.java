/*
 * Builds call objects for the order endpoints: create, update, search, get and delete. Each method
 * passes createCall the params map, the optional varargs, a path under /order, POST, a response
 * class and a lambda declaring the accepted parameters. As with purchase items, every method
 * declares deviceId and accountId as a linked pair through orRequired. The methods keep no state
 * and do not read params themselves. Create, update and get expect the wrapped order response,
 * search the search response and delete the base response.
 */
package com.altazo.sdk.api.billing;

import com.altazo.playfield.networkcore.PFLog;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.CurrencyType;
import com.altazo.sdk.enums.OfferType;
import com.altazo.sdk.enums.OrderItemType;
import com.altazo.sdk.enums.PurchaseOrderApiMap;
import com.altazo.sdk.enums.SpecialOfferType;
import com.altazo.sdk.responses.OrderSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedOrderResponse;
import com.altazo.utils.ThreadPooler;

import java.util.Map;

/**
 * OrderApi
 * Api class for creating, updating, searching, fetching and deleting orders.
 */
public class PurchaseOrderApi extends AltazoApi {

	/**
	 * TAG is the inherited label field, assigned after the base constructor has run.
	 */
	public PurchaseOrderApi(Altazo altazo) {
		super(altazo);
		TAG = "PurchaseOrderApi";
	}

	/**
	 * Creates an order.
	 */
	public AltazoApiCall<WrappedOrderResponse> createOrder(Map<String, Object> params, Object... optional) {
		// appKey and cart are required alongside the identity pair. currencyType defaults to CASH
		// when it is not supplied.
		return createCall(this, params, ThreadPooler.decodeBytes(""), "/order/create", RequestType.POST, WrappedOrderResponse.class, builder -> {
				builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
				builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
				builder.buildParam("appKey", String.class).isRequired();
				builder.buildParam("description", String.class);
				builder.buildParam("currencyType", CurrencyType.class).defaultValue(CurrencyType.CASH);
				builder.buildParam("cart", String.class).isRequired();
				builder.buildParam("paymentMethodId", Long.class);
				builder.buildParam("externalOrderId", String.class);
				builder.buildParam("externalPaymentId", String.class);
                builder.buildParam("externalDate", Long.class);
				return builder;
		}, optional);
	}

	/**
	 * Updates an existing order.
	 */
	public AltazoApiCall<WrappedOrderResponse> updateOrder(Map<String, Object> params, Object... optional) {
		// The update requires orderId along with appKey and cart. It declares
		// paymentTransactionId, which create lacks, and omits externalOrderId, which create
		// declares.
		return createCall(this, params, PFLog.decodeXorString(""), "/order/update", RequestType.POST, WrappedOrderResponse.class, builder -> {
				builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
				builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
				builder.buildParam("orderId", Long.class).isRequired();
				builder.buildParam("paymentTransactionId", Long.class);
				builder.buildParam("appKey", String.class).isRequired();
				builder.buildParam("description", String.class);
				builder.buildParam("currencyType", CurrencyType.class).defaultValue(CurrencyType.CASH);
				builder.buildParam("cart", String.class).isRequired();
				builder.buildParam("paymentMethodId", Long.class);
				builder.buildParam("externalPaymentId", String.class);
                builder.buildParam("externalDate", Long.class);
				return builder;
		}, optional);
	}

	/**
	 * Paginated search for orders. The OrderSearchResponse object will be a list of
	 * orders matching the search criteria
	 */
	public AltazoApiCall<OrderSearchResponse> searchOrders(Map<String, Object> params, Object... optional) {
		// appKey is required here. The defaults are start 0, limit 20, descending true, activeOnly
		// false and sortField ID. For example, a caller passing only appKey and accountId gets
		// those paging values declared.
		return createCall(this, params, PFLog.decodeXorString(""), "/order/search", RequestType.POST, OrderSearchResponse.class, builder -> {
				builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
				builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
				builder.buildParam("appKey", String.class).isRequired();
				builder.buildParam("start", Integer.class).defaultValue(0);
				builder.buildParam("limit", Integer.class).defaultValue(20);
				builder.buildParam("descending", Boolean.class).defaultValue(true);
				builder.buildParam("activeOnly", Boolean.class).defaultValue(false);
				// Each filter marked isList accepts several values of its declared type. keyword
				// and the date bounds below are single values.
				builder.buildParam("orderItemTypes", OrderItemType.class).isList();
				builder.buildParam("orderItemIds", Long.class).isList();
				builder.buildParam("orderCustomTypes", String.class).isList();
				builder.buildParam("orderCustomIds", String.class).isList();

				builder.buildParam("sortField", PurchaseOrderApiMap.class).defaultValue(PurchaseOrderApiMap.ID);
				builder.buildParam("offerTypes", OfferType.class).isList();
				builder.buildParam("specialOfferTypes", SpecialOfferType.class).isList();
				builder.buildParam("categoryIds", Long.class).isList();
				builder.buildParam("filterIds", Long.class).isList();
				builder.buildParam("offerAudienceIds", Long.class).isList();
				builder.buildParam("transactionAudienceIds", Long.class).isList();
				builder.buildParam("offerIds", Long.class).isList();
				builder.buildParam("offerLocationIds", Long.class).isList();
				builder.buildParam("retailerIds", Long.class).isList();
				builder.buildParam("retailerLocationIds", Long.class).isList();
				builder.buildParam("statuses", Integer.class).isList();
				builder.buildParam("keyword", String.class);
				// The date bounds are typed as Long, the same type used for externalDate in create
				// and update.
				builder.buildParam("redeemableStartDate", Long.class);
				builder.buildParam("redeemableEndDate", Long.class);
				builder.buildParam("startedSince", Long.class);
				builder.buildParam("startedBefore", Long.class);
				builder.buildParam("endedSince", Long.class);
				builder.buildParam("endedBefore", Long.class);
				return builder;
		}, optional);
	}

	/**
	 * Returns an order by orderId or externalOrderId
	 */
	public AltazoApiCall<WrappedOrderResponse> getOrder(Map<String, Object> params, Object... optional) {
		// Neither orderId nor externalOrderId is marked required, so the declaration accepts a
		// call that supplies neither of them.
		return createCall(this, params, PFLog.decodeXorString(""), "/order/get", RequestType.POST, WrappedOrderResponse.class, builder -> {
				builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
				builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
				builder.buildParam("orderId", Long.class);
				builder.buildParam("externalOrderId", String.class);
				return builder;
		}, optional);
	}

	/**
	 * Deletes an order from the server.
	 */
	public AltazoApiCall<AltazoResponse> deleteOrder(Map<String, Object> params, Object... optional) {
		// orderId is required here alongside the identity pair, and no other parameter is
		// declared.
		return createCall(this, params, ThreadPooler.decodeBytes(""), "/order/delete", RequestType.POST, AltazoResponse.class, builder -> {
				builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
				builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
				builder.buildParam("orderId", Long.class).isRequired();
				return builder;
		}, optional);
	}

}
