/*
 * Gson shape shared by the post list, search and collection-post calls in ApiClient. The data
 * block carries the list key and name, the posts array, the next reference keys and an end-of-list
 * flag. Each post's photo object and tags array are not mapped field by field: the deserializers
 * below, registered in ApiClient, keep them as raw JSON text, which toString returns.
 */
package com.evmevo.android.meme.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class ApiPostList extends ApiResponse {

    public ApiData data;

    public static class ApiData {

        public String list_key;
        public String list_name;
        public ApiPosts[] posts;
        public String next_reference_keys;
        public boolean end_of_list;

    }

    public static class ApiPosts {

        public String id;
        public String title;
        public String og_title;
        public String og_description;
        public String url;
        public String type;
        public int file_size;
        public int status;
        public int created;
        public ApiPhoto photo;
        public ApiSocialStatistic social_statistic;
        public ApiTag tags;

    }

    public static class ApiSocialStatistic {

        public int total_like;
        public int total_share;

    }

    public static class ApiTags {

        public int id;
        public String name;

    }

    public static class ApiPostListPhotoDeserializer implements JsonDeserializer<ApiPhoto> {
        @Override
        public ApiPhoto deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // The photo must be a JSON object; otherwise getAsJsonObject throws
            // IllegalStateException.
            return new ApiPhoto(json.getAsJsonObject().toString());
        }
    }

    public static class ApiPostListTagDeserializer implements JsonDeserializer<ApiTag> {
        @Override
        public ApiTag deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Tags must be a JSON array. For example, [{"id":1,"name":"cat"}] is kept as exactly
            // that text.
            return new ApiTag(json.getAsJsonArray().toString());
        }
    }
    
    public static class ApiPhoto {
        public String data;
        
        public ApiPhoto(String data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return data;
        }
    }

    public static class ApiTag {
        public String data;

        public ApiTag(String data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return data;
        }
    }
}
