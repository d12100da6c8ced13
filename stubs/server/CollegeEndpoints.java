// Stands in for the back end's college calls: a course's lessons, and the agent's favourite lessons.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import server.State.Kind;

import static server.State.text;

/**
 * The college's course detail (its lessons, "classes" of the data's "college" key, video or PDF
 * lessons) and the favourites of each agent ("favourites": agentNo, classId, createTime), which
 * are added, listed (newest first, with their course) and removed. Every call needs the agent's
 * token. Lists are ten a page by currentPage (from 1); file paths are given as full URLs.
 */
final class CollegeEndpoints {
    private static final String COLLEGE = "/agent-gateway/uk/appCollege/";

    private CollegeEndpoints() {
    }

    static void register(Server server) {
        State st = server.state();
        server.on(COLLEGE + "queryCollegeDetail", r -> lessons(st, agent(st, r), r));
        server.on(COLLEGE + "addCollect", r -> addFavourite(st, agent(st, r), r.require("courseId")));
        server.on(COLLEGE + "delCollect", r -> removeFavourite(st, agent(st, r), r.require("courseId")));
        server.on(COLLEGE + "queryCollect", r -> favourites(st, agent(st, r), r));
    }

    private static State.Agent agent(State st, Request r) {
        return (State.Agent) st.byToken(Kind.AGENT, r.token());
    }

    private static JsonArray list(State st, String key) {
        if (!st.college.has(key)) {
            st.college.add(key, new JsonArray());
        }
        return st.college.getAsJsonArray(key);
    }

    private static <T> List<T> page(List<T> all, Request r) {
        int page = Math.max(1, r.number("currentPage"));
        int from = Math.min((page - 1) * 10, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + 10, all.size())));
    }

    private static String url(Request r, String path) {
        return path.startsWith("/") ? r.baseUrl() + path : path;
    }

    private static JsonObject lesson(State st, String id) {
        for (JsonElement e : list(st, "classes")) {
            if (id.equals(text(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        throw Failure.of("课程不存在");
    }

    private static JsonObject favourite(State st, State.Agent a, String classId) {
        for (JsonElement e : list(st, "favourites")) {
            JsonObject f = e.getAsJsonObject();
            if (a.agentNo.equals(text(f, "agentNo")) && classId.equals(text(f, "classId"))) {
                return f;
            }
        }
        return null;
    }

    /** A lesson as the app reads it: full paths, and whether it is one of this agent's favourites. */
    private static JsonObject lessonFor(State st, State.Agent a, JsonObject lesson, Request r) {
        JsonObject copy = lesson.deepCopy();
        copy.addProperty("videoPath", url(r, text(lesson, "videoPath")));
        copy.addProperty("imagePath", url(r, text(lesson, "imagePath")));
        copy.addProperty("isFavourite", favourite(st, a, text(lesson, "id")) == null ? "N" : "Y");
        copy.addProperty("play", false);
        return copy;
    }

    /** The lessons of a course (collegeId, one of agentHome's courses). */
    private static Object lessons(State st, State.Agent a, Request r) {
        String courseId = r.require("collegeId");
        if (course(st, courseId) == null) {
            throw Failure.of("课程不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(st, "classes")) {
            if (courseId.equals(text(e.getAsJsonObject(), "collegeId"))) {
                out.add(lessonFor(st, a, e.getAsJsonObject(), r));
            }
        }
        return page(out, r);
    }

    private static JsonObject course(State st, String id) {
        JsonArray courses = st.agentHome.getAsJsonArray("courses");
        for (JsonElement e : courses == null ? new JsonArray() : courses) {
            if (id.equals(text(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Object addFavourite(State st, State.Agent a, String classId) {
        lesson(st, classId);
        if (favourite(st, a, classId) != null) {
            throw Failure.of("已收藏该课程");
        }
        JsonObject f = new JsonObject();
        f.addProperty("agentNo", a.agentNo);
        f.addProperty("classId", classId);
        f.addProperty("createTime", State.now());
        list(st, "favourites").add(f);
        return null;
    }

    private static Object removeFavourite(State st, State.Agent a, String classId) {
        JsonObject f = favourite(st, a, classId);
        if (f == null) {
            throw Failure.of("未收藏该课程");
        }
        list(st, "favourites").remove(f);
        return null;
    }

    /** The agent's favourite lessons, newest first, each with its course's title, picture and text. */
    private static Object favourites(State st, State.Agent a, Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(st, "favourites")) {
            JsonObject f = e.getAsJsonObject();
            if (!a.agentNo.equals(text(f, "agentNo"))) {
                continue;
            }
            JsonObject item = lessonFor(st, a, lesson(st, text(f, "classId")), r);
            item.addProperty("createTime", text(f, "createTime"));
            JsonObject course = course(st, text(item, "collegeId"));
            if (course != null) {
                item.addProperty("collegeImagePath", url(r, text(course, "imagePath")));
                item.addProperty("title", text(course, "title"));
                item.addProperty("content", text(course, "content"));
                item.addProperty("clickTimes", text(course, "clickTimes"));
            }
            out.add(0, item);
        }
        return page(out, r);
    }
}
