/*
 * Routes clicks through one listener type: actionId picks the action, and target is cast to the
 * object that action needs. Ids 0 and 1 act on a text field, clearing its text or toggling
 * password masking. Id 2 checks media or storage permissions and then either moves on to language
 * selection or asks for them. Ids 3 to 5 and the default close or navigate screens or open cast
 * settings. Id 6 shows a dialog with details of the picture currently shown.
 */
package com.ixrilin.casttotvs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.ixrilin.casttotvs.activity.AllPermissionActivity;
import com.ixrilin.casttotvs.activity.LanguageActivity;
import com.ixrilin.casttotvs.activity.MainActivity2;
import com.ixrilin.casttotvs.activity.PlayListVideosActivity;
import com.ixrilin.casttotvs.activity.RecentVideosActivity;
import com.ixrilin.casttotvs.mediafacer_examples.ImageViewverActivity;
import com.ixrilin.casttotvs.mediafacer_examples.pictureActivity;

public final class ClickDispatcher implements View.OnClickListener {
	public final int actionId;
	/**
	 * Its runtime type must match what actionId expects, for example a PasswordToggleDelegate for
	 * id 1; a mismatch throws ClassCastException when clicked.
	 */
	public final Object target;

	public ClickDispatcher(int actionId, Object target) {
		this.actionId = actionId;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		boolean hidden;
		switch (this.actionId) {
			case 0:
				ClearTextIconDelegate clearDelegate = (ClearTextIconDelegate) this.target;
				EditText editText = clearDelegate.editText;
				// A null field ends the click with nothing done; a null Editable skips only the
				// clearing step.
				if (editText != null) {
					Editable text = editText.getText();
					if (text != null) {
						text.clear();
					}
					clearDelegate.refreshState();
					return;
				}
				return;
			case 1:
				PasswordToggleDelegate toggleDelegate = (PasswordToggleDelegate) this.target;
				TextView textView = toggleDelegate.textField;
				if (textView != null) {
					// The cursor end is saved first because changing the transformation method can
					// move the cursor. It is restored afterwards only when it is 0 or more, since
					// getSelectionEnd gives -1 when there is no selection.
					int selectionEnd = textView.getSelectionEnd();
					TextView textView2 = toggleDelegate.textField;
					if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
						hidden = true;
					} else {
						hidden = false;
					}
					TextView textView3 = toggleDelegate.textField;
					// hidden is true when the text is hidden now, so this reveals it. Otherwise it is
					// masked.
					if (hidden) {
						textView3.setTransformationMethod(null);
					} else {
						textView3.setTransformationMethod(PasswordTransformationMethod.getInstance());
					}
					if (selectionEnd >= 0) {
						toggleDelegate.textField.setSelection(selectionEnd);
					}
					toggleDelegate.refreshState();
					return;
				}
				return;
			case 2:
				AllPermissionActivity allPermissionActivity = (AllPermissionActivity) this.target;
				// Every permission is queried before the results are combined.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? !(ContextCompat.checkSelfPermission(allPermissionActivity.getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED | ContextCompat.checkSelfPermission(allPermissionActivity.getApplicationContext(), Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED | ContextCompat.checkSelfPermission(allPermissionActivity.getApplicationContext(), Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED | ContextCompat.checkSelfPermission(allPermissionActivity.getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) : !(ContextCompat.checkSelfPermission(allPermissionActivity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED | ContextCompat.checkSelfPermission(allPermissionActivity.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
					// Reached only when every permission for this Android version is granted. On
					// TIRAMISU and later that means images, video, audio and notifications; before
					// it, external storage read and write.
					allPermissionActivity.startActivity(new Intent(allPermissionActivity, LanguageActivity.class));
					return;
				} else {
					// A single missing permission is enough to send the user back through the
					// request.
					allPermissionActivity.requestStoragePermissions();
					return;
				}
			case 3:
				MainActivity2 mainActivity2 = (MainActivity2) this.target;
				// The exit dialog is dismissed before all activities of the task are finished and
				// the process exits with status 1.
				mainActivity2.exitDialog.dismiss();
				mainActivity2.finishAffinity();
				System.exit(1);
				return;
			case 4:
				PlayListVideosActivity playListVideosActivity = (PlayListVideosActivity) this.target;
				// Opens cast settings, passing the playlist screen's container view.
				CastHelper.openSettings(playListVideosActivity, playListVideosActivity.binding.container);
				return;
			case 5:
				RecentVideosActivity recentVideosActivity = (RecentVideosActivity) this.target;
				recentVideosActivity.onBackPressed();
				return;
			case 6:
				ImageViewverActivity.PageChangeCallback pageCallback = (ImageViewverActivity.PageChangeCallback) this.target;
				ImageViewverActivity imageViewverActivity = pageCallback.outer;
				// Builds the info dialog from picture_info_dialog, showing the name, full path and
				// formatted size of the image at currentIndex; currentIndex must be a valid index
				// into images.
				View inflate = imageViewverActivity.getLayoutInflater().inflate(R.layout.picture_info_dialog, null);
				androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(imageViewverActivity);
				MaterialButton materialButton = inflate.findViewById(R.id.buttonOk);
				TextView textView4 = inflate.findViewById(R.id.filename);
				TextView textView5 = inflate.findViewById(R.id.fullpath);
				TextView textView6 = inflate.findViewById(R.id.size);
				textView4.setText(imageViewverActivity.images.get(imageViewverActivity.currentIndex).name);
				textView5.setText(imageViewverActivity.images.get(imageViewverActivity.currentIndex).path);
				textView6.setText(Utils.formatSize(imageViewverActivity.images.get(imageViewverActivity.currentIndex).size.longValue()));
				// The OK button gets a listener built around the same page callback.
				materialButton.setOnClickListener(new com.ixrilin.casttotvs.mediafacer_examples.InfoOkClickListener(pageCallback));
				builder.setView(inflate);
				// Kept on the activity, replacing any dialog stored there before.
				imageViewverActivity.infoDialog = builder.create();
				// A transparent background inset by 40 pixels on each side keeps the dialog away
				// from the window edges.
				InsetDrawable insetDrawable = new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 40);
				imageViewverActivity.infoDialog.getWindow().setBackgroundDrawable(insetDrawable);
				imageViewverActivity.infoDialog.show();
				return;
			default:
				// Any id not matched above, including negative ones, ends here and expects a
				// pictureActivity target.
				pictureActivity pictureactivity = (pictureActivity) this.target;
				pictureactivity.onBackPressed();
				return;
		}
	}
}
