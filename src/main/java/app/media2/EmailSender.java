package app.media2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class EmailSender {
    /** Opens a new mail in the mail app; throws ActivityNotFoundException when there is none. */
    public static void send(Context context, String[] to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(intent);
    }
}
