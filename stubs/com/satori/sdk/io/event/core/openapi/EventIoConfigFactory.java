/*
 * Stand-in for the event SDK's EventIoConfigFactory (no registry serves that SDK):
 * only the members that we.studio.embed calls.
 */
package com.satori.sdk.io.event.core.openapi;

import android.app.Application;

public final class EventIoConfigFactory {
    private EventIoConfigFactory() {
    }

    public static EventIoConfig.Builder toBuilder(Application application) {
        return new EventIoConfig.Builder(application);
    }
}
