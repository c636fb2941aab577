/*
 * Implements a screen that wraps a web viewer, with a notifier for page alerts and a custom tab
 * for leaving the home site. Its setup script, run(CallContext), either applies each part at once
 * when the runtime reports REPL mode, or queues components, event registrations, deferred thunks
 * and global variables in four cons lists. $define runs that script and replays the queues in a
 * fixed order: thunks, construction, globals, init procedures, callInitialize. Framework events
 * arrive at dispatchEvent or dispatchGenericEvent, which look up Scheme procedures in the form
 * environment and apply them, turning failures into error dialogs. Screen1$frame routes every
 * ModuleMethod call back here by selector number.
 */
package com.cynetro.caxespana.GanaCash;

import _COROUTINE.Symbols;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.ChromeCustomTab;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.ProcedureN;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Main screen of the GanaCash application.
 * Hosts a WebViewer (Web_View1); whenever a page whose URL does not contain
 * the home site's host is loaded, it is opened in Chrome_Custom_Tab1 and
 * the WebViewer goes back.
 */
public class Screen1 extends Form implements Runnable {
  /**
   * Static handle to the current screen. run() clears it to null and $define sets it to this once
   * the script has finished, so it is null while the script runs.
   */
  public static Screen1 Screen1;
  public WebViewer Web_View1;
  public ChromeCustomTab Chrome_Custom_Tab1;
  public Notifier Notifier1;
  /**
   * Debug flag; run() sets it to Boolean.FALSE.
   */
  public Boolean $Stdebug$Mnform$St;
  /**
   * Maps symbols to the screen itself, its components and event-handler procedures. run() creates
   * it under the form's name, so it is null until run() has executed.
   */
  public Environment form$Mnenvironment;
  /**
   * Holds global-variable values, filled by $define from the getters queued in
   * global$Mnvars$Mnto$Mncreate.
   */
  public Environment global$Mnvar$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * The four queues are built by consing onto the front, so each holds its newest entry first.
   * $define reverses the other three to restore insertion order and walks this one as stored.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Each entry is a four-element list: container symbol, class-name string, field symbol, and init
   * procedure or Boolean.FALSE.
   */
  public LList components$Mnto$Mncreate;
  public LList global$Mnvars$Mnto$Mncreate;
  public LList form$Mndo$Mnafter$Mncreation;
  /** Getter procedure for *the-null-value* */
  public static ModuleMethod theNullValueGetter;

