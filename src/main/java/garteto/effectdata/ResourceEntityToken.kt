/*
 * Gson TypeToken subclass that captures nullable ResourceEntityItem as the target type for
 * deserialization.
 */
package garteto.effectdata

import com.google.gson.reflect.TypeToken

import garteto.text.ResourceEntityItem

class ResourceEntityToken : TypeToken<ResourceEntityItem?>()
