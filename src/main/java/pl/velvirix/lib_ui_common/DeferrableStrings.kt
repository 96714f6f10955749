/*
 * Factory functions that wrap a literal, a string resource id, or a plurals resource id with a
 * quantity into a DeferrableString, and that wrap ints, plain strings or other DeferrableStrings
 * into DeferrableStringArg values for formatting. Many spellings build the same thing. Every
 * literal builder constructs ValueDeferrableString, every string-resource builder constructs
 * ResourceDeferrableString, and both plural builders construct PluralResourceDeferrableString. The
 * vararg arguments are spread into those constructors unchanged and in their given order.
 */
package pl.velvirix.lib_ui_common

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

fun String.toDeferrableString(): DeferrableString = ValueDeferrableString(this)

/**
 * The JvmName is needed because this extension compiles to resource(int, DeferrableStringArg[]),
 * the same JVM signature as the top-level resource function below.
 */
@JvmName("resourceOf")
fun Int.resource(vararg args: DeferrableStringArg): DeferrableString {
    return ResourceDeferrableString(this, *args)
}

/**
 * Renamed on the JVM because it would otherwise clash with the top-level pluralResource(Int, Int,
 * vararg) function.
 */
@JvmName("pluralResourceOf")
fun Int.pluralResource(
    quantity: Int, vararg args: DeferrableStringArg
): DeferrableString {
    return PluralResourceDeferrableString(this, quantity, *args)
}

/**
 * A null receiver becomes an empty literal, while a non-null one is returned as is rather than
 * re-wrapped.
 */
val DeferrableString?.orEmpty: DeferrableString get() = this ?: "".toDeferrableString()

fun emptyDeferrableString(): DeferrableString = ValueDeferrableString("")

/**
 * This and the next two JvmNames avoid the same JVM signature clashes with the top-level
 * deferrableStringArg, stringArg and intArg functions.
 */
@JvmName("toDeferrableStringArg")
fun DeferrableString.deferrableStringArg(): DeferrableStringArg.DeferrableString {
    return DeferrableStringArg.DeferrableString(this)
}

@JvmName("toStringArg")
fun String.stringArg(): DeferrableStringArg.String {
    return DeferrableStringArg.String(this)
}

@JvmName("toIntArg")
fun Int.intArg(): DeferrableStringArg.Int {
    return DeferrableStringArg.Int(this)
}

fun resource(@StringRes stringResId: Int, vararg args: DeferrableStringArg): DeferrableString =
    ResourceDeferrableString(stringResId, *args)

/**
 * The quantity is passed to the constructor separately from the format args.
 */
fun pluralResource(@PluralsRes pluralResId: Int, quantity: Int, vararg args: DeferrableStringArg): DeferrableString =
    PluralResourceDeferrableString(pluralResId, quantity, *args)

fun intArg(value: Int): DeferrableStringArg.Int = DeferrableStringArg.Int(value)

fun stringArg(value: String): DeferrableStringArg.String = DeferrableStringArg.String(value)

fun deferrableStringArg(value: DeferrableString): DeferrableStringArg.DeferrableString =
    DeferrableStringArg.DeferrableString(value)

fun deferrableStringOf(text: String): DeferrableString = ValueDeferrableString(text)

fun deferrableStringOf(@StringRes stringResId: Int, vararg args: DeferrableStringArg): DeferrableString =
    ResourceDeferrableString(stringResId, *args)

fun deferrableStringOfRes(@StringRes stringResId: Int, vararg args: DeferrableStringArg): DeferrableString =
    ResourceDeferrableString(stringResId, *args)

fun deferrableString(text: String): DeferrableString = ValueDeferrableString(text)

fun deferrableString(@StringRes stringResId: Int, vararg args: DeferrableStringArg): DeferrableString =
    ResourceDeferrableString(stringResId, *args)

/**
 * Builders for texts resolved later: a literal, a string resource, or a string resource formatted
 * with further deferred texts (each resolved before formatting).
 */
object DeferrableStrings {

    fun of(text: String): DeferrableString = ValueDeferrableString(text)

    fun of(@StringRes stringResId: Int): DeferrableString = ResourceDeferrableString(stringResId)

    fun fromText(text: String): DeferrableString = ValueDeferrableString(text)

    fun fromString(text: String): DeferrableString = ValueDeferrableString(text)

    fun text(text: String): DeferrableString = ValueDeferrableString(text)

    fun plain(text: String): DeferrableString = ValueDeferrableString(text)

    fun literal(text: String): DeferrableString = ValueDeferrableString(text)

    fun explicit(text: String): DeferrableString = ValueDeferrableString(text)

    // Uses the value's own toString, so 1234.5 becomes the literal "1234.5" with no locale
    // formatting.
    fun number(value: Number): DeferrableString = ValueDeferrableString(value.toString())

    fun fromResId(@StringRes stringResId: Int): DeferrableString = ResourceDeferrableString(stringResId)

    // Each DeferrableString is wrapped as a DeferrableStringArg in the same order, so no args
    // gives a resource with no format arguments.
    fun fromResource(@StringRes stringResId: Int, vararg args: DeferrableString): DeferrableString =
        ResourceDeferrableString(stringResId, *args.map { it.deferrableStringArg() }.toTypedArray())

    // Delegates to fromResource because calling resource here would resolve to this member and
    // recurse.
    fun resource(@StringRes stringResId: Int, vararg args: DeferrableString): DeferrableString =
        fromResource(stringResId, *args)

    fun formatResource(@StringRes stringResId: Int, vararg args: DeferrableStringArg): DeferrableString =
        ResourceDeferrableString(stringResId, *args)

    fun asArg(deferrableString: DeferrableString): DeferrableStringArg = deferrableString.deferrableStringArg()

    fun textArg(text: String): DeferrableStringArg = text.stringArg()
}
