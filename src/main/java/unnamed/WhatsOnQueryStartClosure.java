/*
 * Starts or restarts the what's-on search for its WhatsOnSearchController's streaming session. Any
 * previous query is destroyed first. A new request is then built at HIGH level of detail and
 * wrapped in a monitor query, which is wired to response and error handlers, started and kept on
 * the controller.
 */
package unnamed;

import com.torvatro.core.trio.LevelOfDetail;
import com.torvatro.core.trio.TrioObject;

import haxe.lang.Closure;
import haxe.lang.Function;

public class WhatsOnQueryStartClosure extends Function
{
	public WhatsOnQueryStartClosure(WhatsOnSearchController owner) 
	{
		super(0, 0);
		this.owner = owner;
	}
	
	
 public WhatsOnSearchController owner;

	@Override
	public java.lang.Object __hx_invoke0_o()
	{
		// Destroying and clearing the old query first means a restart never leaves two queries
		// running for one controller.
		if (( this.owner.mWhatsOnQuery != null ))
		{
			this.owner.mWhatsOnQuery.destroy();
			this.owner.mWhatsOnQuery = null;
		}
		TrioObject request = BookmarkRequests.getWhatsOnSearchRequestForStreamingSesssion(this.owner.mSessionId);
		LevelOfDetail lod = LevelOfDetail.HIGH;
		// The level of detail is written both through the descriptor's audit call and into the
		// request's field map.
		request.mDescriptor.auditSetValue(432, lod);
		request.mFields.set(432, lod);
		this.owner.mWhatsOnQuery = QueryFactory2.get_factory().createMonitor(request, WhatsOnSearchController.TAG, null, null);
		// The handlers are attached before start, so a response or error delivered during start
		// still reaches the controller.
		this.owner.mWhatsOnQuery.get_responseSignal().add(new WhatsOnQueryResponseListener(this.owner));
		this.owner.mWhatsOnQuery.get_errorSignal().add(new Closure(this.owner, "onWhatsOnSearchErrorSignalResponse"));
		this.owner.mWhatsOnQuery.start(null, null);
		return null;
	}
}
