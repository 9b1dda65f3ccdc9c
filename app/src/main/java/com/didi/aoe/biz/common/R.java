package com.didi.aoe.biz.common;

public final class R {

    public static final class drawable {
        public static final int notification_action_background = 2131232568;
        public static final int notification_bg = 2131232569;
        public static final int notification_bg_low = 2131232570;
        public static final int notification_bg_low_normal = 2131232571;
        public static final int notification_bg_low_pressed = 2131232572;
        public static final int notification_bg_normal = 2131232573;
        public static final int notification_bg_normal_pressed = 2131232574;
        public static final int notification_icon_background = 2131232575;
        public static final int notification_template_icon_bg = 2131232576;
        public static final int notification_template_icon_low_bg = 2131232577;
        public static final int notification_tile_bg = 2131232578;
        public static final int notify_panel_notification_icon_bg = 2131232580;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131296324;
        public static final int action_container = 2131296334;
        public static final int action_divider = 2131296337;
        public static final int action_image = 2131296339;
        public static final int action_text = 2131296346;
        public static final int actions = 2131296348;
        public static final int async = 2131296415;
        public static final int blocking = 2131296458;
        public static final int cancel_action = 2131296603;
        public static final int chronometer = 2131296694;
        public static final int end_padder = 2131296987;
        public static final int forever = 2131297219;
        public static final int icon = 2131297397;
        public static final int icon_group = 2131297402;
        public static final int info = 2131297573;
        public static final int italic = 2131297585;
        public static final int line1 = 2131297803;
        public static final int line3 = 2131297804;
        public static final int media_actions = 2131298038;
        public static final int normal = 2131298286;
        public static final int notification_background = 2131298297;
        public static final int notification_main_column = 2131298298;
        public static final int notification_main_column_container = 2131298299;
        public static final int right_icon = 2131298614;
        public static final int right_side = 2131298617;
        public static final int status_bar_latest_event_content = 2131298934;
        public static final int text = 2131299012;
        public static final int text2 = 2131299013;
        public static final int time = 2131299055;
        public static final int title = 2131299075;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755217;
        public static final int status_bar_notification_info_overflow = 2131757415;

        private string() {
        }
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = new int[]{2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051};
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969044, 2130969052, 2130969053, 2130969054, 2130969802};

        private styleable() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131821082;
        public static final int TextAppearance_Compat_Notification_Info = 2131821083;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131821084;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131821085;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131821086;
        public static final int TextAppearance_Compat_Notification_Media = 2131821087;
        public static final int TextAppearance_Compat_Notification_Time = 2131821088;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131821089;
        public static final int TextAppearance_Compat_Notification_Title = 2131821090;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131821091;
        public static final int Widget_Compat_NotificationActionContainer = 2131821275;
        public static final int Widget_Compat_NotificationActionText = 2131821276;

        private style() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131493619;
        public static final int notification_action_tombstone = 2131493620;
        public static final int notification_media_action = 2131493621;
        public static final int notification_media_cancel_action = 2131493622;
        public static final int notification_template_big_media = 2131493623;
        public static final int notification_template_big_media_custom = 2131493624;
        public static final int notification_template_big_media_narrow = 2131493625;
        public static final int notification_template_big_media_narrow_custom = 2131493626;
        public static final int notification_template_custom_big = 2131493627;
        public static final int notification_template_icon_group = 2131493628;
        public static final int notification_template_lines_media = 2131493629;
        public static final int notification_template_media = 2131493630;
        public static final int notification_template_media_custom = 2131493631;
        public static final int notification_template_part_chronometer = 2131493632;
        public static final int notification_template_part_time = 2131493633;

        private layout() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int status_bar_notification_info_maxnum = 2131361821;

        private integer() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131166674;
        public static final int compat_button_inset_vertical_material = 2131166675;
        public static final int compat_button_padding_horizontal_material = 2131166676;
        public static final int compat_button_padding_vertical_material = 2131166677;
        public static final int compat_control_corner_material = 2131166678;
        public static final int notification_action_icon_size = 2131167560;
        public static final int notification_action_text_size = 2131167561;
        public static final int notification_big_circle_margin = 2131167562;
        public static final int notification_content_margin_start = 2131167563;
        public static final int notification_large_icon_height = 2131167564;
        public static final int notification_large_icon_width = 2131167565;
        public static final int notification_main_column_padding_top = 2131167566;
        public static final int notification_media_narrow_margin = 2131167567;
        public static final int notification_right_icon_size = 2131167568;
        public static final int notification_right_side_padding_top = 2131167569;
        public static final int notification_small_icon_background_padding = 2131167570;
        public static final int notification_small_icon_size_as_large = 2131167571;
        public static final int notification_subtext_size = 2131167572;
        public static final int notification_top_pad = 2131167573;
        public static final int notification_top_pad_large_text = 2131167574;

        private dimen() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034113;

        private bool() {
        }
    }

    public static final class attr {
        public static final int font = 2130969044;
        public static final int fontProviderAuthority = 2130969046;
        public static final int fontProviderCerts = 2130969047;
        public static final int fontProviderFetchStrategy = 2130969048;
        public static final int fontProviderFetchTimeout = 2130969049;
        public static final int fontProviderPackage = 2130969050;
        public static final int fontProviderQuery = 2130969051;
        public static final int fontStyle = 2130969052;
        public static final int fontWeight = 2130969054;

        private attr() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131100759;
        public static final int notification_icon_bg_color = 2131100760;
        public static final int notification_material_background_media_default_color = 2131100761;
        public static final int primary_text_default_material_dark = 2131100825;
        public static final int ripple_material_light = 2131100852;
        public static final int secondary_text_default_material_dark = 2131100925;
        public static final int secondary_text_default_material_light = 2131100926;

        private color() {
        }
    }

    private R() {
    }
}
