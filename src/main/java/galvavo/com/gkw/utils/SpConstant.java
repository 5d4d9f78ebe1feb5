/*
 * Collects the string keys under which user, login and display settings are stored and read
 * through SpUtils, as UserUtils does. The string values are the stored keys themselves, so
 * changing one makes values saved under the old string unreachable. Most keys hold a flag or a
 * single value for the current user. UserUtils.clearSP wipes all of them except the WeChat id, the
 * time stamp and the search bubble flag, then sets the first-start flag to true.
 */
package galvavo.com.gkw.utils;

public class SpConstant {

    public static final String ACCESS_TOKEN = "accessToken";// token
    public static final String ACCOUNT_ID = "accountID";//ID
    public static final String USER_HEAD = "face";//头像地址
    public static final String NICK_NAME = "nickName";//昵称
    public static final String TRUE_NAME = "trueName";//真实姓名
    public static final String LOGIN_NAME = "loginName";//登录的账号
    public static final String PASSWORD = "password";//密码
    public static final String WX_UID = "wxUid";//用于微信第三方登录的ID(微信登录或者绑定信息的时候)
    public static final String OLD_ID = "oldid";//用于集成登陆的唯一id
    public static final String ADVERT = "advert";//开启页面的广告是否有内容
    public static final String ADVERT_URL = "advert_url";//开启页面的广告的URL地址
    public static final String MODEL_UID = "model_uid";//是否在启动页面显示弹出框，该弹出框显示公告或者弹出升级界面(在版本更新用到)
    public static final String LAST_URL = "last_url";// home 首页三个底部按钮展示的选择页面
    public static final String USER_PHONE = "userPhone";// 获得绑定的手机号
    public static final String ATTRIBUTE_NAME = "attributeName";//获得修改后的资料信息
    /**
     * Read and written back as a string by UserUtils.clearSP, which keeps it across a clear.
     */
    public static final String TIME_STAMP = "timestamp";
    public static final String RECORD = "record";
    public static final String IS_OPEN_ADVERT = "isOpenAdvert";//是否已经展示过广告
    public static final String IS_ALLOW_SD = "isAllowSD";//是否赋予app读写sd卡权限
    public static final String IS_AGREE = "isAgree";//是否拒绝广告点击进入
    public static final String CAPTCHA_TOKEN = "CaptchaToken";// 动态验证码的
    public static final String IS_LOGIN_SUCCESS = "isLoginSuccess";// 是否进入login页面后手动登录成功
    public static final String IS_COMMENT = "isComment";// 评论
    public static final String FLOWSAVE = "flowSave";//流量模式
    public static final String INTEGRAL_TIME = "integral_time";//当前积分时间
    public static final String PULL = "pull";//推送是否开启
    public static final String IS_MODIFY_CHANNEL = "isModifyChannel";//用户是否修改栏目
    public static final String IS_ITEM_CHANNELE = "isItemChannele";// 首页上方是否展示广告
    public static final String CHANNEL_INFO = "channelInfo";//上次保存的在标签页要展示的标签列表
    public static final String BRAND_ID = "brand_id";// 获取用于请求数据的品牌id(首页的筛选按钮的操作)
    public static final String BRAND_NAME = "brand_name";// 获取用于展示的品牌名称(首页的筛选按钮的操作)
    /**
     * Read with a default of false in clearSP and written back, so an unset value becomes an
     * explicit false after a clear.
     */
    public static final String IS_FUCENG_DISPLAY2 = "is_fuceng_display2";// 用顶部搜索气泡弹出框弹框显示
    /**
     * UserUtils.clearSP writes true here after wiping, so a clear always leaves this flag true.
     */
    public static final String IS_FIRST_START = "isFirstStart";// 版本更新后判断是否是第一次打开app
    public static final String CLOSE_ADVERT = "closeAdvert";// 第一次首页中间的关闭按钮
    public static final String IS_DISPLAY_NEWS = "isDisplayNews";// 今日要闻的图片样式是否展示过或者关闭过
    public static final String IS_QQ_LOGIN = "isQQLogin";// 是否是QQ登录
    public static final String IS_WEIXIN_LOGIN = "isWeiXinLogin";// 是否是微信登录
    public static final String IS_THIRD_PARTY_LOGIN = "isThirdPartyLogin";// 是否是用于第三方登录，例如，QQ和weixin

}
