/*
 * Posts a form off the UI thread and hands the reply to the result screen. doInBackground reads
 * the whole response as UTF-8 text, or returns null on any IOException. onPostExecute runs back on
 * the main thread and either shows a toast or stores the text in ResultCache and starts
 * ActivityShowResult, which reads it from there.
 */
package support.network;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.melmelio.barisal_board.ActivityShowResult;
import com.melmelio.barisal_board.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import support.util.ResultCache;

public class ResultRequestTask extends AsyncTask<Object, Void, String> {

    /**
     * Receives the toast or starts the new screen, and is held until the task ends.
     */
    final MainActivity activity;

    public ResultRequestTask(MainActivity activity) {
        this.activity = activity;
    }

    // params: the url, the form data, and true to send the data as a POST body
    @Override
    protected String doInBackground(Object... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL((String) params[0]).openConnection();
            // With false nothing is written, params[1] is ignored, and the request stays a GET.
            if ((Boolean) params[2]) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(((String) params[1]).getBytes("UTF-8"));
                out.close();
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read gives -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                reply.write(buffer, 0, n);
            }
            in.close();
            return reply.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Opens the result sheet with the reply, or tells the user that the server could not be reached.
    @Override
    protected void onPostExecute(String reply) {
        if (reply == null) {
            Toast.makeText(activity, "Could not reach the result server", Toast.LENGTH_SHORT).show();
            return;
        }
        ResultCache.json = reply;
        activity.startActivity(new Intent(activity, ActivityShowResult.class));
    }
}
