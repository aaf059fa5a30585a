/*
 * An immutable impression record filled from a mutable builder. The converter reads its fields
 * into the analytics event.
 */
package garteto.challenge3;

import java.util.List;

/**
 * A challenge seen in a list: its state, the list it was seen in, its id and position, and for the
 * winners gallery the winning photo's id.
 */
public final class ChallengeAnalyticsEvent {
    public static final String NAME = "challenge_impression";

    public final String state;
    public final String source;
    public final String id;
    public final int position;
    public final List<String> ids;

    /**
     * Copies each builder field as is: unset strings stay null, an unset position is 0, and ids is
     * the builder's own list.
     */
    public ChallengeAnalyticsEvent(Builder builder) {
        state = builder.state;
        source = builder.source;
        id = builder.id;
        position = builder.position;
        ids = builder.ids;
    }

    /**
     * The fields are set directly and there is no build method, so pass the builder to the
     * constructor.
     */
    public static final class Builder {
        public String state;
        public String source;
        public String id;
        public int position;
        public List<String> ids;
    }
}
