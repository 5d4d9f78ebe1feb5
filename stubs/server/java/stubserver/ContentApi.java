// Backend stand-in (stubs/server): test code that answers the app's backend requests; not part of the app.
package stubserver;

import static stubserver.Call.obj;
import static stubserver.Call.ok;
import static stubserver.Call.page;
import static stubserver.Call.result;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

/**
 * The backend stand-in (stubs/server): content endpoints under /base/api/ — time stamp, adverts,
 * news, headline feed, article details, videos, comments, downloads and papers with their filters,
 * search, version record — and the web pages of articles, threads and adverts.
 */
final class ContentApi {

    private final Store store;

    ContentApi(Store store) {
        this.store = store;
    }

    // ---- time stamp, adverts, focus pictures, version record ----------------------------------

    MockResponse timeStamp(Call c) {
        return Call.json(obj("TimeStamp", String.valueOf(System.currentTimeMillis() / 1000)));
    }

    MockResponse startImg(Call c) {
        int type = c.i("type", 1);
        List<Object> out = new ArrayList<>();
        for (Store.StartAdvert a : store.settings.StartAdverts) {
            if (a.Type == type) out.add(obj("Image", Media.img(a.Image), "Url", Media.WEB + a.Page));
        }
        return ok(out);
    }

    MockResponse newsFocusImg(Call c) {
        List<Object> out = new ArrayList<>();
        for (Store.Article a : newest(store.news)) {
            if (out.size() >= c.i("top", 5)) break;
            if (!a.ImgUrl.isEmpty()) {
                out.add(obj("NewsId", a.Id, "NewsCode", "N" + a.Id, "Title", a.Title, "SubTitle", a.SubTitle,
                        "NewsType", String.valueOf(a.Channel), "CId", a.CId, "PublishTime", a.PublishTime,
                        "Url", url(a), "Hit", a.Hit, "Url2", "", "PhoneHit", a.Hit, "PhonePic", Media.img(a.ImgUrl),
                        "Content", "", "ReplyCount", replies(a), "TendererName", a.TendererName));
            }
        }
        return ok(out);
    }

    MockResponse version(Call c) {
        Map<String, Object> v = new java.util.LinkedHashMap<>(store.settings.Version);
        Object file = v.get("FileUrl");
        if (file instanceof String && !((String) file).startsWith("http")) v.put("FileUrl", Media.BASE + "apk/" + file);
        return ok(v);
    }

    // ---- home feed, news lists, article details, search -----------------------------------------

    /** The home feed: every article, the threads and adverts meant for it; sticky first, then the
     *  items sharing a category with the last one read (attributeName), then newest first. */
    MockResponse headLinesList(Call c) {
        Set<String> liked = new LinkedHashSet<>(Arrays.asList(c.s("attributeName").split(",")));
        liked.remove("");
        List<Map<String, Object>> feed = new ArrayList<>();
        for (Store.Article a : store.articles.values()) feed.add(feedItem(a));
        for (Store.ForumThread t : store.forum) {
            if (t.InFeed) {
                feed.add(obj("Id", t.Id, "Title", t.Title, "Hit", t.HitCount, "ImgUrl", "", "PaperType", t.Board,
                        "TableType", 5, "PublishTime", t.LastReplyTime, "AttributeName", "", "Sort", 0,
                        "ReplyCount", t.ReplyCount, "Url", threadUrl(t), "IsStick", false, "AdImg", "", "AdHref", ""));
            }
        }
        for (Store.FeedAdvert a : store.settings.FeedAdverts) {
            feed.add(obj("Id", a.Id, "Title", a.Title, "Hit", 0, "ImgUrl", "", "PaperType", "", "TableType", 7,
                    "PublishTime", Store.ago(a.DaysAgo, a.Id), "AttributeName", "", "Sort", 0, "ReplyCount", 0,
                    "Url", "", "IsStick", false, "AdImg", Media.img(a.Image), "AdHref", Media.WEB + a.Page));
        }
        feed.sort(Comparator.<Map<String, Object>>comparingInt(m -> Boolean.TRUE.equals(m.get("IsStick")) ? 0 : 1)
                .thenComparingInt(m -> shares(liked, (String) m.get("AttributeName")) ? 0 : 1)
                .thenComparing(m -> (String) m.get("PublishTime"), Comparator.reverseOrder()));
        return ok(page(feed, c.i("pageIndex", 1), c.i("pageSize", 20)));
    }

