package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.UiNavigate;
import com.torvatro.core.trio.UiNavigateAction;

/** Builds UiNavigate requests. */
public class UiNavigateFactory {
	/**
	 * Sends a body (the one given, else the current device) where the action points: its URI (1431)
	 * and parameters (786) are copied onto the request, with 80 the body.
	 */
	public static UiNavigate createFromUiNavigateAction(UiNavigateAction action, String bodyId) {
		UiNavigate uiNavigate = new UiNavigate();
		if (bodyId == null && DeviceManager.hasCurrentDevice()) {
			bodyId = DeviceManager.get().getBodyId();
		}
		if (bodyId != null) {
			DeviceQueryModel.put(uiNavigate, 80, new Id(bodyId));
		}
		if (action != null) {
			DeviceQueryModel.put(uiNavigate, 1431, action.mFields.get(1431));
			DeviceQueryModel.put(uiNavigate, 786, action.mFields.get(786));
		}
		return uiNavigate;
	}
}
