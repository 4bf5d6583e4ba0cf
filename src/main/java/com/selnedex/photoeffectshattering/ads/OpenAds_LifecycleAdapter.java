package com.selnedex.photoeffectshattering.ads;

import d.t.f_2;
import d.t.i_2;
import d.t.m;
import d.t.q;

/**
 * Forwards lifecycle events to the OpenAds class.
 */
public class OpenAds_LifecycleAdapter implements f_2 {
  public final OpenAds openAds;

  public OpenAds_LifecycleAdapter(OpenAds openAds) {
    this.openAds = openAds;
  }

  @Override
  public void a(m source, i_2.a event,
      boolean onAnyCalled, q logger) {
    boolean hasLogger = logger != null;
    // If the observer was already notified by an "any event" path, it is not called again.
    if (onAnyCalled) {
      return;
    }

    if (event == i_2.a.ON_START) {
      if (hasLogger) {
        // Skip the call if onStart was already dispatched for this event.
        Integer calledMask = logger.a.get("onStart");
        int mask = calledMask != null ? calledMask : 0;
        // Bit 1 of the stored mask records that onStart was dispatched; the bit is set before the
        // check returns, so a second pass for the same logger is skipped.
        boolean alreadyCalled = (mask & 1) != 0;
        logger.a.put("onStart", mask | 1);
        if (alreadyCalled) {
          return;
        }
      }
      openAds.onStart();
    }
  }
}
