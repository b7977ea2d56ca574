package unnamed;

import com.torvatro.uimodels.model.contentmodel.ActionType;

/** Told how an action it started went: started, then passed or failed. */
public interface ActionListener {
	void actionStarted(ActionType actionType);

	void actionPassed(ActionType actionType);

	void actionFailed(ActionType actionType);
}
