package unnamed;

import com.torvatro.core.trio.TrioError;

import haxe.lang.HxObject;

/**
 * A failure the transport hands a task's listener (with isError true); the query answers with the
 * TrioError it carries.
 */
public class ErrorResponse extends HxObject implements QueryResponse {
	public TrioError error;

	public ErrorResponse(TrioError error) {
		this.error = error;
	}

	@Override
	public String toString() {
		return String.valueOf(error);
	}
}
