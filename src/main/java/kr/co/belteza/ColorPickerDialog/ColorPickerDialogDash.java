/*
 * Shows a dialog with a grid of color swatches, an optional alpha row whose 0–100 seek bar is
 * mirrored by a text field, and OK, cancel and close buttons; OK reports the chosen color and
 * alpha to a listener. The seven-argument newInstance stores the colors and selection on the
 * instance and puts title and columns into the arguments bundle. It writes the alpha, row
 * visibility and starting color into static fields shared by every instance. onCreateDialog then
 * reads arguments and saved state, builds the views and binds the ColorGridAdapter through
 * tryBindLists.
 */
package kr.co.belteza.ColorPickerDialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.R;

public class ColorPickerDialogDash extends DialogFragment implements View.OnClickListener {

    protected static final String KEY_COLORS = "colors";
    protected static final String KEY_SELECTED_COLOR = "selected_color";
    protected static final String KEY_COLUMNS = "columns";
    protected static final String KEY_TITLE_ID = "title_id";

    ImageButton btn_close;
    CustomButton btn_dashdialogcolor_ok;
    CustomButton btn_dashdialogcolor_no;
    SeekBar seekbar;
    ClearEditText edit_seekbar_data;
    LinearLayout linear_dashdialogcolor_alpha;

    // 0: 체크라인 사라진 상태. 1: 체크라인 보이는 상태
    static int nCheckLineGone = 0;
    // 해당 alpha 값 (0 ~ 100 %)
    static int nAlpha = 0;
    /**
     * Alpha given to newInstance, then overwritten with the text field value when OK is pressed;
     * it is static, so it outlives the dialog.
     */
    static int nSelectAlpha = 0;
    /**
     * Color reported on OK: seeded from the last argument of newInstance and replaced by each grid
     * click; because it is static, a dialog created without that newInstance keeps the previous
     * value.
     */
    static int nSelectColor;

    /**
     * Called by the seek bar listener; the text change then runs the TextWatcher, which sets the
     * same progress back, so bar and field stay in step.
     */
    public void setEdittext(int nTmp){
        edit_seekbar_data.setText(String.valueOf(nTmp));
    }

