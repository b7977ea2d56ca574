/*
 * Abstract untyped mapping step: subclasses turn one Object value into another.
 */
package unnamed;

public abstract class ValueMapper
{
    public abstract Object map( Object value );
}
