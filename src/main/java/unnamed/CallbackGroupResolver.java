/*
 * Maps a group name to a CallbackGroupName, ignoring case; only "channelsearch" matches, and any
 * other name yields null.
 */
package unnamed;

import com.torvatro.uimodels.model.persistentquerycache.CallbackGroupName;

public final class CallbackGroupResolver {

    public static CallbackGroupName findGroupByName(String _name) {
        switch (_name.toLowerCase()) {
            case "channelsearch":
                return CallbackGroupName.CHANNEL_SEARCH_GROUP;
        }
        return null;
    }
}
