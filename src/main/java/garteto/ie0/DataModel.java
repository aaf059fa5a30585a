package garteto.ie0;

/** A piece of data a DataProvider supplies. */
public interface DataModel {
}
