// Stand-in for Kawa 1.x (gnu.kawa.reflect.SlotGet), written from its callers in Screen1 and the other stand-ins.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

/** Scheme's field. */
public class SlotGet {
  /** Applied to an object and a field name: the value of the object's public field of that name. */
  public static final Procedure field = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws ReflectiveOperationException {
      // Only public fields here; Kawa also tries getters.
      return args[0].getClass().getField(args[1].toString()).get(args[0]);
    }
  };
}
