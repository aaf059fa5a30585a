/*
 * A single public mutable field, so callers update the token in place.
 */
package garteto.state;

/**
 * Paging state of a list: the token of the next page, null or empty when there is none.
 */
public final class PagingState {
    public String nextPage;
}
