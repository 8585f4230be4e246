package com.example.baseapp;

public final class R {

	public static final class anim {
		public static final int dialog_enter_anim=com.callaren.xiongmaow.R.anim.dialog_enter_anim;
		public static final int dialog_exit_anim=com.callaren.xiongmaow.R.anim.dialog_exit_anim;		
	}
	
    public static final class attr {
    	
		public static final int RxProgressBar_borderWidth=com.callaren.xiongmaow.R.attr.RxProgressBar_borderWidth;
		public static final int RxProgressBar_finishColor=com.callaren.xiongmaow.R.attr.RxProgressBar_finishColor;
		public static final int RxProgressBar_loadingColor=com.callaren.xiongmaow.R.attr.RxProgressBar_loadingColor;
		public static final int RxProgressBar_radius=com.callaren.xiongmaow.R.attr.RxProgressBar_radius;
		public static final int RxProgressBar_stopColor=com.callaren.xiongmaow.R.attr.RxProgressBar_stopColor;
		public static final int RxProgressBar_textSize=com.callaren.xiongmaow.R.attr.RxProgressBar_textSize;
		public static final int backgroundcolor=com.callaren.xiongmaow.R.attr.backgroundcolor;
		public static final int backvisibility=com.callaren.xiongmaow.R.attr.backvisibility;
		public static final int buttonvisibility=com.callaren.xiongmaow.R.attr.buttonvisibility;
		public static final int closevisibility=com.callaren.xiongmaow.R.attr.closevisibility;
		public static final int gif=com.callaren.xiongmaow.R.attr.gif;
		public static final int gifViewStyle=com.callaren.xiongmaow.R.attr.gifViewStyle;
		public static final int hideviewvisibility=com.callaren.xiongmaow.R.attr.hideviewvisibility;
		public static final int hint=com.callaren.xiongmaow.R.attr.hint;
		public static final int image=com.callaren.xiongmaow.R.attr.image;
		public static final int imagevisibility=com.callaren.xiongmaow.R.attr.imagevisibility;
		public static final int inputType=com.callaren.xiongmaow.R.attr.inputType;
		public static final int paused=com.callaren.xiongmaow.R.attr.paused;
		public static final int pay_icon=com.callaren.xiongmaow.R.attr.pay_icon;
		public static final int pay_icon_desc=com.callaren.xiongmaow.R.attr.pay_icon_desc;
		public static final int title_logo_layout=com.callaren.xiongmaow.R.attr.title_logo_layout;
		public static final int titlecontent=com.callaren.xiongmaow.R.attr.titlecontent;
		public static final int warning=com.callaren.xiongmaow.R.attr.warning;

    }
    
	public static final class color {
		public static final int black=com.callaren.xiongmaow.R.color.black;
		public static final int codebtnclicked=com.callaren.xiongmaow.R.color.codebtnclicked;
		public static final int codebtndef=com.callaren.xiongmaow.R.color.codebtndef;
		public static final int gray=com.callaren.xiongmaow.R.color.gray;
		public static final int input_charge_cursor_color=com.callaren.xiongmaow.R.color.input_charge_cursor_color;
		public static final int mr_black=com.callaren.xiongmaow.R.color.mr_black;
		public static final int mr_cdk_list_divide_color=com.callaren.xiongmaow.R.color.mr_cdk_list_divide_color;
		public static final int mr_custom_edit_error_color=com.callaren.xiongmaow.R.color.mr_custom_edit_error_color;
		public static final int mr_game_gifts_normal_txt_color=com.callaren.xiongmaow.R.color.mr_game_gifts_normal_txt_color;		
		public static final int mr_gray_color_background=com.callaren.xiongmaow.R.color.mr_gray_color_background;
		public static final int mr_gray_color_ysdk=com.callaren.xiongmaow.R.color.mr_gray_color_ysdk;
		public static final int mr_holo_orange_dark=com.callaren.xiongmaow.R.color.mr_holo_orange_dark;
		public static final int mr_light_gray=com.callaren.xiongmaow.R.color.mr_light_gray;
		public static final int mr_orange=com.callaren.xiongmaow.R.color.mr_orange;
		
		public static final int mr_real_name_authentication_error=com.callaren.xiongmaow.R.color.mr_real_name_authentication_error;
		public static final int mr_real_name_authentication_mark_tc=com.callaren.xiongmaow.R.color.mr_real_name_authentication_mark_tc;
		public static final int mr_real_name_authentication_success=com.callaren.xiongmaow.R.color.mr_real_name_authentication_success;
	
		public static final int mr_text_color=com.callaren.xiongmaow.R.color.mr_text_color;
		public static final int mr_text_getcode=com.callaren.xiongmaow.R.color.mr_text_getcode;
		public static final int mr_text_gray=com.callaren.xiongmaow.R.color.mr_text_gray;
		public static final int mr_text_gray_deep=com.callaren.xiongmaow.R.color.mr_text_gray_deep;
		public static final int mr_text_web_link=com.callaren.xiongmaow.R.color.mr_text_web_link;
		public static final int mr_white=com.callaren.xiongmaow.R.color.mr_white;
		public static final int orange=com.callaren.xiongmaow.R.color.orange;
		public static final int user_center_centent_preseed_bg=com.callaren.xiongmaow.R.color.user_center_centent_preseed_bg;

		public static final int user_center_common_title=com.callaren.xiongmaow.R.color.user_center_common_title;
		public static final int user_center_content_bg=com.callaren.xiongmaow.R.color.user_center_content_bg;
		public static final int user_center_nav_bg=com.callaren.xiongmaow.R.color.user_center_nav_bg;
		public static final int user_center_divide_line=com.callaren.xiongmaow.R.color.user_center_divide_line;
		public static final int user_center_blue=com.callaren.xiongmaow.R.color.user_center_blue;
		public static final int user_center_contactUs_text_color01=com.callaren.xiongmaow.R.color.user_center_contactUs_text_color01;
		public static final int user_center_contactUs_text_color02=com.callaren.xiongmaow.R.color.user_center_contactUs_text_color02;
		public static final int user_center_mine_divide_line=com.callaren.xiongmaow.R.color.user_center_mine_divide_line;
		public static final int user_center_password_confirm=com.callaren.xiongmaow.R.color.user_center_password_confirm;
		public static final int user_center_password_grey=com.callaren.xiongmaow.R.color.user_center_password_grey;
		public static final int user_center_set_phoneNum_grey=com.callaren.xiongmaow.R.color.user_center_set_phoneNum_grey;
		public static final int user_center_set_phoneNum_highlight=com.callaren.xiongmaow.R.color.user_center_set_phoneNum_highlight;
		public static final int user_center_textcolor_grey=com.callaren.xiongmaow.R.color.user_center_textcolor_grey;
		public static final int user_center_textcolor_normal=com.callaren.xiongmaow.R.color.user_center_textcolor_normal;
		public static final int recent_account_bg=com.callaren.xiongmaow.R.color.recent_account_bg;
        public static final int recent_account_text_color=com.callaren.xiongmaow.R.color.recent_account_text_color;

        public static final int term_color=com.callaren.xiongmaow.R.color.term_color;

	}
	
	public static final class dimen{
		   public static final int mr_cdk_ts=com.callaren.xiongmaow.R.dimen.mr_cdk_ts;

		   public static final int user_center_title=com.callaren.xiongmaow.R.dimen.user_center_title;
		   public static final int user_center_item_title=com.callaren.xiongmaow.R.dimen.user_center_item_title;
		   public static final int user_center_item_content=com.callaren.xiongmaow.R.dimen.user_center_item_content;
		   public static final int user_center_navigation_width=com.callaren.xiongmaow.R.dimen.user_center_navigation_width;
		   public static final int user_center_detail_width=com.callaren.xiongmaow.R.dimen.user_center_detail_width;
		   public static final int user_center_view_width=com.callaren.xiongmaow.R.dimen.user_center_view_width;
		   public static final int user_center_navigation_title=com.callaren.xiongmaow.R.dimen.user_center_navigation_title;
		   public static final int user_center_item_height=com.callaren.xiongmaow.R.dimen.user_center_item_height;
		   public static final int user_center_head_item_height=com.callaren.xiongmaow.R.dimen.user_center_head_item_height;
		   public static final int user_center_content_item_margin_right=com.callaren.xiongmaow.R.dimen.user_center_content_item_margin_right;
		   
		   public static final int user_center_set_phoneNum_textsize01=com.callaren.xiongmaow.R.dimen.user_center_set_phoneNum_textsize01;
		   public static final int user_center_set_phoneNum_textsize02=com.callaren.xiongmaow.R.dimen.user_center_set_phoneNum_textsize02;
		   public static final int user_center_set_phoneNum_item_height=com.callaren.xiongmaow.R.dimen.user_center_set_phoneNum_item_height;
		   public static final int user_center_password_textsize01=com.callaren.xiongmaow.R.dimen.user_center_password_textsize01;
		   
