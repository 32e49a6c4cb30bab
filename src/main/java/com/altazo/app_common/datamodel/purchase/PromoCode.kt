/*
 * Holds a promotion code filled from a PromoCodeResponse, defaulting missing values; its checks
 * compare startDate and endDate with System.currentTimeMillis(), so both are epoch milliseconds.
 */
package com.altazo.app_common.datamodel.purchase

import com.altazo.sdk.enums.PromoType
import com.altazo.sdk.responses.PromoCodeResponse

class PromoCode(
    var id: Long = -1,
    var name: String = "",
    var code: String? = "",
    var promoType: PromoType = PromoType.NULL,
    var value: Int = -1,
    var startDate: Long = 0,
    var endDate: Long = 0,
    var active: Boolean = false
) {

    fun isValidData(): Boolean {
        return id != -1L
    }

    /**
     * Ignores active; a startDate of 0 makes hasStarted false, so such a code is never valid.
     */
    fun isValid(): Boolean {
        return isValidData() && hasStarted() && !isExpired()
    }

    /**
     * An endDate of 0 means it never expires; at exactly endDate it is not yet expired.
     */
    fun isExpired(): Boolean {
        return endDate != 0L && System.currentTimeMillis() > endDate
    }

    fun notStarted(): Boolean {
        return startDate != 0L && System.currentTimeMillis() < startDate
    }

    fun hasStarted(): Boolean {
        return startDate != 0L && System.currentTimeMillis() >= startDate
    }

    constructor(response: PromoCodeResponse?) : this(
        id = response?.promoId ?: -1,
        name = response?.name ?: "",
        code = response?.code ?: "",
        promoType = response?.promoType ?: PromoType.NULL,
        value = response?.value ?: -1,
        startDate = response?.startDate ?: 0,
        endDate = response?.endDate ?: 0,
        active = response?.isActive ?: false
    )
}
