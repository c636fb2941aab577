// Stand-in for Kawa 1.x (gnu.expr.ModuleMethod), written from its callers in Screen1 and the other stand-ins.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import java.util.HashMap;
import java.util.Map;

/**
 * A procedure of a module, told apart there by its selector. Applying it asks the module's matchN
 * first: a refused argument raises WrongType, a refused count an error; an accepted call runs the
 * module's applyN on the values that the match stored.
 */
public class ModuleMethod extends Procedure {
  /** The code of a match that refused an argument: its low bits are the argument's number. */
  private static final int NO_MATCH_BAD_TYPE = 0xfff40000;

  public final int selector;
  final int numArgs;
  private final ModuleBody module;
  private final Object name;
  private final Map<Object, Object> properties = new HashMap<>();

  /** numArgs: the minimum count in the low 12 bits, the maximum (-1 for none) above them. */
  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  public void setProperty(Object key, Object value) {
    properties.put(key, value);
  }

  boolean accepts(int count) {
    int max = numArgs >> 12;
    return count >= (numArgs & 0xfff) && (max < 0 || count <= max);
  }

  @Override
  public Object apply0() throws Throwable {
    CallContext ctx = CallContext.getInstance();
    check(module.match0(this, ctx));
    return module.apply0(this);
  }

  @Override
  public Object apply1(Object arg1) throws Throwable {
    CallContext ctx = CallContext.getInstance();
    // Kawa's ModuleMethod applies go straight to the module's apply methods; this stub runs the
    // module's match first and fails on its code.
    check(module.match1(this, arg1, ctx), arg1);
    return module.apply1(this, ctx.value1);
  }

  @Override
  public Object apply2(Object arg1, Object arg2) throws Throwable {
    CallContext ctx = CallContext.getInstance();
    check(module.match2(this, arg1, arg2, ctx), arg1, arg2);
    return module.apply2(this, ctx.value1, ctx.value2);
  }

  @Override
  public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    CallContext ctx = CallContext.getInstance();
    check(module.match4(this, arg1, arg2, arg3, arg4, ctx), arg1, arg2, arg3, arg4);
    return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    switch (args.length) {
      case 0:
        return apply0();
      case 1:
        return apply1(args[0]);
      case 2:
        return apply2(args[0], args[1]);
      case 4:
        return apply4(args[0], args[1], args[2], args[3]);
      default:
        if (!accepts(args.length)) {
          throw new IllegalArgumentException("wrong number of arguments (" + args.length + ") to " + this);
        }
        return module.applyN(this, args);
    }
  }

  private void check(int code, Object... args) {
    if ((code & 0xffff0000) == NO_MATCH_BAD_TYPE) {
      int argNo = code & 0xffff;
      throw new WrongType(this, argNo, args[argNo - 1]);
    }
    if (code < 0) {
      throw new IllegalArgumentException("wrong number of arguments (" + args.length + ") to " + this);
    }
  }

  @Override
  public String toString() {
    return String.valueOf(name);
  }
}