		   public static final int user_center_contactUs_item_height=com.callaren.xiongmaow.R.dimen.user_center_contactUs_item_height;
		   public static final int user_center_contactUs_text01=com.callaren.xiongmaow.R.dimen.user_center_contactUs_text01;
		   public static final int user_center_contactUs_text02=com.callaren.xiongmaow.R.dimen.user_center_contactUs_text02;
		
		   
		//设置dialog距离左边距离
		public static final int mr_margin_to_left_edge=com.callaren.xiongmaow.R.dimen.mr_margin_to_left_edge;
		//礼品dialog
		public static final int mr_game_gift_window_width=com.callaren.xiongmaow.R.dimen.mr_game_gift_window_width;

		public static final int mr_custom_edit_height=com.callaren.xiongmaow.R.dimen.mr_custom_edit_height;
		public static final int mr_custom_button_height=com.callaren.xiongmaow.R.dimen.mr_custom_button_height;
	}

    public static final class drawable {
        public static final int mr_login_btn_bg=com.callaren.xiongmaow.R.drawable.mr_login_btn_bg;
        public static final int mr=com.callaren.xiongmaow.R.drawable.mr;
	    public static final int mr_user=com.callaren.xiongmaow.R.drawable.mr_user;
	    public static final int mr_edittext_bg=com.callaren.xiongmaow.R.drawable.mr_edittext_bg;
	    public static final int mr_login_btn_clicked=com.callaren.xiongmaow.R.drawable.mr_login_btn_clicked;
	    public static final int mr_login_btn_def=com.callaren.xiongmaow.R.drawable.mr_login_btn_def;
	    
	    public static final int mr_register=com.callaren.xiongmaow.R.drawable.mr_register;
	    public static final int mr_register_btn_bg=com.callaren.xiongmaow.R.drawable.mr_register_btn_bg;
	    public static final int mr_register_btn_clicked=com.callaren.xiongmaow.R.drawable.mr_register_btn_clicked;
	    public static final int mr_register_btn_def=com.callaren.xiongmaow.R.drawable.mr_register_btn_def;
	    public static final int mr_register_btn_bgimg=com.callaren.xiongmaow.R.drawable.mr_register_btn_bgimg;
	    public static final int mr_register_btn_bgimg_disable=com.callaren.xiongmaow.R.drawable.mr_register_btn_bgimg_disable;
	    public static final int mr_register_btn_bgimg_enable=com.callaren.xiongmaow.R.drawable.mr_register_btn_bgimg_enable;
	    
	    
	    public static final int mr_code=com.callaren.xiongmaow.R.drawable.mr_code;
	    public static final int mr_code_btn_bg=com.callaren.xiongmaow.R.drawable.mr_code_btn_bg;
	    public static final int mr_code_btn_bg_def=com.callaren.xiongmaow.R.drawable.mr_code_btn_bg_def;
	    public static final int mr_code_btn_bg_pressed=com.callaren.xiongmaow.R.drawable.mr_code_btn_bg_pressed;
	    
	    public static final int mr_show_password=com.callaren.xiongmaow.R.drawable.mr_show_password;
	    public static final int mr_checkbox_checked=com.callaren.xiongmaow.R.drawable.mr_checkbox_checked;
	    public static final int mr_checkbox_normal=com.callaren.xiongmaow.R.drawable.mr_checkbox_normal;
	    public static final int mr_account_list_down=com.callaren.xiongmaow.R.drawable.mr_account_list_down;

	    public static final int mr_account_list_up=com.callaren.xiongmaow.R.drawable.mr_account_list_up;
	    public static final int mr_dialog_bg=com.callaren.xiongmaow.R.drawable.mr_dialog_bg;
	    public static final int mr_down_icon=com.callaren.xiongmaow.R.drawable.mr_down_icon;
	    public static final int mr_goback_icon=com.callaren.xiongmaow.R.drawable.mr_goback_icon;

	    
	    public static final int mr_alert_dialog_cancel_bk=com.callaren.xiongmaow.R.drawable.mr_alert_dialog_cancel_bk;
	    public static final int mr_alert_dialog_confirm2_bk=com.callaren.xiongmaow.R.drawable.mr_alert_dialog_confirm2_bk;
	    public static final int mr_alert_dialog_confirm_bk=com.callaren.xiongmaow.R.drawable.mr_alert_dialog_confirm_bk;
	    public static final int mr_account_list_half_bottom_bg=com.callaren.xiongmaow.R.drawable.mr_account_list_half_bottom_bg;


	    public static final int mr_all_page_bg=com.callaren.xiongmaow.R.drawable.mr_all_page_bg;//整体页面背景
	    public static final int mr_container_bg=com.callaren.xiongmaow.R.drawable.mr_container_bg;//容器的背景
        public static final int mr_edit_text_bg=com.callaren.xiongmaow.R.drawable.mr_edit_text_bg;//带色边界的背景
        public static final int mr_button_yellow=com.callaren.xiongmaow.R.drawable.mr_button_yellow;//按钮的黄色背景
        public static final int mr_edit_text_click_item_bg=com.callaren.xiongmaow.R.drawable.mr_edit_text_click_item_bg;//带色边界的点击效果背景
	    public static final int mr_back_white=com.callaren.xiongmaow.R.drawable.mr_back_white;//返回按钮--白色
	    
		public static final int mr_corner_circle=com.callaren.xiongmaow.R.drawable.mr_corner_circle;
		public static final int mr_pwd_checkbox_selector=com.callaren.xiongmaow.R.drawable.mr_pwd_checkbox_selector;
		public static final int mr_real_name=com.callaren.xiongmaow.R.drawable.mr_real_name;//实名认证图标
		public static final int mr_real_name_close=com.callaren.xiongmaow.R.drawable.mr_real_name_close;
		public static final int mr_real_name_dialog_shape=com.callaren.xiongmaow.R.drawable.mr_real_name_dialog_shape;
	
		public static final int mr_real_name_success_img=com.callaren.xiongmaow.R.drawable.mr_real_name_success_img;//实名认证成功图标
		/**渐变蓝色选择器背景*/
		public static final int mr_selector_blue_bg= com.callaren.xiongmaow.R.drawable.mr_selector_blue_bg;
		public static final int mr_selector_orange_bg= com.callaren.xiongmaow.R.drawable.mr_selector_orange_bg;
		public static final int mr_dot=com.callaren.xiongmaow.R.drawable.mr_dot;
		
		//bind_warn 
		public static final int mr_bind_warn_bg=com.callaren.xiongmaow.R.drawable.mr_bind_warn_bg;
		public static final int mr_bind_btn_skip_bg=com.callaren.xiongmaow.R.drawable.mr_bind_btn_skip_bg;
	
		
		//用户中心
		public static final int mr_user_center=com.callaren.xiongmaow.R.drawable.mr_user_center;
		public static final int mr_user_center_gift_off=com.callaren.xiongmaow.R.drawable.mr_user_center_gift_off;
		public static final int mr_user_center_gift_on=com.callaren.xiongmaow.R.drawable.mr_user_center_gift_on;
		public static final int mr_user_center_account_safe=com.callaren.xiongmaow.R.drawable.mr_user_center_account_safe;//账户信息图标
		public static final int mr_user_center_real_name_img=com.callaren.xiongmaow.R.drawable.mr_user_center_real_name_img;//实名认证图标
		public static final int mr_user_center_modify_password_img=com.callaren.xiongmaow.R.drawable.mr_user_center_modify_password_img;//修改密码图标
		public static final int mr_user_center_logout_img=com.callaren.xiongmaow.R.drawable.mr_user_center_logout_img;//注销图标
		public static final int mr_user_center_xcx_img=com.callaren.xiongmaow.R.drawable.mr_user_center_xcx_img;//关注公众号图标
		public static final int mr_user_center_back=com.callaren.xiongmaow.R.drawable.mr_user_center_back;
		public static final int mr_user_center_mine=com.callaren.xiongmaow.R.drawable.mr_user_center_mine;
		public static final int mr_user_center_mine_item=com.callaren.xiongmaow.R.drawable.mr_user_center_mine_item;
		public static final int mr_user_center_news=com.callaren.xiongmaow.R.drawable.mr_user_center_news;
		public static final int mr_user_center_title_bg = com.callaren.xiongmaow.R.drawable.mr_user_center_title_bg;
		public static final int mr_icon_account_input=com.callaren.xiongmaow.R.drawable.mr_icon_account_input;
		public static final int mr_icon_phone_input=com.callaren.xiongmaow.R.drawable.mr_icon_phone_input;
		public static final int mr_icon_pwd_input=com.callaren.xiongmaow.R.drawable.mr_icon_pwd_input;

