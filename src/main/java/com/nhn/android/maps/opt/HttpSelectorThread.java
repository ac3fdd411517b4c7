/*
 * Runs one background thread that performs HTTP GET requests over non-blocking NIO socket
 * channels. run waits on the shared request queue. pump then moves queued IDataObject requests
 * into pooled RequestSession objects, up to maxSessions, and drives each one through connect,
 * write and read, waiting on the selector between passes. A session moves from state 0 to 1 when a
 * connect starts, through 2 and 4 around writing the request, and to 5 once a whole response is
 * decoded; results and errors reach the request's callbackFunc as numeric codes. Objects given to
 * enqueue are run on this thread by deliverPending, and finished, failed or canceled sessions are
 * closed, removed and returned to the pool.
 */
package com.nhn.android.maps.opt;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.nhn.android.data.IDataObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class HttpSelectorThread extends Thread {
   /**
    * Shared by all instances. The constructor sets it to 5 when a selector opens and to 1 when
    * opening fails, and pump admits sessions only while the list is smaller than it.
    */
   public static int maxSessions = 5;
   /**
    * Size of each pooled buffer and of the first per-session response array, which appendBody
    * allocates as bufferSize + 1 bytes.
    */
   public static int bufferSize = 8192;
   /**
    * Static, so a selector failure in any instance stops run from pumping and connect from
    * registering keys in every instance.
    */
   private static boolean selectorReady = true;
   /**
    * Supplied by the caller; run blocks on it and pollRequest takes its highest-priority item.
    */
   private final RequestQueue requestQueue;
   /**
    * Holds objects passed to enqueue until deliverPending drains it on this thread.
    */
   private final RequestQueue cancelQueue;
   /**
    * Active sessions in admission order; processSessions walks it by index while its helpers
    * remove entries.
    */
   private final Vector<RequestSession> sessions;
   private final BufferPool bufferPool;
   private final SessionPool sessionPool;
   private Selector selector = null;
   private boolean running = true;
   private AddressCache addressCache;
   /**
    * Reused for every request; buildRequest leaves only its first four characters after each
    * build.
    */
   private final StringBuilder requestBuilder = new StringBuilder();

   /**
    * Creates the pools, sized by the current maxSessions, and opens the selector. On any exception
    * it closes a half-opened selector, leaves it null and sets selectorReady false, so run never
    * calls pump.
    */
   public HttpSelectorThread(RequestQueue requestQueue) {
      this.requestQueue = requestQueue;
      this.cancelQueue = new RequestQueue("CancelQueue");
      this.sessions = new Vector();
      this.bufferPool = new BufferPool(maxSessions, bufferSize);
      this.sessionPool = new SessionPool(maxSessions);
      this.addressCache = new AddressCache();

      try {
         this.selector = this.openSelector();
         // On API level 8 and above the fresh selector gets a wakeup, so the next select call
         // returns at once instead of waiting.
         if(Build.VERSION.SDK_INT >= 8) {
            this.selector.wakeup();
         }

         this.selectorReady = true;
         maxSessions = 5;
      } catch (Exception e) {
         e.printStackTrace();
         this.selectorReady = false;
         // Falls back to one session; this static value also limits instances created later, until
         // a constructor succeeds.
         maxSessions = 1;
         if(this.selector != null && this.selector.isOpen()) {
            try {
               this.selector.close();
            } catch (Exception closeError) {
               closeError.printStackTrace();
            }
         }

         this.selector = null;
      }

   }

   /**
    * On emulators the IPv6 preference is turned off before opening. A failure of that check is
    * printed and ignored, while Selector.open failures propagate to the caller.
    */
   private Selector openSelector() throws IOException {
      try {
         if(DeviceChecker.isEmulator()) {
            System.setProperty("java.net.preferIPv6Addresses", "false");
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return Selector.open();
   }

   private void logDebug(String message) {
   }

   /**
    * Restarts a session stuck while reading. It returns 1035 once resetCount reaches 3, 1029 when
    * the fresh connect fails for the third time, and otherwise 1036, which checkTimeout treats as
    * keeping the session.
    */
   private int resetForRetry(RequestSession session) {
      ++session.resetCount;
      if(session.resetCount >= 3) {
         return 1035;
      } else {
         // Back to state 0, so the prepareState call below runs connect again.
         session.setState(0);
         session.request = null;
         if(session.channel != null) {
            try {
               session.channel.close();
            } catch (IOException e) {
               e.printStackTrace();
            }

            session.channel = null;
         }

         // Zeroing capacity and headerParsed makes appendBody allocate a fresh array and makes
         // header parsing start over on the next read.
         session.data = null;
         session.capacity = 0;
         session.length = 0;
         session.chunkState = 0;
         session.contentLength = 0;
         session.headerEnd = 0;
         session.headerParsed = false;
         session.statusCode = 0;
         session.chunked = false;
         session.gzip = false;
         session.connectTime = 0L;
         // Restarting the clock gives the retried session a new 15 second window in checkTimeout.
         session.startTime = SystemClock.elapsedRealtime();
         int result = this.prepareState(session, 0);
         if(result == 1029) {
            ++session.retryCount;
            if(session.retryCount >= 3) {
               return 1029;
            }
         } else {
            // Any connect result other than 1029 clears the retry counter, so earlier failures no
            // longer count toward the limit of three.
            session.retryCount = 0;
         }

         return 1036;
      }
   }

   private int sessionCount() {
      return this.sessions.size();
   }

   /**
    * Runs one pass over the sessions and returns how many remain. Each session in state 0 gets a
    * connect, and the result is routed: 1031 fails the session, 1033 drops it silently, 1029
    * retries it, and anything else goes to the timeout check. Helpers remove a discarded session
    * from the vector themselves, so index advances only for kept sessions while remaining shrinks.
    * For example, with 3 sessions where the first is dropped, index stays 0 and remaining becomes
    * 2, so the next session is read from position 0.
    */
   private int processSessions() {
      int remaining = this.sessions.size();
      int index = 0;
      RequestSession session;
      long now;
      // get(0) throws on an empty vector; pump calls this only after checking that sessionCount is
      // not zero.
      if((session = (RequestSession)this.sessions.get(0)) != null) {
         // One timestamp for the whole pass, so every session is measured against the same moment.
         now = SystemClock.elapsedRealtime();

         do {
            boolean keep = false;
            // Pending enqueued objects run before each session is examined, so their effects on
            // the sessions vector are seen in this pass.
            this.deliverPending();
            int result = this.prepareState(session, 0);
            if(result == 1031) {
               keep = this.failSession(session, result);
            } else if(result == 1033) {
               keep = this.dropSession(session);
            } else if(result == 1029) {
               keep = this.retrySession(session);
            } else {
               keep = this.checkTimeout(session, now);
            }

            if(keep) {
               ++index;
            } else {
               --remaining;
            }

            if(index < remaining) {
               session = (RequestSession)this.sessions.get(index);
            } else {
               session = null;
            }
         } while(session != null);
      }

      return remaining;
   }

   private void addSession(RequestSession session) {
      this.sessions.add(session);
   }

   /**
    * Returns 3 when the session or url is missing, and 1 for an https url without opening a
    * socket. It returns 0 when the host does not resolve or the connect throws, and 1 after
    * starting a non-blocking connect.
    */
   private int connect(RequestSession session) {
      int scheme = this.schemeOf(session);
      if(scheme < 0) {
         return 3;
      } else if(scheme == 1) {
         return 1;
      } else {
         InetSocketAddress address;
         // A null address leaves the session in state 0 and returns 0, which prepareState turns
         // into 1029.
         if((address = this.addressCache.resolve(session.getUrl().getHost(), session.port)) == null) {
            return scheme;
         } else {
            try {
               session.channel = SocketChannel.open();
               session.channel.configureBlocking(false);
               session.channel.connect(address);
               // startTime drives the 15 second inactivity limit in checkTimeout and connectTime
               // the 60 second overall limit; lastActive is set here too.
               session.startTime = SystemClock.elapsedRealtime();
               session.connectTime = SystemClock.elapsedRealtime();
               session.lastActive = session.connectTime;
               session.setState(1);
               if(selectorReady) {
                  // Interest set 8 is OP_CONNECT. The session is attached to the key so
                  // selectEvents can find it.
                  SelectionKey key = session.channel.register(this.selector, 8);
                  key.attach(session);
               }

               return 1;
            } catch (Exception e) {
               // Invalidates the cache entry for this host and port and closes the half-open
               // channel. The method then returns 0, which prepareState maps to 1029 for a retry.
               this.addressCache.invalidate(session.getUrl().getHost(), session.port);
               if(session.channel != null) {
                  try {
                     session.channel.close();
                  } catch (IOException closeError) {
                     closeError.printStackTrace();
                  }

                  session.channel = null;
               }
            }

            return scheme;
         }
      }
   }

   /**
    * Decides whether a session stays in the list, returning true to keep it. A canceled session is
    * closed and removed with no callback. A session active within the last 15 seconds stays unless
    * 60 seconds have passed since its connect, which reports 1035. After 15 idle seconds, a
    * connecting session is reset for another attempt, a reading session goes through
    * resetForRetry, and any other state reports 1035.
    */
   private boolean checkTimeout(RequestSession session, long now) {
      if(session.canceled) {
         if(session.channel != null) {
            try {
               session.channel.close();
            } catch (Exception e) {
               e.printStackTrace();
            }

            session.channel = null;
         }

         this.sessions.remove(session);
         this.releaseSession(session);
         return false;
      } else if(now - session.startTime < 15000L) {
         // connectTime is 0 until connect starts a socket, so unconnected sessions are never held
         // to the 60 second limit.
         if(session.connectTime == 0L || now - session.connectTime < 60000L) {
            return true;
         } else {
            if(session.callback != null) {
               session.callback.callbackFunc((Object)null, 0, 1035);
            }

            this.sessions.remove(session);
            this.releaseSession(session);
            return false;
         }
      } else {
         // State 1 means a connect is still pending. The channel is closed and the session returns
         // to state 0 so processSessions reconnects it, until retryCount reaches 3 and 1029 is
         // reported instead.
         if(session.getState() == 1) {
            ++session.retryCount;
            if(session.retryCount < 3) {
               session.request = null;
               if(session.channel != null) {
                  try {
                     session.channel.close();
                  } catch (IOException e) {
                     e.printStackTrace();
                  }

                  session.channel = null;
               }

               session.setState(0);
               return true;
            }

            if(session.callback != null) {
               session.callback.callbackFunc((Object)null, 0, 1029);
            }
         } else if(session.getState() == 4) {
            // 1036 keeps the session with a fresh connect; 1035 or 1029 is passed to the callback
            // before removal.
            int resetResult = this.resetForRetry(session);
            if(resetResult == 1036) {
               return true;
            }

            if(session.callback != null) {
               session.callback.callbackFunc((Object)null, 0, resetResult);
            }
         } else if(session.callback != null) {
            session.callback.callbackFunc((Object)null, 0, 1035);
         }

         this.sessions.remove(session);
         this.releaseSession(session);
         return false;
      }
   }

   /**
    * Returns -1 for a missing session or url, 1 when the url starts with https:, and otherwise 0.
    * A url shorter than six characters makes substring throw.
    */
   private int schemeOf(RequestSession session) {
      if(session == null) {
         return -1;
      } else if(session.url == null) {
         return -1;
      } else {
         return session.url.substring(0, 6).compareTo("https:") == 0?1:0;
      }
   }

   /**
    * Drains the cancel queue, handing each object the live sessions vector as its callback data,
    * with size 0 and code 0.
    */
   private void deliverPending() {
      while(true) {
         IDataObject object;
         if((object = (IDataObject)this.cancelQueue.takeHighestPriority()) == null) {
            return;
         }

         object.callbackFunc((Object)this.sessions, 0, 0);
      }
   }

   /**
    * Drives sessions until none remain. Each round fills free slots from the request queue, runs
    * processSessions, then waits up to a second in selectEvents. On any exception, sessions are
    * failed with 1034 through abortAllSessions, and the selector is closed and reopened so the
    * next pump starts without the old keys.
    */
   private void pump() {
      try {
         while(true) {
            if(this.sessionCount() < maxSessions) {
               boolean dispatched = this.dispatchNext();
               while(dispatched && this.sessionCount() < maxSessions) {
                  dispatched = this.dispatchNext();
               }
            }

            if(this.sessionCount() == 0) {
               return;
            }

            // processSessions may remove all the sessions, leaving nothing for select to wait on.
            if(this.processSessions() == 0) {
               return;
            }

            this.selectEvents();
         }
      } catch (Exception e) {
         e.printStackTrace();
         abortAllSessions();
         try {
             selector.close();
             selector = openSelector();
         } catch (Exception ex) {
             ex.printStackTrace();
         }
      }

   }

   /**
    * Takes one queued request and binds it to a pooled session. It returns false when the queue is
    * empty, the item is not an IDataObject, or the pool has no free session, which ends the
    * filling loop in pump.
    */
   private boolean dispatchNext() throws MalformedURLException {
      Object request;
      if((request = this.pollRequest()) != null && request instanceof IDataObject) {
         RequestSession session;
         if((session = this.sessionPool.obtain()) != null) {
            session.attach((IDataObject)request);
            this.addSession(session);
            return true;
         }
      }

      return false;
   }

   /**
    * Runs pending enqueued objects first, so they are handled before a new request is admitted.
    */
   private Object pollRequest() {
      this.deliverPending();
      return this.requestQueue.takeHighestPriority();
   }

   /**
    * Removes and recycles the session with no callback; the false result makes processSessions
    * count it as gone.
    */
   private boolean dropSession(RequestSession session) {
      this.sessions.remove(session);
      this.releaseSession(session);
      return false;
   }

   /**
    * Reports errorCode to the callback, then removes and recycles the session; the false result
    * tells processSessions the session is gone.
    */
   private boolean failSession(RequestSession session, int errorCode) {
      if(session.callback != null) {
         session.callback.callbackFunc((Object)null, 0, errorCode);
      }

      this.sessions.remove(session);
      this.releaseSession(session);
      return false;
   }

   /**
    * Counts a failed connect. The third failure reports 1029, removes the session and invalidates
    * its cached address; earlier ones close the channel and put the session back in state 0 for
    * the next pass.
    */
   private boolean retrySession(RequestSession session) {
      ++session.retryCount;
      if(session.retryCount >= 3) {
         if(session.callback != null) {
            session.callback.callbackFunc((Object)null, 0, 1029);
         }

         this.sessions.remove(session);
         this.releaseSession(session);
         this.addressCache.invalidate(session.getUrl().getHost(), session.port);
         return false;
      } else {
         session.request = null;
         if(session.channel != null) {
            try {
               session.channel.close();
            } catch (IOException e) {
               e.printStackTrace();
            }

            session.channel = null;
         }

         session.setState(0);
         return true;
      }
   }

   /**
    * Reads the data that is available through prepareState phase 2 and acts on the result. 1026
    * means the response is complete: a 2xx status is decoded and delivered with code 1030 unless
    * the thread is stopping or the session was canceled, and any other status reports 1025. A 1025
    * result is reported as a failure. Other codes, such as 1030 while more data is due, return
    * without touching the session. Complete and failed sessions are removed and recycled.
    */
   private int finishSession(RequestSession session, SelectionKey key) throws IOException {
      int result = this.prepareState(session, 2);
      // Returns 1025 early, without removing the session, when ObjectValidator rejects the
      // callback or the channel; selectEvents then cancels the key.
      if(!ObjectValidator.isValid(session.callback)) {
         return 1025;
      }

      if(!ObjectValidator.isValid(session.channel)) {
         return 1025;
      }

      if(result == 1026) {
         if(session.statusCode >= 200 && session.statusCode < 300) {
            if(this.running && session.callback != null) {
               ResponseData response = this.buildResponse(session);
               // Enqueued objects run just before canceled is checked, so any change they make to
               // it is honored.
               this.deliverPending();
               if(!session.canceled) {
                  session.callback.callbackFunc(response, response.size, 1030);
               }
            }
         } else if(session.callback != null) {
            session.callback.callbackFunc((Object)null, 0, 1025);
         }
      } else {
         if(result != 1025) {
            return result;
         }

         if(session.callback != null) {
            session.callback.callbackFunc((Object)null, 0, 1025);
         }
      }

      this.sessions.remove(session);
      this.releaseSession(session);
      return result;
   }

   /**
    * The body starts at headerEnd and spans length - headerEnd bytes. For chunked bodies,
    * decodeBody has already packed the chunks into this range and trimmed length.
    */
   private ResponseData buildResponse(RequestSession session) throws IOException {
      return ResponseData.decode(session.data, session.headerEnd, session.length - session.headerEnd, session.gzip);
   }

   /**
    * Waits up to 1000 ms for ready keys and handles each one, removing it from the selected set
    * first so it is not seen twice. Invalid keys abort their session. Readable keys in state 4 are
    * read through finishSession. Connectable keys finish the connect, write the request and
    * re-register for reading. Any path that reaches the bottom of the loop body, including an
    * exception, aborts every session and cancels all remaining keys.
    */
   private void selectEvents() throws IOException {
      // A zero count means the timeout expired; pump then runs another pass, which is where
      // checkTimeout can act.
      if(this.selector.select(1000L) <= 0) {
         return;
      }

      Iterator<SelectionKey> iterator = this.selector.selectedKeys().iterator();

      while(iterator.hasNext()) {
         this.deliverPending();
         SelectionKey key = iterator.next();
         iterator.remove();
         try {
            if(!key.isValid()) {
               logDebug("key is not valid ");
               RequestSession session = (RequestSession) key.attachment();
               if(session != null) {
                  // abortSession returns false after it has reported 1034 and removed the session.
                  // Only then is this key cancelled alone; otherwise the loop falls through to
                  // abortAll.
                  if(!this.abortSession(session)) {
                     key.cancel();
                     continue;
                  }
                  logDebug("key invalid & data loss --> remove all session & keys");
               }
            } else {
               if(key.isReadable()) {
                  logDebug("isReadable");
                  RequestSession session = (RequestSession) key.attachment();
                  if(session == null) {
                     logDebug("attachment session == null");
                  } else {
                     if(session.channel != null) {
                        // A canceled session is closed and removed without any callback.
                        if(session.canceled) {
                           logDebug("session canceled " + session.url);
                           this.closeSession(key, session);
                           continue;
                        }

                        // Data that arrives before the state reaches 4 is left in the channel.
                        if(session.getState() != 4) {
                           continue;
                        }

                        int result = this.finishSession(session, key);
                        // Only a completed or failed read cancels the key; other results keep it
                        // registered for more data.
                        if(result != 1025 && result != 1026) {
                           continue;
                        }

                        key.cancel();
                        continue;
                     }

                     logDebug("key is readable but session sock ch is null....session is not null " + session.url);
                  }
               } else {
                  if(key.isConnectable()) {
                     SocketChannel channel = (SocketChannel) key.channel();
                     logDebug("isConnectable pending " + channel.isConnectionPending() + " connected? " + channel.isConnected());
                     // finishConnect completes the non-blocking connect started in connect. If it
                     // throws, a session whose callback is an IDataObject gets 1029 and only its
                     // key is cancelled; otherwise everything is aborted.
                     if(channel.isConnectionPending()) {
                        try {
                           channel.finishConnect();
                        } catch (Exception connectError) {
                           RequestSession session;
                           if((session = (RequestSession) key.attachment()) != null) {
                              if(this.abortWithKey(key, session)) {
                                 logDebug("connect Exception --> abnormal & dataloss --> clear ALL!!");
                                 this.abortAll(iterator, key);
                                 return;
                              }
                              continue;
                           }

                           logDebug("Connec cahnnel finishException and attach session is null");
                           this.abortAll(iterator, key);
                           return;
                        }
                     } else {
                        logDebug("ch is not connted");
                     }

                     if(channel.isConnected()) {
                        RequestSession session = (RequestSession) key.attachment();
                        if(session != null) {
                           if(session.canceled) {
                              logDebug("session canceled " + session.url);
                           } else {
                              // State 2 makes prepareState phase 1 write the request; 1028 means
                              // building or writing it failed.
                              session.setState(2);
                              if(this.prepareState(session, 1) != 1028) {
                                 // The 15 second timer restarts once the request is sent, and
                                 // state 4 then marks the session as waiting for a response.
                                 session.startTime = SystemClock.elapsedRealtime();
                                 session.setState(4);
                                 channel.configureBlocking(false);
                                 // Interest set 1 is OP_READ. Registering the channel again with
                                 // the same selector changes the interest set of its existing key
                                 // rather than creating a second key.
                                 SelectionKey readKey = channel.register(this.selector, 1);
                                 readKey.attach(session);
                                 continue;
                              }

                              logDebug("Send_error");
                              if(session.callback != null) {
                                 session.callback.callbackFunc((Object)null, 0, 1028);
                              }
                           }

                           // Reached for a canceled session or after a failed send; the channel is
                           // closed and the session recycled.
                           this.closeSession(key, session);
                        } else {
                           logDebug("channel is connected true but attach session is null");
                        }
                     } else {
                        logDebug("channel isConnected false!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                     }
                  }
                  // Keys that are valid but neither readable nor connectable are skipped.
                  continue;
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         // Reached for an invalid key whose session is not aborted alone, for a readable key with
         // no session or channel, and after an exception.
         abortAll(iterator, key);
         return;
      }
   }

   // Fails every session and cancels the given key and all remaining selected keys.
   private void abortAll(Iterator<SelectionKey> iterator, SelectionKey key) {
      this.abortAllSessions();
      while(true) {
         key.cancel();
         if(!iterator.hasNext()) {
            return;
         }

         key = iterator.next();
         iterator.remove();
      }
   }

   /**
    * Closes the channel. When the callback is an IDataObject, it reports 1034, removes and
    * recycles the session and returns false; true tells the caller the session was not handled
    * alone.
    */
   private boolean abortSession(RequestSession session) throws IOException {
      if(session.channel != null) {
         session.channel.close();
         session.channel = null;
      }

      if(session.callback != null && session.callback instanceof IDataObject) {
         session.callback.callbackFunc((Object)null, 0, 1034);
         this.sessions.remove(session);
         this.releaseSession(session);
         return false;
      } else {
         return true;
      }
   }

   /**
    * Works like abortSession but reports 1029 and also cancels the key; a true result makes
    * selectEvents abort everything.
    */
   private boolean abortWithKey(SelectionKey key, RequestSession session) throws IOException {
      if(session.channel != null) {
         session.channel.close();
         session.channel = null;
      }

      if(session.callback != null && session.callback instanceof IDataObject) {
         session.callback.callbackFunc((Object)null, 0, 1029);
         this.sessions.remove(session);
         this.releaseSession(session);
         key.cancel();
         return false;
      } else {
         return true;
      }
   }

   /**
    * Closes, removes and recycles the session and cancels its key, with no callback.
    */
   private void closeSession(SelectionKey key, RequestSession session) throws IOException {
      if(session.channel != null) {
         session.channel.close();
         session.channel = null;
      }

      this.sessions.remove(session);
      this.releaseSession(session);
      key.cancel();
   }

   /**
    * Runs count times and looks only at the head of the list, since each handled session is
    * removed from position 0. Each head with a callback gets 1034, and a callback that throws is
    * printed so the sweep continues.
    */
   private void abortAllSessions() {
      if(this.sessionPool != null) {
         int count = this.sessions.size();

         for(int index = 0; index < count; ++index) {
            RequestSession session;
            if((session = (RequestSession)this.sessions.get(0)) != null && session.callback != null) {
               try {
                  session.callback.callbackFunc((Object)null, 0, 1034);
               } catch (Exception e) {
                  e.printStackTrace();
               }

               this.sessions.remove(0);
               this.releaseSession(session);
            }
         }

      }
   }

   /**
    * True when count bytes of source from sourceOffset equal those of pattern from patternOffset.
    * If either array is too short for count bytes, the result is false instead of an index error.
    */
   private boolean regionMatches(byte[] source, byte[] pattern, int sourceOffset, int patternOffset, int count) {
      if(source.length - sourceOffset < count) {
         return false;
      } else if(pattern.length - patternOffset < count) {
         return false;
      } else {
         for(int index = 0; index < count; ++index) {
            if(source[sourceOffset + index] != pattern[patternOffset + index]) {
               return false;
            }
         }

         return true;
      }
   }

   /**
    * Closes any open channel, clears the session and hands it back to the pool; callers remove it
    * from the sessions vector themselves.
    */
   private void releaseSession(RequestSession session) {
      if(session.channel != null) {
         try {
            session.channel.close();
         } catch (IOException e) {
            e.printStackTrace();
         }

         session.channel = null;
      }

      session.clear();
      this.sessionPool.recycle(session);
   }

   /**
    * Runs the step that matches both the session's state and the caller's phase, returning 0 when
    * nothing applies. Phase 0 connects a state 0 session: a connect result of -1 maps to 1031, 2
    * maps to 1033, and any other value except 1 maps to 1029. Phase 1 writes the request for
    * states 1 and 2, giving 1028 on failure. Phase 2 reads for state 4 and returns readResponse's
    * code. Other states do nothing in any phase.
    */
   private int prepareState(RequestSession session, int phase) {
      int state = session.getState();
      switch(state) {
      case 0:
         if(phase != 0) {
            break;
         }

         int connectResult = this.connect(session);
         if(connectResult == -1) {
            return 1031;
         }

         if(connectResult != 1) {
            if(connectResult == 2) {
               return 1033;
            }

            return 1029;
         }
         break;
      case 1:
      case 2:
         if(phase != 1) {
            break;
         }

         if(!this.writeRequest(session)) {
            return 1028;
         }
         break;
      case 3:
      default:
         break;
      case 4:
         if(phase != 2) {
            break;
         }

         return this.readResponse(session);
      }

      return 0;
   }

   /**
    * Builds the request text and writes it in one channel write from a pooled buffer; returns true
    * when the write did not throw.
    */
   private boolean writeRequest(RequestSession session) {
      if(this.buildRequest(session) < 0) {
         return false;
      } else if(session.channel == null) {
         return false;
      } else {
         byte[] bytes = session.request.getBytes();

         ByteBuffer buffer;
         // Spins until the pool hands out a buffer, with no wait or limit.
         for(buffer = null; buffer == null; buffer = this.bufferPool.acquire()) {
            ;
         }

         ((Buffer) buffer).clear();
         buffer.put(bytes);
         ((Buffer) buffer).flip();
         boolean written = false;

         try {
            session.channel.write(buffer);
            written = true;
         } catch (Exception e) {
            ;
         }

         ((Buffer) buffer).flip();
         // The buffer goes back to the pool whether or not the write succeeded.
         this.bufferPool.release(buffer);
         return written;
      }
   }

   /**
    * Appends the path, an optional query, Host, a User-Agent from ServerConfig's access token, a
    * Referer for one host and any cookie to the shared builder, then stores the text in
    * session.request. For example, a url with path /a and query x=1 yields GET /a?x=1 HTTP/1.1,
    * then the headers, ending in a blank line.
    */
   private int buildRequest(RequestSession session) {
      if(session == null) {
         return -1;
      } else if(session.url == null) {
         return -1;
      } else {
         int queryIndex = session.url.indexOf("?");
         // Only an empty builder gets the GET prefix; after the first build it already holds it,
         // because the end of this method truncates the builder to four characters.
         if(this.requestBuilder.length() == 0) {
            this.requestBuilder.append("GET ");
         }

         this.requestBuilder.append(session.getUrl().getPath());
         // A ? anywhere in the raw url triggers the query part, which is taken from the parsed URL
         // rather than the raw string.
         if(queryIndex > -1) {
            this.requestBuilder.append("?");
            this.requestBuilder.append(session.getUrl().getQuery());
         }

         this.requestBuilder.append(" HTTP/1.1\r\nHost: ");
         this.requestBuilder.append(session.getUrl().getHost());
         this.requestBuilder.append("\r\nUser-Agent: ");
         this.requestBuilder.append(ServerConfig.getAccessToken());
         if (session.getUrl().getHost().equals("tracker.example")) {
            this.requestBuilder.append("\r\nReferer: ");
            this.requestBuilder.append(ServerConfig.getReferer());
         }
         String cookieHeader = this.buildCookieHeader(session.callback);
         if (!TextUtils.isEmpty(cookieHeader)) {
            this.requestBuilder.append(cookieHeader);
         }

         this.requestBuilder.append("\r\n\r\n");
         session.request = this.requestBuilder.toString();
         // keep the leading "GET " for the next request
         this.requestBuilder.setLength(4);
         return 0;
      }
   }

   /**
    * Reads once into a pooled buffer and classifies the session. At end of stream, it gives 1026
    * with state 5 when decoding succeeds with a known content length, 1024 when data exists but no
    * header end was recorded, and 1025 otherwise. When data arrives, it is appended and
    * checkComplete decides: 1026 with state 5 for a whole response, 1025 for a malformed body, or
    * 1030 when more data is needed. Any IOException gives 1025.
    */
   private int readResponse(RequestSession session) {
      SocketChannel channel = session.channel;
      ByteBuffer buffer;
      for(buffer = null; buffer == null; buffer = this.bufferPool.acquire()) {
         ;
      }

      buffer.hasRemaining();

      int result;

      try {
         result = 1026;
         int read = channel.read(buffer);
         // Any read, including end of stream, restarts the 15 second inactivity timer in
         // checkTimeout.
         session.startTime = SystemClock.elapsedRealtime();
         if(read == -1) {
            if(session.data != null) {
               if(session.length <= 0 || session.headerEnd <= 0) {
                  result = 1024;
               } else if(this.decodeBody(session) && session.contentLength > 0) {
                  session.setState(5);
               } else {
                  result = 1025;
               }
            } else {
               result = 1025;
            }

            channel.close();
         } else {
            ((Buffer) buffer).flip();
            int appendResult = this.appendBody(session, buffer, buffer.remaining());
            ((Buffer) buffer).clear();
            // appendBody gives 1025 when the response would need 5242880 bytes or more, or when
            // its length is invalid.
            if(appendResult == 1025) {
               result = appendResult;
            } else {
               boolean complete = false;
               int completeState = this.checkComplete(session);
               if(completeState == 1) {
                  if(!this.decodeBody(session)) {
                     // These early returns release the buffer and close the channel themselves,
                     // because they skip the shared release below.
                     this.bufferPool.release(buffer);
                     channel.close();
                     return 1025;
                  }

                  complete = true;
               } else if(completeState == -1) {
                  this.bufferPool.release(buffer);
                  channel.close();
                  return 1025;
               }

               if(!complete) {
                  result = 1030;
               } else {
                  session.setState(5);
                  channel.close();
               }
            }
         }
      } catch (IOException e) {
         result = 1025;
      }

      this.bufferPool.release(buffer);
      return result;
   }

   /**
    * Parses the headers once. It takes the status code from bytes 9 to 11, so HTTP/1.1 404 gives
    * 4*100 + 0*10 + 4 = 404. It then requires a CR in the data, scans for known header names and
    * applies each one found. headerEnd and headerParsed are set only when the blank line after the
    * headers has arrived, so a partial header block is scanned again on the next read. Every path
    * returns 0.
    */
   private int parseResponseHeaders(RequestSession session) {
      if(!session.headerParsed) {
         if(session.data == null || session.length < 12 || session.data.length < 12) {
            return 0;
         }

         // status digits of "HTTP/1.x NNN"
         session.statusCode = (session.data[9] - 48) * 100 + (session.data[10] - 48) * 10 + (session.data[11] - 48);
         int index;
         for(index = 0; index < session.length && session.data[index] != 13; ++index) {
            ;
         }

         if(index == session.length) {
            return 0;
         }

         // A fresh state on each call, so positions found in an earlier partial read are not kept.
         HttpSelectorThread.ParseState state = new HttpSelectorThread.ParseState();
         this.scanHeaders(session, state);
         // A position of 0 means the header was not found.
         if(state.contentLengthPos != 0) {
            this.parseContentLength(session, state);
         }

         if(state.transferEncodingPos != 0) {
            this.parseChunked(session, state);
         }

         if(state.cacheControlPos != 0) {
            this.parseCacheControl(session, state);
         }

         if(state.contentEncodingPos != 0) {
            this.parseContentEncoding(session, state);
         }

         if(state.cookiePos != 0) {
            this.handleHeader(session, state);
         }

         if(state.headerEndPos != 0) {
            // headerEndPos is the CR that starts the blank-line sequence, so adding 4 points at
            // the first body byte.
            session.headerEnd = state.headerEndPos + 4;
            session.headerParsed = true;
         }

         return 0;
      } else {
         return 0;
      }
   }

   /**
    * Walks every byte from scanIndex to length, body bytes included. At each 'C' or 'T' byte it
    * checks for a header name, and at a CR it checks for the first blank-line sequence. A later
    * match of the same name overwrites the earlier position.
    */
   private void scanHeaders(RequestSession session, HttpSelectorThread.ParseState state) {
      while(state.scanIndex < session.length) {
         if(session.data[state.scanIndex] == 67) {
            // Twelve more bytes must be present before any name check, since the checks read up to
            // scanIndex + 12.
            if(state.scanIndex + 12 < session.length) {
               if(this.isContentLength(session, state)) {
                  state.contentLengthPos = state.scanIndex;
               } else if(this.isCacheControl(session, state)) {
                  state.cacheControlPos = state.scanIndex;
               } else if(this.isCookie(session, state)) {
                  state.cookiePos = state.scanIndex;
                  // Records the offset eight bytes past the header start in the state's index
                  // list.
                  int valueIndex = state.scanIndex + 8;
                  state.addIndex(valueIndex);
               } else if(this.isContentEncoding(session, state)) {
                  state.contentEncodingPos = state.scanIndex;
               }
            }
         } else if(session.data[state.scanIndex] == 84) {
            if(state.scanIndex + 12 < session.length && this.isTransferEncoding(session, state)) {
               state.transferEncodingPos = state.scanIndex;
            }
         } else if(session.data[state.scanIndex] == 13 && state.scanIndex + 3 <= session.length && state.headerEndPos == 0 && this.isHeaderEnd(session, state)) {
            state.headerEndPos = state.scanIndex;
         }

         ++state.scanIndex;
      }

   }

   /**
    * Checks the three bytes after a CR for LF, CR, LF, which completes the blank line that ends
    * the headers.
    */
   private boolean isHeaderEnd(RequestSession session, HttpSelectorThread.ParseState state) {
      return session.data[state.scanIndex + 1] == 10 && session.data[state.scanIndex + 2] == 13 && session.data[state.scanIndex + 3] == 10;
   }

   // Header name checks compare the bytes that follow the leading 'C' or 'T'.
   private boolean isTransferEncoding(RequestSession session, HttpSelectorThread.ParseState state) {
      // The caller has checked that scanIndex + 12 is within length, since these comparisons read
      // up to that offset.
      return session.data[state.scanIndex + 1] == 114 && session.data[state.scanIndex + 2] == 97 && session.data[state.scanIndex + 3] == 110 && session.data[state.scanIndex + 4] == 115 && session.data[state.scanIndex + 5] == 102 && session.data[state.scanIndex + 6] == 101 && session.data[state.scanIndex + 7] == 114 && session.data[state.scanIndex + 8] == 45 && session.data[state.scanIndex + 9] == 69 && session.data[state.scanIndex + 10] == 110 && session.data[state.scanIndex + 11] == 99 && session.data[state.scanIndex + 12] == 111;
   }

   private boolean isContentLength(RequestSession session, HttpSelectorThread.ParseState state) {
      return session.data[state.scanIndex + 1] == 111 && session.data[state.scanIndex + 2] == 110 && session.data[state.scanIndex + 3] == 116 && session.data[state.scanIndex + 4] == 101 && session.data[state.scanIndex + 5] == 110 && session.data[state.scanIndex + 6] == 116 && session.data[state.scanIndex + 7] == 45 && session.data[state.scanIndex + 8] == 76 && session.data[state.scanIndex + 9] == 101 && session.data[state.scanIndex + 10] == 110 && session.data[state.scanIndex + 11] == 103 && session.data[state.scanIndex + 12] == 116;
   }

   private boolean isCacheControl(RequestSession session, HttpSelectorThread.ParseState state) {
      return session.data[state.scanIndex + 1] == 97 && session.data[state.scanIndex + 2] == 99 && session.data[state.scanIndex + 3] == 104 && session.data[state.scanIndex + 4] == 101 && session.data[state.scanIndex + 5] == 45 && session.data[state.scanIndex + 6] == 67 && session.data[state.scanIndex + 7] == 111 && session.data[state.scanIndex + 8] == 110 && session.data[state.scanIndex + 9] == 116 && session.data[state.scanIndex + 10] == 114 && session.data[state.scanIndex + 11] == 111 && session.data[state.scanIndex + 12] == 108;
   }

   /**
    * Matches the full name, colon and space included, through regionMatches, which does its own
    * bounds check.
    */
   private boolean isContentEncoding(RequestSession session, HttpSelectorThread.ParseState state) {
      byte[] pattern = "Content-Encoding: ".getBytes();
      return this.regionMatches(session.data, pattern, state.scanIndex, 0, "Content-Encoding: ".length());
   }

   /**
    * Reads the decimal digits between the value start and the next CR, least significant first.
    * For example, digits 1 2 3 before the CR give 3*1 + 2*10 + 1*100 = 123. Nothing is set when no
    * CR follows within length.
    */
   private void parseContentLength(RequestSession session, HttpSelectorThread.ParseState state) {
      int length = session.length;
      int valueStart = state.contentLengthPos + "Content-Length: ".length();
      if(valueStart < length) {
         int lineEnd = valueStart;

         while(lineEnd < length && session.data[lineEnd] != 13) {
            ++lineEnd;
         }

         if(lineEnd != length) {
            int value = 0;
            int multiplier = 1;

            for(int index = lineEnd - 1; index >= valueStart; multiplier *= 10) {
               value += (session.data[index] - 48) * multiplier;
               --index;
            }

            session.contentLength = value;
         }
      }

   }

   // Reads the number after the last '=' on the Cache-Control line (e.g. max-age=N).
   private void parseCacheControl(RequestSession session, HttpSelectorThread.ParseState state) {
      int valueStart = state.cacheControlPos + "Cache-Control: ".length();
      int equalsIndex = valueStart;
      int index = valueStart;

      while(index < session.length) {
         if(session.data[index] == 61) {
            equalsIndex = index;
         }

         if(session.data[index] == 13) {
            break;
         }

         ++index;
      }

      // Requires a CR within length and an = after the value start. For max-age=300, the loop
      // below sums 0*1 + 0*10 + 3*100 = 300 and passes it to setCacheControl.
      if(index != session.length && equalsIndex != valueStart) {
         long maxAge = 0L;
         long multiplier = 1L;

         for(index = index - 1; index > equalsIndex; multiplier *= 10L) {
            maxAge += (long)(session.data[index] - 48) * multiplier;
            --index;
         }

         if(session.callback != null) {
            session.callback.setCacheControl(maxAge);
         }
      }
   }

   /**
    * Sets chunked when the seven bytes at the value start match a fixed pattern; the data must
    * extend more than seven bytes past the value start.
    */
   private void parseChunked(RequestSession session, HttpSelectorThread.ParseState state) {
      int valueStart = state.transferEncodingPos + "Transfer-Encoding: ".length();
      if(valueStart + 7 < session.length) {
         if(session.data[valueStart] == 99) {
            if(session.data[valueStart + 1] == 104) {
               if(session.data[valueStart + 2] == 117) {
                  if(session.data[valueStart + 3] == 110) {
                     if(session.data[valueStart + 4] == 107) {
                        if(session.data[valueStart + 5] == 101) {
                           if(session.data[valueStart + 6] == 100) {
                              session.chunked = true;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

   }

   /**
    * Sets gzip when the value begins with gzip; buildResponse passes that flag to
    * ResponseData.decode.
    */
   private void parseContentEncoding(RequestSession session, HttpSelectorThread.ParseState state) {
      int valueStart = state.contentEncodingPos + "Content-Encoding: ".length();
      if(this.regionMatches(session.data, "gzip".getBytes(), valueStart, 0, "gzip".length())) {
         session.gzip = true;
      }

   }

   private void handleHeader(RequestSession session, HttpSelectorThread.ParseState state) {
   }

   // Returns 1 when the whole response has arrived, -1 on a malformed chunked body.
   private int checkComplete(RequestSession session) {
      int result = 0;
      if(!session.headerParsed) {
         result = this.parseResponseHeaders(session);
         if(result < 0) {
            return result;
         }
      }

      // With a Content-Length, the response is whole once length covers headerEnd plus the body;
      // for example, headerEnd 200 and contentLength 1000 need a length of 1200.
      if(session.headerEnd > 0 && session.contentLength > 0) {
         return session.length >= session.headerEnd + session.contentLength?1:result;
      } else if(session.headerEnd > 0 && session.length > session.headerEnd && session.chunked) {
         // Fewer than seven bytes counts as malformed. Otherwise the last seven bytes are searched
         // for CR LF, a 0 digit, CR LF, which is the zero-size chunk line that ends the body.
         if(session.length < 7) {
            return -1;
         } else {
            for(int index = session.length - 7; index + 4 < session.length; ++index) {
               if(session.data[index] == 13 && session.data[index + 1] == 10 && session.data[index + 2] == 48 && session.data[index + 3] == 13 && session.data[index + 4] == 10) {
                  return 1;
               }
            }

            return result;
         }
      } else {
         // Without a known length or chunked encoding, the response is complete only at end of
         // stream, which readResponse handles.
         return result;
      }
   }

   /**
    * Copies count bytes from the buffer into session.data at length, growing the array as needed;
    * returns 1025 for a null session or buffer.
    */
   private int appendBody(RequestSession session, ByteBuffer buffer, int count) {
      if(session != null) {
         if(buffer == null) {
            return 1025;
         } else {
            // On the first call the array is bufferSize + 1 bytes with capacity bufferSize, so
            // capacity stays one below the array length.
            if(session.capacity == 0) {
               session.data = new byte[bufferSize + 1];
               session.capacity = bufferSize;
               session.chunkState = 0;
            } else if(session.length + count >= session.capacity) {
               byte[] grown;
               // The first growth sizes the array from the headers. An unknown length gets a fixed
               // 153600 bytes; a known one gets contentLength + headerEnd + count + 1, for example
               // 20000 + 300 + 8192 + 1 = 28493 bytes with capacity 28492. Each later growth adds
               // bufferSize.
               if(session.chunkState == 0) {
                  int required = session.contentLength + session.headerEnd + count + 1;
                  // A negative length, an int overflow of required, or a size of 5242880 bytes or
                  // more rejects the response with 1025.
                  if(session.contentLength <= -1 || required < 0 || required >= 5242880) {
                     Log.e("NWTHREAD", "abnormal content length : " + session.contentLength + " " + session.headerEnd + " " + count + " " + session.url);
                     return 1025;
                  }

                  if(session.contentLength == 0) {
                     grown = new byte[153600];
                     session.capacity = 153600;
                  } else {
                     grown = new byte[required];
                     session.capacity = required - 1;
                  }

                  System.arraycopy(session.data, 0, grown, 0, session.length);
                  session.data = grown;
                  session.chunkState = 1;
               } else {
                  grown = new byte[session.length + bufferSize + 1];
                  System.arraycopy(session.data, 0, grown, 0, session.length);
                  session.capacity = session.length + bufferSize;
                  session.data = grown;
               }
            }

            buffer.get(session.data, session.length, count);
            session.length += count;
            return 0;
         }
      } else {
         return 1025;
      }
   }

   // Locates the end of the headers and, for chunked bodies, strips the chunk
   // size lines in place so the body is contiguous after headerEnd.
   private boolean decodeBody(RequestSession session) {
      // headerEnd is still 0 when the header block never completed during scanning; if no CRLFCRLF
      // is found before the last four bytes, the decode fails.
      if(session.headerEnd == 0) {
         int index = 0;

         while(index + 4 < session.length && (session.data[index] != 13 || session.data[index + 1] != 10 || session.data[index + 2] != 13 || session.data[index + 3] != 10)) {
            ++index;
         }

         if(index < session.length - 4) {
            session.headerEnd = index + 4;
         } else {
            return false;
         }
      }

      // Each pass reads a hex size line, copies that many bytes to writeIndex, and skips the data
      // plus its trailing CRLF. For example, 5 CRLF hello CRLF 0 CRLF after headerEnd copies hello
      // to headerEnd; the 0 line then sets contentLength to 5 and length to headerEnd + 5.
      if(session.chunked) {
         int writeIndex = session.headerEnd;
         int readIndex = session.headerEnd;
         int bodyLength = 0;

         while(readIndex < session.length) {
            int lineEnd;
            for(lineEnd = readIndex; lineEnd < session.length && session.data[lineEnd] != 13; ++lineEnd) {
               ;
            }

            // A size line with no CR ends the loop as success, leaving length unchanged.
            if(lineEnd >= session.length) {
               return true;
            }

            int chunkSize = this.parseHex(session.data, readIndex, lineEnd);
            // A size larger than the bytes after the size line's CRLF fails the decode.
            if(chunkSize < 0 || chunkSize > session.length - lineEnd - 2) {
               return false;
            }

            if(chunkSize == 0) {
               session.contentLength = bodyLength;
               session.length = session.headerEnd + bodyLength;
               return true;
            }

            // The source is always at or ahead of writeIndex, and System.arraycopy handles
            // overlapping ranges in the same array.
            System.arraycopy(session.data, lineEnd + 2, session.data, writeIndex, chunkSize);
            writeIndex += chunkSize;
            bodyLength += chunkSize;
            readIndex = lineEnd + 2 + chunkSize + 2;
         }
      }

      return true;
   }

   // Parses the ASCII hex number in data[start, end).
   private int parseHex(byte[] data, int start, int end) {
      // Walks back from the last digit, multiplying the place value by 16 each step. Bytes that
      // are not hex digits add nothing but still shift the place value. For example, 1a gives 10*1
      // + 1*16 = 26.
      int multiplier = 1;
      int value = 0;

      for(int index = end - 1; index >= start; --index) {
         int digit = data[index];
         if(digit >= 48 && digit <= 57) {
            value += (digit - 48) * multiplier;
         }

         if(digit >= 97 && digit <= 102) {
            value += (digit - 97 + 10) * multiplier;
         }

         if(digit >= 65 && digit <= 70) {
            value += (digit - 65 + 10) * multiplier;
         }

         multiplier *= 16;
      }

      return value;
   }

   /**
    * Compares five bytes after the leading 'C' at fixed offsets; the caller's twelve-byte bound
    * covers them.
    */
   private boolean isCookie(RequestSession session, HttpSelectorThread.ParseState state) {
      return session.data[state.scanIndex + 1] == 111 && session.data[state.scanIndex + 2] == 111 && session.data[state.scanIndex + 3] == 107 && session.data[state.scanIndex + 4] == 105 && session.data[state.scanIndex + 5] == 101;
   }

   /**
    * Returns an empty string when there is no cookie, which buildRequest skips through
    * TextUtils.isEmpty.
    */
   private String buildCookieHeader(IDataObject object) {
      StringBuilder builder = new StringBuilder();
      if(object != null && object.getCookie() != null) {
         builder.append("\r\nCookie: ");
         builder.append(object.getCookie());
      }

      return builder.toString();
   }

   /**
    * Only sets the flag. run exits once waitForItem returns, and meanwhile finishSession stops
    * delivering responses.
    */
   public void requestStop() {
      this.running = false;
   }

   /**
    * Queues the object for deliverPending, which runs it on this thread with the sessions vector.
    */
   public void enqueue(IDataObject object) {
      this.cancelQueue.offer(object);
   }

   /**
    * Blocks on the request queue, then pumps until no sessions remain; pump is skipped while
    * selectorReady is false. When running turns false the loop ends and the selector is closed.
    */
   @Override
   public void run() {
      while(this.running) {
         try {
            boolean hasRequest = this.requestQueue.waitForItem();
            // Checked again after waking, so a stop requested while blocked ends the thread before
            // pumping.
            if(!this.running) {
               break;
            }

            if(hasRequest && selectorReady) {
               this.pump();
            }
         } catch (Exception e) {
            // keep serving requests after an error
         }
      }

      if(this.selector != null && this.selector.isOpen()) {
         try {
            this.selector.close();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Scratch state for one parse: the scan cursor and the positions of recognized headers in
    * session.data, with 0 meaning absent.
    */
   private class ParseState {
      public int contentLengthPos = 0;
      public int transferEncodingPos = 0;
      public int headerEndPos = 0;
      public int cacheControlPos = 0;
      public int cookiePos = 0;
      public int contentEncodingPos = 0;
      public int scanIndex = 0;
      private ArrayList<Integer> indices = null;

      public ParseState() {
         this.indices = new ArrayList();
      }

      public void addIndex(int index) {
         this.indices.add(Integer.valueOf(index));
      }
   }
}
