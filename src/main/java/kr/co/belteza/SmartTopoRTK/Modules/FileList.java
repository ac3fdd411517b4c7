package kr.co.belteza.SmartTopoRTK.Modules;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * List of the folders and files under a root folder, for picking one file. setPath's type picks
 * the files shown: "calibration" lists .cal files, "Add_Layer" .csv files, "StakeOut" .csv files
 * and the stake-out point layers (*_StakeOutList_point.shp); any other type is taken as an
 * extension. Folders open on tap (".." goes back up, never above the root). Tapping a file
 * selects it and reports its folder (ending in '/') and its name.
 */
public class FileList extends ListView {
	/**
	 * mRoot and mPath always end in '/', which the prefix test and the path building rely on.
	 */
	private String mRoot = "";
	private String mPath = "";
	private String mType = "";
	private final ArrayList<String> mItems = new ArrayList<String>();
	private OnPathChangedListener mOnPathChangedListener;
	private OnFileSelectedListener mOnFileSelectedListener;

	public FileList(Context context) {
		super(context);
		setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String item = mItems.get(position);
				if (item.equals("..")) {
					// getParent drops the trailing slash ("/a/b/" gives "/a"); openPath adds it
					// back.
					String parentPath = new File(mPath).getParent();
					openPath(parentPath == null ? mRoot : parentPath);
				} else if (item.endsWith("/")) {
					// Folder items end in '/', so appending gives the next folder path.
					openPath(mPath + item);
				} else {
					setItemChecked(position, true);
					if (mOnFileSelectedListener != null)
						mOnFileSelectedListener.onSelected(mPath, item);
				}
			}
		});
	}

	public void setPath(String root, String type) {
		mRoot = withSlash(root);
		mType = type;
		openPath(mRoot);
	}

	public void setOnPathChangedListener(OnPathChangedListener listener) {
		mOnPathChangedListener = listener;
	}

	public void setOnFileSelected(OnFileSelectedListener listener) {
		mOnFileSelectedListener = listener;
	}

	public String getPath() {
		return mPath;
	}

	private static String withSlash(String path) {
		return path.endsWith("/") ? path : path + "/";
	}

	private void openPath(String path) {
		path = withSlash(path);
		// The list never leaves the root.
		if (!path.startsWith(mRoot))
			path = mRoot;
		mPath = path;
		mItems.clear();
		if (!mPath.equals(mRoot))
			mItems.add("..");
		File[] files = new File(mPath).listFiles();
		if (files != null) {
			// Folders come first, then files, each group in File order.
			Arrays.sort(files);
			ArrayList<String> dirs = new ArrayList<String>();
			ArrayList<String> names = new ArrayList<String>();
			for (File f : files) {
				if (f.isDirectory())
					dirs.add(f.getName() + "/");
				else if (accept(f.getName()))
					names.add(f.getName());
			}
			mItems.addAll(dirs);
			mItems.addAll(names);
		}
		// A new adapter each time, and the old choice is cleared so no row of the previous folder
		// stays checked.
		setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, mItems));
		clearChoices();
		if (mOnPathChangedListener != null)
			mOnPathChangedListener.onChanged(mPath);
	}

	private boolean accept(String name) {
		String lower = name.toLowerCase(Locale.US);
		if ("calibration".equals(mType))
			return lower.endsWith(".cal");
		if ("Add_Layer".equals(mType))
			return lower.endsWith(".csv");
		// The layer suffix is case-sensitive, unlike the ".csv" test.
		if ("StakeOut".equals(mType))
			return lower.endsWith(".csv") || name.endsWith("_StakeOutList_point.shp");
		// Any other type is an extension in any case; an empty type matches names ending in ".".
		return lower.endsWith("." + mType.toLowerCase(Locale.US));
	}
}