		public static final int mr_icon_account=com.callaren.xiongmaow.R.drawable.mr_icon_account;
		public static final int mr_icon_clean=com.callaren.xiongmaow.R.drawable.mr_icon_clean;
		public static final int mr_icon_code=com.callaren.xiongmaow.R.drawable.mr_icon_code;
		public static final int mr_icon_eye_off=com.callaren.xiongmaow.R.drawable.mr_icon_eye_off;
		public static final int mr_icon_eye_on=com.callaren.xiongmaow.R.drawable.mr_icon_eye_on;
		public static final int mr_icon_phone=com.callaren.xiongmaow.R.drawable.mr_icon_phone;
		public static final int mr_icon_pwd=com.callaren.xiongmaow.R.drawable.mr_icon_pwd;
		public static final int mr_icon_getcode_off=com.callaren.xiongmaow.R.drawable.mr_icon_getcode_off;
		public static final int mr_phone=com.callaren.xiongmaow.R.drawable.mr_phone;
	public static final int mr_edittext_top_bg=com.callaren.xiongmaow.R.drawable.mr_edittext_top_bg;
	public static final int mr_gray_bg = com.callaren.xiongmaow.R.drawable.mr_gray_bg;
	public static final int mr_floating_big_view_bg = com.callaren.xiongmaow.R.drawable.mr_floating_big_view_bg;
	public static final int mr_floating_big_view_vip_icon = com.callaren.xiongmaow.R.drawable.mr_floating_big_view_vip_icon;
	public static final int mr_vip_hidden = com.callaren.xiongmaow.R.drawable.mr_vip_hidden;
	public static final int mr_vip_icon = com.callaren.xiongmaow.R.drawable.mr_vip_icon;
	public static final int mr_vip_open = com.callaren.xiongmaow.R.drawable.mr_vip_open;
	public static final int mr_customer_service = com.callaren.xiongmaow.R.drawable.mr_customer_service;
	public static final int mr_new_msg_red_dot = com.callaren.xiongmaow.R.drawable.mr_new_msg_red_dot;
	public static final int mr_save_account_bg = com.callaren.xiongmaow.R.drawable.mr_save_account_bg;
	public static final int mr_icon_ok = com.callaren.xiongmaow.R.drawable.mr_icon_ok;
	public static final int mr_warning = com.callaren.xiongmaow.R.drawable.mr_warning;
	public static final int mr_wrong = com.callaren.xiongmaow.R.drawable.mr_wrong;
	public static final int mr_common_header_close = com.callaren.xiongmaow.R.drawable.mr_common_header_close;
	public static final int mr_common_icon_back = com.callaren.xiongmaow.R.drawable.mr_common_icon_back;
	public static final int mr_broadcast_content_bg = com.callaren.xiongmaow.R.drawable.mr_broadcast_content_bg;
	public static final int mr_broadcast_dialog_bg = com.callaren.xiongmaow.R.drawable.mr_broadcast_dialog_bg;
	public static final int mr_splash_land_bg = com.callaren.xiongmaow.R.drawable.mr_splash_land_bg;
	public static final int mr_splash_port_bg = com.callaren.xiongmaow.R.drawable.mr_splash_port_bg;

	/**************礼包提示相关***************/
		//gift dialog
         public static final int mr_gift_cb_selector=com.callaren.xiongmaow.R.drawable.mr_gift_cb_selector;

        public static final int mr_copy_cdk_btn_selector=com.callaren.xiongmaow.R.drawable.mr_copy_cdk_btn_selector;

        //原生渠道
        public static final int mr_upgrade=com.callaren.xiongmaow.R.drawable.mr_upgrade;
        public static final int mr_update_apk_dialog_background=com.callaren.xiongmaow.R.drawable.mr_update_apk_dialog_background;
        public static final int mr_update_apk_text_view_background=com.callaren.xiongmaow.R.drawable.mr_update_apk_text_view_background;
        public static final int mr_progressbar_horization=com.callaren.xiongmaow.R.drawable.mr_progressbar_horization;
        
        public static final int mr_message_activation_code_bg=com.callaren.xiongmaow.R.drawable.mr_message_activation_code_bg;//消息 激活码背景
        public static final int mr_id_card_num=com.callaren.xiongmaow.R.drawable.mr_id_card_num;
        
        //hy
        public static final int mr_logo_gd=com.callaren.xiongmaow.R.drawable.mr_logo_gd;




        //r2
        public static final int mr_checkbox2_selector = com.callaren.xiongmaow.R.drawable.mr_checkbox2_selector;
    }
	public static final class id {
		public static final int r2_tv=com.callaren.xiongmaow.R.id.r2_tv;
		public static final int r2_et=com.callaren.xiongmaow.R.id.r2_et;
		public static final int r2_et_code_btn=com.callaren.xiongmaow.R.id.r2_et_code_btn;
		public static final int r2_et_img=com.callaren.xiongmaow.R.id.r2_et_img;
		public static final int r2_et_warning_layout=com.callaren.xiongmaow.R.id.r2_et_warning_layout;
		public static final int r2_et_warning_img=com.callaren.xiongmaow.R.id.r2_et_warning_img;
		public static final int r2_et_warning_tv=com.callaren.xiongmaow.R.id.r2_et_warning_tv;
		public static final int floating_big_user_center=com.callaren.xiongmaow.R.id.floating_big_user_center;
		public static final int floating_big_customer_service=com.callaren.xiongmaow.R.id.floating_big_customer_service;
		public static final int floating_big_new_msg_iv=com.callaren.xiongmaow.R.id.floating_big_new_msg_iv;
		public static final int floating_big_icon_back=com.callaren.xiongmaow.R.id.floating_big_icon_back;
		public static final int floating_big_vip_open=com.callaren.xiongmaow.R.id.floating_big_vip_open;
		public static final int floating_big_view=com.callaren.xiongmaow.R.id.floating_big_view;
		
		public static final int floating_small_vip=com.callaren.xiongmaow.R.id.floating_small_vip;
		public static final int floating_small_new_msg_iv_left=com.callaren.xiongmaow.R.id.floating_small_new_msg_iv_left;
		public static final int floating_small_new_msg_iv_right=com.callaren.xiongmaow.R.id.floating_small_new_msg_iv_right;
		
		public static final int lvAccountList=com.callaren.xiongmaow.R.id.lvAccountList;
		public static final  int tvAccount=com.callaren.xiongmaow.R.id.tvAccount;
		public static final int ivDelete=com.callaren.xiongmaow.R.id.ivDelete;
		public static final int layoutDelete=com.callaren.xiongmaow.R.id.layoutDelete;
		
		public static final int mr_anti_confirm_btn=com.callaren.xiongmaow.R.id.mr_anti_confirm_btn;
		public static final int mr_anti_switch_acc_btn=com.callaren.xiongmaow.R.id.mr_anti_switch_acc_btn;
		public static final int mr_anti_msg_tv=com.callaren.xiongmaow.R.id.mr_anti_msg_tv;
		public static final int mr_anti_layout01=com.callaren.xiongmaow.R.id.mr_anti_layout01;
		public static final int mr_anti_layout02=com.callaren.xiongmaow.R.id.mr_anti_layout02;
		public static final int mr_anti_close_iv=com.callaren.xiongmaow.R.id.mr_anti_close_iv;


		//保存账号 信息
		public static final int mr_save_account_account=com.callaren.xiongmaow.R.id.mr_save_account_account;
		public static final int mr_save_account_pwd=com.callaren.xiongmaow.R.id.mr_save_account_pwd;
		public static final int mr_save_account_btn_ok=com.callaren.xiongmaow.R.id.mr_save_account_btn_ok;
		public static final int mr_save_account_success=com.callaren.xiongmaow.R.id.mr_save_account_success;
		public static final int mr_save_account_info=com.callaren.xiongmaow.R.id.mr_save_account_info;

		/**自定义输入框*/
		public static final int mr_et_input = com.callaren.xiongmaow.R.id.mr_et_input;
		public static final int mr_et_icon_list=com.callaren.xiongmaow.R.id.mr_et_icon_list;//左边的图标界面
		public static final int mr_et_head_icon=com.callaren.xiongmaow.R.id.mr_et_head_icon;
		public static final int mr_et_icon_clean=com.callaren.xiongmaow.R.id.mr_et_icon_clean;
		public static final int mr_et_icon_code=com.callaren.xiongmaow.R.id.mr_et_icon_code;
		public static final int mr_et_root_view=com.callaren.xiongmaow.R.id.mr_et_root_view;//根布局
		public static final int mr_et_icon_layout = com.callaren.xiongmaow.R.id.mr_et_icon_layout;
		
		public static final int mr_back_layout=com.callaren.xiongmaow.R.id.mr_back_layout;
		public static final int mr_title_logo=com.callaren.xiongmaow.R.id.mr_title_logo;
		public static final int mr_title_jump=com.callaren.xiongmaow.R.id.mr_title_jump;
		
		//账号密码面板切换
			public static final int mr_account_login_nav_layout=com.callaren.xiongmaow.R.id.mr_account_login_nav_layout;
			public static final int mr_account_nav_text=com.callaren.xiongmaow.R.id.mr_account_nav_text;
			public static final int mr_account_nav_line=com.callaren.xiongmaow.R.id.mr_account_nav_line;
			public static final int mr_phone_login_nav_layout=com.callaren.xiongmaow.R.id.mr_phone_login_nav_layout;
			public static final int mr_phone_nav_text=com.callaren.xiongmaow.R.id.mr_phone_nav_text;
			public static final int mr_phone_nav_line=com.callaren.xiongmaow.R.id.mr_phone_nav_line;
		     /**************登录信息面板切换****************/
		public static final int mr_login_account_part= com.callaren.xiongmaow.R.id.mr_login_account_part;
		public static final int mr_login_account= com.callaren.xiongmaow.R.id.mr_login_account;
		public static final int mr_login_pwd= com.callaren.xiongmaow.R.id.mr_login_pwd;
		public static final int mr_has_account_login= com.callaren.xiongmaow.R.id.mr_has_account_login;

