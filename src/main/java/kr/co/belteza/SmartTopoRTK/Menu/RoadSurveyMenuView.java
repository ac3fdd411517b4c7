/*
 * Shows the road menu: the four image buttons in the inflated layout all report to this fragment's
 * single click handler, which switches on the clicked view's id. Two buttons swap in another
 * screen through MainActivity.ReplaceFragment, one opens a CustomDialog, and the last leaves
 * through the host activity's back handling.
 */
package kr.co.belteza.SmartTopoRTK.Menu;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialog;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.Road.Definition.RoadDefinitionFragment;
import kr.co.belteza.SmartTopoRTK.Road.StationOffset.StationListFragment;

public class RoadSurveyMenuView extends Fragment implements  View.OnClickListener{
    View mView;
    private ImageButton btn_Survey,btn_Definition,btn_Job,btn_BackMain;
    Context mCtx;
    public static final String TAG="GENROADMENU";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view must be inflated before InitView runs, because InitView looks up every button
        // inside mView; attachToRoot is false so the fragment manager does the attaching.
        mView = inflater.inflate(R.layout.gen_road_menu_view , container, false);
        mCtx=getActivity();
        InitView();
        return mView;
    }

    private void InitView(){
        btn_Survey= (ImageButton)mView.findViewById(R.id.btn_Road_Survey);
        btn_Survey.setOnClickListener(this);

        btn_Definition=(ImageButton)mView.findViewById(R.id.btn_Road_Definition);
        btn_Definition.setOnClickListener(this);

        btn_Job=(ImageButton)mView.findViewById(R.id.btn_Road_Job);
        btn_Job.setOnClickListener(this);
        
        btn_BackMain=(ImageButton)mView.findViewById(R.id.btn_BackMain_road);
        btn_BackMain.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_Road_Survey:
                MainActivity.ReplaceFragment(StationListFragment.newInstance(), true, StationListFragment.TAG, R.drawable.icon_roadsur, R.string.roadSur);
                break;
            case R.id.btn_Road_Definition:
                // The definition screen opens only when the opened-job path in
                // Constants.CurrentSettings is non-empty; otherwise a short toast is shown and the
                // method returns before any fragment is replaced.
                if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
                    Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
                    return;
                }
                MainActivity.ReplaceFragment(RoadDefinitionFragment.newInstance(), true, RoadDefinitionFragment.TAG, R.drawable.icon_def, R.string.roaddef);
                break;
            case R.id.btn_Road_Job:
                // The dialog is built with the activity context saved in onCreateView and this
                // fragment's TAG, and is shown at once.
                CustomDialog cd= new CustomDialog(mCtx, R.style.cust_dialog, 10, getString(R.string.JOBS_MANAGEMENT_TITLE),TAG);
                cd.show();
                break;
            case R.id.btn_BackMain_road:
                // Returning to the main screen goes through the activity's back handling rather
                // than through a fragment replacement.
                getActivity().onBackPressed();
                break;
                
        }
    }
    
   
}
