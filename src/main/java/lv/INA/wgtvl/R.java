package lv.INA.wgtvl;

public final class R {

	public static final class attr {

		public static final int ambientEnabled = 0x7f010015;

		public static final int appTheme = 0x7f01001f;

		public static final int buttonSize = 0x7f01001c;

		public static final int buyButtonAppearance = 0x7f010026;

		public static final int buyButtonHeight = 0x7f010023;

		public static final int buyButtonText = 0x7f010025;

		public static final int buyButtonWidth = 0x7f010024;

		public static final int cameraBearing = 0x7f010006;

		public static final int cameraMaxZoomPreference = 0x7f010017;

		public static final int cameraMinZoomPreference = 0x7f010016;

		public static final int cameraTargetLat = 0x7f010007;

		public static final int cameraTargetLng = 0x7f010008;

		public static final int cameraTilt = 0x7f010009;

		public static final int cameraZoom = 0x7f01000a;

		public static final int circleCrop = 0x7f010004;

		public static final int colorScheme = 0x7f01001d;

		public static final int environment = 0x7f010020;

		public static final int fragmentMode = 0x7f010022;

		public static final int fragmentStyle = 0x7f010021;

		public static final int imageAspectRatio = 0x7f010003;

		public static final int imageAspectRatioAdjust = 0x7f010002;

		public static final int latLngBoundsNorthEastLatitude = 0x7f01001a;

		public static final int latLngBoundsNorthEastLongitude = 0x7f01001b;

		public static final int latLngBoundsSouthWestLatitude = 0x7f010018;

		public static final int latLngBoundsSouthWestLongitude = 0x7f010019;

		public static final int liteMode = 0x7f01000b;

		public static final int mapType = 0x7f010005;

		public static final int maskedWalletDetailsBackground = 0x7f010029;

		public static final int maskedWalletDetailsButtonBackground = 0x7f01002b;

		public static final int maskedWalletDetailsButtonTextAppearance = 0x7f01002a;

		public static final int maskedWalletDetailsHeaderTextAppearance = 0x7f010028;

		public static final int maskedWalletDetailsLogoImageType = 0x7f01002d;

		public static final int maskedWalletDetailsLogoTextColor = 0x7f01002c;

		public static final int maskedWalletDetailsTextAppearance = 0x7f010027;

		public static final int scopeUris = 0x7f01001e;

		public static final int toolbarTextColorStyle = 0x7f010001;

		public static final int uiCompass = 0x7f01000c;

		public static final int uiMapToolbar = 0x7f010014;

		public static final int uiRotateGestures = 0x7f01000d;

		public static final int uiScrollGestures = 0x7f01000e;

		public static final int uiTiltGestures = 0x7f01000f;

		public static final int uiZoomControls = 0x7f010010;

		public static final int uiZoomGestures = 0x7f010011;

		public static final int useViewLifecycle = 0x7f010012;

		public static final int windowTransitionStyle = 0x7f010000;

		public static final int zOrderOnTop = 0x7f010013;
	}

	public static final class color {

		public static final int common_google_signin_btn_text_dark = 0x7f07001f;

		public static final int common_google_signin_btn_text_dark_default = 0x7f070000;

		public static final int common_google_signin_btn_text_dark_disabled = 0x7f070001;

		public static final int common_google_signin_btn_text_dark_focused = 0x7f070002;

		public static final int common_google_signin_btn_text_dark_pressed = 0x7f070003;

		public static final int common_google_signin_btn_text_light = 0x7f070020;

		public static final int common_google_signin_btn_text_light_default = 0x7f070004;

		public static final int common_google_signin_btn_text_light_disabled = 0x7f070005;

		public static final int common_google_signin_btn_text_light_focused = 0x7f070006;

		public static final int common_google_signin_btn_text_light_pressed = 0x7f070007;

		public static final int common_google_signin_btn_tint = 0x7f070021;

		public static final int holo_blue_bright = 0x7f070008;

		public static final int holo_blue_dark = 0x7f070009;

		public static final int holo_blue_light = 0x7f07000a;

		public static final int holo_gray_bright = 0x7f07000b;

		public static final int holo_gray_light = 0x7f07000c;

		public static final int holo_green_dark = 0x7f07000d;

		public static final int holo_green_light = 0x7f07000e;

		public static final int holo_orange_dark = 0x7f07000f;

		public static final int holo_orange_light = 0x7f070010;

		public static final int holo_purple = 0x7f070011;

		public static final int holo_red_dark = 0x7f070012;

		public static final int holo_red_light = 0x7f070013;

		public static final int wallet_bright_foreground_disabled_holo_light = 0x7f070014;

