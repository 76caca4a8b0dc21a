/*
 * Checks the state of one order in the background on each run and reports the outcome in a
 * notification that deep-links into Microsoft365Activity. doWork reads orderId, orderType and
 * products from the input data, asks orderClient for a status on the IO dispatcher, and maps that
 * status to a WorkManager result. A final status posts a notification and succeeds, any other
 * status asks WorkManager to retry later, and a thrown exception posts the error notification and
 * fails.
 */
package com.brisarix.telmex.worker

import android.content.Context
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.brisarix.telmex.model.microsoft.MicrosoftProductSummary
import com.brisarix.telmex.ui.microsoft.Microsoft365Activity
import com.microsoft.clarity.yb.g0
import com.telmex.mitelmex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Microsoft365Worker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    val orderClient: g0

    companion object {
        /**
         * Success and error notifications use different ids, so one does not replace the other,
         * while a repeat of the same outcome replaces the earlier notification.
         */
        const val NOTIFICATION_ID = 1001
        const val NOTIFICATION_ERROR_ID = 1002
        const val ORDER_STATUS_COMPLETED = "COMPLETED"
        const val ORDER_STATUS_PROBLEM = "PROBLEM"
    }

    init {
        orderClient = g0(context)
    }

    private fun showErrorNotification(
        errorCode: Int
    ) {
        // The error code is passed as a navigation argument to the error destination; doWork
        // passes 2006 for a problem status and 2005 for any exception.
        val bundle = bundleOf(
            "fromPush" to true,
            "errorCode" to errorCode,
        )
        val pendingIntent = NavDeepLinkBuilder(applicationContext)
            .setGraph(R.navigation.ms_365_nav_graph)
            .setDestination(R.id.microsoft365ErrorFragment)
            .setArguments(bundle)
            .setComponentName(Microsoft365Activity::class.java)
            .createPendingIntent()
        val notification = NotificationCompat.Builder(applicationContext, "mce_sample_channel")
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(applicationContext.getString(R.string.app_name))
            .setContentText(applicationContext.getString(R.string.ms_365_notification_error_message))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        with(NotificationManagerCompat.from(applicationContext)) {
            notify(NOTIFICATION_ERROR_ID, notification.build())
        }
    }

    private fun showSuccessNotification(
        products: Array<String>
    ) {
        // Each entry must be "code:price" with an integer price, e.g. "X1:299" gives code X1 and
        // price 299. Extra colon parts are ignored, while a missing colon or a non-numeric price
        // throws, which doWork catches and reports as error 2005.
        val deserializedProducts = products.map {
            val (code, price) = it.split(":")
            MicrosoftProductSummary(code, price.toInt())
        }
        val bundle = bundleOf(
            "complete" to true,
            "products" to deserializedProducts.toTypedArray()
        )
        val pendingIntent = NavDeepLinkBuilder(applicationContext)
            .setGraph(R.navigation.ms_365_nav_graph)
            .setDestination(R.id.microsoft365ConfirmationFragment)
            .setArguments(bundle)
            .setComponentName(Microsoft365Activity::class.java)
            .createPendingIntent()
        val notification = NotificationCompat.Builder(applicationContext, "mce_sample_channel")
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(applicationContext.getString(R.string.app_name))
            .setContentText(applicationContext.getString(R.string.ms_365_notification_success_message))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        with(NotificationManagerCompat.from(applicationContext)) {
            notify(NOTIFICATION_ID, notification.build())
        }
    }

    override suspend fun doWork(): Result {
        Log.d("Microsoft", "Worker Activo")
        return withContext(Dispatchers.IO) {
            val orderId = inputData.getString("orderId")
            // Any orderType other than "create" takes the B path, and an absent orderType defaults
            // to create.
            val type = inputData.getString("orderType") ?: "create"
            if (orderId != null) {
                try {
                    val status = if (type == "create") orderClient.A(orderId) else {
                        orderClient.B(orderId)
                    }
                    Log.d("Microsoft", "Status: $status")
                    when (status) {
                        ORDER_STATUS_COMPLETED -> {
                            val products = inputData.getStringArray("products") ?: emptyArray()
                            showSuccessNotification(products)
                            Result.success()
                        }
                        // Returning success ends the work so it is not retried, even though the
                        // user is shown an error.
                        ORDER_STATUS_PROBLEM -> {
                            showErrorNotification(2006)
                            Result.success()
                        }
                        else -> {
                            // Any status other than the two final ones counts as still pending,
                            // and WorkManager runs doWork again after its backoff delay.
                            Result.retry()
                        }
                    }
                } catch (e: Exception) {
                    showErrorNotification(2005)
                    Result.failure()
                }
            }
            else{
                // With no orderId there is nothing to query, so the work fails without posting any
                // notification.
                Result.failure()
            }
        }
    }
}
