package com.jallerio.tradplus;

public final class R {
    private R() {}

    public static final class id {
        private id(){}

        public static int tp_ad_choices_container = 2131363590;
        public static int tp_ll_nativebanner = 2131363662;
        public static int tp_native_ad_choice = 2131363665;
        public static int tp_native_cta_btn = 2131363667;
        public static int tp_native_icon_image = 2131363668;
        public static int tp_native_star = 2131363670;
        public static int tp_native_text = 2131363671;
        public static int tp_native_title = 2131363672;
        public static int tp_star_container = 2131363681;
        public static int tp_star_score = 2131363682;
    }

    public static final class layout {
        private layout(){}

        public static int native_banner_ad_unit = 2131558909;
    }
}
