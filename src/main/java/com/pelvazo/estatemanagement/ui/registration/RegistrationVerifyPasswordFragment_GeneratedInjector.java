/*
 * Declares one method that injects dependencies into a given RegistrationVerifyPasswordFragment
 * instance.
 */
package com.pelvazo.estatemanagement.ui.registration;

public interface RegistrationVerifyPasswordFragment_GeneratedInjector {
  void injectRegistrationVerifyPasswordFragment(
      RegistrationVerifyPasswordFragment registrationVerifyPasswordFragment);
}
