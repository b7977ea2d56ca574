/*
 * Runs a sports-pass subscribe action as two steps. executeAction does not schedule anything
 * itself: it starts a SportsPassSelectionAction through the schedule flow listener and hands it a
 * closure to onExecuteSportsPassAction. When that closure runs with the chosen prompt type, the
 * method builds an Offer from the content's collection id and title and stores it as mMdo. It
 * marks the chosen item active in the model, then either narrows the offer's event info or swaps
 * mMdo for the item's subscription. Finally it calls the base executeAction, which does the actual
 * scheduling. The __hx_ methods expose these fields and methods by name to the Haxe dynamic
 * runtime.
 */
package unnamed;

import com.torvatro.core.trio.IContentFields;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.League;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.SportEventType;
import com.torvatro.core.trio.Team;
import com.torvatro.core.trio.TeamSportsEventInfo;
import com.torvatro.core.util.Asserts;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.scheduling.SportsPassPromptActionType;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.root.Array;

public class SportsPassSubscribeActionImpl extends ScheduleRecordingAction
{
// Fields

    public IContentFields mContentFields;
    /**
     * Derived once from the content fields at construction. Read later to pick the away team, home
     * team or league plus the event type.
     */
    public TeamSportsEventInfo mTeamSportsEventInfo;
    /**
     * Supplies the away, home and league items and records which one is active.
     * displayAutoExtendedOverlay reads its active item.
     */
    public SportsPassModel mSportsPassModel;

// Constructors

    public SportsPassSubscribeActionImpl(ActionType actionType, boolean isAdultAllowed, ActionListener actionContext, IContentFields contentFields, ScheduleFlowListener scheduleFlowListener, SportsPassModel sportsPassMode, ActionCallbacks actionCallbacks)
    {
        // Passing EmptyObject.EMPTY selects the base class's bare constructor. The real base and
        // field setup then happens in the static ctor, so subclasses can reuse it.
        super(EmptyObject.EMPTY);
        __hx_ctor_com_torvatro_uimodels_model_contentmodel_SportsPassSubscribeActionImpl(this, actionType, isAdultAllowed, actionContext, contentFields, scheduleFlowListener, sportsPassMode, actionCallbacks);
    }

    /**
     * Used by __hx_createEmpty; all fields stay null until set through __hx_setField.
     */
    public SportsPassSubscribeActionImpl(EmptyObject __temp_empty)
    {
        super(EmptyObject.EMPTY);
    }

    public static void __hx_ctor_com_torvatro_uimodels_model_contentmodel_SportsPassSubscribeActionImpl(SportsPassSubscribeActionImpl __hx_this, ActionType actionType, boolean isAdultAllowed, ActionListener actionContext, IContentFields contentFields, ScheduleFlowListener scheduleFlowListener, SportsPassModel sportsPassMode, ActionCallbacks actionCallbacks)
    {
        // The base class is initialized first, with the content fields cast to ITrioObject and its
        // last four arguments null. Only after that are this class's three fields assigned.
        ScheduleRecordingAction.__hx_ctor_com_torvatro_uimodels_model_contentmodel_SubscribeActionImpl(__hx_this, actionType, isAdultAllowed, actionContext, ((ITrioObject) (contentFields) ), scheduleFlowListener, actionCallbacks, null, null, null, null);
        __hx_this.mContentFields = contentFields;
        // Computed here only, so later changes to the content fields do not reach this copy.
        __hx_this.mTeamSportsEventInfo = SportsPassUtils.getTeamSportsEventInfo(contentFields);
        __hx_this.mSportsPassModel = sportsPassMode;
    }


    /**
     * Arguments are read by position in constructor order, 0 through 6. Element 1 is converted
     * with Runtime.toBool because the array holds untyped values.
     */
    public static Object __hx_create(Array arr)
    {
        return new SportsPassSubscribeActionImpl(((ActionType) (arr.__get(0)) ), haxe.lang.Runtime.toBool(arr.__get(1)), ((ActionListener) (arr.__get(2)) ), ((IContentFields) (arr.__get(3)) ), ((ScheduleFlowListener) (arr.__get(4)) ), ((SportsPassModel) (arr.__get(5)) ), ((ActionCallbacks) (arr.__get(6)) ));
    }

