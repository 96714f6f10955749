/*
 * Stand-in for com.genesys.cloud.messenger.transport.core.MessengerTransport (Genesys Cloud
 * Messenger Transport SDK, not served by Maven Central). The real transport talks to Genesys'
 * messenger service over a websocket; this one talks to the backend replacement
 * (stubs/backend/api_chat.py) over plain HTTP, polling for new messages once a second while
 * connected. The session token is kept in the vault, so a later connect resumes the same
 * conversation and fetchNextPage brings its history. Messages, attachments and their ids and times
 * come from the server.
 *
 * Where the server is: https://webmessaging.<domain>/ (just "webmessaging" for an empty domain),
 * mapped through the app.http.base setting the way the app maps its own hosts:
 * <app.http.base>/webmessaging.<domain>/messenger/...
 */
package com.genesys.cloud.messenger.transport.core

import com.genesys.cloud.messenger.transport.core.events.Event
import com.genesys.cloud.messenger.transport.shyrka.receive.DeploymentConfig
import com.genesys.cloud.messenger.transport.util.Vault
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class MessengerTransport(
    private val configuration: Configuration,
    private val vault: Vault,
) {

    private val server = MessengerServer(configuration)

    fun createMessagingClient(): MessagingClient = HttpMessagingClient(configuration, vault, server)

    suspend fun fetchDeploymentConfig(): DeploymentConfig = withContext(Dispatchers.IO) {
        val json = server.get("deployments/${server.encode(configuration.deploymentId.ifEmpty { "default" })}/config")
        val messenger = json.getJSONObject("messenger")
        val modes = messenger.getJSONObject("fileUpload").getJSONArray("modes")
        DeploymentConfig(
            id = json.getString("id"),
            messenger = DeploymentConfig.Messenger(
                enabled = messenger.getBoolean("enabled"),
                fileUpload = DeploymentConfig.FileUpload(
                    (0 until modes.length()).map { index ->
                        val mode = modes.getJSONObject(index)
                        val types = mode.getJSONArray("fileTypes")
                        DeploymentConfig.Mode(
                            fileTypes = (0 until types.length()).map { types.getString(it) },
                            maxFileSizeKB = mode.getLong("maxFileSizeKB"),
                        )
                    }
                ),
            ),
        )
    }
}

/** The messenger API of the backend replacement; every call blocks, so callers keep it off the main thread. */
private class MessengerServer(configuration: Configuration) {

    private val baseUrl: String = run {
        val host = if (configuration.domain.isEmpty()) "webmessaging" else "webmessaging.${configuration.domain}"
        val url = "https://$host/messenger/"
        val base = System.getProperty("app.http.base")?.takeIf { it.isNotBlank() }
        if (base == null) url else base.trimEnd('/') + "/" + url.substringAfter("://")
    }

    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

    fun get(path: String): JSONObject = request("GET", path, null, null)

    fun post(path: String, body: JSONObject): JSONObject =
        request("POST", path, body.toString().toByteArray(), "application/json")

    fun upload(path: String, bytes: ByteArray): JSONObject = request("POST", path, bytes, "application/octet-stream")

    fun delete(path: String) {
        request("DELETE", path, null, null)
    }

    private fun request(method: String, path: String, body: ByteArray?, contentType: String?): JSONObject {
        val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", contentType)
                connection.outputStream.use { it.write(body) }
            }
            val code = connection.responseCode
            val text = (if (code < 400) connection.inputStream else connection.errorStream)
                ?.bufferedReader()?.use { it.readText() }.orEmpty()
            if (code >= 400) {
                throw MessengerServerException(code, text)
            }
            return if (text.isBlank()) JSONObject() else JSONObject(text)
        } finally {
            connection.disconnect()
        }
    }
}

private class MessengerServerException(val status: Int, body: String) : IOException("HTTP $status: $body")

