/*
 * Turns a BeaconMessage into a posted notification. It returns early when the user has
 * notifications turned off, makes sure the channel exists on Android O and later, and builds the
 * notification with a tap intent that carries the raw message. It then adds the optional accent
 * color, badge number and picture before posting. The picture is downloaded on the calling thread,
 * so show blocks until that download finishes or fails.
 */
package com.melvilia.sdk.internal

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.melvilia.sdk.BeaconNotificationOpenActivity
import com.melvilia.sdk.BeaconOptions
import com.melvilia.sdk.R
import java.io.IOException
import java.net.URL

/** Shows a Beacon message as a system notification; a tap opens [BeaconNotificationOpenActivity]. */
internal object NotificationDisplay {

    fun show(context: Context, message: BeaconMessage, options: BeaconOptions) {
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) {
            Log.warning("Notification ${message.notificationId} not shown: notifications are disabled")
            return
        }
        // Creating a channel with an id that already exists does not add a second channel, so this
        // can run on each call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    options.notificationChannelId,
                    context.getString(R.string.beacon_default_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT,
                ),
            )
        }
        val tap = Intent(context, BeaconNotificationOpenActivity::class.java)
            .putExtra(BeaconNotificationOpenActivity.EXTRA_MESSAGE, message.raw)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The hash serves both as the PendingIntent request code and as the notify id. Messages
        // with different ids then usually get separate tap intents, and FLAG_UPDATE_CURRENT
        // refreshes the extra when the same id shows again.
        val requestCode = message.notificationId.hashCode()
        val builder = NotificationCompat.Builder(context, options.notificationChannelId)
            .setSmallIcon(options.smallIcon ?: R.drawable.beacon_ic_notification)
            .setContentTitle(message.title)
            .setContentText(message.body)
            .setSubText(message.subtitle)
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    context, requestCode, tap,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                ),
            )
        options.accentColor?.let { builder.setColor(it) }
        message.badge?.let { builder.setNumber(it) }
        message.imageUrl?.let { url ->
            // Shown without the picture when it can't be had.
            val picture = try {
                // decodeStream returns null for data it can't decode, which also leaves the
                // picture out.
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                Log.warning("Could not load notification image $url", e)
                null
            }
            picture?.let { builder.setLargeIcon(it).setStyle(NotificationCompat.BigPictureStyle().bigPicture(it)) }
        }
        // Posted under the notificationId as tag plus the hash as id, so a later message with the
        // same notificationId replaces the earlier notification instead of adding a new one.
        manager.notify(message.notificationId, requestCode, builder.build())
    }
}
