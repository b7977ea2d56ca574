package unnamed;

import com.torvatro.uimodels.model.myshows.OnePassSort;
import com.torvatro.uimodels.model.myshows.OnePassViewType;

import haxe.lang.IHxObject;

/**
 * Sort and view type can each be read and set. A ShowListModel is exposed for the list.
 */
public interface OnePassEditModel extends IHxObject {
    public void start();

    public void destroy();

    public ShowListModel getMyShowsListModel();

    public String getOnePassTitle();

    public OnePassSort getSort();

    public void setSort(OnePassSort newSort);

    public OnePassViewType getViewType();

    public void setViewType(OnePassViewType newViewType);
}
