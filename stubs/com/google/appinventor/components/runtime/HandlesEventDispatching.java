// Stand-in for the app builder's component runtime (HandlesEventDispatching), written from Screen1's calls.
package com.google.appinventor.components.runtime;

/** Takes the events that EventDispatcher offers it. */
public interface HandlesEventDispatching {
  /** Runs the handler of componentName's event, if the component is bound under that name; true if it ran. */
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  /** Runs the handler for this event of any component of the component's class, if there is one. */
  void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
