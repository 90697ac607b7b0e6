/*
 * Declares one method that injects dependencies into a given VerificationFragment.
 */
package com.pelvazo.estatemanagement.ui.login;

public interface VerificationFragment_GeneratedInjector {
  void injectVerificationFragment(VerificationFragment verificationFragment);
}
