package unnamed;

/**
 * A step of a streaming pipeline, by its number.
 */
public class StreamStep {
	public final int mStep;

	public StreamStep(int step) {
		this.mStep = step;
	}
}
