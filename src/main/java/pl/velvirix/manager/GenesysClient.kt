package pl.velvirix.manager

import com.genesys.cloud.messenger.transport.core.events.Event
import com.genesys.cloud.messenger.transport.core.h_2
import com.genesys.cloud.messenger.transport.core.k_2
import com.genesys.cloud.messenger.transport.core.n_2
import ha.b
import ha.j_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.runCatching

internal class GenesysClient(
  private val configuration: b,
  private val genesysVault: DefaultVault,
  private val errorReporter: ErrorHandler,
  coroutineDispatcher: CoroutineDispatcher = Dispatchers.a()
) {
  private var transportFactory: j_2? = null
  private var transport: k_2? = null

  private val scope = CoroutineScope(coroutineDispatcher)

  /**
   * There is no replay or buffer, so events emitted while nobody collects are dropped. The
   * handlers launch the emit so they never wait on collectors.
   */
  private val messageEventChannel = MutableSharedFlow<h_2>()
  val messageFlow: Flow<h_2> = messageEventChannel

  /**
   * null means no state yet, or disconnected. StateFlow drops a value equal to the current one.
   */
  private val stateFlow = MutableStateFlow<n_2?>(null)
  val connectionState: Flow<n_2?> = stateFlow

  private val eventChannel = MutableSharedFlow<Event>()
  val eventFlow: Flow<Event> = eventChannel

  private fun disconnectQuietly() {
    kotlin.runCatching {
      transport?.disconnect()
    }.onFailure { errorReporter.handleError(it) }
  }

  fun uploadFile(
    byteArray: ByteArray,
    fileName: String,
    uploadProgress: (Long) -> Unit
  ): ResponseResult<Unit> {
    return runCatching {
      // If connect has not succeeded or disconnect has run, the !! throws inside runCatching.
      transport!!.l(byteArray, fileName, uploadProgress)
    }
  }

  fun disconnect() {
    // Cancelling first stops emits still pending from the handlers. This scope is never recreated,
    // so anything launched in it later does not run.
    scope.coroutineContext.cancel()
    // The three handlers attached in connect are replaced with null before the transport is
    // disconnected.
    transport?.b(null)
    transport?.f(null)
    transport?.c(null)
    // Failures here go to errorReporter instead of being thrown, so the fields below are always
    // cleared.
    disconnectQuietly()
    transport = null
    transportFactory = null
    stateFlow.value = null
  }

  fun connect() = runCatching {
    transportFactory = j_2(
      configuration,
      genesysVault
    )
    transport = transportFactory!!.c().apply {
      b {
        stateFlow.value = it
      }
      f {
        scope.launch {
          messageEventChannel.emit(it)
        }
      }
      c {
        scope.launch {
          eventChannel.emit(it)
        }
      }
    }
    transport!!.a()
  }

  fun deleteAttachment(attachmentId: String) = runCatching {
    transport!!.k(attachmentId)
  }

  suspend fun fetchDeploymentConfig() = runCatching {
    transportFactory!!.d()
  }

  suspend fun fetchMessageHistory() = runCatching {
    transport!!.d()
  }

  fun getMessages() = runCatching {
    transport!!.e()
  }

  fun receiveMessage() = runCatching {
    transport!!.j()
  }

  fun clearSession() = runCatching {
    transport!!.g()
  }

  fun sendMessage(
    text: String,
    customAttributes: Map<String, String> = emptyMap()
  ) = runCatching {
    transport!!.h(text, customAttributes)
  }

  fun reconnect() = runCatching {
    transport!!.i()
  }
}
