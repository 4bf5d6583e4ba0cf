/*
 * Signals a completed load with no result, or failure through onError.
 */
package com.solbetix.callback;

public interface LoadCallback extends Callback {

  void onSuccess();

  @Override
  void onError();
}
