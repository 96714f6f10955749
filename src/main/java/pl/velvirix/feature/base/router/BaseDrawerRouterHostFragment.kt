/*
 * Shows a full-screen dialog whose content sits in a bottom drawer, and turns a router's path
 * state into child fragment transactions inside that drawer. The router comes from a ViewModel
 * created with the subclass's route. Each path emitted by the router is resolved through
 * resolveDestination into either a fragment shown in the drawer container or navigation commands
 * passed to the activity's navigator. Router commands close the drawer, send fragment results or
 * navigate. When the shown child is a DrawerStateSource, its flows drive the drawer's positions
 * and decide where closing goes; the jobs for this are tracked in two lists and cancelled in
 * onStop.
 */
package pl.velvirix.feature.base.router

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import arrow.core.Some
import arrow.core.toOption

import databinding.FragmentDrawerRouterHostBinding
import databinding.LayoutDrawerContentBinding

import dev.chrisbanes.insetter.applyInsetter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import pl.velvirix.feature.base.R
import pl.velvirix.feature.base.router.drawer.DrawerContentProvider
import pl.velvirix.feature.base.router.drawer.DrawerRouterImpl
import pl.velvirix.feature.base.router.drawer.DrawerRouterImpl.DrawerCommand
import pl.velvirix.feature.base.router.drawer.DrawerRouterProvider
import pl.velvirix.feature.base.router.drawer.DrawerStateSource
import pl.velvirix.feature.base.router.drawer.DrawerViewProvider
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigatorProvider
import pl.velvirix.lib_ui_common.BatchEventsMarker
import pl.velvirix.lib_ui_common.PermissionRequester
import pl.velvirix.lib_ui_common.addRepeatingJob
import pl.velvirix.ui.XDBottomDrawer
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.util.isDarkTheme

/**
 * Base dialog fragment hosting a bottom drawer driven by a drawer router.
 *
 * This abstract class handles:
 * - Bottom drawer UI setup and management with position handling
 * - ViewModel integration for drawer router state
 * - Navigation between child fragments within the drawer
 * - Error reporting and cancelling its coroutine jobs on stop
 * - Permission management via PermissionRequester
 */
