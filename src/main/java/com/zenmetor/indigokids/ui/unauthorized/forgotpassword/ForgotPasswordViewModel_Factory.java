/*
 * Supplies ForgotPasswordViewModel instances, which need no dependencies.
 */
package com.zenmetor.indigokids.ui.unauthorized.forgotpassword;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  @Override
  public ForgotPasswordViewModel get() {
    return newInstance();
  }

  // The factory has no state, so one shared instance is returned. That instance lives in a holder
  // class, which the JVM loads on first use. Each get() still makes a new view model.
  public static ForgotPasswordViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ForgotPasswordViewModel newInstance() {
    return new ForgotPasswordViewModel();
  }

  private static final class InstanceHolder {
    private static final ForgotPasswordViewModel_Factory INSTANCE = new ForgotPasswordViewModel_Factory();
  }
}
