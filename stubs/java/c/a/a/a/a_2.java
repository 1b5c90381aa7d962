package c.a.a.a;

/** Stand-in for a shrunk library name: a stored boolean value. */
public interface a_2 {
  boolean a();

  void a(boolean value);
}
