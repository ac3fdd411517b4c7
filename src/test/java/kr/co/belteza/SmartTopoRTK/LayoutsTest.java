package kr.co.belteza.SmartTopoRTK;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Inflates and lays out every layout that the code looks views up in, and finds in it each id with the class
 * that the code casts it to ("id:Class"), below the view that the code looks it up through
 * ("@parent") where it does so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the layouts alone: no app start-up
public class LayoutsTest {

    private static final String[] LOOKUPS = {
        "action_bar_title_layout action_bar_title:TextView ll_navigation:RelativeLayout ll_dopBar:RelativeLayout "
            + "ImgBtn_OpenRightDrawer:ImageButton txt_temp1:TextView txt_temp2:TextView txt_temp3:TextView "
            + "txt_PDOP:TextView txt_HDOP:TextView txt_VDOP:TextView txt_OpenedJob:TextView txt_phone_bat:TextView "
            + "txt_rcv_bat:TextView img_gpsRTK:ImageButton img_gpsVRS:ImageButton img_Laser:ImageButton "
            + "txt_gpsCount:TextView img_gpsStatus:ImageButton txt_machineHeight:TextView "
            + "txt_TargetConstValue:TextView img_Logo:ImageView img_drawer:ImageView@ll_navigation "
            + "img_phone_bat:ImageView img_rcv_bat:ImageView",
        "angle_offset_message btn_rotation_OK:CustomButton btn_rotation_Cancel:CustomButton message_view:TextView",
        "ant_height_dlg btn_OK:CustomButton btn_Cancel:CustomButton btn_close:ImageButton tv_title:TextView "
            + "edt_ant_height:ClearEditText",
        "antenna_height_input_dlg edt_antenna_height_input_data:ClearEditText btn_antenna_height_input_ok:CustomButton "
            + "btn_antenna_height_input_cancel:CustomButton btn_close:ImageButton tv_title:TextView",
        "bluetooth_device_info btn_SearchBluetoothDevice:CustomButton btn_ConnectDevice:CustomButton "
            + "btn_Cancel:CustomButton lv_DeviceInfo:SectionedListView",
        "calculate_mode rdb_select:RadioButton rdb_survey:RadioButton rdb_pointmanager:RadioButton btn_ok:CustomButton "
            + "btn_cancel:CustomButton",
        "calibration btn_exit:CustomButton btn_add_pnt:CustomButton btn_show_result:CustomButton "
            + "btn_calibration_apply:CustomButton btn_calibration_release:ImageButton lv_calibration:ListView",
        "calibration_edit rl_forcesave:RelativeLayout btn_exit:CustomButton btn_apply:CustomButton "
            + "btn_force_save:ImageButton btn_survey_stop:ImageButton spn_grid:Button spn_gnss:Button "
            + "spn_method:Button txt_elapsed_time:TextView txt_count:TextView txt_end_count:TextView "
            + "progressbar:ProgressBar",
        "calibration_griditem point_name:TextView horizontal_error:TextView vertical_error:TextView "
            + "calibration_method:TextView",
        "calibration_result btn_ok:CustomButton scalefactor:TextView rotationfactor:TextView dx_origin:TextView "
            + "dy_origin:TextView slope_n:TextView slope_e:TextView differenceH:TextView maxverticalerror:TextView",
        "calibration_select_dlg btn_first_button:Button btn_second_button:Button btn_third_button:ImageButton "
            + "tv_title:TextView",
        "calibration_use_select tv_title:TextView btn_ok:CustomButton btn_cancel:CustomButton rdb_notuse:RadioButton "
            + "rdb_Vertical:RadioButton rdb_Horizontal:RadioButton rdb_Ver_Hor:RadioButton "
            + "calibrationuse_radiogroup:RadioGroup",
        "clear_edit_text clearable_edit:EditText clearable_button_clear:ImageButton",
        "code_select_grid_view gvImageList:GridView",
        "code_selector_detail img_Code:ImageView txt_CodeName:TextView",
        "code_selector_dialog_detail rdb_code_name:RadioButton img_Code:ImageView txt_CodeName:TextView",
        "codegroup_select radiogroup_code:RadioGroup btn_ok:CustomButton btn_cancel:CustomButton",
        "config_menu_view btn_Config_Device:ImageButton btn_Config_VRS:ImageButton btn_Config_ACC:ImageButton "
            + "btn_Config_Calibration:ImageButton btn_BackMain_con:ImageButton",
        "config_rtk rl_rtk_devices_mode:RelativeLayout rdg_rtk_devicesmode:RadioGroup rd_rtk_rover:RadioButton "
            + "rd_rtk_base:RadioButton rl_rtk_base_format:RelativeLayout btn_rtk_format:Button "
            + "rl_rtk_base_frequencies:RelativeLayout btn_rtk_frequencies:Button rl_rtk_base_protocol:RelativeLayout "
            + "btn_rtk_protocol:Button rl_rtk_base_index:RelativeLayout btn_rtk_index:ClearEditText "
            + "btn_rtk_rover_ChannelScan:ImageButton btn_rtk_base_ChannelScan:ImageButton "
            + "rl_rtk_base_coordinates:RelativeLayout btn_rtk_base_coordinates:Button rl_rtk_base_x:RelativeLayout "
            + "txt_rtk_base_x:TextView edt_rtk_base_x:ClearEditText rl_rtk_base_y:RelativeLayout "
            + "txt_rtk_base_y:TextView edt_rtk_base_y:ClearEditText rl_rtk_base_z:RelativeLayout "
            + "txt_rtk_base_z:TextView edt_rtk_base_z:ClearEditText rl_rtk_base_height:RelativeLayout "
            + "btn_rtk_height:Button rl_rtk_base_sensitivity:RelativeLayout btn_rtk_sensitivity:Button "
            + "rl_rtk_base_antenna_height:RelativeLayout edt_rtk_base_antenna_height:ClearEditText "
            + "rl_rtk_base_scrambler:RelativeLayout rdg_rtk_scrambler:RadioGroup rd_rtk_scrambler_on:RadioButton "
            + "rd_rtk_scrambler_off:RadioButton rl_rtk_base_fec:RelativeLayout rdg_rtk_fec:RadioGroup "
            + "rd_rtk_fec_on:RadioButton rd_rtk_fec_off:RadioButton rl_rtk_rover_format:RelativeLayout "
            + "rl_rtk_rover_frequencies:RelativeLayout rl_rtk_rover_protocol:RelativeLayout "
            + "btn_rtk_rover_format:Button btn_rtk_rover_frequencies:Button btn_rtk_rover_protocol:Button "
            + "rl_rtk_rover_index:RelativeLayout edt_rtk_rover_index:ClearEditText "
            + "rl_rtk_Coordinate_type:RelativeLayout rdg_rtk_Coord_Type:RadioGroup rd_rtk_LLH:RadioButton "
            + "rd_rtk_XYZ:RadioButton btn_radio_setting:Button btn_OK:CustomButton btn_Exit:CustomButton",
        "config_rtk_radio_set_dlg rl_radio_protocol:RelativeLayout btn_radio_protocol:Button "
            + "rl_radio_Speed:RelativeLayout btn_radio_Speed:Button rl_radio_Sens:RelativeLayout btn_radio_Sens:Button "
            + "rl_radio_Output:RelativeLayout btn_radio_Output:Button chk_radio_use_scram:CheckBox "
            + "chk_radio_use_forward:CheckBox tvt_radio_use_forward:TextView tvt_radio_use_scramn:TextView "
            + "btn_OK:CustomButton btn_Exit:CustomButton btn_close:ImageButton",
        "config_setmeas rl_JobType:RelativeLayout rl_SaveType:RelativeLayout rl_SaveTearms:RelativeLayout "
            + "rl_calinter:RelativeLayout btn_ResetValue:CustomButton btn_OK:CustomButton btn_Exit:CustomButton "
            + "rd_normal:RadioButton rd_now:RadioButton rd_code:RadioButton rdb_Identify_Save:RadioButton "
            + "rdb_Continuity_Save:RadioButton edt_interval:ClearEditText chk_horizontal:CheckBox "
            + "edt_horizontal:ClearEditText chk_vertical:CheckBox edt_vertical:ClearEditText chk_time:CheckBox "
            + "edt_time:ClearEditText chk_distance:CheckBox edt_distance:ClearEditText edt_calinter:ClearEditText "
            + "chk_vrsautoset:CheckBox edt_vrsinputdata:ClearEditText chk_keyboardshortcuts:CheckBox "
            + "btn_keyboardshortcuts_set:Button chk_UseCompass:CheckBox chk_pdop:CheckBox edt_pdop:ClearEditText "
            + "chk_allowed_deviation:CheckBox chk_ebubble_view:CheckBox chk_tilt_auto:CheckBox "
            + "textview_ebubble_view:TextView textview_tilt_auto:TextView textview_tilt_set:TextView "
            + "textview_mcal_set:TextView textview_mcal_sort:TextView rl_ebubble:RelativeLayout btn_tilt_set:Button "
            + "btn_mcal_set:Button btn_mcal_sort:Button ll_2:RelativeLayout ll_3:RelativeLayout ll_4:RelativeLayout "
            + "ll_5:RelativeLayout ll_6:RelativeLayout tv_center:TextView rl_UseCompass:RelativeLayout "
            + "chk_vrs_check_use:CheckBox",
        "config_setmeas_base_coordinate btn_base_now_coordinates:Button btn_base_import_list:Button "
            + "btn_base_exit:ImageButton",
        "config_setmeas_base_now_coordinate tv_base_coordinate_x:TextView tv_base_coordinate_y:TextView "
            + "tv_base_coordinate_z:TextView edt_base_coordinate_name:ClearEditText "
            + "edt_base_coordinate_x:ClearEditText edt_base_coordinate_y:ClearEditText "
            + "edt_base_coordinate_z:ClearEditText btn_base_now_coordinate:CustomButton "
            + "btn_base_coordinate_ok:CustomButton btn_base_coordinate_exit:CustomButton btn_close:ImageButton",
        "coordinate_select_radio tv_title:TextView radio_first1:RadioButton radio_second1:RadioButton "
            + "radio_third1:RadioButton radio_fourth1:RadioButton radio_fourth2:RadioButton "
            + "coordinate_radiogroup_second:RadioGroup coordinate_radiogroup:RadioGroup radio_first:RadioButton "
            + "radio_second:RadioButton radio_third:RadioButton radio_fourth:RadioButton radio_five:RadioButton "
            + "coordinate_radiogroup_second_UTM:RadioGroup btn_ok:CustomButton btn_cancel:CustomButton",
        "custom_button bg:LinearLayout symbol:ImageView text:TextView",
        "custom_dialog txt_main:TextView tv_title:TextView btn_yes:CustomButton btn_no:CustomButton "
            + "btn_close:ImageButton",
        "dash_dialog_colors seekbar:SeekBar edit_seekbar_data:ClearEditText linear_dashdialogcolor_alpha:LinearLayout "
            + "btn_dashdialogcolor_no:CustomButton btn_dashdialogcolor_ok:CustomButton btn_close:ImageButton "
            + "color_grid:GridView",
        "dash_grid_item_color color_view:ImageView",
        "datainput_check_popup btn_Exit:Button tv_datatextview:TextView device_view:TextView sView:ScrollView",
        "default_warning_dialog tv_title:TextView btn_save_ok:CustomButton btn_save_no:CustomButton "
            + "btn_close:ImageButton txt_warningText:TextView",
        "device_item tv_serchdevices:TextView",
        "disconnected_receiver btn_value_OK:CustomButton btn_value_exit:CustomButton",
        "ebubble_view imageView1:ImageView btn_cal_state:Button btn_GetCal_start:Button btn_GetCal_stop:Button "
            + "btn_GetTilte:Button ImageView2:ImageView",
        "file_list_adpater chk_multifile:CheckBox file_name:TextView file_size:TextView",
        "file_list_adpater2 chk_multifile:CheckBox file_name:TextView file_size:TextView",
        "fragment_ssicalibration_step features_calibration_step_textType:TextView "
            + "features_calibration_step_textName:TextView features_calibration_step_textState:TextView "
            + "features_calibration_step_prgrs:ProgressBar",
        "gen_road_menu_view btn_Road_Survey:ImageButton btn_Road_Definition:ImageButton btn_Road_Job:ImageButton "
            + "btn_BackMain_road:ImageButton",
        "gen_survey_menu_view btn_Survey:ImageButton btn_Job:ImageButton btn_Stakeout:ImageButton btn_Calc:ImageButton "
            + "btn_BackMain:ImageButton",
        "geoid_select_radio txt_geoidtitle:TextView btn_ok:CustomButton btn_cancel:CustomButton "
            + "radiobtn_geoidfirst:RadioButton radiobtn_geoidsecond:RadioButton radiobtn_geoidthird:RadioButton "
            + "radiobtn_geoidfour:RadioButton radiogroup_geoid:RadioGroup",
        "get_jxl_dlg tv_title:TextView radio_all:RadioButton radio_cal:RadioButton rdg_jxl:RadioGroup "
            + "btn_get_no:CustomButton btn_get_ok:CustomButton btn_close:ImageButton",
        "image_cell ivImage:ImageView chkImage:CheckBox",
        "input_new_code btn_codeOK:CustomButton btn_codeCancel:CustomButton edt_code:ClearEditText "
            + "btn_close:ImageButton",
        "input_new_group btn_groupOK:CustomButton btn_groupCancel:CustomButton edt_name:ClearEditText "
            + "btn_close:ImageButton",
        "job_config_view tv_title:TextView btn_Exit:ImageButton btn_close:ImageButton btn_job_new:ImageButton "
            + "btn_job_open:ImageButton btn_job_trans:ImageButton btn_job_info:ImageButton "
            + "btn_job_pointmanager:ImageButton",
        "job_list btn_JobOpen:CustomButton btn_Cancel:CustomButton btn_Job_Import:CustomButton lv_OpenJobList:ListView",
        "job_list_details radio:RadioButton btn_Job_Delete:Button txt_JobName:TextView txt_JobModifiedTime:TextView",
        "job_trans_detail chk_TransItem:CheckBox txt_JobName:TextView txt_JobModifiedTime:TextView",
        "job_trans_list chk_All:CheckBox btn_JobTrans:CustomButton btn_Cancel:CustomButton lv_OpenJobList:ListView",
        "keyboardshortcuts_seting chk_keyboardshortcuts_login:CheckBox chk_keyboardshortcuts_login_cancel:CheckBox "
            + "chk_keyboardshortcuts_menu:CheckBox chk_keyboardshortcuts_survey:CheckBox "
            + "chk_keyboardshortcuts_sruvey_start:CheckBox chk_keyboardshortcuts_survey_cancel:CheckBox "
            + "chk_keyboardshortcuts_forcesave:CheckBox chk_keyboardshortcuts_stop_measurement:CheckBox "
            + "chk_keyboardshortcuts_yes:CheckBox chk_keyboardshortcuts_no:CheckBox radio_login_top:RadioButton "
            + "radio_login_bottom:RadioButton radio_login_cancel_top:RadioButton radio_login_cancel_bottom:RadioButton "
            + "radio_gensurvey_top:RadioButton radio_gensurvey_bottom:RadioButton radio_measure_top:RadioButton "
            + "radio_measure_bottom:RadioButton radio_surveystart_top:RadioButton radio_surveystart_bottom:RadioButton "
            + "radio_surveycancel_top:RadioButton radio_surveycancel_bottom:RadioButton "
            + "radio_forcesave_top:RadioButton radio_forcesave_bottom:RadioButton "
            + "radio_stopmeasurement_top:RadioButton radio_stopmeasurement_bottom:RadioButton "
            + "radio_autopointyes_top:RadioButton radio_autopointyes_bottom:RadioButton "
            + "radio_autopointno_top:RadioButton radio_autopointno_bottom:RadioButton "
            + "btn_hotkey_resetvalue:CustomButton btn_hotkey_ok:CustomButton btn_hotkey_exit:CustomButton "
            + "btn_close:ImageButton",
        "layer_popup lv_layers:ListView btn_close:ImageButton",
        "layer_popup_detail chk_visible:CheckBox txt_LayerName:TextView",
        "licensecheck_dialog ll_checkbox_fiveday:LinearLayout view_horizontal_divide_1:View tv_license_msg:TextView "
            + "cb_license_fiveday:CheckBox btn_license_ok:Button btn_license_readmore:Button "
            + "btn_license_liteapp_install_request:Button btn_close:ImageButton",
        "licensecheck_readmore_dialog tv_license_msg_1:TextView tv_license_msg_2:TextView tv_license_msg_3:TextView "
            + "tv_license_msg_4:TextView tv_license_msg_5:TextView tv_license_msg_6:TextView "
            + "btn_license_readmore_ok:CustomButton",
        "line_stakeout_interval_dialog edt_line_point_interval:ClearEditText edt_line_point_offset:ClearEditText "
            + "btn_direction:Button btn_line_point_interval_ok:CustomButton btn_line_point_cancel:CustomButton "
            + "btn_close:ImageButton",
        "login_id_email_dialog edt_ID:ClearEditText edt_email:ClearEditText edt_password:ClearEditText "
            + "btn_close:ImageButton btn_ok_password:CustomButton btn_no_password:CustomButton txt_password:TextView "
            + "txt_email:TextView tv_title:TextView ll_1:LinearLayout edt_passwords:ClearEditText",
        "login_layout edt_ID:ClearEditText edt_Password:ClearEditText btn_Login:Button btn_Demo:Button "
            + "tvt_repassword:TextView chk_saveLoginInfo:CheckBox",
        "login_license_message txt_main:TextView tv_title:TextView btn_yes:CustomButton btn_no:CustomButton "
            + "btn_close:ImageButton",
        "login_password_find_dialog edt_newpassword:ClearEditText edt_codenumber:ClearEditText btn_close:ImageButton "
            + "btn_ok_password:Button",
        "main_activity dl_activity_main_drawer:DrawerLayout",
        "main_menu_fragment tv_version:TextView tv_license:TextView btn_GenSurvey:ImageButton "
            + "btn_RoadSurvey:ImageButton btn_Config:ImageButton",
        "map_list_details chk_addMap:CheckBox txt_MapName:TextView txt_MapSize:TextView",
        "map_manager lv_map_files:ListView emptyText:TextView btn_Add:ImageButton btn_remove:ImageButton "
            + "lv_map_added:ListView spn_naver_map_option:Button fl_NMapOption:FrameLayout chk_naver_map:CheckBox "
            + "btn_up:ImageButton btn_down:ImageButton btn_preview:CustomButton btn_apply:CustomButton "
            + "btn_Cancel:CustomButton btn_Search_MAP:ImageButton btn_close:ImageButton",
        "navermap_dlg btn_yes:CustomButton btn_no:CustomButton btn_close:ImageButton",
        "navermap_type_dlg tv_title:TextView btn_ok:CustomButton btn_cancel:CustomButton basic_type:RadioButton "
            + "satellite_type:RadioButton basic_satellite_type:RadioButton navermap_radiogroup:RadioGroup",
        "new_job_create edt_job_name:EditText btn_coord_system:Button btn_bg_map:Button btn_geoid:Button "
            + "btn_zone:Button ll_3:RelativeLayout btn_generate_job:CustomButton btn_Cancel:CustomButton",
        "nmea_info_dlg txt_device_name:TextView txt_lat:TextView txt_lon:TextView txt_elipse:TextView txt_tmx:TextView "
            + "txt_tmy:TextView txt_elevation:TextView btn_ok:CustomButton btn_close:ImageButton "
            + "btn_disconnect:CustomButton",
        "notice_dlg txt_info:TextView tv_Savenotice:TextView tv_title:TextView btn_ok_notice:Button "
            + "btn_close:ImageButton chk_Savenotice:CheckBox",
        "ok_cancel_dlg tv_title:TextView tv_text:TextView btn_ok:CustomButton btn_cancel:CustomButton",
        "point_info_detail chk_multiSelect:CheckBox txt_Point:TextView txt_X:TextView txt_Y:TextView txt_Z:TextView "
            + "txt_Code:TextView txt_Coderightline:TextView txt_Memo:TextView ll_chk_detail:LinearLayout",
        "point_manager chk_stmanager:CheckBox Xinfo:TextView Yinfo:TextView Zinfo:TextView btn_GetPoint:CustomButton "
            + "lv_point_manager:ListView btn_Exit:CustomButton btn_close:ImageButton btn_Add:CustomButton "
            + "edt_pointNameInTheTop:ClearEditText ll_Footer:LinearLayout ll_DeleteFooter:LinearLayout "
            + "btn_deletePoint:CustomButton@ll_DeleteFooter btn_Cancel:CustomButton@ll_DeleteFooter "
            + "ll_chk:LinearLayout",
        "point_manager_add_view btn_pointExit:ImageButton btn_close:ImageButton btn_pointadd:Button "
            + "btn_pointfileadd:Button btn_mappointadd:Button",
        "pointoffset_keyinput_dlg edt_pointoffset_x:ClearEditText edt_pointoffset_y:ClearEditText "
            + "btn_pointoffset_OK:CustomButton btn_pointoffset_Cancel:CustomButton btn_close:ImageButton "
            + "tv_title:TextView",
        "pointoffset_rotation_dilog btn_direction_set:Button edt_pointoffset_rotation:ClearEditText "
            + "btn_pointoffset_rotation_OK:CustomButton btn_pointoffset_rotation_Cancel:CustomButton "
            + "btn_close:ImageButton",
        "pointoffset_rotation_direction_dialog rbt_group_direction:RadioGroup "
            + "rbt_sight:RadioButton@rbt_group_direction rbt_anticlockwise:RadioButton@rbt_group_direction "
            + "btn_ok:CustomButton btn_cancel:CustomButton",
        "popup arrow_down:ImageView arrow_up:ImageView tracks:ViewGroup scroller:ScrollView",
        "preview_map ll_mapBody:RelativeLayout ll_allview:RelativeLayout ll_offsetLayout:LinearLayout "
            + "rl_mainfooter_menu:RelativeLayout imgbtn_offset_up_2:ImageButton imgbtn_offset_up_1:ImageButton "
            + "imgbtn_offset_left_2:ImageButton imgbtn_offset_left_1:ImageButton imgbtn_offset_finish:ImageButton "
            + "imgbtn_offset_right_1:ImageButton imgbtn_offset_right_2:ImageButton imgbtn_offset_down_1:ImageButton "
            + "imgbtn_offset_down_2:ImageButton ll_mapFooter_pointoffset:RelativeLayout ll_mapFooter:RelativeLayout "
            + "ll_mapFooter_pointoffset_mode:RelativeLayout rl_mapFooter_pointoffset_guide:RelativeLayout "
            + "ll_preview_scale:LinearLayout ll_pointoffset_data:LinearLayout radioGroup_pointoffset_mode:RadioGroup "
            + "tv_pointoffset_x:TextView tv_pointoffset_y:TextView tv_pointoffset_guide:TextView "
            + "tv_pointoffset_rotation:TextView check_previewmapcontrol_offset_use:CheckBox "
            + "btn_previewmapcontrol_offset_reset:CustomButton btn_previewmapcontrol_offset_set:CustomButton "
            + "btn_previewmapcontrol_offset_exit:CustomButton btn_View:Button rbt_inflpoint:RadioButton "
            + "rbt_Choice:RadioButton rbt_inputpoint:RadioButton rbt_rotation_two_point:RadioButton "
            + "rbt_rotation_three_point:RadioButton rbt_rotation_inputpoint:RadioButton btn_antennaheight:TextView "
            + "btn_antennaimage:Button ll_tmLayout:RelativeLayout txt_TMX:TextView@ll_tmLayout "
            + "txt_TMY:TextView@ll_tmLayout txt_TMZ:TextView@ll_tmLayout txt_scale:TextView btn_Offset:ImageButton "
            + "btn_PointOffset:ImageButton btn_Exit:CustomButton btn_MainLayerName:Button img_MyPosition:ImageButton "
            + "img_ZoomIn:ImageButton img_ZoomOut:ImageButton img_FullExtend:ImageButton sw_rotate:Switch "
            + "tt_map:TextView",
        "preview_offset_save_dialog txt_Msg:TextView tv_title:TextView btn_close:ImageButton btn_save_ok:CustomButton "
            + "btn_save_no:CustomButton",
        "redundantexitdialog txt_info:TextView tv_title:TextView btn_ok_exit:Button",
        "restart_device_message btn_yes:CustomButton",
        "right_menu_fragment lv_section:SectionedListView btn_mainMenu:Button",
        "right_menu_item img_MenuIcon:ImageView txt_MenuName:TextView",
        "road_add_point_item chk_multiSelect_add_point:CheckBox tv_road_point_number:TextView "
            + "tv_road_point_sta:TextView tv_road_point_offset:TextView tv_road_point_elevataion:TextView "
            + "tv_road_point_code:TextView",
        "road_def_detail_item radio:RadioButton txt_1:TextView txt_2:TextView txt_3:TextView",
        "road_info btn_New:CustomButton btn_View:CustomButton btn_Out:CustomButton lv_station_list:ListView",
        "road_info_action_item txt_station_name:TextView txt_station_x:TextView txt_station_y:TextView "
            + "txt_station_z:TextView",
        "road_ip_insert tv_five:TextView tv_six:TextView mapcontrol:MapControl btn_Lineadd:Button btn_Linedel:Button "
            + "btn_AddIP:CustomButton btn_Create:CustomButton btn_Out:CustomButton btn_HAlignment:Button "
            + "btn_Logitudinal:Button btn_SuperElevation:Button tv_one:TextView tv_two:TextView tv_three:TextView "
            + "tv_four:TextView tv_seven:TextView lv_Road_List:ListView etd_STA:ClearEditText etd_STA2:ClearEditText "
            + "etd_Width:ClearEditText tv_line_five:TextView tv_line_six:TextView tv_line_seven:TextView",
        "road_ip_insert_dlg edt_X:ClearEditText edt_Y:ClearEditText edt_R:ClearEditText edt_A1:ClearEditText "
            + "edt_A2:ClearEditText btn_insert_ip:CustomButton btn_insert_ip_cancel:CustomButton btn_close:ImageButton "
            + "ll_ip_add_mode:LinearLayout ll_ip_add_redy_survey:LinearLayout ll_ip_add_survey:LinearLayout "
            + "btn_mode_survey_stop:Button txt_ip_add_surveycount:TextView txt_ip_add_observationCount:TextView "
            + "btn_mode_map:Button btn_mode_survey:Button edt_R2:ClearEditText lb_one:TextView lb_two:TextView "
            + "lb_three:TextView lb_four:TextView lb_five:TextView lb_six:TextView ll_5:LinearLayout ll_4:LinearLayout "
            + "ll_6:LinearLayout",
        "road_ip_load tv_title:TextView btn_close:ImageButton btn_ipload_ok:Button btn_ipload_no:Button "
            + "btn_Exit:ImageButton listView1:ListView txt_warningText:TextView",
        "road_logitudinal_item chk_multiSelect_logitudinal:CheckBox tv_vip:TextView tv_sta:TextView tv_height:TextView "
            + "tv_logitudinal_width:TextView",
        "road_mapcontrol txt_TMP1:TextView@ll_statusLayout txt_TMP2:TextView@ll_statusLayout "
            + "txt_TMX:TextView@ll_tmLayout txt_TMY:TextView@ll_tmLayout txt_TMZ:TextView@ll_tmLayout "
            + "ll_Arrow:RelativeLayout img_StakeOutdirectionArrow:ImageView@ll_Arrow ll_StakeOutMenu:RelativeLayout "
            + "imgbtn_Road_List:ImageButton@ll_StakeOutMenu imgbtn_PrevPoint:ImageButton@ll_StakeOutMenu "
            + "imgbtn_NextPoint:ImageButton@ll_StakeOutMenu imgbtn_NearestPoint:ImageButton@ll_StakeOutMenu "
            + "txt_TMP3:TextView@ll_statusLayout imgbtn_StakeOutSurvey:ImageButton@ll_StakeOutMenu "
            + "ll_mapFooter:RelativeLayout ll_statusLayoutM:LinearLayout ll_allView:RelativeLayout "
            + "img_MyPosition:ImageButton img_ZoomIn:ImageButton img_ZoomOut:ImageButton "
            + "imgbtn_PointManager:ImageButton img_FullExtend:ImageButton btn_MainLayerName:Button "
            + "btn_layerList:ImageButton ll_tmLayout:RelativeLayout ll_statusLayout:RelativeLayout txt_scale:TextView "
            + "ll_nowPointInfo:RelativeLayout ll_isSurveying:RelativeLayout ll_Survey_is_Finished:RelativeLayout "
            + "ll_Hdop_Vdop_Info:RelativeLayout@ll_nowPointInfo ll_pointresult:RelativeLayout "
            + "txt_lastPointresultX:TextView@ll_pointresult txt_lastPointresultY:TextView@ll_pointresult "
            + "txt_lastPointresultZ:TextView@ll_pointresult tt_map:TextView tt_map2:TextView tt_map3:TextView "
            + "imgbtn_SurveyStop:ImageButton@ll_isSurveying imgbtn_ForcedSave:ImageButton@ll_isSurveying "
            + "btn_antennaheight:TextView btn_antennaimage:Button btn_NextPoint_OK:Button@ll_Survey_is_Finished "
            + "btn_NextPoint_Cancel:Button@ll_Survey_is_Finished pb_ProgrssSurveyBar:ProgressBar@ll_isSurveying "
            + "ll_road_mapcontrol_offsetdata:LinearLayout tv_road_mapcontrol_offset_x:TextView "
            + "tv_road_mapcontrol_offset_y:TextView tv_road_mapcontrol_offset_r:TextView ll_mapBody:RelativeLayout "
            + "txt_nextPointSurveyQuestion:TextView@ll_Survey_is_Finished txt_nowPointHdop:TextView@ll_Hdop_Vdop_Info "
            + "txt_nowPointVdop:TextView@ll_Hdop_Vdop_Info txt_NowPointName:TextView@ll_nowPointInfo "
            + "txt_lastPointX:TextView@ll_nowPointInfo txt_lastPointY:TextView@ll_nowPointInfo "
            + "txt_lastPointZ:TextView@ll_nowPointInfo txt_nowSurveyPointCount:TextView@ll_isSurveying "
            + "txt_nowPlanPointCount:TextView@ll_isSurveying txt_NowSurveyPointName:TextView@ll_isSurveying "
            + "btn_bottom:View@ll_isSurveying ll_AddStakeOutpoint:RelativeLayout btn_Stop:Button@ll_AddStakeOutpoint",
        "road_name_dlg tv_title:TextView btn_close:ImageButton btn_roadname_ok:CustomButton "
            + "btn_roadname_exit:CustomButton edt_roadname_name:ClearEditText spn_CANT:Spinner rdg_parabola:RadioGroup "
            + "txt_warningText:TextView",
        "road_new_define tv_title:TextView btn_roadnew_exit:ImageButton btn_close:ImageButton "
            + "btn_roadnew_general:Button btn_roadnew_parabolic:Button btn_roadnew_ovate:Button",
        "road_new_edit_list chk_multiSelect:CheckBox IP:TextView x:TextView y:TextView R1:TextView A1:TextView "
            + "A2:TextView R2:TextView tv_line_five:TextView tv_line_six:TextView tv_line_seven:TextView",
        "road_style_dlg btn_curve:Button btn_parabola:Button btn_oval:Button",
        "road_superelevation_item chk_multiSelect_superelevation:CheckBox tv_number:TextView "
            + "tv_superelevation_sta:TextView tv_left_surereLevation:TextView tv_right_surereLevation:TextView "
            + "tv_left_width:TextView tv_right_width:TextView",
        "rotation_direction_item txt_directionName:TextView",
        "rtk_radio_set_dlg tv_title:TextView btn_ok:CustomButton btn_cancel:CustomButton radiogroup_code:RadioGroup",
        "search_job_list tv_title:TextView btn_Add_Jobs:CustomButton btn_Exit_Jobs:CustomButton file_list:ListView",
        "search_map mapcontrol:MapControl rbt_infl:RadioButton rbt_Choice:RadioButton rbt_SurveyPoint:RadioButton "
            + "rbt_linepoint:RadioButton rbt_gonpoint:RadioButton rbt_inter:RadioButton rbt_line_center:RadioButton "
            + "rbt_circle_center:RadioButton btn_Allview:Button btn_Exit:Button btn_antennaimage:Button "
            + "tt_map:TextView ll_coordinate:LinearLayout img_MyPosition:ImageButton img_FullExtend:ImageButton "
            + "img_ZoomIn:ImageButton img_ZoomOut:ImageButton txt_scale:TextView imgbtn_PointManager:ImageButton "
            + "btn_layerList:ImageButton btn_MainLayerName:Button txt_TMX:TextView txt_TMY:TextView txt_TMZ:TextView "
            + "btn_antennaheight:TextView ll_search_map_offsetdata:LinearLayout tv_search_map_offset_x:TextView "
            + "tv_search_map_offset_y:TextView tv_search_map_offset_r:TextView",
        "search_map_list tv_title:TextView btn_Add_Maps:CustomButton btn_Exit_Maps:CustomButton file_list:ListView",
        "set_calculation ll_allview:RelativeLayout btn_Reset:Button btn_Distance:ImageButton btn_Area:ImageButton "
            + "btn_Angle:ImageButton btn_Slope:ImageButton txt_result:TextView img_MyPosition:ImageButton "
            + "img_ZoomIn:ImageButton img_ZoomOut:ImageButton img_FullExtend:ImageButton txt_scale:TextView "
            + "ll_coordinate:LinearLayout btn_select_mode:Button txt_TMX:TextView txt_TMY:TextView txt_TMZ:TextView "
            + "imgbtn_PointManager:ImageButton btn_layerList:ImageButton btn_MainLayerName:Button tt_map:TextView "
            + "btn_antennaheight:TextView btn_antennaimage:TextView ll_calculation_offsetdata:LinearLayout "
            + "tv_calculation_offset_x:TextView tv_calculation_offset_y:TextView tv_calculation_offset_r:TextView",
        "spn_cant_detail txt_cantOption:TextView txt_cantCalculus:TextView",
        "stakeout_keyinput_popup btn_Cancel:CustomButton btn_OK:CustomButton edt_DATA1:ClearEditText "
            + "edt_DATA2:ClearEditText edt_DATA3:ClearEditText edt_DATA4:ClearEditText edt_DATA5:ClearEditText "
            + "rdb_xy:RadioButton rdb_lati:RadioButton linear_x:LinearLayout linear_y:LinearLayout "
            + "edt_LAT_D:ClearEditText edt_LAT_M:ClearEditText edt_LAT_S:ClearEditText edt_LON_D:ClearEditText "
            + "edt_LON_M:ClearEditText edt_LON_S:ClearEditText txt_temp2:TextView txt_temp3:TextView "
            + "txt_temp4:TextView ll_6:RelativeLayout ll_7:RelativeLayout edt_DATA6:ClearEditText "
            + "btn_close:ImageButton",
        "stakeout_manager lv_point_manager:ListView btn_StakeOutStart:CustomButton btn_Add:CustomButton "
            + "btn_Exit:CustomButton Xinfo:TextView Yinfo:TextView Zinfo:TextView chk_stmanager:CheckBox "
            + "edt_pointNameInTheTop:ClearEditText ll_Footer:RelativeLayout ll_DeleteFooter:RelativeLayout "
            + "btn_deletePoint:CustomButton@ll_DeleteFooter btn_Cancel:CustomButton@ll_DeleteFooter "
            + "ll_chk:LinearLayout",
        "stakeout_manager_add_view btn_Exit:ImageButton btn_close:Button btn_add:Button btn_listadd:Button "
            + "btn_fileadd:Button btn_alladd:Button btn_mapadd:Button",
        "stakeoutview btn_StakeOutStop:Button txt_azimuth_name:TextView txt_azimuth:TextView btn_GetAngle:Button "
            + "txt_Compass_name:TextView ll_StakeOut3Meterin:RelativeLayout "
            + "txt_PlanHeight_name:TextView@ll_StakeOut3Meterin rl_stakeoutprogress:RelativeLayout "
            + "img_compass:ImageView txt_StakeOutPointName:TextView txt_Compass:TextView txt_distance:TextView "
            + "txt_Direction_NS_name:TextView@ll_StakeOut3Meterin txt_Direction_NS:TextView@ll_StakeOut3Meterin "
            + "txt_Direction_EW_name:TextView@ll_StakeOut3Meterin txt_Direction_EW:TextView@ll_StakeOut3Meterin "
            + "txt_elevation:TextView@ll_StakeOut3Meterin txt_PlanHeight:TextView@ll_StakeOut3Meterin "
            + "ll_Compas:RelativeLayout",
        "station_and_offset btn_Confirm:CustomButton btn_Exit:CustomButton lv_station_and_offset:ListView",
        "station_and_offset_definition ll_defHeader:RelativeLayout txt_roadName:TextView spn_method:Button "
            + "edt_an_height:ClearEditText btn_StationName:Button edt_add_station_value:ClearEditText "
            + "spn_Offset:Button edt_offset_value:ClearEditText edt_elevation:ClearEditText btn_st:CustomButton "
            + "btn_end:CustomButton ll_Disappear:LinearLayout",
        "station_and_offset_station_info btn_Map:CustomButton btn_Exit:CustomButton offsetInfo:TextView "
            + "lv_stationInfo:ListView",
        "station_and_offset_station_info_list txt1:TextView txt2:TextView txt3:TextView txt4:TextView txt5:TextView "
            + "ll_station_and_offset_info_list:LinearLayout",
        "survey_ready rl_pointInfo:RelativeLayout rl_AutoLine:RelativeLayout auto_edt_CodeName:AutoCompleteTextView "
            + "ll_Total:RelativeLayout btn_total_style:Button btn_SearchCode:ImageButton edt_PointName:ClearEditText "
            + "edt_Memo:ClearEditText edt_antHeight:ClearEditText chk_auto_line:Switch chk_line_mix:CheckBox "
            + "rdg_polyline_connect_style:RadioGroup rdb_line:RadioButton rdb_polygon:RadioButton "
            + "rdb_polyline_before:RadioButton rdb_polyline_before_before:RadioButton ll_pointresult:RelativeLayout "
            + "txt_intervalHeight:TextView btn_choice_code:ImageButton btn_st:CustomButton btn_end:CustomButton "
            + "ll_PointInfo:RelativeLayout txt_lastPointresultX:TextView@ll_pointresult "
            + "txt_lastPointresultY:TextView@ll_pointresult txt_lastPointresultZ:TextView@ll_pointresult "
            + "txt_lastPoint:TextView@ll_PointInfo txt_X:TextView@ll_PointInfo txt_Y:TextView@ll_PointInfo "
            + "txt_Z:TextView@ll_PointInfo txt_HDOP:TextView@ll_PointInfo txt_VDOP:TextView@ll_PointInfo",
        "suv_stake_mapcontrol imgbtn_ForcedSave:ImageButton@ll_isSurveying "
            + "imgbtn_SurveyStop:ImageButton@ll_isSurveying ll_AddStakeOutpoint:RelativeLayout "
            + "ll_StakeOutMenu:RelativeLayout imgbtn_StakeOutSurvey:ImageButton@ll_StakeOutMenu "
            + "imgbtn_StakeOutPointList:ImageButton@ll_StakeOutMenu imgbtn_PrevPoint:ImageButton@ll_StakeOutMenu "
            + "imgbtn_NextPoint:ImageButton@ll_StakeOutMenu imgbtn_NearestPoint:ImageButton@ll_StakeOutMenu "
            + "ll_Arrow:RelativeLayout img_StakeOutdirectionArrow:ImageView@ll_Arrow ll_fullmap:RelativeLayout "
            + "img_MyPosition:ImageButton img_ZoomIn:ImageButton img_ZoomOut:ImageButton imgbtn_Survey:ImageButton "
            + "imgbtn_PointManager:ImageButton btn_layerList:ImageButton btn_MainLayerName:Button "
            + "img_FullExtend:ImageButton ll_tmLayout:RelativeLayout txt_scale:TextView ll_mapFooter:RelativeLayout "
            + "ll_nowPointInfo:RelativeLayout ll_Survey_is_Ready:RelativeLayout ll_isSurveying:RelativeLayout "
            + "ll_Survey_is_Finished:RelativeLayout ll_Hdop_Vdop_Info:RelativeLayout@ll_nowPointInfo "
            + "btn_searchpoint:ImageButton imgbtn_ConnectLine:ImageButton imgbtn_ConnectPolygon:ImageButton "
            + "imgbtn_DeletePoint:ImageButton imgbtn_NewConnect:ImageButton ll_pointresult:RelativeLayout "
            + "txt_lastPointresultX:TextView@ll_pointresult txt_lastPointresultY:TextView@ll_pointresult "
            + "txt_lastPointresultZ:TextView@ll_pointresult btn_NextPoint_OK:Button@ll_Survey_is_Finished "
            + "btn_NextPoint_Cancel:Button@ll_Survey_is_Finished pb_ProgrssSurveyBar:ProgressBar@ll_isSurveying "
            + "ll_suv_stake_mapcontrol_offsetdata:LinearLayout tv_suv_stake_mapcontrol_offset_x:TextView "
            + "tv_suv_stake_mapcontrol_offset_y:TextView tv_suv_stake_mapcontrol_offset_r:TextView "
            + "btn_antennaheight:TextView btn_antennaimage:TextView rl_linebefore:RelativeLayout "
            + "cb_befor_line:CheckBox auto_edt_CodeName:AutoCompleteTextView cb_befor_befor_line:CheckBox "
            + "auto_edt_memo:AutoCompleteTextView ll_virtual_location:LinearLayout tv_virtual_location:TextView "
            + "ll_code_survey_body:LinearLayout imgbtn_code_survey:ImageButton ll_code_survey:RelativeLayout "
            + "btn_code_survey_group:Button btn_code_survey_group_add:Button btn_code_survey_group_delete:Button "
            + "btn_code_survey_one:Button btn_code_survey_two:Button btn_code_survey_three:Button "
            + "btn_code_survey_four:Button btn_code_survey_five:Button btn_code_survey_six:Button "
            + "btn_code_survey_seven:Button btn_code_survey_eight:Button btn_code_survey_nine:Button "
            + "rdb_polyline_before:RadioButton rdb_polyline_before_before:RadioButton chk_auto_line:Switch "
            + "imgbtn_layerallset:ImageButton tt_map:TextView tt_map2:TextView tt_map3:TextView tt_map4:TextView "
            + "ImageView1:ImageView ImageView2:ImageView FrameLayout01:FrameLayout ImageView3:ImageView "
            + "ImageView4:ImageView FrameLayout02:FrameLayout txt_TMX:TextView@ll_tmLayout "
            + "txt_TMY:TextView@ll_tmLayout txt_TMZ:TextView@ll_tmLayout "
            + "txt_nextPointSurveyQuestion:TextView@ll_Survey_is_Finished txt_nowPointHdop:TextView@ll_Hdop_Vdop_Info "
            + "txt_nowPointVdop:TextView@ll_Hdop_Vdop_Info txt_NowPointName:TextView@ll_nowPointInfo "
            + "txt_lastPointX:TextView@ll_nowPointInfo txt_lastPointY:TextView@ll_nowPointInfo "
            + "txt_lastPointZ:TextView@ll_nowPointInfo txt_nowSurveyPointCount:TextView@ll_isSurveying "
            + "txt_nowPlanPointCount:TextView@ll_isSurveying txt_NowSurveyPointName:TextView@ll_isSurveying "
            + "v_bottom:View@ll_isSurveying btn_Stop:Button@ll_AddStakeOutpoint",
        "tager_setting_info btn_close:ImageButton radio_nontarget:RadioButton edit_nontarget:ClearEditText "
            + "textview_m_delete:TextView radio_target:RadioButton textview_mm:TextView edit_Target:ClearEditText "
            + "edit_targethigh:ClearEditText rdg_target_set:RadioGroup btn_taget_setting_ok:CustomButton "
            + "btn_taget_setting_no:CustomButton",
        "tilte_calibration spn_cal_list:Spinner btn_runcal:Button btn_cal_confirm:Button btn_cal_cancel:Button "
            + "btn_cal_finish:Button tv_result:TextView tabel_result:TableLayout",
        "total_basicmenu ha_data_basic:TextView va_data_basic:TextView sd_data_basic:TextView hd_data_basic:TextView "
            + "btn_creat_job_basic:CustomButton btn_open_job_basic:CustomButton btn_set_benchmark_basic:Button "
            + "btn_cancel_basic:CustomButton btn_measurement_basic:CustomButton btn_stop_basic:CustomButton "
            + "btn_set_zeroseting:Button",
        "total_benchmarkmode btn_close:ImageButton radiobtn_total_bencharkmode_angle:RadioButton "
            + "radiobtn_total_bencharkmode_angleanddistance:RadioButton btn_total_bencharkmode_commit:CustomButton "
            + "btn_total_bencharkmode_cancel:CustomButton",
        "total_input_detail chk_active:CheckBox txt_1:TextView txt_2:TextView txt_3:TextView txt_4:TextView",
        "total_keyinput_dlg edt_DATA1:ClearEditText edt_DATA2:ClearEditText edt_DATA3:ClearEditText "
            + "edt_DATA4:ClearEditText btn_OK:CustomButton btn_Cancel:CustomButton btn_close:ImageButton",
        "total_machinehight_input_dlg tv_title:TextView edt_totalmachinehight_inputhight:ClearEditText "
            + "btn_totalmachinehight_ok:CustomButton btn_totalmachinehight_cancel:CustomButton btn_close:ImageButton",
        "total_measured_point lv_total_input:ListView btn_Result:CustomButton btn_Add:CustomButton "
            + "btn_Modify:CustomButton",
        "total_resection_result txt_X:TextView txt_Y:TextView txt_Z:TextView txt_Error_E:TextView txt_Error_N:TextView "
            + "btn_prev:CustomButton btn_OK:CustomButton txt_Machine_PointName:TextView",
        "total_road_mapcontrol ll_Arrow:RelativeLayout img_StakeOutdirectionArrow:ImageView@ll_Arrow "
            + "txt_TMP1:TextView@ll_statusLayout txt_TMP2:TextView@ll_statusLayout txt_TMX:TextView@ll_tmLayout "
            + "txt_TMY:TextView@ll_tmLayout txt_TMZ:TextView@ll_tmLayout imgbtn_Road_List:ImageButton@ll_StakeOutMenu "
            + "imgbtn_PrevPoint:ImageButton@ll_StakeOutMenu imgbtn_NextPoint:ImageButton@ll_StakeOutMenu "
            + "imgbtn_NearestPoint:ImageButton@ll_StakeOutMenu txt_TMP3:TextView@ll_statusLayout "
            + "imgbtn_StakeOutSurvey:ImageButton ll_StakeOutMenu:RelativeLayout ll_mapFooter:RelativeLayout "
            + "ll_statusLayoutM:LinearLayout ll_allView:RelativeLayout ll_isSurveying:RelativeLayout "
            + "ll_Survey_is_Ready:RelativeLayout img_MyPosition:ImageButton img_ZoomIn:ImageButton "
            + "img_ZoomOut:ImageButton imgbtn_PointManager:ImageButton img_FullExtend:ImageButton "
            + "btn_MainLayerName:Button btn_layerList:ImageButton ll_tmLayout:RelativeLayout "
            + "ll_statusLayout:RelativeLayout txt_scale:TextView ll_nowPointInfo:RelativeLayout "
            + "ll_Survey_is_Finished:RelativeLayout ll_Hdop_Vdop_Info:RelativeLayout@ll_nowPointInfo "
            + "btn_searchpoint:ImageButton ll_pointresult:RelativeLayout txt_lastPointresultX:TextView "
            + "txt_lastPointresultY:TextView txt_lastPointresultZ:TextView "
            + "imgbtn_SurveyStop:ImageButton@ll_isSurveying btn_NextPoint_OK:Button@ll_Survey_is_Finished "
            + "btn_NextPoint_Cancel:Button@ll_Survey_is_Finished ll_mapBody:RelativeLayout "
            + "txt_nextPointSurveyQuestion:TextView@ll_Survey_is_Finished txt_nowPointHdop:TextView@ll_Hdop_Vdop_Info "
            + "txt_nowPointVdop:TextView@ll_Hdop_Vdop_Info txt_NowPointName:TextView@ll_nowPointInfo "
            + "txt_lastPointX:TextView@ll_nowPointInfo txt_lastPointY:TextView@ll_nowPointInfo "
            + "txt_lastPointZ:TextView@ll_nowPointInfo txt_nowSurveyPointCount:TextView@ll_isSurveying "
            + "txt_nowPlanPointCount:TextView@ll_isSurveying txt_NowSurveyPointName:TextView@ll_isSurveying "
            + "ll_AddStakeOutpoint:RelativeLayout btn_Stop:Button@ll_AddStakeOutpoint "
            + "txt_nowPointSD:TextView@ll_Hdop_Vdop_Info",
        "total_set_base_point txt_HA:TextView txt_VA:TextView txt_SD:TextView btn_benchmarkmode:Button "
            + "btn_get_point:Button edt_DATA1:ClearEditText edt_DATA2:EditText edt_DATA3:EditText edt_DATA4:EditText "
            + "edt_DATA5:EditText btn_OK:CustomButton edt_DATA7:EditText txt_5:TextView txt_7:TextView "
            + "edt_DATA6:EditText txt_pointName:TextView tv_TargetTV:TextView btn_Exit:CustomButton "
            + "btn_next:CustomButton btn_prev:CustomButton btn_Survey:CustomButton txt_tha:TextView txt_tva:TextView "
            + "txt_tsd:TextView tv_tHA:TextView tv_tVA:TextView tv_tSD:TextView btn_AddCancel:Button",
        "total_set_machine_point edt_MachineHeight:EditText edt_MachinePt:ClearEditText btn_OK:CustomButton "
            + "btn_Cancel:CustomButton btn_machinePoint_benchmarkmode:Button",
        "total_setting_add_view btn_pointget:Button btn_totalpointadd:Button btn_totalpointExit:ImageButton",
        "total_station_set_result btn_prev:CustomButton btn_Save:CustomButton btn_Exit:CustomButton "
            + "txt_BPHeight:ClearEditText txt_MPName:TextView txt_MPHeight:TextView txt_BPName:TextView "
            + "txt_ANGLE:TextView txt_d_HD:TextView txt_d_VD:TextView txt_d_N:TextView txt_d_E:TextView "
            + "txt_d_ELE:TextView txt_d_HA:TextView txt_d_VA:TextView txt_d_SD:TextView txt_HA:TextView "
            + "txt_VA:TextView txt_SD:TextView",
        "total_style_setting_dlg btn_Station:Button btn_resection:Button btn_remember_value:Button "
            + "btn_totalstyle_exit:ImageButton",
        "totalstation_set_dlg SettingPager:CustomViewPager img_Laser:ImageButton txt_totalJob:TextView "
            + "img_totalStatus:ImageButton txt_machineHeight:TextView img_Target:ImageButton "
            + "txt_TargetConstValue:TextView",
        "totalstation_work_select_dlg btn_set_station:Button btn_Resection:Button btn_set_recent_value:Button "
            + "btn_close:ImageButton",
        "totalversioncheck_dlg btn_ok_check:CustomButton",
        "ts_mapcontrol ll_Survey_is_Ready:RelativeLayout ll_StakeOutMenu:RelativeLayout "
            + "imgbtn_StakeOutSurvey:ImageButton@ll_StakeOutMenu imgbtn_StakeOutPointList:ImageButton@ll_StakeOutMenu "
            + "imgbtn_PrevPoint:ImageButton@ll_StakeOutMenu imgbtn_NextPoint:ImageButton@ll_StakeOutMenu "
            + "imgbtn_NearestPoint:ImageButton@ll_StakeOutMenu ll_isSurveying:RelativeLayout "
            + "img_MyPosition:ImageButton img_ZoomIn:ImageButton img_ZoomOut:ImageButton imgbtn_Survey:ImageButton "
            + "imgbtn_PointManager:ImageButton img_FullExtend:ImageButton btn_MainLayerName:Button "
            + "btn_layerList:ImageButton imgbtn_layerallset:ImageButton txt_scale:TextView "
            + "ll_nowPointInfo:RelativeLayout ll_Survey_is_Finished:RelativeLayout "
            + "ll_SD_VA_HA:RelativeLayout@ll_nowPointInfo btn_searchpoint:ImageButton imgbtn_ConnectLine:ImageButton "
            + "imgbtn_ConnectPolygon:ImageButton imgbtn_DeletePoint:ImageButton imgbtn_NewConnect:ImageButton "
            + "ll_pointresult:RelativeLayout txt_lastPointresultX:TextView txt_lastPointresultY:TextView "
            + "txt_lastPointresultZ:TextView imgbtn_SurveyStop:ImageButton@ll_isSurveying "
            + "btn_NextPoint_OK:Button@ll_Survey_is_Finished btn_NextPoint_Cancel:Button@ll_Survey_is_Finished "
            + "pb_ProgrssSurveyBar:ProgressBar ll_allViewts:RelativeLayout ll_ts_mapcontrol_offsetdata:LinearLayout "
            + "tv_ts_mapcontrol_offset_x:TextView tv_ts_mapcontrol_offset_y:TextView "
            + "tv_ts_mapcontrol_offset_r:TextView txt_nextPointSurveyQuestion:TextView@ll_Survey_is_Finished "
            + "txt_nowPointHA:TextView@ll_SD_VA_HA txt_nowPointVA:TextView@ll_SD_VA_HA "
            + "txt_nowPointSD:TextView@ll_SD_VA_HA txt_NowPointName:TextView@ll_nowPointInfo "
            + "txt_lastPointX:TextView@ll_nowPointInfo txt_lastPointY:TextView@ll_nowPointInfo "
            + "txt_lastPointZ:TextView@ll_nowPointInfo ll_AddStakeOutpoint:RelativeLayout "
            + "btn_Stop:Button@ll_AddStakeOutpoint txt_NowSurveyPointName:TextView@ll_isSurveying",
        "vrs_adress_details rdb_vrs_adress:RadioButton txt_vrs_adress:TextView",
        "vrs_adress_select lv_vrs_adress:ListView tv_title:TextView btn_ok:CustomButton btn_cancel:CustomButton",
        "vrs_rtk_setdlg btn_RTK_set:Button btn_VRS_set:Button btn_ok:ImageButton",
    };

