/*
 * Declares one method that injects dependencies into a given LoginFragment.
 */
package com.pelvazo.estatemanagement.ui.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