private class HttpMessagingClient(
    private val configuration: Configuration,
    private val vault: Vault,
    private val server: MessengerServer,
) : MessagingClient {

    private val lock = Any()

    @Volatile
    override var currentState: MessagingClient.State = MessagingClient.State.Idle
        private set

    override var stateChangedListener: ((StateChange) -> Unit)? = null

    override var messageListener: ((MessageEvent) -> Unit)? = null

    override var eventListener: ((Event) -> Unit)? = null

    private val messages = mutableListOf<Message>()
    private val attachments = linkedMapOf<String, Attachment>()
    private var pendingMessageId = UUID.randomUUID().toString()
    private var token: String? = null
    private var lastSeq = 0L
    private var oldestSeq: Long? = null
    private var startOfConversation = false
    private var poller: Thread? = null

    override val pendingMessage: Message
        get() = synchronized(lock) { Message(id = pendingMessageId, attachments = LinkedHashMap(attachments)) }

    override val conversation: List<Message>
        get() = synchronized(lock) { messages.toList() }

    override fun connect() {
        check(
            currentState is MessagingClient.State.Idle ||
                currentState is MessagingClient.State.Closed ||
                currentState is MessagingClient.State.Error
        ) { "MessagingClient state must be Idle, Closed or Error to connect" }
        transition(MessagingClient.State.Connecting)
        poller = Thread({ run() }, "messenger-poll").apply {
            isDaemon = true
            start()
        }
    }

    private fun run() {
        try {
            val stored = vault.fetch(vault.keys.tokenKey)
            val session = server.post(
                "sessions",
                JSONObject()
                    .put("deploymentId", configuration.deploymentId)
                    .put("token", stored ?: JSONObject.NULL),
            )
            val sessionToken = session.getString("token")
            vault.store(vault.keys.tokenKey, sessionToken)
            synchronized(lock) {
                token = sessionToken
                lastSeq = session.optLong("lastSeq", 0L)
                // Messages up to lastSeq are history: fetchNextPage brings them.
                oldestSeq = lastSeq + 1
                startOfConversation = lastSeq == 0L
            }
            transition(MessagingClient.State.Connected)
            transition(MessagingClient.State.Configured(connected = true, newSession = stored == null))
            while (!Thread.currentThread().isInterrupted && currentState is MessagingClient.State.Configured) {
                poll(sessionToken)
                Thread.sleep(POLL_INTERVAL_MS)
            }
        } catch (e: InterruptedException) {
            // disconnect() stops the poller
        } catch (e: Exception) {
            if (currentState !is MessagingClient.State.Closing && currentState !is MessagingClient.State.Closed) {
                transition(MessagingClient.State.Error(ErrorCode.WebsocketError, e.message))
            }
        }
    }

    private fun poll(sessionToken: String) {
        val after = synchronized(lock) { lastSeq }
        val answer = server.get("sessions/${server.encode(sessionToken)}/messages?after=$after")
        if (answer.optBoolean("agentTyping")) {
            eventListener?.invoke(Event.AgentTyping(TYPING_DURATION_MS))
        }
        val received = answer.getJSONArray("messages").toMessages()
        received.forEach { message ->
            val isNew = synchronized(lock) {
                lastSeq = maxOf(lastSeq, message.second)
                val index = messages.indexOfFirst { it.id == message.first.id }
                if (index >= 0) {
                    messages[index] = message.first
                    false
                } else {
                    messages.add(message.first)
                    true
                }
            }
            messageListener?.invoke(
                if (isNew) MessageEvent.MessageInserted(message.first) else MessageEvent.MessageUpdated(message.first)
            )
        }
    }

    override fun startNewChat() {
        check(currentState is MessagingClient.State.ReadOnly) { "MessagingClient state must be ReadOnly to start a new chat" }
    }

    override fun sendMessage(text: String, customAttributes: Map<String, String>) {
        val sessionToken = configuredToken()
        val attachmentIds = synchronized(lock) {
            attachments.values.filter { it.state is Attachment.State.Uploaded }.map { it.id }
        }
        val body = JSONObject()
            .put("text", text)
            .put("customAttributes", JSONObject(customAttributes))
            .put("attachmentIds", JSONArray(attachmentIds))
        // The send itself is a network call, so it runs off the caller's thread; the message
        // appears once the server has given it its id and time.
        Thread {
            try {
                val (message, seq) = server.post("sessions/${server.encode(sessionToken)}/messages", body).toMessage()
                synchronized(lock) {
                    attachmentIds.forEach { attachments.remove(it) }
                    pendingMessageId = UUID.randomUUID().toString()
                    if (messages.none { it.id == message.id }) {
                        messages.add(message)
                    }
                    lastSeq = maxOf(lastSeq, seq)
                }
                messageListener?.invoke(MessageEvent.MessageInserted(message))
            } catch (e: Exception) {
                eventListener?.invoke(Event.Error(ErrorCode.UnexpectedError, e.message))
            }
        }.start()
    }

    override fun attach(byteArray: ByteArray, fileName: String, uploadProgress: ((Float) -> Unit)?): String {
        val sessionToken = configuredToken()
        val id = UUID.randomUUID().toString()
        updateAttachment(Attachment(id, fileName, Attachment.State.Uploading))
        Thread {
            try {
                val answer = server.upload(
                    "sessions/${server.encode(sessionToken)}/attachments?id=${server.encode(id)}&fileName=${server.encode(fileName)}",
                    byteArray,
                )
                uploadProgress?.invoke(1f)
                updateAttachment(Attachment(id, fileName, Attachment.State.Uploaded(answer.getString("downloadUrl"))))
            } catch (e: Exception) {
                updateAttachment(Attachment(id, fileName, Attachment.State.Error(ErrorCode.AttachmentNotSuccessfullyUploaded, e.message.orEmpty())))
            }
        }.start()
        return id
    }

    override fun detach(attachmentId: String) {
        val sessionToken = configuredToken()
        val attachment = synchronized(lock) { attachments[attachmentId] } ?: return
        updateAttachment(attachment.copy(state = Attachment.State.Detaching))
        Thread {
            try {
                server.delete("sessions/${server.encode(sessionToken)}/attachments/${server.encode(attachmentId)}")
            } catch (e: MessengerServerException) {
                // Not uploaded yet or already gone: detached all the same.
            }
            synchronized(lock) { attachments.remove(attachmentId) }
            messageListener?.invoke(MessageEvent.AttachmentUpdated(attachment.copy(state = Attachment.State.Detached)))
        }.start()
    }

    override suspend fun fetchNextPage() {
        val sessionToken = configuredToken()
        val before = synchronized(lock) {
            if (startOfConversation) null else oldestSeq
        } ?: return
        val answer = withContext(Dispatchers.IO) {
            server.get("sessions/${server.encode(sessionToken)}/history?before=$before&pageSize=$HISTORY_PAGE_SIZE")
        }
        val page = answer.getJSONArray("messages").toMessages()
        val start = answer.getBoolean("startOfConversation")
        synchronized(lock) {
            val known = messages.map { it.id }.toSet()
            messages.addAll(0, page.map { it.first }.filter { it.id !in known })
            page.minOfOrNull { it.second }?.let { oldestSeq = it }
            startOfConversation = start
        }
        messageListener?.invoke(MessageEvent.HistoryFetched(page.map { it.first }, start))
    }

    override fun clearConversation() {
        val sessionToken = configuredToken()
        Thread {
            try {
                server.delete("sessions/${server.encode(sessionToken)}/messages")
                synchronized(lock) { messages.clear() }
                eventListener?.invoke(Event.ConversationCleared)
            } catch (e: Exception) {
                eventListener?.invoke(Event.Error(ErrorCode.ClearConversationFailure, e.message))
            }
        }.start()
    }

    override fun disconnect() {
        val state = currentState
        if (state is MessagingClient.State.Idle || state is MessagingClient.State.Closed) {
            return
        }
        transition(MessagingClient.State.Closing(NORMAL_CLOSURE, CLOSED_BY_USER))
        poller?.interrupt()
        poller = null
        transition(MessagingClient.State.Closed(NORMAL_CLOSURE, CLOSED_BY_USER))
    }

    private fun configuredToken(): String {
        val sessionToken = synchronized(lock) { token }
        if (currentState !is MessagingClient.State.Configured || sessionToken == null) {
            throw IllegalStateException("MessagingClient is not configured: $currentState")
        }
        return sessionToken
    }

    private fun updateAttachment(attachment: Attachment) {
        synchronized(lock) { attachments[attachment.id] = attachment }
        messageListener?.invoke(MessageEvent.AttachmentUpdated(attachment))
    }

    private fun transition(newState: MessagingClient.State) {
        val oldState = currentState
        currentState = newState
        stateChangedListener?.invoke(StateChange(oldState, newState))
    }

    private fun JSONArray.toMessages(): List<Pair<Message, Long>> =
        (0 until length()).map { getJSONObject(it).toMessage() }

    /** A message as the server sends it, with its sequence number in the conversation. */
    private fun JSONObject.toMessage(): Pair<Message, Long> {
        val files = optJSONArray("attachments") ?: JSONArray()
        val from = optJSONObject("from")
        val message = Message(
            id = getString("id"),
            direction = Message.Direction.valueOf(getString("direction")),
            state = Message.State.Sent,
            text = optString("text").takeIf { has("text") && !isNull("text") },
            timeStamp = getLong("timeStamp"),
            attachments = (0 until files.length()).associate { index ->
                val file = files.getJSONObject(index)
                val id = file.getString("id")
                id to Attachment(id, file.optString("fileName"), Attachment.State.Sent(file.getString("downloadUrl")))
            },
            from = Message.Participant(
                name = from?.optString("name")?.takeIf { it.isNotEmpty() },
                imageUrl = from?.optString("imageUrl")?.takeIf { it.isNotEmpty() },
            ),
        )
        return message to getLong("seq")
    }

    private companion object {
        const val NORMAL_CLOSURE = 1000
        const val CLOSED_BY_USER = "The user has closed the connection."
        const val POLL_INTERVAL_MS = 1_000L
        const val TYPING_DURATION_MS = 3_000L
        const val HISTORY_PAGE_SIZE = 25
    }
}
