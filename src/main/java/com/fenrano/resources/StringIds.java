package com.fenrano.resources;

/**
 * Each constant is an Android resource ID in aapt's 0xPPTTEEEE layout: the top byte 0x7f is the
 * package, the next byte 0x0c is the resource type, and the low 16 bits are the entry index, so
 * every value here equals 0x7f0c0000 (2131492864) plus its entry index. For example, 0x7f0c00c1 is
 * 2131492864 + 193 = 2131493057. The hex in each comment and the decimal value must describe the
 * same number, and both must match the entry index the resource table assigns to that name.
 * Otherwise a lookup by this constant returns a different string, or fails to find one. Because
 * these are static final int compile-time constants, Java copies the numbers into every class that
 * reads them. A changed value takes effect in a caller only after that caller is recompiled. Field
 * order carries no meaning, since fields are not sorted by name or by ID. Only the number matters,
 * so renaming a field changes nothing at run time but breaks every source reference to the old
 * name.
 */
public final class StringIds {

    // aapt resource value: 0x7f0c0001
    public static final int abc_action_bar_home_description = 2131492865;

    // aapt resource value: 0x7f0c0005
    public static final int abc_action_bar_home_description_format = 2131492869;

    // aapt resource value: 0x7f0c0006
    public static final int abc_action_bar_home_subtitle_description_format = 2131492870;

    // aapt resource value: 0x7f0c0002
    public static final int abc_action_bar_up_description = 2131492866;

    // aapt resource value: 0x7f0c0003
    public static final int abc_action_menu_overflow_description = 2131492867;

    // aapt resource value: 0x7f0c0000
    public static final int abc_action_mode_done = 2131492864;

    // aapt resource value: 0x7f0c000d
    public static final int abc_activity_chooser_view_see_all = 2131492877;

    // aapt resource value: 0x7f0c000c
    public static final int abc_activitychooserview_choose_application = 2131492876;

    // aapt resource value: 0x7f0c0009
    public static final int abc_searchview_description_clear = 2131492873;

    // aapt resource value: 0x7f0c0008
    public static final int abc_searchview_description_query = 2131492872;

    // aapt resource value: 0x7f0c0007
    public static final int abc_searchview_description_search = 2131492871;

    // aapt resource value: 0x7f0c000a
    public static final int abc_searchview_description_submit = 2131492874;

    // aapt resource value: 0x7f0c000b
    public static final int abc_searchview_description_voice = 2131492875;

    // aapt resource value: 0x7f0c000f
    public static final int abc_shareactionprovider_share_with = 2131492879;

    // aapt resource value: 0x7f0c000e
    public static final int abc_shareactionprovider_share_with_application = 2131492878;

    // aapt resource value: 0x7f0c0004
    public static final int abc_toolbar_collapse_description = 2131492868;

    // aapt resource value: 0x7f0c0018
    public static final int accept = 2131492888;

    // aapt resource value: 0x7f0c00c1
    public static final int animaion_too_short_end = 2131493057;

    // aapt resource value: 0x7f0c00c0
    public static final int animation_too_short = 2131493056;

    // aapt resource value: 0x7f0c0043
    public static final int autosave = 2131492931;

    // aapt resource value: 0x7f0c0010
    public static final int back_button_label = 2131492880;

    // aapt resource value: 0x7f0c00ab
    public static final int background_options = 2131493035;

    // aapt resource value: 0x7f0c005d
    public static final int bytes = 2131492957;

    // aapt resource value: 0x7f0c003c
    public static final int cannot_write = 2131492924;

    // aapt resource value: 0x7f0c0100
    public static final int colour_button = 2131493120;

    // aapt resource value: 0x7f0c00ff
    public static final int colour_title = 2131493119;

    // aapt resource value: 0x7f0c0108
    public static final int confirm_delete = 2131493128;

    // aapt resource value: 0x7f0c0107
    public static final int confirmation = 2131493127;

