package f.a;

import timber.log.Timber;

/** Stand-in for a shrunk library name: Timber. */
public final class a_2 {
  public static void b(String message, Object... args) {
    Timber.d(message, args);
  }

  public static void c(String message, Object... args) {
    Timber.w(message, args);
  }
}
