/*
 * Zero-argument function object that deletes each side-load task waiting for premium delete,
 * unless the DVR setting to keep the original copy is on.
 */
package unnamed;

public class PremiumDeleteFunction extends haxe.lang.Function
{
	public PremiumDeleteFunction(unnamed.SideLoadManager sideLoadManager)
	{
		super(0, 0);
		this.sideLoadManager = sideLoadManager;
	}
	
	
	public unnamed.SideLoadManager sideLoadManager;
	@Override public java.lang.Object __hx_invoke0_o()
	{
		haxe.root.Array idsToDelete = unnamed.SideLoadingTasks.getTaskIdsByState(com.torvatro.uimodels.model.stream.sideload.SideLoadingProgressState.WAITING_FOR_PREMIUM_DELETE, this.sideLoadManager.mDbHelper);
		// Nothing happens for a null or empty id list.
		if (( ( ( idsToDelete != null )  &&  ( idsToDelete.length > 0 )  )  &&  ( ! (unnamed.DvrSettings.keepOrginalCopyOnDVR()) )  )) 
		{
			// every recording but the last is deleted with false, the last one with true
			{
				int next = 0;
				// With three ids, the loop deletes indexes 0 and 1 with false, and index 2 is
				// deleted with true below. With one id, the loop is skipped.
				int count = (idsToDelete.length - 1);
				while (( next < count ))
				{
					next = (next + 1);
					int i = (next - 1);
					this.sideLoadManager.deletePremiumRecording(haxe.lang.Runtime.toInt(idsToDelete.__get(i)), false);
				}
				
			}
			
			{
				int id = haxe.lang.Runtime.toInt(idsToDelete.__get((idsToDelete.length - 1)));
				this.sideLoadManager.deletePremiumRecording(id, true);
			}
			
		}
		
		
		return null;
	}
	
	
}
