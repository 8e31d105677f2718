// Part of the backend stand-in (see BackendServer): subjects, combos and class rooms, courses, chapters and
// videos with play permission, watch records and traffic, lives, teachers and follows, news, adverts,
// search, e-handouts, course questions and the study records built from all of these.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.BackendServer.*;

final class CatalogRoutes {
    private CatalogRoutes() {}

    static void register(BackendServer s) {
        // ---- subjects, self-study (zk) pickers
        s.on("GET", "/mv1/subject", r -> subjectTree(s, r.i("parent_id", 0)));
        s.on("GET", "/mv1/subject/view", r -> {
            JsonObject sub = s.subject(r.needId("id", "科目不存在"));
            if (sub == null) throw s.fail("科目不存在");
            JsonObject o = copy(sub);
            o.add("list", subjectTree(s, num(sub, "id")));
            return o;
        });
        s.on("GET", "/mv1/region/zk-province", r -> s.db.getAsJsonObject("zk").getAsJsonArray("provinces").deepCopy());
        s.on("GET", "/mv1/default/major", r -> jarr(zk(s, "majors", o -> !r.has("region_id") || num(o, "region_id") == r.i("region_id", 0))));
        s.on("GET", "/mv1/default/educate", r -> s.db.getAsJsonObject("zk").getAsJsonArray("educates").deepCopy());
        s.on("GET", "/mv1/subject/zk-subject", r -> jarr(zk(s, "subjects", o ->
                (!r.has("major_id") || num(o, "major_id") == r.i("major_id", 0)) && (!r.has("educate_id") || num(o, "educate_id") == r.i("educate_id", 0)))));

        // ---- combos and class rooms
        s.on("GET", "/mv1/combo", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : s.list("combos")) {
                if (!s.related(num(c, "subject_id"), r.i("subject_id", 0))) continue;
                if (r.has("classroom_type") && num(c, "classroom_type") != r.i("classroom_type", 0)) continue;
                if (r.i("is_promote", 0) == 1 && num(c, "is_promote") != 1) continue;
                if (r.has("teacher_id") && !ints(c, "teacher_ids").contains(r.i("teacher_id", 0))) continue;
                rows.add(comboOut(s, c, r.user, false));
            }
            return page(r, rows);
        });
        s.on("GET", "/mv1/combo/new-view", r -> comboOut(s, s.findOr("combos", "combo_id", r.needId("id", "套餐不存在"), "套餐不存在"), r.user, true));
        s.on("GET", "/mv1/combo/discount", r -> {
            JsonObject d = s.db.getAsJsonObject("combo_discount");
            if (!s.related(num(d, "subject_id"), r.i("subject_id", 0)) || parseTime(str(d, "end_time")) < System.currentTimeMillis()) return null;
            return d.deepCopy();
        });
        s.on("GET", "/mv1/class-room", r -> page(r, classrooms(s, r, c -> num(c, "package_type") == 2
                && (!r.has("classroom_type") || num(c, "classroom_type") == r.i("classroom_type", 0))
                && (!r.has("year") || r.p("year").equals("0") || str(c, "year").equals(r.p("year")))
                && (r.i("is_promote", 0) != 1 || num(c, "is_promote") == 1)
                && (!r.has("teacher_id") || ints(c, "teacher_ids").contains(r.i("teacher_id", 0))))));
        s.on("GET", "/mv1/class-room/view", r -> classroomOut(s, room(s, r, "id"), r.user, true));
        s.on("GET", "/mv1/class-room/classroom-info", r -> {
            JsonObject c = room(s, r, "id");
            JsonObject o = classroomOut(s, c, r.user, true);
            o.add("classroomCourseType", courseTypes(s, c, r.user));
            return o;
        });
        s.on("GET", "/mv1/class-room/buy-status", r -> {
            JsonObject c = room(s, r, "classroom_id");
            return obj("buy_status", s.bought(r.user, num(c, "id")) ? 1 : 0, "classroom_id", num(c, "id"), "package_type", num(c, "package_type"), "is_free", str(c, "is_free"));
        });
        s.on("GET", "/mv1/class-room/teachers", r -> teachers(s, room(s, r, "classroom_id")));
        s.on("GET", "/mv1/class-room/years", r -> {
            Set<String> years = new LinkedHashSet<>();
            for (JsonObject c : s.list("classrooms")) if (s.related(num(c, "subject_id"), r.i("subject_id", 0)) && !str(c, "year").isEmpty()) years.add(str(c, "year"));
            List<String> out = new ArrayList<>(years);
            out.sort(Comparator.reverseOrder());
            return jarr(out);
        });
        s.on("GET", "/mv1/class-room/audition", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : classrooms(s, r, c -> num(c, "package_type") == 2 && (num(c, "is_audition") == 1 || hasFreeItem(s, c))
                    && (!r.has("teacher_id") || ints(c, "teacher_ids").contains(r.i("teacher_id", 0))))) {
                if (r.p("extend").equals("course")) c.add("course", courses(s, s.classroom(num(c, "id")), r.user));
                JsonObject combo = comboOf(s, num(c, "id"));
                c.addProperty("combo_id", combo == null ? 0 : num(combo, "combo_id"));
                rows.add(c);
            }
            return page(r, rows);
        });
        s.on("GET", "/mv1/class-room/goods", r -> page(r, classrooms(s, r, c -> num(c, "package_type") == 4)));
        s.on("GET", "/mv1/class-room/exam", r -> page(r, classrooms(s, r, c -> num(c, "package_type") == 1
                && (!r.has("year") || r.p("year").equals("0") || str(c, "year").equals(r.p("year"))))));
        s.on("GET", "/mv1/class-room/exam-detail", r -> {
            JsonObject o = classroomOut(s, room(s, r, "id"), r.user, false);
            o.addProperty("subject_id", r.has("subject_id") ? r.i("subject_id", 0) : num(o, "subject_id"));
            return o;
        });
        s.on("GET", "/mv1/class-room/last-record", r -> {
            JsonObject c = room(s, r, "classroom_id");
            JsonObject rec = null;
            for (JsonObject x : records(s, r.user, num(c, "id"))) if (rec == null || str(x, "updated_at").compareTo(str(rec, "updated_at")) > 0) rec = x;
            if (rec != null) return obj("classroom_id", num(c, "id"), "course_id", num(rec, "course_id"), "chapter_id", num(rec, "chapter_id"),
                    "item_id", num(rec, "item_id"), "chapter_time", num(rec, "chapter_time"));
            JsonObject[] first = firstItem(s, c);
            if (first == null) throw s.fail("该课程暂无课时");
            return obj("classroom_id", num(c, "id"), "course_id", num(first[0], "id"), "chapter_id", num(first[1], "id"), "item_id", num(first[2], "id"), "chapter_time", 0);
        });

        // ---- courses, videos, records, traffic
        s.on("GET", "/mv1/course", r -> {
            JsonObject course = s.findOr("courses", "id", r.needId("course_id", "课程不存在"), "课程不存在");
            if (r.has("classroom_id") && r.i("classroom_id", 0) != num(course, "classroom_id")) throw s.fail("课程不属于该班级");
            return courseOut(s, course, r.user);
        });
        s.on("GET", "/mv1/course/chapter", r -> {
            JsonObject[] at = item(s, r);
            JsonObject it = at[2];
            if (!str(it, "is_free").equals("1") && !s.owns(r.user, num(at[0], "classroom_id")))
                throw s.fail(r.user == null ? "请先登录" : "未购买，请先购买");
            return obj("id", num(it, "id"), "item_id", num(it, "id"), "vid", str(it, "vid"), "name", str(it, "name"), "is_allow_drag", str(it, "is_allow_drag"),
                    "is_free", str(it, "is_free"), "duration", num(it, "duration"), "classroom_id", num(at[0], "classroom_id"), "course_id", num(at[0], "id"),
                    "chapter_id", num(at[1], "id"), "url", "https://video.example/" + str(it, "vid") + ".mp4");
        });
        s.on("GET", "/mv1/course/record", r -> {
            JsonObject[] at = item(s, r);
            JsonObject rec = record(s, r.user(), at, false);
            return obj("chapter_time", rec == null ? 0 : num(rec, "chapter_time"), "item_id", num(at[2], "id"));
        });
        s.on("POST", "/mv1/course/record", r -> {
            JsonObject[] at = item(s, r);
            if (!s.owns(r.user(), num(at[0], "classroom_id")) && !str(at[2], "is_free").equals("1")) throw s.fail("未购买，请先购买");
            int pos = (int) Math.round(Double.parseDouble(r.has("duration") ? r.p("duration") : "0"));
            if (pos < 0) throw s.fail("播放进度错误");
            JsonObject rec = record(s, r.user(), at, true);
            rec.addProperty("chapter_time", num(at[2], "duration") > 0 ? Math.min(pos, num(at[2], "duration")) : pos);
            rec.addProperty("updated_at", now());
            return copy(rec, "user_id");
        });
        s.on("GET", "/mv1/course/record-list", r -> {
            JsonObject c = room(s, r, "classroom_id");
            JsonArray a = new JsonArray();
            for (JsonObject rec : records(s, r.user(), num(c, "id"))) a.add(copy(rec, "user_id"));
            return a;
        });
        s.on("POST", "/mv1/flow/check-play-status", r -> {
            if (r.has("live_id")) s.findOr("lives", "live_id", r.p("live_id"), "直播不存在");
            else room(s, r, "classroom_id");
            JsonObject a = s.agency(r);
            int used = flowUsed(s, num(a, "id"));
            if (used >= num(a, "flow_quota_seconds")) throw s.fail("网络流量异常，请联系机构管理员");
            return obj("status", 1, "used", used, "quota", num(a, "flow_quota_seconds"));
        });
        s.on("POST", "/mv1/flow/calc-flow", r -> {
            r.user();
            int d = r.i("duration", 0);
            if (d < 0) throw s.fail("时长错误");
            JsonObject f = obj("user_id", r.uid(), "agency_id", num(r.user, "agency_id"), "duration", d, "type", r.i("type", 1),
                    "classroom_id", r.i("classroom_id", 0), "live_id", r.i("live_id", 0), "item_id", r.i("section_id", 0),
                    "is_off_line", r.i("is_off_line", 1), "created_at", now());
            s.arr("flows").add(f);
            return obj("used", flowUsed(s, num(r.user, "agency_id")), "quota", num(s.agency(r), "flow_quota_seconds"));
        });
        s.on("POST", "/mv1/flow/download-video", r -> {
            r.user();
            s.arr("flows").add(obj("user_id", r.uid(), "agency_id", num(r.user, "agency_id"), "download_kb", r.i("size", 0),
                    "type", r.i("type", 1), "classroom_id", r.i("classroom_id", 0), "item_id", r.i("section_id", 0), "created_at", now()));
            int kb = 0;
            for (JsonObject f : s.where("flows", f -> num(f, "user_id") == r.uid())) kb += num(f, "download_kb");
            return obj("download_kb", kb);
        });

        // ---- lives
        s.on("GET", "/mv1/class-room/live", r -> {
            List<JsonObject> rows = classrooms(s, r, c -> num(c, "package_type") == 3
                    && (!r.has("is_free") || r.i("is_free", -1) == -1 || num(c, "is_free") == r.i("is_free", 0))
                    && (!r.has("teacher_id") || ints(c, "teacher_ids").contains(r.i("teacher_id", 0))));
            JsonObject page = page(r, rows);
            boolean onAir = false;
            for (JsonObject c : rows) {   // the list joins a course's last session: the one on air, else the next to come, goes last
                JsonObject last = null;
                String best = null;
                for (JsonElement e : c.getAsJsonArray("live")) {
                    JsonObject l = e.getAsJsonObject();
                    onAir |= num(l, "live_status") == 1;
                    String key = num(l, "live_status") == 1 ? "0" : num(l, "live_status") == 2 ? "1" + str(l, "start_time") : null;
                    if (key != null && (best == null || key.compareTo(best) < 0)) { best = key; last = l; }
                }
                if (last != null) { c.getAsJsonArray("live").remove(last); c.getAsJsonArray("live").add(last); }
            }
            page.addProperty("live_status", onAir);
            return page;
        });
        s.on("GET", "/mv1/class-room/live-detail", r -> {
            JsonObject c = room(s, r, "id");
            JsonObject o = classroomOut(s, c, r.user, false);
            o.addProperty("desc", str(c, "intro"));
            JsonArray tl = new JsonArray();
            for (JsonElement t : teachers(s, c)) tl.add(t);
            o.add("teacherLive", tl);
            return o;
        });
        s.on("GET", "/mv1/live-course", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : s.list("lives")) {
                JsonObject c = s.classroom(num(l, "classroom_id"));
                if (c == null || !s.related(num(c, "subject_id"), r.i("subject_id", 0))) continue;
                if (r.p("date_type").equals("today") && !str(l, "start_time").startsWith(today()) && num(liveOut(s, l), "live_status") != 1) continue;
                rows.add(liveOut(s, l));
            }
            rows.sort(Comparator.comparing((JsonObject l) -> str(l, "start_time")));
            return page(r, rows);
        });
        s.on("GET", "/mv1/live-course/view", r -> {
            JsonObject l = s.findOr("lives", "live_id", r.needId("id", "直播不存在"), "直播不存在");
            JsonObject o = liveOut(s, l);
            JsonArray combos = new JsonArray();
            for (JsonObject c : s.list("combos")) if (ints(c, "classroom_ids").contains(num(l, "classroom_id"))) combos.add(comboOut(s, c, r.user, false));
            o.add("comboList", combos);
            o.add("chatList", jarr(s.where("live_chat", m -> num(m, "live_id") == num(l, "live_id"))));
            o.add("placardList", jarr(s.where("live_placards", m -> num(m, "live_id") == num(l, "live_id"))));
            return o;
        });
        s.on("GET", "/mv1/live-course/play-url", r -> {
            JsonObject u = r.user();
            JsonObject l = s.findOr("lives", "live_id", r.needId("live_id", "直播不存在"), "直播不存在");
            if (r.has("classroom_id") && r.i("classroom_id", 0) != num(l, "classroom_id")) throw s.fail("直播不属于该班级");
            JsonObject o = liveOut(s, l);
            boolean may = s.owns(u, num(l, "classroom_id"));
            o.addProperty("is_buy", may ? 1 : 0);
            JsonObject t = s.find("teachers", "id", num(l, "teacher_id"));
            o.addProperty("frequency_no", str(t, "frequency_no"));
            o.addProperty("online_num", onlineCount(s, l));
            if (!may) { o.addProperty("play_flv_url", ""); o.addProperty("play_back_url", ""); }
            return o;
        });
        s.on("GET", "/mv1/live-course/app-blw-live-config", r -> {
            JsonObject a = s.agency(r);
            return obj("appSecret", str(a, "blw_app_secret"), "appId", "YOUR_POLYV_APP_ID", "userId", "YOUR_POLYV_ACCOUNT_ID");
        });

        // ---- teachers and follows
        s.on("GET", "/mv1/teacher/new-list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : s.list("teachers")) {
                boolean match = !r.has("subject_id");
                for (int sub : ints(t, "subject_ids")) match |= s.related(sub, r.i("subject_id", 0));
                if (match) rows.add(s.teacherOut(num(t, "id")));
            }
            rows.sort(Comparator.comparing((JsonObject t) -> -num(t, "fans_num")));
            return page(r, rows);
        });
        s.on("GET", "/mv1/teacher/new-view", r -> {
            JsonObject t = s.teacherOut(r.needId("teacher_id", "老师不存在"));
            if (t == null) throw s.fail("老师不存在");
            JsonArray subs = new JsonArray();
            for (int id : ints(s.find("teachers", "id", num(t, "id")), "subject_ids")) { JsonObject sub = s.subject(id); if (sub != null) subs.add(obj("id", id, "name", str(sub, "name"))); }
            t.add("subjectList", subs);
            t.addProperty("is_follow", r.user != null && follows(s, r.uid()).contains(num(t, "id")) ? 1 : 0);
            return t;
        });
        s.on("GET", "/mv1/teacher/follow-status", r -> {
            List<Integer> mine = follows(s, r.uid());
            JsonArray a = new JsonArray();
            for (int id : r.ids("followed_id")) if (mine.contains(id)) a.add(obj("followed_id", id, "user_id", r.uid()));
            return a;
        });
        s.on("POST", "/mv1/teacher/follow", r -> {
            int id = r.needId("followed_id", "老师不存在");
            JsonObject t = s.findOr("teachers", "id", id, "老师不存在");
            JsonArray mine = followArray(s, r.uid());
            boolean on = follows(s, r.uid()).contains(id), want = r.i("handle", on ? 0 : 1) == 1;
            if (want && !on) { mine.add(id); t.addProperty("fans_num", num(t, "fans_num") + 1); }
            if (!want && on) { for (int i = mine.size() - 1; i >= 0; i--) if (mine.get(i).getAsInt() == id) mine.remove(i); t.addProperty("fans_num", num(t, "fans_num") - 1); }
            return obj("followed_id", id, "handle", want ? 1 : 0, "fans_num", num(t, "fans_num"));
        });
        s.on("GET", "/mv1/user/favorite-teacher", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int id : follows(s, r.uid())) {
                JsonObject t = s.find("teachers", "id", id);
                boolean match = !r.has("subject_id");
                if (t != null) for (int sub : ints(t, "subject_ids")) match |= s.related(sub, r.i("subject_id", 0));
                if (t != null && match) rows.add(s.teacherOut(id));
            }
            return page(r, rows);
        });

        // ---- news, adverts, search
        s.on("GET", "/mv1/article-category/column", r -> jarr(s.where("article_categories", c -> s.related(num(c, "subject_id"), r.i("subject_id", 0)))));
        s.on("GET", "/mv1/article", r -> {
            List<JsonObject> rows = s.where("articles", a -> s.related(num(a, "subject_id"), r.i("subject_id", 0))
                    && (r.i("category_id", 0) == 0 || num(a, "category_id") == r.i("category_id", 0))
                    && (!r.has("status") || num(a, "status") == r.i("status", 0))
                    && (!r.has("keyword") || str(a, "name").contains(r.p("keyword"))));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : rows) out.add(copy(a, "content"));
            out.sort(Comparator.comparing((JsonObject a) -> str(a, "created_at")).reversed());
            return page(r, out);
        });
        s.on("GET", "/mv1/article/view", r -> {
            JsonObject a = s.findOr("articles", "id", r.has("id") ? r.p("id") : r.need("article_id", "文章不存在"), "文章不存在");
            a.addProperty("view_count", num(a, "view_count") + 1);
            return articleOut(s, a, r.user);
        });
        s.on("GET", "/mv1/article/status", r -> {
            JsonObject a = s.findOr("articles", "id", r.need("article_id", "文章不存在"), "文章不存在");
            return obj("up", jarr(s.where("article_likes", l -> num(l, "article_id") == num(a, "id") && r.user != null && num(l, "user_id") == r.uid() && str(l, "kind").equals("up"))),
                    "down", jarr(s.where("article_likes", l -> num(l, "article_id") == num(a, "id") && r.user != null && num(l, "user_id") == r.uid() && str(l, "kind").equals("down"))),
                    "up_count", s.where("article_likes", l -> num(l, "article_id") == num(a, "id") && str(l, "kind").equals("up")).size());
        });
        for (String kind : new String[]{"up", "down"}) s.on("POST", "/mv1/article/" + kind, r -> {
            int uid = r.uid();
            JsonObject a = s.findOr("articles", "id", r.need("article_id", "文章不存在"), "文章不存在");
            boolean on = !s.where("article_likes", l -> num(l, "article_id") == num(a, "id") && num(l, "user_id") == uid && str(l, "kind").equals(kind)).isEmpty();
            boolean want = r.i("handle", on ? 0 : 1) == 1;
            s.remove("article_likes", l -> num(l, "article_id") == num(a, "id") && num(l, "user_id") == uid);
            if (want) s.arr("article_likes").add(obj("article_id", num(a, "id"), "user_id", uid, "kind", kind, "created_at", now()));
            return obj("article_id", num(a, "id"), "handle", want ? 1 : 0);
        });
        s.on("GET", "/mv1/advertise/ad", r -> jarr(s.where("advertises", a -> !r.has("category_id") || num(a, "category_id") == r.i("category_id", 0))));
        s.on("GET", "/mv1/advertise", r -> page(r, s.where("advertises", a -> !r.has("category_id") || num(a, "category_id") == r.i("category_id", 0))));
        s.on("GET", "/mv1/advertise/view", r -> {
            List<Integer> ids = r.ids(r.has("advertise_ids") ? "advertise_ids" : "id");
            return jarr(s.where("advertises", a -> ids.contains(num(a, "id")) || ids.contains(num(a, "category_id"))));
        });
        s.on("GET", "/mv1/default/search", r -> search(s, r));

        // ---- my class rooms, e-handouts, study records
        s.on("GET", "/mv1/user/class-room", r -> {
            JsonObject u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : mine(s, u, r, 2)) {
                JsonObject o = myRoom(s, u, c);
                if (r.p("status").equals("effective") && num(o, "remaining_days") <= 0) continue;
                rows.add(o);
            }
            return page(r, rows);
        });
        s.on("GET", "/mv1/user/class-room-live", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : mine(s, r.user(), r, 3)) { JsonObject o = classroomOut(s, c, r.user, false); o.addProperty("classroom_id", num(c, "id")); rows.add(o); }
            return page(r, rows);
        });
        s.on("GET", "/mv1/user/classroom-sub", r -> {
            Map<Integer, Integer> count = new LinkedHashMap<>();
            for (JsonObject c : mine(s, r.user(), null, 2)) {
                JsonObject sub = s.subject(num(c, "subject_id"));
                int key = sub != null && num(sub, "parent_id") != 0 && s.subject(num(sub, "parent_id")) != null && num(s.subject(num(sub, "parent_id")), "parent_id") != 0 ? num(sub, "parent_id") : num(c, "subject_id");
                count.merge(key, 1, Integer::sum);
            }
            JsonArray a = new JsonArray();
            count.forEach((id, n) -> a.add(obj("id", id, "name", str(s.subject(id), "name"), "classroom_num", n)));
            return a;
        });
        s.on("GET", "/mv1/user/classroom-new", r -> {
            JsonObject u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : mine(s, u, r, 2)) {
                JsonObject o = myRoom(s, u, c);
                JsonObject combo = comboOf(s, num(c, "id"));
                String relearn = str(relearn(s, u), String.valueOf(num(c, "id")));
                o.addProperty("id", num(c, "id"));
                o.addProperty("combo_id", combo == null ? 0 : num(combo, "combo_id"));
                o.addProperty("is_learn", num(o, "log_num") > 0 ? 1 : 0);
                o.addProperty("is_valid", num(o, "remaining_days") > 0 ? 1 : 0);
                o.addProperty("relearn_status", relearn.isEmpty() ? (num(o, "remaining_days") > 0 ? "0" : "1") : relearn);
                o.addProperty("study_again_status", o.get("relearn_status").getAsString());
                o.add("classroomCourseType", courseTypes(s, c, u));
                rows.add(o);
            }
            return page(r, rows);
        });
        s.on("POST", "/mv1/user-study-again", r -> {
            JsonObject u = r.user();
            JsonObject c = room(s, r, "classroom_id");
            if (!s.bought(u, num(c, "id"))) throw s.fail("未购买该课程");
            if (str(relearn(s, u), String.valueOf(num(c, "id"))).equals("3")) throw s.fail("已申请重学，请等待审核");
            relearn(s, u).addProperty(String.valueOf(num(c, "id")), "3");
            return new Msg("已提交重学申请", obj("classroom_id", num(c, "id"), "relearn_status", "3"));
        });
        s.on("GET", "/mv1/user/classroom-electronic", r -> {
            JsonObject u = r.user();
            return page(r, s.where("electronics", e -> s.owns(u, num(e, "classroom_id"))));
        });
        s.on("GET", "/mv1/user/classroom-electronic-info", r -> {
            JsonObject e = s.findOr("electronics", "id", r.needId("id", "讲义不存在"), "讲义不存在");
            if (!s.owns(r.user(), num(e, "classroom_id"))) throw s.fail("未购买，请先购买");
            if (num(e, "status") != 0) throw s.fail("讲义暂未开放");
            return e.deepCopy();
        });
        s.on("GET", "/mv1/order/electronic", r -> {
            String c = str(s.db.getAsJsonObject("order_agreements"), r.need("package_type", "协议类型错误"));
            if (c.isEmpty()) throw s.fail("协议类型错误");
            return obj("content", c, "package_type", r.p("package_type"));
        });
        Handler courseLog = r -> {
            JsonObject u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rec : s.where("records", x -> num(x, "user_id") == num(u, "user_id") && (!r.has("learn_date") || str(x, "updated_at").startsWith(r.p("learn_date"))))) {
                JsonObject course = s.find("courses", "id", num(rec, "course_id"));
                JsonObject c = s.classroom(num(rec, "classroom_id"));
                JsonObject[] at = locate(course, num(rec, "chapter_id"), num(rec, "item_id"));
                rows.add(obj("id", num(rec, "item_id"), "name", at == null ? "" : str(at[2], "name"), "img", str(course, "img"), "classroom_id", num(rec, "classroom_id"),
                        "classroom_name", str(c, "name"), "course_id", num(rec, "course_id"), "chapter_id", num(rec, "chapter_id"), "item_id", num(rec, "item_id"),
                        "time", clock(num(rec, "chapter_time")), "chapter_time", num(rec, "chapter_time"), "created_at", str(rec, "updated_at"), "learn_date", str(rec, "updated_at").substring(0, 10)));
            }
            rows.sort(Comparator.comparing((JsonObject x) -> str(x, "created_at")).reversed());
            return page(r, rows);
        };
        s.on("GET", "/mv1/user/course-log", courseLog);
        s.on("GET", "/mv1/user/log-course", courseLog);
        s.on("GET", "/mv1/user/learn-record", courseLog);
        s.on("GET", "/mv1/user/learn-list", r -> {
            int uid = r.uid();
            Map<String, int[]> days = new LinkedHashMap<>();
            for (JsonObject f : s.where("flows", f -> num(f, "user_id") == uid && f.has("duration")))
                days.computeIfAbsent(str(f, "created_at").substring(0, 10), k -> new int[2])[0] += num(f, "duration");
            for (JsonObject a : s.where("attempts", a -> num(a, "user_id") == uid && num(a, "status") == 1))
                days.computeIfAbsent(str(a, "start_time").substring(0, 10), k -> new int[2])[1] += num(a, "cost_time");
            List<JsonObject> rows = new ArrayList<>();
            days.forEach((d, t) -> rows.add(obj("name", d, "date", d, "course_time", t[0], "exam_time", t[1], "last_time", clock(t[0] + t[1]))));
            rows.sort(Comparator.comparing((JsonObject x) -> str(x, "date")).reversed());
            return page(r, rows);
        });
        s.on("GET", "/mv1/user/learn-total", r -> {
            int uid = r.uid(), course = 0, exam = 0;
            for (JsonObject f : s.where("flows", f -> num(f, "user_id") == uid)) course += num(f, "duration");
            for (JsonObject a : s.where("attempts", a -> num(a, "user_id") == uid)) exam += num(a, "cost_time");
            return obj("course_total", course, "exam_total", exam, "total", course + exam);
        });

        // ---- questions asked under a course
        s.on("GET", "/mv1/user-class-room-question", r -> {
            JsonObject c = room(s, r, "classroom_id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : s.where("course_questions", q -> num(q, "classroom_id") == num(c, "id"))) {
                JsonObject o = copy(q, "answers");
                putAuthor(s, o, num(q, "user_id"));
                JsonArray ans = q.getAsJsonArray("answers");
                o.addProperty("answerNum", ans.size());
                o.add("answer", ans.size() == 0 ? null : answerOut(s, ans.get(ans.size() - 1).getAsJsonObject()));
                rows.add(o);
            }
            rows.sort(Comparator.comparing((JsonObject x) -> str(x, "created_at")).reversed());
            return page(r, rows);
        });
        s.on("POST", "/mv1/user-class-room-question", r -> {
            JsonObject u = r.user();
            JsonObject c = room(s, r, "classroom_id");
            if (!s.owns(u, num(c, "id"))) throw s.fail("购买后才能提问");
            String text = r.need("content", "请输入问题内容");
            int id = s.nextId("course_questions", "id");
            s.arr("course_questions").add(obj("id", id, "classroom_id", num(c, "id"), "user_id", num(u, "user_id"), "content", text, "created_at", now(), "answers", new JsonArray()));
            return obj("id", id);
        });
        s.on("GET", "/mv1/user-class-room-question/answer-details", r -> {
            JsonObject q = s.findOr("course_questions", "id", r.needId("question_id", "问题不存在"), "问题不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement a : q.getAsJsonArray("answers")) rows.add(answerOut(s, a.getAsJsonObject()));
            return page(r, rows);
        });
        s.on("POST", "/mv1/user-class-room-question/answer", r -> {
            JsonObject u = r.user();
            JsonObject q = s.findOr("course_questions", "id", r.needId("question_id", "问题不存在"), "问题不存在");
            String text = r.need("content", "请输入回复内容");
            JsonArray ans = q.getAsJsonArray("answers");
            int id = 1;
            for (JsonElement a : ans) id = Math.max(id, num(a.getAsJsonObject(), "id") + 1);
            ans.add(obj("id", id, "user_id", num(u, "user_id"), "admin_user_id", 0, "content", text, "created_at", now()));
            return obj("id", id);
        });
    }

    // ---------------------------------------------------------------- shapes

    static JsonArray subjectTree(BackendServer s, int parent) {
        JsonArray a = new JsonArray();
        for (JsonObject sub : s.where("subjects", x -> num(x, "parent_id") == parent)) {
            JsonObject o = copy(sub);
            o.add("list", subjectTree(s, num(sub, "id")));
            a.add(o);
        }
        return a;
    }

    static List<JsonObject> zk(BackendServer s, String name, java.util.function.Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonObject("zk").getAsJsonArray(name)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject room(BackendServer s, Req r, String key) {
        JsonObject c = s.classroom(r.needId(key, "班级不存在"));
        if (c == null) throw s.fail("班级不存在");
        return c;
    }

    static List<JsonObject> classrooms(BackendServer s, Req r, java.util.function.Predicate<JsonObject> keep) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : s.list("classrooms"))
            if (s.related(num(c, "subject_id"), r.i("subject_id", 0)) && keep.test(c)) rows.add(classroomOut(s, c, r.user, false));
        return rows;
    }

    static JsonObject classroomOut(BackendServer s, JsonObject c, JsonObject user, boolean withCourses) {
        int id = num(c, "id");
        JsonObject o = copy(c, "teacher_ids", "course_ids", "tag", "is_audition");
        o.addProperty("classroom_id", id);
        o.add("tag", tags(c));
        o.add("teacher", teachers(s, c));
        JsonObject sub = s.subject(num(c, "subject_id"));
        o.addProperty("subject_name", str(sub, "name"));
        o.add("subject", sub == null ? null : copy(sub));
        int bought = s.bought(user, id) ? 1 : 0;
        o.addProperty("buy_status", bought);
        o.addProperty("paid_status", bought);
        o.addProperty("is_buy", bought);
        int exams = 0, questions = 0;
        for (JsonObject p : s.where("papers", p -> num(p, "classroom_id") == id)) { exams++; questions += ExamRoutes.questionCount(s, p); }
        o.addProperty("exam_num", exams);
        o.addProperty("question_num", questions);
        o.addProperty("count_questions", questions);
        JsonArray lives = new JsonArray();
        String min = "", max = "";
        for (JsonObject l : s.where("lives", l -> num(l, "classroom_id") == id)) {
            lives.add(liveOut(s, l));
            if (min.isEmpty() || str(l, "start_time").compareTo(min) < 0) min = str(l, "start_time");
            if (str(l, "end_time").compareTo(max) > 0) max = str(l, "end_time");
        }
        o.add("live", lives);
        o.addProperty("desc", str(c, "intro"));
        o.addProperty("min_time", min);
        o.addProperty("max_time", max);
        o.addProperty("current_time", now());
        if (num(c, "valid_day") > 0) o.addProperty("valid_day", num(c, "valid_day"));
        if (withCourses) o.add("course", courses(s, c, user));
        return o;
    }

    static JsonArray teachers(BackendServer s, JsonObject c) { return s.teachers(ints(c, "teacher_ids")); }

    static JsonObject comboOut(BackendServer s, JsonObject combo, JsonObject user, boolean detail) {
        JsonObject o = copy(combo, "classroom_ids", "teacher_ids", "gift_ids", "tag", "is_audition");
        o.addProperty("id", num(combo, "combo_id"));
        o.add("tag", tags(combo));
        o.add("teacher", s.teachers(ints(combo, "teacher_ids")));
        JsonObject sub = s.subject(num(combo, "subject_id"));
        o.addProperty("subject_name", str(sub, "name"));
        o.add("subject", sub == null ? null : copy(sub));
        boolean all = true;
        for (int id : ints(combo, "classroom_ids")) all &= s.bought(user, id);
        o.addProperty("buy_status", all ? 1 : 0);
        if (detail) {
            JsonArray rooms = new JsonArray(), gifts = new JsonArray();
            for (int id : ints(combo, "classroom_ids")) {
                JsonObject c = s.classroom(id);
                if (c == null) continue;
                JsonObject r = classroomOut(s, c, user, true);
                r.addProperty("is_new", 0);
                r.addProperty("combo_id", num(combo, "combo_id"));
                rooms.add(r);
            }
            for (int id : ints(combo, "gift_ids")) { JsonObject c = s.classroom(id); if (c != null) gifts.add(obj("id", id, "classroom_id", id, "name", str(c, "name"), "package_type", num(c, "package_type"))); }
            o.add("classRoom", rooms);
            o.add("gift_list", gifts);
        }
        return o;
    }

    static JsonObject comboOf(BackendServer s, int classroomId) {
        for (JsonObject c : s.list("combos")) if (ints(c, "classroom_ids").contains(classroomId)) return c;
        return null;
    }

    static JsonArray courses(BackendServer s, JsonObject c, JsonObject user) {
        JsonArray a = new JsonArray();
        for (int id : ints(c, "course_ids")) { JsonObject course = s.find("courses", "id", id); if (course != null) a.add(courseOut(s, course, user)); }
        return a;
    }

    /** The class room's courses as one course kind: {name, course[], classroomCourse[{course[]}]}. */
    static JsonArray courseTypes(BackendServer s, JsonObject c, JsonObject user) {
        JsonArray a = new JsonArray(), courses = courses(s, c, user);
        a.add(obj("id", 1, "name", "课程", "classroom_id", num(c, "id"), "course", courses,
                "classroomCourse", jarr(List.of(obj("classroom_id", num(c, "id"), "course", courses)))));
        return a;
    }

    /** A course with its chapters and lessons; a lesson's vid shows only when the user may play it. */
    static JsonObject courseOut(BackendServer s, JsonObject course, JsonObject user) {
        int room = num(course, "classroom_id");
        boolean may = s.owns(user, room);
        JsonObject o = copy(course, "chapter");
        JsonObject combo = comboOf(s, room);
        int comboId = combo == null ? 0 : num(combo, "combo_id");
        List<Integer> tids = ints(s.classroom(room), "teacher_ids");
        o.addProperty("course_id", num(course, "id"));
        o.addProperty("combo_id", comboId);
        o.addProperty("teacherName", tids.isEmpty() ? "" : str(s.find("teachers", "id", tids.get(0)), "name"));
        o.add("course", jarr(List.of(obj("id", num(course, "id"), "name", str(course, "name")))));
        int videos = 0;
        JsonArray chapters = new JsonArray();
        for (JsonElement ce : course.getAsJsonArray("chapter")) {
            JsonObject ch = ce.getAsJsonObject();
            JsonObject co = copy(ch, "list");
            co.addProperty("course_id", num(course, "id"));
            co.addProperty("course_name", str(course, "name"));
            co.addProperty("course_img", str(course, "img"));
            co.addProperty("classroom_id", room);
            co.addProperty("parent_id", 0);
            co.addProperty("created_at", now().substring(0, 10));
            JsonArray items = new JsonArray();
            for (JsonElement ie : ch.getAsJsonArray("list")) {
                JsonObject it = copy(ie.getAsJsonObject());
                boolean open = may || str(it, "is_free").equals("1");
                if (!open) it.addProperty("vid", "");
                it.addProperty("classroom_id", room);
                it.addProperty("course_id", num(course, "id"));
                it.addProperty("chapter_id", num(ch, "id"));
                it.addProperty("parent_id", num(ch, "id"));
                it.addProperty("parent_name", str(ch, "name"));
                it.addProperty("section_id", num(it, "id"));
                it.addProperty("combo_id", comboId);
                it.addProperty("course_name", str(course, "name"));
                it.addProperty("course_img", str(course, "img"));
                it.addProperty("created_at", co.get("created_at").getAsString());
                it.addProperty("file_path", str(s.classroom(room), "file_path").replaceFirst("^/", s.url() + "/")); // a path on this server made absolute
                it.addProperty("url", open ? "https://video.example/" + str(it, "vid") + ".mp4" : "");
                videos++;
                JsonObject rec = user == null ? null : s.find("records", "key", num(user, "user_id") + "/" + num(it, "id"));
                it.addProperty("chapter_time", rec == null ? 0 : num(rec, "chapter_time"));
                it.addProperty("play_status", rec == null ? 0 : num(rec, "chapter_time") >= num(it, "duration") - 5 ? 2 : 1);
                items.add(it);
            }
            co.add("list", items);
            chapters.add(co);
        }
        o.add("chapter", chapters);
        o.addProperty("videoNum", videos);
        o.addProperty("totalSize", 0);
        return o;
    }

    static boolean hasFreeItem(BackendServer s, JsonObject c) {
        for (int id : ints(c, "course_ids")) {
            JsonObject course = s.find("courses", "id", id);
            if (course != null) for (JsonElement ch : course.getAsJsonArray("chapter"))
                for (JsonElement it : ch.getAsJsonObject().getAsJsonArray("list")) if (str(it.getAsJsonObject(), "is_free").equals("1")) return true;
        }
        return false;
    }

    static JsonObject[] locate(JsonObject course, int chapterId, int itemId) {
        if (course == null) return null;
        for (JsonElement ce : course.getAsJsonArray("chapter")) {
            JsonObject ch = ce.getAsJsonObject();
            if (chapterId != 0 && num(ch, "id") != chapterId) continue;
            for (JsonElement ie : ch.getAsJsonArray("list")) if (num(ie.getAsJsonObject(), "id") == itemId) return new JsonObject[]{course, ch, ie.getAsJsonObject()};
        }
        return null;
    }

    /** The course, chapter and lesson named by classroom_id/course_id/chapter_id/item_id. */
    static JsonObject[] item(BackendServer s, Req r) {
        int itemId = r.has("item_id") ? r.i("item_id", 0) : r.i("section_id", 0);
        if (itemId == 0) throw s.fail("课时不存在");
        for (JsonObject course : s.list("courses")) {
            if (r.has("course_id") && num(course, "id") != r.i("course_id", 0)) continue;
            if (r.has("classroom_id") && num(course, "classroom_id") != r.i("classroom_id", 0)) continue;
            JsonObject[] at = locate(course, 0, itemId);
            if (at != null) return at;
        }
        throw s.fail("课时不存在");
    }

    static JsonObject[] firstItem(BackendServer s, JsonObject c) {
        for (int id : ints(c, "course_ids")) {
            JsonObject course = s.find("courses", "id", id);
            if (course == null) continue;
            for (JsonElement ce : course.getAsJsonArray("chapter")) {
                JsonArray list = ce.getAsJsonObject().getAsJsonArray("list");
                if (list.size() > 0) return new JsonObject[]{course, ce.getAsJsonObject(), list.get(0).getAsJsonObject()};
            }
        }
        return null;
    }

    static List<JsonObject> records(BackendServer s, JsonObject u, int classroomId) {
        if (u == null) return new ArrayList<>();
        return s.where("records", x -> num(x, "user_id") == num(u, "user_id") && num(x, "classroom_id") == classroomId);
    }

    static JsonObject record(BackendServer s, JsonObject u, JsonObject[] at, boolean create) {
        String key = num(u, "user_id") + "/" + num(at[2], "id");
        JsonObject rec = s.find("records", "key", key);
        if (rec == null && create) {
            rec = obj("key", key, "user_id", num(u, "user_id"), "classroom_id", num(at[0], "classroom_id"), "course_id", num(at[0], "id"),
                    "chapter_id", num(at[1], "id"), "item_id", num(at[2], "id"), "chapter_time", 0, "updated_at", now());
            s.arr("records").add(rec);
        }
        return rec;
    }

    static int flowUsed(BackendServer s, int agencyId) {
        int used = 0;
        for (JsonObject f : s.where("flows", f -> num(f, "agency_id") == agencyId)) used += num(f, "duration");
        return used;
    }

    /** A live session with its state now: live_status 1 on air, 2 not started, 0 ended. */
    static JsonObject liveOut(BackendServer s, JsonObject l) {
        JsonObject o = copy(l);
        long nowMs = System.currentTimeMillis(), start = parseTime(str(l, "start_time")), end = parseTime(str(l, "end_time"));
        int status = nowMs < start ? 2 : nowMs > end ? 0 : 1;
        o.addProperty("live_status", status);
        o.addProperty("live_status_str", status == 1 ? "直播中" : status == 2 ? "未开始" : "已结束");
        o.addProperty("current_time", now());
        o.addProperty("min_time", str(l, "start_time"));
        o.addProperty("max_time", str(l, "end_time"));
        o.addProperty("id", num(l, "live_id"));
        o.addProperty("name", str(l, "live_name"));
        JsonObject t = s.find("teachers", "id", num(l, "teacher_id"));
        o.addProperty("teacher_name", str(t, "name"));
        o.addProperty("teacher_id", String.valueOf(num(l, "teacher_id")));
        o.addProperty("teach_num", 1);
        JsonObject c = s.classroom(num(l, "classroom_id"));
        o.addProperty("is_free", str(c, "is_free"));
        o.addProperty("img", str(c, "img"));
        o.addProperty("number", num(c, "number"));
        o.addProperty("classroom_name", str(c, "name"));
        if (status != 0) o.addProperty("play_back_url", "");
        return o;
    }

    static int onlineCount(BackendServer s, JsonObject l) {
        int n = 0;
        for (JsonObject f : s.where("flows", f -> num(f, "live_id") == num(l, "live_id"))) n++;
        return num(liveOut(s, l), "live_status") == 1 ? 1 + n + s.db.getAsJsonObject("tokens").size() : 0;
    }

    static JsonArray followArray(BackendServer s, int uid) {
        JsonObject f = s.db.getAsJsonObject("follows");
        if (!f.has(String.valueOf(uid))) f.add(String.valueOf(uid), new JsonArray());
        return f.getAsJsonArray(String.valueOf(uid));
    }

    static List<Integer> follows(BackendServer s, int uid) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : followArray(s, uid)) out.add(e.getAsInt());
        return out;
    }

    static JsonObject articleOut(BackendServer s, JsonObject a, JsonObject user) {
        JsonObject o = copy(a);
        JsonObject cat = s.find("article_categories", "id", num(a, "category_id"));
        o.addProperty("category_name", str(cat, "name"));
        o.addProperty("article_id", num(a, "id"));
        return o;
    }

    static JsonObject search(BackendServer s, Req r) {
        String kw = r.need("keyword", "请输入搜索内容");
        String type = switch (r.p("type")) {
            case "资讯" -> "article"; case "课程" -> "course"; case "题库" -> "exam"; case "老师" -> "teacher"; case "教材" -> "goods"; case "直播" -> "live";
            default -> r.p("type");
        };
        int sub = r.i("subject_id", 0);
        List<JsonObject> articles = new ArrayList<>(), courses = new ArrayList<>(), exams = new ArrayList<>(), teachers = new ArrayList<>(), goods = new ArrayList<>(), lives = new ArrayList<>();
        for (JsonObject a : s.list("articles")) if (s.related(num(a, "subject_id"), sub) && (str(a, "name").contains(kw) || str(a, "content").contains(kw))) articles.add(articleOut(s, copy(a, "content"), r.user));
        for (JsonObject c : s.list("combos")) if (s.related(num(c, "subject_id"), sub) && str(c, "name").contains(kw)) {
            JsonObject o = comboOut(s, c, r.user, false);
            JsonArray plain = new JsonArray();
            for (JsonElement t : c.getAsJsonArray("tag")) plain.add(t);
            o.add("tag", plain);
            courses.add(o);
        }
        for (JsonObject c : s.list("classrooms")) {
            if (!s.related(num(c, "subject_id"), sub) || !str(c, "name").contains(kw)) continue;
            if (num(c, "package_type") == 1) exams.add(classroomOut(s, c, r.user, false));
            if (num(c, "package_type") == 4) goods.add(classroomOut(s, c, r.user, false));
            if (num(c, "package_type") == 3) lives.add(classroomOut(s, c, r.user, false));
        }
        for (JsonObject t : s.list("teachers")) if (str(t, "name").contains(kw) || str(t, "desc").contains(kw)) teachers.add(s.teacherOut(num(t, "id")));
        return switch (type) {
            case "goods" -> page(r, goods);
            case "live" -> page(r, lives);
            case "article", "course", "exam", "teacher" -> obj(type + "_list", page(r, switch (type) {
                case "article" -> articles; case "course" -> courses; case "exam" -> exams; default -> teachers; }));
            default -> obj("article_list", page(r, articles), "course_list", page(r, courses), "exam_list", page(r, exams), "teacher_list", page(r, teachers));
        };
    }

    static List<JsonObject> mine(BackendServer s, JsonObject u, Req r, int packageType) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : ints(u, "owned")) {
            JsonObject c = s.classroom(id);
            if (c != null && num(c, "package_type") == packageType && (r == null || s.related(num(c, "subject_id"), r.i("subject_id", 0)))) out.add(c);
        }
        return out;
    }

    /** One of my class rooms with time left and progress from my watch records. */
    static JsonObject myRoom(BackendServer s, JsonObject u, JsonObject c) {
        JsonObject o = classroomOut(s, c, u, false);
        int id = num(c, "id");
        long until = parseTime(str(c, "valid_time"));
        o.addProperty("remaining_days", until == 0 ? 0 : Math.max(0, (int) ((until - System.currentTimeMillis()) / 86_400_000L)));
        o.addProperty("classroom_name", str(c, "name"));
        int total = 0, seconds = 0;
        for (int cid : ints(c, "course_ids")) {
            JsonObject course = s.find("courses", "id", cid);
            if (course != null) for (JsonElement ch : course.getAsJsonArray("chapter")) total += ch.getAsJsonObject().getAsJsonArray("list").size();
        }
        List<JsonObject> recs = records(s, u, id);
        String last = "";
        for (JsonObject rec : recs) { seconds += num(rec, "chapter_time"); if (str(rec, "updated_at").compareTo(last) > 0) last = str(rec, "updated_at"); }
        o.addProperty("log_num", recs.size());
        o.addProperty("total_num", total);
        o.addProperty("total_time", seconds);
        o.addProperty("last_time", last);
        return o;
    }

    static JsonObject relearn(BackendServer s, JsonObject u) {
        if (!u.has("relearn")) u.add("relearn", new JsonObject());
        return u.getAsJsonObject("relearn");
    }

    static void putAuthor(BackendServer s, JsonObject o, int userId) {
        JsonObject u = s.find("users", "user_id", userId);
        o.addProperty("userName", u == null ? "学员" : str(u, "nickname"));
        o.addProperty("avatar", str(u, "avatar"));
    }

    static JsonObject answerOut(BackendServer s, JsonObject a) {
        JsonObject o = copy(a);
        if (num(a, "admin_user_id") != 0) {
            JsonObject t = s.find("teachers", "id", num(a, "admin_user_id"));
            o.addProperty("userName", str(t, "name"));
            o.addProperty("avatar", str(t, "img"));
        } else putAuthor(s, o, num(a, "user_id"));
        return o;
    }

    static String clock(int seconds) { return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60); }
}
