/*
 * Callback interface that receives a single int value through onValue.
 */
package unnamed;

public interface IntListener
{
	public void onValue(int inValue);
}
