/*
 * Declares one method that injects dependencies into this package's VerificationFragment.
 */
package com.pelvazo.estatemanagement.ui.registration;

public interface VerificationFragment_GeneratedInjector {
  void injectVerificationFragment(VerificationFragment verificationFragment);
}
