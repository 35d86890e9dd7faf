/*
 * Builds one analytics event, a name plus a Bundle of parameters, through chained setters. send
 * then logs it at debug level and passes it to the app's analytics through logEvent.
 */
package app.util;

import android.os.Bundle;

import app.date.LogUtils;
import app.date.StringUtils;

import cn.lanlenix.en.base.SmmEnApp;

public class EventTracker {
  public Bundle params;
  public String eventName;

  public static EventTracker create() {
    return new EventTracker();
  }

  public static EventTracker of(String eventName) {
    return EventTracker.create().setEventName(eventName);
  }

  /** A shared item (the share was allowed and is being made). */
  public static void trackShare() {
    EventTracker.of("share").send();
  }

  public EventTracker() {
    this.params = new Bundle();
  }

  public EventTracker putItemName(String value) {
    return putParam("item_name", value);
  }

  public EventTracker putParam(String key, String value) {
    this.params.putString(key, value);
    return this;
  }

  public EventTracker putValue(int value) {
    this.params.putInt("value", value);
    return this;
  }

  public EventTracker setEventName(String eventName) {
    // Hyphens become underscores, so "share-item" is stored as "share_item"; a null name throws
    // NullPointerException here.
    this.eventName = eventName.replace("-", "_");
    return  this;
  }

  public final void log() {
    StringBuffer tempBuffer = new StringBuffer();
    tempBuffer.append(this.eventName);
    tempBuffer.append("===");
    for (String key: params.keySet()) {
      tempBuffer
              .append(" [")
              .append(key)
              .append("#")
              .append(params.get(key))
              .append("] ");
    }
    LogUtils.logDebug("AppAnalytics", tempBuffer.toString());
  }

  public void send() {
    // An event without a name is dropped silently, with no log line and no analytics call.
    if (StringUtils.isEmpty(this.eventName)) {
      return;
    }

    log();

    SmmEnApp.getInstance().getAnalytics().logEvent(this.eventName, this.params);
  }
}
