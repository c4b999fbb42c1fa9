package app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Calls a USSD code or phone number. Needs the CALL_PHONE permission; '#' is sent as %23.
 */
public class UssdDialer {
    public static void dial(Context context, String code) {
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code.replace("#", "%23"))));
    }
}
