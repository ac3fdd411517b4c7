/*
 * Combines an EditText with a clear button, both inflated from clear_edit_text, into one view that
 * callers treat as a text field. setLayout must run first, because it finds the two children and
 * installs the click and text listeners the rest relies on; setTypeArray then applies XML
 * attributes by index. The clear button shows only while the field holds text and is enabled.
 * Clicking it empties the field, which in turn hides the button through the watcher. Most public
 * methods forward to the inner EditText, and instance state is saved under this view's id.
 */
package kr.co.belteza.SmartTopoRTK.Common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.co.belteza.SmartTopoRTK.R;

public class ClearEditText extends RelativeLayout {
    EditText editText;
    ImageButton btnClear;

    LayoutInflater inflater = null;

    public ClearEditText(Context context) {
        super(context);

        setLayout();
    }

    /**
     * setLayout runs before getAttrs because setTypeArray writes to editText and btnClear, which
     * are null until the layout is inflated.
     */
    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        setLayout();
        getAttrs(attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setLayout();
        getAttrs(attrs);
    }

    private void getAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ClearEdittext);
        setTypeArray(typedArray);
    }

    private void getAttrs(AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ClearEdittext, defStyle, 0);
        setTypeArray(typedArray);
    }

    /**
     * Attributes are read by their index in the ClearEdittext styleable array, so reordering that
     * declaration changes which value each getter receives. When index 13 is false or absent, the
     * background is replaced with the index 0 resource. A missing index 0 gives 0, which removes
     * the background.
     */
    private void setTypeArray(TypedArray typedArray) {
        boolean on = typedArray.getBoolean(13, false);
        int defBgNormal = typedArray.getResourceId(0,0);

        if(on==false){
            editText.setBackgroundResource(defBgNormal);
        }

        int defClear = typedArray.getResourceId(1, R.drawable.image_clear);

        btnClear.setImageResource(defClear);

        // Setting the text here fires the watcher added in setLayout, so a field with preset text
        // starts with its clear button visible.
        String txt = typedArray.getString(10);

        editText.setText(txt);

        int defTextColor = typedArray.getResourceId(11, R.color.black);
        editText.setTextColor(getResources().getColorStateList(defTextColor));

        // Size is applied in sp, so it scales with the user's font setting; the default is 17.
        Float defTextSize = typedArray.getFloat(12, 17f) ;

        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, defTextSize);

        // The string must match one of these spellings exactly. Null gives plain text, and any
        // other value keeps the input type set by the layout. For example,
        // "numberDecimal|numberSigned" yields the number class with both the decimal and signed
        // flags.
        String inputType = typedArray.getString(3);

        if(inputType == null)
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        else if(inputType.equals("text"))
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        else if(inputType.equals("number"))
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        else if(inputType.equals("numberSigned"))
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        else if(inputType.equals("numberDecimal"))
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        else if(inputType.equals("password"))
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        else if(inputType.equals("numberDecimal|numberSigned"))
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        else if(inputType.equals("number|numberSigned"))
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        else if(inputType.equals("number|numberDecimal"))
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        String hint = typedArray.getString(2);

        editText.setHint(hint);


        // Paddings are given in dp and converted to pixels, rounded to nearest: at density 2.0, 8
        // dp gives 8 * 2 + 0.5 = 16.5, truncated to 16 px.
        float scale = getResources().getDisplayMetrics().density;

        int setPadding = (int) (Float.valueOf(typedArray.getFloat(5, 0)) * scale + 0.5f);
        int setPaddingLeft = (int) (Float.valueOf(typedArray.getFloat(7, 0)) * scale + 0.5f);
        int setPaddingRight = (int) (Float.valueOf(typedArray.getFloat(8, 0)) * scale + 0.5f);
        int setPaddingTop = (int) (Float.valueOf(typedArray.getFloat(9, 0)) * scale + 0.5f);
        int setPaddingBottom = (int) (Float.valueOf(typedArray.getFloat(6, 0)) * scale + 0.5f);


        // A non-zero uniform padding (index 5) wins over the four per-side values. Otherwise each
        // side comes from its own index, and an unset side becomes 0, replacing whatever padding
        // the layout gave.
        if(setPadding==0){// 전체 여백지정을 안한 사용자
            editText.setPadding(setPaddingLeft,setPaddingTop,setPaddingRight,setPaddingBottom);
        }else{// 전체 여백지정을 한 사용자
            editText.setPadding(setPadding,setPadding,setPadding,setPadding);
        }


        // 0 means no limit and leaves existing filters alone; otherwise the length filter replaces
        // every filter on the field.
        int maxLength = typedArray.getInt(4, 0);
        if( maxLength != 0) {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(maxLength);
            editText.setFilters(FilterArray);
        }



        // Always set here; a caller can override it afterwards through setImeOptions.
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        typedArray.recycle();
    }

    /**
     * The layout is attached to this view, and the clear button starts invisible because the field
     * is empty until text is set.
     */
    private void setLayout() {
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.clear_edit_text, this, true);

        editText = (EditText) findViewById(R.id.clearable_edit);
        btnClear = (ImageButton) findViewById(R.id.clearable_button_clear);
        btnClear.setVisibility(View.INVISIBLE);

        clearText();
        showHideClearButton();

    }

    /**
     * EditText에 텍스트가 없을 경우 X 이미지를 표시하지 않음
     */
    private void showHideClearButton() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A disabled field keeps its button hidden even when text is set programmatically,
                // and emptying the field always hides it.
                if(s.length() >0) { // input 텍스트가 있을 경우
                    if(editText.isEnabled()) // 비활성화가 아닌 경우만 표시
                        btnClear.setVisibility(View.VISIBLE);
                } else {
                    btnClear.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    /**
     * 전체 text 삭제
     */
    private void clearText() {
        btnClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires onTextChanged with length 0, which hides this same
                // button.
                editText.setText("");
            }
        });
    }


    /**
     * set text
     */
    public void setText (String str) {
        editText.setText(str);
    }

    /**
     * set Padding
     */
    public void setpadding (float padding){

        // Uses the same dp-to-pixel rounding as setTypeArray and applies one value to all four
        // sides.
        int set = (int) (padding * getResources().getDisplayMetrics().density + 0.5f);

        editText.setPadding(set,set,set,set);
    }

    /**
     * set Padding
     */
    public void setpaddingLeft (float padding){
        // Each per-side setter zeroes the other three sides, so calling setpaddingLeft then
        // setpaddingTop leaves only the top padding.
        int set = (int) (padding * getResources().getDisplayMetrics().density + 0.5f);
        editText.setPadding(set,0,0,0);
    }

    /**
     * set Padding
     */
    public void setpaddingRight (float padding){
        int set = (int) (padding * getResources().getDisplayMetrics().density + 0.5f);
        editText.setPadding(0,0,set,0);
    }

    /**
     * set Padding
     */
    public void setpaddingTop (float padding){
        int set = (int) (padding * getResources().getDisplayMetrics().density + 0.5f);
        editText.setPadding(0,set,0,0);
    }

    /**
     * set Padding
     */
    public void setpaddingbottom (float padding){
        int set = (int) (padding * getResources().getDisplayMetrics().density + 0.5f);
        editText.setPadding(0,0,0,set);
    }

    /**
     * set backgound
     * @param bg -- R.drawable.xml
     */
    public void setbackground (int bg) {
        editText.setBackgroundResource(bg);
    }

    /**
     * get text
     */
    public Editable getText () {
        return editText.getText();
    }

    /**
     * enable 설정
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Only the inner EditText changes state. Enabling forces black text, replacing any
        // attribute colour, and shows the clear button only if text is present. Disabling uses
        // GONE rather than INVISIBLE, so the button also gives up its layout space.
        String txt = editText.getText().toString();
        if(enabled) {
            editText.setEnabled(true);
            editText.setTextColor(Color.BLACK);
            if(txt.length() == 0)
                return;
            btnClear.setVisibility(View.VISIBLE);
        }else {
            editText.setEnabled(false);
            editText.setTextColor(Color.GRAY);
            btnClear.setVisibility(View.GONE);
        }
    }

    // Focusable
    @Override
    public void setFocusable(boolean focusable) {
        // Focusability is forwarded to the inner field; this container's own flag is left
        // unchanged.
        if(focusable)
            editText.setFocusable(true);
        else
            editText.setFocusable(false);
    }


    // FocusableInTouchMode
    @Override
    public void setFocusableInTouchMode(boolean focusableInTouchMode) {
        if(focusableInTouchMode)
            editText.setFocusableInTouchMode(true);
        else
            editText.setFocusableInTouchMode(false);
    }

    // selectAll
    public void selectAll() {
        editText.selectAll();
    }

    // setHint String
    public void setHint(String hint) {
        editText.setHint(hint);
    }

    // setHint ID
    public void setHint(int hint) {
        editText.setHint(hint);
    }

    /**
     * Set text color
     */

    public void setTextColor (int col) {

        editText.setTextColor(col);
    }

    /**
     * Adds the watcher beside the internal one that drives the clear button, so both run on each
     * change.
     */
    public void addTextChangedListener(TextWatcher watcher){
        editText.addTextChangedListener(watcher);
    }

    public int length(){
        return editText.length();
    }

    //Cursor
    public void setSelection(int index){
        editText.setSelection(index);
    }

    public void setImeOptions(int imeOptions){
        editText.setImeOptions(imeOptions);
    }


    public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
        editText.setOnEditorActionListener(l);
    }

    public void setFilters(InputFilter []filters){
        editText.setFilters(filters);
    }
    /**
     * Gives direct access to the inner EditText for calls this wrapper does not forward.
     */
    public EditText geted(){return  editText;}

    /**
     * The inner EditText has the same id in every ClearEditText, so the children's state is kept
     * under this view's own id; otherwise every field of a screen comes back with the last one's
     * text when the screen returns from the back stack.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Children save into a private array, which is stored as a Bundle under key "children" at
        // this view's id. Each ClearEditText therefore needs a distinct id, because two sharing an
        // id would still overwrite each other.
        SparseArray<Parcelable> children = new SparseArray<Parcelable>();
        super.dispatchSaveInstanceState(children);
        Bundle state = new Bundle();
        state.putSparseParcelableArray("children", children);
        container.put(getId(), state);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Restores only when a Bundle sits under this view's id; otherwise the children keep their
        // current state.
        if (container.get(getId()) instanceof Bundle)
            super.dispatchRestoreInstanceState(((Bundle) container.get(getId())).<Parcelable>getSparseParcelableArray("children"));
    }

}