    private static boolean shares(Set<String> liked, String attributeName) {
        for (String id : attributeName.split(",")) if (liked.contains(id)) return true;
        return false;
    }

    private Map<String, Object> feedItem(Store.Article a) {
        return obj("Id", a.Id, "Title", a.Title, "Hit", a.Hit, "ImgUrl", Media.img(a.ImgUrl),
                "PaperType", paperType(a), "TableType", a.TableType,
                "PublishTime", a.PublishTime, "AttributeName", a.AttributeName, "Sort", 0, "ReplyCount", replies(a),
                "Url", url(a), "IsStick", a.IsStick, "AdImg", "", "AdHref", "");
    }

    /** A paper's tag: the name of its channel. */
    private static String paperType(Store.Article a) {
        return a.TableType != 3 ? "" : a.Channel == 3 ? "应用" : a.Channel == 5 ? "安装" : a.Channel == 6 ? "使用" : "维修";
    }

    /** News of one channel (type); with isimgs=true only those with a picture, at most top. */
    MockResponse newsList(Call c) {
        int type = c.i("type", 0);
        boolean banner = "true".equalsIgnoreCase(c.s("isimgs"));
        List<Object> out = new ArrayList<>();
        for (Store.Article a : newest(store.news)) {
            if (a.Channel != type || banner && a.ImgUrl.isEmpty()) continue;
            out.add(obj("Id", a.Id, "Title", a.Title, "Hit", a.Hit, "ImgUrl", Media.img(a.ImgUrl), "PaperType", "",
                    "TableType", 1, "PublishTime", a.PublishTime, "AttributeName", a.AttributeName));
        }
        if (banner) return ok(page(out, 1, c.i("top", 5)));
        return ok(page(out, c.i("pageIndex", 1), c.i("pageSize", 20)));
    }

    /** Details of one item; each read counts a hit. */
    MockResponse articleInfo(Call c) {
        int tableType = c.i("tabletype", 0);
        Store.Article a = store.article(tableType, c.i("id", 0));
        if (a == null) return result(404, "内容不存在", null);
        a.Hit++;
        Map<String, Object> ad = store.settings.DetailAdImage.isEmpty() ? null
                : obj("adurl", Media.img(store.settings.DetailAdImage), "jumpurl", Media.WEB + store.settings.DetailAdPage);
        if (tableType == 2) {
            return ok(obj("Id", a.Id, "Title", a.Title, "ShowPic", Media.img(a.ImgUrl), "Detail", html(a.Content),
                    "CreateTime", a.PublishTime, "Hit", a.Hit, "PhoneHit", a.Hit, "ReplyCount", replies(a),
                    "TendererName", a.TendererName, "VideoUrl", Media.BASE + "video/" + a.Video,
                    "ShareUrl", Media.WEB.replaceAll("/$", "") + url(a), "ReprintedName", a.ReprintedName,
                    "Editor", a.Editor, "Ad", ad));
        }
        List<Object> pics = new ArrayList<>();
        for (int i = 1; i <= a.Pics; i++) {
            pics.add(obj("PicId", a.Id * 10 + i, "DataId", a.Id, "Type", 1, "PicUrl", Media.img("dl-" + a.Id + "-" + i + ".png")));
        }
        return ok(obj("Id", a.Id, "NewsId", a.Id, "NewsCode", "N" + a.Id, "NewsType", String.valueOf(a.Channel),
                "CId", a.CId, "Url", url(a), "Url2", "", "Title", a.Title, "SubTitle", a.SubTitle,
                "Content", html(a.Content), "Summary", a.Summary, "TendererName", a.TendererName,
                "PublishTime", a.PublishTime, "Hit", a.Hit, "PhoneHit", a.Hit, "PhonePic", Media.img(a.ImgUrl),
                "Editor", a.Editor, "ReprintedName", a.ReprintedName, "Ad", ad, "ReplyCount", replies(a),
                "ShareUrl", Media.WEB.replaceAll("/$", "") + url(a), "KeyWords", a.KeyWords,
                "AttExten", a.AttExten, "AttSize", a.AttSize, "IsPay", a.IsPay, "PayCount", a.PayCount,
                "PicList", pics, "AttachmentUrl", Media.file(a.File), "DataCode", a.DataCode));
    }

