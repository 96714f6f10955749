package pl.velvirix.ui.lifecycle_component

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.velvirix.lib_ui_common.toolbar.NavigationIcon
import pl.velvirix.lib_ui_common.toolbar.ToolbarContent
import pl.velvirix.lib_ui_common.toolbar.ToolbarProvider
import pl.velvirix.lib_ui_common.toolbar.ToolbarState

/**
 * Lifecycle component that shows the activity toolbar the way the resumed screen asks for it. A
 * screen that implements [ToolbarProvider] drives the toolbar through its state flow; any other
 * screen gets the toolbar hidden.
 */
class ToolbarComponent(
    private val activity: AppCompatActivity,
    private val host: ToolbarHost,
    private val scope: CoroutineScope,
) : DefaultLifecycleObserver {

    /**
     * Implemented by the activity that owns the toolbar views.
     */
    interface ToolbarHost {
        fun getToolbar(): Toolbar
        fun setToolbarVisible(isVisible: Boolean)
        fun setToolbarExtraView(view: View)
        fun clearToolbarExtraView()
        fun setToolbarDividerVisible(isVisible: Boolean)
    }

    private var stateJob: Job? = null

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            // Only screens inside the nav hosts decide; the hosts themselves are skipped.
            if (f.childFragmentManager.fragments.isNotEmpty() && f !is ToolbarProvider) return
            observe(f)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        activity.setSupportActionBar(host.getToolbar())
        activity.supportActionBar?.setDisplayShowTitleEnabled(false)
        host.setToolbarVisible(false)
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stateJob?.cancel()
        activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }

    private fun observe(fragment: Fragment) {
        stateJob?.cancel()
        if (fragment !is ToolbarProvider) {
            apply(ToolbarState.Hidden)
            return
        }
        stateJob = scope.launch {
            fragment.state.collect { state -> apply(state) }
        }
    }

    private fun apply(state: ToolbarState) {
        val toolbar = host.getToolbar()
        when (state) {
            is ToolbarState.Hidden -> {
                host.clearToolbarExtraView()
                host.setToolbarVisible(false)
            }
            is ToolbarState.ToolbarVisible -> {
                toolbar.setBackgroundColor(ContextCompat.getColor(activity, state.backgroundColor))
                when (val content = state.content) {
                    is ToolbarContent.None -> toolbar.title = null
                    is ToolbarContent.Text -> toolbar.title = content.text.resolve(activity)
                    is ToolbarContent.ContentView -> {
                        toolbar.title = null
                        host.setToolbarExtraView(content.view(activity))
                    }
                }
                when (val icon = state.navigationIcon) {
                    is NavigationIcon.NoIcon -> toolbar.navigationIcon = null
                    is NavigationIcon.Resource -> {
                        toolbar.setNavigationIcon(icon.resourceId)
                        icon.tintResourceId?.let { tint ->
                            toolbar.navigationIcon?.setTint(ContextCompat.getColor(activity, tint))
                        }
                        toolbar.setNavigationContentDescription(icon.contentDescriptionResId)
                        toolbar.setNavigationOnClickListener { icon.action() }
                    }
                }
                toolbar.menu.clear()
                state.menu?.let { menu ->
                    toolbar.inflateMenu(menu.resource)
                    menu.initialization(activity, toolbar.menu)
                    toolbar.setOnMenuItemClickListener { item -> menu.listener(item) }
                }
                val extraContent = state.extraContent
                if (extraContent != null) {
                    host.setToolbarExtraView(extraContent(activity))
                } else if (state.content !is ToolbarContent.ContentView) {
                    host.clearToolbarExtraView()
                }
                // A screen that gives an elevation of its own gets the divider instead of a shadow.
                host.setToolbarDividerVisible((state.elevation ?: 0) > 0)
                host.setToolbarVisible(true)
            }
        }
    }
}
