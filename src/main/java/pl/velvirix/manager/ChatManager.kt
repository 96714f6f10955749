/*
 * Runs a Genesys messenger chat session for the UI. It exposes messages, errors, loading, agent
 * typing, the pending attachment, the draft and view state as flows, and turns user actions into
 * client calls. start resets everything, subscribes to the client's connection-state, event and
 * message flows, and starts the notification-service watcher. Each connection-state change cancels
 * the tracked jobs, and reaching Configured restarts the send-queue worker and the history,
 * deployment config and pending-attachment fetches. Outgoing text, order links and product links
 * share one queue that sends its head and dequeues it after each send returns.
 */
package pl.velvirix.manager

import androidx.compose.ui.text.input.TextFieldValue
import androidx.work.WorkManager
import chat.ChatController
import chat.HasChatState
import com.genesys.cloud.messenger.transport.core.Attachment
import com.genesys.cloud.messenger.transport.core.Message
import com.genesys.cloud.messenger.transport.core.MessagingClient
import com.genesys.cloud.messenger.transport.core.StateChange
import com.genesys.cloud.messenger.transport.core.events.Event
import com.genesys.cloud.messenger.transport.shyrka.receive.DeploymentConfig
import featureconfig.FeatureConfig
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.ValidationPatterns
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.snackbarWithDuration
import pl.velvirix.lifecycle_component.AppForegroundTracker
import pl.velvirix.manager.util.GenesysMessagesInterpreter
import pl.velvirix.manager.util.chatErrorMessage
import pl.velvirix.networking.messaging.NotificationServiceController
import pl.velvirix.ui.feature.chat.common.ChatItem
import pl.velvirix.ui.feature.chat.screens.ChatScreenConstants

