package event;

/**
 * An app event posted on EventBus: "key_connect" when a TV gets connected, "disconnect" when it is
 * let go.
 */
public final class Event {
    public final String name;

    public Event(String name) {
        this.name = name;
    }
}
