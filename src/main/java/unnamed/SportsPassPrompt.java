/*
 * A read-only interface for a sports pass prompt: its action type, status indicator, title and
 * subscription flag.
 */
package unnamed;

import com.torvatro.core.util.StatusIndicator;
import com.torvatro.uimodels.model.scheduling.SportsPassPromptActionType;

import haxe.lang.IHxObject;

public interface SportsPassPrompt extends IHxObject {
	SportsPassPromptActionType getActionType();
	StatusIndicator getStatusIndicator();
	String getTitle();
	boolean isSubscribed();
	
}
