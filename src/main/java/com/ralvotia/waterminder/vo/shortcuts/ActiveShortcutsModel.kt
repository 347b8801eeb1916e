/*
 * Holds the labels and id text of one active shortcut.
 */
package com.ralvotia.waterminder.vo.shortcuts

class ActiveShortcutsModel {
    var shortLabel : String = ""

    var longLabel : String = ""

    var shortcutId : String = ""
}