    // aapt resource value: 0x7f0c0106
    public static final int confirm_no = 2131493126;

    // aapt resource value: 0x7f0c0104
    public static final int confirm_title = 2131493124;

    // aapt resource value: 0x7f0c0105
    public static final int confirm_yes = 2131493125;

    // aapt resource value: 0x7f0c001b
    public static final int create_calendar_message = 2131492891;

    // aapt resource value: 0x7f0c001a
    public static final int create_calendar_title = 2131492890;

    // aapt resource value: 0x7f0c012d
    public static final int create_contdesc_delete = 2131493165;

    // aapt resource value: 0x7f0c012b
    public static final int create_contdesc_head = 2131493163;

    // aapt resource value: 0x7f0c012c
    public static final int create_contdesc_limb = 2131493164;

    // aapt resource value: 0x7f0c0122
    public static final int create_database = 2131493154;

    // aapt resource value: 0x7f0c0123
    public static final int create_database_desc = 2131493155;

    // aapt resource value: 0x7f0c0126
    public static final int create_discard = 2131493158;

    // aapt resource value: 0x7f0c0127
    public static final int create_discard_desc = 2131493159;

    // aapt resource value: 0x7f0c0128
    public static final int create_discard_name = 2131493160;

    // aapt resource value: 0x7f0c0129
    public static final int create_error = 2131493161;

    // aapt resource value: 0x7f0c012a
    public static final int create_error2 = 2131493162;

    // aapt resource value: 0x7f0c011d
    public static final int create_label = 2131493149;

    // aapt resource value: 0x7f0c011e
    public static final int create_save = 2131493150;

    // aapt resource value: 0x7f0c011f
    public static final int create_save_desc = 2131493151;

    // aapt resource value: 0x7f0c0120
    public static final int create_rename = 2131493152;

    // aapt resource value: 0x7f0c0121
    public static final int create_rename_desc = 2131493153;

    // aapt resource value: 0x7f0c0124
    public static final int create_new = 2131493156;

    // aapt resource value: 0x7f0c0125
    public static final int create_new_desc = 2131493157;

    // aapt resource value: 0x7f0c012e
    public static final int create_rename_success = 2131493166;

    // aapt resource value: 0x7f0c0019
    public static final int decline = 2131492889;

    // aapt resource value: 0x7f0c00e2
    public static final int dialog_dir_btn = 2131493090;

    // aapt resource value: 0x7f0c00e3
    public static final int dialog_dir_content = 2131493091;

    // aapt resource value: 0x7f0c00e1
    public static final int dialog_dir_title = 2131493089;

    // aapt resource value: 0x7f0c00ee
    public static final int dialog_filename_hint = 2131493102;

    // aapt resource value: 0x7f0c00f4
    public static final int dialog_filename2_ending = 2131493108;

    // aapt resource value: 0x7f0c00ed
    public static final int dialog_filename2_title = 2131493101;

    // aapt resource value: 0x7f0c00f2
    public static final int dialog_filename_empty = 2131493106;

    // aapt resource value: 0x7f0c00f3
    public static final int dialog_filename_ending = 2131493107;

    // aapt resource value: 0x7f0c00f1
    public static final int dialog_filename_notvalid = 2131493105;

    // aapt resource value: 0x7f0c00ec
    public static final int dialog_filename_title = 2131493100;

    // aapt resource value: 0x7f0c00ef
    public static final int dilaog_filename_content = 2131493103;

    // aapt resource value: 0x7f0c00e5
    public static final int dialog_plugin_message = 2131493093;

    // aapt resource value: 0x7f0c00e6
    public static final int dialog_plugin_positive = 2131493094;

    // aapt resource value: 0x7f0c00e4
    public static final int dialog_plugin_title = 2131493092;

    // aapt resource value: 0x7f0c0115
    public static final int draw_content_center = 2131493141;

    // aapt resource value: 0x7f0c011c
    public static final int draw_content_close = 2131493148;