		public static final int wallet_bright_foreground_holo_dark = 0x7f070015;

		public static final int wallet_bright_foreground_holo_light = 0x7f070016;

		public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f070017;

		public static final int wallet_dim_foreground_holo_dark = 0x7f070018;

		public static final int wallet_highlighted_text_holo_dark = 0x7f070019;

		public static final int wallet_highlighted_text_holo_light = 0x7f07001a;

		public static final int wallet_hint_foreground_holo_dark = 0x7f07001b;

		public static final int wallet_hint_foreground_holo_light = 0x7f07001c;

		public static final int wallet_holo_blue_light = 0x7f07001d;

		public static final int wallet_link_text_light = 0x7f07001e;

		public static final int wallet_primary_text_holo_light = 0x7f070022;

		public static final int wallet_secondary_text_holo_dark = 0x7f070023;
	}

	public static final class dimen {

		public static final int activity_horizontal_margin = 0x7f080000;

		public static final int activity_vertical_margin = 0x7f080001;

		public static final int element_horizontal_margin = 0x7f080002;

		public static final int element_vertical_margin = 0x7f080003;

		public static final int m100 = 0x7f080004;
	}

	public static final class drawable {

		public static final int bg = 0x7f020000;

		public static final int button_pressed1 = 0x7f020001;

		public static final int common_full_open_on_phone = 0x7f020002;

		public static final int common_google_signin_btn_icon_dark = 0x7f020003;

		public static final int common_google_signin_btn_icon_dark_focused = 0x7f020004;

		public static final int common_google_signin_btn_icon_dark_normal = 0x7f020005;

		public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f020006;

		public static final int common_google_signin_btn_icon_disabled = 0x7f020007;

		public static final int common_google_signin_btn_icon_light = 0x7f020008;

		public static final int common_google_signin_btn_icon_light_focused = 0x7f020009;

		public static final int common_google_signin_btn_icon_light_normal = 0x7f02000a;

		public static final int common_google_signin_btn_icon_light_normal_background = 0x7f02000b;

		public static final int common_google_signin_btn_text_dark = 0x7f02000c;

		public static final int common_google_signin_btn_text_dark_focused = 0x7f02000d;

		public static final int common_google_signin_btn_text_dark_normal = 0x7f02000e;

		public static final int common_google_signin_btn_text_dark_normal_background = 0x7f02000f;

		public static final int common_google_signin_btn_text_disabled = 0x7f020010;

		public static final int common_google_signin_btn_text_light = 0x7f020011;

		public static final int common_google_signin_btn_text_light_focused = 0x7f020012;

		public static final int common_google_signin_btn_text_light_normal = 0x7f020013;

		public static final int common_google_signin_btn_text_light_normal_background = 0x7f020014;

		public static final int download = 0x7f020015;

		public static final int googleg_disabled_color_18 = 0x7f020016;

		public static final int googleg_standard_color_18 = 0x7f020017;

		public static final int ic_add = 0x7f020018;

		public static final int ic_add32 = 0x7f020019;

		public static final int ic_add64 = 0x7f02001a;

		public static final int ic_add_record = 0x7f02001b;

		public static final int ic_button_normal = 0x7f02001c;

		public static final int ic_button_normal164 = 0x7f02001d;

		public static final int ic_button_pressed = 0x7f02001e;

		public static final int ic_button_pressed164 = 0x7f02001f;

		public static final int ic_for_widget = 0x7f020020;

		public static final int ic_green_button_push = 0x7f020021;

		public static final int ic_headphones_green = 0x7f020022;

		public static final int ic_headphones_red = 0x7f020023;

		public static final int ic_headphones_red1 = 0x7f020024;

		public static final int ic_launcher = 0x7f020025;

		public static final int ic_launcher_cool4 = 0x7f020026;

		public static final int ic_launcher_wgt = 0x7f020027;

		public static final int ic_launcher_wgt150 = 0x7f020028;

		public static final int ic_launcher_wgt64 = 0x7f020029;

		public static final int ic_launcher_wgt_1 = 0x7f02002a;

		public static final int ic_launcher_wgt_2 = 0x7f02002b;

		public static final int ic_push_button_green = 0x7f02002c;

		public static final int ic_push_button_red = 0x7f02002d;

		public static final int ic_red_button_push = 0x7f02002e;

		public static final int ic_return = 0x7f02002f;

		public static final int ic_return32 = 0x7f020030;

		public static final int ic_return32_old = 0x7f020031;

		public static final int ic_return64 = 0x7f020032;

		public static final int ic_settings_wgt = 0x7f020033;

