/*
 * Wraps the billing endpoints of the altazo client as suspend functions that each run on the
 * shared dispatcher. Every method follows one path: build a fresh map of named arguments through
 * add, get a call object from altazo.api().billingInfoApi() for the matching endpoint, then hand
 * that call to processCall together with a factory for an empty response of the method's return
 * type. No state lives in this file beyond what IClient provides, and no call depends on another
 * having run first.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.PaymentMethodApiMap
import com.altazo.sdk.enums.PaymentMethodProvider
import com.altazo.sdk.responses.PaymentTypesResponse
import com.altazo.sdk.responses.PaymentTypesSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.withContext

/**
 * Each method is a default implementation built only from dispatcher, add, altazo and processCall,
 * which this interface gets from IClient. An implementer supplies those members and inherits every
 * call below unchanged.
 */
interface IBillingInfoClient : IClient {
    /**
     * Sends accountId plus the two optional ids and yields a PaymentTypesResponse; like every
     * method here, it suspends the caller and does its work inside withContext(dispatcher), so it
     * is callable from any coroutine context.
     */
    suspend fun getCryptoBalance(
        accountId: Long,
        ownerAccountId: Long? = null,
        paymentMethodId: Long? = null
    ): PaymentTypesResponse =
        withContext(dispatcher) {
            // A new map is made per call, so concurrent calls never share argument state;
            // mutableMapOf gives a LinkedHashMap, so keys keep the order in which add is called
            // below.
            val map = mutableMapOf<String, Any?>()
            add(map, "accountId", accountId)
            add(map, "ownerAccountId", ownerAccountId)
            add(map, "paymentMethodId", paymentMethodId)
            // The string keys, not the Kotlin parameter names, are what reach the endpoint, so
            // renaming a parameter changes nothing sent while editing a key string does.
            var call = altazo.api().billingInfoApi().getCryptoBalance(map)
            // The lambda only constructs a blank PaymentTypesResponse; whether and when that blank
            // object is returned instead of a parsed result is decided inside processCall.
            processCall(call) { PaymentTypesResponse() }
        }

    /**
     * Has exactly the same parameters and keys as purchaseWithCardOnFile and differs only in the
     * endpoint it calls, so a change to one key list usually needs checking against the other.
     */
    suspend fun purchaseWithCreditOnFile(
        accountId: Long,
        offerId: Long? = null,
        offerLocationId: Long? = null,
        offerTransactionId: Long? = null
    ): AltazoResponse =
        withContext(dispatcher) {
            val map = mutableMapOf<String, Any?>()
            add(map, "accountId", accountId)
            add(map, "offerId", offerId)
            add(map, "offerLocationId", offerLocationId)
            add(map, "offerTransactionId", offerTransactionId)
            var call = altazo.api().billingInfoApi().purchaseWithCreditOnFile(map)
            processCall(call) { AltazoResponse() }
        }

    /**
     * tokenName and tokenSymbol are nullable but have no default and sit after the defaulted
     * paymentMethodId, so callers must always pass them, either by name or by also giving
     * paymentMethodId positionally.
     */
    suspend fun createSmartContract(
        accountId: Long,
        paymentMethodId: Long? = null,
        tokenName: String?,
        tokenSymbol: String?
    ): PaymentTypesResponse =
        withContext(dispatcher) {
            val map = mutableMapOf<String, Any?>()
            add(map, "accountId", accountId)
            add(map, "paymentMethodId", paymentMethodId)
            add(map, "tokenName", tokenName)
            add(map, "tokenSymbol", tokenSymbol)
            var call = altazo.api().billingInfoApi().createSmartContract(map)
            processCall(call) { PaymentTypesResponse() }
        }

    /**
     * Search filters, a sort choice and start/limit paging all default to null; each key is still
     * passed to add, so any handling of null values, such as leaving them out, comes from add
     * rather than from this method.
     */
    suspend fun searchPaymentMethod(
        accountId: Long,
        provider: PaymentMethodProvider? = null,
        type: String? = null,
        keyword: String? = null,
        sortField: PaymentMethodApiMap? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null
    ): PaymentTypesSearchResponse =
        withContext(dispatcher) {
            val map = mutableMapOf<String, Any?>()
            add(map, "accountId", accountId)
            // provider and sortField go into the map as enum objects, not strings; converting them
            // for the request happens downstream of this method.
            add(map, "provider", provider)
            add(map, "type", type)
            add(map, "keyword", keyword)
            add(map, "sortField", sortField)
            add(map, "descending", descending)
            add(map, "start", start)
            add(map, "limit", limit)
            var call = altazo.api().billingInfoApi().searchPaymentMethod(map)
            processCall(call) { PaymentTypesSearchResponse() }
        }

