package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.common.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The app's buses: inherited handlers, repeated register/unregister. */
public class BusProviderTest {

    static class Base {
        final List<Object> got = new ArrayList<Object>();

        @Subscribe
        public void onEvent(String event) {
            got.add(event);
        }
    }

    /** Like the waterfall grids, it inherits its handler. */
    static class Sub extends Base {
    }

    @Test
    public void inheritedHandlerFiresOnceAndUnregisterIsTolerant() {
        Sub sub = new Sub();
        BusProvider.unregister("grid-main", sub);
        BusProvider.register("grid-main", sub);
        BusProvider.register("grid-main", sub);
        // getChannel addresses the same channel as the named register.
        BusProvider.getChannel("grid-main").post("a");
        assertEquals(1, sub.got.size());
        BusProvider.unregister("grid-main", sub);
        BusProvider.unregister("grid-main", sub);
        BusProvider.post("grid-main", "b");
        assertEquals(1, sub.got.size());
    }
}
