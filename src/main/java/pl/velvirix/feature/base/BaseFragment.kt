/*
 * Base for view-binding screens. The binding is inflated in onCreateView and cleared in
 * onDestroyView, so `binding` works only in between. Navigation commands emitted by defaultFlow go
 * to the activity's navigator, collected while the view is at least started. Each resume reports a
 * page view. The fragment-result helpers share one bundle key, so setResult pairs with any of the
 * listen methods.
 */
package pl.velvirix.feature.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import app.tabbar.TabBarVisibilityChange
import app.tabbar.TabBarVisibilityProvider
import com.gojuno.koptional.Optional
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.ScreenTracker
import pl.velvirix.lib_analytics.model.AnalyticsScreen
import pl.velvirix.lib_navigation.DestinationNavigator
import pl.velvirix.lib_navigation.NavControllerProvider
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigatorProvider
import pl.velvirix.lib_ui_common.PermissionRequester
import pl.velvirix.lib_ui_common.error.UIError
import pl.velvirix.lib_ui_common.extensions.addDismissListener
import pl.velvirix.lib_ui_common.resolveUiErrorMessage
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_ui_common.addRepeatingJob

/**
 * viewBindingFactory is called with the inflater, the container and false, so the view is never
 * attached to the container by the factory itself.
 */
