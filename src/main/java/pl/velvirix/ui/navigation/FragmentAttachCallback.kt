package pl.velvirix.ui.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import p5.h_2

// Runs the action right away when the host is resumed, otherwise defers it to a callback on the host's child fragments
private class FragmentAttachCallback(
    private val host: h_2,
    private val action: (h_2) -> Unit,
    private val manager: NavigationTabManager,
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun k(fragmentManager: FragmentManager, fragment: Fragment) {
        super.k(fragmentManager, fragment)
        if (host.isResumed) {
            action(host.c())
        } else {
            // With false, only direct child fragments of the host trigger the deferred action.
            host.childFragmentManager.registerFragmentLifecycleCallbacks(FragmentResumeCallback(host, action), false)
        }
        // Unregisters after the first call on either branch, so the resumed check runs once.
        manager.activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
    }
}
