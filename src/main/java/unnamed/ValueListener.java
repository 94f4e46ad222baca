package unnamed;

/**
 * Called synchronously by LocalDataStore.put on the thread that stored the value.
 */
public interface ValueListener {
    void onValueChanged(String key, Object value);
}
