package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Both calls hand back Task values rather than results.
 */
public interface FirebaseInstallationsApi {
    Task<com.google.firebase.installations.InstallationTokenResult> getToken(boolean z);

    Task<String> getId();
}
