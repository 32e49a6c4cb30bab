/*
 * Holds a saved payment card with its billing address and owner details, built either from a
 * PaymentTypesResponse through the secondary constructor or from a PaymentMethodEntity through
 * from(). Both paths replace each missing value with the same defaults the primary constructor
 * uses: -1 ids, empty strings, false and PaymentMethodProvider.NULL, so no property is left null.
 * Most properties are var and can be edited afterwards, while ownerEmail and ownerProfileImage
 * stay fixed once built.
 */
package com.altazo.app_common.datamodel.purchase

import com.altazo.sdk.enums.PaymentMethodProvider
import com.altazo.sdk.responses.PaymentTypesResponse

/**
 * Every parameter has a default, so PaymentMethod() gives a blank instance with id and ownerId at
 * -1.
 */
class PaymentMethod(
    var id: Long = -1,
    var creditCardNumber: String = "",

    var creditCardExpMonth: String = "",
    var creditCardExpYear: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var address: String = "",
    var city: String = "",
    var state: String = "",
    var postalCode: String = "",

    var phone: String = "",
    var provider: PaymentMethodProvider = PaymentMethodProvider.NULL,
    var isDefault: Boolean = false,
    var validated: Boolean = false,
    var ownerId: Long = -1L,
    var ownerDisplay: String = "",
    var ownerUsername: String = "",
    val ownerEmail: String = "",
    val ownerProfileImage: String = "",
) {

    val ccv: String = DEFAULT_UNKNOWN_CCV // Always the masked placeholder
    val zipCode: String = "" // Never filled from a response or entity

    /**
     * A null response yields the same values as PaymentMethod(); a response without an account
     * still fills the card fields but leaves every owner field at its default.
     */
    constructor(response: PaymentTypesResponse?) : this(
        id = response?.paymentMethodId ?: -1,
        creditCardNumber = response?.creditCardNumber ?: "",

        creditCardExpMonth = response?.creditCardExpirationMonth ?: "",
        creditCardExpYear = response?.creditCardExpirationYear ?: "",
        firstName = response?.firstName ?: "",
        lastName = response?.lastName ?: "",
        address = response?.address ?: "",
        city = response?.city ?: "",
        state = response?.state ?: "",
        postalCode = response?.postalCode ?: "",
        phone = response?.phone ?: "",
        provider = response?.provider ?: PaymentMethodProvider.NULL,
        isDefault = response?.isDefaultPaymentMethod ?: false,
        validated = response?.isValidated ?: false,
        ownerId = response?.account?.accountId ?: -1L,
        ownerDisplay = response?.account?.display ?: "",
        ownerUsername = response?.account?.username ?: "",
        ownerEmail = response?.account?.contactEmail ?: "",
        ownerProfileImage = response?.account?.profileImage ?: ""
    )

    companion object {

        // Every instance takes this value as its ccv.
        val DEFAULT_UNKNOWN_CCV: String = "***"

        // The entity keeps provider in a form passed to valueOfOrNull, and whenever that returns
        // null the provider becomes NULL. Unlike every other field, id is copied with no fallback.
        fun from(paymentMethod: PaymentMethodEntity): PaymentMethod {
            return PaymentMethod(
                id = paymentMethod.paymentMethodId,
                creditCardNumber = paymentMethod.creditCardNumber ?: "",
                creditCardExpMonth = paymentMethod.creditCardExpMonth ?: "",
                creditCardExpYear = paymentMethod.creditCardExpYear ?: "",
                firstName = paymentMethod.firstName ?: "",
                lastName = paymentMethod.lastName ?: "",
                address = paymentMethod.address ?: "",
                city = paymentMethod.city ?: "",
                state = paymentMethod.state ?: "",
                postalCode = paymentMethod.postalCode ?: "",
                phone = paymentMethod.phone ?: "",
                provider = PaymentMethodProvider.valueOfOrNull(paymentMethod.provider) ?: PaymentMethodProvider.NULL,
                isDefault = paymentMethod.isDefault ?: false,
                validated = paymentMethod.validated ?: false,
                ownerId = paymentMethod.ownerId ?: -1L,
                ownerDisplay = paymentMethod.ownerDisplay ?: "",
                ownerUsername = paymentMethod.ownerUsername ?: "",
                ownerEmail = paymentMethod.ownerEmail ?: "",
                ownerProfileImage = paymentMethod.ownerProfileImage ?: ""
            )
        }
    }
}