		public static final int ic_settings_wgt1 = 0x7f020034;

		public static final int ic_settings_wgt32 = 0x7f020035;

		public static final int ic_settings_wgt_copy = 0x7f020036;

		public static final int ic_settings_wgt_n = 0x7f020037;

		public static final int ic_settings_wgt_old = 0x7f020038;

		public static final int ic_v_cool = 0x7f020039;

		public static final int ic_v_cool1 = 0x7f02003a;

		public static final int ic_v_cool2 = 0x7f02003b;

		public static final int ic_v_cool3 = 0x7f02003c;

		public static final int ic_v_cool48_48 = 0x7f02003d;

		public static final int ic_v_cool64_64 = 0x7f02003e;

		public static final int ic_wgt114 = 0x7f02003f;

		public static final int ic_wgt512 = 0x7f020040;

		public static final int icon_on_off = 0x7f020041;

		public static final int ringshape_normal = 0x7f020042;

		public static final int vl_big_ico = 0x7f020043;

		public static final int vlshape = 0x7f020044;

		public static final int vlshape_grey = 0x7f020045;

		public static final int vlshape_solid = 0x7f020046;

		public static final int widget_shape = 0x7f020047;
	}

	public static final class id {

		public static final int AppName =			0x7f0b003d;
		public static final int Date = 				0x7f0b0037;
		public static final int Image = 			0x7f0b0035;
		public static final int Sign = 				0x7f0b0036;
		public static final int action_about =		0x7f0b0047;
		public static final int action_add = 		0x7f0b0045;
		public static final int action_handset = 	0x7f0b0048;
		public static final int action_how_to_use = 0x7f0b004a;
		public static final int action_in_app = 	0x7f0b0049;
		public static final int action_return = 	0x7f0b0044;
		public static final int action_settings = 	0x7f0b0046;
		
		public static final int adBannerRelativeLayout =	0x7f0b0030;
		public static final int adViewMainLL = 				0x7f0b0034;
		public static final int adViewTest = 				0x7f0b0031;
		public static final int adjust_height = 			0x7f0b0004;
		public static final int adjust_width = 				0x7f0b0005;
		public static final int android_pay = 				0x7f0b0028;
		public static final int android_pay_dark = 			0x7f0b001f;
		public static final int android_pay_light = 		0x7f0b0020;
		public static final int android_pay_light_with_border = 	0x7f0b0021;
		public static final int auto = 									0x7f0b000d;
		public static final int book_now = 								0x7f0b0018;
		public static final int buttonBuy = 							0x7f0b002e;
		public static final int buttonCancel = 							0x7f0b002f;
		public static final int buttonOK = 								0x7f0b002b;
		public static final int buttonsLL = 							0x7f0b002d;
		public static final int buyButton = 							0x7f0b0014;
		public static final int buy_now = 								0x7f0b0019;
		public static final int buy_with = 								0x7f0b001a;
		public static final int buy_with_google = 						0x7f0b001b;
		public static final int classic = 								0x7f0b0022;
		public static final int content = 								0x7f0b002a;
		public static final int dark = 									0x7f0b0002;
		public static final int donate_with = 							0x7f0b001c;
		public static final int donate_with_google = 					0x7f0b001d;
		public static final int editTextPattern = 						0x7f0b0039;
		public static final int google_wallet_classic = 				0x7f0b0023;
		public static final int google_wallet_grayscale = 				0x7f0b0024;
		public static final int google_wallet_monochrome = 				0x7f0b0025;
		public static final int grayscale = 							0x7f0b0026;
		public static final int holo_dark = 							0x7f0b000e;
		public static final int holo_light = 							0x7f0b000f;
		public static final int hybrid = 								0x7f0b0006;
		public static final int icon = 									0x7f0b003c;
		public static final int icon_only = 							0x7f0b000a;
		public static final int imageButtonHandset = 					0x7f0b0043;
		public static final int imageButtonSetup = 						0x7f0b0042;
		public static final int light = 								0x7f0b0003;
		public static final int linear_layout = 						0x7f0b003e;
		public static final int listView1 = 							0x7f0b0032;
		public static final int logo_only = 							0x7f0b001e;
		public static final int lv = 									0x7f0b003f;
		public static final int match_parent = 							0x7f0b0016;
		public static final int monochrome = 							0x7f0b0027;
		public static final int none = 									0x7f0b0000;
		public static final int normal = 								0x7f0b0007;
		public static final int pager = 								0x7f0b002c;
		public static final int production = 							0x7f0b0010;
		public static final int root_layout = 							0x7f0b0029;
		public static final int sandbox = 								0x7f0b0011;
		public static final int satellite = 							0x7f0b0008;
		public static final int selectionDetails = 						0x7f0b0015;
		public static final int setup_tab = 							0x7f0b003b;
		public static final int slide = 								0x7f0b0001;
		public static final int speakBT = 								0x7f0b0033;
		public static final int spinnerApp = 							0x7f0b003a;
		public static final int standard = 								0x7f0b000b;
		public static final int strict_sandbox = 						0x7f0b0012;
		public static final int terrain = 								0x7f0b0009;
		public static final int test = 									0x7f0b0013;
		public static final int textViewPattern = 						0x7f0b0038;
		public static final int wgtLabel = 								0x7f0b0041;
		public static final int wide = 									0x7f0b000c;
		public static final int widget_image = 							0x7f0b0040;
		public static final int wrap_content = 							0x7f0b0017;
	}

