package _COROUTINE;

import gnu.mapping.SimpleSymbol;

/** Helper for the symbol constants. */
public class a_2 {
  /** The interned symbol of the given name. */
  public static Object d(String name) {
    return new SimpleSymbol(name).readResolve();
  }
}
