package pl.velvirix.ui.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import p5.h_2

// Runs the action once, then unregisters itself from the host's child fragment manager
private class FragmentResumeCallback(
    private val host: h_2,
    private val action: (h_2) -> Unit,
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun k(fragmentManager: FragmentManager, fragment: Fragment) {
        super.k(fragmentManager, fragment)
        // host.c() is read when the callback fires, not at registration.
        action(host.c())
        // If the action throws, this callback stays registered.
        host.childFragmentManager.unregisterFragmentLifecycleCallbacks(this)
    }
}