class ChatManager(
    private val genesysClient: GenesysClient,
    private val config: Config,
    private val genesysMessagesInterpreter: GenesysMessagesInterpreter,
    private val errorReporter: ErrorHandler,
    internal val chatNotificationServiceManager: NotificationServiceController,
    internal val applicationVisibilityAwareComponent: AppForegroundTracker,
    remoteConfigManager: FeatureConfig,
    private val analyticsEvents: AnalyticsEvents,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
    internal val workManager: WorkManager,
) : ChatController, HasChatState {

    /**
     * All coroutines run here. reset cancels every child, including the subscriptions that jobs
     * does not track.
     */
    private val scope = CoroutineScope(coroutineDispatcher)

    /**
     * Jobs in this list are cancelled and cleared on each connection-state change and on reset. It
     * is a copy-on-write list, so launches can add to it while another coroutine iterates over it.
     */
    private val jobs: MutableList<Job> = CopyOnWriteArrayList()

    /**
     * Holds the latest user-facing error, or null when none is shown. clearError and reset set it
     * back to null.
     */
    private val errorState = MutableStateFlow<UIMessage?>(null)
    val errorFlow: Flow<UIMessage?> = errorState

    private val agentTypingState = MutableStateFlow(false)
    val agentTypingFlow: Flow<Boolean> = agentTypingState

    private val loadingCount = MutableStateFlow(0)
    /**
     * True while any launchWithLoading job runs, or while the state is anything but Configured,
     * including null. Example: count 0 with state Configured gives false, and count 1 gives true.
     */
    val loadingFlow: Flow<Boolean> = Flows.combineLatest(
        loadingCount.map { it > 0 },
        genesysClient.connectionState.map { it?.newState !is MessagingClient.State.Configured },
    ).map { (loading, connecting) -> loading || connecting }

    /**
     * Holds the whole conversation as rendered items. Each message event replaces it instead of
     * appending to it.
     */
    internal val messagesState = MutableStateFlow<List<ChatItem>>(emptyList())
    val messagesFlow: Flow<List<ChatItem>> = messagesState

    /**
     * Holds the attachment on the message being composed, with progress filled in by uploadFile.
     * It is null when there is no such attachment.
     */
    private val pendingAttachmentState = MutableStateFlow<PendingAttachment?>(null)
    val pendingAttachmentFlow: Flow<PendingAttachment?> = pendingAttachmentState

    /**
     * fetchDeploymentConfig fills this once the state is Configured. While it is null, attachPhoto
     * rejects every photo with the unknown-error snackbar.
     */
    private val deploymentConfigState = MutableStateFlow<DeploymentConfig?>(null)

    /**
     * Holds outgoing texts in send order. The head is the text being sent, and it is removed only
     * after its send returns.
     */
    private val queueState = MutableStateFlow<List<String>>(emptyList())

    /**
     * Changed only by startSending, stopSending and reset.
     */
    private val sending = MutableStateFlow(false)
    val sendingFlow: Flow<Boolean> = sending

    private val draftState = MutableStateFlow(TextFieldValue())
    val draftFlow: Flow<TextFieldValue> = draftState

    private val viewState = MutableStateFlow<ChatScreenConstants?>(null)
    val viewFlow: Flow<ChatScreenConstants?> = viewState

    private val bubblePositionState = MutableStateFlow<ChatBubblePosition?>(null)
    val bubblePositionFlow: Flow<ChatBubblePosition?> = bubblePositionState

    internal val inputEnabled = MutableStateFlow(false)
    val inputEnabledFlow: Flow<Boolean> = inputEnabled

    /**
     * Gives the current client state, or null before the client has reported one.
     */
    override val state = genesysClient.connectionState.map { it?.newState }

    internal val productsState = MutableStateFlow<List<String>>(emptyList())
    val productsFlow: Flow<List<String>> = productsState

    private val typingState = MutableStateFlow(false)
    val typingFlow: Flow<Boolean> = typingState

    /**
     * Cleared whenever a message event has been collected.
     */
    internal val isLoading = MutableStateFlow(false)

    /**
     * Whether the fetched history reached the start of the conversation.
     */
    internal val isKeyboardActivationVisible = MutableStateFlow(false)

    override val remoteConfigFlow = remoteConfigManager.observeChatVersion()

    /**
     * Makes the analytics call run once, after the first successful send, until reset clears it.
     */
    private var analyticsSent = false

    /**
     * Current agent-typing timer. Each AgentTyping event replaces it.
     */
    private var typingJob: Job? = null

    /**
     * Last history fetch. fetchMessageHistory checks it so it does not start a second fetch while
     * this one runs.
     */
    private var historyJob: Job? = null

    /**
     * Watcher started by startChatNotificationService. It is not in jobs, so connection-state
     * changes do not cancel it; reset does.
     */
    private var notificationJob: Job? = null

    private fun enqueueMessages(messages: List<String>) {
        queueState.update { queue ->
            queue + messages
        }
    }

    /**
     * Progress callbacks update pendingAttachmentState only when it is non-null. With no pending
     * attachment, progress is dropped.
     */
    private fun uploadFile(file: ByteArray, fileName: String): ResponseResult<Unit> {
        return genesysClient.uploadFile(file, fileName) { progress ->
            pendingAttachmentState.update {
                it?.copy(uploadProgress = progress)
            }
        }
    }

    /**
     * On failure, the snackbar's retry action calls this method again and launches a fresh
     * attempt. handleConnectionState calls it when no state has been reported yet.
     */
    internal fun connectToChat() {
        jobs += scope.launchWithLoading(loadingCount) {
            genesysClient.connect()
                .fold({
                    errorReporter.handleError(it)
                    errorState.value = it.snackbarFromThrowable(
                        R.string.chat_connection_error.resource(),
                        { connectToChat() }
                    )
                }, {}).exhaustive
        }
    }

    // Removes the attachment still pending on the current message before a new upload.
    private suspend fun removePendingAttachment(): ResponseResult<Unit> {
        val messagesResult = genesysClient.receiveMessage()
        // Deletes the attachment of the first entry not in state Detaching or Detached. With no
        // such entry it succeeds without a call.
        val attachmentResult = messagesResult.map { messages ->
            messages.attachments
                .filterNot { it.value.state is Attachment.State.Detaching || it.value.state is Attachment.State.Detached }
                .firstNotNullOfOrNull { it.value }
                ?.id
                ?.let { deleteAttachment(it) } ?: successUnit()
        }

        return attachmentResult
    }

    private fun deleteAttachment(attachmentId: String): ResponseResult<Unit> {
        return genesysClient.deleteAttachment(attachmentId)
    }

    /**
     * Removes every match of fullNameRegex and keeps the rest of the text in order.
     */
    private fun sanitizeText(text: String): String {
        return ValidationPatterns.fullNameRegex.replace(text) { "" }
    }

    fun attachPhoto(file: File, fileType: String, fileSize: Long) {
        jobs += scope.launch {
            val fileUpload = deploymentConfigState.value?.messenger?.fileUpload
            val allowedExtensions = fileUpload?.modes?.flatMap { it.fileTypes }
            // Allowed types are gathered across all upload modes. The size limit comes from the
            // first mode that lists this type.
            val allowedLength = fileUpload?.modes?.find {
                it.fileTypes.contains(fileType)
            }?.maxFileSizeKB

            // A null list means the deployment config is not loaded yet or has no file-upload
            // modes.
            if (allowedExtensions == null) {
                errorState.value = R.string.unknown_error.resource().snackbarWithDuration()
                return@launch
            }

            if (fileType !in allowedExtensions) {
                errorState.value =
                    R.string.chat_photo_wrong_extension_error.resource().snackbarWithDuration()
                return@launch
            }

            if (allowedLength == null) {
                errorState.value = R.string.unknown_error.resource().snackbarWithDuration()
                return@launch
            }

            // The limit is in kilobytes. With maxFileSizeKB 500 the limit is 512000 bytes, so a
            // 600000-byte file is rejected and a 512000-byte file passes.
            if (fileSize > allowedLength * 1024) {
                errorState.value =
                    R.string.chat_photo_too_large_error.resource().snackbarWithDuration()
                return@launch
            }

            // The previous pending attachment is deleted first. map skips reading and uploading
            // the file if that deletion fails.
            removePendingAttachment()
                .map {
                    val fileBytes = file.readBytes()
                    uploadFile(fileBytes, file.name)
                }.fold({
                    errorReporter.handleError(it)
                    errorState.value = it.snackbarFromThrowable(R.string.unknown_error.resource())
                }, {}).exhaustive
        }
    }

    fun detachPhoto(attachmentId: String) {
        jobs += scope.launch {
            // Deletes by id without checking the pending state. A failure becomes an unknown-error
            // snackbar.
            deleteAttachment(attachmentId)
                .fold({
                    errorReporter.handleError(it)
                    errorState.value = it.snackbarFromThrowable(R.string.unknown_error.resource())
                }, {}).exhaustive
        }
    }

    fun setBubblePosition(position: ChatBubblePosition?) {
        bubblePositionState.value = position
    }

    /**
     * Cancels every coroutine in the scope and stops the notification service. It then restores
     * each flow listed below to its initial value and disconnects the client. start calls this
     * first, so a repeated start begins from the same state.
     */
    fun reset() {
        scope.coroutineContext.cancelChildren()
        jobs.forEach { it.cancel() }
        jobs.clear()
        chatNotificationServiceManager.stopService()

        errorState.value = null
        agentTypingState.value = false
        loadingCount.value = 0
        messagesState.value = emptyList()
        pendingAttachmentState.value = null
        deploymentConfigState.value = null
        queueState.value = emptyList()
        sending.value = false
        draftState.update { TextFieldValue() }
        viewState.value = null
        bubblePositionState.value = null
        productsState.value = emptyList()
        typingState.value = false

        genesysClient.disconnect()

        // The first successful send of the next session triggers the analytics call again.
        analyticsSent = false
    }

    fun clearError() {
        errorState.update {
            null
        }
    }

    /**
     * Reads one current value from each flow, and a failed read shows an error instead. History is
     * fetched only when the state is Configured and typingState is false; otherwise nothing
     * happens.
     */
    fun fetchMessageHistoryIfNeeded() {
        scope.launch {
            ResponseResults.zip2(
                genesysClient.connectionState.firstAsResult(),
                typingState.firstAsResult(),
            ).fold({
                errorReporter.handleError(it)
                errorState.value = it.snackbarFromThrowable(R.string.unknown_error.resource())
            }, { (connectionEvent, typing) ->
                if (connectionEvent?.newState is MessagingClient.State.Configured && !typing) {
                    fetchMessageHistory()
                }
            }).exhaustive
        }
    }

    private fun fetchDeploymentConfig() {
        jobs += scope.launch {
            genesysClient.fetchDeploymentConfig()
                .fold({
                    errorReporter.handleError(it)
                    errorState.value = it.snackbarFromThrowable(R.string.unknown_error.resource())
                }, {
                    deploymentConfigState.value = it
                }).exhaustive
        }
    }

    internal fun fetchMessageHistory() {
        // Only one history fetch runs at a time. After handleConnectionState cancels the job,
        // isActive is false, so the next call starts a new fetch.
        if (historyJob?.isActive == true) {
            // Do nothing if there is an active history job.
            return
        }

        val newHistoryJob = scope.launchWithLoading(loadingCount) {
            genesysClient
                .fetchMessageHistory()
                .fold({
                    errorReporter.handleError(it)
                    errorState.value = it.snackbarFromThrowable(
                        R.string.chat_fetch_history_error.resource(),
                        { fetchMessageHistory() }
                    )
                }, {}).exhaustive
        }

        // Tracking the job in jobs lets a connection-state change cancel it.
        jobs.add(newHistoryJob)
        historyJob = newHistoryJob

    }

    /**
     * Picks the first attachment that is neither Detached nor Sent as the pending one, with
     * progress unset. If no attachment qualifies, the pending state becomes null.
     */
    internal fun fetchPendingMessage() {
        jobs += scope.launch {
            genesysClient.receiveMessage()
                .fold({
                    errorReporter.handleError(it)
                    errorState.value = it.snackbarFromThrowable(R.string.unknown_error.resource())
                }, { messages ->
                    pendingAttachmentState.value = messages.attachments
                        .filterNot { it.value.state is Attachment.State.Detached || it.value.state is Attachment.State.Sent }
                        .firstNotNullOfOrNull { it.value }
                        ?.run { PendingAttachment(this, null) }
                }).exhaustive
        }
    }

    /**
     * Suspends until the full message list is fetched and interpreted, then replaces
     * messagesState. It runs for each message event.
     */
    internal suspend fun getConversation() {
        genesysClient.getMessages()
            .fold({
                errorReporter.handleError(it)
                errorState.value = it.snackbarFromThrowable(R.string.unknown_error.resource())
            }, {
                messagesState.value = mapToChatItems(it)
            }).exhaustive

    }

    fun sendMessage(message: String) {
        val pendingAttachment = pendingAttachmentState.value

        // Blank text is dropped unless the pending attachment is in state Uploaded, so an empty
        // message can carry an attachment.
        if (message.isBlank() && pendingAttachment?.attachment?.state !is Attachment.State.Uploaded) {
            return
        }

        // The draft is cleared before the text is sanitized and queued. The field empties even if
        // sanitizing leaves nothing.
        updateDraft(TextFieldValue())

        enqueueMessages(listOf(sanitizeText(message)))
    }

    /**
     * Each order becomes one queued message built by config.orderMessageFactory, kept in the given
     * order.
     */
    fun sendOrders(orders: List<OrderIdAndNumber>) {
        val ordersLinks = orders.map { order -> config.orderMessageFactory(order.id, order.number) }
        enqueueMessages(ordersLinks)
    }

    /**
     * Each id becomes one queued link. Id 42 gives shopBaseUrl followed by /p/42.
     */
    fun sendProductIds(productIds: List<String>) {
        val productsLinks = productIds.map { productId ->
            "${config.shopBaseUrl}/p/${productId}"
        }
        enqueueMessages(productsLinks)
    }

    internal suspend fun mapToChatItems(messages: List<Message>): List<ChatItem> {
        return genesysMessagesInterpreter.interpret(messages).toList()
    }

    /**
     * Only agent typing and errors change state here; every other event is ignored.
     */
    internal fun handleEvent(event: Event) {
        when (event) {
            is Event.AgentTyping -> propagateAgentTypingEvents(event)
            Event.Authorized -> Unit
            is Event.ConnectionClosed -> Unit
            Event.ConversationCleared -> Unit
            Event.ExistingAuthSessionCleared -> Unit
            is Event.Error -> {
                // event.message goes to the error reporter, while the user sees the message built
                // from event.errorCode.
                errorReporter.handleError(IllegalStateException(event.message))
                errorState.value = event.errorCode.chatErrorMessage().snackbarWithDuration()
            }
            else -> Unit
        }
    }

    /**
     * Cancels every tracked job first, including the send-queue worker, the typing timer and any
     * running fetch. A null event means no state yet, so it connects. Configured restarts the
     * queue worker and refetches history, deployment config and the pending attachment. Error only
     * reports state.message, and every other state does nothing.
     */
    internal fun handleConnectionState(connectionEvent: StateChange?) {
        jobs.forEach { job ->
            job.cancel()
        }
        jobs.clear()

        when (val state = connectionEvent?.newState) {
            null -> connectToChat()
            is MessagingClient.State.Closed -> Unit
            is MessagingClient.State.Closing -> Unit
            is MessagingClient.State.Configured -> {
                setupSendQueueMessagesUpdates()
                fetchMessageHistory()
                fetchDeploymentConfig()
                fetchPendingMessage()
            }
            MessagingClient.State.Connected -> Unit
            MessagingClient.State.Connecting -> Unit
            is MessagingClient.State.Error -> errorReporter.handleError(IllegalStateException(state.message))
            MessagingClient.State.Idle -> Unit
            MessagingClient.State.ReadOnly -> Unit
            MessagingClient.State.Reconnecting -> Unit
        }
    }

    private fun propagateAgentTypingEvents(event: Event.AgentTyping) {
        // Restarts the timer on each event, so the indicator stays on for durationInMilliseconds
        // after the latest one.
        typingJob?.cancel()

        // The job is in jobs, so a connection-state change can cancel it during the delay, before
        // it sets the flag back to false.
        val newTypingJob = scope.launch {
            agentTypingState.value = true
            delay(event.durationInMilliseconds)
            agentTypingState.value = false
        }

        jobs.add(newTypingJob)
        typingJob = newTypingJob
    }

    /**
     * Drops the head by building a new list, so the queue flow emits and the worker moves on to
     * the next head. An empty queue is left as it is.
     */
    private fun dequeueMessage() {
        val queue = queueState.value

        if (queue.isNotEmpty()) {
            queueState.value = queue.toMutableList().apply { removeAt(0) }
        }
    }

    /**
     * Both outcomes dequeue the head. On failure, the snackbar's retry puts the message back at
     * the end. With queue [a, b] and a failing, the queue becomes [b], and a retry makes it [b,
     * a].
     */
    private suspend fun sendQueuedMessage(message: String) {
        genesysClient.sendMessage(message)
            .fold(
                {
                    errorReporter.handleError(it)
                    dequeueMessage()
                    errorState.value = it.snackbarFromThrowable(
                        R.string.chat_message_not_delivered_error.resource(),
                        { enqueueMessages(listOf(message)) }
                    )
                },
                {
                    if (!analyticsSent) {
                        analyticsEvents.logGalleryOpen()
                        analyticsSent = true
                    }

                    dequeueMessage()
                }
            ).exhaustive
    }

    /**
     * Sends the head of each queue value it collects. The collector suspends during the send, and
     * the dequeue afterwards emits the shortened queue that carries the next head.
     */
    private fun setupSendQueueMessagesUpdates() {
        jobs += scope.launch {
            queueState.collect { queue ->
                if (queue.isNotEmpty()) {
                    sendQueuedMessage(queue.first())
                }
            }
        }
    }

    private fun startChatNotificationService() {
        notificationJob?.cancel()
        // The service runs only while the app is in the background and the state is Configured;
        // either flow changing re-evaluates this.
        notificationJob = scope.launch {
            Flows.combineLatest(
                applicationVisibilityAwareComponent.foreground,
                genesysClient.connectionState,
            ) { foreground, connectionEvent ->
                if (!foreground && connectionEvent?.newState is MessagingClient.State.Configured) {
                    chatNotificationServiceManager.startService()
                } else {
                    chatNotificationServiceManager.stopService()
                }
            }.collect()
        }
    }

    /**
     * Also called by sendMessage with an empty value to clear the field.
     */
    fun updateDraft(text: TextFieldValue) {
        draftState.update { text }
    }

    /**
     * Enabling the input also clears the product list; disabling it leaves the list as it is.
     */
    fun setInputEnabled(enabled: Boolean) {
        inputEnabled.value = enabled

        if (enabled) {
            productsState.value = emptyList()
        }
    }

    fun clearView() {
        viewState.value = null
    }

    fun stopSending() {
        sending.value = false
    }

    fun startNewChat() {
        jobs += scope.launch {
            // A failure becomes an unknown-error snackbar; success changes nothing here directly.
            genesysClient.reconnect()
                .fold({
                    errorReporter.handleError(it)
                    errorState.value = it.snackbarFromThrowable(R.string.unknown_error.resource())
                }, {}).exhaustive
        }
    }

    fun startSending() {
        sending.value = true
    }

    fun setView(view: ChatScreenConstants) {
        viewState.value = view
    }

    fun resetSession() {
        genesysClient.clearSession()
    }

    /**
     * Not added to jobs, so the job cancelling in handleConnectionState does not stop this
     * subscription; only reset does.
     */
    private fun subscribeToStateChangeUpdates() {
        scope.launch {
            genesysClient.connectionState
                .onEach(::handleConnectionState)
                .collect()
        }
    }

    private fun subscribeToEventUpdates() {
        scope.launch {
            genesysClient.eventFlow
                .onEach(::handleEvent)
                .collect()
        }
    }

    /**
     * For each message event, the whole conversation is reloaded and then the pending attachment
     * is refetched, one event at a time.
     */
    private fun subscribeToMessageEventUpdates() {
        scope.launch {
            genesysClient.messageFlow
                .onEach {
                    getConversation()
                    fetchPendingMessage()
                }
                .collect()
        }
    }

    /**
     * reset must come first because it cancels the scope's children, so subscriptions started
     * before it would be cancelled.
     */
    fun start() {
        reset()
        subscribeToStateChangeUpdates()
        subscribeToEventUpdates()
        subscribeToMessageEventUpdates()
        startChatNotificationService()
    }

    /**
     * Value held by bubblePositionState; null there means no position is set.
     */
    data class ChatBubblePosition(
        val x: Int,
        val y: Int,
    )

    data class OrderIdAndNumber(
        val id: String,
        val number: String,
    )

    /**
     * uploadProgress stays null until uploadFile reports progress for this attachment.
     */
    data class PendingAttachment(
        val attachment: Attachment,
        val uploadProgress: Float?,
    )

    /**
     * orderMessageFactory turns an order id and number into the text sent for that order, and
     * shopBaseUrl prefixes product links.
     */
    data class Config(
        val shopBaseUrl: String,
        val orderMessageFactory: (orderId: String, orderNumber: String) -> String,
    )

    companion object {
        private const val FOREGROUND_SERVICE_WORK_NAME = "ChatForegroundServiceWork"
    }
}
