/*
 * Central table of the REST endpoint strings used by the app's HTTP calls, grouped loosely by
 * server area: defaults, user, plans, addresses, packages, teachers, courses, cart and orders,
 * question bank, coupons, class rooms, articles, live courses and SMS. Every constant is a
 * compile-time String constant, so Java copies its value into each class that reads it; after
 * changing BASE_URL or a path, those callers must be recompiled too. Nearly every endpoint is
 * BASE_URL plus a "/mv1" versioned path, while the two chat addresses use other hosts. Several
 * names share one path, so moving a path may mean editing more than one constant.
 */
package com.app.onlinecourse.callback;

/**
 * Holds only static constants and no methods, so nothing ever needs an instance of it.
 */
public class ApiUrls {
/**
 * Private, so other classes only ever see finished URLs; it has no trailing slash, which is why
 * every path appended below starts with "/".
 */
private static final String BASE_URL = "https://api.course.example";
    /**
     * Uses the secure WebSocket scheme on its own host and, unlike the HTTP endpoints, ends with a
     * slash, so appending a path that begins with "/" would produce a double slash.
     */
    public static final String CHAT_SOCKET_URL = "wss://chat.course.example/";
    /**
     * Already carries a query string, so any further parameter must be joined with "&" rather than
     * "?".
     */
    public static final String CHAT_PAGE_URL = "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN";

    /**
     * Spells out the host in full instead of using BASE_URL, so editing BASE_URL alone leaves this
     * URL, DEFAULT_EDUCATE and the three coupon URLs near ADVERTISE on the old host.
     */
    public static final String DEFAULT_CONFIG =  "https://api.course.example/mv1/default/config";// 获取系统配置
    public static final String DEFAULT_SYSTEM = BASE_URL + "/mv1/default/system";
    public static final String DEFAULT_AGREEMENT=BASE_URL+ "/mv1/default/agreement";// 协议
    public static final String DEFAULT_QINIU_TOKEN = BASE_URL + "/mv1/default/qiniu-token";// 获取七牛token
    public static final String DEFAULT_ANDROID = BASE_URL + "/mv1/default/android";
  public static final String DEFAULT_MAJOR = BASE_URL + "/mv1/default/major";// 获取专业列表
    public static final String DEFAULT_EDUCATE="https://api.course.example/mv1/default/educate";
    public static final String DEFAULT_AGENCY_INVITE_CODE = BASE_URL + "/mv1/default/agency-invite-code";
    public static final String DEFAULT_SEARCH = BASE_URL + "/mv1/default/search";

    /**
     * Login, logout, captcha, register and password endpoints all sit under "/mv1/user";
     * USER_CAPTCHA_VALIDATE and USER_FORGET_VALIDATE are separate paths despite their similar
     * names.
     */
    public static final String USER_LOGIN = BASE_URL + "/mv1/user/login";// 登录
    public static final String USER_LOGOUT = BASE_URL + "/mv1/user/logout";// 退出
    public static final String USER_CAPTCHA = BASE_URL + "/mv1/user/captcha";// 验证码图片
    public static final String USER_CAPTCHA_VALIDATE = BASE_URL + "/mv1/user/captcha-validate";// 验证图形验证码
    public static final String USER_FORGET_VALIDATE = BASE_URL + "/mv1/user/forget-validate";
    public static final String USER_REGISTER = BASE_URL + "/mv1/user/register";// 注册
    public static final String USER_RESET_PASSWORD = BASE_URL + "/mv1/user/reset-password";// 重置密码
    public static final String USER_FORGET_PASSWORD = BASE_URL + "/mv1/user/forget-password";// 忘记密码
    /**
     * Holds the same "/mv1/user/info" string as USER_INFO further down, so both must change
     * together if that path moves.
     */
    public static final String USER_INFO_DETAIL = BASE_URL + "/mv1/user/info";// 个人资料详情
    public static final String USER_VIRTUAL_COIN = BASE_URL + "/mv1/user/virtual-coin";// 个人总积分
    public static final String USER_AVATAR = BASE_URL + "/mv1/user/avatar";// 更换资料 头像
    public static final String USER_CHANGE_PHONE = BASE_URL + "/mv1/user/change-phone";// 更换手机号
    /**
     * USER_PLAN has no action segment, while USER_PLAN_BATCH_DELETE adds "/batch-delete" to the
     * same base.
     */
    public static final String USER_PLAN = BASE_URL + "/mv1/user-plan";// 用户计划列表

