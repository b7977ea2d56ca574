package unnamed;

/**
 * The final step of a streaming pipeline.
 */
public class StreamStepFinal {
}
