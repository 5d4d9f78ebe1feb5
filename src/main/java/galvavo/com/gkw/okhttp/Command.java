/*
 * Integer request codes that callers pass as the what tag of a request, so the response handed
 * back (HttpRequest's callback returns the same what) can be matched to the call that made it. The
 * request codes start at 10001 and are not declared in numeric order. They only need to be
 * distinct from each other, not consecutive. The TYPE_ and EVENT groups at the end are a separate
 * set of small values that overlap each other, so a single switch should not mix them with the
 * request codes.
 */
package galvavo.com.gkw.okhttp;

public class Command {
    /**
     * GKParamer.reqTimestamp tags its timestamp request with this code, so a listener can pick out
     * that response from all the others.
     */
    public final static int TIME_STAMP = 10001;//获取时间戳
    public final static int LOGIN = 10002;//登录
    /**
     * Two image-code constants with separate values, so a screen that fetches two codes can tell
     * the two responses apart.
     */
    public final static int IMAGE_CODE_DEFAULT_1 = 10003;//获取生成的验证码

    public final static int IMAGE_CODE_DEFAULT_2 = 10004;//获取生成的验证码
    public final static int VERIFICATION_CODE = 10005;//获取验证码
    public final static int REGISTERED = 10006;//注册
    public final static int VALIDATE_IMAGE_CODE = 10007;
    /**
     * The two forgot-password steps use separate codes (10008 and 10009), so one listener can
     * handle both steps in order.
     */
    public final static int FORGOT_PASSWORD_1 = 10008;//忘记密码

    public final static int FORGOT_PASSWORD_2 = 10009;//忘记密码-2
    public final static int CHANGE_PHONE_SMS_CODE = 10013;//绑定冻结手机号发送短信验证码
    /**
     * Declared out of numeric order (10039 among the 1001x codes); a position in the file carries
     * no meaning, only the value does.
     */
    public final static int GET_ALL_BRAND = 10039;//获取所有品牌
    /**
     * QQ_LOGIN and WEIXIN_LOGIN (10011, 10012) come after CHANGE_PHONE_SMS_CODE (10013) in the
     * file, but their values still differ from it.
     */
    public final static int QQ_LOGIN = 10011;//QQ登录
    public final static int WEIXIN_LOGIN = 10012;//微信登录
    public final static int THREE_BINDUSER_INFO = 10014;//绑定获取用户信息
    public final static int ADD_FEED_BACK = 10015;//意见反馈
    public final static int MY_GET_COLLECTION = 10016;//我们的收藏
    public final static int CANCEL_COLLECTION = 10017;//取消收藏
    public final static int MY_GET_COMMENT = 10018;//我的评论
    public final static int GET_PHOTO_LIST = 10019;//图片
    public final static int POST_FILE = 10020;//上传文件

    public final static int GET_MP = 10021;//获取葵花妹
    public final static int GET_HEADLINES = 10022;//头条动态
    public final static int GET_HEADLINES_DETAILS = 10023;//头条详情
    public final static int GET_COMMENT = 10024;//评论
    public final static int ADD_MY_STORES = 10025;//添加/取消店铺
    public final static int ADD_USER_REPLY = 10026;//添加用户回复
    public final static int GET_NEWS_LIST = 10027;//新闻列表
    public final static int GET_DOWNLOAD_LIST = 10028;//资料列表
    public final static int GET_PAPER_LIST = 10029;//论文集
    public final static int GET_VIDEO_LIST = 10030;//视频列表
    public final static int GET_VIDEO_REPLY = 10031;//获取视屏
    public final static int ADD_VIDEO_REPLY = 10032;//添加视屏
    public final static int GET_BANNER = 10033;//banner
    public final static int IS_MY_STORE = 10034;//是否关注店铺
    public final static int GET_START_IMG = 10035;//启动页面
    public final static int GET_SCREEN_STYLES = 10036;//风格，类型，刺绣，起订量, 材质
    public final static int GET_ALL_PRODUCT = 10038;//所有产品
    /**
     * 10037 is declared after 10038; when adding a code, check the whole list for a clash rather
     * than just the line above.
     */
    public final static int GET_ALL_CATEGORY = 10037 ; //所有分类
    public final static int GET_ALL_INDUSTRY = 10040 ;//所有行业
    public final static int GET_VIDEO_BANNER=10041;//视屏Banner

