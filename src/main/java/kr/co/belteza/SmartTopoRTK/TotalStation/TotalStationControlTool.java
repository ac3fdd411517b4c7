package kr.co.belteza.SmartTopoRTK.TotalStation;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.BlueToothModule;
import kr.co.belteza.SmartTopoRTK.Resection.ResectionCalculator;

public class TotalStationControlTool {
	
	public static int DEVICE_KIND;
	
	/*
	 * 	DEVICE KIND VALUE
	 */
	public static final int WELVAVEX= 1;
	public static final int SOKKIA= 2;
	public static final int NIKON= 3;
	public static final int TOPCON= 4;
	public static final int PENTAX= 5;
	
	/*
	 * 	COMMAND VALUE
	 */
	public static final int MESSAGE_INIT_SURVEY = 100;
	public static final int MESSAGE_SD_VA_HA = 101;
	public static final int MESSAGE_HD = 102;
	public static final int MESSAGE_VD = 103;
	public static final int STOP = 104;
	public static final int MESSAGE_HA = 106;
	public static final int MESSAGE_VA = 107;
	public static final int MESSAGE_VAHASD = 108;
	public static final int MESSAGE_VAHASDINIT = 109;
	
	public static final int TARGET_PRISM_CONSTANTS = 301;
	public static final int GET_TARGET_PRISM_CONSTANTS = 302;
	
	public static final int LASER_ON = 201;
	public static final int LASER_OFF = 202;
		
	public static final int TARGET_PRISM = 203;
	public static final int TARGET_REFLECTOR_SHEET = 204;
	public static final int TARGET_NONE= 205;
	
	public static final int SETHATO0 = 501;
	
	public static final int TRACKING = 401;
	public static final int TRACKING2 = 402;
	public static final int TRACKING3 = 403;
	
	public static final int TYPE_TEST = 601;
	public static final int TYPE_TEST2 = 602;
	public int Pencount = 0;
	public int i = 0;
	public CountDownTimer _timer;
	Bundle bundle = new Bundle();
	public String MessageSegment ="";
	String readMessageH ="";
	public int VAi = -1;
	public int HAi = -1;
	
	public int countTimer = 0;
	
	public boolean checkrun =true;
	private TotalStationDataListener mTotalStationDataReceiver;
	private TotalStationConfigListener mTotalStationConfigListener;
	private TotalStationTrackingDataReceiveListener mTotalStationTrackDataListener;
	private TotalStationMeasurmentButtonListener mTotalStationMeasurmentButtonListener;
	
	public TotalStationControlTool(int ComPort){
		DEVICE_KIND = ComPort;
	}
	
	public static TotalStationControlTool newInstance(int ComPort){
		return new TotalStationControlTool(ComPort);
	}
	
	public void setDeviceKind(int kind){
		DEVICE_KIND = kind;
	}
	
	public int getDeviceKind(){
		return DEVICE_KIND;
	}
	
