package unnamed;

import com.torvatro.core.trio.IContentFields;

import haxe.lang.HxObject;

/**
 * What to play after a content: made for the content and the list (the play-next arguments) it was
 * played from; a content model makes a new one when those arguments change.
 */
public class PlayNextModel extends HxObject implements PlayNextModelApi {
	public IContentFields mContentFields;
	public CollectionActivityParams mPlayNextArguments;

	public PlayNextModel(IContentFields contentFields, CollectionActivityParams playNextArguments) {
		this.mContentFields = contentFields;
		this.mPlayNextArguments = playNextArguments;
	}

	@Override
	public CollectionActivityParams getPlayNextArguments() {
		return this.mPlayNextArguments;
	}

	@Override
	public void destroy() {
		this.mContentFields = null;
	}

	/**
	 * The content to play next. Finding it needs the list the item was played from, which no model
	 * of this app lists, so none is known.
	 */
	@Override
	public ContentModel getContentModel() {
		return null;
	}
}
