package com.torvatro.android.screens.myshows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvatro.android.adapter.ModelListAdapter;
import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.BaseScreenActivity;
import com.torvatro.android.screens.ScreenNavigator;
import com.torvatro.core.trio.MyShowsItem;
import com.torvatro.uimodels.model.myshows.MyShowsFolderType;

import haxe.lang.Runtime;
import unnamed.MyShowsListItemModelHelper;
import unnamed.MyShowsModel;
import unnamed.QueryListModel;
import unnamed.ViewModelWrapper;

/**
 * My Shows: the DVR's shows and folders (MyShowsModel), each row its title and, for a folder, how
 * many recordings it holds. A show of several recordings opens its episodes, a special folder
 * opens the folder, the downloads open the downloads on this device, and a single recording opens
 * its details. The list is asked again when the screen comes back.
 */
public class MyShowsActivity extends BaseScreenActivity {
    private MyShowsAdapter adapter;

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.ANALYTICS_SCREEN_NAME_MY_SHOWS);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_shows_activity;
    }

    @Override
    protected void onSetupScreen() {
        adapter = new MyShowsAdapter(findViewById(R.id.myShowsList), findViewById(R.id.myShowsEmpty),
                new MyShowsModel(getString(R.string.MY_SHOWS_DOWNLOADS)));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        adapter.getModel().start();
    }

    @Override
    protected void onDestroy() {
        adapter.getModel().destroy();
        super.onDestroy();
    }

    /** Opens what the row holds. */
    void open(MyShowsItem item) {
        MyShowsFolderType folderType = MyShowsFolderType.fromName(item.mFields.get(9017));
        String title = Runtime.toString(item.mFields.get(161));
        if (folderType == MyShowsFolderType.DOWNLOADS) {
            ScreenNavigator.openDownloads(this);
        } else if (folderType != null) {
            ScreenNavigator.openSpecialFolder(this, folderType, title);
        } else if (Runtime.toBool(item.mFields.get(9018))) {
            ScreenNavigator.openShow(this, MyShowsListItemModelHelper.createContentViewModel(item));
        } else {
            ScreenNavigator.openContentScreen(this, ViewModelWrapper.addObject(MyShowsListItemModelHelper.createContentViewModel(item)), false,
                    false, false);
        }
    }

    private class MyShowsAdapter extends ModelListAdapter<MyShowsAdapter.Row, MyShowsModel> {
        MyShowsAdapter(RecyclerView list, TextView emptyView, MyShowsModel model) {
            super(MyShowsActivity.this, list, emptyView, model, true);
        }

        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_shows_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Row row, int position) {
            QueryListModel.RecordItem record = (QueryListModel.RecordItem) getModel().getItem(position, true);
            if (record == null) {
                return; // the model shrank; the list is told so (and rebinds) next
            }
            MyShowsItem item = (MyShowsItem) record.getRecord();
            row.title.setText(Runtime.toString(item.mFields.get(161)));
            int count = Runtime.toInt(item.mFields.get(9016));
            row.count.setText(Runtime.toBool(item.mFields.get(9018)) && count > 0 ? String.valueOf(count) : "");
            row.itemView.setOnClickListener(view -> open(item));
        }

        class Row extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView count;

            Row(View view) {
                super(view);
                title = view.findViewById(R.id.myShowsItemTitle);
                count = view.findViewById(R.id.myShowsItemCount);
            }
        }
    }
}
