package unnamed;

/**
 * Declares nothing of its own; all behaviour comes from FileStorageHelper.
 */
public class DefaultStorageHelper extends FileStorageHelper {

}
