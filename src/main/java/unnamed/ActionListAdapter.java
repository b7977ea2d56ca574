package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvatro.android.widget.TivoTextView;
import com.torvatro.uimodels.model.parentalcontrol.ParentalControlContentLockState;

import java.util.Locale;

/**
 * The rows of an action list, one per action, named after its type; a tap on an enabled action
 * goes to the click listener. Disabled actions are dimmed and do not answer taps.
 */
public class ActionListAdapter extends RecyclerView.Adapter<ActionListAdapter.ActionViewHolder> {

	/** Hears the action the user tapped. */
	public interface ActionClickListener {
		void onActionClicked(Action action);
	}

	private final Activity activity;
	/** The actions as they were when the rows were made: the list's model may change them on the core thread meanwhile. */
	private final java.util.List<Action> actions = new java.util.ArrayList<>();
	private final ActionClickListener clickListener;
	private final ParentalControlContentLockState lockState;

	public ActionListAdapter(Activity activity, ActionList actions, ActionClickListener clickListener, ParentalControlContentLockState lockState) {
		this.activity = activity;
		for (int i = 0; actions != null && i < actions.getCount(); i++) {
			this.actions.add(actions.getActionListItemModel(i));
		}
		this.clickListener = clickListener;
		this.lockState = lockState;
	}

	public ParentalControlContentLockState getLockState() {
		return lockState;
	}

	@Override
	public int getItemCount() {
		return actions.size();
	}

	@Override
	public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		TivoTextView view = new TivoTextView(activity);
		view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
		return new ActionViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ActionViewHolder holder, int position) {
		final Action action = actions.get(position);
		holder.label.setText(label(action));
		boolean enabled = action != null && action.isEnabled();
		holder.label.setEnabled(enabled);
		holder.label.setAlpha(enabled ? 1f : 0.4f);
		holder.label.setOnClickListener(enabled ? new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					clickListener.onActionClicked(action);
				}
			}
		} : null);
	}

	/** "WATCH_FROM_MYSHOWS" is shown as "Watch from myshows". */
	private static String label(Action action) {
		if (action == null || action.getActionType() == null) {
			return "";
		}
		String name = action.getActionType().name().replace('_', ' ').toLowerCase(Locale.ROOT);
		return name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1);
	}

	static class ActionViewHolder extends RecyclerView.ViewHolder {
		final TivoTextView label;

		ActionViewHolder(TivoTextView view) {
			super(view);
			this.label = view;
		}
	}
}
