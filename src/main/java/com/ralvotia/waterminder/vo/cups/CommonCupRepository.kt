/*
 * Serves the list of common cups as LiveData, reloading it through CommonCup.getAllCups each time
 * it is requested.
 */
package com.ralvotia.waterminder.vo.cups

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ralvotia.waterminder.common.util.WMApplication

class CommonCupRepository {
    private val TAG = "TodoRepository"

    // Created on first use; creating it eagerly would recurse through the constructor.
    private val ourInstance by lazy { CommonCupRepository() }

    private val commonCupListLiveData = MutableLiveData<List<CommonCup>>()

    fun getInstance(): CommonCupRepository {
        return ourInstance
    }

    fun getCommonCupLiveData(): LiveData<List<CommonCup>> {
        // setValue must run on the main thread; every call re-reads the list and notifies existing
        // observers.
        commonCupListLiveData.setValue(CommonCup.getAllCups(WMApplication.getInstance()))
        return commonCupListLiveData
    }
}
