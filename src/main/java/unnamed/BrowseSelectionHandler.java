/*
 * Routes a selected browse list item to one of three outcomes: a further browse view, the end of
 * the selection, or a logged stop. onItemSelected unwraps the item's trio object. For a
 * MixMapping, it reads the child Mix through the audited field pattern. showBrowse wraps a Mix and
 * the listener in a BrowseNavigationRequest and hands it to navigate. The listener given at
 * construction is the only state, and both paths use it. The __hx_* methods expose the fields and
 * methods to the Haxe runtime's lookup by name.
 */
package unnamed;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

public class BrowseSelectionHandler extends HxObject
{
	/**
	 * Placeholder constructor used by __hx_createEmpty. It leaves mBrowseListItemListener null, so
	 * the field must be set, for example through __hx_setField, before onItemSelected or
	 * showBrowse runs.
	 */
	public BrowseSelectionHandler(EmptyObject empty)
	{
	}
	
	
	public BrowseSelectionHandler(BrowseListItemListener browseListItemListener)
	{
		// Delegates to the static initializer, which only stores the listener.
		unnamed.BrowseSelectionHandler.__hx_ctor_com_torvatro_uimodels_model_browse_BrowseSelectionHandler(this, browseListItemListener);
	}
	
	
	public static void __hx_ctor_com_torvatro_uimodels_model_browse_BrowseSelectionHandler(unnamed.BrowseSelectionHandler handler, unnamed.BrowseListItemListener browseListItemListener)
	{
		handler.mBrowseListItemListener = browseListItemListener;
	}
	
	
	public static java.lang.Object __hx_createEmpty()
	{
		return new unnamed.BrowseSelectionHandler(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	public static java.lang.Object __hx_create(haxe.root.Array arr)
	{
		// Dynamic construction takes the listener from element 0 of the array. A value of another
		// type makes the cast throw ClassCastException.
		return new unnamed.BrowseSelectionHandler(((unnamed.BrowseListItemListener) (arr.__get(0)) ));
	}
	
	
	/**
	 * Receives both the navigate requests and onSelectionDone. Each BrowseNavigationRequest built
	 * by showBrowse carries this same listener.
	 */
	public unnamed.BrowseListItemListener mBrowseListItemListener;
	public void onItemSelected(unnamed.BrowseListItem browseListItem)
	{
		// The cast throws ClassCastException for any BrowseListItem that is not a
		// TrioBrowseListItem.
		com.torvatro.core.trio.ITrioObject mixChild = ((unnamed.TrioBrowseListItem) (browseListItem) ).get_trioObject();
		// A collection-fields object skips the mapping logic and goes straight to onSelectionDone
		// at the end of the method.
		if (( mixChild instanceof com.torvatro.core.trio.ICollectionFields )) 
		{
			com.torvatro.core.trio.ICollectionFields collection = ((com.torvatro.core.trio.ICollectionFields) (mixChild) );
		}
		else 
		{
			// A trio object that is neither ICollectionFields nor MixMapping is dropped, with no
			// navigation and no onSelectionDone.
			if ( ! (( mixChild instanceof com.torvatro.core.trio.MixMapping )) ) 
			{
				return ;
			}
			
			com.torvatro.core.trio.MixMapping mixMapping = ((com.torvatro.core.trio.MixMapping) (mixChild) );
			// field 501 holds the child mix of the mapping
			mixMapping.mHasCalled.set(501, true);
			com.torvatro.core.trio.Mix mix = null;
			// Field 501 is marked as called even when the lookup finds nothing. The audit call and
			// the cast run only when a value exists.
			if (( mixMapping.mFields.get(501) != null )) 
			{
				mixMapping.mDescriptor.auditGetValue(501, mixMapping.mHasCalled.exists(501), mixMapping.mFields.exists(501));
				mix = ((com.torvatro.core.trio.Mix) (mixMapping.mFields.get(501)) );
			}
			
			// A mapping without a child mix is logged as an error, and the selection ends without
			// notifying the listener.
			if (( mix == null )) 
			{
				haxe.lang.Runtime.callField(unnamed.Logger.get(), "log", new haxe.root.Array(new java.lang.Object[]{com.torvatro.core.util.LogLevel.ERROR, "BrowseSelectionHandler", "ChildMix is missing for the mixmapping!!"}));
				return ;
			}
			
			// Field 477 is audited and then read with toBool. A missing value converts to false,
			// so such a mix is treated like a non-leaf and opened in browse.
			mix.mDescriptor.auditGetValue(477, mix.mHasCalled.exists(477), mix.mFields.exists(477));
			// non-leaf mixes open a browse view
			if ( ! (haxe.lang.Runtime.toBool(mix.mFields.get(477))) ) 
			{
				this.showBrowse(mix);
				return ;
			}
			
			com.torvatro.core.trio.MindObjectType mixType = null;
			// Field 478 gives the leaf's MindObjectType. When it is absent, mixType stays null,
			// matches no branch and reaches the unsupported-leaf log, which reports "unsupported
			// leaf object null".
			java.lang.Object tempType = mix.mFields.get(478);
			if (( tempType != null )) 
			{
				mixType = ((com.torvatro.core.trio.MindObjectType) (tempType) );
			}
			
			// OFFER, CONTENT and COLLECTION leaves read their payload field (374, 446 or 445) and
			// then end the selection through onSelectionDone below.
			if (( mixType == com.torvatro.core.trio.MindObjectType.OFFER )) 
			{
				java.lang.Object tempOffer = mix.mFields.get(374);
				if (( tempOffer != null )) 
				{
					com.torvatro.core.trio.Offer offer = ((com.torvatro.core.trio.Offer) (tempOffer) );
				}
				
			}
			else if (( mixType == com.torvatro.core.trio.MindObjectType.CONTENT )) 
			{
				java.lang.Object tempContent = mix.mFields.get(446);
				if (( tempContent != null )) 
				{
					com.torvatro.core.trio.Content content = ((com.torvatro.core.trio.Content) (tempContent) );
				}
				
			}
			else if (( mixType == com.torvatro.core.trio.MindObjectType.COLLECTION )) 
			{
				java.lang.Object tempCollection = mix.mFields.get(445);
				if (( tempCollection != null )) 
				{
					com.torvatro.core.trio.Collection collection1 = ((com.torvatro.core.trio.Collection) (tempCollection) );
				}
				
			}
			else if (( mixType == com.torvatro.core.trio.MindObjectType.SEARCH_REQUEST )) 
			{
				// Search requests are leaves that still open a browse view instead of ending the
				// selection.
				this.showBrowse(mix);
				return ;
			}
			else if (( mixType == com.torvatro.core.trio.MindObjectType.UI_TRANSITION )) 
			{
				// UI transitions return without navigating and without calling onSelectionDone.
				return ;
			}
			else 
			{
				haxe.lang.Runtime.callField(unnamed.Logger.get(), "log", new haxe.root.Array(new java.lang.Object[]{com.torvatro.core.util.LogLevel.ERROR, "BrowseSelectionHandler", "unsupported leaf object " + haxe.root.Std.string(mixType)}));
				return ;
			}
			
		}
		
		
		// Reached only for ICollectionFields objects and for OFFER, CONTENT or COLLECTION leaf
		// mixes.
		this.mBrowseListItemListener.onSelectionDone();
	}
	
	
	public void showBrowse(com.torvatro.core.trio.Mix mix)
	{
		// The request is built with the same listener that then receives it through navigate.
		unnamed.BrowseNavigationRequest request = new unnamed.BrowseNavigationRequest(mix, this.mBrowseListItemListener);
		this.mBrowseListItemListener.navigate(request);
	}
	
	
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		{
			// Dispatch switches on String.hashCode and then confirms with equals, because distinct
			// names can share a hash. Unmatched names fall through to the superclass.
			int fieldHash = field.hashCode();
			switch (fieldHash)
			{
				case -507667891:
				{
					if (field.equals("onItemSelected")) 
					{
						// Methods are returned as Closure objects bound to this instance, so a
						// later dynamic call runs them on this handler.
						return new haxe.lang.Closure(this, "onItemSelected");
					}
					
					break;
				}
				
				
				case 294484967:
				{
					if (field.equals("showBrowse")) 
					{
						return new haxe.lang.Closure(this, "showBrowse");
					}
					
					break;
				}
				
				
				case -412324836:
				{
					if (field.equals("mBrowseListItemListener")) 
					{
						return this.mBrowseListItemListener;
					}
					
					break;
				}
				
				
				default:
				{
					break;
				}
				
			}
			
		}
		
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		{
			int fieldHash = field.hashCode();
			switch (fieldHash)
			{
				case -412324836:
				{
					if (field.equals("mBrowseListItemListener")) 
					{
						// The value is cast without a check, so a value that is not a
						// BrowseListItemListener throws ClassCastException.
						this.mBrowseListItemListener = ((unnamed.BrowseListItemListener) (value) );
						return value;
					}
					
					break;
				}
				
				
				default:
				{
					break;
				}
				
			}
			
		}
		
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		{
			int fieldHash = field.hashCode();
			switch (fieldHash)
			{
				case -507667891:
				{
					if (field.equals("onItemSelected")) 
					{
						// Dynamic calls take the single argument from index 0 and return null,
						// because both methods are void.
						this.onItemSelected(((unnamed.BrowseListItem) (dynargs.__get(0)) ));
						return null;
					}
					
					break;
				}
				
				
				case 294484967:
				{
					if (field.equals("showBrowse")) 
					{
						this.showBrowse(((com.torvatro.core.trio.Mix) (dynargs.__get(0)) ));
						return null;
					}
					
					break;
				}
				
				
				default:
				{
					break;
				}
				
			}
			
		}
		
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		// Only the one instance field is listed; the methods are not reported here.
		baseArr.push("mBrowseListItemListener");
		super.__hx_getFields(baseArr);
	}
	
	
}
