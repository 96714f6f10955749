package app.contract

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {

    /**
     * An intent for launching an activity for the given `input`.
     *
     * @param context a [Context] for the contract to do its work.
     * @param input the input of the contract.
     */
    abstract fun createIntent(
            context: Context,
            input: I
    ): Intent

    /**
     * Convert the result returned by the source activity to an output value.
     *
     * @param resultCode returned by the source activity
     * @param intent returned by the source activity, may be `null`
     *
     * @return the structured output.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Returns a result without launching an activity, or `null` when there is none.
     */
    open fun getSynchronousResult(
            context: Context,
            input: I
    ): ContractResult<O>? {
        return null
    }

    /**
     * A wrapper around the output of an [ActivityResultContract], so that a `null`
     * output can be told apart from having no result at all.
     *
     * @property value the structured output from the [ActivityResultContract]
     */
    class ContractResult<T>(val value: T)
}
