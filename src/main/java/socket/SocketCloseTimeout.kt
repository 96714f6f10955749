/*
 * Handles socket timeouts by closing the socket and builds a SocketTimeoutException that keeps the
 * triggering error as its cause.
 */
package socket

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

// Closes the socket when the timeout fires, which releases a thread blocked in a read on it.
internal class SocketCloseTimeout(private val socket: Socket) : SocketTimeoutBase() {
    override fun newTimeoutException(e: IOException?): IOException {

        SocketTimeoutException("timeout").let { result ->
            if (e != null) {
                // A null e gives a bare exception with no cause.
                result.initCause(e)
            }

            return result
        }
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            Logs.logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // AssertionErrors that SocketErrors.isIgnorable accepts are only logged, like any
            // Exception from close; all other AssertionErrors are rethrown.
            if (!SocketErrors.isIgnorable(e)) {
                throw e
            }
            Logs.logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        }
    }
}
