package app.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/** Runtime permissions for fragments: check, and ask with a reason shown when asking again. */
public final class PermissionHelper {
    public static final int REQUEST_CODE = 1001;

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The answer arrives in the fragment's onRequestPermissionsResult. */
    public static void requestPermissions(Fragment fragment, String rationale, String... permissions) {
        boolean refusedBefore = false;
        for (String permission : permissions) {
            refusedBefore |= fragment.shouldShowRequestPermissionRationale(permission);
        }
        if (refusedBefore) {
            new AlertDialog.Builder(fragment.requireContext()).setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> fragment.requestPermissions(permissions, REQUEST_CODE))
                    .show();
        } else {
            fragment.requestPermissions(permissions, REQUEST_CODE);
        }
    }

    /** The receiver reads the granted permissions itself; nothing else waits for the answer. */
    public static void onRequestResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
    }
}