	public static final class integer {

		public static final int google_play_services_version = 0x7f090000;
	}

	public static final class layout {

		public static final int activity_custom_dialog = 0x7f030000;

		public static final int activity_main = 0x7f030001;

		public static final int activity_purchasing_dialog = 0x7f030002;

		public static final int activity_vl_engine = 0x7f030003;

		public static final int item = 0x7f030004;

		public static final int notify = 0x7f030005;

		public static final int optlinedialog = 0x7f030006;

		public static final int setup_main = 0x7f030007;

		public static final int spinnerrow = 0x7f030008;

		public static final int toast = 0x7f030009;

		public static final int vl_engine_list = 0x7f03000a;

		public static final int voice_launcher_wgt = 0x7f03000b;
	}

	public static final class menu {
		public static final int main = 		0x7f0a0000;
		public static final int menu_vl_engine = 0x7f0a0001;
	}

	public static final class string {
		public static final int IsDeleted =		0x7f050012;
		public static final int TextAbout =		0x7f050013;
		public static final int TextAssistant =	0x7f050014;
		public static final int TextBuy =		0x7f050015;
		public static final int TextCancel =	0x7f050016;
		public static final int TextConfigRetrieveERROR =	0x7f050017;
		public static final int TextConnectionErr =			0x7f050018;
		public static final int TextDelete =	0x7f050019;
		public static final int TextDictionary = 0x7f05001a;
		public static final int TextHandset =	0x7f05001b;
		public static final int TextHoldOn =	0x7f05001c;
		public static final int TextHowToUse =	0x7f05001d;
		public static final int TextInApp =		0x7f05001e;
		public static final int TextLoading =	0x7f05001f;
		public static final int TextNeedAppRestart =	0x7f050020;
		public static final int TextNo =		0x7f050021;
		public static final int TextOK =		0x7f050022;
		public static final int TextOffService =	0x7f050023;
		public static final int TextOnService =		0x7f050024;
		public static final int TextOptionRemoveAdvertising = 0x7f050025;
		public static final int TextPleaseConnectToInternet = 0x7f050026;
		public static final int TextPurchaseNoAdsDone =		0x7f050027;
		public static final int TextRecord =		0x7f050028;
		public static final int TextServiceStarted = 0x7f050029;
		public static final int TextServiceStopped = 0x7f05002a;
		public static final int TextSpeakNow =	0x7f05002b;
		public static final int TextVoicePattern =	0x7f05002c;
		public static final int TextWithoutAdvertising =	0x7f05002d;
		public static final int TextYes =		0x7f05002e;
		public static final int about_text =	0x7f05002f;
		public static final int about_text_xml =	0x7f050030;
		public static final int action_settings =	0x7f050031;
		public static final int admob_publisher_id =	0x7f050032;
		public static final int app_name =		0x7f050033;

		public static final int common_google_play_services_enable_button = 0x7f050000;

		public static final int common_google_play_services_enable_text = 0x7f050001;

		public static final int common_google_play_services_enable_title = 0x7f050002;

		public static final int common_google_play_services_install_button = 0x7f050003;

		public static final int common_google_play_services_install_text = 0x7f050004;

		public static final int common_google_play_services_install_title = 0x7f050005;

		public static final int common_google_play_services_notification_ticker = 0x7f050006;

		public static final int common_google_play_services_unknown_issue = 0x7f050007;

		public static final int common_google_play_services_unsupported_text = 0x7f050008;

		public static final int common_google_play_services_update_button = 0x7f050009;

		public static final int common_google_play_services_update_text = 0x7f05000a;

		public static final int common_google_play_services_update_title = 0x7f05000b;

		public static final int common_google_play_services_updating_text = 0x7f05000c;

		public static final int common_google_play_services_wear_update_text = 0x7f05000d;

