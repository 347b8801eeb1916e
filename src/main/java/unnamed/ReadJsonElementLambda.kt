/*
 * Reads one JSON value by choosing a reader from the lexer's next token, as a two-stage state
 * machine so that a nested read can suspend and later resume. invoke builds a fresh instance,
 * hands it the scope and runs invokeSuspend at stage 0. Most tokens return straight from a reader
 * call. Token 6 moves to stage 1 and delegates to JsonElementDecoder.readElement with this object
 * as its continuation, and stage 1 returns the value that call resumes with.
 */
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Suspend lambda that reads one JSON element, chosen by the next token of the lexer
class ReadJsonElementLambda(
    val reader: JsonElementDecoder,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(3, completion), Function3<SuspendResultHolder, Unit, Continuation<Any?>?, Any?> {
    /**
     * A new instance per call gives every read its own stage and input, starting at 0 and the
     * given scope.
     */
    override fun invoke(scope: SuspendResultHolder, unit: Unit, continuation: Continuation<Any?>?): Any? {
        val lambda = ReadJsonElementLambda(reader, continuation)
        lambda.input = scope
        return lambda.invokeSuspend(Unit)
    }

    var stage = 0
    var input: SuspendResultHolder? = null

    override fun invokeSuspend(result: Any?): Any? {
        val reader = this.reader
        // The cast throws ClassCastException if the lexer has any other type.
        val lexer = reader.lexer as JsonStreamState
        val scope = input
        when (stage) {
            0 -> {
                throwOnFailure(result)
                // Only codes 1, 0, 6 and 8 are accepted; 1 and 0 both go to readValue and differ
                // only in the boolean passed.
                when (lexer.peekToken().toInt()) {
                    1 -> return reader.readValue(true)
                    0 -> return reader.readValue(false)
                    6 -> {
                        input = null
                        // The stage is set before the nested call so that a later resume enters
                        // branch 1 and not the token dispatch.
                        stage = 1
                        val o = JsonElementDecoder.readElement(reader, scope, this)
                        if (o === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return o as JsonElement
                    }
                    8 -> return reader.readArray()
                    else -> lexer.fail("Can't begin reading element, unexpected token")
                }
            }
            // On resume, result holds either the element or a failure, and throwOnFailure rethrows
            // the failure.
            1 -> {
                throwOnFailure(result)
                return result as JsonElement
            }
            else -> {
                // Reached for any stage other than 0 or 1.
                throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
