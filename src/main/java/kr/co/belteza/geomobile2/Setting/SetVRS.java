/*
 * Android service acting as an NTRIP client: it lists a caster's mount points and streams
 * correction data for one of them. StationListUp, called after SetUserInformation, fetches and
 * parses the source table on a helper thread it joins. onStartCommand copies the connection extras
 * and runs StartVRSNtrip on thread th2. That method authenticates, sends the GGA sentence after an
 * ICY 200 OK reply and forwards received blocks to _handler. It stops when the stream ends,
 * threadFlag is cleared or the position moves over 20000 m. Text and status go out through static
 * handlers and a view set by the five-argument constructor.
 */
package kr.co.belteza.geomobile2.Setting;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Locale;

public class SetVRS extends Service {
	private static final String ACTION_KEY_TYPE = "ActionKeyType";
	private static final String ACTION_KEY_VALUE = "ActionKeyValue";
	private static final int ACTION_TYPE_SETTEXT = 0;
	/**
	 * Loop condition of StartVRSNtrip. onStartCommand sets it true, and onDestroy and StopClinet
	 * clear it. Being static, it is shared by every instance.
	 */
	static boolean threadFlag;
	public String set_ID;
	String set_PW;
	int set_Port;
	public String str_port;
	public String set_URL;
	public String str_URL;
	//
	public String Select_mountpoint;
	public Boolean StartCheck = false;
	ArrayList<String> get_StationList;
	Runnable mThreadRunnable = new Runnable() {
		@Override
		public void run() {
			ConnectStationLoad();

		}
	};
	//
	public double firstX, firstY, SecondX, SecondY;
	//

	public static boolean CheckVRS_start = false;

	public SetVRS() {
		StartCheck = false;
		get_StationList = new ArrayList<String>();
	}

	/**
	 * These static fields are written only by the five-argument constructor, so an instance built
	 * by the system with the no-argument constructor still uses the view and handlers of the last
	 * instance built with them.
	 */
	static private TextView TV;
	private static Handler Info_handler; // 안내문구
	private static Handler _handler;
	public static Context cons;
	public static String Infomation;
	public static Boolean CheckVRS = false;
	private static Handler VrsCheckHandler;
	public static boolean lang =false;
	
	public SetVRS(Context context, Handler handler, TextView tv,
			Handler InfoHandler, Handler VrsCheck) {
		StartCheck = false;
		get_StationList = new ArrayList<String>();
		TV = tv;
		Info_handler = InfoHandler;
		_handler = handler;
		VrsCheckHandler = VrsCheck;
	}

	/**
	 * Created at field initialisation, so it is bound to the looper of the thread that constructs
	 * this object, and TV.setText runs there rather than on the worker threads. Only type 0 is
	 * handled, and messages are dropped while TV is null.
	 */
	public Handler mActionHandler = new Handler() {
		public void handleMessage(Message msg) {
			Bundle bundle = msg.getData();
			int type = bundle.getInt(ACTION_KEY_TYPE);
			switch (type) {
			case ACTION_TYPE_SETTEXT:
				if (TV == null) {
					return;
				}
				String val = bundle.getString(ACTION_KEY_VALUE);
				TV.setText(val);
				break;
			}
		}
	};

	/**
	 * Fills the fields ConnectStationLoad connects with, so it must precede StationListUp. lang
	 * turns true for any default locale whose text lacks "ko", selecting the English messages, and
	 * nothing here sets it back to false.
	 */
	public void SetUserInformation(String id, String pw, int port,
			String hostIP) {
		set_ID = id;
		set_PW = pw;
		set_Port = port;
		str_port = String.valueOf(port);
		set_URL = hostIP;
		str_URL = hostIP;
		//
		if (!Locale.getDefault().toString().contains("ko")){
			lang = true;
		}
	}

	/**
	 * The caller blocks until the fetch ends. The returned list is the one ConnectStationLoad last
	 * assigned: station entries, an empty list, or entries followed by a single failure marker.
	 */
	public ArrayList<String> StationListUp() {

		Thread thread = new Thread(mThreadRunnable);
		thread.start();
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		return get_StationList;
	}

