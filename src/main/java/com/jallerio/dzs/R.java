package com.jallerio.dzs;

public final class R {
  private R() {}

  public static final class drawable {
    public static int app_banner = 2131230865;

    private drawable() {}
  }

  public static final class mipmap {
    public static int app_icon = 2131689473;

    public static int app_icon_round = 2131689474;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 2131886151;

    public static int game_view_content_description = 2131886435;

    private string() {}
  }
}
