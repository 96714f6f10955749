/*
 * Stand-in for com.huawei.hmf.tasks.Task (Huawei HMS base SDK, not served by Maven Central).
 * Only a task that is already complete: the stand-ins of this tree finish their work before they
 * hand a task out, so a listener runs at once, on the calling thread.
 */
package com.huawei.hmf.tasks;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
