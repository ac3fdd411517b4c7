/*
 * Lets the user view and change the radio link settings of the connected GNSS receiver through the
 * SSI radio configuration interface held by Constants.Sensor. Opening the dialog runs InitView,
 * which resets all state and starts Radio_Load. Its background step lists the supported protocols,
 * then getProtocol reads the current configuration asynchronously and, on the UI thread, fills the
 * speed, sensitivity and output power choices for that protocol through SetSpeedvalue. Each
 * setting is kept as a pair of parallel lists (display strings and typed values) plus an index
 * field shared by the picker dialogs, the button labels and SetRadioValue; -1 means nothing
 * selected. Choosing another protocol swaps in a new configuration from createRadioConfiguration,
 * and OK copies the indexed values into setRadioConfiguration and writes it back with
 * beginSetRadioConfiguration, reporting the outcome by toast.
 */
package kr.co.belteza.SmartTopoRTK.Config;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collection;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.R;

import welvavex.jssi.driver.proxydriver.interfaces.gnss.radioconfigurationgnss.SsiRadioConfigurationGnss;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncResult;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.radioconfigurationgnss.IRadioConfigurationGnss;
import welvavex.jssi.interfaces.gnss.radioconfigurationgnss.IRadioConfigurationPacificCrest;
import welvavex.jssi.interfaces.gnss.radioconfigurationgnss.IRadioConfigurationWelvavex;
import welvavex.jssi.interfaces.gnss.radioconfigurationgnss.ISsiRadioConfigurationGnss;
import welvavex.jssi.interfaces.gnss.radioconfigurationgnss.RadioProtocolType;
import welvavex.jssi.interfaces.gnss.radioconfigurationgnss.RadioSensitivityMode;

public class RTK_radio_set_dlg extends CustomDialogFragment implements View.OnClickListener{


    public static final String TAG = "RTKRADIO";
    public static RTK_radio_set_dlg newInstance() {
        RTK_radio_set_dlg frag = new RTK_radio_set_dlg();
        return frag;
    }

    RelativeLayout rl_radio_protocol;
    Button btn_radio_protocol;

    RelativeLayout rl_radio_Speed;
    Button btn_radio_Speed;

    RelativeLayout rl_radio_Sens;
    Button btn_radio_Sens;

    RelativeLayout rl_radio_Output;
    Button btn_radio_Output;

    CheckBox chk_radio_use_scram;
    CheckBox chk_radio_use_forward;
    TextView tvt_radio_use_forward;
    TextView tvt_radio_use_scramn;

