/*
 * Serves as a base for screens hosted inside a parent fragment that supplies a DrawerRouter: it
 * inflates one binding whose composeView renders the subclass's FragmentContent. It also gives
 * subclasses injected services and helpers for fragment results, permissions, flows and snackbars.
 * The snackbar helpers send both action clicks and plain dismissals to one handled-callback and
 * launch any action on lifecycleScope. Most lifecycle overrides only log, but onCreate must run
 * before requestPermissions, and onDestroyView stores createSavedState's result before dropping
 * the binding.
 */
package pl.velvirix.feature.base.router.drawer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback
import com.google.android.material.snackbar.Snackbar
import databinding.FragmentBaseDrawerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.inject
import timber.log.Timber
import pl.velvirix.feature.base.R as BaseR
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_ui_common.BatchEventsMarker
import pl.velvirix.lib_ui_common.PermissionRequester
import pl.velvirix.lib_ui_common.error.UIError
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.addRepeatingJob
import pl.velvirix.lib_ui_common.failViewAccess
import pl.velvirix.lib_ui_common.extensions.addDismissListener
import pl.velvirix.lib_ui_common.resolveUiErrorMessage
import pl.velvirix.ui.showSnackbar
import pl.velvirix.lib_analytics.model.AnalyticsScreen
import holder.UIErrorHolder

/**
 * R only types the router taken from the parent fragment and the fragment parameters of the
 * private click handlers.
 */
