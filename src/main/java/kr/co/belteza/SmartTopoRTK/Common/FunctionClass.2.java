package kr.co.belteza.SmartTopoRTK.Common;
import android.graphics.Color;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import mapwork.swift.draw2d.Paint;
import mapwork.swift.draw2d.PointSymbolBitmapFile;
import mapwork.swift.draw2d.SolidBrush;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.FeatureRenderSimple;

/*********************************************************************
 * 시  스  템 명 : SmartTopoRTK
 * 프 로 그 램 명 : FunctionClass.java
 * 프로그램 개요 : 전역 function 함수
 *********************************************************************/
public class FunctionClass {

	 /*
	  * 기      능 - point layer를 읽어오는 함수
	  * 파 라 미 터 - FeatureLayer Layer
	  * 		: context (main화면, 편집모드 등에서 사용). (지도관리 화면에서는 set파일이 다른 경로에 위치)
	  * 입      력 - FeatureLayer layer, boolean
	  * 출      력 - BasicVO
	  *****************************************************************/

	 public static BasicVO ReadSettingpoint(FeatureLayer layer, boolean context){

		 BasicVO savedata = new BasicVO();
		 String path = "";
		 String settingpath = "";
		 String name = "";
		    
		 name = layer.GetName();
		 boolean PtSym = Symbolcheck(name);
		    
		 if(context){
			 // Road layers keep their .set file in the opened job folder even in the main and edit
			 // screens; all other layers read it from the map folder.
			 if(name.contains("_Road_"))settingpath = Constants.JOB_DIRECTORY+"/" + Constants.CurrentSettings.getOpenedJob() +"/"+name+".set";
			 else 						settingpath = Constants.MAP_DIRECTORY+"/"+name+".set";
		 }else{
			 path = name + ".set";
			 settingpath = Constants.JOB_DIRECTORY+"/" + Constants.CurrentSettings.getOpenedJob() +  "/" +path;
		 }
		    
		 File settingfile = new File(settingpath);
		 BufferedReader br = null;
		    
		 try {
			 if(!settingfile.exists()){
				 // A missing file is written with defaults before it is read, so the read below
				 // always finds the file unless the write failed.
				 if(name.contains("_Road_")) 	WriteSettingFile(name, "0", "-1", "-1", "-1", "Station", "40", "0", "3", "-1", "y", false);
				 else{
					 if(context==true) {
						 	if(PtSym){
						 		// Reference points get symbol size 80 instead of 40 and symbol
						 		// code -1, which selects the name-based bitmap below.
						 		if(name.contains("RefMP_point") || name.contains("RefBP_point"))	WriteSettingFile(name, "0", "-1", "-1", "-1", SetFeildname(layer), "80", "0", "-1", "-1", "y", context);
						 		else 								WriteSettingFile(name, "0", "-1", "-1", "-1", SetFeildname(layer), "40", "0", "-1", "-1", "y", context);
						 	}else{
								// CAD point layers default to symbol code 0 while other layers
								// default to 3.
								if(name.contains("-point-CAD"))		WriteSettingFile(name, "0", "-1", "-1", "-1", SetFeildname(layer), "40", "0", "0", "-1", "y", context);
						 		else 								WriteSettingFile(name, "0", "-1", "-1", "-1", SetFeildname(layer), "40", "0", "3", "-1", "y", context);
							 }
					} else {
						if(PtSym){
							if(name.contains("RefMP_point") || name.contains("RefBP_point"))	WriteSettingFile(name, "0", "-1", "-1", "-1", "Pointname", "80", "0", "-1", "-1", "y", context);//ref인 경우, 스타일바에 심볼'80' 저장
					 		else 								WriteSettingFile(name, "0", "-1", "-1", "-1", "Pointname", "40", "0", "-1", "-1", "y", context);
						 }else{
							 if(name.contains("-point-CAD")) 			WriteSettingFile(name, "0", "-1", "-1", "-1", "Pointname", "40", "0", "0", "-1", "y", context);
							 else 										WriteSettingFile(name, "0", "-1", "-1", "-1", "Pointname", "40", "0", "3", "-1", "y", context);
						 }
					}
				 }
			}
		 	 
		 	 br = new BufferedReader(new FileReader(settingpath));
		 	 String s = br.readLine();  
		 	 // The .set file is one line of '/'-separated fields; the readers take the label
		 	 // expression at index 8, font size at 9, the symbol at 11, fill alpha at 12 and the
		 	 // label flag at 13, so WriteSettingFile's argument order must keep these positions.
		 	 String[] ls = s.split("/");
		 	 
		 	 //라벨 텍스트 표시
		 	 String labelEx = ls[8];
		 	 layer.SetLabelExpression(labelEx);
		 	 savedata.setDATA_1(labelEx);
		 	 
		 	 //라벨 폰트 크기
		 	 String labelSize = ls[9];
		 	 int s1 = Integer.valueOf(labelSize);
		 	 layer.GetSimpleRender().GetPaint().GetFont().SetSize(s1);
		 	 savedata.setDATA_15(labelSize);
		 		
 		 	
		 	 //symbol code
		 	 String pointsymbol = ls[11];
		 	 String symbolpath;
		 		 
		 	// A symbol code of -1, or any layer that Symbolcheck flags, takes its bitmap from the
		 	// code name before "_point" in the layer name; e.g. "Tree_point-1" looks up the code
		 	// name for "Tree".
		 	if(PtSym || pointsymbol.equals(String.valueOf(-1))){
		 		try{
		 			String[] sytmpls = name.split("_point");
		 			symbolpath = Constants.CODE_DIRECTORY + "/symbol/" + GetKOCodeName(sytmpls[0]) + ".png";
		 		}catch(Exception e){
		 			e.printStackTrace();
		 			symbolpath ="";
		 		}
		 	}else symbolpath = Constants.CODE_DIRECTORY + "/symbol/없음" + pointsymbol + ".png";
		 	PointSymbolBitmapFile symbolfile = new PointSymbolBitmapFile(symbolpath, 0);
		 		
		 	layer.GetSimpleRender().GetPaint().GetPointStyle().Clear();
		 	layer.GetSimpleRender().GetPaint().GetPointStyle().AddPointSymbol(symbolfile);
		 	savedata.setDATA_3(ls[11]);
		 		
		 	//라벨 텍스트 표시
		 	savedata.setDATA_14(ls[13]);
		 	// The label text from index 8 was already applied above; a flag of "n" blanks it
		 	// afterwards while the stored expression is still returned in DATA_1.
		 	if(ls[13].equals("n")) layer.SetLabelExpression("");
		 	br.close();
		 
	    }catch (FileNotFoundException eFNF) {
	    		eFNF.printStackTrace();
	    }catch (IOException e){
	    		e.printStackTrace();
	    }finally{
	    		try{
	    			if(br!=null) br.close();
	    		}catch(IOException e2){
	    			e2.printStackTrace();
	    		}
	    }
 
	    // When the file cannot be read, the returned object is empty and the layer is left partly
	    // styled.
	    return savedata;
	 }
	 
	 
	 /*
	  * 기      능 - 저장된 속성을 읽어오는 함수  
	  * 파 라 미 터 - all.set
	  * 입      력 - 
	  * 출      력 - BasicVO
	  *****************************************************************/

