// Stand-in for Flurry (the agent's set-up): j() is the agent, i says it is initialised, c(task) runs a set-up task (the nested b, c, e, f, g).
package h.f.b;

import android.content.Context;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.state.FlurryComponents;
import app.state.FlurryContext;
import app.state.FlurryLogger;
import app.state.d0;

public final class a {
    public static final AtomicBoolean i = new AtomicBoolean();
    private static a instance;

    public static synchronized a j() {
        if (instance == null) instance = new a();
        return instance;
    }

    public void c(Runnable task) {
        task.run();
    }

    /** Binds the SDK to the app's context and starts a session. */
    public static final class b implements Runnable {
        final Context context;

        public b(a agent, Context context, List<Class<?>> capabilities) {
            // The capabilities list is ignored.
            this.context = context;
        }

        @Override
        public void run() {
            // Only sets the context and a clock-based session id; nothing goes to Flurry's
            // servers.
            FlurryContext.context = d0.a != null ? d0.a : context.getApplicationContext();
            FlurryComponents.getInstance().sessionComponent.sessionId.set(System.currentTimeMillis());
            FlurryLogger.log(3, "FlurryAgent", "session started");
        }
    }

    /** The session settings (c, g, e, f): the stand-in keeps none of them. */
    public static final class c implements Runnable {
        public c(a agent, long continueSessionMillis, String versionName) {
        }

        @Override
        public void run() {
        }
    }

    public static final class g implements Runnable {
        public g(a agent, boolean captureUncaughtExceptions, boolean reportLocation) {
        }

        @Override
        public void run() {
        }
    }

    public static final class e implements Runnable {
        public e(a agent, int performanceMetrics, Context context) {
        }

        @Override
        public void run() {
        }
    }

    public static final class f implements Runnable {
        public f(a agent, boolean includeBackgroundSessions) {
        }

        @Override
        public void run() {
        }
    }
}
