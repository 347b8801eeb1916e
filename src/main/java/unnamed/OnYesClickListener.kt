/*
 * Single-method interface, so a Kotlin lambda can stand in for it.
 */
package unnamed

/** The action of a yes/no dialog's Yes button (AppUtil.showYesNoDialog). */
fun interface OnYesClickListener {
    fun OnYesClick()
}
