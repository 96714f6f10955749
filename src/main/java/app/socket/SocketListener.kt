/*
 * Callback contract for a socket connection's lifecycle: open, text and binary messages, closing,
 * closed and failure, where the failure response may be null. Binary messages are ignored unless
 * overridden.
 */
package app.socket

import okhttp3.Response
import okio.ByteString

abstract class SocketListener {

    abstract fun onOpen(webSocket: WebSocket, response: Response)

    abstract fun onTextMessage(webSocket: WebSocket, text: String)

    open fun onBinaryMessage(webSocket: WebSocket, bytes: ByteString) = Unit

    abstract fun onClosing(webSocket: WebSocket, code: Int, reason: String)

    abstract fun onClosed(webSocket: WebSocket, code: Int, reason: String)

    abstract fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?)
}
