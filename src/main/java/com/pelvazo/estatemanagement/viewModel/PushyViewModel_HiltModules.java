/*
 * Places PushyViewModel into two class-keyed Dagger maps. BindsModule maps the class to the
 * injected ViewModel instance, and KeyModule maps it to the constant true.
 */
package com.pelvazo.estatemanagement.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PushyViewModel_HiltModules {
  private PushyViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PushyViewModel.class)
    public abstract ViewModel binds(PushyViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PushyViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
