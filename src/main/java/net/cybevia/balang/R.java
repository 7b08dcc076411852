package net.cybevia.balang;

public final class R {
    public static final class array {
        public static final int payTypes=0x7f050000;
    }
    public static final class attr {
        public static final int adapterViewBackground=0x7f010000;
        public static final int headerBackground=0x7f010001;
        public static final int headerTextColor=0x7f010002;
        public static final int mode=0x7f010003;
    }
    public static final class color {
        public static final int AppBackgroundColor=0x7f070024;
        public static final int BgColor=0x7f07002a;
        public static final int TextColorBlack=0x7f070025;
        public static final int TextColorBlue=0x7f070027;
        public static final int TextColorGray=0x7f070028;
        public static final int TextColorRed=0x7f070029;
        public static final int TextColorWhite=0x7f070026;
        public static final int app_bg=0x7f07002e;
        public static final int app_bg2=0x7f07002f;
        public static final int background_color=0x7f070034;
        public static final int bgColor=0x7f070022;
        public static final int black=0x7f07002c;
        public static final int border_color=0x7f070038;
        public static final int btn_small_normal=0x7f07003c;
        public static final int btn_small_select=0x7f07003d;
        public static final int contents_text=0x7f070001;
        public static final int dark_bg=0x7f070040;
        public static final int div_gray=0x7f070044;
        public static final int encode_view=0x7f070002;
        public static final int fuxk_base_divide_line_color=0x7f07003b;
        public static final int fuxk_settle_black_mark=0x7f07003a;
        public static final int gold=0x7f070017;
        public static final int golden=0x7f070019;
        public static final int gray=0x7f070018;
        public static final int gray_black=0x7f07001d;
        public static final int gray_black2=0x7f07001e;
        public static final int gray_white=0x7f07001b;
        public static final int gray_white2=0x7f07001c;
        public static final int green=0x7f07001a;
        public static final int header_bg=0x7f070039;
        public static final int help_button_view=0x7f070003;
        public static final int help_view=0x7f070004;
        public static final int holo_blue_bright=0x7f070045;
        public static final int holo_green_light=0x7f070046;
        public static final int holo_orange_light=0x7f070048;
        public static final int holo_red_light=0x7f070047;
        public static final int item_left_color=0x7f07004b;
        public static final int lightgray=0x7f07002b;
        public static final int oreder_success=0x7f07004a;
        public static final int pagebg=0x7f070023;
        public static final int popup_left_bg=0x7f070041;
        public static final int popup_right_bg=0x7f070042;
        public static final int popup_right_bg_selected=0x7f070043;
        public static final int possible_result_points=0x7f070005;
        public static final int qrcode_cornor=0x7f070000;
        public static final int red=0x7f070037;
        public static final int refresh_header_bg=0x7f07002d;
        public static final int result_image_border=0x7f070006;
        public static final int result_minor_text=0x7f070007;
        public static final int result_points=0x7f070008;
        public static final int result_text=0x7f070009;
        public static final int result_view=0x7f07000a;
        public static final int sbc_header_text=0x7f07000b;
        public static final int sbc_header_view=0x7f07000c;
        public static final int sbc_list_item=0x7f07000d;
        public static final int sbc_layout_view=0x7f07000e;
        public static final int sbc_page_number_text=0x7f07000f;
        public static final int sbc_snippet_text=0x7f070010;
        public static final int share_text=0x7f070011;
        public static final int share_view=0x7f070012;
        public static final int status_view=0x7f070013;
        public static final int status_text=0x7f070014;
        public static final int tab_item_default=0x7f070030;
        public static final int tab_item_selected=0x7f070031;
        public static final int tab_text_default=0x7f070033;
        public static final int tab_text_selected=0x7f070032;
        public static final int title_right_text_color=0x7f070036;
        public static final int title_text_color=0x7f070035;
        public static final int transparent=0x7f070015;
        public static final int txt_gray=0x7f07003e;
        public static final int txt_light_gray=0x7f07003f;
        public static final int viewfinder_frame=0x7f07001f;
        public static final int viewfinder_laser=0x7f070020;
        public static final int viewfinder_mask=0x7f070021;
        public static final int white=0x7f070016;
        public static final int white_gray=0x7f070049;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
    }
    public static final class drawable {
        public static final int activity_welcome=0x7f020000;
        public static final int activity_welcome_page_first=0x7f020001;
        public static final int activity_welcome_page_second=0x7f020002;
        public static final int back=0x7f020003;
        public static final int back_top=0x7f020004;
        public static final int dot=0x7f020005;
        public static final int dot_active=0x7f020006;
        public static final int dot_unactive=0x7f020007;
        public static final int ep_tab_his_normal=0x7f020008;
        public static final int gold_logo=0x7f020009;
        public static final int h_broker_card_bg=0x7f02000a;
        public static final int ic_arrow_up_black=0x7f02000b;
        public static final int listview_item_bg_noborder=0x7f02000c;
        public static final int loading_logo=0x7f02000d;
        public static final int processbar=0x7f02000e;
        public static final int pulltorefresh_down_arrow=0x7f02000f;
        public static final int pulltorefresh_up_arrow=0x7f020010;
        public static final int qrcode=0x7f020011;
        public static final int qrcode_back=0x7f020012;
    }
    public static final class id {
        public static final int about_version_code=0x7f060011;
        public static final int action_settings=0x7f06004e;
        public static final int addfence=0x7f06001b;
        public static final int appId=0x7f060041;
        public static final int auto_focus=0x7f060003;
        public static final int back=0x7f06001d;
        public static final int backTop=0x7f06001f;
        public static final int bmapView=0x7f060024;
        public static final int body=0x7f06003c;
        public static final int both=0x7f060002;
        public static final int bottom_menu=0x7f060023;
        public static final int button=0x7f06002a;
        public static final int close=0x7f06002e;
        public static final int code_qr_title=0x7f060031;
        public static final int code_qr_title_back=0x7f060032;
        public static final int credit_pay=0x7f060043;
        public static final int decode=0x7f060004;
        public static final int decode_failed=0x7f060005;
        public static final int decode_succeeded=0x7f060006;
        public static final int dotsContainer=0x7f06002c;
        public static final int encode_failed=0x7f060007;
        public static final int encode_succeeded=0x7f060008;
        public static final int etInputMoney=0x7f060013;
        public static final int etInputOrder=0x7f060017;
        public static final int go_to_main=0x7f06004c;
        public static final int gridview=0x7f06000f;
        public static final int headerLayer=0x7f06001c;
        public static final int htmlContainer_webView=0x7f060039;
        public static final int imagebutton=0x7f06004b;
        public static final int launch_product_query=0x7f060009;
        public static final int layout_bottom_menu=0x7f060021;
        public static final int layout_exchange=0x7f060022;
        public static final int layout_pop_menu=0x7f060045;
        public static final int mchId=0x7f06003d;
        public static final int money=0x7f06003b;
        public static final int msg=0x7f060029;
        public static final int next=0x7f06004d;
        public static final int notifyUrl=0x7f06003e;
        public static final int orderNo=0x7f060040;
        public static final int order_list=0x7f060019;
        public static final int order_query=0x7f060018;
        public static final int pay_finsh=0x7f060044;
        public static final int pop_item_line=0x7f060047;
        public static final int pop_item_textView=0x7f060046;
        public static final int preview_view=0x7f06002f;
        public static final int progressBar1=0x7f060037;
        public static final int pullDownFromTop=0x7f060000;
        public static final int pullDownRefresh=0x7f060038;
        public static final int pullUpFromBottom=0x7f060001;
        public static final int pull_refresh_webview=0x7f06001e;
        public static final int pull_to_refresh_image=0x7f060048;
        public static final int pull_to_refresh_progress=0x7f06004a;
        public static final int pull_to_refresh_text=0x7f060049;
        public static final int qrcode=0x7f06003a;
        public static final int quit=0x7f06000a;
        public static final int refresh_bar=0x7f060020;
        public static final int restart_preview=0x7f06000b;
        public static final int result=0x7f060026;
        public static final int return_scan_result=0x7f06000c;
        public static final int scrollViwe=0x7f060028;
        public static final int search_book_contents_failed=0x7f06000d;
        public static final int search_book_contents_succeeded=0x7f06000e;
        public static final int seller_id=0x7f060042;
        public static final int signKey=0x7f06003f;
        public static final int sign_in=0x7f060025;
        public static final int spinnerPayType=0x7f060014;
        public static final int spinnerText=0x7f060015;
        public static final int split=0x7f060012;
        public static final int submitPay=0x7f060016;
        public static final int swipeRefreshLayout=0x7f060027;
        public static final int textView1=0x7f06001a;
        public static final int textview_title=0x7f060033;
        public static final int tv_custommenu_name=0x7f06002d;
        public static final int tv_dialog_message=0x7f060035;
        public static final int tv_dialog_title=0x7f060034;
        public static final int viewfinder_view=0x7f060030;
        public static final int webview=0x7f060010;
        public static final int webview01=0x7f060036;
        public static final int welcomeGuide=0x7f06002b;
    }
    public static final class layout {
        public static final int activity_location=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_official=0x7f030002;
        public static final int activity_sign_in=0x7f030003;
        public static final int activity_sign_in_result=0x7f030004;
        public static final int activity_webview=0x7f030005;
        public static final int activity_welcome=0x7f030006;
        public static final int activity_welcome_guide=0x7f030007;
        public static final int bottom_menu_item=0x7f030008;
        public static final int closepage=0x7f030009;
        public static final int code_qr=0x7f03000a;
        public static final int code_qr_title=0x7f03000b;
        public static final int custom_dialog=0x7f03000c;
        public static final int main=0x7f03000d;
        public static final int main_layout_=0x7f03000e;
        public static final int pay_main=0x7f03000f;
        public static final int pay_results=0x7f030010;
        public static final int pop_menu=0x7f030011;
        public static final int pop_menu_item=0x7f030012;
        public static final int pull_to_refresh_header=0x7f030013;
        public static final int pull_to_refresh_webview=0x7f030014;
        public static final int welcome_view_page_guide=0x7f030015;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class raw {
        public static final int beep=0x7f040000;
        public static final int realm_properties=0x7f040001;
    }
    public static final class string {
        public static final int accountName=0x7f090013;
        public static final int action_cancel=0x7f09001b;
        public static final int action_settings=0x7f090006;
        public static final int app_name=0x7f090005;
        public static final int app_tip=0x7f090015;
        public static final int device_sensor_desc=0x7f09000f;
        public static final int error_code_desc=0x7f09000b;
        public static final int error_code_detail=0x7f090010;
        public static final int et_input_money=0x7f090019;
        public static final int et_input_order_des=0x7f09001a;
        public static final int get_prepayid_fail=0x7f090017;
        public static final int get_prepayid_succ=0x7f090016;
        public static final int getting_prepayid=0x7f090018;
        public static final int hello_world=0x7f090007;
        public static final int hight_accuracy_desc=0x7f09000d;
        public static final int password=0x7f090014;
        public static final int pay_fail=0x7f09001c;
        public static final int pull_to_refresh_pull_label=0x7f090001;
        public static final int pull_to_refresh_refreshing_label=0x7f090003;
        public static final int pull_to_refresh_release_label=0x7f090002;
        public static final int pull_to_refresh_tap_label=0x7f090004;
        public static final int qa_callback=0x7f090011;
        public static final int qa_callback_mail=0x7f090012;
        public static final int qa_title=0x7f09000c;
        public static final int refresh_success_pull_label=0x7f090000;
        public static final int saving_battery_desc=0x7f09000e;
        public static final int scan_text=0x7f090008;
        public static final int startlocation=0x7f090009;
        public static final int stoplocation=0x7f09000a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
    }
    public static final class styleable {
        /** Attributes that can be used with a PullToRefresh.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #PullToRefresh_adapterViewBackground net.cybevia.balang:adapterViewBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_headerBackground net.cybevia.balang:headerBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_headerTextColor net.cybevia.balang:headerTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_mode net.cybevia.balang:mode}</code></td><td></td></tr>
           </table>
           @see #PullToRefresh_adapterViewBackground
           @see #PullToRefresh_headerBackground
           @see #PullToRefresh_headerTextColor
           @see #PullToRefresh_mode
         */
        public static final int[] PullToRefresh={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        /**
          <p>This symbol is the offset where the {@link net.cybevia.balang.R.attr#adapterViewBackground}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr name net.cybevia.balang:adapterViewBackground
        */
        public static final int PullToRefresh_adapterViewBackground=0;
        /**
          <p>This symbol is the offset where the {@link net.cybevia.balang.R.attr#headerBackground}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr name net.cybevia.balang:headerBackground
        */
        public static final int PullToRefresh_headerBackground=1;
        /**
          <p>This symbol is the offset where the {@link net.cybevia.balang.R.attr#headerTextColor}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr name net.cybevia.balang:headerTextColor
        */
        public static final int PullToRefresh_headerTextColor=2;
        /**
          <p>This symbol is the offset where the {@link net.cybevia.balang.R.attr#mode}
          attribute's value can be found in the {@link #PullToRefresh} array.
          @attr name net.cybevia.balang:mode
        */
        public static final int PullToRefresh_mode=3;
    };
}
