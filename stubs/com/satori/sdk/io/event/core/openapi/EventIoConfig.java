/*
 * Stand-in for the event SDK's EventIoConfig (no registry serves that SDK):
 * only the members that we.studio.embed calls.
 */
package com.satori.sdk.io.event.core.openapi;

import android.app.Application;

public class EventIoConfig {
    final Application application;

    EventIoConfig(Application application) {
        this.application = application;
    }

    public static class Builder {
        private final Application application;

        Builder(Application application) {
            this.application = application;
        }

        public EventIoConfig build() {
            return new EventIoConfig(application);
        }
    }
}
