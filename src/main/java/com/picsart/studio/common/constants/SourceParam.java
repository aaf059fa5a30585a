/*
 * Maps each constant to the lowercase source name sent with analytics events; getName and getValue
 * are interchangeable.
 */
package com.picsart.studio.common.constants;

/**
 * Analytics source names. getName() and getValue() give the same wire value.
 */
public enum SourceParam {
    CHALLENGES("challenges"),
    CHALLENGE_LEADERBOARD("challenge_leaderboard"),
    CHALLENGE_PARTICIPANTS("challenge_participants"),
    CHALLENGE_RULES("challenge_rules"),
    CONTEST("contest"),
    DRAWING("drawing"),
    EXPORT_SCREEN("export_screen"),
    FOLLOWER_FOLLOW("follower_follow"),
    FOLLOWING_FOLLOW("following_follow"),
    GRID_VIEW("grid_view"),
    OTHER("other"),
    /**
     * The wire value drops the constant's first word.
     */
    PICSART_SHARE_SCREEN_FOR_CONTESTS("share_screen_for_contests"),
    PROFILE("profile"),
    PROFILE_FOLLOWERS("profile_followers"),
    PROFILE_FOLLOWING("profile_following"),
    SAVE_RIBBON("save_ribbon"),
    SEARCH("search"),
    SECONDARY_SHARE_SCREEN("secondary_share_screen"),
    SHARE_ACTION_SHEET("share_action_sheet"),
    SHARE_CHALLENGES_SCREEN("share_challenges_screen"),
    SHARE_SCREEN("share_screen"),
    /**
     * The wire value drops the SOURCE_ prefix and is just editor.
     */
    SOURCE_EDITOR("editor"),
    UPLOAD_TO_PA("upload_to_pa"),
    USER_PROFILE("user_profile");

    /**
     * Holds one string per constant, set once in the constructor and never changed.
     */
    private final String value;

    SourceParam(String value) {
        this.value = value;
    }

    public String getName() {
        return value;
    }

    public String getValue() {
        return value;
    }
}
