/*
 * Gives the shared symbol for a name: a fresh SimpleSymbol resolved through readResolve.
 */
package _COROUTINE;

import gnu.mapping.SimpleSymbol;

/** Helper for the symbol constants. */
public class Symbols {
  /** The interned symbol of the given name. */
  public static Object intern(String name) {
    return new SimpleSymbol(name).readResolve();
  }
}
