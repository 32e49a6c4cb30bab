/*
 * Inputs for a paged payment-method search by account, sort field, direction and type.
 */
package com.altazo.common.compose.paging

import com.altazo.sdk.enums.PaymentMethodApiMap

interface IPaymentMethodSearchParameters: ITextSearchable, IKeyable {
    val descending:Boolean?
    val sortField: PaymentMethodApiMap
    val accountId: Long
    val type:String?
}
