/*
 * Holds two fixed category label strings for services and product insurance.
 */
package pl.velvirix.lib_analytics

object CategoryLabels {
    const val ADDITIONAL_SERVICES = "Additional Services"
    const val PRODUCT_INSURANCE = "Product Insurance"
}
