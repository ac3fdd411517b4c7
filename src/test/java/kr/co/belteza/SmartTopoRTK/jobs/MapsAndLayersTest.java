package kr.co.belteza.SmartTopoRTK.jobs;

import static kr.co.belteza.SmartTopoRTK.jobs.JobScreens.await;
import static kr.co.belteza.SmartTopoRTK.jobs.JobScreens.click;
import static kr.co.belteza.SmartTopoRTK.jobs.JobScreens.clickInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kr.co.belteza.SmartTopoRTK.AppStart;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.Read_JXL;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.MapOffset;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;

/** J5 background maps and their offset, J21 layer style. */
@RunWith(RobolectricTestRunner.class)
public class MapsAndLayersTest {

	@After
	public void cleanUp() {
		Constants.CHECK_ENGINE = false;
		JobScreens.remove("Jobs/Field", "Jobs/Style", "Map/Parcels.shp", "Map/Parcels.shx", "Map/Parcels.dbf", "Map/Parcels.set");
	}

	@Test
	public void backgroundMapAndPointOffsetsSetInThePreviewAreKeptByTheJob() throws Exception {
		MainActivity main = AppStart.demo().get();
		Constants.CHECK_ENGINE = true; // the web map option is offered only with the engine licence
		for (String ext : new String[] { "shp", "shx", "dbf" })
			Files.copy(Paths.get(Constants.DEFAULT_SHP_DIRECTORY, "empty_polygon." + ext), Paths.get(Constants.MAP_DIRECTORY, "Parcels." + ext));
		new Read_JXL("src/test/resources/jobs/Field.jxl", "Field.jxl", false).Read();
		Constants.CurrentSettings.openJob("Field", Constants.JOB_DIRECTORY + "/Field/Field.gmf"); // as the open-job screen does
		FunctionClass.AddLayerByMapName("BM_point.shp", false, false);
		MapOffset before = Constants.CurrentSettings.getNaverMapOffset();
		double gx = before.getGMapOffsetX(), gy = before.getGMapOffsetY();

		click(JobScreens.jobMenu(main).findViewById(R.id.btn_job_info));
		click(main.findViewById(R.id.btn_bg_map));
		JobScreens.tapRow((ListView) JobScreens.dialogWith(R.id.lv_map_files).findViewById(R.id.lv_map_files), R.id.txt_MapName, "Parcels.shp");
		clickInDialog(R.id.btn_Add);
		click(JobScreens.dialogWith(R.id.chk_naver_map).findViewById(R.id.chk_naver_map));
		clickInDialog(R.id.btn_yes);
		clickInDialog(R.id.btn_preview);

		// The web map (the layer shown first) is moved 1 m east and 10 m north.
		click(main.findViewById(R.id.btn_Offset));
		click(main.findViewById(R.id.imgbtn_offset_up_2));
		click(main.findViewById(R.id.imgbtn_offset_right_1));
		click(main.findViewById(R.id.imgbtn_offset_finish));
		// The job's points are moved by a keyed-in offset from P1: X (north) 2 m, Y (east) 1.5 m.
		click(main.findViewById(R.id.btn_PointOffset));
		await(() -> !JobScreens.busy());
		assertFalse("y".equals(Constants.CurrentSettings.getmPointOffset_Use())); // no offset or angle is set yet
		click(main.findViewById(R.id.rbt_inputpoint));
		MapControl mapControl = main.getMapControl();
		android.graphics.Point p1 = mapControl.ToPixel(201234.567, 451234.567);
		JobScreens.tap(mapControl, p1.x, p1.y);
		((ClearEditText) JobScreens.dialogWith(R.id.edt_pointoffset_x).findViewById(R.id.edt_pointoffset_x)).setText("2");
		((ClearEditText) JobScreens.dialogWith(R.id.edt_pointoffset_y).findViewById(R.id.edt_pointoffset_y)).setText("1.5");
		clickInDialog(R.id.btn_pointoffset_OK);
		click(main.findViewById(R.id.btn_previewmapcontrol_offset_set));
		await(() -> !JobScreens.busy());
		((CheckBox) main.findViewById(R.id.check_previewmapcontrol_offset_use)).setChecked(true);
		click(main.findViewById(R.id.btn_previewmapcontrol_offset_exit));
		await(() -> !JobScreens.busy());

		click(main.findViewById(R.id.btn_Exit));
		clickInDialog(R.id.btn_save_ok);
		clickInDialog(R.id.btn_apply);
		click(main.findViewById(R.id.btn_generate_job));
		await(() -> MainActivity.findFragmentByTAG("NEWJOBCREATE") == null);

		assertEquals(Layer.LayerType.LTWebMap, MainActivity.map.GetLayer(MainActivity.map.GetLayerIndex("NaverMap")).GetType());
		assertTrue(MainActivity.map.GetLayerIndex("Parcels") > 0);
		assertTrue(Constants.CurrentSettings.getNaverMapUsed());
		assertEquals("[Parcels.shp]", Constants.CurrentSettings.getBgMapList().toString());
		assertEquals(gx + 1, Constants.CurrentSettings.getNaverMapOffset().getGMapOffsetX(), 1e-9);
		assertEquals(gy + 10, Constants.CurrentSettings.getNaverMapOffset().getGMapOffsetY(), 1e-9);
		Point moved = (Point) JobScreens.features(MainActivity.map, "BM_point").get(0).GetGeometry();
		assertEquals(201234.567 + 1.5, moved.GetX(), 1e-6);
		assertEquals(451234.567 + 2, moved.GetY(), 1e-6);
		assertEquals("y", Constants.CurrentSettings.getmPointOffset_Use());
	}

