/*
 * Adapts a ValueFunction to ValueCallback, passing each onValue argument straight to the function.
 * Equality and hashing go through the wrapped function.
 */
package garteto.blockuser

import kotlin.jvm.internal.FunctionAdapter
import garteto.callback.ValueCallback
import garteto.functions.ValueFunction

class FunctionWrapper(val function: ValueFunction) :
    ValueCallback,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onValue(value: Any?) {
        function.invoke(value)
    }

    /**
     * Any object that is both a ValueCallback and a FunctionAdapter with an equal delegate counts
     * as equal, not only another FunctionWrapper.
     */
    override fun equals(other: Any?): Boolean =
        if (other is ValueCallback && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
