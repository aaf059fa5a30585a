/*
 * Contract for managing effects by id: applying effects or their parameters with inputs keyed by
 * library input name plus a resource list, removing and releasing them, loading their resources
 * from a path, and creating builders. The interface itself sets no order of calls.
 */
package garteto.effectdata

import com.picsart.effect.core.LibInputName
import com.picsart.picore.effects.FXBuilder
import com.picsart.picore.effects.resources.FXResource
import com.picsart.picore.x.value.virtual.RXVirtualValue

interface EffectBuilderService {
    suspend fun applyEffect(effectId: String, inputs: Map<LibInputName, RXVirtualValue>, resources: List<FXResource>)
    suspend fun removeEffect(effectId: String): Any?
    fun createFxBuilder(effectId: String): FXBuilder
    suspend fun releaseEffect(effectId: String): Any?
    suspend fun loadEffectResources(effectId: String, path: String): Any?
    suspend fun applyEffectParams(effectId: String, inputs: Map<LibInputName, RXVirtualValue>, resources: List<FXResource>): Any?
}
