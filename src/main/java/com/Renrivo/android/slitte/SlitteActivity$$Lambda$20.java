package com.Renrivo.android.slitte;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * OkHttp interceptor that hands every request chain to the activity's onOnIntercept.
 */
final /* synthetic */ class SlitteActivity$$Lambda$20 implements Interceptor {
    private final /* synthetic */ SlitteActivity arg$1;

    private SlitteActivity$$Lambda$20(SlitteActivity slitteActivity) {
        this.arg$1 = slitteActivity;
    }

    public static Interceptor lambdaFactory$(SlitteActivity slitteActivity) {
        return new SlitteActivity$$Lambda$20(slitteActivity);
    }

    public Response intercept(Interceptor.Chain chain) {
        // Any throwable from onOnIntercept, including a checked one, propagates unchanged instead
        // of being wrapped.
        try {
            return this.arg$1.onOnIntercept(chain);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
