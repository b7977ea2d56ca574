package unnamed;

import com.torvatro.uimodels.model.contentmodel.ActionType;

import haxe.lang.EmptyObject;

/**
 * Downloads a recording to this device (DOWNLOAD): the content's download options
 * (getSideLoadingContentViewModel) go to the screen's download flow, the content's side-loading
 * listener, whose options dialog starts the download. Without a flow (the player, whose own
 * dialog asked first) the download starts at once.
 */
public class DownloadAction extends ActionImpl {
	public AbstractContentViewModel mContent;

	public DownloadAction(AbstractContentViewModel content) {
		super(EmptyObject.EMPTY);
		ActionImpl.__hx_ctor_com_torvatro_uimodels_model_contentmodel_ActionImpl(this, ActionType.DOWNLOAD, true, content,
				new TrioObjectWrapper(content.mSeed));
		this.mContent = content;
	}

	@Override
	public void executeAction() {
		SideLoadingContentViewModel options = this.mContent.getSideLoadingContentViewModel();
		if (this.mContent.mSideLoadingListener instanceof SideLoadingActionFlowListener) {
			((SideLoadingActionFlowListener) this.mContent.mSideLoadingListener).onSideLoadingOptionsModel(options);
		} else {
			options.scheduleSideLoading();
		}
	}
}
