package com.pelralix.km_print;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131034147;
        public static int purple_200 = 2131034264;
        public static int purple_500 = 2131034265;
        public static int purple_700 = 2131034266;
        public static int teal_200 = 2131034289;
        public static int teal_700 = 2131034290;
        public static int white = 2131034323;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int fab_margin = 2131099740;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_baseline_arrow_back_ios_24 = 2131165326;
        public static int ic_launcher_background = 2131165333;
        public static int ic_launcher_foreground = 2131165334;
    }

    public static final class id {
        private id() {
        }

        public static int action_settings = 2131230798;
        public static int bar_btn = 2131230854;
        public static int bar_text = 2131230855;
        public static int lv_blue = 2131231060;
        public static int tv_address = 2131231296;
        public static int tv_name = 2131231306;
    }

    public static final class layout {
        private layout() {
        }

        public static int device_item = 2131427374;
        public static int device_list = 2131427375;
    }

    public static final class menu {
        private menu() {
        }

        public static int menu_main = 2131492864;
    }

    public static final class string {
        private string() {
        }

        public static int action_settings = 2131689503;
        public static int app_name = 2131689586;
        public static int first_fragment_label = 2131689646;
        public static int hello_first_fragment = 2131689647;
        public static int hello_second_fragment = 2131689648;
        public static int next = 2131689663;
        public static int previous = 2131689668;
        public static int second_fragment_label = 2131689760;
    }
}
