package com.lanlenix.styleblue;

public final class R {
    private R() {}

    public static final class color {
        public static final int bg_color_1 = 0x7f010000;
        public static final int bg_color_2 = 0x7f010001;
        public static final int bg_color_3 = 0x7f010002;
        public static final int bg_f2_1a = 0x7f010003;
        public static final int bg_ff_1a = 0x7f010004;
        public static final int c_010101 = 0x7f010005;
        public static final int line_color = 0x7f010006;
        public static final int main_color = 0x7f010007;
        public static final int s_333333 = 0x7f010008;
        public static final int s_4B5468_16 = 0x7f010009;
        public static final int s_4B5468_60 = 0x7f01000a;
        public static final int s_4B5468_80 = 0x7f01000b;
        public static final int s_D7000F = 0x7f01000c;
        public static final int selector_price_type = 0x7f01000d;
        public static final int tag_color_1 = 0x7f01000e;
        public static final int tag_color_2 = 0x7f01000f;
        public static final int tag_color_3 = 0x7f010010;
        public static final int txt_47_fff = 0x7f010011;
        public static final int txt_4b_18 = 0x7f010012;
        public static final int txt_4b_6c = 0x7f010013;
        public static final int txt_4b_f2 = 0x7f010014;
        public static final int txt_4d_a3 = 0x7f010015;
        public static final int txt_4d_f2 = 0x7f010016;
        public static final int txt_69_a3 = 0x7f010017;
        public static final int txt_b0_50 = 0x7f010018;
        public static final int txt_black = 0x7f010019;
        public static final int txt_ef_33 = 0x7f01001a;
        public static final int txt_fc_ae = 0x7f01001b;
        public static final int txt_gray = 0x7f01001c;
        public static final int txt_light_gray = 0x7f01001d;
        public static final int txt_white = 0x7f01001e;
        public static final int white = 0x7f01001f;

        private color() {}
    }

    public static final class drawable {
        public static final int bg_video_overlay_round = 0x7f020000;
        public static final int corner_20_262a2d_bg = 0x7f020001;
        public static final int gradient_bottom_fade_white = 0x7f020002;
        public static final int ic_back = 0x7f020003;
        public static final int ic_live_free = 0x7f020004;
        public static final int ic_right_black = 0x7f020005;
        public static final int ic_to_bottom = 0x7f020006;
        public static final int ic_to_top = 0x7f020007;
        public static final int icon_news_flash_start = 0x7f020008;
        public static final int live_on = 0x7f020009;
        public static final int main_tab_live = 0x7f02000a;
        public static final int main_tab_me = 0x7f02000b;
        public static final int main_tab_me_select = 0x7f02000c;
        public static final int main_tab_news = 0x7f02000d;
        public static final int main_tab_news_select = 0x7f02000e;
        public static final int main_tab_price = 0x7f02000f;
        public static final int main_tab_price_select = 0x7f020010;
        public static final int selector_cb_agreen = 0x7f020011;
        public static final int selector_price_type_bg = 0x7f020012;
        public static final int shadow_layer_list = 0x7f020013;
        public static final int shadow_layer_list_round = 0x7f020014;
        public static final int shape_4b_16 = 0x7f020015;
        public static final int shape_4b_16_0 = 0x7f020016;
        public static final int shape_4b_16_20 = 0x7f020017;
        public static final int shape_4b_16_stroke = 0x7f020018;
        public static final int shape_4b_20 = 0x7f020019;
        public static final int shape_btn_0c1019 = 0x7f02001a;
        public static final int shape_eff0f5_2 = 0x7f02001b;
        public static final int shape_eff0f5_30 = 0x7f02001c;
        public static final int shape_f5_8 = 0x7f02001d;
        public static final int shape_f5f5f5_4 = 0x7f02001e;
        public static final int shape_f5f6f9_2 = 0x7f02001f;
        public static final int shape_f5f6f9_25 = 0x7f020020;
        public static final int shape_f5f6f9_25_red = 0x7f020021;
        public static final int shape_f5f6f9_8 = 0x7f020022;
        public static final int shape_order_item = 0x7f020023;
        public static final int shape_order_line = 0x7f020024;
        public static final int shape_top_white = 0x7f020025;
        public static final int shape_tv_add = 0x7f020026;
        public static final int shape_tv_add_no = 0x7f020027;
        public static final int shape_tv_num = 0x7f020028;
        public static final int shape_tv_reduce = 0x7f020029;
        public static final int shape_tv_reduce_no = 0x7f02002a;
        public static final int shape_white_16 = 0x7f02002b;
        public static final int shape_white_8 = 0x7f02002c;
        public static final int shape_white_8_bottom = 0x7f02002d;
        public static final int shape_white_8_top = 0x7f02002e;
        public static final int shape_white_live_8 = 0x7f02002f;
        public static final int shape_white_top_10 = 0x7f020030;
        public static final int shape_white_top_16 = 0x7f020031;
        public static final int update_white_bg = 0x7f020032;

        private drawable() {}
    }

