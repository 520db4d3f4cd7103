package app.remote.ui;

import app.base.BindingFragment;
import app.binding.SectionBindingBase;
import app.permission.PermissionHelper;
import app.view.ViewUtils2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quanera.remote.tv.smart.ui.media.PhotoActivity;
import com.quanera.remote.tv.smart.ui.media.VideoActivity;
import com.quanera.remote.tv.smart.ui.scm.SCMActivity;

import java.util.Arrays;

/**
 * The photo and video entries check media read permissions first, then open their screen at once
 * or after the permission result arrives.
 */
public final class MediaChooserFragment extends BindingFragment<SectionBindingBase>
{
   // 0 = photo, 1 = video; remembered while permissions are requested
   public int selectedType = -1;

   @Override
   public final int getLayoutId()
   {
      return 2131492931;
   }

   @Override
   public final void initListeners()
   {
      LinearLayout viewScreenMirror = getBinding().contentLayout;
      F4.i_2.e("viewScreenMirror", viewScreenMirror);

      ViewUtils2.setOnClick(viewScreenMirror, (view) ->
      {
         startActivityWithAnimation(SCMActivity.class, null);

         return u4.f_2.a;
      });

      RelativeLayout viewPhoto = getBinding().headerLayout;
      F4.i_2.e("viewPhoto", viewPhoto);

      ViewUtils2.setOnClick(viewPhoto, (view) ->
      {
         // Stored before any permission request so onRequestPermissionsResult knows which screen
         // to open.
         selectedType = 0;
         String[] permissions;

         // API 33 and later use the granular media permissions, and both image and video
         // permissions are requested whichever entry was tapped; older versions use
         // READ_EXTERNAL_STORAGE.
         if (Build.VERSION.SDK_INT >= 33)
         {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
         }
         else
         {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
         }

         if (PermissionHelper.hasPermissions(Q(), Arrays.copyOf(permissions, permissions.length)))
         {
            startActivityWithAnimation(PhotoActivity.class, null);
         }
         else
         {
            String rationale = getString(2131820845);
            F4.i_2.e("getString(...)", rationale);
            PermissionHelper.requestPermissions(this, rationale, Arrays.copyOf(permissions, permissions.length));
         }

         return u4.f_2.a;
      });

      RelativeLayout viewVideo = getBinding().footerLayout;
      F4.i_2.e("viewVideo", viewVideo);

      ViewUtils2.setOnClick(viewVideo, (view) ->
      {
         selectedType = 1;
         String[] permissions;

         if (Build.VERSION.SDK_INT >= 33)
         {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
         }
         else
         {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
         }

         if (PermissionHelper.hasPermissions(Q(), Arrays.copyOf(permissions, permissions.length)))
         {
            startActivityWithAnimation(VideoActivity.class, null);
         }
         else
         {
            String rationale = getString(2131820845);
            F4.i_2.e("getString(...)", rationale);
            PermissionHelper.requestPermissions(this, rationale, Arrays.copyOf(permissions, permissions.length));
         }

         return u4.f_2.a;
      });
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
   {
      F4.i_2.f("permissions", permissions);
      PermissionHelper.onRequestResult(requestCode, permissions, grantResults, this);

      final Context context = Q();
      boolean hasPermission = false;
      int sdkInt = Build.VERSION.SDK_INT;

      // Below API 29 permission is treated as held without any check.
      if (sdkInt < 29)
      {
         hasPermission = true;
      }
      else
      {
         if (sdkInt >= 33)
         {
            // On API 33 and later both media permissions must be granted.
            hasPermission = (x.a_2.a(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) &&
                            (x.a_2.a(context, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED);
         }
         else
         {
            hasPermission = (x.a_2.a(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
         }
      }

      if (hasPermission)
      {
         startActivityWithAnimation((selectedType == 0) ? PhotoActivity.class : VideoActivity.class, null);
      }
   }
}