	@Test
	public void layerVisibilityLabelAndColourSetInTheLayerDialogsReachTheLayersPaint() throws Exception {
		MainActivity main = AppStart.demo().get();
		JobScreens.newJob(main, "Style");
		FunctionClass.CreateLayer(16, "Fence"); // the point and line layers of a code, as a survey makes them
		click(main.findViewById(R.id.btn_GenSurvey));
		click(main.findViewById(R.id.btn_Survey));
		click(main.findViewById(R.id.btn_MainLayerName));
		ListView layers = (ListView) JobScreens.dialogWith(R.id.lv_layers).findViewById(R.id.lv_layers);

		int point = JobScreens.rows(layers, R.id.txt_LayerName).indexOf("Fence_point");
		click(layers.getAdapter().getView(point, null, layers).findViewById(R.id.chk_visible));
		int line = JobScreens.rows(layers, R.id.txt_LayerName).indexOf("Fence_polyline");
		layers.getOnItemLongClickListener().onItemLongClick(layers, layers.getAdapter().getView(line, null, layers), line, line);
		JobScreens.idle();

		View style = MainActivity.findFragmentByTAG("LAYERSETTINGCUSTOMDIALOGFRAGMENT").getView();
		((EditText) JobScreens.field(style, "Label")).setText("Pointname");
		((CheckBox) JobScreens.withText(style, "Label", CheckBox.class)).setChecked(true);
		click(JobScreens.withText(style, main.getString(R.string.color_picker_default_title), Button.class));
		GridView colours = (GridView) JobScreens.dialogWith(R.id.color_grid).findViewById(R.id.color_grid);
		colours.performItemClick(colours.getAdapter().getView(3, null, colours), 3, 3); // white, whose packed value is -1
		clickInDialog(R.id.btn_dashdialogcolor_ok);
		click(JobScreens.withText(style, main.getString(R.string.Save), Button.class));

		assertFalse(MainActivity.map.GetLayer(MainActivity.map.GetLayerIndex("Fence_point")).GetVisible());
		FeatureLayer fence = (FeatureLayer) MainActivity.map.GetLayer(MainActivity.map.GetLayerIndex("Fence_polyline"));
		assertEquals(Color.WHITE, fence.GetSimpleRender().GetPaint().GetPen().GetColor());
		assertEquals("255", FunctionClass.ReadSettingpolyline(fence, false).getDATA_1()); // saved, not written as unset
		assertEquals("Pointname", fence.GetLabelExpression());
	}
}
