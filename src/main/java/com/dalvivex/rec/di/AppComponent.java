/*
 * Declares the app's injection graph: besides inject(RecApp) inherited from AndroidInjector, it
 * can inject a DaggerApplication, and its Builder needs application(...) before build().
 */
package com.dalvivex.rec.di;

import android.app.Application;

import com.dalvivex.rec.RecApp;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

/** The application's object graph; {@link DaggerAppComponent} is its hand-written implementation. */
public interface AppComponent extends AndroidInjector<RecApp> {
  void inject(DaggerApplication application);

  interface Builder {
    Builder application(Application application);

    AppComponent build();
  }
}