    public static final String USER_PLAN_BATCH_DELETE = BASE_URL + "/mv1/user-plan/batch-delete";// 删除计划
    public static final String USER_DELETE_ACCOUNT = BASE_URL + "/mv1/user/deleteaccount";// 注销账号

    /**
     * USER_ADDRESS further down holds exactly this string; the address sub-actions use "/view",
     * "/put" and "/del" segments on the same base.
     */
    public static final String USER_ADDRESS_LIST = BASE_URL + "/mv1/user-address";// 用户地址列表 添加地址
    public static final String USER_ADDRESS_VIEW = BASE_URL + "/mv1/user-address/view";  // 用户地址详情
    public static final String USER_ADDRESS_PUT = BASE_URL + "/mv1/user-address/put";// 修改地址
    public static final String USER_ADDRESS_DELETE = BASE_URL + "/mv1/user-address/del";// 地址删除
    /**
     * The region list lives under the address path, while REGION_ZK_PROVINCE uses a separate
     * "/mv1/region" path.
     */
    public static final String USER_ADDRESS_REGION = BASE_URL + "/mv1/user-address/region";// 省市区列表
    public static final String REGION_ZK_PROVINCE = BASE_URL + "/mv1/region/zk-province";


    /**
     * COMBO and COMBO_NEW_VIEW share "/mv1/combo", and COMBO_DISCOUNT further down adds
     * "/discount" to the same base.
     */
    public static final String COMBO = BASE_URL + "/mv1/combo";// 套餐首页 列表
    public static final String COMBO_NEW_VIEW = BASE_URL + "/mv1/combo/new-view";// 套餐详情 套餐课程列表

    /**
     * Teacher list and detail use the "new-list" and "new-view" segments; the apply and follow
     * endpoints for teachers are grouped further down.
     */
    public static final String TEACHER_NEW_LIST = BASE_URL + "/mv1/teacher/new-list";// 名师列表
    public static final String TEACHER_NEW_VIEW = BASE_URL + "/mv1/teacher/new-view";// 名师详情
    /**
     * COURSE_RECORD and COURSE_RECORD_LIST differ only by the "-list" suffix and are separate
     * paths.
     */
    public static final String COURSE = BASE_URL + "/mv1/course";// 课程列表
    public static final String COURSE_CHAPTER = BASE_URL + "/mv1/course/chapter";// 章节课程
    public static final String COURSE_RECORD = BASE_URL + "/mv1/course/record";// 课程记录

    public static final String COURSE_RECORD_LIST = BASE_URL + "/mv1/course/record-list";// 课件列表
    /**
     * USER_COURSE_LOG ("course-log") and USER_LOG_COURSE further down ("log-course") are different
     * paths despite their similar names.
     */
    public static final String USER_COURSE_LOG = BASE_URL + "/mv1/user/course-log";  // 课程学习记录
    /**
     * USER_EXAM_LOG and USER_LOG_EXAM below hold the same "/mv1/user/log-exam" string, while
     * EXAM_LOG points at "/mv1/exam/log-exam", a different resource.
     */
    public static final String USER_EXAM_LOG = BASE_URL + "/mv1/user/log-exam";// 考试记录

    public static final String COMBO_DISCOUNT = BASE_URL + "/mv1/combo/discount";
    public static final String CLASS_ROOM_GOODS = BASE_URL + "/mv1/class-room/goods";// 班级商品

    /**
     * Uses its own top-level "/mv1/user-study-again" path rather than a sub-path of "/mv1/user".
     */
    public static final String STUDY_AGAIN = BASE_URL + "/mv1/user-study-again";
    public static final String USER_LOG_EXAM = BASE_URL + "/mv1/user/log-exam";// 考试记录列表
    public static final String EXAM_TOTAL = BASE_URL + "/mv1/exam/total";// 考试报告



