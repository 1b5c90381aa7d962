package c.a.a.a;

/** Stand-in for a shrunk library name: a stored String value. */
public interface c_2 {
  String a();
}
