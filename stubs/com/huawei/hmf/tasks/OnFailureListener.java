/*
 * Stand-in for com.huawei.hmf.tasks.OnFailureListener (Huawei HMS base SDK, not served by Maven Central).
 */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