		public static final int mr_login_phone_part= com.callaren.xiongmaow.R.id.mr_login_phone_part;
		public static final int mr_login_phone= com.callaren.xiongmaow.R.id.mr_login_phone;
		public static final int mr_login_code= com.callaren.xiongmaow.R.id.mr_login_code;
		public static final int mr_go_register_account= com.callaren.xiongmaow.R.id.mr_go_register_account;
		public static final int mr_go_phone_login= com.callaren.xiongmaow.R.id.mr_go_phone_login;
		public static final int mr_btn_user_register= com.callaren.xiongmaow.R.id.mr_btn_user_register;
		public static final int mr_register_account= com.callaren.xiongmaow.R.id.mr_register_account;
		public static final int mr_register_pwd= com.callaren.xiongmaow.R.id.mr_register_pwd;

		public static final int mr_login_switch_nav= com.callaren.xiongmaow.R.id.mr_login_switch_nav;

		
		public static final int mr_alert_dialog_title=com.callaren.xiongmaow.R.id.mr_alert_dialog_title;
		public static final int mr_tv_register_service=com.callaren.xiongmaow.R.id.mr_tv_register_service;

		public static final int mr_btn_reset_password=com.callaren.xiongmaow.R.id.mr_btn_reset_password;

		public static final int mr_alert_dialog_content=com.callaren.xiongmaow.R.id.mr_alert_dialog_content;
		public static final int mr_alert_dialog_cancel=com.callaren.xiongmaow.R.id.mr_alert_dialog_cancel;
		public static final int mr_alert_dialog_submit=com.callaren.xiongmaow.R.id.mr_alert_dialog_submit;
		public static final int mr_alert_dialog_line=com.callaren.xiongmaow.R.id.mr_alert_dialog_line;
		public static final int mr_account_need_reset=com.callaren.xiongmaow.R.id.mr_account_need_reset;
		public static final int mr_go_login=com.callaren.xiongmaow.R.id.mr_go_login;
		public static final int mr_tv_agree_register_service=com.callaren.xiongmaow.R.id.mr_tv_agree_register_service;
		public static final int mr_ckb_user_agreement=com.callaren.xiongmaow.R.id.mr_ckb_user_agreement;
		public static final int mr_login_user_agreement_layout= com.callaren.xiongmaow.R.id.mr_login_user_agreement_layout;
		public static final int mr_register_user_agreement_layout=com.callaren.xiongmaow.R.id.mr_register_user_agreement_layout;
		public static final int mr_tv_go_find_pwd = com.callaren.xiongmaow.R.id.mr_tv_go_find_pwd;
		public static final int mr_pwd = com.callaren.xiongmaow.R.id.mr_pwd;
		public static final int mr_dot=com.callaren.xiongmaow.R.id.mr_dot;
		
		//授权面板
		public static final int mr_permission_dialog_msg = com.callaren.xiongmaow.R.id.mr_permission_dialog_msg;
		public static final int mr_permission_dialog_confirm = com.callaren.xiongmaow.R.id.mr_permission_dialog_confirm;
		public static final int mr_permission_dialog_cancel = com.callaren.xiongmaow.R.id.mr_permission_dialog_cancel;
		
		//绑定手机跳转
		public static final int mr_go_to_bind_phone_btn = com.callaren.xiongmaow.R.id.mr_go_to_bind_phone_btn;
		public static final int mr_continue_game_btn = com.callaren.xiongmaow.R.id.mr_continue_game_btn;
		public static final int is_show_next_time = com.callaren.xiongmaow.R.id.is_show_next_time;
		//绑定手机界面
		public static final int mr_bind_skip_btn = com.callaren.xiongmaow.R.id.mr_bind_skip_btn;
		public static final int mr_bind_confirm_btn = com.callaren.xiongmaow.R.id.mr_bind_confirm_btn;
		//绑定手机成功
		public static final int mr_binded_phone_num_tv = com.callaren.xiongmaow.R.id.mr_binded_phone_num_tv;
		//公告
		public static final int mr_close = com.callaren.xiongmaow.R.id.mr_close;
		
		//绑定
		public static final int bind_phone = com.callaren.xiongmaow.R.id.bind_phone;
		public static final int bind_confirm_btn = com.callaren.xiongmaow.R.id.bind_confirm_btn;
		public static final int image_location = com.callaren.xiongmaow.R.id.image_location;
		public static final int input_linearlayout = com.callaren.xiongmaow.R.id.input_linearlayout;
		
		//实名认证
		public static final int authentication_confirm = com.callaren.xiongmaow.R.id.authentication_confirm;
		public static final int real_name_et = com.callaren.xiongmaow.R.id.real_name_et;
		public static final int identity_card_num_et = com.callaren.xiongmaow.R.id.identity_card_num_et;
		
		//拉入框
		public static final int drop_list_down_iv = com.callaren.xiongmaow.R.id.drop_list_down_iv;

		//系统消息布局
		public static final int activation_code_tv = com.callaren.xiongmaow.R.id.activation_code_tv;
		public static final int exchange_deadline_tv = com.callaren.xiongmaow.R.id.exchange_deadline_tv;
		public static final int copy_activation_code_btn = com.callaren.xiongmaow.R.id.copy_activation_code_btn;
		public static final int exchange_way_tv = com.callaren.xiongmaow.R.id.exchange_way_tv;
		public static final int gift_content_tv = com.callaren.xiongmaow.R.id.gift_content_tv;
		//广播消息
		public static final int mr_broadcast_dialog_webview = com.callaren.xiongmaow.R.id.mr_broadcast_dialog_webview;
		public static final int mr_broadcast_confirm=com.callaren.xiongmaow.R.id.mr_broadcast_confirm;
		//游戏礼包
		public static final int mr_gift_message_detail_view = com.callaren.xiongmaow.R.id.mr_gift_message_detail_view;
		//系统消息
		public static final int mr_system_message_detail_webview = com.callaren.xiongmaow.R.id.mr_system_message_detail_webview;


		//过度页：loading_Wx_code_frame_layout
		public static final int loading_Wx_code_frame_layout = com.callaren.xiongmaow.R.id.loading_Wx_code_frame_layout;
		//实名认证提示框
		public static final int mr_real_name_ok_btn = com.callaren.xiongmaow.R.id.mr_real_name_ok_btn;
		public static final int mr_real_name_close_iv = com.callaren.xiongmaow.R.id.mr_real_name_close_iv;

		public static final int mr_real_name_tv = com.callaren.xiongmaow.R.id.mr_real_name_tv;
		public static final int mr_real_name_et = com.callaren.xiongmaow.R.id.mr_real_name_et;
		public static final int mr_authentication_error_tv = com.callaren.xiongmaow.R.id.mr_authentication_error_tv;

		public static final int mr_identity_card_num_tv = com.callaren.xiongmaow.R.id.mr_identity_card_num_tv;
		public static final int mr_identity_card_num_et = com.callaren.xiongmaow.R.id.mr_identity_card_num_et;
		
		//实名认证
		public static final int ok_btn =  com.callaren.xiongmaow.R.id.ok_btn;
		public static final int ll_content =  com.callaren.xiongmaow.R.id.ll_content;
		
		public static final int  mr_et_pwd_icon_layout= com.callaren.xiongmaow.R.id.mr_et_pwd_icon_layout;                   
		public static final int  mr_et_pwd_input= com.callaren.xiongmaow.R.id.mr_et_pwd_input;               
		public static final int  mr_et_pwd_icon_clean= com.callaren.xiongmaow.R.id.mr_et_pwd_icon_clean;                
		public static final int  mr_et_pwd_icon_head_icon= com.callaren.xiongmaow.R.id.mr_et_pwd_icon_head_icon;                  
		public static final int  mr_et_pwd_icon_eye= com.callaren.xiongmaow.R.id.mr_et_pwd_icon_eye;

