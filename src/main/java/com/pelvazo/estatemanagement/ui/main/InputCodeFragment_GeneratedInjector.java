/*
 * Declares one method that injects dependencies into a given InputCodeFragment.
 */
package com.pelvazo.estatemanagement.ui.main;

public interface InputCodeFragment_GeneratedInjector {
  void injectInputCodeFragment(InputCodeFragment inputCodeFragment);
}
