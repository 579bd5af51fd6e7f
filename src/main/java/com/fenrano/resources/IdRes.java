/*
 * Integer ids for views, declared roughly in ASCII name order with uppercase names first. Most
 * fields are initialized where declared and so are compile-time constants. The rest are blank
 * finals that the static block at the end assigns, in the same name order, when the class is first
 * initialized. Values do not run in declaration order, so a field's position says nothing about
 * its number.
 */
package com.fenrano.resources;

public final class IdRes {

  /**
   * CropImageView, CropOverlayView and ImageView_image are blank finals. Like every field here
   * without an initializer, each gets its value from the static block, and reading any of them is
   * what runs that block.
   */
  public static final int CropImageView;

  public static final int CropOverlayView;

  public static final int ImageView_image;

  /**
   * From here on, fields with an initializer are constant variables. Their numbers are copied into
   * calling code at compile time, and they can be used as switch case labels, which the blank
   * finals cannot.
   */
  public static final int action_bar=2131427421;

  public static final int action_bar_activity_content=2131427331;

  public static final int action_bar_container=2131427420;

  public static final int action_bar_root=2131427416;

  public static final int action_bar_spinner=2131427330;

  public static final int action_bar_subtitle=2131427403;

  public static final int action_bar_title=2131427402;

  public static final int action_context_bar=2131427422;

  public static final int action_menu_divider=2131427333;

  public static final int action_menu_presenter=2131427334;

  public static final int action_mode_bar=2131427418;

  public static final int action_mode_bar_stub=2131427417;

  public static final int action_mode_close_button=2131427404;

  public static final int activity_chooser_view_content=2131427405;

  public static final int adjust_height=2131427363;

  public static final int adjust_width=2131427364;

  public static final int alpha=2131427387;

  public static final int alphaNumeric=2131427388;

  public static final int always=2131427353;

  public static final int back_button=2131427544;

  public static final int beginning=2131427360;

  public static final int book_now=2131427376;

  /**
   * The default and stacked button ids are consecutive, 2131427532 to 2131427539, but in different
   * orders. The default set runs frame, neutral, negative, positive; the stacked set runs frame,
   * positive, negative, neutral.
   */
  public static final int buttonDefaultFrame=2131427532;

  public static final int buttonDefaultNegative=2131427534;

  public static final int buttonDefaultNeutral=2131427533;

  public static final int buttonDefaultPositive=2131427535;

  public static final int buttonStackedFrame=2131427536;

  public static final int buttonStackedNegative=2131427538;

  public static final int buttonStackedNeutral=2131427539;

  public static final int buttonStackedPositive=2131427537;

  public static final int button_bar=2131427543;

  public static final int buyButton=2131427373;

  public static final int buy_now=2131427377;

  public static final int buy_with_google=2131427378;

  public static final int checkbox=2131427413;

  /**
   * checkbox_item_entry_summary and checkbox_item_entry_title are blank finals assigned 2131427460
   * and 2131427459, so the summary id is one above the title id.
   */
  public static final int checkbox_item_entry_summary;

  public static final int checkbox_item_entry_title;

  public static final int classic=2131427380;

  public static final int collapseActionView=2131427354;

  public static final int content=2131427522;

  public static final int contentListView=2131427530;

  public static final int contentScrollView=2131427521;

  public static final int control=2131427540;

  public static final int creditCard=2131427389;

  public static final int customViewDivider=2131427531;

  public static final int customViewFrame=2131427525;

  public static final int customViewScroll=2131427524;

  public static final int customViewScrollParent=2131427523;

  public static final int d_opacitybar=2131427464;

  public static final int d_picker=2131427461;

  public static final int d_satbar=2131427465;

  public static final int d_svbar=2131427462;

  public static final int d_valuebar=2131427463;

  public static final int decor_content_parent=2131427419;

  public static final int default_activity_button=2131427408;

  public static final int dialog=2131427358;

  /**
   * dir_list also exists in LayoutRes with the value 2130903084; this one is assigned 2131427474,
   * and only the class name tells the two apart.
   */
  public static final int dir_list;

  public static final int dir_list_icon;

  public static final int dir_list_text;

  public static final int dir_text;

  public static final int disableHome=2131427346;

  public static final int domainName=2131427390;

  public static final int donate_with_google=2131427379;

  public static final int down=2131427384;