		public static final int common_open_on_phone = 0x7f05000e;

		public static final int common_signin_button_text = 0x7f05000f;

		public static final int common_signin_button_text_long = 0x7f050010;

		public static final int wallet_buy_button_place_holder = 0x7f050011;
		public static final int first_warning_text = 			0x7f050034;
		public static final int first_warning_text_xml = 		0x7f050035;
		public static final int hello_world = 					0x7f050036;
		public static final int inmobi_property_id = 			0x7f050037;
		public static final int invitation_to_purchase_text =	0x7f050038;
		public static final int startup_app_id = 				0x7f050039;
		public static final int startup_developer_id = 			0x7f05003a;
	}

	public static final class style {

		public static final int AppBaseTheme = 0x7f060000;

		public static final int AppTheme = 0x7f060001;

		public static final int FullHeightDialog = 0x7f060002;

		public static final int NoTitleStyle = 0x7f060003;
		public static final int Transparent = 		0x7f060004;
		public static final int WalletFragmentDefaultButtonTextAppearance = 0x7f060005;

		public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 0x7f060006;

		public static final int WalletFragmentDefaultDetailsTextAppearance = 0x7f060007;

		public static final int WalletFragmentDefaultStyle = 0x7f060008;
	}

	public static final class styleable {

		public static final int[] CustomWalletTheme = { 0x7f010000, 0x7f010001 };

		public static final int CustomWalletTheme_toolbarTextColorStyle = 1;

		public static final int CustomWalletTheme_windowTransitionStyle = 0;

		public static final int[] LoadingImageView = { 0x7f010002, 0x7f010003, 0x7f010004 };

		public static final int LoadingImageView_circleCrop = 2;

		public static final int LoadingImageView_imageAspectRatio = 1;

		public static final int LoadingImageView_imageAspectRatioAdjust = 0;

		public static final int[] MapAttrs = { 0x7f010005, 0x7f010006, 0x7f010007,
				0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
				0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
				0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
				0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b };

		public static final int MapAttrs_ambientEnabled = 16;

		public static final int MapAttrs_cameraBearing = 1;

		public static final int MapAttrs_cameraMaxZoomPreference = 18;

		public static final int MapAttrs_cameraMinZoomPreference = 17;

		public static final int MapAttrs_cameraTargetLat = 2;

		public static final int MapAttrs_cameraTargetLng = 3;

		public static final int MapAttrs_cameraTilt = 4;

		public static final int MapAttrs_cameraZoom = 5;

		public static final int MapAttrs_latLngBoundsNorthEastLatitude = 21;

		public static final int MapAttrs_latLngBoundsNorthEastLongitude = 22;

		public static final int MapAttrs_latLngBoundsSouthWestLatitude = 19;

		public static final int MapAttrs_latLngBoundsSouthWestLongitude = 20;

		public static final int MapAttrs_liteMode = 6;

		public static final int MapAttrs_mapType = 0;

		public static final int MapAttrs_uiCompass = 7;

		public static final int MapAttrs_uiMapToolbar = 15;

		public static final int MapAttrs_uiRotateGestures = 8;

		public static final int MapAttrs_uiScrollGestures = 9;

		public static final int MapAttrs_uiTiltGestures = 10;

		public static final int MapAttrs_uiZoomControls = 11;

		public static final int MapAttrs_uiZoomGestures = 12;

		public static final int MapAttrs_useViewLifecycle = 13;

		public static final int MapAttrs_zOrderOnTop = 14;

		public static final int[] SignInButton = { 0x7f01001c, 0x7f01001d, 0x7f01001e };

		public static final int SignInButton_buttonSize = 0;

		public static final int SignInButton_colorScheme = 1;

		public static final int SignInButton_scopeUris = 2;

		public static final int[] WalletFragmentOptions = { 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022 };

		public static final int WalletFragmentOptions_appTheme = 0;

		public static final int WalletFragmentOptions_environment = 1;

		public static final int WalletFragmentOptions_fragmentMode = 3;

		public static final int WalletFragmentOptions_fragmentStyle = 2;

		public static final int[] WalletFragmentStyle = { 0x7f010023, 0x7f010024,
				0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029,
				0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d };

		public static final int WalletFragmentStyle_buyButtonAppearance = 3;

		public static final int WalletFragmentStyle_buyButtonHeight = 0;

		public static final int WalletFragmentStyle_buyButtonText = 2;

		public static final int WalletFragmentStyle_buyButtonWidth = 1;

		public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6;

		public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;

		public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7;

		public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;

		public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;

		public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;

		public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;
	}

	public static final class xml {

		public static final int metadata = 0x7f040000;
	}
}
