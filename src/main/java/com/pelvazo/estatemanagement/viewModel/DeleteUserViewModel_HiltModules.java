/*
 * Puts DeleteUserViewModel into two class-keyed Dagger maps. BindsModule exposes the injected
 * instance as a ViewModel entry, and KeyModule adds a true entry under the same lazy class key.
 */
package com.pelvazo.estatemanagement.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeleteUserViewModel_HiltModules {
  private DeleteUserViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DeleteUserViewModel.class)
    public abstract ViewModel binds(DeleteUserViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeleteUserViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