    public static Object __hx_createEmpty()
    {
        return new SportsPassSubscribeActionImpl(((EmptyObject) (EmptyObject.EMPTY) ));
    }


// Methods

    @Override public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
    {
        // Data field names return the current value. Method names return a Closure bound to this
        // instance, and any other name falls through to the base class.
        switch (field)
        {
            case "mContentFields":
            {
                return this.mContentFields;
            }
            case "mSportsPassModel":
            {
                return this.mSportsPassModel;
            }
            case "mTeamSportsEventInfo":
            {
                return this.mTeamSportsEventInfo;
            }
            case "displayAutoExtendedOverlay":
            {
                return new Closure(this, "displayAutoExtendedOverlay");
            }
            case "executeAction":
            {
                return new Closure(this, "executeAction");
            }
            case "onExecuteSportsPassAction":
            {
                return new Closure(this, "onExecuteSportsPassAction");
            }

            default:
            {
                return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
            }

        }

    }


    /**
     * executeAction and displayAutoExtendedOverlay take the runtime's reflective slow path.
     * onExecuteSportsPassAction is called directly with its first argument cast and returns null.
     */
    @Override public Object __hx_invokeField(String field, Array dynamicArgs)
    {
        switch (field)
        {
            case "executeAction":
            case "displayAutoExtendedOverlay":
            {
                return haxe.lang.Runtime.slowCallField(this, field, dynamicArgs);
            }
            case "onExecuteSportsPassAction":
            {
                this.onExecuteSportsPassAction(((SportsPassPromptActionType) (dynamicArgs.__get(0)) ));
                return null;
            }

        }


        return super.__hx_invokeField(field, dynamicArgs);
    }


    /**
     * This class's field names are appended first; the base class then adds its own.
     */
    @Override public void __hx_getFields(Array<java.lang.String> baseArr)
    {
        baseArr.push("mContentFields");
        baseArr.push("mTeamSportsEventInfo");
        baseArr.push("mSportsPassModel");
        super.__hx_getFields(baseArr);
    }


    /**
     * The value is cast to the field's type, so a value of the wrong type throws
     * ClassCastException instead of being stored.
     */
    @Override public  Object __hx_setField(String field, Object value, boolean handleProperties)
    {
        switch (field)
        {
            case "mContentFields":
            {
                this.mContentFields = ( (IContentFields) (value) );
                return value;
            }
            case "mSportsPassModel":
            {
                this.mSportsPassModel = ( (SportsPassModel) (value) );
                return value;
            }
            case "mTeamSportsEventInfo":
            {
                this.mTeamSportsEventInfo = ( (TeamSportsEventInfo) (value) );
                return value;
            }

            default:
            {
                return super.__hx_setField(field, value, handleProperties);
            }

        }

    }


