/*
 * Treats a null Boolean as false, so nullable flags can be tested without a separate null check.
 */
@file:JvmName("BooleanExtensions")

package garteto.extensions

fun Boolean?.orFalse(): Boolean = this ?: false
