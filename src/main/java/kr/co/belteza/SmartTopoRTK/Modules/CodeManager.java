package kr.co.belteza.SmartTopoRTK.Modules;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;

/**
 * Adds codes to, or deletes codes from, the job's code list. The arguments carry "method" (the
 * Add or Delete text) and "codelist" (the job's codes). Adding offers the symbols in
 * CODE_DIRECTORY/symbol that are not yet codes, the no-code symbol excepted; deleting offers the
 * job's codes. The checked ones go back through CodeManager(Bundle) as "select_item", with
 * "addNdel" true for adding.
 */
public class CodeManager extends Fragment {
	private GeoEventListener mCallBack;

	public static CodeManager newinstance(Bundle bundle) {
		CodeManager f = new CodeManager();
		f.setArguments(bundle);
		return f;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement GeoEventListener; any other activity fails here with a
		// ClassCastException.
		mCallBack = (GeoEventListener) activity;
	}

	/**
	 * Symbol names under CODE_DIRECTORY/symbol that are not in codeList; the "없음" (no code)
	 * images are never offered.
	 */
	static ArrayList<String> AddableCodes(ArrayList<String> codeList) {
		// Each code is compared in its GetKOCodeName form, so the symbol file names below are
		// matched against these names, not against codeList itself.
		ArrayList<String> used = new ArrayList<String>();
		for (String code : codeList)
			used.add(FunctionClass.GetKOCodeName(code));
		ArrayList<String> result = new ArrayList<String>();
		File[] files = new File(Constants.CODE_DIRECTORY + "/symbol").listFiles();
		// listFiles gives null for a missing or unreadable folder; the result is then an empty
		// list.
		if (files != null) {
			for (File f : files) {
				String name = f.getName();
				// Locale.US keeps the extension test independent of the device language; ".PNG"
				// and ".png" both pass.
				if (!name.toLowerCase(Locale.US).endsWith(".png"))
					continue;
				// Drops the four characters of the extension: "A.png" becomes "A".
				name = name.substring(0, name.length() - 4);
				if (!name.startsWith("없음") && !used.contains(name))
					result.add(name);
			}
		}
		// listFiles has no fixed order, so the list is sorted for a stable display.
		Collections.sort(result);
		return result;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ArrayList<String> codeList = getArguments().getStringArrayList("codelist");
		if (codeList == null)
			codeList = new ArrayList<String>();
		// Any method other than the Add text, null included, means delete.
		final boolean isAdd = getString(R.string.Add).equals(getArguments().getString("method"));
		// items keeps the codes as stored; shown holds their display text at the same positions,
		// so a checked row i maps back to items.get(i).
		final ArrayList<String> items = isAdd ? AddableCodes(codeList) : new ArrayList<String>(codeList);
		ArrayList<String> shown = new ArrayList<String>();
		// Only a locale whose name contains "ko" shows items unchanged; all others show
		// GetENCodeName.
		for (String item : items)
			shown.add(Locale.getDefault().toString().contains("ko") ? item : FunctionClass.GetENCodeName(item));

		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		final ListView lv = new ListView(getActivity());
		lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		lv.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_multiple_choice, shown));
		root.addView(lv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout buttons = new LinearLayout(getActivity());
		Button btn_ok = new Button(getActivity());
		btn_ok.setText(isAdd ? R.string.Add : R.string.Delete);
		Button btn_cancel = new Button(getActivity());
		btn_cancel.setText(R.string.Cancel);
		buttons.addView(btn_ok);
		buttons.addView(btn_cancel);
		root.addView(buttons);

		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayList<String> selected = new ArrayList<String>();
				SparseBooleanArray checked = lv.getCheckedItemPositions();
				for (int i = 0; i < items.size(); i++) {
					if (checked.get(i))
						selected.add(items.get(i));
				}
				Bundle result = new Bundle();
				result.putBoolean("addNdel", isAdd);
				result.putStringArrayList("select_item", selected);
				// With nothing checked the callback is skipped, but the screen still closes.
				if (!selected.isEmpty())
					mCallBack.CodeManager(result);
				MainActivity.callOnbackPressed();
			}
		});
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.callOnbackPressed();
			}
		});
		return root;
	}
}
