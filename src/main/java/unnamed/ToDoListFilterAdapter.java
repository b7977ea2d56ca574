/*
 * Adapter for the to-do list filter spinner. It maps row positions 0 to 3 to filter values and
 * styles the row of the currently selected filter with an emphasis text style. The selection is a
 * static shared by every instance, set through `setSelectedFilter`. `getView` and
 * `getDropDownView` both go through `bindView`, so closed and open rows look the same.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torvatro.android.buckeye.R;
import com.torvatro.uimodels.model.todo.ToDoListFilter;

// Basic adapter which copies the text from an array
public class ToDoListFilterAdapter extends ArrayAdapter<CharSequence> {
    // ID resource of the layout file
    private int layoutResId;

    // ID resource of the view within the layout
    private int textViewResId;

    // Array of items which represent a String
    private String[] items;
    private Context context;

    private LayoutInflater inflater;

    // Selected filter
    private static ToDoListFilter selectedFilter;

    /**
     * `context` must be a `FragmentActivity`, or the inflater lookup throws `ClassCastException`.
     */
    public ToDoListFilterAdapter(Context context, int layoutResId, int textViewResId, String[] objects) {
        super(context, layoutResId, textViewResId, objects);

        this.context = context;
        this.items = objects;
        this.textViewResId = textViewResId;
        this.layoutResId = layoutResId;

        inflater = ((FragmentActivity) context).getLayoutInflater();
    }

    public static void setSelectedFilter(ToDoListFilter newSelectedFilter) {
        selectedFilter = newSelectedFilter;
    }

    public View bindView(int position, View convertView, ViewGroup parent, Boolean isDdView) {
        if (convertView == null) {
            convertView = this.inflater.inflate(this.layoutResId, parent, false);
        }

        TextView tv = convertView.findViewById(this.textViewResId);

        // The primary style is applied on every bind, because a reused `convertView` may still
        // carry the emphasis style from an earlier row.
        tv.setTextAppearance(this.context, R.style.Button1_Primary);

        ToDoListFilter curFilter;
        // The order of `items` must follow this mapping, for example row 1 shows `items[1]` and
        // stands for `CONFLICTS_ONLY`; any position past 3 falls back to
        // `WILL_RECORD_AND_CONFLICTS`.
        if (position == 0) {
            curFilter = ToDoListFilter.WILL_RECORD_AND_CONFLICTS;
        } else if (position == 1) {
            curFilter = ToDoListFilter.CONFLICTS_ONLY;
        } else if (position == 2) {
            curFilter = ToDoListFilter.WILL_RECORD_ONLY;
        } else if (position == 3) {
            curFilter = ToDoListFilter.ALL;
        } else {
            curFilter = ToDoListFilter.WILL_RECORD_AND_CONFLICTS;
        }
        convertView.setTag(curFilter);

        // Enum values are singletons, so reference comparison against the tag works.
        if (selectedFilter == convertView.getTag()) {
            tv.setTextAppearance(this.context, R.style.Button1_Primary_Emphasis);
        }

        // A position past the end of `items` throws; a null entry leaves the text from the earlier
        // bind.
        String item = items[position];
        if (item != null) {
            tv.setText(item);
        }

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, Boolean.TRUE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, Boolean.FALSE);
    }
}
