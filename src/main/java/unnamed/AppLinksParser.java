package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evmevo.android.remoteconfig.api.model.ApiAppLinksResponse;

public class AppLinksParser {
    
    public static ApiAppLinksResponse parseAppLinksResponse(String json) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Without this registration, TypedConfigValue fields in the response would not be built from
        // their "type" and "value" entries.
        gsonBuilder.registerTypeAdapter(TypedConfigValue.class, new TypedValueDeserializer());
        Gson gson = gsonBuilder.create();
        return gson.fromJson(json, ApiAppLinksResponse.class);
    }
}
