/*
 * A Parcelable reference to an Android plural resource plus format arguments, turned into text
 * only when resolve(context) or resolveComposable() is called. Both resolvers map arguments the
 * same way: nested DeferrableStrings are resolved recursively through the same path, Int and
 * String values pass through unchanged. Equality and hashing use the resource id, quantity and
 * argument contents, so instances built from equal inputs match. Parceling writes the id,
 * quantity, argument count and then each argument, and Creator reads them back in that same order.
 */
package pl.velvirix.lib_ui_common

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource

class PluralResourceDeferrableString(
    private val pluralResId: Int,
    private val quantity: Int,
    private vararg val args: DeferrableStringArg
) : DeferrableString {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PluralResourceDeferrableString

        if (pluralResId != other.pluralResId) return false
        if (quantity != other.quantity) return false
        // Arrays compare by reference with ==, so contentEquals is needed to treat equal arguments
        // as equal.
        if (!args.contentEquals(other.args)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pluralResId
        result = 31 * result + quantity
        result = 31 * result + args.contentHashCode()
        return result
    }

    @Composable
    override fun resolveComposable(): String {
        // quantity only selects the plural form; it is not inserted into the text, so a "%d items"
        // entry with quantity 3 also needs an Int(3) argument.
        return pluralStringResource(pluralResId, quantity, *args.map { arg ->
            when (arg) {
                is DeferrableStringArg.DeferrableString -> arg.deferrableString.resolveComposable()
                is DeferrableStringArg.Int -> arg.value
                is DeferrableStringArg.String -> arg.value
            }
        }.toTypedArray())
    }

    override fun toString(): String {
        return "PluralResourceDeferrableString(pluralResId=$pluralResId, quantity=$quantity, args=${args.contentToString()})"
    }

    override fun resolve(context: Context): String {
        return context.resources.getQuantityString(pluralResId, quantity, *args.map { arg ->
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
        writeInt(pluralResId)
        writeInt(quantity)
        // The count goes before the elements so createFromParcel can size its array; reordering
        // these writes breaks reading.
        writeInt(args.size)
        args.forEach {
            writeParcelable(it, flags)
        }
    }

    class Creator : Parcelable.Creator<PluralResourceDeferrableString> {
        override fun createFromParcel(parcel: Parcel): PluralResourceDeferrableString = parcel.run {
            val pluralResId = readInt()
            val quantity = readInt()
            val size = readInt()
            val args = arrayOfNulls<DeferrableStringArg?>(size)
            for (i in 0 until size) {
                val arg = readParcelable<DeferrableStringArg>(PluralResourceDeferrableString::class.java.classLoader)
                args[i] = arg
            }
            // The cast turns the nullable array into the vararg type; the loop has filled every
            // index from 0 until size.
            @Suppress("UNCHECKED_CAST")
            PluralResourceDeferrableString(pluralResId, quantity, *(args as Array<DeferrableStringArg>))
        }

        override fun newArray(size: Int) = arrayOfNulls<PluralResourceDeferrableString>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PluralResourceDeferrableString> = Creator()
    }
}
