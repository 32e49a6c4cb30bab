/*
 * Defines default suspend methods that send flag requests: creating, deleting, reading and
 * overriding a flag, and reading a flag threshold. Each method resolves the flagable type, fills a
 * parameter map through add, and passes the matching flagApi call to processCall with a lambda
 * that builds its response type. All of this runs inside withContext on the dispatcher. It relies
 * on altazo, dispatcher, add and processCall, which all come from IClient.
 */
package com.altazo.common.api

import android.location.Location
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.responses.CountResponse
import com.altazo.sdk.responses.FlagResponse
import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.withContext

/**
 * The defaults for deviceId and appKey are read from altazo each time a method is called, so
 * callers usually pass only the ids.
 */
interface IFlagClient : IClient {
	// Flag
	suspend fun createFlag(
		deviceId: String = altazo.deviceId,
		accountId: Long,
		flagableId: Long,
		flagableTypeString: String? = null,
		flagableType: ClassNameApiMap? = null,
		location: Location? = null,
		latitude: Double? = null,
		longitude: Double? = null,
	) =
		withContext(dispatcher) {
			// An explicit enum wins over the type given by name
			val flagableTypeInternal = flagableType
				?: flagableTypeString?.let { ClassNameApiMap.valueOf(it) }

			// The Any? value type lets a single map hold the Long ids, the enum, the Location and
			// the nullable coordinates together.
			val params = mutableMapOf<String, Any?>()
			add(params, "deviceId", deviceId)
			add(params, "accountId", accountId)
			add(params, "flagableId", flagableId)
			add(params, "flagableType", flagableTypeInternal)
			// Location and latitude/longitude are both forwarded as given; nothing here reconciles
			// them when both are supplied.
			add(params, "location", location)
			add(params, "latitude", latitude)
			add(params, "longitude", longitude)
			// The lambda creates a fresh AltazoResponse for processCall to work with.
			processCall(altazo.api().flagApi().createFlag(params)) { AltazoResponse() }
		}

	/**
	 * Takes the same inputs and builds the same map as createFlag; only the flagApi endpoint
	 * differs.
	 */
	suspend fun deleteFlag(
		deviceId: String = altazo.deviceId,
		accountId: Long,
		flagableId: Long,
		flagableTypeString: String? = null,
		flagableType: ClassNameApiMap? = null,
		location: Location? = null,
		latitude: Double? = null,
		longitude: Double? = null,
	) =
		withContext(dispatcher) {
			// valueOf needs an exact, case-sensitive constant name and throws
			// IllegalArgumentException otherwise. With both type arguments null,
			// flagableTypeInternal is null and that null is passed to add.
			val flagableTypeInternal = flagableType
				?: flagableTypeString?.let { ClassNameApiMap.valueOf(it) }

			val params = mutableMapOf<String, Any?>()
			add(params, "deviceId", deviceId)
			add(params, "accountId", accountId)
			add(params, "flagableId", flagableId)
			add(params, "flagableType", flagableTypeInternal)
			add(params, "location", location)
			add(params, "latitude", latitude)
			add(params, "longitude", longitude)
			processCall(altazo.api().flagApi().deleteFlag(params)) { AltazoResponse() }
		}

	/**
	 * Takes the same inputs as createFlag but reads the flag instead of changing it.
	 */
	suspend fun getFlag(
		deviceId: String = altazo.deviceId,
		accountId: Long,
		flagableId: Long,
		flagableTypeString: String? = null,
		flagableType: ClassNameApiMap? = null,
		location: Location? = null,
		latitude: Double? = null,
		longitude: Double? = null,
	) =
		withContext(dispatcher) {
			val flagableTypeInternal = flagableType
				?: flagableTypeString?.let { ClassNameApiMap.valueOf(it) }

			val params = mutableMapOf<String, Any?>()
			add(params, "deviceId", deviceId)
			add(params, "accountId", accountId)
			add(params, "flagableId", flagableId)
			add(params, "flagableType", flagableTypeInternal)
			add(params, "location", location)
			add(params, "latitude", latitude)
			add(params, "longitude", longitude)
			// Unlike create, delete and override, which use AltazoResponse, this call's lambda
			// builds a FlagResponse.
			processCall(altazo.api().flagApi().getFlag(params)) { FlagResponse() }
		}

	/**
	 * appKey defaults to altazo.appKey in the same way that deviceId defaults to altazo.deviceId.
	 */
	suspend fun getFlagThreshold(
		deviceId: String = altazo.deviceId,
		appKey: String = altazo.appKey,
		flagableTypeString: String? = null,
		flagableType: ClassNameApiMap? = null,
		location: Location? = null,
		latitude: Double? = null,
		longitude: Double? = null,
	) = withContext(dispatcher) {
		val flagableTypeInternal = flagableType
			?: flagableTypeString?.let { ClassNameApiMap.valueOf(it) }

		val params = mutableMapOf<String, Any?>()
		// This call has no account or flagable id, so only the device id, app key, type and
		// position are sent.
		add(params, "deviceId", deviceId)
		add(params, "appKey", appKey)
		add(params, "flagableType", flagableTypeInternal)
		add(params, "location", location)
		add(params, "latitude", latitude)
		add(params, "longitude", longitude)
		// The lambda builds a CountResponse rather than a flag response.
		processCall(altazo.api().flagApi().getFlagThreshold(params)) { CountResponse() }
	}

	/**
	 * Only this method takes flagCount; it enters the map after the type and before the position
	 * fields.
	 */
	suspend fun overrideFlag(
		deviceId: String = altazo.deviceId,
		accountId: Long,
		flagCount: Int,
		flagableId: Long,
		flagableTypeString: String? = null,
		flagableType: ClassNameApiMap? = null,
		location: Location? = null,
		latitude: Double? = null,
		longitude: Double? = null,
	) =
		withContext(dispatcher) {
			val flagableTypeInternal = flagableType
				?: flagableTypeString?.let { ClassNameApiMap.valueOf(it) }
			val params = mutableMapOf<String, Any?>()
			add(params, "deviceId", deviceId)
			add(params, "accountId", accountId)
			add(params, "flagableId", flagableId)
			add(params, "flagableType", flagableTypeInternal)
			add(params, "flagCount", flagCount)
			add(params, "location", location)
			add(params, "latitude", latitude)
			add(params, "longitude", longitude)
			processCall(altazo.api().flagApi().overrideFlag(params)) { AltazoResponse() }
		}
}
