/*
 * Fragment with three choices. Screen mirroring opens SCMActivity at once; photo and video
 * browsing first need media read permission. The photo and video handlers record the choice in
 * selectedType, then either open the matching activity straight away or ask PermissionHelper to
 * request the permissions with a rationale. When the result returns, onRequestPermissionsResult
 * checks the grants again and opens the activity chosen by selectedType, so that field must be set
 * before any request is made.
 */
package app.remote.ui;

import app.base.BindingFragment;
import app.binding.SectionBindingBase;
import app.permission.PermissionHelper;
import app.util.ViewHelpers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

import com.quanera.remote.tv.smart.R;
import com.quanera.remote.tv.smart.ui.media.PhotoActivity;
import com.quanera.remote.tv.smart.ui.media.VideoActivity;
import com.quanera.remote.tv.smart.ui.scm.SCMActivity;

import java.util.Arrays;

public final class MediaChooserFragment extends BindingFragment<SectionBindingBase>
{
   // 0 = photo, 1 = video; remembered while permissions are requested
   public int selectedType = -1;

   @Override
   public final int getLayoutId()
   {
      return R.layout.fragment_media_chooser;
   }

   @Override
   public final void initListeners()
   {
      LinearLayout viewScreenMirror = getBinding().viewScreenMirror;
      Intrinsics.checkNotNullExpressionValue(viewScreenMirror, "viewScreenMirror");

      ViewHelpers.setOnClick(viewScreenMirror, (view) ->
      {
         startActivityWithAnimation(SCMActivity.class, null);

         return Unit.INSTANCE;
      });

      RelativeLayout viewPhoto = getBinding().viewPhoto;
      Intrinsics.checkNotNullExpressionValue(viewPhoto, "viewPhoto");

      ViewHelpers.setOnClick(viewPhoto, (view) ->
      {
         // Set before the permission check so the result callback knows which activity to open.
         selectedType = 0;
         String[] permissions;

         // On API 33 (TIRAMISU) and above, READ_MEDIA_IMAGES and READ_MEDIA_VIDEO take the place
         // of READ_EXTERNAL_STORAGE. Both are requested even for photos, so one grant also covers
         // the video entry.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
         {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
         }
         else
         {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
         }

         // With every permission held the activity opens now. Otherwise the request is made and
         // the outcome arrives later in onRequestPermissionsResult.
         if (PermissionHelper.hasPermissions(requireContext(), Arrays.copyOf(permissions, permissions.length)))
         {
            startActivityWithAnimation(PhotoActivity.class, null);
         }
         else
         {
            String rationale = getString(R.string.media_permission_rationale);
            Intrinsics.checkNotNullExpressionValue(rationale, "getString(...)");
            PermissionHelper.requestPermissions(this, rationale, Arrays.copyOf(permissions, permissions.length));
         }

         return Unit.INSTANCE;
      });

      RelativeLayout viewVideo = getBinding().viewVideo;
      Intrinsics.checkNotNullExpressionValue(viewVideo, "viewVideo");

      ViewHelpers.setOnClick(viewVideo, (view) ->
      {
         // Same flow as the photo entry, but recording 1 so that a granted request opens
         // VideoActivity.
         selectedType = 1;
         String[] permissions;

         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
         {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
         }
         else
         {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
         }

         if (PermissionHelper.hasPermissions(requireContext(), Arrays.copyOf(permissions, permissions.length)))
         {
            startActivityWithAnimation(VideoActivity.class, null);
         }
         else
         {
            String rationale = getString(R.string.media_permission_rationale);
            Intrinsics.checkNotNullExpressionValue(rationale, "getString(...)");
            PermissionHelper.requestPermissions(this, rationale, Arrays.copyOf(permissions, permissions.length));
         }

         return Unit.INSTANCE;
      });
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
   {
      Intrinsics.checkNotNullParameter(permissions, "permissions");
      // PermissionHelper handles the result first. The grant state is then read back from the
      // system rather than from grantResults.
      PermissionHelper.onRequestResult(requestCode, permissions, grantResults, this);

      // requireContext throws if the fragment has been detached by the time the result arrives.
      final Context context = requireContext();
      boolean hasPermission = false;
      int sdkInt = Build.VERSION.SDK_INT;

      // Below API 23 permissions are granted at install time.
      if (sdkInt < Build.VERSION_CODES.M)
      {
         hasPermission = true;
      }
      else
      {
         if (sdkInt >= Build.VERSION_CODES.TIRAMISU)
         {
            // Both media permissions must be granted on API 33 and above, matching the pair that
            // the click handlers request.
            hasPermission = (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) &&
                            (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED);
         }
         else
         {
            hasPermission = (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
         }
      }

      if (hasPermission)
      {
         // selectedType 0 opens PhotoActivity; any other value, 1 or the initial -1, opens
         // VideoActivity. Nothing opens when permission is still missing.
         startActivityWithAnimation((selectedType == 0) ? PhotoActivity.class : VideoActivity.class, null);
      }
   }
}