abstract class BaseDrawerFragment<R : BatchEventsMarker> : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; outside that window the binding getter
     * falls back to failViewAccess.
     */
    private var _binding: FragmentBaseDrawerBinding? = null

    /**
     * Open so a subclass can override it; screenInfo reads it lazily, the first time
     * onActivityCreated runs, so an override must be usable by then.
     */
    open val simpleClassName: String by lazy {
        this::class.java.simpleName
    }

    /**
     * Built once per fragment instance; both fields use the runtime class's simple name unless
     * simpleClassName is overridden.
     */
    private val screenInfo: AnalyticsScreen by lazy {
        AnalyticsScreen(
            className = simpleClassName,
            tag = javaClass.simpleName
        )
    }
    /**
     * Lives on the fragment instance across view destroy and recreate cycles, and
     * onSaveInstanceState does not write it into outState.
     */
    private var savedState: Bundle? = null
    /**
     * Assigned in onCreate; calling requestPermissions before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var permissionsHandler: PermissionRequester
    private val analyticsEvents: AnalyticsEvents by inject()
    private val errorReporter: ErrorReporter by inject()

    protected val manager: ScreenTracker by inject()

    /**
     * requireParentFragment throws if there is no parent, and a parent that is not a
     * DrawerRouterProvider fails the cast on first access; after that the lazy keeps the router.
     */
    @Suppress("UNCHECKED_CAST")
    protected val drawerRouter: DrawerRouter<R> by lazy {
        (requireParentFragment() as DrawerRouterProvider<R>).router
    }

    protected val binding: FragmentBaseDrawerBinding get() = _binding ?: failViewAccess()

    /**
     * Null while the parent has no view, and it throws if this fragment has no parent.
     */
    protected val parentView: View?
        get() = requireParentFragment().view

    protected fun getSavedState(): Bundle? {
        return savedState
    }

    protected fun setSavedState(savedState: Bundle?) {
        this.savedState = savedState
    }

    // State kept in place of the view's state once the view is destroyed
    @CallSuper
    protected open fun createSavedState() = null as Bundle?

    protected fun <T> Flow<T>.bind(collector: (T) -> Unit = {}) {
        // viewLifecycleOwner throws unless a view exists, so bind belongs in or after
        // onCreateView; withContext keeps collector calls on the main thread.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            withContext(Dispatchers.Main) {
                this@bind.collect { collector(it) }
            }
        }
    }

    /**
     * One-shot: the listener removes itself after the first result for key, so each further result
     * needs a new call. The value comes from "resultBundle", the key sendFragmentResult writes,
     * and the cast to T is unchecked.
     */
    protected fun <T : Any> getFragmentResult(key: String, onResult: (T) -> Unit) {
        setFragmentResultListener(key) { _, bundle ->
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            onResult(bundle.get("resultBundle") as T)
            clearFragmentResultListener(key)
        }
    }

    protected fun requestPermissions(
        permissions: Array<String>,
        onPermissionsGranted: () -> Unit,
        onPermissionsDenied: (List<String>) -> Unit = {}
    ) {
        permissionsHandler.requestPermissions(
            permissions = permissions,
            onPermissionsGranted = onPermissionsGranted,
            onPermissionsDenied = onPermissionsDenied
        )
    }

    /**
     * bundleOf throws IllegalArgumentException for a result type a Bundle cannot hold.
     */
    protected fun sendFragmentResult(key: String, result: Any) {
        setFragmentResult(key, bundleOf("resultBundle" to result))
    }

    @Suppress("NAME_SHADOWING")
    protected fun UIMessage.showSnackbar(
        view: View,
        onDismissedCallbackAvailable: (callback: BaseCallback<Snackbar>) -> Unit = {},
        snackbarDuration: Int = Snackbar.LENGTH_INDEFINITE,
        onUIMessageHandled: (UIMessage) -> Unit
    ) = Snackbar.make(view, message.resolve(view.context), snackbarDuration).also {
        // The local copy lets the click lambda use a smart-cast non-null action, which takes one
        // argument and is invoked with null.
        val action = this.action
        if (action != null) {
            it.setAction(BaseR.string.S3) {
                onUiMessageSnackbarActionClicked(onUIMessageHandled, this@showSnackbar, this@BaseDrawerFragment) { action(null) }
            }
        } else {
            it.setAction(BaseR.string.j7) { onUiMessageSnackbarDismissed(onUIMessageHandled, this@showSnackbar) }
        }
        // The dismiss listener also reports the message, so it can reach onUIMessageHandled from
        // both the action path and the dismiss path; the handler should tolerate repeats.
        onDismissedCallbackAvailable(it.addDismissListener { onUIMessageHandled(this@showSnackbar) })
        it.setActionTextColor(view.context.getColor(BaseR.color.Yf))
        // Lets long messages wrap to at most 10 lines in the snackbar's text view.
        it.view.findViewById<TextView>(BaseR.id.P8).maxLines = 10
        it.show()
    }

    /**
     * Mirrors the UIMessage variant, but the duration is always indefinite and retryAction is
     * passed straight through as the suspend action.
     */
    protected fun UIError.showSnackbar(
        view: View,
        onDismissedCallbackAvailable: (BaseCallback<Snackbar>) -> Unit = {},
        onErrorHandled: (error: UIError) -> Unit
    ) = Snackbar.make(view, resolveUiErrorMessage(view.context, this), Snackbar.LENGTH_INDEFINITE).also {
        val action = this.retryAction
        if (action != null) {
            it.setAction(BaseR.string.S3) {
                onErrorSnackbarActionClicked(onErrorHandled, this@showSnackbar, this@BaseDrawerFragment, action)
            }
        } else {
            it.setAction(BaseR.string.j7) { onErrorSnackbarDismissed(onErrorHandled, this@showSnackbar) }
        }
        onDismissedCallbackAvailable(it.addDismissListener { onErrorHandled(this@showSnackbar) })
        it.setActionTextColor(view.context.getColor(BaseR.color.Yf))
        it.view.findViewById<TextView>(BaseR.id.P8).maxLines = 10
        it.show()
    }

    /**
     * Shows nothing and returns null when the holder's error is null.
     */
    protected fun UIErrorHolder<UIError>.showSnackbar(
        view: View,
        onDismissedCallbackAvailable: (BaseCallback<Snackbar>) -> Unit = {},
        onErrorHandled: (error: UIError) -> Unit
    ) = error?.let { it.showSnackbar(view, onDismissedCallbackAvailable, onErrorHandled) }

    /**
     * Marks the error handled before starting the retry; running it on lifecycleScope cancels it
     * if the fragment is destroyed first.
     */
    private fun onErrorSnackbarActionClicked(
        onErrorHandled: (error: UIError) -> Unit,
        error: UIError,
        fragment: BaseDrawerFragment<R>,
        action: suspend () -> Unit
    ) {
        onErrorHandled(error)
        fragment.lifecycleScope.launch {
            action()
        }
    }

    private fun onErrorSnackbarDismissed(
        onErrorHandled: (error: UIError) -> Unit,
        error: UIError
    ) = onErrorHandled(error)

    private fun onUiMessageSnackbarActionClicked(
        onUIMessageHandled: (UIMessage) -> Unit,
        message: UIMessage,
        fragment: BaseDrawerFragment<R>,
        action: suspend () -> Unit
    ) {
        onUIMessageHandled(message)
        fragment.lifecycleScope.launch {
            action()
        }
    }

    private fun onUiMessageSnackbarDismissed(
        onUIMessageHandled: (UIMessage) -> Unit,
        message: UIMessage
    ) = onUIMessageHandled(message)

    /**
     * Sends screenInfo through analyticsEvents.logError on every call, so each activity-created
     * pass produces one event.
     */
    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Timber.d("$this onActivityCreated savedInstanceState=$savedInstanceState")
        super.onActivityCreated(savedInstanceState)
        analyticsEvents.logError(screenInfo)
    }

    @CallSuper
    override fun onAttach(context: Context) {
        Timber.d("$this onAttach")
        super.onAttach(context)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("$this onCreate savedInstanceState=$savedState")
        super.onCreate(savedInstanceState)
        // A new requester is created on each onCreate, bound to the activity's result registry and
        // registered as an observer of this fragment's lifecycle.
        permissionsHandler = PermissionRequester(requireActivity().activityResultRegistry).also {
            lifecycle.addObserver(it)
        }
    }

    @Composable
    abstract fun FragmentContent()

    @Suppress("CallSuper")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("$this onCreateView savedInstanceState=$savedInstanceState")

        _binding = FragmentBaseDrawerBinding.inflate(inflater, container, false).apply {
            // Disposes the composition when the view detaches from its window, not when the
            // fragment's view lifecycle ends.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            composeView.setContent {
                FragmentContent()
            }
            // overlayView gets a strategy but no content here; content for it comes from
            // elsewhere.
            overlayView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        }
        // Reads through binding, which now returns the _binding just assigned.
        return binding.root
    }

    @CallSuper
    override fun onDestroy() {
        Timber.d("$this onDestroy")
        super.onDestroy()
    }

    @CallSuper
    override fun onDestroyView() {
        Timber.d("$this onDestroyView (savedState=$savedState)")
        // Runs before _binding is cleared, so an override can still read views; the result
        // replaces any earlier savedState, with null by default.
        savedState = createSavedState()
        _binding = null
        super.onDestroyView()
    }

    @CallSuper
    override fun onDetach() {
        Timber.d("$this onDetach")
        super.onDetach()
    }

    @CallSuper
    override fun onPause() {
        Timber.d("$this onPause")
        super.onPause()
    }

    @CallSuper
    override fun onResume() {
        Timber.d("$this onResume")
        // Reports the class's simple name to errorReporter on every resume.
        errorReporter.logDebug(javaClass.simpleName)
        super.onResume()
    }

    /**
     * Not marked CallSuper, and outState gets nothing from savedState, which is only logged.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        Timber.d("$this onSaveInstanceState=$savedState")
        super.onSaveInstanceState(outState)
    }

    @CallSuper
    override fun onStart() {
        Timber.d("$this onStart")
        super.onStart()
    }

    @CallSuper
    override fun onStop() {
        Timber.d("$this onStop")
        super.onStop()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("$this onViewCreated savedInstanceState=$savedInstanceState")
        super.onViewCreated(view, savedInstanceState)
    }

    @CallSuper
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        Timber.d("$this onViewStateRestored savedInstanceState=$savedInstanceState")
        super.onViewStateRestored(savedInstanceState)
    }

    @Composable
    protected fun HandleMessage(
        message: UIMessage?,
        snackbarHostState: SnackbarHostState,
        onUiMessageHandled: (UIMessage) -> Unit = {}
    ) {
        // A null message shows nothing. Keying on the host state and msg stops recomposition from
        // showing the same message again, while a new msg restarts the effect and cancels the
        // earlier one. Dismissal calls onUiMessageHandled, and an action, if present, is invoked
        // with null.
        message?.let { msg ->
            val context = LocalContext.current
            LaunchedEffect(key1 = snackbarHostState, key2 = msg) {
                snackbarHostState.showSnackbar(
                    context = context,
                    message = msg.message.resolve(context),
                    actionLabel = msg.actionLabel?.resolve(context),
                    duration = msg.duration,
                    onActionClick = msg.action?.let { action -> { action(null) } },
                    onDismiss = { onUiMessageHandled(msg) }
                )
            }
        }
    }

}