	 public static BasicVO ReadSettingpoint_all(){
	    BasicVO savedata = new BasicVO();
 
	    String path = Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/" +"all.set";
	    File settingfile = new File(path);
	    BufferedReader br = null;
	    
	    try {
	    		// Defaults are label field "Pointname", font size 40, symbol size 3 and
	    		// selected-point labels shown.
	    		if(!settingfile.exists()) WriteSettingFile_all("Pointname","40", "3", "y");
	    		br = new BufferedReader(new FileReader(path));
		 	 	String s = br.readLine();  
		 	 	// Field order is label type, font size, point symbol size, then selected-point
		 	 	// label flag, matching WriteSettingFile_all.
		 	 	String[] ls = s.split("/");
		 	 	
		 	 	//라벨타입
		 	 	savedata.setDATA_1(ls[0]);
		 	 	//폰트 크기
		 	 	savedata.setDATA_2(ls[1]);
		 	 	//포인트 심볼 크기
		 	 	savedata.setDATA_3(ls[2]);
		 	 	//선택점 라벨 표시여부
		 	 	savedata.setDATA_4(ls[3]);
		 	 	br.close();
		 	 	
	    }catch (FileNotFoundException eFNF) {
	    		eFNF.printStackTrace();
	    }catch (IOException e){
	    		e.printStackTrace();
	    }finally {
	    		try{
	    			if(br!=null) br.close();
	    		}catch(IOException e2){
	    			e2.printStackTrace();
	    		}
	    }
	    
	    return savedata;
	 }
	 
	 
	 /*
	  * 기      능 - all.set파일을 쓰기 위한 함수 
	  * 입      력 - String labeltype, String fontsize, String pointsymbol, String selectlabel
	  *****************************************************************/

