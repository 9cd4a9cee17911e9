package com.draviria.gpcalc;

public final class R {
    public static final class array {
        public static final int Grades=0x7f080002;
        public static final int UnitLoad=0x7f080000;
        public static final int semester=0x7f080001;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int Blue=0x7f050005;
        public static final int Green=0x7f050004;
        public static final int Pink=0x7f050003;
        public static final int Red=0x7f050000;
        public static final int White=0x7f050001;
        public static final int black=0x7f050002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int app_logo=0x7f020000;
        public static final int dennis=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int loggo=0x7f020003;
        public static final int main=0x7f020004;
        public static final int selection=0x7f020005;
    }
    public static final class id {
        public static final int AddSemester=0x7f0b0041;
        public static final int Calculate=0x7f0b0036;
        public static final int ChangePassword=0x7f0b0052;
        public static final int Comment=0x7f0b0056;
        public static final int Comment2=0x7f0b0059;
        public static final int Dennis=0x7f0b0058;
        public static final int GP=0x7f0b0057;
        public static final int GoBack=0x7f0b004a;
        public static final int Grade1=0x7f0b000a;
        public static final int Grade10=0x7f0b0025;
        public static final int Grade11=0x7f0b0028;
        public static final int Grade12=0x7f0b002b;
        public static final int Grade13=0x7f0b002e;
        public static final int Grade14=0x7f0b0031;
        public static final int Grade2=0x7f0b000d;
        public static final int Grade3=0x7f0b0010;
        public static final int Grade4=0x7f0b0013;
        public static final int Grade5=0x7f0b0016;
        public static final int Grade6=0x7f0b0019;
        public static final int Grade7=0x7f0b001c;
        public static final int Grade8=0x7f0b001f;
        public static final int Grade9=0x7f0b0022;
        public static final int L=0x7f0b0039;
        public static final int NOSEMESTERS=0x7f0b0040;
        public static final int NewUser=0x7f0b004c;
        public static final int NoOfSemesters=0x7f0b0049;
        public static final int OK=0x7f0b0042;
        public static final int OldGP=0x7f0b0067;
        public static final int OldUser=0x7f0b004d;
        public static final int Password=0x7f0b0068;
        public static final int Reset=0x7f0b0054;
        public static final int SetGP=0x7f0b0053;
        public static final int UGP=0x7f0b003f;
        public static final int Uname=0x7f0b003e;
        public static final int UnitLoad1=0x7f0b0009;
        public static final int UnitLoad10=0x7f0b0024;
        public static final int UnitLoad11=0x7f0b0027;
        public static final int UnitLoad12=0x7f0b002a;
        public static final int UnitLoad13=0x7f0b002d;
        public static final int UnitLoad14=0x7f0b0030;
        public static final int UnitLoad2=0x7f0b000c;
        public static final int UnitLoad3=0x7f0b000f;
        public static final int UnitLoad4=0x7f0b0012;
        public static final int UnitLoad5=0x7f0b0015;
        public static final int UnitLoad6=0x7f0b0018;
        public static final int UnitLoad7=0x7f0b001b;
        public static final int UnitLoad8=0x7f0b001e;
        public static final int UnitLoad9=0x7f0b0021;
        public static final int Unitload_label2=0x7f0b0006;
        public static final int UserCurrentGP=0x7f0b0048;
        public static final int UserId=0x7f0b0047;
        public static final int Username=0x7f0b0002;
        public static final int YearOfStudy=0x7f0b0035;
        public static final int action_settings=0x7f0b0074;
        public static final int addSemester=0x7f0b0046;
        public static final int child_TableLayout=0x7f0b0001;
        public static final int clear_password=0x7f0b0062;
        public static final int confirm_password=0x7f0b0073;
        public static final int course1=0x7f0b0008;
        public static final int course10=0x7f0b0023;
        public static final int course11=0x7f0b0026;
        public static final int course12=0x7f0b0029;
        public static final int course13=0x7f0b002c;
        public static final int course14=0x7f0b002f;
        public static final int course2=0x7f0b000b;
        public static final int course3=0x7f0b000e;
        public static final int course4=0x7f0b0011;
        public static final int course5=0x7f0b0014;
        public static final int course6=0x7f0b0017;
        public static final int course7=0x7f0b001a;
        public static final int course8=0x7f0b001d;
        public static final int course9=0x7f0b0020;
        public static final int denominator=0x7f0b0071;
        public static final int details=0x7f0b0043;
        public static final int entryNo=0x7f0b005c;
        public static final int exit=0x7f0b005b;
        public static final int go=0x7f0b0032;
        public static final int gradeLabel=0x7f0b0007;
        public static final int help=0x7f0b004e;
        public static final int help2=0x7f0b0033;
        public static final int helped=0x7f0b0038;
        public static final int helptext=0x7f0b0037;
        public static final int howto=0x7f0b006e;
        public static final int draviRia=0x7f0b004f;
        public static final int linearLayout1=0x7f0b0051;
        public static final int listview=0x7f0b0063;
        public static final int loading=0x7f0b003d;
        public static final int loggo=0x7f0b003b;
        public static final int music=0x7f0b0055;
        public static final int name=0x7f0b006d;
        public static final int newUserMessage=0x7f0b0065;
        public static final int new_gp=0x7f0b0070;
        public static final int new_no_semester=0x7f0b0072;
        public static final int new_password=0x7f0b006b;
        public static final int new_password2=0x7f0b006c;
        public static final int new_user=0x7f0b006f;
        public static final int nextpage=0x7f0b005f;
        public static final int okuser=0x7f0b0060;
        public static final int old_password=0x7f0b006a;
        public static final int old_user_gp=0x7f0b0045;
        public static final int old_user_name=0x7f0b0044;
        public static final int passcheck=0x7f0b0069;
        public static final int phoneNo=0x7f0b0064;
        public static final int prevpage=0x7f0b005e;
        public static final int progress=0x7f0b003c;
        public static final int save=0x7f0b005a;
        public static final int scrollView1=0x7f0b0000;
        public static final int semester=0x7f0b0004;
        public static final int send=0x7f0b0061;
        public static final int sendNewUserM=0x7f0b0066;
        public static final int session=0x7f0b0034;
        public static final int settings=0x7f0b0050;
        public static final int text=0x7f0b004b;
        public static final int textView1=0x7f0b003a;
        public static final int text_label=0x7f0b0005;
        public static final int totalUnitLoad=0x7f0b0003;
        public static final int userdetails=0x7f0b005d;
    }
    public static final class layout {
        public static final int activity_calc=0x7f030000;
        public static final int activity_calc_abstract=0x7f030001;
        public static final int activity_calc_new=0x7f030002;
        public static final int activity_help=0x7f030003;
        public static final int activity_main=0x7f030004;
        public static final int activity_old=0x7f030005;
        public static final int activity_old_user=0x7f030006;
        public static final int activity_old_userer=0x7f030007;
        public static final int activity_selection=0x7f030008;
        public static final int activity_settings=0x7f030009;
        public static final int activity_third=0x7f03000a;
        public static final int activity_user_details=0x7f03000b;
        public static final int activity_users_list=0x7f03000c;
        public static final int clear=0x7f03000d;
        public static final int lis=0x7f03000e;
        public static final int message=0x7f03000f;
        public static final int newuser=0x7f030010;
        public static final int olduser=0x7f030011;
        public static final int pas=0x7f030012;
        public static final int password=0x7f030013;
        public static final int prompts=0x7f030014;
        public static final int setgp=0x7f030015;
    }
    public static final class menu {
        public static final int calc=0x7f0a0000;
        public static final int calc_abstract=0x7f0a0001;
        public static final int calc_new=0x7f0a0002;
        public static final int help=0x7f0a0003;
        public static final int main=0x7f0a0004;
        public static final int old=0x7f0a0005;
        public static final int old_user=0x7f0a0006;
        public static final int selection=0x7f0a0007;
        public static final int settings=0x7f0a0008;
        public static final int third=0x7f0a0009;
        public static final int user_details=0x7f0a000a;
        public static final int users_list=0x7f0a000b;
    }
    public static final class raw {
        public static final int alarm=0x7f040000;
        public static final int cheer=0x7f040001;
        public static final int clap=0x7f040002;
        public static final int sound=0x7f040003;
        public static final int sound2=0x7f040004;
        public static final int sound4=0x7f040005;
    }
    public static final class string {
        public static final int Calculate_Button=0x7f07002b;
        public static final int Courses=0x7f07000f;
        public static final int Dennis=0x7f070023;
        public static final int GP_result=0x7f070022;
        public static final int Name=0x7f070001;
        public static final int SpinnerGrade=0x7f070007;
        public static final int SpinnerUnit=0x7f070006;
        public static final int UnitLoads=0x7f070010;
        public static final int UnitLoads1=0x7f07000e;
        public static final int action_settings=0x7f070009;
        public static final int add_semester_old=0x7f07002e;
        public static final int app_name=0x7f070008;
        public static final int comment=0x7f070024;
        public static final int course1=0x7f070011;
        public static final int course10=0x7f07001a;
        public static final int course11=0x7f07001b;
        public static final int course12=0x7f07001c;
        public static final int course13=0x7f07001d;
        public static final int course14=0x7f07001e;
        public static final int course2=0x7f070012;
        public static final int course3=0x7f070013;
        public static final int course4=0x7f070014;
        public static final int course5=0x7f070015;
        public static final int course6=0x7f070016;
        public static final int course7=0x7f070017;
        public static final int course8=0x7f070018;
        public static final int course9=0x7f070019;
        public static final int go=0x7f070000;
        public static final int go_back=0x7f070003;
        public static final int grades=0x7f07001f;
        public static final int hello_world=0x7f07000a;
        public static final int help=0x7f070002;
        public static final int instructions=0x7f07000d;
        public static final int intro=0x7f07000b;
        public static final int new_semester_button=0x7f070004;
        public static final int ok_old_user=0x7f07002d;
        public static final int set_gp=0x7f070005;
        public static final int title_activity_calc=0x7f07000c;
        public static final int title_activity_calc_abstract=0x7f070029;
        public static final int title_activity_calc_new=0x7f07002a;
        public static final int title_activity_help=0x7f070026;
        public static final int title_activity_old=0x7f07002c;
        public static final int title_activity_old_user=0x7f070028;
        public static final int title_activity_selection=0x7f070025;
        public static final int title_activity_settings=0x7f07002f;
        public static final int title_activity_third=0x7f070021;
        public static final int title_activity_user_details=0x7f070030;
        public static final int title_activity_users_list=0x7f070027;
        public static final int tunit_load_label=0x7f070020;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
    }
}
