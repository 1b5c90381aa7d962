/*
 * Opens the presets database at start, builds the Dagger component that injects the screens and
 * services, and answers whether the user has pro, which also decides ad free. Other code reaches
 * the instance through get on any context.
 */
package com.dalvivex.rec;

import android.content.Context;

import com.dalvivex.rec.analytics.Analytics;
import com.dalvivex.rec.billing.Billing;
import com.dalvivex.rec.data.dao.Preset;
import com.dalvivex.rec.di.DaggerAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

public class RecApp extends DaggerApplication {
  Analytics analytics;

  /**
   * Works from any context because it casts the application context, which is an instance of this
   * class when the manifest names it as the application.
   */
  public static RecApp get(Context context) {
    return (RecApp) context.getApplicationContext();
  }

  @Override public void onCreate() {
    super.onCreate();
    // Must run before any code reads or saves a preset, since Preset keeps a null helper until
    // init sets it.
    Preset.init(this);
  }

  @Override protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
    return DaggerAppComponent.builder().application(this).build();
  }

  public boolean isPro() {
    return Billing.isPaid();
  }

  /**
   * Ad free has no purchase of its own and always follows pro.
   */
  public boolean isAdFree() {
    return isPro();
  }
}
