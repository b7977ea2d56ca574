package unnamed;

/**
 * Interface implemented by objects representing one or more settable/clearable flags.
 */
public interface FlagSet {

    int size();
    boolean isEmpty();
    /**
     * Sets the flag when on is true and clears it otherwise.
     */
    void setFlag(int flag, boolean on);
    boolean isSet(int flag);
}
