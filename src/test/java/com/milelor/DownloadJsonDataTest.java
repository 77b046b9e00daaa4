/*
 * Checks that DownloadJsonData passes the config body it fetches from the running ConfigServer to
 * onDataDownloaded unchanged, and that a stopped server leads to onError instead. Both cases go
 * through one helper that waits for whichever callback fires.
 */
package com.milelor;

import static org.junit.Assert.assertEquals;

import com.milelor.vcoolz.activity.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DownloadJsonDataTest extends AppTest {

    @Test
    public void bodyReachesOnDataDownloaded() throws Exception {
        // The expected body is the file's bytes decoded as UTF-8.
        assertEquals(new String(Files.readAllBytes(Paths.get("stubs/config/luxury/com.milelor.vcoolz.json")),
                StandardCharsets.UTF_8), download());
    }

    @Test
    public void serverDownReachesOnError() throws Exception {
        server.stop();
        assertEquals("onError", download());
    }

    private static String download() throws InterruptedException {
        // A one-slot array lets the anonymous listener store its answer. Null means no callback
        // has fired yet, which is what waitFor polls on.
        String[] answer = new String[1];
        new DownloadJsonData(new DataDownloadListener() {
            @Override
            public void onDataDownloaded(String data) {
                answer[0] = data;
            }

            @Override
            public void onError() {
                answer[0] = "onError";
            }
        }).downloadData(RuntimeEnvironment.getApplication());
        waitFor(() -> answer[0] != null);
        return answer[0];
    }
}
