package unnamed;

/**
 * Both calls hand back Task2 values rather than results.
 */
public interface FirebaseInstallationsApi {
    Task2<com.google.firebase.installations.f> getToken(boolean z);

    Task2<String> getId();
}
