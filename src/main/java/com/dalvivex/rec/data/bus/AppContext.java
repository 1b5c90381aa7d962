package com.dalvivex.rec.data.bus;

import com.squareup.otto.Bus;

/** The app's event bus, one per application component. */
public class AppContext extends Bus {
}
