package unnamed;

import com.torvatro.uimodels.model.contentmodel.ActionType;

import haxe.lang.IHxObject;

/**
 * The ActionExecutor interface represents helper objects that know how to execute an action.
 */
public interface ActionExecutor extends IHxObject
{

    /**
     * Instruct the ActionExecutor to execute an action.
     *
     * @param actionType ActionType to execute.
     */
    public void executeAction(ActionType actionType);

}