		//user_center_authentication
		public static final int user_center_authentication_back = com.callaren.xiongmaow.R.id.user_center_authentication_back;
		public static final int user_center_bind_back = com.callaren.xiongmaow.R.id.user_center_bind_back;
		public static final int user_center_bind_phone_success_back = com.callaren.xiongmaow.R.id.user_center_bind_phone_success_back;
		public static final int user_center_content_container = com.callaren.xiongmaow.R.id.user_center_content_container;
		public static final int user_center_userId = com.callaren.xiongmaow.R.id.user_center_userId;
		public static final int user_center_username = com.callaren.xiongmaow.R.id.user_center_username;
		public static final int user_center_versionCode = com.callaren.xiongmaow.R.id.user_center_versionCode;
		public static final int user_center_account_info_item = com.callaren.xiongmaow.R.id.user_center_account_info_item;
		public static final int user_center_real_name_item = com.callaren.xiongmaow.R.id.user_center_real_name_item;
		public static final int user_center_real_name_back = com.callaren.xiongmaow.R.id.user_center_real_name_back;
		public static final int user_center_wechat_item = com.callaren.xiongmaow.R.id.user_center_wechat_item;
		public static final int user_center_follow_wx_back = com.callaren.xiongmaow.R.id.user_center_follow_wx_back;
		public static final int user_center_modify_password_item = com.callaren.xiongmaow.R.id.user_center_modify_password_item;
		public static final int user_center_password_back = com.callaren.xiongmaow.R.id.user_center_password_back;
		public static final int user_center_account_safe_item = com.callaren.xiongmaow.R.id.user_center_account_safe_item;
		public static final int user_center_cur_account = com.callaren.xiongmaow.R.id.user_center_cur_account;
		
		public static final int user_center_logout_item = com.callaren.xiongmaow.R.id.user_center_logout_item;
		public static final int user_center_logout_btn = com.callaren.xiongmaow.R.id.user_center_logout_btn;
		public static final int user_center_logout_back = com.callaren.xiongmaow.R.id.user_center_logout_back;
		public static final int user_center_logout_account_info_item = com.callaren.xiongmaow.R.id.user_center_logout_account_info_item;
		public static final int user_center_view_show = com.callaren.xiongmaow.R.id.user_center_view_show;

		//实名认证
		public static final int user_center_realname_success_back = com.callaren.xiongmaow.R.id.user_center_realname_success_back;
		
		//联系我们
		public static final int user_center_contact_us_back = com.callaren.xiongmaow.R.id.user_center_contact_us_back;
		
		public static final int mr_contact_us_webview = com.callaren.xiongmaow.R.id.mr_contact_us_webview;
		
		//弹框
		public static final int mr_webview = com.callaren.xiongmaow.R.id.mr_webview;
		public static final int mr_webview_title = com.callaren.xiongmaow.R.id.mr_webview_title;
		public static final int mr_webview_back = com.callaren.xiongmaow.R.id.mr_webview_back;
		
		public static final int user_center_news_item = com.callaren.xiongmaow.R.id.user_center_news_item;
		public static final int news_red_dot = com.callaren.xiongmaow.R.id.news_red_dot;
		public static final int user_center_news_list_back = com.callaren.xiongmaow.R.id.user_center_news_list_back;
		public static final int user_center_news_list_view = com.callaren.xiongmaow.R.id.user_center_news_list_view;

		public static final int message_list_item_title_time = com.callaren.xiongmaow.R.id.message_list_item_title_time;
		public static final int message_list_item_title = com.callaren.xiongmaow.R.id.message_list_item_title;
		public static final int message_item_gift_icon = com.callaren.xiongmaow.R.id.message_item_gift_icon;
		public static final int message_list_item_content = com.callaren.xiongmaow.R.id.message_list_item_content;
		
		public static final int user_center_message_detail_back = com.callaren.xiongmaow.R.id.user_center_message_detail_back;
		public static final int request_code_promote_info = com.callaren.xiongmaow.R.id.request_code_promote_info;

		public static final int recent_login_account = com.callaren.xiongmaow.R.id.recent_login_account;
		//自动更新
		public static final int update_downOrpause_tv=com.callaren.xiongmaow.R.id.update_downOrpause_tv;
		public static final int update_notification_tv=com.callaren.xiongmaow.R.id.update_notification_tv;
		public static final int update_rxprogressbar=com.callaren.xiongmaow.R.id.update_rxprogressbar;

		public static final int step_content=com.callaren.xiongmaow.R.id.step_content;
		/** R2 */
		public static final int r2_bind_code_et=com.callaren.xiongmaow.R.id.r2_bind_code_et;
		public static final int r2_pwd_code_et=com.callaren.xiongmaow.R.id.r2_pwd_code_et;
		public static final int r2_background_color=com.callaren.xiongmaow.R.id.r2_background_color;
        public static final int r2_bind_phone_et=com.callaren.xiongmaow.R.id.r2_bind_phone_et;
        public static final int r2_bind_pwd_et=com.callaren.xiongmaow.R.id.r2_bind_pwd_et;
        public static final int r2_pwd_phone_et=com.callaren.xiongmaow.R.id.r2_pwd_phone_et;
        public static final int r2_pwd_resetpwd_et=com.callaren.xiongmaow.R.id.r2_pwd_resetpwd_et;
        public static final int r2_pwd_reset_btn=com.callaren.xiongmaow.R.id.r2_pwd_reset_btn;
        public static final int r2_term_content_wv=com.callaren.xiongmaow.R.id.r2_term_content_wv;
    }

	public static final class layout {
		public static final int mr_custom_edittext=com.callaren.xiongmaow.R.layout.mr_custom_edittext;
		public static final int mr_alert_dialog=com.callaren.xiongmaow.R.layout.mr_alert_dialog;
		public static final int mr_top_title_layout=com.callaren.xiongmaow.R.layout.mr_top_title_layout;
		public static final int mr_recent_login_item=com.callaren.xiongmaow.R.layout.mr_recent_login_item;
	    public static final int mr_pop_item_account_list=com.callaren.xiongmaow.R.layout.mr_pop_item_account_list;
	    public static final int mr_pop_account_list=com.callaren.xiongmaow.R.layout.mr_pop_account_list;
	    public static final int mr_login_layout=com.callaren.xiongmaow.R.layout.mr_login_layout;
	    public static final int mr_forget_pwd_layout=com.callaren.xiongmaow.R.layout.mr_forget_pwd_layout;
	    public static final int mr_register_layout=com.callaren.xiongmaow.R.layout.mr_register_layout;
	    
	    public static final int mr_custom_edit_text=com.callaren.xiongmaow.R.layout.mr_custom_edit_text;
        public static final int mr_edit_spinner=com.callaren.xiongmaow.R.layout.mr_edit_spinner;
        public static final int mr_custom_text=com.callaren.xiongmaow.R.layout.mr_custom_text;
        public static final int mr_bind_warn=com.callaren.xiongmaow.R.layout.mr_bind_warn;

        public static final int mr_custom_edit_pwd=com.callaren.xiongmaow.R.layout.mr_custom_edit_pwd;

        public static final int mr_login_switch_layout=com.callaren.xiongmaow.R.layout.mr_login_switch_layout;
        public static final int mr_login_after_bind_phone=com.callaren.xiongmaow.R.layout.mr_login_after_bind_phone;
        public static final int mr_permission_dialog=com.callaren.xiongmaow.R.layout.mr_permission_dialog;
        public static final int mr_splash_dialog_layout=com.callaren.xiongmaow.R.layout.mr_splash_dialog_layout;
        public static final int mr_broadcast_dialog=com.callaren.xiongmaow.R.layout.mr_broadcast_dialog;
        
        public static final int mr_webview_page=com.callaren.xiongmaow.R.layout.mr_webview_page;
		public static final int mr_user_center_mine=com.callaren.xiongmaow.R.layout.mr_user_center_mine;
		public static final int mr_user_center_bind=com.callaren.xiongmaow.R.layout.mr_user_center_bind;
		public static final int mr_user_center_authentication=com.callaren.xiongmaow.R.layout.mr_user_center_authentication;
		public static final int mr_user_center_modify_password=com.callaren.xiongmaow.R.layout.mr_user_center_modify_password;
		public static final int mr_user_center_contact_us=com.callaren.xiongmaow.R.layout.mr_user_center_contact_us;
		public static final int mr_user_center_logout=com.callaren.xiongmaow.R.layout.mr_user_center_logout;
		public static final int mr_user_center_real_name_success=com.callaren.xiongmaow.R.layout.mr_user_center_real_name_success;
		public static final int mr_user_center_real_name_authentication=com.callaren.xiongmaow.R.layout.mr_user_center_real_name_authentication;
		public static final int mr_user_center_bind_phone_success=com.callaren.xiongmaow.R.layout.mr_user_center_bind_phone_success;
		public static final int mr_user_center_message_list_layout=com.callaren.xiongmaow.R.layout.mr_user_center_message_list_layout;
		public static final int mr_real_name_authentication=com.callaren.xiongmaow.R.layout.mr_real_name_authentication;

		public static final int mr_user_center_message_list_item=com.callaren.xiongmaow.R.layout.mr_user_center_message_list_item;
		public static final int mr_user_center_message_detail=com.callaren.xiongmaow.R.layout.mr_user_center_message_detail;
		public static final int mr_user_center_view=com.callaren.xiongmaow.R.layout.mr_user_center_view;

		public static final int mr_user_center_follow_wx_layout=com.callaren.xiongmaow.R.layout.mr_user_center_follow_wx_layout;
		public static final int mr_save_account=com.callaren.xiongmaow.R.layout.mr_save_account;

