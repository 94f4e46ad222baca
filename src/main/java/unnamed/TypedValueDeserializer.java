/*
 * Gson deserializer that turns a JSON object with a "type" string and a "value" element into a
 * TypedConfigValue. Gson calls deserialize, which hands the work to deserializeValue, and that
 * method chooses the constructor by comparing the type string against five fixed names.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Custom deserializer for TypedConfigValue holding type information and value.
 */
public class TypedValueDeserializer implements JsonDeserializer {

    public TypedConfigValue deserializeValue(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();
        // If json is not an object, getAsJsonObject throws. If "type" is absent, get returns null
        // and the getAsString call fails.
        String type = jsonObject.get("type").getAsString();
        JsonElement valueElement = jsonObject.get("value");

        // An unrecognised type string leaves this null, so the target field receives null instead
        // of an error.
        TypedConfigValue typedValue = null;

        if ("integer".equals(type)) {
            // getAsInt, getAsDouble and getAsString throw when "value" cannot be converted, for
            // example a non-numeric string given as an integer.
            typedValue = new TypedConfigValue(valueElement.getAsInt());
        } else if ("double".equals(type)) {
            typedValue = new TypedConfigValue(valueElement.getAsDouble());
        } else if ("string".equals(type)) {
            typedValue = new TypedConfigValue(valueElement.getAsString());
        } else if ("integer_array".equals(type)) {
            JsonArray array = valueElement.getAsJsonArray();
            // Elements are converted one by one, e.g. [1, 2, 3] becomes int[]{1, 2, 3}. An empty
            // JSON array gives a zero-length array.
            int[] values = new int[array.size()];
            for (int i = 0, len = array.size(); i < len; i++) {
                values[i] = array.get(i).getAsInt();
            }
            typedValue = new TypedConfigValue(values);
        } else if ("string_array".equals(type)) {
            JsonArray array = valueElement.getAsJsonArray();
            // This works element by element, like the integer branch. A JSON null inside the array
            // fails at getAsString.
            String[] values = new String[array.size()];
            for (int i = 0, len = array.size(); i < len; i++) {
                values[i] = array.get(i).getAsString();
            }
            typedValue = new TypedConfigValue(values);
        }

        return typedValue;
    }

    /**
     * The interface is implemented raw, so this method returns Object, and Gson treats the result
     * as the type the adapter was registered for.
     */
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return deserializeValue(json, typeOfT, context);
    }
}
