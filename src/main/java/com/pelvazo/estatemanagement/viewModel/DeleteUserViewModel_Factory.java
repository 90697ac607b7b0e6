/*
 * Builds a DeleteUserViewModel from a provider of DeleteUserRepository. get() fetches a repository
 * on every call and passes it to newInstance, which invokes the constructor. create() only wraps
 * the provider, so no repository is requested until get() runs.
 */
package com.pelvazo.estatemanagement.viewModel;

import com.pelvazo.estatemanagement.data.repo.DeleteUserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteUserViewModel_Factory implements Factory<DeleteUserViewModel> {
  private final Provider<DeleteUserRepository> deleteUserRepositoryProvider;

  public DeleteUserViewModel_Factory(
      Provider<DeleteUserRepository> deleteUserRepositoryProvider) {
    this.deleteUserRepositoryProvider = deleteUserRepositoryProvider;
  }

  @Override
  public DeleteUserViewModel get() {
    return newInstance(deleteUserRepositoryProvider.get());
  }

  public static DeleteUserViewModel_Factory create(
      Provider<DeleteUserRepository> deleteUserRepositoryProvider) {
    return new DeleteUserViewModel_Factory(deleteUserRepositoryProvider);
  }

  /**
   * Constructor path shared by get() and by callers that already hold a repository.
   */
  public static DeleteUserViewModel newInstance(DeleteUserRepository deleteUserRepository) {
    return new DeleteUserViewModel(deleteUserRepository);
  }
}
