package com.microsoft.clarity.data;

import android.content.Context;

import com.microsoft.clarity.yb.j0;

/**
 * The on-demand repository under the name the success and error screens create it by: the same
 * calls and session checks as {@link j0}.
 */
public class OnDemandRepository extends j0 {

    public OnDemandRepository(Context context) {
        super(context);
    }
}
