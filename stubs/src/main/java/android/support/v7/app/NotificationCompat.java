/*
 * Stand-in for android.support.v7.app.NotificationCompat (removed from appcompat-v7 in 27; the app builds on 28.0.0).
 * HttpRequest.initNotification() builds its download notification with new NotificationCompat.Builder(Context);
 * every setter it calls (setSmallIcon, setContentTitle, setContentText, setProgress, build) is inherited from
 * the v4 NotificationCompat.Builder of support-compat 28.0.0.
 */
package android.support.v7.app;

import android.content.Context;

public class NotificationCompat extends android.support.v4.app.NotificationCompat {

    public static class Builder extends android.support.v4.app.NotificationCompat.Builder {

        @SuppressWarnings("deprecation")
        public Builder(Context context) {
            super(context);
        }
    }
}
