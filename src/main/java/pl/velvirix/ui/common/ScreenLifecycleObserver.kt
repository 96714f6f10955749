package pl.velvirix.ui.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

/**
 * Writes every screen the user reaches to the log, so that exported logs show the path through
 * the app. Fragments nested in nav hosts are followed too.
 */
class ScreenLifecycleObserver(
    private val activity: FragmentActivity,
) : DefaultLifecycleObserver {

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            Timber.i("Screen resumed: ${f.javaClass.simpleName}")
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }
}
