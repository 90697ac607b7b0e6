/*
 * Declares one method that injects dependencies into a given ResultFragment.
 */
package com.pelvazo.estatemanagement.ui.common;

public interface ResultFragment_GeneratedInjector {
  void injectResultFragment(ResultFragment resultFragment);
}
