/*
 * Declares one method that injects dependencies into a given SignUpFragment.
 */
package com.pelvazo.estatemanagement.ui.registration;

public interface SignUpFragment_GeneratedInjector {
  void injectSignUpFragment(SignUpFragment signUpFragment);
}