    public static final class mipmap {
        public static final int bg_my_top = 0x7f030000;
        public static final int bg_top_login = 0x7f030001;
        public static final int bg_update = 0x7f030002;
        public static final int chart_full = 0x7f030003;
        public static final int checkout_credit = 0x7f030004;
        public static final int empty_data = 0x7f030005;
        public static final int empty_price = 0x7f030006;
        public static final int ic_beijing = 0x7f030007;
        public static final int ic_bottom_black = 0x7f030008;
        public static final int ic_calendar = 0x7f030009;
        public static final int ic_chart_bg = 0x7f03000a;
        public static final int ic_check_tips = 0x7f03000b;
        public static final int ic_chengdu = 0x7f03000c;
        public static final int ic_close = 0x7f03000d;
        public static final int ic_edit_price = 0x7f03000e;
        public static final int ic_events_style = 0x7f03000f;
        public static final int ic_foshan = 0x7f030010;
        public static final int ic_future_time = 0x7f030011;
        public static final int ic_hangzhou = 0x7f030012;
        public static final int ic_ho_chi_min = 0x7f030013;
        public static final int ic_jakarta = 0x7f030014;
        public static final int ic_kuala = 0x7f030015;
        public static final int ic_live_job = 0x7f030016;
        public static final int ic_live_remind = 0x7f030017;
        public static final int ic_london = 0x7f030018;
        public static final int ic_lusaka = 0x7f030019;
        public static final int ic_my_about = 0x7f03001a;
        public static final int ic_my_activities = 0x7f03001b;
        public static final int ic_my_announcements = 0x7f03001c;
        public static final int ic_my_collection = 0x7f03001d;
        public static final int ic_my_contact = 0x7f03001e;
        public static final int ic_my_notifications = 0x7f03001f;
        public static final int ic_my_orders = 0x7f030020;
        public static final int ic_my_password = 0x7f030021;
        public static final int ic_my_security = 0x7f030022;
        public static final int ic_my_subscribe = 0x7f030023;
        public static final int ic_my_theme = 0x7f030024;
        public static final int ic_my_version = 0x7f030025;
        public static final int ic_news_author = 0x7f030026;
        public static final int ic_news_date = 0x7f030027;
        public static final int ic_news_empty = 0x7f030028;
        public static final int ic_news_filter = 0x7f030029;
        public static final int ic_note_down = 0x7f03002a;
        public static final int ic_note_top = 0x7f03002b;
        public static final int ic_notice = 0x7f03002c;
        public static final int ic_price_chart = 0x7f03002d;
        public static final int ic_price_down = 0x7f03002e;
        public static final int ic_price_lock = 0x7f03002f;
        public static final int ic_price_switch = 0x7f030030;
        public static final int ic_price_table = 0x7f030031;
        public static final int ic_price_top = 0x7f030032;
        public static final int ic_red_right = 0x7f030033;
        public static final int ic_right_round = 0x7f030034;
        public static final int ic_search_del = 0x7f030035;
        public static final int ic_search_title = 0x7f030036;
        public static final int ic_security_phone = 0x7f030037;
        public static final int ic_select_n = 0x7f030038;
        public static final int ic_select_round_no = 0x7f030039;
        public static final int ic_select_y = 0x7f03003a;
        public static final int ic_seoul = 0x7f03003b;
        public static final int ic_shang_hai = 0x7f03003c;
        public static final int ic_shenzhen = 0x7f03003d;
        public static final int ic_source = 0x7f03003e;
        public static final int ic_title_collection = 0x7f03003f;
        public static final int ic_title_phone = 0x7f030040;
        public static final int ic_title_share = 0x7f030041;
        public static final int ic_to_top = 0x7f030042;
        public static final int ic_viewers = 0x7f030043;
        public static final int ic_xian = 0x7f030044;
        public static final int ic_yantai = 0x7f030045;
        public static final int icon_ai = 0x7f030046;
        public static final int icon_comments_err = 0x7f030047;
        public static final int icon_note_subscribe = 0x7f030048;
        public static final int icon_price_logo = 0x7f030049;
        public static final int icon_security_email = 0x7f03004a;
        public static final int icon_select_ai = 0x7f03004b;
        public static final int icon_share_announcements = 0x7f03004c;
        public static final int icon_share_events = 0x7f03004d;
        public static final int icon_share_live = 0x7f03004e;
        public static final int icon_share_poster = 0x7f03004f;
        public static final int icon_share_top = 0x7f030050;
        public static final int icon_share_url = 0x7f030051;
        public static final int icon_smm_logo = 0x7f030052;
        public static final int icon_splash = 0x7f030053;
        public static final int icon_tips_s = 0x7f030054;
        public static final int item_drag = 0x7f030055;
        public static final int live_off = 0x7f030056;
        public static final int main_tab_me_unselect = 0x7f030057;
        public static final int main_tab_news_unselect = 0x7f030058;
        public static final int main_tab_price_unselect = 0x7f030059;
        public static final int notice = 0x7f03005a;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 0x7f040000;

        private string() {}
    }

    public static final class style {
        public static final int Theme_Smm_en = 0x7f050000;

        private style() {}
    }
}
