package words.android.wordsbuilder.free;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int orange=0x7f050000;
        public static final int yellow=0x7f050001;
    }
    public static final class drawable {
        public static final int add=0x7f020000;
        public static final int bgpan=0x7f020001;
        public static final int chalk_board=0x7f020002;
        public static final int envelope=0x7f020003;
        public static final int equalizer=0x7f020004;
        public static final int help=0x7f020005;
        public static final int info=0x7f020006;
        public static final int item_bg=0x7f020007;
        public static final int item_gray_bg=0x7f020008;
        public static final int item_lightgray_bg=0x7f020009;
        public static final int letter_bg=0x7f02000a;
        public static final int letter_rack=0x7f02000b;
        public static final int letter_rack_eg=0x7f02000c;
        public static final int logo=0x7f02000d;
        public static final int logo_button=0x7f02000e;
        public static final int logo_press=0x7f02000f;
        public static final int minus=0x7f020010;
        public static final int pattern_eg=0x7f020011;
        public static final int pattern_eg2=0x7f020012;
        public static final int popup_frame=0x7f020013;
        public static final int refresh=0x7f020014;
        public static final int refresh_btn=0x7f020015;
        public static final int refresh_oj=0x7f020016;
        public static final int runner=0x7f020017;
        public static final int sale=0x7f020018;
        public static final int sale2=0x7f020019;
        public static final int sale3=0x7f02001a;
        public static final int search=0x7f02001b;
        public static final int shortbar=0x7f02001c;
        public static final int twoletter=0x7f02001d;
        public static final int twoletter_btn=0x7f02001e;
        public static final int twoletter_oj=0x7f02001f;
        public static final int twoletterlist=0x7f020020;
        public static final int user=0x7f020021;
        public static final int whitebtn=0x7f020022;
        public static final int whitepan=0x7f020023;
        public static final int wordfeud=0x7f020024;
        public static final int wordsfriendlogo=0x7f020025;
    }
    public static final class id {
        public static final int about=0x7f070020;
        public static final int appExit=0x7f070022;
        public static final int btnGameList=0x7f07001e;
        public static final int btnGoToWordsWithFriends=0x7f070026;
        public static final int btnQuery=0x7f07001f;
        public static final int btnStart=0x7f070023;
        public static final int btnTutorial=0x7f070009;
        public static final int btnWordfeud=0x7f070027;
        public static final int etQuery=0x7f070015;
        public static final int feedback=0x7f070021;
        public static final int imgAdd=0x7f07001b;
        public static final int imgClean=0x7f070011;
        public static final int imgLetterClean=0x7f070014;
        public static final int imgMinus=0x7f070019;
        public static final int imgPatternClean=0x7f070017;
        public static final int imgTwoLetter=0x7f070018;
        public static final int ivABC=0x7f070003;
        public static final int ivLogo=0x7f070008;
        public static final int ivUser=0x7f070001;
        public static final int layoutAE=0x7f07000a;
        public static final int layoutAd=0x7f07001d;
        public static final int layoutFJ=0x7f07000b;
        public static final int layoutKO=0x7f07000c;
        public static final int layoutLetter=0x7f07001c;
        public static final int layoutPT=0x7f07000d;
        public static final int layoutUY=0x7f07000e;
        public static final int layoutZ=0x7f07000f;
        public static final int lstGame=0x7f070007;
        public static final int scroller=0x7f070012;
        public static final int tvCount=0x7f070000;
        public static final int tvGameLetter=0x7f070004;
        public static final int tvGameName=0x7f070002;
        public static final int tvGamePattern=0x7f070005;
        public static final int tvGivenLetter=0x7f070013;
        public static final int tvLetterCount=0x7f07001a;
        public static final int tvNoGame=0x7f070006;
        public static final int tvPattern=0x7f070016;
        public static final int tvTrackName=0x7f070010;
        public static final int tvWordScore=0x7f070025;
        public static final int tvWords=0x7f070024;
        public static final int tvNoResult=0x7f070028;
        public static final int lstResult=0x7f070029;
    }
    public static final class layout {
        public static final int createdb=0x7f030000;
        public static final int game_item=0x7f030001;
        public static final int game_list=0x7f030002;
        public static final int intro=0x7f030003;
        public static final int letter_dialog=0x7f030004;
        public static final int main=0x7f030005;
        public static final int mainmenu=0x7f030006;
        public static final int tutorial=0x7f030007;
        public static final int twoletter=0x7f030008;
        public static final int word_item=0x7f030009;
        public static final int word_list=0x7f03000a;
    }
    public static final class raw {
        public static final int wordscheat_aa=0x7f040000;
        public static final int wordscheat_ab=0x7f040001;
        public static final int wordscheat_ac=0x7f040002;
        public static final int wordscheat_ad=0x7f040003;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int package_name=0x7f060001;
    }
}
