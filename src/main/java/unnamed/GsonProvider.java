package unnamed;

import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

/**
 * Provides {@link com.google.gson.Gson gson} instances based on the "type". All {@code Gson}
 * instances will be cached for a faster consumption.
 */
public class GsonProvider {

	/**
	 * Keyed by the int type. This class never removes entries, so each type keeps its first
	 * instance for the life of the process.
	 */
	private static SparseArray<Gson> 	gsonCache = new SparseArray<Gson>();
	
	private static Gson newGson(){
		return new GsonBuilder().create();
	}
	
	/**
	 * Builds and stores an instance the first time a type is requested. Any type that createGson
	 * does not match gets the default instance.
	 */
	public static Gson getGson(int type){
		Gson gson = gsonCache.get(type);
		if(gson == null){
			gson = createGson(type);
			gsonCache.put(type, gson);
		}
		return gson;
	}
	
	/**
	 * Returns null when the JSON is malformed, because JsonSyntaxException is swallowed. Other
	 * runtime exceptions still propagate.
	 */
	public static <T> T fromJson(String json, Class<T> clazz, int type){
		try{
			Gson gson = getGson(type);
			if(gson != null){
				return gson.fromJson(json, clazz);
			}
		}catch(JsonSyntaxException jse){
			//safe
		}
		return null;
	}
	
	private static Gson newPlainGson(){
		return new GsonBuilder().create();
	}

	/**
	 * Creates a new {@link com.google.gson.Gson} for an appropriate {@code type}.
	 * 
	 * @param type The expected formatted type.
	 * @return Gson
	 */
	private static Gson createGson(int type){
		Gson gson = null;
		// Only type 2 gets newPlainGson. Every other value, including negatives, uses newGson, and
		// both currently build a default GsonBuilder.
		switch(type){
			case 2:
				gson = newPlainGson();
				break;
				
			default:
				gson = newGson();
		}
		return gson;
	}
}
