// Part of the backend stand-in (stubs/server), which replaces the app's real HTTP backend here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory data of the stand-in: named collections of JSON records, each with an "ID". Field
 * names are the ones the app's entities read. Seeded from stubs/server/seed.json.
 */
public class Store {

    private static final Pattern PICTURE = Pattern.compile("/(img|upload)/[^\"|]+");

    private final Map<String, List<JsonObject>> data = new LinkedHashMap<>();
    /** The bytes served at a path: uploaded files, and the seed's pictures (one placeholder image). */
    final Map<String, byte[]> files = new HashMap<>();

    /**
     * A store filled from the seed file (system property xym.seed, or stubs/server/seed.json) and
     * the area seed files beside it (seed-*.json), whose collections add to the same names. The
     * picture paths in them are served from placeholder.png beside them.
     */
    public static Store seed() throws IOException {
        Path main = Paths.get(System.getProperty("xym.seed", "stubs/server/seed.json"));
        List<Path> files = new ArrayList<>();
        files.add(main);
        try (DirectoryStream<Path> areas = Files.newDirectoryStream(main.toAbsolutePath().getParent(), "seed-*.json")) {
            for (Path p : areas) files.add(p);
        }
        Store st = new Store();
        byte[] placeholder = Files.readAllBytes(main.toAbsolutePath().getParent().resolve("placeholder.png"));
        for (Path file : files) {
            String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            for (Matcher m = PICTURE.matcher(text); m.find(); ) st.files.put(m.group(), placeholder);
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                for (JsonElement o : e.getValue().getAsJsonArray()) st.list(e.getKey()).add(o.getAsJsonObject());
            }
        }
        return st;
    }

    /** The live list of a collection (empty when it has no records yet). */
    public List<JsonObject> list(String name) {
        List<JsonObject> l = data.get(name);
        if (l == null) {
            l = new ArrayList<>();
            data.put(name, l);
        }
        return l;
    }

    public JsonObject find(String name, String id) {
        return first(name, "ID", id);
    }

    /** The first record whose field equals value, or null. */
    public JsonObject first(String name, String field, String value) {
        for (JsonObject o : list(name)) {
            if (str(o, field).equals(value)) return o;
        }
        return null;
    }

    /** The records whose field equals value. */
    public List<JsonObject> where(String name, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) {
            if (str(o, field).equals(value)) out.add(o);
        }
        return out;
    }

    /** Adds the record, giving it a new ID and a createDate when it has none. */
    public JsonObject add(String name, JsonObject o) {
        if (!o.has("ID")) o.addProperty("ID", UUID.randomUUID().toString().replace("-", ""));
        if (!o.has("createDate")) o.addProperty("createDate", now());
        list(name).add(o);
        return o;
    }

    public boolean remove(String name, String id) {
        return list(name).remove(find(name, id));
    }

    /** A field as text; "" when missing or null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A field as a number; 0 when missing or not a number. */
    public static double num(JsonObject o, String field) {
        try {
            return Double.parseDouble(str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Page pageNo (from 1) of size pageSize. */
    public static <T> List<T> page(List<T> list, int pageNo, int pageSize) {
        int from = Math.max(0, (pageNo - 1) * pageSize);
        if (pageSize <= 0 || from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    /** The page the request asks for (pageNo from 1, pageSize defaultSize when not sent). */
    public static JsonArray page(List<JsonObject> rows, Request req, int defaultSize) {
        JsonArray out = new JsonArray();
        for (JsonObject o : page(rows, req.intParam("pageNo", 1), req.intParam("pageSize", defaultSize))) out.add(o);
        return out;
    }

    /** Sorts the records newest first by createDate (equal dates keep their order). */
    public static void newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "createDate")).reversed());
    }

    /** The time as the app shows it, "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
