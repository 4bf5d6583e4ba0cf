// Stand-in for OneSignal push notifications (com.onesignal.OneSignal): no notification ever
// arrives; the app id and the notification-opened handler are kept as registered.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public static String appId;
    public static OSNotificationOpenedHandler notificationOpenedHandler;

    /** The app's handler for an opened notification (the stand-in never opens one). */
    public interface OSNotificationOpenedHandler {
    }

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }
}
