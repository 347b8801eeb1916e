/*
 * Shows a status screen with the total, synced and not-synced record counts read from
 * WMApplication, whether SyncManager reports a running sync, and whether write access to external
 * storage is held. onCreate binds the text views and fills them once, and butRefresh reads the
 * same values again when asked. AskPermission starts the runtime storage request; its outcome
 * comes back to onRequestPermissionsResult under request code 1000, which updates only the storage
 * line. The sync callbacks leave the screen as it is, so figures change only through onCreate,
 * butRefresh or a permission result.
 */
package com.ralvotia.waterminder.view;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.DeviceUtils;
import com.ralvotia.waterminder.common.util.SyncManager;
import com.ralvotia.waterminder.common.util.WMApplication;

public class DashboardActivity extends AppCompatActivity implements SyncManager.SyncListener {

    /**
     * These views are bound in onCreate; butRefresh and onRequestPermissionsResult write to them
     * and rely on onCreate having run first.
     */
    AppCompatTextView totalRecordsText;
    AppCompatTextView totalSyncedText;
    AppCompatTextView totalNotSyncedText;
    AppCompatTextView syncRunningText;
    AppCompatTextView storageText;
    AppCompatImageView closeButton;

    /**
     * Asks only on API 23 and above, where storage access is a runtime permission, and only while
     * it is not yet granted; below that it does nothing. Request code 1000 must match the case
     * handled in onRequestPermissionsResult.
     */
    public void AskPermission(View view) {
        if (Build.VERSION.SDK_INT > 22) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1000);

        }
    }

    public void sendLogs(View view) {

    }

    /**
     * The result is set before finish so the launching screen receives RESULT_OK when this one
     * closes.
     */
    public void butDoneAction(View view) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSyncStarted() {

    }

    @Override
    public void onSyncUpdated() {
    }

    @Override
    public void onSyncFinished() {
    }

    /**
     * Counts are joined to an empty string so setText gets text; passing the bare int would make
     * TextView treat it as a string resource id.
     */
    public void butRefresh(View view) {

        WMApplication wmApplication = (WMApplication) getApplication();
        totalRecordsText.setText(wmApplication.getTotalRecordsCount() + "");
        totalSyncedText.setText(wmApplication.getSyncedRecordsCount() + "");
        totalNotSyncedText.setText(wmApplication.getNotSyncedRecordsCount() + "");

        syncRunningText.setText(SyncManager.getInstance().isSyncRunning()
                ? "Yes" : "No");

        // On API 22 and below, permissions are granted at install time, so access is shown as YES
        // without a check.
        if (Build.VERSION.SDK_INT > 22) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                storageText.setText(getString(R.string.YES));
            else
                storageText.setText(getString(R.string.NO));
        } else
            storageText.setText(getString(R.string.YES));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only tablets may rotate; phones stay in portrait
        if (!DeviceUtils.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_dashboard);
        WMApplication wmApplication = WMApplication.getInstance();
        totalRecordsText = (AppCompatTextView) findViewById(R.id.tvTotalRecords);
        totalSyncedText = (AppCompatTextView) findViewById(R.id.tvTotalSynced);
        totalNotSyncedText = (AppCompatTextView) findViewById(R.id.tvTotalNotSynced);
        syncRunningText = (AppCompatTextView) findViewById(R.id.tvIsSyncRunning);
        storageText = (AppCompatTextView) findViewById(R.id.tvIsStorage);
        closeButton = (AppCompatImageView) findViewById(R.id.ivClose);
        closeButton.setBackground(wmApplication.getResources().getDrawable(R.drawable.composer_button));
        totalRecordsText.setText(wmApplication.getTotalRecordsCount() + "");
        totalSyncedText.setText(wmApplication.getSyncedRecordsCount() + "");
        totalNotSyncedText.setText(wmApplication.getNotSyncedRecordsCount() + "");

        syncRunningText.setText(SyncManager.getInstance().isSyncRunning()
                ? getString(R.string.YES) : getString(R.string.NO));

        if (Build.VERSION.SDK_INT > 22) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                storageText.setText(getString(R.string.YES));
            else
                storageText.setText(getString(R.string.NO));
        } else
            storageText.setText(getString(R.string.YES));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only code 1000, sent by AskPermission, is handled here. An empty grantResults array,
        // which occurs when the request is interrupted, counts as denied and shows NO.
        switch (requestCode) {
            case 1000: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    storageText.setText(getString(R.string.YES));
                else
                    storageText.setText(getString(R.string.NO));
                break;
            }

            default:
                // Other request codes go to the superclass so their results still reach whatever
                // asked for them.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
