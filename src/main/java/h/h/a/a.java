package h.h.a;

/**
 * toString returns the message text, not the constant name; use name() where the identifier is
 * needed.
 */
public enum a {
    INVALID_REQUEST("Invalid Ad request."),
    NO_FILL("Ad request successful, but no ad returned due to lack of ad inventory."),
    NETWORK_ERROR("A network error occurred."),
    INTERNAL_ERROR("There was an internal error.");
    public final String f;

    a(String f) {
        this.f = f;
    }

    @Override
    public String toString() {
        return f;
    }
}
