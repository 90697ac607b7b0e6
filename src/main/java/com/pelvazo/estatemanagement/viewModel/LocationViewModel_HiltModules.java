/*
 * Contributes LocationViewModel to two Dagger map multibindings under a lazy class key.
 * BindsModule binds the instance as a ViewModel value, and KeyModule binds the value true to the
 * same key.
 */
package com.pelvazo.estatemanagement.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocationViewModel_HiltModules {
  private LocationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LocationViewModel.class)
    public abstract ViewModel binds(LocationViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Both entries share one key, so a lookup of this class finds the ViewModel and the boolean
     * flag.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LocationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
