// Stand-in for the railway data API, which can't be had here. It answers the two paths the app
// asks for from a small data file (stubs/trains.txt). On its own:
//   java stubs/server/railapi/RailwayApiStub.java PORT [stubs/trains.txt]
package railapi;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RailwayApiStub {
    private static final Pattern BETWEEN = Pattern.compile(
            "/between/source/(?<src>\\w+)/dest/(?<dest>\\w+)/date/(?<date>[\\w-]+)/apikey/(?<key>[\\w-]+)");
    private static final Pattern CHECK_SEAT = Pattern.compile("/check-seat/train/(?<train>\\w+)"
            + "/source/(?<src>\\w+)/dest/(?<dest>\\w+)/date/(?<date>[\\w-]+)/pref/(?<pref>\\w+)"
            + "/quota/(?<quota>\\w+)/apikey/(?<key>[\\w-]+)");

    private final Map<String, Train> trains = new LinkedHashMap<>();
    private String key;

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : "stubs/trains.txt"));
    }

    /** Serves the data file on localhost at the port (0: a free one) and returns the server. */
    public static HttpServer start(int port, Path data) throws IOException {
        RailwayApiStub api = new RailwayApiStub();
        for (String line : Files.readAllLines(data)) {
            String[] fields = line.split("\\|");
            if (fields[0].equals("key")) {
                api.key = fields[1];
            } else if (!line.startsWith("#")) {
                api.trains.put(fields[0], new Train(fields));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String json = api.answer(exchange.getRequestURI().getPath());
            byte[] body = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(json == null ? 404 : 200, json == null ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** The JSON answer to a path, or null where the path is neither of the two. */
    private String answer(String path) {
        Matcher between = BETWEEN.matcher(path);
        Matcher m = between.matches() ? between : CHECK_SEAT.matcher(path);
        if (!m.matches()) {
            return null;
        }
        if (!m.group("key").equals(key)) {
            return code("401");
        }
        LocalDate date;
        try {
            date = LocalDate.parse(m.group("date"), DateTimeFormatter.ofPattern("d-M-yyyy"));
        } catch (DateTimeParseException e) {
            return code("400");
        }
        String src = m.group("src"), dest = m.group("dest");
        if (m == between) {
            List<String> found = new ArrayList<>();
            for (Train t : trains.values()) {
                if (t.goes(src, dest) && t.runsOn(date)) {
                    found.add(String.format("{\"number\":\"%s\",\"name\":\"%s\",\"from\":\"%s\",\"to\":\"%s\","
                            + "\"departure\":\"%s\",\"arrival\":\"%s\"}", t.number, t.name, src, dest,
                            t.times.get(t.stations.indexOf(src)), t.times.get(t.stations.indexOf(dest))));
                }
            }
            return found.isEmpty() ? code("204")
                    : "{\"response_code\":\"200\",\"trains\":[" + String.join(",", found) + "]}";
        }
        Train t = trains.get(m.group("train"));
        if (t == null) {
            return code("404");
        }
        if (!t.goes(src, dest)) {
            return code("405");
        }
        Map<String, Integer> quotas = t.seats.get(m.group("pref"));
        if (quotas == null) {
            return code("406");
        }
        if (!t.runsOn(date)) {
            return code("407");
        }
        int seats = quotas.getOrDefault(m.group("quota"), 0);
        return String.format("{\"response_code\":\"200\",\"date\":\"%s\",\"pref\":\"%s\",\"quota\":\"%s\","
                + "\"status\":\"%s\"}", m.group("date"), m.group("pref"), m.group("quota"),
                seats > 0 ? "AVAILABLE " + seats : "NOT AVAILABLE");
    }

    private static String code(String responseCode) {
        return "{\"response_code\":\"" + responseCode + "\"}";
    }

    /** A train of the data file. */
    private static class Train {
        final String number, name, days;
        final List<String> stations = new ArrayList<>(), times = new ArrayList<>();
        // Class, then quota, then seats.
        final Map<String, Map<String, Integer>> seats = new HashMap<>();

        Train(String[] fields) {
            number = fields[0];
            name = fields[1];
            days = fields[2];
            for (String stop : fields[3].split(",")) {
                String[] codeAndTime = stop.split(" ");
                stations.add(codeAndTime[0]);
                times.add(codeAndTime[1]);
            }
            for (String seatClass : fields[4].split(";")) {
                String[] words = seatClass.split(" ");
                Map<String, Integer> quotas = new HashMap<>();
                for (int i = 1; i < words.length; i += 2) {
                    quotas.put(words[i], Integer.parseInt(words[i + 1]));
                }
                seats.put(words[0], quotas);
            }
        }

        /** Whether the route passes src and later dest. */
        boolean goes(String src, String dest) {
            int from = stations.indexOf(src);
            return from >= 0 && from < stations.indexOf(dest);
        }

        boolean runsOn(LocalDate date) {
            return days.charAt(date.getDayOfWeek().getValue() - 1) == '1';
        }
    }
}
