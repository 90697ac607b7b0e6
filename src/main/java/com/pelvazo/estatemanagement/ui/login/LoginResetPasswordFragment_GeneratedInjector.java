/*
 * Declares one method that injects dependencies into a given LoginResetPasswordFragment.
 */
package com.pelvazo.estatemanagement.ui.login;

public interface LoginResetPasswordFragment_GeneratedInjector {
  void injectLoginResetPasswordFragment(LoginResetPasswordFragment loginResetPasswordFragment);
}
