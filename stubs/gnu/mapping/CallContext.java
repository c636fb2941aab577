// Stand-in for Kawa 1.x (gnu.mapping.CallContext), written from its callers in Screen1 and the other stand-ins.
package gnu.mapping;

import gnu.lists.Consumer;

/** Per-thread call state: where values are written, and the procedure and arguments a match accepted. */
public class CallContext {
  private static final ThreadLocal<CallContext> CURRENT = ThreadLocal.withInitial(CallContext::new);

  public Consumer consumer;
  public Procedure proc;
  public int pc;
  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;

  public static CallContext getInstance() {
    return CURRENT.get();
  }
}
