// Stand-in for Kawa 1.x (kawa.lang.Promise), written from its callers in Screen1 and the other stand-ins.
package kawa.lang;

import gnu.mapping.Procedure;

/** Scheme's delay: the thunk runs when first forced, and its value is kept. */
public class Promise {
  private Procedure thunk;
  private Object value;

  public Promise(Procedure thunk) {
    this.thunk = thunk;
  }

  public Object force() throws Throwable {
    if (thunk != null) {
      value = thunk.apply0();
      thunk = null;
    }
    return value;
  }
}