    // aapt resource value: 0x7f0c0114
    public static final int draw_content_colour = 2131493140;

    // aapt resource value: 0x7f0c0117
    public static final int draw_content_delete = 2131493143;

    // aapt resource value: 0x7f0c0118
    public static final int draw_content_flipx = 2131493144;

    // aapt resource value: 0x7f0c0119
    public static final int draw_content_flipy = 2131493145;

    // aapt resource value: 0x7f0c0116
    public static final int draw_content_new = 2131493142;

    // aapt resource value: 0x7f0c011b
    public static final int draw_content_open = 2131493147;

    // aapt resource value: 0x7f0c011a
    public static final int draw_content_rotate = 2131493146;

    // aapt resource value: 0x7f0c009c
    public static final int drawer_close = 2131493020;

    // aapt resource value: 0x7f0c009b
    public static final int drawer_open = 2131493019;

    // aapt resource value: 0x7f0c003e
    public static final int empty = 2131492926;

    // aapt resource value: 0x7f0c00f9
    public static final int error_email_address_not_valid = 2131493113;

    // aapt resource value: 0x7f0c00f8
    public static final int error_field_must_not_be_empty = 2131493112;

    // aapt resource value: 0x7f0c00f5
    public static final int error_only_numeric_digits_allowed = 2131493109;

    // aapt resource value: 0x7f0c00f7
    public static final int error_only_standard_letters_are_allowed = 2131493111;

    // aapt resource value: 0x7f0c00fa
    public static final int error_regexp_not_valid = 2131493114;

    // aapt resource value: 0x7f0c00f6
    public static final int error_this_field_cannot_contain_special_character = 2131493110;

    // aapt resource value: 0x7f0c00c7
    public static final int export_dialog_failed = 2131493063;

    // aapt resource value: 0x7f0c00c6
    public static final int export_dialog_sucess = 2131493062;

    // aapt resource value: 0x7f0c0040
    public static final int export_title = 2131492928;

    // aapt resource value: 0x7f0c010f
    public static final int extensions_prompt = 2131493135;

    // aapt resource value: 0x7f0c00bf
    public static final int finish_exporting = 2131493055;

    // aapt resource value: 0x7f0c00c2
    public static final int flipX = 2131493058;

    // aapt resource value: 0x7f0c00c3
    public static final int flipY = 2131493059;

    // aapt resource value: 0x7f0c006b
    public static final int frame_edit_button = 2131492971;

    // aapt resource value: 0x7f0c00ea
    public static final int gif_ending = 2131493098;

    // aapt resource value: 0x7f0c00e8
    public static final int gif_filename = 2131493096;

    // aapt resource value: 0x7f0c00e7
    public static final int gif_fps = 2131493095;

    // aapt resource value: 0x7f0c00e9
    public static final int gif_save = 2131493097;

    // aapt resource value: 0x7f0c00eb
    public static final int gif_title = 2131493099;

    // aapt resource value: 0x7f0c005a
    public static final int gigabytes = 2131492954;

    // aapt resource value: 0x7f0c005c
    public static final int kilobytes = 2131492956;

    // aapt resource value: 0x7f0c0064
    public static final int lite_id = 2131492964;

    // aapt resource value: 0x7f0c005e
    public static final int load_empty = 2131492958;

    // aapt resource value: 0x7f0c0061
    public static final int load_icon_delete = 2131492961;

    // aapt resource value: 0x7f0c0060
    public static final int load_icon_edit = 2131492960;

    // aapt resource value: 0x7f0c0062
    public static final int load_icon_play = 2131492962;

    // aapt resource value: 0x7f0c0063
    public static final int load_icon_properties = 2131492963;

    // aapt resource value: 0x7f0c005f
    public static final int load_icon_rename = 2131492959;

    // aapt resource value: 0x7f0c00b0
    public static final int main_animation_title = 2131493040;

    // aapt resource value: 0x7f0c00ac
    public static final int main_bg_btn = 2131493036;

