package kr.co.belteza.SmartTopoRTK.Modules;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.SettingValue.Ntrip;
import kr.co.belteza.geomobile2.Setting.SetVRS;

/**
 * @note VRS 실행 및 종료 클래스 
 */
public class VRSClass extends SetVRS {
	Context mCtx;
	TextView tv;

	/**
	 * 초기 설정 메소드  
	 * @param mCtx		- Application Context
	 * @param mHandler	- Info Handler
	 * @param tvInfo	- VRS 환경 설정 Infomation
	 * @param StartHandler - VRS thread 실행 Start Handler
	 * @param ErroHandler - VRS thread 실행 Error Handler
	 */
	public VRSClass(Context mCtx, Handler mHandler,TextView tvInfo, Handler StartHandler, Handler ErroHandler) {
		super(mCtx, mHandler,tvInfo , StartHandler, ErroHandler);
		tv = tvInfo;
		this.mCtx = mCtx;
	}
	
	/**
	 * 유저의 개인정보 설정 메소드 
	 * @param id			- Ntrip server id
	 * @param password		- Ntrip server password
	 * @param port			- Ntrip server Port
	 * @param URL			- Ntrip server address
	 */
	public void SetUserInfo(String id,String password, int port, String URL)
	{
		// Cleared before new credentials are set so the start check runs again for them.
		StartCheck = false;
		SetUserInformation(id,password,port,URL);
	}
	
	/**
	 * 설정된 VRS  thread를 종료 시키는 메소드 
	 */
	public void StopService()
	{
		// Cleared before the service stops; the flag lives on the Bluetooth module.
		MainActivity.mBlueToothModule.checkListUP = false;
		Intent i = new Intent(mCtx,SetVRS.class);
		mCtx.stopService(i);
	}
	
	/**
	 * GGA값이 확인 되었을경우 VRS Data Thread 실행을 위한 메소드 
	 * @param GGA		- RTK 관측데이터의 위치값 
	 */
	public void AutoStartService(String GGA)
	{
		Ntrip mNtripSettingInfo = Constants.CurrentSettings.getNtripInfo();
		// An empty id, password or mount point means no NTRIP account is set up, so nothing
		// starts.
		if("".equals(mNtripSettingInfo.getId()) || "".equals(mNtripSettingInfo.getPassword()) || "".equals(mNtripSettingInfo.getMountpoint()))
			return;
		// A port that does not parse as an integer throws here and aborts the start silently.
		try {
			SetUserInformation(mNtripSettingInfo.getId(), mNtripSettingInfo
					.getPassword(), Integer.valueOf(mNtripSettingInfo.getPort()), mNtripSettingInfo.getAddress());
		} catch (Exception E) {
			return;
		}

		Intent i = new Intent(mCtx, SetVRS.class);
		i.putExtra("ID", mNtripSettingInfo.getId());
		i.putExtra("PW", mNtripSettingInfo.getPassword());
		i.putExtra("PORT", mNtripSettingInfo.getPort());
		i.putExtra("URL", mNtripSettingInfo.getAddress());
		i.putExtra("mount", mNtripSettingInfo.getMountpoint());
		i.putExtra("GGA", GGA);
		// The intent is built first, but the service only starts when a GGA sentence exists; GGA
		// is compared with "" before the null test.
		if ("".equals(GGA) || GGA == null)
			return;
	
		mCtx.startService(i);
	}

	
	/**
	 * GGA값이 확인 되었을경우 VRS Data Thread 실행을 위한 메소드 (유저 수동값)
	 * @param basicVO		- 유저가 설정한 ntrip 정보 
	 * @param Gga			- RTK 관측데이터의 위치값 
	 */
	public void StartVRS(BasicVO basicVO, String Gga) {
		Intent i = new Intent(mCtx, SetVRS.class);
		i.putExtra("ID", basicVO.getDATA_1());
		i.putExtra("PW", basicVO.getDATA_2());
		i.putExtra("PORT",basicVO.getDATA_3());
		i.putExtra("URL", basicVO.getDATA_4());
		i.putExtra("mount", basicVO.getDATA_5());

		// Only the first comma-separated part of DEVICE_NAME is checked for the upper-case form;
		// the mixed-case form is checked anywhere in the name.
		if ((Constants.DEVICE_NAME.split(",")[0]).contains("EPOCH 50")
				|| Constants.DEVICE_NAME.contains("Epoch 50")) {
			try {
				// Keeps the sentence up to '*' plus two checksum characters and appends two CRLFs,
				// e.g. "$GPGGA,...*4F\r\n".
				String[] gga_split = Gga.split("\\*");
				String send_gga_data = gga_split[0] + "*"
						+ gga_split[1].substring(0, 2);
				try {
					send_gga_data = send_gga_data + "\r\n\r\n";
				} catch (Exception e) {

				}
				Gga = send_gga_data;
			} catch (Exception e) {
				i.putExtra("GGA", Gga);
				mCtx.startService(i);
				return;
			}
		}
		i.putExtra("GGA", Gga);
		mCtx.startService(i);
	}
	public static boolean CheckInternets = false;
	
	/**
	 * Static, so the list is shared by every instance.
	 */
	public static ArrayList<BasicVO> mDataS;
	
	/**
	 * 접속 정보 TEXT를 표시하고 반환하는 매소드 
	 * @return		- 접속상태 TEXT값 
	 */
	public String getInformation()
	{
		if (tv != null) {
			tv.setText(Infomation);
		}
		return Infomation;
	}
	
	
	/**
	 * NTRIP에 전송할 GGA 값을 설정하는 메소드 
	 * @param SendGGA		- send Data 값
	 */
	public void SetGGAData(String SendGGA) {
		set_GGAData = SendGGA;
	}
	
}
