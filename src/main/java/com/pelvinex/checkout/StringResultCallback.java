package com.pelvinex.checkout;

/* Name:        StringResultCallback.java
 * Description: QuestionsAndAnswersItem.ResultListener that loads a String
 *              result into RemoteConfig; other values are ignored.
 * Input:       Object value.
 * Output:  RemoteConfig.loadConfig for String values.
 */
final class StringResultCallback implements QuestionsAndAnswersItem.ResultListener {

    @Override
    public final void onResult(Object value) {
        if (value instanceof String) {
            RemoteConfig.loadConfig((String) value);
        }
    }
}
