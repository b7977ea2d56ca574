/*
 * Picks the view model for a recorded-shows list item: items whose field 510 holds a cloud
 * recording id get a collection model, and all others get a recording model.
 */
package unnamed;

public class MyShowsListItemModelHelper extends haxe.lang.HxObject
{
	public MyShowsListItemModelHelper(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public MyShowsListItemModelHelper()
	{
		unnamed.MyShowsListItemModelHelper.__hx_ctor_com_torvatro_uimodels_model_myshows_MyShowsListItemModelHelper(this);
	}
	
	
	public static   void __hx_ctor_com_torvatro_uimodels_model_myshows_MyShowsListItemModelHelper(unnamed.MyShowsListItemModelHelper self)
	{
	}
	
	
	public static   unnamed.ContentViewModel createContentViewModel(com.torvatro.core.trio.MyShowsItem item)
	{
		{
			com.torvatro.core.trio.MyShowsItem showItem = item;
			// Audits the read of field 510 before it is fetched, passing whether it was requested
			// and whether it is present.
			showItem.mDescriptor.auditGetValue(510, item.mHasCalled.exists(510), item.mFields.exists(510));
		}
		
		boolean isStreamable = unnamed.AssetUtils.isCloudRecordingId(( ( com.torvatro.core.trio.Id ) (( ( item.mFields.get(510) ) )) ));
		if (isStreamable)
		{
			// The item is passed through as is, and the second argument is null in both branches.
			return new unnamed.CollectionContentViewModel(item, null);
		}
		
		return new unnamed.RecordingContentViewModel(item, null);
	}
	
	
	public static   java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new unnamed.MyShowsListItemModelHelper();
	}
	
	
	public static   java.lang.Object __hx_createEmpty()
	{
		return new unnamed.MyShowsListItemModelHelper(haxe.lang.EmptyObject.EMPTY);
	}
	
	
}
