/*
 * Keeps per-name error logs under SmartTopo/Set/log on external storage and prunes them at most
 * once per calendar day. CheckDayFiles compares today's date with the one kept in logday.txt and,
 * when they differ, rewrites that date and calls DeleteFiles, which removes every other log except
 * those whose names contain the opened job. SetErrorLogFile picks the current log file and stores
 * its path in the static StringPath, which WritelogFile appends to, so SetErrorLogFile has to run
 * before any write.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kr.co.belteza.SmartTopoRTK.Common.Constants;

public class ErrorLogFileWrite {
    private BufferedWriter bw;

    //Error_log_파일명.txt 로그파일을 만든다.
    public static String StringPath= "";
    /**
     * Builds the path from strFileName, e.g. "job1" gives .../log/Error_log_job1.txt, and creates
     * an empty file only if none exists; it does not create the log directory, which CheckDayFiles
     * or DeleteFiles make.
     */
    public void SetErrorLogFile(String strFileName){
        String Path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/SmartTopo/Set/log/Error_log_"+strFileName+".txt";

        // Static, so the chosen file is shared by every instance of this class.
        StringPath=Path;
        File localFile = new File(Path);
        if (!localFile.exists()){
            try {
                localFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //접속 날짜를 logday.txt에 기록하고, 기록된 날짜와 다르면 로그파일을 지우는 함수임
    public void CheckDayFiles(){
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/SmartTopo/Set/log");
        if(!dir.exists()){
            try{
                dir.mkdirs();
            }
            catch(Exception e){
            }
        }

        String Path, line="";
        String fileDay = "";
        SimpleDateFormat os = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        FileInputStream fi;
        InputStreamReader is;
        BufferedReader br;

        Path=Environment.getExternalStorageDirectory().getAbsolutePath()+"/SmartTopo/Set/log/logday.txt";
        File localFile = new File(Path);
        if(localFile.exists()) {
            try {
                fi = new FileInputStream(localFile);
                is = new InputStreamReader(fi);
                br = new BufferedReader(is);

                // Keeps only the last line, so a marker holding several dates is judged by its
                // final one; an empty file leaves fileDay empty, which never matches today and so
                // triggers a cleanup.
                while((line = br.readLine()) != null){
                    fileDay = line;
                }

                if(br != null){
                    try {
                        br.close();
                    }
                    catch(IOException e){
                        e.printStackTrace();
                    }
                }
                if(is != null){
                    try{
                        is.close();
                    }
                    catch(IOException e){
                        e.printStackTrace();
                    }
                }
                if(fi != null){
                    try{
                        fi.close();
                    }
                    catch(IOException e){
                        e.printStackTrace();
                    }
                }
            }
            catch(Exception e){
                // A read failure counts as today's date, so no logs are deleted when the marker
                // cannot be read.
                fileDay = os.format(new Date());
            }

            // Dates are compared as yyyyMMdd strings in the default locale, so any change of
            // calendar day, forward or back, rewrites the marker and prunes the logs.
            if(!os.format(new Date()).equals(fileDay)) {
                try {
                    localFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/SmartTopo/Set/log/logday.txt");
                    if(localFile.exists()) {
                        localFile.delete();
                    }
                    localFile.createNewFile();
                    BufferedWriter writer = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory().getAbsolutePath()+"/SmartTopo/Set/log/logday.txt"));
                    writer.write(os.format(new Date()));

                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Runs after the marker rewrite even when that write failed.
                DeleteFiles();
            }
        }
        else{
            // First run: the marker is created with today's date and no logs are deleted.
            try {
                localFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/SmartTopo/Set/log/logday.txt");
                if(localFile.exists()) {
                    localFile.delete();
                }
                localFile.createNewFile();

                BufferedWriter writer = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory().getAbsolutePath()+"/SmartTopo/Set/log/logday.txt"));
                writer.write(os.format(new Date()));

                writer.flush();
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //에러를 만날때 불리는 함수
    public void WritelogFile(String strError){
        RandomAccessFile log;
        try {
            // While StringPath is still empty, opening fails with FileNotFoundException, which is
            // only printed, so nothing is logged.
            log = new RandomAccessFile(StringPath,"rw");
            try {
                SimpleDateFormat os = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                String s = os.format(new Date());
                // Seeking to the current length makes each entry append after the earlier ones.
                log.seek(log.length());

                // Each entry is two CRLF-terminated lines: a yyyyMMddHHmmss timestamp with the
                // message, then the current Constants.FragmentName.
                String str = s + " -------- : " + strError+"\r\n -------- : " +Constants.FragmentName +"\r\n";
                // The text is encoded as KSC5601 bytes and read back as ISO-8859-1 so that each
                // byte becomes one char; writeBytes keeps only the low byte of each char, so the
                // KSC5601 bytes reach the file unchanged.
                log.writeBytes(new String(str.getBytes("KSC5601"), "8859_1"));
                log.close();
            } catch (IOException e) {
                e.printStackTrace();
            }


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void CloselogFile(){
        try {
            if (bw != null) {
                bw.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //날짜 기록파일과 열려있는 작업의 로그파일을 제외한 로그파일을 지우는 함수임
    public void DeleteFiles(){
        try{
            String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/SmartTopo/Set/log";

            // 삭제할 파일들이 들어있는 디렉토리(폴더)가 존재하는지 여부를 확인하여 없으면 디렉토리(폴더)를 만듭니다.
            File file = new File(dirPath);

            if(!file.exists()){
                file.mkdirs();
            }

            // 디렉토리(폴더)가 존재하면
            if(file.exists()){
                File[] childFileList = file.listFiles();

                // An error on one file is swallowed so the loop goes on with the rest.
                for(File childFile : childFileList){
                    try {
                        //날짜 기록파일과 열려있는 작업의 로그파일 제외 제거
                        if (!childFile.getName().equals("logday.txt") && !childFile.getName().contains(Constants.CurrentSettings.getOpenedJob()))
                            childFile.delete();
                    }catch(Exception e){

                    }
                }
            }

        }catch(Exception e){
        }
    }
}
