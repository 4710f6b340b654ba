package com.Renrivo.android.slitte;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * OkHttp interceptor that hands every request chain to the activity's onIntercept.
 */
final class AuthorizationInterceptor implements Interceptor {
    private final SlitteActivity activity;

    private AuthorizationInterceptor(SlitteActivity activity) {
        this.activity = activity;
    }

    public static Interceptor create(SlitteActivity activity) {
        return new AuthorizationInterceptor(activity);
    }

    public Response intercept(Interceptor.Chain chain) {
        // Any throwable from onIntercept, including a checked one, propagates unchanged instead
        // of being wrapped.
        try {
            return this.activity.onIntercept(chain);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
