/*
 * Dexter result listener for the main activity's permission request. When every permission is
 * granted, it creates the app's output folders and then acts on the request code the clicked
 * button passed in. Codes 1 to 4 open a feature screen, first sending the user to the
 * write-settings page if the app may not change system settings. Code 5 shares an image. If any
 * permission is denied, nothing happens.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import common.AppUtils;

import java.io.File;
import java.util.List;

import solrelio.ringtonemaker.cutter.caller.Activity.MainActivity;
import solrelio.ringtonemaker.cutter.caller.R;

import util.AppDirectories;

public class MainPermissionsListener implements MultiplePermissionsListener {

        public final MainActivity activity;
        /**
         * Set by the clicked button: 1 caller tune, 2 create ringtone, 3 creations, 4 song cutter,
         * 5 share. Any other value only creates the folders.
         */
        public final int requestCode;

        public MainPermissionsListener(MainActivity mainActivity, int requestCode) {
            this.activity = mainActivity;
            this.requestCode = requestCode;
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
            // Continues the request without showing any explanation first, so the system prompt
            // appears straight away.
            token.continuePermissionRequest();
        }

        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            if (report.areAllPermissionsGranted()) {
                // mkdir makes only the last level, while mkdirs also makes missing parents. Both
                // return false without error when the folder already exists, so repeating this on
                // every grant changes nothing.
                AppDirectories.directory.mkdir();
                AppDirectories.directory.mkdirs();
                // Both subfolders sit inside AppDirectories.directory, so it is created first.
                File folder = new File(AppDirectories.directory, "NameRingtone");
                folder.mkdir();
                folder.mkdirs();
                File folder1 = new File(AppDirectories.directory, "TrimMusic");
                folder1.mkdir();
                folder1.mkdirs();
                if (this.requestCode == 1) {
                    Intent i;
                    // Before API 23 writing system settings needs no runtime grant, and the
                    // short-circuit skips canWrite, which only exists from that level.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(this.activity)) {
                        MainActivity.startCallerTune(this.activity);
                    } else {
                        // Without the grant, the user is sent to this package's write-settings
                        // page and the feature does not start; tapping the button again after
                        // granting opens it.
                        i = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        // The data Uri is "package:" followed by the app id, which scopes the
                        // settings page to this app.
                        i.setData(Uri.parse(new StringBuilder("package:").append(this.activity.getPackageName()).toString()));
                        this.activity.startActivity(i);
                    }
                } else if (this.requestCode == 2) {
                    Intent i;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(this.activity)) {
                        MainActivity.startCreateRingtone(this.activity);
                    } else {
                        i = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        i.setData(Uri.parse(new StringBuilder("package:").append(this.activity.getPackageName()).toString()));
                        this.activity.startActivity(i);
                    }
                } else if (this.requestCode == 3) {
                    Intent intent;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(this.activity)) {
                        MainActivity.startMyCreation(this.activity);
                    } else {
                        intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse(new StringBuilder("package:").append(this.activity.getPackageName()).toString()));
                        this.activity.startActivity(intent);
                    }
                } else if (this.requestCode == 4) {
                    Intent intent;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(this.activity)) {
                        MainActivity.startSongCutter(this.activity);
                    } else {
                        intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse(new StringBuilder("package:").append(this.activity.getPackageName()).toString()));
                        this.activity.startActivity(intent);
                    }
                } else if (this.requestCode == 5) {
                    // Share task
                    Intent sav = new Intent(Intent.ACTION_SEND);
                    sav.setType("image/*");
                    sav.putExtra(Intent.EXTRA_TEXT, AppUtils.shareText + "\nCreated By :" + AppUtils.developerUrl);
                    // The bundled sharestory image is first saved into MediaStore, because the
                    // share target needs a content Uri rather than a resource id.
                    sav.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(this.activity.getContentResolver(),
                            BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.sharestory), null, null)));
                    this.activity.startActivity(Intent.createChooser(sav, "Share Image using"));
                }
            }
        }
}