    // aapt resource value: 0x7f0c00ad
    public static final int main_bg_desc = 2131493037;

    // aapt resource value: 0x7f0c00ae
    public static final int main_bg_image = 2131493038;

    // aapt resource value: 0x7f0c00af
    public static final int main_bg_images_desc = 2131493039;

    // aapt resource value: 0x7f0c00b3
    public static final int main_convert_btn = 2131493043;

    // aapt resource value: 0x7f0c00b4
    public static final int main_convert_desc = 2131493044;

    // aapt resource value: 0x7f0c00a1
    public static final int main_cover_title = 2131493025;

    // aapt resource value: 0x7f0c009e
    public static final int main_save_failed = 2131493022;

    // aapt resource value: 0x7f0c009d
    public static final int main_save_success = 2131493021;

    // aapt resource value: 0x7f0c00bb
    public static final int main_exit_btn = 2131493051;

    // aapt resource value: 0x7f0c00b1
    public static final int main_frame_editor = 2131493041;

    // aapt resource value: 0x7f0c00de
    public static final int main_imageloc_camera = 2131493086;

    // aapt resource value: 0x7f0c00e0
    public static final int main_imageloc_crop = 2131493088;

    // aapt resource value: 0x7f0c00df
    public static final int main_imageloc_gallery = 2131493087;

    // aapt resource value: 0x7f0c00dd
    public static final int main_imageloc_message = 2131493085;

    // aapt resource value: 0x7f0c00b5
    public static final int main_movie_btn = 2131493045;

    // aapt resource value: 0x7f0c00b6
    public static final int main_movie_desc = 2131493046;

    // aapt resource value: 0x7f0c00b9
    public static final int main_other_title = 2131493049;

    // aapt resource value: 0x7f0c00a6
    public static final int main_play_btn = 2131493030;

    // aapt resource value: 0x7f0c00a7
    public static final int main_play_desc = 2131493031;

    // aapt resource value: 0x7f0c00a5
    public static final int main_playback = 2131493029;

    // aapt resource value: 0x7f0c00b7
    public static final int main_properties_btn = 2131493047;

    // aapt resource value: 0x7f0c00b8
    public static final int main_propeties_desc = 2131493048;

    // aapt resource value: 0x7f0c00a9
    public static final int main_repeat_btn = 2131493033;

    // aapt resource value: 0x7f0c00aa
    public static final int main_repeat_desc = 2131493034;

    // aapt resource value: 0x7f0c00b2
    public static final int main_save_btn = 2131493042;

    // aapt resource value: 0x7f0c00ba
    public static final int main_settings_btn = 2131493050;

    // aapt resource value: 0x7f0c00bc
    public static final int main_stickfigures = 2131493052;

    // aapt resource value: 0x7f0c00a8
    public static final int main_stop_btn = 2131493032;

    // aapt resource value: 0x7f0c00a3
    public static final int main_tut_menu = 2131493027;

    // aapt resource value: 0x7f0c00a4
    public static final int main_tut_menu_stick = 2131493028;

    // aapt resource value: 0x7f0c00a2
    public static final int main_tut_stickfigures = 2131493026;

    // aapt resource value: 0x7f0c00fc
    public static final int mainexitdialog_message = 2131493116;

    // aapt resource value: 0x7f0c00fd
    public static final int mainexitdialog_no = 2131493117;

    // aapt resource value: 0x7f0c00fb
    public static final int mainexitdialog_title = 2131493115;

    // aapt resource value: 0x7f0c00fe
    public static final int mainexitdialog_yes = 2131493118;

    // aapt resource value: 0x7f0c00f0
    public static final int mainsavedialog_error4 = 2131493104;

    // aapt resource value: 0x7f0c004f
    public static final int opening_desc = 2131492943;

    // aapt resource value: 0x7f0c00a0
    public static final int notification_export_prompt = 2131493024;

