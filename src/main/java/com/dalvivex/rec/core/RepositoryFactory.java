/*
 * Each get builds a new Repository from the application instance the provider returns.
 */
package com.dalvivex.rec.core;

import android.app.Application;

import c.a.a.a.c_2;

import com.dalvivex.rec.data.repository.Repository;

import javax.inject.Provider;

public final class RepositoryFactory {
  public static Provider<Repository> create(
      Provider<Application> application, Provider<c_2> database) {
    return () -> new Repository(application.get());
  }
}
