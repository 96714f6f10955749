/*
 * Pairs each deeplink entry with its uri string; Box is the only entry defined.
 */
package pl.velvirix.lib_common.intent_handler

enum class Deeplink(val uri: String) {
    Box(uri = "shopapp://box"),
}
