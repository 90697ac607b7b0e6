/*
 * Declares one method that injects dependencies into a given LoginActivity.
 */
package com.pelvazo.estatemanagement.ui.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
