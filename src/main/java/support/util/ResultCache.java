package support.util;

// Holds the result server's last reply for ActivityShowResult.
public class ResultCache {
    public static String json;
}
