// Stand-in for Google Mobile Ads internals: the AdLoader remote; a(request) reports later on the
// main looper: a native ad for a non-empty unit id, else the error.
package app.settings.model;

import h.h.b.c.a.m_2;

public final class ls {
    final ms backend;

    public ls(ms backend) {
        this.backend = backend;
    }

    public void a(yr request) {
        nd0.a.post(() -> {
            if (backend.a == null || backend.a.isEmpty()) {
                if (backend.c != null) backend.c.a.c(new m_2(1, "Invalid request: missing ad unit id."));
            } else if (backend.b != null) {
                backend.b.a.a(new x60());
            }
        });
    }
}