    /** Titles and key words of every article containing the key. */
    MockResponse searchByKey(Call c) {
        String key = c.s("key").toLowerCase();
        store.searches.add(key);
        List<Object> out = new ArrayList<>();
        if (!key.isEmpty()) {
            for (Store.Article a : newest(new ArrayList<>(store.articles.values()))) {
                if (a.Title.toLowerCase().contains(key) || a.KeyWords.toLowerCase().contains(key)) out.add(feedItem(a));
            }
        }
        return ok(page(out, c.i("pageindex", 1), c.i("pagesize", 20)));
    }

    /** The most read items published in the last `day` days. */
    MockResponse nearHot(Call c) {
        String since = LocalDateTime.now().minusDays(c.i("day", 7)).format(Store.TIME);
        List<Store.Article> hot = new ArrayList<>();
        for (Store.Article a : store.articles.values()) if (a.PublishTime.compareTo(since) >= 0) hot.add(a);
        hot.sort((a, b) -> b.Hit - a.Hit);
        List<Object> out = new ArrayList<>();
        for (Store.Article a : page(hot, 1, 10)) out.add(obj("Id", a.Id, "TableType", a.TableType, "Title", a.Title));
        return ok(out);
    }

    // ---- videos -----------------------------------------------------------------------------------

    MockResponse recommendVideo(Call c) {
        List<Object> out = new ArrayList<>();
        for (Store.Article v : newest(store.videos)) {
            if (v.Recommend) {
                out.add(obj("RecommentPic", Media.img(v.ImgUrl), "Title", v.Title,
                        "UrlAddress", Media.WEB.replaceAll("/$", "") + url(v)));
            }
        }
        return ok(out);
    }

    MockResponse videoList(Call c) {
        List<Object> out = new ArrayList<>();
        for (Store.Article v : newest(store.videos)) {
            if (!matches(c, v)) continue;
            out.add(obj("Id", v.Id, "Title", v.Title, "Hit", v.Hit, "ImgUrl", Media.img(v.ImgUrl), "PaperType", "",
                    "TableType", 2, "PublishTime", v.PublishTime));
        }
        return ok(page(out, c.i("pageIndex", 1), c.i("pageSize", 20)));
    }

    // ---- comments ------------------------------------------------------------------------------

    /** ReplyType as the app sends it → TableType: 5 news, 3 paper, 2 and 4 download. */
    static int kindOfReplyType(int replyType) {
        switch (replyType) {
            case 5: return 1;
            case 3: return 3;
            case 2:
            case 4: return 4;
            default: return 0;
        }
    }

    MockResponse userReply(Call c) {
        List<Object> out = new ArrayList<>();
        int replyType = c.i("replyType", 0);
        for (Store.Comment m : store.comments(kindOfReplyType(replyType), c.i("rid", 0))) {
            Store.User u = store.user(m.UserId);
            out.add(obj("Rid", m.Rid, "ReplyType", replyType, "LoginName", u == null ? "" : u.NickName,
                    "RTitle", m.Title, "RTime", m.Time, "RContent", m.Content, "Star", m.Star, "UserImg", face(u)));
        }
        return ok(page(out, c.i("pageindex", 1), c.i("pagesize", 10)));
    }

    MockResponse addUserReply(Call c) {
        return addComment(c, kindOfReplyType(c.i("ReplyType", 0)), c.i("Rid", 0), c.i("Reguserid", 0),
                c.s("RContent"), c.i("Star", 3));
    }

    MockResponse videoReply(Call c) {
        List<Object> out = new ArrayList<>();
        for (Store.Comment m : store.comments(2, c.i("videoid", 0))) {
            Store.User u = store.user(m.UserId);
            out.add(obj("CreateTime", m.Time, "NickName", u == null ? "" : u.NickName, "ParendId", 0,
                    "ReguserId", m.UserId, "ReplyContent", m.Content, "Title", m.Title, "UserImg", face(u),
                    "UserName", u == null ? "" : u.LoginName, "VideoId", m.Rid));
        }
        return ok(page(out, c.i("pageindex", 1), c.i("pagesize", 10)));
    }

    MockResponse addVideoReply(Call c) {
        return addComment(c, 2, c.i("VideoId", 0), c.i("Reguserid", 0), c.s("ReplyContent"), 3);
    }

    private MockResponse addComment(Call c, int kind, int rid, int userId, String content, int star) {
        Store.Article a = store.article(kind, rid);
        if (a == null) return result(404, "内容不存在", false);
        if (store.user(userId) == null) return result(401, "请先登录", false);
        if (content.isEmpty()) return result(400, "评论内容不能为空", false);
        Store.Comment m = new Store.Comment();
        m.Id = store.newId();
        m.UserId = userId;
        m.Kind = kind;
        m.Rid = rid;
        m.Star = star;
        m.Title = a.Title;
        m.Content = content;
        m.Time = Store.now();
        store.comments.add(m);
        return result(200, "评论成功", true);
    }