		//玩家协议
		public static final int mr_term=com.callaren.xiongmaow.R.layout.mr_term;

		public static final int mr_update_apk=com.callaren.xiongmaow.R.layout.mr_update_apk;
		public static final int mr_anti_addiction_layout=com.callaren.xiongmaow.R.layout.mr_anti_addiction_layout;
		public static final int mr_anti_addiction_warn_layout=com.callaren.xiongmaow.R.layout.mr_anti_addiction_warn_layout;
		public static final int mr_floating_window_small_view=com.callaren.xiongmaow.R.layout.mr_floating_window_small_view;
		public static final int mr_floating_window_big_view=com.callaren.xiongmaow.R.layout.mr_floating_window_big_view;

    }

    public static final class string {
	
        public static final int mr_account_login_text=com.callaren.xiongmaow.R.string.mr_account_login_text;
        public static final int mr_phone_login_text=com.callaren.xiongmaow.R.string.mr_phone_login_text;
        public static final int mr_save_pwd_text=com.callaren.xiongmaow.R.string.mr_save_pwd_text;
        public static final int mr_save_account_text=com.callaren.xiongmaow.R.string.mr_save_account_text;
        public static final int mr_register=com.callaren.xiongmaow.R.string.mr_register;
        public static final int mr_login=com.callaren.xiongmaow.R.string.mr_login;
        public static final int mr_normal_register=com.callaren.xiongmaow.R.string.mr_normal_register;
        public static final int mr_guest_register=com.callaren.xiongmaow.R.string.mr_guest_register;
        public static final int mr_register_service=com.callaren.xiongmaow.R.string.mr_register_service;
        public static final int mr_anti_exit_game=com.callaren.xiongmaow.R.string.mr_anti_exit_game;
        public static final int mr_agree_register_service=com.callaren.xiongmaow.R.string.mr_agree_register_service;
        public static final int mr_please_enter_account=com.callaren.xiongmaow.R.string.mr_please_enter_account;
        public static final int mr_please_enter_pwd=com.callaren.xiongmaow.R.string.mr_please_enter_pwd;
        
        
        public static final int mr_save_account_enter_game=com.callaren.xiongmaow.R.string.mr_save_account_enter_game;
        public static final int mr_save_account_success=com.callaren.xiongmaow.R.string.mr_save_account_success;
        public static final int mr_register_account_tips=com.callaren.xiongmaow.R.string.mr_register_account_tips;
        public static final int mr_register_pwd_tips=com.callaren.xiongmaow.R.string.mr_register_pwd_tips;
        public static final int mr_forget_pwd=com.callaren.xiongmaow.R.string.mr_forget_pwd;
        public static final int mr_reset_pwd=com.callaren.xiongmaow.R.string.mr_reset_pwd;
        public static final int mr_logout=com.callaren.xiongmaow.R.string.mr_logout;
        public static final int mr_account_need_reset=com.callaren.xiongmaow.R.string.mr_account_need_reset;
        public static final int mr_is_have_account=com.callaren.xiongmaow.R.string.mr_is_have_account;
        
        public static final int mr_please_enter_phone_num=com.callaren.xiongmaow.R.string.mr_please_enter_phone_num;
        public static final int mr_please_enter_verify_code=com.callaren.xiongmaow.R.string.mr_please_enter_verify_code;
        public static final int mr_get_code=com.callaren.xiongmaow.R.string.mr_get_code;
        public static final int mr_quick_authentication=com.callaren.xiongmaow.R.string.mr_quick_authentication;
        
        public static final int mr_continue=com.callaren.xiongmaow.R.string.mr_continue;
        
        public static final int mr_bind_phone_warn=com.callaren.xiongmaow.R.string.mr_bind_phone_warn; 
        public static final int mr_pwd_to_reset=com.callaren.xiongmaow.R.string.mr_pwd_to_reset;
        public static final int mr_bind_phone=com.callaren.xiongmaow.R.string.mr_bind_phone;
        public static final int mr_bind_phone_success=com.callaren.xiongmaow.R.string.mr_bind_phone_success;
        
        //公告
        public static final int mr_game_broadcast = com.callaren.xiongmaow.R.string.mr_game_broadcast;
        public static final int mr_game_broadcast_not_hint = com.callaren.xiongmaow.R.string.mr_game_broadcast_not_hint;
        //礼品
        public static final int mr_game_gift = com.callaren.xiongmaow.R.string.mr_game_gift;
        
        public static final int mr_user_center_bind = com.callaren.xiongmaow.R.string.mr_user_center_bind;
        public static final int mr_user_center_bind_phone_warm = com.callaren.xiongmaow.R.string.mr_user_center_bind_phone_warm;
        public static final int mr_user_center_obtain_validate_code = com.callaren.xiongmaow.R.string.mr_user_center_obtain_validate_code;
        public static final int mr_user_center_validateCode_hint = com.callaren.xiongmaow.R.string.mr_user_center_validateCode_hint;
        public static final int mr_user_center_phone_validate_code = com.callaren.xiongmaow.R.string.mr_user_center_phone_validate_code;
        public static final int mr_user_center_confirm = com.callaren.xiongmaow.R.string.mr_user_center_confirm;
        public static final int mr_user_center_unbind_mark = com.callaren.xiongmaow.R.string.mr_user_center_unbind_mark;
        public static final int mr_user_center_unbind_modify = com.callaren.xiongmaow.R.string.mr_user_center_unbind_modify;
        public static final int mr_user_center_mine = com.callaren.xiongmaow.R.string.mr_user_center_mine;
        public static final int mr_user_center_gift = com.callaren.xiongmaow.R.string.mr_user_center_gift;
        public static final int mr_user_center_bind_phone = com.callaren.xiongmaow.R.string.mr_user_center_bind_phone;
        public static final int mr_user_center_unbind_your_phoneNum = com.callaren.xiongmaow.R.string.mr_user_center_unbind_your_phoneNum;
        public static final int mr_user_center_authentication = com.callaren.xiongmaow.R.string.mr_user_center_authentication;
        public static final int mr_user_center_set_phoneNum = com.callaren.xiongmaow.R.string.mr_user_center_set_phoneNum;
        public static final int mr_user_center_set_phoneNum_mark = com.callaren.xiongmaow.R.string.mr_user_center_set_phoneNum_mark;
        public static final int mr_user_center_set_finish = com.callaren.xiongmaow.R.string.mr_user_center_set_finish;
        public static final int mr_user_center_modify_phoneNum = com.callaren.xiongmaow.R.string.mr_user_center_modify_phoneNum;
        public static final int mr_user_center_modify_phoneNum_mark = com.callaren.xiongmaow.R.string.mr_user_center_modify_phoneNum_mark;
        public static final int mr_user_center_modify_password = com.callaren.xiongmaow.R.string.mr_user_center_modify_password;
        public static final int mr_user_center_new_password = com.callaren.xiongmaow.R.string.mr_user_center_new_password;
        public static final int mr_user_center_phoneNum_hint = com.callaren.xiongmaow.R.string.mr_user_center_phoneNum_hint;
        public static final int mr_user_center_binded_phoneNum = com.callaren.xiongmaow.R.string.mr_user_center_binded_phoneNum;
        public static final int mr_user_center_binded_phone = com.callaren.xiongmaow.R.string.mr_user_center_binded_phone;
		public static final int mr_user_center_password_title = com.callaren.xiongmaow.R.string.mr_user_center_password_title;
        public static final int mr_user_center_contact_us = com.callaren.xiongmaow.R.string.mr_user_center_contact_us;
        public static final int mr_user_center_contactUs_qq_title01 = com.callaren.xiongmaow.R.string.mr_user_center_contactUs_qq_title01;
        public static final int mr_user_center_contactUs_qq_value01 = com.callaren.xiongmaow.R.string.mr_user_center_contactUs_qq_value01;
        public static final int mr_user_center_contactUs_qq_title02 = com.callaren.xiongmaow.R.string.mr_user_center_contactUs_qq_title02;
        public static final int mr_user_center_contactUs_qq_value02 = com.callaren.xiongmaow.R.string.mr_user_center_contactUs_qq_value02;
        public static final int mr_user_center_logout_item_title = com.callaren.xiongmaow.R.string.mr_user_center_logout_item_title;
        public static final int mr_user_center_logout_item_msg = com.callaren.xiongmaow.R.string.mr_user_center_logout_item_msg;
        public static final int mr_user_center_logout = com.callaren.xiongmaow.R.string.mr_user_center_logout;
        public static final int mr_real_name_authentication_mark = com.callaren.xiongmaow.R.string.mr_real_name_authentication_mark;
        public static final int mr_real_name_authentication = com.callaren.xiongmaow.R.string.mr_real_name_authentication;
        public static final int mr_real_name_success = com.callaren.xiongmaow.R.string.mr_real_name_success;

