/*
 * Lists the .png and .jpg files in the code directory and shows each one as a downsampled
 * thumbnail with a check box in a grid. onCreate scans the directory into a list first, then
 * passes that same list to the adapter. The adapter reads each entry's file name when a cell is
 * drawn and decodes the bitmap at that moment. Each entry's checked flag is set to false when
 * loaded, and the adapter copies it onto the cell's check box.
 */
package kr.co.belteza.SmartTopoRTK.MapControl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.R;

public class SurveyCodeGridViewActivity extends Activity implements View.OnClickListener {

	private GridView mGvImageList;
	private ArrayList<ThumbImageInfo> mThumbImageInfoList;
	private ImageAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.code_select_grid_view);

		// The list must exist before FindCode fills it and before the adapter is built, because
		// the adapter keeps this same list object as its data.
		mThumbImageInfoList = new ArrayList<ThumbImageInfo>();
		
		// 이미지 정보 모두 읽어오기.
		FindCode();

		mGvImageList = (GridView) findViewById(R.id.gvImageList);

		mAdapter = new ImageAdapter(getBaseContext(), R.layout.image_cell, mThumbImageInfoList);
		mGvImageList.setAdapter(mAdapter);

	}

	private void FindCode() {

        File f = new File(Constants.CODE_DIRECTORY);
        String[] fileNames = null;
        // The extension test is case-insensitive: "A.JPG" and "b.png" pass, while "c.jpeg" and
        // "d.gif" are left out.
        fileNames = f.list(new FilenameFilter(){
        	@Override
        	public boolean accept( File f, String name )
        	{
        		boolean isPicture = false;
        		isPicture = name.toLowerCase().endsWith(".png");
        		isPicture = isPicture || name.toLowerCase().endsWith(".jpg");
        		
        		return isPicture;
        	}
        });

        // list() returns null when the directory is missing or unreadable
        if( fileNames == null )
        	return;
        
        // Entries keep the order that list() returned, which is not guaranteed to be sorted. Each
        // entry stores only the bare file name, and getView joins the directory back on.
        for( int i=0; i<fileNames.length; i++ )
        {
        	String strFullName = Arrays.asList(fileNames).get(i);

        	ThumbImageInfo thumbImage = new ThumbImageInfo();
        	thumbImage.setCheckedState(false);
			thumbImage.setData(strFullName);
			mThumbImageInfoList.add(thumbImage);
        	
        }
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Serves grid cells from the shared list and reuses recycled cell views through a holder
	 * stored as the view's tag.
	 */
	private class ImageAdapter extends BaseAdapter { // 아답터 새로 구현
		private Context mContext;
		private int mCellLayout;
		private ArrayList<ThumbImageInfo> mThumbImageInfoList;
		private LayoutInflater mLiInflator;

		public ImageAdapter(Context context, int cellLayout, ArrayList<ThumbImageInfo> info) {
			mContext = context;
			mCellLayout = cellLayout;
			mThumbImageInfoList = info;
			mLiInflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return mThumbImageInfoList.size();
		}

		@Override
		public Object getItem(int position) {
			return mThumbImageInfoList.get(position); 
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Only a newly inflated cell looks up its two child views and caches them in a holder.
			// A recycled convertView already carries that holder, so the lookups are skipped.
			if (convertView == null) {
				convertView = mLiInflator.inflate(mCellLayout, parent, false);

				ImageViewHolder imageViewHolder = new ImageViewHolder();

				imageViewHolder.ivImage = (ImageView) convertView.findViewById(R.id.ivImage);
				imageViewHolder.chkImage = (CheckBox) convertView.findViewById(R.id.chkImage);

				convertView.setTag(imageViewHolder);
			}

			ImageViewHolder holder = (ImageViewHolder) convertView.getTag();
			// The check box is set in both branches because a recycled cell may still show the
			// previous item's state.
			if (mThumbImageInfoList.get(position).getCheckedState() == true) {
				holder.chkImage.setChecked(true);
			} else {
				holder.chkImage.setChecked(false);
			}
			
			// An exception while decoding is printed and the cell is still returned, so one bad
			// file cannot stop the grid; the cell may then keep the image from its earlier use.
			try
			{
				// 이미지 파일 가져오기..
				int inSize;
				String strFullName = mThumbImageInfoList.get(position).getData();
				String strFullPath = Constants.CODE_DIRECTORY + "/" + strFullName;
				BitmapFactory.Options options;
				options = new BitmapFactory.Options();

				// length() gives 0 for a missing file, so such a file takes the small-file branch
				// and the decode returns null, which leaves the cell with no image.
				long fileSize = new File(strFullPath).length();

				// The file's size on disk picks the sample factor, not its pixel size: a
				// 120000-byte file is decoded with 10 and a 90000-byte file with 2, so the larger
				// file is shrunk much more.
				if (fileSize > 100000) // 100kbyte
				{
					inSize = 10;
				} else {
					inSize = 2;
				}

				options.inSampleSize = inSize;
				// 비트맵으로 생성.
				Bitmap bm = BitmapFactory.decodeFile(strFullPath, options);

				holder.ivImage.setImageBitmap(bm); // set Image

				setProgressBarIndeterminateVisibility(false);
			}catch(Exception e)
			{
				e.printStackTrace();
				setProgressBarIndeterminateVisibility(false);
			}
			return convertView;
		}

		private class ImageViewHolder {
			ImageView ivImage;
			CheckBox chkImage;
		}
	}

	/**
	 * data holds a file name relative to Constants.CODE_DIRECTORY, and checkedState is the value
	 * the check box mirrors.
	 */
	private class ThumbImageInfo {
		private String data;
		private boolean checkedState;

		public String getData() {
			return data;
		}

		public void setData(String data) {
			this.data = data;
		}

		public boolean getCheckedState() {
			return checkedState;
		}

		public void setCheckedState(boolean checkedState) {
			this.checkedState = checkedState;
		}
	}
}
