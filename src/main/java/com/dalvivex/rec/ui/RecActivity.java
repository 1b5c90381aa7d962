/*
 * Runs the record flow. A request from RecFragment is held in config and may first need overwrite
 * confirmation; then the permissions are checked or requested, and then RootHelper is asked for
 * root. Answers come back on the Otto bus, which is registered only between onStart and onStop:
 * SuResultEvent picks a dialog, and PermissionGrantedEvent starts RecService with the held config.
 * onActivityResult relays every result as a ProjectionEvent, and each dialog callback re-enters
 * the flow at its matching step.
 */
package com.dalvivex.rec.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import c.a.a.a.a_2;
import c.a.a.a.c_2;

import com.ashi.red.R;
import com.dalvivex.rec.RecApp;
import com.dalvivex.rec.RecService;
import com.dalvivex.rec.analytics.Analytics;
import com.dalvivex.rec.capture.ProjectionHelper;
import com.dalvivex.rec.capture.RootHelper;
import com.dalvivex.rec.data.dao.Preset;
import com.dalvivex.rec.data.event.PermissionGrantedEvent;
import com.dalvivex.rec.data.event.ProjectionEvent;
import com.dalvivex.rec.data.event.RecordingStopEvent;
import com.dalvivex.rec.data.event.SuResultEvent;
import com.dalvivex.rec.data.model.RecordingSettings;
import com.dalvivex.rec.ui.dialog.AboutDialog;
import com.dalvivex.rec.ui.dialog.AddPresetDialog;
import com.dalvivex.rec.ui.dialog.EnoentDialog;
import com.dalvivex.rec.ui.dialog.IabErrorDialog;
import com.dalvivex.rec.ui.dialog.OverwriteDialog;
import com.dalvivex.rec.ui.dialog.ProDialog;
import com.dalvivex.rec.ui.dialog.RootDialog;
import com.dalvivex.rec.ui.dialog.RootHelpDialog;
import com.dalvivex.rec.ui.prefs.SettingsActivity;
import com.dalvivex.rec.util.RecordingManager;
import com.dalvivex.rec.util.message.MessageHandler;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.List;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * The main screen: hosts RecFragment, gets leave to record and starts RecService, and reaches the
 * presets, settings, about and pro from its menu.
 */
