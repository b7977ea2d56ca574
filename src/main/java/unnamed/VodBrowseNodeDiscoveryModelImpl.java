/*
 * Gates VOD playback on a node discovery query. start tells the listener the model has started. It
 * then either reports ready at once, when the offer's transport type is set and is not VOD, or
 * clears any earlier query and hands a NodeDiscoveryStartTask to the core thread. The result and
 * error handlers notify the listener and then tear down the query. stop only tears down the query,
 * while destroy also drops the listener. setListener must be called before start for the started
 * and ready calls to be delivered.
 */
package unnamed;

import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.OfferTransportType;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Std;

/**
 * Runs node discovery before a VOD asset is played, unless the offer is
 * known not to be a VOD offer.
 */
public class VodBrowseNodeDiscoveryModelImpl extends HxObject implements VodBrowseNodeDiscoveryModel
{
	public VodBrowseNodeDiscoveryModelImpl(Offer offer) {
		__hx_ctor_com_torvatro_uimodels_model_vodbrowse_VodBrowseNodeDiscoveryModelImpl(this, offer);
	}
	
	
	public static void __hx_ctor_com_torvatro_uimodels_model_vodbrowse_VodBrowseNodeDiscoveryModelImpl(VodBrowseNodeDiscoveryModelImpl __hx_this, Offer offer) {
		__hx_this.mNodeDiscovery = null;
		__hx_this.mOffer = offer;
	}
	
	
	public static Object __hx_createEmpty() {
		return new VodBrowseNodeDiscoveryModelImpl(((EmptyObject) (EmptyObject.EMPTY) ));
	}
	
	
	public static Object __hx_create(Array arr) {
		return new VodBrowseNodeDiscoveryModelImpl(((Offer) (arr.__get(0)) ));
	}
	
	
	public  VodBrowseNodeDiscoveryModelImpl(EmptyObject empty) {
	}
	
	
	public Offer mOffer;
	
	public ModelListener3 mNodeDiscoveryListener;
	
	public Query mNodeDiscovery;
	
	public static int NODE_DISCOVERY_TIMEOUT;
	
	public static String TAG;
	
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "onNodeDiscoveryResult":
				return new Closure(this, "onNodeDiscoveryResult");
			case "destroyQuery":
				return new Closure(this, "destroyQuery");
			case "onNodeDiscoveryError":
				return new Closure(this, "onNodeDiscoveryError");
			case "mOffer":
				return this.mOffer;
			case "setListener":
				return new Closure(this, "setListener");
			case "mNodeDiscoveryListener":
				return this.mNodeDiscoveryListener;
			case "stop":
				return new Closure(this, "stop");
			case "start":
				return new Closure(this, "start");
			case "mNodeDiscovery":
				return this.mNodeDiscovery;
			case "destroy":
				return new Closure(this, "destroy");
			default:
				break;
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override
	public void __hx_getFields(Array<String> baseArr) {
		baseArr.push("mNodeDiscoveryListener");
		baseArr.push("mNodeDiscovery");
		baseArr.push("mOffer");
		super.__hx_getFields(baseArr);
	}
	
	
	/**
	 * Every handled method returns void, so a matched name yields null; unknown names are passed
	 * to the base class.
	 */
	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		switch (field) {
			case "onNodeDiscoveryResult":
				this.onNodeDiscoveryResult();
				break;
			case "destroyQuery":
				this.destroyQuery();
				break;
			case "onNodeDiscoveryError":
				this.onNodeDiscoveryError();
				break;
			case "setListener":
				this.setListener(((ModelListener3) (dynargs.__get(0)) ));
				break;
			case "stop":
				this.stop();
				break;
			case "start":
				this.start();
				break;
			case "destroy":
				this.destroy();
				break;
			default:
				return super.__hx_invokeField(field, dynargs);
		}
		
