package com.dalvivex.rec.ads;

import com.dalvivex.rec.analytics.Analytics;

/** The screen that warns of an ad blocker; the ad stand-in never reports one. */
public class AdBlockWarningActivity extends a.a.a.b_2 {
  Analytics analytics;
}
