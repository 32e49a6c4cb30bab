/*
 * Builds a GameRepository on demand: get fetches a GameClient from the stored provider and passes
 * it to newInstance, which calls the repository constructor.
 */
package com.altazo.app_common.repository.game;

import com.altazo.app_common.network.GameClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GameRepository_Factory implements Factory<GameRepository> {
  private final Provider<GameClient> gameClientProvider;

  public GameRepository_Factory(Provider<GameClient> gameClientProvider) {
    this.gameClientProvider = gameClientProvider;
  }

  @Override
  public GameRepository get() {
    // Each call asks the provider again and constructs a new repository, so two calls never return
    // the same repository object.
    return newInstance(gameClientProvider.get());
  }

  public static GameRepository_Factory create(Provider<GameClient> gameClientProvider) {
    return new GameRepository_Factory(gameClientProvider);
  }

  public static GameRepository newInstance(GameClient gameClient) {
    return new GameRepository(gameClient);
  }
}
