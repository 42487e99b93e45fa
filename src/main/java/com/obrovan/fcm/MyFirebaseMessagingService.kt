/*
 * Receives Firebase Cloud Messaging messages and turns each one into a system notification that
 * opens SingleActivity when tapped. onMessageReceived decides whether a message is shown at all.
 * showNotification builds the tap intent, creates the channel on Oreo and later, and posts the
 * notification. Data entries become intent extras, while the title and text come only from the
 * notification payload.
 */
package com.obrovan.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.obrovan.oldscreens.SingleActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jetx.getx.R

class MyFirebaseMessagingService : FirebaseMessagingService() {

  /**
   * A message is shown at most once. It goes through the data branch when it has data and through
   * the notification branch otherwise. A message with neither payload is only logged.
   */
  override fun onMessageReceived(remoteMessage: RemoteMessage) {

    Log.d("TAG", "From: ${remoteMessage.from}")

    println("DATA SIZE "+remoteMessage.data.size)

    // Check if message contains a data payload.
    if (remoteMessage.data.isNotEmpty()) {
      Log.d("TAG", "Message data payload: " + remoteMessage.data)
      showNotification(remoteMessage.data,remoteMessage)
    }

    // Check if message contains a notification payload.
    remoteMessage.notification?.let {
      Log.d("TAG", "Message Notification Body: ${it.body}")
      // A message with a data payload has had its notification shown above.
      if (remoteMessage.data.isEmpty()) showNotification(remoteMessage.data,remoteMessage)

    }
  }

  override fun onNewToken(token: String) {
    Log.d("TAG", "Refreshed token: $token")
  }

  /**
   * For a data-only message, notification is null, so the title and text passed to the builder are
   * null.
   */
  fun showNotification(data: Map<String, String>, remoteMessage: RemoteMessage){

    val intent = Intent(this, SingleActivity::class.java)

    // Every data entry becomes a string extra, so a key "id" with value "7" is read in
    // SingleActivity with getStringExtra("id").
    data.forEach{
      intent.putExtra(it.key,it.value)
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    // Every call uses request code 0 with FLAG_ONE_SHOT, and the PendingIntent carries the extras
    // of the message that built it.
    val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)

    val channelId = "channelID"
    val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, channelId)
      .setSmallIcon(R.mipmap.ic_launcher)
      .setContentTitle(remoteMessage.notification?.title)
      .setContentText(remoteMessage.notification?.body)
      .setAutoCancel(true)
      .setSound(defaultSoundUri)
      .setContentIntent(pendingIntent)
    val notificationManager =
      getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Since android Oreo notification channel is needed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channel = NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT)
      notificationManager.createNotificationChannel(channel)
    }

    // Posting under the fixed id 0 replaces any notification from an earlier message that is still
    // shown, rather than adding a second one.
    notificationManager.notify(0, notificationBuilder.build())


  }

}
