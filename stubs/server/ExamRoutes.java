// Part of the backend stand-in (see BackendServer): the question bank. Paper types, years and lists,
// chapter sections, attempts (log_exam_id) with answers scored on the server, submit and report,
// wrong-question book, favourite questions and banks, practice records and question error reports.
//
// Taking a paper: GET /mv1/exam/answer exam_id -> the open attempt {id = log_exam_id, exam_id, status 0};
// GET /mv1/exam/question exam_id -> {name, time (min), topicBean[{id, itemType 0..5, title, map{A:..}, answer,
// analysis, material{id, title, title_desc, materialTopicBean[..]}, and the open attempt's answer as selectAnswer or
// selectAnswerList}]}; POST /mv1/question exam_id, log_exam_id,
// question_id [, sub_question_id], answer -> {is_right}; GET /mv1/question/history exam_id, log_exam_id;
// POST /mv1/exam/log-exam (restart the attempt); POST /mv1/exam/submit -> report; GET /mv1/exam/total log_exam_id.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static server.BackendServer.*;

final class ExamRoutes {
    private ExamRoutes() {}

    static final String[] TYPE_NAMES = {"", "单选题", "多选题", "判断题", "填空题", "简答题", "材料题"};

    static void register(BackendServer s) {
        // ---- catalogue
        s.on("GET", "/mv1/exam/types", r -> {
            Set<Integer> inRoom = new LinkedHashSet<>();
            if (r.has("classroom_id")) for (JsonObject p : s.where("papers", p -> num(p, "classroom_id") == r.i("classroom_id", 0))) inRoom.add(num(p, "type_id"));
            return jarr(s.where("exam_types", t -> !r.has("classroom_id") || inRoom.contains(num(t, "id"))));
        });
        s.on("GET", "/mv1/exam/years", r -> {
            Set<String> years = new LinkedHashSet<>();
            for (JsonObject p : s.list("papers")) if (s.related(num(p, "subject_id"), r.i("subject_id", 0))) years.add(str(p, "year"));
            List<String> out = new ArrayList<>(years);
            out.sort(Comparator.reverseOrder());
            return jarr(out);
        });
        s.on("GET", "/mv1/exam/index-new", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : s.list("papers")) {
                if (!s.related(num(p, "subject_id"), r.i("subject_id", 0))) continue;
                if (r.has("type_id") && !r.p("type_id").equals("666") && num(p, "type_id") != r.i("type_id", 0)) continue;
                if (r.has("year") && !r.p("year").equals("0") && !str(p, "year").equals(r.p("year"))) continue;
                if (r.has("classroom_id") && num(p, "classroom_id") != r.i("classroom_id", 0)) continue;
                rows.add(paperOut(s, p, r.user));
            }
            return page(r, rows);
        });
        s.on("GET", "/mv1/section", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sec : s.where("sections", x -> s.related(num(x, "subject_id"), r.i("subject_id", 0)))) {
                JsonObject o = copy(sec, "points");
                o.add("list", sectionPoints(s, sec));
                o.add("data", sectionPoints(s, sec));
                int n = 0;
                for (JsonElement e : o.getAsJsonArray("list")) n += num(e.getAsJsonObject(), "count_questions");
                o.addProperty("count_questions", n);
                rows.add(o);
            }
            return page(r, rows);
        });
        s.on("GET", "/mv1/section/view", r -> sectionPoints(s, s.findOr("sections", "id", r.needId("section_id", "章节不存在"), "章节不存在")));

        // ---- attempts
        s.on("GET", "/mv1/exam/answer", r -> attemptOut(s, openAttempt(s, r.user(), paper(s, r, true))));
        s.on("GET", "/mv1/exam/question", r -> {
            JsonObject p = paper(s, r, true);
            JsonObject open = r.user == null ? null : openAttemptOrNull(s, r.user, num(p, "id"));
            JsonArray topics = new JsonArray();
            for (int qid : ints(p, "question_ids")) topics.add(chosen(questionOut(s, s.find("questions", "id", qid)), open));
            JsonObject o = paperOut(s, p, r.user);
            o.add("topicBean", topics);
            o.add("list", topics);
            return o;
        });
        s.on("GET", "/mv1/question", r -> {
            List<Integer> ids = r.ids(r.has("ids") ? "ids" : r.has("question_ids") ? "question_ids" : "id");
            if (ids.isEmpty()) throw s.fail("请选择试题");
            JsonArray a = new JsonArray();
            for (int id : ids) { JsonObject q = s.find("questions", "id", id); if (q != null) a.add(questionOut(s, q)); }
            return a;
        });
        s.on("POST", "/mv1/question", r -> {
            JsonObject u = r.user();
            JsonObject at = attempt(s, r, u);
            if (num(at, "status") == 1) throw s.fail("试卷已提交，不能再作答");
            JsonObject p = s.find("papers", "id", num(at, "exam_id"));
            int qid = r.has("sub_question_id") && r.i("sub_question_id", 0) != 0 ? r.i("sub_question_id", 0) : r.needId("question_id", "试题不存在");
            JsonObject q = s.find("questions", "id", qid);
            if (q == null || !inPaper(s, p, qid)) throw s.fail("试题不属于该试卷");
            if (num(q, "title_type") == 6) throw s.fail("请作答材料题的小题");
            String ans = r.has("answer") ? r.p("answer") : r.p("user_answer");
            if (ans.isEmpty()) throw s.fail("请先作答");
            at.getAsJsonObject("answers").addProperty(String.valueOf(qid), ans);
            int right = grade(q, ans);
            if (right == 0) addWrong(s, u, p, q, num(at, "id"), ans);
            else if (right == 1) s.remove("wrong", w -> num(w, "question_id") == qid && num(w, "added_in") == num(at, "id")); // graded by the final answer
            return obj("question_id", qid, "is_right", right, "answer", str(q, "answer"), "analysis", str(q, "analysis"), "log_exam_id", num(at, "id"));
        });
        s.on("GET", "/mv1/question/history", r -> {
            JsonObject at = attempt(s, r, r.user());
            JsonArray a = new JsonArray();
            for (Map.Entry<String, JsonElement> e : at.getAsJsonObject("answers").entrySet()) {
                JsonObject q = s.find("questions", "id", e.getKey());
                if (q == null) continue;
                JsonObject parent = num(q, "parent_id") == 0 ? null : s.find("questions", "id", num(q, "parent_id"));
                a.add(obj("question_id", parent == null ? num(q, "id") : num(parent, "id"), "sub_question_id", parent == null ? 0 : num(q, "id"),
                        "title_type", parent == null ? num(q, "title_type") : 6, "sub_title_type", parent == null ? 0 : num(q, "title_type"),
                        "user_answer", e.getValue().getAsString(), "is_right", grade(q, e.getValue().getAsString())));
            }
            return a;
        });
        s.on("GET", "/mv1/exam/log-exam", r -> attemptOut(s, attempt(s, r, r.user())));
        s.on("POST", "/mv1/exam/log-exam", r -> {
            JsonObject at = attempt(s, r, r.user());
            at.add("answers", new JsonObject());
            at.addProperty("status", 0);
            at.addProperty("start_time", now());
            at.addProperty("cost_time", 0);
            return attemptOut(s, at);
        });
        s.on("POST", "/mv1/learn-log/add", r -> {
            JsonObject u = r.user();
            JsonObject at = r.has("log_exam_id") ? attempt(s, r, u) : null;
            int secs = r.i("duration", 0);
            if (secs < 0) throw s.fail("时长错误");
            if (at != null && num(at, "status") == 0) at.addProperty("cost_time", Math.max(num(at, "cost_time"), secs));
            s.arr("learn_logs").add(obj("user_id", num(u, "user_id"), "kind", "exam", "exam_id", r.i("exam_id", 0), "log_exam_id", r.i("log_exam_id", 0),
                    "duration", secs, "progress", r.p("progress"), "created_at", now()));
            return at == null ? obj("exam_id", r.i("exam_id", 0)) : attemptOut(s, at);
        });
        s.on("POST", "/mv1/exam/submit", r -> {
            JsonObject u = r.user();
            JsonObject at = attempt(s, r, u);
            if (num(at, "status") == 1) throw s.fail("试卷已提交");
            JsonObject p = s.find("papers", "id", num(at, "exam_id"));
            int secs = r.has("cost_time") ? r.i("cost_time", 0) : r.i("duration", 0);
            at.addProperty("cost_time", Math.max(secs, num(at, "cost_time")));
            for (Map.Entry<String, JsonElement> e : at.getAsJsonObject("answers").entrySet()) {
                JsonObject q = s.find("questions", "id", e.getKey());
                if (q != null && grade(q, e.getValue().getAsString()) == 0) addWrong(s, u, p, q, num(at, "id"), e.getValue().getAsString());
            }
            at.addProperty("status", 1);
            at.addProperty("submit_time", now());
            JsonObject rep = report(s, at);
            at.add("final_score", rep.get("final_score"));
            return rep;
        });
        s.on("GET", "/mv1/exam/total", r -> report(s, attempt(s, r, r.user())));
        s.on("GET", "/mv1/user/log-exam", r -> {
            int uid = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject at : s.where("attempts", a -> num(a, "user_id") == uid)) {
                JsonObject p = s.find("papers", "id", num(at, "exam_id"));
                if (p == null || !s.related(num(p, "subject_id"), r.i("subject_id", 0))) continue;
                if (r.has("type_id") && num(p, "type_id") != r.i("type_id", 0)) continue;
                if (r.has("key_word") && !str(p, "name").contains(r.p("key_word"))) continue;
                rows.add(attemptOut(s, at));
            }
            rows.sort(Comparator.comparing((JsonObject x) -> str(x, "start_time")).reversed());
            return page(r, rows);
        });
        s.on("GET", "/mv1/user/question-log", r -> {
            int uid = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject at : s.where("attempts", a -> num(a, "user_id") == uid))
                for (Map.Entry<String, JsonElement> e : at.getAsJsonObject("answers").entrySet()) {
                    JsonObject q = s.find("questions", "id", e.getKey());
                    if (q != null) rows.add(obj("question_id", num(q, "id"), "exam_id", num(at, "exam_id"), "log_exam_id", num(at, "id"), "title", str(q, "title"),
                            "user_answer", e.getValue().getAsString(), "is_right", grade(q, e.getValue().getAsString()), "created_at", str(at, "start_time")));
                }
            return page(r, rows);
        });

        // ---- wrong-question book
        s.on("GET", "/mv1/user/wrong-exam", r -> {
            int uid = r.uid();
            Map<Integer, JsonObject> byExam = new LinkedHashMap<>();
            for (JsonObject w : s.where("wrong", w -> num(w, "user_id") == uid)) {
                JsonObject p = s.find("papers", "id", num(w, "exam_id"));
                if (p == null || (r.has("key_word") && !str(p, "name").contains(r.p("key_word")))) continue;
                JsonObject row = byExam.computeIfAbsent(num(p, "id"), k -> obj("id", k, "exam_id", k, "name", str(p, "name"), "count_questions", 0,
                        "exam", obj("id", k, "name", str(p, "name"), "type_id", num(p, "type_id")), "created_at", str(w, "created_at")));
                row.addProperty("count_questions", num(row, "count_questions") + 1);
                row.addProperty("wrong_num", num(row, "count_questions"));
                row.addProperty("log_exam_id", Math.max(num(row, "log_exam_id"), num(w, "log_exam_id")));
                row.addProperty("id", num(row, "log_exam_id"));   // the screens open and delete a row by its attempt
            }
            return page(r, new ArrayList<>(byExam.values()));
        });
        s.on("POST", "/mv1/user/wrong-exam", r -> {
            JsonObject u = r.user();
            JsonObject p = paper(s, r, false);
            JsonObject q = s.find("questions", "id", r.needId("question_id", "试题不存在"));
            if (q == null || !inPaper(s, p, num(q, "id"))) throw s.fail("试题不属于该试卷");
            addWrong(s, u, p, q, r.i("log_exam_id", 0), r.p("user_answer"));
            return obj("exam_id", num(p, "id"), "question_id", num(q, "id"));
        });
        s.on("GET", "/mv1/user/wrong-exam-list", r -> {
            int uid = r.uid(), exam = r.needId("exam_id", "试卷不存在");
            JsonArray a = new JsonArray();
            for (JsonObject w : s.where("wrong", w -> num(w, "user_id") == uid && num(w, "exam_id") == exam)) {
                JsonObject o = questionOut(s, s.find("questions", "id", num(w, "question_id")));
                o.addProperty("user_answer", str(w, "user_answer"));
                a.add(o);
            }
            return a;
        });
        s.on("*", "/mv1/user/del-wrong-exam", r -> {
            int uid = r.uid();
            List<Integer> ids = r.ids("id");
            if (ids.isEmpty()) throw s.fail("请选择要删除的错题");
            int before = s.arr("wrong").size();
            Set<Integer> exams = new LinkedHashSet<>(ids);   // a row's id names its latest attempt: the attempt's paper goes
            for (JsonObject at : s.where("attempts", at -> num(at, "user_id") == uid && ids.contains(num(at, "id")))) exams.add(num(at, "exam_id"));
            s.remove("wrong", w -> num(w, "user_id") == uid && (exams.contains(num(w, "exam_id")) || ids.contains(num(w, "id"))));
            return obj("deleted", before - s.arr("wrong").size());
        });

        // ---- favourites (item_type 1 = question, 4 = question bank, others as the caller names them)
        s.on("GET", "/mv1/favorite", r -> {
            int uid = r.uid();
            List<Integer> ids = r.ids("item_ids");
            return jarr(s.where("favorites", f -> num(f, "user_id") == uid && num(f, "item_type") == r.i("item_type", 1)
                    && (ids.isEmpty() || ids.contains(num(f, "item_id")))));
        });
        Handler toggle = r -> {
            int uid = r.uid();
            int type = r.i("item_type", 1), id = r.has("item_id") ? r.i("item_id", 0) : r.needId("question_id", "收藏对象不存在");
            int exam = r.i("exam_id", 0);
            if (type == 1) {
                if (s.find("questions", "id", id) == null) throw s.fail("试题不存在");
                if (exam == 0) for (JsonObject p : s.list("papers")) if (exam == 0 && inPaper(s, p, id)) exam = num(p, "id");
            } else if (type == 4 && s.classroom(id) == null) throw s.fail("题库不存在");
            boolean on = !s.where("favorites", f -> num(f, "user_id") == uid && num(f, "item_type") == type && num(f, "item_id") == id).isEmpty();
            boolean want = r.i("handle", on ? 0 : 1) == 1;
            s.remove("favorites", f -> num(f, "user_id") == uid && num(f, "item_type") == type && num(f, "item_id") == id);
            if (want) s.arr("favorites").add(obj("user_id", uid, "item_type", type, "item_id", id, "exam_id", exam, "created_at", now()));
            return obj("item_id", id, "item_type", type, "handle", want ? 1 : 0, "is_favorite", want ? 1 : 0);
        };
        s.on("POST", "/mv1/favorite", toggle);
        s.on("POST", "/mv1/user/favorite-exam", toggle);
        s.on("GET", "/mv1/user/favorite-exam", r -> {
            int uid = r.uid();
            Map<Integer, JsonObject> byExam = new LinkedHashMap<>();
            for (JsonObject f : s.where("favorites", f -> num(f, "user_id") == uid && num(f, "item_type") == 1)) {
                JsonObject p = s.find("papers", "id", num(f, "exam_id"));
                if (p == null || (r.has("key_word") && !str(p, "name").contains(r.p("key_word")))) continue;
                JsonObject row = byExam.computeIfAbsent(num(p, "id"), k -> obj("id", k, "exam_id", k, "name", str(p, "name"), "count_questions", 0,
                        "exam", obj("id", k, "name", str(p, "name")), "created_at", str(f, "created_at")));
                row.addProperty("count_questions", num(row, "count_questions") + 1);
            }
            return page(r, new ArrayList<>(byExam.values()));
        });
        s.on("GET", "/mv1/user/favorite-exam-list", r -> {
            int uid = r.uid();
            JsonArray a = new JsonArray();
            for (JsonObject f : s.where("favorites", f -> num(f, "user_id") == uid && num(f, "item_type") == 1 && (!r.has("exam_id") || num(f, "exam_id") == r.i("exam_id", 0))))
                a.add(questionOut(s, s.find("questions", "id", num(f, "item_id"))));
            return a;
        });

        // ---- question error reports
        s.on("GET", "/mv1/feed-back/exam-type", r -> s.arr("feedback_exam_types").deepCopy());
        s.on("POST", "/mv1/feed-back/add-exam", r -> {
            r.user();
            JsonObject q = s.find("questions", "id", r.needId("question_id", "试题不存在"));
            if (q == null) throw s.fail("试题不存在");
            if (!r.has("content") && !r.has("type_id") && !r.has("feedback_type")) throw s.fail("请选择纠错类型或填写内容");
            int id = s.nextId("exam_feedback", "id");
            s.arr("exam_feedback").add(obj("id", id, "user_id", r.uid(), "exam_id", r.i("exam_id", 0), "question_id", num(q, "id"),
                    "type_id", r.has("type_id") ? r.p("type_id") : r.p("feedback_type"), "content", r.p("content"), "created_at", now()));
            return obj("id", id);
        });

        // ---- my question banks and simulated papers
        s.on("GET", "/mv1/user/class-room-exam", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : CatalogRoutes.mine(s, r.user(), r, 1)) {
                JsonObject o = CatalogRoutes.classroomOut(s, c, r.user, false);
                o.addProperty("classroom_name", str(c, "name"));
                rows.add(o);
            }
            return page(r, rows);
        });
        s.on("GET", "/mv1/user/class-room-simulate-exam", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : CatalogRoutes.mine(s, r.user(), r, 1)) {
                if (s.where("papers", p -> num(p, "classroom_id") == num(c, "id") && num(p, "type_id") == 7).isEmpty()) continue;
                JsonObject o = CatalogRoutes.classroomOut(s, c, r.user, false);
                o.addProperty("classroom_name", str(c, "name"));
                rows.add(o);
            }
            return page(r, rows);
        });
        s.on("GET", "/mv1/user/simulate-exam-paper", r -> {
            JsonObject c = CatalogRoutes.room(s, r, "classroom_id");
            JsonArray a = new JsonArray();
            for (JsonObject p : s.where("papers", p -> num(p, "classroom_id") == num(c, "id") && num(p, "type_id") == 7)) a.add(paperOut(s, p, r.user));
            return a;
        });
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject paper(BackendServer s, Req r, boolean mustMayTake) {
        JsonObject p = s.find("papers", "id", r.needId("exam_id", "试卷不存在"));
        if (p == null) throw s.fail("试卷不存在");
        if (mustMayTake && !mayTake(s, r.user, p)) throw s.fail(r.user == null ? "请先登录" : "未购买，请先购买");
        return p;
    }

    static boolean mayTake(BackendServer s, JsonObject u, JsonObject p) {
        return str(p, "is_free").equals("1") || s.bought(u, num(p, "classroom_id"));
    }

    static int questionCount(BackendServer s, JsonObject p) {
        int n = 0;
        for (int id : ints(p, "question_ids")) {
            JsonObject q = s.find("questions", "id", id);
            n += q != null && num(q, "title_type") == 6 ? ints(q, "sub_ids").size() : 1;
        }
        return n;
    }

    static boolean inPaper(BackendServer s, JsonObject p, int qid) {
        if (p == null) return false;
        for (int id : ints(p, "question_ids")) {
            if (id == qid) return true;
            JsonObject q = s.find("questions", "id", id);
            if (q != null && ints(q, "sub_ids").contains(qid)) return true;
        }
        return false;
    }

    static JsonObject paperOut(BackendServer s, JsonObject p, JsonObject u) {
        JsonObject o = copy(p, "question_ids");
        JsonObject type = s.find("exam_types", "id", num(p, "type_id"));
        o.addProperty("exam_id", num(p, "id"));
        o.addProperty("typename", str(type, "name"));
        o.addProperty("type_name", str(type, "name"));
        o.addProperty("count_questions", questionCount(s, p));
        o.addProperty("question_num", questionCount(s, p));
        o.addProperty("paid_status", mayTake(s, u, p) ? 1 : 0);
        o.addProperty("payStatus", mayTake(s, u, p) ? 1 : 0);
        JsonObject open = u == null ? null : openAttemptOrNull(s, u, num(p, "id"));
        o.addProperty("log_exam_id", open == null ? 0 : num(open, "id"));
        return o;
    }

    /** A question as the paper screens read it; itemType is the client's 0-based kind, material holds sub-questions. */
    static JsonObject questionOut(BackendServer s, JsonObject q) {
        if (q == null) return null;
        JsonObject o = copy(q, "sub_ids");
        int type = num(q, "title_type");
        o.addProperty("question_id", num(q, "id"));
        o.addProperty("itemType", type - 1);
        o.addProperty("type_name", TYPE_NAMES[Math.max(0, Math.min(6, type))]);
        if (!o.has("title_desc")) o.addProperty("title_desc", "");
        if (type == 6) {
            JsonArray subs = new JsonArray();
            for (int id : ints(q, "sub_ids")) subs.add(questionOut(s, s.find("questions", "id", id)));
            o.add("material", obj("id", num(q, "id"), "title", str(q, "title"), "title_desc", str(q, "title_desc"), "materialTopicBean", subs));
        } else o.add("material", null);
        return o;
    }

    /** Marks a topic (and its sub-questions) with the open attempt's answers as the screen keeps a choice: sorted letters for multiple choice, the answer as sent otherwise. */
    static JsonObject chosen(JsonObject t, JsonObject open) {
        if (t == null || open == null) return t;
        String a = str(open.getAsJsonObject("answers"), String.valueOf(num(t, "id")));
        if (!a.isEmpty() && num(t, "itemType") == 1) t.add("selectAnswerList", jarr(Arrays.asList(letters(a).split(""))));
        else if (!a.isEmpty()) t.addProperty("selectAnswer", a);
        if (t.get("material") != null && t.get("material").isJsonObject())
            for (JsonElement sub : t.getAsJsonObject("material").getAsJsonArray("materialTopicBean")) chosen(sub.getAsJsonObject(), open);
        return t;
    }

    static JsonArray sectionPoints(BackendServer s, JsonObject sec) {
        JsonArray a = new JsonArray();
        for (JsonElement e : sec.getAsJsonArray("points")) {
            JsonObject pt = e.getAsJsonObject();
            JsonObject p = s.find("papers", "id", num(pt, "paper_id"));
            a.add(obj("id", num(pt, "paper_id"), "exam_id", num(pt, "paper_id"), "point_id", num(pt, "id"), "section_id", num(sec, "id"),
                    "name", str(pt, "name"), "count_questions", p == null ? 0 : questionCount(s, p), "time", num(p, "time")));
        }
        return a;
    }

    static JsonObject openAttemptOrNull(BackendServer s, JsonObject u, int examId) {
        for (JsonObject a : s.list("attempts")) if (num(a, "user_id") == num(u, "user_id") && num(a, "exam_id") == examId && num(a, "status") == 0) return a;
        return null;
    }

    static JsonObject openAttempt(BackendServer s, JsonObject u, JsonObject p) {
        JsonObject a = openAttemptOrNull(s, u, num(p, "id"));
        if (a != null) return a;
        a = obj("id", s.nextId("attempts", "id"), "user_id", num(u, "user_id"), "exam_id", num(p, "id"), "classroom_id", num(p, "classroom_id"),
                "status", 0, "start_time", now(), "cost_time", 0, "answers", new JsonObject(), "final_score", 0);
        s.arr("attempts").add(a);
        return a;
    }

    /** The attempt named by log_exam_id (or the open one for exam_id), which must be the caller's. */
    static JsonObject attempt(BackendServer s, Req r, JsonObject u) {
        JsonObject a = r.has("log_exam_id") && r.i("log_exam_id", 0) != 0 ? s.find("attempts", "id", r.p("log_exam_id"))
                : r.has("exam_id") ? openAttemptOrNull(s, u, r.i("exam_id", 0)) : null;
        if (a == null || num(a, "user_id") != num(u, "user_id")) throw s.fail("答题记录不存在");
        if (r.has("exam_id") && r.i("exam_id", 0) != num(a, "exam_id")) throw s.fail("答题记录与试卷不符");
        return a;
    }

    static JsonObject attemptOut(BackendServer s, JsonObject a) {
        JsonObject p = s.find("papers", "id", num(a, "exam_id"));
        JsonObject type = p == null ? null : s.find("exam_types", "id", num(p, "type_id"));
        JsonObject o = copy(a, "answers");
        o.addProperty("log_exam_id", num(a, "id"));
        o.addProperty("answered_count", a.getAsJsonObject("answers").size());
        o.addProperty("count_questions", p == null ? 0 : questionCount(s, p));
        o.addProperty("name", str(p, "name"));
        o.addProperty("type_name", str(type, "name"));
        o.add("exam", p == null ? null : obj("id", num(p, "id"), "name", str(p, "name"), "type_id", num(p, "type_id"), "type_name", str(type, "name"),
                "time", num(p, "time"), "count_questions", questionCount(s, p)));
        return o;
    }

    /** 1 right, 0 wrong, -1 not auto-scored (short answers). True/false answers are "1" (true) or "0" (false). */
    static int grade(JsonObject q, String ans) {
        int type = num(q, "title_type");
        if (type == 5 || type == 6) return -1;
        if (type == 3 || type == 4) return ans.trim().equals(str(q, "answer").trim()) ? 1 : 0;
        return letters(ans).equals(letters(str(q, "answer"))) ? 1 : 0;
    }

    static Number whole(double v) { return v == Math.rint(v) ? (Number) (int) v : (Number) v; }

    static String letters(String a) {
        char[] c = a.toUpperCase(Locale.ROOT).replaceAll("[^A-Z]", "").toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    static void addWrong(BackendServer s, JsonObject u, JsonObject p, JsonObject q, int logExamId, String ans) {
        int uid = num(u, "user_id");
        JsonObject w = null;
        for (JsonObject x : s.where("wrong", x -> num(x, "user_id") == uid && num(x, "question_id") == num(q, "id") && num(x, "exam_id") == num(p, "id"))) w = x;
        if (w == null) {
            w = obj("id", s.nextId("wrong", "id"), "user_id", uid, "exam_id", num(p, "id"), "question_id", num(q, "id"), "wrong_num", 0,
                    "added_in", logExamId);
            s.arr("wrong").add(w);
        }
        w.addProperty("wrong_num", num(w, "wrong_num") + 1);
        w.addProperty("log_exam_id", logExamId);
        w.addProperty("user_answer", ans);
        w.addProperty("created_at", now());
    }

    /** Scores an attempt from its stored answers: per question kind and in total. */
    static JsonObject report(BackendServer s, JsonObject a) {
        JsonObject p = s.find("papers", "id", num(a, "exam_id"));
        JsonObject answers = a.getAsJsonObject("answers");
        Map<Integer, int[]> byType = new LinkedHashMap<>();   // count, answered, right, wrong
        double score = 0, total = 0;
        int right = 0, wrong = 0, count = 0;
        List<JsonObject> leaves = new ArrayList<>();
        for (int id : ints(p, "question_ids")) {
            JsonObject q = s.find("questions", "id", id);
            if (q == null) continue;
            if (num(q, "title_type") == 6) for (int sub : ints(q, "sub_ids")) leaves.add(s.find("questions", "id", sub));
            else leaves.add(q);
        }
        for (JsonObject q : leaves) {
            if (q == null) continue;
            int[] t = byType.computeIfAbsent(num(q, "title_type"), k -> new int[4]);
            t[0]++; count++;
            total += dec(q, "score");
            String ans = str(answers, String.valueOf(num(q, "id")));
            if (ans.isEmpty()) continue;
            t[1]++;
            int g = grade(q, ans);
            if (g == 1) { t[2]++; right++; score += dec(q, "score"); }
            if (g == 0) { t[3]++; wrong++; }
        }
        JsonArray list = new JsonArray();
        byType.forEach((type, t) -> list.add(obj("title_type", type, "name", TYPE_NAMES[type], "question_count", t[0], "answer_count", t[1],
                "right_answer_count", t[2], "wrong_answer_count", t[3])));
        return obj("log_exam_id", num(a, "id"), "id", num(a, "id"), "exam_id", num(a, "exam_id"), "status", num(a, "status"),
                "final_score", whole(score), "total_score", whole(total), "right_num", right, "wrong_num", wrong, "question_num", count,
                "answered_count", answers.size(), "accuracy", count == 0 ? 0 : Math.round(right * 100.0 / count),
                "cost_time", num(a, "cost_time"), "start_time", str(a, "start_time"), "exam", obj("id", num(p, "id"), "name", str(p, "name")), "list", list);
    }
}
