// Stand-in for the app builder's component runtime (AppInventorCompatActivity), written from Screen1's calls.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/** The activity base of every screen. */
public class AppInventorCompatActivity extends Activity {
  /** Classic mode: the screen gets the platform's plain light theme (see Form.onCreate). */
  protected static boolean classicMode;

  public static void setClassicModeFromYail(boolean classic) {
    classicMode = classic;
  }
}
