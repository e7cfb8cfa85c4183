package com.tradplus.unity.plugin;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int tp_ad = 2131231666;

    private drawable() {
    }
  }

  public static final class id {
    public static final int native_outer_view = 2131363057;

    public static final int tp_ad_choices_container = 2131363349;

    public static final int tp_layout_ad = 2131363405;

    public static final int tp_ll_ad_choices = 2131363414;

    public static final int tp_ll_nativebanner = 2131363417;

    public static final int tp_mopub_native_main_image = 2131363419;

    public static final int tp_native_ad_choice = 2131363420;

    public static final int tp_native_cta_btn = 2131363421;

    public static final int tp_native_icon_image = 2131363422;

    public static final int tp_native_main_image = 2131363423;

    public static final int tp_native_star = 2131363424;

    public static final int tp_native_text = 2131363425;

    public static final int tp_native_title = 2131363426;

    public static final int tp_splash_container = 2131363433;

    public static final int tp_star_container = 2131363435;

    public static final int tp_star_score = 2131363436;

    private id() {
    }
  }

  public static final class layout {
    public static final int tp_native_ad_list_item = 2131558939;

    public static final int tp_native_banner_ad_unit = 2131558940;

    public static final int tp_splash_activity = 2131558946;

    private layout() {
    }
  }

  public static final class raw {
    public static final int keep = 2131820553;

    private raw() {
    }
  }
}
