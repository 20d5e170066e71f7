package io.agora.rtcconnect;

public final class R {
    private R() {
    }

    public static final class style {
        private style() {
        }

        public static final int AppBaseTheme = 2131886089;
        public static final int AppTheme = 2131886091;
    }

    public static final class string {
        private string() {
        }

        public static final int action_settings = 2131820571;
        public static final int app_name = 2131820587;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_launcher = 2131231198;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int activity_horizontal_margin = 2131165263;
        public static final int activity_vertical_margin = 2131165264;
    }
}
