/*
 * One-argument callback that, when invoked, tells the handler's listener the service call
 * completed, then returns null.
 */
package unnamed;

import com.torvatro.uimodels.stream.setup.impl.OK;

import haxe.lang.Function;
import haxe.lang.Runtime;

public class ServiceCallCompletion extends haxe.lang.Function {
	public ServiceCallCompletion(ServiceCallHolder handler) { 
		super(1, 0);
		
		
		this.handler = handler;
	}

	public ServiceCallHolder handler;

	@Override
	public Object __hx_invoke1_o(double floatArg, Object dynArg) {
		OK ok;

		// An undefined dynArg means the argument arrived in floatArg.
		if (((Object) (dynArg) == ((Object) (Runtime.undefined)))) {
			ok = (OK) ((Object) (floatArg));
		} else {
			ok = (OK) dynArg;
		}

		this.handler.listener.onServiceCallCompleted();

		return null;
	}
}
