package kr.co.belteza.SmartTopoRTK.Modules;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.FileReader;

import kr.co.belteza.SmartTopoRTK.Common.Constants;

/**
 * @note  가상 NMEA 데이터를 실행 하는 클래스
 */
public class VirtualStartClass {

	Context mCtx;
	BufferedReader br = null;
	/**
	 * Worker that replays the NMEA file; it is rebuilt in StartThresd because a Thread can run
	 * only once.
	 */
	Runnable StartVirtualThread = new Runnable() {

		public void run() {
			StartVirtualNMEA();
		}
	};

	Thread th2;

	/**
	 * 초기 함수 선언 
	 * @param mCtx				- Application Context
	 * @param mMessageHandler	- Message Handler
	 */
	public VirtualStartClass(Context mCtx, Handler mMessageHandler) {
		// The handler field is static, so the last instance created replaces the handler for all
		// instances.
		_handler = mMessageHandler;
		th2 = new Thread(StartVirtualThread);
	}

	/**
	 * NMEA data 생성 스레드 실행 
	 */
	public void StartService() {
		StartThresd();
		th2.start();
	}
	
	/**
	 * NMEA data 생성 스레드 중지
	 */
	public void StopService() {
		CloseFiles();
	}

	/**
	 * Data Handler 선언
	 * @param inputVale		- Input NMEA data
	 */
	public void SendInfo(String inputVale) {
		Message msg = new Message();
		msg.obj = inputVale;
		if (_handler == null)
			return;
		_handler.sendMessage(msg);
	}

	/**
	 * NMEA DATA 생성 및 전달
	 */
	public void StartVirtualNMEA() {
		// Sentences are gathered until a blank or END line, then sent as one message.
		String temps = "";
		try {
			String filepaths = Constants.SETTINGS_DIRECTORY + "/NMEA_DATA2.txt";
			// Loops forever, reopening the file at its end; it leaves only through an exception,
			// e.g. interrupt during sleep or a closed reader.
			while (true) {
				br = new BufferedReader(new FileReader(filepaths));
				String NMEA_Data;
				// The first line of each pass is read and dropped before the loop.
				NMEA_Data = br.readLine(); 
				while (NMEA_Data != null) {
					NMEA_Data = br.readLine();
					if (NMEA_Data != null) {
						// 빈 줄 또는 END 줄에서 모은 문장을 한 번에 전달
						if (!NMEA_Data.equals("") && !NMEA_Data.contains("END"))
							temps += NMEA_Data;
						else
						{  
							// Every '$' becomes "##$", so "$GPGGA,...$GPRMC,..." becomes
							// "##$GPGGA,...##$GPRMC,...".
							temps = temps.replace("\r\n", "").replace("$", "##$");;
							SendInfo(temps);
							// One batch per second.
							Thread.sleep(1000);
							temps = "";
						}
					}
				}
				br.close();
			}
		} catch (Exception E) {

		}
	}
	
	
	/**
	 * NMEA data 생성 스레드 설정
	 */
	public void StartThresd() {
		try {
			th2 = new Thread(StartVirtualThread);
		} catch (Exception E) {

		}
	}


	public void CloseFiles() {
		try {
			if (br != null)
				br.close();
			// Interrupting ends the worker's sleep, and closing the reader breaks its next read;
			// th2 is then null until StartThresd runs.
			th2.interrupt();
			th2= null;
		} catch (Exception E) {

		}
	}
	private static Handler _handler;
}
