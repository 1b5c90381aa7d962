package a.a.a;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import dagger.android.support.DaggerAppCompatDialogFragment;

/**
 * Stand-in for a shrunk library name: dagger.android.support.DaggerAppCompatDialogFragment, with
 * the shrunk names of the members that its subclasses call or override.
 */
public abstract class d_2 extends DaggerAppCompatDialogFragment {
  @Override public void onAttach(Context context) {
    a(context);
  }

  public void a(Context context) {
    super.onAttach(context);
  }

  @Override public Dialog onCreateDialog(Bundle state) {
    return c(state);
  }

  public Dialog c(Bundle state) {
    return super.onCreateDialog(state);
  }

  public final FragmentActivity p() {
    return getActivity();
  }

  public final String a(int resId) {
    return getString(resId);
  }
}
