// Stand-in for Firebase's analytics connector registrar (not served): its component factory gives the analytics instance for the container's Context.
package com.google.firebase.analytics.connector.internal;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.components.ComponentContainer;

public final class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(ComponentContainer container) {
        // Firebase's registrar returns an AnalyticsConnector here, not FirebaseAnalytics.
        return FirebaseAnalytics.getInstance(container.get(Context.class));
    }
}
