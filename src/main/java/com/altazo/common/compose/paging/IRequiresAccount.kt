/*
 * Supplies the account identifier that a request is scoped to.
 */
package com.altazo.common.compose.paging

interface IRequiresAccount {
    val accountId:Long
}
