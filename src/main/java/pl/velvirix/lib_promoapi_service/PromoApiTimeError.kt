/*
 * A Throwable subclass that holds only a nullable message and no other state.
 */
package pl.velvirix.lib_promoapi_service

class PromoApiTimeError(message: String?): Throwable(message)
