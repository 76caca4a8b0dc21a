package com.microsoft.clarity.u;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * androidx's {@code ActivityResultContracts.RequestPermission} under its shortened name: asks for
 * one runtime permission and gives whether it was granted. That contract is final, so this one
 * hands every step on to an instance of it.
 */
public final class d extends ActivityResultContract<String, Boolean> {

    private final ActivityResultContracts.RequestPermission contract =
            new ActivityResultContracts.RequestPermission();

    @Override
    public Intent createIntent(Context context, String permission) {
        return contract.createIntent(context, permission);
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<Boolean> getSynchronousResult(Context context, String permission) {
        return contract.getSynchronousResult(context, permission);
    }
}
