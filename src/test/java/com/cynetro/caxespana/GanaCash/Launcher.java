/*
 * Drives the launched app from outside. launch() builds the activity that the launcher intent
 * resolves to, webView() takes the last view of the form's layout, and load() does the engine's
 * work for one URL. run() loads the home page, then each page, then raises each alert through the
 * WebView's chrome client, and calls report() after every step. report() idles the main looper and
 * prints only what happened since the previous report, keeping its place in the toasts and dialogs
 * fields.
 */
package com.cynetro.caxespana.GanaCash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app on Robolectric as Android's launcher does, then plays the web engine: each page of
 * -Dpages (comma-separated) is loaded and finished, each text of -Dalerts is raised as a page alert.
 * Prints what the app did. Run: mvn -q test -Dtest=Launcher -Dpages=... -Dalerts=...
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
  /**
   * Toasts already counted. When the shown count passes it, only the latest toast text is printed,
   * so two toasts in one step print once.
   */
  private int toasts;
  /**
   * Index of the first shown dialog not yet printed; it only grows, so each dialog prints once.
   */
  private int dialogs;

  /** Starts the activity that the package's MAIN/LAUNCHER intent resolves to. */
  static Activity launch() throws ClassNotFoundException {
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(context.getPackageName());
    // If no activity answers the intent, resolveActivity gives null and the next line throws.
    ResolveInfo target = context.getPackageManager().resolveActivity(intent, 0);
    // setup() takes the activity through create and resume, so onCreate and $define have already
    // run when it is returned.
    return Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(Activity.class), intent)
        .setup().get();
  }

  /** The newest WebView in the screen. */
  static WebView webView(Activity activity) {
    ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    return (WebView) layout.getChildAt(layout.getChildCount() - 1);
  }

  /** The engine's part of loading a page: it becomes the current page and is reported finished. */
  static void load(WebView view, String url) {
    view.loadUrl(url);
    // Entering the page in the shadow's back history is what gives a later goBack a page to return
    // to.
    shadowOf(view).pushEntryToHistory(url);
    shadowOf(view).getWebViewClient().onPageFinished(view, url);
    // Runs what the page handlers posted to the main thread, such as a started tab or a toast,
    // before the caller looks.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void run() throws Exception {
    Activity activity = launch();
    WebView view = webView(activity);
    System.out.println("started " + activity.getClass().getName() + ", title: " + activity.getTitle());
    // The home URL was only requested by HomeUrl during $define; loading it here raises PageLoaded
    // for it and puts it first in history.
    load(view, view.getUrl());
    report(activity, "home page " + view.getUrl() + " loaded");
    // An unset or empty property splits to one empty string, which the isEmpty check skips; for
    // example, -Dpages=a,,b loads a and b.
    for (String page : System.getProperty("pages", "").split(",")) {
      if (!page.isEmpty()) {
        load(view, page);
        report(activity, "page " + page + " loaded");
      }
    }
    for (String alert : System.getProperty("alerts", "").split(",")) {
      if (!alert.isEmpty()) {
        shadowOf(view).getWebChromeClient().onJsAlert(view, view.getUrl(), alert, new JsResult(result -> { }));
        report(activity, "page alert " + alert);
      }
    }
    System.out.println("WebView at " + view.getUrl() + ", went back " + shadowOf(view).getGoBackInvocations()
        + " times");
  }

  private void report(Activity activity, String step) {
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println(step);
    // getNextStartedActivity removes each intent it returns, so the loop empties the queue and no
    // intent prints twice.
    for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
      System.out.println("  started intent " + started.getAction() + " " + started.getData());
    }
    if (ShadowToast.shownToastCount() > toasts) {
      toasts = ShadowToast.shownToastCount();
      System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
    }
    for (; dialogs < ShadowDialog.getShownDialogs().size(); dialogs++) {
      Dialog dialog = ShadowDialog.getShownDialogs().get(dialogs);
      System.out.println("  dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf((AlertDialog) dialog).getMessage()
          + " [" + ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText() + "]");
    }
  }
}
