package kr.co.belteza.SmartTopoRTK.MapControl;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import java.util.ArrayList;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.R;

/**
 * Fragment for the stake-out map screen. It also hosts a code survey panel with a group button,
 * add and delete buttons, and nine code buttons.
 */
public class SurveyStakeOutMapControl extends Fragment implements
		View.OnClickListener, SurveyModule.onSurveyFinishedListener,
		View.OnTouchListener, View.OnLongClickListener {

	private Activity mActivity;

	private Button btn_code_survey_group, btn_code_survey_one,
			btn_code_survey_two, btn_code_survey_three, btn_code_survey_four,
			btn_code_survey_five, btn_code_survey_six, btn_code_survey_seven,
			btn_code_survey_eight, btn_code_survey_nine, btn_code_survey_group_add, btn_code_survey_group_delete;

	public ImageButton imgbtn_StakeOutSurvey;
	private ImageButton imgbtn_code_survey;

	public ArrayList<String> mGroupList = new ArrayList<String>();

	/**
	 * Holds the point name from the most recent code button press. It is cleared and filled again
	 * on every accepted press.
	 */
	String strPName = "";
	String strCodeName = "";

	/**
	 * Static, so every instance of this fragment shares one stake-out state. While it is true, the
	 * code buttons do not start a code survey.
	 */
	private static boolean isStakeOutStart = false;
	/**
	 * Set to true only after a code survey has been started from one of the nine code buttons.
	 * Nothing in this listener sets it back to false.
	 */
	boolean boolCodeSurveyStart = false;

	// Handles the code survey panel: group selection, group add/delete and the nine code buttons.
	// While a stake-out is running, a code button press toggles the stake-out survey instead.
	View.OnClickListener onCodeSurveyClicklistener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			int id = view.getId();

			switch (id) {

			case R.id.btn_code_survey_group:
				String strGroupName = btn_code_survey_group.getText()
						.toString();
				// A group must already be shown on the button before the selection dialog opens.
				// The same "" and single-space rule as the code buttons applies here.
				if (strGroupName != null && !strGroupName.equals("")
						&& !strGroupName.equals(" ")) {
					// The group list is read again on every press, so groups added or deleted
					// since the last press appear in the selection dialog.
					mGroupList = FunctionClass.getCodeFIleList();
					ShowGroupSelectDialog(mGroupList);
				} else {
					Toast.makeText(
							mActivity,
							getString(R.string.code_survey_err_non_groupname),
							Toast.LENGTH_SHORT).show();

				}
				break;

			case R.id.btn_code_survey_group_add:
				// The add dialog cannot be dismissed by the back key or by a touch outside it. It
				// closes only through its own controls.
				ConfirmDialog ad = new ConfirmDialog(mActivity);
				ad.setCancelable(false);
				ad.setCanceledOnTouchOutside(false);
				ad.show();
				break;
			case R.id.btn_code_survey_group_delete:
				// Delete is offered only when the group name has some character other than a
				// space. With an empty name, a press does nothing and shows no message.
				if (btn_code_survey_group.getText().toString() != null && !btn_code_survey_group.getText().toString().equals("")&& !btn_code_survey_group.getText().toString().replace(" ","").equals("")) {
					ShowDialogDeleteCodeGroup(btn_code_survey_group.getText().toString());
				}
				break;
			case R.id.btn_code_survey_one:

				// During a stake-out, a code button acts as a shortcut for the stake-out survey
				// button. performClick runs that button's own click listener, so the behaviour
				// stays in one place.
				if (isStakeOutStart){
					imgbtn_StakeOutSurvey.performClick();
				}
				else{

					strGroupName = btn_code_survey_group.getText()
							.toString();
					// The group check rejects "" and exactly one space. A name of two or more
					// spaces passes this check, which differs from the delete case.
					if (strGroupName != null && !strGroupName.equals("")
							&& !strGroupName.equals(" ")) {

						String strButtonCode = btn_code_survey_one
								.getText().toString();
						// A code made only of spaces, such as "   ", counts as empty here, because
						// all spaces are removed before the comparison.
						if (strButtonCode.equals("")
								|| strButtonCode.replace(" ", "").equals("")) {
							Toast.makeText(
									mActivity,
									getString(R.string.code_survey_err_non_codename),
									Toast.LENGTH_SHORT).show();
						} else {
							strPName = "";
							strCodeName = "";

							// With no previous point name, numbering starts at "1". Otherwise the
							// name comes from getNextPointName. For example, if that helper
							// increments a numeric name, the last name "12" would give "13".
							if (Constants.CurrentSettings
									.getLastPointName().equals("")
									|| Constants.CurrentSettings
									.getLastPointName().equals(
											null)) {
								strPName = "1";
							} else {
								strPName = FunctionClass
										.getNextPointName(Constants.CurrentSettings
												.getLastPointName());
							}

							strCodeName = btn_code_survey_one
									.getText().toString();

							// The button text was already checked for blankness above, so this
							// check only repeats that rule. The text " " fails both checks.
							if (strCodeName != null
									&& !strCodeName.equals("")
									&& !strCodeName.equals(" ")) {

								// The slide menu is shown before the data is sent. The flag is set
								// only after both calls return, so an exception in either one
								// leaves boolCodeSurveyStart unchanged.
								showCodeSurveySlideMenu();

								sendCodeSurveyData(strPName,
										strCodeName);

								boolCodeSurveyStart = true;

							}

						}

					} else {
						Toast.makeText(
								mActivity,
								getString(R.string.code_survey_err_non_groupname),
								Toast.LENGTH_SHORT).show();
					}

				}


				break;

			// The same flow as code button one, using this button's text as the code. Any change
			// to one of these nine cases must be made to all of them to keep them consistent.
			case R.id.btn_code_survey_two:

				if (isStakeOutStart){
					imgbtn_StakeOutSurvey.performClick();
				}
				else{
					strGroupName = btn_code_survey_group.getText()
							.toString();
					if (strGroupName != null && !strGroupName.equals("")
							&& !strGroupName.equals(" ")) {

						String strButtonCode = btn_code_survey_two
								.getText().toString();
						if (strButtonCode.equals("")
								|| strButtonCode.replace(" ", "").equals("")) {
							Toast.makeText(
									mActivity,
									getString(R.string.code_survey_err_non_codename),
									Toast.LENGTH_SHORT).show();
						} else {
							strPName = "";
							strCodeName = "";

							if (Constants.CurrentSettings
									.getLastPointName().equals("")
									|| Constants.CurrentSettings
									.getLastPointName().equals(
											null)) {
								strPName = "1";
							} else {
								strPName = FunctionClass
										.getNextPointName(Constants.CurrentSettings
												.getLastPointName());
							}

							strCodeName = btn_code_survey_two
									.getText().toString();

							if (strCodeName != null
									&& !strCodeName.equals("")
									&& !strCodeName.equals(" ")) {

								showCodeSurveySlideMenu();

								sendCodeSurveyData(strPName,
										strCodeName);

								boolCodeSurveyStart = true;

							}

						}

					} else {
						Toast.makeText(
								mActivity,
								getString(R.string.code_survey_err_non_groupname),
								Toast.LENGTH_SHORT).show();
					}
				}

				break;

			// The same flow as code button one, using this button's text.
			case R.id.btn_code_survey_three:

				if (isStakeOutStart){
					imgbtn_StakeOutSurvey.performClick();
				}
				else{

					strGroupName = btn_code_survey_group.getText()
							.toString();
					if (strGroupName != null && !strGroupName.equals("")
							&& !strGroupName.equals(" ")) {

						String strButtonCode = btn_code_survey_three
								.getText().toString();
						if (strButtonCode.equals("")
								|| strButtonCode.replace(" ", "").equals("")) {
							Toast.makeText(
									mActivity,
									getString(R.string.code_survey_err_non_codename),
									Toast.LENGTH_SHORT).show();
						} else {
							strPName = "";
							strCodeName = "";

							if (Constants.CurrentSettings
									.getLastPointName().equals("")
									|| Constants.CurrentSettings
									.getLastPointName().equals(
											null)) {
								strPName = "1";
							} else {
								strPName = FunctionClass
										.getNextPointName(Constants.CurrentSettings
												.getLastPointName());
							}

							strCodeName = btn_code_survey_three
									.getText().toString();

							if (strCodeName != null
									&& !strCodeName.equals("")
									&& !strCodeName.equals(" ")) {

								showCodeSurveySlideMenu();

								sendCodeSurveyData(strPName,
										strCodeName);

								boolCodeSurveyStart = true;

							}

						}

					} else {
						Toast.makeText(
								mActivity,
								getString(R.string.code_survey_err_non_groupname),
								Toast.LENGTH_SHORT).show();
					}
				}

				break;

			// The same flow as code button one, using this button's text.
			case R.id.btn_code_survey_four:

				if (isStakeOutStart){
					imgbtn_StakeOutSurvey.performClick();
				}
				else{

					strGroupName = btn_code_survey_group.getText()
							.toString();
					if (strGroupName != null && !strGroupName.equals("")
							&& !strGroupName.equals(" ")) {

						String strButtonCode = btn_code_survey_four
								.getText().toString();
						if (strButtonCode.equals("")
								|| strButtonCode.replace(" ", "").equals("")) {
							Toast.makeText(
									mActivity,
									getString(R.string.code_survey_err_non_codename),
									Toast.LENGTH_SHORT).show();
						} else {
							strPName = "";
							strCodeName = "";

							if (Constants.CurrentSettings
									.getLastPointName().equals("")
									|| Constants.CurrentSettings
									.getLastPointName().equals(
											null)) {
								strPName = "1";
							} else {
								strPName = FunctionClass
										.getNextPointName(Constants.CurrentSettings
												.getLastPointName());
							}

							strCodeName = btn_code_survey_four
									.getText().toString();

							if (strCodeName != null
									&& !strCodeName.equals("")
									&& !strCodeName.equals(" ")) {

								showCodeSurveySlideMenu();

								sendCodeSurveyData(strPName,
										strCodeName);

								boolCodeSurveyStart = true;

							}

						}

					} else {
						Toast.makeText(
								mActivity,
								getString(R.string.code_survey_err_non_groupname),
								Toast.LENGTH_SHORT).show();
					}

				}

				break;

			// The same flow as code button one, using this button's text.
			case R.id.btn_code_survey_five:

				if (isStakeOutStart){
					imgbtn_StakeOutSurvey.performClick();
				}
				else{

					strGroupName = btn_code_survey_group.getText()
							.toString();
					if (strGroupName != null && !strGroupName.equals("")
							&& !strGroupName.equals(" ")) {

						String strButtonCode = btn_code_survey_five
								.getText().toString();
						if (strButtonCode.equals("")
								|| strButtonCode.replace(" ", "").equals("")) {
							Toast.makeText(
									mActivity,
									getString(R.string.code_survey_err_non_codename),
									Toast.LENGTH_SHORT).show();
						} else {
							strPName = "";
							strCodeName = "";

							if (Constants.CurrentSettings
									.getLastPointName().equals("")
									|| Constants.CurrentSettings
									.getLastPointName().equals(
											null)) {
								strPName = "1";
							} else {
								strPName = FunctionClass
										.getNextPointName(Constants.CurrentSettings
												.getLastPointName());
							}

							strCodeName = btn_code_survey_five
									.getText().toString();

							if (strCodeName != null
									&& !strCodeName.equals("")
									&& !strCodeName.equals(" ")) {

								showCodeSurveySlideMenu();

								sendCodeSurveyData(strPName,
										strCodeName);

								boolCodeSurveyStart = true;

							}

						}

					} else {
						Toast.makeText(
								mActivity,
								getString(R.string.code_survey_err_non_groupname),
								Toast.LENGTH_SHORT).show();
					}
				}

				break;

			// The same flow as code button one, using this button's text.
			case R.id.btn_code_survey_six:

				if (isStakeOutStart){
					imgbtn_StakeOutSurvey.performClick();
				}
				else{

					strGroupName = btn_code_survey_group.getText()
							.toString();
					if (strGroupName != null && !strGroupName.equals("")
							&& !strGroupName.equals(" ")) {

						String strButtonCode = btn_code_survey_six
								.getText().toString();
						if (strButtonCode.equals("")
								|| strButtonCode.replace(" ", "").equals("")) {
							Toast.makeText(
									mActivity,
									getString(R.string.code_survey_err_non_codename),
									Toast.LENGTH_SHORT).show();
						} else {
							strPName = "";
							strCodeName = "";

							if (Constants.CurrentSettings
									.getLastPointName().equals("")
									|| Constants.CurrentSettings
									.getLastPointName().equals(
											null)) {
								strPName = "1";
							} else {
								strPName = FunctionClass
										.getNextPointName(Constants.CurrentSettings
												.getLastPointName());
							}

							strCodeName = btn_code_survey_six
									.getText().toString();

							if (strCodeName != null
									&& !strCodeName.equals("")
									&& !strCodeName.equals(" ")) {

								showCodeSurveySlideMenu();

								sendCodeSurveyData(strPName,
										strCodeName);

								boolCodeSurveyStart = true;

							}

						}

					} else {
						Toast.makeText(
								mActivity,
								getString(R.string.code_survey_err_non_groupname),
								Toast.LENGTH_SHORT).show();
					}
				}

				break;

			// The same flow as code button one, using this button's text.
			case R.id.btn_code_survey_seven:

				if (isStakeOutStart){
					imgbtn_StakeOutSurvey.performClick();
				}
				else{

					strGroupName = btn_code_survey_group.getText()
							.toString();
					if (strGroupName != null && !strGroupName.equals("")
							&& !strGroupName.equals(" ")) {

						String strButtonCode = btn_code_survey_seven
								.getText().toString();
						if (strButtonCode.equals("")
								|| strButtonCode.replace(" ", "").equals("")) {
							Toast.makeText(
									mActivity,
									getString(R.string.code_survey_err_non_codename),
									Toast.LENGTH_SHORT).show();
						} else {
							strPName = "";
							strCodeName = "";

							if (Constants.CurrentSettings
									.getLastPointName().equals("")
									|| Constants.CurrentSettings
									.getLastPointName().equals(
											null)) {
								strPName = "1";
							} else {
								strPName = FunctionClass
										.getNextPointName(Constants.CurrentSettings
												.getLastPointName());
							}

							strCodeName = btn_code_survey_seven
									.getText().toString();

							if (strCodeName != null
									&& !strCodeName.equals("")
									&& !strCodeName.equals(" ")) {

								showCodeSurveySlideMenu();

								sendCodeSurveyData(strPName,
										strCodeName);

								boolCodeSurveyStart = true;

							}

						}

					} else {
						Toast.makeText(
								mActivity,
								getString(R.string.code_survey_err_non_groupname),
								Toast.LENGTH_SHORT).show();
					}
				}

				break;

			// The same flow as code button one, using this button's text.
			case R.id.btn_code_survey_eight:

				if (isStakeOutStart){
					imgbtn_StakeOutSurvey.performClick();
				}
				else{

					strGroupName = btn_code_survey_group.getText()
							.toString();
					if (strGroupName != null && !strGroupName.equals("")
							&& !strGroupName.equals(" ")) {

						String strButtonCode = btn_code_survey_eight
								.getText().toString();
						if (strButtonCode.equals("")
								|| strButtonCode.replace(" ", "").equals("")) {
							Toast.makeText(
									mActivity,
									getString(R.string.code_survey_err_non_codename),
									Toast.LENGTH_SHORT).show();
						} else {
							strPName = "";
							strCodeName = "";

							if (Constants.CurrentSettings
									.getLastPointName().equals("")
									|| Constants.CurrentSettings
									.getLastPointName().equals(
											null)) {
								strPName = "1";
							} else {
								strPName = FunctionClass
										.getNextPointName(Constants.CurrentSettings
												.getLastPointName());
							}

							strCodeName = btn_code_survey_eight
									.getText().toString();

							if (strCodeName != null
									&& !strCodeName.equals("")
									&& !strCodeName.equals(" ")) {

								showCodeSurveySlideMenu();

								sendCodeSurveyData(strPName,
										strCodeName);

								boolCodeSurveyStart = true;

							}

						}

					} else {
						Toast.makeText(
								mActivity,
								getString(R.string.code_survey_err_non_groupname),
								Toast.LENGTH_SHORT).show();
					}
				}


				break;

			// The same flow as code button one, using this button's text.
			case R.id.btn_code_survey_nine:

				if (isStakeOutStart){
					imgbtn_StakeOutSurvey.performClick();
				}
				else{

					strGroupName = btn_code_survey_group.getText()
							.toString();
					if (strGroupName != null && !strGroupName.equals("")
							&& !strGroupName.equals(" ")) {

						String strButtonCode = btn_code_survey_nine
								.getText().toString();
						if (strButtonCode.equals("")
								|| strButtonCode.replace(" ", "").equals("")) {
							Toast.makeText(
									mActivity,
									getString(R.string.code_survey_err_non_codename),
									Toast.LENGTH_SHORT).show();
						} else {
							strPName = "";
							strCodeName = "";

							if (Constants.CurrentSettings
									.getLastPointName().equals("")
									|| Constants.CurrentSettings
									.getLastPointName().equals(
											null)) {
								strPName = "1";
							} else {
								strPName = FunctionClass
										.getNextPointName(Constants.CurrentSettings
												.getLastPointName());
							}

							strCodeName = btn_code_survey_nine
									.getText().toString();

							if (strCodeName != null
									&& !strCodeName.equals("")
									&& !strCodeName.equals(" ")) {

								showCodeSurveySlideMenu();

								sendCodeSurveyData(strPName,
										strCodeName);

								boolCodeSurveyStart = true;

							}

						}

					} else {
						Toast.makeText(
								mActivity,
								getString(R.string.code_survey_err_non_groupname),
								Toast.LENGTH_SHORT).show();
					}
				}

				break;



			// Opens the slide menu without starting a survey. It does not check the group or code
			// names and does not change boolCodeSurveyStart.
			case R.id.imgbtn_code_survey:
				showCodeSurveySlideMenu();
				break;

			// IDs not listed here are ignored, so this listener can be attached to other views
			// without side effects.
			default:
				break;
			}
		}
	};

}
