package kr.co.belteza.SmartTopoRTK.Modules;

import android.os.Bundle;
import android.os.Message;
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

import java.util.ArrayList;
import java.util.Collection;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Ntrip;

/**
 * VRS (NTRIP) screen: the caster address, port, user and password, the caster's mount points,
 * and the correction state. The mount points come from the caster's source table, or, for an
 * SDK receiver, from the receiver (SDKListUP). Connecting saves the account in the settings and
 * (re)starts the corrections: through the SDK for an SDK receiver, otherwise the NTRIP client
 * starts again with the next GGA sentence.
 */
public class ConnectVRSActivity extends Fragment {
	public static final String TAG = "CONNECTVRS";
	/** Mount points shown; DATA_1 is the source-table line, whose first field is the mount point. */
	public static ArrayList<BasicVO> mDataS = new ArrayList<BasicVO>();

	private EditText edt_address, edt_port, edt_id, edt_pw;
	private TextView txt_state, txt_mount;
	private final ArrayList<String> mLines = new ArrayList<String>();
	private ArrayAdapter<String> mAdapter;

	public static ConnectVRSActivity newInstance(boolean good) {
		ConnectVRSActivity f = new ConnectVRSActivity();
		Bundle args = new Bundle();
		args.putBoolean("GOOD", good);
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Ntrip ntrip = Constants.CurrentSettings.getNtripInfo();
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		edt_address = addField(root, ntrip.getAddress(), InputType.TYPE_CLASS_TEXT, "Address");
		edt_port = addField(root, ntrip.getPort(), InputType.TYPE_CLASS_NUMBER, "Port");
		edt_id = addField(root, ntrip.getId(), InputType.TYPE_CLASS_TEXT, "ID");
		edt_pw = addField(root, ntrip.getPassword(), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, "Password");
		txt_mount = new TextView(getActivity());
		txt_mount.setText(ntrip.getMountpoint());
		root.addView(txt_mount);
		txt_state = new TextView(getActivity());
		root.addView(txt_state);

		ListView lv = new ListView(getActivity());
		mAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, mLines);
		lv.setAdapter(mAdapter);
		root.addView(lv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		LinearLayout buttons = new LinearLayout(getActivity());
		Button btn_list = new Button(getActivity());
		btn_list.setText(R.string.VRS);
		Button btn_start = new Button(getActivity());
		btn_start.setText(R.string.Ok);
		Button btn_stop = new Button(getActivity());
		btn_stop.setText(R.string.Stop);
		buttons.addView(btn_list);
		buttons.addView(btn_start);
		buttons.addView(btn_stop);
		root.addView(buttons);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				txt_mount.setText(mDataS.get(position).getDATA_1().split(",")[0]);
			}
		});
		btn_list.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LoadMountList();
			}
		});
		btn_start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StartVRS();
			}
		});
		btn_stop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Constants.TP_SDK_use)
					MainActivity.mBlueToothModule.VRSStop();
				else
					MainActivity.mBlueToothModule.getVRSClass().StopService();
				ChangeVRSView();
			}
		});

		RefreshList();
		if (getArguments() != null && getArguments().getBoolean("GOOD"))
			ChangeVRSViewGood();
		else
			ChangeVRSView();
		return root;
	}

	private EditText addField(LinearLayout root, String value, int inputType, String hint) {
		EditText edt = new EditText(getActivity());
		edt.setHint(hint);
		edt.setInputType(inputType);
		edt.setText(value);
		root.addView(edt);
		return edt;
	}

	private Ntrip ReadForm() {
		return new Ntrip(edt_address.getText().toString().trim(), edt_id.getText().toString().trim(),
				edt_pw.getText().toString(), edt_port.getText().toString().trim(), txt_mount.getText().toString(),
				Constants.CurrentSettings.getNtripInfo().getFormat());
	}

	private void LoadMountList() {
		Ntrip ntrip = ReadForm();
		if (ntrip.getAddress().equals("")) {
			Toast.makeText(getActivity(), R.string.TP_VRS_IP_ERROR, Toast.LENGTH_SHORT).show();
			return;
		}
		if (Constants.TP_SDK_use) {
			// The receiver asks the caster itself and answers through SDKListUP.
			Constants.CurrentSettings.setNtripInfo(ntrip, true);
			MainActivity.mBlueToothModule.VRSMountList();
			return;
		}
		LoadVRSMountListTask task = new LoadVRSMountListTask(ntrip.getAddress(), ntrip.getPort());
		task.setOnMountListDataListener(new LoadVRSMountListTask.LoadMountListListener() {
			@Override
			public void onMountListDataResult(int message, ArrayList<String> stationlist) {
				if (message != LoadVRSMountListTask.MSG_ERR_LOAD_LIST_SUCCESS) {
					if (getActivity() != null)
						Toast.makeText(getActivity(), R.string.TP_VRS_IP_ERROR, Toast.LENGTH_SHORT).show();
					return;
				}
				SDKListUP(stationlist);
			}
		});
		task.execute();
	}

	private void StartVRS() {
		Ntrip ntrip = ReadForm();
		if (ntrip.getId().equals("") || ntrip.getPassword().equals("")) {
			Toast.makeText(getActivity(), R.string.TP_VRS_PW_IDERROR, Toast.LENGTH_SHORT).show();
			return;
		}
		if (ntrip.getMountpoint().equals("")) {
			Toast.makeText(getActivity(), R.string.TP_VRS_MountPoint_ERROR, Toast.LENGTH_SHORT).show();
			return;
		}
		Constants.CurrentSettings.setNtripInfo(ntrip, true);
		if (Constants.TP_SDK_use) {
			MainActivity.mBlueToothModule.VRSStart();
		} else {
			// Stops the running client; the next GGA sentence starts it with the saved account.
			Message msg = new Message();
			msg.obj = "1";
			MainActivity.mBlueToothModule.CheckVRS_H.sendMessage(msg);
		}
	}

	private void RefreshList() {
		mLines.clear();
		for (BasicVO vo : mDataS)
			mLines.add(vo.getDATA_1());
		if (mAdapter != null)
			mAdapter.notifyDataSetChanged();
	}

	public void ChangeVRSView() {
		if (txt_state != null)
			txt_state.setText(R.string.TP_VRS_NoT);
	}

	public void ChangeVRSViewGood() {
		if (txt_state != null)
			txt_state.setText(R.string.TP_VRS_GOOD);
	}

	public void SDKListUP(Collection<String> collection) {
		mDataS = new ArrayList<BasicVO>();
		for (String name : collection) {
			BasicVO vo = new BasicVO();
			vo.setBOOl_1(false);
			vo.setDATA_1(name);
			mDataS.add(vo);
		}
		RefreshList();
	}
}
