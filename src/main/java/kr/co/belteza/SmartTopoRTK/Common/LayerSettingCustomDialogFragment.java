package kr.co.belteza.SmartTopoRTK.Common;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import kr.co.belteza.ColorPickerDialog.ColorPickerDialogDash;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;

/**
 * Edits the drawing settings (.set file) of one layer, or, for all layers, the job's all.set
 * that every point layer follows. For one layer it edits the label field, the label font size,
 * whether labels show, and the symbol code (points), the line width and colour (lines), or the line
 * width, fill colour and fill transparency (polygons); colours are picked in ColorPickerDialogDash.
 * Saving writes the file and restyles the layer.
 */
public class LayerSettingCustomDialogFragment extends CustomDialogFragment {
	private static final String ARG_LAYER = "LAYERNAME";
	private static final String ARG_ALL = "ALLLAYER";

	private EditText edt_label, edt_font, edt_value, edt_alpha;
	private CheckBox chk_label;
	// The colour of a line or of a polygon's fill as WriteSettingFile takes it, without its alpha
	// byte, so that opaque white is not -1 ("-1" = unset).
	private String colour = "-1";
	private static final int[] COLOURS = { Color.BLACK, Color.DKGRAY, Color.GRAY, Color.WHITE, Color.RED,
			Color.rgb(255, 128, 0), Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.rgb(128, 0, 128) };

	public LayerSettingCustomDialogFragment() {
	}

	public static LayerSettingCustomDialogFragment newInstance(String layerName, boolean allLayers) {
		LayerSettingCustomDialogFragment f = new LayerSettingCustomDialogFragment();
		Bundle args = new Bundle();
		args.putString(ARG_LAYER, layerName);
		args.putBoolean(ARG_ALL, allLayers);
		f.setArguments(args);
		return f;
	}

