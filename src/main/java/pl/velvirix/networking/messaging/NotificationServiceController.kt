/*
 * Abstraction for starting and stopping the chat notification service.
 */
package pl.velvirix.networking.messaging

interface NotificationServiceController {
    fun stopService()
    fun startService()
}