    /**
     * CART has no action segment, while CART_ADD and CART_DELETE append "add-cart" and "del" to
     * the same base.
     */
    public static final String CART_ADD = BASE_URL + "/mv1/cart/add-cart";  // 加入购物车
    public static final String CART = BASE_URL + "/mv1/cart";  // 我的购物车

    public static final String CART_DELETE = BASE_URL + "/mv1/cart/del";  // 删除购物车
    /**
     * Order endpoints all extend "/mv1/order"; ORDER itself has no action segment, and USER_ORDER
     * is a separate path under "/mv1/user".
     */
    public static final String ORDER_SUBMIT_PREVIEW = BASE_URL + "/mv1/order/submit-preview";  // 提交订单预览数据
    public static final String ORDER_SUBMIT = BASE_URL + "/mv1/order/submit";  // 提交订单生成订单
    public static final String ORDER_ELECTRONIC = BASE_URL + "/mv1/order/electronic";
    public static final String ORDER_PAYMENT_METHOD = BASE_URL + "/mv1/order/payment-method";  // 订单支付方式
    public static final String ORDER_PAY_DATA = BASE_URL + "/mv1/order/pay-data";  // 订单支付数据
    /**
     * ORDER_APP_RETURN and ORDER_WX_RETURN are distinct return paths under the same order base.
     */
    public static final String ORDER_APP_RETURN = BASE_URL + "/mv1/order/app-return";

    public static final String ORDER_WX_RETURN = BASE_URL + "/mv1/order/wx-return";  // 微信支付回调
    public static final String ORDER = BASE_URL + "/mv1/order";  // 学员订单列表
    public static final String USER_ORDER = BASE_URL + "/mv1/user/order";
    public static final String ORDER_REVOKE = BASE_URL + "/mv1/order/revoke";  // 撤销订单
    public static final String ORDER_DELETE = BASE_URL + "/mv1/order/del";  // 删除订单


    /**
     * Class-room endpoints are spread out: these two here, the info, audition, exam, live and
     * buy-status paths further down, and CLASS_ROOM and CLASS_ROOM_VIEW near the end.
     */
    public static final String CLASS_ROOM_TEACHERS = BASE_URL + "/mv1/class-room/teachers";  // 课件老师
    public static final String CLASS_ROOM_LAST_RECORD = BASE_URL + "/mv1/class-room/last-record";  // 上次学习记录


    /**
     * Question-bank endpoints under "/mv1/user": the wrong-question list, add and delete use
     * "wrong-exam-list", "wrong-exam" and "del-wrong-exam", and favourites use
     * "favorite-exam-list" and "favorite-exam".
     */
    public static final String USER_WRONG_EXAM_LIST= BASE_URL + "/mv1/user/wrong-exam-list";  // 错误题列表
        public static final String USER_SIMULATE_EXAM_PAPER =BASE_URL + "/mv1/user/simulate-exam-paper";  // 模拟试卷
            public static final String USER_CLASS_ROOM_SIMULATE_EXAM = BASE_URL + "/mv1/user/class-room-simulate-exam";  // 模拟试卷
    public static final String USER_FAVORITE_EXAM_LIST = BASE_URL + "/mv1/user/favorite-exam-list";  // 收藏题库列表
        public static final String USER_INVITE_CODE = BASE_URL + "/mv1/user/invite-code";  // 生成邀请码
        public static final String USER_INVITE_TOTAL = BASE_URL + "/mv1/user/invite-total";  // 邀请总计
            public static final String USER_DELETE_WRONG_EXAM = BASE_URL + "/mv1/user/del-wrong-exam";  // 删除错题
    public static final String USER_QUESTION_LOG = BASE_URL + "/mv1/user/question-log";  // 刷题记录列表
            public static final String USER_WRONG_EXAM = BASE_URL + "/mv1/user/wrong-exam";  // 添加错题
    public static final String USER_FAVORITE_EXAM = BASE_URL + "/mv1/user/favorite-exam";  // 我收藏的试题
        public static final String EXAM_SUBMIT = BASE_URL + "/mv1/exam/submit";  // 整卷交卷
        public static final String ADVERTISE = BASE_URL + "/mv1/advertise";
        /**
         * These three coupon URLs concatenate a literal host rather than BASE_URL; the result is
         * still a compile-time constant.
         */
        public static final String COUPONS_INDEX = "https://api.course.example" + "/mv1/coupons/index";
        public static final String COUPONS_RECEIVE_ALL = "https://api.course.example" + "/mv1/coupons/receive-all-coupons";
    public static final String USER_COUPONS = "https://api.course.example" + "/mv1/user/coupons";

