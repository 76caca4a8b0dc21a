/*
 * Stand-in for the vendor's task listener of its map and location SDK (the vendor's map SDK is
 * not served): receives a task's failure.
 */
package com.huawei.hmf.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
