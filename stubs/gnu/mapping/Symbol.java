// Stand-in for Kawa 1.x (gnu.mapping.Symbol), written from its callers in Screen1 and the other stand-ins.
package gnu.mapping;

/** A name. Symbols are interned (see SimpleSymbol), so they compare by identity. */
public abstract class Symbol {
  protected final String name;

  protected Symbol(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
