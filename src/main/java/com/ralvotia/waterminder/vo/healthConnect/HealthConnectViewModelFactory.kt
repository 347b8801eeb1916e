/*
 * Builds HealthConnectModel instances around the HealthConnectManager given to this factory, for
 * use by a ViewModelProvider; any other requested class fails.
 */
package com.ralvotia.waterminder.vo.healthConnect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import health.HealthConnectManager

class HealthConnectViewModelFactory(
    private val healthConnectManager: HealthConnectManager
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts HealthConnectModel or any supertype of it. The unchecked cast
        // holds because the object created is always a HealthConnectModel.
        if (modelClass.isAssignableFrom(HealthConnectModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return HealthConnectModel(healthConnectManager) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