abstract class BaseDrawerRouterHostFragment<T : BatchEventsMarker> : DialogFragment(),
    XDBottomDrawer.ClickOutsideListener, XDBottomDrawer.PositionChangeListener,
    DrawerRouterProvider<T> {

    /**
     * Handles runtime permission requests.
     * Registered as an observer of this fragment's lifecycle.
     */
    private lateinit var permissionsHandler: PermissionRequester

    /**
     * Background drawable of the drawer.
     */
    open val layoutResId: Int = R.drawable.bottom_drawer_background

    /**
     * Both bindings are set in onCreateView; requireRootBinding and requireContentBinding throw a
     * NullPointerException if called before that.
     */
    private var rootBinding: FragmentDrawerRouterHostBinding? = null
    private var contentBinding: LayoutDrawerContentBinding? = null
    /**
     * Created in onCreateView, so position callbacks, closeDrawer and the router bindings must not
     * touch it before the view exists.
     */
    protected lateinit var drawer: XDBottomDrawer

    private val errorHandler: ErrorHandler by inject()

    /**
     * Returns the child in drawer_fragment_container, or null when nothing has been added yet.
     */
    protected fun getCurrentFragment(): Fragment? {
        return childFragmentManager.findFragmentById(R.id.drawer_fragment_container)
    }

    /**
     * `route` is passed only when the ViewModel is first created.
     */
    private val drawerViewModel: RouterViewModel<T> by viewModel { parametersOf(route) }

    /**
     * Taken from the ViewModel, so the router and its path state share the ViewModel's lifetime
     * rather than this fragment instance's.
     */
    override val router: DrawerRouterImpl<T> by lazy { drawerViewModel.router }

    /**
     * Requires the hosting activity to implement NavigatorProvider; otherwise the first access
     * throws a ClassCastException.
     */
    private val navigatorProvider by lazy { (requireActivity() as NavigatorProvider).navigator }
    protected val navigator get() = navigatorProvider

    /**
     * Supplied by the subclass; it is passed to the ViewModel factory and is the starting point of
     * the router path.
     */
    abstract val route: T
    /**
     * Maps the last entry of the router path to what should be shown; called on every state
     * emission that has at least one entry.
     */
    abstract fun resolveDestination(route: T): Destination

    /**
     * Requests runtime permissions.
     *
     * @param permissions Array of permissions to request (e.g., Manifest.permission.CAMERA)
     * @param onPermissionsGranted Callback invoked when the permissions are granted
     * @param onPermissionsDenied Callback with the list of denied permissions, does nothing by default
     */
    protected fun requestPermissions(
        permissions: Array<String>,
        onPermissionsGranted: () -> Unit,
        onPermissionsDenied: (List<String>) -> Unit = {},
    ) {
        // permissionsHandler is assigned in onCreate, so calling this earlier throws
        // UninitializedPropertyAccessException.
        permissionsHandler.requestPermissions(
            permissions,
            onPermissionsGranted,
            onPermissionsDenied
        )
    }

    /**
     * Index 0 is the fully collapsed drawer and index 1 fits the content; resetDrawerPositions and
     * closeDrawer rely on these indices.
     */
    private val drawerPositions = listOf(
        XDBottomDrawer.Position.RelativeSize(0f),
        XDBottomDrawer.Position.ContentSize
    )
    /**
     * Holds the last router path seen, so the next emission can be compared by size to detect
     * backward navigation.
     */
    private val destinations = mutableListOf<BatchEventsMarker>()

    override fun onPositionChanged(position: XDBottomDrawer.Position) = onBottomDrawerPositionChange(position)

    /**
     * For a DrawerStateSource child, waits for its first event: on success the event value is the
     * target position and only reaching it navigates back; on failure, or a value that is not a
     * Position, the error is reported and only reaching index 0 navigates back. Example: the child
     * reports ContentSize and the drawer settles at RelativeSize(0f), so nothing happens.
     */
    open fun onBottomDrawerPositionChange(position: XDBottomDrawer.Position) {
        // childFragmentManager throws IllegalStateException when the fragment is not attached;
        // that case is treated as having no child.
        val fragment = runCatching { getCurrentFragment() }.getOrNull()
        if (fragment is DrawerStateSource) {
            // Recorded so onStop cancels the wait if the event has not arrived yet.
            pendingJobs.add(
                lifecycleScope.launchWhenStarted {
                    val event = fragment.events.firstAsResult()
                    when (event) {
                        is ResponseResult.Failure -> try {
                            errorHandler.handleError(event.exception)
                            // Compared with the drawer's current list, which a child may have
                            // replaced, not necessarily with drawerPositions.
                            if (position == drawer.positions[0]) {
                                navigateToRoot()
                            }
                        } catch (e: Exception) {
                            errorHandler.handleError(e)
                            if (position == drawer.positions[0]) {
                                navigateToRoot()
                            }
                        }

                        is ResponseResult.Success -> try {
                            // Throws ClassCastException for a non-Position value, which the catch
                            // below reports.
                            val destinationPosition = event.value as XDBottomDrawer.Position
                            if (position == destinationPosition) {
                                navigateToRoot()
                            }
                        } catch (e: Exception) {
                            errorHandler.handleError(e)
                            if (position == drawer.positions[0]) {
                                navigateToRoot()
                            }
                        }
                    }
                }
            )
        } else {
            if (position == drawer.positions[0]) {
                navigateToRoot()
            }
        }
    }

    /**
     * Pops one level through the activity's navigator; any exception, including a missing
     * NavigatorProvider, is swallowed.
     */
    protected fun navigateToRoot() {
        runCatching {
            navigator.handleAction(NavigationCommand.BackPressed)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate so the requester observes this lifecycle from its creation
        // onward.
        permissionsHandler = PermissionRequester(requireActivity().activityResultRegistry)
        lifecycle.addObserver(permissionsHandler)
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which is when DialogFragment applies the style.
        setStyle(STYLE_NORMAL, R.style.DrawerDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window!!
        // The window fills the screen so the drawer can move over its full height.
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        // Pads the decor view by keyboard, navigation and status bar insets and consumes them so
        // inner views do not pad again.
        window.decorView.applyInsetter {
            type(ime = true, navigationBars = true, statusBars = true) {
                padding()
            }
            consume(true)
        }
        applyWindowBackground(window)
        return dialog
    }

    /**
     * Tapping outside takes the same path as a CloseDrawer command.
     */
    override fun onClickOutside() {
        closeDrawer()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; contentBinding's root becomes the drawer's content view
        // instead of part of this layout.
        rootBinding = FragmentDrawerRouterHostBinding.inflate(
            inflater,
            container,
            false
        )
        contentBinding = LayoutDrawerContentBinding.inflate(
            inflater,
            container,
            false
        )

        val root = requireRootBinding().drawerContainer
        // The drawer is built in code and starts at index 1, the content-sized position.
        drawer = XDBottomDrawer(requireContext(), backgroundRes = layoutResId).apply {
            positions = drawerPositions
            currentPositionIndex = 1
            contentView = requireContentBinding().root
            clickOutsideListener = this@BaseDrawerRouterHostFragment
            positionChangeListener = this@BaseDrawerRouterHostFragment
            // Fixed tag from the companion, so the drawer view can be looked up by tag.
            tag = drawerTag
        }
        root.addView(drawer)
        return requireRootBinding().root
    }

    private fun requireRootBinding(): FragmentDrawerRouterHostBinding = rootBinding!!

    private fun requireContentBinding(): LayoutDrawerContentBinding = contentBinding!!

    override fun onStart() {
        super.onStart()
        // Dim amount is an integer resource divided by 255, mapping a 0–255 value onto 0–1; a
        // value of 255 would give full dimming 1.0.
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                dimAmount =
                    requireContext().resources.getInteger(XDResources.Opacity.Opacity64.resId) / 255F
            }
            // Resizing with the keyboard works together with the IME padding added in
            // onCreateDialog.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    /**
     * The value is stored under "resultBundle", where listeners for the key must read it; bundleOf
     * throws IllegalArgumentException for unsupported value types.
     */
    protected fun sendResult(key: String, value: Any?) {
        setFragmentResult(
            key,
            bundleOf("resultBundle" to value)
        )
    }

    /**
     * Jobs from launchWhenStarted are only suspended while stopped, so they are cancelled here to
     * stop them resuming on the next start; the router scope is cancelled too.
     */
    override fun onStop() {
        pendingJobs.forEach { it.cancel() }
        pendingJobs.clear()
        clearPositionJobs()
        router.cancelScope()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collections are tied to the view lifecycle, so each new view starts its own.
        setupRouterUpdates()
    }

    private fun setupRouterUpdates() {
        router.state
            .map {
                @Suppress("UNCHECKED_CAST")
                val path = it as List<T>
                // Pairs the full path with its last entry; an empty path gives None and only
                // clears destinations.
                path to path.lastOrNull().toOption()
            }
            .bind { (destinationsSubpath, navigationSate) ->
                when (navigationSate) {
                    is Some<T> -> {
                        val destination = resolveDestination(navigationSate.value)
                        when (destination) {
                            is Destination.FragmentDestination<*> -> {
                                // A shorter path than the previous one means the user went back
                                if (destinations.size > destinationsSubpath.size) {
                                    // Each shrink pops exactly one back-stack entry, so a path
                                    // going from 3 entries to 2 leaves the fragment of the second
                                    // entry showing.
                                    resetChildFragments()
                                } else {
                                    // A same-length or longer path shows the fragment for the last
                                    // entry; if it is already shown only the header and footer are
                                    // refreshed.
                                    this.showFragmentFor(destination)
                                }
                            }

                            is Destination.OutsideDrawer -> {
                                // Commands are handed to the activity's navigator in list order;
                                // the drawer content stays as it is.
                                destination.navigationCommands.forEach {
                                    navigator.handleAction(it)
                                }
                            }
                        }.exhaustive

                        // Stored after dispatch so the next emission is compared against this
                        // path.
                        destinations.clear()
                        destinations.addAll(destinationsSubpath)
                    }

                    else -> {
                        destinations.clear()
                    }
                }
            }
        router.events.bind { command ->
            when (command) {
                DrawerCommand.CloseDrawer -> {
                    closeDrawer()
                }

                is DrawerCommand.CloseDrawerWithResult -> {
                    // The result is sent before closing starts, so it is delivered even when
                    // closing waits for the child's event.
                    sendResult(command.result.key, command.result.value)
                    closeDrawer()
                }

                is DrawerCommand.SetFragmentResult -> {
                    sendResult(command.result.key, command.result.value)
                }

                is DrawerCommand.Navigate -> {
                    navigator.handleAction(command.navigationCommand)
                }
            }.exhaustive
        }
    }

    /**
     * Collects the flow on the main dispatcher while the view is at least started.
     */
    protected fun <V> Flow<V>.bind(collector: (V) -> Unit = {}) {
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            // Switches to the main dispatcher so collectors can touch views whatever dispatcher
            // the repeating job uses.
            withContext(Dispatchers.Main) {
                this@bind.collect {
                    collector(it)
                }
            }
        }
    }

    /**
     * Waits started by closeDrawer and position changes; protected so subclasses can add jobs that
     * onStop also cancels.
     */
    protected val pendingJobs = mutableListOf<Job>()
    /**
     * Listeners on the current child's flows; replaced whenever the shown child changes.
     */
    private val positionJobs = mutableListOf<Job>()

    /**
     * Clear state listener from drawer fragment
     */
    private fun clearPositionJobs() {
        positionJobs.forEach { job ->
            job.cancel()
        }
        positionJobs.clear()
    }

    /**
     * Cancels the previous child's listeners first, then after 100 ms restores the two default
     * positions at content size.
     */
    private fun resetDrawerPositions() {
        clearPositionJobs()
        positionJobs.add(lifecycleScope.launchWhenStarted {
            delay(100L)
            drawer.positions = drawerPositions
            drawer.currentPositionIndex = 1
        })
    }

    /**
     * Called before a new fragment is committed and after a pop, so position handling follows the
     * fragment being shown.
     */
    private fun handleFragment(fragment: Fragment?) {
        if (fragment is DrawerStateSource) {
            handleDrawerPositionProviderUpdates(fragment)
        } else {
            resetDrawerPositions()
        }
    }

    /**
     * Two jobs: state emissions that are lists replace the drawer's positions, and result
     * emissions move the drawer to a position. An error is reported and ends that collection.
     */
    private fun handleDrawerPositionProviderUpdates(state: DrawerStateSource) {
        clearPositionJobs()
        positionJobs.add(lifecycleScope.launchWhenStarted {
            state.state
                .onEach {
                    delay(100L)
                    @Suppress("UNCHECKED_CAST")
                    (it as? List<XDBottomDrawer.Position>)?.let { positions -> drawer.positions = positions }
                }
                .catch { errorHandler.handleError(it) }
                .collect()
        })
        positionJobs.add(lifecycleScope.launchWhenStarted {
            state.results
                .onEach { event ->
                    delay(100L)
                    // Positions missing from the current list are ignored rather than set.
                    if (event is XDBottomDrawer.Position && drawer.positions.contains(event)) {
                        drawer.setCurrentPosition(event)
                    }
                }
                .catch { errorHandler.handleError(it) }
                .collect()
        })
    }

    /**
     * For a DrawerStateSource child, waits for its first event: success moves to the position it
     * carries, while failure or a non-Position value reports the error and collapses to index 0.
     * Other children collapse at once.
     */
    private fun closeDrawer() {
        val fragment = getCurrentFragment()
        if (fragment is DrawerStateSource) {
            pendingJobs.add(lifecycleScope.launchWhenStarted {
                val event = fragment.events.firstAsResult()
                when (event) {
                    is ResponseResult.Failure -> try {
                        errorHandler.handleError(event.exception)
                        drawer.currentPositionIndex = 0
                    } catch (e: Exception) {
                        errorHandler.handleError(e)
                        drawer.currentPositionIndex = 0
                    }

                    is ResponseResult.Success -> try {
                        val destinationPosition = event.value as XDBottomDrawer.Position
                        drawer.setCurrentPosition(destinationPosition)
                    } catch (e: Exception) {
                        errorHandler.handleError(e)
                        drawer.currentPositionIndex = 0
                    }
                }
            })
        } else {
            drawer.currentPositionIndex = 0
        }
    }

    private fun showFragmentFor(destination: Destination.FragmentDestination<*>) {
        // Scroll is reset before the content is swapped or refreshed.
        drawer.resetContentScroll()
        val currentFragment = getCurrentFragment()
        if (currentFragment != null && destination.matches(currentFragment)) {
            updateHeaderFooter(currentFragment)
            return
        }
        val newFragment = destination.createFragment()
        // Listening starts before the commit; the launched jobs only run once the host is started.
        handleFragment(newFragment)
        childFragmentManager.beginTransaction().apply {
            replace(R.id.drawer_fragment_container, newFragment, Fragment::javaClass.name)
            addToBackStack(Fragment::javaClass.name)
        }.commit()
        // Runs the transaction now so getCurrentFragment and the header/footer update see the new
        // fragment.
        childFragmentManager.executePendingTransactions()
        updateHeaderFooter(newFragment)
    }

    private fun resetChildFragments() {
        childFragmentManager.apply {
            // Pops synchronously, so the current fragment afterwards is the previous one; with an
            // empty stack it is null, which resets positions and clears header and footer.
            popBackStackImmediate()
            executePendingTransactions()
        }
        val newFragment = getCurrentFragment()
        handleFragment(newFragment)
        updateHeaderFooter(newFragment)
    }

    /**
     * Builds a two-layer window background: an empty GradientDrawable and a white rectangle pushed
     * down by the full screen height. It also sets light navigation bar icons whenever the theme
     * is not dark.
     */
    private fun applyWindowBackground(window: Window) {
        val displayMetrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(displayMetrics)

        val backgroundLayer1 = GradientDrawable()
        val backgroundLayer2 = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars =
                !requireContext().isDarkTheme()
            setColor(requireContext().getColor(XDResources.Color.White.resId))
        }

        // The white layer starts below the screen height
        val backgroundDrawable = LayerDrawable(arrayOf<Drawable>(backgroundLayer1, backgroundLayer2))
        // Inset equals displayMetrics.heightPixels, e.g. 2400 pixels on a 2400-pixel-tall display.
        backgroundDrawable.setLayerInsetTop(1, displayMetrics.heightPixels)
        window.setBackgroundDrawable(backgroundDrawable)
    }

    /**
     * A null fragment, or one not implementing the provider interface, clears that header or
     * footer.
     */
    private fun updateHeaderFooter(fragment: Fragment?) {
        drawer.apply {
            headerView = (fragment as? DrawerContentProvider)?.getContentView()
            footerView = (fragment as? DrawerViewProvider)?.getFooterView()
        }
    }

    /**
     * FragmentDestination is shown inside the drawer; OutsideDrawer is forwarded to the activity
     * navigator.
     */
    sealed class Destination {
        abstract class FragmentDestination<T : BatchEventsMarker> : Destination() {
            abstract fun matches(fragment: Fragment): Boolean
            abstract fun createFragment(): Fragment
        }

        data class OutsideDrawer(val navigationCommands: List<NavigationCommand>) : Destination()
    }

    /**
     * Matches by class and creates a new fragment on each createFragment call; the created
     * fragment is not checked against fragmentClass.
     */
    class FactoryDestination<T : BatchEventsMarker, F : Fragment>(
        private val fragmentClass: Class<F>,
        private val fragmentFactory: () -> Fragment
    ) : Destination.FragmentDestination<T>() {

        /**
         * True when the fragment's class is `fragmentClass` or one of its subtypes.
         */
        override fun matches(fragment: Fragment): Boolean =
            fragmentClass.isAssignableFrom(fragment.javaClass)

        override fun createFragment(): Fragment = fragmentFactory()
    }

    companion object {
        const val drawerTag = "XDBottomDrawerTag"
    }
}
