package a.a.a;

import dagger.android.support.DaggerAppCompatActivity;

/** Stand-in for a shrunk library name: dagger.android.support.DaggerAppCompatActivity. */
public abstract class b_2 extends DaggerAppCompatActivity {
}
