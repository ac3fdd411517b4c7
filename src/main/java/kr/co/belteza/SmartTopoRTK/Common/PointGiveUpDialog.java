package kr.co.belteza.SmartTopoRTK.Common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.R;

/**
 * Asked when a survey is stopped with points collected but the accuracy not reached. It shows the
 * averaged horizontal and vertical accuracy and lets the user save the point anyway (after a
 * second confirmation), give it up, or go on measuring. The answer goes to the screen named by
 * TAG through ForcePointSave, GiveUpPoint or ContinueSurvey.
 */
public class PointGiveUpDialog extends Dialog {
	private final FragmentActivity mAct;
	private final GeoEventListener mCallBack;
	private final double mHorizontal;
	private final double mVertical;
	private final String TAG;

	public PointGiveUpDialog(FragmentActivity activity, int themeResId, double horizontal, double vertical, String TAG) {
		super(activity, themeResId);
		mAct = activity;
		// The activity must implement GeoEventListener, or this cast throws ClassCastException.
		mCallBack = (GeoEventListener) activity;
		mHorizontal = horizontal;
		mVertical = vertical;
		this.TAG = TAG;
	}

	/**
	 * This builds AlertDialogs on the activity; show() is never called on this Dialog itself.
	 */
	public void Show() {
		final AlertDialog.Builder forced = new AlertDialog.Builder(mAct);
		// Both accuracies are printed with three decimals, e.g. 0.0127 shows as 0.013. The decimal
		// mark follows the default locale.
		forced.setTitle(R.string.forced_save)
				.setMessage(mAct.getString(R.string.NON_ACCURACY1) + String.format("%.3f", mHorizontal)
						+ " V : " + String.format("%.3f", mVertical) + mAct.getString(R.string.NON_ACCURACY2))
				.setCancelable(false)
				.setPositiveButton(R.string.Save, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						new AlertDialog.Builder(mAct).setMessage(R.string.FLOAT_VALUE).setCancelable(false)
								.setPositiveButton(R.string.Save, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface d, int w) {
										mCallBack.ForcePointSave(TAG);
									}
								})
								.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface d, int w) {
										// Answering No re-shows the first dialog from the same
										// builder, so the user can choose again.
										forced.show();
									}
								}).show();
					}
				})
				.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						new AlertDialog.Builder(mAct).setMessage(R.string.GIVE_UP_POINT_QUESTION).setCancelable(false)
								.setPositiveButton(R.string.GIVE_UP, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface d, int w) {
										mCallBack.GiveUpPoint(TAG);
									}
								})
								.setNegativeButton(R.string.CONTINUE_MEASUREING, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface d, int w) {
										mCallBack.ContinueSurvey(TAG);
									}
								}).show();
					}
				}).show();
	}
}
