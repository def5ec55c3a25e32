/*
 * Holds a fixed table of named int constants, one per drawable name, that other code reads to
 * refer to a drawable by number rather than by string. The class keeps no state and has no
 * behavior beyond these values. Because the private constructor blocks instances, every use is a
 * static field read. Each field is a static final int set from a literal, so the Java compiler
 * copies its value into any class that reads it, and callers keep the number they were compiled
 * with. The values rise strictly from the first field to the last, so no two names share a number.
 */
package com.hjq.permissions;

/**
 * Declared final and given only a private constructor, so the class can be neither subclassed nor
 * instantiated. Its only use is as a namespace for the constants below. No field can be
 * reassigned, so the table reads the same from every thread without locking.
 */
public final class R$drawable {

	/**
	 * Private and empty so that no code outside this class can create an instance. Nothing inside
	 * the class creates one either, so the constructor never runs.
	 */
	private R$drawable() {
	}

	/**
	 * The smallest value in the table. Fields appear in alphabetical order by name, and their
	 * numbers increase in that same order. For example, this field is 0x7f080439 and the next one,
	 * abc_action_bar_item_background_material, is 0x7f08043a, one higher. If this value is edited,
	 * classes compiled earlier still carry 0x7f080439 inlined until they are rebuilt.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080439;

	public static final int abc_action_bar_item_background_material = 0x7f08043a;

	public static final int abc_btn_borderless_material = 0x7f08043b;

	public static final int abc_btn_check_material = 0x7f08043c;

	public static final int abc_btn_check_material_anim = 0x7f08043d;

	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08043e;

	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08043f;

	public static final int abc_btn_colored_material = 0x7f080440;

	public static final int abc_btn_default_mtrl_shape = 0x7f080441;

	public static final int abc_btn_radio_material = 0x7f080442;

	public static final int abc_btn_radio_material_anim = 0x7f080443;

	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080444;

	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080445;

	/**
	 * Within this run the numbers are consecutive: 0x7f080446 here and 0x7f080447 on the next
	 * field. That holds only locally, because later groups contain gaps.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080446;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080447;

	public static final int abc_cab_background_internal_bg = 0x7f080448;

	public static final int abc_cab_background_top_material = 0x7f080449;

	public static final int abc_cab_background_top_mtrl_alpha = 0x7f08044a;

	public static final int abc_control_background_material = 0x7f08044b;

	public static final int abc_dialog_material_background = 0x7f08044c;

	public static final int abc_edit_text_material = 0x7f08044d;

	public static final int abc_ic_ab_back_material = 0x7f08044e;

	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08044f;

	public static final int abc_ic_clear_material = 0x7f080450;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080451;

	public static final int abc_ic_go_search_api_material = 0x7f080452;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080453;

	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080454;

	public static final int abc_ic_menu_overflow_material = 0x7f080455;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080456;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080457;

	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080458;

	public static final int abc_ic_search_api_material = 0x7f080459;

	public static final int abc_ic_voice_search_api_material = 0x7f08045a;

	public static final int abc_item_background_holo_dark = 0x7f08045b;

	public static final int abc_item_background_holo_light = 0x7f08045c;

	public static final int abc_list_divider_material = 0x7f08045d;

	public static final int abc_list_divider_mtrl_alpha = 0x7f08045e;

	public static final int abc_list_focused_holo = 0x7f08045f;

	public static final int abc_list_longpressed_holo = 0x7f080460;

	public static final int abc_list_pressed_holo_dark = 0x7f080461;

	public static final int abc_list_pressed_holo_light = 0x7f080462;

	public static final int abc_list_selector_background_transition_holo_dark = 0x7f080463;

	public static final int abc_list_selector_background_transition_holo_light = 0x7f080464;

	public static final int abc_list_selector_disabled_holo_dark = 0x7f080465;

	public static final int abc_list_selector_disabled_holo_light = 0x7f080466;

	public static final int abc_list_selector_holo_dark = 0x7f080467;

	public static final int abc_list_selector_holo_light = 0x7f080468;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080469;

	public static final int abc_popup_background_mtrl_mult = 0x7f08046a;

	public static final int abc_ratingbar_indicator_material = 0x7f08046b;

	public static final int abc_ratingbar_material = 0x7f08046c;

	public static final int abc_ratingbar_small_material = 0x7f08046d;

	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08046e;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08046f;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080470;

	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080471;

	public static final int abc_scrubber_track_mtrl_alpha = 0x7f080472;

	public static final int abc_seekbar_thumb_material = 0x7f080473;

	public static final int abc_seekbar_tick_mark_material = 0x7f080474;

	public static final int abc_seekbar_track_material = 0x7f080475;

	public static final int abc_spinner_mtrl_am_alpha = 0x7f080476;

	public static final int abc_spinner_textfield_background_material = 0x7f080477;

	public static final int abc_star_black_48dp = 0x7f080478;

	public static final int abc_star_half_black_48dp = 0x7f080479;

	public static final int abc_switch_thumb_material = 0x7f08047a;

	public static final int abc_switch_track_mtrl_alpha = 0x7f08047b;

	public static final int abc_tab_indicator_material = 0x7f08047c;

	public static final int abc_tab_indicator_mtrl_alpha = 0x7f08047d;

	public static final int abc_text_cursor_material = 0x7f08047e;

	public static final int abc_text_select_handle_left_mtrl = 0x7f08047f;

	public static final int abc_text_select_handle_middle_mtrl = 0x7f080480;

	public static final int abc_text_select_handle_right_mtrl = 0x7f080481;

	public static final int abc_textfield_activated_mtrl_alpha = 0x7f080482;

	public static final int abc_textfield_default_mtrl_alpha = 0x7f080483;

	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080484;

	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080485;

	public static final int abc_textfield_search_material = 0x7f080486;

	/**
	 * This is the last field of the first unbroken run, at 0x7f080487. The next field,
	 * avd_hide_password, is 0x7f08048b, so 0x7f080488 through 0x7f08048a belong to no field here.
	 * Code that steps through values by adding one would reach numbers with no name in this class.
	 */
	public static final int abc_vector_test = 0x7f080487;

