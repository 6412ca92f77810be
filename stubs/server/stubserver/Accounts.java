package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Raw;

/**
 * Accounts of the main API: sign-up, logins, profile, picture, password, questions, favourite
 * brands, logout and delete.
 */
class Accounts {

    static void register(StubServer s) {

        // Sign-up with email
        s.route("PUT", "/fe/user", r -> {
            if (StubServer.find(s.list("users"), "email", r.param("email")) != null) {
                throw new ApiError(500, "USER_EXISTS", "A user with this email already exists").internalError("user_exists_error");
            }
            JsonObject user = newUser(s, r.param("email"), r.param("name"), r.param("surname"));
            user.addProperty("password", r.param("password"));
            user.addProperty("gender", r.param("sex"));
            user.addProperty("sexDescription", r.param("sexDescription"));
            return s.login(user);
        });

        // Facebook: finds the user by email or creates one
        s.route("PUT", "/fe/user/social/facebook", r -> {
            if (isEmpty(r.query.get("access_token")) || isEmpty(r.param("email"))) {
                throw new ApiError(400, "FACEBOOK_ERROR", "A Facebook token and an email are needed");
            }
            JsonObject user = StubServer.find(s.list("users"), "email", r.param("email"));
            if (user == null) {
                user = newUser(s, r.param("email"), r.param("name"), r.param("surname"));
            }
            return s.login(user);
        });

        // Stand-in for the Facebook Graph API's /me (the app asks graph.facebook.com/<version>/me):
        // the seed profile whose token the request carries
        s.route("GET", "/v[0-9.]+/+me", r -> StubServer.found(StubServer.find(s.list("facebookProfiles"), "token", r.query.get("access_token")), "Profile"));

        // Login with email
        s.route("POST", "/fe/user/login", r -> {
            JsonObject user = StubServer.find(s.list("users"), "email", r.param("email"));
            if (user == null || !user.has("password") || !user.get("password").getAsString().equals(r.param("password"))) {
                throw new ApiError(400, "LOGIN_ERROR", "Wrong email or password");
            }
            return s.login(user);
        });

        // Profile, profile update
        s.route("GET", "/fe/user", r -> s.customer(s.user(r), r.bearer));
        s.route("POST", "/fe/user", r -> {
            JsonObject user = s.user(r);
            user.addProperty("name", r.param("name"));
            user.addProperty("surname", r.param("surname"));
            user.addProperty("gender", r.param("sex"));
            user.addProperty("sexDescription", r.param("sexDescription"));
            return s.customer(user, r.bearer);
        });

        // Delete the account
        s.route("DELETE", "/fe/user", r -> {
            JsonObject user = s.user(r);
            s.list("users").remove(user);
            s.tokens.values().removeIf(id -> id.equals(user.get("id").getAsString()));
            return StubServer.ok();
        });

        // Upload URL for a new picture, the upload itself, and setting it
        s.route("GET", "/fe/user/uploadNewPicture", r -> {
            JsonObject user = s.user(r);
            String key = "profile/" + user.get("id").getAsString() + "-" + s.nextId() + "." + r.param("fileType");
            JsonObject answer = new JsonObject();
            answer.addProperty("signedRequest", s.url() + "/upload/" + key);
            answer.addProperty("path", key);
            return answer;
        });
        s.route("PUT", "/upload/(.+)", r -> {
            s.files.put(r.group(1), r.body);
            return new Raw("text/plain", new byte[0]);
        });
        s.route("POST", "/fe/user/picture", r -> {
            JsonObject user = s.user(r);
            user.addProperty("picture", r.param("picture"));
            return s.customer(user, r.bearer);
        });

        // Change password
        s.route("POST", "/fe/user/editPassword", r -> {
            JsonObject user = s.user(r);
            if (isEmpty(r.param("password")) || !r.param("password").equals(r.param("confirmPassword"))) {
                throw new ApiError(400, "PASSWORD_MISMATCH", "The passwords do not match");
            }
            user.addProperty("password", r.param("password"));
            return StubServer.ok();
        });

        // Device refresh, logout
        s.route("POST", "/fe/user/refreshDevice", r -> {
            JsonObject user = s.user(r);
            JsonObject device = JsonParser.parseString(r.param("device")).getAsJsonObject();
            if (!user.has("devices")) user.add("devices", new JsonObject());
            user.getAsJsonObject("devices").add(device.get("uuid").getAsString(), device);
            return StubServer.ok();
        });
        s.route("POST", "/fe/user/logout", r -> {
            s.user(r);
            s.tokens.remove(r.bearer);
            return StubServer.ok();
        });

        // Genders, delete reasons
        s.route("GET", "/fe/user/genders", r -> s.list("genders"));
        s.route("GET", "/fe/deleteReasons", r -> s.list("deleteReasons"));

        // Questions with this user's responses, saving one response
        s.route("GET", "/fe/user/questions(?:/(\\d+))?", r -> {
            JsonObject user = s.user(r);
            JsonArray questions = new JsonArray();
            for (JsonElement e : s.list("questions")) {
                JsonObject question = e.getAsJsonObject().deepCopy();
                String id = question.get("id").getAsString();
                if (r.group(1) == null || r.group(1).equals(id)) {
                    JsonArray responses = new JsonArray();
                    JsonObject response = StubServer.find(user.getAsJsonArray("responses"), "idQuestion", id);
                    if (response != null) {
                        responses.add(response);
                    }
                    question.add("responses", responses);
                    questions.add(question);
                }
            }
            return questions;
        });
        s.route("POST", "/fe/user/question", r -> {
            JsonObject user = s.user(r);
            String idQuestion = r.json.get("idQuestion").getAsString();
            JsonObject question = StubServer.found(StubServer.find(s.list("questions"), "id", idQuestion), "Question");
            JsonArray responses = user.getAsJsonArray("responses");
            responses.remove(StubServer.find(responses, "idQuestion", idQuestion));
            JsonObject response = r.json.deepCopy();
            response.add("idUser", user.get("id"));
            responses.add(response);
            // The rating question (type 1) holds the user's skills
            if (question.get("type").getAsInt() == 1 && r.json.has("values")) {
                for (JsonElement value : r.json.getAsJsonArray("values")) {
                    JsonObject item = value.getAsJsonObject();
                    user.getAsJsonObject("skills").addProperty(item.get("key").getAsString(), item.get("value").getAsDouble());
                }
            }
            return StubServer.ok();
        });

        // Favourite brands, sent as brands=[1,2]
        s.route("POST", "/fe/user/brands", r -> {
            JsonObject user = s.user(r);
            user.add("brands", JsonParser.parseString(r.param("brands")).getAsJsonArray());
            return s.customer(user, r.bearer);
        });
    }

    private static JsonObject newUser(StubServer s, String email, String name, String surname) {
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(s.nextId()));
        user.addProperty("email", email);
        user.addProperty("name", name);
        user.addProperty("surname", surname);
        user.addProperty("gender", "");
        user.addProperty("sexDescription", "");
        user.addProperty("dateOfBirth", "");
        user.addProperty("picture", "");
        user.addProperty("coins", 0);
        user.add("brands", new JsonArray());
        user.add("skills", new JsonObject());
        user.addProperty("activated", true);
        user.add("purchases", new JsonArray());
        user.add("notifications", new JsonArray());
        user.add("appointments", new JsonArray());
        user.add("responses", new JsonArray());
        s.list("users").add(user);
        return user;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
