package kr.co.belteza.SmartTopoRTK;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Jobs.JobOpenFragment;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.LogoutThread;

/**
 * Left drawer: the signed-in user and the licence period, the sign-in or sign-out button, and
 * the jobs on the device with the open one checked. Tapping the period checks the licence state;
 * tapping a job opens the job screen.
 */
public class LeftMenuFragment extends Fragment {
	private TextView txt_user, txt_enddate;
	private Button btn_login;
	private ListView lv_jobs;
	private final ArrayList<String> mJobs = new ArrayList<String>();
	private ArrayAdapter<String> mJobAdapter;
	private GeoEventListener mCallBack;
	private String mEndDate = "";
	private boolean mLoggedIn;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement GeoEventListener, or attaching throws
		// ClassCastException.
		mCallBack = (GeoEventListener) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(0xFFFFFFFF);
		txt_user = new TextView(getActivity());
		txt_enddate = new TextView(getActivity());
		btn_login = new Button(getActivity());
		TextView txt_jobs = new TextView(getActivity());
		txt_jobs.setText(R.string.JOB);
		lv_jobs = new ListView(getActivity());
		lv_jobs.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		mJobAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_single_choice, mJobs);
		lv_jobs.setAdapter(mJobAdapter);
		root.addView(txt_user);
		root.addView(txt_enddate);
		root.addView(btn_login);
		root.addView(txt_jobs);
		// Zero height with weight 1 gives the job list all the space left under the other views.
		root.addView(lv_jobs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		txt_enddate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The licence is checked only when signed in; otherwise a tap does nothing.
				if (mLoggedIn)
					mCallBack.LeftMenuLoginCheckAuthorizationState();
			}
		});
		btn_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mLoggedIn)
					new LogoutThread(getActivity(), true).execute();
				else
					ShowLoginDialog();
			}
		});
		lv_jobs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped position is not passed on, so every row opens the job screen the same
				// way.
				ReLoadJob();
				if (MainActivity.drawerLayout != null)
					MainActivity.drawerLayout.closeDrawers();
				MainActivity.ReplaceFragment(JobOpenFragment.newInstance(), true, JobOpenFragment.TAG, R.drawable.icon_jobopde, R.string.JobOpen);
			}
		});

		// Demo builds start the drawer signed out.
		if (Constants.isDEMO)
			SetLogoutInfo();
		else
			SetLoginInfo();
		// Applies an end date set through SetEndDate before this view existed.
		txt_enddate.setText(mEndDate);
		ReLoadJob();
		return root;
	}

	/**
	 * Before the view exists only the flag is kept. onCreateView sets the state again from
	 * Constants.isDEMO, so an earlier call is overridden.
	 */
	public void SetLoginInfo() {
		mLoggedIn = true;
		if (txt_user == null)
			return;
		txt_user.setText(Constants.USERNAME);
		btn_login.setText(R.string.LogOut);
	}

	public void SetLogoutInfo() {
		mLoggedIn = false;
		// getString needs the fragment attached to an activity, so this must not run before
		// onAttach.
		SetEndDate(getString(R.string.check_office_work));
		if (txt_user == null)
			return;
		txt_user.setText("");
		btn_login.setText(R.string.Ok);
	}

	public void SetEndDate(String endDate) {
		mEndDate = endDate;
		if (txt_enddate != null)
			txt_enddate.setText(endDate);
	}

	/**
	 * Lists the job folders again and checks the open job.
	 */
	public void ReLoadJob() {
		mJobs.clear();
		// listFiles returns null when the folder is missing or unreadable, which leaves the list
		// empty.
		File[] dirs = new File(Constants.JOB_DIRECTORY).listFiles();
		if (dirs != null) {
			for (File dir : dirs) {
				if (dir.isDirectory())
					mJobs.add(dir.getName());
			}
		}
		// Plain String order, so upper-case names sort before lower-case ones.
		Collections.sort(mJobs);
		// Before the view exists only the list is filled.
		if (mJobAdapter == null)
			return;
		mJobAdapter.notifyDataSetChanged();
		lv_jobs.clearChoices();
		// If the open job's folder is not listed, no row is checked.
		int opened = mJobs.indexOf(Constants.CurrentSettings.getOpenedJob());
		if (opened >= 0)
			lv_jobs.setItemChecked(opened, true);
	}

	/**
	 * Signs in from the drawer, the way the sign-in screen does; the result updates this menu and
	 * the main menu.
	 */
	private void ShowLoginDialog() {
		LinearLayout form = new LinearLayout(getActivity());
		form.setOrientation(LinearLayout.VERTICAL);
		final EditText edt_id = new EditText(getActivity());
		edt_id.setText(Constants.USERNAME);
		final EditText edt_pw = new EditText(getActivity());
		edt_pw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		form.addView(edt_id);
		form.addView(edt_pw);
		new AlertDialog.Builder(getActivity()).setView(form)
				.setPositiveButton(R.string.Ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String id = edt_id.getText().toString().trim();
						String pw = edt_pw.getText().toString().trim();
						// Both fields are trimmed, so blanks or spaces alone are refused. The
						// dialog still closes, because the positive button always dismisses it.
						if (id.replace(" ", "").equals("") || pw.replace(" ", "").equals("")) {
							Toast.makeText(getActivity(), R.string.login_id_pw_blank, Toast.LENGTH_SHORT).show();
							return;
						}
						// These static values are set before setLogin is called.
						Constants.USERNAME = id;
						LoginFunctionClass.ID = id;
						LoginFunctionClass.PW = pw;
						new LoginFunctionClass(getActivity()).setLogin(false);
					}
				})
				.setNegativeButton(R.string.Cancel, null).show();
	}
}
