/*
 * Keeps the application context and acts as a factory: a() builds an ep from this object, and most
 * other methods construct a new component from a given ep. Nothing is cached, so each call yields
 * a separate object, except n, which returns g.d().
 */
package com.google.android.gms.c;

import android.content.Context;

import com.google.android.gms.measurement.AppMeasurement;
import com.google.firebase.analytics.FirebaseAnalytics;

public class et {
    /**
     * Set once in the constructor, and always to the application context, never to the context
     * passed in.
     */
    final Context a;

    com.google.android.gms.common.util.d n(ep serviceScope) {
        // The serviceScope argument is ignored here, unlike in the other factory methods.
        return com.google.android.gms.common.util.g.d();
    }

    dl v(ep serviceScope) {
        return new dl(serviceScope);
    }

    dp u(ep serviceScope) {
        return new dp(serviceScope);
    }

    ds a(ep serviceScope) {
        return new ds(serviceScope);
    }

    dt k(ep serviceScope) {
        return new dt(serviceScope);
    }

    dv q(ep serviceScope) {
        return new dv(serviceScope);
    }

    /**
     * Passes this object into the new ep, and each call makes a separate ep.
     */
    public ep a() {
        return new ep(this);
    }

    eh c(ep serviceScope) {
        return new eh(serviceScope);
    }

    ef l(ep serviceScope) {
        return new ef(serviceScope);
    }

    ee r(ep serviceScope) {
        return new ee(serviceScope);
    }

    el b(ep serviceScope) {
        return new el(serviceScope);
    }

    ej s(ep serviceScope) {
        return new ej(serviceScope);
    }

    ei m(ep serviceScope) {
        return new ei(serviceScope);
    }

    en f(ep serviceScope) {
        return new en(serviceScope);
    }

    eo d(ep serviceScope) {
        return new eo(serviceScope);
    }

    eu i(ep serviceScope) {
        return new eu(serviceScope);
    }

    ev o(ep serviceScope) {
        return new ev(serviceScope);
    }

    ew p(ep serviceScope) {
        return new ew(serviceScope);
    }

    ey e(ep serviceScope) {
        return new ey(serviceScope);
    }

    fa t(ep serviceScope) {
        return new fa(serviceScope);
    }

    fe j(ep serviceScope) {
        return new fe(serviceScope);
    }

    /**
     * Builds a fresh instance on every call, so callers must keep the result themselves if they
     * want to share one.
     */
    AppMeasurement h(ep serviceScope) {
        return new AppMeasurement(serviceScope);
    }

    FirebaseAnalytics g(ep serviceScope) {
        return new FirebaseAnalytics(serviceScope);
    }

    public et(Context context) {
        com.google.android.gms.common.internal.c.a(context);
        // Storing the application context rather than the caller's context, such as an Activity,
        // keeps field a tied to the process-wide context.
        Context applicationContext = context.getApplicationContext();
        com.google.android.gms.common.internal.c.a(applicationContext);
        this.a = applicationContext;
    }
}
