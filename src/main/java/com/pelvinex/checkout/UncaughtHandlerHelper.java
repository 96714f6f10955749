/*
 * Replaces the process-wide uncaught exception handler with one that logs the throwable and then
 * hands it to the previous handler.
 */
package com.pelvinex.checkout;

/**
 * Helper we use to catch and log uncaught errors
 * */

abstract class UncaughtHandlerHelper {
  private static Thread.UncaughtExceptionHandler defaultExceptionHandler;

  /**
   * If there was no previous default handler, the field stays null, so a second call installs
   * again and wraps this class's own handler.
   */
  static void installUncaughtHandler() {
    // Check if installed already
    if (defaultExceptionHandler == null) {
      defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

      Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
        @Override
        public final void uncaughtException(Thread thread, Throwable throwable) {
          Logger2.trackError(LogEvent.E4, Unit.CRASH, LogLevel.ERROR, throwable);
          // Passing the error on keeps the platform's usual crash handling; with no previous
          // handler the process exits with status 1.
          if (defaultExceptionHandler != null)
            defaultExceptionHandler.uncaughtException(thread, throwable);
          else System.exit(1);
        }
      });
    }

  }

  static void restoreUncaughtHandler() {
    if (defaultExceptionHandler != null) Thread.setDefaultUncaughtExceptionHandler(defaultExceptionHandler);
    // Clearing the field lets installUncaughtHandler install again.
    defaultExceptionHandler = null;
  }
}
