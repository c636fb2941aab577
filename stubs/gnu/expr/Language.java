// Stand-in for Kawa 1.x (gnu.expr.Language), written from its callers in Screen1 and the other stand-ins.
package gnu.expr;

/** A language that code runs in; setDefaults makes one the current language. */
public abstract class Language {
  private static Language current;

  public static void setDefaults(Language language) {
    current = language;
  }
}