    public static final String CLASS_ROOM_INFO = BASE_URL + "/mv1/class-room/classroom-info";
    public static final String CLASS_ROOM_AUDITION = BASE_URL + "/mv1/class-room/audition";  // 试听
    public static final String CLASS_ROOM_EXAM = BASE_URL + "/mv1/class-room/exam";
    public static final String CLASS_ROOM_YEARS = BASE_URL + "/mv1/class-room/years";
    public static final String CLASS_ROOM_EXAM_DETAIL = BASE_URL + "/mv1/class-room/exam-detail";  // 课程练习题
    public static final String CLASS_ROOM_LIVE = BASE_URL + "/mv1/class-room/live";  // 直播
    /**
     * Holds exactly the same "/mv1/class-room/live" string as CLASS_ROOM_LIVE.
     */
    public static final String CLASS_ROOM_LIVE_LOG = BASE_URL + "/mv1/class-room/live";
    public static final String CLASS_ROOM_LIVE_DETAIL = BASE_URL + "/mv1/class-room/live-detail";  // 直播详情
    public static final String CLASS_ROOM_BUY_STATUS = BASE_URL + "/mv1/class-room/buy-status";  //课程购买状态
    public static final String USER_ADDRESS = BASE_URL + "/mv1/user-address";
    /**
     * The authorization endpoints share "/mv1/authorize": one signing call plus the bind and
     * cancel actions.
     */
    public static final String AUTHORIZE_AUTH_SIGN = BASE_URL + "/mv1/authorize/auth-sign";
    public static final String AUTHORIZE_BIND_USER = BASE_URL + "/mv1/authorize/bind-user";  // 授权绑定用户数据
    public static final String AUTHORIZE_BIND_CANCEL = BASE_URL + "/mv1/authorize/bind-cancel";  // 授权取消用户数据

    /**
     * "receive-coupons" is a separate path from COUPONS_RECEIVE_ALL's "receive-all-coupons".
     */
    public static final String COUPONS_RECEIVE_COUPONS = BASE_URL + "/mv1/coupons/receive-coupons";  // 领取优惠券


    /**
     * Section and subject each have a list path and a "/view" detail path; SUBJECT_ZK adds
     * "zk-subject" under the subject base.
     */
    public static final String SECTION = BASE_URL + "/mv1/section";  // 章节列表
        public static final String SECTION_VIEW = BASE_URL + "/mv1/section/view";  // 章节详情
        public static final String SUBJECT = BASE_URL + "/mv1/subject";  // 科目列表
        public static final String SUBJECT_VIEW = BASE_URL + "/mv1/subject/view";  // 科目详情
        public static final String SUBJECT_ZK = BASE_URL + "/mv1/subject/zk-subject";
        public static final String FEED_BACK_ADD = BASE_URL + "/mv1/feed-back/add";  // 意见反馈
        public static final String USER_INFO = BASE_URL + "/mv1/user/info";  // 个人信息
        public static final String QUESTION = BASE_URL + "/mv1/question";  // 试题
    public static final String USER_LOG_COURSE = BASE_URL + "/mv1/user/log-course";  // 课程学习记录


