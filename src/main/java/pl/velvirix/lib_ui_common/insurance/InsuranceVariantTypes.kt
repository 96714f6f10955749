/*
 * Holds the variant type strings, which are compared exactly with each variant's type.
 */
package pl.velvirix.lib_ui_common.insurance

internal object InsuranceVariantTypes {
    const val BASIC = "Basic"
    const val CASCO = "CASCO"
    const val FULL = "Full"
    const val CYBER = "CYBER"
    const val THEFT = "Theft"
}
