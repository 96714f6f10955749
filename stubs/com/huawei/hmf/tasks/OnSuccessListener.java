/*
 * Stand-in for com.huawei.hmf.tasks.OnSuccessListener (Huawei HMS base SDK, not served by Maven Central).
 */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
