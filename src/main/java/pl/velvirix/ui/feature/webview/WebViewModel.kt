/*
 * Drives a web view screen. The init block picks a load path from the init params, and each path
 * publishes a LoadRequest, a title and a page name into state flows. Four of those flows are
 * merged into uiState for the screen, and the view reports back through callbacks such as
 * updateTitle, webLoadError and saveStateIfNotEmpty. Repository loads run in viewModelScope, set
 * the loading flag around the request and turn failures into a retryable snackbar. Page names
 * reach the screen tracker only after onStart starts a collector, and that collector is cancelled
 * in onCleared.
 */
package pl.velvirix.ui.feature.webview

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.snackbarWithDuration
import pl.velvirix.lib_ui_common.webview.WebViewError

class WebViewModel(
	private val initParams: WebModelInitParams,
	private val contentRepository: ContentRepository,
	analyticsEvents: AnalyticsEvents,
	private val errorReporter: ErrorHandler,
	private val photo3DScreenNameProvider: (String, String) -> String,
	private val photo3DContentProvider: (String) -> String,
	private val screenManager: ScreenTracker,
	private val errorFileNotFoundCode: Int,
	private val errorUnknownCode: Int,
) : NavigationViewModel() {

	/**
	 * Requests for the view to carry out; clearContentCommand sets the flow back to null.
	 */
	sealed class LoadRequest {
		data class LoadUrl(val url: kotlin.String) : LoadRequest()
		data class LoadContent(val content: kotlin.String) : LoadRequest()
		data class LoadSavedState(val savedState: Bundle) : LoadRequest()
		data class LoadPhoto3D(val content: kotlin.String) : LoadRequest()
	}

	/**
	 * Holds only the screen-tracking collector started in onStart; cancelLoadJob stops it.
	 */
	private var loadJob: Job? = null
	/**
	 * Starts true, so the screen shows loading until a load path or a view callback sets it false.
	 */
	private val webLoading = MutableStateFlow(true)
	override val isLoading: Flow<Boolean> = webLoading
	private val title = MutableStateFlow("")
	/**
	 * Null means no request is pending for the view.
	 */
	private val loadRequest = MutableStateFlow<LoadRequest?>(null)
	private val errorState = MutableStateFlow<UIMessage?>(null)
	/**
	 * Name sent to the screen tracker: the page title for HTML content, or
	 * photo3DScreenNameProvider's result for Photo3D.
	 */
	private val pageUrl = MutableStateFlow("")

	/**
	 * Rebuilt from the latest values of the four flows, starting from WebUIState.EMPTY.
	 */
	val uiState: StateFlow<WebUIState> = Flows.combineLatest(
		isLoading,
		title,
		loadRequest,
		errorState,
	) { loading, title, request, error ->
		WebUIState(title, request, error, loading)
	}.stateInScope(WebUIState.EMPTY)

	/**
	 * Url and HtmlContent set state at once, Named and ProductBanner fetch in a coroutine, and
	 * Photo3D also logs the splash close event.
	 */
	init {
		when (initParams) {
			is WebModelInitParams.Named -> loadContent(initParams)
			is WebModelInitParams.Url -> {
				this.loadRequest.value = LoadRequest.LoadUrl(initParams.url)
				pageUrl.value = initParams.url
			}
			is WebModelInitParams.HtmlContent -> setHtmlContent(initParams.pageTitle, initParams.body)
			is WebModelInitParams.ProductBanner -> loadProductBanner(initParams)
			is WebModelInitParams.Photo3D -> {
				analyticsEvents.logSplashClose()
				loadPhoto3D(initParams.pageTitle, initParams.url)
			}
		}
	}

	/**
	 * Can be called repeatedly, because a null job is skipped.
	 */
	private fun cancelLoadJob() {
		loadJob?.cancel()
		loadJob = null
	}

	private fun loadContent(initParams: WebModelInitParams.Named) {
		viewModelScope.launch {
			webLoading.value = true
			// Reports the error and shows a snackbar whose action reruns loadContent with the same
			// params.
			val onError: (Throwable) -> Unit = {
				errorReporter.handleError(it)
				errorState.value = it.snackbarFromThrowable(action = { loadContent(initParams) })
			}
			when (val response = contentRepository.getContent(initParams.id.slug)) {
				is ResponseResult.Failure -> {
					// If reporting or building the snackbar throws, the handler runs again with
					// that exception; a second throw escapes the coroutine.
					try {
						onError(response.exception)
					} catch (e: Exception) {
						onError(e)
					}
				}
				is ResponseResult.Success -> {
					try {
						// A null value is treated as a missing file. webLoadError gets
						// errorFileNotFoundCode, ends loading and shows the error's message if it
						// has one.
						response.value?.let { content ->
							setHtmlContent(
								pageTitle = content.name,
								body = content.body,
							)
						} ?: webLoadError("", errorFileNotFoundCode, "")
					} catch (e: Exception) {
						onError(e)
					}
				}
			}.exhaustive
			// Reached after either branch unless the error handler throws twice.
			webLoading.value = false
		}
	}

	private fun setHtmlContent(pageTitle: String, body: String) {
		loadRequest.value = LoadRequest.LoadContent(body)
		title.value = pageTitle
		pageUrl.value = pageTitle
	}

	private fun loadPhoto3D(pageTitle: String, url: String) {
		loadRequest.value = LoadRequest.LoadPhoto3D(photo3DContentProvider(url))
		title.value = pageTitle
		pageUrl.value = photo3DScreenNameProvider(pageTitle, url)
	}

	private fun loadProductBanner(params: WebModelInitParams.ProductBanner) {
		viewModelScope.launch {
			webLoading.value = true
			val onError: (Throwable) -> Unit = {
				errorReporter.handleError(it)
				errorState.value = it.snackbarFromThrowable(action = { loadProductBanner(params) })
			}
			when (val result = contentRepository.getBadges(params.productId)) {
				is ResponseResult.Failure -> {
					try {
						onError(result.exception)
					} catch (e: Exception) {
						onError(e)
					}
				}
				is ResponseResult.Success -> {
					// A missing banner throws here and is reported like a failed request
					try {
						// Matches by comparing the id as a string, so id 42 matches bannerId "42"
						// but not "042".
						val data = result.value.first { it.id.toString() == params.bannerId }
						setHtmlContent(
							pageTitle = data.title,
							body = data.regulations,
						)
					} catch (e: Exception) {
						onError(e)
					}
				}
			}.exhaustive
			webLoading.value = false
		}
	}

	fun clearContentCommand() {
		loadRequest.value = null
	}

	fun clearUIMessage() {
		errorState.value = null
	}

	fun onBack() {
		emitCommand(NavigationCommand.BackPressed)
	}

	fun cancelLoading() {
		cancelLoadJob()
	}

	fun onLoadError(throwable: Throwable) {
		errorReporter.handleError(throwable)
		// Shows the same generic message whatever the throwable is.
		errorState.value = R.string.unknown_error.snackbarFromResource()
	}

	/**
	 * For Photo3D, updateTitle leaves loading on, so this callback ends it.
	 */
	fun onOrbitvuViewerInitialized() {
		webLoading.value = false
	}

	fun onCheckoutClicked() {
		emitCommand(NavigationCommand.OpenTab(TabBarNavHost.Checkout))
	}

	fun onStart() {
		cancelLoadJob()
		// A StateFlow collection never completes, so this job runs until cancelled. It reports the
		// current page name at once, then each new name.
		loadJob = viewModelScope.launch {
			pageUrl.collect { screenName ->
				screenManager.showPage(screenName)
			}
		}
	}

	fun handleNavigation(navigationCommand: NavigationCommand?) {
		navigationCommand?.let { emitCommand(it) }
	}

	fun webLoadError(url: String, errorCode: Int, description: String) {
		val error = WebViewError(url, errorCode, description)
		errorReporter.handleError(error)
		// Errors with errorUnknownCode are reported but show nothing; other errors show their
		// deferrableMessage if it is not null.
		val message = error.takeIf { errorCode != errorUnknownCode }?.deferrableMessage
		webLoading.value = false
		if (message != null) {
			errorState.value = message.snackbarWithDuration()
		}
	}

	fun updateTitle(newTitle: String) {
		if (initParams !is WebModelInitParams.Photo3D) {
			webLoading.value = false
		}
		// Only the first title fills an empty one; a title set by a load path blocks the titles
		// the page reports.
		if (title.value == "") {
			title.value = newTitle
		}
	}

	fun saveStateIfNotEmpty(state: Bundle) {
		// An empty bundle is ignored, so the current request stays.
		if (!state.isEmpty)
			loadRequest.value = LoadRequest.LoadSavedState(state)
	}

	/**
	 * Stops the tracking collector before the base cleanup runs.
	 */
	override fun onCleared() {
		cancelLoadJob()
		super.onCleared()
	}

}