  /**
   * The draw_ ids together with tab_draw_flipper fill 2131427552 to 2131427562 with no gaps,
   * starting at draw_flipper and ending at tab_draw_flipper, so name order and value order differ.
   */
  public static final int draw_center=2131427554;

  public static final int draw_close=2131427561;

  public static final int draw_colour=2131427555;

  public static final int draw_delete=2131427557;

  public static final int draw_flipper=2131427552;

  public static final int draw_flipx=2131427558;

  public static final int draw_flipy=2131427559;

  public static final int draw_new=2131427556;

  public static final int draw_open=2131427553;

  public static final int draw_rotate=2131427560;

  public static final int dropdown=2131427359;

  public static final int edit_query=2131427423;

  public static final int email=2131427391;

  public static final int empty=2131427392;

  public static final int end=2131427361;

  public static final int expand_activities_button=2131427406;

  public static final int expandable=2131427340;

  public static final int expandable_toggle_button=2131427339;

  public static final int expanded_menu=2131427412;

  public static final int fab_expand_menu_button=2131427337;

  public static final int fab_label=2131427338;

  /**
   * filename_edit and filename_ending_text are blank finals taking the consecutive values
   * 2131427475 and 2131427476.
   */
  public static final int filename_edit;

  public static final int filename_ending_text;

  public static final int gif_ending=2131427481;

  public static final int gif_filename_label=2131427479;

  /**
   * gif_filename_label (2131427479) sits between gif_fps_seekbar (2131427478) and
   * gif_filename_text (2131427480). The inline and blank final gif_ ids therefore interleave in
   * one run from 2131427477 to 2131427481.
   */
  public static final int gif_filename_text;

  public static final int gif_fps_seekbar;

  public static final int gif_frames_text;

  public static final int grayscale=2131427381;

  public static final int holo_dark=2131427368;

  public static final int holo_light=2131427369;

  public static final int home=2131427328;

  public static final int homeAsUp=2131427347;

  public static final int hybrid=2131427365;

  public static final int icon=2131427410;

  public static final int iconCustomView=2131427527;

  public static final int ifRoom=2131427355;

  public static final int image=2131427407;

  public static final int image_crop;

  public static final int ipAddress=2131427393;

  public static final int item_text;

  public static final int label_figures=2131427491;

  public static final int label_pack=2131427490;

  public static final int left=2131427385;

  public static final int list4_subtitle;

  public static final int list4_title;

  public static final int listMode=2131427343;

  public static final int list_item=2131427409;

  /**
   * These list_item_ fields are blank finals. list_item_entry_checkbox (2131427458) stands apart
   * from its siblings, which run from 2131427513 to 2131427517.
   */
  public static final int list_item_entry_checkbox;

  public static final int list_item_entry_drawable;

  public static final int list_item_entry_summary;

  public static final int list_item_entry_title;

  public static final int list_item_section_text;

  public static final int list_item_title_text;

  public static final int list_view_container=2131427529;

  public static final int load_list=2131427483;

  public static final int mainFrame=2131427519;

  public static final int main_ab_left=2131427435;

  public static final int main_ab_right=2131427436;

  public static final int match_parent=2131427375;

  public static final int middle=2131427362;

  public static final int mini=2131427383;

  public static final int monochrome=2131427382;

  /**
   * movie_extensions is a view id here, separate from ArrayRes.video_extensions. The movie_ ids
   * from 2131427484 to 2131427488 mix blank finals with the inline movie_filename_label at
   * 2131427486.
   */
  public static final int movie_extensions;

  public static final int movie_filename_label=2131427486;

  public static final int movie_filename_text;

  public static final int movie_fps_seekbar;

  public static final int movie_frames_text;

  public static final int never=2131427356;

  public static final int newcrop_back;

  public static final int next_button=2131427546;

  public static final int nocheck=2131427394;

  public static final int none=2131427348;

  public static final int normal=2131427344;

  public static final int numeric=2131427395;

  public static final int off=2131427399;

  public static final int on=2131427400;

  public static final int onTouch=2131427401;

  /**
   * opacityBar, picker, sVBar, saturationBar and valueBar are blank finals with the values
   * 2131427468 to 2131427472, distinct from the inline d_ ids.
   */
  public static final int opacityBar;

  public static final int pd_progress=2131427548;

  public static final int pd_text=2131427549;

  public static final int phone=2131427396;

  public static final int picker;

  public static final int play_listView=2131427449;

  public static final int play_playView=2131427448;

