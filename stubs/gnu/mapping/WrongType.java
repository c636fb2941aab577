// Stand-in for Kawa 1.x (gnu.mapping.WrongType), written from its callers in Screen1 and the other stand-ins.
package gnu.mapping;

/** An argument of the wrong type; the message names the procedure, the argument number and the value. */
public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procedure, int argNo, Object arg) {
    this(procedure, argNo, arg);
    initCause(cause);
  }

  /** A match refused the argument. */
  public WrongType(Procedure procedure, int argNo, Object arg) {
    this(String.valueOf(procedure), argNo, arg);
  }

  private WrongType(String procedure, int argNo, Object arg) {
    super("Argument #" + argNo + " (" + arg + ") to '" + procedure + "' has the wrong type");
  }
}
