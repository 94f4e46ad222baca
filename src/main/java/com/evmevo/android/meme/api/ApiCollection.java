/*
 * Gson shape of the collections response: meta, plus an array of collections, each with an id,
 * title, description and image. The image is not mapped field by field.
 * ApiCollectionPhotoDeserializer, registered in ApiClient, stores the whole image JSON object as
 * text in ApiImage.data, which toString returns.
 */
package com.evmevo.android.meme.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class ApiCollection extends ApiResponse {

    public ApiData data;

    public static class ApiData {

        public ApiCollections[] collections;

    }

    public static class ApiCollections {

        public String id;
        public ApiImage image;
        public String title;
        public String description;

    }

    public static class ApiCollectionPhotoDeserializer implements JsonDeserializer<ApiImage> {
        @Override
        public ApiImage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // getAsJsonObject throws IllegalStateException if the image element is not a JSON
            // object.
            return new ApiImage(json.getAsJsonObject().toString());
        }

    }

    public static class ApiImage {
        public String data;

        public ApiImage(String data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return data;
        }
    }

}