    /**
     * USER_SIGN_STATUS extends USER_SIGN's path with "/status".
     */
    public static final String USER_SIGN_STATUS = BASE_URL + "/mv1/user-sign/status";  // 签到状态
    public static final String USER_SIGN = BASE_URL + "/mv1/user-sign";  //签到

    public static final String CALENDAR_EX = BASE_URL + "/mv1/calendar-ex";

    public static final String TEACHER_APPLY = BASE_URL + "/mv1/teacher/apply";
    public static final String TEACHER_FOLLOW = BASE_URL + "/mv1/teacher/follow";  //关注取消 关注
    public static final String TEACHER_FOLLOW_STATUS = BASE_URL + "/mv1/teacher/follow-status";  //关注状态
    public static final String USER_FAVORITE_TEACHER = BASE_URL + "/mv1/user/favorite-teacher";  //关注老师列表
    public static final String EXAM_ANSWER = BASE_URL + "/mv1/exam/answer";  // 获取正确答案

    /**
     * ADVERTISE, ADVERTISE_AD and ADVERTISE_VIEW share the "/mv1/advertise" base.
     */
    public static final String ADVERTISE_AD = BASE_URL + "/mv1/advertise/ad";  // 广告
    public static final String ADVERTISE_VIEW = BASE_URL + "/mv1/advertise/view";

    public static final String CLASS_ROOM = BASE_URL + "/mv1/class-room";
    public static final String USER_CLASS_ROOM = BASE_URL + "/mv1/user/class-room";
    public static final String USER_CLASS_ROOM_LIVE = BASE_URL + "/mv1/user/class-room-live";

    public static final String USER_LEARN_LIST = BASE_URL + "/mv1/user/learn-list";  // 学习记录列表
    public static final String USER_CLASS_ROOM_EXAM = BASE_URL + "/mv1/user/class-room-exam";

    public static final String USER_CLASSROOM_ELECTRONIC = BASE_URL + "/mv1/user/classroom-electronic";  // 学习电子书

    /**
     * Question feedback uses FEED_BACK_EXAM_TYPE and FEED_BACK_ADD_EXAM, which are separate from
     * the general FEED_BACK_ADD path.
     */
    public static final String FEED_BACK_EXAM_TYPE = BASE_URL + "/mv1/feed-back/exam-type";  // 试题反馈 题型

    public static final String FEED_BACK_ADD_EXAM = BASE_URL + "/mv1/feed-back/add-exam";  // 试题反馈

    /**
     * EXAM_TYPES, EXAM_YEARS and EXAM_QUESTION sit under "/mv1/exam" alongside the submit, answer,
     * total and index-new paths.
     */
    public static final String EXAM_TYPES = BASE_URL + "/mv1/exam/types";  // 考试类型

    public static final String EXAM_YEARS = BASE_URL + "/mv1/exam/years";  // 考试年份

    public static final String EXAM_QUESTION = BASE_URL + "/mv1/exam/question";

    public static final String USER_LEARN_RECORD = BASE_URL + "/mv1/user/learn-record"; // 学习记录

    /**
     * LEARN_LOG_OTHER and LEARN_LOG_ADD share the "/mv1/learn-log" base.
     */
    public static final String LEARN_LOG_OTHER = BASE_URL + "/mv1/learn-log/other"; // 学习行为日志


    public static final String QUESTION_HISTORY = BASE_URL + "/mv1/question/history";

    public static final String FAVORITE = BASE_URL + "/mv1/favorite";  // 收藏

    public static final String LEARN_LOG_ADD = BASE_URL + "/mv1/learn-log/add";  // 学习日志

    public static final String EXAM_LOG = BASE_URL + "/mv1/exam/log-exam";

    /**
     * The three flow endpoints share "/mv1/flow".
     */
    public static final String FLOW_DOWNLOAD_VIDEO = BASE_URL + "/mv1/flow/download-video";

    public static final String FLOW_CHECK_PLAY_STATUS = BASE_URL + "/mv1/flow/check-play-status";

    public static final String FLOW_CALC_FLOW = BASE_URL + "/mv1/flow/calc-flow";  // 检测流量

