/*
 * Declares two Dagger modules keyed by SosViewModel through LazyClassKey. BindsModule places
 * SosViewModel into a map of ViewModel values, while KeyModule places a boolean under the same
 * class key.
 */
package com.pelvazo.estatemanagement.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SosViewModel_HiltModules {
  private SosViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SosViewModel.class)
    public abstract ViewModel binds(SosViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SosViewModel.class)
    public static boolean provide() {
      // The value is constant; the entry exists so the key appears in the boolean map.
      return true;
    }
  }
}
