/*
 * Subclasses TypeReference with the fixed type argument Map<String, Any>. Because the argument
 * sits in a superclass declaration, it stays readable through reflection at runtime.
 */
package garteto.imagereport

import garteto.json.TypeReference

class MapTypeToken : TypeReference<Map<String, Any>>()