    /**
     * USER_CLASS_ROOM_QUESTION_LIST and USER_CLASS_ROOM_QUESTION hold the same string; the answer
     * and answer-details paths extend it.
     */
    public static final String USER_CLASS_ROOM_QUESTION_LIST = BASE_URL + "/mv1/user-class-room-question";
    public static final String USER_CLASS_ROOM_QUESTION = BASE_URL + "/mv1/user-class-room-question";
    public static final String USER_CLASS_ROOM_QUESTION_ANSWER_DETAILS = BASE_URL + "/mv1/user-class-room-question/answer-details";
    public static final String USER_CLASS_ROOM_QUESTION_ANSWER = BASE_URL + "/mv1/user-class-room-question/answer";
    public static final String EXAM_INDEX_NEW = BASE_URL + "/mv1/exam/index-new"; //题库分类列表

    /**
     * "/mv1/coupons/get-user-coupons" is a different path from USER_COUPONS' "/mv1/user/coupons".
     */
    public static final String COUPONS_GET_USER_COUPONS = BASE_URL + "/mv1/coupons/get-user-coupons";  // 优惠卷列表

    public static final String USER_LEARN_TOTAL = BASE_URL + "/mv1/user/learn-total";
    public static final String CLASS_ROOM_VIEW = BASE_URL + "/mv1/class-room/view";  // 课件详情
    public static final String FILE_UPLOAD = BASE_URL + "/mv1/file/upload";
        /**
         * These two use the "classroom" spelling in the path, unlike USER_CLASS_ROOM's
         * "class-room", so a search for one spelling misses the other.
         */
        public static final String USER_CLASSROOM_NEW = BASE_URL + "/mv1/user/classroom-new";
        public static final String USER_CLASSROOM_SUB = BASE_URL + "/mv1/user/classroom-sub";
    public static final String USER_CLASSROOM_ELECTRONIC_INFO = BASE_URL + "/mv1/user/classroom-electronic-info";  // 电子书详情

    public static final String PROBLEM_QUESTION_TYPE = BASE_URL + "/mv1/problem/question-type";  // 问题类型
    public static final String PROBLEM_FAQ = BASE_URL + "/mv1/problem/frequently-asked-question";  // 常见问题

    /**
     * Article endpoints share "/mv1/article"; liking and unliking are separate "up" and "down"
     * paths, with "status" alongside them.
     */
    public static final String ARTICLE_CATEGORY_COLUMN = BASE_URL + "/mv1/article-category/column";  // 文章栏目列表
    public static final String ARTICLE = BASE_URL + "/mv1/article";  // 文章列表
    public static final String ARTICLE_VIEW = BASE_URL + "/mv1/article/view";  // 文章详情
    public static final String ARTICLE_UP = BASE_URL + "/mv1/article/up";  // 文章点赞
    public static final String ARTICLE_DOWN = BASE_URL + "/mv1/article/down";  // 文章取消点赞
    public static final String ARTICLE_STATUS = BASE_URL + "/mv1/article/status";  // 文章点赞状态
    /**
     * AGENCY_PLATFORM_AGREEMENT and DEFAULT_AGREEMENT are both agreement endpoints, at different
     * paths.
     */
    public static final String AGENCY_PLATFORM_AGREEMENT = BASE_URL + "/mv1/agency-platform-info/agreement";  // 协议
    public static final String LIVE_COURSE =BASE_URL + "/mv1/live-course";// 直播课列表
    public static final String LIVE_COURSE_VIEW=BASE_URL + "/mv1/live-course/view";// 直播课详情
    public static final String LIVE_COURSE_PLAY_URL=BASE_URL + "/mv1/live-course/play-url";// 获取播放地址
    /**
     * The path segment "app-blw-live-config" does not match the constant's name, so search by path
     * when tracing it.
     */
    public static final String LIVE_COURSE_APP_LIVE_CONFIG=BASE_URL + "/mv1/live-course/app-blw-live-config";

    /**
     * The only endpoint under "/mv1/sms".
     */
    public static final String SMS_SEND = BASE_URL + "/mv1/sms/send";//获取验证码


}