    CustomButton btn_OK;
    CustomButton btn_Exit;
    ImageButton btn_close;
    /**
     * Radio configuration feature fetched from Constants.Sensor in InitView; each use casts it to
     * SsiRadioConfigurationGnss or ISsiRadioConfigurationGnss.
     */
    ISsiInterface Feature;
    View mView;
    String ProtocolName,SpeedName,SensName,OutputName;
    /**
     * Selected positions in the lists below; -1 after InitView until a value is matched or picked.
     * A picker's checked button id is stored here directly, so each index must stay a valid
     * position in its list.
     */
    int SpeedID,SensID,ProtocolID,OutputID;
    /**
     * Display strings shown in the picker dialogs, parallel to the typed lists: SpeedList.get(i)
     * is LinkSpeedformat.get(i).toString(), and the same holds for the other three pairs.
     */
    public  ArrayList<String> SpeedList = new ArrayList<String>();
    public  ArrayList<String> SensList= new ArrayList<String>();
    public  ArrayList<String> ProtocolList= new ArrayList<String>();
    public  ArrayList<String> OutputList= new ArrayList<String>();
    /**
     * Typed values at the same positions as the string lists; SetRadioValue reads from these with
     * the index fields, so a string list and its typed list must always be filled together.
     */
    ArrayList<RadioProtocolType> protocolformat =new ArrayList<RadioProtocolType>();
    ArrayList<Integer> LinkSpeedformat=new ArrayList<Integer>();
    ArrayList<RadioSensitivityMode> Sensformat=new ArrayList<RadioSensitivityMode>();
    ArrayList<Double> outputformat=new ArrayList<Double>();
    /**
     * 0 when the current protocol uses the IRadioConfigurationPacificCrest settings, 1 when it
     * uses IRadioConfigurationWelvavex; SetRadioValue picks its cast from this, so it must match
     * the type held in setRadioConfiguration.
     */
    int Staticvalue = 0;
    /**
     * Progress dialog shown while a write is in progress; EndSetRadioConfiguration dismisses it.
     */
    ProgressDialog pDlg;
    /**
     * The configuration being edited and later written. It holds either the one read from the
     * receiver or a new one for a newly chosen protocol, and stays null until one of these exists.
     */
    IRadioConfigurationGnss setRadioConfiguration;
    GeoEventListener mCallBack;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The hosting activity must implement GeoEventListener, otherwise this cast throws
        // ClassCastException on attach; finishSetting is called on it when the dialog is closed.
        mCallBack = (GeoEventListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mView must be set before InitView, which looks up every control through it.
        mView = inflater.inflate(R.layout.config_rtk_radio_set_dlg, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource( R.color.Transparent);

        InitView();

        return mView;
    }

    @Override
    public void onClick(View v) {
        // The four setting buttons open the list picker with a Type code: 0 protocol, 1 speed, 2
        // sensitivity, 3 output power. Exit and close both notify the activity before dismissing.
        switch (v.getId()) {
            case R.id.btn_OK:
                SetRadioSetting();
                break;
            case R.id.btn_Exit:
                mCallBack.finishSetting();
                dismiss();
                break;
            case R.id.btn_close:
                mCallBack.finishSetting();
                dismiss();
                break;
            case R.id.btn_radio_protocol:
                ShowRadioSetSelectDialog(ProtocolList,0);
                break;
            case R.id.btn_radio_Speed:
                ShowRadioSetSelectDialog(SpeedList,1);
                break;
            case R.id.btn_radio_Sens:
                ShowRadioSetSelectDialog(SensList,2);
                break;
            case R.id.btn_radio_Output:
                ShowRadioSetSelectDialog(OutputList,3);
                break;
        }

    }

    @Override
    public void onStart()
    {
        super.onStart();
        getDialog().setTitle(R.string.Radio_Setting);
    }

    /**
     * Does nothing until a configuration has been loaded or created. SetRadioValue runs first so
     * that the object sent carries the current selections, and the progress dialog is shown before
     * the write starts because the completion callback dismisses pDlg.
     */
    public void SetRadioSetting()
    {
        if(setRadioConfiguration==null) return;
        SetRadioValue(Staticvalue);
        pDlg = ProgressDialog.show(getActivity(), "", getActivity().getResources().getString(R.string.Radio_set));
        ((ISsiRadioConfigurationGnss) Feature).beginSetRadioConfiguration(setRadioConfiguration, EndSetRadioConfiguration);
    }
    /**
     * Writes the selected speed, sensitivity, power and flags into setRadioConfiguration. values
     * is Staticvalue: 0 uses the PacificCrest setters including sensitivity, scrambler and error
     * correction; any other value uses the Welvavex setters, which have speed and power only.
     */
    public void SetRadioValue(int values)
    {
        if(values==0)
        {
            IRadioConfigurationPacificCrest setRadioConfiguration2=(IRadioConfigurationPacificCrest) setRadioConfiguration;
            //속도
            if(LinkSpeedformat.size()>0 && SpeedID>=0)
                setRadioConfiguration2.setSpeed(LinkSpeedformat.get(SpeedID).intValue());
            try {
                //감도
                if(Sensformat.size()>0)
                    setRadioConfiguration2.setSensitivity(Sensformat.get(SensID));
            }
            catch (Exception e) {
            }

            try {
                //출력파워
                if(outputformat.size()>0)
                    setRadioConfiguration2.setOutputPower(outputformat.get(OutputID).doubleValue());
            }
            catch (Exception e) {
            }
            try {
                setRadioConfiguration2.setErrorCorrectionOn(chk_radio_use_forward.isChecked());
                setRadioConfiguration2.setScramblerOn(chk_radio_use_scram.isChecked());
            }
            catch (Exception e) {
            }

            setRadioConfiguration=(IRadioConfigurationGnss) setRadioConfiguration2;
        }
        else
        {
            IRadioConfigurationWelvavex setRadioConfiguration2=(IRadioConfigurationWelvavex) setRadioConfiguration;
            //속도
            if(LinkSpeedformat.size()>0 && SpeedID>=0)
                setRadioConfiguration2.setSpeed(LinkSpeedformat.get(SpeedID).intValue());

            try {
                //출력파워
                if(outputformat.size()>0)
                    setRadioConfiguration2.setOutputPower(outputformat.get(OutputID).doubleValue());
            }
            catch (Exception e) {
            }

            setRadioConfiguration=(IRadioConfigurationGnss) setRadioConfiguration2;

        }

    }

    public String ErrorMessage="";
    /**
     * The message is kept in ErrorMessage and the toast is posted to the UI thread, since the
     * write and read callbacks may call this from other threads; with no attached activity nothing
     * is posted.
     */
    public void EventUIHandlerToast(String Stringmsg)
    {
        ErrorMessage=Stringmsg;
        runOnActivitiesUiThread(new Runnable() {
            public void run() {
                Toast.makeText(getActivity(), ErrorMessage, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Completion handler for the write. getResult is called only so that a failed write shows up
     * as an exception, which switches the toast to the error text; the progress dialog is
     * dismissed on both paths.
     */
    private AsyncCallback<Void>  EndSetRadioConfiguration = new AsyncCallback<Void>()
    {
        @Override
        public void onResult(AsyncResult<Void> result)
        {
            try
            {
                result.getResult();
                EventUIHandlerToast(getActivity().getResources().getString(R.string.Radio_setfinish));
                pDlg.dismiss();

            }
            catch (Exception e) {
                EventUIHandlerToast(getActivity().getResources().getString(R.string.Radio_seterror));
                pDlg.dismiss();
            }
        }
    };

    /**
     * Binds the controls, resets every index to -1, every name to empty and every list to a fresh
     * empty list, then fetches the feature and starts loading. The reset matters because the load
     * steps append to the lists, so reopening without it would duplicate entries.
     */
    public void InitView(){
        this.rl_radio_protocol = (RelativeLayout)mView.findViewById(R.id.rl_radio_protocol);
        this.btn_radio_protocol = (Button) mView.findViewById(R.id.btn_radio_protocol);
        this.rl_radio_Speed = (RelativeLayout) mView.findViewById(R.id.rl_radio_Speed);
        this.btn_radio_Speed = (Button) mView.findViewById(R.id.btn_radio_Speed);
        this.rl_radio_Sens = (RelativeLayout)mView.findViewById(R.id.rl_radio_Sens);
        this.btn_radio_Sens = (Button) mView.findViewById(R.id.btn_radio_Sens);
        this.rl_radio_Output = (RelativeLayout)mView.findViewById(R.id.rl_radio_Output);
        this.btn_radio_Output = (Button) mView.findViewById(R.id.btn_radio_Output);
        this.chk_radio_use_scram = (CheckBox) mView.findViewById(R.id.chk_radio_use_scram);
        this.chk_radio_use_forward = (CheckBox) mView.findViewById(R.id.chk_radio_use_forward);
        this.tvt_radio_use_forward = (TextView) mView.findViewById(R.id.tvt_radio_use_forward);
        this.tvt_radio_use_scramn = (TextView) mView.findViewById(R.id.tvt_radio_use_scramn);

        this.btn_OK = (CustomButton) mView.findViewById(R.id.btn_OK);
        this.btn_Exit = (CustomButton) mView.findViewById(R.id.btn_Exit);
        this.btn_close = (ImageButton) mView.findViewById(R.id.btn_close);

        this.btn_radio_protocol.setOnClickListener(this);
        this.btn_radio_Speed.setOnClickListener(this);
        this.btn_radio_Sens.setOnClickListener(this);
        this.btn_radio_Output.setOnClickListener(this);
        this.btn_OK.setOnClickListener(this);
        this.btn_Exit.setOnClickListener(this);
        this.btn_close.setOnClickListener(this);

        SensID=-1;
        SpeedID=-1;
        ProtocolID=-1;
        OutputID=-1;
        SpeedName="";
        SensName="";
        ProtocolName="";
        OutputName="";
        SpeedList = new ArrayList<String>();
        SensList= new ArrayList<String>();
        ProtocolList= new ArrayList<String>();
        OutputList= new ArrayList<String>();
        protocolformat =new ArrayList<RadioProtocolType>();
        LinkSpeedformat=new ArrayList<Integer>();
        Sensformat=new ArrayList<RadioSensitivityMode>();
        outputformat=new ArrayList<Double>();
        // With no configuration, OK returns at once until the load or a protocol choice supplies
        // one.
        setRadioConfiguration=null;
        Feature=null;
        Feature = Constants.Sensor.getInterface(SsiInterfaceType.SsiRadioConfigurationGnss);
        // Started only after the views are bound, because the read callback sets button text and
        // checkbox state.
        new Radio_Load().execute();


    }

    /**
     * Holds the configuration read from the receiver so that the UI-thread runnable in getProtocol
     * can use it.
     */
    IRadioConfigurationGnss currentRadioConfiguration2;
    /**
     * Starts an asynchronous read of the receiver's current configuration. The callback hands the
     * result to the UI thread, finds its protocol among the supported ones and loads that
     * protocol's settings with showRadioProperties true, so buttons show current values instead of
     * first entries.
     */
    public void getProtocol(){
        ((SsiRadioConfigurationGnss) Feature).beginGetRadioConfiguration(new AsyncCallback<IRadioConfigurationGnss>() {
            @Override
            public void onResult(AsyncResult<IRadioConfigurationGnss> result) {
                try {
                    currentRadioConfiguration2 = result.getResult();
                    runOnActivitiesUiThread(new Runnable() {
                        public void run() {
                            RadioProtocolType Protocol=currentRadioConfiguration2.getRadioProtocol();
                            // Equality match gives the index into protocolformat, which is also
                            // the picker's button id. Example: supported [A, B, C] with current B
                            // sets ProtocolID to 1 and pre-checks the second button. With no match
                            // ProtocolID stays -1 and no settings are loaded.
                            for (int i = 0; i < protocolformat.size(); i++) {
                                if(protocolformat.get(i).equals(Protocol))
                                {
                                    ProtocolID=i;
                                    btn_radio_protocol.setText(protocolformat.get(i).name());
                                    getprototypeSetting(ProtocolID,currentRadioConfiguration2,true);
                                    break;
                                }
                            }
                        }
                    });

                } catch (Exception e) {

                }
            }
        });
    }


    // Callback to the UI main thread
    protected void runOnActivitiesUiThread(Runnable runnable)
    {
        if (getActivity() != null)
            getActivity().runOnUiThread(runnable);
    }




    /**
     * Runs on the Radio_Load background thread. ProtocolList and protocolformat are filled from
     * the same collection in the same order, so position i in both names the same protocol. Any
     * exception is swallowed, leaving the lists empty or partly filled.
     */
    public void SetValueSetting()
    {

        try
        {
            // Only protocolformat is replaced here; ProtocolList is emptied in InitView, and this
            // method appends to it.
            protocolformat =new ArrayList<RadioProtocolType>();


            ArrayList<RadioProtocolType> infoLst = new ArrayList<RadioProtocolType>();
            Collection<RadioProtocolType> supportedRadioProtocols = ((SsiRadioConfigurationGnss) Feature).listSupportedRadioProtocols();
            infoLst.addAll(supportedRadioProtocols);
            for (int i = 0; i < infoLst.size(); i++) {
                String info = infoLst.get(i).toString();
                ProtocolList.add(info);
            }

            protocolformat.addAll(supportedRadioProtocols);

        }
        catch (Exception e)
        {
        }
    }
    /**
     * Welvavex-type protocols: fills speed and output power lists. With showRadioProperties the
     * buttons and indexes follow the configuration's current values; otherwise the first supported
     * entry of each list becomes the selection.
     */
    private void setRadioConfigurationLayoutParts2(IRadioConfigurationWelvavex setRadioConfiguration,boolean showRadioProperties)
    {
        // Example: supported rates 9600 and 19200 give LinkSpeedformat [9600, 19200] and SpeedList
        // ["9600", "19200"].
        Collection<Integer> spedRate= setRadioConfiguration.listSupportedSpeedRates();
        LinkSpeedformat.addAll(spedRate);

        for (int i = 0; i < LinkSpeedformat.size(); i++) {
            String info = LinkSpeedformat.get(i).toString();
            SpeedList.add(info);
        }

        Collection<Double> Outputq= setRadioConfiguration.listSupportedOutputPowerModes();
        outputformat.addAll(Outputq);

        for (int i = 0; i < outputformat.size(); i++) {
            String info = outputformat.get(i).toString();
            OutputList.add(info);
        }

        if(showRadioProperties==true)
        {
            btn_radio_Speed.setText(String.valueOf(setRadioConfiguration.getSpeed()));
            btn_radio_Output.setText(String.valueOf(setRadioConfiguration.getOutputPower()));
            // Exact equality against the current speed; when nothing matches, SpeedID keeps its
            // previous value, which is -1 after InitView.
            for (int i = 0; i < LinkSpeedformat.size(); i++) {
                if(LinkSpeedformat.get(i).equals(setRadioConfiguration.getSpeed()))
                {
                    SpeedID=i;
                    break;
                }
            }

            // Double equality is exact, so the current output power must equal a listed mode
            // exactly for OutputID to be set.
            for (int i = 0; i < outputformat.size(); i++) {
                if(outputformat.get(i).equals(setRadioConfiguration.getOutputPower()))
                {
                    OutputID=i;
                    break;
                }
            }
        }
        else
        {
            // An empty speed or power list makes get(0) throw IndexOutOfBoundsException, which
            // reaches the caller.
            btn_radio_Speed.setText(LinkSpeedformat.get(0).toString());
            btn_radio_Output.setText(outputformat.get(0).toString());
            SpeedID=0;
            OutputID=0;

        }
    }


    /**
     * PacificCrest-type protocols: same as the Welvavex variant plus sensitivity modes and the
     * scrambler and error correction flags, which are always taken from the configuration,
     * whatever showRadioProperties says.
     */
    private void setRadioConfigurationLayoutParts1(IRadioConfigurationPacificCrest setRadioConfiguration,boolean showRadioProperties)
    {
        // Builds the speed, sensitivity and power lists in that order; each string list is built
        // from its typed list so their positions line up.
        Collection<Integer> spedRate= setRadioConfiguration.listSupportedSpeedRates();
        LinkSpeedformat.addAll(spedRate);

        for (int i = 0; i < LinkSpeedformat.size(); i++) {
            String info = LinkSpeedformat.get(i).toString();
            SpeedList.add(info);
        }

        Collection<RadioSensitivityMode> SensingMode=setRadioConfiguration.listSupportedSensitivityModes();
        Sensformat.addAll(SensingMode);
        for (int i = 0; i < Sensformat.size(); i++) {
            String info = Sensformat.get(i).toString();
            SensList.add(info);
        }

        Collection<Double> Outputq= setRadioConfiguration.listSupportedOutputPowerModes();
        outputformat.addAll(Outputq);

        for (int i = 0; i < outputformat.size(); i++) {
            String info = outputformat.get(i).toString();
            OutputList.add(info);
        }

        // Flags are copied here in both modes; SetRadioValue writes the checkbox states back.
        chk_radio_use_scram.setChecked(setRadioConfiguration.getScramblerOn());
        chk_radio_use_forward.setChecked(setRadioConfiguration.getErrorCorrectionOn());
        if(showRadioProperties==true)
        {
            btn_radio_Speed.setText(String.valueOf(setRadioConfiguration.getSpeed()));
            // The label uses the mode's toString, the same form used for the SensList entries, so
            // the label matches one of the picker choices.
            btn_radio_Sens.setText(setRadioConfiguration.getSensitivity().toString());
            btn_radio_Output.setText(String.valueOf(setRadioConfiguration.getOutputPower()));

            for (int i = 0; i < LinkSpeedformat.size(); i++) {
                if(LinkSpeedformat.get(i).equals(setRadioConfiguration.getSpeed()))
                {
                    SpeedID=i;
                    break;
                }
            }

            for (int i = 0; i < outputformat.size(); i++) {
                if(outputformat.get(i).equals(setRadioConfiguration.getOutputPower()))
                {
                    OutputID=i;
                    break;
                }
            }

            // SensID is found by equality the same way; no match keeps the previous value.
            for (int i = 0; i < Sensformat.size(); i++) {
                if(Sensformat.get(i).equals(setRadioConfiguration.getSensitivity()))
                {
                    SensID=i;
                    break;
                }
            }
        }
        else
        {
            // Used when a new protocol was picked: the first entry of each list becomes the
            // selection, and every list must be non-empty or get(0) throws.
            btn_radio_Speed.setText(LinkSpeedformat.get(0).toString());
            btn_radio_Sens.setText(Sensformat.get(0).toString());
            btn_radio_Output.setText(outputformat.get(0).toString());
            SpeedID=0;
            OutputID=0;
            SensID=0;
        }
    }
    /**
     * 0 shows the sensitivity row and the scrambler and error correction controls; any other value
     * hides them, since the Welvavex settings have none of these.
     */
    public void LayoutChange(int Staticvalue)
    {
        if(Staticvalue==0)
        {
            rl_radio_Sens.setVisibility(View.VISIBLE);
            chk_radio_use_scram.setVisibility(View.VISIBLE);
            chk_radio_use_forward.setVisibility(View.VISIBLE);
            tvt_radio_use_forward.setVisibility(View.VISIBLE);
            tvt_radio_use_scramn.setVisibility(View.VISIBLE);
        }
        else
        {
            rl_radio_Sens.setVisibility(View.GONE);
            chk_radio_use_scram.setVisibility(View.GONE);
            chk_radio_use_forward.setVisibility(View.GONE);
            tvt_radio_use_forward.setVisibility(View.GONE);
            tvt_radio_use_scramn.setVisibility(View.GONE);

        }
    }

    /**
     * Chooses which settings interface applies from the configuration's protocol and records it in
     * Staticvalue, which SetRadioValue later uses to pick its cast. A null configuration changes
     * nothing.
     */
    public void SetSpeedvalue(IRadioConfigurationGnss setRadioConfiguration,boolean showRadioProperties)
    {
        if(setRadioConfiguration==null) return;
        RadioProtocolType protocol = setRadioConfiguration.getRadioProtocol();
        switch (protocol)

        {
            // These protocols take the PacificCrest branch; the cast needs the object to implement
            // that interface, or ClassCastException is thrown.
            case RP_Satel:
                // fallthrough intended
            case RP_Transparent:
                // fallthrough intended
            case RP_TransparentFST:
                LayoutChange(0);
                Staticvalue=0;
                setRadioConfigurationLayoutParts1((IRadioConfigurationPacificCrest) setRadioConfiguration,showRadioProperties);

                break;

            // These protocols take the Welvavex branch with speed and power only.
            case RP_TrimMark2:
                // fallthrough intended
            case RP_TrimMark3:
                // fallthrough intended
            case RP_TrimTalk450S:
                // fallthrough intended
            case RP_TT450S_HW:
                Staticvalue=1;
                LayoutChange(1);
                setRadioConfigurationLayoutParts2((IRadioConfigurationWelvavex) setRadioConfiguration,showRadioProperties);

                break;

            // Any other protocol throws UnsupportedOperationException before any lists are filled.
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Loads settings for a configuration that was read from the receiver. The speed, sensitivity
     * and power lists are replaced with empty ones first because the layout methods append;
     * ProtocolList and protocolformat are kept. The given configuration becomes the one OK writes
     * back.
     */
    public void getprototypeSetting(int TypeIDx,IRadioConfigurationGnss setRadioConfigurationxx,boolean showRadioProperties)
    {
        SpeedList = new ArrayList<String>();
        SensList= new ArrayList<String>();
        OutputList= new ArrayList<String>();
        LinkSpeedformat=new ArrayList<Integer>();
        Sensformat=new ArrayList<RadioSensitivityMode>();
        outputformat=new ArrayList<Double>();
        RadioProtocolType protocol = protocolformat.get(TypeIDx);
        setRadioConfiguration=setRadioConfigurationxx;
        SetSpeedvalue(setRadioConfiguration,showRadioProperties);
    }

    /**
     * Called after a protocol is picked: TypeIDx is the picker's button id, so it indexes
     * protocolformat. A new configuration for that protocol replaces the current one, and with
     * showRadioProperties false the first entry of every list is selected.
     */
    public void setprototypeSetting(int TypeIDx,boolean showRadioProperties)
    {

        SpeedList = new ArrayList<String>();
        SensList= new ArrayList<String>();
        OutputList= new ArrayList<String>();
        LinkSpeedformat=new ArrayList<Integer>();
        Sensformat=new ArrayList<RadioSensitivityMode>();
        outputformat=new ArrayList<Double>();
        RadioProtocolType protocol = protocolformat.get(TypeIDx);
        setRadioConfiguration= ((SsiRadioConfigurationGnss) Feature).createRadioConfiguration(protocol);
        SetSpeedvalue(setRadioConfiguration,showRadioProperties);
    }

    /**
     * Fragment-based list picker using the same scheme as RadioSetSelectDialog2: button ids equal
     * list positions and Type selects which index field is read and set.
     */
    private class RadioSetSelectDialog extends CustomDialogFragment implements RadioGroup.OnCheckedChangeListener {
        ArrayList<String> list_Group = new ArrayList<String>();
        String strGroup = "";
        Dialog mDlg;
        CustomButton btn_ok_code, btn_cancel;
        RadioGroup radioGroup;
        RelativeLayout navigateLayout;
        TextView tv_title;
        public static final String TAG = "RADIOSET";
        int Type=0;
        boolean Checkbase=false;
        int check_index=0;

        public RadioSetSelectDialog(ArrayList<String> list_Group,int Type) {
            this.list_Group = list_Group;
            this.Type=Type;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            mDlg = new Dialog(getActivity());
            WindowManager.LayoutParams params = mDlg.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mDlg.getWindow().setAttributes(params);
            mDlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            mDlg.getWindow().setBackgroundDrawableResource( R.color.Transparent);
            mDlg.setCanceledOnTouchOutside(false);
            mDlg.setContentView(R.layout.rtk_radio_set_dlg);

            tv_title = (TextView) mDlg.findViewById(R.id.tv_title);
            tv_title.setText(getActivity().getString(R.string.Radio_Setting));

            btn_ok_code = (CustomButton) mDlg.findViewById(R.id.btn_ok);
            btn_ok_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RadioButton rb = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                    String strname = rb.getText().toString();

                    try {
                        if (Type == 0) {
                            ProtocolName = strname;
                            btn_radio_protocol.setText(ProtocolName);
                            ProtocolID = radioGroup.getCheckedRadioButtonId();
                            setprototypeSetting(ProtocolID,false);
                        } else if (Type == 1) {
                            SpeedName = strname;
                            btn_radio_Speed.setText(SpeedName);
                            SpeedID = radioGroup.getCheckedRadioButtonId();
                        } else if (Type == 2) {
                            SensName = strname;
                            btn_radio_Sens.setText(SensName);
                            SensID = radioGroup.getCheckedRadioButtonId();
                        }
                        else {
                            OutputName = strname;
                            btn_radio_Output.setText(OutputName);
                            OutputID = radioGroup.getCheckedRadioButtonId();
                        }
                    } catch (Exception e) {

                    }
                    mDlg.dismiss();
                    mDlg.dismiss();
                }
            });

            btn_cancel = (CustomButton) mDlg.findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDlg.dismiss();
                }
            });
            if (Type == 0) {
                check_index = ProtocolID;
            } else if (Type == 1) {
                check_index = SpeedID;
            } else if (Type == 2) {
                check_index = SensID;
            }
            else
            {
                check_index = OutputID;
            }
            radioGroup = (RadioGroup) mDlg.findViewById(R.id.radiogroup_code);

            for (int i = 0; i < list_Group.size(); i++) {
                RadioButton btn = new RadioButton(getActivity());
                RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                param.topMargin = 8;
                btn.setLayoutParams(param);
                // The id is the list position, which is what getCheckedRadioButtonId returns on
                // OK.
                btn.setId(i);
                btn.setText(list_Group.get(i));
                btn.setTextColor(Color.rgb(0, 0, 0));
                btn.setButtonDrawable(getActivity().getResources().getDrawable(R.drawable.radio_selector));
                btn.setPadding(8, 5, 5, 5);
                btn.setTextSize(17);
                if (i== check_index) {
                    btn.setChecked(true);
                }

                radioGroup.addView(btn);

            }
            radioGroup.setOnCheckedChangeListener(this);
            return mDlg;
        }

        @Override
        public void show(FragmentManager manager, String tag) {
            super.show(manager, TAG);
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

        }
    }

    /**
     * Plain Dialog that shows one setting's choices as radio buttons and writes the picked
     * position and label back into the outer fragment's fields. Type selects the setting: 0
     * protocol, 1 speed, 2 sensitivity, anything else output power.
     */
    private class RadioSetSelectDialog2 extends Dialog implements RadioGroup.OnCheckedChangeListener {
        ArrayList<String> list_Group = new ArrayList<String>();
        String strGroup = "";
        CustomButton btn_ok_code, btn_cancel;
        RadioGroup radioGroup;
        RelativeLayout navigateLayout;
        TextView tv_title;
        public static final String TAG = "RADIOSET";
        int Type=0;
        boolean Checkbase=false;
        int check_index=0;


        public RadioSetSelectDialog2(Context context, ArrayList<String> list_Group, int Type){
            super(context);
            // The window feature must be requested before setContentView, and the content must be
            // set before InitView looks up its views.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource( R.color.Transparent);
            setCanceledOnTouchOutside(false);
            setContentView(R.layout.rtk_radio_set_dlg);
            this.list_Group=list_Group;
            this.Type=Type;
            InitView();
        }

        public void InitView()
        {
            tv_title = (TextView) findViewById(R.id.tv_title);
            // getActivity here is the outer fragment's activity; the dialog class has no such
            // method.
            tv_title.setText(getActivity().getString(R.string.Radio_Setting));

            btn_ok_code = (CustomButton) findViewById(R.id.btn_ok);
            btn_ok_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no button checked the id is -1, no view is found and OK returns without
                    // closing the dialog.
                    RadioButton rb = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                    if (rb == null) return;
                    String strname = rb.getText().toString();

                    // A protocol change reloads all other settings through setprototypeSetting;
                    // anything it throws, such as for an empty list or an unsupported protocol, is
                    // swallowed and the dialog still closes.
                    try {
                        if (Type == 0) {
                            ProtocolName = strname;
                            btn_radio_protocol.setText(ProtocolName);
                            ProtocolID = radioGroup.getCheckedRadioButtonId();
                            setprototypeSetting(ProtocolID,false);
                        } else if (Type == 1) {
                            SpeedName = strname;
                            btn_radio_Speed.setText(SpeedName);
                            SpeedID = radioGroup.getCheckedRadioButtonId();
                        } else if (Type == 2) {
                            SensName = strname;
                            btn_radio_Sens.setText(SensName);
                            SensID = radioGroup.getCheckedRadioButtonId();
                        }
                        else {
                            OutputName = strname;
                            btn_radio_Output.setText(OutputName);
                            OutputID = radioGroup.getCheckedRadioButtonId();
                        }
                    } catch (Exception e) {

                    }
                    dismiss();
                    dismiss();
                }
            });

            btn_cancel = (CustomButton) findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // The current index for the chosen setting decides which button starts checked; -1
            // leaves every button unchecked.
            if (Type == 0) {
                check_index = ProtocolID;
            } else if (Type == 1) {
                check_index = SpeedID;
            } else if (Type == 2) {
                check_index = SensID;
            }
            else
            {
                check_index = OutputID;
            }

            radioGroup = (RadioGroup) findViewById(R.id.radiogroup_code);

            for (int i = 0; i < list_Group.size(); i++) {
                RadioButton btn = new RadioButton(getActivity());
                RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                param.topMargin = 8;
                btn.setLayoutParams(param);
                // Each button id is set to its list position, so the checked id can be stored
                // straight into the index fields. Example: picking the third speed stores SpeedID
                // 2, and SetRadioValue then reads LinkSpeedformat.get(2).
                btn.setId(i);
                btn.setText(list_Group.get(i));
                btn.setTextColor(Color.rgb(0, 0, 0));
                btn.setButtonDrawable(getActivity().getResources().getDrawable(R.drawable.radio_selector));
                btn.setPadding(8, 5, 5, 5);
                btn.setTextSize(17);
                if (i== check_index) {
                    btn.setChecked(true);
                }

                radioGroup.addView(btn);

            }
            radioGroup.setOnCheckedChangeListener(this);

        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

        }
    }

    /**
     * Builds and shows the picker on the UI thread. The list passed is the one current at click
     * time, and any exception while building the dialog is swallowed.
     */
    public void ShowRadioSetSelectDialog(ArrayList<String> list_Group,int Type)
    {

        runOnActivitiesUiThread(new Runnable() {
            public void run() {
                try
                {
                    RadioSetSelectDialog2 dialog2 = new RadioSetSelectDialog2(getActivity(),list_Group,Type);
                    dialog2.show();

                }
                catch (Exception e)
                {
                    String title = e.getMessage();
                }

            }
        });
    }

    /**
     * Loads the supported protocols off the UI thread while a progress dialog is shown.
     */
    private class Radio_Load extends AsyncTask<String, Void, Boolean> {
        ProgressDialog pDlgx;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // Uses the dialog's own context so the progress window opens over this dialog.
            pDlgx = ProgressDialog.show(getDialog().getContext(), "",  getString(R.string.Radio_get_info));
        }
        @Override
        protected Boolean doInBackground(String... arg)
        {
            // true means the protocol list was built and the read was requested. The current
            // configuration arrives later through the getProtocol callback, so the success toast
            // can appear before the setting buttons are filled.
            try
            {
                SetValueSetting();
                getProtocol();
                return true;
            }

            catch(Exception e)
            {
                return false;
            }
        }
        @Override
        protected void onPostExecute(Boolean isSuccess) {
            super.onPostExecute(isSuccess);
            // onPostExecute runs on the UI thread, so the toast and the dismissal follow the
            // background step.
            if(isSuccess)
            {
                EventUIHandlerToast(getActivity().getResources().getString(R.string.Radio_get_info_finish));
            }
            else
            {
                EventUIHandlerToast(getActivity().getResources().getString(R.string.Radio_get_info_error));
            }

            pDlgx.dismiss();
        }

    }

}