	 public static void WriteSettingFile_all(String labeltype, String fontsize, String pointsymbol, String selectlabel){
		 
		 String path = Constants.JOB_DIRECTORY+  "/" + Constants.CurrentSettings.getOpenedJob() + "/" +"all.set";
		 File file = new File(path);
		 // Any existing all.set is replaced; FileWriter below also truncates, so the file ends up
		 // holding only the four new fields.
		 if (file.exists()){
			 try{
				 file.delete();
			 }catch(Exception e){} 
			 try{
			 		file.createNewFile();
			 	}catch(Exception e2){}
		 }
		 
		 BufferedWriter bw = null;
	     
		 try{
			 file = new File(path);
			 bw = new BufferedWriter(new FileWriter(path));
	         
			 // Fields are joined with '/' and have no trailing separator; a value containing '/'
			 // would shift every later index when read back.
			 bw.write(labeltype + "/");
			 bw.write(fontsize + "/");
	         bw.write(pointsymbol + "/");
	         bw.write(selectlabel);
	     	}
	     catch (IOException e){
	    		 	e.printStackTrace();
	     }
		 finally{
			 try{
				 if(bw!=null)bw.close();
			 }catch (IOException e2){
				 	e2.printStackTrace();
			 }
	     }
	 }
	 
	 
	 /*
	  * 기      능 - polyline그릴 때 사용한 set 파일 읽기
	  * 파 라 미 터 -FeatureLayer layer
	  * 	: context (main화면, 편집모드 등에서 사용). (지도관리 화면에서는 set파일이 다른 경로에 위치)
	  * 입      력 - FeatureLayer layer, Boolean
	  * 출      력 - BasicVO
	  *****************************************************************/

	 public static BasicVO ReadSettingpolyline(FeatureLayer layer, boolean context){

		 BasicVO savedata = new BasicVO();
		 String path = "";
		 String name = "";
		 String settingpath = "";
		    
		 name = layer.GetName();
		    
		 if(context){
			 if(name.contains("_Road_")) 	settingpath = Constants.JOB_DIRECTORY+"/" + Constants.CurrentSettings.getOpenedJob() +"/"+name+".set";
			 else						 	settingpath = Constants.MAP_DIRECTORY+"/"+name+".set";
		 }else{
			 	path = name + ".set";
			 	settingpath = Constants.JOB_DIRECTORY+"/" + Constants.CurrentSettings.getOpenedJob() +"/"+path;
		 }
		 File settingfile = new File(settingpath);
		 BufferedReader br = null;
		    
		 try{
			 if(!settingfile.exists()){
				 // The line defaults write the colour constant as one packed integer in the field
				 // for index 3, and the red, green and blue fields stay at -1, 4 and "Pointname"
				 // positions as given; the reader below parses indices 4 to 7 as r, g, b and
				 // width.
				 WriteSettingFile(name, "0", "-1", String.valueOf(Color.BLUE), "4", "Pointname", "40", "0", "1", "-1", "n", context);
			 }
			 br = new BufferedReader(new FileReader(settingpath));
			 String s = br.readLine();  
			 String[] ls = s.split("/"); 
			 
			 //라인색상 (r,g,b)
			 int r = Integer.parseInt(ls[4]);
			 savedata.setDATA_1(ls[4]);
			 int g = Integer.parseInt(ls[5]);
			 savedata.setDATA_2(ls[5]);
			 int b = Integer.parseInt(ls[6]);
			 savedata.setDATA_3(ls[6]);
			 //라인 두께
			 int lnwidth=Integer.parseInt(ls[7]);
			 savedata.setDATA_4(ls[7]);
			 //라인 색상
			 Paint p = ((FeatureRenderSimple) layer.GetRender()).GetPaint();
			 SolidBrush sb = (SolidBrush) p.GetBrush();
			 p.GetPen().SetWidth(lnwidth);
			 // Color.rgb masks each component to 0-255 and forces alpha to 255, so line alpha is
			 // never read from the file.
			 p.GetPen().SetColor(Color.rgb(r,g,b));
			    
			 //라벨 표시여부
			 if(ls[13].equals("y")){
				 layer.SetLabelExpression(ls[8]);
				 //폰트 크기
				 int s1 = Integer.valueOf(ls[9]);
				 layer.GetSimpleRender().GetPaint().GetFont().SetSize(s1);
			 }else layer.SetLabelExpression("");
			 savedata.setDATA_5(ls[8]);
			 savedata.setDATA_15(ls[9]);
			 savedata.setDATA_14(ls[13]);
			 br.close();
		    }catch(Exception e){
				e.printStackTrace();
		    }finally{
		    	try{
		    		if(br!=null) br.close();
		    	}catch(IOException e2){
		    		e2.printStackTrace();
		    	} 
		    }
		 return savedata;
	 }
	 
	 
	 /*
	  * 기      능 - polygon그릴 때 사용한 set 파일 읽기
	  * 파 라 미 터 -FeatureLayer layer
	  * 	: context (main화면, 편집모드 등에서 사용). (지도관리 화면에서는 set파일이 다른 경로에 위치)
	  * 입      력 - FeatureLayer layer, Boolean
	  * 출      력 - BasicVO
	  *****************************************************************/

