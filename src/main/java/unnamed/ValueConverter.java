/*
 * Turns a ScriptValue into a ScriptObject through a single conversion method.
 */
package unnamed;

interface ValueConverter 
{
	public  ScriptObject convert(ScriptValue value);
}
