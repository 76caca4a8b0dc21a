package com.microsoft.clarity.providers;

import android.content.Context;

import com.microsoft.clarity.yb.f;

/**
 * The result repository ({@link f}) under the name the result screen (EmergentResponseActivity)
 * builds it by.
 */
public class ResourceProvider extends f {

    public ResourceProvider(Context context) {
        super(context);
    }
}
