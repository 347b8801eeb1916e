/*
 * Supplies the three weather choices for onboarding, each a localized name with two drawable ids
 * held in defaultIcon and activeIcon.
 */
package com.ralvotia.waterminder.vo.onboarding

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

class WeatherListModel(
    var name: String,
    var defaultIcon:Int,
    var activeIcon:Int){
    companion object{

        /**
         * Returns a new list on each call, ordered hot, temperate, cold at indices 0 to 2, with
         * names read through appData's resources.
         */
        fun getWeatherList(appData: WMApplication) : ArrayList<WeatherListModel>{
            val filterList:ArrayList<WeatherListModel> = ArrayList()
            filterList.add(WeatherListModel(appData.resources.getString(R.string.Hot), R.drawable.weather_hot_default, R.drawable.weather_hot_active))
            filterList.add(WeatherListModel(appData.resources.getString(R.string.Temperate), R.drawable.weather_temperate_default,R.drawable.weather_temperate_active))
            filterList.add(WeatherListModel(appData.resources.getString(R.string.Cold), R.drawable.weather_cold_default, R.drawable.weather_cold_active))
            return filterList
        }
    }
}
