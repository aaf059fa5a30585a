package garteto.lambdas;

/** Marks the app's callback types, so one field can hold any of them. */
public interface Invokable {
}