    /** Everything one user commented on (articles and videos), newest first. */
    MockResponse commentsByUid(Call c) {
        int uid = c.i("uid", 0);
        List<Store.Comment> mine = new ArrayList<>();
        for (Store.Comment m : store.comments) if (m.UserId == uid) mine.add(m);
        mine.sort((a, b) -> b.Time.compareTo(a.Time));
        List<Object> out = new ArrayList<>();
        for (Store.Comment m : mine) {
            out.add(obj("Uid", uid, "Title", m.Title, "Content", m.Content, "Star", m.Star, "CreateTime", m.Time,
                    "Rid", m.Rid, "TableType", m.Kind));
        }
        return ok(page(out, c.i("index", 1), c.i("pagesize", 10)));
    }

    // ---- downloads, papers, filters -----------------------------------------------------------

    MockResponse dataList(Call c) {
        List<Object> out = new ArrayList<>();
        for (Store.Article a : newest(store.downloads)) {
            if (matches(c, a) && (!c.has("datatype") || c.s("datatype").equals(a.DataType))) out.add(listItem(a));
        }
        return ok(page(out, c.i("pageIndex", 1), c.i("pageSize", 20)));
    }

    MockResponse paperList(Call c) {
        int type = c.i("type", 0);
        List<Object> out = new ArrayList<>();
        for (Store.Article a : newest(store.papers)) if (a.Channel == type && matches(c, a)) out.add(listItem(a));
        return ok(page(out, c.i("pageIndex", 1), c.i("pageSize", 20)));
    }

    private Map<String, Object> listItem(Store.Article a) {
        return obj("DataType", a.DataType, "Id", a.Id, "Title", a.Title, "Summary", a.Summary, "Hit", a.Hit,
                "ImgUrl", Media.img(a.ImgUrl), "PaperType", paperType(a),
                "TableType", a.TableType, "PublishTime", a.PublishTime, "CategoryName", a.CategoryName,
                "BrandName", a.BrandName, "IndustryName", a.IndustryName, "IsPay", a.IsPay, "PayCount", a.PayCount);
    }

    /** The filters of the download and paper lists ("" = any). */
    private static boolean matches(Call c, Store.Article a) {
        return (!c.has("categoryname") || c.s("categoryname").equals(a.CategoryName))
                && (!c.has("brandname") || c.s("brandname").equals(a.BrandName))
                && (!c.has("industryname") || c.s("industryname").equals(a.IndustryName));
    }

    /** The values the filter drawers offer: those the downloads and papers actually have. */
    MockResponse tab(Call c) {
        Set<String> types = new LinkedHashSet<>(), cats = new LinkedHashSet<>(), brands = new LinkedHashSet<>(),
                inds = new LinkedHashSet<>();
        List<Store.Article> all = new ArrayList<>(store.downloads);
        all.addAll(store.papers);
        for (Store.Article a : all) {
            if (!a.DataType.isEmpty()) types.add(a.DataType);
            if (!a.CategoryName.isEmpty()) cats.add(a.CategoryName);
            if (!a.BrandName.isEmpty()) brands.add(a.BrandName);
            if (!a.IndustryName.isEmpty()) inds.add(a.IndustryName);
        }
        return ok(obj("DataType", names(types), "CategoryName", names(cats), "BrandName", names(brands),
                "IndustryName", names(inds)));
    }

    MockResponse dataType(Call c) {
        return ok(obj("DataType", names(store.settings.DataTypes)));
    }

    private static List<Object> names(java.util.Collection<String> values) {
        List<Object> out = new ArrayList<>();
        for (String v : values) out.add(obj("Name", v));
        return out;
    }

    /** Children of parentId; 0 means the first level (the children of the root 30000). */
    MockResponse productCategoryByParentId(Call c) {
        int parent = c.i("parentId", 0);
        if (parent == 0) parent = 30000;
        List<Object> out = new ArrayList<>();
        for (Store.Category k : store.categories) {
            if (k.ParentID != parent) continue;
            out.add(obj("CategoryID", k.CategoryID, "CategoryName", k.CategoryName, "CategoryEnName", k.CategoryEnName,
                    "Remark", "", "ParentID", k.ParentID, "Lvl", k.Lvl, "IsRecommend", false, "RecommendNum", 0,
                    "CID", 0, "CTime", "", "UID", 0, "UTime", "", "IsAvailable", true,
                    "CategoryCode", String.valueOf(k.CategoryID), "OldCateCode", "", "OldCateName", ""));
        }
        return ok(out);
    }

