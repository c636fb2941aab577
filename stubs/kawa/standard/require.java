// Stand-in for Kawa 1.x (kawa.standard.require), written from its callers in Screen1 and the other stand-ins.
package kawa.standard;

import gnu.expr.ModuleInfo;

/** Scheme's require: the instance of a module class. */
public class require {
  /** The registered instance of the module class, else one made from the class and registered. */
  public static Object find(String className) throws ReflectiveOperationException {
    return ModuleInfo.find(className);
  }
}
