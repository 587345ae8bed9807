/*
 * One method through which a Dagger component injects dependencies into a LoginActivity.
 */
package org.bribevex.courseapp2.android.ui.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
