package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the app's event buses: one default bus, and one bus per channel name that is created on
 * first use. The same name always addresses the same channel.
 */
public class BusProvider {
    private static final EventChannel defaultBus = new EventChannel("default");
    private static final Map<String, EventChannel> channels = new HashMap<String, EventChannel>();

    public static EventChannel getInstance() {
        return defaultBus;
    }

    /**
     * Keys are upper-cased with the default locale, which AppController.attachContext sets to US.
     */
    public static synchronized EventChannel getChannel(String key) {
        String name = key.toUpperCase();
        EventChannel channel = channels.get(name);
        if (channel == null) {
            channel = new EventChannel(name);
            channels.put(name, channel);
        }
        return channel;
    }

    public static void register(Object object) {
        defaultBus.register(object);
    }

    public static void register(String channel, Object object) {
        getChannel(channel).register(object);
    }

    public static void unregister(Object object) {
        defaultBus.unregister(object);
    }

    public static void unregister(String channel, Object object) {
        getChannel(channel).unregister(object);
    }

    public static void post(Object event) {
        defaultBus.post(event);
    }

    public static void post(String channel, Object event) {
        getChannel(channel).post(event);
    }
}
