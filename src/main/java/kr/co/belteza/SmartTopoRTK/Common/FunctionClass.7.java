package kr.co.belteza.SmartTopoRTK.Common;
import android.graphics.Color;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;
import mapwork.swift.draw2d.LabelBackground;
import mapwork.swift.draw2d.PointSymbolBitmapFile;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.data.DataString;

public class FunctionClass {
	public static ArrayList<String> list_DeleteCodeName = null;

	
	/**************************************************************************************************************************************/
	//                                                                                                                            코드 그룹 멤버 가져옴.
	/***************************************************************************************************************************************/
	public static ArrayList<String> getCodeGroupMember(String strSelectGroup){
		ArrayList<String> list_ret = new ArrayList<String>();
		BufferedReader buff = null;
		String strGroupName = strSelectGroup;
		String strReadLine="";
		File groupFile;
		String strGroupFilePath = Constants.USERFILE_DIRECTORY+"/" + strGroupName + Constants.strCodeGroupTAG+".txt";
		groupFile=new File(strGroupFilePath);
		
		// A missing file and a read error both give an empty list. Blank lines are kept as
		// members.
		if(!groupFile.exists()){	return list_ret; }

		try {
			buff = new BufferedReader(new FileReader(strGroupFilePath));
			strReadLine = buff.readLine();
			while(strReadLine!=null){
				list_ret.add(strReadLine);
				strReadLine = buff.readLine();
			}
			buff.close();
			return list_ret;
		} catch (Exception e) {
		return list_ret;
			
		}
		
	
	}
	
