package com.selnedex.photoeffectshattering.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards lifecycle events to the OpenAds class.
 */
public class OpenAds_LifecycleAdapter implements GeneratedAdapter {
  public final OpenAds openAds;

  public OpenAds_LifecycleAdapter(OpenAds openAds) {
    this.openAds = openAds;
  }

  @Override
  public void callMethods(LifecycleOwner source, Lifecycle.Event event,
      boolean onAnyCalled, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // If the observer was already notified by an "any event" path, it is not called again.
    if (onAnyCalled) {
      return;
    }

    if (event == Lifecycle.Event.ON_START) {
      // Skip the call if onStart was already dispatched for this event: the logger records the
      // dispatch and refuses a second pass for the same logger.
      if (hasLogger && !logger.approveCall("onStart", 1)) {
        return;
      }
      openAds.onStart();
    }
  }
}
