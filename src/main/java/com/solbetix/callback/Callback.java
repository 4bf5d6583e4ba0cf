/*
 * Base callback with the failure hook that crop, load and save callbacks extend.
 */
package com.solbetix.callback;

public interface Callback {

  void onError();
}
