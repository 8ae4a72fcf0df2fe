package com.melnelio.io;

/**
 * Wrapper class for all resource id's in the apk.
 */
public final class R {

  private R() {}

  /**
   * Color resources
   */
  public static final class color {
    public static int background=0x7f05001d;
    public static int bg=0x7f050022;
    public static int black=0x7f050023;
    public static int blue=0x7f050024;
    public static int colorAccent=0x7f050037;
    public static int colorPrimary=0x7f050038;
    public static int colorPrimaryDark=0x7f050039;
    public static int green=0x7f050073;
    public static int ic_launcher_background=0x7f050076;
    public static int icon=0x7f050077;
    public static int red=0x7f0502f3;
    public static int text=0x7f050300;
    public static int white=0x7f050303;
    public static int yellow=0x7f050304;

    private color() {
    }
  }

  /**
   * Drawable resources
   */
  public static final class drawable {
    public static int amazon_pay=0x7f070078;
    public static int background_image=0x7f07007b;
    public static int bank=0x7f07007c;
    public static int border=0x7f07007d;
    public static int btn_gradient_colour=0x7f070082;
    public static int flash=0x7f07009f;
    public static int gpay=0x7f0700a2;
    public static int gradient_background=0x7f0700a3;
    public static int ic_check=0x7f0700ab;
    public static int ic_coins=0x7f0700ae;
    public static int ic_contact=0x7f0700af;
    public static int ic_exit=0x7f0700b0;
    public static int ic_gift_money=0x7f0700b1;
    public static int ic_home=0x7f0700b2;
    public static int ic_launcher_background=0x7f0700b4;
    public static int ic_launcher_foreground=0x7f0700b5;
    public static int ic_menu=0x7f0700b9;
    public static int ic_notification=0x7f0700be;
    public static int ic_person=0x7f0700c0;
    public static int ic_phone=0x7f0700c1;
    public static int ic_privacy=0x7f0700c2;
    public static int ic_terms=0x7f0700c4;
    public static int ic_withdraw=0x7f0700c5;
    public static int newborder=0x7f070102;
    public static int newbordergif=0x7f070103;
    public static int newwheel=0x7f070104;
    public static int panda=0x7f070112;
    public static int paytm=0x7f070113;
    public static int phone_pe=0x7f070114;
    public static int popup_background=0x7f070115;
    public static int refer=0x7f070116;
    public static int round_button_background=0x7f070117;
    public static int rounded_background=0x7f070118;
    public static int rounded_border=0x7f070119;
    public static int rounded_bottom_corner=0x7f07011a;
    public static int shadow=0x7f07011b;
    public static int sound=0x7f07011c;
    public static int spin_wheel=0x7f07011d;
    public static int spinning_wheel_background=0x7f07011e;
    public static int spinwheelsss=0x7f07011f;
    public static int spinxlogo=0x7f070120;
    public static int stroke=0x7f070121;
    public static int target=0x7f070122;
    public static int upi=0x7f070126;
    public static int video=0x7f070127;
    public static int you_win_image=0x7f070128;

    private drawable() {
    }
  }

  /**
   * Font resources
   */
  public static final class font {
    public static int lobster=0x7f080000;
    public static int montserrat_regular=0x7f080001;
    public static int montserrat_regulars=0x7f080002;

    private font() {
    }
  }

