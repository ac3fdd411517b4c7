/*
 * Pop-up that lists the map's layers, lets the user toggle each layer's visibility with a
 * checkbox, and lets them pick one layer by tapping its row. The constructor builds the name list
 * from the map, skipping names containing "delete", and the adapter shares that same list, so
 * handlers and rows use the same positions. Every dismissal, whether from a pick, the close button
 * or a cancel, reports the picked name and the constructor's tag to the context. A long press
 * opens a per-layer settings dialog.
 */
package kr.co.belteza.SmartTopoRTK.Common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.system.Map;

public class LayerPopUpDialog extends Dialog implements View.OnClickListener{

	private Context mCtx = null;
	private Map mMap;
	private ArrayList<String> mLayerVisibleArrayList;
	private ImageButton btn_close;
	private ListView lv_layers;
	private LayerAdapter layerAdapter;
	private String TAG;
	String LayerName = "";
	GeoEventListener mCallBack;
	
	
	public LayerPopUpDialog(Context context, Map map, String Tag) {
		// Dialog 배경을 투명 처리해준다.
		super(context);

		mCtx = context;
		// The cast fails with ClassCastException unless the context implements GeoEventListener.
		mCallBack = (GeoEventListener) mCtx;
		
		mMap = map;
		TAG = Tag;
		
		requestWindowFeature(Window.FEATURE_NO_TITLE); 					// 다이얼로그 타이틀 날려주기
		getWindow().setBackgroundDrawableResource(R.color.Transparent); // 뒷 배경 투명처리
		
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.layer_popup);
		
		// Must follow setContentView, because it looks views up in that layout, and precede the
		// loop, because it creates the list the loop fills.
		InitView();			
		for(int i = 0; i < mMap.GetLayerCount() ;i++){			
			String layerName = mMap.GetLayer(i).GetName();
			if(!layerName.contains("delete")){
				mLayerVisibleArrayList.add(layerName);
			}
			
		}			
      
		layerAdapter = new LayerAdapter(mCtx, mLayerVisibleArrayList);
        lv_layers.setAdapter(layerAdapter);
        
        lv_layers.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos,
					long id) {
				
				LayerName = mLayerVisibleArrayList.get(pos);				
				dismiss();
			}
		});
        
        // Returning true consumes the long press so the short-click handler does not also fire; in
        // preview mode, or for names containing the string checked here, nothing opens.
        lv_layers.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View v, int pos,
					long id) {
				
				if(Constants.preview)
					return true;
				
				if(!mLayerVisibleArrayList.get(pos).contains("NaverMap"))
					MainActivity.ShowDialogPopup(
							LayerSettingCustomDialogFragment.newInstance(mLayerVisibleArrayList.get(pos),false),
							"LAYERSETTINGCUSTOMDIALOGFRAGMENT");

				return true;
			}
			
		});
        setOnDismissListener(mDismissListener);
        
	}	
	DialogInterface.OnDismissListener mDismissListener = new DialogInterface.OnDismissListener() {
		
		@Override
		public void onDismiss(DialogInterface dialog) {
			// LayerName changes only on a row tap, so closing without a pick reports whatever it
			// held before, initially empty.
			mCallBack.SetNotifySelectedLayerFromLayerDialog(LayerName, TAG);			
		}
	};
	
	
	private void InitView()
	{
		lv_layers = (ListView)findViewById(R.id.lv_layers);
		lv_layers.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		mLayerVisibleArrayList = new ArrayList<String>();
		
		btn_close = (ImageButton)findViewById(R.id.btn_close);
		btn_close.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {		
		switch (v.getId()) {
		
		case R.id.btn_close:
			dismiss();
			break;
		
		}		
	}	
	
	private class LayerAdapter extends BaseAdapter {
		ArrayList<String> mItems;
		
		public LayerAdapter(Context c, ArrayList<String> layers){
			this.mItems = layers;
		}

		@Override
		public int getCount() {
			return mItems.size();
		}

		@Override
		public Object getItem(int pos) {
			return mItems.get(pos);
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(final int pos, View v, ViewGroup parent) {
			ViewHolder holder;
			
			if(v == null){
				LayoutInflater li = LayoutInflater.from(mCtx);
				v = li.inflate(R.layout.layer_popup_detail, parent, false);
				
				holder = new ViewHolder();
				holder.chk_visible = (CheckBox)v.findViewById(R.id.chk_visible);
				// Keeps the checkbox from taking focus, so a tap elsewhere on the row still
				// reaches the list's item click handler.
				holder.chk_visible.setFocusable(false);
				holder.txt_LayerName = (TextView) v.findViewById(R.id.txt_LayerName);
				
				v.setTag(holder);
			}else{
				holder = (ViewHolder) v.getTag();
			}
			
			// Rows are recycled, so the checkbox state and its listener are rebound on every call;
			// the state is read from the map by looking the layer name up to its index.
			holder.chk_visible.setChecked(mMap.GetLayer(mMap.GetLayerIndex(mItems.get(pos))).GetVisible());
			holder.chk_visible.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					boolean value = ((CheckBox)v).isChecked();
					int index = mMap.GetLayerIndex(mItems.get(pos));
					// Besides the map layer, the RefMP and RefBP flags in Constants mirror the
					// checkbox for layers whose names contain those strings; a name containing
					// both sets both.
					mMap.GetLayer(index).SetVisible(value);
				    if(mMap.GetLayer(index).GetName().contains("RefMP")) {
				    	if(value == true){
				    		Constants.CheckLayerMP = true;
				    	}else{
				    		Constants.CheckLayerMP = false;
				    	}
				    		
				    }
				    
				    if(mMap.GetLayer(index).GetName().contains("RefBP")){
				    	if(value == true){
				    		Constants.CheckLayerBP = true;
				    	}else{
				    		Constants.CheckLayerBP = false;
				    	}
				    	
				    }
				}
				
			});
			
			holder.txt_LayerName.setText(mItems.get(pos));
			
			
			return v;
		}
		
		private class ViewHolder
		{
			CheckBox chk_visible;
			TextView txt_LayerName;
		}
		
		
	}
}
