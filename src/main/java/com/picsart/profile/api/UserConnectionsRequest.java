/*
 * Feeds the paging base class three hooks: request builds the call for one page, itemsOf takes
 * that page's users, and nextPageOf takes the token that request receives for the following page.
 * connectionType picks the endpoint, and each request sends pageSize as the limit.
 */
package com.picsart.profile.api;

import com.picsart.studio.apiv3.model.FollowersResponse;
import com.picsart.user.model.ViewerUser;

import java.util.List;

import garteto.paging.ConnectionsRepository;
import retrofit2.Call;

/**
 * The followers (0), following (1) or challenge participants (2) list of a user or challenge.
 */
public class UserConnectionsRequest extends ConnectionsRepository<UserConnectionApiService, FollowersResponse> {
    /** Users asked for per page. */
    public static int pageSize = 20;

    public final int connectionType;
    public final long userId;
    public final String challengeName;

    public UserConnectionsRequest(UserConnectionApiService service, int connectionType, long userId, String challengeName) {
        super(service);
        this.connectionType = connectionType;
        this.userId = userId;
        this.challengeName = challengeName;
    }

    @Override
    protected Call<FollowersResponse> request(UserConnectionApiService service, String nextPage) {
        // Any type other than 1 or 2, e.g. 0 or 7, falls to followers; participants uses
        // challengeName and ignores userId, and the other two do the reverse.
        switch (connectionType) {
            case 1:
                return service.following(userId, nextPage, pageSize);
            case 2:
                return service.participants(challengeName, nextPage, pageSize);
            default:
                return service.followers(userId, nextPage, pageSize);
        }
    }

    @Override
    protected List<ViewerUser> itemsOf(FollowersResponse page) {
        return page.items;
    }

    @Override
    protected String nextPageOf(FollowersResponse page) {
        return page.next;
    }
}
