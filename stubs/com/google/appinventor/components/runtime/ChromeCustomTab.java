// Stand-in for the app builder's component runtime (ChromeCustomTab), written from Screen1's calls;
// the tab itself is opened by androidx.browser.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.net.Uri;
import androidx.browser.customtabs.CustomTabsIntent;

/** Opens a page in a custom tab. */
public class ChromeCustomTab {
  private final Activity activity;
  private String url;
  private boolean showTitle;
  private boolean defaultShareMenuItem;

  public ChromeCustomTab(ComponentContainer container) {
    activity = container.$context();
  }

  public void Url(String url) {
    this.url = url;
  }

  public void ShowTitle(boolean showTitle) {
    this.showTitle = showTitle;
  }

  public void DefaultShareMenuItem(boolean defaultShareMenuItem) {
    this.defaultShareMenuItem = defaultShareMenuItem;
  }

  public void LaunchCustomTab() {
    new CustomTabsIntent.Builder()
        .setShowTitle(showTitle)
        .setShareState(defaultShareMenuItem ? CustomTabsIntent.SHARE_STATE_ON : CustomTabsIntent.SHARE_STATE_OFF)
        .build()
        .launchUrl(activity, Uri.parse(url));
  }
}
