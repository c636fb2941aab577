// Stand-in for Kawa 1.x (gnu.expr.ModuleBody), written from its callers in Screen1 and the other stand-ins.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * The code behind a module's ModuleMethods, told apart by selector. A matchN checks a call of N
 * arguments and stores them in the CallContext (0), or refuses it with a negative code; applyN then
 * runs it. These defaults accept any count that the method's numArgs allows; an apply that no
 * override takes goes to applyN(method, args).
 */
public abstract class ModuleBody {
  /** The code of a refused match: a count that numArgs does not allow. */
  static final int NO_MATCH_WRONG_COUNT = 0xfff10000;

  public int match0(ModuleMethod proc, CallContext ctx) {
    // Too few and too many arguments both give this one code, unlike Kawa, which has a separate
    // code for too many.
    return proc.accepts(0) ? matched(proc, ctx, 0) : NO_MATCH_WRONG_COUNT;
  }

  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    if (!proc.accepts(1)) {
      return NO_MATCH_WRONG_COUNT;
    }
    ctx.value1 = arg1;
    return matched(proc, ctx, 1);
  }

  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
    if (!proc.accepts(2)) {
      return NO_MATCH_WRONG_COUNT;
    }
    ctx.value1 = arg1;
    ctx.value2 = arg2;
    return matched(proc, ctx, 2);
  }

  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    if (!proc.accepts(4)) {
      return NO_MATCH_WRONG_COUNT;
    }
    ctx.value1 = arg1;
    ctx.value2 = arg2;
    ctx.value3 = arg3;
    ctx.value4 = arg4;
    return matched(proc, ctx, 4);
  }

  private static int matched(ModuleMethod proc, CallContext ctx, int count) {
    ctx.proc = proc;
    ctx.pc = count;
    return 0;
  }

  public Object apply0(ModuleMethod method) throws Throwable {
    return applyN(method, new Object[0]);
  }

  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    return applyN(method, new Object[] {arg1});
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    return applyN(method, new Object[] {arg1, arg2});
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    return applyN(method, new Object[] {arg1, arg2, arg3, arg4});
  }

  /** Runs a method of any count; a module with such methods overrides it. */
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    throw new IllegalArgumentException("wrong number of arguments (" + args.length + ") to " + method);
  }

  /** Puts the saved consumer back, then rethrows the failure, if any, unchecked. */
  public static void runCleanup(CallContext ctx, Throwable failure, Consumer savedConsumer) {
    ctx.consumer = savedConsumer;
    if (failure != null) {
      ModuleBody.<RuntimeException>rethrow(failure);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void rethrow(Throwable failure) throws T {
    throw (T) failure;
  }
}
