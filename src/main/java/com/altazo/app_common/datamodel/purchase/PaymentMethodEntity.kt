/*
 * Holds one payment method as a flat row of nullable columns, built by the companion's from, which
 * copies each field of a PaymentMethod across one to one; key is the only mutable column.
 */
package com.altazo.app_common.datamodel.purchase

/**
 * Room row for a payment method. Every column but the ids is nullable; PaymentMethod.from puts
 * the defaults back.
 */
data class PaymentMethodEntity(
    val paymentMethodId: Long,
    var key: String?,
    val creditCardNumber: String?,
    val creditCardExpMonth: String?,
    val creditCardExpYear: String?,
    val firstName: String?,
    val lastName: String?,
    val address: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?,
    val phone: String?,
    val provider: String?,
    val isDefault: Boolean?,
    val validated: Boolean?,
    val ownerId: Long?,
    val ownerDisplay: String?,
    val ownerUsername: String?,
    val ownerEmail: String?,
    val ownerProfileImage: String?
) {
    /**
     * Declared in the body, not the constructor, so id is left out of the generated equals,
     * hashCode, copy and toString: two rows that differ only in id compare equal, and copy() gives
     * id 0.
     */
    var id: Long = 0

    /**
     * provider holds the enum constant's name, so renaming a constant leaves rows already stored
     * with the old name; key can be set after from returns.
     */
    companion object {
        /**
         * The provider is stored by enum name; key starts as null.
         */
        fun from(paymentMethod: PaymentMethod): PaymentMethodEntity = PaymentMethodEntity(
            paymentMethodId = paymentMethod.id,
            key = null,
            creditCardNumber = paymentMethod.creditCardNumber,
            creditCardExpMonth = paymentMethod.creditCardExpMonth,
            creditCardExpYear = paymentMethod.creditCardExpYear,
            firstName = paymentMethod.firstName,
            lastName = paymentMethod.lastName,
            address = paymentMethod.address,
            city = paymentMethod.city,
            state = paymentMethod.state,
            postalCode = paymentMethod.postalCode,
            phone = paymentMethod.phone,
            provider = paymentMethod.provider.name,
            isDefault = paymentMethod.isDefault,
            validated = paymentMethod.validated,
            ownerId = paymentMethod.ownerId,
            ownerDisplay = paymentMethod.ownerDisplay,
            ownerUsername = paymentMethod.ownerUsername,
            ownerEmail = paymentMethod.ownerEmail,
            ownerProfileImage = paymentMethod.ownerProfileImage
        )
    }
}
