/*
 * Declares one method that injects dependencies into a given CreateCodeFragment.
 */
package com.pelvazo.estatemanagement.ui.main;

public interface CreateCodeFragment_GeneratedInjector {
  void injectCreateCodeFragment(CreateCodeFragment createCodeFragment);
}
