// Backend stand-in (stubs/server): test code that answers the app's backend requests; not part of the app.
package stubserver;

import static stubserver.Call.obj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

/**
 * The backend stand-in (stubs/server): the one table from (host, path) to handler. The app asks for
 * the same path on several host names, so a path is answered on any of the app's API hosts; pages,
 * pictures and files on its web hosts; graph.qq.com stands for the QQ sign-in service.
 */
final class Routes {

    /** The API hosts the app calls. */
    static final List<String> API_HOSTS = List.of(
            "api.app.example", "api.catalog.example", "api.collection.example", "api.company.example", "api.example",
            "api.forum-app.example", "api.galvavo.com", "api.industrial-portal.example", "api.industrialportal.example",
            "api.industry-news.example", "api.industry-portal.example", "api.industry.example", "api.newsapp.example",
            "api.newsfeed.example", "api.newsportal.example", "api.photo-app.example", "api.photoapp.example",
            "api.portal.example", "api.sample.example", "api.shop.example", "api.vendor-portal.example",
            "api.vendor.example", "api.videoapp.example",
            "m.passport.portal.example", "m.passport.site.example", "m.passport.vendor.example",
            "sso.api.example", "sso.api.portal.example", "sso.api.shop.example", "sso.api.site.example",
            "sso.api.vendor.example", "sso.api.app.example",
            "mp.api.industrialportal.example", "mp.api.shop.example", "nuser.app.example",
            "wx.galvavo.com", "wx.faultcodes.example", "wx.app.example");
    /** The hosts of the web pages, pictures and files the app opens or shows. */
    static final List<String> WEB_HOSTS = List.of(
            "pic.sitehub.example", "www.portal.example", "m.portal.example", "bbs.portal.example", "online.portal.example",
            "bbs.sitehub.example", "www.shop.example", "a.app.example", "wx.app.example");
    static final String QQ = "graph.qq.com";

    /** Every name the TLS certificate must cover. */
    static List<String> allHosts() {
        List<String> all = new ArrayList<>(API_HOSTS);
        for (String h : WEB_HOSTS) if (!all.contains(h)) all.add(h);
        all.add(QQ);
        return all;
    }

    interface Handler {
        MockResponse handle(Call c);
    }

    final Store store;
    final FaultApi fault;
    private final ContentApi content;
    private final AccountApi account;
    private final Map<String, Handler> api = new HashMap<>();
    /** API paths answered with an HTML error page, as a failing gateway would (control command html). */
    final Set<String> htmlPaths = new HashSet<>();
    /** How many requests each API path has answered, also under scheme:path (control command served). */
    final Map<String, Integer> served = new HashMap<>();

