package a.a.a;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.android.support.DaggerFragment;

/**
 * Stand-in for a shrunk library name: dagger.android.support.DaggerFragment, with the shrunk
 * names of the Fragment members that its subclasses call or override.
 */
public abstract class h extends DaggerFragment {
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    return a(inflater, container, state);
  }

  public View a(LayoutInflater inflater, ViewGroup container, Bundle state) {
    return super.onCreateView(inflater, container, state);
  }

  @Override public void onAttach(Activity activity) {
    a(activity);
  }

  public void a(Activity activity) {
    super.onAttach(activity);
  }

  @Override public void onStart() {
    f();
  }

  public void f() {
    super.onStart();
  }

  @Override public void onResume() {
    w();
  }

  public void w() {
    super.onResume();
  }

  @Override public void onPause() {
    x();
  }

  public void x() {
    super.onPause();
  }

  @Override public void onDestroyView() {
    h();
  }

  public void h() {
    super.onDestroyView();
  }

  public final FragmentActivity p() {
    return getActivity();
  }

  public final FragmentManager r() {
    return getFragmentManager();
  }

  public final String a(int resId) {
    return getString(resId);
  }

  public final String a(int resId, Object... args) {
    return getString(resId, args);
  }
}
