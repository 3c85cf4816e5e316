/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): converts bodies to and from JSON with Gson.
 */
package com.jieli.jl_http.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory extends Converter.Factory {

    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    private final Gson gson = new Gson();

    public static GsonConverterFactory create() {
        return new GsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new FromJson<>(gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new ToJson<>(gson.getAdapter(TypeToken.get(type)));
    }

    private static class FromJson<T> implements Converter<ResponseBody, T> {
        private final TypeAdapter<T> adapter;

        FromJson(TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody body) throws IOException {
            try {
                return adapter.fromJson(body.charStream());
            } finally {
                body.close();
            }
        }
    }

    private static class ToJson<T> implements Converter<T, RequestBody> {
        private final TypeAdapter<T> adapter;

        ToJson(TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) {
            return RequestBody.create(JSON, adapter.toJson(value));
        }
    }
}
