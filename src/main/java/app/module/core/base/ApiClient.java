/*
 * Runs GET requests for API paths on a cached thread pool and posts each result back to a Callback
 * through the main-thread handler. A request builds its URL as the base URL plus the path and
 * reads the HTTP status. On HTTP 200, Gson parses the body's envelope and then converts its data
 * element to the caller's type. The envelope's code, not the HTTP status, decides between
 * onSuccess and onError.
 */
package app.module.core.base;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the backend's answers, JSON {code, message, data}, off the main thread and hands them back
 * on it. Code 200 is success; any other code, an HTTP failure or an I/O failure (code -1) is an error.
 */
public class ApiClient {
    public static final int SUCCESS = 200;

    /**
     * The cached pool gives each concurrent request a thread and reuses idle ones.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    public interface Callback<T> {
        void onSuccess(T data);

        void onError(int code, String message);
    }

    /**
     * Gson fills these fields by name from the JSON envelope; data stays a raw tree until the
     * caller's type is known.
     */
    private static class Answer {
        int code;
        String message;
        JsonElement data;
    }

    /**
     * The API base URL, set by the system property api.base.url; the backend on this machine by
     * default.
     */
    public static String getBaseUrl() {
        // Read on every call, so a property set at runtime applies to the next request and to
        // ImageLoader's URL resolution.
        return System.getProperty("api.base.url", "http://127.0.0.1:8080/");
    }

    public static <T> void get(final String path, final Class<T> type, final Callback<T> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int code;
                String message;
                T data = null;
                try {
                    // Plain concatenation: a base ending in a slash plus cartoon/index gives
                    // base/cartoon/index.
                    HttpURLConnection connection = (HttpURLConnection) new URL(getBaseUrl() + path).openConnection();
                    try {
                        code = connection.getResponseCode();
                        message = connection.getResponseMessage();
                        // A status other than 200 skips parsing, so onError gets the HTTP code and
                        // reason phrase, such as 404.
                        if (code == HttpURLConnection.HTTP_OK) {
                            Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
                            // Gson returns null for an empty body; the field reads below then
                            // throw and end in the catch with code -1.
                            Answer answer = gson.fromJson(reader, Answer.class);
                            // Replaces the HTTP values with the envelope's, so a 200 response
                            // whose envelope code is 500 goes to onError.
                            code = answer.code;
                            message = answer.message;
                            // A null or missing data element gives null, which onSuccess receives
                            // as is when the code is 200.
                            data = gson.fromJson(answer.data, type);
                        }
                    } finally {
                        // Runs on both the normal and the exception path.
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    // Any failure, including malformed JSON, reports -1 with the exception's text
                    // as the message.
                    code = -1;
                    message = e.toString();
                }
                // Copied into finals so the main-thread Runnable can capture them.
                final int resultCode = code;
                final String resultMessage = message;
                final T result = data;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (resultCode == SUCCESS) {
                            callback.onSuccess(result);
                        } else {
                            callback.onError(resultCode, resultMessage);
                        }
                    }
                });
            }
        });
    }
}
