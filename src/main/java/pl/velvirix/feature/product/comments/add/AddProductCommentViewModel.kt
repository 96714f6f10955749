/*
 * Runs the form for adding a review to one product. Each field, error and dialog lives in its own
 * MutableStateFlow, and these are merged with the loaded product, the auth state and the loading
 * flag into a single uiState for the screen. Setters and focus callbacks update a field and re-run
 * its validation. onSendCommentClick validates the form, refreshes the session for logged-in
 * users, uploads any photo and reads the account, then passes a CommentUpdate to sendComment. Each
 * coroutine started with launchWithLoading shares loadingCounter, and failures are reported to
 * errorReporter and shown as a snackbar message whose action retries the same step.
 */
package pl.velvirix.feature.product.comments.add

import androidx.lifecycle.viewModelScope
import androidx.compose.ui.text.input.TextFieldValue
import app.api2.FieldName
import app.display.PriceFormatter
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.R
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.StaticPageUrls
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResultCombiner
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResult.Failure
import pl.velvirix.lib_common.util.ResponseResult.Success
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_common.util.toOptional
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand.BackPressed
import pl.velvirix.lib_navigation.NavigationRoute.Login
import pl.velvirix.lib_navigation.NavigationRoute.PDFViewer
import pl.velvirix.lib_navigation.NavigationRoute.Web
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.CountersRepository
import pl.velvirix.lib_repository.MyCommentsRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.model.Account
import pl.velvirix.lib_service.model.Comment
import pl.velvirix.lib_service.model.CommentUpdate
import pl.velvirix.lib_service.model.Product
import pl.velvirix.lib_service.util.handleTypedContextErrors
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.WebModelInitParams.Url
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.deferrableString
import pl.velvirix.lib_ui_common.extensions.toAnalyticsProduct
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.snackbarFromText
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.ui.util.toAnnotatedString
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional

class AddProductCommentViewModel(
	private val productId: String,
	defaultRating: Int,
	private val withCode: Boolean,
	private val fromMyComments: Boolean,
	private val sessionProvider: AccountService,
	private val currentScreenManager: ScreenTracker,
	private val productsRepository: ProductsRepository,
	private val myCommentsRepository: MyCommentsRepository,
	private val countersRepository: CountersRepository,
	private val analyticsEvents: AnalyticsEvents,
	internal val errorReporter: ErrorHandler,
	private val urlProvider: StaticPageUrls,
	private val priceFormatter: PriceFormatter,
	private val regulationsUrl: String,
	private val regulationsPdfTitle: String,
) : NavigationViewModel() {

	/**
	 * Set only when checkIfUserCanComment gets a successful answer, even a negative one. Until
	 * then each onScreenResumed repeats the initial checks, so a failed check or a login prompt is
	 * run again on the next resume.
	 */
	private var commentAccessChecked = false

	/**
	 * Null until fetchProduct succeeds. uiState filters it for non-null, so no state is built from
	 * a missing product and stateInScope's defaultState is shown meanwhile.
	 */
	private val productDetailsState = MutableStateFlow<Product?>(null)
	/**
	 * Starts at defaultRating. validateForm treats 0 as "no rating chosen".
	 */
	private val ratingState = MutableStateFlow(defaultRating)
	internal val ratingErrorState = MutableStateFlow<DeferrableString?>(null)
	private val commentInputState = MutableStateFlow(InputData())
	private val commentLengthState = MutableStateFlow(CommentProgressionData.defaultState)
	/**
	 * Holds the picked local file. photosState holds the ids the server returned for it once it
	 * has been uploaded.
	 */
	private val photoState = MutableStateFlow<PhotoData?>(null)
	private val photoErrorState = MutableStateFlow<DeferrableString?>(null)
	/**
	 * Non-null means the current photo has already been uploaded, so a retried send reuses these
	 * ids instead of uploading again. Picking or clearing a photo resets it to null so that the
	 * new choice is uploaded.
	 */
	private var photosState = MutableStateFlow<List<String>?>(null)
	internal val nameInputState = MutableStateFlow(InputData())
	internal val emailInputState = MutableStateFlow(InputData())
	internal val errorDialogState = MutableStateFlow<UIMessage?>(null)
	/**
	 * A one-shot dialog or navigation request. It stays set until dismissUiEvent clears it, and a
	 * newer event replaces an older one.
	 */
	internal val uiEventState = MutableStateFlow<UiEvent?>(null)

	val uiState: StateFlow<AddProductCommentUIState> =
		Flows.combineLatest(
			productDetailsState.filterNotNull(),
			ratingState,
			ratingErrorState,
			commentInputState,
			commentLengthState,
			photoState,
			photoErrorState,
			nameInputState,
			emailInputState,
			sessionProvider.observeAuthState(),
			errorDialogState,
			uiEventState,
			isLoading
		) { product, rating, ratingError, comment, commentLength, photoData, photoError, nameInput, emailInput, isLoggedIn, errorDialog, uiEvent, loading ->
			val isFormValid = ratingError == null && !commentLength.hasError && photoError == null &&
				nameInput.error == null && emailInput.error == null
			// isFormValid only checks that no error is currently shown, so empty fields that have
			// no error yet still count as valid; validateForm re-checks emptiness on send. The
			// price shown is the promotion's discounted price when there is one, otherwise the
			// regular price. A missing photo URL or producer name becomes an empty string.
			AddProductCommentUIState(
				product.mainPhoto?.url ?: "",
				ProducerNameFormatter.formatFullProductName(product.producer.id, product.producer.name ?: "", product.name),
				priceFormatter.formatPrice(
					(product.productPromotionInfo?.discountedPrice).orDefault(product.priceInfo.price),
					product.priceInfo.isPriceVisible
				),
				rating,
				ratingError,
				comment,
				commentLength,
				photoData,
				photoError,
				nameInput,
				emailInput,
				isLoggedIn,
				isFormValid,
				errorDialog,
				uiEvent,
				loading
			)
		}.stateInScope(AddProductCommentUIState.defaultState)

	/**
	 * Both calls launch coroutines, so loading the user data and the product run concurrently, and
	 * each holds loadingCounter while it runs.
	 */
	init {
		initUserData()
		fetchProduct()
	}

	/**
	 * The screen is reported to the tracker on every resume, but the access check runs only until
	 * it has once succeeded.
	 */
	fun onScreenResumed() {
		currentScreenManager.openProductCommentForm(productId)

		if (!commentAccessChecked) {
			runInitialChecks()
		}
	}

	/**
	 * Returns null without logging anything if the product has not loaded yet.
	 */
	fun trackScreenView() = productDetailsState.value?.let {
		analyticsEvents.logScreenView(AnalyticsScreenName.AddProductReview, it.toAnalyticsProduct())
	}

	/**
	 * Picking any rating also clears a rating error, including one set from the server's response
	 * in sendComment.
	 */
	fun setRating(rating: Int) {
		ratingState.update { rating }
		ratingErrorState.update { null }
	}

	/**
	 * The length hint and progress are recomputed on every edit, not only when the field loses
	 * focus.
	 */
	fun setComment(comment: TextFieldValue) {
		commentInputState.update { it.copy(text = comment) }
		updateCommentLengthState()
	}

	/**
	 * Validation runs on each change, so clearing the field shows the required-name error at once.
	 */
	fun setName(name: TextFieldValue) {
		nameInputState.update { it.copy(text = name) }
		validateName()
	}

	fun setEmail(email: TextFieldValue) {
		emailInputState.update { it.copy(text = email) }
		validateEmail()
	}

	/**
	 * photosState is reset so that the newly picked file is uploaded on the next send rather than
	 * the ids of the previous photo being reused.
	 */
	fun setPhoto(photo: PhotoData?) {
		photoState.update { photo }
		photosState.update { null }
	}

	fun onNameFocusChanged(focused: Boolean) {
		if (!focused) {
			validateName()
		}
	}

	fun onEmailFocusChanged(focused: Boolean) {
		if (!focused) {
			validateEmail()
		}
	}

	fun onCommentFocusChanged(focused: Boolean) {
		if (!focused) {
			updateCommentLengthState()
		}
	}

	fun clearPhoto() {
		photoState.update { null }
		photosState.update { null }
	}

	/**
	 * Closing still submits the form, with confirmed = false, which reaches the request as
	 * checkShopWords = false.
	 */
	fun onCloseClick() {
		onSendCommentClick(false)
	}

	/**
	 * Opens the privacy policy URL in the web screen.
	 */
	fun openHelpPage() = emitCommand(
		Web(Url(urlProvider.privacyPolicyUrl)).toDestinationArgs()
	)

	fun openRegulationsPdf() = emitCommand(
		PDFViewer(
			regulationsUrl,
			regulationsPdfTitle
		).toDestinationArgs()
	)

	/**
	 * Opens login with no redirect target and no trigger.
	 */
	fun openLogin() = emitCommand(
		Login(
			RedirectTo.None,
			LoginTrigger.None
		).toDestinationArgs()
	)

	fun onPhotoGuidelinesClick() {
		uiEventState.update { UiEvent.ShowPhotoGuidelines }
	}

	fun onPhotoVerificationInfoClick() {
		uiEventState.update { UiEvent.ShowPhotoVerificationInfo }
	}

	fun dismissUiEvent() {
		uiEventState.update { null }
	}

	fun clearErrorDialog() {
		errorDialogState.update { null }
	}

	fun retryCommentAccessCheck() {
		checkIfUserCanComment()
	}

	/**
	 * The UI state is snapshotted before the coroutine starts, so edits made after the tap are not
	 * sent. A failure in the token refresh skips the upload and account lookup. Every failure goes
	 * to onError, whose retry runs this whole method again with the same confirmed flag.
	 */
	fun onSendCommentClick(confirmed: Boolean = true) {

		if (!validateForm()) {
			return
		}
		val state = uiState.value
		viewModelScope.launchWithLoading(loadingCounter) {
			val result: ResponseResult<Pair<Optional<List<String>>, Optional<Account>>> =
				when (val tokenResult = ensureRefreshedTokenWhenLoggedInResponseResult()) {
					is Failure -> Failure(tokenResult.exception)
					is Success -> try {
						// Combines the photo ids, if any, with the current account. The account is
						// wrapped as an Optional, so a guest is None, which decides below whether
						// the e-mail is sent.
						ResponseResultCombiner.combine(
							addPhotoToProductResponseResult(state.photoData),
							sessionProvider.observeAccount().firstAsResult().toOptional()
						)
					} catch (e: Exception) {
						Failure(e)
					}
				}

			// The retry action resends the form. Photos already uploaded are reused through
			// photosState rather than being uploaded twice.
			fun onError(error: Throwable) {
				errorReporter.handleError(error)
				errorDialogState.update {
					error.snackbarFromThrowable(action = { onSendCommentClick(confirmed) })
				}
			}

			when (result) {
				is Failure -> try {
					onError(result.exception)
				} catch (e: Exception) {
					onError(e)
				}
				is Success -> try {
					// photos is None when no photo was picked. It then becomes null attachmentIds,
					// which sendComment checks with isNullOrEmpty to set the sent dialog's
					// photoVerification flag.
					val (photos, account) = result.value
					// Line breaks become spaces, so "Great\nvalue" is sent as "Great value".
					val comment = state.commentInputData.text.text.replace("\n", " ")
					val name = state.nameInputData.text.text
					// An empty name is sent as no author (validateForm lets none through).
					val author = if (name.length <= 0) null else name
					val email = state.emailInputData.text.text
					// The e-mail is only sent for guests; logged-in users are identified by their account
					sendComment(
						CommentUpdate(
							body = comment,
							authorName = author.orEmpty(),
							rating = state.rating,
							unloggedCustomerEmail = if (account is None) email else null,
							attachmentIds = photos.toNullable(),
							checkShopWords = confirmed
						)
					)
				} catch (e: Exception) {
					onError(e)
				}
			}
		}
	}

	/**
	 * Always shows the text as a snackbar. The exception is reported only when one is given.
	 */
	fun showError(message: String, exception: Exception? = null) {
		errorDialogState.update { message.snackbarFromText() }
		exception?.let(errorReporter::handleError)
	}

	/**
	 * Checks only for presence, in this order: a non-zero rating, a non-empty name and a non-empty
	 * e-mail. It stops at the first failure, so a tap with rating 0 and an empty name shows only
	 * the rating error.
	 */
	private fun validateForm(): Boolean {
		if (ratingState.value == 0) {
			ratingErrorState.update {
				resource(R.string.error_rating_required)
			}
			return false
		}
		if (nameInputState.value.text.text.isEmpty()) {
			validateName()
			return false
		}
		if (emailInputState.value.text.text.isEmpty()) {
			validateEmail()
			return false
		}
		return true
	}

	/**
	 * Sets the required-name error when the text is empty and clears it otherwise.
	 */
	private fun validateName() {
		nameInputState.update { input ->
			input.copy(
				error = resource(R.string.error_name_required).takeIf { input.text.text.isEmpty() }
			)
		}
	}

	/**
	 * Uses Android's EMAIL_ADDRESS pattern. Empty text gets the required message, text that does
	 * not match gets the invalid message, and a match clears the error.
	 */
	private fun validateEmail() {
		val emailText = emailInputState.value.text.text
		val error = when {
			emailText.isEmpty() -> resource(R.string.error_email_required)
			!android.util.Patterns.EMAIL_ADDRESS.matcher(emailText).matches() -> {
				resource(R.string.error_email_invalid)
			}
			else -> null
		}
		emailInputState.update {
			it.copy(error = error)
		}
	}

	/**
	 * Progress is the length divided by 300, rounded to two decimals with HALF_EVEN, with a floor
	 * of 0.01. For example, 150 characters gives 0.5, 3 or 4 characters round to 0.01 and keep the
	 * floor, and 5 characters give 0.02. The value is not capped, so 600 characters give 2.0.
	 * Passing the float through toString rounds its printed decimal form.
	 */
	private fun updateCommentLengthState() {
		val text = commentInputState.value.text.text
		commentLengthState.update { progression ->
			var progress = 0.01f
			if (text.length >= 3) {
				val rounded = BigDecimal((text.length / 300.0f).toString())
					.setScale(
						2,
						RoundingMode.HALF_EVEN
					)
					.toFloat()
					.takeIf { it > 0.01f }
				if (rounded != null) {
					progress = rounded
				}
			}
			// Hint bands by character count: 0–74 short, 75–199 medium, 200–299 good and 300–2000
			// great, with anything longer marked too long. The third copy argument is true only
			// past 2000 characters.
			val message = when (text.length) {
				in 0..74 -> {
					resource(R.string.comment_length_hint_short)
				}
				in 75..199 -> {
					resource(R.string.comment_length_hint_medium)
				}
				in 200..299 -> {
					resource(R.string.comment_length_hint_good)
				}
				in 300..2000 -> {
					resource(R.string.comment_length_hint_great)
				}
				else -> resource(R.string.comment_length_too_long)
			}
			progression.copy(progress, message, text.length > 2000)
		}
	}

	/**
	 * A guest may comment only if productId is not among the repository's comment ids. A logged-in
	 * user's permission comes from isProductAvailable. A negative answer marks the check as done
	 * and shows the not-allowed dialog.
	 */
	private fun checkIfUserCanComment() {
		viewModelScope.launchWithLoading(loadingCounter) {
			val result: ResponseResult<Boolean> = when (val loggedIn = sessionProvider.observeAuthState().firstAsResult()) {
				is Failure -> Failure(loggedIn.exception)
				is Success -> try {
					if (!loggedIn.value) {
						// Guests may comment on a product only once
						val localResult: ResponseResult<Boolean> = try {
							Success(!productsRepository.getCommentIds().contains(productId))
						} catch (e: Exception) {
							Failure(e)
						}
						// A cancellation is rethrown rather than returned, so cancelling the
						// coroutine is not turned into an error snackbar.
						if (localResult is Failure && localResult.exception is CancellationException) {
							throw localResult.exception
						}
						localResult
					} else {
						productsRepository.isProductAvailable(productId)
					}
				} catch (e: Exception) {
					Failure(e)
				}
			}

			fun onError(error: Throwable) {
				errorReporter.handleError(error)
				errorDialogState.update { error.snackbarFromThrowable() }
			}

			when (result) {
				is Failure -> try {
					onError(result.exception)
				} catch (e: Exception) {
					onError(e)
				}
				is Success -> try {
					val canComment = result.value
					commentAccessChecked = true
					if (!canComment) {
						uiEventState.update { UiEvent.ShowCommentNotAllowed }
					}
				} catch (e: Exception) {
					onError(e)
				}
			}
		}
	}

	/**
	 * The retry action in the error snackbar calls fetchProduct again, and uiState stays at its
	 * default until a fetch succeeds.
	 */
	internal fun fetchProduct() {
		viewModelScope.launchWithLoading(loadingCounter) {
			val result = productsRepository.getProduct(productId, true)

			fun onError(error: Throwable) {
				errorReporter.handleError(error)
				errorDialogState.update {
					error.snackbarFromThrowable(action = { fetchProduct() })
				}
			}

			when (result) {
				is Failure -> try {
					onError(result.exception)
				} catch (e: Exception) {
					onError(e)
				}
				is Success -> try {
					productDetailsState.value = result.value
				} catch (e: Exception) {
					onError(e)
				}
			}
		}
	}

	/**
	 * Reads the account once. When signed in, the name is prefilled with the first name and the
	 * e-mail with the account's address. No validation runs here, so no errors appear. Guests keep
	 * empty fields.
	 */
	private fun initUserData() {
		viewModelScope.launchWithLoading(loadingCounter) {
			val account = sessionProvider.observeAccount().first()
			if (account != null) {
				nameInputState.update { it.copy(text = account.identity.firstName.toAnnotatedString()) }
				emailInputState.update { it.copy(text = account.identity.email.toAnnotatedString()) }
			}
		}
	}

	/**
	 * A guest on a flow with withCode is shown the login-required dialog and skips the access
	 * check. commentAccessChecked stays false, so the check runs on a later resume, for example
	 * after logging in. This coroutine is not counted in loadingCounter.
	 */
	private fun runInitialChecks() {
		viewModelScope.launch {
			if (!sessionProvider.observeAuthState().first() && withCode) {
				uiEventState.update { UiEvent.ShowLoginRequired }
			} else {
				checkIfUserCanComment()
			}
		}
	}

	/**
	 * The auth state is read again at send time and passed to the repository along with the
	 * update.
	 */
	internal fun sendComment(update: CommentUpdate) {
		viewModelScope.launchWithLoading(loadingCounter) {
			val result: ResponseResult<Comment> = when (val loggedIn = sessionProvider.observeAuthState().firstAsResult()) {
				is Failure -> Failure(loggedIn.exception)
				is Success -> try {
					productsRepository.addCommentToProduct(productId, update, loggedIn.value)
				} catch (e: Exception) {
					Failure(e)
				}
			}

			// API errors are mapped to the field they name: rating, body, author name or author
			// e-mail. Any error not mapped to a field goes to showError. Other failures get a
			// snackbar whose retry resends the same update without re-uploading the photo.
			fun onError(error: Throwable) {
				if (error is ApiErrorsException) {
					val contentField = FieldName.BodyField
					error.handleTypedContextErrors(
						mapOf(
							FieldName.RatingField to { (message, _): Pair<String, String> ->
								ratingErrorState.update { deferrableString(message) }
							},
							contentField to { (message, _): Pair<String, String> ->
								commentInputState.update { it.copy(error = deferrableString(message)) }
							},
							FieldName.AuthorNameField to { (message, _): Pair<String, String> ->
								nameInputState.update { it.copy(error = deferrableString(message)) }
							},
							FieldName.AuthorEmailField to { (message, _): Pair<String, String> ->
								emailInputState.update { it.copy(error = deferrableString(message)) }
							}
						),
						{ apiError -> showError(apiError.message, error) },
						listOf(contentField.value)
					)
				} else {
					errorReporter.handleError(error)
					errorDialogState.update {
						error.snackbarFromThrowable(action = { sendComment(update) })
					}
				}
			}

			when (result) {
				is Failure -> try {
					onError(result.exception)
				} catch (e: Exception) {
					onError(e)
				}
				is Success -> try {
					// Launched as its own coroutine, so its outcome does not delay or change the
					// dialog below.
					refreshProductsToEvaluate()
					// logAdClose sends the comment_added event.
					analyticsEvents.logAdClose()
					// Opened from the user's own comments, the screen asks to navigate back there.
					// Otherwise the sent dialog is shown, flagged for photo verification when
					// attachment ids were sent.
					if (fromMyComments) {
						uiEventState.update { UiEvent.ShowNavigateToMyComments }
					} else {
						uiEventState.update { UiEvent.ShowCommentSentDialog(!update.attachmentIds.isNullOrEmpty()) }
					}
				} catch (e: Exception) {
					onError(e)
				}
			}
		}
	}

	/**
	 * Guests skip the refresh. For logged-in users the products to evaluate and the counters are
	 * refreshed. Failures are only reported, never shown.
	 */
	private fun refreshProductsToEvaluate() {
		viewModelScope.launch {
			val result: ResponseResult<Unit> = when (val loggedIn = sessionProvider.observeAuthState().firstAsResult()) {
				is Failure -> Failure(loggedIn.exception)
				is Success -> try {
					if (!loggedIn.value) {
						successUnit()
					} else {
						myCommentsRepository.refreshProductsToEvaluate()
						countersRepository.refreshCounters()
					}
				} catch (e: Exception) {
					Failure(e)
				}
			}
			when (result) {
				is Failure -> try {
					errorReporter.handleError(result.exception)
				} catch (e: Exception) {
					errorReporter.handleError(e)
				}
				is Success -> Unit
			}
		}
	}

	/**
	 * Guests succeed without a network call. Logged-in users get the result of refreshSession.
	 */
	private suspend fun ensureRefreshedTokenWhenLoggedInResponseResult(): ResponseResult<Unit> {
		return when (val loggedIn = sessionProvider.observeAuthState().firstAsResult()) {
			is Failure -> Failure(loggedIn.exception)
			is Success -> try {
				if (!loggedIn.value) successUnit() else sessionProvider.refreshSession()
			} catch (e: Exception) {
				Failure(e)
			}
		}
	}

	/**
	 * There are three paths: reuse ids from an earlier upload, return None when no photo is
	 * picked, or upload the file. After a successful upload the ids are stored and the local file
	 * is deleted. A failed deletion is only reported and does not fail the send.
	 */
	private suspend fun addPhotoToProductResponseResult(photoData: PhotoData?): ResponseResult<Optional<List<String>>> {
		// Photos uploaded by an earlier attempt are reused instead of being uploaded again
		val uploadedPhotos = photosState.value
		if (uploadedPhotos != null) {
			val result: ResponseResult<Optional<List<String>>> = try {
				Success(Optional.toOptional(uploadedPhotos))
			} catch (e: Exception) {
				Failure(e)
			}
			if (result is Failure && result.exception is CancellationException) {
				throw result.exception
			}
			return result
		}
		if (photoData == null) {
			val result: ResponseResult<Optional<List<String>>> = try {
				Success(None)
			} catch (e: Exception) {
				Failure(e)
			}
			if (result is Failure && result.exception is CancellationException) {
				throw result.exception
			}
			return result
		}
		var result = productsRepository.uploadCommentPhotos(productId, photoData.file, photoData.fileName, photoData.mimeType)
		if (result is Success) {
			try {
				val photos = result.value
				photosState.update { photos }
				try {
					photoData.file.delete()
				} catch (e: Exception) {
					errorReporter.handleError(e)
				}
			} catch (e: Exception) {
				result = Failure(e)
			}
		}
		if (result is Failure) {
			try {
				val error = result.exception
				if (error is ApiErrorsException) {
					// The first API error's message is shown on the photo, and while it is set
					// isFormValid is false. If the error list is empty, first() throws and that
					// exception becomes the result.
					photoErrorState.update { deferrableString(error.errors.first().message) }
				}
			} catch (e: Exception) {
				result = Failure(e)
			}
		}
		return result.toOptional()
	}

	sealed class UiEvent {
		object ShowNavigateToMyComments : UiEvent()
		object ShowCommentNotAllowed : UiEvent()
		object ShowPhotoVerificationRequired : UiEvent()
		/**
		 * True when the sent comment carried at least one attachment id.
		 */
		data class ShowCommentSentDialog(val photoVerification: Boolean) : UiEvent()
		object ShowPhotoGuidelines : UiEvent()
		object ShowLoginRequired : UiEvent()
		object ShowPhotoVerificationInfo : UiEvent()
	}
}
