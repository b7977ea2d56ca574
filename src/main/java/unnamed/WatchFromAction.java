/*
 * Describes an Action that can also report why watching from a source is disabled; its other
 * members restate the Action contract.
 */
package unnamed;

import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.contentmodel.WatchFromDisabledReason;

import haxe.lang.IHxObject;

public interface WatchFromAction extends IHxObject, Action {
    @Override
    boolean actionFormatsText();

    @Override
    boolean allowedToDisplaySubActions();

    @Override
    void clearSubActionList();

    @Override
    void executeAction();

    @Override
    String formatButtonText(String text);

    @Override
    ActionType getActionType();

    @Override
    int getCountOfSubActions();

    @Override
    ActionDetailsModel getDetailsModel();

    /**
     * The only member beyond Action, giving the reason the action is disabled.
     */
    WatchFromDisabledReason getDisabledReason();

    @Override
    ActionList getSubActionListModel();

    @Override
    boolean hasSubActions();

    @Override
    boolean isEnabled();

    @Override
    boolean isExtendedAction();

    @Override
    void setListener(ActionListener listener);
}
