/*
 * Called like a function, useCase(params), because invoke is an operator.
 */
package garteto.usecase

/** One step of app logic, run from a coroutine. */
interface UseCase<in P, out R> {
    suspend operator fun invoke(params: P): R
}
