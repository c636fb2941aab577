// Stand-in for the app builder's YAIL runtime (com.google.youngandroid.runtime), written from Screen1's calls.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import kawa.standard.Scheme;

/** What the blocks call: properties, component methods and primitives, on the form the runtime works on. */
public class runtime extends ModuleBody implements Runnable {
  /** *this-is-the-repl*: true when a companion builds the screen. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  /** *this-form*: the form the runtime works on. */
  public static Form $Stthis$Mnform$St;
  /** not, of one argument. */
  public static ModuleMethod yail$Mnnot;
  /** string contains, of two texts. */
  public static ModuleMethod string$Mncontains;

  /** A value that a coercion refused. */
  private static final Object NOT_COERCIBLE = new Object();

  /** Sets the runtime up, once. */
  @Override
  public void run() {
    if (yail$Mnnot == null) {
      yail$Mnnot = new ModuleMethod(this, 1, "not", 4097);
      string$Mncontains = new ModuleMethod(this, 2, "string contains", 8194);
    }
  }

  @Override
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    switch (method.selector) {
      case 1:
        return args[0] == Boolean.FALSE ? Boolean.TRUE : Boolean.FALSE;
      case 2:
        return args[0].toString().contains(args[1].toString()) ? Boolean.TRUE : Boolean.FALSE;
      default:
        return super.applyN(method, args);
    }
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime() {
    setThisForm();
  }

  /** Calls the component's setter of that name with the value coerced to the type. */
  public static Object setAndCoerceProperty$Ex(Object component, Object propertyName, Object value, Object type)
      throws Throwable {
    return invoke(lookupComponent(component), propertyName.toString(), new Object[] {value}, new Object[] {type});
  }

  /** Calls the component's method with the arguments coerced to their types; a void method gives null. */
  public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object argTypes)
      throws Throwable {
    return invoke(lookupComponent(componentName), methodName.toString(), ((LList) args).toArray(),
        ((LList) argTypes).toArray());
  }

  /** Applies the procedure to the arguments coerced to their types. */
  public static Object callYailPrimitive(Object procedure, Object args, Object argTypes, Object codeName)
      throws Throwable {
    Object[] values = ((LList) args).toArray();
    return ((Procedure) procedure).applyN(coerce(codeName, values, ((LList) argTypes).toArray(), null));
  }

  /** A component's name is looked up in the form's environment; a component is itself. */
  private static Object lookupComponent(Object component) {
    return component instanceof Symbol ? $Stthis$Mnform$St.lookupInFormEnvironment((Symbol) component) : component;
  }

  private static Object invoke(Object target, String name, Object[] args, Object[] types) throws Throwable {
    for (Method method : target.getClass().getMethods()) {
      if (method.getName().equals(name) && method.getParameterCount() == args.length) {
        Object[] values = coerce(name, args, types, method.getParameterTypes());
        try {
          return method.invoke(target, values);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException(target.getClass().getName() + "." + name);
  }

  /** The values coerced to their types (and to the parameters', where given), else a runtime error. */
  private static Object[] coerce(Object operation, Object[] values, Object[] types, Class<?>[] parameters) {
    Object[] coerced = new Object[values.length];
    for (int i = 0; i < values.length; i++) {
      coerced[i] = coerce(values[i], types[i].toString(), parameters == null ? Object.class : parameters[i]);
      if (coerced[i] == NOT_COERCIBLE) {
        List<String> shown = new ArrayList<>();
        for (Object value : values) {
          shown.add("[" + getDisplayRepresentation(value) + "]");
        }
        signalRuntimeError("The operation " + operation + " cannot accept the arguments: " + String.join(", ", shown),
            "Bad Arguments");
      }
    }
    return coerced;
  }

  private static Object coerce(Object value, String type, Class<?> parameter) {
    switch (type) {
      case "number":
        // A text such as "5" is refused here, unlike App Inventor's number coercion, which reads
        // texts that hold numbers.
        if (!(value instanceof Number)) {
          return NOT_COERCIBLE;
        }
        return parameter == int.class ? (Object) ((Number) value).intValue() : value;
      case "text":
        return value == null ? NOT_COERCIBLE : value.toString();
      case "boolean":
        return value instanceof Boolean ? value : NOT_COERCIBLE;
      default:
        return value;
    }
  }

  /** Event data as a YAIL value: texts stay texts, Java null stays the null value. */
  public static Object sanitizeComponentData(Object data) {
    // Returns the data unchanged, unlike App Inventor's runtime, which turns Java collections into
    // YAIL lists.
    return data;
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
  }

  /** The text that shows the value: a symbol's name, a text as it is. */
  public static String getDisplayRepresentation(Object value) {
    // Every value goes through String.valueOf, unlike App Inventor's runtime, which shows lists in
    // its own list form.
    return String.valueOf(value);
  }

  /**
   * Companion build: creates the component in the current form, in the container of that name,
   * stores it in the form's field and environment, applies its properties and initialises it.
   */
  public static Object addComponentWithinRepl(Object containerName, Object className, Object componentName,
      Object initProc) throws Throwable {
    Form form = $Stthis$Mnform$St;
    Object component = Invoke.make.apply2(className, form.lookupInFormEnvironment((Symbol) containerName));
    SlotSet.set$Mnfield$Ex.apply3(form, componentName, component);
    form.addToFormEnvironment((Symbol) componentName, component);
    if (initProc != Boolean.FALSE) {
      Scheme.applyToArgs.apply1(initProc);
    }
    form.callInitialize(component);
    return Values.empty;
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) {
    $Stthis$Mnform$St.addToFormEnvironment(name, value);
  }
}
