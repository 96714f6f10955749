package pl.velvirix.ui.splash

import android.os.Build
import android.window.SplashScreen
import android.window.SplashScreenView
import androidx.annotation.RequiresApi

/**
 * Fades the system splash screen out instead of removing it at once.
 */
@RequiresApi(Build.VERSION_CODES.S)
class SplashExitAnimationListener : SplashScreen.OnExitAnimationListener {
    override fun onSplashScreenExit(view: SplashScreenView) {
        view.animate()
            .alpha(0f)
            .setDuration(view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
            .withEndAction { view.remove() }
            .start()
    }
}
