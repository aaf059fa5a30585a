package garteto.Ng

/** A JSON type token: a subclass keeps its type argument for Gson to read. */
typealias a<T> = com.google.gson.reflect.TypeToken<T>
