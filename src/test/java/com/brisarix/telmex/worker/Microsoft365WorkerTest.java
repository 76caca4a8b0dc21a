/*
 * Runs Microsoft365Worker through a test WorkManager and checks what it posts. The helper builds a
 * one-time request carrying the order id, the "create" type and one product entry. It installs a
 * fresh test WorkManager as the delegate, enqueues the request and polls its WorkInfo while idling
 * the main looper. The test first stores an IN_PROGRESS order under the same id in the backend's
 * "services" orders. It then expects the work to succeed and a notification with the success text
 * whose tap opens Microsoft365Activity.
 */
package com.brisarix.telmex.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;


import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.brisarix.telmex.Backend;
import com.google.gson.JsonObject;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** The order-status worker, run by WorkManager, tells the user that a Microsoft 365 order finished. */
@RunWith(RobolectricTestRunner.class)
public class Microsoft365WorkerTest {

    @Rule
    public final Backend backend = new Backend();

    /** Runs the worker for the order and waits until WorkManager reports it done. */
    private WorkInfo run(String orderId) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The "orderId" input must match the key the test stores the order under, here "ORD-7001".
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(Microsoft365Worker.class)
                .setInputData(new Data.Builder()
                        .putString("orderId", orderId)
                        .putString("orderType", "create")
                        .putStringArray("products", new String[]{"M365_NB:2"})
                        .build())
                .build();
        // A WorkManager of this test's application (the one a test before may have started keeps its own).
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createTestWorkManager(context, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.enqueue(request);
        WorkInfo info = workManager.getWorkInfoById(request.getId()).get();
        // The loop polls at most 400 times, about 50 ms apart, so the wait ends after roughly 20
        // seconds; the last WorkInfo read is returned whether or not the work finished.
        for (int i = 0; i < 400 && (info == null || !info.getState().isFinished()); i++) {
            // This runs whatever is queued on the main looper between reads.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            info = workManager.getWorkInfoById(request.getId()).get();
        }
        return info;
    }

    @Test
    public void aFinishedOrderIsNotified() throws Exception {
        JsonObject order = new JsonObject();
        order.addProperty("type", "create");
        order.addProperty("phone", "5512345678");
        order.addProperty("status", "IN_PROGRESS");
        order.addProperty("checks", 1);
        backend.store().data("services").getAsJsonObject("orders").add("ORD-7001", order);

        assertEquals(WorkInfo.State.SUCCEEDED, run("ORD-7001").getState());
        Context context = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        // The notification is looked up by the worker's own NOTIFICATION_ID, so a post under any
        // other id reads as null here.
        Notification posted = notifications.getNotification(Microsoft365Worker.NOTIFICATION_ID);
        assertEquals(context.getString(R.string.ms_365_notification_success_message),
                posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent's saved intent names the activity a tap opens; only the end of its
        // class name is compared.
        assertTrue(shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName().endsWith("Microsoft365Activity"));
    }
}
