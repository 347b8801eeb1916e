/*
 * Holds one page of Water records together with the isMore value passed in.
 */
package com.ralvotia.waterminder.vo.water

import com.ralvotia.waterminder.common.model.water.Water

class WaterPagination(waterList: List<Water>, isMore: Int) {

    val waterList: List<Water> = waterList
    val isMore: Int = isMore

}
