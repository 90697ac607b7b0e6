/*
 * Registers SMSViewModel in two Dagger maps keyed lazily by its class. BindsModule maps the class
 * to the injected ViewModel, and KeyModule maps the same key to true.
 */
package com.pelvazo.estatemanagement.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SMSViewModel_HiltModules {
  private SMSViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SMSViewModel.class)
    public abstract ViewModel binds(SMSViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SMSViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
