// Backend stand-in (stubs/server): test code that answers the app's backend requests; not part of the app.
package stubserver;

import static stubserver.Call.obj;
import static stubserver.Call.ok;
import static stubserver.Call.page;
import static stubserver.Call.result;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

/**
 * The backend stand-in (stubs/server): product selection — hot brands and series, the A-Z brand
 * list, the category tree, series with their models and parameters, parameter search, comparison,
 * and the price-inquiry basket.
 */
final class SelectApi {

    private final Store store;
    /** "leafId|value text" → value id; the same for every request, numbered over all models. */
    private final Map<String, Integer> valueIds = new LinkedHashMap<>();

    SelectApi(Store store) {
        this.store = store;
        Map<Integer, Integer> count = new TreeMap<>();
        for (Store.Model m : store.models.values()) {
            for (Map.Entry<String, String> v : m.Values.entrySet()) {
                int leaf = Integer.parseInt(v.getKey());
                String key = leaf + "|" + v.getValue();
                if (!valueIds.containsKey(key)) {
                    int n = count.merge(leaf, 1, Integer::sum);
                    valueIds.put(key, leaf * 100 + n);
                }
            }
        }
    }

    // ---- hot lists, search, A-Z brands ---------------------------------------------------------

    MockResponse hotBrandList(Call c) {
        List<Store.Brand> hot = new ArrayList<>(store.brands);
        hot.sort((a, b) -> rank(a.IsRecommend, a.RecommendNum) - rank(b.IsRecommend, b.RecommendNum));
        List<Object> out = new ArrayList<>();
        for (Store.Brand b : page(hot, 1, c.i("num", 6))) {
            out.add(obj("BrandID", b.BrandId, "BrandName", b.BrandName, "IsRecommend", b.IsRecommend ? 1 : 0,
                    "RecommendNum", b.RecommendNum, "BrandPinYin", b.BrandPinyin, "BrandLogo", logo(b),
                    "ProductsCount", seriesOf(b.BrandId).size()));
        }
        return ok(out);
    }

    private static int rank(boolean recommended, int num) {
        return recommended ? num : 1000 + num;
    }

    MockResponse hotProductList(Call c) {
        List<Store.Series> hot = new ArrayList<>(store.series);
        hot.sort((a, b) -> a.RecommendNum != b.RecommendNum ? rank(a.RecommendNum > 0, a.RecommendNum)
                - rank(b.RecommendNum > 0, b.RecommendNum) : b.Hits - a.Hits);
        List<Object> out = new ArrayList<>();
        for (Store.Series s : page(hot, 1, c.i("num", 8))) out.add(seriesItem(s));
        return ok(out);
    }

    /** Series whose name, brand or model names contain the key. */
    MockResponse productBrandsList(Call c) {
        String key = c.s("name").toLowerCase();
        List<Object> out = new ArrayList<>();
        if (!key.isEmpty()) {
            for (Store.Series s : store.series) {
                Store.Brand b = store.brand(s.BrandId);
                boolean hit = s.ProductsName.toLowerCase().contains(key) || b != null
                        && (b.BrandName.toLowerCase().contains(key) || b.BrandEn.toLowerCase().contains(key));
                for (Store.Model m : s.Models) hit |= m.ModelName.toLowerCase().contains(key);
                if (hit) out.add(seriesItem(s));
            }
        }
        return ok(out);
    }

    private Map<String, Object> seriesItem(Store.Series s) {
        Store.Brand b = store.brand(s.BrandId);
        String brand = b == null ? "" : b.BrandName;
        return obj("ProductsId", s.ProductsId, "ProductsName", s.ProductsName, "BrandId", s.BrandId, "BrandName", brand,
                "PicUrl", pic(s), "BrandProductsName", brand + s.ProductsName);
    }

    /** Brands grouped by the initial of their pinyin. */
    MockResponse letterBrandList(Call c) {
        Map<String, List<Object>> groups = new TreeMap<>();
        for (Store.Brand b : store.brands) {
            String letter = b.BrandPinyin.isEmpty() ? "#" : b.BrandPinyin.substring(0, 1).toUpperCase();
            groups.computeIfAbsent(letter, k -> new ArrayList<>()).add(obj("BrandId", String.valueOf(b.BrandId),
                    "BrandName", b.BrandName, "ProductCount", String.valueOf(seriesOf(b.BrandId).size()), "Url", logo(b)));
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> g : groups.entrySet()) out.add(obj("Letter", g.getKey(), "List", g.getValue()));
        return ok(out);
    }

