/*
 * Injectable repository that holds the Application. Its fetchEnvironmentFiltersList returns an
 * empty list on every call, and its clearCache is the inherited no-op.
 */
package com.altazo.common.compose.repository.environment

import android.app.Application

import com.altazo.common.compose.repository.interfaces.IRepository

import javax.inject.Inject

class EnvironmentRepository @Inject constructor(
    private val application: Application,
) : IRepository {
    fun fetchEnvironmentFiltersList():List<Long>{
        return emptyList()
    }
}
