package pl.velvirix.ui.navigation.intent_handler

/**
 * Contains app deeplinks
 */
enum class Deeplink(val uri: String) {
    Box("example-shop://box"),
}
