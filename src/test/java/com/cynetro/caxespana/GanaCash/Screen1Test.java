/*
 * Runs Screen1's behaviours end to end under Robolectric: startup properties, off-site pages
 * handed to a custom tab, page alerts, handler failures, event delegation, and a rebuild onto the
 * running form. Each test launches the form through Launcher, so the real launcher intent and
 * $define run, then drives the WebView's clients or EventDispatcher directly. Handler is a
 * recording procedure that tests bind into the form environment to add or replace event handlers.
 * symbol() makes symbols for names that Screen1 has no constant for.
 */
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
    /**
     * Each call's arguments, in call order, recorded even when the call then throws.
     */
    final List<List<Object>> calls = new ArrayList<>();
    /**
     * When not null, thrown after every recorded call, so a test can make a handler fail in a
     * chosen way.
     */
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
    // string->symbol interns the name, so equal names give the same object that Screen1 binds
    // under.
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
    // The sizes equal the display's pixels, so they were worked out from the screen and not left
    // as the negative WRAP_CONTENT or MATCH_PARENT.
    assertEquals(display.widthPixels, view.getLayoutParams().width);
    assertEquals(display.heightPixels, view.getLayoutParams().height);
  }

  @Test
  public void offSitePageOpensInCustomTabAndWebViewGoesBack() throws Exception {
    Screen1 screen = (Screen1) Launcher.launch();
    WebView view = Launcher.webView(screen);
    // The home page goes first, so the WebView has a site page to return to.
    Launcher.load(view, view.getUrl());
    Launcher.load(view, "http://site.example/news");
    // A page on the home site stays in the WebView: no intent is started and there is no going
    // back.
    assertNull(shadowOf(screen).getNextStartedActivity());
    assertEquals(0, shadowOf(view).getGoBackInvocations());

    // An off-site page opens in a custom tab with its title and share menu shown, and the WebView
    // goes back once, to /news.
    Launcher.load(view, "https://other.example/a");
    Intent tab = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, tab.getAction());
    assertEquals(Uri.parse("https://other.example/a"), tab.getData());
    assertEquals(CustomTabsIntent.SHOW_PAGE_TITLE, tab.getIntExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, -1));
    assertEquals(CustomTabsIntent.SHARE_STATE_ON, tab.getIntExtra(CustomTabsIntent.EXTRA_SHARE_STATE, -1));
    assertEquals(1, shadowOf(view).getGoBackInvocations());
    assertEquals("http://site.example/news", view.getUrl());
  }

  @Test
  public void pageAlertIsShownAndConfirmed() throws Exception {
    WebView view = Launcher.webView(Launcher.launch());
    boolean[] confirmed = {false};
    // JSAlert's handler shows the message through Notifier1 as a toast. WebViewer then confirms
    // the JsResult, which the callback sees as true.
    shadowOf(view).getWebChromeClient()
        .onJsAlert(view, view.getUrl(), "Hello", new JsResult(result -> confirmed[0] = result.getResult()));
    assertEquals("Hello", ShadowToast.getTextOfLatestToast());
    assertTrue(confirmed[0]);
  }

  @Test
  public void failingHandlerShowsRuntimeErrorThatEndsTheScreen() throws Exception {
    Screen1 screen = (Screen1) Launcher.launch();
    WebView view = Launcher.webView(screen);
    // A page alert without a message: Notifier1.ShowAlert can't take it as text.
    shadowOf(view).getWebChromeClient().onJsAlert(view, view.getUrl(), null, new JsResult(result -> { }));
    // The call that Notifier1 refused is reported as a Bad Arguments dialog listing the arguments,
    // here [null].
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Bad Arguments", shadowOf(dialog).getTitle().toString());
    assertEquals("The operation ShowAlert cannot accept the arguments: [null]", shadowOf(dialog).getMessage().toString());

    // Binding over the handler's symbol replaces PageLoaded's handler with one that throws.
    screen.addToFormEnvironment(Screen1.WEB_VIEW1_PAGE_LOADED, new Handler(new IllegalStateException("broken")));
    // A handler that throws counts as not handled, and its message becomes a Runtime Error dialog.
    assertFalse(EventDispatcher.dispatchEvent(screen.Web_View1, "PageLoaded", "http://site.example/a"));
    dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(dialog).getTitle().toString());
    assertEquals("broken", shadowOf(dialog).getMessage().toString());
    Button end = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    assertEquals("End Application", end.getText().toString());
    end.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void stoppedAndPermissionFailingHandlers() throws Exception {
    Screen1 screen = (Screen1) Launcher.launch();
    // StopBlocksExecution ends the handler quietly: the event is not handled, yet no dialog or
    // toast appears.
    screen.addToFormEnvironment(Screen1.WEB_VIEW1_PAGE_LOADED, new Handler(new StopBlocksExecution()));
    assertFalse(EventDispatcher.dispatchEvent(screen.Web_View1, "PageLoaded", "http://site.example/a"));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertEquals(0, ShadowToast.shownToastCount());

    // A PermissionException from a handler becomes the form's PermissionDenied event, naming the
    // event and the permission.
    screen.addToFormEnvironment(Screen1.WEB_VIEW1_PAGE_LOADED,
        new Handler(new PermissionException("ACCESS_FINE_LOCATION")));
    Handler denied = new Handler(null);
    // Bound as a generic handler, it runs. But the stub's dispatchEvent counts only named
    // handlers, so the toast below is still shown.
    screen.addToFormEnvironment(symbol("any$Screen1$PermissionDenied"), denied);
    EventDispatcher.dispatchEvent(screen.Web_View1, "PageLoaded", "http://site.example/a");
    // Generic handlers get the component, then true for not yet handled, then the event's own
    // arguments: the component, the function name and the permission.
    assertEquals(Arrays.asList(screen, true, screen.Web_View1, "PageLoaded", "ACCESS_FINE_LOCATION"), denied.calls.get(0));
    assertEquals("Permission ACCESS_FINE_LOCATION was denied to PageLoaded", ShadowToast.getTextOfLatestToast());
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void unboundNamesAreUnregisteredAndGenericHandlersGetEveryEvent() throws Exception {
    Screen1 screen = (Screen1) Launcher.launch();
    Handler gone = new Handler(null);
    // Gone is registered while nothing is bound under it. This dispatch finds it unbound and, as
    // asserted below, drops it, so binding Gone afterwards is too late.
    EventDispatcher.registerEventForDelegation(screen, "Gone", "PageLoaded");
    EventDispatcher.dispatchEvent(screen.Web_View1, "PageLoaded", "http://site.example/a");
    screen.addToFormEnvironment(symbol("Gone"), screen.Web_View1);
    screen.addToFormEnvironment(symbol("Gone$PageLoaded"), gone);
    Handler generic = new Handler(null);
    // Keyed by the component class, this handler gets PageLoaded from every WebViewer.
    screen.addToFormEnvironment(symbol("any$WebViewer$PageLoaded"), generic);

    // The true result comes from Web_View1's own handler, so the generic handler is passed false
    // for not already handled.
    assertTrue(EventDispatcher.dispatchEvent(screen.Web_View1, "PageLoaded", "http://site.example/b"));
    assertTrue(gone.calls.isEmpty());
    assertEquals(Arrays.asList(screen.Web_View1, false, "http://site.example/b"), generic.calls.get(0));
  }

  @Test
  public void companionBuildsOntoTheCurrentForm() throws Throwable {
    Screen1 form = (Screen1) Launcher.launch();
    Object firstWebViewer = form.Web_View1;
    form.setTitle("changed");
    Screen1 built = new Screen1();
    // With the REPL flag on, run() binds its new components and handlers into the active form. The
    // finally clears the flag, which is static, so later tests start normally.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      built.run();
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
    assertEquals("Screen1", form.getTitle().toString());
    // The rebuild made new components and stored them in the active form's fields and environment.
    assertNotSame(firstWebViewer, form.Web_View1);
    assertSame(form.Web_View1, form.lookupInFormEnvironment(Screen1.WEB_VIEW1));
    assertSame(form.Notifier1, form.lookupInFormEnvironment(Screen1.NOTIFIER1));
    assertSame(form.Chrome_Custom_Tab1, form.lookupInFormEnvironment(Screen1.CHROME_CUSTOM_TAB1));
    // The handler procedures come from the built instance, not from the form.
    assertSame(built.Web_View1$JSAlert, form.lookupInFormEnvironment(Screen1.WEB_VIEW1_JS_ALERT));
    // The rebuild added another WebView; Launcher.webView takes the last one, which is the new
    // one.
    WebView view = Launcher.webView(form);
    assertEquals("http://site.example", view.getUrl());

    Launcher.load(view, view.getUrl());
    Launcher.load(view, "https://other.example/b");
    assertEquals(Uri.parse("https://other.example/b"), shadowOf(form).getNextStartedActivity().getData());
    assertEquals(1, shadowOf(view).getGoBackInvocations());

    // send-error on the REPL-built instance is logged under RetValManager.
    built.send$Mnerror.apply1("lost");
    assertEquals("lost", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
  }
}
