/*
 * Declares an empty class with no members, state or behaviour.
 */
package pl.velvirix.lib_promoapi_service

class PromoApiPlaceholder
