package kr.co.belteza.SmartTopoRTK.Modules;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The file picker of the import, stake-out and calibration dialogs: which files each type shows,
 * and what a tap reports.
 */
@RunWith(RobolectricTestRunner.class)
public class FileListTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private String root;
	private final String[] selected = new String[2];
	private final ArrayList<String> paths = new ArrayList<String>();
	private FileList list;

	@Before
	public void setUp() throws Exception {
		File dir = tmp.getRoot();
		// Each type picks a different file. The .txt file is shown by none of them, and the .dbf
		// next to the .shp is never listed.
		for (String name : new String[] { "a.csv", "b.CAL", "c.txt", "Job1_StakeOutList_point.shp", "Job1_StakeOutList_point.dbf" })
			new File(dir, name).createNewFile();
		new File(dir, "sub").mkdir();
		new File(dir, "sub/d.csv").createNewFile();
		// Reported paths are built as root + "sub/", so root must end in "/" for the comparisons.
		root = dir.getPath() + "/";
		list = new FileList(RuntimeEnvironment.getApplication());
		list.setOnFileSelected(new OnFileSelectedListener() {
			@Override
			public void onSelected(String path, String file) {
				selected[0] = path;
				selected[1] = file;
			}
		});
		list.setOnPathChangedListener(new OnPathChangedListener() {
			@Override
			public void onChanged(String path) {
				paths.add(path);
			}
		});
	}

	private List<String> items() {
		ArrayList<String> items = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			items.add((String) list.getAdapter().getItem(i));
		return items;
	}

	private void tap(String item) {
		int position = items().indexOf(item);
		list.performItemClick(null, position, position);
	}

	@Test
	public void eachTypeShowsItsFilesAfterTheFolders() {
		list.setPath(root, "Add_Layer");
		// Folders come first and carry a trailing "/". The starting folder has no ".." entry.
		assertEquals(Arrays.asList("sub/", "a.csv"), items());
		list.setPath(root, "calibration");
		// The upper-case extension .CAL is still listed for calibration.
		assertEquals(Arrays.asList("sub/", "b.CAL"), items());
		list.setPath(root, "StakeOut");
		assertEquals(Arrays.asList("sub/", "Job1_StakeOutList_point.shp", "a.csv"), items());
	}

	@Test
	public void tapsOpenFoldersAndReportFilesWithTheirFolder() {
		list.setPath(root, "Add_Layer");
		tap("sub/");
		assertEquals(root + "sub/", paths.get(paths.size() - 1));
		// Inside a subfolder, ".." comes first and leads back to the parent.
		assertEquals(Arrays.asList("..", "d.csv"), items());
		tap("d.csv");
		// A file tap reports its folder and its name separately.
		assertEquals(root + "sub/", selected[0]);
		assertEquals("d.csv", selected[1]);
		tap("..");
		assertEquals(root, paths.get(paths.size() - 1));
		assertEquals(Arrays.asList("sub/", "a.csv"), items());
	}
}
