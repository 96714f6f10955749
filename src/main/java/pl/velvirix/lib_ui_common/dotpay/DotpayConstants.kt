/*
 * Declares an empty class with no members, state or behaviour.
 */
package pl.velvirix.lib_ui_common.dotpay

class DotpayConstants