	/**
	 * Applies all.set to every point layer of the open map and redraws it.
	 */
	public void quick() {
		for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
			Layer layer = MainActivity.map.GetLayer(i);
			if (layer instanceof FeatureLayer)
				FunctionClass.SettingAll_Layer_Auto((FeatureLayer) layer);
		}
		MainActivity.mainActivity.SetRefreshMap(null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final String layerName = getArguments().getString(ARG_LAYER);
		final FeatureLayer layer = layerName == null ? null : findLayer(layerName);
		final boolean all = getArguments().getBoolean(ARG_ALL) || layer == null;

		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(getActivity());
		title.setText(all ? "all.set" : layerName);
		root.addView(title);

		edt_label = addField(root, "Label", false);
		edt_font = addField(root, "Font size", true);
		chk_label = new CheckBox(getActivity());
		chk_label.setText("Label");
		root.addView(chk_label);

		GeometryDefine.KGeometryType type = layer == null ? GeometryDefine.KGeometryType.KGTPoint : layer.GetGeometryType();
		final boolean context = layer != null && isMapFolderLayer(layerName);
		final BasicVO vo;
		if (all) {
			vo = FunctionClass.ReadSettingpoint_all();
			edt_label.setText(vo.getDATA_1());
			edt_font.setText(vo.getDATA_2());
			edt_value = addField(root, "Symbol", true);
			edt_value.setText(vo.getDATA_3());
			chk_label.setChecked("y".equals(vo.getDATA_4()));
		} else if (type == GeometryDefine.KGeometryType.KGTPoint) {
			vo = FunctionClass.ReadSettingpoint(layer, context);
			edt_label.setText(vo.getDATA_1());
			edt_value = addField(root, "Symbol", true);
			edt_value.setText(vo.getDATA_3());
		} else if (type == GeometryDefine.KGeometryType.KGTPolyline) {
			vo = FunctionClass.ReadSettingpolyline(layer, context);
			edt_label.setText(vo.getDATA_5());
			edt_value = addField(root, getString(R.string.width), true);
			edt_value.setText(vo.getDATA_4());
			colour = rgb(vo.getDATA_1(), vo.getDATA_2(), vo.getDATA_3());
			addColourButton(root);
		} else {
			vo = FunctionClass.ReadSettingpolygon(layer, context);
			edt_label.setText(vo.getDATA_8());
			edt_value = addField(root, getString(R.string.width), true);
			edt_value.setText(vo.getDATA_7());
			edt_alpha = addField(root, "Alpha", true);
			edt_alpha.setText(vo.getDATA_9());
			colour = rgb(vo.getDATA_1(), vo.getDATA_2(), vo.getDATA_3());
			addColourButton(root);
		}
		if (!all) {
			edt_font.setText(vo.getDATA_15());
			chk_label.setChecked("y".equals(vo.getDATA_14()));
		}

		LinearLayout buttons = new LinearLayout(getActivity());
		Button btn_ok = new Button(getActivity());
		btn_ok.setText(R.string.Save);
		Button btn_cancel = new Button(getActivity());
		btn_cancel.setText(R.string.Cancel);
		buttons.addView(btn_ok);
		buttons.addView(btn_cancel);
		root.addView(buttons);

		final GeometryDefine.KGeometryType geomType = type;
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String label = edt_label.getText().toString();
				String font = edt_font.getText().toString();
				String value = edt_value.getText().toString();
				String yn = chk_label.isChecked() ? "y" : "n";
				if (font.equals("") || value.equals("") || label.contains("/")) {
					Toast.makeText(getActivity(), R.string.file_add_err_form, Toast.LENGTH_SHORT).show();
					return;
				}
				if (all) {
					FunctionClass.WriteSettingFile_all(label, font, value, yn);
					quick();
				} else {
					if (geomType == GeometryDefine.KGeometryType.KGTPoint) {
						FunctionClass.WriteSettingFile(layerName, "0", "-1", "-1", "-1", label, font, "0", value, "-1", yn, context);
					} else if (geomType == GeometryDefine.KGeometryType.KGTPolyline) {
						FunctionClass.WriteSettingFile(layerName, "0", "-1", colour,
								value, label, font, "0", "1", "-1", yn, context);
					} else {
						String alpha = edt_alpha.getText().toString();
						FunctionClass.WriteSettingFile(layerName, "0", colour,
								rgb(vo.getDATA_4(), vo.getDATA_5(), vo.getDATA_6()), value, label, font, "0", "1",
								alpha.equals("") ? "127" : alpha, yn, context);
					}
					FunctionClass.SettingLayer(layer, context, false);
					MainActivity.mainActivity.SetRefreshMap(null);
				}
				dismiss();
			}
		});
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		return root;
	}

	// A button in the layer's colour that opens the colour picker; the colour picked is saved.
	private void addColourButton(LinearLayout root) {
		final Button btn_colour = new Button(getActivity());
		btn_colour.setText(R.string.color_picker_default_title);
		if (!"-1".equals(colour))
			btn_colour.setBackgroundColor(0xFF000000 | Integer.parseInt(colour));
		btn_colour.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int now = "-1".equals(colour) ? Color.BLACK : 0xFF000000 | Integer.parseInt(colour);
				ColorPickerDialogDash picker = ColorPickerDialogDash.newInstance(R.string.color_picker_default_title, COLOURS, now, 4, 0, 0, now);
				picker.setOnColorSelectedListener(new ColorPickerDialogDash.OnColorSelectedListener() {
					@Override
					public void onColorSelected(int color, int alpha) {
						colour = String.valueOf(color & 0xFFFFFF);
						btn_colour.setBackgroundColor(color);
					}
				});
				picker.show(getActivity().getFragmentManager(), "COLORPICKER");
			}
		});
		root.addView(btn_colour);
	}

	private EditText addField(LinearLayout root, String label, boolean number) {
		LinearLayout row = new LinearLayout(getActivity());
		TextView tv = new TextView(getActivity());
		tv.setText(label);
		EditText edt = new EditText(getActivity());
		if (number)
			edt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		row.addView(tv);
		row.addView(edt, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		root.addView(row);
		return edt;
	}

	private static FeatureLayer findLayer(String name) {
		int index = MainActivity.map.GetLayerIndex(name);
		if (index < 0 || !(MainActivity.map.GetLayer(index) instanceof FeatureLayer))
			return null;
		return (FeatureLayer) MainActivity.map.GetLayer(index);
	}

	// A layer that is not a file of the open job comes from the map folder, which keeps its own
	// .set files.
	private static boolean isMapFolderLayer(String name) {
		return !new File(Constants.CurrentSettings.getOpenedJobPath() + "/" + name + ".shp").exists();
	}

	// Colour components as the packed colour WriteSettingFile takes, without alpha; "-1" keeps a
	// colour unset.
	private static String rgb(String r, String g, String b) {
		try {
			int ir = Integer.parseInt(r), ig = Integer.parseInt(g), ib = Integer.parseInt(b);
			if (ir < 0 || ig < 0 || ib < 0)
				return "-1";
			return String.valueOf(Color.rgb(ir, ig, ib) & 0xFFFFFF);
		} catch (NumberFormatException e) {
			return "-1";
		}
	}
}
