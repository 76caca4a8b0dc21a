/*
 * Stand-in for the vendor's task listener of its map and location SDK (the vendor's map SDK is
 * not served): receives a task's result.
 */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
