/*
 * Fetches an NTRIP source table over a plain TCP socket in the background and turns its stream
 * lines into comma-joined station summaries. doInBackground connects, sends the request, reads and
 * parses the reply, and returns a result code. onPostExecute hands that code and the list to the
 * listener set through setOnMountListDataListener, which must be set before the task finishes.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.os.AsyncTask;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;

public class LoadVRSMountListTask extends AsyncTask<Void, Void, Integer> {
	public static final int MSG_ERR_CONNECT_FAILED	= 101;
	public static final int MSG_ERR_UNKNOWN_HOST	= 102;
	public static final int MSG_ERR_IOEXCEPTION		= 103;
	
	public static final int MSG_LOAD_LIST_SUCCESS	= 103;
	
	public static final int MSG_ERR_LOAD_LIST_FAILED	= 201;
	public static final int MSG_ERR_LOAD_LIST_SUCCESS	= 202;
	
	private String URL, PORT;
	private final String str_Command = "GET / HTTP/1.0\r\nUser-Agent: NTRIP GNSSInternetRadio/1.2.0\r\nAccept: */*\r\n\r\n";
	/**
	 * Hosts containing fkp.ngii.go get this variant, which has no space after the slash and no
	 * trailing blank line.
	 */
	private final String str_Commandfkp = "GET /HTTP/1.0\r\nUser-Agent: NTRIP GNSSInternetRadio/1.2.0\r\nAccept: */*\r\n";
	
	private LoadMountListListener mMountListDataListener;
	
	private ArrayList<String> arrStationList;
	
	public LoadVRSMountListTask(String hostURL, String hostPort) {
		this.URL = hostURL;
		this.PORT = hostPort;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		arrStationList = new ArrayList<String>();
	}

	@Override
	protected Integer doInBackground(Void... params) {
		try {
			arrStationList = new ArrayList<String>();
			
			// Port 2101 is used when PORT does not parse as an integer.
			int hostport = 2101;
			
			try {
				hostport = Integer.valueOf(PORT);
			} catch(NumberFormatException e){
				
			}
			
			// A failed connection throws an IOException here and maps to MSG_ERR_IOEXCEPTION. A
			// host that cannot be resolved maps to MSG_ERR_UNKNOWN_HOST, which is caught first.
			Socket socket = new Socket(URL, hostport);
			socket.setSoTimeout(10000);
			if(socket.isConnected())
			{
				DataOutputStream SocketOut = new DataOutputStream(socket.getOutputStream());
				DataInputStream SocketIn = new DataInputStream(socket.getInputStream());
				
				byte[] bytecommand = URL.contains("fkp.ngii.go") ? str_Commandfkp.getBytes() : str_Command.getBytes();
				SocketOut.write(bytecommand);
				SocketOut.flush();
				
				String strbuffer="";
		        byte[] rebuf2 = new byte[4000];
		        int readlen = 0;

		        // Reads until the server closes the stream or the table ends; a read that waits
		        // longer than the socket timeout ends the task with MSG_ERR_IOEXCEPTION.
		        while ((readlen = SocketIn.read(rebuf2,0,rebuf2.length)) != -1) {
		        	strbuffer += new String(rebuf2,0,readlen).toString();
		        	if(strbuffer.contains("ENDSOURCETABLE"))
		        		break;
		        }
		        
		        strbuffer.trim();
		        String tmpStr = "";
		        // Without the end marker, tmpStr stays empty and splits into one line, no line
		        // passes the loop bounds, and the task still returns success with an empty list.
		        if(strbuffer.contains("ENDSOURCETABLE"))
		        	tmpStr = strbuffer;
		        
				String[] SourceLine = tmpStr.split("\n");
				
				Log.i("Source", tmpStr);
				
				// Skips the first six lines and the last two. Each remaining line is split on
				// semicolons and fields 1, 3, 5, 6 and 7 are joined, so
				// STR;MNT;ID;FMT;DET;2;SYS;NET gives MNT,FMT,L1 & L2,SYS,NET. Lines with fewer
				// than eight fields throw and are skipped.
				for(int i=6; i<SourceLine.length-2; i++)
				{
					try
					{
						String[] InLineSrc = SourceLine[i].split(";");
						String strL1_L2 = (InLineSrc[5].equals("1") ? "L1" : InLineSrc[5].equals("2") ? "L1 & L2" : InLineSrc[5]);
						String strListLine = InLineSrc[1] + "," + InLineSrc[3] + "," + strL1_L2 + "," + InLineSrc[6] + "," + InLineSrc[7];
						arrStationList.add(strListLine);
					}
					catch(Exception e){
						
					}
				}
				
				return MSG_ERR_LOAD_LIST_SUCCESS;
			} else {
				return MSG_ERR_CONNECT_FAILED;
			}
		} catch(UnknownHostException e) {
			return MSG_ERR_UNKNOWN_HOST;
		} catch(IOException e) {
			return MSG_ERR_IOEXCEPTION;
		} catch(Exception e){
			return MSG_ERR_LOAD_LIST_FAILED;
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		
		// The list is passed with every result code. On error codes it is empty, because every
		// failure point comes before parsing.
		mMountListDataListener.onMountListDataResult(result, arrStationList);
	}
	
	public interface LoadMountListListener {
        public void onMountListDataResult(int message, ArrayList<String> stationlist);
    }
	
	public void setOnMountListDataListener (LoadMountListListener listener) {
		this.mMountListDataListener = listener;
	}
}
