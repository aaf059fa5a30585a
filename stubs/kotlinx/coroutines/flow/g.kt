// Stands in for kotlinx-coroutines' obfuscated flow type kotlinx.coroutines.flow.g (a flow that values are emitted into).
package kotlinx.coroutines.flow

interface g<T> : FlowCollector<T>
