/*
 * Forwards androidx Lifecycle events to the AppLifecycle it wraps. callMethods maps each of
 * ON_CREATE through ON_DESTROY to the method of the same stage and makes at most one call per
 * event.
 */
package jp.co.fennevo.reserve.yoyaku.presentation;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppLifecycle_LifecycleAdapter implements GeneratedAdapter {
  final AppLifecycle appLifecycle;

  AppLifecycle_LifecycleAdapter(AppLifecycle appLifecycle) {
    this.appLifecycle = appLifecycle;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean skipCalls, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // When skipCalls is true nothing is dispatched, and the logger is not consulted either.
    if (skipCalls) return;
    if (event == Lifecycle.Event.ON_CREATE) {
      // With a logger present, the call runs only if approveCall accepts the method name with
      // argument 1. Without a logger, every matched event is forwarded.
      if (!hasLogger || logger.approveCall("onCreate", 1)) {
        appLifecycle.onCreate();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        appLifecycle.onStart();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("onResume", 1)) {
        appLifecycle.onResume();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("onPause", 1)) {
        appLifecycle.onPause();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onStop", 1)) {
        appLifecycle.onStop();
      }
      return;
    }
    // Any other event, such as ON_ANY, matches no branch, so the method returns without calling
    // anything.
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        appLifecycle.onDestroy();
      }
      return;
    }
  }
}
