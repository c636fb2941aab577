// Stand-in for Kawa 1.x (gnu.kawa.functions.Format), written from its callers in Screen1 and the other stand-ins.
package gnu.kawa.functions;

/** Scheme's format, for the ~A directive only. */
public class Format {
  /** The format text with each ~A replaced by the next argument's text. */
  public static String formatToString(int column, Object format, Object... args) {
    // Other directives stay as written, unlike Kawa's format, which interprets them.
    String[] parts = format.toString().split("~A", -1);
    StringBuilder text = new StringBuilder(parts[0]);
    for (int i = 1; i < parts.length; i++) {
      text.append(args[i - 1]).append(parts[i]);
    }
    return text.toString();
  }
}