  /* String constants for component binding */
  public static final SimpleSymbol LOOKUP_HANDLER_PROC = (SimpleSymbol) Symbols.intern("lookup-handler");
  public static final SimpleSymbol DISPATCH_GENERIC_EVENT_PROC = (SimpleSymbol) Symbols.intern("dispatchGenericEvent");
  public static final SimpleSymbol DISPATCH_EVENT_PROC = (SimpleSymbol) Symbols.intern("dispatchEvent");
  public static final SimpleSymbol SEND_ERROR_PROC = (SimpleSymbol) Symbols.intern("send-error");
  public static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION_PROC = (SimpleSymbol) Symbols.intern("add-to-form-do-after-creation");
  public static final SimpleSymbol ADD_TO_GLOBAL_VARS_PROC = (SimpleSymbol) Symbols.intern("add-to-global-vars");
  public static final SimpleSymbol ADD_TO_COMPONENTS_PROC = (SimpleSymbol) Symbols.intern("add-to-components");
  public static final SimpleSymbol ADD_TO_EVENTS_PROC = (SimpleSymbol) Symbols.intern("add-to-events");
  public static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT_PROC = (SimpleSymbol) Symbols.intern("add-to-global-var-environment");
  public static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT_PROC = (SimpleSymbol) Symbols.intern("is-bound-in-form-environment");
  public static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT_PROC = (SimpleSymbol) Symbols.intern("lookup-in-form-environment");
  public static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT_PROC = (SimpleSymbol) Symbols.intern("add-to-form-environment");
  public static final SimpleSymbol ANDROID_LOG_FORM_PROC = (SimpleSymbol) Symbols.intern("android-log-form");
  public static final SimpleSymbol GET_SIMPLE_NAME_PROC = (SimpleSymbol) Symbols.intern("get-simple-name");
  /**
   * Class names for building components: the plain constants go into the queued descriptions for
   * $define's Invoke.make, and the _REPL twins go to runtime.addComponentWithinRepl.
   */
  public static final FString CHROME_CUSTOM_TAB_CLASS = new FString("com.google.appinventor.components.runtime.ChromeCustomTab");
  public static final SimpleSymbol SHOW_TITLE = (SimpleSymbol) Symbols.intern("ShowTitle");
  public static final SimpleSymbol DEFAULT_SHARE_MENU_ITEM = (SimpleSymbol) Symbols.intern("DefaultShareMenuItem");
  public static final FString CHROME_CUSTOM_TAB_CLASS_REPL = new FString("com.google.appinventor.components.runtime.ChromeCustomTab");
  public static final FString NOTIFIER_CLASS = new FString("com.google.appinventor.components.runtime.Notifier");
  public static final FString NOTIFIER_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Notifier");
  public static final SimpleSymbol PAGE_LOADED = (SimpleSymbol) Symbols.intern("PageLoaded");
  public static final SimpleSymbol WEB_VIEW1_PAGE_LOADED = (SimpleSymbol) Symbols.intern("Web_View1$PageLoaded");
  public static final SimpleSymbol GO_BACK = (SimpleSymbol) Symbols.intern("GoBack");
  public static final SimpleSymbol LAUNCH_CUSTOM_TAB = (SimpleSymbol) Symbols.intern("LaunchCustomTab");
  public static final SimpleSymbol URL = (SimpleSymbol) Symbols.intern("Url");
  public static final SimpleSymbol CHROME_CUSTOM_TAB1 = (SimpleSymbol) Symbols.intern("Chrome_Custom_Tab1");
  /**
   * Type symbols like this one are the coercion targets passed with every property write and
   * primitive call.
   */
  public static final SimpleSymbol BOOLEAN_TYPE = (SimpleSymbol) Symbols.intern("boolean");
  /** argument types for the "not" call in Web_View1.PageLoaded */
  public static final PairWithPosition NOT_ARG_TYPES = PairWithPosition.make(BOOLEAN_TYPE, LList.Empty,
      "/tmp/1754758412931_0.4174626485109687-0/youngandroidproject/../src/com/cynetro/appmaker/GanaCash/Screen1.yail",
      196803);
  /** text type for YAIL assertions */
  public static final SimpleSymbol TEXT_TYPE = (SimpleSymbol) Symbols.intern("text");
  /** argument types for the "string contains" call in Web_View1.PageLoaded */
  public static final PairWithPosition STRING_CONTAINS_ARG_TYPES = PairWithPosition.make(
      TEXT_TYPE,
      PairWithPosition.make(
          TEXT_TYPE,
          LList.Empty,
          "/tmp/1754758412931_0.4174626485109687-0/youngandroidproject/../src/com/cynetro/appmaker/GanaCash/Screen1.yail",
          196776),
      "/tmp/1754758412931_0.4174626485109687-0/youngandroidproject/../src/com/cynetro/appmaker/GanaCash/Screen1.yail",
      196770);
  /**
   * Handler parameter names, used only to build the "is not bound" error text when a handler's
   * argument arrives as a Package.
   */
  public static final SimpleSymbol URL_PARAM = (SimpleSymbol) Symbols.intern("$url");
  /** JSAlert event symbol */
  public static final SimpleSymbol JS_ALERT = (SimpleSymbol) Symbols.intern("JSAlert");
  /** Web_View1 JSAlert event symbol */
  public static final SimpleSymbol WEB_VIEW1_JS_ALERT = (SimpleSymbol) Symbols.intern("Web_View1$JSAlert");
  /** singleton text list for Notifier1.ShowAlert */
  public static final PairWithPosition SHOW_ALERT_ARG_TYPES = PairWithPosition.make(
      TEXT_TYPE,
      LList.Empty,
      "/tmp/1754758412931_0.4174626485109687-0/youngandroidproject/../src/com/cynetro/appmaker/GanaCash/Screen1.yail",
      188513);
  public static final SimpleSymbol MESSAGE_PARAM = (SimpleSymbol) Symbols.intern("$message");
  /** ShowAlert method symbol */
  public static final SimpleSymbol SHOW_ALERT = (SimpleSymbol) Symbols.intern("ShowAlert");
  /** Notifier1 symbol */
  public static final SimpleSymbol NOTIFIER1 = (SimpleSymbol) Symbols.intern("Notifier1");
  public static final FString WEB_VIEWER_CLASS = new FString("com.google.appinventor.components.runtime.WebViewer");
  public static final IntNum WEB_VIEW1_WIDTH_VALUE = IntNum.make(-1100);
  public static final SimpleSymbol WIDTH = (SimpleSymbol) Symbols.intern("Width");
  public static final SimpleSymbol USES_LOCATION = (SimpleSymbol) Symbols.intern("UsesLocation");
  public static final SimpleSymbol IGNORE_SSL_ERRORS = (SimpleSymbol) Symbols.intern("IgnoreSslErrors");
  public static final SimpleSymbol HOME_URL = (SimpleSymbol) Symbols.intern("HomeUrl");
  public static final SimpleSymbol HEIH_PADDING = (SimpleSymbol) Symbols.intern("HeihPadding");
  public static final SimpleSymbol HEIH_MARGIN = (SimpleSymbol) Symbols.intern("HeihMargin");
  public static final IntNum WEB_VIEW1_HEIGHT_VALUE = IntNum.make(-1100);
  public static final SimpleSymbol HEIGHT = (SimpleSymbol) Symbols.intern("Height");
  public static final SimpleSymbol WEB_VIEW1 = (SimpleSymbol) Symbols.intern("Web_View1");
  public static final FString WEB_VIEWER_CLASS_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
  public static final SimpleSymbol TITLE_VISIBLE = (SimpleSymbol) Symbols.intern("TitleVisible");
  public static final SimpleSymbol TITLE = (SimpleSymbol) Symbols.intern("Title");
  public static final SimpleSymbol STATUS_BAR_LIGHT_ICONS = (SimpleSymbol) Symbols.intern("StatusBarLightIcons");
  public static final IntNum STATUS_BAR_COLOR_VALUE = IntNum.make(16777215);
  public static final SimpleSymbol STATUS_BAR_COLOR = (SimpleSymbol) Symbols.intern("StatusBarColor");
  public static final SimpleSymbol SIZING = (SimpleSymbol) Symbols.intern("Sizing");
  public static final SimpleSymbol SHOW_STATUS_BAR = (SimpleSymbol) Symbols.intern("ShowStatusBar");
  public static final SimpleSymbol SHOW_LISTS_AS_JSON = (SimpleSymbol) Symbols.intern("ShowListsAsJson");
  public static final SimpleSymbol SCREEN_ORIENTATION = (SimpleSymbol) Symbols.intern("ScreenOrientation");
  public static final SimpleSymbol PACKAGE_NAME = (SimpleSymbol) Symbols.intern("PackageName");
  public static final IntNum NAVIGATION_BAR_COLOR_VALUE = IntNum.make(16777215);
  public static final SimpleSymbol NAVIGATION_BAR_COLOR = (SimpleSymbol) Symbols.intern("NavigationBarColor");
  public static final SimpleSymbol ICON = (SimpleSymbol) Symbols.intern("Icon");
  public static final SimpleSymbol APP_NAME = (SimpleSymbol) Symbols.intern("AppName");
  public static final SimpleSymbol ACTION_BAR = (SimpleSymbol) Symbols.intern("ActionBar");
  public static final SimpleSymbol NUMBER_TYPE = (SimpleSymbol) Symbols.intern("number");
  public static final IntNum ACCENT_COLOR_VALUE = IntNum.make(new int[]{-15531800, 0});
  public static final SimpleSymbol ACCENT_COLOR = (SimpleSymbol) Symbols.intern("AccentColor");
  /**
   * Name of the built-in global that $define queues with theNullValueGetter, whose frame branch
   * returns Java null.
   */
  public static final SimpleSymbol THE_NULL_VALUE = (SimpleSymbol) Symbols.intern("*the-null-value*");
  /**
   * Member name that processException looks up on an exception object to obtain its message.
   */
  public static final SimpleSymbol GET_MESSAGE = (SimpleSymbol) Symbols.intern("getMessage");
  public static final SimpleSymbol SCREEN1 = (SimpleSymbol) Symbols.intern("Screen1");
  /**
   * Static but replaced on every constructor call; run() picks the REPL or queued variant.
   */
  public static ModuleMethod webView1Init;
  public static ModuleMethod webView1InitRepl;

