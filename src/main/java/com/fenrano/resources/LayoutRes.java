/*
 * Integer ids for layout resources. Fields with an initializer are compile-time constants;
 * eighteen are blank finals assigned in the static block at the end, which runs on first use of
 * any of them. Values rise strictly with name order but skip some numbers, such as 2130903064 and
 * 2130903065.
 */
package com.fenrano.resources;

public final class LayoutRes {

  /**
   * In-place constants are copied into callers at compile time, so a change here only reaches code
   * that is recompiled.
   */
  public static final int abc_action_bar_title_item=2130903040;

  public static final int abc_action_bar_up_container=2130903041;

  public static final int abc_action_bar_view_list_nav_layout=2130903042;

  public static final int abc_action_menu_item_layout=2130903043;

  public static final int abc_action_menu_layout=2130903044;

  public static final int abc_action_mode_bar=2130903045;

  public static final int abc_action_mode_close_item_material=2130903046;

  public static final int abc_activity_chooser_view=2130903047;

  public static final int abc_activity_chooser_view_include=2130903048;

  public static final int abc_activity_chooser_view_list_item=2130903049;

  public static final int abc_expanded_menu_layout=2130903050;

  public static final int abc_list_menu_item_checkbox=2130903051;

  public static final int abc_list_menu_item_icon=2130903052;

  public static final int abc_list_menu_item_layout=2130903053;

  public static final int abc_list_menu_item_radio=2130903054;

  public static final int abc_popup_menu_item_layout=2130903055;

  public static final int abc_screen_content_include=2130903056;

  public static final int abc_screen_simple=2130903057;

  public static final int abc_screen_simple_overlay_action_mode=2130903058;

  public static final int abc_screen_toolbar=2130903059;

  public static final int abc_search_dropdown_item_icons_2line=2130903060;

  public static final int abc_search_view=2130903061;

  public static final int abc_simple_dropdown_hint=2130903062;

  public static final int actionbar_custom=2130903063;

  public static final int activity_gif=2130903066;

  public static final int activity_play=2130903068;

  public static final int activity_plugin=2130903069;

  public static final int activity_prop=2130903070;

  public static final int activity_prop_tab=2130903071;

  /**
   * checkbox_item_entry is the first blank final; unlike colorpreference just after it, it cannot
   * appear as a switch case label.
   */
  public static final int checkbox_item_entry;

  public static final int colorpreference=2130903073;

  public static final int crop_image_view;

  public static final int dialog_colour;

  public static final int dialog_dirpicker;

  public static final int dialog_filename;

  public static final int dialog_gif;

  public static final int dialog_image;

  /**
   * dialog_load is the only inline constant among the dialog_ fields; its neighbours dialog_image
   * and dialog_movie take 2130903079 and 2130903081 from the static block.
   */
  public static final int dialog_load=2130903080;

  public static final int dialog_movie;

  public static final int dialog_rotate;

  public static final int dialog_stickselect;

  /**
   * dir_list shares its name with IdRes.dir_list but holds a different number: 2130903084 against
   * 2131427474.
   */
  public static final int dir_list;

  public static final int dis_preference_entry=2130903085;

  public static final int dmap_spinner_dropdown_item=2130903086;

  public static final int dmap_spinner_item=2130903087;

  public static final int list4;

  public static final int list_item_entry;

  public static final int list_item_section;

  public static final int list_item_title;

  public static final int md_dialog=2130903096;

  public static final int md_listitem=2130903097;

  public static final int md_listitem_multichoice=2130903098;

  public static final int md_listitem_singlechoice=2130903099;

  public static final int new_cropper;

  public static final int preference_list_fragment=2130903102;

  public static final int preference_preview_layout=2130903103;

  /**
   * progress holds 2130903104, between preference_preview_layout and the blank final
   * select_wheel_layout.
   */
  public static final int progress=2130903104;

  public static final int select_wheel_layout;

  public static final int simple_list_item_new;

  public static final int stickfigure_menu=2130903107;

  public static final int support_simple_spinner_dropdown_item=2130903108;

  static {
    // These eighteen assignments follow declaration order; each blank final above must be set
    // exactly once here for the class to compile.
    checkbox_item_entry=2130903072;
    crop_image_view=2130903074;
    dialog_colour=2130903075;
    dialog_dirpicker=2130903076;
    dialog_filename=2130903077;
    dialog_gif=2130903078;
    dialog_image=2130903079;
    dialog_movie=2130903081;
    dialog_rotate=2130903082;
    dialog_stickselect=2130903083;
    dir_list=2130903084;
    list4=2130903091;
    list_item_entry=2130903092;
    list_item_section=2130903093;
    list_item_title=2130903094;
    new_cropper=2130903101;
    select_wheel_layout=2130903105;
    // The final assignment gives simple_list_item_new 2130903106, leaving 2130903107 and
    // 2130903108 to the inline stickfigure_menu and support_simple_spinner_dropdown_item.
    simple_list_item_new=2130903106;
  }
}
