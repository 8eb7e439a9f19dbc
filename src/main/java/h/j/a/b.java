package h.j.a;

/**
 * Reminder notification constants: the channel the daily reminder is posted to.
 */
public final class b {
    public static final b a = new b();
    public final String b = "reminder";
}
