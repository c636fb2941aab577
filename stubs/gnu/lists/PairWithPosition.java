// Stand-in for Kawa 1.x (gnu.lists.PairWithPosition), written from its callers in Screen1 and the other stand-ins.
package gnu.lists;

/** A pair read from a source file; the file and position are not used here. */
public class PairWithPosition extends Pair {
  private PairWithPosition(Object car, Object cdr) {
    super(car, cdr);
  }

  public static PairWithPosition make(Object car, Object cdr, String fileName, int position) {
    return new PairWithPosition(car, cdr);
  }
}
