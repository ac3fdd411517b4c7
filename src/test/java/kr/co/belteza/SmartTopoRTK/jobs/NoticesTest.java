package kr.co.belteza.SmartTopoRTK.jobs;

import static kr.co.belteza.SmartTopoRTK.jobs.JobScreens.await;
import static kr.co.belteza.SmartTopoRTK.jobs.JobScreens.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;
import java.util.HashMap;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import UserObject.DatabaseHelper;
import kr.co.belteza.SmartTopoRTK.AppStart;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;
import standins.NoticeServer;

/** J20 notices and help links. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {
	@Rule
	public TemporaryFolder served = new TemporaryFolder();
	private NoticeServer server;

	@After
	public void stopServer() {
		// The property is cleared so that later tests do not fetch from a server this test has
		// closed.
		System.clearProperty("smarttopo.notice.url");
		if (server != null)
			server.close();
		// notice and noticeversion go back to 0 so the next start shows the notice again.
		HashMap<String, Object> shownAgain = new HashMap<>();
		shownAgain.put("notice", 0);
		shownAgain.put("noticeversion", 0);
		DatabaseHelper.updateTable("SmartTopoDB", shownAgain, device());
	}

	private static HashMap<String, String> device() {
		HashMap<String, String> device = new HashMap<>();
		device.put("device", Constants._Device);
		return device;
	}

	@Test
	public void theNoticeComesFromTheNoticeServerAndHelpLinksOpenTheBrowser() throws Exception {
		Files.write(served.getRoot().toPath().resolve("Notice.xml"),
				"<info><Notice>Survey day,Bring batteries</Notice><version>3</version></info>".getBytes("UTF-8"));
		server = new NoticeServer(served.getRoot().toPath());
		// The property is set before the app starts, because the notice is fetched at start.
		System.setProperty("smarttopo.notice.url", server.url("Notice.xml"));

		// At start the app shows the notice; the user keeps it from showing again.
		MainActivity main = AppStart.demo().get();
		await(() -> JobScreens.shows(R.id.btn_ok_notice));
		Dialog notice = JobScreens.dialogWith(R.id.btn_ok_notice);
		// Each comma-separated item of the Notice element becomes its own line, ending in \r\n.
		assertEquals("Survey day\r\nBring batteries\r\n", ((TextView) notice.findViewById(R.id.txt_info)).getText().toString());
		((CheckBox) notice.findViewById(R.id.chk_Savenotice)).setChecked(true);
		click(notice.findViewById(R.id.btn_ok_notice));
		try (Cursor row = DatabaseHelper.selectTable("SmartTopoDB", device())) {
			row.moveToFirst();
			// The checked box stores notice as 1 and noticeversion as 3, the version taken from
			// the XML.
			assertEquals(1, row.getInt(row.getColumnIndex("notice")));
			assertEquals(3, row.getInt(row.getColumnIndex("noticeversion")));
		}

		// The right menu's notice row shows it again; its help rows start the browser.
		ListView menu = (ListView) main.findViewById(R.id.lv_section);
		// Row 19 of the right menu is the notice and rows 20 to 22 are help links; the view passed
		// is null, and only the position is used.
		menu.performItemClick(null, 19, 19);
		await(() -> JobScreens.shows(R.id.btn_ok_notice));
		assertEquals("Survey day\r\nBring batteries\r\n",
				((TextView) JobScreens.dialogWith(R.id.btn_ok_notice).findViewById(R.id.txt_info)).getText().toString());
		click(JobScreens.dialogWith(R.id.btn_ok_notice).findViewById(R.id.btn_ok_notice));
		for (int row = 20; row <= 22; row++) {
			menu.performItemClick(null, row, row);
			// getNextStartedActivity takes the intent off Robolectric's queue, so each row's
			// intent is checked once.
			Intent browse = shadowOf(main).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, browse.getAction());
			assertEquals("http", browse.getData().getScheme());
		}
	}
}