    MockResponse brandByParentId(Call c) {
        List<Object> out = new ArrayList<>();
        for (Store.Brand b : store.brands) out.add(SelectApi.brandAll(store, b));
        return ok(out);
    }

    MockResponse brandSearch(Call c) {
        String key = c.s("search").toLowerCase();
        List<Object> out = new ArrayList<>();
        for (Store.Brand b : store.brands) {
            if (b.BrandName.toLowerCase().contains(key) || b.BrandEn.toLowerCase().contains(key)
                    || b.BrandPinyin.toLowerCase().contains(key)) {
                out.add(SelectApi.brandAll(store, b));
            }
        }
        return ok(out);
    }

    MockResponse industry(Call c) {
        List<Object> out = new ArrayList<>();
        for (Store.Industry i : store.industries) {
            out.add(obj("Imodel", obj("IndustryId", i.IndustryId, "IndustryCode", i.IndustryCode,
                    "IndustryName", i.IndustryName, "IndustryEnName", i.IndustryEnName, "IndustryType", i.IndustryType,
                    "ParentId", 0, "Lvl", 1, "IsRecommend", i.IsRecommend, "RecommendNum", i.RecommendNum, "CId", 0,
                    "CTime", "", "UId", 0, "UTime", "", "IsAvailable", true, "Remark", ""),
                    "Path", String.valueOf(i.IndustryId)));
        }
        return ok(out);
    }

    /** Whether this user (by old id) has downloaded the file before. */
    MockResponse anyDownFile(Call c) {
        String user = c.s("userid"), code = c.s("datacode");
        boolean done = false;
        for (String[] d : store.downloadLog) done |= !user.isEmpty() && d[0].equals(user) && d[1].equals(code);
        return result(200, "", done);
    }

    MockResponse addDownloadDetail(Call c) {
        if (!c.has("userid") || !c.has("datacode")) return result(400, "参数错误", false);
        store.downloadLog.add(new String[]{c.s("userid"), c.s("datacode"), String.valueOf(c.i("integral", 0)), Store.now()});
        return result(200, "", true);
    }

    // ---- web pages ----------------------------------------------------------------------------

    /** The pages an article's Url / ShareUrl, a thread Url or an advert link open. */
    MockResponse webPage(Call c) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/(news|paper|download|video|thread)/(\\d+)\\.html")
                .matcher(c.path());
        if (m.find()) {
            int id = Integer.parseInt(m.group(2));
            if (m.group(1).equals("thread")) {
                for (Store.ForumThread t : store.forum) {
                    if (t.Id == id) return Media.page(t.Title, "<p>" + t.ReplyCount + " 条回复，最后回复 " + t.LastReplyTime + "</p>");
                }
            } else {
                Store.Article a = store.articles.get(id);
                if (a != null) return Media.page(a.Title, html(a.Content));
            }
        }
        return Media.page(c.host() + c.path(), "");
    }

    // ---- helpers ----------------------------------------------------------------------------------

    /** The path of an item's page; the share link and the comment's RUrl put the web host before it. */
    static String url(Store.Article a) {
        String kind = a.TableType == 1 ? "news" : a.TableType == 2 ? "video" : a.TableType == 3 ? "paper" : "download";
        return "/" + kind + "/" + a.Id + ".html";
    }

    static String threadUrl(Store.ForumThread t) {
        return "http://bbs.sitehub.example/thread/" + t.Id + ".html";
    }

    /** Article HTML with the {media} placeholder made absolute. */
    static String html(String content) {
        return content.replace("{media}", Media.BASE + "img");
    }

    int replies(Store.Article a) {
        return store.comments(a.TableType, a.Id).size();
    }

    static String face(Store.User u) {
        return u == null || u.Face.isEmpty() ? Media.img("face-default.png") : Media.img(u.Face);
    }

    static List<Store.Article> newest(List<Store.Article> list) {
        List<Store.Article> out = new ArrayList<>(list);
        out.sort((a, b) -> b.PublishTime.compareTo(a.PublishTime));
        return out;
    }
}
