// Stand-in for the OneSignal push notification client: a server, so nothing is contacted.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum OSInFocusDisplayOption {
        Notification
    }

    /**
     * The settings of the last start
     */
    public static Builder started;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        public OSInFocusDisplayOption displayOption;
        public boolean unsubscribe;

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            displayOption = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribe = unsubscribe;
            return this;
        }

        /**
         * Starts: keeps the settings
         */
        public void init() {
            // Only records the builder, while OneSignal's init starts its client.
            started = this;
        }
    }
}
