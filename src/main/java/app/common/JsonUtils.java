/*
 * Wraps one shared Gson instance for object mapping, and reads single top-level fields from raw
 * JSON text; each field read parses the whole text again.
 */
package app.common;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import app.parse.ResponseCallback;

/**
 * Gson 解析工具。解析失败抛出 JsonSyntaxException，由调用方（如 BaseRequest）处理。
 */
public class JsonUtils {

	private static final Gson gson = new Gson();

	public static <T> T fromJson(String json, Class<T> cls) throws JsonSyntaxException {
		return gson.fromJson(json, cls);
	}

	public static <T> T fromJsonType(String json, ResponseCallback<T> callback) throws JsonSyntaxException {
		// Uses the Type the callback reports rather than a Class, which is the form Gson needs for
		// parameterised types.
		return gson.fromJson(json, callback.getType());
	}

	public static String toJson(Object object) {
		return object == null ? null : gson.toJson(object);
	}

	public static int getInt(String json, String key, int defaultValue) {
		JsonElement value = get(json, key);
		// An absent key, a JSON null or a root that is not an object give the default. A value
		// that is present but not a number throws instead.
		return value == null ? defaultValue : value.getAsInt();
	}

	public static String getString(String json, String key, String defaultValue) {
		JsonElement value = get(json, key);
		return value == null ? defaultValue : value.getAsString();
	}

	private static JsonElement get(String json, String key) throws JsonSyntaxException {
		JsonElement root = JsonParser.parseString(json);
		if (!root.isJsonObject()) {
			return null;
		}
		JsonObject object = root.getAsJsonObject();
		JsonElement value = object.get(key);
		return value == null || value.isJsonNull() ? null : value;
	}
}
