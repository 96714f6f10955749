/*
 * Casts any object to a splash-screen exit animation listener. A non-listener throws
 * ClassCastException, and null passes through as null.
 */
package pl.velvirix.ui;

import android.window.SplashScreen;

public abstract class SplashScreenHelper {

    public static SplashScreen.OnExitAnimationListener toExitAnimationListener(Object o) {
        return (SplashScreen.OnExitAnimationListener) o;
    }
}