    // aapt resource value: 0x7f0c009f
    public static final int notification_export_title = 2131493023;

    // aapt resource value: 0x7f0c0015
    public static final int notices_close = 2131492885;

    // aapt resource value: 0x7f0c0013
    public static final int notices_default_style = 2131492883;

    // aapt resource value: 0x7f0c0014
    public static final int notices_title = 2131492884;

    // aapt resource value: 0x7f0c00be
    public static final int no_active_stickfigures = 2131493054;

    // aapt resource value: 0x7f0c00bd
    public static final int no_stickfigures = 2131493053;

    // aapt resource value: 0x7f0c005b
    public static final int megabytes = 2131492955;

    // aapt resource value: 0x7f0c0110
    public static final int movie_fps = 2131493136;

    // aapt resource value: 0x7f0c0113
    public static final int movie_save = 2131493139;

    // aapt resource value: 0x7f0c0112
    public static final int movie_title = 2131493138;

    // aapt resource value: 0x7f0c0111
    public static final int movie_filename = 2131493137;

    // aapt resource value: 0x7f0c004e
    public static final int openingFile = 2131492942;

    // aapt resource value: 0x7f0c0042
    public static final int pause = 2131492930;

    // aapt resource value: 0x7f0c00da
    public static final int plugin_bar_download_title = 2131493082;

    // aapt resource value: 0x7f0c00db
    public static final int plugin_bar_refresh_title = 2131493083;

    // aapt resource value: 0x7f0c00dc
    public static final int plugin_noplugins = 2131493084;

    // aapt resource value: 0x7f0c00d9
    public static final int plugins_title = 2131493081;

    // aapt resource value: 0x7f0c008f
    public static final int pref_about_desc = 2131493007;

    // aapt resource value: 0x7f0c0077
    public static final int pref_about_key = 2131492983;

    // aapt resource value: 0x7f0c008e
    public static final int pref_about_title = 2131493006;

    // aapt resource value: 0x7f0c0090
    public static final int pref_about_website = 2131493008;

    // aapt resource value: 0x7f0c0079
    public static final int pref_alert_error = 2131492985;

    // aapt resource value: 0x7f0c0086
    public static final int pref_alert_fps = 2131492998;

    // aapt resource value: 0x7f0c007d
    public static final int pref_alert_size = 2131492989;

    // aapt resource value: 0x7f0c0080
    public static final int pref_alert_stroke = 2131492992;

    // aapt resource value: 0x7f0c008d
    public static final int pref_category_about_title = 2131493005;

    // aapt resource value: 0x7f0c007a
    public static final int pref_category_editor_title = 2131492986;

    // aapt resource value: 0x7f0c0083
    public static final int pref_category_playback_title = 2131492995;

    // aapt resource value: 0x7f0c006f
    public static final int pref_color_key = 2131492975;

    // aapt resource value: 0x7f0c0071
    public static final int pref_crop_key = 2131492977;

    // aapt resource value: 0x7f0c0070
    public static final int pref_dir_key = 2131492976;

    // aapt resource value: 0x7f0c008c
    public static final int pref_dir_message = 2131493004;

    // aapt resource value: 0x7f0c008b
    public static final int pref_dir_title = 2131493003;

    // aapt resource value: 0x7f0c0095
    public static final int pref_lien = 2131493013;

    // aapt resource value: 0x7f0c0074
    public static final int pref_onion_key = 2131492980;

    // aapt resource value: 0x7f0c0082
    public static final int pref_onion_message = 2131492994;

    // aapt resource value: 0x7f0c0081
    public static final int pref_onion_title = 2131492993;

    // aapt resource value: 0x7f0c0072
    public static final int pref_playback_key = 2131492978;

    // aapt resource value: 0x7f0c0085
    public static final int pref_playback_message = 2131492997;

    // aapt resource value: 0x7f0c0084
    public static final int pref_playback_title = 2131492996;

