// Stand-in for the app builder's component runtime (util.RetValManager), written from Screen1's calls;
// it stands in for the connection to the companion too: errors go to the Android log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

/** Sends the companion what the blocks give back. */
public class RetValManager {
  public static void sendError(String error) {
    Log.e("RetValManager", error);
  }
}
