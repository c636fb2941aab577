/*
 * Routes Kawa procedure calls on the screen's ModuleMethod objects to the matching Screen1
 * methods, keyed by the integer selector each ModuleMethod received in the Screen1 constructor.
 * There is a pair of methods for each arity used: zero, one, two and four arguments. The matchN
 * method vets the arguments and records them in the CallContext, and the paired applyN method
 * makes the call through the $main back-reference. Selectors that a method does not handle fall
 * through to ModuleBody. The selector numbers here must stay in step with the constructor, or a
 * call reaches the wrong screen method.
 */
package com.cynetro.caxespana.GanaCash;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Screen1$frame extends ModuleBody {
    /**
     * Back-reference to the owning screen. The Screen1 constructor sets it right after creating
     * the frame. Every branch that calls a screen method dereferences it, so it must be set before
     * any of those procedures is invoked.
     */
    public Screen1 $main;

    /**
     * Accepts zero-argument calls for selectors 18 (the null-value getter), 19 ($define), 20 (form
     * properties) and the REPL and queued setters of Web_View1 (21, 22) and Chrome_Custom_Tab1
     * (25, 26). As in every match method here, it records the procedure, sets pc to the number of
     * arguments, and returns 0 to report a match so that applyN may run.
     */
    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 18:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 19:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 20:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 21:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 22:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 25:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 26:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            // Any other selector is handed to ModuleBody's default matching and never reaches the
            // branches of apply0.
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    /**
     * Cases 20 to 26 apply design-time values through runtime.setAndCoerceProperty$Ex. Each call
     * passes the component symbol, the property symbol, the value, and the type symbol the value
     * is coerced to. Each branch returns the result of its last setter.
     */
    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Selector numbers are the second constructor argument of each ModuleMethod created in
        // Screen1.
        switch (moduleMethod.selector) {
            case 18: {
                // Getter for *the-null-value*
                // *the-null-value* is bound to Java null.
                return null;
            }
            case 19:
                // $define runs the setup script and then builds the screen from what it queued;
                // Values.empty tells Scheme there is no result rather than returning null.
                this.$main.$define();
                return Values.empty;
            // Outside REPL mode, run() wraps this procedure in a Promise queued for $define to
            // force. $define forces it before any component is constructed, so these form settings
            // come first.
            case 20:
                // Screen1 properties
                runtime.setAndCoerceProperty$Ex(Screen1.SCREEN1, Screen1.ACCENT_COLOR, Screen1.ACCENT_COLOR_VALUE, Screen1.NUMBER_TYPE);
                runtime.setAndCoerceProperty$Ex(Screen1.SCREEN1, Screen1.ACTION_BAR, Boolean.TRUE, Screen1.BOOLEAN_TYPE);
                runtime.setAndCoerceProperty$Ex(Screen1.SCREEN1, Screen1.APP_NAME, "GanaCash", Screen1.TEXT_TYPE);
                runtime.setAndCoerceProperty$Ex(Screen1.SCREEN1, Screen1.ICON, "logo(1).png", Screen1.TEXT_TYPE);
                runtime.setAndCoerceProperty$Ex(Screen1.SCREEN1, Screen1.NAVIGATION_BAR_COLOR, Screen1.NAVIGATION_BAR_COLOR_VALUE, Screen1.NUMBER_TYPE);
                runtime.setAndCoerceProperty$Ex(Screen1.SCREEN1, Screen1.PACKAGE_NAME, "com.ganacash.app", Screen1.TEXT_TYPE);
                runtime.setAndCoerceProperty$Ex(Screen1.SCREEN1, Screen1.SCREEN_ORIENTATION, "sensor", Screen1.TEXT_TYPE);
                runtime.setAndCoerceProperty$Ex(Screen1.SCREEN1, Screen1.SHOW_LISTS_AS_JSON, Boolean.TRUE, Screen1.BOOLEAN_TYPE);
                runtime.setAndCoerceProperty$Ex(Screen1.SCREEN1, Screen1.SHOW_STATUS_BAR, Boolean.FALSE, Screen1.BOOLEAN_TYPE);
                runtime.setAndCoerceProperty$Ex(Screen1.SCREEN1, Screen1.SIZING, "Responsive", Screen1.TEXT_TYPE);
                runtime.setAndCoerceProperty$Ex(Screen1.SCREEN1, Screen1.STATUS_BAR_COLOR, Screen1.STATUS_BAR_COLOR_VALUE, Screen1.NUMBER_TYPE);
                runtime.setAndCoerceProperty$Ex(Screen1.SCREEN1, Screen1.STATUS_BAR_LIGHT_ICONS, Boolean.FALSE, Screen1.BOOLEAN_TYPE);
                runtime.setAndCoerceProperty$Ex(Screen1.SCREEN1, Screen1.TITLE, "Screen1", Screen1.TEXT_TYPE);
                return runtime.setAndCoerceProperty$Ex(Screen1.SCREEN1, Screen1.TITLE_VISIBLE, Boolean.FALSE, Screen1.BOOLEAN_TYPE);
            // Selector 21 is handed to runtime.addComponentWithinRepl when the runtime reports
            // REPL mode. Both branches set identical values, so a change to one must be copied to
            // the other.
            case 21:
                // Web_View1 properties
                runtime.setAndCoerceProperty$Ex(Screen1.WEB_VIEW1, Screen1.HEIGHT, Screen1.WEB_VIEW1_HEIGHT_VALUE, Screen1.NUMBER_TYPE);
                runtime.setAndCoerceProperty$Ex(Screen1.WEB_VIEW1, Screen1.HEIH_MARGIN, "0,0,0,0", Screen1.TEXT_TYPE);
                runtime.setAndCoerceProperty$Ex(Screen1.WEB_VIEW1, Screen1.HEIH_PADDING, "0,0,0,0", Screen1.TEXT_TYPE);
                runtime.setAndCoerceProperty$Ex(Screen1.WEB_VIEW1, Screen1.HOME_URL, "http://site.example", Screen1.TEXT_TYPE);
                runtime.setAndCoerceProperty$Ex(Screen1.WEB_VIEW1, Screen1.IGNORE_SSL_ERRORS, Boolean.FALSE, Screen1.BOOLEAN_TYPE);
                runtime.setAndCoerceProperty$Ex(Screen1.WEB_VIEW1, Screen1.USES_LOCATION, Boolean.TRUE, Screen1.BOOLEAN_TYPE);
                return runtime.setAndCoerceProperty$Ex(Screen1.WEB_VIEW1, Screen1.WIDTH, Screen1.WEB_VIEW1_WIDTH_VALUE, Screen1.NUMBER_TYPE);
            // Selector 22 is queued by run() as the Web_View1 init procedure. $define calls it
            // only after it has created and bound every queued component.
            case 22:
                // Web_View1 properties
                runtime.setAndCoerceProperty$Ex(Screen1.WEB_VIEW1, Screen1.HEIGHT, Screen1.WEB_VIEW1_HEIGHT_VALUE, Screen1.NUMBER_TYPE);
                runtime.setAndCoerceProperty$Ex(Screen1.WEB_VIEW1, Screen1.HEIH_MARGIN, "0,0,0,0", Screen1.TEXT_TYPE);
                runtime.setAndCoerceProperty$Ex(Screen1.WEB_VIEW1, Screen1.HEIH_PADDING, "0,0,0,0", Screen1.TEXT_TYPE);
                runtime.setAndCoerceProperty$Ex(Screen1.WEB_VIEW1, Screen1.HOME_URL, "http://site.example", Screen1.TEXT_TYPE);
                runtime.setAndCoerceProperty$Ex(Screen1.WEB_VIEW1, Screen1.IGNORE_SSL_ERRORS, Boolean.FALSE, Screen1.BOOLEAN_TYPE);
                runtime.setAndCoerceProperty$Ex(Screen1.WEB_VIEW1, Screen1.USES_LOCATION, Boolean.TRUE, Screen1.BOOLEAN_TYPE);
                return runtime.setAndCoerceProperty$Ex(Screen1.WEB_VIEW1, Screen1.WIDTH, Screen1.WEB_VIEW1_WIDTH_VALUE, Screen1.NUMBER_TYPE);
            // Selectors 25 and 26 mirror 21 and 22 for Chrome_Custom_Tab1. The Url set here is
            // only the starting value: Web_View1$PageLoaded writes the loaded page's URL into it
            // before each launch.
            case 25:
                // Chrome_Custom_Tab1 properties
                runtime.setAndCoerceProperty$Ex(Screen1.CHROME_CUSTOM_TAB1, Screen1.DEFAULT_SHARE_MENU_ITEM, Boolean.TRUE, Screen1.BOOLEAN_TYPE);
                runtime.setAndCoerceProperty$Ex(Screen1.CHROME_CUSTOM_TAB1, Screen1.SHOW_TITLE, Boolean.TRUE, Screen1.BOOLEAN_TYPE);
                return runtime.setAndCoerceProperty$Ex(Screen1.CHROME_CUSTOM_TAB1, Screen1.URL, "https://site.example", Screen1.TEXT_TYPE);
            case 26:
                // Chrome_Custom_Tab1 properties
                runtime.setAndCoerceProperty$Ex(Screen1.CHROME_CUSTOM_TAB1, Screen1.DEFAULT_SHARE_MENU_ITEM, Boolean.TRUE, Screen1.BOOLEAN_TYPE);
                runtime.setAndCoerceProperty$Ex(Screen1.CHROME_CUSTOM_TAB1, Screen1.SHOW_TITLE, Boolean.TRUE, Screen1.BOOLEAN_TYPE);
                return runtime.setAndCoerceProperty$Ex(Screen1.CHROME_CUSTOM_TAB1, Screen1.URL, "https://site.example", Screen1.TEXT_TYPE);
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Vets single-argument calls. Selectors 2, 5, 7 and 14 test the argument's type first, and on
     * failure they return a nonzero code without storing anything, so apply1 never sees that call.
     * The remaining selectors accept any object.
     */
    @Override
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        switch (moduleMethod.selector) {
            // Selector 1 (get-simple-name) accepts anything here, but the screen method needs a
            // non-null object.
            case 1:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 2:
                // A failing type test returns before value1 or proc is written.
                if (!(obj instanceof Screen1)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 3:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            // Selector 4 takes two arguments, so a one-argument call to it is left to ModuleBody's
            // default handling like any unknown selector.
            case 4:
            case 6:
            default:
                return super.match1(moduleMethod, obj, callContext);
            // This is the one-argument form of lookup-in-form-environment; match2 handles its
            // two-argument form under the same selector.
            case 5:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 7:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 12:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 13:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 14:
                if (!(obj instanceof Screen1)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 23:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 24:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
        }
    }

    /**
     * Where the Screen1 method needs a specific type, the argument is cast. A ClassCastException
     * becomes a WrongType that names the Scheme-level procedure and argument position 1.
     */
    @Override
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        // Cases for methods without a result return Values.empty, so Scheme sees no value instead
        // of Java null.
        switch (moduleMethod.selector) {
            case 1:
                // Returns the class's simple name, e.g. "WebViewer" for a WebViewer component;
                // dispatchGenericEvent builds handler names from it.
                return this.$main.getSimpleName(obj);
            case 2: {
                Screen1 screen1 = this.$main;
                Bundle bundle;
                try {
                    bundle = (Bundle) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "onCreate", 1, obj);
                }
                screen1.onCreate(bundle);
                return Values.empty;
            }
            case 3:
                this.$main.androidLogForm(obj);
                return Values.empty;
            case 5: {
                Screen1 screen1 = this.$main;
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                }
                // One-argument lookup: an unbound name yields Boolean.FALSE rather than an error.
                return screen1.lookupInFormEnvironment(symbol);
            }
            case 7: {
                Screen1 screen1 = this.$main;
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, obj);
                }
                // The Java boolean is boxed to the shared Boolean constants because Scheme code
                // tests truth by identity against Boolean.FALSE.
                return screen1.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 12:
                // Queues a thunk. $define forces the queued entries in the order they were added,
                // before any component is created.
                this.$main.addToFormDoAfterCreation(obj);
                return Values.empty;
            case 13:
                this.$main.sendError(obj);
                return Values.empty;
            case 14:
                this.$main.processException(obj);
                return Values.empty;
            case 23:
                // The handler's result is returned to whoever applied the procedure; dispatchEvent
                // does not use it.
                return this.$main.Web_View1$JSAlert(obj);
            case 24:
                return this.$main.Web_View1$PageLoaded(obj);
            default:
                return super.apply1(moduleMethod, obj);
        }
    }

    /**
     * Vets two-argument calls. Selectors 4, 5 and 8 demand a Symbol first argument because the
     * screen methods key their environments by Symbol. Selectors 9, 11 and 17 accept anything and
     * store it as given.
     */
    @Override
    public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 4:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 5:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 6:
            case 7:
            default:
                return super.match2(moduleMethod, obj, obj2, callContext);
            case 8:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 9:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            // These selectors take other argument counts, so they go to ModuleBody exactly as the
            // default branch does.
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                return super.match2(moduleMethod, obj, obj2, callContext);
            case 11:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 17:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
        }
    }

    /**
     * Casts the first argument to Symbol where needed, turning a ClassCastException into a
     * WrongType that names the Scheme procedure and position 1.
     */
    @Override
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable {
        switch (moduleMethod.selector) {
            case 4: {
                Screen1 screen1 = this.$main;
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, obj);
                }
                // The value is stored in the form environment, where dispatchEvent, lookupHandler
                // and the component loop of $define look names up.
                screen1.addToFormEnvironment(symbol, obj2);
                return Values.empty;
            }
            case 5: {
                Screen1 screen1 = this.$main;
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                }
                // Two-argument lookup: the second argument comes back when the name is unbound or
                // the environment has not been created yet.
                return screen1.lookupInFormEnvironment(symbol, obj2);
            }
            case 6:
            case 7:
            default:
                return super.apply2(moduleMethod, obj, obj2);
            case 8: {
                Screen1 screen1 = this.$main;
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, obj);
                }
                screen1.addToGlobalVarEnvironment(symbol, obj2);
                return Values.empty;
            }
            case 9:
                // Prepends a (component . event) pair; $define later registers each pair for event
                // delegation.
                this.$main.addToEvents(obj, obj2);
                return Values.empty;
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
            case 23:
            case 24:
                return super.apply2(moduleMethod, obj, obj2);
            case 11:
                // Prepends a (name getter) entry; $define calls each getter and stores its result
                // in the global-variable environment.
                this.$main.addToGlobalVars(obj, obj2);
                return Values.empty;
            case 17:
                // Returns the handler bound under the combined component and event name, or
                // Boolean.FALSE when none is bound.
                return this.$main.lookupHandler(obj, obj2);
        }
    }

    /**
     * Vets four-argument calls. Selector 10 (add-to-components) accepts anything. Selectors 15 and
     * 16 (dispatchEvent and dispatchGenericEvent) test argument types one position at a time, and
     * the first failure returns a code that differs by position.
     */
    @Override
    public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 10:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 11:
            case 12:
            case 13:
            case 14:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                return super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
            // Each argument is stored in the context only after its own test passes, so a failure
            // partway leaves earlier slots written but the call unmatched.
            case 15:
                if (!(obj instanceof Screen1)) {
                    return -786431;
                }
                callContext.value1 = obj;
                if (!(obj2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = obj2;
                if (!(obj3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = obj3;
                if (!(obj4 instanceof String)) {
                    return -786428;
                }
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 16:
                if (!(obj instanceof Screen1)) {
                    return -786431;
                }
                callContext.value1 = obj;
                if (!(obj2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = obj2;
                if (!(obj3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
        }
    }

    /**
     * For the two dispatch selectors, each argument is cast separately, and a failure raises a
     * WrongType naming the procedure and that argument's 1-based position.
     */
    @Override
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
        switch (moduleMethod.selector) {
            case 10:
                // Queues one component description only; nothing is constructed until $define
                // walks the reversed queue.
                this.$main.addToComponents(obj, obj2, obj3, obj4);
                return Values.empty;
            case 11:
            case 12:
            case 13:
            case 14:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
            // Unpacks component, component name, event name and argument array, then reports as
            // Boolean.TRUE or Boolean.FALSE whether a handler ran to completion.
            case 15: {
                Screen1 screen1 = this.$main;
                Component component;
                try {
                    component = (Component) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, obj);
                }
                String componentName;
                try {
                    componentName = (String) obj2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, obj2);
                }
                String eventName;
                try {
                    eventName = (String) obj3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, obj3);
                }
                Object[] args;
                try {
                    args = (Object[]) obj4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, obj4);
                }
                return screen1.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 16: {
                Screen1 screen1 = this.$main;
                Component component;
                try {
                    component = (Component) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 1, obj);
                }
                String eventName;
                try {
                    eventName = (String) obj2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 2, obj2);
                }
                // Scheme truth is used here: only the exact Boolean.FALSE object counts as false.
                // Null, or any other object including a separately created false Boolean, yields
                // true.
                boolean notAlreadyHandled = obj3 != Boolean.FALSE;
                Object[] args;
                try {
                    args = (Object[]) obj4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 4, obj4);
                }
                // Generic dispatch has no result, so the caller receives Values.empty.
                screen1.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                return Values.empty;
            }
            default:
                return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
        }
    }
}
