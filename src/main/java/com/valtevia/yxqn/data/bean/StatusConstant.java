/*
 * Gathers fixed codes and lists as static fields, some public and some private, and exposes every
 * array, the three mutable ints and name through the Companion singleton's getters. Most values
 * are strings, while education is an Integer array and login_type, login_db and check_phone are
 * plain ints. The arrays are handed out by reference, so any caller that writes into one changes
 * it for every other reader.
 */
package com.valtevia.yxqn.data.bean;

/**
 * 状态和固定的数值
 */
public final class StatusConstant {

    /**
     * Five Integer values kept private and reachable from outside only through
     * Companion.getEducation.
     */
    private static final Integer[] education = new Integer[] {
       15,16,17,18,19
    };

    public static final String[] commentStatus = new String[]{
         "0","1","2"
    };

    /**
     * 认证推荐方式
     */
    public static final String authRecommend = "21";


    /**
     * login_type, login_db and check_phone are never reassigned in this class. Their Companion
     * getters therefore always return 22, 6 and 4. Public for the Kotlin callers.
     */
    public static int login_type = 22;// 登录来源
    public static final String reportChannel = "73";// 一键举报
    /**
     * Not final, so code elsewhere can assign it and the Companion getter then returns that new
     * value; the same holds for login_type and check_phone.
     */
    public static int login_db = 6;// 登陆来源
    public static int check_phone = 4;// 校验手机号


    /**
     * 固定的筛选需求
     */
    private static final String[] binsiness = new String[] {
            "SCREEN_EDUCATION","SCREEN_SALARY","WORK_LIFT","WORKING_STATUS","M_BE_HIRED","C_AGE_RANGE","PART_TIME_PAY_TIME"
    };

    public static final String ZAIXIAO = "10";
    public static final String SHEHUI ="11";


    /**
     * 消息
     */
    private static final String[] messageStatus = new String[] {
        "21","22","25","26","10","20","1"
    };

    /**
     * 喜欢我
     */
    private static final String[] likemeFromType = new String[] {
        "71","72"
    };

    public static final String phone = "400 000 0000";



    private static final String[] deliveryStatus = new String[] {
        "21","22","23","24","25","26","27","28","29","30","31"
    };

    /**
     * 招聘方式
     */
    private static final String[]  modeStatus = new String[] {
         "12","11"
    };

    /**
     * 工作性质
     */
    public static final String MAN ="20";
    public static final String WOMAN ="21";
    /**
     * Built from MAN and WOMAN, so index 0 holds MAN's value and index 1 holds WOMAN's; editing
     * either constant changes this array too.
     */
    public static final String[] jobTypes = new String[] {
          MAN,WOMAN
    };

    /**
     * 兼职工作类型
     */
    public static final String[] ptType = new String[] {
            ZAIXIAO,SHEHUI
    };

    /**
     * Not final, but never assigned anywhere in this class; Companion.getName is the only way to
     * read it from outside.
     */
    private static String name = "请填写姓名";


    /**
     * 工作日程
     */
    private  static final String[] scheduleType = new String[] {
           "1","2","3","4","5"
    };

    /**
     * 是否未读
     */
    public  static final String[] messageUnread = new String[] {
            "0","1"
    };

    /**
     * 兼职类型
     */
    public static final String[] partType = new String[] {
            "0","1"
    };

    /**
     * 联系方式
     */
    private static final String[] contactType = new String[] {
           "0","1","2","3"
    };

    public static final String ZHIMIAN = "1";


    /**
     * The single Companion instance; its private constructor keeps other code from creating more.
     */
    public static final Companion Companion = new Companion();

    /**
     * Each getter returns the field itself rather than a copy, so private arrays such as education
     * and binsiness become reachable and writable through these calls.
     */
    public static final class Companion {
        private Companion() {
            super();
        }

        public final  Integer[] getEducation() {
            return StatusConstant.education;
        }

        public final  String[] getCommentStatus() {
            return StatusConstant.commentStatus;
        }

        /**
         * Reads the static field at call time, so a value assigned to login_type elsewhere shows
         * up here.
         */
        public final int getLogin_type() {
            return StatusConstant.login_type;
        }

        public final  int getLogin_db() {
            return StatusConstant.login_db;
        }

        public final  int getCheck_phone() {
            return StatusConstant.check_phone;
        }

        public final  String[] getBinsiness() {
            return StatusConstant.binsiness;
        }

        public final  String[] getMessageStatus() {
            return StatusConstant.messageStatus;
        }

        public final  String[] getLikemeFromType() {
            return StatusConstant.likemeFromType;
        }

        public final  String[] getDeliveryStatus() {
            return StatusConstant.deliveryStatus;
        }

        public final  String[] getModeStatus() {
            return StatusConstant.modeStatus;
        }

        public final  String[] getJobTypes() {
            return StatusConstant.jobTypes;
        }

        public final  String[] getPtType() {
            return StatusConstant.ptType;
        }


        public final  String getName() {
            return StatusConstant.name;
        }

        public final  String[] getScheduleType() {
            return StatusConstant.scheduleType;
        }

        public final  String[] getMessageUnread() {
            return StatusConstant.messageUnread;
        }

        public final  String[] getPartType() {
            return StatusConstant.partType;
        }

        public final  String[] getContactType() {
            return StatusConstant.contactType;
        }

    }

}
