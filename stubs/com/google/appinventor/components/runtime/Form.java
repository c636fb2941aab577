// Stand-in for the app builder's component runtime (Form), written from Screen1's calls.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;
import gnu.mapping.Symbol;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/** A screen: the activity that holds its components and handles their events. */
public abstract class Form extends AppInventorCompatActivity
    implements Component, ComponentContainer, HandlesEventDispatching {
  /** The builder's orientation names. */
  private static final Map<String, Integer> ORIENTATIONS = Map.of(
      "portrait", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
      "landscape", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
      "sensor", ActivityInfo.SCREEN_ORIENTATION_SENSOR,
      "user", ActivityInfo.SCREEN_ORIENTATION_USER);
  private static Form activeForm;
  private LinearLayout layout;
  private int accentColor;
  private boolean actionBar;
  private String appName;
  private String icon;
  private String packageName;
  private boolean showListsAsJson;
  private String sizing;

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  protected void onCreate(Bundle icicle) {
    if (classicMode) {
      setTheme(android.R.style.Theme_DeviceDefault_Light);
    }
    super.onCreate(icicle);
    activeForm = this;
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    $define();
  }

  /** Builds the screen: its properties, components and event handlers. */
  public abstract void $define();

  public abstract Object lookupInFormEnvironment(Symbol name);

  public abstract void addToFormEnvironment(Symbol name, Object value);

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  @Override
  public Form $context() {
    return this;
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(View view) {
    layout.addView(view);
  }

  /** Calls the component's Initialize(), where it has one. */
  public void callInitialize(Object component) throws Throwable {
    try {
      component.getClass().getMethod("Initialize").invoke(component);
    } catch (NoSuchMethodException e) {
      // nothing to initialise
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }

  /** Raises the form's PermissionDenied event; when no handler takes it, tells the user. */
  public void PermissionDenied(Component component, String functionName, String permissionName) {
    if (!EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName)) {
      // Here an unhandled denial becomes a plain toast; App Inventor's Form reports it through its
      // ErrorOccurred path instead.
      Toast.makeText(this, "Permission " + permissionName + " was denied to " + functionName, Toast.LENGTH_LONG).show();
    }
  }

  public void AccentColor(int argb) {
    // Only stored here; App Inventor's Form applies the accent colour to the screen's theme.
    accentColor = argb;
  }

  public void ActionBar(boolean enabled) {
    // Only stored here, so it never adds or removes the action bar, unlike App Inventor's Form.
    actionBar = enabled;
  }

  public void AppName(String name) {
    appName = name;
  }

  public void Icon(String name) {
    icon = name;
  }

  public void NavigationBarColor(int argb) {
    getWindow().setNavigationBarColor(argb);
  }

  public void PackageName(String name) {
    packageName = name;
  }

  public void ScreenOrientation(String orientation) {
    setRequestedOrientation(ORIENTATIONS.getOrDefault(orientation, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
  }

  public void ShowListsAsJson(boolean json) {
    showListsAsJson = json;
  }

  public void ShowStatusBar(boolean show) {
    if (show) {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    } else {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
  }

  public void Sizing(String sizing) {
    this.sizing = sizing;
  }

  public void StatusBarColor(int argb) {
    getWindow().setStatusBarColor(argb);
  }

  /** Light icons for a dark status bar, else dark ones. */
  public void StatusBarLightIcons(boolean light) {
    getWindow().getDecorView().setSystemUiVisibility(light ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
  }

  public void Title(String title) {
    setTitle(title);
  }

  public void TitleVisible(boolean visible) {
    ActionBar bar = getActionBar();
    if (bar != null) {
      if (visible) {
        bar.show();
      } else {
        bar.hide();
      }
    }
  }
}
