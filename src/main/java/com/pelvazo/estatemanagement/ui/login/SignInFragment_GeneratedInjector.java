/*
 * Declares one method that injects dependencies into a given SignInFragment.
 */
package com.pelvazo.estatemanagement.ui.login;

public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment signInFragment);
}
