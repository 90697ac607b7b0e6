/*
 * Declares one method that injects dependencies into a given RegistrationActivity.
 */
package com.pelvazo.estatemanagement.ui.registration;

public interface RegistrationActivity_GeneratedInjector {
  void injectRegistrationActivity(RegistrationActivity registrationActivity);
}
