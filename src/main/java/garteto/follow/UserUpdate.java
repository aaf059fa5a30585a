/*
 * Immutable value pairing a user id with whether the owner follows that user. Equality and hashing
 * use both fields.
 */
package garteto.follow;

import org.jetbrains.annotations.NotNull;

public final class UserUpdate {
    public final long id;
    public final boolean isOwnerFollowing;

    public UserUpdate(long id, boolean isOwnerFollowing) {
        this.id = id;
        this.isOwnerFollowing = isOwnerFollowing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserUpdate)) {
            return false;
        }
        UserUpdate userUpdate = (UserUpdate) obj;
        if (this.id != userUpdate.id) {
            return false;
        }
        return this.isOwnerFollowing == userUpdate.isOwnerFollowing;
    }

    @Override
    public final int hashCode() {
        // Mixes the id like Long.hashCode and the flag like Boolean.hashCode. For example, id 1
        // with following true gives 31 + 1231 = 1262.
        return ((int) (this.id ^ (this.id >>> 32))) * 31 + (this.isOwnerFollowing ? 1231 : 1237);
    }

    @NotNull
    public String toString() {
        return "UserUpdate(id=" + this.id + ", isOwnerFollowing=" + this.isOwnerFollowing + ")";
    }
}