    /**
     * The callback that the selection action started by executeAction invokes with the user's
     * choice.
     */
    public void onExecuteSportsPassAction(SportsPassPromptActionType sportsPassPromptActionType)
    {
        // A missing collection id is only logged at level 2; execution continues with whatever
        // get_collectionId returns.
        if ( ( ! (this.mContentFields.hasCollectionId()) ))
        {
            Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.contentmodel.SportsPassSubscribeActionImpl", "SportsPassSubscribeActionImpl.hx", "onExecuteSportsPassAction"}, new String[]{"lineNumber"}, new double[]{54.0}));
        }

        Offer offer = ((Offer) (Offer.create()) );

        Id oid = this.mContentFields.get_collectionId();
        // Every offer value is written twice, first through the descriptor's auditSetValue and
        // then into mFields under the same key. The two calls must stay paired.
        offer.mDescriptor.auditSetValue(((int) (238) ), ((Object) (oid) ));
        offer.mFields.set(((int) (238) ), ((Object) (oid) ));


        java.lang.String title = this.mContentFields.getTitleOrDefault("");
        offer.mDescriptor.auditSetValue(((int) (161) ), ((Object) (title) ));
        offer.mFields.set(((int) (161) ), ((Object) (title) ));

        // Key 133 is set to null explicitly rather than left unset.
        offer.mDescriptor.auditSetValue(((int) (133) ), ((Object) (null) ));
        offer.mFields.set(((int) (133) ), ((Object) (null) ));


        // The offer becomes mMdo before the switch. GET_ONEPASS branches add to this same object,
        // while the other branches replace it.
        this.mMdo = offer;

        // True only for GET_ONEPASS. Any other type, such as MODIFY_ONEPASS, makes each branch
        // replace mMdo with the selected item's subscription.
        boolean result = (this.getActionType() == ActionType.GET_ONEPASS);

        SportsPassItem selection;
        // A prompt type other than these three leaves the bare offer as mMdo and the model's
        // active item unchanged.
        switch (sportsPassPromptActionType)
        {
            case SPORTSPASS_FOR_AWAY_TEAM:
            {
                selection = ((SportsPassItem) (this.mSportsPassModel.getAwayTeam()) );
                this.mSportsPassModel.setActiveItem(selection);
                if (result)
                {
                    Offer offer1 = ((Offer) (this.mMdo) );

                    TeamSportsEventInfo sportsEventInfo = this.mTeamSportsEventInfo;
                    // Each read calls auditGetValue before taking the raw value from mFields. The
                    // team key is 2261 here, 2262 in the home branch and 2260 in the league
                    // branch; key 283 supplies the event type in all three.
                    sportsEventInfo.mDescriptor.auditGetValue(((int) (2261) ), sportsEventInfo.mHasCalled.exists(((int) (2261) )), sportsEventInfo.mFields.exists(((int) (2261) )));
                    Team team = ((Team) (sportsEventInfo.mFields.get(((int) (2261) ))) );
                    TeamSportsEventInfo sportsEventInfo1 = this.mTeamSportsEventInfo;
                    sportsEventInfo1.mDescriptor.auditGetValue(((int) (283) ), sportsEventInfo1.mHasCalled.exists(((int) (283) )), sportsEventInfo1.mFields.exists(((int) (283) )));
                    SportEventType sportEventType = ((SportEventType) (sportsEventInfo1.mFields.get(((int) (283) ))) );


                    // The new event info keeps only the away team, in the first position. An away
                    // choice yields (team, null, null, eventType), which is stored under key 334.
                    TeamSportsEventInfo teamlessSportsEventInfo1 = TeamSportsEventInfo.create(team, null, null, sportEventType);

                    offer1.mDescriptor.auditSetValue(((int) (334) ), ((Object) (teamlessSportsEventInfo1) ));
                    offer1.mFields.set(((int) (334) ), ((Object) (teamlessSportsEventInfo1) ));
                }
                else
                {
                    this.mMdo = selection.getSubscription();
                }

                break;
            }
            case SPORTSPASS_FOR_HOME_TEAM:
            {
                selection = ((SportsPassItem) (this.mSportsPassModel.getHomeTeam()) );
                this.mSportsPassModel.setActiveItem(selection);
                if (result)
                {
                    Offer offer1 = ((Offer) (this.mMdo) );

                    TeamSportsEventInfo sportsEventInfo = this.mTeamSportsEventInfo;
                    sportsEventInfo.mDescriptor.auditGetValue(((int) (2262) ), sportsEventInfo.mHasCalled.exists(((int) (2262) )), sportsEventInfo.mFields.exists(((int) (2262) )));
                    Team team1 = ((Team) (sportsEventInfo.mFields.get(((int) (2262) ))) );
                    TeamSportsEventInfo sportsEventInfo1 = this.mTeamSportsEventInfo;
                    sportsEventInfo1.mDescriptor.auditGetValue(((int) (283) ), sportsEventInfo1.mHasCalled.exists(((int) (283) )), sportsEventInfo1.mFields.exists(((int) (283) )));
                    SportEventType sportEventType1 = ((SportEventType) (sportsEventInfo1.mFields.get(((int) (283) ))) );


                    // The home team goes in the second position with the other slots null, so the
                    // info becomes (null, team, null, eventType).
                    TeamSportsEventInfo teamlessSportsEventInfo = TeamSportsEventInfo.create(null, team1, null, sportEventType1);

                    offer1.mDescriptor.auditSetValue(((int) (334) ), ((Object) (teamlessSportsEventInfo) ));
                    offer1.mFields.set(((int) (334) ), ((Object) (teamlessSportsEventInfo) ));
                }
                else
                {
                    this.mMdo = selection.getSubscription();
                }

                break;
            }
            case SPORTSPASS_FOR_LEAGUE:
            {
                selection = ((SportsPassItem) (this.mSportsPassModel.getLeague()) );
                this.mSportsPassModel.setActiveItem(selection);
                if (result)
                {
                    Offer offer1 = ((Offer) (this.mMdo) );

                    TeamSportsEventInfo sportsEventInfo = this.mTeamSportsEventInfo;
                    sportsEventInfo.mDescriptor.auditGetValue(((int) (2260) ), sportsEventInfo.mHasCalled.exists(((int) (2260) )), sportsEventInfo.mFields.exists(((int) (2260) )));
                    League league1 = ((League) (sportsEventInfo.mFields.get(((int) (2260) ))) );
                    TeamSportsEventInfo sportsEventInfo1 = this.mTeamSportsEventInfo;
                    sportsEventInfo1.mDescriptor.auditGetValue(((int) (283) ), sportsEventInfo1.mHasCalled.exists(((int) (283) )), sportsEventInfo1.mFields.exists(((int) (283) )));
                    SportEventType sportEventType2 = ((SportEventType) (sportsEventInfo1.mFields.get(((int) (283) ))) );


                    // The league goes in the third position with both team slots null.
                    TeamSportsEventInfo teamlessSportsEventInfo = TeamSportsEventInfo.create(null, null, league1, sportEventType2);

                    offer1.mDescriptor.auditSetValue(((int) (334) ), ((Object) (teamlessSportsEventInfo) ));
                    offer1.mFields.set(((int) (334) ), ((Object) (teamlessSportsEventInfo) ));
                }
                else
                {
                    this.mMdo = selection.getSubscription();
                }

                break;
            }

        }


        // Calls the base class's executeAction rather than this override, so the selection prompt
        // is not shown again. Scheduling then uses mMdo as prepared above.
        super.executeAction();
    }


