package com.altazo.common.tasks;

import android.os.AsyncTask;

import com.altazo.sdk.helpers.LogCat;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadFileFromURL extends AsyncTask<String, String, String> {

    public static final String TAG = "DownloadFileFromURL";
    private String filePath;

    public interface Listener {
        void onFinished(String filePath);
    }

    private Listener listener;

    private DownloadFileFromURL() {
    }

    public DownloadFileFromURL(String filePath, Listener listener) {
        this.filePath = filePath;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Downloading file in background thread
     */
    @Override
    protected String doInBackground(String... f_url) {
        int count;
        try {
            URL url = new URL(f_url[0]);
            URLConnection connection = url.openConnection();
            connection.connect();
            // getting file length
            int lenghtOfFile = connection.getContentLength();

            // input stream to read file - with 8k buffer
            InputStream input = new BufferedInputStream(url.openStream(), 8192);

            // Output stream to write file
            OutputStream output = new FileOutputStream(filePath);

            byte data[] = new byte[1024];

            long total = 0;

            while ((count = input.read(data)) != -1) {
                total += count;
                // publishing the progress....
                // After this onProgressUpdate will be called
                publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                // writing data to file
                output.write(data, 0, count);
            }

            // flushing output
            output.flush();

            // closing streams
            output.close();
            input.close();

        } catch (Exception e) {
            LogCat.e(TAG, "Error: ", e.getMessage());
        }

        return filePath;
    }

    protected void onProgressUpdate(String... progress) {
        super.onProgressUpdate(progress);
    }

    /**
     * Hands the target file path to the listener once the task has finished.
     */
    @Override
    protected void onPostExecute(String filePath) {
        super.onPostExecute(filePath);
        if (listener != null) {
            listener.onFinished(filePath);
        }
    }

}
