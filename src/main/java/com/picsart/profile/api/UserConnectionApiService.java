/*
 * Retrofit declarations for user relations: three paged user lists sharing one response type, a
 * lookup of a user by username, and follow and unfollow on the same path, told apart by POST and
 * DELETE. Each method returns a Call that does nothing until executed or enqueued.
 */
package com.picsart.profile.api;

import com.picsart.studio.apiv3.model.FollowersResponse;
import com.picsart.user.model.ViewerUser;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The back end's user lists and follows. Lists are paged by the "next" token of the previous page.
 */
public interface UserConnectionApiService {
    @GET("users/{id}/followers")
    Call<FollowersResponse> followers(@Path("id") long userId, @Query("next") String next, @Query("limit") int limit);

    @GET("users/{id}/following")
    Call<FollowersResponse> following(@Path("id") long userId, @Query("next") String next, @Query("limit") int limit);

    @GET("challenges/{name}/participants")
    Call<FollowersResponse> participants(@Path("name") String challengeName, @Query("next") String next, @Query("limit") int limit);

    @GET("users")
    Call<ViewerUser> userByName(@Query("username") String username);

    @POST("users/{id}/follow")
    Call<Void> follow(@Path("id") long userId, @Query("source") String source);

    @DELETE("users/{id}/follow")
    Call<Void> unfollow(@Path("id") long userId);
}
