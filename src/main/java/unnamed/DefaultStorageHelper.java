package unnamed;

/**
 * Declares nothing of its own; all behaviour comes from StorageHelperBase.
 */
public class DefaultStorageHelper extends StorageHelperBase {

}