	 public static BasicVO ReadSettingpolygon(FeatureLayer layer, boolean context){

		 BasicVO savedata = new BasicVO();
		 String path = "";
		 String name = "";
		 String settingpath = "";
		    
		 name = layer.GetName();
		    
		 // Unlike points and lines, polygon layers in the main context always read from the map
		 // folder, including road layers.
		 if(context) settingpath = Constants.MAP_DIRECTORY+"/"+name+".set";
		 else{
			 	path = name + ".set";
			 	settingpath = Constants.JOB_DIRECTORY+"/" + Constants.CurrentSettings.getOpenedJob() +"/"+path;
		 }
		 File settingfile = new File(settingpath);
		 BufferedReader br = null;
	        
	     try{
	            if(!settingfile.exists()){
	            	// The default alpha field at index 12 is 127, about half transparency.
	            	WriteSettingFile(name, "0", String.valueOf(Color.GREEN), String.valueOf(Color.BLACK), "4", "Pointname", "40", "0", "1", "127", "n", context);
	            }
	            br = new BufferedReader(new FileReader(settingpath));
	            String s = br.readLine();  
	            String[] ls = s.split("/"); 
	            		    
	            //채움색상(r,g,b)
	            int r = Integer.parseInt(ls[1]);
	            savedata.setDATA_1(ls[1]);
	            int g = Integer.parseInt(ls[2]);
	            savedata.setDATA_2(ls[2]);
	            int b = Integer.parseInt(ls[3]);
	            savedata.setDATA_3(ls[3]);
	            //채움투명도
	            int alpha =Integer.parseInt(ls[12]);
	            //채움색상
	    		Paint p = ((FeatureRenderSimple) layer.GetRender()).GetPaint();
	    		SolidBrush sb = (SolidBrush) p.GetBrush();
	    		// Color.argb packs alpha into the top byte, so alpha 127 with r=0, g=255, b=0
	    		// gives 0x7F00FF00.
	    		sb.SetColor(Color.argb(alpha, r, g, b));
	    		//라인색상(r,g,b)
	    		int lineR = Integer.parseInt(ls[4]);
	    		savedata.setDATA_4(ls[4]);
	    		int lineG = Integer.parseInt(ls[5]);
	    		savedata.setDATA_5(ls[5]);
	    		int lineB = Integer.parseInt(ls[6]);
	    		savedata.setDATA_6(ls[6]);
	    		//라인 두께
	    		int lineSize = Integer.parseInt(ls[7]);
	    		savedata.setDATA_7(ls[7]);
	    		p.GetPen().SetWidth(lineSize);
	    		p.GetPen().SetColor(Color.rgb(lineR,lineG,lineB));
	    		   
	    		//라벨 표시여부
	    		if(ls[13].equals("y")){
	    			layer.SetLabelExpression(ls[8]);
	    			//폰트 크기
	    			int s1 = Integer.valueOf(ls[9]);
	    			layer.GetSimpleRender().GetPaint().GetFont().SetSize(s1);
	    		}else layer.SetLabelExpression("");
	    		savedata.setDATA_8(ls[8]);
	    		savedata.setDATA_15(ls[9]);
	    		savedata.setDATA_9(ls[12]);
	    		savedata.setDATA_14(ls[13]);
	    		br.close();
	    }catch(Exception e){
	    	e.printStackTrace();
	    }finally{
	    	try{
	    		if(br!=null) br.close();
	    	}catch(IOException e2){
	    		e2.printStackTrace();
	    	} 
	    }
	    return savedata;
	}
}
