/*
 * Integer ids for dimension resources, grouped by name prefix. Most are compile-time constants set
 * where they are declared; ten are blank finals that get their values in the static initializer.
 * Together the 88 fields hold distinct values covering every integer from 2131296256 to
 * 2131296343, though declaration order does not follow value order.
 */
package com.fenrano.resources;

public final class DimenRes {

  /**
   * Because these are initialized in place, they are constant variables. javac copies the number
   * into any class that reads them, so a changed value only reaches callers after those callers
   * are recompiled. Reading them also does not trigger initialization of DimenRes.
   */
  public static final int abc_action_bar_default_height_material=2131296278;
  public static final int abc_action_bar_default_padding_material=2131296279;
  public static final int abc_action_bar_icon_vertical_padding_material=2131296280;
  public static final int abc_action_bar_progress_bar_size=2131296261;
  public static final int abc_action_bar_stacked_max_height=2131296260;
  public static final int abc_action_bar_stacked_tab_max_width=2131296259;
  public static final int abc_action_bar_subtitle_bottom_margin_material=2131296282;
  public static final int abc_action_bar_subtitle_top_margin_material=2131296281;
  public static final int abc_action_button_min_height_material=2131296285;
  public static final int abc_action_button_min_width_material=2131296284;
  public static final int abc_action_button_min_width_overflow_material=2131296283;
  public static final int abc_config_prefDialogWidth=2131296258;
  public static final int abc_control_inset_material=2131296272;
  public static final int abc_control_padding_material=2131296273;
  public static final int abc_dropdownitem_icon_width=2131296267;
  public static final int abc_dropdownitem_text_padding_left=2131296265;
  public static final int abc_dropdownitem_text_padding_right=2131296266;
  public static final int abc_panel_menu_list_width=2131296262;
  public static final int abc_search_view_preferred_width=2131296264;
  public static final int abc_search_view_text_min_width=2131296263;
  public static final int abc_text_size_body_1_material=2131296295;
  public static final int abc_text_size_body_2_material=2131296294;
  public static final int abc_text_size_button_material=2131296297;
  public static final int abc_text_size_caption_material=2131296296;
  public static final int abc_text_size_display_1_material=2131296289;
  public static final int abc_text_size_display_2_material=2131296288;
  public static final int abc_text_size_display_3_material=2131296287;
  public static final int abc_text_size_display_4_material=2131296286;
  public static final int abc_text_size_headline_material=2131296290;
  public static final int abc_text_size_large_material=2131296298;
  public static final int abc_text_size_medium_material=2131296299;
  public static final int abc_text_size_menu_material=2131296293;
  public static final int abc_text_size_small_material=2131296300;
  public static final int abc_text_size_subhead_material=2131296292;
  public static final int abc_text_size_subtitle_material_toolbar=2131296277;
  public static final int abc_text_size_title_material=2131296291;
  public static final int abc_text_size_title_material_toolbar=2131296276;

    /**
     * Each of these blank finals must be assigned exactly once in the static block below, or the
     * class fails to compile. Since the values come from an initializer block, they are not
     * constant expressions: they cannot serve as switch case labels or annotation values, and the
     * first read of any one of them runs the static block.
     */
    public static final int bar_length;
    public static final int bar_pointer_halo_radius;
    public static final int bar_pointer_radius;
    public static final int bar_thickness;
    public static final int color_center_halo_radius;
    public static final int color_center_radius;
    public static final int color_pointer_halo_radius;
    public static final int color_pointer_radius;
    public static final int color_wheel_radius;
    public static final int color_wheel_thickness;

    /**
     * Back to in-place constants; disabled_alpha_material_light, at 2131296256, is the smallest
     * value in the class.
     */
    public static final int dialog_fixed_height_major=2131296270;
    public static final int dialog_fixed_height_minor=2131296271;
    public static final int dialog_fixed_width_major=2131296268;
    public static final int dialog_fixed_width_minor=2131296269;
    public static final int disabled_alpha_material_dark=2131296257;
    public static final int disabled_alpha_material_light=2131296256;

  /**
   * The ten fab_ fields take the consecutive values 2131296323 to 2131296332, but their
   * name-sorted declaration order does not match that sequence: fab_size_normal holds the
   * smallest.
   */
  public static final int fab_actions_spacing=2131296331;

  public static final int fab_icon_size=2131296325;

  public static final int fab_labels_margin=2131296332;

  public static final int fab_plus_icon_size=2131296326;

  public static final int fab_plus_icon_stroke=2131296327;

  public static final int fab_shadow_offset=2131296328;

  public static final int fab_shadow_radius=2131296329;

  public static final int fab_size_mini=2131296324;

  public static final int fab_size_normal=2131296323;

  public static final int fab_stroke_width=2131296330;

  /**
   * The md_ fields fill 2131296301 to 2131296322 with no gaps, starting with
   * md_dialog_frame_margin.
   */
  public static final int md_action_corner_radius=2131296322;

  public static final int md_button_height=2131296313;

  public static final int md_button_inset_horizontal=2131296306;

  public static final int md_button_inset_vertical=2131296305;

  public static final int md_button_min_width=2131296304;

  public static final int md_button_padding_frame_bottom=2131296312;

  public static final int md_button_padding_frame_side=2131296310;

  public static final int md_button_padding_horizontal=2131296307;

  public static final int md_button_padding_horizontal_internalexternal=2131296309;

  public static final int md_button_padding_vertical=2131296308;

  public static final int md_button_textsize=2131296316;

  public static final int md_content_textsize=2131296315;

  public static final int md_dialog_frame_margin=2131296301;

  public static final int md_icon_margin=2131296320;

  public static final int md_listitem_control_margin=2131296319;

  public static final int md_listitem_height=2131296318;

  public static final int md_listitem_margin_left=2131296321;

  public static final int md_listitem_textsize=2131296317;

  public static final int md_main_frame_margin=2131296302;

  public static final int md_neutral_button_margin=2131296311;

  public static final int md_title_margin_plainlist=2131296303;

  public static final int md_title_textsize=2131296314;

  public static final int preference_fragment_padding_bottom=2131296274;

  public static final int preference_fragment_padding_side=2131296275;

  /**
   * slidingmenu_offset holds 2131296343, the largest value here and one above
   * bar_pointer_halo_radius from the static block.
   */
  public static final int slidingmenu_offset=2131296343;

    static {
        // Assignment order here need not match declaration order. A name assigned here but never
        // declared fails to compile, and so does a declared blank final left unassigned.
        bar_length=2131296340;
        bar_pointer_halo_radius=2131296342;
        bar_pointer_radius=2131296341;
        bar_thickness=2131296339;
        color_center_halo_radius=2131296335;
        color_center_radius=2131296336;
        color_pointer_halo_radius=2131296337;
        color_pointer_radius=2131296338;
        // color_wheel_radius and color_wheel_thickness get the two lowest values in this block,
        // 2131296333 and 2131296334.
        color_wheel_radius=2131296333;
        color_wheel_thickness=2131296334;
    }
}
