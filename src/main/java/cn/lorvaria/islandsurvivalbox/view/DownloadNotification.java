/*
 * Wraps one posted notification with a custom RemoteViews layout. showCustomizeNotification must
 * run first: it builds the views and the Notification that every other method changes, and on API
 * 26 and later creates the low-importance channel the builder needs. Progress, text and intent
 * changes each edit the held views or notification and repost under the same id, which replaces
 * the shown entry.
 */
package cn.lorvaria.islandsurvivalbox.view;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import cn.lorvaria.islandsurvivalbox.R;

/**
 * The download notification: an ongoing entry whose own layout shows the title, a progress bar
 * and a line of text. Each change updates that layout and posts the notification again.
 */
public class DownloadNotification {
    private static final String CHANNEL = "download";

    public Notification notification;
    private final Context context;
    private final PendingIntent contentIntent;
    private final int notificationId;
    private final NotificationManager manager;
    private RemoteViews views;

    public DownloadNotification(Context context, PendingIntent contentIntent, int notificationId) {
        this.context = context;
        this.contentIntent = contentIntent;
        this.notificationId = notificationId;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void showCustomizeNotification(int iconRes, String title, int layoutRes) {
        // The layout must contain notify_icon, notify_title, notify_progress and notify_text,
        // since each is set below.
        views = new RemoteViews(context.getPackageName(), layoutRes);
        views.setImageViewResource(R.id.notify_icon, iconRes);
        views.setTextViewText(R.id.notify_title, title);
        views.setProgressBar(R.id.notify_progress, 100, 0, false);
        views.setTextViewText(R.id.notify_text, "0%");
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel with an id that already exists does not add a second one.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        notification = builder.setSmallIcon(iconRes).setTicker(title).setContent(views)
                .setContentIntent(contentIntent).setOngoing(true).build();
        post();
    }

    public void changeProgressStatus(int percent) {
        // The bar's max is 100, so callers pass a percentage.
        views.setProgressBar(R.id.notify_progress, 100, percent, false);
        views.setTextViewText(R.id.notify_text, percent + "%");
        post();
    }

    /** Only the end states (failed, done) set a text, so the entry stops being ongoing here. */
    public void changeNotificationText(String text) {
        views.setTextViewText(R.id.notify_text, text);
        // Clears the ongoing flag and adds auto-cancel, so the user can swipe the entry away and a
        // tap removes it.
        notification.flags = (notification.flags & ~Notification.FLAG_ONGOING_EVENT) | Notification.FLAG_AUTO_CANCEL;
        post();
    }

    public void changeContentIntent(PendingIntent intent) {
        notification.contentIntent = intent;
        post();
    }

    private void post() {
        // The views are attached again before each post so the notification carries their latest
        // edits.
        notification.contentView = views;
        manager.notify(notificationId, notification);
    }
}
