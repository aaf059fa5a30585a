/*
 * Maps each constant to a lowercase string used as an analytics key or value; both getters return
 * that same string.
 */
package com.picsart.studio.common.constants;

/**
 * Analytics parameter keys and values. getName() and getValue() give the same wire value.
 */
public enum EventParam {
    ACTION("action"),
    APPLY("apply"),
    /**
     * The wire value has an underscore the constant name lacks: auto_apply.
     */
    AUTOAPPLY("auto_apply"),
    CANCEL("cancel"),
    CHALLENGE_ID("challenge_id"),
    INVITE_FLOW_SID("invite_flow_sid"),
    MAIN("main"),
    MY_PROFILE("my_profile"),
    PHOTO("photo"),
    POSITION("position"),
    SOURCE("source"),
    STICKER("sticker"),
    TARGET_URL("target_url");

    private final String value;

    EventParam(String value) {
        this.value = value;
    }

    public String getName() {
        return value;
    }

    public String getValue() {
        return value;
    }
}
