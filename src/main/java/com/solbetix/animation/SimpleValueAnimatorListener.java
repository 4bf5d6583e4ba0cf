/*
 * Receives start, per-frame normalized progress and finish events from an animator.
 */
package com.solbetix.animation;

public interface SimpleValueAnimatorListener {

  void onAnimationStarted();

  void onAnimationUpdated(float normalizedValue);
  
  void onAnimationFinished();
}
