/*
 * A Parcelable reference to an Android string resource plus format arguments, producing text only
 * when resolve(context) or resolveComposable() runs. Each resolver resolves nested
 * DeferrableString arguments recursively and passes Int and String values through unchanged.
 * Equality and hashing cover the resource id and the argument contents. The parcel layout is id,
 * argument count, then each argument, and Creator must read it in that order.
 */
package pl.velvirix.lib_ui_common

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class ResourceDeferrableString(
    private val stringResId: Int,
    private vararg val args: DeferrableStringArg
) : DeferrableString {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ResourceDeferrableString

        if (stringResId != other.stringResId) return false
        // contentEquals compares the argument arrays element by element rather than by reference.
        if (!args.contentEquals(other.args)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = stringResId
        result = 31 * result + args.contentHashCode()
        return result
    }

    @Composable
    override fun resolveComposable(): String {
        // map is inline, so the @Composable resolveComposable call inside its lambda runs in this
        // composition.
        return stringResource(
            id = stringResId,
            *args.map { arg ->
                when (arg) {
                    is DeferrableStringArg.DeferrableString -> arg.deferrableString.resolveComposable()
                    is DeferrableStringArg.Int -> arg.value
                    is DeferrableStringArg.String -> arg.value
                }
            }.toTypedArray()
        )
    }

    override fun toString(): String {
        return "ResourceDeferrableString(stringResId=$stringResId, args=${args.contentToString()})"
    }

    override fun resolve(context: Context): String {
        return context.getString(stringResId, *args.map { arg ->
            when (arg) {
                is DeferrableStringArg.DeferrableString -> arg.deferrableString.resolve(context)
                is DeferrableStringArg.Int -> arg.value
                is DeferrableStringArg.String -> arg.value
            }
        }.toTypedArray())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(stringResId)
        // The size written here tells createFromParcel how many arguments follow; it must precede
        // the elements.
        writeInt(args.size)
        args.forEach {
            writeParcelable(it, flags)
        }
    }

    class Creator : Parcelable.Creator<ResourceDeferrableString> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            val stringId = readInt()
            val size = readInt()
            val args = arrayOfNulls<DeferrableStringArg?>(size)
            for (i in 0 until size) {
                val arg = readParcelable<DeferrableStringArg>(ResourceDeferrableString::class.java.classLoader)
                args[i] = arg
            }
            // The unchecked cast matches the vararg parameter type once the loop has filled all
            // size slots.
            @Suppress("UNCHECKED_CAST")
            ResourceDeferrableString(stringId, *(args as Array<DeferrableStringArg>))
        }

        override fun newArray(size: Int) = arrayOfNulls<ResourceDeferrableString>(size)
    }

    companion object {
        /**
         * Exposed as a static field so the Parcel machinery can locate it when rebuilding
         * instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ResourceDeferrableString> = Creator()
    }
}