    /**
     * getCurrentBalance is a nullable Boolean, so a caller can send true, send false, or leave it
     * null and let add and the endpoint treat it as unset.
     */
    suspend fun getPaymentMethod(
        accountId: Long,
        paymentMethodId: Long? = null,
        getCurrentBalance: Boolean? = null
    ): PaymentTypesResponse =
        withContext(dispatcher) {
            val map = mutableMapOf<String, Any?>()
            add(map, "accountId", accountId)
            add(map, "paymentMethodId", paymentMethodId)
            add(map, "getCurrentBalance", getCurrentBalance)
            var call = altazo.api().billingInfoApi().getPaymentMethod(map)
            processCall(call) { PaymentTypesResponse() }
        }

    /**
     * Card and address details are passed through as raw strings with no formatting or checking in
     * this method; for example, a caller-supplied expirationDate reaches the map exactly as given.
     */
    suspend fun purchaseWithNewCard(
        accountId: Long,
        offerId: Long? = null,
        offerLocationId: Long? = null,
        offerTransactionId: Long? = null,
        firstName: String? = null,
        lastName: String? = null,
        address: String? = null,
        city: String? = null,
        state: String? = null,
        postalCode: String? = null,
        phone: String? = null,
        creditCardNumber: String? = null,
        expirationDate: String? = null,
        ccv: String? = null
    ): AltazoResponse =
        withContext(dispatcher) {
            val map = mutableMapOf<String, Any?>()
            add(map, "accountId", accountId)
            add(map, "offerId", offerId)
            add(map, "offerLocationId", offerLocationId)
            add(map, "firstName", firstName)
            add(map, "lastName", lastName)
            add(map, "address", address)
            add(map, "city", city)
            add(map, "state", state)
            add(map, "postalCode", postalCode)
            add(map, "phone", phone)
            add(map, "creditCardNumber", creditCardNumber)
            add(map, "expirationDate", expirationDate)
            add(map, "ccv", ccv)
            var call = altazo.api().billingInfoApi().purchaseWithNewCard(map)
            processCall(call) { AltazoResponse() }
        }

    /**
     * Builds the largest argument map here, with accountId as the only required value; compared
     * with updatePaymentMethod it carries accountName, authToken and provider, and it has no
     * paymentMethodId key.
     */
    suspend fun addPaymentMethod(
        accountId: Long,
        accountName: String? = null,
        firstName: String? = null,
        lastName: String? = null,
        address: String? = null,
        city: String? = null,
        state: String? = null,
        postalCode: String? = null,
        country: String? = null,
        phone: String? = null,
        creditCardNumber: String? = null,
        expirationDate: String? = null,
        ccv: String? = null,
        accountNumber: String? = null,
        bankName: String? = null,
        routingNumber: String? = null,
        paymentMethodNickname: String? = null,
        taxId: String? = null,
        defaultPaymentMethod: Boolean? = null,
        authToken: String? = null,
        provider: PaymentMethodProvider? = null,
        providerCustomerProfileId: String? = null,
        providerPaymentProfileId: String? = null,
        metaData: String? = null
    ): PaymentTypesResponse =
        withContext(dispatcher) {
            // Twenty-four keys are added, one per parameter in declaration order; adding a new
            // parameter needs a matching add line or its value is silently never sent.
            val map = mutableMapOf<String, Any?>()
            add(map, "accountId", accountId)
            add(map, "accountName", accountName)
            add(map, "firstName", firstName)
            add(map, "lastName", lastName)
            add(map, "address", address)
            add(map, "city", city)
            add(map, "state", state)
            add(map, "postalCode", postalCode)
            add(map, "country", country)
            add(map, "phone", phone)
            add(map, "creditCardNumber", creditCardNumber)
            add(map, "expirationDate", expirationDate)
            add(map, "ccv", ccv)
            add(map, "accountNumber", accountNumber)
            add(map, "bankName", bankName)
            add(map, "routingNumber", routingNumber)
            add(map, "paymentMethodNickname", paymentMethodNickname)
            add(map, "taxId", taxId)
            add(map, "defaultPaymentMethod", defaultPaymentMethod)
            add(map, "authToken", authToken)
            add(map, "provider", provider)
            add(map, "providerCustomerProfileId", providerCustomerProfileId)
            add(map, "providerPaymentProfileId", providerPaymentProfileId)
            add(map, "metaData", metaData)
            var call = altazo.api().billingInfoApi().addPaymentMethod(map)
            processCall(call) { PaymentTypesResponse() }
        }

