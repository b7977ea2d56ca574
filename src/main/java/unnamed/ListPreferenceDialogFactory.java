package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.torvatro.android.widget.ListPreferenceOptions;
import com.torvatro.android.widget.TivoListPreference;

/**
 * The choice dialog of a TivoListPreference: its options' labels (or its entries), the current
 * value checked. A choice goes to the preference's change listener, and is set on the preference
 * when the listener accepts it.
 */
public final class ListPreferenceDialogFactory {

	private final TivoListPreference preference;

	private ListPreferenceDialogFactory(TivoListPreference preference) {
		this.preference = preference;
	}

	public static ListPreferenceDialogFactory create(TivoListPreference preference) {
		return new ListPreferenceDialogFactory(preference);
	}

	public void show(Activity activity, FragmentManager fragmentManager, String tag) {
		final CharSequence[] values = preference.getEntryValues();
		CharSequence[] labels = preference.getEntries();
		ListPreferenceOptions.Option[] options = preference.getOptions();
		if (options != null && options.length == labels.length) {
			labels = new CharSequence[options.length];
			for (int i = 0; i < options.length; i++) {
				labels[i] = activity.getString(options[i].getLabelResId());
			}
		}
		new AlertDialog.Builder(activity)
				.setTitle(preference.getTitle())
				.setSingleChoiceItems(labels, preference.findIndexOfValue(preference.getValue()),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								String value = values[which].toString();
								if (preference.callChangeListener(value)) {
									preference.setValue(value);
								}
								dialog.dismiss();
							}
						})
				.show();
	}
}