	public static final int avd_hide_password = 0x7f08048b;

	public static final int avd_show_password = 0x7f08048c;

	/**
	 * This group starts at 0x7f0804a6, which is 0x1a (26) above avd_show_password at 0x7f08048c.
	 * Because the numbers are not dense indexes starting at zero, they cannot serve directly as
	 * array positions or sizes.
	 */
	public static final int btn_checkbox_checked_mtrl = 0x7f0804a6;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0804a7;

	public static final int btn_checkbox_unchecked_mtrl = 0x7f0804a8;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0804a9;

	public static final int btn_radio_off_mtrl = 0x7f0804b5;

	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0804b6;

	public static final int btn_radio_on_mtrl = 0x7f0804b7;

	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0804b8;

	public static final int design_fab_background = 0x7f0804dc;

	public static final int design_ic_visibility = 0x7f0804dd;

	public static final int design_ic_visibility_off = 0x7f0804de;

	public static final int design_password_eye = 0x7f0804df;

	public static final int design_snackbar_background = 0x7f0804e0;

	/**
	 * The gaps also occur inside a shared name prefix. This field is 0x7f0804f1 and the next,
	 * ic_call_answer, is 0x7f0804ff, a step of 14. Code should never derive one field's value from
	 * another by arithmetic; it should name each field it needs.
	 */
	public static final int ic_arrow_back_black_24 = 0x7f0804f1;

	public static final int ic_call_answer = 0x7f0804ff;

	public static final int ic_call_answer_low = 0x7f080500;

	public static final int ic_call_answer_video = 0x7f080501;

	public static final int ic_call_answer_video_low = 0x7f080502;

	public static final int ic_call_decline = 0x7f080503;

	public static final int ic_call_decline_low = 0x7f080504;

	/**
	 * The step here from ic_call_decline_low (0x7f080504) to this field (0x7f080509) is 5, and the
	 * next field, ic_clock_black_24dp, is 0x7f08050b, a step of 2. The spacing has no pattern that
	 * code can rely on.
	 */
	public static final int ic_clear_black_24 = 0x7f080509;

	public static final int ic_clock_black_24dp = 0x7f08050b;

	public static final int ic_keyboard_black_24dp = 0x7f08052e;

	public static final int ic_m3_chip_check = 0x7f080532;

	public static final int ic_m3_chip_checked_circle = 0x7f080533;

	public static final int ic_m3_chip_close = 0x7f080534;

	public static final int ic_mtrl_checked_circle = 0x7f08053a;

	public static final int ic_mtrl_chip_checked_black = 0x7f08053b;

	public static final int ic_mtrl_chip_checked_circle = 0x7f08053c;

	public static final int ic_mtrl_chip_close_circle = 0x7f08053d;

	public static final int ic_search_black_24 = 0x7f080552;

	/**
	 * Every field is a constant variable, so each can appear as a case label in a switch. The
	 * values are strictly increasing and therefore distinct, so a switch covering any set of these
	 * fields compiles without duplicate-label errors.
	 */
	public static final int m3_avd_hide_password = 0x7f0805ae;

	public static final int m3_avd_show_password = 0x7f0805af;

	public static final int m3_password_eye = 0x7f0805b1;

	public static final int m3_popupmenu_background_overlay = 0x7f0805b2;

	public static final int m3_radiobutton_ripple = 0x7f0805b3;

	public static final int m3_selection_control_ripple = 0x7f0805b4;

	public static final int m3_tabs_background = 0x7f0805b5;

	public static final int m3_tabs_line_indicator = 0x7f0805b6;

	public static final int m3_tabs_rounded_line_indicator = 0x7f0805b7;

	public static final int m3_tabs_transparent_background = 0x7f0805b8;

	/**
	 * The step from m3_tabs_transparent_background (0x7f0805b8) to this field (0x7f0805b9) is one,
	 * so a run can continue across a change of name prefix. Both gaps and runs follow the entries
	 * actually defined, not the prefixes.
	 */
	public static final int material_cursor_drawable = 0x7f0805b9;

