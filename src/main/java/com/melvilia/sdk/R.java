package com.melvilia.sdk;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int beacon_ic_notification = 2131230859;

        private drawable() {
        }
    }

    public static final class string {
        public static final int beacon_default_channel_name = 2132017223;

        private string() {
        }
    }
}
