package com.milelor;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class DownloadJsonData {
    private String TAG = "DownloadJsonData";

    /**
     * Remote JSON config holding the ad unit IDs read by the activities, such as ADMOB_RECTANGLE
     * and FB_RECTANGLE. The system property vcoolz.config.url points it elsewhere.
     */
    String url = System.getProperty("vcoolz.config.url", "https://appconfig.example/luxury/com.milelor.vcoolz.json");

    DataDownloadListener dataDownloadListener;

    public DownloadJsonData(DataDownloadListener dataDownloadListener) {
        this.dataDownloadListener = dataDownloadListener;
    }

    /**
     * Results arrive later on the main thread through the listener. A new RequestQueue is built on
     * every call, so each download has its own queue; it is stopped once the request answers.
     */
    public void downloadData(Context context) {
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        requestQueue.stop();

                        // Calling the method of interface
                        dataDownloadListener.onDataDownloaded(response);
                    }

                }, new Response.ErrorListener() {
            // Any network or HTTP failure ends here with no details passed on. Callers then never
            // get a response for this request.
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();

                // Calling the method of interface
                dataDownloadListener.onError();
            }
        });

        // calling request queue for the string request
        requestQueue.add(stringRequest);
    }
}
