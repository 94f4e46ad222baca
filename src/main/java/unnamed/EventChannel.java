package unnamed;

import com.google.common.collect.MapMaker;
import com.google.common.eventbus.EventBus;

import java.util.Collections;
import java.util.Set;

/**
 * One named event bus. Handlers are the object's methods annotated with Guava's @Subscribe,
 * including those declared in its superclasses, and run on the thread that posts.
 */
public class EventChannel {
    private final EventBus bus;
    // Objects registered here, by identity. Guava would register an object twice and deliver each
    // event twice, and callers register again in lifecycle methods without checking.
    private final Set<Object> registered =
            Collections.newSetFromMap(new MapMaker().weakKeys().<Object, Boolean>makeMap());

    public EventChannel(String name) {
        bus = new EventBus(name);
    }

    /**
     * A second register of the same object does nothing.
     */
    public void register(Object object) {
        if (registered.add(object)) {
            bus.register(object);
        }
    }

    /**
     * Unregistering an object that is not registered does nothing, since callers unregister in
     * lifecycle methods that can run without the matching register.
     */
    public void unregister(Object object) {
        if (registered.remove(object)) {
            bus.unregister(object);
        }
    }

    public void post(Object event) {
        bus.post(event);
    }
}
