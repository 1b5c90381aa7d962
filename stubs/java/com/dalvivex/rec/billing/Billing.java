package com.dalvivex.rec.billing;

/**
 * Stand-in for the app store's billing service: it answers unpaid. Only a test's own call may
 * set it.
 */
public final class Billing {
  private static boolean paid;

  /** Whether Pro has been bought. */
  public static boolean isPaid() {
    return paid;
  }

  public static void setPaidForTest(boolean value) {
    paid = value;
  }
}
