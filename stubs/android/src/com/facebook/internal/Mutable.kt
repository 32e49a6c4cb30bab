// Stand-in for com.facebook.internal.Mutable, which no served facebook-core or facebook-common
// release holds. Written from its callers (app_common/paging, app_common/ui): a value holder.
package com.facebook.internal

/**
 * A box around a value that a lambda can read and replace.
 */
class Mutable<T>(var value: T)