	public static final int material_ic_calendar_black_24dp = 0x7f0805ba;

	public static final int material_ic_clear_black_24dp = 0x7f0805bb;

	public static final int material_ic_edit_black_24dp = 0x7f0805bc;

	public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0805bd;

	public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0805be;

	public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0805bf;

	public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0805c0;

	public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0805c1;

	public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0805c2;

	/**
	 * The fields are plain ints, not a dedicated type. The compiler therefore accepts one of them
	 * anywhere an int is expected. A mix-up with another kind of numeric id or an ordinary count
	 * is not caught when compiling and shows up only when the wrong number is used at run time.
	 */
	public static final int mtrl_bottomsheet_drag_handle = 0x7f0805d5;

	public static final int mtrl_checkbox_button = 0x7f0805d6;

	public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0805d7;

	public static final int mtrl_checkbox_button_icon = 0x7f0805d8;

	public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0805d9;

	public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0805da;

	public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0805db;

	public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0805dc;

	public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0805dd;

	public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0805de;

	public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0805df;

	public static final int mtrl_dialog_background = 0x7f0805e0;

	public static final int mtrl_dropdown_arrow = 0x7f0805e1;

	public static final int mtrl_ic_arrow_drop_down = 0x7f0805e2;

	public static final int mtrl_ic_arrow_drop_up = 0x7f0805e3;

	public static final int mtrl_ic_cancel = 0x7f0805e4;

	public static final int mtrl_ic_check_mark = 0x7f0805e5;

	public static final int mtrl_ic_checkbox_checked = 0x7f0805e6;

	public static final int mtrl_ic_checkbox_unchecked = 0x7f0805e7;

	public static final int mtrl_ic_error = 0x7f0805e8;

	public static final int mtrl_ic_indeterminate = 0x7f0805e9;

	public static final int mtrl_navigation_bar_item_background = 0x7f0805ea;

	public static final int mtrl_popupmenu_background = 0x7f0805eb;

	public static final int mtrl_popupmenu_background_overlay = 0x7f0805ec;

	/**
	 * From here to mtrl_tabs_default_indicator the values run without a gap, 0x7f0805ed through
	 * 0x7f0805f9. That is thirteen consecutive fields in one stretch.
	 */
	public static final int mtrl_switch_thumb = 0x7f0805ed;

	public static final int mtrl_switch_thumb_checked = 0x7f0805ee;

	public static final int mtrl_switch_thumb_checked_pressed = 0x7f0805ef;

	public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0805f0;

	public static final int mtrl_switch_thumb_pressed = 0x7f0805f1;

	public static final int mtrl_switch_thumb_pressed_checked = 0x7f0805f2;

	public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0805f3;

	public static final int mtrl_switch_thumb_unchecked = 0x7f0805f4;

	public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0805f5;

	public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0805f6;

	public static final int mtrl_switch_track = 0x7f0805f7;

	public static final int mtrl_switch_track_decoration = 0x7f0805f8;

	public static final int mtrl_tabs_default_indicator = 0x7f0805f9;

	/**
	 * The step from mtrl_tabs_default_indicator (0x7f0805f9) to this field (0x7f0805fc) is 3, so
	 * 0x7f0805fa and 0x7f0805fb have no field here.
	 */
	public static final int navigation_empty_icon = 0x7f0805fc;

	public static final int notification_action_background = 0x7f0805fd;

	public static final int notification_bg = 0x7f0805fe;

	public static final int notification_bg_low = 0x7f0805ff;

	public static final int notification_bg_low_normal = 0x7f080600;

	public static final int notification_bg_low_pressed = 0x7f080601;

	public static final int notification_bg_normal = 0x7f080602;

	public static final int notification_bg_normal_pressed = 0x7f080603;

	/**
	 * The next field, notification_template_icon_bg, is 0x7f080606, skipping 0x7f080605 after this
	 * field's 0x7f080604. Even a group that looks contiguous can contain a hole.
	 */
	public static final int notification_icon_background = 0x7f080604;

	public static final int notification_template_icon_bg = 0x7f080606;

	public static final int notification_template_icon_low_bg = 0x7f080607;

	public static final int notification_tile_bg = 0x7f080608;

	public static final int notify_panel_notification_icon_bg = 0x7f080609;

	/**
	 * This field is the widest jump in the table: 0x7f080a39 minus
	 * notify_panel_notification_icon_bg's 0x7f080609 is 0x430, which is 1072. Any range check
	 * built from the lowest and highest values here would therefore admit over a thousand unnamed
	 * numbers.
	 */
	public static final int test_level_drawable = 0x7f080a39;

	public static final int tooltip_frame_dark = 0x7f080a3d;

	/**
	 * The largest value in the table, one above tooltip_frame_dark. The span from the first field
	 * (0x7f080439) to this one is 0x605, which is 1541. That is far more than the number of fields
	 * declared.
	 */
	public static final int tooltip_frame_light = 0x7f080a3e;
}