    /**
     * Sends the same four keys as purchaseWithCreditOnFile to its own endpoint and returns a plain
     * AltazoResponse rather than a payment-types result.
     */
    suspend fun purchaseWithCardOnFile(
        accountId: Long,
        offerId: Long? = null,
        offerLocationId: Long? = null,
        offerTransactionId: Long? = null
    ): AltazoResponse =
        withContext(dispatcher) {
            val map = mutableMapOf<String, Any?>()
            add(map, "accountId", accountId)
            add(map, "offerId", offerId)
            add(map, "offerLocationId", offerLocationId)
            add(map, "offerTransactionId", offerTransactionId)
            var call = altazo.api().billingInfoApi().purchaseWithCardOnFile(map)
            processCall(call) { AltazoResponse() }
        }

    /**
     * Both parameters are non-null, so this is the only method here with no optional values; the
     * map always holds exactly accountId and addFunds.
     */
    suspend fun addToBalance(
        accountId: Long,
        addFunds: Double
    ): AltazoResponse =
        withContext(dispatcher) {
            val map = mutableMapOf<String, Any?>()
            add(map, "accountId", accountId)
            // addFunds is stored as a boxed Double in the Any? map, so a value such as 25.5 is
            // passed along unrounded.
            add(map, "addFunds", addFunds)
            var call = altazo.api().billingInfoApi().addToBalance(map)
            processCall(call) { AltazoResponse() }
        }

    /**
     * Shares most keys with addPaymentMethod but adds paymentMethodId and omits accountName,
     * authToken and provider, so those three values cannot be changed through this method.
     */
    suspend fun updatePaymentMethod(
        accountId: Long,
        paymentMethodId: Long? = null,
        firstName: String? = null,
        lastName: String? = null,
        address: String? = null,
        city: String? = null,
        state: String? = null,
        postalCode: String? = null,
        country: String? = null,
        phone: String? = null,
        creditCardNumber: String? = null,
        expirationDate: String? = null,
        ccv: String? = null,
        accountNumber: String? = null,
        bankName: String? = null,
        routingNumber: String? = null,
        defaultPaymentMethod: Boolean? = null,
        paymentMethodNickname: String? = null,
        taxId: String? = null,
        providerCustomerProfileId: String? = null,
        providerPaymentProfileId: String? = null,
        metaData: String? = null
    ): PaymentTypesResponse =
        withContext(dispatcher) {
            val map = mutableMapOf<String, Any?>()
            add(map, "accountId", accountId)
            add(map, "paymentMethodId", paymentMethodId)
            add(map, "firstName", firstName)
            add(map, "lastName", lastName)
            add(map, "address", address)
            add(map, "city", city)
            add(map, "state", state)
            add(map, "postalCode", postalCode)
            add(map, "country", country)
            add(map, "phone", phone)
            add(map, "creditCardNumber", creditCardNumber)
            add(map, "expirationDate", expirationDate)
            add(map, "ccv", ccv)
            add(map, "accountNumber", accountNumber)
            add(map, "bankName", bankName)
            add(map, "routingNumber", routingNumber)
            add(map, "defaultPaymentMethod", defaultPaymentMethod)
            add(map, "paymentMethodNickname", paymentMethodNickname)
            add(map, "taxId", taxId)
            add(map, "providerCustomerProfileId", providerCustomerProfileId)
            add(map, "providerPaymentProfileId", providerPaymentProfileId)
            add(map, "metaData", metaData)
            var call = altazo.api().billingInfoApi().updatePaymentMethod(map)
            processCall(call) { PaymentTypesResponse() }
        }

}
