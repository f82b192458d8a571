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

    /**
     * Returns the builder to start push notifications with
     */
    public static Builder a(Context context) {
        return new Builder();
    }

    public static class Builder {
        public OSInFocusDisplayOption displayOption;
        public boolean flag;

        public Builder a(OSInFocusDisplayOption option) {
            displayOption = option;
            return this;
        }

        public Builder a(boolean flag) {
            this.flag = flag;
            return this;
        }

        /**
         * Starts: keeps the settings
         */
        public void a() {
            started = this;
        }
    }
}
