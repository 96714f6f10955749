/*
 * Bundles insurance codes, an optional payment option and the insured product's name, optional
 * photo and price.
 */
package pl.velvirix.lib_ui_common.insurance

data class InsuranceProductData(
    val insuranceCodes: List<String>,
    val productData: ProductData,
    val paymentOption: InsurancePaymentOption?,
){
    data class ProductData(
        val name: String,
        val photoUrl: String?,
        val price: Double,
    )
}