    public final static int BRAND_SEARCH = 10042;//品牌搜索
    public final static int SEARCH_ALL = 10043;//搜索
    public final static int GET_HOTSPOT = 10044;// 热点接口

    public final static int MP_NEXECUTE = 10045;//问豆豆接口
    public final static int ADD_DOWNLOAD = 10046;//添加下载次数
    public final static int ANY_DOWN_FILE = 10047;//下载文件
    public final static int NEWS_BANNER = 10048;//Banner

    public final static int GET_VERSION = 10049;//版本更新
    public final static int QQ_UNIONID = 10050;//获取QQ登录UNIONID
    public final static int GET_MY_ZHUTIE = 10051;//获取我的主贴
    public final static int GET_MY_REPLY = 10052;//我的回复
    public final static int REFRESH_REPLY= 10053;//楼中楼点赞，踩
    public final static int SET_USER_SIGN = 10054;//添加个性签名
    public final static int FAULT_CODE_QUERY = 10055;//故障代码查询
    public final static int FAULT_CODE_QUERY_2 = 10056;//故障代码查询2
    public final static int FAULT_CODE_QUERY_3 = 10057;//故障代码查询3
    public final static int POST_FAULT_QUERY = 10058;//提交故障代码
    public final static int GET_HOT_BRAND = 10059;//热门品牌
    public final static int GET_HOT_PRODUCT = 10060;//热门产品
    public final static int GET_LETTER_BRAND = 10061;//首字母品牌
    public final static int DELETE_STOREDETAIL = 10062;//删除店铺
    public final static int GET_STORE_COUNT = 10063;//查询有多少家店铺
    public final static int GET_PARAMETERS_LIST = 10064;//获取车型星级参数
    public final static int SEARCH_SERIES = 10065;//车系搜索

    /**
     * No label here; like every code, it is only meaningful where a listener switches on it.
     */
    public final static int GET_PEDOMETER = 10066;
    public final static int GET_SELECT_PRODUCTS_LIST = 10067;//搜索选型界面
    public final static int SELECT_PRODUCT_DETAILS = 10068;//搜索选型详情
    public final static int PRODUCT_MODEL_LIST = 10069;//车型搜索返回的车型列表
    public final static int GET_SELECT_PRODUCT_INTRODUCE= 10070;//选型详情介绍
    public final static int GET_SELECT_APPLY_DESIGN = 10071;//选型详情加入设计
    public final static int GET_PRODUCT_DETAILS_ARAMVALUE = 10072;//选型产品详情---产品参数
    public final static int ADD_PRODUCT_MODEL_INQUIRY = 10073;//选型产品详情---加入询价

    public final static int GET_PRODUCT_MODEL_INQUIRY = 10074;//查询某条适用车型是否已询价
    public final static int DELETE_PRODUCT_MODEL_INQUIRY = 10075;//删除某条询价记录
    public final static int ADD_PRODUCT_MODEL_INQUIRY2 = 10076;//询价框添加车系或适用车型
    public final static int GET_ALREADY_INQUIRY = 10077;
    public final static int PRODUCT_COMPARE = 10078;//产品对比
    public final static int GET_SELECT_PARAM_LIST = 10079;// 选型查询类型参数列表
    public final static int GET_SELECT_BY_PARAM_MODEL_LIST = 10080;// 选型适用车型列表



    /**
     * Not in the 10000 range, so these values cannot collide with request codes. TYPE_1 and EVENT1
     * are both 1, so these two groups are told apart only by the context that reads them.
     */
    public final static int TYPE_1 = 1;
    public final static int TYPE_100 = 100;
    public final static int TYPE_200 = 200;
    public final static int TYPE_407 = 407;
    /**
     * EVENT1 to EVENT8 run consecutively from 1 to 8.
     */
    public final static int EVENT1 = 1;
    public final static int EVENT2 = 2;
    public final static int EVENT3 = 3;
    public final static int EVENT4 = 4;
    public final static int EVENT5 = 5;
    public final static int EVENT6 = 6;
    public final static int EVENT7 = 7;
    public final static int EVENT8 = 8;

}
