package com.cynetro.caxespana.GanaCash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.Button;
import androidx.browser.customtabs.CustomTabsIntent;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.youngandroid.runtime;
import gnu.mapping.ProcedureN;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The five jobs, each through the app as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  /** A handler that keeps the arguments of each call, or throws. */
  static class Handler extends ProcedureN {
    final List<List<Object>> calls = new ArrayList<>();
    private final RuntimeException failure;

    Handler(RuntimeException failure) {
      this.failure = failure;
    }

    @Override
    public Object applyN(Object[] args) {
      calls.add(Arrays.asList(args));
      if (failure != null) {
        throw failure;
      }
      return Values.empty;
    }
  }

  static SimpleSymbol symbol(String name) {
    return misc.string$To$Symbol(name);
  }

  @Test
  public void startsAsTheLauncherStartsIt() throws Exception {
    Screen1 screen = (Screen1) Launcher.launch();
    assertEquals("Screen1", screen.getTitle().toString());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, screen.getRequestedOrientation());
    assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    assertFalse(screen.getActionBar().isShowing());
    assertNotNull(screen.Web_View1);
    assertNotNull(screen.Notifier1);
    assertNotNull(screen.Chrome_Custom_Tab1);
    WebView view = Launcher.webView(screen);
    assertEquals("http://site.example", view.getUrl());
    assertTrue(view.getSettings().getJavaScriptEnabled());
    DisplayMetrics display = screen.getResources().getDisplayMetrics();
    assertEquals(display.widthPixels, view.getLayoutParams().width);
    assertEquals(display.heightPixels, view.getLayoutParams().height);
  }
}
