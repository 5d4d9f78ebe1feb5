// Backend stand-in (stubs/server): test code that answers the app's backend requests; not part of the app.
package stubserver;

import static stubserver.Call.obj;
import static stubserver.Call.ok;
import static stubserver.Call.page;
import static stubserver.Call.result;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

/**
 * The backend stand-in (stubs/server): what belongs to one user — collections, feedback, photo
 * posts (multipart upload) and the forum threads they started or replied to.
 */
final class MyApi {

    private final Store store;

    MyApi(Store store) {
        this.store = store;
    }

    // ---- collections ------------------------------------------------------------------------------

    private Store.Collection find(int uid, int type, int storeId) {
        for (Store.Collection k : store.collections) {
            if (k.UserId == uid && k.StoreType == type && k.StoreId == storeId) return k;
        }
        return null;
    }

    MockResponse isMyStore(Call c) {
        return result(200, "", find(c.i("uid", 0), c.i("type", 0), c.i("storeid", 0)) != null);
    }

    MockResponse addMyStores(Call c) {
        int uid = c.i("UserId", 0), type = c.i("StoreType", 0), id = c.i("StoreId", 0);
        if (store.user(uid) == null) return result(401, "请先登录", false);
        Store.Article a = store.article(type, id);
        if (a == null) return result(404, "内容不存在", false);
        if (find(uid, type, id) == null) {
            Store.Collection k = new Store.Collection();
            k.Id = store.newId();
            k.UserId = uid;
            k.StoreType = type;
            k.StoreId = id;
            k.Title = c.has("Title") ? c.s("Title") : a.Title;
            k.CreateTime = Store.now();
            store.collections.add(k);
        }
        return result(200, "收藏成功", true);
    }

    MockResponse deleteMyStoreDetail(Call c) {
        Store.Collection k = find(c.i("uid", 0), c.i("storetype", 0), c.i("storeid", 0));
        if (k != null) store.collections.remove(k);
        return result(200, "", k != null);
    }

    /** How many users collected an item. */
    MockResponse myStoreCount(Call c) {
        int n = 0;
        for (Store.Collection k : store.collections) {
            if (k.StoreType == c.i("storetype", 0) && k.StoreId == c.i("storeid", 0)) n++;
        }
        return result(200, "", n);
    }

    MockResponse myStoreByUId(Call c) {
        int uid = c.i("uid", 0);
        List<Object> out = new ArrayList<>();
        for (int i = store.collections.size() - 1; i >= 0; i--) {
            Store.Collection k = store.collections.get(i);
            if (k.UserId == uid) {
                out.add(obj("Id", k.Id, "StoreId", k.StoreId, "StoreType", k.StoreType, "Title", k.Title,
                        "CreateTime", k.CreateTime));
            }
        }
        return ok(page(out, c.i("index", 1), c.i("pagesize", 10)));
    }

    /** Deletes the user's collection records with those ids. */
    MockResponse deleteMyStore(Call c) {
        int uid = c.i("uid", 0);
        List<Integer> ids = c.ints("id");
        store.collections.removeIf(k -> k.UserId == uid && ids.contains(k.Id));
        return result(200, "", true);
    }

    // ---- feedback -------------------------------------------------------------------------------------

    MockResponse addFeedBack(Call c) {
        if (c.s("content").isEmpty()) return result(400, "反馈内容不能为空", null);
        store.feedback.add(new String[]{c.s("uid"), c.s("username"), c.s("content"), Store.now()});
        return result(200, "感谢您的反馈", null);
    }

    // ---- photo posts ----------------------------------------------------------------------------------

    /** All posts (the photo wall) or, with uid, one user's posts; newest first. */
    MockResponse photoList(Call c) {
        boolean mine = c.has("uid");
        List<Store.Photo> posts = new ArrayList<>();
        for (Store.Photo p : store.photos) if (!mine || p.RegUserId == c.i("uid", 0)) posts.add(p);
        posts.sort((a, b) -> b.CreateTime.compareTo(a.CreateTime));
        List<Object> out = new ArrayList<>();
        for (Store.Photo p : page(posts, c.i("index", 1), c.i("pagesize", 20))) {
            Store.User u = store.user(p.RegUserId);
            List<Object> pics = new ArrayList<>();
            for (String pic : p.Pictures) pics.add(obj("SmallPhotoUrl", Media.img(pic)));
            out.add(obj("RegUserId", p.RegUserId, "NickName", u == null ? "" : u.NickName, "CreateTime", p.CreateTime,
                    "ShootTime", p.CreateTime, "Title", p.Title, "Content", p.Content,
                    "SmallPhotoUrl", p.Pictures.isEmpty() ? "" : Media.img(p.Pictures.get(0)), "Post", p.Pictures.size(),
                    "PList", pics));
        }
        return ok(out);
    }

    /** A new post: the pictures come as parts file0..fileN. */
    MockResponse postFile(Call c) {
        int uid = c.i("uid", 0);
        if (store.user(uid) == null) return result(401, "请先登录", null);
        if (c.s("title").isEmpty()) return result(400, "标题不能为空", null);
        Store.Photo p = new Store.Photo();
        p.Id = store.newId();
        p.RegUserId = uid;
        p.Title = c.s("title");
        p.Content = c.s("content");
        p.CreateTime = Store.now();
        for (Call.Part f : c.files()) p.Pictures.add(Media.BASE + "upload/" + save(f));
        store.photos.add(p);
        return result(200, "上传成功", null);
    }

    /** Keeps an uploaded file; it is then served under /UploadFile/upload/{name}. */
    String save(Call.Part f) {
        String ext = f.fileName.contains(".") ? f.fileName.substring(f.fileName.lastIndexOf('.')) : "";
        String name = store.newId() + ext;
        store.uploads.put(name, new Store.Upload(f.fileName, f.contentType, f.bytes));
        return name;
    }

    // ---- my forum threads ---------------------------------------------------------------------------

    MockResponse topicList(Call c) {
        int uid = c.i("userid", 0);
        List<Object> out = new ArrayList<>();
        for (Store.ForumThread t : store.forum) if (t.AuthorId == uid) out.add(thread(t));
        return ok(page(out, c.i("pageIndex", 1), c.i("pageSize", 10)));
    }

    MockResponse replyList(Call c) {
        int uid = c.i("userid", 0);
        List<Object> out = new ArrayList<>();
        for (Store.ForumThread t : store.forum) if (t.ReplierIds.contains(uid)) out.add(thread(t));
        return ok(page(out, c.i("pageIndex", 1), c.i("pageSize", 10)));
    }

    private static Object thread(Store.ForumThread t) {
        return obj("Id", t.Id, "Title", t.Title, "LastReplyTime", t.LastReplyTime, "HitCount", t.HitCount,
                "ReplyCount", t.ReplyCount, "Url", ContentApi.threadUrl(t), "NewCount", t.NewCount);
    }

    /** The author has read the thread: no new replies left. */
    MockResponse updateNewCount(Call c) {
        for (Store.ForumThread t : store.forum) if (t.Id == c.i("Topicid", 0)) t.NewCount = 0;
        return result(200, "", true);
    }
}