    // ---- series by brand and category, the category tree ---------------------------------------

    MockResponse selectProductsList(Call c) {
        int brand = c.i("brandId", 0), category = c.i("categoryId", 0);
        Set<Integer> under = category == 0 ? null : store.subtree(category);
        List<Object> out = new ArrayList<>();
        for (Store.Series s : store.series) {
            if (brand != 0 && s.BrandId != brand || under != null && !under.contains(s.CategoryID)) continue;
            out.add(obj("ProductsID", s.ProductsId, "ProductsName", s.ProductsName, "Picurl", pic(s), "Hits", s.Hits,
                    "InformationCount", s.Introduce.size() + s.AppDesign.size(),
                    "UTime", Store.ago(s.DaysAgo, s.ProductsId).substring(0, 10)));
        }
        return ok(obj("ProductsList", page(out, c.i("pageIndex", 1), c.i("pageSize", 10))));
    }

    MockResponse categoryTree(Call c) {
        List<Object> out = new ArrayList<>();
        for (Store.Category k : store.categories) {
            boolean end = true;
            for (Store.Category x : store.categories) end &= x.ParentID != k.CategoryID;
            out.add(obj("CategoryID", k.CategoryID, "CategoryName", k.CategoryName, "ParentID", k.ParentID, "IsEnd", end ? 1 : 0));
        }
        return ok(obj("CategorySetList", out));
    }

    // ---- one series -----------------------------------------------------------------------------

    MockResponse productDetails(Call c) {
        Store.Series s = store.series(c.i("productsId", 0));
        if (s == null) return result(404, "产品不存在", null);
        s.Hits++;
        return ok(seriesDetails(s, s.Models));
    }

    /** The series with only the models that have every one of the given values. */
    MockResponse productDetailsByParamValue(Call c) {
        Store.Series s = store.series(c.i("productsId", 0));
        if (s == null) return result(404, "产品不存在", null);
        List<Store.Model> hits = new ArrayList<>();
        for (Store.Model m : s.Models) {
            boolean all = true;
            for (String v : c.s("parameterValueStr").split(",")) all &= v.isEmpty() || m.Values.containsValue(v);
            if (all) hits.add(m);
        }
        return ok(seriesDetails(s, hits));
    }

    private Map<String, Object> seriesDetails(Store.Series s, List<Store.Model> shown) {
        Store.Brand b = store.brand(s.BrandId);
        List<Object> models = new ArrayList<>();
        for (Store.Model m : shown) {
            models.add(obj("ModelID", m.ModelID, "CategoryID", s.CategoryID, "ModelName", m.ModelName, "Price", m.Price));
        }
        // one entry per distinct value of each parameter, so each value shows once
        List<Object> values = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        Set<Integer> leaves = new LinkedHashSet<>();
        for (Store.Model m : s.Models) {
            for (Map.Entry<String, String> v : m.Values.entrySet()) {
                leaves.add(Integer.parseInt(v.getKey()));
                if (seen.add(v.getKey() + "|" + v.getValue())) values.add(valueEntry(m, Integer.parseInt(v.getKey()), v.getValue()));
            }
        }
        return obj("ProductsId", s.ProductsId, "ProductsName", s.ProductsName, "BrandId", s.BrandId,
                "BrandName", b == null ? "" : b.BrandName, "Pic", pic(s), "ProductModelList", models,
                "ModelParameterList", values, "ListTreeParameter", tree(leaves, false), "ListParameter", tree(leaves, true));
    }

    private static Map<String, Object> valueEntry(Store.Model m, int leaf, String value) {
        return obj("modelID", m.ModelID, "parameterID", leaf, "parameterValue", value, "cID", 0, "uID", 0, "IsEnd", 1,
                "cTime", "", "uTime", "", "modelCode", String.valueOf(m.ModelID), "parameterCode", String.valueOf(leaf));
    }

