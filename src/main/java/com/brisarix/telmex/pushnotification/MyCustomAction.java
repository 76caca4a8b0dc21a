/*
 * Handles taps on push notifications from the IBM MCE SDK. handleAction reads a section code from
 * the notification payload. It opens the login screen when no user is stored, or the main screen
 * carrying that code. When the payload can't be read, it opens the app's launch screen instead.
 * The other callbacks only log, and shouldDisplayNotification lets every notification be shown.
 */
package com.brisarix.telmex.pushnotification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ibm.mce.sdk.api.notification.MceNotificationAction;
import com.ibm.mce.sdk.api.notification.NotificationDetails;
import com.brisarix.telmex.data.ServicesRepository;
import com.brisarix.telmex.model.UserBean;
import com.brisarix.telmex.ui.login.LogInActivity;
import com.brisarix.telmex.ui.mainview.MainActivity;

import java.util.Map;

import org.json.JSONObject;

public class MyCustomAction implements MceNotificationAction {

    private static final String TAG = "MyCustomAction";
    /**
     * Extra keys MainActivity receives: the upper-cased section code, and a true flag marking the
     * start as coming from a push.
     */
    public static final String PUSH_TAG = "PUSH_TAG";
    public static final String IS_FROM_PUSH = "IS_FROM_PUSH";


    private Context ctx;
    protected ServicesRepository repository;

    @Override
    public void handleAction(Context context,
                             String s,
                             String s1,
                             String s2,
                             String s3,
                             Map<String, String> map,
                             boolean b) {
        ctx = context;
        // Context and repository are reassigned on every call, so they refer to the latest
        // notification's context.
        repository = new ServicesRepository(ctx);

        Log.d(TAG, "handleAction() called with: context = [" + context +
                "], s = [" + s + "], s1 = [" + s1 + "], s2 = [" + s2 + "], s3 = [" + s3
                + "], map = [" + map + "], b = [" + b + "]");


        UserBean userBean = repository.getCurrentUser();
        String sectionId;

        try {
            // The payload's "value" entry must be a JSON object with a "sectionID" string; for
            // example {"sectionID":"al"} gives "AL". A missing entry, malformed JSON or a missing
            // key throws before the user check, so it ends in the catch block.
            JsonObject json = new JsonParser().parse(map.get("value")).getAsJsonObject();
            sectionId = json.getAsJsonPrimitive("sectionID").getAsString().toUpperCase();
            if (userBean == null){
                Intent intent = new Intent(ctx, LogInActivity.class);
                // Starting an activity from a context that is not an activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(PUSH_TAG, sectionId);
                bundle.putBoolean(IS_FROM_PUSH, true);
                Intent intent = new Intent(ctx, MainActivity.class);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);

            }
        } catch (Exception e) {
            // Any failure in parsing or routing opens the app's own launch screen, without a
            // section.
            Intent i =
                    ctx.getPackageManager().
                            getLaunchIntentForPackage(
                                    ctx.getPackageName());
            ctx.startActivity(i);
        }
    }

    @Override
    public void init(Context context, JSONObject jsonObject) {
        Log.d(TAG, "init() called with: context = [" + context + "], jsonObject = [" + jsonObject + "]");
    }

    @Override
    public void update(Context context, JSONObject jsonObject) {
        Log.d(TAG, "update() called with: context = [" + context + "], jsonObject = [" + jsonObject + "]");
    }

    @Override
    public boolean shouldDisplayNotification(Context context,
                                             NotificationDetails notificationDetails,
                                             Bundle bundle) {
        return true;
    }
}
