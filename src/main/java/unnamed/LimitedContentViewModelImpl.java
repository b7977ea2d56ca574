package unnamed;

import com.torvatro.core.trio.ICollectionFields;
import com.torvatro.core.trio.ITrioObject;

import haxe.lang.EmptyObject;

/**
 * The content view model at highlight level: it fetches only the content's on-demand offers, not
 * the offer itself, and offers only the ways to watch it.
 */
public class LimitedContentViewModelImpl extends OfferContentViewModel {
	public LimitedContentViewModelImpl(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	/** Every argument after the seed is given as null by every caller. */
	public LimitedContentViewModelImpl(ITrioObject seed, ContentViewModelContext context, Object unused1, Object unused2, Object unused3,
			Object unused4, Object unused5, Object unused6, Object unused7, Object unused8) {
		super(EmptyObject.EMPTY);
		__hx_ctor_com_torvatro_uimodels_model_contentmodel_LimitedContentViewModelImpl(this, seed, context, unused1, unused2, unused3, unused4,
				unused5, unused6, unused7, unused8);
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_contentmodel_LimitedContentViewModelImpl(LimitedContentViewModelImpl self,
			ITrioObject seed, ContentViewModelContext context, Object unused1, Object unused2, Object unused3, Object unused4, Object unused5,
			Object unused6, Object unused7, Object unused8) {
		OfferContentViewModel.__hx_ctor_com_torvatro_uimodels_model_contentmodel_ProgramContentViewModelImpl(self, seed, context, null, null,
				null, null);
	}

	@Override
	public ContentSequencer createContentSequencer(ITrioObject seed) {
		this.mProgramContentSequencer = this.createProgramContentSequencer(seed, false, false, false, false, false, null);
		return this.mProgramContentSequencer;
	}

	/** Only the ways to watch. */
	@Override
	public void addActionItems(ICollectionFields fields) {
		this.addWatchAction();
	}
}
