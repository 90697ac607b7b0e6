/*
 * Registers CreateCodeViewModel in two Dagger map multibindings, each keyed lazily by its class.
 * BindsModule maps the class to the injected instance, typed as ViewModel. KeyModule maps the same
 * class to the constant true.
 */
package com.pelvazo.estatemanagement.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateCodeViewModel_HiltModules {
  private CreateCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateCodeViewModel.class)
    public abstract ViewModel binds(CreateCodeViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateCodeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
