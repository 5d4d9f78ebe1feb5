// Backend stand-in (stubs/server): test code that answers the app's backend requests; not part of the app.
package stubserver;

import static stubserver.Call.obj;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

/**
 * The backend stand-in (stubs/server): the fault-code service (.ashx pages answering bare JSON
 * arrays, or the text 没有结果！ when a search finds nothing) and the upload of fault questions with
 * pictures.
 */
final class FaultApi {

    private final Store store;
    private final MyApi files;

    FaultApi(Store store, MyApi files) {
        this.store = store;
        this.files = files;
    }

    /** Without kw: every brand. With kw: the brands (type 1), products (2) and codes (3) matching it. */
    MockResponse search(Call c) {
        List<Object> out = new ArrayList<>();
        String kw = c.s("kw");
        if (kw.isEmpty()) {
            for (Store.FaultBrand b : store.faultBrands) out.add(obj("brandName", b.brandName, "ImgUrl", logo(b)));
            return Call.json(out);
        }
        String key = kw.toLowerCase();
        int n = 0;
        for (Store.FaultBrand b : store.faultBrands) {
            n++;
            if (b.brandName.toLowerCase().contains(key) || b.brandEnglish.toLowerCase().contains(key)) {
                out.add(hit(n, 1, b, "", "", kw));
            }
            for (Store.FaultProduct p : b.products) {
                if (!p.name.isEmpty() && p.name.toLowerCase().contains(key)) out.add(hit(n * 100 + b.products.indexOf(p), 2, b, p.name, "", kw));
            }
        }
        for (Store.FaultCode code : store.faultCodes) {
            if (code.errorcode.toLowerCase().contains(key)) out.add(hit(code.id, 3, code.brand, code.products, code.errorcode, kw));
        }
        if (out.isEmpty()) return Call.text(200, "text/plain; charset=utf-8", "没有结果！");
        return Call.json(Call.page(out, c.i("pageNum", 1), c.i("pageSize", 100000)));
    }

    private static Map<String, Object> hit(int id, int type, Store.FaultBrand b, String products, String code, String kw) {
        return obj("id", id, "type", type, "brandName", b.brandName, "products", products, "errorCode", code,
                "keyWord", kw, "brandEnglish", b.brandEnglish,
                "firstZm", b.brandEnglish.isEmpty() ? "#" : b.brandEnglish.substring(0, 1).toUpperCase(), "ImgUrl", logo(b));
    }

    /** tp=pro: the products of brand bn ("" = codes of the whole brand); tp=err: the codes of bn and
     *  product pt (pt "" = all of the brand); tp=info: code id. */
    MockResponse encode(Call c) {
        List<Object> out = new ArrayList<>();
        String tp = c.s("tp"), bn = c.s("bn");
        if ("pro".equals(tp)) {
            Set<String> names = new LinkedHashSet<>();
            for (Store.FaultCode code : store.faultCodes) if (code.brand.brandName.equals(bn)) names.add(code.products);
            for (String name : names) out.add(obj("products", name));
        } else if ("err".equals(tp)) {
            String pt = c.s("pt");
            for (Store.FaultCode code : store.faultCodes) {
                if (code.brand.brandName.equals(bn) && (pt.isEmpty() || pt.equals(code.products))) out.add(detail(code));
            }
        } else if ("info".equals(tp)) {
            for (Store.FaultCode code : store.faultCodes) if (code.id == c.i("id", 0)) out.add(detail(code));
        }
        return Call.json(out);
    }

    private static Map<String, Object> detail(Store.FaultCode code) {
        return obj("id", code.id, "brandName", code.brand.brandName, "brandEnglish", code.brand.brandEnglish,
                "products", code.products, "errorcode", code.errorcode, "errortype", code.errortype,
                "solution", code.solution, "createtime", Store.ago(30 + code.id % 200, code.id));
    }

    private static String logo(Store.FaultBrand b) {
        return Media.img("fault-" + Math.abs(b.brandEnglish.hashCode()) + ".png");
    }

    /** One picture of a fault question; the pictures of one question share its guid. */
    MockResponse upload(Call c) {
        String guid = c.s("guid");
        List<Call.Part> pictures = c.files();
        if (guid.isEmpty() || pictures.isEmpty()) return Call.text(400, "application/json", "{\"Result\":400,\"Message\":\"缺少图片或编号\"}");
        List<String[]> question = store.faultReports.computeIfAbsent(guid, k -> new ArrayList<>());
        for (Call.Part p : pictures) {
            question.add(new String[]{c.s("usename"), c.s("phoneVal"), c.s("remark"), Media.BASE + "upload/" + files.save(p)});
        }
        return Call.result(200, "上传成功", null);
    }

    /** The fault questions received so far (for tests: BackendStub.control("faults")). */
    String reports() {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<String[]>> e : store.faultReports.entrySet()) {
            List<Object> pics = new ArrayList<>();
            String[] first = e.getValue().get(0);
            for (String[] p : e.getValue()) pics.add(p[3]);
            out.add(obj("guid", e.getKey(), "usename", first[0], "phoneVal", first[1], "remark", first[2], "pictures", pics));
        }
        return Call.GSON.toJson(out);
    }
}
