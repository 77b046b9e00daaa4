/*
 * Callback for a finished download: either the response text or an error.
 */
package com.milelor;

public interface DataDownloadListener {

    void onDataDownloaded(String data);

    void onError();
}
