package com.lanlenix.styleblue;

public final class R {
	private R() {}
	public static final class color {
		private color() {}
		public static final int EDEDEF = 0x7f010000;
		public static final int base_color = 0x7f010001;
		public static final int base_color_10 = 0x7f010002;
		public static final int base_color_50 = 0x7f010003;
		public static final int black = 0x7f010004;
		public static final int c1E5F87 = 0x7f010005;
		public static final int c697378 = 0x7f010006;
		public static final int c_0F9669 = 0x7f010007;
		public static final int c_10_1E5F87 = 0x7f010008;
		public static final int c_4D5E75 = 0x7f010009;
		public static final int colorAccent = 0x7f01000a;
		public static final int colorPrimary = 0x7f01000b;
		public static final int colorPrimaryDark = 0x7f01000c;
		public static final int gray_66 = 0x7f01000d;
		public static final int gray_67 = 0x7f01000e;
		public static final int red = 0x7f01000f;
		public static final int red_ff0000 = 0x7f010010;
		public static final int s_00873C = 0x7f010011;
		public static final int s_00a2ff = 0x7f010012;
		public static final int s_03f435 = 0x7f010013;
		public static final int s_041e09 = 0x7f010014;
		public static final int s_04A1FD = 0x7f010015;
		public static final int s_0790ee = 0x7f010016;
		public static final int s_07d0ff = 0x7f010017;
		public static final int s_08A5FF = 0x7f010018;
		public static final int s_101518 = 0x7f010019;
		public static final int s_126dac = 0x7f01001a;
		public static final int s_141414 = 0x7f01001b;
		public static final int s_161718 = 0x7f01001c;
		public static final int s_171a1b = 0x7f01001d;
		public static final int s_1d2124 = 0x7f01001e;
		public static final int s_1e2123 = 0x7f01001f;
		public static final int s_1f2326 = 0x7f010020;
		public static final int s_2000a2ff = 0x7f010021;
		public static final int s_20ffffff = 0x7f010022;
		public static final int s_24a63a = 0x7f010023;
		public static final int s_282C31 = 0x7f010024;
		public static final int s_292929 = 0x7f010025;
		public static final int s_2e7296 = 0x7f010026;
		public static final int s_2f3237 = 0x7f010027;
		public static final int s_303030 = 0x7f010028;
		public static final int s_303337 = 0x7f010029;
		public static final int s_30a3ff = 0x7f01002a;
		public static final int s_31c86d = 0x7f01002b;
		public static final int s_323232 = 0x7f01002c;
		public static final int s_333333 = 0x7f01002d;
		public static final int s_34373d = 0x7f01002e;
		public static final int s_434343 = 0x7f01002f;
		public static final int s_444444 = 0x7f010030;
		public static final int s_474b51 = 0x7f010031;
		public static final int s_494e56 = 0x7f010032;
		public static final int s_52C41A = 0x7f010033;
		public static final int s_545455 = 0x7f010034;
		public static final int s_54f970 = 0x7f010035;
		public static final int s_54f979 = 0x7f010036;
		public static final int s_5a697d = 0x7f010037;
		public static final int s_5c101b = 0x7f010038;
		public static final int s_5e6369 = 0x7f010039;
		public static final int s_66e0e4e9 = 0x7f01003a;
		public static final int s_6b6b6b = 0x7f01003b;
		public static final int s_6c6f71 = 0x7f01003c;
		public static final int s_6e7f8a = 0x7f01003d;
		public static final int s_6f6f6f = 0x7f01003e;
		public static final int s_707889 = 0x7f01003f;
		public static final int s_7c7c7c = 0x7f010040;
		public static final int s_808080 = 0x7f010041;
		public static final int s_808595 = 0x7f010042;
		public static final int s_80ffffff = 0x7f010043;
		public static final int s_868686 = 0x7f010044;
		public static final int s_8b95a8 = 0x7f010045;
		public static final int s_909090 = 0x7f010046;
		public static final int s_96a4be = 0x7f010047;
		public static final int s_999999 = 0x7f010048;
		public static final int s_AAAAAA = 0x7f010049;
		public static final int s_CF7B19 = 0x7f01004a;
		public static final int s_DDDDDD = 0x7f01004b;
		public static final int s_EC0F29 = 0x7f01004c;
		public static final int s_FF9D2B = 0x7f01004d;
		public static final int s_a0a0a0 = 0x7f01004e;
		public static final int s_afdeff = 0x7f01004f;
		public static final int s_b2b2b2 = 0x7f010050;
		public static final int s_b3000000 = 0x7f010051;
		public static final int s_b6afb1 = 0x7f010052;
		public static final int s_b9bdc5 = 0x7f010053;
		public static final int s_bebebe = 0x7f010054;
		public static final int s_c1c1c1 = 0x7f010055;
		public static final int s_cccccc = 0x7f010056;
		public static final int s_d3d3d3 = 0x7f010057;
		public static final int s_d3d4d9 = 0x7f010058;
		public static final int s_e0e4e9 = 0x7f010059;
		public static final int s_e1e1e1 = 0x7f01005a;
		public static final int s_ebebeb = 0x7f01005b;
		public static final int s_ebecee = 0x7f01005c;
		public static final int s_ef2ff4 = 0x7f01005d;
		public static final int s_efeff4 = 0x7f01005e;
		public static final int s_f1f1f1 = 0x7f01005f;
		public static final int s_f2f2f2 = 0x7f010060;
		public static final int s_f2faff = 0x7f010061;
		public static final int s_f44b39 = 0x7f010062;
		public static final int s_f79f1a = 0x7f010063;
		public static final int s_fa1e3e = 0x7f010064;
		public static final int s_ff1e3e = 0x7f010065;
		public static final int s_ff9900 = 0x7f010066;
		public static final int s_ffff0e = 0x7f010067;
		public static final int transparent = 0x7f010068;
		public static final int transparent_40 = 0x7f010069;
		public static final int transparent_60 = 0x7f01006a;
		public static final int tv_061D3E = 0x7f01006b;
		public static final int tv_216187 = 0x7f01006c;
		public static final int tv_969BA0 = 0x7f01006d;
		public static final int white = 0x7f01006e;
		public static final int white_60 = 0x7f01006f;
	}
	public static final class drawable {
		private drawable() {}
		public static final int btn_check = 0x7f020001;
		public static final int ic_about_smm = 0x7f020002;
		public static final int ic_currency = 0x7f020003;
		public static final int ic_feedback = 0x7f020004;
		public static final int ic_launcher_background = 0x7f020005;
		public static final int ic_launcher_foreground = 0x7f020006;
		public static final int ic_me = 0x7f020007;
		public static final int ic_orders = 0x7f020008;
		public static final int ic_pwd = 0x7f020009;
		public static final int ic_theme = 0x7f02000a;
		public static final int ic_version = 0x7f02000b;
		public static final int icon_date = 0x7f02000c;
		public static final int icon_me_notice = 0x7f02000d;
		public static final int icon_meeting_tab_home_y = 0x7f02000e;
		public static final int icon_meeting_tab_meeting_y = 0x7f02000f;
		public static final int icon_meeting_tab_mine_y = 0x7f020010;
		public static final int icon_meeting_tab_msg_y = 0x7f020011;
		public static final int icon_meeting_tab_schedule_y = 0x7f020012;
		public static final int live_on = 0x7f020013;
		public static final int main_tab_live = 0x7f020014;
		public static final int main_tab_me = 0x7f020015;
		public static final int main_tab_me_select = 0x7f020016;
		public static final int main_tab_meet = 0x7f020017;
		public static final int main_tab_meet_select = 0x7f020018;
		public static final int main_tab_news = 0x7f020019;
		public static final int main_tab_news_select = 0x7f02001a;
		public static final int main_tab_price = 0x7f02001b;
		public static final int main_tab_price_select = 0x7f02001c;
		public static final int main_tab_price_unselect = 0x7f02001d;
		public static final int meeting_main_tab_home = 0x7f02001e;
		public static final int meeting_main_tab_meet = 0x7f02001f;
		public static final int meeting_main_tab_mine = 0x7f020020;
		public static final int meeting_main_tab_msg = 0x7f020021;
		public static final int meeting_main_tab_schedule = 0x7f020022;
		public static final int selector_blue_trans = 0x7f020023;
		public static final int selector_radio = 0x7f020024;
		public static final int shape_242a31 = 0x7f020025;
		public static final int shape_base_40 = 0x7f020026;
		public static final int shape_radio_left_def = 0x7f020027;
		public static final int shape_radio_left_def_y = 0x7f020028;
		public static final int shape_radius_15 = 0x7f020029;
		public static final int shape_style_color = 0x7f02002a;
		public static final int shape_tab_live_blue = 0x7f02002b;
		public static final int sign_bg_selector = 0x7f02002c;
		public static final int tv_bgyj_20fill_0790ee = 0x7f02002d;
		public static final int tv_bgyj_fill_1e5f87 = 0x7f02002e;
	}
	public static final class mipmap {
		private mipmap() {}
		public static final int ic_launcher = 0x7f030000;
		public static final int ic_launcher_round = 0x7f030001;
		public static final int icon_meeting_tab_home_n = 0x7f030002;
		public static final int icon_meeting_tab_meet_n = 0x7f030003;
		public static final int icon_meeting_tab_mine_n = 0x7f030004;
		public static final int icon_meeting_tab_msg_n = 0x7f030005;
		public static final int icon_meeting_tab_schedule_n = 0x7f030006;
		public static final int live_off = 0x7f030007;
		public static final int main_tab_me_unselect = 0x7f030008;
		public static final int main_tab_meet_un_select = 0x7f030009;
		public static final int main_tab_news_unselect = 0x7f03000a;
	}
	public static final class string {
		private string() {}
		public static final int app_name = 0x7f040000;
	}
	public static final class style {
		private style() {}
		public static final int Theme_Smm_en = 0x7f050000;
	}
}