    SeekBar.OnSeekBarChangeListener seekbarchangelistener = new SeekBar.OnSeekBarChangeListener() {
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            ColorPickerDialogDash.this.setEdittext(progress);
        }
        public void onStartTrackingTouch(SeekBar seekBar) {}
        public void onStopTrackingTouch(SeekBar seekBar) {}
    };

    public interface OnColorSelectedListener {
        void onColorSelected(int color, int alpha);
    }

    /**
     * Creates an instance with no arguments and an empty color list, so the grid stays empty until
     * initialize is called.
     */
    public static ColorPickerDialogDash newInstance() { return new ColorPickerDialogDash(); }

    /**
     * NewInstance
     * @param titleResId resource id of title string
     * @param colors Array of colors to pick from
     * @param selectedColor Currently selected color
     * @param columns Number of columns
     * @return New ColorPickerDialogDash instance
     */
    public static ColorPickerDialogDash newInstance(int titleResId,
                                                    int[] colors, int selectedColor, int columns, int checkLineGone, int alpha, int nTmpColor) {
        // Besides initialize, this writes the static fields: checkLineGone 0 hides the alpha row
        // and any other value shows it, alpha seeds both the seek bar and nSelectAlpha, and
        // nTmpColor is the color reported if OK is pressed without clicking a swatch. The last
        // call sets these for every instance.
        ColorPickerDialogDash dialog = ColorPickerDialogDash.newInstance();
        dialog.initialize(titleResId, colors, selectedColor, columns);
        // 0: 체크라인 사라진 상태. 1: 체크라인 보이는 상태
        nCheckLineGone = checkLineGone;
        // alpha 값
        nAlpha = 0;
        nAlpha = alpha;
        nSelectAlpha = alpha;
        // 레이어색 값
        nSelectColor = nTmpColor;
        return dialog;
    }

    public void setArguments(int titleResId, int columns) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TITLE_ID, titleResId);
        bundle.putInt(KEY_COLUMNS, columns);
        setArguments(bundle);
    }

    protected OnColorSelectedListener mListener;


    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        mListener = listener;
    }

    private int[] mColorChoices = new int[] {};
    protected int mSelectedColor;
    private int mValue   = 0;
    private GridView mColorGrid;
    private ColorGridAdapter mAdapter;

    private int mItemLayoutId = R.layout.dash_grid_item_color;

    private int mNumColumns = 5;
    protected int mTitleResId = R.string.color_picker_default_title;

    /**
     * A titleResId of 0 or less keeps the default title; colors, columns and selection are taken
     * as given, and the arguments bundle is rebuilt from them.
     */
    public void initialize(int titleResId, int[] colors, int selectedColor, int columns) {
        mColorChoices = colors;
        mNumColumns = columns;
        mSelectedColor = selectedColor;
        if (titleResId > 0) mTitleResId = titleResId;
        setArguments(mTitleResId, mNumColumns);
    }

    public void setPreference() {
        tryBindLists();
    }

    /**
     * Binds early only when colors were supplied. The grid view does not exist yet, so at most the
     * adapter is created here, copying the current colors, and attaching it waits for
     * onCreateDialog.
     */
    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);

        if (mColorChoices.length > 0) {
            tryBindLists();
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dash_dialog_colors, null);

        // Arguments take precedence over the field values, so title and columns come back after
        // the fragment is recreated.
        if (getArguments() != null) {
            mTitleResId = getArguments().getInt(KEY_TITLE_ID);
            mNumColumns = getArguments().getInt(KEY_COLUMNS);
        }

        // Colors and selection are restored before the adapter is first built, so its copy of the
        // colors is the restored one; the grid is still null here, so this call can only create
        // the adapter.
        if (savedInstanceState != null) {
            mColorChoices = savedInstanceState.getIntArray(KEY_COLORS);
            mSelectedColor = (Integer) savedInstanceState.getSerializable(KEY_SELECTED_COLOR);
            tryBindLists();
        }

        seekbar = (SeekBar) view.findViewById(R.id.seekbar);
        edit_seekbar_data = (ClearEditText) view.findViewById(R.id.edit_seekbar_data);
        linear_dashdialogcolor_alpha = (LinearLayout) view.findViewById(R.id.linear_dashdialogcolor_alpha);

        btn_dashdialogcolor_no = (CustomButton) view.findViewById(R.id.btn_dashdialogcolor_no);
        btn_dashdialogcolor_no.setOnClickListener(this);
        btn_dashdialogcolor_ok = (CustomButton) view.findViewById(R.id.btn_dashdialogcolor_ok);
        btn_dashdialogcolor_ok.setOnClickListener(this);
        btn_close = (ImageButton) view.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(this);

        seekbar.setMax(100);
        seekbar.setProgress(0);
        seekbar.setProgress(nAlpha);
        edit_seekbar_data.setText(String.valueOf(nAlpha));
        // The listener is attached after the initial progress is set, so the starting value
        // reaches the text field through the explicit setText above, not through the listener.
        seekbar.setOnSeekBarChangeListener(seekbarchangelistener);

        mColorGrid = (GridView) view.findViewById(R.id.color_grid);
        mColorGrid.setNumColumns(mNumColumns);

        // A click records the swatch color in nSelectColor and moves the list_select highlight
        // from the previously clicked cell, kept in beforeView, to this one; on the first click
        // there is no earlier cell to clear.
        mColorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                nSelectColor = mAdapter.getItem(position);


                if(beforeView == null){
                    view.setBackgroundColor(getActivity().getResources().getColor(R.color.list_select));
                    beforeView = view;
                }
                else{
                    beforeView.setBackgroundColor(getActivity().getResources().getColor(R.color.Transparent));
                    view.setBackgroundColor(getActivity().getResources().getColor(R.color.list_select));
                    beforeView = view;
                }
            }
        });

        tryBindLists();

        edit_seekbar_data.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String tmp = s.toString();
                // Empty text counts as 0. A value over 100 is replaced with 100, which re-enters
                // this method; back in the outer call tmp still holds the typed value, e.g. 150,
                // and setProgress clamps it to the maximum of 100.
                if(!tmp.equals("")) {
                    if (Integer.parseInt(tmp) > 100) {
                        edit_seekbar_data.setText("100");
                    }
                }
                else{
                    tmp = "0";
                }
                int num = Integer.valueOf(tmp).intValue();
                seekbar.setProgress(num);
                edit_seekbar_data.setSelection(edit_seekbar_data.length());
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 0: 체크라인 사라진 상태. 1: 체크라인 보이는 상태
        if(nCheckLineGone == 0){
            linear_dashdialogcolor_alpha.setVisibility(View.GONE);
        }
        else{
            linear_dashdialogcolor_alpha.setVisibility(View.VISIBLE);
        }

        // A plain Dialog with no title bar and a transparent window background, so only the
        // inflated layout is drawn.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
        dialog.setContentView(view);
        return dialog;
    }
    /**
     * Creates the adapter once, and only while attached, then sets it on the grid once both exist;
     * later calls re-apply the selection and adapter. The adapter copies mColorChoices only when
     * built, so later changes to that array do not reach it.
     */
    private void tryBindLists() {
        if (isAdded() && mAdapter == null) mAdapter = new ColorGridAdapter();
        if (mAdapter != null && mColorGrid != null) {
            mAdapter.setSelectedColor(mSelectedColor);
            mColorGrid.setAdapter(mAdapter);
        }
    }

    /**
     * Only the colors and the selected color are saved; title and columns live in the arguments,
     * and the static fields are not saved.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putIntArray(KEY_COLORS, mColorChoices);
        outState.putSerializable(KEY_SELECTED_COLOR, mSelectedColor);
    }

    private class ColorGridAdapter extends BaseAdapter {

        private List<Integer> mChoices = new ArrayList<Integer>();
        private int mSelectedColor;

        private ColorGridAdapter() {
            for (int color : mColorChoices) mChoices.add(color);
        }

        @Override
        public int getCount() {
            return mChoices.size();
        }

        @Override
        public Integer getItem(int position) {
            return mChoices.get(position);
        }

        /**
         * The color value doubles as the item id, so equal colors share an id.
         */
        @Override
        public long getItemId(int position) {
            return mChoices.get(position);
        }

        /**
         * Reuses convertView when one is offered; the background is set on every call, so a
         * recycled cell never keeps the highlight of the color it showed before.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (v == null) v = LayoutInflater.from(getActivity()).inflate(mItemLayoutId,
                    parent, false);

            int color = getItem(position);
            setColorViewValue(v.findViewById(R.id.color_view), color);
            v.setBackgroundColor(color == mSelectedColor ? 0x6633B5E5 : 0x00000000);
            return v;
        }

        public void setSelectedColor(int color) {
            if (mSelectedColor != color) {
                mSelectedColor = color;
                notifyDataSetChanged();
            }
        }


    }

    /**
     * An ImageView gets a rectangle GradientDrawable filled with the color and outlined 1 dp in a
     * darker shade, reusing its existing GradientDrawable if it has one; a TextView only gets the
     * text color, and other views are left alone.
     */
    private static void setColorViewValue(View view, int color) {
        if (view instanceof ImageView) {
            ImageView iv = (ImageView) view;
            Context c = iv.getContext();
            Resources r = c.getResources();


            Drawable d = iv.getDrawable();
            GradientDrawable gd;
            if (d != null && d instanceof GradientDrawable) {
                gd = (GradientDrawable) d;
            } else {
                gd = new GradientDrawable();
                gd.setShape(GradientDrawable.RECTANGLE);
            }

            // Each channel is cut to three quarters with integer math and the result is opaque:
            // rgb(200, 100, 40) gives a stroke of rgb(150, 75, 30).
            int strokeColor = Color.rgb(Color.red(color) * 3/4, Color.green(color) * 3/4, Color.blue(color) * 3/4);

            gd.setColor(color);
            gd.setStroke(
                    (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, r.getDisplayMetrics()), strokeColor);
            iv.setImageDrawable(gd);
        } else if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
    }

    /**
     * OK reports and dismisses; cancel and close only dismiss, so the listener is not called.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dashdialogcolor_ok: {
                String alphaText = edit_seekbar_data.getText().toString();
                nSelectAlpha = alphaText.equals("") ? 0 : Integer.parseInt(alphaText);
                if (mListener != null) {
                    mListener.onColorSelected(nSelectColor, nSelectAlpha);
                }
                dismiss();
                break;
            }
            case R.id.btn_dashdialogcolor_no: {
                dismiss();
                break;
            }
            case R.id.btn_close: {
                dismiss();
                break;
            }
        }
    }

    /**
     * Last clicked grid cell, kept so the next click can clear its highlight; null until the first
     * click.
     */
    public View beforeView = null;
}