    /**
     * Collects every fault and asserts once at the end, so a single run lists all missing or
     * mistyped views across all layouts.
     */
    @Test
    public void everyLayoutHasTheViewsItsCodeLooksUp() throws Exception {
        // A plain Activity gives a themed context to inflate with. The @Config application keeps
        // the app's own start-up from running.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A factory can be set only once per inflater. Setting it on a clone leaves the activity's
        // own inflater as it was.
        LayoutInflater inflater = LayoutInflater.from(activity).cloneInContext(activity);
        // <fragment> tags need a FragmentActivity and their own classes; a plain frame stands in here
        inflater.setFactory2(new LayoutInflater.Factory2() {
            // The four-argument form defers to the three-argument one, so both paths in the
            // inflater give the same answer.
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                return onCreateView(name, context, attrs);
            }
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                // Returning null lets the inflater build every tag other than "fragment" itself.
                return "fragment".equals(name) ? new FrameLayout(context, attrs) : null;
            }
        });
        List<String> faults = new ArrayList<String>();
        for (String row : LOOKUPS) {
            String[] cells = row.split(" ");
            View root;
            try {
                // An unknown layout name throws NoSuchFieldException here. The catch below records
                // it as a fault.
                int layout = R.layout.class.getField(cells[0]).getInt(null);
                // The RelativeLayout parent gives the layout root's layout_* attributes a
                // LayoutParams type. With attach set to true, inflate returns this parent, not the
                // layout's root. Lookups therefore start from the wrapper and still reach every
                // view in the layout, the root included.
                ViewGroup parent = new RelativeLayout(activity);
                root = inflater.inflate(layout, parent, true);
                // Measures and lays out at exactly 480 by 800. Exceptions thrown by a custom
                // view's onMeasure or onLayout surface here as faults rather than only at run
                // time.
                root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 480, 800);
            } catch (Throwable e) {
                faults.add(cells[0] + ": cannot inflate and lay out: " + e);
                // Skips the view lookups for a layout that could not be built.
                continue;
            }
            for (int k = 1; k < cells.length; k++) {
                // Splitting on ':' or '@' gives {id, Class} or {id, Class, parent}.
                String[] c = cells[k].split("[:@]");
                View scope = root;
                // A parent id that is absent leaves scope null, which is reported as "found
                // nothing".
                if (c.length > 2) scope = root.findViewById(R.id.class.getField(c[2]).getInt(null));
                // An id with no R.id field throws NoSuchFieldException outside the try, which ends
                // the test at once instead of adding a fault. The same applies to an unknown
                // parent id above.
                View found = scope == null ? null : scope.findViewById(R.id.class.getField(c[0]).getInt(null));
                // A view found with a class other than the expected one, or no view at all, is a
                // fault. Subclasses of the expected class count as a match.
                if (found == null || !viewClass(c[1]).isInstance(found)) {
                    // The message repeats the cell as written, for example "point_manager:
                    // btn_deletePoint:CustomButton@ll_DeleteFooter found nothing".
                    faults.add(cells[0] + ": " + cells[k] + " found " + (found == null ? "nothing" : found.getClass().getName()));
                }
            }
        }
        // The failure message carries the count and every fault, one per line.
        assertTrue(faults.size() + " faults:\n" + String.join("\n", faults), faults.isEmpty());
    }

    private static Class<?> viewClass(String name) throws ClassNotFoundException {
        // Searched in this order, and the first package that has the class wins. A simple name
        // that exists in two listed packages resolves to the earlier one.
        String[] packages = {"android.widget.", "android.view.", "kr.co.belteza.SmartTopoRTK.Common.",
                "kr.co.belteza.SmartTopoRTK.Modules.", "kr.co.belteza.SmartTopoRTK.TotalStation.",
                "mapwork.swift.controls.", "android.support.v4.widget."};
        for (String p : packages) {
            try {
                // The one-argument Class.forName also initializes the class, so its static
                // initializers run here.
                return Class.forName(p + name);
            } catch (ClassNotFoundException e) {
                // next package
            }
        }
        // A class name found in none of the packages ends the test at once, not as a collected
        // fault.
        throw new ClassNotFoundException(name);
    }
}
