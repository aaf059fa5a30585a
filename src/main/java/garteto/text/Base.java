/*
 * Abstract class with no members, usable only as a supertype.
 */
package garteto.text;

public abstract class Base {
}