public class RecActivity extends DaggerAppCompatActivity implements RecFragment.RecFragmentListener,
    OverwriteDialog.OverwriteDialogListener, RootDialog.RootDialogListener,
    AddPresetDialog.PresetDialogListener, ProDialog.ProDialogListener {
  /**
   * Intent extra key: createRootIntent sets it to true, and onCreate reads it with false as the
   * default.
   */
  private static final String EXTRA_ROOT_DIALOG = "root_dialog";

  Bus bus;
  RootHelper rootHelper;
  RecordingManager recordingManager;
  MessageHandler messageHandler;
  Analytics analytics;
  c_2 rootOnStartPref;
  a_2 keepInBackgroundPref;
  a_2 systemSettingsPref;
  c_2 audioSourcePref;
  c_2 outputPathPref;
  c_2 sourcePref;
  a_2 showTouchesPref;

  /**
   * Settings of the pending recording, kept from onRecordRequested so that record() and the later
   * PermissionGrantedEvent use the same one; null until the first request.
   */
  RecordingSettings config;

  /** Opens this screen showing RootDialog. */
  public static Intent createRootIntent(Context context) {
    return new Intent(context, RecActivity.class).putExtra(EXTRA_ROOT_DIALOG, true);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only on first creation: after recreation the fragment manager restores RecFragment and any
    // open dialog itself, so adding them again would duplicate them.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(android.R.id.content, new RecFragment()).commit();
      if (getIntent().getBooleanExtra(EXTRA_ROOT_DIALOG, false)) {
        show(new RootDialog(), RootDialog.TAG);
      }
    }
  }

  @Override protected void onStart() {
    super.onStart();
    // Registered only while started, so events posted while the screen is stopped never reach
    // these handlers.
    bus.register(this);
  }

  @Override protected void onStop() {
    bus.unregister(this);
    super.onStop();
  }

  private void show(DialogFragment dialog, String tag) {
    dialog.show(getSupportFragmentManager(), tag);
  }

  private RecFragment recFragment() {
    // Relies on the RecFragment that onCreate put into android.R.id.content; until that
    // transaction has run, this returns null.
    return (RecFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
  }

  @Override public void onRecordRequested(RecordingSettings config) {
    // A null config means stop: the stop event goes out on the bus and the held config is left as
    // it was.
    if (config == null) {
      bus.post(new RecordingStopEvent());
      return;
    }
    this.config = config;
    File file = config.getOutputFile();
    // An existing file waits for OverwriteDialog. onOverwriteConfirmed then calls record() with
    // the config saved above, and cancelling leaves it unused.
    if (file.exists()) {
      show(OverwriteDialog.newInstance(file.getName()), OverwriteDialog.TAG);
    } else {
      record();
    }
  }

  private void record() {
    // The show-touches flag decides whether WRITE_SETTINGS is needed; with audio on and touches
    // off, the list is storage then microphone.
    List<String> permissions =
        recordingManager.getRequiredPermissions(config, showTouchesPref.a());
    if (recordingManager.hasPermissions(permissions)) {
      // When all are held, this goes straight to the root step; otherwise the system prompt
      // answers in onRequestPermissionsResult.
      rootHelper.requestRoot(this);
    } else {
      recordingManager.requestPermissions(permissions);
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // A single denied entry shows the snackbar linking to this app's details screen, and the
    // method returns. An empty result array skips the loop and goes on to the root request.
    for (int result : grantResults) {
      if (result != PackageManager.PERMISSION_GRANTED) {
        Snackbar.make(findViewById(android.R.id.content), R.string.snackbar_multiple_permissions,
                Snackbar.LENGTH_LONG)
            .setAction(R.string.action_settings, new RecordingManager.SettingsLinkListener(this,
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS))
            .show();
        return;
      }
    }
    rootHelper.requestRoot(this);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Relayed for every request code; ProjectionHelper.getProjection turns the result into what
    // the ProjectionEvent carries.
    bus.post(
        new ProjectionEvent(ProjectionHelper.getProjection(this, requestCode, resultCode, data)));
  }

  @Subscribe public void onSuResult(SuResultEvent event) {
    // isGranted has three outcomes: null shows EnoentDialog, false shows RootDialog to retry or
    // get help, and true needs nothing here.
    if (event.isGranted() == null) {
      show(new EnoentDialog(), EnoentDialog.TAG);
    } else if (!event.isGranted()) {
      show(new RootDialog(), RootDialog.TAG);
    }
  }

  @Subscribe public void onPermissionGranted(PermissionGrantedEvent event) {
    // Starts RecService with the config held from onRecordRequested; a refusal does nothing here.
    if (event.isGranted()) {
      RecService.start(this, config);
    }
  }

  @Override public void onOverwriteConfirmed(DialogFragment dialog) {
    record();
  }

  @Override public void onOverwriteCancelled(DialogFragment dialog) {
  }

  @Override public void onRootRetry(DialogFragment dialog) {
    // Retry repeats only the root request, not the overwrite or permission checks.
    rootHelper.requestRoot(this);
  }

  @Override public void onRootCancelled(DialogFragment dialog) {
  }

  @Override public void onRootHelp(DialogFragment dialog) {
    show(new RootHelpDialog(), RootHelpDialog.TAG);
  }

  /** Stores the screen's current settings under the entered name as the starred preset. */
  @Override public void onPresetSaved(DialogFragment dialog) {
    RecFragment fragment = recFragment();
    // When validateInputs fails, nothing is saved.
    if (fragment.validateInputs()) {
      // The name comes from the preset_edittext field in the dialog's own view; every save becomes
      // the starred preset.
      String name = ((EditText) dialog.getDialog().findViewById(R.id.preset_edittext)).getText()
          .toString();
      new Preset(name, fragment.buildRecordConfig()).saveStarred();
    }
  }

  @Override public void onPresetCancelled(DialogFragment dialog) {
  }

  @Override public void onProUpgradeNow(DialogFragment dialog) {
    // IabErrorDialog appears only for a user who is not pro; a pro user gets no dialog here.
    if (!RecApp.get(this).isPro()) {
      show(new IabErrorDialog(), IabErrorDialog.TAG);
    }
  }

  @Override public void onProUpgradeLater(DialogFragment dialog) {
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.rec, menu);
    // The pro state is read when the menu is built, so the item keeps that visibility until the
    // menu is created again.
    menu.findItem(R.id.action_pro).setVisible(!RecApp.get(this).isPro());
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_save_preset:
        show(new AddPresetDialog(), AddPresetDialog.TAG);
        return true;
      case R.id.action_settings:
        startActivity(new Intent(this, SettingsActivity.class));
        return true;
      case R.id.action_about:
        show(new AboutDialog(), AboutDialog.TAG);
        return true;
      case R.id.action_pro:
        show(new ProDialog(), ProDialog.TAG);
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }
}