		return null;
	}
	
	
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		switch (field) {
			case "mOffer":
				this.mOffer = ((Offer) (value) );
				return value;
			case "mNodeDiscoveryListener":
				this.mNodeDiscoveryListener = ((ModelListener3) (value) );
				return value;
			case "mNodeDiscovery":
				this.mNodeDiscovery = ((Query) (value) );
				return value;
			default:
				break;
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	@Override
	public  void destroy() {
		this.destroyQuery();
		this.mNodeDiscoveryListener = null;
	}
	
	
	/**
	 * Detaches both handlers from the query's signals before destroying it. Nulling the field
	 * makes repeated calls do nothing.
	 */
	public  void destroyQuery() {
		if (( this.mNodeDiscovery != null )) {
			this.mNodeDiscovery.get_responseSignal().remove(new Closure(this, "onNodeDiscoveryResult"));
			this.mNodeDiscovery.get_errorSignal().remove(new Closure(this, "onNodeDiscoveryError"));
			this.mNodeDiscovery.destroy();
			this.mNodeDiscovery = null;
		}
		
	}
	
	
	/**
	 * Logs and builds the listener's error from mNodeDiscovery's response before destroyQuery
	 * clears that field, so this order must stay, and a live query is required. A response that is
	 * not a TrioError gives the listener a null error.
	 */
	public  void onNodeDiscoveryError() {
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.ERROR, "VodBrowseNodeDiscoveryModelImpl", ("Node discovery failure before playing a Vod Asset: " + Std.string(this.mNodeDiscovery.get_response()))}));
		if (( this.mNodeDiscoveryListener != null )) {
			ModelError error = (( this.mNodeDiscovery.get_response() instanceof TrioError )) ? ErrorFactory.create(((TrioError) (this.mNodeDiscovery.get_response()) )) : null;
			this.mNodeDiscoveryListener.onModelError(error);
		}
		
		this.destroyQuery();
	}
	
	
	/**
	 * Ready is reported before the query is torn down; without a listener, only the teardown
	 * happens.
	 */
	public  void onNodeDiscoveryResult() {
		if (( this.mNodeDiscoveryListener != null )) {
			this.mNodeDiscoveryListener.onModelReady();
		}
		
		this.destroyQuery();
	}
	
	
	@Override
	public  void setListener(ModelListener3 listener) {
		this.mNodeDiscoveryListener = listener;
	}
	
	
	@Override
	public  void start() {
		if (( this.mNodeDiscoveryListener != null )) {
			this.mNodeDiscoveryListener.onModelStarted(false);
		}
		
		// Discovery is skipped only when all three checks pass. Example: a null offer, an offer
		// with no transport type, or one whose type is VOD all still run discovery.
		boolean offerIsValid = ( this.mOffer != null );
		boolean transportTypeIsSet = false;
		boolean isNotVod = false;
		if (offerIsValid) {
			// field 572 holds the offer's transport type
			this.mOffer.mHasCalled.set(572, java.lang.Boolean.TRUE);
			transportTypeIsSet = ( this.mOffer.mFields.get(572) != null );
			if (transportTypeIsSet) {
				// The audit call receives whether field 572 was marked as called and whether it
				// exists, before the value is cast to OfferTransportType.
				this.mOffer.mDescriptor.auditGetValue(572, this.mOffer.mHasCalled.exists(572), this.mOffer.mFields.exists(572));
				isNotVod = ( ((OfferTransportType) (this.mOffer.mFields.get(572)) ) != OfferTransportType.VOD );
			}
		}
		
		if (( offerIsValid && transportTypeIsSet && isNotVod )) {
			if (( this.mNodeDiscoveryListener != null )) {
				this.mNodeDiscoveryListener.onModelReady();
			}
			
		}
		else  {
			// Any earlier query is destroyed first, so its handlers are detached before the new
			// discovery starts.
			this.destroyQuery();
			CoreThreadDispatcher.transferToCoreThread(new NodeDiscoveryStartTask( this ));
		}
		
	}
	
	
	@Override
	public  void stop() {
		this.destroyQuery();
	}
	
	
	static {
		VodBrowseNodeDiscoveryModelImpl.NODE_DISCOVERY_TIMEOUT = 60000;
		VodBrowseNodeDiscoveryModelImpl.TAG = "VodBrowseNodeDiscoveryModelImpl";
	}
	
}
