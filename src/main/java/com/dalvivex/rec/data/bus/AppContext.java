package com.dalvivex.rec.data.bus;

/** The app's event bus, one per application component. */
public class AppContext extends com.d.b.b_2 {
}