    Routes(Store store) {
        this.store = store;
        content = new ContentApi(store);
        SelectApi select = new SelectApi(store);
        account = new AccountApi(store);
        MyApi my = new MyApi(store);
        fault = new FaultApi(store, my);

        String b = "/base/api/";
        api.put(b + "Utility/GetTimeStampObj", content::timeStamp);
        api.put(b + "Setting/GetStartImg", content::startImg);
        api.put(b + "Setting/GetVersion", content::version);
        api.put(b + "Information/GetNewsFocusImg", content::newsFocusImg);
        api.put(b + "Information/GetHeadLinesList", content::headLinesList);
        api.put(b + "Information/GetNewsList", content::newsList);
        api.put(b + "Information/GetArticleInfo", content::articleInfo);
        api.put(b + "Search/SearchByKey", content::searchByKey);
        api.put(b + "Search/NearHot", content::nearHot);
        api.put(b + "Information/GetRecommendVideo", content::recommendVideo);
        api.put(b + "Information/GetVideoList", content::videoList);
        api.put(b + "Information/GetUserReply", content::userReply);
        api.put(b + "Information/AddUserReply", content::addUserReply);
        api.put(b + "Information/GetVideoReply", content::videoReply);
        api.put(b + "Information/AddVideoReply", content::addVideoReply);
        api.put(b + "My/GetCommentsByUid", content::commentsByUid);
        api.put(b + "Information/GetDataList", content::dataList);
        api.put(b + "Information/GetPaperList", content::paperList);
        api.put(b + "Information/GetTab", content::tab);
        api.put(b + "Information/GetDataType", content::dataType);
        api.put(b + "Information/GetProductCategoryByParentId", content::productCategoryByParentId);
        api.put(b + "Information/GetBrandByParentId", content::brandByParentId);
        api.put(b + "Information/GetBrandSearch", content::brandSearch);
        api.put(b + "Information/GetIndustry", content::industry);
        api.put(b + "Information/AnyDownFile", content::anyDownFile);
        api.put(b + "Information/AddDownloadDetail", content::addDownloadDetail);

        api.put(b + "Brand/GetHotBrandList", select::hotBrandList);
        api.put(b + "Products/GetHotProductList", select::hotProductList);
        api.put(b + "Select/GetProductBrandsList", select::productBrandsList);
        api.put(b + "Brand/GetLetterBrandList", select::letterBrandList);
        api.put(b + "Select/GetSelectProductsList", select::selectProductsList);
        api.put(b + "ProductCategory/GetSelectProductsList", select::categoryTree);
        api.put(b + "Select/GetProductDetails", select::productDetails);
        api.put(b + "Select/GetProductDetailsByParamValue", select::productDetailsByParamValue);
        api.put(b + "Products/GetSelectProductModelList", select::productModelList);
        api.put(b + "Products/GetSelectProductIntroduceList", select::introduceList);
        api.put(b + "Products/GetProductAppDesignList", select::appDesignList);
        api.put(b + "Select/GetSelectParamList", select::selectParamList);
        api.put(b + "Select/GetSelectByParamModelList", select::selectByParamModelList);
        api.put(b + "Select/ProductCompare", select::productCompare);
        api.put(b + "Select/AddWaitProductModelInquiry", select::addWaitInquiry);
        api.put(b + "Select/GetWaitProductModelInquiryList", select::waitInquiryList);
        api.put(b + "Select/DeleteWaitProductModelInquiry", select::deleteWaitInquiry);
        api.put(b + "Select/AddProductModelInquiry", select::addInquiry);
        api.put(b + "Select/GetProductModelInquiryByUidList", select::inquiryList);

        api.put(b + "My/IsMyStore", my::isMyStore);
        api.put(b + "My/AddMyStores", my::addMyStores);
        api.put(b + "My/DeleteMyStoreDetail", my::deleteMyStoreDetail);
        api.put(b + "My/GetMyStoreCount", my::myStoreCount);
        api.put(b + "My/GetMyStoreByUId", my::myStoreByUId);
        api.put(b + "My/DeleteMyStore", my::deleteMyStore);
        api.put(b + "My/AddFeedBack", my::addFeedBack);
        api.put(b + "My/GetPhotoList", my::photoList);
        api.put(b + "My/PostFile", my::postFile);
        api.put(b + "Information/GetTopicListByUserid", my::topicList);
        api.put(b + "Information/GetReplyListByUserid", my::replyList);
        api.put(b + "Information/UpdateNewCount", my::updateNewCount);

        api.put("/validate/captcha2", account::captcha);
        api.put("/validate/refreshvalidatecode2", account::captcha);
        api.put("/validate/ValidateImageCode", account::validateImageCode);
        api.put("/validate/sendvalidatecode2", account::sendValidateCode);
        api.put("/validate/sendbindvalidatecode", account::sendBindValidateCode);
        api.put("/sso/logon", account::logon);
        api.put("/register/signup", account::signup);
        api.put("/password/findpassword", account::findPassword);
        api.put("/password/resetpassword", account::resetPassword);
        api.put("/sso/binduserinfo", account::bindUserInfo);
        api.put("/qq/logon", account::qqLogon);
        api.put("/weixin/logon", account::weixinLogon);
        api.put("/sso/SetUserSign_403", account::userSign);
        api.put("/sso/SetUserSign", account::userSign);
        api.put("/sso/SetWalkingIntegration", account::walking);
        api.put("/api/Integral/GetRegUserMember", account::regUserMember);
        api.put("/api/MP/NExecuteRule", account::executeRule);

        api.put("/interface/BrandErrorCode_Search.ashx", fault::search);
        api.put("/interface/BrandErrorCode_Encode.ashx", fault::encode);
        api.put("/WeAppApi/api/FaultCode/UpFile/PostFile", fault::upload);
    }

    MockResponse serve(Call c) {
        String host = c.host(), path = c.path();
        if (QQ.equals(host)) {
            // Only /oauth2.0/me is answered on this host, and every other path gets 404. The real
            // graph.qq.com also serves other QQ sign-in endpoints, such as /oauth2.0/authorize and
            // /oauth2.0/token.
            return "/oauth2.0/me".equals(path) ? account.qqMe(c) : Call.text(404, "text/plain", "not found");
        }
        boolean apiHost = API_HOSTS.contains(host), webHost = WEB_HOSTS.contains(host);
        Handler h = apiHost ? api.get(path) : null;
        if (h != null) served.merge(path, 1, Integer::sum);
        if (h != null) served.merge(c.url.scheme() + ":" + path, 1, Integer::sum);
        if (h != null && htmlPaths.contains(path)) return Call.text(502, "text/html; charset=utf-8",
                "<!DOCTYPE html><html><head><title>502 Bad Gateway</title></head><body><h1>502 Bad Gateway</h1></body></html>");
        if (h != null) {
            MockResponse stale = staleTimestamp(c);
            return stale != null ? stale : h.handle(c);
        }
        if (webHost && path.startsWith("/UploadFile/")) return Media.serve(store, path);
        if (webHost) return content.webPage(c);
        if (apiHost) return Call.text(404, "application/json; charset=utf-8", "{\"Result\":404,\"Message\":\"接口不存在\"}");
        return Call.text(404, "text/plain", "unknown host " + host);
    }

    /**
     * A signed request (Signature header) to /base/api/ or /api/ needs a time stamp this server could
     * have issued in the last 24 hours; otherwise it answers 407 and the app fetches a new one.
     * The signature itself is not checked.
     */
    private static MockResponse staleTimestamp(Call c) {
        String path = c.path(), signature = c.header("Signature");
        if (signature == null || signature.isEmpty() || !path.startsWith("/base/api/") && !path.startsWith("/api/")) return null;
        long now = System.currentTimeMillis() / 1000;
        try {
            long t = Long.parseLong(c.header("Timestamp").trim());
            if (t > now - 24 * 3600 && t < now + 3600) return null;
        } catch (RuntimeException e) {
            // missing or not a number: stale
        }
        return path.startsWith("/api/") ? Call.json(obj("Code", 407, "Message", "Timestamp已过期", "Data", ""))
                : Call.result(407, "Timestamp已过期", null);
    }
}
