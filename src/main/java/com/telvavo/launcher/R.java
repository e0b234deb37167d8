package com.telvavo.launcher;

public final class R {
    public static final class anim {
        public static final int cycle = 0x7f040000;
        public static final int fade_in = 0x7f040001;
        public static final int fade_in_fast = 0x7f040002;
        public static final int fade_out = 0x7f040003;
        public static final int fade_out_fast = 0x7f040004;
        public static final int fade_out_half = 0x7f040005;
        public static final int fade_out_slow = 0x7f040006;
        public static final int hotseat = 0x7f040007;
        public static final int rotatecurrentweather = 0x7f040008;
        public static final int screen0 = 0x7f040009;
        public static final int screen1 = 0x7f04000a;
        public static final int screen2 = 0x7f04000b;
        public static final int screen3 = 0x7f04000c;
        public static final int screen4 = 0x7f04000d;
        public static final int screen5 = 0x7f04000e;
        public static final int screen6 = 0x7f04000f;
        public static final int screen7 = 0x7f040010;
        public static final int screen8 = 0x7f040011;
        public static final int shake = 0x7f040012;
    }
    public static final class attr {
        public static final int cellHeight = 0x7f010002;
        public static final int cellWidth = 0x7f010001;
        public static final int defaultScreen = 0x7f010000;
        public static final int itemHeight = 0x7f01000a;
        public static final int itemWidth = 0x7f010009;
        public static final int longAxisCells = 0x7f010008;
        public static final int longAxisEndPadding = 0x7f010006;
        public static final int longAxisStartPadding = 0x7f010005;
        public static final int paddingLeft = 0x7f01000c;
        public static final int paddingTop = 0x7f01000b;
        public static final int shortAxisCells = 0x7f010007;
        public static final int shortAxisEndPadding = 0x7f010004;
        public static final int shortAxisStartPadding = 0x7f010003;
    }
    public static final class color {
        public static final int appwidget_error_color = 0x7f070005;
        public static final int black = 0x7f07000b;
        public static final int bubble_dark_background = 0x7f070002;
        public static final int delete_color_filter = 0x7f070003;
        public static final int gesture_color = 0x7f070007;
        public static final int grid_dark_background = 0x7f070001;
        public static final int light_blue = 0x7f070009;
        public static final int preview_inside_color_filter = 0x7f070004;
        public static final int rainbow_01 = 0x7f07000c;
        public static final int rainbow_02 = 0x7f07000d;
        public static final int rainbow_03 = 0x7f07000e;
        public static final int rainbow_04 = 0x7f07000f;
        public static final int rainbow_05 = 0x7f070010;
        public static final int rainbow_06 = 0x7f070011;
        public static final int rainbow_07 = 0x7f070012;
        public static final int rainbow_08 = 0x7f070013;
        public static final int rainbow_09 = 0x7f070014;
        public static final int rainbow_10 = 0x7f070015;
        public static final int rainbow_11 = 0x7f070016;
        public static final int snag_callout_color = 0x7f070006;
        public static final int uncertain_gesture_color = 0x7f070008;
        public static final int white = 0x7f07000a;
        public static final int window_background = 0x7f070000;
    }
    public static final class dimen {
        public static final int file_helper_arrow_margin_left = 0x7f090006;
        public static final int file_helper_arrow_margin_right = 0x7f090007;
        public static final int file_helper_list_item_height = 0x7f090005;
        public static final int file_helper_margin_bottom = 0x7f090002;
        public static final int file_helper_margin_left = 0x7f090003;
        public static final int file_helper_margin_right = 0x7f090004;
        public static final int file_helper_margin_top = 0x7f090001;
        public static final int preview_indicator_height = 0x7f09000e;
        public static final int text_switcher_textSize = 0x7f090000;
        public static final int title_item_long_axis_left_padding = 0x7f090010;
        public static final int title_item_long_axis_right_padding = 0x7f090011;
        public static final int title_item_short_axis_padding = 0x7f09000f;
        public static final int workspace_cell_height = 0x7f090009;
        public static final int workspace_cell_width = 0x7f090008;
        public static final int workspace_long_axis_end_padding = 0x7f09000b;
        public static final int workspace_long_axis_start_padding = 0x7f09000a;
        public static final int workspace_short_axis_end_padding = 0x7f09000d;
        public static final int workspace_short_axis_start_padding = 0x7f09000c;
    }
    public static final class drawable {
        public static final int base = 0x7f020000;
        public static final int file_close_selected = 0x7f020001;
        public static final int file_helper_bg = 0x7f020002;
        public static final int file_helper_bg2 = 0x7f020003;
        public static final int hotseat_000 = 0x7f020004;
        public static final int hotseat_001 = 0x7f020005;
        public static final int hotseat_002 = 0x7f020006;
        public static final int hotseat_003 = 0x7f020007;
        public static final int hotseat_004 = 0x7f020008;
        public static final int icon = 0x7f020009;
        public static final int icon_background_lady = 0x7f02000a;
        public static final int icon_background_lady0 = 0x7f02000b;
        public static final int icon_background_lady__ = 0x7f02000c;
        public static final int school_primary_interface = 0x7f02000d;
        public static final int school_primary_interface__ = 0x7f02000e;
        public static final int screen0_000 = 0x7f02000f;
        public static final int screen0_001 = 0x7f020010;
        public static final int screen0_002 = 0x7f020011;
        public static final int screen0_003 = 0x7f020012;
        public static final int screen0_004 = 0x7f020013;
        public static final int screen0_005 = 0x7f020014;
        public static final int screen0_006 = 0x7f020015;
        public static final int screen1_000 = 0x7f020016;
        public static final int screen1_001 = 0x7f020017;
        public static final int screen1_002 = 0x7f020018;
        public static final int screen1_003 = 0x7f020019;
        public static final int screen1_004 = 0x7f02001a;
        public static final int screen1_005 = 0x7f02001b;
        public static final int screen2_000 = 0x7f02001c;
        public static final int screen2_001 = 0x7f02001d;
        public static final int screen2_002 = 0x7f02001e;
        public static final int screen2_003 = 0x7f02001f;
        public static final int screen2_004 = 0x7f020020;
        public static final int screen2_005 = 0x7f020021;
        public static final int screen2_006 = 0x7f020022;
        public static final int screen2_007 = 0x7f020023;
        public static final int screen2_008 = 0x7f020024;
        public static final int screen2_009 = 0x7f020025;
        public static final int screen2_010 = 0x7f020026;
        public static final int screen2_011 = 0x7f020027;
        public static final int screen3_000 = 0x7f020028;
        public static final int screen3_001 = 0x7f020029;
        public static final int screen3_002 = 0x7f02002a;
        public static final int screen3_003 = 0x7f02002b;
        public static final int screen3_004 = 0x7f02002c;
        public static final int screen3_005 = 0x7f02002d;
        public static final int screen3_006 = 0x7f02002e;
        public static final int screen3_007 = 0x7f02002f;
        public static final int screen3_008 = 0x7f020030;
        public static final int screen3_009 = 0x7f020031;
        public static final int screen3_010 = 0x7f020032;
        public static final int screen4_000 = 0x7f020033;
        public static final int screen4_001 = 0x7f020034;
        public static final int screen4_002 = 0x7f020035;
        public static final int screen4_003 = 0x7f020036;
        public static final int screen4_004 = 0x7f020037;
        public static final int screen4_005 = 0x7f020038;
        public static final int screen4_006 = 0x7f020039;
        public static final int screen4_007 = 0x7f02003a;
        public static final int screen4_008 = 0x7f02003b;
        public static final int screen4_009 = 0x7f02003c;
        public static final int screen4_010 = 0x7f02003d;
        public static final int screen4_011 = 0x7f02003e;
        public static final int screen5_000 = 0x7f02003f;
        public static final int screen5_001 = 0x7f020040;
        public static final int screen5_002 = 0x7f020041;
        public static final int screen5_003 = 0x7f020042;
        public static final int screen5_004 = 0x7f020043;
        public static final int screen5_005 = 0x7f020044;
        public static final int screen5_006 = 0x7f020045;
        public static final int screen6_000 = 0x7f020046;
        public static final int screen6_001 = 0x7f020047;
        public static final int screen6_002 = 0x7f020048;
        public static final int screen6_003 = 0x7f020049;
        public static final int screen6_004 = 0x7f02004a;
        public static final int screen6_005 = 0x7f02004b;
        public static final int screen6_006 = 0x7f02004c;
        public static final int screen6_007 = 0x7f02004d;
        public static final int screen6_008 = 0x7f02004e;
        public static final int screen6_009 = 0x7f02004f;
        public static final int screen6_010 = 0x7f020050;
        public static final int screen7_000 = 0x7f020051;
        public static final int screen7_001 = 0x7f020052;
        public static final int screen7_002 = 0x7f020053;
        public static final int screen7_003 = 0x7f020054;
        public static final int screen7_004 = 0x7f020055;
        public static final int screen7_005 = 0x7f020056;
        public static final int screen7_006 = 0x7f020057;
        public static final int screen7_007 = 0x7f020058;
        public static final int screen7_008 = 0x7f020059;
        public static final int screen7_009 = 0x7f02005a;
        public static final int screen8_000 = 0x7f02005b;
        public static final int screen8_001 = 0x7f02005c;
        public static final int screen8_002 = 0x7f02005d;
        public static final int screen8_003 = 0x7f02005e;
        public static final int screen8_004 = 0x7f02005f;
        public static final int screen8_005 = 0x7f020060;
        public static final int screen8_006 = 0x7f020061;
        public static final int type_group_background = 0x7f020062;
        public static final int type_switcher = 0x7f020063;
        public static final int type_switcher_normal = 0x7f020064;
        public static final int type_switcher_seleted = 0x7f020065;
        public static final int widget_slideshow_folder = 0x7f020066;
        public static final int widget_slideshow_provider_body = 0x7f020067;
        public static final int widget_slideshow_provider_head = 0x7f020068;
        public static final int widget_slideshow_settings = 0x7f020069;
        public static final int widget_slideshow_uponelevel = 0x7f02006a;
        public static final int widget_weatherforcast_bg_pressed = 0x7f02006b;
        public static final int widget_weatherforcast_bkg = 0x7f02006c;
        public static final int widget_weatherforcast_press_time = 0x7f02006d;
        public static final int widget_weatherforcast_time = 0x7f02006e;
    }
    public static final class id {
        public static final int apk_close = 0x7f0c0002;
        public static final int apk_gridview = 0x7f0c0003;
        public static final int btn = 0x7f0c0020;
        public static final int btnSettings = 0x7f0c0013;
        public static final int controls_frame = 0x7f0c0012;
        public static final int drag_layer = 0x7f0c0009;
        public static final int drawer_bar = 0x7f0c000f;
        public static final int file_close = 0x7f0c0006;
        public static final int file_listview = 0x7f0c0007;
        public static final int file_previous = 0x7f0c0005;
        public static final int flash_view = 0x7f0c0008;
        public static final int hotseat = 0x7f0c000e;
        public static final int image = 0x7f0c0014;
        public static final int img = 0x7f0c001e;
        public static final int launcher_type_switcher = 0x7f0c000d;
        public static final int layout_weather_pic = 0x7f0c001d;
        public static final int name = 0x7f0c0004;
        public static final int photo_frame = 0x7f0c0011;
        public static final int screen_indicator = 0x7f0c000b;
        public static final int text_switcher = 0x7f0c000c;
        public static final int textView = 0x7f0c0000;
        public static final int title_textview = 0x7f0c0001;
        public static final int txt = 0x7f0c001f;
        public static final int txtHour = 0x7f0c0017;
        public static final int txtMinute = 0x7f0c0019;
        public static final int type_group = 0x7f0c0010;
        public static final int widget_hour = 0x7f0c0016;
        public static final int widget_lunar_calendar = 0x7f0c001c;
        public static final int widget_minite = 0x7f0c0018;
        public static final int widget_solar_calendar = 0x7f0c001b;
        public static final int widget_week = 0x7f0c001a;
        public static final int widget_weather = 0x7f0c0015;
        public static final int workspace = 0x7f0c000a;
    }
    public static final class integer {
        public static final int config_allAppsFadeOutTime = 0x7f080000;
    }
    public static final class layout {
        public static final int add_apk_gridview_item = 0x7f030000;
        public static final int apk_helper = 0x7f030001;
        public static final int application_boxed = 0x7f030002;
        public static final int file_helper = 0x7f030003;
        public static final int file_helper_1024_768 = 0x7f030004;
        public static final int file_list_item = 0x7f030005;
        public static final int flash_view = 0x7f030006;
        public static final int gridview_item = 0x7f030007;
        public static final int launcher = 0x7f030008;
        public static final int launcher_1024_768 = 0x7f030009;
        public static final int launcher_200 = 0x7f03000a;
        public static final int photo_frame = 0x7f03000b;
        public static final int widget_clock = 0x7f03000c;
        public static final int widget_slideshow_browser = 0x7f03000d;
        public static final int workspace_screen = 0x7f03000e;
        public static final int workspace_screen_1024_768 = 0x7f03000f;
        public static final int workspace_screen_160_800_480 = 0x7f030010;
        public static final int workspace_screen_200 = 0x7f030011;
    }
    public static final class raw {
        public static final int folder_open = 0x7f060000;
        public static final int screen_move = 0x7f060001;
        public static final int tick = 0x7f060002;
    }
    public static final class string {
        public static final int app_name = 0x7f0a0000;
        public static final int clock_dateFormat_lunar = 0x7f0a000b;
        public static final int clock_friday = 0x7f0a0010;
        public static final int clock_monday = 0x7f0a000c;
        public static final int clock_saturday = 0x7f0a0011;
        public static final int clock_sunday = 0x7f0a0012;
        public static final int clock_thursday = 0x7f0a000f;
        public static final int clock_tuesday = 0x7f0a000d;
        public static final int clock_wednesday = 0x7f0a000e;
        public static final int close = 0x7f0a0009;
        public static final int exit = 0x7f0a0008;
        public static final int file_can_not_be_visited = 0x7f0a0014;
        public static final int loading_app = 0x7f0a000a;
        public static final int msg_err_folder_no_found = 0x7f0a0007;
        public static final int msg_err_no_found = 0x7f0a0006;
        public static final int msg_err_no_install = 0x7f0a0005;
        public static final int screen_apk_helper_title = 0x7f0a0002;
        public static final int screen_file_helper_title = 0x7f0a0001;
        public static final int screen_str_primry_Dictionary = 0x7f0a0003;
        public static final int select_pic = 0x7f0a0015;
        public static final int str_00 = 0x7f0a0017;
        public static final int tablet_computer = 0x7f0a0004;
        public static final int up_one_level = 0x7f0a0013;
        public static final int xbw_photo_frame = 0x7f0a0016;
    }
    public static final class style {
        public static final int FlashTheme = 0x7f0b0002;
        public static final int Theme = 0x7f0b0000;
        public static final int dialog = 0x7f0b0001;
    }
    public static final class styleable {
        public static final int[] CellLayout;
        public static final int CellLayout_cellHeight = 0x00000001;
        public static final int CellLayout_cellWidth = 0x00000000;
        public static final int CellLayout_longAxisCells = 0x00000007;
        public static final int CellLayout_longAxisEndPadding = 0x00000005;
        public static final int CellLayout_longAxisStartPadding = 0x00000004;
        public static final int CellLayout_shortAxisCells = 0x00000006;
        public static final int CellLayout_shortAxisEndPadding = 0x00000003;
        public static final int CellLayout_shortAxisStartPadding = 0x00000002;
        public static final int[] TypeGroup;
        public static final int TypeGroup_itemHeight = 0x00000001;
        public static final int TypeGroup_itemWidth = 0x00000000;
        public static final int TypeGroup_paddingLeft = 0x00000003;
        public static final int TypeGroup_paddingTop = 0x00000002;
        public static final int[] Workspace;
        public static final int Workspace_defaultScreen = 0;

        static {
            CellLayout = new int[]{
                    0x7f010001,       0x7f010002,
                    0x7f010003,       0x7f010004,
                    0x7f010005,       0x7f010006,
                    0x7f010007,       0x7f010008
            };
            TypeGroup = new int[]{
                    0x7f010009,       0x7f01000a,
                    0x7f01000b,       0x7f01000c
            };
            Workspace = new int[]{
                    0x7f010000
            };
        }
    }
    public static final class xml {
        public static final int dockbar = 0x7f050000;
        public static final int screen_config_middle = 0x7f050001;
        public static final int screen_config_primary = 0x7f050002;
        public static final int screen_middle = 0x7f050003;
        public static final int screen_primary = 0x7f050004;
    }
}
