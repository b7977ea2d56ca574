/*
 * Declares one accessor through which an implementer hands out its ActivityResultRegistry.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;

public interface ActivityResultRegistryOwner {

    ActivityResultRegistry getActivityResultRegistry();
}
