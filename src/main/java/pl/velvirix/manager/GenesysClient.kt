/*
 * Wraps a messenger transport behind flows and ResponseResult calls. connect builds a
 * MessengerTransport from the configuration and vault, creates a messaging client and wires its
 * listeners. State changes go straight into a StateFlow, while messages and events are emitted
 * into shared flows from coroutines in scope. Every other call delegates to the current client or
 * factory inside result, so it fails unless connect has run. disconnect detaches the listeners,
 * closes the client and resets the fields and state to null.
 */
package pl.velvirix.manager

import com.genesys.cloud.messenger.transport.core.Configuration
import com.genesys.cloud.messenger.transport.core.MessageEvent
import com.genesys.cloud.messenger.transport.core.MessagingClient
import com.genesys.cloud.messenger.transport.core.MessengerTransport
import com.genesys.cloud.messenger.transport.core.StateChange
import com.genesys.cloud.messenger.transport.core.events.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.result

class GenesysClient(
  private val configuration: Configuration,
  private val genesysVault: DefaultVault,
  private val errorReporter: ErrorHandler,
  coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
  private var transportFactory: MessengerTransport? = null
  private var transport: MessagingClient? = null

  private val scope = CoroutineScope(coroutineDispatcher)

  /**
   * With no replay or buffer, a message emitted while nothing collects is dropped, and emit
   * suspends until current collectors take it.
   */
  private val messageEventChannel = MutableSharedFlow<MessageEvent>()
  val messageFlow: Flow<MessageEvent> = messageEventChannel

  /**
   * Null means no connection, either before the first state change or after disconnect.
   */
  private val stateFlow = MutableStateFlow<StateChange?>(null)
  val connectionState: Flow<StateChange?> = stateFlow

  private val eventChannel = MutableSharedFlow<Event>()
  val eventFlow: Flow<Event> = eventChannel

  /**
   * Failures are reported rather than thrown, so disconnect still clears the fields after it.
   */
  private fun disconnectQuietly() {
    kotlin.runCatching {
      transport?.disconnect()
    }.onFailure { errorReporter.handleError(it) }
  }

  fun uploadFile(
    byteArray: ByteArray,
    fileName: String,
    uploadProgress: (Float) -> Unit
  ): ResponseResult<Unit> {
    return result {
      // If connect has not succeeded or disconnect has run, the !! throws inside result.
      transport!!.attach(byteArray, fileName, uploadProgress)
    }
  }

  fun disconnect() {
    // Cancelling first stops emits still pending from the handlers. Only the children are
    // cancelled: ChatManager.start() disconnects before every connect, and a cancelled scope would
    // drop every message and event of the next connection.
    scope.coroutineContext.cancelChildren()
    // Listeners are cleared before disconnecting, so callbacks raised by the disconnect itself no
    // longer reach the flows.
    transport?.stateChangedListener = null
    transport?.messageListener = null
    transport?.eventListener = null
    disconnectQuietly()
    transport = null
    transportFactory = null
    stateFlow.value = null
  }

  /**
   * Each call builds a new factory and client, replacing whatever the fields held before.
   */
  fun connect() = result {
    transportFactory = MessengerTransport(
      configuration,
      genesysVault
    )
    transport = transportFactory!!.createMessagingClient().apply {
      stateChangedListener = {
        stateFlow.value = it
      }
      // The listener is not a suspending lambda, so the suspending emit runs in a launched
      // coroutine.
      messageListener = {
        scope.launch {
          messageEventChannel.emit(it)
        }
      }
      eventListener = {
        scope.launch {
          eventChannel.emit(it)
        }
      }
    }
    // Connects only after the listeners are set, so the first state change is captured.
    transport!!.connect()
  }

  fun deleteAttachment(attachmentId: String) = result {
    transport!!.detach(attachmentId)
  }

  suspend fun fetchDeploymentConfig() = result {
    // Needs the factory rather than the client, and both are set by connect.
    transportFactory!!.fetchDeploymentConfig()
  }

  suspend fun fetchMessageHistory() = result {
    transport!!.fetchNextPage()
  }

  fun getMessages() = result {
    transport!!.conversation
  }

  fun receiveMessage() = result {
    transport!!.pendingMessage
  }

  fun clearSession() = result {
    transport!!.clearConversation()
  }

  fun sendMessage(
    text: String,
    customAttributes: Map<String, String> = emptyMap()
  ) = result {
    transport!!.sendMessage(text, customAttributes)
  }

  fun reconnect() = result {
    // Acts on the existing client and does not rebuild it.
    transport!!.startNewChat()
  }
}