    /** The groups above the given leaf parameters (leaves=false), or the leaves themselves (true). */
    private List<Object> tree(Set<Integer> leafIds, boolean leaves) {
        Set<Integer> wanted = new LinkedHashSet<>();
        for (int id : leafIds) {
            Store.Param p = store.param(id);
            while (p != null) {
                wanted.add(p.ParameterID);
                p = p.ParentID == 0 ? null : store.param(p.ParentID);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Store.Param p : store.params) {
            boolean leaf = p.Lvl == 3;
            if (wanted.contains(p.ParameterID) && leaf == leaves) out.add(paramNode(p));
        }
        return out;
    }

    private Map<String, Object> paramNode(Store.Param p) {
        boolean leaf = p.Lvl == 3;
        return obj("ParameterID", p.ParameterID, "ParameterName", p.ParameterName, "ParentIdAll", parentIdAll(p),
                "ParentID", p.ParentID, "IsParameter", leaf ? 1 : 0, "IsEnd", leaf ? 1 : 0, "ParameterType", 1,
                "IsSupport", 1, "Lvl", p.Lvl);
    }

    private String parentIdAll(Store.Param p) {
        StringBuilder sb = new StringBuilder();
        for (Store.Param q = store.param(p.ParentID); q != null; q = store.param(q.ParentID)) {
            sb.insert(0, q.ParameterID + ",");
        }
        return sb.append(p.ParameterID).toString();
    }

    MockResponse productModelList(Call c) {
        Store.Series s = store.series(c.i("productId", 0));
        List<Object> out = new ArrayList<>();
        if (s != null) {
            Store.Category k = store.category(s.CategoryID);
            for (Store.Model m : s.Models) {
                out.add(obj("ModelID", m.ModelID, "ModelName", m.ModelName, "CategoryName", k == null ? "" : k.CategoryName));
            }
        }
        return ok(obj("List", page(out, c.i("pageindex", 1), c.i("pagesize", 10))));
    }

    MockResponse introduceList(Call c) {
        Store.Series s = store.series(c.i("productId", 0));
        return articles(c, s == null ? List.of() : s.Introduce);
    }

    MockResponse appDesignList(Call c) {
        Store.Series s = store.series(c.i("productId", 0));
        return articles(c, s == null ? List.of() : s.AppDesign);
    }

    private MockResponse articles(Call c, List<Integer> ids) {
        List<Object> out = new ArrayList<>();
        for (int id : ids) {
            Store.Article a = store.articles.get(id);
            if (a == null) continue;
            out.add(obj("Id", a.Id, "ArticleType", a.TableType, "Title", a.Title, "Hit", a.Hit,
                    "CommentsCount", store.comments(a.TableType, a.Id).size(), "PublishTime", a.PublishTime));
        }
        return ok(obj("List", page(out, c.i("pageindex", 1), c.i("pagesize", 10))));
    }

    // ---- search models by parameter values -----------------------------------------------------

    private List<Store.Model> modelsOf(int categoryId, int brandId) {
        Set<Integer> under = categoryId == 0 ? null : store.subtree(categoryId);
        List<Store.Model> out = new ArrayList<>();
        for (Store.Model m : store.models.values()) {
            if ((brandId == 0 || m.series.BrandId == brandId) && (under == null || under.contains(m.series.CategoryID))) out.add(m);
        }
        return out;
    }

    /** The parameter tree over the models of a category and brand, and the values they have (Lvl 0). */
    MockResponse selectParamList(Call c) {
        List<Store.Model> models = modelsOf(c.i("categoryId", 0), c.i("brandId", 0));
        Set<Integer> leaves = new LinkedHashSet<>();
        Map<String, Object> values = new LinkedHashMap<>();
        for (Store.Model m : models) {
            for (Map.Entry<String, String> v : m.Values.entrySet()) {
                int leaf = Integer.parseInt(v.getKey());
                leaves.add(leaf);
                int id = valueIds.get(leaf + "|" + v.getValue());
                values.putIfAbsent(leaf + "|" + v.getValue(), obj("ParameterValue", v.getValue(),
                        "ParameterValueID", String.valueOf(id), "ParameterValueCode", "v" + id, "ParameterID", id,
                        "ParameterName", v.getValue(), "ParentIdAll", String.valueOf(leaf), "ParentID", leaf,
                        "IsParameter", 0, "IsEnd", 1, "ParameterType", 1, "IsSupport", 1, "Lvl", 0));
            }
        }
        List<Object> nodes = new ArrayList<>(tree(leaves, false));
        nodes.addAll(tree(leaves, true));
        return ok(obj("ParameterList", nodes, "ParameterValueList", new ArrayList<>(values.values())));
    }

    private static final Pattern PAIR = Pattern.compile("p(\\d+)v(\\d+)");

    /** Models having every picked value ("p{parameter}v{value}" pairs); the count is of all matches. */
    MockResponse selectByParamModelList(Call c) {
        List<Store.Model> hits = new ArrayList<>();
        for (Store.Model m : modelsOf(c.i("categoryId", 0), c.i("brandId", 0))) {
            boolean all = true;
            Matcher p = PAIR.matcher(c.s("parameterStr"));
            while (p.find()) {
                String v = m.Values.get(p.group(1));
                all &= v != null && valueIds.get(p.group(1) + "|" + v) == Integer.parseInt(p.group(2));
            }
            if (all) hits.add(m);
        }
        List<Object> out = new ArrayList<>();
        for (Store.Model m : page(hits, c.i("pageIndex", 1), c.i("pageSize", 30))) out.add(modelInfo(m));
        return ok(obj("ProductModelCount", hits.size(), "ProductModelList", out));
    }

    private Map<String, Object> modelInfo(Store.Model m) {
        Store.Brand b = store.brand(m.series.BrandId);
        Store.Category k = store.category(m.series.CategoryID);
        return obj("ModelID", m.ModelID, "ModelName", m.ModelName, "CategoryID", m.series.CategoryID,
                "CategoryName", k == null ? "" : k.CategoryName, "BrandID", m.series.BrandId,
                "ProductsName", m.series.ProductsName, "BrandName", b == null ? "" : b.BrandName,
                "IsHasParameter", !m.Values.isEmpty());
    }

    // ---- compare two models ---------------------------------------------------------------------

    MockResponse productCompare(Call c) {
        List<Store.Model> two = new ArrayList<>();
        for (int id : c.ints("mids")) if (store.models.containsKey(id)) two.add(store.models.get(id));
        if (two.size() != 2) return result(400, "请选择两个型号进行对比", null);
        List<Object> heads = new ArrayList<>();
        Set<Integer> leaves = new LinkedHashSet<>();
        for (Store.Model m : two) {
            Store.Series s = m.series;
            Store.Brand b = store.brand(s.BrandId);
            Store.Category k = store.category(s.CategoryID);
            List<Object> siblings = new ArrayList<>();
            siblings.add(modelInfo(m));
            for (Store.Model x : s.Models) if (x != m) siblings.add(modelInfo(x));
            heads.add(obj("ModelID", m.ModelID, "ProductsId", String.valueOf(s.ProductsId), "ProductsName", s.ProductsName,
                    "ProductsPic", pic(s), "ModelInfo", modelInfo(m),
                    "CategoryList", List.of(obj("CategoryID", s.CategoryID, "CategoryName", k == null ? "" : k.CategoryName,
                            "ParentID", k == null ? 0 : k.ParentID, "IsEnd", 1)),
                    "BrandsList", b == null ? List.of() : List.of(obj("BrandID", b.BrandId, "BrandName", b.BrandName,
                            "IsRecommend", b.IsRecommend ? 1 : 0, "RecommendNum", b.RecommendNum,
                            "BrandPinYin", b.BrandPinyin, "BrandLogo", logo(b), "ProductsCount", seriesOf(b.BrandId).size())),
                    "ProductsList", List.of(obj("productsID", s.ProductsId, "productsName", s.ProductsName)),
                    "ModelsList", siblings));
            for (String leaf : m.Values.keySet()) leaves.add(Integer.parseInt(leaf));
        }
        // per parameter: the first model's value, then the second's ("-" where a model has none)
        List<Object> values = new ArrayList<>();
        for (int leaf : leaves) {
            for (Store.Model m : two) {
                String v = m.Values.get(String.valueOf(leaf));
                values.add(valueEntry(m, leaf, v == null ? "-" : v));
            }
        }
        return ok(obj("ProductsContrastList", heads, "ListTreeParameter", tree(leaves, false),
                "ListParameter", tree(leaves, true), "ModelParameterList", values));
    }

    // ---- the price-inquiry basket ----------------------------------------------------------------

    /** Adds models to a basket: the account's own, or a new guest basket when logged out ("0"). */
    MockResponse addWaitInquiry(Call c) {
        String uid = c.s("uid");
        String basket = uid.isEmpty() || "0".equals(uid) ? "guest" + store.newId() : uid;
        Set<Integer> items = store.baskets.computeIfAbsent(basket, k -> new LinkedHashSet<>());
        for (int id : c.ints("modelIds")) if (store.models.containsKey(id)) items.add(id);
        return ok(obj("Uid", basket));
    }

    MockResponse waitInquiryList(Call c) {
        List<Object> out = new ArrayList<>();
        for (int id : store.baskets.getOrDefault(c.s("uid"), Set.of())) {
            Store.Model m = store.models.get(id);
            out.add(obj("ModelID", m.ModelID, "ModelName", m.ModelName, "Pic", pic(m.series), "Price", m.Price));
        }
        return ok(obj("ProductModelList", page(out, c.i("pageIndex", 1), c.i("pageSize", 1000))));
    }

    MockResponse deleteWaitInquiry(Call c) {
        Set<Integer> items = store.baskets.get(c.s("uid"));
        if (items != null) items.removeAll(c.ints("modelIds"));
        return result(200, "", c.s("uid"));
    }

    /** Sends the picked models of a basket as the account's price inquiry; they leave the basket. */
    MockResponse addInquiry(Call c) {
        int account = c.i("trueUid", 0);
        if (store.user(account) == null) return result(401, "请先登录", c.s("uid"));
        Set<Integer> items = store.baskets.getOrDefault(c.s("uid"), new LinkedHashSet<>());
        for (int id : c.ints("modelIds")) {
            if (!store.models.containsKey(id)) continue;
            Store.Inquiry q = new Store.Inquiry();
            q.UserId = account;
            q.ModelID = id;
            q.Memo = c.s("memo");
            q.Time = Store.now();
            store.inquiries.add(q);
            items.remove(id);
        }
        return result(200, "询价已提交", c.s("uid"));
    }

    MockResponse inquiryList(Call c) {
        int account = c.i("uid", 0);
        List<Object> out = new ArrayList<>();
        for (int i = store.inquiries.size() - 1; i >= 0; i--) {
            Store.Inquiry q = store.inquiries.get(i);
            if (q.UserId != account) continue;
            Store.Model m = store.models.get(q.ModelID);
            out.add(obj("ProductsId", m.series.ProductsId, "ModelName", m.ModelName, "Pic", pic(m.series), "Price", m.Price));
        }
        return ok(obj("ProductModelList", page(out, c.i("pageIndex", 1), c.i("pageSize", 1000))));
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private List<Store.Series> seriesOf(int brandId) {
        List<Store.Series> out = new ArrayList<>();
        for (Store.Series s : store.series) if (s.BrandId == brandId) out.add(s);
        return out;
    }

    static String logo(Store.Brand b) {
        return Media.img("brand-" + b.BrandId + ".png");
    }

    static String pic(Store.Series s) {
        return Media.img("series-" + s.ProductsId + ".png");
    }

    /** A brand as the BrandAll model has it. */
    static Map<String, Object> brandAll(Store store, Store.Brand b) {
        int count = 0;
        for (Store.Series s : store.series) if (s.BrandId == b.BrandId) count++;
        return obj("BrandId", b.BrandId, "BrandName", b.BrandName, "BrandPinyin", b.BrandPinyin, "BrandEn", b.BrandEn,
                "ParentId", 0, "Lvl", 1, "CompanyId", 0, "IsRecommend", b.IsRecommend, "RecommendNum", b.RecommendNum,
                "CId", 0, "CTime", "", "UId", 0, "UTime", "", "IsAvailable", true, "BrandCode", "B" + b.BrandId,
                "CountryCode", b.CountryCode, "CountryType", 0, "BrandLogo", logo(b), "ProductsCount", count, "AppKey", "");
    }
}
