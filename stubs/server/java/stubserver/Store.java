// Backend stand-in (stubs/server): test code that answers the app's backend requests; not part of the app.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The backend stand-in (stubs/server): its data store. The seed comes from the JSON files under
 * stubs/server/data (on the test class path as /stubdata/...); everything users do (accounts, codes,
 * comments, collections, points, uploads...) is kept here in memory until the next {@link #load()}.
 * Field names of the seed classes are the keys of the data files.
 */
final class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // ---- seed ---------------------------------------------------------------------------------

    /** A news item (TableType 1), paper (3), download (4) or video (2). Ids are unique over all four. */
    static final class Article {
        int Id;
        int TableType;
        String Title = "", SubTitle = "", Summary = "", ImgUrl = "", TendererName = "", Editor = "",
                ReprintedName = "", AttributeName = "", KeyWords = "", Content = "";
        int DaysAgo, Hit, CId;
        /** news: 0 focus, 1 new products, 2 opinion, 4 policy, 6 featured; papers: 3 apply, 5 install, 6 use, 7 servicing */
        int Channel;
        boolean IsStick;
        String CategoryName = "", BrandName = "", IndustryName = "", DataType = "";
        /** downloads */
        String DataCode = "", AttExten = "", AttSize = "", File = "";
        boolean IsPay;
        double PayCount;
        int Pics;
        /** videos */
        String Video = "";
        boolean Recommend;
        transient String PublishTime;
    }

    static final class ForumThread {
        int Id, AuthorId, DaysAgo, HitCount, ReplyCount, NewCount;
        String Title = "", Board = "";
        List<Integer> ReplierIds = new ArrayList<>();
        boolean InFeed;
        transient String LastReplyTime;
    }

    static final class Category {
        int CategoryID, ParentID, Lvl;
        String CategoryName = "", CategoryEnName = "";
    }

    static final class Brand {
        int BrandId, RecommendNum;
        String BrandName = "", BrandEn = "", BrandPinyin = "", CountryCode = "";
        boolean IsRecommend;
    }

    static final class Series {
        int ProductsId, BrandId, CategoryID, Hits, RecommendNum, DaysAgo;
        String ProductsName = "";
        List<Model> Models = new ArrayList<>();
        /** articles about the series ("introduce" tab) and application / design articles ("apply" tab): ids */
        List<Integer> Introduce = new ArrayList<>(), AppDesign = new ArrayList<>();
    }

    static final class Model {
        int ModelID, Price;
        String ModelName = "";
        /** leaf parameter id → value text */
        Map<String, String> Values = new LinkedHashMap<>();
        transient Series series;
    }

    /** A node of the parameter tree: Lvl 1 and 2 are groups, Lvl 3 the parameters that models have values for. */
    static final class Param {
        int ParameterID, ParentID, Lvl;
        String ParameterName = "";
    }

    static final class Industry {
        int IndustryId, IndustryType, RecommendNum;
        String IndustryName = "", IndustryEnName = "", IndustryCode = "";
        boolean IsRecommend;
    }

    static final class FaultBrand {
        String brandName = "", brandEnglish = "";
        List<FaultProduct> products = new ArrayList<>();
    }

    static final class FaultProduct {
        /** "" = codes that hold for the whole brand */
        String name = "";
        List<FaultCode> codes = new ArrayList<>();
    }

    static final class FaultCode {
        String errorcode = "", errortype = "", solution = "";
        transient int id;
        transient FaultBrand brand;
        transient String products;
    }

    static final class Settings {
        Map<String, Object> Version = new LinkedHashMap<>();
        List<String> DataTypes = new ArrayList<>();
        List<StartAdvert> StartAdverts = new ArrayList<>();
        List<FeedAdvert> FeedAdverts = new ArrayList<>();
        String DetailAdImage = "", DetailAdPage = "";
    }

    static final class StartAdvert {
        int Type;
        String Image = "", Page = "";
    }

    static final class FeedAdvert {
        int Id, DaysAgo;
        String Title = "", Image = "", Page = "";
    }

    static final class User {
        int AccountID;
        String Account = "", LoginName = "", Password = "", NickName = "", TrueName = "", Face = "";
        /** opening balance of points, gold and silver MP */
        int Points, GoldMp, SilverMp;
        /** third-party sign-in ids ("" = none) */
        String QQ = "", WeiXin = "";
        transient String AccessToken = "";
    }

    static final class Comment {
        int Id, UserId, Kind, Rid, Star = 3, DaysAgo;
        String Title = "", Content = "";
        transient String Time;
    }

    static final class Photo {
        int Id, RegUserId, DaysAgo;
        String Title = "", Content = "";
        /** picture URLs; seed pictures are names of placeholder images */
        List<String> Pictures = new ArrayList<>();
        transient String CreateTime;
    }

    // ---- what users do ------------------------------------------------------------------------

    static final class Collection {
        int Id, UserId, StoreType, StoreId;
        String Title, CreateTime;
    }

    static final class Ledger {
        int UserId, Delta;
        String Reason, Time;
    }

    static final class Code {
        final String value;
        final long expires;
        boolean validated;

        Code(String value, long expires) {
            this.value = value;
            this.expires = expires;
        }
    }

    static final class Inquiry {
        int UserId, ModelID;
        String Memo, Time;
    }

    static final class Upload {
        final String name, contentType;
        final byte[] bytes;

        Upload(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final List<Article> news, papers, downloads, videos;
    final Map<Integer, Article> articles = new LinkedHashMap<>();
    final List<ForumThread> forum;
    final List<Category> categories;
    final List<Brand> brands;
    final List<Series> series;
    final Map<Integer, Model> models = new LinkedHashMap<>();
    final List<Param> params;
    final List<Industry> industries;
    final List<FaultBrand> faultBrands;
    final List<FaultCode> faultCodes = new ArrayList<>();
    final Settings settings;
    final List<User> users;
    final List<Comment> comments;
    final List<Photo> photos;

    final List<Collection> collections = new ArrayList<>();
    final List<Ledger> ledger = new ArrayList<>();
    final List<String[]> feedback = new ArrayList<>();          // uid, username, content, time
    final List<String[]> downloadLog = new ArrayList<>();       // userid (old id), datacode, integral, time
    final Map<Integer, List<LocalDate>> signIns = new HashMap<>();
    final Map<Integer, List<String[]>> walks = new HashMap<>(); // date, score, walkcount
    final Map<String, Code> captchas = new HashMap<>();         // token → picture code
    final Map<String, Code> smsCodes = new HashMap<>();         // phone + ":" + type → SMS code
    final Map<String, Integer> resetTickets = new HashMap<>();  // Sign of findpassword → account id
    final Map<String, Set<Integer>> baskets = new HashMap<>();  // basket id → model ids waiting for a price
    final List<Inquiry> inquiries = new ArrayList<>();
    final Map<String, Upload> uploads = new HashMap<>();        // file name under /UploadFile/upload/
    final Map<String, List<String[]>> faultReports = new LinkedHashMap<>(); // guid → {usename, phoneVal, remark, file}
    final List<String> searches = new ArrayList<>();
    int nextId = 900000;

    private Store() {
        news = read("news.json", new TypeToken<List<Article>>() { }.getType());
        papers = read("papers.json", new TypeToken<List<Article>>() { }.getType());
        downloads = read("downloads.json", new TypeToken<List<Article>>() { }.getType());
        videos = read("videos.json", new TypeToken<List<Article>>() { }.getType());
        forum = read("forum.json", new TypeToken<List<ForumThread>>() { }.getType());
        categories = read("categories.json", new TypeToken<List<Category>>() { }.getType());
        brands = read("brands.json", new TypeToken<List<Brand>>() { }.getType());
        series = read("series.json", new TypeToken<List<Series>>() { }.getType());
        params = read("parameters.json", new TypeToken<List<Param>>() { }.getType());
        industries = read("industries.json", new TypeToken<List<Industry>>() { }.getType());
        faultBrands = read("faultcodes.json", new TypeToken<List<FaultBrand>>() { }.getType());
        settings = read("settings.json", Settings.class);
        users = read("users.json", new TypeToken<List<User>>() { }.getType());
        comments = read("comments.json", new TypeToken<List<Comment>>() { }.getType());
        photos = read("photos.json", new TypeToken<List<Photo>>() { }.getType());

        int[] kinds = {1, 3, 4, 2};
        List<List<Article>> lists = List.of(news, papers, downloads, videos);
        for (int k = 0; k < kinds.length; k++) {
            for (Article a : lists.get(k)) {
                a.TableType = kinds[k];
                a.PublishTime = ago(a.DaysAgo, a.Id);
                articles.put(a.Id, a);
            }
        }
        for (ForumThread t : forum) t.LastReplyTime = ago(t.DaysAgo, t.Id);
        for (Series s : series) {
            for (Model m : s.Models) {
                m.series = s;
                models.put(m.ModelID, m);
            }
        }
        int id = 1;
        for (FaultBrand b : faultBrands) {
            for (FaultProduct p : b.products) {
                for (FaultCode c : p.codes) {
                    c.id = id++;
                    c.brand = b;
                    c.products = p.name;
                    faultCodes.add(c);
                }
            }
        }
        for (Comment c : comments) c.Time = ago(c.DaysAgo, c.Id);
        for (Photo p : photos) p.CreateTime = ago(p.DaysAgo, p.Id);
    }

    /** A fresh store holding only the seed. */
    static Store load() {
        return new Store();
    }

    private static <T> T read(String file, Type type) {
        InputStream in = Store.class.getResourceAsStream("/stubdata/" + file);
        if (in == null) throw new IllegalStateException("seed file /stubdata/" + file + " is not on the class path");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, type);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A seed time: that many days before today, at an hour of day that varies with the id, never after now. */
    static String ago(int days, int id) {
        LocalDateTime t = LocalDate.now().minusDays(days).atTime(8 + Math.floorMod(id * 7, 11), Math.floorMod(id * 13, 60));
        LocalDateTime latest = LocalDateTime.now().minusSeconds(1 + Math.floorMod(id, 50));
        return (t.isAfter(latest) ? latest : t).format(TIME);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    int newId() {
        return ++nextId;
    }

    // ---- look-ups -----------------------------------------------------------------------------

    User user(int accountId) {
        for (User u : users) if (u.AccountID == accountId) return u;
        return null;
    }

    /** By phone number or login name. */
    User userByAccount(String account) {
        if (account == null || account.isEmpty()) return null;
        for (User u : users) if (account.equals(u.Account) || account.equalsIgnoreCase(u.LoginName)) return u;
        return null;
    }

    Article article(int tableType, int id) {
        Article a = articles.get(id);
        return a != null && a.TableType == tableType ? a : null;
    }

    Category category(int id) {
        for (Category c : categories) if (c.CategoryID == id) return c;
        return null;
    }

    Brand brand(int id) {
        for (Brand b : brands) if (b.BrandId == id) return b;
        return null;
    }

    Series series(int id) {
        for (Series s : series) if (s.ProductsId == id) return s;
        return null;
    }

    Param param(int id) {
        for (Param p : params) if (p.ParameterID == id) return p;
        return null;
    }

    /** The category and all below it. */
    Set<Integer> subtree(int categoryId) {
        Set<Integer> ids = new LinkedHashSet<>();
        ids.add(categoryId);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (Category c : categories) if (ids.contains(c.ParentID) && ids.add(c.CategoryID)) grew = true;
        }
        return ids;
    }

    /** Comments on one item: kind is the TableType (1 news, 2 video, 3 paper, 4 download). */
    List<Comment> comments(int kind, int rid) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments) if (c.Kind == kind && c.Rid == rid) out.add(c);
        out.sort((a, b) -> b.Time.compareTo(a.Time));
        return out;
    }

    int points(int userId) {
        User u = user(userId);
        int sum = u == null ? 0 : u.Points;
        for (Ledger l : ledger) if (l.UserId == userId) sum += l.Delta;
        return sum;
    }

    void credit(int userId, int delta, String reason) {
        Ledger l = new Ledger();
        l.UserId = userId;
        l.Delta = delta;
        l.Reason = reason;
        l.Time = now();
        ledger.add(l);
    }
}
