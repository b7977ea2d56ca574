package unnamed;

/** The prompt shown when the cloud recording space is almost full, as its builder gives it. */
public final class CloudStorageFullDialogFactory {
	private CloudStorageFullDialogFactory() {
	}

	public static ConfirmDialogFragment newInstance(ConfirmDialogFragment.PromptDialogBuilder builder) {
		return ConfirmDialogFragment.newInstance(builder);
	}
}
