package unnamed;

import com.torvatro.core.trio.ITrioObject;

/** A content model built over a Trio record, which it gives back. */
public interface TrioContentModel extends ContentModel {
	ITrioObject getTrioObject();
}
