/*
 * Anchored popup that switches a total station between two target modes, kept in
 * Constants.CurrentSettings as "P" or "N", and edits the stored value for each mode. show() builds
 * the content through getActionItem, measures it, places it above or below the anchor, picks an
 * animation, and then registers this popup as the total station config listener. Opening the popup
 * and switching modes both send the command for the chosen mode through
 * MainActivity.mBlueToothModule. Tapping a value button opens a CustomDialog, and the dialog hands
 * its text back through setTargetValue. The config callbacks answer the device with toasts, and
 * the prism callback also sends one more command.
 */
package kr.co.belteza.SmartTopoRTK.QuickAction;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialog;
import kr.co.belteza.SmartTopoRTK.Common.CustomPopupWindow;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.BlueToothModule;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.TotalStation.TotalStationConfigListener;

public class TS_TargetInfoAction extends CustomPopupWindow implements
		View.OnClickListener, CustomDialog.onTargetValueSet, TotalStationConfigListener {

	/**
	 * Static, so other classes can read it without an instance; show() sets it to true.
	 */
	public static boolean isShow = false;
	/**
	 * Passed to CustomDialog as its last argument in onClick.
	 */
	public static String TAG = "TSTARGET";

	private final View root;
	private final ImageView mArrowUp;
	private final ImageView mArrowDown;
	private final LayoutInflater inflater;
	private final Context context;
	/**
	 * mcx is the caller's context and is used for dialogs, strings and toasts, while context comes
	 * from the anchor and is used to inflate layouts and create buttons.
	 */
	private final Context mcx;

	/**
	 * Container inside the popup frame that receives the view built by getActionItem on each
	 * show().
	 */
	private ViewGroup mTrack;

	/**
	 * Values accepted by setAnimStyle; any other value matches no case in setAnimationStyle, so
	 * the window's animation is left unchanged.
	 */
	protected static final int ANIM_REFLECT = 4;
	protected static final int ANIM_AUTO = 5;
	protected static final int ANIM_GROW_FROM_LEFT = 1;
	protected static final int ANIM_GROW_FROM_RIGHT = 2;
	protected static final int ANIM_GROW_FROM_CENTER = 3;
	/**
	 * Assigned by getActionItem, so they stay null until show() has run; the radio listener and
	 * setTargetValue read them.
	 */
	RadioButton Rb_Target;
	RadioButton Rb_nonTarget;
	RadioGroup rdg_target_set;
	Button btn_Target;
	Button btn_nonTarget;

	private int animStyle;

	public TS_TargetInfoAction(final View anchor, Context mcx) {
		super(anchor);

		this.context = anchor.getContext();
		this.mcx = mcx;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.root = (ViewGroup) this.inflater.inflate(R.layout.popup, null);
		LinearLayout layForPopup = (LinearLayout) inflater.inflate(
				R.layout.tager_setting_info, null);

		// ANIM_AUTO chooses left, center or right animation from where the anchor's center falls
		// on screen.
		animStyle = ANIM_AUTO;

		this.mArrowDown = (ImageView) root.findViewById(R.id.arrow_down);
		this.mArrowUp = (ImageView) root.findViewById(R.id.arrow_up);

		// The arrows stay hidden, but setAnimationStyle still reads mArrowUp's measured width.
		this.mArrowDown.setVisibility(View.INVISIBLE);
		this.mArrowUp.setVisibility(View.INVISIBLE);

		this.mTrack = (ViewGroup) root.findViewById(R.id.tracks);

		setContentView(root);
	}

	public void setAnimStyle(int animStyle) {
		this.animStyle = animStyle;
	}

	/**
	 * Both value buttons open the same dialog; which value gets changed is decided later in
	 * setTargetValue by the checked radio button, not by which button was tapped.
	 */
	public void onClick(View v) {

		CustomDialog cust_dialog = new CustomDialog(mcx,
				R.style.cust_dialog, 29,
				mcx.getString(R.string.basicmenu_constant_input), TAG);
		// Registers this popup so the text entered in the dialog arrives in setTargetValue.
		cust_dialog.setOnTargetValueReceiver(this);
		cust_dialog.show();
	}

	/**
	 * Show quickaction popup. Popup is automatically positioned, on top or
	 * bottom of anchor view.
	 * 
	 */
	public void show() {
		preShow();

		int xPos, yPos;

		int[] location = new int[2];
		this.anchor.getLocationOnScreen(location);

		// The anchor's bounds in screen coordinates, used for all of the placement below.
		Rect anchorRect = new Rect(location[0], location[1], location[0]
				+ this.anchor.getWidth(), location[1] + this.anchor.getHeight());

		// A fresh item view is built on every show(), with the current settings; passing null
		// means no click listener is put on the layout itself.
		View mChildView = getActionItem(null);
		mChildView.setFocusable(true);
		mChildView.setClickable(true);

		this.mTrack.addView(mChildView);
		this.root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		this.root.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// The measured size of the whole popup decides its placement on both axes.
		int rootHeight = this.root.getMeasuredHeight();
		int rootWidth = this.root.getMeasuredWidth();

		int screenWidth = this.windowManager.getDefaultDisplay()
				.getWidth();
		int screenHeight = this.windowManager.getDefaultDisplay()
				.getHeight();

		// automatically get X coord of popup (top left)
		if ((anchorRect.left + rootWidth) > screenWidth) {
			xPos = anchorRect.left - (rootWidth - this.anchor.getWidth());
		} else {
			if (this.anchor.getWidth() > rootWidth) {
				xPos = anchorRect.centerX() - (rootWidth / 2);
			} else {
				xPos = anchorRect.left;
			}
		}

		// The popup goes on the side with more room, and a tie goes below. Example: screenHeight
		// 1920, anchor 1500–1600, so dyTop 1500 > dyBottom 320 and the popup goes on top;
		// rootHeight 400 gives yPos 1100, while a rootHeight above 1500 would pin it at 15.
		int dyTop = anchorRect.top;
		int dyBottom = screenHeight - anchorRect.bottom;

		boolean onTop = (dyTop > dyBottom) ? true : false;

		if (onTop) {
			if (rootHeight > dyTop) {
				yPos = 15;
			} else {
				yPos = anchorRect.top - rootHeight;
			}
		} else {
			yPos = anchorRect.bottom;
		}

		setAnimationStyle(screenWidth, anchorRect.centerX(), onTop);
		// The popup is drawn 140 pixels to the right of the computed xPos.
		this.window.showAtLocation(this.anchor, Gravity.NO_GRAVITY,
				xPos + 140, yPos);
		isShow = true;
		// Registered after the window is shown, so the config callbacks below produce their toasts
		// for this popup.
		BlueToothModule.getTotalStationTool()
				.setOnTotalStationConfigListener(this);

	}

	/**
	 * Set animation style
	 * 
	 * @param screenWidth
	 *            screen width
	 * @param requestedX
	 *            distance from left edge
	 * @param onTop
	 *            flag to indicate where the popup should be displayed. Set TRUE
	 *            if displayed on top of anchor view and vice versa
	 */
	private void setAnimationStyle(int screenWidth, int requestedX,
			boolean onTop) {
		// arrowPos is the anchor's center x shifted left by half the arrow's width.
		int arrowPos = requestedX - (this.mArrowUp.getMeasuredWidth() / 2);

		switch (this.animStyle) {
		case ANIM_GROW_FROM_LEFT:
			window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left
					: R.style.Animations_PopDownMenu_Left);
			break;

		case ANIM_GROW_FROM_RIGHT:
			window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right
					: R.style.Animations_PopDownMenu_Right);
			break;

		case ANIM_GROW_FROM_CENTER:
			window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center
					: R.style.Animations_PopDownMenu_Center);
			break;

		case ANIM_REFLECT:
			window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Reflect
					: R.style.Animations_PopDownMenu_Reflect);
			break;

		case ANIM_AUTO:
			// Example with screenWidth 1080 (quarter 270): arrowPos 200 gives Left, 500 gives
			// Center, and 810 is not below 810, so it gives Right.
			if (arrowPos <= screenWidth / 4) {
				window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left
						: R.style.Animations_PopDownMenu_Left);
			} else if (arrowPos > screenWidth / 4
					&& arrowPos < 3 * (screenWidth / 4)) {
				window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center
						: R.style.Animations_PopDownMenu_Center);
			} else {
				window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right
						: R.style.Animations_PopDownMenu_Right);
			}

			break;
		}
	}

	/**
	 * Build the target setting view shown in the popup
	 * 
	 * @param listener
	 *            click listener for the whole view, may be null
	 * 
	 * @return Action Item View
	 */
	private View getActionItem(View.OnClickListener listener) {
		// Each call inflates a new layout and overwrites the widget fields, so they always refer
		// to the most recently shown view.
		LinearLayout layForPopup = (LinearLayout) inflater.inflate(
				R.layout.tager_setting_info, null);

		Rb_Target = (RadioButton) layForPopup.findViewById(R.id.radio_target);
		Rb_nonTarget = (RadioButton) layForPopup
				.findViewById(R.id.radio_nontarget);
		rdg_target_set = (RadioGroup) layForPopup
				.findViewById(R.id.rdg_target_set);
		// The layout has no value buttons of its own, so they are made here and added below it.
		btn_nonTarget = new Button(context);
		btn_Target = new Button(context);
		// The buttons go after the layout's own children, nonTarget first.
		layForPopup.addView(btn_nonTarget);
		layForPopup.addView(btn_Target);

		btn_Target.setOnClickListener(this);
		btn_nonTarget.setOnClickListener(this);

		btn_nonTarget.setText(String.valueOf(Constants.CurrentSettings
				.getNonTargetV()));
		btn_Target.setText(String.valueOf(Constants.CurrentSettings
				.getTargetV()));

		// Any stored value other than "N" is treated as "P", and the command for that mode is sent
		// as soon as the view is built. The button of the inactive mode is disabled.
		if (Constants.CurrentSettings.getTotalTarget().equals("N")) {
			Rb_nonTarget.setChecked(true);
			MainActivity.mBlueToothModule
					.WriteTotalStationCommand(205);
			btn_Target.setEnabled(false);
			btn_nonTarget.setEnabled(true);
		} else {
			Rb_Target.setChecked(true);
			MainActivity.mBlueToothModule
					.WriteTotalStationCommand(203);
			btn_Target.setEnabled(true);
			btn_nonTarget.setEnabled(false);
		}
		// A mode switch is saved, sent to the device, and enables only the active mode's value
		// button.
		rdg_target_set
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// `checkedId` is the RadioButton selected
						switch (checkedId) {

						case R.id.radio_target:
							Constants.CurrentSettings.setTotalTarget("P", true);
							MainActivity.mBlueToothModule
									.WriteTotalStationCommand(203);
							btn_Target.setEnabled(true);
							btn_nonTarget.setEnabled(false);

							break;
						case R.id.radio_nontarget:
							Constants.CurrentSettings.setTotalTarget("N", true);
							MainActivity.mBlueToothModule
									.WriteTotalStationCommand(205);
							btn_Target.setEnabled(false);
							btn_nonTarget.setEnabled(true);
							break;
						}
						// Runs for every change, including ids that match neither case.
						MainActivity.mCustomActionBar.ChangeImage();
					}
				});
		if (listener != null) {
			layForPopup.setOnClickListener(listener);
		}

		return layForPopup;
	}

	@Override
	public void setTargetValue(String text) {
		// The entered value goes to whichever mode is checked. Text that is not an integer shows
		// the hint and changes nothing.
		int value;
		try {
			value = Integer.parseInt(text);
		} catch (NumberFormatException e) {
			Toast.makeText(mcx, mcx.getString(R.string.input_targetdata), Toast.LENGTH_LONG).show();
			return;
		}
		// Example: text "12" with the target radio checked sets btn_Target's label to "12", stores
		// mode "P" and target value 12, and sends command 203.
		if (rdg_target_set.getCheckedRadioButtonId() == R.id.radio_target) {
			btn_Target.setText(text);
			Constants.CurrentSettings.setTotalTarget("P", false);
			Constants.CurrentSettings.setTargetV(value, true);
			MainActivity.mBlueToothModule
					.WriteTotalStationCommand(203);
		} else {
			btn_nonTarget.setText(text);
			Constants.CurrentSettings.setTotalTarget("N", false);
			Constants.CurrentSettings.setNonTargetV(value,
					true);

			MainActivity.mBlueToothModule
					.WriteTotalStationCommand(205);
		}
		MainActivity.mCustomActionBar.ChangeImage();

	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	/**
	 * Shows the toast, then sends command 301 with the stored target value negated, so a value of
	 * 30 is sent as -30.
	 */
	@Override
	public void TotalStationConfigTargetPrism() {
		Toast.makeText(mcx,
				mcx.getString(R.string.total_prism_complete), Toast.LENGTH_SHORT)
				.show();
		MainActivity.mBlueToothModule
				.WriteTotalStationCommand(
						301,
						Integer.valueOf(Constants.CurrentSettings
								.getTargetV() * -1));

	}

	@Override
	public void TotalStationConfigTargetReflectionSheet() {
		
		// Only a toast here; no command is sent.
		Toast.makeText(mcx,
				mcx.getString(R.string.total_prism_complete), Toast.LENGTH_SHORT)
				.show();

	}

	@Override
	public void TotalStationConfigNonTarget() {
		
		// Same toast as the other config callbacks, with no command.
		Toast.makeText(mcx,
				mcx.getString(R.string.total_prism_complete), Toast.LENGTH_SHORT)
				.show();

	}

	@Override
	public void TotalStationPrismConstants() {
		// Adds a second line with the Constant label followed by the current target value.
		Toast.makeText(
				mcx,
				mcx.getString(R.string.total_prism_complete)+"\n"+mcx.getString(R.string.Constant)
						+ String.valueOf(Constants.CurrentSettings.getTargetV()),
				Toast.LENGTH_SHORT).show();
	}
}
