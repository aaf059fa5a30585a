/*
 * Holds one shared set of challenge-list settings, reached through getInstance. The fields are
 * public and not final, so a change by any caller is seen by every later reader.
 */
package garteto.config;

/**
 * Where the challenge list loads from when its screen names no URL, and how many challenges a
 * tablet row holds (the compact row layouts have that many cells).
 */
public final class ChallengeConfig {
    private static final ChallengeConfig INSTANCE = new ChallengeConfig();

    /** Relative to the back end's base URL. */
    public String defaultUrl = "challenges?state=active";

    /**
     * Default of two cells per tablet row.
     */
    public int tabletColumns = 2;

    public static ChallengeConfig getInstance() {
        return INSTANCE;
    }
}
