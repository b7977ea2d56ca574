package unnamed;

import com.torvatro.android.widget.TivoTextView;

/**
 * Hears that a TivoTextView has measured the text it was given.
 */
public interface TivoTextListener {
	void onMeasured(TivoTextView textView);
}