    // aapt resource value: 0x7f0c0094
    public static final int pref_priv_desc = 2131493012;

    // aapt resource value: 0x7f0c0076
    public static final int pref_priv_key = 2131492982;

    // aapt resource value: 0x7f0c0093
    public static final int pref_priv_title = 2131493011;

    // aapt resource value: 0x7f0c0092
    public static final int pref_rate_desc = 2131493010;

    // aapt resource value: 0x7f0c0075
    public static final int pref_rate_key = 2131492981;

    // aapt resource value: 0x7f0c0091
    public static final int pref_rate_title = 2131493009;

    // aapt resource value: 0x7f0c006e
    public static final int pref_repeat_key = 2131492974;

    // aapt resource value: 0x7f0c0088
    public static final int pref_repeat_message = 2131493000;

    // aapt resource value: 0x7f0c0089
    public static final int pref_repeat_message_off = 2131493001;

    // aapt resource value: 0x7f0c0087
    public static final int pref_repeat_title = 2131492999;

    // aapt resource value: 0x7f0c0073
    public static final int pref_reset_key = 2131492979;

    // aapt resource value: 0x7f0c0097
    public static final int pref_reset_message = 2131493015;

    // aapt resource value: 0x7f0c0096
    public static final int pref_reset_title = 2131493014;

    // aapt resource value: 0x7f0c0098
    public static final int pref_reset_toast = 2131493016;

    // aapt resource value: 0x7f0c008a
    public static final int pref_save_section = 2131493002;

    // aapt resource value: 0x7f0c007c
    public static final int pref_size_dialog_message = 2131492988;

    // aapt resource value: 0x7f0c007b
    public static final int pref_size_dialog_title = 2131492987;

    // aapt resource value: 0x7f0c006c
    public static final int pref_size_key = 2131492972;

    // aapt resource value: 0x7f0c006d
    public static final int pref_stroke_key = 2131492973;

    // aapt resource value: 0x7f0c007f
    public static final int pref_stroke_message = 2131492991;

    // aapt resource value: 0x7f0c007e
    public static final int pref_stroke_title = 2131492990;

    // aapt resource value: 0x7f0c0078
    public static final int pref_tut_key = 2131492984;

    // aapt resource value: 0x7f0c0065
    public static final int pro_id = 2131492965;

    // aapt resource value: 0x7f0c00d0
    public static final int prop_background_name = 2131493072;

    // aapt resource value: 0x7f0c00ca
    public static final int prop_file_desc = 2131493066;

    // aapt resource value: 0x7f0c00d3
    public static final int prop_frame_viewer = 2131493075;

    // aapt resource value: 0x7f0c00cf
    public static final int prop_frames_name = 2131493071;

    // aapt resource value: 0x7f0c00d4
    public static final int prop_framev_desc = 2131493076;

    // aapt resource value: 0x7f0c00cb
    public static final int prop_height_desc = 2131493067;

    // aapt resource value: 0x7f0c00c8
    public static final int prop_label = 2131493064;

    // aapt resource value: 0x7f0c00cd
    public static final int prop_location_desc = 2131493069;

    // aapt resource value: 0x7f0c00d7
    public static final int prop_main_editor = 2131493079;

    // aapt resource value: 0x7f0c00d5
    public static final int prop_main_menu = 2131493077;

    // aapt resource value: 0x7f0c00d8
    public static final int prop_maine_desc = 2131493080;

    // aapt resource value: 0x7f0c00d6
    public static final int prop_mainm_desc = 2131493078;

    // aapt resource value: 0x7f0c00d2
    public static final int prop_navigate_to = 2131493074;

    // aapt resource value: 0x7f0c00d1
    public static final int prop_section_animation = 2131493073;

    // aapt resource value: 0x7f0c00c9
    public static final int prop_section_file = 2131493065;

    // aapt resource value: 0x7f0c00ce
    public static final int prop_size_desc = 2131493070;

    // aapt resource value: 0x7f0c00cc
    public static final int prop_width_desc = 2131493068;

