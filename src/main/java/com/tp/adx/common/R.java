package com.tp.adx.common;

public final class R {

    private R() {

    }

    public static final class drawable {
        public static int core_icon_close =2131231335;
        public static int core_loading=2131231336;
        public static int tp_icon =2131231807;

        private drawable() {
        }

    }

    public static final class xml {
        public static int tp_network_security_config = 2132082702;

        private xml() {
        }

    }

    public static final class layout {
        public static int tp_layout_adinfo = 2131559002;
        public static int tp_layout_consent = 2131559003;
        public static int tp_layout_drap = 2131559004;
        public static int tp_privace_policy_layout = 2131559011;

        private layout() {
        }

    }
    public static final class id {
        public static int btn_close=2131362134;
        public static int tp_drag_buttom=2131363601;

        public static int tp_layout_info=2131363653;
        public static int tp_policy_agree_view=2131363673;
        public static int tp_policy_content_view=2131363674;
        public static int tp_policy_loading_view=2131363675;
        public static int tp_policy_reject_view=2131363676;
        public static int tp_policy_webview_area=2131363677;
        public static int tp_tips=2131363683;
        public static int tp_tx_appname=2131363690;
        private id() {
        }

    }

}
