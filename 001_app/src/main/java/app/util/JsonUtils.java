/*
 * Converts between Java objects and JSON text with Gson, and reaches org.json's JSONObject and
 * JSONArray by serializing first and reparsing the string. Most helpers share the static gson
 * instance. The helpers that catch errors report failure as null or -1 instead of throwing.
 */
package app.util;

import cn.lanlenix.en.model.jsonutil.IgnoreStrategy;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            // Any parse or mapping failure yields null, the same result as the JSON text "null",
            // so callers cannot tell the two apart.
            return gson.fromJson(json, classOfT);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getIntField(String json, String fieldName) {
        try {
            // -1 stands for a missing field, a non-integer value or bad JSON, so a stored -1 reads
            // the same as a failure.
            return (new JSONObject(json)).getInt(fieldName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static String toJson(Object jsonable) {
        if (gson != null) {
            return gson.toJson(jsonable);
        } else {
            return null;
        }
    }

    /**
     * 反序列化列表
     */
    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<T>();
        // Input must be a JSON array; an object or malformed text makes the parse or
        // getAsJsonArray throw, since nothing here catches it.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            list.add(gson.fromJson(elem, clazz));
        }
        return list;
    }

    public static String toJsonString(Object jsonObj) {
        return gson.toJson(jsonObj);
    }

    public static JSONArray toJsonArray(List list) {
        try {
            return new JSONArray(toJsonString(list));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JSONObject toJsonObject(Object object) {
        try {
            return new JSONObject(toJsonString(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String toJsonWithoutIgnored(Object object) {
        // A fresh Gson is built per call, so the IgnoreStrategy exclusion applies only here and
        // not to the shared instance.
        return new GsonBuilder().addSerializationExclusionStrategy(new IgnoreStrategy())
                .create()
                .toJson(object);
    }
}
