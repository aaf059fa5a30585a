/*
 * Picks which connection list to show from the fragment arguments and builds the matching request
 * for a user and challenge through the connections service's API.
 */
package garteto.profile;

import android.os.Bundle;

import com.picsart.profile.api.UserConnectionsRequest;

/**
 * The followers, following or participants list; the type comes from the "connectionType"
 * argument (0, 1, 2).
 */
public class UserConnectionsListFragment extends UserConnectionsFragment {
    public static final String ARG_CONNECTION_TYPE = "connectionType";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which reads it for isMyProfile.
        if (getArguments() != null) {
            // A missing key gives 0; with no arguments at all, connectionType keeps its inherited
            // value.
            connectionType = getArguments().getInt(ARG_CONNECTION_TYPE, 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public UserConnectionsRequest createRequest(long userId, String challengeName) {
        // connectionType is passed on unchanged, so the request follows the list chosen in
        // onCreate.
        return new UserConnectionsRequest(connectionsService.api(), connectionType, userId, challengeName);
    }
}
