/*
 * Declares one method that injects dependencies into a given MainActivity.
 */
package com.pelvazo.estatemanagement.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
