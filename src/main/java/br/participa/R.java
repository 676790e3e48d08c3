package br.participa;

public final class R {
    public static final class anim {
        public static final int slide_in_from_bottom=0x7f040000;
        public static final int slide_in_from_top=0x7f040001;
        public static final int slide_out_to_bottom=0x7f040002;
        public static final int slide_out_to_top=0x7f040003;
    }
    public static final class attr {
        public static final int ptrAdapterViewBackground=0x7f010010;
        public static final int ptrAnimationStyle=0x7f01000c;
        public static final int ptrDrawable=0x7f010006;
        public static final int ptrDrawableBottom=0x7f010012;
        public static final int ptrDrawableEnd=0x7f010008;
        public static final int ptrDrawableStart=0x7f010007;
        public static final int ptrDrawableTop=0x7f010011;
        public static final int ptrHeaderBackground=0x7f010001;
        public static final int ptrHeaderTextAppearance=0x7f01000a;
        public static final int ptrHeaderTextColor=0x7f010002;
        public static final int ptrHeaderSubTextColor=0x7f010003;
        public static final int ptrMode=0x7f010004;
        public static final int ptrShowIndicator=0x7f010005;
        public static final int ptrOverScroll=0x7f010009;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
        public static final int ptrListViewExtrasEnabled=0x7f01000e;
        public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
        public static final int ptrRefreshableViewBackground=0x7f010000;
        public static final int ptrSubHeaderTextAppearance=0x7f01000b;
    }
    public static final class color {
        public static final int actionbar_yellow=0x7f080000;
        public static final int background_button=0x7f080002;
        public static final int background_content=0x7f080001;
        public static final int background_hora=0x7f080003;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060005;
        public static final int activity_vertical_margin=0x7f060006;
        public static final int font_button_default=0x7f060009;
        public static final int font_default_data=0x7f060008;
        public static final int font_default_edittext=0x7f060007;
        public static final int header_footer_left_right_padding=0x7f060003;
        public static final int header_footer_top_bottom_padding=0x7f060004;
        public static final int indicator_corner_radius=0x7f060001;
        public static final int indicator_internal_padding=0x7f060002;
        public static final int indicator_right_padding=0x7f060000;
    }
    public static final class drawable {
        public static final int actionbutton_btn_default_disabled_focused_holo_light=0x7f020000;
        public static final int actionbutton_btn_default_disabled_holo_light=0x7f020001;
        public static final int actionbutton_btn_default_focused_holo_light=0x7f020002;
        public static final int actionbutton_btn_default_holo_light=0x7f020003;
        public static final int actionbutton_btn_default_normal_holo_light=0x7f020004;
        public static final int actionbutton_btn_default_pressed_holo_light=0x7f020005;
        public static final int activated_background_holo_light=0x7f020006;
        public static final int arenanetmundial=0x7f020007;
        public static final int avatar1=0x7f020008;
        public static final int avatar2=0x7f020009;
        public static final int avatar3=0x7f02000a;
        public static final int avatar_default=0x7f02000b;
        public static final int background_border=0x7f02000c;
        public static final int btn_default_disabled_focused_holo_light=0x7f02000d;
        public static final int btn_default_disabled_holo_light=0x7f02000e;
        public static final int btn_default_focused_holo_light=0x7f02000f;
        public static final int btn_default_holo_light=0x7f020010;
        public static final int btn_default_normal_holo_light=0x7f020011;
        public static final int btn_default_pressed_holo_light=0x7f020012;
        public static final int comigrar=0x7f020013;
        public static final int default_ptr_flip=0x7f020014;
        public static final int default_ptr_rotate=0x7f020015;
        public static final int edit_text_holo_light=0x7f020016;
        public static final int ic_action_overflow=0x7f020017;
        public static final int ic_action_refresh=0x7f020018;
        public static final int ic_action_send_now=0x7f020019;
        public static final int ic_launcher=0x7f02001a;
        public static final int ic_launcher_old=0x7f02001b;
        public static final int indicator_arrow=0x7f02001c;
        public static final int indicator_bg_bottom=0x7f02001d;
        public static final int indicator_bg_top=0x7f02001e;
        public static final int item_background_holo_light=0x7f02001f;
        public static final int list_activated_holo=0x7f020020;
        public static final int list_focused_holo=0x7f020021;
        public static final int list_longpressed_holo=0x7f020022;
        public static final int list_pressed_holo_light=0x7f020023;
        public static final int list_selector_background_transition_holo_light=0x7f020024;
        public static final int list_selector_disabled_holo_light=0x7f020025;
        public static final int list_selector_holo_light=0x7f020026;
        public static final int splash_screen_marca=0x7f020027;
        public static final int tab_indicator_holo=0x7f020028;
        public static final int tab_selected_focused_holo=0x7f020029;
        public static final int tab_selected_holo=0x7f02002a;
        public static final int tab_selected_pressed_holo=0x7f02002b;
        public static final int tab_unselected_focused_holo=0x7f02002c;
        public static final int tab_unselected_holo=0x7f02002d;
        public static final int tab_unselected_pressed_holo=0x7f02002e;
        public static final int textfield_activated_holo_light=0x7f02002f;
        public static final int textfield_default_holo_light=0x7f020030;
        public static final int textfield_disabled_focused_holo_light=0x7f020031;
        public static final int textfield_disabled_holo_light=0x7f020032;
        public static final int textfield_focused_holo_light=0x7f020033;
    }
    public static final class id {
        public static final int actionbar_submenu=0x7f050025;
        public static final int both=0x7f050003;
        public static final int bt_entrar=0x7f050013;
        public static final int bt_enviar=0x7f050010;
        public static final int bt_registrar=0x7f050014;
        public static final int disabled=0x7f050000;
        public static final int et_comentario=0x7f050017;
        public static final int et_confirmacao_senha=0x7f05000f;
        public static final int et_email=0x7f05000d;
        public static final int et_login=0x7f05000c;
        public static final int et_senha=0x7f05000e;
        public static final int fl_inner=0x7f05001f;
        public static final int flip=0x7f050008;
        public static final int gridview=0x7f050009;
        public static final int imageview_avatar=0x7f050019;
        public static final int layout_post=0x7f050016;
        public static final int lv_aovivo=0x7f050015;
        public static final int lv_eventos=0x7f050011;
        public static final int lv_mediacao=0x7f050018;
        public static final int manualOnly=0x7f050004;
        public static final int menuitem_menu_geral=0x7f050024;
        public static final int menuitem_sair=0x7f050026;
        public static final int pager=0x7f050012;
        public static final int pullDownFromTop=0x7f050005;
        public static final int pullFromEnd=0x7f050002;
        public static final int pullFromStart=0x7f050001;
        public static final int pullUpFromBottom=0x7f050006;
        public static final int pull_to_refresh_image=0x7f050020;
        public static final int pull_to_refresh_progress=0x7f050021;
        public static final int pull_to_refresh_sub_text=0x7f050023;
        public static final int pull_to_refresh_text=0x7f050022;
        public static final int rotate=0x7f050007;
        public static final int scrollview=0x7f05000b;
        public static final int textview_autor=0x7f05001a;
        public static final int textview_hora=0x7f05001b;
        public static final int textview_post=0x7f05001c;
        public static final int textview_titulo=0x7f05001d;
        public static final int textview_descricao=0x7f05001e;
        public static final int webview=0x7f05000a;
    }
    public static final class layout {
        public static final int activity_cadastro=0x7f030000;
        public static final int activity_eventos=0x7f030001;
        public static final int activity_hub=0x7f030002;
        public static final int activity_login=0x7f030003;
        public static final int activity_splash=0x7f030004;
        public static final int fragment_aovivo=0x7f030005;
        public static final int fragment_mediacao=0x7f030006;
        public static final int listview_aovivo_item=0x7f030007;
        public static final int listview_eventos_item=0x7f030008;
        public static final int listview_mediacao_item=0x7f030009;
        public static final int pull_to_refresh_header_horizontal=0x7f03000a;
        public static final int pull_to_refresh_header_vertical=0x7f03000b;
    }
    public static final class menu {
        public static final int action_menu_geral=0x7f0a0000;
    }
    public static final class string {
        public static final int action_refresh=0x7f07000b;
        public static final int alert_button_nao=0x7f070017;
        public static final int alert_button_positive=0x7f070015;
        public static final int alert_button_sim=0x7f070016;
        public static final int alert_message_aguarde=0x7f070018;
        public static final int alert_message_cadastro_com_sucesso=0x7f070024;
        public static final int alert_message_comentario_longo=0x7f070028;
        public static final int alert_message_comparacao_senha=0x7f070023;
        public static final int alert_message_confirmacao_senha_obrigatorio=0x7f070022;
        public static final int alert_message_email_longo=0x7f07001e;
        public static final int alert_message_email_obrigatorio=0x7f07001d;
        public static final int alert_message_erro_evento=0x7f070019;
        public static final int alert_message_login_curto=0x7f07001b;
        public static final int alert_message_login_expirado=0x7f070026;
        public static final int alert_message_login_longo=0x7f07001c;
        public static final int alert_message_login_obrigatorio=0x7f07001a;
        public static final int alert_message_login_senha_invalido=0x7f070025;
        public static final int alert_message_sair_da_aplicacao=0x7f070027;
        public static final int alert_message_senha_curta=0x7f070020;
        public static final int alert_message_senha_longa=0x7f070021;
        public static final int alert_message_senha_obrigatorio=0x7f07001f;
        public static final int alert_title_informacao=0x7f070014;
        public static final int app_name=0x7f070006;
        public static final int button_entrar=0x7f070011;
        public static final int button_enviar=0x7f070012;
        public static final int button_registrar=0x7f070013;
        public static final int edittext_confirmacao_senha=0x7f07000f;
        public static final int edittext_email=0x7f070010;
        public static final int edittext_login=0x7f07000d;
        public static final int edittext_senha=0x7f07000e;
        public static final int erro_email_invalido=0x7f070029;
        public static final int menu_sair=0x7f07000c;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f070003;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f070005;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f070004;
        public static final int pull_to_refresh_pull_label=0x7f070000;
        public static final int pull_to_refresh_refreshing_label=0x7f070002;
        public static final int pull_to_refresh_release_label=0x7f070001;
        public static final int title_aovivo=0x7f070009;
        public static final int title_cadastro=0x7f070008;
        public static final int title_eventos=0x7f070007;
        public static final int title_mediacao=0x7f07000a;
    }
    public static final class style {
        public static final int AppTheme=0x7f090000;
        public static final int AppTheme_ActionBar=0x7f090001;
        public static final int AppTheme_ActionBar_Tab=0x7f090002;
        public static final int Button=0x7f090004;
        public static final int ImageButton=0x7f090005;
        public static final int Participa_Theme_NoActionBar=0x7f090006;
        public static final int button_default=0x7f090003;
    }
    public static final class styleable {
        public static final int[] PullToRefresh = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012
        };
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableTop = 17;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    }
}