abstract class BaseFragment<VB : ViewBinding>(private val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    Fragment(), TabBarVisibilityProvider {

    private val screenTracker: ScreenTracker by inject()
    protected val featureService: AnalyticsEvents by inject()
    /**
     * Backing field for binding; it is non-null only while the fragment has a view.
     */
    private var _binding: VB? = null
    private lateinit var permissionsHandler: PermissionRequester
    /**
     * Written in onDestroyView from provideSavedState; it lives on the fragment instance, so it
     * survives the loss of the view but defaults back to null unless a subclass overrides
     * provideSavedState.
     */
    protected var savedState: Bundle? = null

    open val logTag: String by lazy { javaClass.simpleName }

    /**
     * Name reported to the screen tracker on resume; null reports the class name.
     */
    open val screenName: String? = null
    protected val fragmentInfo by lazy { AnalyticsScreen(className = javaClass.simpleName, tag = logTag) }

    /**
     * Throws ClassCastException if the activity does not implement NavigatorProvider.
     */
    private val navigatorProvider: DestinationNavigator
        get() = (activity as NavigatorProvider).navigator
    /**
     * Throws IllegalStateException with the class name when read before onCreateView or after
     * onDestroyView.
     */
    protected val binding: VB
        get() = checkNotNull(_binding) {
            "${javaClass.simpleName}: Cannot access view before view creation or after view removal."
        }
    /**
     * Navigation commands of the screen; the default empty flow navigates nowhere.
     */
    protected open val defaultFlow: Flow<*>
        get() = emptyFlow<NavigationCommand>()

    /**
     * Tab bar visibility while this screen is on top; shown by default.
     */
    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(TabBarVisibilityChange(isVisible = true, animate = true))

    /**
     * Null when the back stack has no current entry.
     */
    protected val currentDestinationId: Int? get() = navController.currentBackStackEntry?.destination?.id
    protected val startDestinationId: Int get() = navController.graph.startDestinationId
    /**
     * An activity implementing NavControllerProvider supplies its own controller; otherwise the
     * controller is looked up from this fragment. requireActivity throws when the fragment is not
     * attached.
     */
    protected val navController: NavController
        get() {
            val activity = requireActivity()
            return if (activity is NavControllerProvider) {
                activity.navController
            } else {
                findNavController()
            }
        }

    companion object {
        /**
         * Single bundle key under which setResult stores a value and the result listeners read it
         * back.
         */
        const val RESULT_BUNDLE_KEY = "resultBundle"
    }

    override fun onAttach(context: Context) {
        Timber.d("$this onAttach")
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("$this onCreate savedInstanceState=$savedState")
        super.onCreate(savedInstanceState)
        // The requester is created here and observes this lifecycle; requestPermissions before
        // onCreate fails because the lateinit field is unset.
        permissionsHandler = PermissionRequester(requireActivity().activityResultRegistry)
        lifecycle.addObserver(permissionsHandler)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        Timber.d("$this onCreateView savedInstanceState=$savedInstanceState")
        // The binding must be set before binding.root is read on the next line, or the getter
        // would throw.
        _binding = viewBindingFactory(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("$this onViewCreated savedInstanceState=$savedInstanceState")
        super.onViewCreated(view, savedInstanceState)

        // Subclasses override defaultFlow to emit commands, which are forwarded to the
        // navigator; the default empty flow navigates nowhere.
        defaultFlow
            .bind(collector = { navigationCommand ->
                if (navigationCommand is NavigationCommand) navigatorProvider.handleAction(navigationCommand)
            })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Timber.d("$this onSaveInstanceState=$savedState")
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        Timber.d("$this onViewStateRestored savedInstanceState=$savedInstanceState")
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onStart() {
        Timber.d("$this onStart")
        super.onStart()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Timber.d("$this onActivityCreated savedInstanceState=$savedInstanceState")
        super.onActivityCreated(savedInstanceState)
        if (javaClass.simpleName != "CheckoutFragment") {
            featureService.logError(fragmentInfo)
        }
    }

    override fun onResume() {
        Timber.d("$this onResume")
        val screenName = screenName ?: javaClass.simpleName
        screenTracker.trackPageView(screenName)
        super.onResume()
    }

    override fun onPause() {
        Timber.d("$this onPause")
        super.onPause()
    }

    override fun onStop() {
        Timber.d("$this onStop")
        super.onStop()
    }

    override fun onDestroyView() {
        Timber.d("$this onDestroyView (savedState=$savedState)")
        // Captured before the binding is cleared, so an override of provideSavedState can still
        // read views.
        savedState = provideSavedState()
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        Timber.d("$this onDestroy")
        super.onDestroy()
    }

    override fun onDetach() {
        Timber.d("$this onDetach")
        super.onDetach()
    }

    /**
     * Any exception from navigate, such as an unknown destination id, is turned into false instead
     * of propagating.
     */
    protected fun tryNavigate(destinationId: Int): Boolean {
        return try {
            navController.navigate(destinationId)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The cast to T is unchecked and erased, so a value of the wrong type fails only where the
     * caller uses it. Afterwards any result still stored under the key is cleared.
     */
    protected fun <T> observeResult(requestKey: String, onResult: (result: T) -> Unit) {
        setFragmentResultListener(requestKey) { _: String, bundle: Bundle ->
            @Suppress("DEPRECATION")
            val result = bundle.get(RESULT_BUNDLE_KEY)
            @Suppress("UNCHECKED_CAST")
            onResult(result as T)
            clearFragmentResult(requestKey)
        }
    }

    /**
     * The listener is registered on the parent's parent fragment manager with this fragment as
     * lifecycle owner. requireParentFragment throws when this fragment has no parent.
     */
    protected fun <T> listenForResultOnParent(key: String, onResult: (result: T?) -> Unit) {
        requireParentFragment().parentFragmentManager.setFragmentResultListener(
            key,
            this,
            { _: String, bundle: Bundle ->
                val result = bundle.get(RESULT_BUNDLE_KEY)
                onResult(result as T)
                requireParentFragment().clearFragmentResult(key)
            }
        )
    }

    protected fun <T> listenForResultAndClear(key: String, onResult: (result: T?) -> Unit) {
        // Removes this fragment's earlier listener for the key before registering the new one.
        clearFragmentResultListener(key)
        setFragmentResultListener(key) { _: String, bundle: Bundle ->
            val result = bundle.get(RESULT_BUNDLE_KEY)
            onResult(result as T)
            clearFragmentResult(key)
        }
    }


    /**
     * Emits from a coroutine in the fragment's lifecycle scope, so a suspended emit is cancelled
     * when the fragment is destroyed.
     */
    protected fun <T> FlowCollector<T>.launchEmit(value: T) {
        lifecycleScope.launch {
            emit(value)
        }
    }

    protected fun requestPermissions(
        permissions: Array<String>,
        onPermissionsGranted: () -> Unit,
        onPermissionsDenied: (List<String>) -> Unit = {}
    ) {
        permissionsHandler.requestPermissions(permissions, onPermissionsGranted, onPermissionsDenied)
    }

    /**
     * Only Exception is caught and logged, and the failure is swallowed. Errors still propagate.
     */
    protected fun runSafely(block: () -> Unit) {
        try {
            block.invoke()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    protected open fun provideSavedState(): Bundle? {
        return null
    }


    /**
     * bundleOf accepts only bundle-compatible values and throws IllegalArgumentException for other
     * types.
     */
    protected fun setResult(key: String, result: Any?) {
        setFragmentResult(key, bundleOf(RESULT_BUNDLE_KEY to result))
    }

    protected fun UIError.showSnackbar(
        view: View,
        onDismissedCallbackAvailable: (BaseTransientBottomBar.BaseCallback<Snackbar>) -> Unit = {},
        onErrorHandled: (UIError) -> Unit,
    ): Snackbar {
        val context = view.context
        // Indefinite length keeps the snackbar on screen until its action is tapped or it is
        // dismissed.
        val snackbar = Snackbar.make(view, resolveUiErrorMessage(context, this), Snackbar.LENGTH_INDEFINITE)

        // With a retry action the snackbar offers a retry, otherwise only a dismiss action
        retryAction?.let { retryAction ->
            snackbar.setAction(pl.velvirix.lib_ui_common.R.string.snackbar_retry) {
                onErrorHandled(this)
                // The retry runs in a coroutine because retryAction is invoked from the lifecycle
                // scope, after onErrorHandled has been called.
                lifecycleScope.launch {
                   retryAction.invoke()
                }
            }
        } ?: snackbar.setAction(pl.velvirix.lib_ui_common.R.string.snackbar_dismiss) { onErrorHandled(this) }

        // The callback from addDismissListener is passed out so the caller can hold or remove it.
        onDismissedCallbackAvailable(snackbar.addDismissListener { onErrorHandled(this) })

        snackbar.setActionTextColor(view.context.getColor(pl.velvirix.lib_ui_common.R.color.snackbar_action))
        // Raises the message text limit to 10 lines so long error messages are not cut short.
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).maxLines =
            10
        snackbar.show()
        return snackbar
    }

    // onFirst gets only the first emitted value, collector gets every value
    protected fun <T> Flow<T>.bind(
        onFirst: (T) -> Unit = { _ -> },
        collector: (T) -> Unit = { _ -> }
    ) {
        // Collection happens inside the block handed to addRepeatingJob with the STARTED state.
        // isFirst is declared inside that block, so it starts over each time the block runs.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            withContext(Dispatchers.Main) {
                // Despite its name, false here means the first value has not been seen yet; it
                // flips to true after onFirst runs once.
                var isFirst = false
                collect {
                    if (!isFirst) {
                        onFirst(it)
                        isFirst = true
                    }
                    collector(it)
                }
            }
        }
    }

    /**
     * A null uri is passed on as an empty string. The result may hold an empty Optional, meaning
     * no command was resolved.
     */
    protected suspend fun handleWebUrl(
        uri: String?,
        webViewFallback: Boolean = true
    ): ResponseResult<Optional<NavigationCommand>> = navigatorProvider.resolveUrl(uri.orEmpty(), webViewFallback)

}
