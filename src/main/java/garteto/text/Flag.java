/*
 * Interface declaring no methods, so implementing it adds only a type.
 */
package garteto.text;

public interface Flag {
}
