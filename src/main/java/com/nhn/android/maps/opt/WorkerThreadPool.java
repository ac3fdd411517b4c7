/*
 * Starts a set of HttpSelectorThread workers bound to one RequestQueue and hands every dispatched
 * data object to each of them. The constructor only stores the count; start must run before
 * dispatch or stopAll, which use the list start creates.
 */
package com.nhn.android.maps.opt;

import com.nhn.android.data.IDataObject;

import java.util.ArrayList;

/**
 * Thread Pool 객체
 * 
 */
public class WorkerThreadPool {
    /**
     * Static, so a later pool's constructor changes the count every pool's start uses.
     */
    public static int threadCount;
    private RequestQueue target;
    private ArrayList<HttpSelectorThread> threads;

    public WorkerThreadPool(int count) {
        threadCount = count;
    }

    public synchronized void stopAll() {
        for (int i = threads.size() - 1; i >= 0; i--) {
            threads.get(i).requestStop();
            threads.remove(i);
        }
        target.logDebug("stop");
    }

    public synchronized void dispatch(IDataObject data) {
        // 연결된 모든 셀렉터 스레드에게 데이터 객체를 전달
        for (int i = threads.size() - 1; i >= 0; i--) {
            threads.get(i).enqueue(data);
        }
    }

    public void start(RequestQueue target) {
        this.target = target;
        this.threads = new ArrayList<HttpSelectorThread>();
        for (int i = 0; i < WorkerThreadPool.threadCount; i++) {
            HttpSelectorThread ht = new HttpSelectorThread(this.target);
            ht.setName("NWThread_" + i);
            ht.start();
            this.threads.add(ht);
        }
    }
}
