package support.util;

import android.app.Activity;
import android.content.Intent;

import com.melmelio.barisal_board.R;

public class ShareHelper {

    final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    // Lets the user pick an app to send a short text about this app with.
    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
