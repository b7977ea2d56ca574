package unnamed;

import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.scheduling.SportsPassPromptActionType;

import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The choice a sports pass asks for before it records: the away team, the home team or the
 * league of the game. The choice made goes to the handler.
 */
public class SportsPassSelectionAction extends HxObject {
	public SportsPassModel mSportsPassModel;
	public Function mOnSelected;
	public ActionType mActionType;

	public SportsPassSelectionAction(EmptyObject empty) {
	}

	public SportsPassSelectionAction(SportsPassModel sportsPassModel, Function onSelected, ActionType actionType) {
		this.mSportsPassModel = sportsPassModel;
		this.mOnSelected = onSelected;
		this.mActionType = actionType;
	}

	/** The choices offered, in the order away team, home team, league (those the game has). */
	public Array<SportsPassPrompt> getChoices() {
		Array<SportsPassPrompt> choices = new Array<>();
		if (this.mSportsPassModel != null) {
			for (SportsPassPrompt choice : new SportsPassPrompt[] { this.mSportsPassModel.getAwayTeam(),
					this.mSportsPassModel.getHomeTeam(), this.mSportsPassModel.getLeague() }) {
				if (choice != null) {
					choices.push(choice);
				}
			}
		}
		return choices;
	}

	/** The user chose. */
	public void execute(SportsPassPromptActionType choice) {
		this.mOnSelected.__hx_invoke1_o(0.0, choice);
	}
}