  public static final int preference_preview_color_panel=2131427547;

  public static final int production=2131427370;

  public static final int progress_circular=2131427335;

  public static final int progress_horizontal=2131427336;

  public static final int progress_progress=2131427443;

  public static final int progress_title=2131427442;

  /**
   * The eight prop_ ids fill 2131427450 to 2131427457, beginning with prop_filename and ending
   * with prop_menu.
   */
  public static final int prop_background=2131427454;

  public static final int prop_editor=2131427455;

  public static final int prop_filename=2131427450;

  public static final int prop_frames=2131427453;

  public static final int prop_location=2131427452;

  public static final int prop_menu=2131427457;

  public static final int prop_size=2131427451;

  public static final int prop_viewer=2131427456;

  public static final int radio=2131427415;

  public static final int regexp=2131427397;

  public static final int right=2131427386;

  public static final int rotate_edit;

  public static final int sVBar;

  public static final int sandbox=2131427371;

  public static final int satellite=2131427366;

  public static final int saturationBar;

  /**
   * The search_ ids together with submit_area cover 2131427424 to 2131427434 with no gaps.
   */
  public static final int search_badge=2131427425;

  public static final int search_bar=2131427424;

  public static final int search_button=2131427426;

  public static final int search_close_btn=2131427431;

  public static final int search_edit_frame=2131427427;

  public static final int search_go_btn=2131427433;

  public static final int search_mag_icon=2131427428;

  public static final int search_plate=2131427429;

  public static final int search_src_text=2131427430;

  public static final int search_voice_btn=2131427434;

  public static final int selected_view=2131427341;

  public static final int selectionDetails=2131427374;

  public static final int shortcut=2131427414;

  public static final int showCustom=2131427349;

  public static final int showHome=2131427350;

  public static final int showTitle=2131427351;

  public static final int skip_button=2131427545;

  public static final int split_action_bar=2131427332;

  public static final int strict_sandbox=2131427372;

  public static final int submit_area=2131427432;

  public static final int tabMode=2131427345;

  public static final int tab_draw_flipper=2131427562;

  public static final int terrain=2131427367;

  public static final int title=2131427411;

  public static final int titleCustomView=2131427528;

  public static final int titleFrame=2131427520;

  public static final int titleFrameCustomView=2131427526;

  public static final int up=2131427329;

  public static final int useLogo=2131427352;

  public static final int valueBar;

  public static final int webUrl=2131427398;

  /**
   * wheel_figures and wheel_pack take 2131427493 and 2131427492, while wheel_text1 sits apart at
   * 2131427550.
   */
  public static final int wheel_figures;

  public static final int wheel_pack;

  public static final int wheel_text1;

  public static final int withText=2131427357;

  public static final int wrap_content=2131427342;

  static {
    // Each assignment here sets one blank final exactly once. Dropping a line leaves a field
    // unassigned, and adding one for an undeclared name fails to compile, so the declarations and
    // this list must change together.
    CropImageView=2131427542;
    CropOverlayView=2131427467;
    ImageView_image=2131427466;
    checkbox_item_entry_summary=2131427460;
    checkbox_item_entry_title=2131427459;
    dir_list=2131427474;
    dir_list_icon=2131427494;
    dir_list_text=2131427495;
    dir_text=2131427473;
    filename_edit=2131427475;
    filename_ending_text=2131427476;
    gif_filename_text=2131427480;
    gif_fps_seekbar=2131427478;
    gif_frames_text=2131427477;
    image_crop=2131427482;
    item_text=2131427551;
    list4_subtitle=2131427512;
    list4_title=2131427511;
    list_item_entry_checkbox=2131427458;
    list_item_entry_drawable=2131427513;
    list_item_entry_summary=2131427515;
    list_item_entry_title=2131427514;
    list_item_section_text=2131427516;
    list_item_title_text=2131427517;
    movie_extensions=2131427488;
    movie_filename_text=2131427487;
    movie_fps_seekbar=2131427485;
    movie_frames_text=2131427484;
    newcrop_back=2131427541;
    opacityBar=2131427470;
    picker=2131427468;
    rotate_edit=2131427489;
    sVBar=2131427469;
    saturationBar=2131427472;
    valueBar=2131427471;
    wheel_figures=2131427493;
    wheel_pack=2131427492;
    // wheel_text1 is the last assignment; once this block finishes, every field of the class holds
    // its final value.
    wheel_text1=2131427550;
  }
}
