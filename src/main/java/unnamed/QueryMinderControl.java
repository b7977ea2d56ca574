/*
 * Lifecycle contract that re-declares destroy, setListener, start and stop from its
 * superinterfaces.
 */
package unnamed;

import haxe.lang.IHxObject;

public interface QueryMinderControl extends IHxObject, ImpulsePpvInfoModelInterface {
	@Override
	public void destroy();
	
	
	@Override
	public void setListener(final ModelListener3 listener);
	
	
	@Override
	public void start();
	
	
	@Override
	public void stop();
	
	
}
