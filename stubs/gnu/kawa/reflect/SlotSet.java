// Stand-in for Kawa 1.x (gnu.kawa.reflect.SlotSet), written from its callers in Screen1 and the other stand-ins.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import gnu.mapping.Values;

/** Scheme's set-field!. */
public class SlotSet {
  /** Applied to an object, a field name and a value: sets the object's public field of that name. */
  public static final Procedure set$Mnfield$Ex = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws ReflectiveOperationException {
      // Only public fields here; Kawa also tries setter methods.
      args[0].getClass().getField(args[1].toString()).set(args[0], args[2]);
      return Values.empty;
    }
  };
}