        public static final int mr_user_center_version = com.callaren.xiongmaow.R.string.mr_user_center_version;
        public static final int mr_user_center_account = com.callaren.xiongmaow.R.string.mr_user_center_account;
        public static final int mr_user_center_id = com.callaren.xiongmaow.R.string.mr_user_center_id;
        public static final int mr_user_center_goto_bind_mark01 = com.callaren.xiongmaow.R.string.mr_user_center_goto_bind_mark01;
        public static final int mr_user_center_goto_bind_mark02 = com.callaren.xiongmaow.R.string.mr_user_center_goto_bind_mark02;
        public static final int mr_user_center_no_account = com.callaren.xiongmaow.R.string.mr_user_center_no_account;
        public static final int mr_user_center_unbind_binded_account = com.callaren.xiongmaow.R.string.mr_user_center_unbind_binded_account;
        public static final int mr_user_center_phone = com.callaren.xiongmaow.R.string.mr_user_center_phone;
        public static final int mr_user_center_unbind_warm_promote= com.callaren.xiongmaow.R.string.mr_user_center_unbind_warm_promote;
        
        public static final int mr_news_list = com.callaren.xiongmaow.R.string.mr_news_list;
        public static final int mr_wx_code_title = com.callaren.xiongmaow.R.string.mr_wx_code_title;
        public static final int mr_wx_code_step_content = com.callaren.xiongmaow.R.string.mr_wx_code_step_content;
        public static final int mr_wx_code_warn = com.callaren.xiongmaow.R.string.mr_wx_code_warn;

        public static final int mr_save_account_none = com.callaren.xiongmaow.R.string.mr_save_account_none;
        public static final int mr_save_account_hint = com.callaren.xiongmaow.R.string.mr_save_account_hint;

		public static final int mr_input_real_name = com.callaren.xiongmaow.R.string.mr_input_real_name;
		public static final int mr_input_identity_card_num = com.callaren.xiongmaow.R.string.mr_input_identity_card_num;

    	public static final int mr_gift = com.callaren.xiongmaow.R.string.mr_gift;
		public static final int mr_ysdk_pay_title = com.callaren.xiongmaow.R.string.mr_ysdk_pay_title;//ysdk
		public static final int mr_pay_center = com.callaren.xiongmaow.R.string.mr_pay_center;
		public static final int mr_input_real_name_empty=com.callaren.xiongmaow.R.string.mr_input_real_name_empty;
        public static final int mr_input_real_name_error=com.callaren.xiongmaow.R.string.mr_input_real_name_error;
        public static final int mr_input_identity_card_error=com.callaren.xiongmaow.R.string.mr_input_identity_card_error;
        public static final int mr_anti_title=com.callaren.xiongmaow.R.string.mr_anti_title;
        public static final int mr_anti_goto_real_name=com.callaren.xiongmaow.R.string.mr_anti_goto_real_name;
        public static final int mr_anti_switch_account=com.callaren.xiongmaow.R.string.mr_anti_switch_account;
        
        public static final int mr_alert_dialog_confirm=com.callaren.xiongmaow.R.string.mr_alert_dialog_confirm;
        public static final int mr_alert_dialog_cancel=com.callaren.xiongmaow.R.string.mr_alert_dialog_cancel;
        
        public static final int mr_title_back_text=com.callaren.xiongmaow.R.string.mr_title_back_text;
        public static final int mr_title_jump_text=com.callaren.xiongmaow.R.string.mr_title_jump_text;

        public static final int mr_update_title = com.callaren.xiongmaow.R.string.mr_update_title;
		public static final int mr_update_download = com.callaren.xiongmaow.R.string.mr_update_download;
		public static final int mr_update_download_hint = com.callaren.xiongmaow.R.string.mr_update_download_hint;
		
		//gift dialog
        public static final int mr_game_gifts_warehouse=com.callaren.xiongmaow.R.string.mr_game_gifts_warehouse;

        /** R2 */
        // password verifycode tips
        public static final int r2_login_username_hint=com.callaren.xiongmaow.R.string.r2_login_username_hint;
        public static final int r2_login_pwd_hint=com.callaren.xiongmaow.R.string.r2_login_pwd_hint;
        public static final int r2_bind_phone_hint=com.callaren.xiongmaow.R.string.r2_bind_phone_hint;
        public static final int r2_bind_code_hint=com.callaren.xiongmaow.R.string.r2_bind_code_hint;
        public static final int r2_bind_pwd_hint=com.callaren.xiongmaow.R.string.r2_bind_pwd_hint;
        public static final int r2_register_phone_hint=com.callaren.xiongmaow.R.string.r2_register_phone_hint;
        public static final int r2_register_code_hint=com.callaren.xiongmaow.R.string.r2_register_code_hint;
        public static final int r2_register_pwd_hint=com.callaren.xiongmaow.R.string.r2_register_pwd_hint;
        public static final int r2_pwd_phone_hint=com.callaren.xiongmaow.R.string.r2_pwd_phone_hint;
        public static final int r2_pwd_code_hint=com.callaren.xiongmaow.R.string.r2_pwd_code_hint;
        public static final int r2_pwd_resetpwd_hint=com.callaren.xiongmaow.R.string.r2_pwd_resetpwd_hint;
        //button name
        public static final int r2_login = com.callaren.xiongmaow.R.string.r2_login;
        public static final int r2_phone_register = com.callaren.xiongmaow.R.string.r2_phone_register;
        public static final int r2_login_find_pwd = com.callaren.xiongmaow.R.string.r2_login_find_pwd;
        public static final int r2_reg_fast_register = com.callaren.xiongmaow.R.string.r2_reg_fast_register;
        public static final int r2_has_account = com.callaren.xiongmaow.R.string.r2_has_account;
        public static final int r2_go_to_login = com.callaren.xiongmaow.R.string.r2_go_to_login;
        public static final int r2_bind_skip = com.callaren.xiongmaow.R.string.r2_bind_skip;
        public static final int r2_bind = com.callaren.xiongmaow.R.string.r2_bind;
        public static final int r2_bind_confirm = com.callaren.xiongmaow.R.string.r2_bind_confirm;
        public static final int r2_switchbyphone_phone_hint=com.callaren.xiongmaow.R.string.r2_switchbyphone_phone_hint;
        public static final int r2_switchbyphone_pwd_hint=com.callaren.xiongmaow.R.string.r2_switchbyphone_pwd_hint;
        public static final int r2_switchbyphone= com.callaren.xiongmaow.R.string.r2_switchbyphone;
        public static final int r2_pwd_resetpwd=com.callaren.xiongmaow.R.string.r2_pwd_resetpwd;
        public static final int r2_code_login =  com.callaren.xiongmaow.R.string.r2_code_login;
        public static final int r2_code_login_warn = com.callaren.xiongmaow.R.string.r2_code_login_warn;
        public static final int r2_register_other_ways = com.callaren.xiongmaow.R.string.r2_register_other_ways;
        public static final int r2_register_getcode = com.callaren.xiongmaow.R.string.r2_register_getcode;
        public static final int r2_bind_success= com.callaren.xiongmaow.R.string.r2_bind_success;
        public static final int r2_register=com.callaren.xiongmaow.R.string.r2_register;
        public static final int r2_account_register=com.callaren.xiongmaow.R.string.r2_account_register;
        public static final int r2_account_login= com.callaren.xiongmaow.R.string.r2_account_login;
        public static final int r2_account_username_hint= com.callaren.xiongmaow.R.string.r2_account_username_hint;
        public static final int r2_account_pwd_hint= com.callaren.xiongmaow.R.string.r2_account_pwd_hint;
        public static final int r2_account_confirm_pwd_hint=  com.callaren.xiongmaow.R.string.r2_account_confirm_pwd_hint;
        public static final int r2_popup_window_roles=com.callaren.xiongmaow.R.string.r2_popup_window_roles;
        public static final int r2_popup_window_current_user_name=com.callaren.xiongmaow.R.string.r2_popup_window_current_user_name;
        public static final int r2_popup_window_no_roles_text=com.callaren.xiongmaow.R.string.r2_popup_window_no_roles_text;
        public static final int r2_err_network=com.callaren.xiongmaow.R.string.r2_err_network;
        //账号规则不对
       public static final int r2_err_account_format = com.callaren.xiongmaow.R.string.r2_err_account_format;

       public static final int r2_err_account_exist = com.callaren.xiongmaow.R.string.r2_err_account_exist;

       public static final int r2_err_password_format = com.callaren.xiongmaow.R.string.r2_err_password_format;
       public static final int r2_err_phone_exist = com.callaren.xiongmaow.R.string.r2_err_phone_exist;
       public static final int r2_err_phone_format = com.callaren.xiongmaow.R.string.r2_err_phone_format;
       public static final int r2_err_phone_no_exist = com.callaren.xiongmaow.R.string.r2_err_phone_no_exist;

       public static final int r2_err_password_error = com.callaren.xiongmaow.R.string.r2_err_password_error;
       public static final int r2_err_account_no_exist = com.callaren.xiongmaow.R.string.r2_err_account_no_exist;
       public static final int r2_err_account_empty = com.callaren.xiongmaow.R.string.r2_err_account_empty;
       public static final int r2_err_password_empty = com.callaren.xiongmaow.R.string.r2_err_password_empty;
       public static final int r2_err_password_confirm = com.callaren.xiongmaow.R.string.r2_err_password_confirm;
       public static final int r2_err_account_or_password_null = com.callaren.xiongmaow.R.string.r2_err_account_or_password_null;
       public static final int r2_err_account_abnormal = com.callaren.xiongmaow.R.string.r2_err_account_abnormal;

