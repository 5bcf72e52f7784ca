/*
 * Logs what a failed Retrofit call returned: printResponseBody checks whether the throwable is an
 * HttpException and, if so, passes its Response to the two readers, which turn the error body and
 * the raw body into strings for the log. Both readers join lines with no separator, so a body of
 * "a\nb" is logged as "ab", and they return an empty string when there is no body to read.
 */
package ua.galraro.fastfood.untils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class DeveloperUtils {

    public static void printResponseBody(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            Log.e("DevUtils", "Error\n" + getStringFromErrorBody(httpException.response()));
            Log.e("DevUtils", "Response\n" + getStringFromResponseBody(httpException.response()));

        }
        // This runs for every throwable, whether or not it carried an HTTP response.
        throwable.printStackTrace();

    }

    public static String getStringFromErrorBody(Response response) {
        BufferedReader reader;
        StringBuilder sb = new StringBuilder();
        String line;

        if (response.errorBody() == null) {
            return "";
        } else {
            reader = new BufferedReader(new InputStreamReader(response.errorBody().byteStream()));
            try {
                // If an IOException interrupts the loop, the text read so far is still returned.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return sb.toString();
        }
    }

    public static String getStringFromResponseBody(Response response) {
        BufferedReader reader;
        StringBuilder sb = new StringBuilder();
        String line;


        if (response.raw() == null || response.raw().body() == null) {
            return "";
        } else {
            // the raw body may not be readable
            try {
                // This opens the stream once only as a probe: if the body throws
                // IllegalStateException, the method returns "no response" and does not read.
                response.raw().body().byteStream();
            } catch (IllegalStateException e) {
                return "no response";
            }

            reader = new BufferedReader(new InputStreamReader(response.raw().body().byteStream()));
            try {
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return sb.toString();
        }
    }
}
