/*
 * Declares one method that injects dependencies into a given MainFragment.
 */
package com.pelvazo.estatemanagement.ui.main;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
