/*
 * API result that adds a mutable, nullable list of associated accounts to the base success and
 * error fields; the entries in that list may also be null.
 */
package com.altazo.common.compose.repository.user

import com.altazo.common.compose.network.BaseApiResult
import com.altazo.sdk.responses.AccountShortResponse

class TPCResult(
    success:Boolean, errorMsg:String? = null,
    associatedAccounts: List<AccountShortResponse?>? = null,
): BaseApiResult(
    success = success, errorMsg = errorMsg,
) {
    var associatedAccounts: List<AccountShortResponse?>? = associatedAccounts
}
