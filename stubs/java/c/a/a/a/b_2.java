package c.a.a.a;

/** Stand-in for a shrunk library name: a stored int value. */
public interface b_2 {
  int a();
}
