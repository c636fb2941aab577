// Stand-in for Kawa 1.x (gnu.mapping.ProcedureN), written from its callers in Screen1 and the other stand-ins.
package gnu.mapping;

/** A procedure of any number of arguments, all handled by applyN. */
public abstract class ProcedureN extends Procedure {
}
