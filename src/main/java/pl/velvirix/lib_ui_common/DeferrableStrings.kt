package pl.velvirix.lib_ui_common

/**
 * Wraps the literal text as is, with no resource lookup.
 */
fun String.toDeferrableString(): DeferrableString = ValueDeferrableString(this)

fun Int.resource(vararg args: DeferrableStringArg): DeferrableString {
    return ResourceDeferrableString(this, *args)
}

fun Int.pluralResource(
    quantity: Int, vararg args: DeferrableStringArg
): DeferrableString {
    return PluralResourceDeferrableString(this, quantity, *args)
}

/**
 * A null receiver becomes an empty value string, so callers always get a non-null
 * DeferrableString.
 */
val DeferrableString?.orEmpty: DeferrableString get() = this ?: "".toDeferrableString()

fun emptyDeferrableString(): DeferrableString = ValueDeferrableString("")

fun DeferrableString.deferrableStringArg(): DeferrableStringArg.DeferrableString {
    return DeferrableStringArg.DeferrableString(this)
}

fun String.stringArg(): DeferrableStringArg.String {
    return DeferrableStringArg.String(this)
}

fun Int.intArg(): DeferrableStringArg.Int {
    return DeferrableStringArg.Int(this)
}
