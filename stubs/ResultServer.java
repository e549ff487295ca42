// Stand-in for the education board's results server: answers POST /mobile/JsonCode_n.php
// with the records of stubs/results.txt that match the form's Exam, Roll and Year.
// Run from the project's root: java stubs/ResultServer.java 8080
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;

public class ResultServer {

    // the columns of results.txt, split at '|'; the first two only pick the record
    static final String[] COLUMNS = {"EXAM", "YEAR", "ROLL_NO", "NAME", "FATHER", "MOTHER", "SESSION",
            "GPA", "BOARD_NAME", "EXAM_NAME", "SEX", "LTRGD"};

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/mobile/JsonCode_n.php", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] field = pair.split("=", 2);
                form.put(field[0], URLDecoder.decode(field.length > 1 ? field[1] : "", "UTF-8"));
            }
            StringJoiner records = new StringJoiner(",", "{\"DATA\":[", "]}");
            for (String line : Files.readAllLines(Paths.get("stubs/results.txt"))) {
                String[] values = line.split("\\|");
                if (values[0].equals(form.get("Exam")) && values[1].equals(form.get("Year"))
                        && values[2].equals(form.get("Roll"))) {
                    StringJoiner record = new StringJoiner(",", "{", "}");
                    for (int i = 2; i < COLUMNS.length; i++) {
                        record.add("\"" + COLUMNS[i] + "\":\"" + values[i].replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
                    }
                    records.add(record.toString());
                }
            }
            byte[] body = records.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
