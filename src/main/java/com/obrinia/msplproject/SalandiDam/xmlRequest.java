/*
 * Downloads a URL with HttpURLConnection and returns the body as UTF-8 text. Any IOException is
 * logged and turned into an empty string, including the one getInputStream throws for an HTTP
 * error status such as 404.
 */
package com.obrinia.msplproject.SalandiDam;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class xmlRequest {

    // Fetches the URL over HTTP and returns the response body; empty when it can't be read
    public String XMLUrlHttpRequest(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies the stream in 4096-byte chunks until read returns -1 at end of stream.
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (IOException e) {
            Log.w("xmlRequest", e);
            return "";
        } finally {
            // Runs on both success and failure. conn stays null only if building the URL or
            // opening the connection threw.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
