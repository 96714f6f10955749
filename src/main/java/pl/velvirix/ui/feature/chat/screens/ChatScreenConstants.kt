/*
 * Sealed root of the view types that openInApp emits on inAppEvents.
 */
package pl.velvirix.ui.feature.chat.screens

sealed class ChatScreenConstants
