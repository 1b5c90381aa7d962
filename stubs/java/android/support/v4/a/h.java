package android.support.v4.a;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for a shrunk library name: android.support.v4.app.DialogFragment, with the shrunk
 * names of the members that its subclasses call or override.
 */
public class h extends DialogFragment {
  @Override public void onAttach(Context context) {
    a(context);
  }

  public void a(Context context) {
    super.onAttach(context);
  }

  @Override public void onCreate(Bundle state) {
    a(state);
  }

  public void a(Bundle state) {
    super.onCreate(state);
  }

  @Override public Dialog onCreateDialog(Bundle state) {
    return c(state);
  }

  public Dialog c(Bundle state) {
    return super.onCreateDialog(state);
  }

  @Override public void onStart() {
    f();
  }

  public void f() {
    super.onStart();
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

  public final Bundle l() {
    return getArguments();
  }

  public final void g(Bundle args) {
    setArguments(args);
  }

  public final String a(int resId) {
    return getString(resId);
  }

  public final String a(int resId, Object... args) {
    return getString(resId, args);
  }

  public final void b() {
    dismiss();
  }

  public final Dialog c() {
    return getDialog();
  }

  public final void a(Intent intent) {
    startActivity(intent);
  }
}
