/*
 * Holds one quick-drink shortcut: amount and unit, cup id, labels, icon and colour.
 */
package com.ralvotia.waterminder.vo.shortcuts

class QuickShortcutModel {
    var amount : Float = 0f

    var cupId :Int = 0

    var isCup :Boolean = false

    var shortLabel : String = ""

    var longLabel : String = ""

    var unit : String = ""

    var cupIcon : String = ""

    var cupColor:String=""

}
