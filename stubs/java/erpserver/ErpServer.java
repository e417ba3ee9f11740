/* Stand-in for the school's ERP server (/api/ERPAPI, /api/AdminAPI) and for the bus-tracking server
 * (/api/middleMan/getDeviceInfo), which can't be had here. A plain JDK HTTP server with Gson: it is seeded
 * from stubs/erp-data.json, keeps its data in memory, answers each call of listner/CordovaErp (told apart by
 * its query keys) from that data, changes the data on every save, update and delete, and serves the files
 * that its rows link to from stubs/files. Start: mvn -q compile exec:java -Dexec.args="8080" */
package erpserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class ErpServer {
    private static final Path DATA = Paths.get("stubs", "erp-data.json");
    private static final Path FILES = Paths.get("stubs", "files");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final Gson gson = new Gson();
    private final JsonObject db;
    private final HttpServer http;

    private ErpServer(int port) throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server seeded from the data file; port 0 takes a free one. */
    public static ErpServer start(int port) throws IOException {
        return new ErpServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        System.out.println("ERP stand-in at " + start(Integer.parseInt(args[0])).url());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        Object answer = null;
        if (path.equals("/api/ERPAPI")) {
            answer = erp(q);
        } else if (path.equals("/api/AdminAPI")) {
            answer = admin(q);
        } else if (path.equals("/api/middleMan/getDeviceInfo") && q.containsKey("accessToken")) {
            JsonObject devices = new JsonObject();
            devices.add("object", table("devices"));
            answer = devices;
        } else if (path.startsWith("/files/")) {
            Path file = FILES.resolve(path.substring("/files/".length())).normalize();
            if (file.startsWith(FILES) && Files.isRegularFile(file)) {
                send(exchange, 200, Files.readAllBytes(file));
                return;
            }
        }
        if (answer == null) {
            send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, linked(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object erp(Map<String, String> q) {
        if (q.containsKey("userid")) {
            JsonArray rows = new JsonArray();
            for (JsonObject user : where("users", u -> str(u, "userid").equals(q.get("userid"))
                    && str(u, "password").equals(q.get("password")))) {
                rows.add(pick(user, "Stuid", "Username", "Moduleid", "Roleid"));
            }
            return rows;
        }
        if (q.containsKey("rolid")) {
            JsonElement menu = db.getAsJsonObject("menus").get(q.get("rolid"));
            return menu == null ? new JsonArray() : menu;
        }
        if (q.containsKey("msg")) {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("Stuid", Integer.parseInt(q.get("sid")));
            feedback.addProperty("Feedbackmsg", q.get("msg"));
            feedback.addProperty("Date", LocalDateTime.now().format(DATE));
            insert("feedbacks", "Fid", feedback);
            return new JsonPrimitive("Feedback sent successfully");
        }
        if (q.containsKey("StuId")) {
            JsonObject student = student(q.get("StuId"));
            JsonObject route = find("routes", "RouteId", num(student, "RouteId"));
            JsonArray rows = new JsonArray();
            for (JsonObject stop : where("stops", s -> num(s, "RouteId") == num(student, "RouteId"))) {
                rows.add(merge(stop, route));
            }
            return rows;
        }
        if (q.containsKey("uid")) {
            return syllabus(ofStudentClass("syllabus", q.get("uid")));
        }
        if (q.containsKey("galry")) {
            return table("photoGalleries");
        }
        if (q.containsKey("vieo")) {
            return table("videoGalleries");
        }
        if (q.containsKey("gid")) {
            return where("photos", p -> str(p, "gid").equals(q.get("gid")));
        }
        if (q.containsKey("galid")) {
            return where("videos", v -> str(v, "gid").equals(q.get("galid")));
        }
        if (q.containsKey("studids")) {
            StringBuilder html = new StringBuilder("<table><tr><th>Month</th><th>Amount</th><th>Paid</th><th>Due</th></tr>");
            for (JsonObject fee : where("fees", f -> str(f, "Stuid").equals(q.get("studids")))) {
                html.append("<tr><td>").append(str(fee, "Month")).append("</td><td>").append(num(fee, "Amount"))
                        .append("</td><td>").append(num(fee, "Paid")).append("</td><td>")
                        .append(num(fee, "Amount") - num(fee, "Paid")).append("</td></tr>");
            }
            return new JsonPrimitive(html.append("</table>").toString());
        }
        if (q.containsKey("sid")) {
            return ofStudentClass("circulars", q.get("sid"));
        }
        if (q.containsKey("Asuid")) {
            JsonArray rows = new JsonArray();
            for (JsonElement row : ofStudentClass("assignments", q.get("Asuid"))) {
                JsonObject assignment = row.getAsJsonObject().deepCopy();
                assignment.addProperty("ClassName", str(find("classMasters", "id", num(assignment, "ClassId")), "ClassName"));
                rows.add(assignment);
            }
            return rows;
        }
        return null;
    }

    private Object admin(Map<String, String> q) {
        if (q.containsKey("mapid")) {
            return table("circulars");
        }
        if (q.containsKey("sylst")) {
            return syllabus(table("syllabus"));
        }
        if (q.containsKey("route")) {
            return table("routes");
        }
        if (q.containsKey("total")) {
            JsonObject totals = new JsonObject();
            totals.addProperty("totalstu", table("students").size());
            totals.addProperty("totalemp", table("employees").size());
            totals.addProperty("newadms", where("students", s -> s.get("NewAdmission").getAsBoolean()).size());
            totals.addProperty("presentStu", where("students", s -> s.get("Present").getAsBoolean()).size());
            totals.addProperty("absentStu", where("students", s -> !s.get("Present").getAsBoolean()).size());
            totals.addProperty("presentEmp", where("employees", e -> e.get("Present").getAsBoolean()).size());
            int paid = 0;
            for (JsonElement fee : table("fees")) {
                paid += num(fee.getAsJsonObject(), "Paid");
            }
            totals.addProperty("totalfee", paid);
            totals.addProperty("totalbus", table("routes").size());
            JsonArray rows = new JsonArray();
            rows.add(totals);
            return rows;
        }
        if (q.containsKey("st")) {
            JsonArray rows = new JsonArray();
            for (JsonElement c : table("classMasters")) {
                JsonObject row = new JsonObject();
                row.addProperty("classid", num(c.getAsJsonObject(), "id"));
                row.addProperty("classname", str(c.getAsJsonObject(), "ClassName"));
                row.addProperty("totalstu", where("students", s -> num(s, "ClassId") == num(c.getAsJsonObject(), "id")).size());
                rows.add(row);
            }
            return rows;
        }
        if (q.containsKey("empl")) {
            JsonArray rows = new JsonArray();
            for (JsonElement d : table("departments")) {
                JsonObject row = new JsonObject();
                row.addProperty("depid", num(d.getAsJsonObject(), "id"));
                row.addProperty("departname", str(d.getAsJsonObject(), "Deptm"));
                row.addProperty("totalemp", where("employees", e -> num(e, "DeptId") == num(d.getAsJsonObject(), "id")).size());
                rows.add(row);
            }
            return rows;
        }
        if (q.containsKey("lf")) {
            JsonArray rows = new JsonArray();
            for (JsonElement a : table("leaveApplications")) {
                JsonObject application = a.getAsJsonObject();
                JsonObject employee = employee(num(application, "EId"));
                JsonObject row = merge(application, pick(employee, "FirstName"));
                row.addProperty("Designation", str(find("designations", "id", num(employee, "DesigId")), "Desi"));
                row.addProperty("LeaveCode", str(find("leaveTypes", "Id", num(application, "LeaveId")), "LeaveCode"));
                rows.add(row);
            }
            return rows;
        }
        if (q.containsKey("bstop")) {
            JsonArray rows = new JsonArray();
            for (JsonElement stop : table("stops")) {
                rows.add(merge(stop.getAsJsonObject(), find("routes", "RouteId", num(stop.getAsJsonObject(), "RouteId"))));
            }
            return rows;
        }
        if (q.containsKey("Deptqid")) {
            return leaveBalances();
        }
        if (q.containsKey("feedback")) {
            JsonArray rows = new JsonArray();
            for (JsonElement f : table("feedbacks")) {
                rows.add(merge(f.getAsJsonObject(), pick(student(str(f.getAsJsonObject(), "Stuid")), "Name", "Father")));
            }
            return rows;
        }
        if (q.containsKey("stype")) {
            return table("schoolTypes");
        }
        if (q.containsKey("schooltypes")) {
            return insert("schoolTypes", "id", row("schtype", q.get("schooltypes"), "datetime", LocalDateTime.now().format(DATE)));
        }
        if (q.containsKey("schooltype")) {
            return update("schoolTypes", "id", q.get("id"), row("schtype", q.get("schooltype")));
        }
        if (q.containsKey("delid")) {
            return delete("schoolTypes", "id", q.get("delid"));
        }
        if (q.containsKey("levcode")) {
            return update("leaveTypes", "Id", q.get("lvid"), row("LeaveCode", q.get("levcode"), "LName", q.get("levname")));
        }
        if (q.containsKey("lvid")) {
            return table("leaveTypes");
        }
        if (q.containsKey("lvcode")) {
            return insert("leaveTypes", "Id", row("LeaveCode", q.get("lvcode"), "LName", q.get("lvname")));
        }
        if (q.containsKey("levid")) {
            return delete("leaveTypes", "Id", q.get("levid"));
        }
        if (q.containsKey("lvt")) {
            JsonArray rows = new JsonArray();
            for (JsonElement leave : table("leaveTypes")) {
                JsonObject row = pick(leave.getAsJsonObject(), "Id");
                row.addProperty("Leavetype", str(leave.getAsJsonObject(), "LName"));
                rows.add(row);
            }
            return rows;
        }
        if (q.containsKey("depAslvid")) {
            JsonArray rows = new JsonArray();
            for (JsonElement d : table("departments")) {
                JsonObject row = new JsonObject();
                row.addProperty("Id", num(d.getAsJsonObject(), "id"));
                row.addProperty("DeptName", str(d.getAsJsonObject(), "Deptm"));
                rows.add(row);
            }
            return rows;
        }
        if (q.containsKey("Aslv")) {
            JsonArray rows = new JsonArray();
            for (JsonElement a : table("leaveAssignments")) {
                JsonObject row = a.getAsJsonObject().deepCopy();
                row.addProperty("DeptName", str(find("departments", "id", num(row, "DptId")), "Deptm"));
                row.addProperty("Leavetype", str(find("leaveTypes", "Id", num(row, "LeaveId")), "LName"));
                rows.add(row);
            }
            return rows;
        }
        if (q.containsKey("AnualQuota")) {
            return insert("leaveAssignments", "Id", numbers("LeaveId", q.get("LeaveId"), "DptId", q.get("DptId"),
                    "AnualQuota", q.get("AnualQuota")));
        }
        if (q.containsKey("AnualQta")) {
            return update("leaveAssignments", "Id", q.get("DptlId"), numbers("LeaveId", q.get("LvId"), "AnualQuota", q.get("AnualQta")));
        }
        if (q.containsKey("alid")) {
            return delete("leaveAssignments", "Id", q.get("alid"));
        }
        if (q.containsKey("type")) {
            return table("classes");
        }
        if (q.containsKey("classtype")) {
            return insert("classes", "id", row("clstype", q.get("classtype")));
        }
        if (q.containsKey("Nametype")) {
            return update("classes", "id", q.get("CTid"), row("clstype", q.get("Nametype")));
        }
        if (q.containsKey("delCTid")) {
            return delete("classes", "id", q.get("delCTid"));
        }
        if (q.containsKey("cl")) {
            JsonArray rows = new JsonArray();
            for (JsonElement c : table("classMasters")) {
                JsonObject row = c.getAsJsonObject().deepCopy();
                row.addProperty("Classty", str(find("classes", "id", num(row, "ClassType")), "clstype"));
                rows.add(row);
            }
            return rows;
        }
        if (q.containsKey("Classname")) {
            JsonObject row = row("ClassName", q.get("Classname"));
            row.addProperty("ClassType", Integer.parseInt(q.get("clsID")));
            return insert("classMasters", "id", row);
        }
        return masters(q);
    }

    /** Departments, designations and sections: each a list of names with save, update and delete. */
    private Object masters(Map<String, String> q) {
        String[][] masters = {
                {"departments", "Deptm", "dept", "Deptname", "Deptid", "Deptmtype", "deltDeptid"},
                {"designations", "Desi", "desig", "Designame", "Desigid", "Desigtype", "delDesigid"},
                {"sections", "clstype", "sec", "secType", "SECid", "SECtype", "deltSECid"}};
        for (String[] m : masters) {
            if (q.containsKey(m[2])) {
                return table(m[0]);
            }
            if (q.containsKey(m[3])) {
                return insert(m[0], "id", row(m[1], q.get(m[3])));
            }
            if (q.containsKey(m[5])) {
                return update(m[0], "id", q.get(m[4]), row(m[1], q.get(m[5])));
            }
            if (q.containsKey(m[6])) {
                return delete(m[0], "id", q.get(m[6]));
            }
        }
        return null;
    }

    /** Each employee's quota of each leave assigned to their department, less the approved leave taken. */
    private JsonArray leaveBalances() {
        JsonArray rows = new JsonArray();
        for (JsonElement e : table("employees")) {
            JsonObject employee = e.getAsJsonObject();
            for (JsonObject assigned : where("leaveAssignments", a -> num(a, "DptId") == num(employee, "DeptId"))) {
                int taken = 0;
                for (JsonObject leave : where("leaveApplications", l -> num(l, "EId") == num(employee, "EId")
                        && num(l, "LeaveId") == num(assigned, "LeaveId") && l.get("IsApprove").getAsBoolean())) {
                    taken += num(leave, "TotalLeave");
                }
                JsonObject row = pick(employee, "FirstName");
                row.addProperty("DesigName", str(find("designations", "id", num(employee, "DesigId")), "Desi"));
                row.addProperty("LeaveCode", str(find("leaveTypes", "Id", num(assigned, "LeaveId")), "LeaveCode"));
                row.addProperty("Openingbalance", num(assigned, "AnualQuota"));
                row.addProperty("Leavebalance", taken);
                row.addProperty("Balance", num(assigned, "AnualQuota") - taken);
                rows.add(row);
            }
        }
        return rows;
    }

    private JsonArray syllabus(Iterable<? extends JsonElement> rows) {
        JsonArray named = new JsonArray();
        for (JsonElement r : rows) {
            JsonObject row = r.getAsJsonObject().deepCopy();
            row.addProperty("Class", str(find("classMasters", "id", num(row, "ClassId")), "ClassName"));
            named.add(row);
        }
        return named;
    }

    /** The rows for the student's class; a ClassId of 0 is for every class. */
    private List<JsonObject> ofStudentClass(String table, String studentId) {
        JsonObject student = student(studentId);
        return where(table, r -> num(r, "ClassId") == 0 || num(r, "ClassId") == num(student, "ClassId"));
    }

    private JsonObject student(String id) {
        return find("students", "Stuid", Integer.parseInt(id));
    }

    private JsonObject employee(int id) {
        return find("employees", "EId", id);
    }

    private JsonArray table(String name) {
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            if (test.test(row.getAsJsonObject())) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    private JsonObject find(String table, String key, int id) {
        List<JsonObject> rows = where(table, r -> num(r, key) == id);
        return rows.isEmpty() ? new JsonObject() : rows.get(0);
    }

    private JsonPrimitive insert(String table, String key, JsonObject row) {
        int next = 1;
        for (JsonElement r : table(table)) {
            next = Math.max(next, num(r.getAsJsonObject(), key) + 1);
        }
        row.addProperty(key, next);
        table(table).add(row);
        return new JsonPrimitive("Saved Successfully");
    }

    private JsonPrimitive update(String table, String key, String id, JsonObject fields) {
        JsonObject row = find(table, key, Integer.parseInt(id));
        if (row.size() == 0) {
            return new JsonPrimitive("Record not found");
        }
        fields.entrySet().forEach(field -> row.add(field.getKey(), field.getValue()));
        return new JsonPrimitive("Updated Successfully");
    }

    private JsonPrimitive delete(String table, String key, String id) {
        JsonObject row = find(table, key, Integer.parseInt(id));
        return new JsonPrimitive(table(table).remove(row) ? "Deleted Successfully" : "Record not found");
    }

    private static JsonObject row(String... keysAndValues) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    private static JsonObject numbers(String... keysAndValues) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.addProperty(keysAndValues[i], Integer.parseInt(keysAndValues[i + 1]));
        }
        return row;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject row = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                row.add(key, from.get(key));
            }
        }
        return row;
    }

    private static JsonObject merge(JsonObject first, JsonObject second) {
        JsonObject row = first.deepCopy();
        second.entrySet().forEach(field -> row.add(field.getKey(), field.getValue()));
        return row;
    }

    private static String str(JsonObject row, String key) {
        return row.has(key) ? row.get(key).getAsString() : "";
    }

    private static int num(JsonObject row, String key) {
        return row.has(key) ? row.get(key).getAsInt() : 0;
    }

    /** Links to files/... are answered under this server's own address. */
    private String linked(Object answer) {
        return gson.toJson(answer).replace("\"files/", "\"" + url() + "files/");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/api")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
