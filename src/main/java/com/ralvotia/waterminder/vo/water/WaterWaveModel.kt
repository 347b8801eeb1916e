/*
 * Holds one drink's wave entry; equality compares all five constructor fields.
 */
package com.ralvotia.waterminder.vo.water

data class WaterWaveModel(var id: String, var progress: Float, var color: String, var visibleProgress : Float, var progressInt: Int)
