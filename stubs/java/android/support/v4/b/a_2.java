package android.support.v4.b;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/** Stand-in for a shrunk library name: android.support.v4.content.ContextCompat. */
public final class a_2 {
  public static int a(Context context, String permission) {
    return ContextCompat.checkSelfPermission(context, permission);
  }
}