	/**************************************************************************************************************************************/
	//                                                                                                                         코드 그룹 멤버 추가
	/***************************************************************************************************************************************/
	public static void AddCodeMember(String strSelectGroup,String CodeName){
		ArrayList<String> list_ret = new ArrayList<String>();
		BufferedWriter buff = null;
		String strGroupName = strSelectGroup;
		String strGroupFilePath = Constants.USERFILE_DIRECTORY+"/" + strGroupName + Constants.strCodeGroupTAG+".txt";
		File groupFile=new File(strGroupFilePath);
		// Nothing is written when the group file does not exist, so a member can only be added to
		// a group that was already created. Duplicates are not checked.
		if(!groupFile.exists()){	return;	}
		
		try {

			buff = new BufferedWriter(new FileWriter(strGroupFilePath,true));

			buff.write(CodeName);
			buff.newLine();
			buff.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**************************************************************************************************************************************/
	//                                                                                                                             코드 그룹 멤버 수정
	/***************************************************************************************************************************************/

	public static void FixCodeMember(String strSelectGroup,String strOriCodeName,String strFixCodeName){
		ArrayList<String> list_ret = new ArrayList<String>();
		BufferedReader buff = null;
		BufferedWriter buff2 = null;
		String strGroupName = strSelectGroup;
		String strReadLine="";
		File groupFile;

		String strGroupFilePath = Constants.USERFILE_DIRECTORY+"/" + strGroupName + Constants.strCodeGroupTAG+".txt";
		groupFile=new File(strGroupFilePath);
		if(!groupFile.exists()){	return;	}


		try {

			//해당코드를 리스트에서 찾아서 %% 로 표시해 둔다.
			buff = new BufferedReader(new FileReader(strGroupFilePath));
			strReadLine = buff.readLine();
			while(strReadLine!=null){
				// Every line equal to the original name is marked, so all duplicates get renamed.
				// A file line that is literally "%%" would also be replaced.
				if(strReadLine.equals(strOriCodeName)){
					list_ret.add("%%");
				}else {
					list_ret.add(strReadLine);
				}
				strReadLine = buff.readLine();
			}
			buff.close();




			// Deleting the file and recreating it empty before appending keeps the old lines from
			// surviving. CreateGroup must leave the file empty, because the writer below appends
			// to it.
			try {//파일을 지운후 새로만들어야된다.
				groupFile.delete();
				CreateGroup(strGroupName);//새로만들기 함수실행 텍스트 파일 새로만드는 코드
			} catch (Exception e) {}

			//그룹파일에 다시 리스트값 넣기 작업
			groupFile = new File(strGroupFilePath);
			buff2 = new BufferedWriter(new FileWriter(strGroupFilePath,true));
			int ii=0;
			while(ii<list_ret.size()){
				if(list_ret.get(ii).toString().equals("%%"))
				{
					buff2.write(strFixCodeName);
					buff2.newLine();
				}else{
					buff2.write(list_ret.get(ii));
					buff2.newLine();
				}
				ii++;
			}

			buff2.close();

		} catch (Exception e) {

		}


	}





	/**************************************************************************************************************************************/
	//                                                                                                                         CSV 코드 리스트 리딩
	/***************************************************************************************************************************************/
	
	public static boolean  ReadCSVCodeInfo(){
	    String strJobName;
	    strJobName = Constants.CurrentSettings.getOpenedJob();
	    String filePath = Constants.CurrentSettings.getOpenedJobPath()+"/"+strJobName+"_setting.csv";
	    File settingCsvFile = new File(filePath);
	    ArrayList<String> list_temp;
	    	list_temp = new ArrayList<String>();
	    	
	    	// The shared list is cleared before reading, so it never carries entries from a
	    	// previously opened job.
	    	Constants.list_CSVCodeList.clear();

	    if(settingCsvFile.exists()){
	    	FileInputStream fis;
			try {
				fis = new FileInputStream(filePath);
				// The setting CSV is read and written in euc-kr in both directions, so non-ASCII
				// code names survive the round trip.
				BufferedReader strReadLine= new BufferedReader(new InputStreamReader(fis,"euc-kr"));
				String line = "";
				while ((line = strReadLine.readLine()) != null) {
					if(!line.equals("") && !line.equals(" ")){
					
						Constants.list_CSVCodeList.add(line);
					}
				}
				fis.close();
			} catch (Exception e1) {
			}  //세팅파일을 읽어온다.
	    }

 	    //그룹코드다시확인
	    //그룹코드의 멤버들을 각각 불러와서 비교한다.  같은걸 찾으면 넘어가고  없는것만 리스트에 담아서 세팅파일 코드리스트에 추가해준다.
	    try {
		 	ArrayList<String> list_codegroup = new ArrayList<String>();
		 	list_codegroup = getCodeFIleList();  //코드그룹의 리스트를 가져온다.
			
		 	for(int i=0;i<list_codegroup.size();i++){
		 		String strGroupName = list_codegroup.get(i).toString();  //코드그룹 하나의 이름을 넣는다.
		 		ArrayList<String> list_groupmemeber = new ArrayList<String>();
		 		list_groupmemeber=getCodeGroupMember(strGroupName);
		 		
		 		for(int j=0;j<list_groupmemeber.size();j++){
		 			String strCodeName=list_groupmemeber.get(j).toString();
		 			//그룹멤버 한명 가져오고 
		 			boolean check=false;
		 			for(int k=0;k<Constants.list_CSVCodeList.size();k++) //세팅파일의 코드 멤버를 가지고 와서
		 			{

		 				String codeinCSVI = Constants.list_CSVCodeList.get(k).toString();  //대조
		 				if(codeinCSVI.equals(strCodeName)){
		 					check=true;  //같은 코드 있다고 표시  
		 					break;
		 				}
		 			}
		 			if(!check){  //체크 여부에 따라 추가한다.
		 				//세팅파일에 코드추가
		 				if(!strCodeName.equals("")||!strCodeName.equals(" ")){
		 					Constants.list_CSVCodeList.add(strCodeName);
		 				}
		 				if(Constants.list_CSVCodeList.size()==0){  //세팅파일이 비어있을땐 그냥 넣어 준다.
		 					Constants.list_CSVCodeList.add(strCodeName);
		 				}
		 			}
		 		}
		 	}
			
			return true;   //에러 없으면 true;
		}catch (Exception e) {
			e.printStackTrace();
			return false;  //에러 발생시 false;
		}

	}
	
	
	/**************************************************************************************************************************************/
	//                                                                                                   코드리스트 가지고 와서 CSV 코드 리스트 작성
	//파라미터  :  0은 읽어온 코드 리스트를 그대로 다시 쓴다. 1은 코드 그룹이 삭제되고 난 다음 삭제된 코드를 빼고 쓴다.
	/***************************************************************************************************************************************/
	
	//------------------------------------------------------세팅파일 코드 추가
	public static boolean ReadAndWriteCodeInfoSettings(int intMode){
		
		 String filePath = Constants.CurrentSettings.getOpenedJobPath()+"/"+Constants.CurrentSettings.getOpenedJob()+"_setting.csv";
	    File settingCsvFile = new File(filePath);	    
	    
	    // Re-reads the CSV and the group members into Constants.list_CSVCodeList before the file
	    // is truncated, so the rewrite writes the merged list.
	    ReadCSVCodeInfo();

	   //-----------------------------------------------------여기까지가 읽어와서 코드 업데이트해주기	     
	    
		if(settingCsvFile.exists())
		{
			settingCsvFile.delete();
				try {
						settingCsvFile.createNewFile();
					} catch (Exception e) {
					e.printStackTrace();
					}
		}else{
			try {
				settingCsvFile.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
				}
		}  // 작업 시작전에 만들어져있는 세팅파일 지우고 새로만들기



try {
	settingCsvFile.createNewFile();

	FileOutputStream fos = null;
	
	fos = new FileOutputStream(settingCsvFile);
	OutputStreamWriter out = new OutputStreamWriter(fos, "euc-kr");
	int conditioni=0;

	for(int i=0;i<Constants.list_CSVCodeList.size();i++){
		switch (intMode) {
			case 0:
				out.append(Constants.list_CSVCodeList.get(i).toString());

				// No newline follows the last list entry. In mode 1, if the last entry is deleted,
				// the previous kept entry still ends with "\n".
				if(conditioni == Constants.list_CSVCodeList.size()-1)
				{

				}else{
					out.append("\n");
				}

				break;

			case 1: // 코드그룹 파일이  삭제 될 경우입니다.
				String strTemp = Constants.list_CSVCodeList.get(i).toString();
				boolean boolCheck=false;
				int k=0;
				// Mode 1 needs list_DeleteCodeName to be set first, as DeleteCodeGroupFile does,
				// or this throws and false is returned.
				while(k<list_DeleteCodeName.size())
				{
					if(strTemp.equals(list_DeleteCodeName.get(k).toString()))
					{
						boolCheck=true;
						break;
					}
					k++;
				}

				if(!boolCheck){
					out.append(strTemp);
					if(conditioni == Constants.list_CSVCodeList.size()-1){
					}else{  out.append("\n"); }
				}
				break;

			default:
				break;
		}

		conditioni++;
		
		}
				out.close();
				 fos.close();
			return true;
			
		} catch (Exception e1) {
		return false;}
	
	
	}
	

	/**************************************************************************************************************************************/
	//                                                                                                   코드 그룹 파일 삭제
	/***************************************************************************************************************************************/
	
public static boolean DeleteCodeGroupFile(String strGroupName){
	//코드 그룹 파일 삭제하기 작업
	
		FileInputStream fis;
		BufferedReader Tempbr;
		String strTemp;
		File fileTemp;
		
		String strGroupFilePath = Constants.USERFILE_DIRECTORY+"/" + strGroupName + Constants.strCodeGroupTAG+".txt";
		
		fileTemp = new File(strGroupFilePath);
		
		
		try {
			fis = new FileInputStream(fileTemp);
			Tempbr=new BufferedReader(new InputStreamReader(fis));
			
			//--------------
			list_DeleteCodeName = new ArrayList<String>();
			
			while((strTemp=Tempbr.readLine())!=null)
			{
				if(strTemp.equals("") || strTemp.equals(" ")) {}
				else{list_DeleteCodeName.add(strTemp);}
			}
			
			// The settings are rewritten while the group file still exists, so ReadCSVCodeInfo
			// still merges its members back, and mode 1 then drops them.
			ReadAndWriteCodeInfoSettings(1);//코드그룹이 삭제되고 세팅파일을 읽어오면서 해당코드 삭제
			
			// The group file is removed only after the settings have been rewritten.
			if(fileTemp.exists())fileTemp.delete();
			
			
			
return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		
	}

	public static void setVRSTime(boolean bool){
		String strFormat = "yyMMddHHmmss";
		SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
		// The timestamp has the form yyMMddHHmmss; for example, 2:05:09 pm on March 7 of year 24
		// gives "240307140509". An empty string marks that no time is kept.
		String strVRSTime = sdf.format(new Date());
		Log.d("vrstime", "저장 유무 : "+bool);
		if (bool){
			Log.d("vrstime", "VRS 접속 시간 : "+strVRSTime);
			Constants.strVRSTime = strVRSTime;
		}
		else {
			Constants.strVRSTime = "";
		}
	}

	public static String execCommand(String comm) throws IOException {

		// executes "comm" and directs output to pipe
		Process proc = Runtime.getRuntime().exec(comm);
		InputStream is = proc.getInputStream();

		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader br = new BufferedReader(isr);
		String line;

		// where to put the output
		StringBuilder output = new StringBuilder("");

		// keep only the lines holding "Serial"
		while ((line = br.readLine()) != null) {
			if (line.contains("Serial")){
				output.append(line).append('\n');
			}
		}

		String data = "";
		try {
			// The output is read to end-of-stream before waiting, so the process cannot stall on a
			// full output pipe. An interrupted wait drops everything that was collected and
			// returns an empty string.
			proc.waitFor();
			data = output.toString();
		} catch (Exception e) {
			e.printStackTrace();
			data = "";
		}

		String[] arrData = data.split(":");

		// Keeps the text after the first ':' of the collected "Serial" lines, removes every '0'
		// character from it (not only leading zeros) and trims it. With no ':' the whole collected
		// text, which may be empty, is returned unchanged.
		return arrData.length > 1 ? arrData[1].replace("0", "").toString().trim() : data;
	}

	public static boolean CheckBGmap(String strRoadName){
		File file = new File(Constants.MAP_DIRECTORY);
		// listFiles returns null when the directory is missing. The resulting exception is caught,
		// and the method returns false.
		File[] arrMapFile = file.listFiles();
		try {
			for(int i=0;i<arrMapFile.length;i++){
				if(arrMapFile[i].getName().contains(strRoadName)){
					// The extension is compared case-insensitively. A matching name with no '.'
					// throws here, and the method then returns false without checking the
					// remaining files.
					String strTemp = arrMapFile[i].getName().substring(arrMapFile[i].getName().lastIndexOf("."));

					if(strTemp.equalsIgnoreCase(".dxf") || strTemp.equalsIgnoreCase(".tif")) {
						return true;
					}

				}
			}
		}catch (Exception w){
			w.printStackTrace();
		}
		return false;
	}

	public static boolean CheckWelvavexDevice(String strReceiverModel){

		// This is substring matching, so "R2" also matches any model name that contains it, such
		// as "R20".
		if(strReceiverModel.contains("R10") || strReceiverModel.contains("R8s") || strReceiverModel.contains("R8-4")
				|| strReceiverModel.contains("R8-3") || strReceiverModel.contains("R8-2") ||strReceiverModel.contains("R6-4")
				|| strReceiverModel.contains("R6-3") || strReceiverModel.contains("R6-2") || strReceiverModel.contains("R6,")
				|| strReceiverModel.contains("R4-3") || strReceiverModel.contains("R4-2") || strReceiverModel.contains("R2")
				||strReceiverModel.contains("SPS585") || strReceiverModel.contains("R4-5800")
				||strReceiverModel.contains("SPS855") || strReceiverModel.contains("SP60")){
			return true;
		}
		return false;
	}

	/**
	 * Returns the closest point to 'point' over all segments of the polyline: either the
	 * perpendicular foot or the nearer vertex, with Z interpolated at the foot.
	 */
	public static Point3d getShortestDistance(ArrayList<Point3d> list_SelectLine, Point3d point){
		Point3d intersection = new Point3d();
		double distance = -1;  //두점사이의 최소 거리
		// Each consecutive pair of points is treated as one segment. With fewer than two points
		// the loop never runs and a default Point3d is returned.
		for(int i = 0 ; i < list_SelectLine.size() - 1; i++) {

			Point3d point1 = list_SelectLine.get(i).clone();
			Point3d point2 = list_SelectLine.get(i + 1).clone();

			Point3d Max = new Point3d();
			Point3d Min = new Point3d();
			setLineMinMax(point1, point2, Min, Max);
			double deltaX = point2.x - point1.x;
			double deltaY = point2.y - point1.y;
			// A vertical segment (deltaX 0) makes the slope infinite and a horizontal one makes
			// slopinverse infinite. The foot then comes out as NaN or infinite, fails the range
			// test below, and the nearer endpoint is used instead.
			double slope = deltaY / deltaX; // 기울기 구하고
			double slopinverse = -1 / slope; // 수선의 기울기 (두직선은 서로 수직이다.)

			Point3d intersection_temp = new Point3d();
			// 라인과 수선의 교점(수선의 발) x값을 구한다.
			double c = point1.x * slope - point1.y - (point.x * slopinverse) + point.y;
			intersection_temp.x = c / (slope - slopinverse);
			intersection_temp.y = (intersection_temp.x - point1.x) * (slope) + point1.y;

			double temproad = point1.Get2dDistance(intersection_temp);// 특정 한 좌표에서 수선의 발까지의 거리를 구한다.
			double roadlength = point1.Get2dDistance(point2); //해당 라인벡터 길이 가져오기.
			// The Z value is interpolated linearly by the 2D fraction along the segment. For a
			// length of 10 and a foot 4 from point1, intensity is 0.4.
			double intensity = temproad / roadlength;
			intersection_temp.z = point1.z + (intensity * (point2.z - point1.z));//수선의 발에서의 Z값 구하기

			double distanceTemp = point.Get2dDistance(intersection_temp); //위에서 구한 포인트간의 거리만큼 대입
			// The test uses strict bounds on both axes, so a foot lying exactly on an endpoint, or
			// on any axis-parallel segment, falls to the endpoint branch.
			if((intersection_temp.x < (Max.x) && intersection_temp.x > (Min.x)) && (intersection_temp.y < (Max.y) && intersection_temp.y > (Min.y))) // 수선의 발이 사이에 있을경우 사이에 있는경우 수선의발 거리
			{
					if (distance == -1 || (distance >= 0 && distanceTemp < distance)) {
						intersection = intersection_temp.clone();
						distance = distanceTemp;
					}

			}else{  //수선의 발이 두 점 사이에 있지 않은 경우 ( 진행하는 좌표간의 거리를 잰다.)
				double leftdistance = point1.Get2dDistance(point); //첫번째 점까지 거리
				double rightdistance = point2.Get2dDistance(point); // 두번째 점까지 거리

				if(leftdistance<rightdistance){
					if(distance > (leftdistance) || distance==-1){
						intersection = point1.clone(); //ㅅㅏ이 거리가 최소거리일경우
						distance=leftdistance;
					}
				}else{
					if(distance > rightdistance || distance==-1){
						intersection = point2.clone(); //ㅅㅏ이 거리가 최소거리일경우
						distance=rightdistance;
					}
				}

			}

		}




		return intersection;

	}

	public static void setLineMinMax(Point3d point1, Point3d point2,Point3d Min, Point3d Max){
		if(point1.x > point2.x) {
			Max.x = point1.x ;
			Min.x = point2.x;
		}else{
			Max.x = point2.x;
			Min.x = point1.x;
		}

		if(point1.y > point2.y) {
			Max.y = point1.y;
			Min.y = point2.y;
		}else{
			Max.y = point2.y;
			Min.y = point1.y;
		}
	}
	/************************************************************************************************************************************/
	// 라인  위에서의 수선의 발 구하기 : getLineRoad(작업명);           Constants.list_SelectLine= 각 라인 위에 무수한 점
	//                                getShortestDistance(Constants.list_SelectLine, 선언한 포인트);      최소거리 지점을 리턴
	/************************************************************************************************************************************/

	public static ArrayList<Point3d> getLineRoad(String strJobName)
	{   // 라인  노드구하기
		// This rebuilds the shared list on every call. The points of all road polylines are
		// appended end to end, so consecutive pairs from different features also count as segments
		// in getShortestDistance.
		Constants.list_SelectLine=null;
		Constants.list_SelectLine = new ArrayList<Point3d>();


		int intLayerIndex = MainActivity.map.GetLayerIndex(strJobName + "_Road_polyline");

		// Returns null, not an empty list, when the job has no road layer.
		// Constants.list_SelectLine is left empty in that case.
		if(intLayerIndex == -1) return null;

		FeatureDataSet fDataSet =(FeatureDataSet) MainActivity.map.GetLayer(intLayerIndex).GetDataSet();

		fDataSet.GetFeatureCount();
		FeatureCursor fCursor = fDataSet.Search(null, null);
		Feature fFeature_TEMP = null;
		Polyline polyLine_TEMP = null;

		if(fCursor == null){	}
		else {
			fCursor.MoveFirst();

			fFeature_TEMP = fCursor.MoveNext();


			while (fFeature_TEMP != null) {
				try {

					if (fFeature_TEMP.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline) {
						polyLine_TEMP = (Polyline) fFeature_TEMP.GetGeometry();

						int partCount;
						// Only part 0 of each polyline is read. The points get X and Y only, so
						// their Z keeps its default.
						partCount = polyLine_TEMP.GetPointCount(0);
						//한라인에 존재하는 모든 점을 리스트에 담기
						for (int num = 0; num < partCount; num++) {
							polyLine_TEMP.GetX(0, num);
							polyLine_TEMP.GetY(0, num);
							Point3d miniPoint = new Point3d();
							miniPoint.setX(polyLine_TEMP.GetX(0,num));
							miniPoint.setY(polyLine_TEMP.GetY(0,num));
							Constants.list_SelectLine.add(miniPoint);
						}
					}
				} catch (Exception e) {
				}
				fFeature_TEMP = fCursor.MoveNext();
			}
		}

		return Constants.list_SelectLine;

	}

	//각 도로 라인 위의 지점에서 발의 포인트 클래스

	public static Point3d GetPoint(ArrayList<Point3d> Road_Data_Line,Point3d COByPoint )
	{
		Point3d Point_MinDis=null;

		// A single point or an empty list gives null, because at least one segment is needed.
		if(Road_Data_Line.size()>1) {
			Point_MinDis = new Point3d();
			Point_MinDis = getShortestDistance(Road_Data_Line, COByPoint);
		}
		return Point_MinDis;
	}


	public static String CheckStakeOutLineName()
	{	String pathShape = Constants.USERFILE_DIRECTORY+ "/"+Constants.CurrentSettings.getOpenedJob()+"_StakeOutList_point.shp";
		String strReturnLineCount = "";
		File file = new File(pathShape);
		if(!file.exists()) {
			// When the shapefile is missing, a new layer is created and line number "1" is
			// returned; null is returned if creation fails.
			if(!CreateStakeOutLayer())	return null ;
			else{
				return "1";
			}
		}
		else {
			try {
			Parameters params = Parameters.CreateParameters();
			params.AddAttribute("DRIVER", new DataString("SHAPE"));
			params.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));
			DataSourceFactory facoty= new DataSourceFactory();
			FeatureDataSet fdataSet =(FeatureDataSet) facoty.CreateDataSource(params).OpenDataSet(Constants.CurrentSettings.getOpenedJob()+"_StakeOutList_point");
			int intLineNum =1;
			// Probes "L1", "L2", and so on until a search returns a null cursor, and then returns
			// that first free number as a string.
			while(true) {
				String Expression = "Pointcount = 'L" + intLineNum+"'";
				QueryFilter queryfilter = QueryFilter.CreateQueryFilter(Expression);
				FeatureCursor featureCursor =fdataSet.Search(queryfilter, null);
				if (featureCursor == null )
				{
					strReturnLineCount=String.valueOf(intLineNum);
					break;

				}else{
				featureCursor.MoveFirst();
				Feature feature = featureCursor.MoveNext();
					intLineNum++;
				}
			}


			} catch (Exception e){
				return null;
			}
		}

	return strReturnLineCount;

}

	public static void SettingAll_Layer_Auto(FeatureLayer layer_Temp){

		BasicVO vo = FunctionClass.ReadSettingpoint_all();
		String fontSize = vo.getDATA_2();
		String symboltype = vo.getDATA_3();
		String labeltype = vo.getDATA_4();
		// DATA_1 holds label fields split on '#'. Two fields become "[a]|[b]", which matches the
		// "|" split string set on the twin label background.
		String[] arrlabeltype = vo.getDATA_1().split("#");
		String strTemp_labelType="";
		if(arrlabeltype.length>1){
			try {
				strTemp_labelType = "["+arrlabeltype[0]+"]|["+arrlabeltype[1]+"]";
			}catch (Exception e){	}
		}else{
			strTemp_labelType = arrlabeltype[0];
		}

		if(labeltype.equals("y")){
		}else if(labeltype.equals("n")){
		}

		try{
		if(layer_Temp.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint){
			// Only plain point layers are styled; road, offset and delete point layers keep their
			// own look.
			if(layer_Temp.GetName().contains("_point") && !layer_Temp.GetName().contains("_Road") && !layer_Temp.GetName().contains("_Offset") && !layer_Temp.GetName().contains("_delete")){
				String strLayername=layer_Temp.GetName();
				layer_Temp.GetSimpleRender().GetPaint().GetFont().SetSize(Integer.valueOf(fontSize));
				String strSymbolPath = null;
				// symboltype is a String, so equals(-1) never matches. Only Symbolcheck decides
				// whether the per-code symbol is used.
				if(FunctionClass.Symbolcheck(strLayername) || symboltype.equals(-1)){
					try {
						String[] CodeName = strLayername.split("_point");//코드 명칭
						strSymbolPath = Constants.CODE_DIRECTORY + "/symbol/"+ FunctionClass.GetKOCodeName(CodeName[0])+".png";
					} catch (Exception e) {

					}

				}else{
					strSymbolPath = Constants.CODE_DIRECTORY + "/symbol/없음"+symboltype+".png";
				}
				PointSymbolBitmapFile cd_pointsymbol = new PointSymbolBitmapFile(strSymbolPath, 0);
				layer_Temp.GetSimpleRender().GetPaint().GetPointStyle().Clear();
				layer_Temp.GetSimpleRender().GetPaint().GetPointStyle().AddPointSymbol(cd_pointsymbol);

				if(labeltype.equals("n")){layer_Temp.SetLabelExpression("");}else {
					LabelBackground.TwinRectLabelBackground temp_ladelBackground = new LabelBackground.TwinRectLabelBackground();
					temp_ladelBackground.SetSplitString("|");
					temp_ladelBackground.SetPrimaryFillColor(Color.argb(0, 255, 255, 255));        //레이블 백그라운드 배경색 투명
					temp_ladelBackground.SetSecondaryFillColor(Color.argb(0, 255, 255, 255));    // 2번째줄 배경색 투명하게
					temp_ladelBackground.GetSecondaryFont().SetSize(Integer.valueOf(fontSize));    //2번째줄의 글자 크기
					temp_ladelBackground.GetSecondaryFont().SetColor(Color.BLACK);                            // 2번쨰줄의 글자 색
					temp_ladelBackground.SetOutlineColor(Color.TRANSPARENT);                                        // 레이블백그라운드 선형색 투명으로 설정
					temp_ladelBackground.SetWidthReferenceString("ABCDEFG");                                    //레이블 크기 글자수
					temp_ladelBackground.SetTwinRectBackgroundPrimaryPadding(0, 5, 0, 5);    //레이블 백그라운드 1번째 줄의 위치
					temp_ladelBackground.SetTwinRectBackgroundSecondaryPadding(0, 5, 0, 5);    // 레이블 백그라운드 2번째 줄 위치
					layer_Temp.GetSimpleRender().GetPaint().SetLabelBackground(temp_ladelBackground);
					layer_Temp.SetLabelExpression(strTemp_labelType);   //설정값의 레이블 항목으로 레이블 설정.
				}



			}

		}
		}catch (Exception e){	}
	}



	public static boolean getRoadFile(String strJobName){
		try{
		ArrayList<String> roadList = new ArrayList<String>();
		/*
		Map파일에서  bgMap 에 Road_~~~_polyline.shp 를 읽어와서담는다.
		 */

		BufferedReader br = null;
		String mapFilePath = Constants.JOB_DIRECTORY + "/" + strJobName+"/"+strJobName+".gmf";
		try {
			br = new BufferedReader(new FileReader(mapFilePath));
			String strTemp = br.readLine();
			while (strTemp != null) {

				// The line after "//bgMap//" lists map files separated by commas. Only road and
				// offset polyline entries are kept, and a later bgMap line replaces the earlier
				// list.
				if (strTemp.equals("//bgMap//")) {
					strTemp = br.readLine();
					if ("".equals(strTemp)) {

					} else {
						roadList = new ArrayList<String>();

						String temp[] = strTemp.split(",");
						for (int i = 0; i < temp.length; i++) {
							if (temp[i].contains("Road_") || temp[i].contains("_Offset_polyline")) {

								roadList.add(temp[i]);
							}
						}
					}
				}

				strTemp = br.readLine();
			}

		} catch (FileNotFoundException e) {

			e.printStackTrace();
			Log.i("SETTING", "FAIL5", e);
		} catch (IOException e) {
			Log.i("SETTING", "FAIL6", e);
			e.printStackTrace();
		} finally {

			try {
				if (br != null)
					br.close();
			} catch (IOException e) {
				Log.i("SETTING", "FAIL7", e);
				e.printStackTrace();
			}
		}

		// The road folder is created when it is absent. If mkdirs fails nothing is copied, but
		// true is still returned.
		File roadFolderFile=new File(Constants.JOB_DIRECTORY+"/"+strJobName+"/Road");
		if(roadFolderFile.exists()){ //도로폴더가 존재한다면 맵파일의 도로리스트에서 작업할 이름을 만들어서 찾아본다
			getRoadFileCopy(roadList, strJobName);
		}else{ //없으면 폴더를 만들고 복사작업
			if(roadFolderFile.mkdirs()){    //폴더 생성후 맵파일의 도로리스트에서 작업할 이름을 만들어서 찾아본다
				getRoadFileCopy(roadList,strJobName);
			}
		}
		return true;
	}catch (Exception e)
	{
		return false;
	}
}
}
