package com.elmeren.medieval_rpg;

public final class R {
    public static final class anim {
        public static final int animation=0x7f040000;
        public static final int zoomin=0x7f040001;
    }
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int primaryTextColor=0x7f010001;
        public static final int secondaryTextColor=0x7f010002;
        /** Comma-separated keywords (for ad targeting).
         */
        public static final int keywords=0x7f010003;
        /** Number of seconds to wait between ad reloads (optional).
         */
        public static final int refreshInterval=0x7f010004;
    }
    public static final class drawable {
        public static final int attack=0x7f020000;
        public static final int auberge=0x7f020001;
        public static final int avatar_dwarf=0x7f020002;
        public static final int buste1=0x7f020003;
        public static final int buste10=0x7f020004;
        public static final int buste11=0x7f020005;
        public static final int buste12=0x7f020006;
        public static final int buste13=0x7f020007;
        public static final int buste14=0x7f020008;
        public static final int buste15=0x7f020009;
        public static final int buste16=0x7f02000a;
        public static final int buste17=0x7f02000b;
        public static final int buste18=0x7f02000c;
        public static final int buste19=0x7f02000d;
        public static final int buste2=0x7f02000e;
        public static final int buste20=0x7f02000f;
        public static final int buste21=0x7f020010;
        public static final int buste22=0x7f020011;
        public static final int buste23=0x7f020012;
        public static final int buste24=0x7f020013;
        public static final int buste3=0x7f020014;
        public static final int buste4=0x7f020015;
        public static final int buste5=0x7f020016;
        public static final int buste6=0x7f020017;
        public static final int buste7=0x7f020018;
        public static final int buste8=0x7f020019;
        public static final int buste9=0x7f02001a;
        public static final int coeur=0x7f02001b;
        public static final int coins=0x7f02001c;
        public static final int coins2=0x7f02001d;
        public static final int couteaulvl1=0x7f02001e;
        public static final int couteaulvl11=0x7f02001f;
        public static final int couteaulvl13=0x7f020020;
        public static final int couteaulvl15=0x7f020021;
        public static final int couteaulvl17=0x7f020022;
        public static final int couteaulvl19=0x7f020023;
        public static final int couteaulvl21=0x7f020024;
        public static final int couteaulvl23=0x7f020025;
        public static final int couteaulvl25=0x7f020026;
        public static final int couteaulvl3=0x7f020027;
        public static final int couteaulvl5=0x7f020028;
        public static final int couteaulvl7=0x7f020029;
        public static final int couteaulvl9=0x7f02002a;
        public static final int defense=0x7f02002b;
        public static final int forest=0x7f02002c;
        public static final int gold=0x7f02002d;
        public static final int icon=0x7f02002e;
        public static final int lootapple=0x7f02002f;
        public static final int lootbell_pepper=0x7f020030;
        public static final int lootcarrot=0x7f020031;
        public static final int lootlettuce=0x7f020032;
        public static final int lootmushroom=0x7f020033;
        public static final int lootstrawberry=0x7f020034;
        public static final int loottomato=0x7f020035;
        public static final int menu_att=0x7f020036;
        public static final int menu_def=0x7f020037;
        public static final int menu_food=0x7f020038;
        public static final int mob10caucasusbeetle=0x7f020039;
        public static final int mob11doodlebgug=0x7f02003a;
        public static final int mob12rhinobeetle=0x7f02003b;
        public static final int mob13canespider=0x7f02003c;
        public static final int mob14giantwaterbug=0x7f02003d;
        public static final int mob15mantis=0x7f02003e;
        public static final int mob16asiantigermosquito=0x7f02003f;
        public static final int mob17hornet=0x7f020040;
        public static final int mob18hamster=0x7f020041;
        public static final int mob19chipmunk=0x7f020042;
        public static final int mob1caterpillar=0x7f020043;
        public static final int mob20hedgehog=0x7f020044;
        public static final int mob21chicken=0x7f020045;
        public static final int mob2componotusjaponicus=0x7f020046;
        public static final int mob3bombyx=0x7f020047;
        public static final int mob4pillwoodlouse=0x7f020048;
        public static final int mob5longhornbeetle=0x7f020049;
        public static final int mob6worm=0x7f02004a;
        public static final int mob7saw_stag_beetle=0x7f02004b;
        public static final int mob8stinkbug=0x7f02004c;
        public static final int mob9nepidae=0x7f02004d;
        public static final int old_paper=0x7f02004e;
        public static final int pieds1=0x7f02004f;
        public static final int pieds10=0x7f020050;
        public static final int pieds11=0x7f020051;
        public static final int pieds12=0x7f020052;
        public static final int pieds2=0x7f020053;
        public static final int pieds3=0x7f020054;
        public static final int pieds4=0x7f020055;
        public static final int pieds5=0x7f020056;
        public static final int pieds6=0x7f020057;
        public static final int pieds7=0x7f020058;
        public static final int pieds8=0x7f020059;
        public static final int pieds9=0x7f02005a;
        public static final int potionmana=0x7f02005b;
        public static final int potionvie=0x7f02005c;
        public static final int rank=0x7f02005d;
        public static final int s1=0x7f02005e;
        public static final int s10=0x7f02005f;
        public static final int s11=0x7f020060;
        public static final int s12=0x7f020061;
        public static final int s13=0x7f020062;
        public static final int s14=0x7f020063;
        public static final int s15=0x7f020064;
        public static final int s16=0x7f020065;
        public static final int s17=0x7f020066;
        public static final int s18=0x7f020067;
        public static final int s19=0x7f020068;
        public static final int s2=0x7f020069;
        public static final int s20=0x7f02006a;
        public static final int s21=0x7f02006b;
        public static final int s22=0x7f02006c;
        public static final int s23=0x7f02006d;
        public static final int s24=0x7f02006e;
        public static final int s3=0x7f02006f;
        public static final int s4=0x7f020070;
        public static final int s5=0x7f020071;
        public static final int s6=0x7f020072;
        public static final int s7=0x7f020073;
        public static final int s8=0x7f020074;
        public static final int s9=0x7f020075;
        public static final int sword1=0x7f020076;
        public static final int sword10=0x7f020077;
        public static final int sword11=0x7f020078;
        public static final int sword12=0x7f020079;
        public static final int sword13=0x7f02007a;
        public static final int sword14=0x7f02007b;
        public static final int sword15=0x7f02007c;
        public static final int sword16=0x7f02007d;
        public static final int sword17=0x7f02007e;
        public static final int sword18=0x7f02007f;
        public static final int sword19=0x7f020080;
        public static final int sword2=0x7f020081;
        public static final int sword20=0x7f020082;
        public static final int sword21=0x7f020083;
        public static final int sword22=0x7f020084;
        public static final int sword23=0x7f020085;
        public static final int sword24=0x7f020086;
        public static final int sword25=0x7f020087;
        public static final int sword26=0x7f020088;
        public static final int sword3=0x7f020089;
        public static final int sword4=0x7f02008a;
        public static final int sword5=0x7f02008b;
        public static final int sword6=0x7f02008c;
        public static final int sword7=0x7f02008d;
        public static final int sword8=0x7f02008e;
        public static final int sword9=0x7f02008f;
        public static final int t1=0x7f020090;
        public static final int t10=0x7f020091;
        public static final int t11=0x7f020092;
        public static final int t12=0x7f020093;
        public static final int t13=0x7f020094;
        public static final int t14=0x7f020095;
        public static final int t15=0x7f020096;
        public static final int t16=0x7f020097;
        public static final int t17=0x7f020098;
        public static final int t18=0x7f020099;
        public static final int t19=0x7f02009a;
        public static final int t2=0x7f02009b;
        public static final int t20=0x7f02009c;
        public static final int t21=0x7f02009d;
        public static final int t22=0x7f02009e;
        public static final int t23=0x7f02009f;
        public static final int t24=0x7f0200a0;
        public static final int t3=0x7f0200a1;
        public static final int t4=0x7f0200a2;
        public static final int t5=0x7f0200a3;
        public static final int t6=0x7f0200a4;
        public static final int t7=0x7f0200a5;
        public static final int t8=0x7f0200a6;
        public static final int t9=0x7f0200a7;
    }
    public static final class id {
        public static final int ImageView01=0x7f07002e;
        public static final int article=0x7f070048;
        public static final int article_inv=0x7f07004f;
        public static final int attack_text_inventaire=0x7f07002b;
        public static final int attaque_text=0x7f070034;
        public static final int avancer=0x7f07003d;
        public static final int banner_adview=0x7f070020;
        public static final int bt_acheter=0x7f070043;
        public static final int bt_action=0x7f07004c;
        public static final int bt_action_inv=0x7f070053;
        public static final int bt_armes=0x7f070026;
        public static final int bt_armures=0x7f070027;
        public static final int bt_attaquer=0x7f070041;
        public static final int bt_boutique=0x7f070023;
        public static final int bt_caracteristiques=0x7f070021;
        public static final int bt_combats=0x7f070024;
        public static final int bt_fuire=0x7f070042;
        public static final int bt_inventaire=0x7f070022;
        public static final int bt_nourriture=0x7f070028;
        public static final int bt_quitter=0x7f070025;
        public static final int bt_reparer=0x7f070045;
        public static final int bt_vendre=0x7f070044;
        public static final int chasser=0x7f07003f;
        public static final int combat_layout_combat=0x7f07001a;
        public static final int combat_layout_menu=0x7f07001d;
        public static final int combat_log=0x7f070038;
        public static final int combats_attaque_text_1=0x7f070008;
        public static final int combats_attaque_text_2=0x7f070015;
        public static final int combats_bt_attaquer=0x7f07001b;
        public static final int combats_bt_avancer=0x7f07001e;
        public static final int combats_bt_back=0x7f07001f;
        public static final int combats_bt_fuire=0x7f07001c;
        public static final int combats_defense_text_1=0x7f07000a;
        public static final int combats_defense_text_2=0x7f070017;
        public static final int combats_exp_text_1=0x7f070006;
        public static final int combats_exp_text_2=0x7f070013;
        public static final int combats_image_autre=0x7f07000d;
        public static final int combats_image_coeur_1=0x7f070003;
        public static final int combats_image_coeur_2=0x7f070010;
        public static final int combats_image_moi=0x7f070000;
        public static final int combats_layout_attack_1=0x7f070007;
        public static final int combats_layout_attack_2=0x7f070014;
        public static final int combats_layout_def_1=0x7f070009;
        public static final int combats_layout_def_2=0x7f070016;
        public static final int combats_layout_exp_1=0x7f070005;
        public static final int combats_layout_exp_2=0x7f070012;
        public static final int combats_layout_or_1=0x7f07000b;
        public static final int combats_layout_or_2=0x7f070018;
        public static final int combats_layout_vie_1=0x7f070002;
        public static final int combats_layout_vie_2=0x7f07000f;
        public static final int combats_level_text_1=0x7f070001;
        public static final int combats_level_text_2=0x7f07000e;
        public static final int combats_or_text_1=0x7f07000c;
        public static final int combats_or_text_2=0x7f070019;
        public static final int combats_vie_text_1=0x7f070004;
        public static final int combats_vie_text_2=0x7f070011;
        public static final int commande_combat=0x7f070040;
        public static final int commande_menu=0x7f07003b;
        public static final int defense_text=0x7f070035;
        public static final int defense_text_inventaire=0x7f07002c;
        public static final int durabilite=0x7f07004b;
        public static final int durabilite_inv=0x7f070052;
        public static final int equipe_inv=0x7f070054;
        public static final int exp_text=0x7f070032;
        public static final int force_text=0x7f070036;
        public static final int gold_text=0x7f070037;
        public static final int gold_text_inventaire=0x7f070029;
        public static final int gold_text_marchand=0x7f070046;
        public static final int image=0x7f070047;
        public static final int image_inv=0x7f07004e;
        public static final int imagemission=0x7f07003a;
        public static final int inventaire=0x7f07003c;
        public static final int level=0x7f070049;
        public static final int level_inv=0x7f070050;
        public static final int level_text=0x7f070033;
        public static final int main_layout=0x7f07002d;
        public static final int marchand=0x7f07003e;
        public static final int menu_recommencer=0x7f070055;
        public static final int prix=0x7f07004d;
        public static final int progressbar_exp=0x7f070031;
        public static final int progressbar_mob=0x7f070039;
        public static final int progressbar_vie=0x7f07002f;
        public static final int valeur=0x7f07004a;
        public static final int valeur_inv=0x7f070051;
        public static final int vie_text=0x7f070030;
        public static final int vie_text_inventaire=0x7f07002a;
    }
    public static final class layout {
        public static final int combats=0x7f030000;
        public static final int home=0x7f030001;
        public static final int inventaire=0x7f030002;
        public static final int main=0x7f030003;
        public static final int marchand=0x7f030004;
        public static final int row=0x7f030005;
        public static final int rowinv=0x7f030006;
    }
    public static final class menu {
        public static final int menu=0x7f060000;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
    public static final class styleable {
        /** AdView styleable contains attributes that can be set on instances
         of the com.admob.android.ads.AdView class, either through
         XML entries or through standard Android attribute-setting methods.
         This class provides the integer array AdView[], whose contents
         are indices that can be used with TypedArray methods
         such as TypedArray#getColor, as well as
         the integer values that can be used with TypedArray#getInt.
         */
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /**
          @attr name com.elmeren.medieval_rpg:backgroundColor
        */
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        /**
          @attr name com.elmeren.medieval_rpg:primaryTextColor
        */
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        /**
          @attr name com.elmeren.medieval_rpg:secondaryTextColor
        */
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
        /**
          Comma-separated keywords (for ad targeting).
@attr name com.elmeren.medieval_rpg:keywords
        */
        public static final int com_admob_android_ads_AdView_keywords = 3;
        /**
          Number of seconds to wait between ad reloads (optional).
@attr name com.elmeren.medieval_rpg:refreshInterval
        */
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
    };
}
