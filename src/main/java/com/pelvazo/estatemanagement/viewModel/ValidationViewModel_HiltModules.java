/*
 * Declares two Dagger modules that share ValidationViewModel as a lazy class key. BindsModule adds
 * ValidationViewModel to a map of ViewModel values. KeyModule adds a boolean under that same key.
 */
package com.pelvazo.estatemanagement.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ValidationViewModel_HiltModules {
  private ValidationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ValidationViewModel.class)
    public abstract ViewModel binds(ValidationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ValidationViewModel.class)
    public static boolean provide() {
      // Returns a fixed true, so the entry's presence under the key is all it contributes.
      return true;
    }
  }
}
