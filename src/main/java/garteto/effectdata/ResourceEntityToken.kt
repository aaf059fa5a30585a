package garteto.effectdata

import garteto.text.ResourceEntityItem

/**
 * Its superclass type argument, ResourceEntityItem, stays readable through reflection at runtime.
 */
class ResourceEntityToken : garteto.Ng.a<ResourceEntityItem?>()
