/*
 * Interface with no methods, usable only as a marker type.
 */
package garteto.follow;

public interface UserUpdateCallback {
}
