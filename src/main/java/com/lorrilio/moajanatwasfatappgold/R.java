package com.lorrilio.moajanatwasfatappgold;

public final class R {
  private R() {}

  public static final class anim {
    public static int button_scale = 0x7f010018;

    private anim() {}
  }

  public static final class color {
    public static int black = 0x7f050021;

    public static int colorAccent = 0x7f050034;

    public static int colorPrimary = 0x7f050035;

    public static int colorPrimaryDark = 0x7f050036;

    public static int grey = 0x7f050070;

    private color() {}
  }

  public static final class dimen {
    public static int app_bar_height = 0x7f060051;

    public static int fab_margin = 0x7f060093;

    public static int text_margin = 0x7f06031f;

    private dimen() {}
  }

  public static final class drawable {
    public static int bg = 0x7f07007c;

    public static int dots = 0x7f07009d;

    public static int ic_favorite = 0x7f0700a9;

    public static int ic_launcher_background = 0x7f0700ab;

    public static int ic_logo = 0x7f0700ac;

    public static int ic_share = 0x7f0700b5;

    public static int ic_unfavorite = 0x7f0700b6;

    private drawable() {}
  }

  public static final class font {
    public static int gess = 0x7f080000;

    public static int jazera = 0x7f080001;

    public static int majalla = 0x7f080002;

    private font() {}
  }

  public static final class id {
    public static int action_facebook = 0x7f09003d;

    public static int action_more = 0x7f090044;

    public static int action_more_apps = 0x7f090045;

    public static int action_privacy = 0x7f090046;

    public static int action_rate = 0x7f090047;

    public static int action_share = 0x7f090048;

    public static int adView = 0x7f09004c;

    public static int adsPanel = 0x7f090050;

    public static int app_bar = 0x7f09005a;

    public static int app_bar_image = 0x7f09005b;

    public static int card = 0x7f090077;

    public static int containercard = 0x7f09008f;

    public static int fabfav = 0x7f0900cb;

    public static int fabshare = 0x7f0900cc;

    public static int fav_text_panel = 0x7f0900ce;

    public static int imageView = 0x7f0900f5;

    public static int img = 0x7f0900f6;

    public static int main_parent_view = 0x7f09010e;

    public static int menuDots = 0x7f090128;

    public static int nameTxt = 0x7f09014b;

    public static int pizzaPrice = 0x7f090181;

    public static int progressBar = 0x7f090186;

    public static int progress_bar = 0x7f090187;

    public static int recycler_view = 0x7f09018d;

    public static int search_result = 0x7f0901a8;

    public static int seekBar = 0x7f0901ab;

    public static int textViewTitle = 0x7f0901ea;

    public static int titleDetails = 0x7f0901f6;

    public static int toolbar = 0x7f0901fa;

    public static int toolbar_layout = 0x7f0901fb;

    public static int webViewPrivacyPolicy = 0x7f090218;

    public static int wview = 0x7f090221;

    private id() {}
  }

  public static final class layout {
    public static int activity_privacy_policy = 0x7f0c001c;

    public static int activity_scrolling = 0x7f0c001d;

    public static int activity_scrolling_details = 0x7f0c001e;

    public static int activity_scrollingfav = 0x7f0c001f;

    public static int activity_splash = 0x7f0c0020;

    public static int content_scrolling = 0x7f0c0024;

    public static int content_scrolling_details = 0x7f0c0025;

    public static int data_card = 0x7f0c0027;

    public static int data_card2 = 0x7f0c0028;

    private layout() {}
  }

  public static final class menu {
    public static int menu_main = 0x7f0e0000;

    public static int menu_pizza = 0x7f0e0001;

    public static int menu_scrolling = 0x7f0e0002;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_foreground = 0x7f0f0001;

    public static int ic_launcher_round = 0x7f0f0002;

    private mipmap() {}
  }

  public static final class string {
    public static int action_more_apps = 0x7f11001b;

    public static int action_settings = 0x7f11001c;

    public static int action_share = 0x7f11001d;

    public static int app_Ads = 0x7f110020;

    public static int app_name = 0x7f110021;

    public static int banner_Ads = 0x7f110023;

    public static int facebook_page = 0x7f11004d;

    public static int full_Ads = 0x7f110051;

    public static int more_apps = 0x7f11007b;

    public static int privacy_url = 0x7f1100cd;

    public static int title_activity_scrolling_details = 0x7f1100dc;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 0x7f12000b;

    public static int AppTheme_AppBarOverlay = 0x7f12000c;

    public static int AppTheme_PopupOverlay = 0x7f12000d;

    private style() {}
  }

  public static final class xml {
    public static int rotate = 0x7f140002;

    private xml() {}
  }
}
