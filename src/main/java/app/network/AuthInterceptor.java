package app.network;

import app.session.TokenStore;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class AuthInterceptor implements Interceptor {
    /**
     * Holds no state, so one shared instance serves every client.
     */
    public static final AuthInterceptor INSTANCE = new AuthInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // The cast fails unless the chain is OkHttp's RealInterceptorChain.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.e;
        Objects.requireNonNull(request);
        Request.Builder builder = new Request.Builder(request);
        builder.b("Accept", "application/vnd.github.v3.raw");
        TokenStore tokenStore = TokenStore.INSTANCE;
        // A null token still yields the value "token null".
        builder.b("Authorization", Intrinsics.stringPlus("token ", TokenStore.getToken()));
        builder.c(request.b, request.d);
        return realChain.b(builder.a(), realChain.b, realChain.c);
    }
}
