/*
 * Turns a MappingSource into a value of type T in a single call.
 */
package unnamed;

public interface Mapper<T>
{

    T convert(MappingSource input);
}