    @Override public void displayAutoExtendedOverlay()
    {
        // Uses the active item's title, which onExecuteSportsPassAction set, or a single space
        // when there is no model. The overlay's callback is the onAutoExtendedRecording closure.
        ExtendedOverlayInfo overlayInfo = new ExtendedOverlayInfo((( (this.mSportsPassModel != null) ) ? (this.mSportsPassModel.getActiveItem().getTitle()) : (" ")), new Closure(this, "onAutoExtendedRecording"));
        this.mScheduleFlowListener.showExtendedOverlay(overlayInfo);
    }


    @Override public  void executeAction()
    {
        ActionType actionType = this.getActionType();
        // Any other action type is only logged; the selection flow still starts.
        if (actionType != ActionType.GET_ONEPASS && actionType != ActionType.MODIFY_ONEPASS)
        {
            Asserts.INTERNAL_log(2, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"com.torvatro.uimodels.model.contentmodel.SportsPassSubscribeActionImpl", "SportsPassSubscribeActionImpl.hx", "executeAction"}, new String[]{"lineNumber"}, new double[]{43.0}));
        }

        // Nothing is scheduled here; scheduling happens only when the selection action invokes the
        // onExecuteSportsPassAction closure.
        SportsPassSelectionAction sportsPassSelectionAction = new SportsPassSelectionAction(this.mSportsPassModel, new Closure(this, "onExecuteSportsPassAction"), actionType);
        this.mScheduleFlowListener.startAction(sportsPassSelectionAction);
    }




}
