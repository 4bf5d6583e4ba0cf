package app.remote;

import com.onesignal.OneSignal;

/**
 * Declares nothing, so OneSignal.OSNotificationOpenedHandler has no abstract methods left for this class to implement.
 */
public class UpdateListener implements OneSignal.OSNotificationOpenedHandler {
}
