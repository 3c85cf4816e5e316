/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): parses the cloud's answers and hands results
 * to listeners on the main thread.
 */
package com.jieli.jl_http.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.jieli.jl_http.bean.JL_Response;
import com.jieli.jl_http.interfaces.IActionListener;

import java.lang.reflect.Array;

public class HttpUtil {

    /**
     * Parses {code, msg, data}: an object data becomes a clazz, an array a clazz[], a boolean a
     * Boolean. Null when the text is not such an answer.
     */
    public static JL_Response parseJsonData(String json, Class<?> clazz) {
        if (json == null || clazz == null) {
            return null;
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject() || !root.getAsJsonObject().has("code")) {
                return null;
            }
            JsonObject object = root.getAsJsonObject();
            JsonElement element = object.get("data");
            Object data = null;
            if (element != null && element.isJsonArray()) {
                data = new Gson().fromJson(element, Array.newInstance(clazz, 0).getClass());
            } else if (element != null && element.isJsonObject()) {
                data = new Gson().fromJson(element, clazz);
            } else if (element != null && element.isJsonPrimitive() && ((JsonPrimitive) element).isBoolean()) {
                data = element.getAsBoolean();
            }
            return new JL_Response<>(object.get("code").getAsInt(), data);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> void notifySuccessEvent(IActionListener<T> listener, T data) {
        HandlerUtil.post(() -> {
            if (listener != null) {
                listener.onSuccess(data);
            }
        });
    }

    public static void notifyErrorEvent(IActionListener<?> listener, int code, String message) {
        HandlerUtil.post(() -> {
            if (listener != null) {
                listener.onError(code, message);
            }
        });
    }
}