  /* Method symbols */
  public final ModuleMethod $define;
  /**
   * Zero-argument procedure applying the form's own properties. Outside REPL mode, run() defers it
   * in a Promise.
   */
  public static ModuleMethod screen1InitProperties;
  /**
   * Scheme-callable wrappers for this class's methods. The selector each one receives in the
   * constructor picks its branch in Screen1$frame.
   */
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod onCreate;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;

  public static ModuleMethod chromeCustomTab1InitRepl;
  public static ModuleMethod chromeCustomTab1Init;

  // Method for Web_View1 JSAlert
  public final ModuleMethod Web_View1$JSAlert;
  // Method for Web_View1 PageLoaded
  public final ModuleMethod Web_View1$PageLoaded;

  /**
   * Runs when Web_View1 raises JSAlert. The argument goes through runtime.sanitizeComponentData,
   * and runtime.setThisForm is called before the component call. The result of callComponentMethod
   * becomes the handler's return value.
   */
  public Object Web_View1$JSAlert(Object message) throws Throwable {
    Object value = runtime.sanitizeComponentData(message);
    runtime.setThisForm();
    // Show the page's alert message through Notifier1
    Pair args = LList.list1(value instanceof Package
        ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(MESSAGE_PARAM),
            " is not bound in the current context"), "Unbound Variable") : value);
    return runtime.callComponentMethod(NOTIFIER1, SHOW_ALERT, args, SHOW_ALERT_ARG_TYPES);
  }

  /**
   * Example trace: a URL on another host fails the contains test, "not" turns that into true, and
   * the three component calls run. A URL that includes the home host string makes "not" return
   * false, so the method returns Values.empty and the page stays in the web view.
   */
  public Object Web_View1$PageLoaded(Object url) throws Throwable {
    Object value = runtime.sanitizeComponentData(url);
    runtime.setThisForm();
    ModuleMethod yailNot = runtime.yail$Mnnot;
    ModuleMethod stringContains = runtime.string$Mncontains;
    boolean unbound = value instanceof Package;
    // Chains two YAIL primitives: "string contains" with both arguments coerced to text, then
    // "not". The outer result is compared by identity with Boolean.FALSE, so any other value
    // enters the branch.
    if (runtime.callYailPrimitive(yailNot,
        LList.list1(runtime.callYailPrimitive(stringContains,
            LList.list2(unbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(URL_PARAM), " is not bound in the current context"), "Unbound Variable")
                : value, "site.example"), STRING_CONTAINS_ARG_TYPES, "string contains")), NOT_ARG_TYPES, "not") != Boolean.FALSE) {
      // The unbound check is repeated because the URL is used a second time, as the new Url
      // property of the tab.
      Object target = unbound
          ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
              runtime.getDisplayRepresentation(URL_PARAM), " is not bound in the current context"), "Unbound Variable")
          : value;
      // Url is written before LaunchCustomTab is called, and the result of GoBack is what the
      // handler returns.
      runtime.setAndCoerceProperty$Ex(CHROME_CUSTOM_TAB1, URL, target, TEXT_TYPE);
      runtime.callComponentMethod(CHROME_CUSTOM_TAB1, LAUNCH_CUSTOM_TAB, LList.Empty, LList.Empty);
      return runtime.callComponentMethod(WEB_VIEW1, GO_BACK, LList.Empty, LList.Empty);
    }
    return Values.empty;
  }

  public void androidLogForm(Object text) {
  }

  /**
   * Formats a log line with Format's ~A, which inserts each argument's display form, then stores
   * the binding. Needs run() to have created form$Mnenvironment.
   */
  public void addToFormEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
    this.form$Mnenvironment.put(name, value);
  }

  /**
   * Returns default$Mnvalue either when the environment does not exist yet or when name has no
   * binding, so it can be called before run().
   */
  public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
    if (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name)) {
      return this.form$Mnenvironment.get(name);
    } else {
      return default$Mnvalue;
    }
  }

  /**
   * Boolean.FALSE is the not-found value, so a name bound to Boolean.FALSE looks the same as an
   * unbound one. Callers such as dispatchGenericEvent compare the result with FALSE.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Unlike lookupInFormEnvironment, it does not check for a missing environment, so it requires
   * run() to have created form$Mnenvironment.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.form$Mnenvironment.isBound(name);
  }

  /**
   * Same as addToFormEnvironment, but targets global$Mnvar$Mnenvironment, which $define fills from
   * the queued getters.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
    this.global$Mnvar$Mnenvironment.put(name, value);
  }

  /**
   * Example: once run() queues JSAlert and then PageLoaded, the list is ((Web_View1 . PageLoaded)
   * (Web_View1 . JSAlert)).
   */
  public void addToEvents(Object component, Object event) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(component, event), this.events$Mnto$Mnregister);
  }

  /**
   * With Web_View1, Notifier1 and Chrome_Custom_Tab1 queued in that order, the list starts with
   * Chrome_Custom_Tab1 until $define reverses it.
   */
  public void addToComponents(Object container, Object component, Object componentName, Object init) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(container, component, componentName, init), this.components$Mnto$Mncreate);
  }

  /**
   * Prepends a (name getter) list; $define reverses the queue and applies each getter with no
   * arguments.
   */
  public void addToGlobalVars(Object name, Object getter) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, getter), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Prepends a forceable value such as a Promise; $define reverses the queue and forces each
   * entry, so they run in the order queued.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Requires a non-null component, since getClass is called on it directly.
   */
  public String getSimpleName(Object component) {
    return component.getClass().getSimpleName();
  }

  /**
   * Passes the error's string form to RetValManager, or null when error is null.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Shows an error dialog for an exception-like object. The message comes from looking up
   * getMessage as a named part and applying it. The dialog title is the YailRuntimeError's own
   * error type, or "Runtime Error" for anything else.
   */
  public void processException(Object ex) {
    Object obj;
    try {
      obj = GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE);
      obj = Scheme.applyToArgs.apply1(obj);
      RuntimeErrorAlert.alert(this,
          obj == null ? null : obj.toString(),
          ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
          "End Application");
    } catch (Throwable th) {
      // Any failure while building or showing the alert propagates unwrapped through rethrow$.
      throw rethrow$(th);
    }
  }

  /**
   * Applies the handler for a named component event and returns true only when it completes.
   * StopBlocksExecution counts as not handled and shows no alert. A PermissionException from the
   * form's own PermissionNeeded event is shown through processException; any other
   * PermissionException becomes a PermissionDenied event. Any other Throwable is shown through
   * processException.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    boolean handled;
    SimpleSymbol symbol = misc.string$To$Symbol(componentName);
    if (isBoundInFormEnvironment(symbol)) {
      Object target = lookupInFormEnvironment(symbol);
      // Identity check: an event from a different object that shares the bound name is ignored and
      // reported as not handled.
      if (target == component) {
        Object handler = lookupHandler(componentName, eventName);
        try {
          // args becomes a Scheme list, so the handler receives the event values as separate
          // parameters.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (StopBlocksExecution stop) {
          handled = false;
        } catch (PermissionException e) {
          e.printStackTrace();
          if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
            processException(e);
            handled = false;
          } else {
            PermissionDenied(component, eventName, e.getPermissionNeeded());
            handled = false;
          }
        } catch (Throwable e) {
          androidLogForm(e.getMessage());
          e.printStackTrace();
          processException(e);
          handled = false;
        }
      } else {
        handled = false;
      }
    } else {
      // When the component name is not bound at all, this event's delegation is removed through
      // EventDispatcher.
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      handled = false;
    }
    return handled;
  }

  /**
   * Runs an "any component" handler for the component's class. Example: PageLoaded from a
   * WebViewer looks up any$WebViewer$PageLoaded, and if that is bound it is applied to the
   * component, the notAlreadyHandled flag as a Boolean, then the event arguments. An unbound name
   * yields Boolean.FALSE and nothing runs. Exceptions are handled as in dispatchEvent, but nothing
   * is returned.
   */
  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    String simpleName = getSimpleName(component);
    Object[] arraySymbol = new Object[4];
    arraySymbol[0] = "any$";
    arraySymbol[1] = simpleName;
    arraySymbol[2] = "$";
    arraySymbol[3] = eventName;
    SimpleSymbol handlerName = misc.string$To$Symbol(strings.stringAppend(arraySymbol));
    Object handler = lookupInFormEnvironment(handlerName);
    if (handler != Boolean.FALSE) {
      try {
        Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (StopBlocksExecution stop) {
      } catch (PermissionException e) {
        e.printStackTrace();
        if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
          processException(e);
        }
        else {
          PermissionDenied(component, eventName, e.getPermissionNeeded());
        }
      }
      catch (Throwable e) {
        androidLogForm(e.getMessage());
        e.printStackTrace();
        processException(e);
      }
    }
  }

  /**
   * Converts both names to strings, with null staying null, joins them with
   * EventDispatcher.makeFullEventName and looks up that symbol. Gives Boolean.FALSE when no
   * handler is bound.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    String fullEventName = EventDispatcher.makeFullEventName(
      componentName == null ? null : componentName.toString(),
      eventName == null ? null : eventName.toString());
    return lookupInFormEnvironment(misc.string$To$Symbol(fullEventName));
  }

  /**
   * Builds the screen from what run() queues. It runs the script, publishes this screen, registers
   * events, forces deferred thunks, constructs components, evaluates globals, runs init
   * procedures, and calls callInitialize on each component. Every component exists before any init
   * procedure runs, and the init procedures address components by symbol. A YailRuntimeError from
   * the later stages is shown through processException; other throwables propagate through
   * rethrow$.
   */
  @Override
  public void $define() {
    Object localEvent;
    Pair eventPair;
    Object lst;
    try {
      // Scheme is made the default language before the script runs.
      Language currentLang = Scheme.getInstance();
      Language.setDefaults(currentLang);
      // An Exception escaping run() is shown through processException, and building then continues
      // with whatever was queued.
      try {
        run();
      } catch (Exception ex) {
        androidLogForm(ex.getMessage());
        processException(ex);
      }
      // Binding the Screen1 symbol to this form lets the component loop resolve each queued
      // container symbol to this form.
      Screen1 = this;
      addToFormEnvironment(SCREEN1, this);
      lst = this.events$Mnto$Mnregister;
      // Each entry is (component . event); both halves become strings, with null staying null, for
      // EventDispatcher.
      while (lst != LList.Empty) {
        try {
          eventPair = (Pair) lst;
        } catch (ClassCastException ex) {
          throw new WrongType(ex, "arg0", -2, lst);
        }
        localEvent = eventPair.getCar();
        Object obj = lists.car.apply1(localEvent);
        String compName = obj == null ? null : obj.toString();
        obj = lists.cdr.apply1(localEvent);
        String evName = obj == null ? null : obj.toString();
        EventDispatcher.registerEventForDelegation(this, compName, evName);
        lst = eventPair.getCdr();
      }
      try {
        // Reversed once and reused by the three component passes below, so every pass visits
        // components in the order queued.
        Object components = lists.reverse(this.components$Mnto$Mncreate);
        // Queued after any global from the script, so after reversal it is the last global
        // evaluated.
        addToGlobalVars(THE_NULL_VALUE, theNullValueGetter);
        lst = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
        while (lst != LList.Empty) {
          try {
            eventPair = (Pair) lst;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "arg0", -2, lst);
          }
          Object thunk = eventPair.getCar();
          // misc.force evaluates each queued Promise; outside REPL mode this applies the form
          // properties before any component exists.
          misc.force(thunk);
          lst = eventPair.getCdr();
        }
        Object list = components;
        while (list != LList.Empty) {
          try {
            eventPair = (Pair) list;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "arg0", -2, list);
          }
          // Per entry: car is the container symbol, cadr the class name, and caddr the field
          // symbol.
          localEvent = eventPair.getCar();
          Object symbolArg = lists.caddr.apply1(localEvent);
          lists.cadddr.apply1(localEvent);
          Object typeArg = lists.cadr.apply1(localEvent);
          Object envSym = lists.car.apply1(localEvent);
          Symbol envName;
          try {
            envName = (Symbol) envSym;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "lookup-in-form-environment", 0, envSym);
          }
          Object parent = lookupInFormEnvironment(envName);
          // Invoke.make constructs the named class with the container as its argument, e.g. a
          // WebViewer built with this form as parent.
          Object created = Invoke.make.apply2(typeArg, parent);
          // The instance is stored in the Java field named by the symbol, e.g. Web_View1, and then
          // bound in the form environment under the same symbol.
          SlotSet.set$Mnfield$Ex.apply3(this, symbolArg, created);
          Symbol yailName;
          try {
            yailName = (Symbol) symbolArg;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "add-to-form-environment", 0, symbolArg);
          }
          addToFormEnvironment(yailName, created);
          list = eventPair.getCdr();
        }
        lst = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        while (lst != LList.Empty) {
          try {
            eventPair = (Pair) lst;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "arg0", -2, lst);
          }
          localEvent = eventPair.getCar();
          Object varName = lists.car.apply1(localEvent);
          Object getter = lists.cadr.apply1(localEvent);
          Symbol globalSym;
          try {
            globalSym = (Symbol) varName;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "add-to-global-var-environment", 0, varName);
          }
          // Each getter is applied with no arguments, so *the-null-value* receives Java null.
          Object varValue = Scheme.applyToArgs.apply1(getter);
          addToGlobalVarEnvironment(globalSym, varValue);
          lst = eventPair.getCdr();
        }
        lst = components;
        while (lst != LList.Empty) {
          try {
            eventPair = (Pair) lst;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "arg0", -2, lst);
          }
          localEvent = eventPair.getCar();
          lists.caddr.apply1(localEvent);
          Object initProc = lists.cadddr.apply1(localEvent);
          // Boolean.FALSE marks a component with no init procedure; Notifier1 is queued that way.
          if (initProc != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initProc);
          }
          lst = eventPair.getCdr();
        }
        lst = components;
        while (lst != LList.Empty) {
          try {
            eventPair = (Pair) lst;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "arg0", -2, lst);
          }
          localEvent = eventPair.getCar();
          Object compSym = lists.caddr.apply1(localEvent);
          lists.cadddr.apply1(localEvent);
          // The component is read back from its field by name, so the value stored during creation
          // must still be there.
          Object componentObject = SlotGet.field.apply2(this, compSym);
          callInitialize(componentObject);
          lst = eventPair.getCdr();
        }
      } catch (YailRuntimeError ex) {
        processException(ex);
      }
    } catch (Throwable th) {
      throw rethrow$(th);
    }
  }

  /**
   * Joins the names of any number of symbols into one interned symbol, e.g. Web_View1 and
   * $PageLoaded give Web_View1$PageLoaded. Names are collected onto the front of a list, and
   * reverseInPlace restores argument order before string-append. A non-symbol argument raises
   * WrongType for symbol->string.
   */
  public static SimpleSymbol lambda1symbolAppend$V(Object[] symsArr) throws Throwable {
    Object rest = LList.makeList(symsArr, 0);
    ProcedureN apply = Scheme.apply;
    ModuleMethod stringAppend = strings.string$Mnappend;
    LList names = LList.Empty;
    while (rest != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair) rest;
      } catch (ClassCastException ex) {
        throw new WrongType(ex, "arg0", -2, rest);
      }
      rest = pair.getCdr();
      Object car = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol) car;
      } catch (ClassCastException ex) {
        throw new WrongType(ex, "symbol->string", 1, car);
      }
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }
    Object strBuilder = apply.apply2(stringAppend, LList.reverseInPlace(names));
    CharSequence result;
    try {
      result = (CharSequence) strBuilder;
    } catch (ClassCastException ex) {
      throw new WrongType(ex, "string->symbol", 1, strBuilder);
    }
    return misc.string$To$Symbol(result);
  }

  /**
   * Wires every Scheme-visible procedure to a fresh frame. Each ModuleMethod gets the frame, a
   * selector number and a name, and the frame's switch statements call back by that number. The
   * static procedures are overwritten on each construction, so they refer to the most recently
   * built screen's frame.
   */
  public Screen1() {
    ModuleInfo.register(this);
    Screen1$frame frame = new Screen1$frame();
    // Must be set before any of these procedures is called, since every frame branch that reaches
    // a screen method goes through $main.
    frame.$main = this;
    this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, GET_SIMPLE_NAME_PROC, 4097);
    this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, ANDROID_LOG_FORM_PROC, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, ADD_TO_FORM_ENVIRONMENT_PROC, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, LOOKUP_IN_FORM_ENVIRONMENT_PROC, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, IS_BOUND_IN_FORM_ENVIRONMENT_PROC, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, ADD_TO_GLOBAL_VAR_ENVIRONMENT_PROC, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, ADD_TO_EVENTS_PROC, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, ADD_TO_COMPONENTS_PROC, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, ADD_TO_GLOBAL_VARS_PROC, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, ADD_TO_FORM_DO_AFTER_CREATION_PROC, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 13, SEND_ERROR_PROC, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 15, DISPATCH_EVENT_PROC, 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 16, DISPATCH_GENERIC_EVENT_PROC, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 17, LOOKUP_HANDLER_PROC, 8194);
    theNullValueGetter = new ModuleMethod(frame, 18, null, 0);
    theNullValueGetter.setProperty("source-location", "/tmp/runtime5545949590100798423.scm:634");
    this.$define = new ModuleMethod(frame, 19, "$define", 0);
    screen1InitProperties = new ModuleMethod(frame, 20, null, 0);
    webView1InitRepl = new ModuleMethod(frame, 21, null, 0);
    webView1Init = new ModuleMethod(frame, 22, null, 0);
    this.Web_View1$JSAlert = new ModuleMethod(frame, 23, WEB_VIEW1_JS_ALERT, 4097);
    this.Web_View1$PageLoaded = new ModuleMethod(frame, 24, WEB_VIEW1_PAGE_LOADED, 4097);
    chromeCustomTab1InitRepl = new ModuleMethod(frame, 25, null, 0);
    chromeCustomTab1Init = new ModuleMethod(frame, 26, null, 0);
  }

  /**
   * The setup script. It loads the runtime module, creates the two environments, nulls the static
   * Screen1 and empties the queues. It then declares, in order, the form properties, Web_View1
   * with its JSAlert and PageLoaded handlers and events, Notifier1, and Chrome_Custom_Tab1. For
   * each part, a REPL flag other than Boolean.FALSE applies it immediately against the runtime's
   * current form; otherwise it is queued for $define.
   */
  public final void run(CallContext context) throws Throwable {
    Consumer consumer = context.consumer;
    // require.find yields the runtime module instance, which must be Runnable; any other type
    // raises WrongType.
    Object runtimeModule = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunner;
    try {
      runtimeRunner = (Runnable) runtimeModule;
    } catch (ClassCastException ex) {
      throw new WrongType(ex, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runtimeRunner.run();
    Boolean falseValue = Boolean.FALSE;
    this.$Stdebug$Mnform$St = falseValue;
    SimpleSymbol formName = SCREEN1;
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(formName));
    FString globalEnvName = strings.stringAppend(misc.symbol$To$String(formName), "-global-vars");
    // Globals get their own environment, named after the form with "-global-vars" appended, e.g.
    // Screen1-global-vars.
    this.global$Mnvar$Mnenvironment = Environment.make(globalEnvName == null ? null : globalEnvName.toString());
    // Cleared here and set again by $define once this script returns.
    Screen1 = null;
    this.form$Mnname$Mnsymbol = formName;
    LList empty = LList.Empty;
    // Resetting the queues means a repeated run starts from empty lists instead of adding to old
    // entries.
    this.events$Mnto$Mnregister = empty;
    this.components$Mnto$Mncreate = empty;
    this.global$Mnvars$Mnto$Mncreate = empty;
    this.form$Mndo$Mnafter$Mncreation = empty;
    Object runtimeModuleAgain = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnerAgain;
    try {
      runtimeRunnerAgain = (Runnable) runtimeModuleAgain;
    } catch (ClassCastException ex) {
      throw new WrongType(ex, "java.lang.Runnable.run()", 1, runtimeModuleAgain);
    }
    runtimeRunnerAgain.run();
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != falseValue) {
      Boolean trueValue = Boolean.TRUE;
      runtime.setAndCoerceProperty$Ex(formName, ACCENT_COLOR, ACCENT_COLOR_VALUE, NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(formName, ACTION_BAR, trueValue, BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(formName, APP_NAME, "GanaCash", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(formName, ICON, "logo(1).png", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(formName, NAVIGATION_BAR_COLOR, NAVIGATION_BAR_COLOR_VALUE, NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(formName, PACKAGE_NAME, "com.ganacash.app", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(formName, SCREEN_ORIENTATION, "sensor", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(formName, SHOW_LISTS_AS_JSON, trueValue, BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(formName, SHOW_STATUS_BAR, falseValue, BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(formName, SIZING, "Responsive", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(formName, STATUS_BAR_COLOR, STATUS_BAR_COLOR_VALUE, NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(formName, STATUS_BAR_LIGHT_ICONS, falseValue, BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(formName, TITLE, "Screen1", TEXT_TYPE);
      // Values written with Values.writeValues go to the context's consumer, which run() replaces
      // with VoidConsumer.
      Values.writeValues(runtime.setAndCoerceProperty$Ex(formName, TITLE_VISIBLE, falseValue, BOOLEAN_TYPE), consumer);
    } else {
      // Deferred so $define applies the form properties in its after-creation pass, before
      // components are constructed.
      addToFormDoAfterCreation(new Promise(screen1InitProperties));
    }
    this.Web_View1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != falseValue) {
      Values.writeValues(runtime.addComponentWithinRepl(formName, WEB_VIEWER_CLASS_REPL, WEB_VIEW1, webView1InitRepl), consumer);
    } else {
      // webView1Init is queued here; webView1InitRepl is the immediate-path twin with the same
      // settings.
      addToComponents(formName, WEB_VIEWER_CLASS, WEB_VIEW1, webView1Init);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != falseValue) {
      // Handler procedures are bound under their combined names, Web_View1$JSAlert and
      // Web_View1$PageLoaded.
      runtime.addToCurrentFormEnvironment(WEB_VIEW1_JS_ALERT, this.Web_View1$JSAlert);
    } else {
      addToFormEnvironment(WEB_VIEW1_JS_ALERT, this.Web_View1$JSAlert);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != falseValue) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Web_View1",
          "JSAlert");
    } else {
      // Queued registration: $define registers the pair with EventDispatcher after this script
      // ends.
      addToEvents(WEB_VIEW1, JS_ALERT);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != falseValue) {
      runtime.addToCurrentFormEnvironment(WEB_VIEW1_PAGE_LOADED, this.Web_View1$PageLoaded);
    } else {
      addToFormEnvironment(WEB_VIEW1_PAGE_LOADED, this.Web_View1$PageLoaded);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != falseValue) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Web_View1",
          "PageLoaded");
    } else {
      addToEvents(WEB_VIEW1, PAGE_LOADED);
    }
    this.Notifier1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != falseValue) {
      Values.writeValues(runtime.addComponentWithinRepl(formName, NOTIFIER_CLASS_REPL, NOTIFIER1, falseValue), consumer);
    } else {
      // Boolean.FALSE in the init slot means $define runs no init procedure for Notifier1.
      addToComponents(formName, NOTIFIER_CLASS, NOTIFIER1, falseValue);
    }
    this.Chrome_Custom_Tab1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != falseValue) {
      Values.writeValues(runtime.addComponentWithinRepl(formName, CHROME_CUSTOM_TAB_CLASS_REPL, CHROME_CUSTOM_TAB1, chromeCustomTab1InitRepl), consumer);
    } else {
      addToComponents(formName, CHROME_CUSTOM_TAB_CLASS, CHROME_CUSTOM_TAB1, chromeCustomTab1Init);
    }
    // Called last, after every part has been applied or queued.
    runtime.initRuntime();
  }

  /**
   * Runnable entry used by $define. The context's consumer is swapped for VoidConsumer, so values
   * the script writes are dropped. ModuleBody.runCleanup receives the previous consumer and any
   * Throwable caught from run(context).
   */
  @Override
  public void run() {
    CallContext context = CallContext.getInstance();
    Consumer prev = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(context);
      failure = null;
    } catch (Throwable th) {
      failure = th;
    }
    ModuleBody.runCleanup(context, failure, prev);
  }

  /**
   * Classic mode is set before super.onCreate, so it is already in effect while the base Form's
   * creation runs.
   */
  @Override
  public void onCreate(Bundle icicle) {
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(icicle);
  }

  /**
   * Throws any Throwable unchanged without declaring it: the cast to T is unchecked, so checked
   * exceptions pass through unwrapped. The RuntimeException return type lets callers write "throw
   * rethrow$(th)", which the Java language accepts as ending the method.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
