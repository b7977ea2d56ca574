/*
 * Holds typed references to the seven named views of the vod_browse_list_fragment layout, whose
 * root is a LinearLayout. inflate creates the layout and passes its root to bind. bind finds each
 * child by id in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. getRoot returns the root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;
import androidx.viewbinding.ViewBindings;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.widget.AutofitStaggeredGridView;
import com.torvatro.android.widget.TivoImageView;
import com.torvatro.android.widget.TivoTextView;
import com.torvatro.android.widget.TivoVerticalListView;

public final class VodBrowseListFragmentBinding
{
	private final LinearLayout rootView;
	
	public final TivoImageView storeFrontLogo;
	
	public final ViewSwitcher storeFrontTitleSwitcher;
	
	public final TivoTextView storeFrontTitleView;
	
	public final TivoTextView vodBrowseEmptyView;
	
	public final TivoVerticalListView vodBrowseListView;
	
	public final AutofitStaggeredGridView vodBrowseRecyclerView;
	
	public final ViewFlipper vodBrowseTypeViewFlipper;
	
	private VodBrowseListFragmentBinding(LinearLayout rootView, TivoImageView storeFrontLogo, ViewSwitcher storeFrontTitleSwitcher, TivoTextView storeFrontTitleView, TivoTextView vodBrowseEmptyView, TivoVerticalListView vodBrowseListView, AutofitStaggeredGridView vodBrowseRecyclerView, ViewFlipper vodBrowseTypeViewFlipper)
	{
		this.rootView = rootView;
		this.storeFrontLogo = storeFrontLogo;
		this.storeFrontTitleSwitcher = storeFrontTitleSwitcher;
		this.storeFrontTitleView = storeFrontTitleView;
		this.vodBrowseEmptyView = vodBrowseEmptyView;
		this.vodBrowseListView = vodBrowseListView;
		this.vodBrowseRecyclerView = vodBrowseRecyclerView;
		this.vodBrowseTypeViewFlipper = vodBrowseTypeViewFlipper;
	}
	
	
	/**
	 * Returns the root given to bind, which for inflate is the newly inflated layout.
	 */
	public LinearLayout getRoot()
	{
		return this.rootView;
	}
	
	
	public static VodBrowseListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// Inflating unattached and adding the view afterwards gives the same root to bind either
		// way; when attachToParent is true, parent must not be null or addView throws.
		View root = inflater.inflate(R.layout.vod_browse_list_fragment, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		
		return VodBrowseListFragmentBinding.bind(root);
	}
	
	
	/**
	 * Works on any view tree that contains these ids, not only one made by inflate. The root is
	 * cast to LinearLayout only after all seven children are found, so a different root type fails
	 * with ClassCastException at the end.
	 */
	public static VodBrowseListFragmentBinding bind(View rootView)
	{
		// Id of the view being looked up, reported if it is missing
		int id = R.id.storeFrontLogo;
		// Each lookup is preceded by setting id, so a layout lacking, for example,
		// vodBrowseListView reports that name after the four earlier views were found.
		TivoImageView storeFrontLogo = ((TivoImageView) (ViewBindings.findChildViewById(rootView, R.id.storeFrontLogo) ));
		if (storeFrontLogo != null)
		{
			id = R.id.storeFrontTitleSwitcher;
			ViewSwitcher storeFrontTitleSwitcher = ((ViewSwitcher) (ViewBindings.findChildViewById(rootView, R.id.storeFrontTitleSwitcher) ));
			if (storeFrontTitleSwitcher != null)
			{
				id = R.id.storeFrontTitleView;
				TivoTextView storeFrontTitleView = ((TivoTextView) (ViewBindings.findChildViewById(rootView, R.id.storeFrontTitleView) ));
				if (storeFrontTitleView != null)
				{
					id = R.id.vodBrowseEmptyView;
					TivoTextView vodBrowseEmptyView = ((TivoTextView) (ViewBindings.findChildViewById(rootView, R.id.vodBrowseEmptyView) ));
					if (vodBrowseEmptyView != null)
					{
						id = R.id.vodBrowseListView;
						TivoVerticalListView vodBrowseListView = ((TivoVerticalListView) (ViewBindings.findChildViewById(rootView, R.id.vodBrowseListView) ));
						if (vodBrowseListView != null)
						{
							id = R.id.vodBrowseRecyclerView;
							AutofitStaggeredGridView vodBrowseRecyclerView = ((AutofitStaggeredGridView) (ViewBindings.findChildViewById(rootView, R.id.vodBrowseRecyclerView) ));
							if (vodBrowseRecyclerView != null)
							{
								id = R.id.vodBrowseTypeViewFlipper;
								ViewFlipper vodBrowseTypeViewFlipper = ((ViewFlipper) (ViewBindings.findChildViewById(rootView, R.id.vodBrowseTypeViewFlipper) ));
								if (vodBrowseTypeViewFlipper != null)
								{
									return new VodBrowseListFragmentBinding(((LinearLayout) (rootView) ), storeFrontLogo, storeFrontTitleSwitcher, storeFrontTitleView, vodBrowseEmptyView, vodBrowseListView, vodBrowseRecyclerView, vodBrowseTypeViewFlipper);
								}
								
							}
							
						}
						
					}
					
				}
				
			}
			
		}
		
		// getResourceName converts the numeric id into its package:type/name form for the error
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(("Missing required view with ID: ".concat(missingId)));
	}
	
	
}
