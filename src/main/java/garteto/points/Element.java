package garteto.points;

/** One item of an indexed source. */
public interface Element {
}
