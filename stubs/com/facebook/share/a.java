// Stand-in for the Facebook SDK's share result (obfuscated name): the id of the post made.
package com.facebook.share;

public final class a {
    public final String postId;

    public a(String postId) {
        this.postId = postId;
    }
}
