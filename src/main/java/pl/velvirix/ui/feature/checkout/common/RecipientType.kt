package pl.velvirix.ui.feature.checkout.common

/**
 * Types of recipients
 */
enum class RecipientType { PrivateConsumer, Company; }
