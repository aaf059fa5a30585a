/*
 * Gives callers the user-connection API service built from whichever ApiClient the ServiceLocator
 * holds at that moment, and keeps a follow button's selected state and label in step.
 */
package garteto.connections;

import com.ds.picsart.view.button.PicsartButton;
import com.picsart.profile.api.UserConnectionApiService;

import garteto.di.ServiceLocator;
import garteto.network.ApiClient;
import mutnauq.sucof.nevird.R;

/**
 * The user-list back end and the look of follow buttons. One instance in the ServiceLocator.
 */
public class ConnectionsService {
    private ApiClient client;
    private UserConnectionApiService api;

    /** The service of the ApiClient registered now (a new one replaces the back-end address). */
    public synchronized UserConnectionApiService api() {
        // ServiceLocator.get throws IllegalStateException when no ApiClient is registered.
        ApiClient current = ServiceLocator.get(ApiClient.class);
        // Compared by identity, so the service is rebuilt only when a different ApiClient object
        // has been registered; otherwise the cached one is returned.
        if (current != client) {
            client = current;
            api = current.create(UserConnectionApiService.class);
        }
        return api;
    }

    public void setFollowState(PicsartButton button, boolean following) {
        // Selection and text always change together: true gives the following label, false the
        // follow label.
        button.setSelected(following);
        button.setText(following ? R.string.connections_following : R.string.connections_follow);
    }
}
