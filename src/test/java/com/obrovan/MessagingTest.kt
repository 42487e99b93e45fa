/*
 * Robolectric tests that a received push message posts one notification whose tap intent opens
 * SingleActivity with the message data as extras, that title and body keys reach the notification,
 * and that SingleActivity shows the data.
 */
package com.obrovan

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.jetx.getx.R
import com.obrovan.fcm.MyFirebaseMessagingService
import com.obrovan.oldscreens.SingleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MessagingTest {

    /**
     * setupService creates the service and runs its onCreate.
     */
    val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
    val notifications = shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    fun receive(vararg entries: Pair<String, String>): Notification {
        val bundle = Bundle()
        entries.forEach { bundle.putString(it.first, it.second) }
        service.onMessageReceived(RemoteMessage(bundle))
        // single fails unless exactly one notification has been posted, so each test receives one
        // message.
        return notifications.allNotifications.single()
    }

    @Test
    fun dataMessageBecomesANotificationThatOpensSingleActivityWithTheData() {
        val notification = receive("screen" to "offer", "id" to "7")
        assertEquals("channelID", notification.channelId)
        // savedIntent is the Intent that the PendingIntent was built from.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SingleActivity::class.java.name, intent.component!!.className)
        assertEquals("offer", intent.getStringExtra("screen"))
        assertEquals("7", intent.getStringExtra("id"))

        service.onNewToken("token-1")
        // ShadowLog records Log calls, so the test finds the token line under the tag TAG.
        assertTrue(ShadowLog.getLogsForTag("TAG").any { it.msg == "Refreshed token: token-1" })
    }

    @Test
    fun notificationMessageCarriesItsTitleAndBody() {
        // The test expects these keys to reach the notification's standard title and text extras.
        val notification = receive("gcm.n.e" to "1", "gcm.n.title" to "Hello", "gcm.n.body" to "World")
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("World", notification.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun singleActivityShowsTheMessageData() {
        val intent = shadowOf(receive("screen" to "offer").contentIntent).savedIntent
        val activity = Robolectric.buildActivity(SingleActivity::class.java, intent).setup().get()
        // One extra gives one line, so no newline appears.
        assertEquals("screen: offer", activity.findViewById<TextView>(R.id.data_text).text.toString())
    }
}
