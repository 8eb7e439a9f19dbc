/*
 * OkHttp interceptor, shared as one instance, that copies each outgoing request, adds an Accept
 * header for raw GitHub v3 content and an Authorization header built from the TokenStore token,
 * then passes the copy down the chain.
 */
package app.network;

import app.session.TokenStore;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    public static final AuthInterceptor INSTANCE = new AuthInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Objects.requireNonNull(request);
        Request.Builder builder = request.newBuilder();
        builder.header("Accept", "application/vnd.github.v3.raw");
        TokenStore tokenStore = TokenStore.INSTANCE;
        // The token is read on every request, so a changed token applies to the next call;
        // header() replaces any earlier Authorization value.
        builder.header("Authorization", "token " + TokenStore.getToken());
        builder.method(request.method(), request.body());
        return chain.proceed(builder.build());
    }
}
