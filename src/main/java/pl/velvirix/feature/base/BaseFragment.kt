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
import com.microsoft.clarity.analytics.ScreenTracker
import com.microsoft.clarity.command.CommandHolder
import com.microsoft.clarity.feature.FeatureService
import com.microsoft.clarity.fragmentinfo.FragmentInfo
import com.microsoft.clarity.loading.LoadingState
import com.microsoft.clarity.loading.LoadingStateSource
import com.microsoft.clarity.logging.Logger
import com.microsoft.clarity.navigation.NavControllerProvider
import com.microsoft.clarity.navigation.NavigationCommand
import com.microsoft.clarity.navigation.NavigatorProvider
import com.microsoft.clarity.result.NavigationResult
import com.microsoft.clarity.snackbar.SnackbarModel
import com.microsoft.clarity.snackbarext.addOnDismissAction
import com.microsoft.clarity.uicommon.AdMobAdLoaderWrapper
import com.microsoft.clarity.uicommon.PermissionsHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_navigation.Navigator
import pl.velvirix.lib_ui_common.launchOnLifecycle
import pl.velvirix.lib_ui_common.toSnackbarMessage

abstract class BaseFragment<VB : ViewBinding>(private val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    Fragment(), LoadingStateSource {

    private val screenTracker: ScreenTracker by inject()
    protected val featureService: FeatureService by inject()
    protected val commandHolder: CommandHolder by inject()
    private var _binding: VB? = null
    private lateinit var permissionsHandler: PermissionsHandler
    protected var savedState: Bundle? = null

    open val logTag: String by lazy { javaClass.simpleName }
    protected val fragmentInfo by lazy { FragmentInfo(logTag, javaClass.simpleName) }

    /**
     * Throws ClassCastException if the activity does not implement NavigatorProvider; admobHost
     * below has the same requirement.
     */
    private val navigatorProvider: Navigator
        get() = (activity as NavigatorProvider).navigator
    /**
     * Valid only between onCreateView and onDestroyView; outside that window checkNotNull throws
     * IllegalStateException.
     */
    protected val binding: VB
        get() = checkNotNull(_binding) {
            "${javaClass.simpleName}: Cannot access view before view creation or after view removal."
        }
    protected open val createEmptyFlow: Flow<NavigationCommand>
        get() = emptyFlow()

    protected val currentDestinationId: Int? get() = navController.currentBackStackEntry?.destination?.id
    protected val startDestinationId: Int get() = navController.graph.startDestinationId
    protected val admobHost: AdMobAdLoaderWrapper get() = activity as AdMobAdLoaderWrapper
    /**
     * Activities implementing NavControllerProvider supply the controller; otherwise the
     * fragment's own NavHost lookup is used.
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

    override val loadingState: Flow<LoadingState>
        get() = flowOf(LoadingState(true, false))

    companion object {
        const val RESULT_BUNDLE_KEY = "resultBundle"
    }

    override fun onAttach(context: Context) {
        Logger.log("$this onAttach")
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.log("$this onCreate savedInstanceState=$savedState")
        super.onCreate(savedInstanceState)
        // Created in onCreate, so calling requestPermissions earlier fails on the uninitialized
        // lateinit property.
        permissionsHandler = PermissionsHandler(requireActivity().activityResultRegistry)
        lifecycle.addObserver(permissionsHandler)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        Logger.log("$this onCreateView savedInstanceState=$savedInstanceState")
        _binding = viewBindingFactory(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.log("$this onViewCreated savedInstanceState=$savedInstanceState")
        super.onViewCreated(view, savedInstanceState)

        // Subclasses override createEmptyFlow to emit commands, which are forwarded to the
        // navigator; the default empty flow navigates nowhere.
        createEmptyFlow
            .bind(collector = { navigationCommand -> navigatorProvider.navigate(navigationCommand) })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Logger.log("$this onSaveInstanceState=$savedState")
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        Logger.log("$this onViewStateRestored savedInstanceState=$savedInstanceState")
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onStart() {
        Logger.log("$this onStart")
        super.onStart()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Logger.log("$this onActivityCreated savedInstanceState=$savedInstanceState")
        super.onActivityCreated(savedInstanceState)
        // Exclusion matches the simple class name, so renaming that fragment makes it tracked here
        // again.
        if (javaClass.simpleName != "CheckoutFragment") {
            featureService.trackFragment(fragmentInfo)
        }
    }

    override fun onResume() {
        Logger.log("$this onResume")
        val screenName = javaClass.simpleName
        screenTracker.trackScreen(screenName)
        super.onResume()
    }

    override fun onPause() {
        Logger.log("$this onPause")
        super.onPause()
    }

    override fun onStop() {
        Logger.log("$this onStop")
        super.onStop()
    }

    /**
     * provideSavedState runs before _binding is cleared so overrides can still read views; after
     * this, binding throws until the next onCreateView.
     */
    override fun onDestroyView() {
        Logger.log("$this onDestroyView (savedState=$savedState)")
        savedState = provideSavedState()
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        Logger.log("$this onDestroy")
        super.onDestroy()
    }

    override fun onDetach() {
        Logger.log("$this onDetach")
        super.onDetach()
    }

    /**
     * Any navigation exception, such as an unknown destination, is reported as false instead of
     * propagating.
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
     * The cast is unchecked, so a wrong type fails only where the caller uses the value. The
     * stored result is cleared after handling so it is not delivered again.
     */
    protected fun <T> listenForResult(key: String, onResult: (result: T?) -> Unit) {
        setFragmentResultListener(key) { _: String, bundle: Bundle ->
            val result = bundle.get(RESULT_BUNDLE_KEY)
            onResult(result as T)
            clearFragmentResult(key)
        }
    }

    protected fun <T> listenForResultOnParent(key: String, onResult: (result: T?) -> Unit) {
        // Registered on the parent's manager with this fragment as lifecycle owner, so delivery
        // follows this fragment's lifecycle while results set through the parent are received.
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
        // Drops any listener already registered for this key before adding the new one.
        clearFragmentResultListener(key)
        setFragmentResultListener(key) { _: String, bundle: Bundle ->
            val result = bundle.get(RESULT_BUNDLE_KEY)
            onResult(result as T)
            clearFragmentResult(key)
        }
    }


    /**
     * Emits from a coroutine so the caller does not suspend; the emit is cancelled with the
     * fragment's lifecycle.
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
     * Catches Exception only and swallows it after logging; Errors still propagate.
     */
    protected fun runSafely(block: () -> Unit) {
        try {
            block.invoke()
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    protected open fun provideSavedState(): Bundle? {
        return null
    }


    protected fun sendResult(key: String, result: Any?) {
        // Listeners read the value back under RESULT_BUNDLE_KEY, so both sides must use this key.
        setFragmentResult(key, bundleOf(RESULT_BUNDLE_KEY to result))
    }

    /**
     * Returns null and shows nothing when there is no snackbarModel.
     */
    protected fun NavigationResult.showSnackbar(
        view: View,
        onDismissedCallbackAvailable: (BaseTransientBottomBar.BaseCallback<Snackbar>) -> Unit = {},
        onErrorHandled: (SnackbarModel) -> Unit,
    ): Snackbar? = snackbarModel?.showSnackbar(view, onDismissedCallbackAvailable, onErrorHandled)

    protected fun SnackbarModel.showSnackbar(
        view: View,
        onDismissedCallbackAvailable: (BaseTransientBottomBar.BaseCallback<Snackbar>) -> Unit = {},
        onErrorHandled: (SnackbarModel) -> Unit,
    ): Snackbar {
        val context = view.context
        // LENGTH_INDEFINITE keeps the snackbar up until its action is used or it is dismissed.
        val snackbar = Snackbar.make(view, context.toSnackbarMessage(this), Snackbar.LENGTH_INDEFINITE)

        // With a retry action the snackbar offers a retry, otherwise only a dismiss action
        action?.let { retryAction ->
            snackbar.setAction(pl.velvirix.lib_ui_common.R.string.snackbar_retry) {
                onErrorHandled(this)
                // Retry runs in lifecycleScope, so it is cancelled if the fragment is destroyed.
                lifecycleScope.launch {
                   retryAction.invoke()
                }
            }
        } ?: snackbar.setAction(pl.velvirix.lib_ui_common.R.string.snackbar_dismiss) { onErrorHandled(this) }

        onDismissedCallbackAvailable(snackbar.addOnDismissAction { onErrorHandled(this) })

        snackbar.setActionTextColor(view.context.getColor(pl.velvirix.lib_ui_common.R.color.snackbar_action))
        // Raised line limit so long messages are not cut short.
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
        viewLifecycleOwner.launchOnLifecycle(Lifecycle.State.STARTED) {
            withContext(Dispatchers.Main) {
                // isFirst is local to each run of this block, so a new run of the block calls
                // onFirst again for its own first value.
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

    protected suspend fun handleWebUrl(
        uri: String?,
        webViewFallback: Boolean = true
    ): ResponseResult<NavigationResult> = navigatorProvider.openUri(uri, webViewFallback)

}
