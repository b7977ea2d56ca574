package unnamed;

import com.torvatro.core.trio.OutOfHomeStreamingProxyInfo;

import haxe.lang.Function;
import haxe.root.Array;

/**
 * A transcoder's out-of-home proxy info arrived: the proxy addresses are saved, the transcoder is
 * marked set up for out-of-home use, and the preferences no longer need an update.
 */
public class OohInfoHandler extends Function {
	public TranscoderOohInfo mRequest;

	public OohInfoHandler(TranscoderOohInfo request) {
		super(1, 0);
		this.mRequest = request;
	}

	@Override
	public Object __hx_invokeDynamic(Array args) {
		String bodyId = this.mRequest.mTranscoder.getBodyId();
		TransCoderDeviceUtils.saveOOHProxyInfo((OutOfHomeStreamingProxyInfo) args.__get(0), bodyId);
		PropertyUtils.setBoolProperty(SoftTsnPreferences.getOohEnabledKey(bodyId), true, AppContext.getInstance().get_shimLoader().getPropertyStore());
		PreferencesEditor editor = AppPreferences.getSharedPreferences().getEditor();
		editor.putBool("oohPrefsUpdateRequired", false);
		editor.commit();
		return null;
	}
}
