/*
 * Names three product promotion kinds: none, without a code, with a code.
 */
package pl.velvirix.lib_promoapi_service.model

enum class PromotionProductPromotionType {
    None, WithoutCode, WithCode;
}
