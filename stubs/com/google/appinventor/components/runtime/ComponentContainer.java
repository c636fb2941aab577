// Stand-in for the app builder's component runtime (ComponentContainer), written from Screen1's calls.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.View;

/** What a component is created in: the argument of every component constructor. */
public interface ComponentContainer {
  Activity $context();

  Form $form();

  /** Puts a visible component's view in the screen. */
  void $add(View view);
}
