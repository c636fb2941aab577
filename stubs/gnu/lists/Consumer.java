// Stand-in for Kawa 1.x (gnu.lists.Consumer), written from its callers in Screen1 and the other stand-ins.
package gnu.lists;

/** Takes the values that a procedure writes. */
public interface Consumer {
  void writeObject(Object value);
}