	/**
	 * Haversine distance in metres on a sphere of radius 6371000.8, with the x values in the
	 * cosine terms. For example, a 0.1 degree x difference gives about 11119.5 m and returns
	 * false, while 0.2 degree gives about 22239 m and returns true, the threshold being strictly
	 * more than 20000 m after rounding to one decimal.
	 */
	public Boolean CalcuResult(double first_x, double first_y, double second_x,
			double second_y) {
		double EARTH_R, radDistX, radDistY, radX1;
		double distance, ret;

		EARTH_R = 6371000.8;
		// 첫번째 좌표는 저장된 firstX, firstY 값을 사용
		radDistX = (second_x - firstX) / 180.0 * Math.PI;
		radDistY = (second_y - firstY) / 180.0 * Math.PI;
		radX1 = firstX / 180.0 * Math.PI;

		distance = Math.sin(radDistX / 2) * Math.sin(radDistX / 2);
		distance = distance + Math.sin(radDistY / 2) * Math.sin(radDistY / 2)
				* Math.cos(radX1) * Math.cos(second_x / 180.0 * Math.PI);
		ret = EARTH_R * (2 * Math.atan2(Math.sqrt(distance), Math.sqrt(1 - distance)));

		// Locale.US keeps a dot as the decimal separator, so Double.valueOf can parse the text
		// back.
		String formatNum = String.format(Locale.US, "%.1f", ret);

		formatNum = formatNum.trim();

		double comparison = Double.valueOf(formatNum);

		Boolean final_result = false;
		if (comparison > 20000) {
			final_result = true;
		}
		return final_result;
	}

	/**
	 * Takes comma fields 2 and 4, which in a GGA sentence are latitude and longitude as ddmm.mmmm.
	 * Dividing by 100 gives dd.mmmm for DMS2Deg. For example, "3730.0000" becomes 37.3 and then
	 * 37.5. A sentence with fewer than five fields, or an empty or non-numeric field, throws.
	 */
	public void NMEASplitData(int Check, String source) {
		String[] Split_source;
		Split_source = source.split(",");
		double final_FirstX = Double.valueOf(Split_source[2]); // y
		double final_FirstY = Double.valueOf(Split_source[4]); // x

		if (Check == 0) {// 첫번째 정보값
			firstX = DMS2Deg(final_FirstY / 100); // x
			firstY = DMS2Deg(final_FirstX / 100); // y;
		} else { // 두번째 정보값
			SecondX = DMS2Deg(final_FirstY / 100); // x
			SecondY = DMS2Deg(final_FirstX / 100); // y;
		}
	}

	private void sendActionMsg(int type, String str) {
		Message msg = mActionHandler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putInt(ACTION_KEY_TYPE, type);
		bundle.putString(ACTION_KEY_VALUE, str);
		msg.setData(bundle);
		mActionHandler.sendMessage(msg);
	}

