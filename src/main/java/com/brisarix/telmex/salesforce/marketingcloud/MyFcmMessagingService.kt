package com.brisarix.telmex.salesforce.marketingcloud

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

/**
 * Handles Firebase Cloud Messaging (FCM) notifications for the app.
 *
 * It receives incoming push notifications and handles new token events.
 * Messages that originate from Salesforce Marketing Cloud are forwarded to the SDK for processing,
 * and new tokens are passed on to the SDK as well.
 */
class MyFcmMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        //Forward the message to the SDK
        Log.d("onMessageReceived", "llego nueva push")
        Log.d("onMessageReceived", message.toString())

        // Only Marketing Cloud pushes reach the SDK. Any other FCM message is logged and otherwise
        // ignored here.
        if (PushMessageManager.isMarketingCloudPush(message)) {
            // The work runs inside the requestSdk callback, so forwarding happens once the SDK
            // instance is handed over.
            SFMCSdk.requestSdk{ sdk -> forwardMessageToSdk(message, sdk) }
        }
    }

    override fun onNewToken(token: String) {
        Log.d("onNewToken2", token)
        // New tokens are always passed on, with no filtering.
        SFMCSdk.requestSdk{ sdk -> forwardTokenToSdk(token, sdk) }
    }



    private companion object {
        fun forwardMessageToSdk(message: RemoteMessage, sdk: SFMCSdk) {
            sdk.mp { it.pushMessageManager.handleMessage(message) }
        }

        fun forwardTokenToSdk(token: String, sdk: SFMCSdk) {
            sdk.mp { it.pushMessageManager.setPushToken(token) }
        }
    }
}
