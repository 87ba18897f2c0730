package com.sd.lib.res;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int res_dialog_enter_sliding_from_bottom = 2130772073;
        public static final int res_dialog_enter_sliding_from_top = 2130772074;
        public static final int res_dialog_exit_sliding_to_bottom = 2130772075;
        public static final int res_dialog_exit_sliding_to_top = 2130772076;
    }

    public static final class color {
        private color() {
        }

        public static final int black = 2131099712;
        public static final int blue = 2131099713;
        public static final int gray = 2131099833;
        public static final int green = 2131099837;
        public static final int orange = 2131099986;
        public static final int red = 2131100152;
        public static final int res_bg_activity = 2131100160;
        public static final int res_bg_button_disable = 2131100161;
        public static final int res_blur = 2131100162;
        public static final int res_edit_focus = 2131100163;
        public static final int res_edit_unfocus = 2131100164;
        public static final int res_gray_press = 2131100165;
        public static final int res_main_color = 2131100166;
        public static final int res_main_color_end = 2131100167;
        public static final int res_main_color_press = 2131100168;
        public static final int res_main_color_start = 2131100169;
        public static final int res_progress_bar_background = 2131100170;
        public static final int res_second_color = 2131100171;
        public static final int res_second_color_press = 2131100172;
        public static final int res_sel_main_color_white_pressed = 2131100173;
        public static final int res_sel_second_color_white_pressed = 2131100174;
        public static final int res_sel_text_button_disable_white_enabled = 2131100175;
        public static final int res_sel_text_gray_l_white_pressed = 2131100176;
        public static final int res_sel_text_gray_m_white_pressed = 2131100177;
        public static final int res_sel_text_gray_s_white_pressed = 2131100178;
        public static final int res_sel_white_main_color_pressed = 2131100179;
        public static final int res_sel_white_second_color_pressed = 2131100180;
        public static final int res_stroke = 2131100181;
        public static final int res_stroke_deep = 2131100182;
        public static final int res_text_button_disable = 2131100183;
        public static final int res_text_gray_l = 2131100184;
        public static final int res_text_gray_m = 2131100185;
        public static final int res_text_gray_s = 2131100186;
        public static final int res_text_hint = 2131100187;
        public static final int res_text_shadow_color = 2131100188;
        public static final int res_text_tab_normal = 2131100189;
        public static final int res_text_tab_selected = 2131100190;
        public static final int transparent = 2131100303;
        public static final int white = 2131100361;
        public static final int yellow = 2131100362;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int res_corner_l = 2131165705;
        public static final int res_corner_m = 2131165706;
        public static final int res_corner_progress_bar = 2131165707;
        public static final int res_corner_s = 2131165708;
        public static final int res_height_button = 2131165709;
        public static final int res_height_edit = 2131165710;
        public static final int res_height_seek_bar = 2131165711;
        public static final int res_stroke_m = 2131165712;
        public static final int res_stroke_s = 2131165713;
        public static final int res_text_l = 2131165714;
        public static final int res_text_m = 2131165715;
        public static final int res_text_s = 2131165716;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int res_layer_blur_corner_l = 2131233205;
        public static final int res_layer_blur_stroke_m_white_corner_l = 2131233207;
        public static final int res_layer_button_disable = 2131233208;
        public static final int res_layer_edit_focus = 2131233209;
        public static final int res_layer_edit_unfocus = 2131233210;
        public static final int res_layer_gray = 2131233211;
        public static final int res_layer_gray_corner = 2131233213;
        public static final int res_layer_gray_corner12 = 2131233214;
        public static final int res_layer_gray_corner14 = 2131233215;
        public static final int res_layer_gray_corner23 = 2131233216;
        public static final int res_layer_gray_corner34 = 2131233217;
        public static final int res_layer_gray_corner_l = 2131233219;
        public static final int res_layer_gray_stroke = 2131233222;
        public static final int res_layer_gray_stroke_corner = 2131233223;
        public static final int res_layer_gray_stroke_corner12 = 2131233224;
        public static final int res_layer_gray_stroke_corner34 = 2131233225;
        public static final int res_layer_gray_strokeb = 2131233226;
        public static final int res_layer_gray_strokeblr = 2131233227;
        public static final int res_layer_gray_strokebt = 2131233228;
        public static final int res_layer_gray_strokel = 2131233229;
        public static final int res_layer_gray_stroker = 2131233230;
        public static final int res_layer_gray_stroket = 2131233231;
        public static final int res_layer_gray_stroketlr = 2131233232;
        public static final int res_layer_main_color = 2131233234;
        public static final int res_layer_main_color_corner = 2131233235;
        public static final int res_layer_main_color_corner_l = 2131233236;
        public static final int res_layer_main_color_gradient_0 = 2131233237;
        public static final int res_layer_main_color_gradient_0_corner_l = 2131233238;
        public static final int res_layer_main_color_gradient_0_oval = 2131233240;
        public static final int res_layer_main_color_gradient_180 = 2131233241;
        public static final int res_layer_main_color_gradient_180_oval = 2131233242;
        public static final int res_layer_main_color_gradient_270 = 2131233243;
        public static final int res_layer_main_color_gradient_270_oval = 2131233244;
        public static final int res_layer_main_color_gradient_90 = 2131233245;
        public static final int res_layer_main_color_gradient_90_oval = 2131233246;
        public static final int res_layer_main_color_oval = 2131233247;
        public static final int res_layer_main_color_press = 2131233248;
        public static final int res_layer_main_color_press_corner = 2131233249;
        public static final int res_layer_main_color_press_corner_l = 2131233250;
        public static final int res_layer_second_color = 2131233252;
        public static final int res_layer_second_color_corner = 2131233253;
        public static final int res_layer_second_color_corner_l = 2131233254;
        public static final int res_layer_second_color_oval = 2131233255;
        public static final int res_layer_second_color_press = 2131233256;
        public static final int res_layer_second_color_press_corner = 2131233257;
        public static final int res_layer_second_color_press_corner_l = 2131233258;
        public static final int res_layer_stroke_m = 2131233259;
        public static final int res_layer_stroke_s = 2131233260;
        public static final int res_layer_transparent_stroke_m_main_color = 2131233261;
        public static final int res_layer_transparent_stroke_m_main_color_corner = 2131233262;
        public static final int res_layer_transparent_stroke_m_main_color_corner_l = 2131233263;
        public static final int res_layer_transparent_stroke_m_main_color_oval = 2131233264;
        public static final int res_layer_transparent_stroke_m_second_color = 2131233265;
        public static final int res_layer_transparent_stroke_m_second_color_corner = 2131233266;
        public static final int res_layer_transparent_stroke_m_second_color_corner_l = 2131233267;
        public static final int res_layer_transparent_stroke_m_second_color_oval = 2131233268;
        public static final int res_layer_transparent_stroke_m_white = 2131233269;
        public static final int res_layer_transparent_stroke_m_white_corner = 2131233270;
        public static final int res_layer_transparent_stroke_m_white_corner_l = 2131233271;
        public static final int res_layer_transparent_stroke_m_white_oval = 2131233272;
        public static final int res_layer_white = 2131233273;
        public static final int res_layer_white_corner = 2131233274;
        public static final int res_layer_white_corner12 = 2131233276;
        public static final int res_layer_white_corner14 = 2131233278;
        public static final int res_layer_white_corner23 = 2131233279;
        public static final int res_layer_white_corner34 = 2131233280;
        public static final int res_layer_white_stroke = 2131233282;
        public static final int res_layer_white_stroke_corner = 2131233283;
        public static final int res_layer_white_stroke_corner12 = 2131233284;
        public static final int res_layer_white_stroke_corner34 = 2131233285;
        public static final int res_layer_white_strokeb = 2131233288;
        public static final int res_layer_white_strokeblr = 2131233289;
        public static final int res_layer_white_strokebt = 2131233290;
        public static final int res_layer_white_strokel = 2131233291;
        public static final int res_layer_white_stroker = 2131233292;
        public static final int res_layer_white_stroket = 2131233293;
        public static final int res_layer_white_stroketlr = 2131233294;
        public static final int res_progress_bar_background = 2131233295;
        public static final int res_progress_bar_drawable = 2131233296;
        public static final int res_progress_bar_progress = 2131233299;
        public static final int res_seek_bar_thumb = 2131233302;
        public static final int res_seek_bar_thumb_disabled = 2131233303;
        public static final int res_sel_anim_pressed_scale_90 = 2131233304;
        public static final int res_sel_button_main_color = 2131233305;
        public static final int res_sel_edit_focus = 2131233306;
        public static final int res_sel_main_color = 2131233307;
        public static final int res_sel_main_color_corner = 2131233308;
        public static final int res_sel_main_color_corner_l = 2131233309;
        public static final int res_sel_second_color = 2131233310;
        public static final int res_sel_second_color_corner = 2131233311;
        public static final int res_sel_second_color_corner_l = 2131233312;
        public static final int res_sel_transparent_main_color_stroke_m_main_color = 2131233313;
        public static final int res_sel_transparent_main_color_stroke_m_main_color_corner = 2131233314;
        public static final int res_sel_transparent_main_color_stroke_m_main_color_corner_l = 2131233315;
        public static final int res_sel_transparent_second_color_stroke_m_second_color = 2131233316;
        public static final int res_sel_transparent_second_color_stroke_m_second_color_corner = 2131233317;
        public static final int res_sel_transparent_second_color_stroke_m_second_color_corner_l = 2131233318;
        public static final int res_sel_white_gray = 2131233319;
        public static final int res_sel_white_gray_stroke = 2131233320;
        public static final int res_sel_white_gray_stroke_corner = 2131233321;
        public static final int res_sel_white_gray_stroke_corner12 = 2131233322;
        public static final int res_sel_white_gray_stroke_corner34 = 2131233323;
        public static final int res_sel_white_gray_strokeb = 2131233324;
        public static final int res_sel_white_gray_strokeblr = 2131233325;
        public static final int res_sel_white_gray_stroket = 2131233326;
        public static final int res_sel_white_gray_stroketb = 2131233327;
        public static final int res_sel_white_gray_stroketlr = 2131233328;
    }

    public static final class style {
        private style() {
        }

        public static final int res_anim_slidingBottomBottom = 2131821338;
        public static final int res_anim_slidingTopTop = 2131821339;
        public static final int res_button = 2131821340;
        public static final int res_button_base = 2131821341;
        public static final int res_button_main_color = 2131821342;
        public static final int res_edit = 2131821343;
        public static final int res_edit_base = 2131821344;
        public static final int res_progress_bar = 2131821345;
        public static final int res_progress_bar_base = 2131821346;
        public static final int res_seek_bar = 2131821347;
        public static final int res_seek_bar_base = 2131821348;
        public static final int res_text = 2131821349;
        public static final int res_text_base = 2131821350;
        public static final int res_text_shadow = 2131821351;
    }

    public static final class string {
        private string() {
        }

        public static final int res_loading = 2131756162;
    }
}
