// Stand-in for the app builder's component runtime (EventDispatcher), written from Screen1's calls.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Delivers component events to the handlers registered with each form. */
public class EventDispatcher {
  /** For each dispatcher, for each event name, the component names registered for it. */
  private static final Map<HandlesEventDispatching, Map<String, Set<String>>> registry = new HashMap<>();

  private static Set<String> registered(HandlesEventDispatching dispatcher, String eventName) {
    return registry.computeIfAbsent(dispatcher, d -> new HashMap<>()).computeIfAbsent(eventName, e -> new LinkedHashSet<>());
  }

  public static void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    registered(dispatcher, eventName).add(componentName);
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    registered(dispatcher, eventName).remove(componentName);
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  /**
   * Offers the event to the component's dispatcher once for each component name registered there
   * for it, then as a generic event; true if a handler ran.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    // This stub never asks the form's canDispatchEvent first, unlike App Inventor's dispatcher, so
    // the form holds no event back.
    HandlesEventDispatching dispatcher = component.getDispatchDelegate();
    boolean handled = false;
    for (String componentName : new ArrayList<>(registered(dispatcher, eventName))) {
      handled |= dispatcher.dispatchEvent(component, componentName, eventName, args);
    }
    dispatcher.dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }
}
