/*
 * Measures wall-clock time in milliseconds between start and stop. While running, each getter
 * measures up to the current time; after stop, it measures up to the stored end time.
 */
package kr.co.belteza.SmartTopoRTK.Tools;

public class ElapsedTimer {

    //Member variables
    public long startTime = 0;
    public long endTime = 0;
    public boolean run = false;
    
    public void start() {
        startTime = System.currentTimeMillis();
        run = true;
    }
    
    /**
     * If stop is called without start, startTime stays 0, so the elapsed values equal the epoch
     * time at stop.
     */
    public void stop() {
        endTime = System.currentTimeMillis();
        run = false;
    }

    public long getElapsedTime() {
        return run ?
                System.currentTimeMillis() - startTime :
                endTime - startTime;
    }

    public long getElapsedTimeSecs() {
        return run ?
                (System.currentTimeMillis() - startTime) / 1000 :
                (endTime - startTime) / 1000;
    }
    
    /**
     * Seconds and minutes wrap at 60 but hours do not: 3,725,000 ms gives 1 hour, 2 minutes and 5
     * seconds.
     */
    public long getSeconds() {
        return run ?
                ((System.currentTimeMillis() - startTime) / 1000) % 60 :
                ((endTime - startTime) / 1000) % 60;
    }
    
    public long getMinutes() {
        return run ?
                ((System.currentTimeMillis() - startTime) / 1000 / 60) % 60 :
                ((endTime - startTime) / 1000 / 60) % 60;
    }
    
    public long getHours() {
        return run ?
                (System.currentTimeMillis() - startTime) / 1000 / 3600 :
                (endTime - startTime) / 1000 / 3600;
    }
}
