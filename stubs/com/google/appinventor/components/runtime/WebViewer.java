// Stand-in for the app builder's component runtime (WebViewer), written from Screen1's calls.
package com.google.appinventor.components.runtime;

import android.net.http.SslError;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows web pages in the screen, in a WebView with JavaScript on. */
public class WebViewer implements Component {
  private final ComponentContainer container;
  private final WebView webview;
  private boolean ignoreSslErrors;
  private boolean usesLocation;

  public WebViewer(ComponentContainer container) {
    this.container = container;
    webview = new WebView(container.$context());
    webview.getSettings().setJavaScriptEnabled(true);
    webview.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        EventDispatcher.dispatchEvent(WebViewer.this, "PageLoaded", url);
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (ignoreSslErrors) {
          handler.proceed();
        } else {
          handler.cancel();
        }
      }
    });
    webview.setWebChromeClient(new WebChromeClient() {
      @Override
      public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        EventDispatcher.dispatchEvent(WebViewer.this, "JSAlert", message);
        result.confirm();
        return true;
      }

      @Override
      public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, usesLocation, false);
      }
    });
    container.$add(webview);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return container.$form();
  }

  /** A length in pixels: -1 automatic, -2 fill parent, -1000 - p is p percent of the screen's. */
  private static int pixels(int length, int screen) {
    if (length <= -1000) {
      return (-1000 - length) * screen / 100;
    }
    return length == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : length == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : length;
  }

  /** Four numbers from "left,top,right,bottom". */
  private static int[] sides(String text) {
    String[] parts = text.split(",");
    int[] sides = new int[4];
    for (int i = 0; i < 4; i++) {
      sides[i] = Integer.parseInt(parts[i].trim());
    }
    return sides;
  }

  private DisplayMetrics screen() {
    return container.$context().getResources().getDisplayMetrics();
  }

  public void Width(int width) {
    ViewGroup.LayoutParams params = webview.getLayoutParams();
    params.width = pixels(width, screen().widthPixels);
    webview.setLayoutParams(params);
  }

  public void Height(int height) {
    ViewGroup.LayoutParams params = webview.getLayoutParams();
    params.height = pixels(height, screen().heightPixels);
    webview.setLayoutParams(params);
  }

  public void HeihMargin(String margins) {
    int[] sides = sides(margins);
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) webview.getLayoutParams();
    params.setMargins(sides[0], sides[1], sides[2], sides[3]);
    webview.setLayoutParams(params);
  }

  public void HeihPadding(String padding) {
    int[] sides = sides(padding);
    webview.setPadding(sides[0], sides[1], sides[2], sides[3]);
  }

  /**
   * The page is only loaded here, and no home URL is kept, unlike App Inventor's WebViewer, which
   * also stores the URL for its HomeUrl getter and GoHome.
   */
  public void HomeUrl(String url) {
    webview.loadUrl(url);
  }

  public void IgnoreSslErrors(boolean ignore) {
    ignoreSslErrors = ignore;
  }

  public void UsesLocation(boolean uses) {
    usesLocation = uses;
  }

  /** Goes back to the page before, when there is one. */
  public void GoBack() {
    if (webview.canGoBack()) {
      webview.goBack();
    }
  }
}
