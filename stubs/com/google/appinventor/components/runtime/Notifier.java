// Stand-in for the app builder's component runtime (Notifier), written from Screen1's calls.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.widget.Toast;

/** Tells the user things. */
public class Notifier {
  private final Activity activity;

  public Notifier(ComponentContainer container) {
    activity = container.$context();
  }

  /** Shows the text as a toast. */
  public void ShowAlert(String notice) {
    // Shown at once and short; App Inventor's Notifier posts it to the UI thread, long by default.
    Toast.makeText(activity, notice, Toast.LENGTH_SHORT).show();
  }
}