	/**
	 * Sends a plain GET / and reads at most 4000 bytes, stopping early once ENDSOURCETABLE
	 * appears. A longer table is cut off without the marker, so LineC stays empty, the loop below
	 * adds nothing, and the failure text is posted.
	 */
	private void ConnectStationLoad() {
		// A fresh list per call, so a list handed out by an earlier StationListUp is left
		// untouched.
		get_StationList = new ArrayList<String>();
		try {
			if(lang){
				sendActionMsg(ACTION_TYPE_SETTEXT, "loading ..");
			}else{
				sendActionMsg(ACTION_TYPE_SETTEXT, "목록 불러오는중 ..");
			}
			
			Socket socket = new Socket(set_URL, set_Port);
			Boolean check = socket.isConnected();
			String LineC = "";
			if (check) {
				DataOutputStream outputStream = new DataOutputStream(
						socket.getOutputStream());
				DataInputStream inputStream = new DataInputStream(
						socket.getInputStream());
				String requestMessage = "GET / " + "HTTP/1.0\r\n"
						+ "User-Agent: NTRIP GNSSInternetRadio/1.2.0\r\n"
						+ "Accept: */*\r\n" + "\r\n";
				outputStream.write(requestMessage.getBytes());
				outputStream.flush();
				//
				int bufferLen = 4000;
				byte[] buffer = new byte[bufferLen];
				int total = 0;
				int n;
				while (total < buffer.length
						&& (n = inputStream.read(buffer, total, buffer.length - total)) > 0) {
					total += n;
					if (new String(buffer, 0, total).contains("ENDSOURCETABLE")) {
						break;
					}
				}
				String inbuf = new String(buffer, 0, total);

				// 결과값 분기
				if (inbuf.contains("ENDSOURCETABLE")) {
					LineC = inbuf;
				}

				Thread.sleep(1000);

				//
				String[] Station_Data;
				String[] Station_Split;
				Station_Data = LineC.split("\n");
				Log.i("Source", LineC);
				String temp_data;

				// Treats the first six lines as response header and the last two as the end of the
				// table. Fields follow the NTRIP STR record: 1 mount point, 3 format, 5 carrier (1
				// becomes L1, 2 becomes L1 & L2), 6 navigation system, 7 network. A line with
				// fewer than eight fields throws and goes to the catch below.
				for (int i = 6; i < Station_Data.length - 2; i++) {
					Station_Split = Station_Data[i].split(";");
					if ("1".equals(Station_Split[5])){
						Station_Split[5] = "L1";
					}else if ("2".equals(Station_Split[5])) {
						Station_Split[5] = "L1 & L2";
					}
					temp_data = Station_Split[1] + "," + Station_Split[3] +"," + Station_Split[5] + "," + Station_Split[6] + "," + Station_Split[7];
					get_StationList.add(temp_data);
				}

			} else {
				if(lang){
					sendActionMsg(ACTION_TYPE_SETTEXT, "Failed to connect");
					sendActionMsg(ACTION_TYPE_SETTEXT, "Please check the Internet or the address.");
				}else{
					sendActionMsg(ACTION_TYPE_SETTEXT, "연결실패");
					sendActionMsg(ACTION_TYPE_SETTEXT, "인터넷 또는 주소를 확인해 주세요");
				}
			}
			socket.close();
			if (get_StationList.size() == 0) {
				if(lang){
					sendActionMsg(ACTION_TYPE_SETTEXT, "Failed to load the list. Please try again.");
				}else{
					sendActionMsg(ACTION_TYPE_SETTEXT, "목록 불러오기 실패 다시 시도해 주세요.");
				}
			} else {
				if(lang){
					sendActionMsg(ACTION_TYPE_SETTEXT, "Done loading!");
				}else{
					sendActionMsg(ACTION_TYPE_SETTEXT, "목록 불러오기 완료!");
				}
			}

		} catch (Exception e) {
			if(lang){
				get_StationList.add("fail");
			}else{
				get_StationList.add("실패");
			}
			
			if(lang){
				sendActionMsg(ACTION_TYPE_SETTEXT, "Please check the Internet or the address.");
			}else{
				sendActionMsg(ACTION_TYPE_SETTEXT, "인터넷 또는 주소를 확인해 주세요");
			}
			Log.i("SERVICE", e.getMessage());
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public static String set_GGAData;
	public String Datas;

	// thread
	Thread th, th2;

	// socket
	public static Socket msocket;

	@Override
	public void onCreate() {
	}

	/**
	 * PORT must be a decimal string, or Integer.valueOf throws. START_REDELIVER_INTENT has the
	 * system deliver this intent again if the process is killed, so these extras are read again on
	 * restart.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		SendInfo("비정상");

		set_ID = intent.getStringExtra("ID");
		set_PW = intent.getStringExtra("PW");
		String intent_port = intent.getStringExtra("PORT");
		set_Port = Integer.valueOf(intent_port);
		str_port = intent_port;
		set_URL = intent.getStringExtra("URL");
		str_URL = set_URL;
		set_GGAData = intent.getStringExtra("GGA");
		Select_mountpoint = intent.getStringExtra("mount"); // 넘겨온 마운트포인트
															// 정보

		threadFlag = true;
		// Each start creates a new thread and overwrites the previous th2 reference.
		th2 = new Thread(startVRSNtripThread);
		th2.start();

		return START_REDELIVER_INTENT;
	}

	@Override
	public void onDestroy() {

		SendInfo("비정상");
		try {
			// Clearing checkInter makes the next StartVRSNtrip resolve the host name again.
			checkInter = false;
			th2.interrupt();
			th2 = null;
			threadFlag = false;
			super.onDestroy();
		} catch (Exception ex) {

		}
	}

	/**
	 * Guards the DNS lookup in StartVRSNtrip. Once it is true, later runs reuse the already
	 * resolved set_URL.
	 */
	public static boolean checkInter = false;

	Runnable startVRSNtripThread = new Runnable() {
		@Override
		public void run() {
			StartVRSNtrip(); // ntrip notifier 실행되는
								// 부분
		}
	};

	Runnable startSBNtripThread = new Runnable() {
		@Override
		public void run() {
		}
	};

	/**
	 * Closing msocket makes a read blocked in StartVRSNtrip throw, which sends that thread into
	 * its IOException branch. Nothing happens when no socket is open.
	 */
	public void StopClinet() {
		if (msocket != null) {
			try {
				msocket.close();
				SendInfo("비정상");
				checkInter = false;
				if (th2 != null) {
					th2.interrupt();
				}
				th2 = null;
				threadFlag = false;
			} catch (IOException e) {
				e.printStackTrace();
			}
			msocket = null;
		}
	}

	public void setCheck_start(boolean val) {
		CheckVRS_start = val;
	}

	public static boolean getCheck_VRS = false;

	public void StartVRSNtrip() {
		String inbuf;
		Boolean Check = false;
		Boolean Receve_Start = false;
		Boolean end_flag = false;

		// "id:pw" in Base64 forms the HTTP Basic credentials of the request below.
		String temp1 = set_ID + ":" + set_PW;
		String mPW = Base64_encode(temp1);

		// ip 확인
		InetAddress[] ar;

		if (!checkInter) {
			String name = str_URL;

			try {
				ar = InetAddress.getAllByName(name);

			} catch (UnknownHostException e) {
				set_URL = null;
				e.printStackTrace();
				ar = null;
			}

			String IP = null;
			if (ar != null) {

				// When the name resolves to several addresses, the last one is kept. A failed
				// lookup leaves set_URL null.
				for (int i = 0; i < ar.length; i++) {
					IP = ar[i].getHostAddress();
				}
				set_URL = IP;

			}
			checkInter = true;
		}
		str_URL = set_URL;
		//

		String requestMessage = "GET /" + Select_mountpoint + " HTTP/1.1\r\n"
				+ "Host: " + str_port + "\r\nUser-Agent: NTRIP GNSSInternetRadio/1.2.0\r\n"
				+ "Authorization: Basic " + mPW + "\r\n" + "\r\n";

		CheckVRS_start = false;

		try {
			msocket = new Socket(set_URL, set_Port);
			Check = msocket.isConnected(); // socket 연결 체크

			if (Check) {
				DataOutputStream outputStream = new DataOutputStream(
						msocket.getOutputStream());
				DataInputStream inputStream = new DataInputStream(
						msocket.getInputStream());
				//
				sendActionMsg(ACTION_TYPE_SETTEXT, Infomation);
				outputStream.write(requestMessage.getBytes());
				outputStream.flush();

				// 처음 신호를 하나 받는다.
				int bufferLen = 4096;
				byte[] buffer = new byte[bufferLen];
				int read = inputStream.read(buffer); // -1 일경우 비정상
				if ((read) == -1) { // 결과가 -1일땐 아이디 비밀번호 틀려서 소켓을 짤렸기
									// 때문임
					if(lang){
						Infomation = "Failed to access the VRS server due to wrong ID/PW. Please check again.";
					}else{
						Infomation = "사용자 이름 비밀번호 오류로 접속 할 수 없습니다. 다시 확인해 주세요";
					}
					SendInfo("비정상");
					sendActionMsg(ACTION_TYPE_SETTEXT, Infomation);
					CheckVRS_start = true;
					return;
				}

				// Decodes the whole 4096-byte buffer rather than only the bytes read, so the text
				// has trailing NUL characters. It is used only for the contains check in the loop.
				String inbuf_ns = new String(buffer, 0, buffer.length);
				inbuf = inbuf_ns; // 받은 신호 그대로

				// Both a null and an empty GGA sentence end the run here, because the sentence is
				// sent to the caster and parsed for the starting position.
				if (!"".equals(set_GGAData) && set_GGAData != null) { // GGA
																		// 보내기...
				} else { // 정보값이 없을경우
					SendInfo("비정상");
					end_flag = false;
					if(lang){
						Infomation = "GPS data error, Please try again.";
					}else{
						Infomation = "GPS 데이터 오류 , 다시 시도해 주세요 ";
					}
					
					sendActionMsg(ACTION_TYPE_SETTEXT, Infomation);
					CheckVRS_start = true;
					return;
				}

				// 수신 실패 안내를 한 번만 하기 위한 값
				int read_err = 0;

				// Each pass sends GGA while inbuf still holds the ICY 200 OK reply, then reads up
				// to 4096 bytes. inbuf is replaced by the first correction block, so the GGA step
				// normally runs once per connection.
				while (threadFlag) {
					// 응답에 ICY 200 OK 가 있으면 GGA 위치 정보를 보낸다
					if (inbuf.contains("ICY 200 OK")) {
						bufferLen = 50000;
						if(lang){
							Infomation = "transmitting location information...";
						}else{
							Infomation = "위치 정보 전송중..";
						}
						sendActionMsg(ACTION_TYPE_SETTEXT, Infomation);
						outputStream.write(set_GGAData.getBytes());
						outputStream.flush();

						buffer = new byte[bufferLen];
						NMEASplitData(0, set_GGAData); // 첫번째 좌표값
						// The first reply after GGA is read here and only decoded, never forwarded
						// to _handler.
						int read2 = inputStream.read(buffer);

						if (read2 == -1) {
							SendInfo("비정상");
							end_flag = false;
							if(lang){
								Infomation = "Error! Please try again using 'VRS settings' menu.";
							}else{
								Infomation = "문제발생 ! 다시 실행해 주세요.";
							}
							sendActionMsg(ACTION_TYPE_SETTEXT, Infomation);
							CheckVRS_start = true;
							getCheck_VRS = false;
							continue;
						} else {
							String str = new String(buffer, 0,read2);

							String str1 = new String(str.getBytes("MS949"),
									"KSC5601");
						}
					}

					buffer = new byte[4096];
					read = inputStream.read(buffer);
					// -1, 정상값.
					if (read < 0) {
						if (read_err == 0) {
							end_flag = false;
							getCheck_VRS = true;
							SendInfo("비정상");
							
							if(lang){
								Infomation = "Correction signal error! Please try again using 'VRS settings' menu.";
							}else{
								Infomation = "접속 실패.";
							}
							sendActionMsg(ACTION_TYPE_SETTEXT, Infomation);
							CheckVRS_start = true;
							read_err = 1;
						}
						break;
					}
					read_err = 0;
					inbuf_ns = new String(buffer, 0, read);
					Datas = new String(inbuf_ns.getBytes("MS949"),
							"KSC5601");

					// Each non-empty block is forwarded through SetsendData. The first one only
					// marks reception as started and skips the movement check.
					if (read > 0) {
						SendInfo("정상");
						end_flag = true;
						SetsendData(buffer, read); // 서비스에서 보내기
						if(lang){
							Infomation ="Correction signal is normal!! Click 'Close' button.";
						}else{
							Infomation = "보정신호 정상 !! '닫기' 버튼을 클릭해 주세요";
						}
						
						sendActionMsg(ACTION_TYPE_SETTEXT, Infomation);

						// 처음 보정신호를 받은 경우
						if (!Receve_Start){
							Receve_Start = true;
							inbuf = Datas;
							CheckVRS_start = true;
							getCheck_VRS = false;
							continue;
						}
					}

					// From the second block on, set_GGAData is parsed again as the current
					// position. The loop ends once CalcuResult reports more than 20000 m from the
					// first position.
					if (Receve_Start) {
						NMEASplitData(1, set_GGAData); // 움직인 좌표값
						Boolean Move_Check;
						Move_Check = CalcuResult(firstX, firstY, SecondX,
								SecondY); // 움직인
												// 거리
												// 확인
						if (Move_Check) {
							Check = false;
							CheckVRS_start = true;
							getCheck_VRS = false;
							break;
						}
					}
					
				}// while 종료

				// 스레드가 중지된 경우
				if (!threadFlag) {
					SendInfo("비정상");
					if (!end_flag) {
						if(lang){
							Infomation = "Failed to receive correction signal! Check your ID/PW and try again.";
						}else{
							Infomation = "접속 실패.";
						}
						sendActionMsg(ACTION_TYPE_SETTEXT, Infomation);
						CheckVRS_start = true;
						getCheck_VRS = false;
					} else {
						if(lang){
							Infomation = "Correction signal has stopped!!";
						}else{
							Infomation = "보정신호 정지 !!";
						}
						CheckVRS_start = false;
						getCheck_VRS = false;
						sendActionMsg(ACTION_TYPE_SETTEXT, Infomation);
					}
				}

			}

		} catch (UnknownHostException e) {
			SendInfo("비정상");
			if(lang){
				Infomation = "Failed to receive correction signal! Network error";
			}else{
				Infomation = "보정신호 받기 실패 ! 네트워크  오류 ";
			}
			
			CheckVRS_start = true;
			getCheck_VRS = false;
			sendActionMsg(ACTION_TYPE_SETTEXT, Infomation);
			SendErrorM("1");
			e.printStackTrace();
		} catch (IOException ex2) {
			SendInfo("비정상");
			if(lang){
				Infomation = "Failed to receive correction signal! Network error";
			}else{
				Infomation = "보정신호 받기 실패 ! 네트워크 오류 ";
			}
			CheckVRS_start = true;
			getCheck_VRS = false;
			sendActionMsg(ACTION_TYPE_SETTEXT, Infomation);
			SendErrorM("1");
			ex2.printStackTrace();
		} // catch 끝
	}

	/**
	 * Copies the first len bytes so the message does not share the buffer the loop keeps reading
	 * into. The message has what 0 and the byte array as obj, and nothing is sent for len 0 or an
	 * unset handler.
	 */
	public void SetsendData(byte[] srcdata, int len) {
		byte[] sbuffer = new byte[len];
		System.arraycopy(srcdata, 0, sbuffer, 0, len);

		if (_handler != null) {
			if (len != 0) {
				_handler.sendMessage(Message.obtain(null, 0, sbuffer));
			}
		}

	}

	// 경고창 핸들러
	public void SendInfo(String mInfomation) {
		// Posts the status string as msg.obj to Info_handler, or drops it when no handler is set.
		if (mInfomation == null || mInfomation == "") {
			return;
		}

		Message msg = new Message();
		msg.obj = mInfomation;

		if (Info_handler == null) {
			return;
		}
		Info_handler.sendMessage(msg);
	}

	/**
	 * Same pattern as SendInfo, but the string goes to VrsCheckHandler, which receives "1" on
	 * network errors.
	 */
	public void SendErrorM(String mInfomation) {
		if (mInfomation == null || mInfomation == "") {
			return;
		}

		Message msg = new Message();
		msg.obj = mInfomation;

		if (VrsCheckHandler == null) {
			return;
		}
		VrsCheckHandler.sendMessage(msg);
	}

	public String Base64_encode(String message) {
		byte buff[] = message.getBytes();
		// NO_WRAP keeps the encoded credentials on one line, so they fit inside the single
		// Authorization header line.
		String completed = Base64.encodeToString(buff, Base64.NO_WRAP);
		return completed;
	}

	/**
	 * Reads the fraction as minutes divided by 100 and turns it into degrees: 37.3 (37 degrees 30
	 * minutes) gives 37 + 0.3 / 0.6 = 37.5. The * 100 / 100 cancels out.
	 */
	public double DMS2Deg(double gpsPos) {

		double Pos_Flag = 1;

		if (gpsPos < 0) {
			Pos_Flag = -1;
		}

		gpsPos *= Pos_Flag;

		double gpsDeg = (int) (gpsPos);
		double gpsMin = ((gpsPos - gpsDeg) / 0.6) * 100 / 100;
		double gpsFPos = gpsDeg + gpsMin; //

		return gpsFPos;
	}

}