    // aapt resource value: 0x7f0c003b
    public static final int reset = 2131492923;

    // aapt resource value: 0x7f0c00c4
    public static final int rotateLeft = 2131493060;

    // aapt resource value: 0x7f0c00c5
    public static final int rotateRight = 2131493061;

    // aapt resource value: 0x7f0c003f
    public static final int save = 2131492927;

    // aapt resource value: 0x7f0c0102
    public static final int save_message = 2131493122;

    // aapt resource value: 0x7f0c003d
    public static final int up = 2131492925;

    // aapt resource value: 0x7f0c0103
    public static final int save_positive = 2131493123;

    // aapt resource value: 0x7f0c0101
    public static final int save_title = 2131493121;

    // aapt resource value: 0x7f0c0041
    public static final int play = 2131492929;

    // aapt resource value: 0x7f0c0038
    public static final int wallet_buy_button_place_holder = 2131492920;

    // aapt resource value: 0x7f0c003a
    public static final int makers = 2131492922;

    // aapt resource value: 0x7f0c0039
    public static final int close = 2131492921;

    // aapt resource value: 0x7f0c0058
    public static final int rate_title = 2131492952;

    // aapt resource value: 0x7f0c0059
    public static final int upgrade_desc = 2131492953;

    // aapt resource value: 0x7f0c009a
    public static final int stick_empty = 2131493018;

    // aapt resource value: 0x7f0c0099
    public static final int stick_label = 2131493017;

    // aapt resource value: 0x7f0c010d
    public static final int sticks_packs = 2131493133;

    // aapt resource value: 0x7f0c010e
    public static final int sticks_stickfigures = 2131493134;

    // aapt resource value: 0x7f0c010c
    public static final int sticks_title = 2131493132;

    // aapt resource value: 0x7f0c0017
    public static final int store_picture_message = 2131492887;

    // aapt resource value: 0x7f0c0016
    public static final int store_picture_title = 2131492886;

    // aapt resource value: 0x7f0c0057
    public static final int tablet_delete_desc = 2131492951;

    // aapt resource value: 0x7f0c0056
    public static final int tablet_delete_title = 2131492950;

    // aapt resource value: 0x7f0c0051
    public static final int tablet_load_desc = 2131492945;

    // aapt resource value: 0x7f0c0050
    public static final int tablet_load_title = 2131492944;

    // aapt resource value: 0x7f0c0053
    public static final int tablet_play_desc = 2131492947;

    // aapt resource value: 0x7f0c0052
    public static final int tablet_play_title = 2131492946;

    // aapt resource value: 0x7f0c0055
    public static final int tablet_rename_desc = 2131492949;

    // aapt resource value: 0x7f0c0054
    public static final int tablet_rename_title = 2131492948;

    // aapt resource value: 0x7f0c0068
    public static final int title_delete_failed = 2131492968;

    // aapt resource value: 0x7f0c0067
    public static final int title_delete_success = 2131492967;

    // aapt resource value: 0x7f0c004b
    public static final int title_file_error = 2131492939;

    // aapt resource value: 0x7f0c0049
    public static final int title_firsttimechecker = 2131492937;

    // aapt resource value: 0x7f0c004a
    public static final int title_mkdirs_error = 2131492938;

    // aapt resource value: 0x7f0c004c
    public static final int title_new_title = 2131492940;

    // aapt resource value: 0x7f0c004d
    public static final int title_newapp_title = 2131492941;

    // aapt resource value: 0x7f0c0066
    public static final int title_preview = 2131492966;

    // aapt resource value: 0x7f0c006a
    public static final int title_rename_failed = 2131492970;

    // aapt resource value: 0x7f0c0069
    public static final int title_rename_success = 2131492969;

    // aapt resource value: 0x7f0c0045
    public static final int title_tab_new = 2131492933;

    // aapt resource value: 0x7f0c0044
    public static final int titleact_newbtn = 2131492932;

