package unnamed;

import haxe.lang.Function;

/** Answer or error of the alternate audio settings query: the model enforces the preferred language. */
public class AlternateAudioQueryHandler extends Function {
	public Query query;
	public VideoPlayerModelImpl owner;

	public AlternateAudioQueryHandler(Query query, VideoPlayerModelImpl owner) {
		super(0, 0);
		this.query = query;
		this.owner = owner;
	}

	@Override
	public Object __hx_invoke0_o() {
		this.owner.handleAlternateAudioSettingsResponse(this.query);
		return null;
	}
}
