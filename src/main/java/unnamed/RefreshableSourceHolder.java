package unnamed;

import haxe.lang.IHxObject;

/**
 * Answers ReEncryptHelper: re-encrypt for the pending request, or go on without (true when the
 * check itself failed).
 */
public interface RefreshableSourceHolder extends IHxObject {
	void doReEncrypt(ReEncryptRequest pendingReEncryption);

	void doNotReEncrypt(boolean errorOccurredDuringReEncryption);
}
