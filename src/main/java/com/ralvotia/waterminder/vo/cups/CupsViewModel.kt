/*
 * Exposes the cup list through cupsLiveData; getCommonCupsData refreshes it from
 * CommonCup.getAllCups on each call and returns that same holder.
 */
package com.ralvotia.waterminder.vo.cups

import androidx.lifecycle.k0_2
import androidx.lifecycle.u_2

import com.ralvotia.waterminder.common.util.WMApplication

import java.util.ArrayList

class CupsViewModel : k0_2() {

    val cupsLiveData = u_2<ArrayList<CommonCup>>()

    fun getCommonCupsData(): u_2<ArrayList<CommonCup>> {
        cupsLiveData.value = CommonCup.getAllCups(WMApplication.getInstance(), true)
        return cupsLiveData
    }

}
