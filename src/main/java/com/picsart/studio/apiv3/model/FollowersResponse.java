/*
 * items starts as an empty list, so a reader gets no rows rather than null unless null is
 * assigned; next starts as null.
 */
package com.picsart.studio.apiv3.model;

import com.picsart.user.model.ViewerUser;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a user list; next is the token of the following page, empty or null on the last.
 */
public final class FollowersResponse {
    public List<ViewerUser> items = new ArrayList<>();
    public String next;
}
