/*
 * Builds static page URLs by appending fixed paths to baseURL, so a trailing slash in baseURL
 * would give a double slash. Only privacyPolicyUrl omits the withoutHeaderAndFooter query.
 */
package pl.velvirix.lib_common

class StaticPageUrls(baseURL: String) {
    private val withoutHeaderAndFooterQuery = "?withoutHeaderAndFooter=true"
    val privacyPolicyUrl = "${baseURL}/polityka-prywatnosci"
    val giftCardRegulationsUrl =
        "${baseURL}/karty-podarunkowe/regulamin$withoutHeaderAndFooterQuery"
    val deliveryUrl =
        "${baseURL}/dostawa$withoutHeaderAndFooterQuery"
}
