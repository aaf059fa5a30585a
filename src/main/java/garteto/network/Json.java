package garteto.network;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import garteto.Ig.c;

/**
 * The app's JSON layer. A field is written and read under the name in its garteto.Ig.c or
 * garteto.serialization.SerializedName annotation (Gson's own @SerializedName works too), else
 * under its field name. Nulls are left out.
 */
public final class Json {
    public static final FieldNamingStrategy NAMING = new AnnotationNaming();

    public static final Gson gson = new GsonBuilder().setFieldNamingStrategy(NAMING).create();

    private Json() {
    }

    public static String toJson(Object value) {
        return gson.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    static final class AnnotationNaming implements FieldNamingStrategy {
        @Override
        public String translateName(Field field) {
            c name = field.getAnnotation(c.class);
            if (name != null) {
                return name.value();
            }
            // Read by name, so this layer does not depend on where that annotation lives.
            for (Annotation annotation : field.getAnnotations()) {
                if (annotation.annotationType().getName().equals("garteto.serialization.SerializedName")) {
                    try {
                        Method value = annotation.annotationType().getMethod("value");
                        return (String) value.invoke(annotation);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            return FieldNamingPolicy.IDENTITY.translateName(field);
        }
    }
}