  /**
   * Id resources
   */
  public static final class id {
    public static int addcoins=0x7f090048;
    public static int addmoney=0x7f090049;
    public static int am_sumit_btn=0x7f090051;
    public static int amazonpay_btn=0x7f090052;
    public static int amount_Page=0x7f090053;
    public static int appTitle=0x7f090058;
    public static int app_name=0x7f090059;
    public static int balance_txt=0x7f090061;
    public static int bankEditText1=0x7f090062;
    public static int bankEditText2=0x7f090063;
    public static int bankEditText3=0x7f090064;
    public static int bankLayout=0x7f090065;
    public static int bankRadio=0x7f090066;
    public static int btnClosePopup=0x7f090077;
    public static int btnSpin=0x7f090078;
    public static int btn_login=0x7f090079;
    public static int cardView=0x7f09007f;
    public static int cardView100=0x7f090080;
    public static int cardView150=0x7f090081;
    public static int cardView200=0x7f090082;
    public static int cardView250=0x7f090083;
    public static int cardView60=0x7f090084;
    public static int card_withdraw=0x7f090085;
    public static int drawer_layout=0x7f0900c6;
    public static int ed_Amount_Txt=0x7f0900cc;
    public static int edit_Deposits=0x7f0900ce;
    public static int et_name=0x7f0900d8;
    public static int et_number=0x7f0900d9;
    public static int exit=0x7f0900da;
    public static int gifBackground=0x7f0900f1;
    public static int gpay_btn=0x7f0900f4;
    public static int home=0x7f0900fd;
    public static int ig_border=0x7f090105;
    public static int imageView=0x7f090109;
    public static int imgGiftIcon=0x7f09010a;
    public static int img_qr=0x7f09010b;
    public static int item_deposit=0x7f090113;
    public static int item_withdraw=0x7f090115;
    public static int ivTarget=0x7f090116;
    public static int ivWheel=0x7f090117;
    public static int loading_text=0x7f090125;
    public static int main=0x7f090127;
    public static int main_layout=0x7f090128;
    public static int more_spin=0x7f09014c;
    public static int name=0x7f090166;
    public static int nav_view=0x7f090167;
    public static int number=0x7f09017a;
    public static int openNav=0x7f09017e;
    public static int paaytm_btn=0x7f090195;
    public static int paytmEditText=0x7f09019f;
    public static int paytmRadio=0x7f0901a0;
    public static int phonepe_btn=0x7f0901a3;
    public static int privacy=0x7f0901a8;
    public static int progress=0x7f0901a9;
    public static int progressBar=0x7f0901aa;
    public static int progress_bar=0x7f0901ab;
    public static int radioGroup=0x7f0901af;
    public static int radioGroupPayment=0x7f0901b0;
    public static int refer=0x7f0901b3;
    public static int scrollingtext=0x7f0901c6;
    public static int spin_more_button=0x7f0901e5;
    public static int spinsystem=0x7f0901e6;
    public static int splash_logo=0x7f0901e7;
    public static int sucessText=0x7f0901fd;
    public static int sucess_layout=0x7f0901fe;
    public static int terms=0x7f09020e;
    public static int testtxt=0x7f09020f;
    public static int textDepositsSymbol=0x7f090212;
    public static int textView100=0x7f090218;
    public static int textView150=0x7f090219;
    public static int textView200=0x7f09021a;
    public static int textView250=0x7f09021b;
    public static int textView60=0x7f09021c;
    public static int textWalletBalance=0x7f09021d;
    public static int toolbar=0x7f09022c;
    public static int tvSubtitle=0x7f090238;
    public static int tvTitle=0x7f090239;
    public static int tv_Deposits=0x7f09023a;
    public static int tv_panda=0x7f09023b;
    public static int tv_sign_up=0x7f09023c;
    public static int tv_win_amount=0x7f09023d;
    public static int upiEditText=0x7f090242;
    public static int upiRadio=0x7f090243;
    public static int upi_page=0x7f090244;
    public static int walletsummary=0x7f09024f;
    public static int webview=0x7f090250;
    public static int whatsapp=0x7f090252;
    public static int winningSymbol=0x7f090254;
    public static int winning_balance=0x7f090255;
    public static int with_button=0x7f090257;
    public static int withdraw=0x7f090259;
    public static int withdraw_amaount=0x7f09025a;

    private id() {
    }
  }

  /**
   * Layout resources
   */
  public static final class layout {
    public static int activity_login=0x7f0c001c;
    public static int activity_main=0x7f0c001d;
    public static int activity_main_drawer=0x7f0c001e;
    public static int activity_payment=0x7f0c001f;
    public static int activity_payment_getway=0x7f0c0020;
    public static int activity_splash_activty=0x7f0c0021;
    public static int activity_webview=0x7f0c0022;
    public static int congrats_popup=0x7f0c0025;
    public static int dialog_gift_popup=0x7f0c0036;
    public static int dialog_payment_options=0x7f0c0037;
    public static int item_deposit=0x7f0c003a;
    public static int item_wallet=0x7f0c003b;
    public static int item_withdraw=0x7f0c003c;
    public static int nav_header=0x7f0c0070;
    public static int wheel_spin=0x7f0c0085;

    private layout() {
    }
  }

  /**
   * Menu resources
   */
  public static final class menu {
    public static int drawer_menu=0x7f0e0000;

    private menu() {
    }
  }

  /**
   * Mipmap resources
   */
  public static final class mipmap {
    public static int ic_launcher=0x7f0f0000;
    public static int ic_launcher_foreground=0x7f0f0001;
    public static int ic_launcher_round=0x7f0f0002;

    private mipmap() {
    }
  }

  /**
   * Raw resources
   */
  public static final class raw {
    public static int congratulations=0x7f110000;
    public static int spinner=0x7f110003;

    private raw() {
    }
  }

  /**
   * String resources
   */
  public static final class string {
    public static int app_name=0x7f12001c;
    public static int gcm_defaultSenderId=0x7f12004b;
    public static int google_api_key=0x7f12004c;
    public static int google_app_id=0x7f12004d;
    public static int google_crash_reporting_api_key=0x7f12004e;
    public static int google_storage_bucket=0x7f12004f;
    public static int project_id=0x7f1200c5;

    private string() {
    }
  }

  /**
   * Style resources
   */
  public static final class style {
    public static int App_TextInputLayout=0x7f13000b;
    public static int App_TextInputLayout_HintText=0x7f13000c;
    public static int Base_Theme_VishnuEarn=0x7f13007a;
    public static int Theme_VishnuEarn=0x7f130279;

    private style() {
    }
  }

  /**
   * Xml resources
   */
  public static final class xml {
    public static int autofill_service=0x7f150000;
    public static int backup_rules=0x7f150001;
    public static int data_extraction_rules=0x7f150002;
    public static int network_security_config=0x7f150004;

    private xml() {
    }
  }
}
