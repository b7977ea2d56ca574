package unnamed;

import com.torvatro.core.trio.TrioObject;

/**
 * The lightest mind request ("knockKnockQuery", no fields): its answer only shows the mind is
 * reachable. initialized says the type is known to the Trio layer, which it is from class load.
 */
public class KnockKnockQuery extends TrioObject {
	public static boolean initialized = true;

	public static KnockKnockQuery create() {
		return new KnockKnockQuery();
	}
}
