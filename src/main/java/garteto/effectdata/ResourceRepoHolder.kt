/*
 * Holds the resource provider repo and URL provider as properties; the entity factory is only a
 * constructor parameter.
 */
package garteto.effectdata

import garteto.effect.EffectUrlProvider
import garteto.resourceprovider.ResourceProviderRepo

class ResourceRepoHolder(
    val resourceProviderRepo: ResourceProviderRepo,
    resourceBucketEntityFactory: ResourceEntityFactory,
    val effectUrlProvider: EffectUrlProvider
)
