package com.huawei.android.hms.push;

public final class R {

    public static final class color {
        public static final int upsdk_black = 0x7f0500bf;
        public static final int upsdk_blue_text_007dff = 0x7f0500c0;
        public static final int upsdk_category_button_select_pressed = 0x7f0500c1;
        public static final int upsdk_category_button_select_stroke = 0x7f0500c2;
        public static final int upsdk_white = 0x7f0500c3;
    }

    public static final class dimen {
        public static final int upsdk_dialog_content_size = 0x7f0600d7;
        public static final int upsdk_dialog_subtitle_size = 0x7f0600d8;
    }

    public static final class drawable {
        public static final int upsdk_btn_emphasis_normal_layer = 0x7f0701ad;
        public static final int upsdk_cancel_normal = 0x7f0701ae;
        public static final int upsdk_cancel_pressed = 0x7f0701af;
        public static final int upsdk_third_download_bg = 0x7f0701b0;
        public static final int upsdk_update_all_button = 0x7f0701b1;
    }

    public static final class id {
        public static final int action = 0x7f080008;
        public static final int appsize_textview = 0x7f080064;
        public static final int big_pic = 0x7f08006f;
        public static final int cancel_imageview = 0x7f080099;
        public static final int content_layout = 0x7f0800c4;
        public static final int content_textview = 0x7f0800c5;
        public static final int divider = 0x7f08013e;
        public static final int download_info_progress = 0x7f080145;
        public static final int hms_message_text = 0x7f0802b8;
        public static final int hms_progress_bar = 0x7f0802b9;
        public static final int hms_progress_text = 0x7f0802ba;
        public static final int icon = 0x7f0802d9;
        public static final int line1 = 0x7f080538;
        public static final int line3 = 0x7f080539;
        public static final int linear_buttons = 0x7f08053a;
        public static final int linear_icons = 0x7f08053b;
        public static final int name = 0x7f0805a2;
        public static final int name_layout = 0x7f0805a3;
        public static final int name_textview = 0x7f0805a4;
        public static final int right_btn = 0x7f0806e8;
        public static final int size = 0x7f08075f;
        public static final int size_layout = 0x7f080760;
        public static final int small_btn = 0x7f080762;
        public static final int smallicon = 0x7f080763;
        public static final int status_bar_latest_event_content = 0x7f08077c;
        public static final int text = 0x7f0807bc;
        public static final int third_app_dl_progress_text = 0x7f0807c5;
        public static final int third_app_dl_progressbar = 0x7f0807c6;
        public static final int third_app_warn_text = 0x7f0807c7;
        public static final int title = 0x7f0807ca;
        public static final int version = 0x7f080807;
        public static final int version_layout = 0x7f080808;
        public static final int version_textview = 0x7f080809;
    }

    public static final class layout {
        public static final int hms_download_progress = 0x7f0a0100;
        public static final int hwpush_buttons_layout = 0x7f0a0101;
        public static final int hwpush_icons_layout = 0x7f0a0102;
        public static final int hwpush_layout2 = 0x7f0a0103;
        public static final int hwpush_layout4 = 0x7f0a0104;
        public static final int hwpush_layout7 = 0x7f0a0105;
        public static final int hwpush_layout8 = 0x7f0a0106;
        public static final int upsdk_app_dl_progress_dialog = 0x7f0a018b;
        public static final int upsdk_ota_update_view = 0x7f0a018c;
    }

    public static final class string {
        public static final int connect_server_fail_prompt_toast = 0x7f0d00d7;
        public static final int getting_message_fail_prompt_toast = 0x7f0d0101;
        public static final int hms_abort = 0x7f0d0112;
        public static final int hms_abort_message = 0x7f0d0113;
        public static final int hms_bindfaildlg_message = 0x7f0d0114;
        public static final int hms_bindfaildlg_title = 0x7f0d0115;
        public static final int hms_cancel = 0x7f0d0116;
        public static final int hms_check_failure = 0x7f0d0117;
        public static final int hms_check_no_update = 0x7f0d0118;
        public static final int hms_checking = 0x7f0d0119;
        public static final int hms_confirm = 0x7f0d011a;
        public static final int hms_download_failure = 0x7f0d011b;
        public static final int hms_download_no_space = 0x7f0d011c;
        public static final int hms_download_retry = 0x7f0d011d;
        public static final int hms_downloading = 0x7f0d011e;
        public static final int hms_downloading_loading = 0x7f0d011f;
        public static final int hms_downloading_new = 0x7f0d0120;
        public static final int hms_gamebox_name = 0x7f0d0121;
        public static final int hms_install = 0x7f0d0122;
        public static final int hms_install_message = 0x7f0d0123;
        public static final int hms_push_channel = 0x7f0d0124;
        public static final int hms_retry = 0x7f0d0125;
        public static final int hms_update = 0x7f0d0126;
        public static final int hms_update_message = 0x7f0d0127;
        public static final int hms_update_message_new = 0x7f0d0128;
        public static final int hms_update_title = 0x7f0d0129;
        public static final int no_available_network_prompt_toast = 0x7f0d0147;
        public static final int third_app_dl_cancel_download_prompt_ex = 0x7f0d0193;
        public static final int third_app_dl_install_failed = 0x7f0d0194;
        public static final int third_app_dl_sure_cancel_download = 0x7f0d0195;
        public static final int upsdk_app_dl_installing = 0x7f0d01af;
        public static final int upsdk_app_download_info_new = 0x7f0d01b0;
        public static final int upsdk_app_size = 0x7f0d01b1;
        public static final int upsdk_app_version = 0x7f0d01b2;
        public static final int upsdk_cancel = 0x7f0d01b3;
        public static final int upsdk_checking_update_prompt = 0x7f0d01b4;
        public static final int upsdk_choice_update = 0x7f0d01b5;
        public static final int upsdk_detail = 0x7f0d01b6;
        public static final int upsdk_install = 0x7f0d01b7;
        public static final int upsdk_ota_app_name = 0x7f0d01b8;
        public static final int upsdk_ota_cancel = 0x7f0d01b9;
        public static final int upsdk_ota_force_cancel_new = 0x7f0d01ba;
        public static final int upsdk_ota_notify_updatebtn = 0x7f0d01bb;
        public static final int upsdk_ota_title = 0x7f0d01bc;
        public static final int upsdk_update_check_no_new_version = 0x7f0d01bd;
        public static final int upsdk_updating = 0x7f0d01be;
    }

    public static final class style {
        public static final int upsdkDlDialog = 0x7f0e01ab;
    }
}
