/*
 * Holds one shared default Gson, which ApiClient's Retrofit converter also uses, so both paths
 * encode and decode alike. fromJson throws Gson's JsonSyntaxException on malformed input.
 */
package garteto.network;

import com.google.gson.Gson;

/**
 * The app's JSON layer. A field is written and read under the name in its @SerializedName
 * annotation, else under its field name. Nulls are left out.
 */
public final class Json {
    public static final Gson gson = new Gson();

    private Json() {
    }

    public static String toJson(Object value) {
        return gson.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
