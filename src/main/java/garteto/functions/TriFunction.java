/*
 * A three-argument function contract; extending Invokable lets it be stored wherever an Invokable
 * is expected.
 */
package garteto.functions;

import garteto.lambdas.Invokable;

/** A function of three arguments. */
public interface TriFunction<A, B, C, R> extends Invokable {
    R invoke(A a, B b, C c);
}
