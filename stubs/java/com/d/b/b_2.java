package com.d.b;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for a shrunk library name: an event bus. {@link #a} registers the public methods of
 * one argument marked {@link h}; {@link #c} calls those whose argument type takes the event.
 */
public class b_2 {
  private final List<Object> subscribers = new CopyOnWriteArrayList<>();

  public void a(Object subscriber) {
    if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
  }

  public void b(Object subscriber) {
    subscribers.remove(subscriber);
  }

  public void c(Object event) {
    for (Object subscriber : subscribers) {
      for (Method method : subscriber.getClass().getMethods()) {
        if (method.isAnnotationPresent(h.class) && method.getParameterTypes().length == 1
            && method.getParameterTypes()[0].isInstance(event)) {
          try {
            method.invoke(subscriber, event);
          } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
          } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
          }
        }
      }
    }
  }
}
