/*
 * Part of the stand-in for the app's backend (see Backend.java), which can't be had here: what it keeps in
 * memory, loaded from seed.json at each start, and the few rules on it that several routes share.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Model {

    static final class Profile {
        long id;
        String type; // user | band | artist | anonymous
        String name, description, image, cover;
        boolean official;
        Long published;
        long updated;
        JsonArray links = new JsonArray(), headerLinks = new JsonArray();
        JsonObject extended, song;
        Long account;
        List<Membership> memberOf = new ArrayList<>();
    }

    static final class Membership {
        long band;
        List<String> roles = new ArrayList<>();
        String alias;
    }

    static final class Account {
        long id;
        String email, salt, hash, google, facebook;
        boolean premium;
        long profile;
        Set<String> fcm = new HashSet<>();
        Map<String, Boolean> notifications = new LinkedHashMap<>();
        List<Long> cities = new ArrayList<>();
        List<String> countries = new ArrayList<>();
        Map<Long, Boolean> saved = new LinkedHashMap<>(); // event id -> notification
    }

    static final class Right {
        long account, profile;
        boolean posting, admin;
    }

    static final class AuthCode {
        String code, kind; // artist | rights
        long profile;
        boolean posting = true, admin;
    }

    static final class Follow {
        long follower, target;
        boolean followTags = true, followMembers;
    }

    static final class Post {
        long id, author, posted;
        String type, title, text;
        JsonArray media = new JsonArray();
        JsonObject link, song, source, category;
        List<Long> bands = new ArrayList<>(), events = new ArrayList<>();
    }

    static final class Comment {
        long id, post, author, created;
        Long parent;
        String text, image;
        JsonObject link;
    }

    static final class Report {
        String kind, reason;
        long target, reporter, at;
    }

    static final class LineupEntry {
        long band;
        String description, image;
    }

    static final class Event {
        long id;
        String type, title, titleAlt, image, headerLogo, menuLogo, coverImage, description;
        long startTime;
        Long endTime, parent;
        JsonObject location, mapItem, map;
        boolean cancelled, online;
        JsonArray links = new JsonArray(), sources, headerLinks = new JsonArray(), info = new JsonArray(),
                partners = new JsonArray();
        List<Long> owners = new ArrayList<>(), bands = new ArrayList<>();
        List<String> menu = new ArrayList<>();
        List<LineupEntry> lineup = new ArrayList<>();
    }

    static final class City {
        long id;
        String name, country, region;
        double lat, lng;
    }

    static final class Activity {
        long recipient, actor, date;
        String action, appUrl, comment, body, postImage, profileName;
        Long postId, commentId;
    }

    /** A signed-in device: its tokens carry the sid; the refresh token rotates on each renewal. */
    static final class Session {
        String sid, refreshJti, previousJti;
        long account, previousValidUntil;
    }

    final Map<Long, Profile> profiles = new LinkedHashMap<>();
    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final List<Right> rights = new ArrayList<>();
    final List<AuthCode> codes = new ArrayList<>();
    final List<Follow> follows = new ArrayList<>();
    final Set<String> mutes = new HashSet<>(); // "profile:muted"
    final Map<Long, Post> posts = new LinkedHashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final Set<String> postLikes = new HashSet<>(), commentLikes = new HashSet<>(); // "id:profile"
    final List<Report> reports = new ArrayList<>();
    final Map<Long, Event> events = new LinkedHashMap<>();
    final List<City> cities = new ArrayList<>();
    final List<String> countries = new ArrayList<>();
    JsonArray notificationDefaults = new JsonArray();
    final List<Activity> activities = new ArrayList<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Media media = new Media();
    long nextId = 1;

    long newId() { return nextId++; }

    // ---- seed ----

    private static final Set<String> TIME_KEYS = Set.of("published", "posted", "created", "date", "startTime", "endTime");
    private static final Pattern RELATIVE = Pattern.compile("([+-])(?:(\\d+)d)?(?:(\\d+)h)?(?:(\\d+)m)?");

    static Model load(String json, long now) {
        Gson gson = new Gson();
        JsonObject seed = JsonParser.parseString(json).getAsJsonObject();
        long day = now - now % 86_400_000L;
        resolveTimes(seed, day);
        Model m = new Model();
        for (Profile p : gson.<List<Profile>>fromJson(seed.get("profiles"), new TypeToken<List<Profile>>() {}.getType())) {
            p.updated = p.published != null ? p.published : day - 30 * 86_400_000L;
            m.profiles.put(p.id, p);
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = gson.fromJson(o, Account.class);
            a.fcm = new HashSet<>();
            a.saved = new LinkedHashMap<>();
            if (o.has("savedEvents")) for (JsonElement id : o.getAsJsonArray("savedEvents")) a.saved.put(id.getAsLong(), true);
            if (o.has("password")) m.setPassword(a, o.get("password").getAsString());
            m.profiles.get(a.profile).account = a.id;
            m.accounts.put(a.id, a);
        }
        m.rights.addAll(gson.fromJson(seed.get("rights"), new TypeToken<List<Right>>() {}.getType()));
        m.codes.addAll(gson.fromJson(seed.get("codes"), new TypeToken<List<AuthCode>>() {}.getType()));
        m.follows.addAll(gson.fromJson(seed.get("follows"), new TypeToken<List<Follow>>() {}.getType()));
        for (Post p : gson.<List<Post>>fromJson(seed.get("posts"), new TypeToken<List<Post>>() {}.getType())) m.posts.put(p.id, p);
        for (Comment c : gson.<List<Comment>>fromJson(seed.get("comments"), new TypeToken<List<Comment>>() {}.getType())) m.comments.put(c.id, c);
        for (JsonElement e : seed.getAsJsonArray("likes")) { // [postId, profileId]
            m.postLikes.add(e.getAsJsonArray().get(0).getAsLong() + ":" + e.getAsJsonArray().get(1).getAsLong());
        }
        for (Event ev : gson.<List<Event>>fromJson(seed.get("events"), new TypeToken<List<Event>>() {}.getType())) m.events.put(ev.id, ev);
        m.cities.addAll(gson.fromJson(seed.get("cities"), new TypeToken<List<City>>() {}.getType()));
        for (City c : m.cities) if (!m.countries.contains(c.country)) m.countries.add(c.country);
        m.notificationDefaults = seed.getAsJsonArray("notifications");
        for (Account a : m.accounts.values()) m.defaultNotifications(a);
        long max = 0;
        for (Profile p : m.profiles.values()) max = Math.max(max, p.id);
        for (Account a : m.accounts.values()) max = Math.max(max, a.id);
        for (Post p : m.posts.values()) max = Math.max(max, p.id);
        for (Comment c : m.comments.values()) max = Math.max(max, c.id);
        for (Event ev : m.events.values()) max = Math.max(max, ev.id);
        m.nextId = Math.max(10_000, max + 1);
        m.placeholders(seed);
        return m;
    }

    /** Seed times are written relative to today (UTC midnight), e.g. "+12d18h" or "-3d", so they stay current. */
    private static void resolveTimes(JsonElement e, long day) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) resolveTimes(c, day);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) {
                if (TIME_KEYS.contains(c.getKey()) && c.getValue().isJsonPrimitive()
                        && c.getValue().getAsJsonPrimitive().isString()) {
                    Matcher m = RELATIVE.matcher(c.getValue().getAsString());
                    if (!m.matches()) throw new IllegalArgumentException("seed time " + c.getValue());
                    long offset = num(m.group(2)) * 86_400_000L + num(m.group(3)) * 3_600_000L + num(m.group(4)) * 60_000L;
                    c.setValue(new JsonPrimitive(day + (m.group(1).equals("-") ? -offset : offset)));
                } else {
                    resolveTimes(c.getValue(), day);
                }
            }
        }
    }

    private static long num(String s) { return s == null ? 0 : Long.parseLong(s); }

    /** Placeholder images for every media path the seed names, plus the song preview audio and the video. */
    private void placeholders(JsonObject seed) {
        Set<String> paths = new java.util.TreeSet<>();
        collectPaths(seed, paths);
        paths.add("seed/video-thumbnail.png"); // the thumbnail of uploaded videos (Backend.createPost)
        for (String path : paths) {
            if (path.endsWith(".mp3")) media.put(path, Media.silentMp3(), "audio/mpeg");
            else if (path.endsWith(".mp4")) media.put(path, Media.mp4(), "video/mp4");
            else media.put(path, Media.png(path, path.contains("cover") || path.contains("map") ? 64 : 48,
                        path.contains("cover") ? 36 : 48), "image/png");
        }
    }

    private static void collectPaths(JsonElement e, Set<String> into) {
        if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) collectPaths(c, into);
        else if (e.isJsonObject()) for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) collectPaths(c.getValue(), into);
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("seed/")) into.add(e.getAsString());
    }

    void defaultNotifications(Account a) {
        for (JsonElement e : notificationDefaults) {
            a.notifications.putIfAbsent(e.getAsJsonObject().get("key").getAsString(), e.getAsJsonObject().get("value").getAsBoolean());
        }
    }

    // ---- passwords ----

    void setPassword(Account a, String password) {
        byte[] salt = new byte[12];
        new SecureRandom().nextBytes(salt);
        a.salt = HexFormat.of().formatHex(salt);
        a.hash = hash(a.salt, password);
    }

    boolean checkPassword(Account a, String password) {
        return a.hash != null && password != null && MessageDigest.isEqual(
                a.hash.getBytes(StandardCharsets.UTF_8), hash(a.salt, password).getBytes(StandardCharsets.UTF_8));
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(digest.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- times: the app's TIME_PATTERN, whose six-digit fraction SimpleDateFormat reads as milliseconds ----

    static String ts(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new java.util.Date(millis));
    }

    static Long parseTs(String s) {
        if (s == null) return null;
        for (String pattern : new String[] {"yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"}) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            f.setLenient(false);
            try {
                return f.parse(s).getTime();
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    // ---- shared rules ----

    Follow follow(long follower, long target) {
        for (Follow f : follows) if (f.follower == follower && f.target == target) return f;
        return null;
    }

    boolean muted(long profile, long other) { return mutes.contains(profile + ":" + other); }

    int followers(long target) {
        int n = 0;
        for (Follow f : follows) if (f.target == target) n++;
        return n;
    }

    List<Profile> members(long band) {
        List<Profile> out = new ArrayList<>();
        for (Profile p : profiles.values()) for (Membership ms : p.memberOf) if (ms.band == band) out.add(p);
        return out;
    }

    Right right(long account, long profile) {
        for (Right r : rights) if (r.account == account && r.profile == profile) return r;
        return null;
    }

    int comments(long post) {
        int n = 0;
        for (Comment c : comments.values()) if (c.post == post) n++;
        return n;
    }

    int likes(Set<String> likes, long id) {
        int n = 0;
        String prefix = id + ":";
        for (String l : likes) if (l.startsWith(prefix)) n++;
        return n;
    }

    int savedCount(long event) {
        int n = 0;
        for (Account a : accounts.values()) if (a.saved.containsKey(event)) n++;
        return n;
    }

    int postsTagging(long event) {
        int n = 0;
        for (Post p : posts.values()) if (p.events.contains(event)) n++;
        return n;
    }

    /** Removes a profile and all that it made or that points at it. */
    void removeProfile(long id) {
        Profile p = profiles.remove(id);
        if (p == null) return;
        follows.removeIf(f -> f.follower == id || f.target == id);
        mutes.removeIf(k -> k.startsWith(id + ":") || k.endsWith(":" + id));
        rights.removeIf(r -> r.profile == id);
        postLikes.removeIf(k -> k.endsWith(":" + id));
        commentLikes.removeIf(k -> k.endsWith(":" + id));
        activities.removeIf(a -> a.recipient == id || a.actor == id);
        for (Post post : new ArrayList<>(posts.values())) if (post.author == id) removePost(post.id);
        for (Comment c : new ArrayList<>(comments.values())) if (c.author == id) removeComment(c.id);
        media.remove(p.image);
        media.remove(p.cover);
    }

    void removePost(long id) {
        Post p = posts.remove(id);
        if (p == null) return;
        comments.values().removeIf(c -> c.post == id);
        postLikes.removeIf(k -> k.startsWith(id + ":"));
        activities.removeIf(a -> a.postId != null && a.postId == id);
    }

    void removeComment(long id) {
        Comment c = comments.remove(id);
        if (c == null) return;
        for (Comment child : new ArrayList<>(comments.values())) if (child.parent != null && child.parent == id) removeComment(child.id);
        commentLikes.removeIf(k -> k.startsWith(id + ":"));
        activities.removeIf(a -> a.commentId != null && a.commentId == id);
    }
}
