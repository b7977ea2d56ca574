/*
 * Creates a SideloadingServiceModelImpl for a given listener. The one factory method is also
 * exposed by name to haxe dynamic access through __hx_getField and __hx_invokeField.
 */
package unnamed;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

public class SideloadingModelFactoryImpl extends HxObject implements SideloadingModelFactory {
	/**
	 * The EmptyObject constructor skips initialization and is the path used by __hx_createEmpty;
	 * the no-argument constructor runs the static initializer, which has an empty body.
	 */
	public SideloadingModelFactoryImpl(EmptyObject empty) {
	}

	public SideloadingModelFactoryImpl() {
		__hx_ctor_com_torvatro_uimodels_stream_sideload_SideloadingModelFactoryInternalImpl(this);
	}

	public static Object __hx_createEmpty() {
		return new SideloadingModelFactoryImpl(EmptyObject.EMPTY);
	}

	/**
	 * The argument array is ignored, since construction takes no parameters.
	 */
	public static Object __hx_create(Array arr) {
		return new SideloadingModelFactoryImpl();
	}

	public static void __hx_ctor_com_torvatro_uimodels_stream_sideload_SideloadingModelFactoryInternalImpl(SideloadingModelFactoryImpl __hx_this) {
	}

	@Override
	public SideLoadingManager createSideloadingServiceModel(DownloadingServiceListener param){
		return new SideloadingServiceModelImpl(param);
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheckCall,
			boolean handleProperties) {
		// The string hashCode is compared first and equals confirms the match; a name with the
		// same hash but different text falls through to the superclass.
		switch (field.hashCode()) {
			case 219488637:
				if (field.equals("createSideloadingServiceModel")) {
					return new Closure(this, "createSideloadingServiceModel");
				}
		}
		// Any other field name is resolved by HxObject.
		return super.__hx_getField(field, throwErrors, isCheckCall, handleProperties);
	}

	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		switch (field.hashCode()) {
			case 219488637:
				if (field.equals("createSideloadingServiceModel")) {
					// The first dynamic argument must be a DownloadingServiceListener, or the cast
					// throws.
					return createSideloadingServiceModel((DownloadingServiceListener) (dynargs.__get(0)));
				}
		}
		return super.__hx_invokeField(field, dynargs);
	}
}
