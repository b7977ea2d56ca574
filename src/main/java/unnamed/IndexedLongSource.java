package unnamed;

/**
 * A specialization of {@see IndexedSource} for primitive longs
 */
public interface IndexedLongSource extends IndexedSource<Long> {
    /**
     * Narrows the return type of at to the long-specific source.
     */
    IndexedLongSource at(int i);

    /**
     * Returns a primitive long, so no Long boxing is needed.
     */
    long valueAt(int i);
}
