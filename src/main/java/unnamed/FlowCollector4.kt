/*
 * Increments the shared Counter on each emit; counts below `$n` pass straight downstream,
 * otherwise CompatHelpers.emitAndAwait takes the value and accumulator.
 */
package unnamed

class FlowCollector4(
    val `$coLog`: Counter,
    val `$n`: Int,
    val `$fc`: FlowCollector3,
    val `$accumulator`: Any?
) : FlowCollector3 {
    override suspend fun emit(value: Any?) {
        val countVal = `$coLog`.count
        `$coLog`.count = countVal + 1
        val count = countVal + 1
        if (count < `$n`)
            return `$fc`.emit(value)
        CompatHelpers.emitAndAwait(`$fc`, value, `$accumulator`)
        return Unit
    }
}
