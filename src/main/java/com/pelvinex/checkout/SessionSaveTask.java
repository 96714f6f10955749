package com.pelvinex.checkout;

import org.json.JSONObject;

/* Name:        SessionSaveTask.java
 * Description: Runs on the host activity's UI thread and loads the given JSON
 *              into RemoteConfig unless a RemoteConfig instance already
 *              exists. On success, replies via callback.onSuccess(null); on
 *              any exception, replies via callback.onFailure(e.getMessage()).
 * Input:       json — the bridged JSON, callback ResultCallback.
 * Initiator:   SessionSaveHandler.handle (via UI-thread post)
 * Output:  callback.onSuccess(null) on success; callback.onFailure(msg)
 *                  on any exception.
 */
final class SessionSaveTask implements Runnable {
    private JSONObject json;
    private CheckoutBridge.ResultCallback callback;

    SessionSaveTask(JSONObject json, CheckoutBridge.ResultCallback callback) {
        this.json = json;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            if (RemoteConfig.getInstance() == null) {
                RemoteConfig.loadConfig(json.toString());
            }
            Logger2.trackView(LogEvent.SESSION_SAVE, Unit.DEFAULT, LogLevel.SUCCESS);
            callback.onSuccess(null);
        } catch (Exception e) {
            Logger2.trackView(LogEvent.SESSION_SAVE, Unit.DEFAULT, LogLevel.FAILURE);
            callback.onFailure(e.getMessage());
        }
    }
}
