package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Stand-in of Fabric API's Event: keeps the registered handlers; its invoker calls them all. */
public final class Event<T> {
    private final List<T> handlers = new ArrayList<>();
    private final T invoker;

    /**
     * Fabric API creates events through EventFactory, not this constructor.
     */
    public Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(handlers);
    }

    public void register(T handler) {
        handlers.add(handler);
    }

    public T invoker() {
        return invoker;
    }
}