       public static final int r2_err_phone_empty = com.callaren.xiongmaow.R.string.r2_err_phone_empty;
       public static final int r2_err_api_no_exist = com.callaren.xiongmaow.R.string.r2_err_api_no_exist;
       public static final int r2_err_login_error_multi = com.callaren.xiongmaow.R.string.r2_err_login_error_multi;
       public static final int r2_err_code_send_multi = com.callaren.xiongmaow.R.string.r2_err_code_send_multi;
       public static final int r2_err_system_busy = com.callaren.xiongmaow.R.string.r2_err_system_busy;
       public static final int r2_err_system_internal_error = com.callaren.xiongmaow.R.string.r2_err_system_internal_error;
       public static final int r2_err_code_empty = com.callaren.xiongmaow.R.string.r2_err_code_empty;
       public static final int r2_err_code = com.callaren.xiongmaow.R.string.r2_err_code;
       public static final int r2_err_current_phone_already_bound = com.callaren.xiongmaow.R.string.r2_err_current_phone_already_bound;
       public static final int r2_err_current_account_already_bound = com.callaren.xiongmaow.R.string.r2_err_current_account_already_bound;
       public static final int r2_err_token_error = com.callaren.xiongmaow.R.string.r2_err_token_error;
       public static final int r2_err_pay = com.callaren.xiongmaow.R.string.r2_err_pay;
       public static final int r2_err_query_item = com.callaren.xiongmaow.R.string.r2_err_query_item;
       public static final int r2_err_place_order = com.callaren.xiongmaow.R.string.r2_err_place_order;

        //hy
        public static final int r2_term_title=com.callaren.xiongmaow.R.string.r2_term_title;
        public static final int r2_term_text=com.callaren.xiongmaow.R.string.r2_term_text;
        public static final int r2_term_clickable_text=com.callaren.xiongmaow.R.string.r2_term_clickable_text;
        public static final int r2_term_confirm=com.callaren.xiongmaow.R.string.r2_term_confirm;

        //hy_pay
        public static final int r2_unionpay_icon_desc= com.callaren.xiongmaow.R.string.r2_unionpay_icon_desc;
        public static final int r2_wechat_icon_desc= com.callaren.xiongmaow.R.string.r2_wechat_icon_desc;
        public static final int r2_ali_icon_desc= com.callaren.xiongmaow.R.string.r2_ali_icon_desc;
        public static final int r2_pay_choose_way=  com.callaren.xiongmaow.R.string.r2_pay_choose_way;
        public static final int r2_pay_wechat_channel=   com.callaren.xiongmaow.R.string.r2_pay_wechat_channel;
        public static final int r2_pay_ali_channel=  com.callaren.xiongmaow.R.string.r2_pay_ali_channel;
        public static final int r2_pay_confirm_pay=com.callaren.xiongmaow.R.string.r2_pay_confirm_pay;
        public static final int r2_pay_title=  com.callaren.xiongmaow.R.string.r2_pay_title;
        public static final int r2_item_name=   com.callaren.xiongmaow.R.string.r2_item_name;
        public static final int r2_item_desc=   com.callaren.xiongmaow.R.string.r2_item_desc;
        public static final int r2_item_charge=  com.callaren.xiongmaow.R.string.r2_item_charge;
        public static final int r2_pay_input_charge=  com.callaren.xiongmaow.R.string.r2_pay_input_charge;
        public static final int r2_pay_input_charge_toast=   com.callaren.xiongmaow.R.string.r2_pay_input_charge_toast;
        public static final int r2_pay_fail_back_pay=   com.callaren.xiongmaow.R.string.r2_pay_fail_back_pay;
        public static final int r2_pay_fail_completed=    com.callaren.xiongmaow.R.string.r2_pay_fail_completed;
        public static final int r2_pay_fail= com.callaren.xiongmaow.R.string.r2_pay_fail;
        public static final int r2_pay_success_back_game=    com.callaren.xiongmaow.R.string.r2_pay_success_back_game;
        public static final int r2_pay_success=     com.callaren.xiongmaow.R.string.r2_pay_success;
        public static final int r2_pay_success_completed=    com.callaren.xiongmaow.R.string.r2_pay_success_completed;

        public static final int r2_permission_explain=com.callaren.xiongmaow.R.string.r2_permission_explain;
        public static final int r2_permission_req=com.callaren.xiongmaow.R.string.r2_permission_req;
	}

	public static final class style {
		public static final int WidgetGifView=com.callaren.xiongmaow.R.style.WidgetGifView;
		public static final int dialogWindowAnim=com.callaren.xiongmaow.R.style.dialogWindowAnim;
		public static final int loadingDialogStyle=com.callaren.xiongmaow.R.style.loadingDialogStyle;
		public static final int mProgress_horizontal=com.callaren.xiongmaow.R.style.mProgress_horizontal;
		public static final int mrFcmDialog=com.callaren.xiongmaow.R.style.mrFcmDialog;
		public static final int mr_alert_dialog_style=com.callaren.xiongmaow.R.style.mr_alert_dialog_style;
		public static final int mr_checkbox_style=com.callaren.xiongmaow.R.style.mr_checkbox_style;
		public static final int mr_edittext_style=com.callaren.xiongmaow.R.style.mr_edittext_style;
		public static final int userCenterDialogStyle=com.callaren.xiongmaow.R.style.userCenterDialogStyle;
	}

	public static final class styleable {
		public static final int[] CustomTheme=com.callaren.xiongmaow.R.styleable.CustomTheme;
		public static final int CustomTheme_gifViewStyle=com.callaren.xiongmaow.R.styleable.CustomTheme_gifViewStyle;
		public static final int[] GifView=com.callaren.xiongmaow.R.styleable.GifView;
		public static final int GifView_gif=com.callaren.xiongmaow.R.styleable.GifView_gif;
		public static final int GifView_paused=com.callaren.xiongmaow.R.styleable.GifView_paused;
		public static final int[] RT=com.callaren.xiongmaow.R.styleable.RT;
		public static final int RT_backgroundcolor=com.callaren.xiongmaow.R.styleable.RT_backgroundcolor;
		public static final int RT_backvisibility=com.callaren.xiongmaow.R.styleable.RT_backvisibility;
		public static final int RT_buttonvisibility=com.callaren.xiongmaow.R.styleable.RT_buttonvisibility;
		public static final int RT_closevisibility=com.callaren.xiongmaow.R.styleable.RT_closevisibility;
		public static final int RT_hideviewvisibility=com.callaren.xiongmaow.R.styleable.RT_hideviewvisibility;
		public static final int RT_hint=com.callaren.xiongmaow.R.styleable.RT_hint;
		public static final int RT_image=com.callaren.xiongmaow.R.styleable.RT_image;
		public static final int RT_imagevisibility=com.callaren.xiongmaow.R.styleable.RT_imagevisibility;
		public static final int RT_inputType=com.callaren.xiongmaow.R.styleable.RT_inputType;
		public static final int RT_pay_icon=com.callaren.xiongmaow.R.styleable.RT_pay_icon;
		public static final int RT_pay_icon_desc=com.callaren.xiongmaow.R.styleable.RT_pay_icon_desc;
		public static final int RT_title_logo_layout=com.callaren.xiongmaow.R.styleable.RT_title_logo_layout;
		public static final int RT_titlecontent=com.callaren.xiongmaow.R.styleable.RT_titlecontent;
		public static final int RT_warning=com.callaren.xiongmaow.R.styleable.RT_warning;
		public static final int[] RxProgressBar=com.callaren.xiongmaow.R.styleable.RxProgressBar;
		public static final int RxProgressBar_RxProgressBar_borderWidth=com.callaren.xiongmaow.R.styleable.RxProgressBar_RxProgressBar_borderWidth;
		public static final int RxProgressBar_RxProgressBar_finishColor=com.callaren.xiongmaow.R.styleable.RxProgressBar_RxProgressBar_finishColor;
		public static final int RxProgressBar_RxProgressBar_loadingColor=com.callaren.xiongmaow.R.styleable.RxProgressBar_RxProgressBar_loadingColor;
		public static final int RxProgressBar_RxProgressBar_radius=com.callaren.xiongmaow.R.styleable.RxProgressBar_RxProgressBar_radius;
		public static final int RxProgressBar_RxProgressBar_stopColor=com.callaren.xiongmaow.R.styleable.RxProgressBar_RxProgressBar_stopColor;
		public static final int RxProgressBar_RxProgressBar_textSize=com.callaren.xiongmaow.R.styleable.RxProgressBar_RxProgressBar_textSize;
	}

	public static final class xml {
		public static final int filepaths=com.callaren.xiongmaow.R.xml.filepaths;
	}
	
}