	public void AssembleTotalStationData(byte[] buffer, int command, BlueToothModule mBlueToothModule) {
		
		countTimer= 1;
		checkrun = false;
		
		String PEN= "";
		String PENV ="";
		if(DEVICE_KIND==WELVAVEX)
		{
			PEN = String.format("%c%s%c", 1, "TR", 2);
			PENV = new String(buffer, 0, buffer.length);
		}
		if(DEVICE_KIND==PENTAX)
		{
			PENV = new String(buffer, 0, buffer.length);
			String trimmedPENV = PENV.trim();
			
			if(command == MESSAGE_SD_VA_HA ||command == TYPE_TEST || command == MESSAGE_HD
					||command == GET_TARGET_PRISM_CONSTANTS ||command == TRACKING)
			{
				MessageSegment = MessageSegment +  trimmedPENV.toString() ;
			}
		}
		if(DEVICE_KIND==SOKKIA)
		{
			PENV = new String(buffer, 0, buffer.length);
			String trimmedPENV = PENV.trim();
			if(command == MESSAGE_SD_VA_HA ||command == TRACKING3 ||command == TYPE_TEST2)
			{
				MessageSegment = MessageSegment + trimmedPENV.toString() ;
			}
		}
		if(DEVICE_KIND==NIKON)
		{
			PENV = new String(buffer, 0, buffer.length);
			String trimmedPENV = PENV.trim();
			if(command == MESSAGE_SD_VA_HA   ||command == MESSAGE_VD ||command == MESSAGE_HD||command == TRACKING3||command == TYPE_TEST)
			{
				MessageSegment = MessageSegment + trimmedPENV.toString() ;
			}
		}
		if(DEVICE_KIND==TOPCON)
		{
			PENV = new String(buffer, 0, buffer.length);
			String trimmedPENV = PENV.trim();
			if(command == MESSAGE_SD_VA_HA ||command == TYPE_TEST )
			{
				MessageSegment = MessageSegment + trimmedPENV.toString() ;
			}
		}
		if(command == STOP){
			PENV ="";
			MessageSegment ="";	
		}
		
		switch(DEVICE_KIND) {
			case WELVAVEX:
	        	switch(command) {
	        	case MESSAGE_INIT_SURVEY:
	        	    mBlueToothModule.WriteTotalStationCommand(MESSAGE_SD_VA_HA);
	        		break;
	        	case MESSAGE_SD_VA_HA:
	        		if(PENV.contains(PEN)) {
	        
	        			bundle.putInt("SD", TotalStationParser.ParseReceiveData(PENV, 0));
	        			bundle.putInt("HA", TotalStationParser.ParseReceiveData(PENV, 100));
	        			bundle.putInt("VA", TotalStationParser.ParseReceiveData(PENV, 101));
	        			if(Constants.CurrentSettings.getTotalTarget().toString().equals("P")){
	        				MainActivity.mBlueToothModule.WriteTotalStationCommand(TARGET_PRISM);
	        			}else{
	        				MainActivity.mBlueToothModule.WriteTotalStationCommand(TARGET_NONE);
	        			}
	        			mBlueToothModule.WriteTotalStationCommand(MESSAGE_HD);
	        		}
	        		break;
	        	case MESSAGE_HD:
	        		if(PENV.contains(PEN)) {
	        			bundle.putInt("HD", TotalStationParser.ParseReceiveData(PENV, 1));
		        		mBlueToothModule.WriteTotalStationCommand(MESSAGE_VD);
	        		}
	        		break;
	        	case MESSAGE_VD:
	        		if(PENV.contains(PEN)) {
	        			bundle.putInt("VD", TotalStationParser.ParseReceiveData(PENV, 2));
	        			SendAssembledData();
	        		}
	        		break;
	        	case MESSAGE_HA:
	        		if(PENV.contains(PEN)) {
	        			bundle.putInt("HA", TotalStationParser.ParseReceiveData(PENV, 100));
	        			readMessageH = PENV ;
			        	mBlueToothModule.WriteTotalStationCommand(MESSAGE_VA);
	        		}
	        		break;
	        	case MESSAGE_VA:
	        		if(PENV.contains(PEN)) {
	        			try {
							bundle.putInt("VA", TotalStationParser.ParseReceiveData(PENV, 101));
							
							int HA = TotalStationParser.ParseReceiveData(readMessageH, 100);
							int VA = TotalStationParser.ParseReceiveData(PENV, 101);
	 		        	
		 		        	Bundle m = new Bundle();
		 		        	m.putInt("HA",HA);
		 		        	m.putInt("VA",VA);
		 		        	
		 		        	int mHourDegree = TotalStationParser.getDegree(HA);
		 		        	int mHourMinute = TotalStationParser.getMinute(HA);
		 		        	int mHourSecond = TotalStationParser.getSecond(HA);
	
		 		        	double mSD =0.02;
		 		        	m.putString("SDST", "-");
		 		        	m.putDouble("SD", mSD);
		 		        	m.putString("HAT", TotalStationParser.getAngleValue(HA,"˚","´","˝"));
		 		        	m.putString("VAT", TotalStationParser.getAngleValue(VA,"˚","´","˝"));
		 		        	m.putDouble("HARAD",ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(mHourDegree, mHourMinute, mHourSecond)));
		 		        	mTotalStationTrackDataListener.onTotalStationTrackingDataReceive(m);
						} catch (Exception e) {
						}
	        		}
	        		break;
	        	case MESSAGE_VAHASD:
	        		if(PENV.contains(PEN)) {
	        			try {
	        				Bundle m = new Bundle();
	        				int Sd = TotalStationParser.ParseReceiveData(PENV, 0);
	        				int HA = TotalStationParser.ParseReceiveData(PENV, 100);
	        				int VA = TotalStationParser.ParseReceiveData(PENV, 101);
	 		        	
	 		        	m.putInt("HA",HA);
	 		        	m.putInt("VA",VA);
	 		        	
	 		        	int mHourDegree = TotalStationParser.getDegree(HA);
	 		        	int mHourMinute = TotalStationParser.getMinute(HA);
	 		        	int mHourSecond = TotalStationParser.getSecond(HA);
	
	 		        	double mSD =(double)Sd *0.0001;
	 		        	
	 		        	m.putDouble("SD", mSD);
	 		        	m.putString("HAT", TotalStationParser.getAngleValue(HA,"˚","´","˝"));
	 		        	m.putString("VAT", TotalStationParser.getAngleValue(VA,"˚","´","˝"));
	 		        	m.putDouble("HARAD",ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(mHourDegree, mHourMinute, mHourSecond)));
	 		        	Constants.check_Angle=false;
	 		        	mTotalStationTrackDataListener.onTotalStationTrackingDataReceive(m);
	        			}catch (Exception e) {
						}
	        		}
	        		break;
	        	case MESSAGE_VAHASDINIT:
	        		mBlueToothModule.WriteTotalStationCommand(MESSAGE_VAHASD);
	        		break;
	        	case TARGET_PRISM_CONSTANTS: 
	        		if(mTotalStationConfigListener != null)
	        			mTotalStationConfigListener.TotalStationPrismConstants();
	        		break;
	        	case LASER_ON: break;
	        	case LASER_OFF: break;
	        	case TARGET_PRISM: 
	        		if(mTotalStationConfigListener != null)
	        			mTotalStationConfigListener.TotalStationConfigTargetPrism();
	        		break;	
	        	case TARGET_REFLECTOR_SHEET:
	        		if(mTotalStationConfigListener != null)
	        		mTotalStationConfigListener.TotalStationConfigTargetReflectionSheet();
	        		break;
	        	case TARGET_NONE: 
	        		if(mTotalStationConfigListener != null)
	        			mTotalStationConfigListener.TotalStationConfigNonTarget();
	        		break;
	        	case SETHATO0: break;
	        	case TRACKING: 
	        		mBlueToothModule.WriteTotalStationCommand(TRACKING2);
	        		Log.i("DATA", PENV.trim());
	        		break;
	        	case TRACKING2: 
	        		mBlueToothModule.WriteTotalStationCommand(TRACKING3);
	        		Log.i("DATA", PENV.trim());
	        		break;
	        	case TRACKING3: 
	        		Log.i("DATA", PENV.trim());
		        	if(PENV.contains(PEN)) {
			        		Bundle m = new Bundle();
			 				int Sd = TotalStationParser.ParseReceiveData(PENV, 0);
			 				int HA = TotalStationParser.ParseReceiveData(PENV, 100);
			 				int VA = TotalStationParser.ParseReceiveData(PENV, 101);
				 		        	
				 		    m.putInt("HA",HA);
			 		        m.putInt("VA",VA);
			 		        	
			 		        int mHourDegree = TotalStationParser.getDegree(HA);
			 		        int mHourMinute = TotalStationParser.getMinute(HA);
			 		        int mHourSecond = TotalStationParser.getSecond(HA);
			
			 		        double mSD =(double)Sd *0.0001;
			 		        	
			 		        m.putDouble("SD", mSD);
			 		        m.putString("HAT", TotalStationParser.getAngleValue(HA,"˚","´","˝"));
			 		        m.putString("VAT", TotalStationParser.getAngleValue(VA,"˚","´","˝"));
			 		        m.putDouble("HARAD",ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(mHourDegree, mHourMinute, mHourSecond)));
			 		        	
			 		        mTotalStationTrackDataListener.onTotalStationTrackingDataReceive(m);
		        	}
	            	break;
	        	case TYPE_TEST : 
	        		if(Pencount>2)
	        		{
	        			if(PENV.contains(PEN))
	        			{
		        			thread=null;
			        		Pencount=0;
			        		MessageSegment ="";
			        		DataCheck(true);
	        			}else
	        			{
	        				thread=null;
		        			Pencount=0;
		        			MessageSegment ="";
		        			DataCheck(false);
	        			}
	        			
	        		}else
	        		{
	        			if(PENV.contains("\025"))
	            		{
	        				thread=null;
		        			Pencount=0;
		        			MessageSegment ="";
	        				DataCheck(false);
	            		}else
	            		{
	            			Pencount++;
	            		}	
	        		}
	        		break;
	        	case TYPE_TEST2 :break;
            }
		break;
		case SOKKIA:
			switch(command) {
			case MESSAGE_INIT_SURVEY:
				MessageSegment = "";
				mBlueToothModule.WriteTotalStationCommand(MESSAGE_SD_VA_HA);
				break;
			case MESSAGE_SD_VA_HA:
				if(MessageSegment.contains("E200")|| MessageSegment.contains("E115")|| MessageSegment.contains("E114")) {
					    MessageSegment = "";
					    mTotalStationMeasurmentButtonListener.changeVisibleButton(true);
					}else if(MessageSegment.length() > 20 && PENV.contains("\n")) {
						bundle.putInt("SD", TotalStationParser.ParseReceiveDataSokkia(MessageSegment, 0));
						bundle.putInt("HA", TotalStationParser.ParseReceiveDataSokkia(MessageSegment, 100));
						bundle.putInt("VA", TotalStationParser.ParseReceiveDataSokkia(MessageSegment, 101));
						SendAssembledData();
						MessageSegment ="";
				}
				break;
			case MESSAGE_HD:
				break;
			case MESSAGE_VD:
				break;
			case MESSAGE_HA:
				break;
			case MESSAGE_VA:
				break;
			case MESSAGE_VAHASD: break;
			case MESSAGE_VAHASDINIT:break;
			case TARGET_PRISM_CONSTANTS:break;
			case GET_TARGET_PRISM_CONSTANTS:
				if(PENV.contains("\u0006"))
				{
				}else
				{
				}
				break;
			case LASER_ON: break;
		    case LASER_OFF: break;
		    case TARGET_PRISM: 
		    	if(mTotalStationConfigListener != null)
		    		mTotalStationConfigListener.TotalStationConfigTargetPrism();
		    	break;	
		    case TARGET_REFLECTOR_SHEET:break;
			case TARGET_NONE: break;
			case SETHATO0: break;
			case TRACKING: 
	        	mBlueToothModule.WriteTotalStationCommand(TRACKING2);
	        	Log.i("DATA", PENV.trim());
	        	break;
			case TRACKING2: 
				mBlueToothModule.WriteTotalStationCommand(TRACKING3);
				Log.i("DATA", PENV.trim());
				break;
			case TRACKING3:
				Log.i("DATA", PENV.trim());
				if(MessageSegment.contains("E200")|| MessageSegment.contains("E115")|| MessageSegment.contains("E114")) {
				    MessageSegment = "";
				    }else if(MessageSegment.length() > 20 && PENV.contains("\n")) {
				    	Bundle m = new Bundle();
				    	int Data[] = TotalStationParser.ParseReceiveDataSokkiaForTracking(MessageSegment);
	 					if(Data[0]!=-1&&Data[1]!=-1&&Data[2]!=-1)
						{
		 					int Sd  = Data[0];
							int HA = Data[2];
							int VA= Data[1];
							    	
							m.putInt("HA",HA);
						 	m.putInt("VA",VA);
							 		        	
							int mHourDegree = TotalStationParser.getDegreeSokkia(HA);
							int mHourMinute = TotalStationParser.getMinuteSokkia(HA);
							int mHourSecond = TotalStationParser.getSecondSokkia(HA);
			
							double mSD =(double)Sd *0.001;
							m.putDouble("SD", mSD);
							m.putString("HAT", TotalStationParser.getAngleValueSokkia(HA,"˚","´","˝"));
							m.putString("VAT", TotalStationParser.getAngleValueSokkia(VA,"˚","´","˝"));
							m.putDouble("HARAD",ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(mHourDegree, mHourMinute, mHourSecond)));
						        	
							mTotalStationTrackDataListener.onTotalStationTrackingDataReceive(m);
						}
		            	MessageSegment ="";
				    }
				break;	
			case TYPE_TEST : 
				if(Pencount>5||PENV.contains("\u0006"))
	    		{
	    			if(PENV.contains("\u0006"))
	    			{
	    				thread=null;
	        			Pencount=0;
	        			MessageSegment ="";
	    				DataCheck(true);
	    			}else
	    			{
	    				thread=null;
	        			Pencount=0;
	        			MessageSegment ="";
	    				DataCheck(false);
	    			}
	    		}else
	    		{
	    			if(PENV.contains("\025"))
	        		{
	    				thread=null;
	        			Pencount=0;
	        			MessageSegment ="";
	    				DataCheck(false);
	        		}else
	        		{
	        			Pencount++;
	        		}
	    		}
				break;
			case TYPE_TEST2 : break;
	    	}
			break;
		case NIKON:
			switch(command) {
			case MESSAGE_INIT_SURVEY:
				mBlueToothModule.WriteTotalStationCommand(MESSAGE_SD_VA_HA);
				break;
			case MESSAGE_SD_VA_HA:
				if(MessageSegment.contains("SD") && MessageSegment.contains("VA") && MessageSegment.contains("HA") && MessageSegment.contains("\003")) {
					bundle.putInt("SD", TotalStationParser.ParseReceiveData(MessageSegment, 0));
					bundle.putInt("HA", TotalStationParser.ParseReceiveData(MessageSegment, 100));
        			bundle.putInt("VA", TotalStationParser.ParseReceiveData(MessageSegment, 101));
        			if(Constants.CurrentSettings.getTotalTarget().toString().equals("P")){
        				MainActivity.mBlueToothModule.WriteTotalStationCommand(TARGET_PRISM);
        			}else{
        				MainActivity.mBlueToothModule.WriteTotalStationCommand(TARGET_NONE);
        			}
					MessageSegment ="";
					mBlueToothModule.WriteTotalStationCommand(MESSAGE_HD);
				}
				break;
			case MESSAGE_HD:
				if(MessageSegment.contains("HD") && MessageSegment.contains("\003")) {
					bundle.putInt("HD", TotalStationParser.ParseReceiveData(MessageSegment, 1));
					MessageSegment ="";
	        		mBlueToothModule.WriteTotalStationCommand(MESSAGE_VD);
				}
				break;
			case MESSAGE_VD:
				if(MessageSegment.contains("VD") && MessageSegment.contains("\003") ) {
					bundle.putInt("VD", TotalStationParser.ParseReceiveData(MessageSegment, 2));
					MessageSegment ="";
	        		SendAssembledData();
				}
				break;
			case MESSAGE_HA: break;
			case MESSAGE_VA: break;
			case MESSAGE_VAHASD: break;
			case MESSAGE_VAHASDINIT:break;
			case TARGET_PRISM_CONSTANTS: 
				if(mTotalStationConfigListener != null)
					mTotalStationConfigListener.TotalStationPrismConstants();
				break;
			case LASER_ON: break;
		    case LASER_OFF: break;
		    case TARGET_PRISM: 
		    	if(mTotalStationConfigListener != null)
		    	mTotalStationConfigListener.TotalStationConfigTargetPrism();
		    	break;	
		    case TARGET_REFLECTOR_SHEET: 
		    	if(mTotalStationConfigListener != null)
		    	mTotalStationConfigListener.TotalStationConfigTargetReflectionSheet();
		    	break;
			case TARGET_NONE: 
				if(mTotalStationConfigListener != null)
					mTotalStationConfigListener.TotalStationConfigNonTarget();
				break;
			case SETHATO0: break;
			case TRACKING: 
	        	mBlueToothModule.WriteTotalStationCommand(TRACKING2);
	        	Log.i("DATA", PENV.trim());
	        	break;
			case TRACKING2: 
				mBlueToothModule.WriteTotalStationCommand(TRACKING3);
				Log.i("DATA", PENV.trim());
				break;
			case TRACKING3:
				Log.i("DATA", PENV.trim());
				if(MessageSegment.contains("SD") && MessageSegment.contains("VA") && MessageSegment.contains("HA") && MessageSegment.contains("\003")) {
					Bundle m = new Bundle();
					int Sd = TotalStationParser.ParseReceiveData(MessageSegment, 0);
	 				int HA = TotalStationParser.ParseReceiveData(MessageSegment, 100);
	 				int VA = TotalStationParser.ParseReceiveData(MessageSegment, 101);
		 		        	
	 		        	m.putInt("HA",HA);
	 		        	m.putInt("VA",VA);
	 		        	
	 		        	int mHourDegree = TotalStationParser.getDegree(HA);
	 		        	int mHourMinute = TotalStationParser.getMinute(HA);
	 		        	int mHourSecond = TotalStationParser.getSecond(HA);
	
	 		        	double mSD =(double)Sd *0.0001;
	 		        	
	 		        	m.putDouble("SD", mSD);
	 		        	m.putString("HAT", TotalStationParser.getAngleValue(HA,"˚","´","˝"));
	 		        	m.putString("VAT", TotalStationParser.getAngleValue(VA,"˚","´","˝"));
	 		        	m.putDouble("HARAD",ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(mHourDegree, mHourMinute, mHourSecond)));
					MessageSegment ="";
					mTotalStationTrackDataListener.onTotalStationTrackingDataReceive(m);
				}
				break;
			case TYPE_TEST : 
				if(Pencount>5)
	    		{
	    			if(MessageSegment.contains("PSM") && MessageSegment.contains("\003"))
	    			{
	    				thread=null;
	        			Pencount=0;
	        			MessageSegment ="";
	    				DataCheck(true);
	    			}else
	    			{
	    				thread=null;
	        			Pencount=0;
	        			MessageSegment ="";
	    				DataCheck(false);
	    			}
	    		}else
	    		{
	    			if(PENV.contains("\025"))
	        		{
	    				thread=null;
	        			Pencount=0;
	        			MessageSegment ="";
	    				DataCheck(false);
	        		}else
	        		{
	        			Pencount++;
	        		}
	    		}
				break;
			case TYPE_TEST2 : break;
			}
			break;
		case TOPCON:
			switch(command) {
			case MESSAGE_INIT_SURVEY:
				break;
			case MESSAGE_SD_VA_HA:
				if(MessageSegment.length() > 20 &&MessageSegment.contains("+") && PENV.contains("\003")) { 
					bundle.putInt("SD", TotalStationParser.ParseReceiveDataTopcon(MessageSegment, 0));
					bundle.putInt("HA", TotalStationParser.ParseReceiveDataTopcon(MessageSegment, 100));
					bundle.putInt("VA", TotalStationParser.ParseReceiveDataTopcon(MessageSegment, 101));
					MessageSegment ="";
					SendAssembledData();
				}			
				break;
			case MESSAGE_HD:
				break;
			case MESSAGE_VD:
				break;
			case MESSAGE_HA:
				break;
			case MESSAGE_VA:
				break;
			case MESSAGE_VAHASD: break;
			case MESSAGE_VAHASDINIT:break;
			case TARGET_PRISM_CONSTANTS:
				break;
			case LASER_ON: break;
		    case LASER_OFF: break;
		    case TARGET_PRISM: break;	
		    case TARGET_REFLECTOR_SHEET: break;
			case TARGET_NONE: break;
			case SETHATO0: break;
			case TRACKING: 
				break;
			case TRACKING2: 
				break;
			case TRACKING3: 
				break;
			case TYPE_TEST :
				if(Pencount>2||MessageSegment.contains("006"))
	    		{
					if(MessageSegment.contains("006")|| PENV.contains("\006"))
					{
	    				thread=null;
	        			Pencount=0;
	        			MessageSegment ="";
	        			DataCheck(true);
					}else
					{
						thread=null;
	        			Pencount=0;
	        			MessageSegment ="";
						DataCheck(false);
					}
	    			
	    		}else
	    		{
	    			if(PENV.contains("\025"))
	        		{
	    				thread=null;
	        			Pencount=0;
	        			MessageSegment ="";
	    				DataCheck(false);
	        		}else
	        		{
	        			Pencount++;
	        		}
	    		}	
				break;
			case TYPE_TEST2 : break;
			}
			break;
		case PENTAX:
			switch(command) {
			
			case MESSAGE_INIT_SURVEY:
				MessageSegment ="";		
				break;
			case MESSAGE_SD_VA_HA:
				 	
				if (MessageSegment.length() > 28&&MessageSegment.contains("SLM")&& PENV.contains("\n") && true) {
					bundle.putInt("SD", TotalStationParser.ParseReceiveDataPentax(MessageSegment, 0));
					bundle.putInt("HA", TotalStationParser.ParseReceiveDataPentax(MessageSegment, 100));
					bundle.putInt("VA", TotalStationParser.ParseReceiveDataPentax(MessageSegment, 101));
					MessageSegment ="";	
					MessageSegment ="";	
	                SendAssembledData();
	            }
				break;
			case MESSAGE_HD:
				if(MessageSegment.contains("HOM") && MessageSegment.contains("VEM") && PENV.contains("\n")) { 
					bundle.putInt("HD", TotalStationParser.ParseReceiveDataPentax(MessageSegment, 1));
				}
				break;
			case MESSAGE_VD:
				break;
			case MESSAGE_HA:
				break;
			case MESSAGE_VA:
				break;
			case MESSAGE_VAHASD: break;
			case MESSAGE_VAHASDINIT:break;
			case TARGET_PRISM_CONSTANTS: 
				if(mTotalStationConfigListener != null)
					mTotalStationConfigListener.TotalStationPrismConstants();
				MessageSegment ="";	
				break;
			case GET_TARGET_PRISM_CONSTANTS:
				if(MessageSegment.contains("PSM") && MessageSegment.contains("AIM") && PENV.contains("\n")) {
					int prismConstant = -TotalStationParser.ParseReceiveDataPentax(MessageSegment, 10);
					MainActivity.mCustomActionBar.SettingPentax(prismConstant);
					MessageSegment ="";
					mBlueToothModule.WriteTotalStationCommand(MESSAGE_INIT_SURVEY);
				}
				break;
			case LASER_ON: break;
		    case LASER_OFF: break;
		    case TARGET_PRISM: break;	
		    case TARGET_REFLECTOR_SHEET: break;
			case TARGET_NONE: break;
			case SETHATO0: break;
			case TRACKING: {
				if (MessageSegment.length() > 28&&MessageSegment.contains("SLM")&& PENV.contains("\n")) {
					Bundle m = new Bundle();
	
	 				int Sd = TotalStationParser.ParseReceiveDataPentax(MessageSegment, 0);
	 				int HA = TotalStationParser.ParseReceiveDataPentax(MessageSegment, 100);
					int VA = TotalStationParser.ParseReceiveDataPentax(MessageSegment, 101);
					
					m.putInt("HA",HA);
					m.putInt("VA",VA);
	 		        	
	 		        int mHourDegree = TotalStationParser.getDegree(HA);
	 		        int mHourMinute = TotalStationParser.getMinute(HA);
	 		        int mHourSecond = TotalStationParser.getSecond(HA);
	
	 		        double mSD =(double)Sd *0.001;
	 		        	
	 		        m.putDouble("SD", mSD);
	 		        m.putString("HAT", TotalStationParser.getAngleValuePentax(HA,"˚","´","˝"));
	 		        m.putString("VAT", TotalStationParser.getAngleValuePentax(VA,"˚","´","˝"));
	 		        m.putDouble("HARAD",ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(mHourDegree, mHourMinute, mHourSecond)));
		            MessageSegment ="";		
					mTotalStationTrackDataListener.onTotalStationTrackingDataReceive(m);
				}
	            	
	        }break;
			case TYPE_TEST : 
				if(Pencount>7||MessageSegment.contains("TEC"))
	    		{
					if(MessageSegment.contains("TEC"))
					{
	    				thread=null;
	        			Pencount=0;
	        			MessageSegment ="";
	    				DataCheck(true);
					}else
					{
						thread=null;
	        			Pencount=0;
	        			MessageSegment ="";
	    				DataCheck(false);
					}
	    			
				}else
	    		{
					if(PENV.contains("\025"))
	        		{
	    				thread=null;
	        			Pencount=0;
	        			MessageSegment ="";
	    				DataCheck(false);
	        		}else
	        		{
	        			Pencount++;
	        		}
	    		}
				break;
			case TYPE_TEST2 : break;
			}
			break;
		}
	}
	
	private void DataCheck(boolean power){
		
		MainActivity.mBlueToothModule.checkDeviceValue(power);
	}
	
	public String getCommandProtocol(int command) {
		switch(DEVICE_KIND) {
		case WELVAVEX:
			switch(command) {
			case MESSAGE_INIT_SURVEY:
				return String.format("%c%s%c$DSX%c%c%c", 1, "RT", 2, 3, '^', 4);
			case MESSAGE_SD_VA_HA:
				return String.format("%c%s%c$MSR%c%c%c", 1, "RT", 2, 3, '!', 4);
			case MESSAGE_HD:
				return String.format("%c%s%c?HDS%c%c%c", 1, "RT", 2, 3, ')', 4);
			case MESSAGE_VD:
				return String.format("%c%s%c?VDS%c%c%c", 1, "RT", 2, 3, '7', 4);
			case MESSAGE_HA:
				return String.format("%c%s%c?HAN%c%c%c", 1, "RT", 2, 3, '!', 4);
			case MESSAGE_VA:
				return String.format("%c%s%c?VAN%c%c%c", 1, "RT", 2, 3, '/', 4);
			case MESSAGE_VAHASD:
				return String.format("%c%s%c$MSR%c%c%c", 1, "RT", 2, 3, '!', 4);
			case MESSAGE_VAHASDINIT:
				return String.format("%c%s%c$DSX%c%c%c", 1, "RT", 2, 3, '^', 4);
			case GET_TARGET_PRISM_CONSTANTS: 
				return String. format("%c%s%c?PSM%c%c%c", 1, "RT", 2, 3, ':', 4);
			case LASER_ON: return String.format("%c%s%c$LPT%s%c%c%c", 1, "RT", 2, "1", 3, 'P', 4);
		    case LASER_OFF: return String.format("%c%s%c$LPT%s%c%c%c", 1, "RT", 2, "0", 3, 'O', 4);
		    case TARGET_PRISM: return String.format("%c%s%c!TGT%s%c%c%c", 1, "RT", 2, "P", 3, '+', 4);	
		    case TARGET_REFLECTOR_SHEET: return String.format("%c%s%c!TGT%s%c%c%c", 1, "RT", 2, "R", 3, '-', 4);
			case TARGET_NONE: return String.format("%c%s%c!TGT%s%c%c%c", 1, "RT", 2, "N", 3, ')', 4);
			case TYPE_TEST :
				TotalconnectThread();
				thread.start();
				countTimer= 0;
				return String.format("%c%s%c?PSM%c%c%c", 1, "RT", 2, 3, ':', 4);
			case TRACKING:return String.format("%c%s%c$DNX%c%c%c", 1, "RT", 2, 3, 'Y', 4);
			case TRACKING2:return String.format("%c%s%c$MSR%c%c%c", 1, "RT", 2, 3, '!', 4);
			case TRACKING3:return String.format("%c%s%c$HTR%c%c%c", 1, "RT", 2, 3, ']', 4);
			case SETHATO0: 
				return String.format("%c%s%c$RHA%c%c%c", 1, "RT", 2, 3, 'J', 4);
			case STOP:
				return String.format("%c%s%c!TGT%s%c%c%c", 1, "RT", 2, "N", 3, ')', 4);
			}
			return "UNSUPPORTCOMMAND";	// Not supported command
		case PENTAX:
			switch(command) {
			case MESSAGE_INIT_SURVEY: 
				MessageSegment ="";
			    return String.format("%c",17);
			case MESSAGE_SD_VA_HA: 
				return String.format("%c",'a');
			case MESSAGE_HD: 
				return String.format("%c",'b');
			case GET_TARGET_PRISM_CONSTANTS: return String.format("%c",'f');
			case LASER_ON: return "";
		    case LASER_OFF: return "";
		    case TARGET_PRISM: return "";	
			case TARGET_NONE: return "";
			case TRACKING: 
				return String.format("%c",'a');
			case TYPE_TEST :MessageSegment ="";
				TotalconnectThread();
				thread.start();
				countTimer= 0;
				return String.format("%c",'f');
			case TYPE_TEST2 : MessageSegment ="";
				return String.format("%c",17);
				
			case STOP:	
				return String.format("%c",17);
			}
			
			return "UNSUPPORTCOMMAND";	// Not supported command
		case SOKKIA:
			switch(command) {
			case MESSAGE_INIT_SURVEY: 
				return String. format("Xa%c%c", 13, 10);
			case MESSAGE_SD_VA_HA: 
				return String. format("%c%c", 17, 13);
			case TARGET_PRISM: return String. format("/C 0%c%c", 13, 10);
			case GET_TARGET_PRISM_CONSTANTS: return String. format("B 0%c%c", 13, 10);
		    case TYPE_TEST :
				TotalconnectThread();
				MessageSegment ="";
				thread.start();
				countTimer= 0;
				return String. format("Xa%c%c", 13, 10);
		    case SETHATO0 :
				return String. format("Xh%c%c", 13, 10);
			case STOP:   return String. format("%c%c", 18, 13);
			case TRACKING:   return String. format("Xe%c%c", 13, 10);
			case TRACKING2:   return String. format("%c%c", 17, 13);
			case TRACKING3: return "";
			}
			return "UNSUPPORTCOMMAND";	// Not supported command
		
		case NIKON:
			switch(command) {
			case MESSAGE_INIT_SURVEY:
				return String.format("%c%s%c$DSX%c%c%c", 1, "RT", 2, 3, '^', 4);
			case MESSAGE_SD_VA_HA:
				return String.format("%c%s%c$MSR%c%c%c", 1, "RT", 2, 3, '!', 4);
			case MESSAGE_HD:
				return String.format("%c%s%c?HDS%c%c%c", 1, "RT", 2, 3, ')', 4);
			case MESSAGE_VD:
				return String.format("%c%s%c?VDS%c%c%c", 1, "RT", 2, 3, '7', 4);
			case STOP:
				return String.format("%c%s%c!TGT%s%c%c%c", 1, "RT", 2, "N", 3, ')', 4);
			case GET_TARGET_PRISM_CONSTANTS:
				return String.format("%c%s%c?PSM%c%c%c", 1, "RT", 2, 3, ':', 4);
			case LASER_OFF: 
				return String.format("%c%s%c$LPT%s%c%c%c", 1, "RT", 2, "0", 3, 'O', 4);
		    case LASER_ON: 
		    	return String.format("%c%s%c$LPT%s%c%c%c", 1, "RT", 2, "1", 3, 'P', 4);
		    case TARGET_PRISM: return String.format("%c%s%c!TGT%s%c%c%c", 1, "RT", 2, "P", 3, '+', 4);	
		    case TARGET_REFLECTOR_SHEET: return String.format("%c%s%c!TGT%s%c%c%c", 1, "RT", 2, "R", 3, '-', 4);
			case TARGET_NONE: return String.format("%c%s%c!TGT%s%c%c%c", 1, "RT", 2, "N", 3, ')', 4);		
			case TRACKING:
				return String.format("%c%s%c$DNX%c%c%c", 1, "RT", 2, 3, 'Y', 4);
			case TRACKING2:
				return String.format("%c%s%c$MSR%c%c%c", 1, "RT", 2, 3, '!', 4);
			case TRACKING3: 
				return String.format("%c%s%c$HTR%c%c%c", 1, "RT", 2, 3, ']', 4);
			case TYPE_TEST : 	
				TotalconnectThread();
				MessageSegment ="";
				thread.start();
				countTimer= 0;
				return String. format("%c%s%c?PSM%c%c%c", 1, "RT", 2, 3, ':', 4);
			case SETHATO0: 
				return String.format("%c%s%c$RHA%c%c%c", 1, "RT", 2, 3, 'J', 4);
			}
			return "UNSUPPORTCOMMAND";	// Not supported command
		
		case TOPCON:
			switch(command) {
			case MESSAGE_INIT_SURVEY:   MessageSegment ="";return "";
			case MESSAGE_SD_VA_HA:
				return String. format("C067%c",3);
			case MESSAGE_HD:  return "";
			case TYPE_TEST :
				TotalconnectThread();
				MessageSegment ="";
				thread.start();
				countTimer= 0;
				return String. format("Z32091%c",3);
			case TYPE_TEST2 :MessageSegment ="";
				return String. format("Z32091%c",3);
			}
			return "UNSUPPORTCOMMAND";	// Not supported command
		}
		return "UNSUPPORTDEVICE";	// Not supported device
		
	}
	public String getCommandProtocol(int command, Object text) {
		switch(DEVICE_KIND) {
		case WELVAVEX:
			switch(command) {
			case TARGET_PRISM_CONSTANTS: 
				String value = String.valueOf(text);
				String value2 = "";
				String result ="";
				if(value.contains("-")){
					result = value.replace("-", "");
					result = result.replace(".", "");
					result.trim();
					if(result.length()<3){
						for(int i = 0; i < 3-result.length(); i++ ){
							value2 += "0"; 
						}
						value2 += result;
						result = "-"+value2;
					}else{
						if(result.length()<3){
							result =""+result ;
						}else{
							result ="-"+result.substring(0, 3);
						}
					}
				}else{
					result = value.replace(".", "");
					result.trim();
					if(result.length()<3){
						for(int i = 0; i < 3-result.length(); i++ ){
							value2 += "0"; 
						}
						value2 += result;
						result = "0"+value2;
					}else{
						if(result.length()<3){
							result =""+result ;
						}else{
							result ="0"+result.substring(0, 3);
						}
					}
				}
				char[] bytesdata = ("!PSM"+result).toCharArray();
				int check = 0;
				for(int i = 0; i<("!PSM"+result).length();i++){
					check += bytesdata[i];
				}
				check += 171;
				
				return String.format("%c%s%c!PSM%s%c%c%c", 1, "RT", 2, result, 3, check%64+32, 4);	
			}
			return "UNSUPPORTCOMMAND";	// Not supported command
		case SOKKIA:
		case TARGET_PRISM_CONSTANTS:
			// Sokkia sends the prism constant for any command
			break;
		case NIKON:
	        switch(command) {
				case TARGET_PRISM_CONSTANTS: 
					String value = String.valueOf(text);
					String value2 = "";
					String result ="";
					if(value.contains("-")){
						result = value.replace("-", "");
						result = result.replace(".", "");
						result.trim();
						if(result.length()<3){
							for(int i = 0; i < 3-result.length(); i++ ){
								value2 += "0"; 
							}
							value2 += result;
							result = "-"+value2;
						}else{
							if(result.length()<3){
								result =""+result ;
							}else{
								result ="-"+result.substring(0, 3);
							}
						}
					}else{
						result = value.replace(".", "");
						result.trim();
						if(result.length()<3){
							for(int i = 0; i < 3-result.length(); i++ ){
								value2 += "0"; 
							}
							value2 += result;
							result = "0"+value2;
						}else{
							if(result.length()<3){
								result =""+result ;
							}else{
								result ="0"+result.substring(0, 3);
							}
						}
					}
					char[] bytesdata = ("!PSM"+result).toCharArray();
					int check = 0;
					for(int i = 0; i<("!PSM"+result).length();i++){
						check += bytesdata[i];
					}
					check += 171;

					return String.format("%c%s%c!PSM%s%c%c%c", 1, "RT", 2, result, 3, check%64+32, 4);	
			}
			return "UNSUPPORTCOMMAND";	// Not supported command	
		default:
			return "UNSUPPORTDEVICE";	// Not supported device
		}
		return String. format("/B 0,0,0,%d,0,0,0,0,0,0,0,0%c%c",Integer.parseInt(String.valueOf(text))*-1, 13, 10);
	}
	
	
	public void SendAssembledData() {
		mTotalStationDataReceiver.TotalStationSurveyedDataReceive(bundle,DEVICE_KIND);
		bundle.clear();
	}
	
	public void setOnTotalStationDataListener(TotalStationDataListener listener) {
		this.mTotalStationDataReceiver = listener;
	}
	public void setOnTotalMeasurmentButtonListener(TotalStationMeasurmentButtonListener listener) {
		this.mTotalStationMeasurmentButtonListener = listener;
	}
	
	public void setOnTotalStationConfigListener(TotalStationConfigListener listener){
		this.mTotalStationConfigListener = listener;
	}
	
	public void setOnTotalStationTrackingDataListener(TotalStationTrackingDataReceiveListener listener) {
		this.mTotalStationTrackDataListener= listener;
	}
		
	Thread thread;
	public void TotalconnectThread() {
		countTimer = 0;
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				if(countTimer >0){
					return;
				}else{
					TimerHandler.sendEmptyMessage(1);
				}
			}
		};
		thread = new Thread(runnable);
	}
	
	public Handler TimerHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(i < 4) { 
				TimerHandler.sendEmptyMessageDelayed(0, 1000);
			}else{
				if(countTimer==1){
					thread=null;
    				i= 0;
    				checkrun = false;
    				return;
				}else{
					thread=null;
					checkrun = false;
					i= 0;
					DataCheck(false);
				}
			}
			i++;
		}
	};

}