    // aapt resource value: 0x7f0c0046
    public static final int titleact_pluginbtn = 2131492934;

    // aapt resource value: 0x7f0c0047
    public static final int titleact_settingbtn = 2131492935;

    // aapt resource value: 0x7f0c0048
    public static final int titleact_stickfigure = 2131492936;

    // aapt resource value: 0x7f0c010a
    public static final int transform_desc = 2131493130;

    // aapt resource value: 0x7f0c010b
    public static final int transform_rotate = 2131493131;

    // aapt resource value: 0x7f0c0109
    public static final int transform_title = 2131493129;

    // aapt resource value: 0x7f0c0011
    public static final int next_button_label = 2131492881;

    // aapt resource value: 0x7f0c0012
    public static final int skip_button_label = 2131492882;

    // aapt resource value: 0x7f0c001f
    public static final int common_android_wear_notification_needs_update_text = 2131492895;

    // aapt resource value: 0x7f0c002c
    public static final int common_android_wear_update_text = 2131492908;

    // aapt resource value: 0x7f0c002a
    public static final int common_android_wear_update_title = 2131492906;

    // aapt resource value: 0x7f0c0028
    public static final int common_google_play_services_enable_button = 2131492904;

    // aapt resource value: 0x7f0c0027
    public static final int common_google_play_services_enable_text = 2131492903;

    // aapt resource value: 0x7f0c0026
    public static final int common_google_play_services_enable_title = 2131492902;

    // aapt resource value: 0x7f0c0021
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131492897;

    // aapt resource value: 0x7f0c0025
    public static final int common_google_play_services_install_button = 2131492901;

    // aapt resource value: 0x7f0c0023
    public static final int common_google_play_services_install_text_phone = 2131492899;

    // aapt resource value: 0x7f0c0024
    public static final int common_google_play_services_install_text_tablet = 2131492900;

    // aapt resource value: 0x7f0c0022
    public static final int common_google_play_services_install_title = 2131492898;

    // aapt resource value: 0x7f0c0030
    public static final int common_google_play_services_invalid_account_text = 2131492912;

    // aapt resource value: 0x7f0c002f
    public static final int common_google_play_services_invalid_account_title = 2131492911;

    // aapt resource value: 0x7f0c0020
    public static final int common_google_play_services_needs_enabling_title = 2131492896;

    // aapt resource value: 0x7f0c002e
    public static final int common_google_play_services_network_error_text = 2131492910;

    // aapt resource value: 0x7f0c002d
    public static final int common_google_play_services_network_error_title = 2131492909;

    // aapt resource value: 0x7f0c001d
    public static final int common_google_play_services_notification_needs_installation_title = 2131492893;

    // aapt resource value: 0x7f0c001e
    public static final int common_google_play_services_notification_needs_update_title = 2131492894;

    // aapt resource value: 0x7f0c001c
    public static final int common_google_play_services_notification_ticker = 2131492892;

    // aapt resource value: 0x7f0c0031
    public static final int common_google_play_services_unknown_issue = 2131492913;

    // aapt resource value: 0x7f0c0033
    public static final int common_google_play_services_unsupported_text = 2131492915;

    // aapt resource value: 0x7f0c0032
    public static final int common_google_play_services_unsupported_title = 2131492914;

    // aapt resource value: 0x7f0c0034
    public static final int common_google_play_services_update_button = 2131492916;

    // aapt resource value: 0x7f0c002b
    public static final int common_google_play_services_update_text = 2131492907;

    // aapt resource value: 0x7f0c0029
    public static final int common_google_play_services_update_title = 2131492905;

    // aapt resource value: 0x7f0c0037
    public static final int common_open_on_phone = 2131492919;

    // aapt resource value: 0x7f0c0035
    public static final int common_signin_button_text = 2131492917;

    // aapt resource value: 0x7f0c0036
    public static final int common_signin_button_text_long = 2131492918;

}
