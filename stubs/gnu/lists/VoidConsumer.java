// Stand-in for Kawa 1.x (gnu.lists.VoidConsumer), written from its callers in Screen1 and the other stand-ins.
package gnu.lists;

/** A consumer that drops every value. */
public class VoidConsumer implements Consumer {
  public static final VoidConsumer instance = new VoidConsumer();

  @Override
  public void writeObject(Object value) {
  }
}
