package com.torvatro.android.screens.manage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvatro.android.adapter.ModelListAdapter;
import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.BaseScreenActivity;
import com.torvatro.uimodels.model.todo.ToDoListFilter;

import unnamed.AppPreferences;
import unnamed.ListItem;
import unnamed.ManageModel;
import unnamed.QueryListModel;
import unnamed.SeasonPassListFragment;
import unnamed.ToDoListFilterAdapter;
import unnamed.ToDoListModel;
import unnamed.TodoListItemBinding;

/**
 * The screen that manages the DVR's schedule: its to-do list (under the filter spinner) and its
 * OnePasses (the season pass manager, reordered by dragging). A schedule flow started here tells it
 * when a recording was confirmed (ScheduleFlowDelegate), and the to-do list is asked again.
 */
public class ManageActivity extends BaseScreenActivity implements AdapterView.OnItemSelectedListener {
	/** The intent extra naming the ManageSection to open. */
	public static final String EXTRA_SECTION = "manageSection";

	/** The section of the screen to open. */
	public enum ManageSection {
		TO_DO_LIST
	}

	private ManageModel manageModel;
	private ToDoListAdapter toDoListAdapter;
	private ToDoListFilterAdapter filterAdapter;

	@Override
	public String getAnalyticsScreenName() {
		return getString(R.string.ANALYTICS_SCREEN_NAME_MANAGE);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.manage_activity;
	}

	@Override
	protected void onSetupScreen() {
		manageModel = AppPreferences.createManageModel();
		Spinner filter = findViewById(R.id.toDoFilterSpinner);
		// The rows in the order ToDoListFilterAdapter maps positions 0 to 3 to filters.
		filterAdapter = new ToDoListFilterAdapter(this, R.layout.todo_filter_item, R.id.toDoFilterText, new String[] {
				getString(R.string.TODO_FILTER_WILL_RECORD_AND_CONFLICTS), getString(R.string.TODO_FILTER_CONFLICTS_ONLY),
				getString(R.string.TODO_FILTER_WILL_RECORD_ONLY), getString(R.string.TODO_FILTER_ALL)});
		filter.setAdapter(filterAdapter);
		filter.setOnItemSelectedListener(this);
		toDoListAdapter = new ToDoListAdapter(findViewById(R.id.toDoList), findViewById(R.id.toDoEmptyText),
				manageModel.getToDoListModel(null, null, null));
		SeasonPassListFragment seasonPasses = new SeasonPassListFragment();
		seasonPasses.setListModel(manageModel.getSeasonPassListModel(null, false, null));
		getSupportFragmentManager().beginTransaction().replace(R.id.seasonPassListContainer, seasonPasses).commitNow();
	}

	/** The chosen filter is the one its row shows emphasized, and the to-do list shows its rows. */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		ToDoListFilter filter = view != null ? (ToDoListFilter) view.getTag() : null;
		ToDoListFilterAdapter.setSelectedFilter(filter);
		filterAdapter.notifyDataSetChanged();
		if (filter != null) {
			toDoListAdapter.getModel().setFilter(filter);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/** A schedule flow started from this screen was confirmed: the to-do list is asked again. */
	public void onScheduleConfirmed() {
		toDoListAdapter.getModel().start();
	}

	/** The to-do list: a row per scheduled recording, with its title. */
	private class ToDoListAdapter extends ModelListAdapter<ToDoListAdapter.Row, ToDoListModel> {
		ToDoListAdapter(RecyclerView recyclerView, TextView emptyView, ToDoListModel model) {
			super(ManageActivity.this, recyclerView, emptyView, model, true);
		}

		@Override
		public Row onCreateViewHolder(ViewGroup parent, int viewType) {
			return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.hydra_todo_list_item, parent, false));
		}

		@Override
		public void onBindViewHolder(Row row, int position) {
			ListItem item = getModel().getItem(position, true);
			Object title = item instanceof QueryListModel.RecordItem ? ((QueryListModel.RecordItem) item).getRecord().mFields.get(161) : null;
			row.binding.title.setText(title != null ? String.valueOf(title) : "");
		}

		class Row extends RecyclerView.ViewHolder {
			final TodoListItemBinding binding;

			Row(View view) {
				super(view);
				this.binding = TodoListItemBinding.bind(view);
			}
		}
	}
}
