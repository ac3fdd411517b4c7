/*
 * Converts session-log data from the wrapped proxy into public LogInfoContainer objects, and
 * forwards session deletion to it. readSessionList goes through every container that
 * proxy.readSessionList returns, chooses a branch from each entry's LoggingInfoTypeProxy, and
 * builds a public info object by reflection from a class that PayloadLoader.callInstance returns.
 * The objects for each container are collected into one LogInfoContainer. Before deleting,
 * deleteSession checks the argument against a class loaded at runtime and against ProxyHolder,
 * then unwraps it. Both public methods are synchronized on the instance, and the messages of their
 * exceptions come from decodeString, whose key is set during static initialization.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.sessioninfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import welvavex.jssi.driver.androidservice.catalyst.PayloadLoader;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.AntennaHeightConfigurationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.AntennaTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IAntennaProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogInfoProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LogInfoContainerVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LogInfoVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LoggingInfoTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.MeasurementMethodProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.sessioninfo.SsiSessionInfoBase;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.antenna.IAntenna;
import welvavex.jssi.interfaces.gnss.datalog.AntennaHeightConfiguration;
import welvavex.jssi.interfaces.gnss.datalog.ILogSessionName;
import welvavex.jssi.interfaces.gnss.datalog.LogInfoContainer;
import welvavex.jssi.interfaces.gnss.datalog.MeasurementMethod;

/**
 * Proxy wrapping class that routes calls from the JSSI Interface to the
 * Proxy object's implementation.
 */
public class SsiSessionInfo extends SsiSessionInfoBase {
    /**
     * Set to 1 by initDecodeKey during static initialization and subtracted from each character in
     * decodeString.
     */
    private static int decodeKey;
    /**
     * Only its parity is used, in the branch tests of deleteSession and decodeString. With the
     * value 1, each of those tests picks its else branch.
     */
    private static int decodeIndex = 1;

    public SsiSessionInfo(ISensor sensor) {
        super(sensor);
    }

    static
    {
        // This runs before any instance exists, so decodeKey is set before deleteSession can call
        // decodeString.
        initDecodeKey();
    }

    @Override
    public synchronized void deleteSession(ILogSessionName sessionName)
    {

        // Class.isInstance returns false for null, so a null sessionName fails this check and
        // throws InvalidParameterException.
        if ( !((Class)PayloadLoader.callInstance('\u6eb1',
                                          3329,
                                          51)).isInstance(sessionName) )
        {
            throw new InvalidParameterException((decodeString(28,
                                                              25,
                                                              true,
                                                              102,
                    "")).intern(),-1);

        }
        // An argument that passes the type check must also be a ProxyHolder, because the proxy it
        // wraps is what gets deleted. Otherwise an SsiException is thrown.
        if ( !(
                sessionName instanceof ProxyHolder)  )
        {
            throw new SsiException((decodeString(31,
                                                 17,
                                                 true,
                                                 101,
                    "")).intern(),-1);

        }

        // With decodeIndex at 1, (1+63)%2 is 0, so the else branch runs. Both branches make the
        // same call.
        if ( ((decodeIndex+63)%2 != 0  ? true : false) )
        {
            // The wrapped proxy is cast to ILogInfoProxy, so a holder that wraps another type
            // throws ClassCastException. The session name is taken out through a static helper.
            proxy.deleteSession(ILogInfoProxy.getLogSessionName(((ILogInfoProxy)((ProxyHolder)sessionName).getProxy())));
        }
        else
        {
            proxy.deleteSession(ILogInfoProxy.getLogSessionName(((ILogInfoProxy)((ProxyHolder)sessionName).getProxy())));
        }
    }

    @Override
    public synchronized Collection<LogInfoContainer> readSessionList()
    {
        // Every Throwable raised in the loop, including checked exceptions from reflection,
        // reaches the outer catch and is rethrown unchecked.
        try
        {
            ArrayList<LogInfoContainer> result = new ArrayList<LogInfoContainer>();

            // One LogInfoContainer is added for each proxy container, in the same order, so an
            // empty vector gives an empty list.
            LogInfoContainerVector logInfoContainers = proxy.readSessionList().getSessionInfo();
            for(int index = 0; index < logInfoContainers.size(); index++)
            {
                LogInfoVector logInfos = logInfoContainers.get(index).getLogInfoList();

                // This is a raw list because the branches add objects of different runtime-loaded
                // classes. Entries whose type matches no branch are skipped, so the list can be
                // shorter than logInfos.
                ArrayList arrayListResult = new ArrayList();

                for(int infoIndex = 0; infoIndex < logInfos.size(); infoIndex++)
                {
                    ILogInfoProxy logInfo = logInfos.get(infoIndex);
                    LoggingInfoTypeProxy infoType = logInfo.getLoggingInfoType();

                    if(infoType == LoggingInfoTypeProxy.LogInfo_LoggingTime)
                    {
                        // The long value from the proxy is passed unchanged to the loaded class's
                        // constructor, which takes a long.
                        long loggingTime = ILogInfoProxy.getLogTime(logInfo).getTime();
                        Object logTime;
                        try
                        {
                            Object[] params = new Object[] {loggingTime};
                            // Each branch follows the same pattern: look up a class, find the
                            // constructor whose parameter types match the array, create the object
                            // and unwrap any cause it throws.
                            logTime = ((Class)PayloadLoader.callInstance('\0',1632,52)).getDeclaredConstructor(long.class).newInstance(params);
                        }
                        catch (Throwable e)
                        {
                            java.lang.Throwable cause = e.getCause();
                            if (null != cause) throw cause;
                            throw e;
                        }
                        arrayListResult.add(logTime);
                    }

                    else if(infoType == LoggingInfoTypeProxy.LogInfo_LogStartTime)
                    {
                        // The proxy's start time is multiplied by 1000 to get the milliseconds
                        // that Date expects. The 1000L literal makes the product a long, so
                        // 3,000,000 gives 3,000,000,000 instead of overflowing int.
                        long startMillis = 1000L * ILogInfoProxy.getLogStartTime(logInfo).getStartTime();

                        Object startTime;
                        try
                        {
                            Object[] params = new Object[] {new Date(startMillis)};
                            startTime = ((Class)PayloadLoader.callInstance('\0',1684,51)).getDeclaredConstructor(Date.class)
                                    .newInstance(params);
                        }
                        catch (Throwable e)
                        {
                            java.lang.Throwable cause = e.getCause();
                            if (null != cause) throw cause;
                            throw e;
                        }
                        arrayListResult.add(startTime);
                    }

                    else if(infoType == LoggingInfoTypeProxy.LogInfo_SessionName)
                    {
                        // The constructor receives a clone of the entry, not the entry held in the
                        // proxy vector.
                        ILogInfoProxy sessionCopy = logInfo.clone();


                        Object sessionName;
                        try
                        {
                            Object[] params = new Object[] {sessionCopy};
                            sessionName = ((Class)PayloadLoader.callInstance('\uc75e',2966,57))
                                    .getDeclaredConstructor(ILogInfoProxy.class).newInstance(params);
                        }
                        catch (Throwable e)
                        {
                            java.lang.Throwable cause = e.getCause();
                            if (null != cause) throw cause;
                            throw e;
                        }
                        arrayListResult.add(sessionName);
                    }

                    else if(infoType == LoggingInfoTypeProxy.LogInfo_AntennaHeight)
                    {
                        // The antenna-height branch needs two steps: convert the measurement
                        // method, then wrap a public AntennaHeightConfiguration.
                        AntennaHeightConfigurationProxy proxyAntennaHeightConfiguration = ILogInfoProxy.getLogAntennaHeight(logInfo).getHeightConfiguration();

                        double antennaHeight = proxyAntennaHeightConfiguration.getAntennaHeight();
                        MeasurementMethodProxy measurePoint = proxyAntennaHeightConfiguration.getMeasurementMethod();

                        MeasurementMethod measurementMethod;
                        try
                        {
                            Object[] params = new Object[] {measurePoint};
                            // The conversion method is found on the loaded class and invoked with
                            // a null target, so it must be static and take a
                            // MeasurementMethodProxy.
                            measurementMethod = (MeasurementMethod)((Class)PayloadLoader.callInstance('\0',2145,57))
                                    .getMethod("", MeasurementMethodProxy.class).invoke(null, params);
                        }
                        catch (Throwable e)
                        {
                            java.lang.Throwable cause = e.getCause();
                            if (null != cause) throw cause;
                            throw e;
                        }

                        // The converted measurement method and the unchanged height make up the
                        // public configuration that the next constructor receives.
                        AntennaHeightConfiguration antennaHeightConfiguration =
                                new AntennaHeightConfiguration(antennaHeight, measurementMethod);


                        Object antennaHeightResult;
                        try
                        {
                            Object[] params = new Object[] {antennaHeightConfiguration};
                            antennaHeightResult =
                                    ((Class)PayloadLoader.callInstance('\ue76f',2094,51)).getDeclaredConstructor(AntennaHeightConfiguration.class)
                                            .newInstance(params);
                        }
                        catch (Throwable e)
                        {
                            java.lang.Throwable cause = e.getCause();
                            if (null != cause) throw cause;
                            throw e;
                        }

                        arrayListResult.add(antennaHeightResult);
                    }

                    else if(infoType == LoggingInfoTypeProxy.LogInfo_ElevationMask)
                    {
                        double elevationMask = ILogInfoProxy.getLogElevationMask(logInfo).getElevationMask();

                        Object resultElev;
                        try
                        {
                            Object[] params = new Object[] {elevationMask};
                            resultElev = ((Class)PayloadLoader.callInstance('\u3bae',3278,51)).getDeclaredConstructor(double.class).newInstance(params);
                        }
                        catch (Throwable e)
                        {
                            java.lang.Throwable cause = e.getCause();
                            if (null != cause) throw cause;
                            throw e;
                        }

                        arrayListResult.add(resultElev);
                    }

                    else if(infoType == LoggingInfoTypeProxy.LogInfo_Antenna)
                    {
                        IAntennaProxy proxyAntenna = ILogInfoProxy.getLogAntenna(logInfo).getAntenna();

                        Object antenna;

                        // Internal and External antennas are each rebuilt from their ID and serial
                        // number by their own loaded class.
                        AntennaTypeProxy type = proxyAntenna.getType();

                        if(type == AntennaTypeProxy.Internal)
                        {
                            int id = proxyAntenna.getID();
                            String serialNumber = proxyAntenna.getSerialNumber();

                            Object internalAntenna;
                            try
                            {
                                Object[] params = new Object[] {id, serialNumber};
                                internalAntenna = ((Class)PayloadLoader.callInstance('\0',3023,51)).getDeclaredConstructor(int.class, String.class)
                                        .newInstance(params);
                            }
                            catch (Throwable e)
                            {
                                java.lang.Throwable cause = e.getCause();
                                if (null != cause) throw cause;
                                throw e;
                            }
                            antenna = internalAntenna;
                        }
                        else if(type == AntennaTypeProxy.External)
                        {
                            int id = proxyAntenna.getID();
                            String serialNumber = proxyAntenna.getSerialNumber();

                            Object externalAntenna;
                            try
                            {
                                Object[] params = new Object[] {id, serialNumber};
                                externalAntenna =
                                ((Class)PayloadLoader.callInstance('\0',3074,51)).getDeclaredConstructor(int.class, String.class).newInstance(params);
                            }
                            catch (Throwable e)
                            {
                                java.lang.Throwable cause = e.getCause();
                                if (null != cause) throw cause;
                                throw e;
                            }
                            antenna = externalAntenna;
                        }
                        else
                        {
                            // Any other antenna type yields null, and the entry is still wrapped
                            // and added, so it holds no antenna instead of being skipped.
                            antenna = null;
                        }

                        Object resultProxyAntenna;
                        try
                        {
                            Object[] params = new Object[] {antenna};
                            // The constructor is looked up with IAntenna as its parameter type, so
                            // both antenna classes above must be usable as IAntenna.
                            resultProxyAntenna = ((Class)PayloadLoader.callInstance('\u2d47',3125,51)).getDeclaredConstructor(IAntenna.class)
                                    .newInstance(params);
                        }
                        catch (Throwable e)
                        {
                            java.lang.Throwable cause = e.getCause();
                            if (null != cause) throw cause;
                            throw e;
                        }

                        arrayListResult.add(resultProxyAntenna);
                    }

                    else if(infoType == LoggingInfoTypeProxy.LogInfo_EpochInterval)
                    {
                        // The interval is passed on as the double that the proxy returns, with no
                        // change of unit.
                        double epochInterval = ILogInfoProxy.getLogInterval(logInfo).getInterval();

                        Object resultEpochInterval;
                        try
                        {
                            Object[] params = new Object[] {epochInterval};
                            resultEpochInterval = ((Class)PayloadLoader.callInstance('\ufde4',3176,51)).getDeclaredConstructor(double.class)
                                    .newInstance(params);
                        }
                        catch (Throwable e)
                        {
                            java.lang.Throwable cause = e.getCause();
                            if (null != cause) throw cause;
                            throw e;
                        }
                        arrayListResult.add(resultEpochInterval);
                    }
                }

                // Entries appear in the container in the order the proxy listed them, apart from
                // skipped types.
                LogInfoContainer logInfoContainer = new LogInfoContainer(arrayListResult);
                result.add(logInfoContainer);
            }
            return (result);
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a string of length characters by rotating the buffer left by bitsToShift when that is
     * positive, and then reversing it. For arraycopy to succeed, bitsToShift must lie between 0
     * and length and stringCopy must not be null.
     */
    private static String decodeString(int length, int bitsToShift,
                                       boolean shiftLeft,
                                       int codePointOffset,
                                       String stringCopy)
    {
        char[] workBufferangeArray = ( (decodeIndex+87)%2 != 1 ? stringCopy.toCharArray() : stringCopy.toCharArray());
        char[] unscramledBufferCharArray = new char[length];

        for (int i = 0;
             ((i < length) ? false : true);
             i++)
        {
            unscramledBufferCharArray[i] = (char)(workBufferangeArray[i] + codePointOffset);
            unscramledBufferCharArray[i] -= decodeKey;
        }

        // With decodeIndex at 1, (1+39)%2 is 0, so the else branch runs. Both branches perform the
        // same rotation.
        if ((bitsToShift > 0 ? true : false))
        {
            if ((((decodeIndex+39)%2) != 0))
            {

                char[] xferArray = new char[length];
                System.arraycopy(unscramledBufferCharArray,0,xferArray,0,length);
                // The first bitsToShift characters move to the end and the rest move to the front.
                // For length 5 and bitsToShift 2, "abcde" becomes "cdeab".
                System.arraycopy(xferArray,0,unscramledBufferCharArray,length - bitsToShift,bitsToShift);
                System.arraycopy(xferArray, bitsToShift,unscramledBufferCharArray,0,length - bitsToShift);
            }
            else
            {
                char[] xferArray = new char[length];
                System.arraycopy(unscramledBufferCharArray,0,xferArray,0,length);
                System.arraycopy(xferArray,0,unscramledBufferCharArray,length - bitsToShift,bitsToShift);
                System.arraycopy(xferArray, bitsToShift,unscramledBufferCharArray,0,length - bitsToShift);
            }
        }

        char[] descrambleBuffer = new char[length];

        // Both parts of the inner conditional yield true, so the loop runs exactly while k is less
        // than length.
        for (int k=0; (((k<length) ? (((decodeIndex+83)%2 != 0 ? 'a' : '#') == 'a' ? true : true) : false) == true) ; k++)
        {
            if (((decodeIndex+83)%2 != 0))
            {
                // Index length-1-k reads the buffer backwards, so for length 4 "wxyz" becomes
                // "zyxw".
                descrambleBuffer[k] = unscramledBufferCharArray[(-1-k) + length];
            }
            else
            {
                descrambleBuffer[k] = unscramledBufferCharArray[(-1-k) + length];
            }
        }
        return (new String(descrambleBuffer));
    }

    /**
     * Only the static initializer calls this in the code shown. It must run before decodeString,
     * because decodeString reads decodeKey.
     */
    static void initDecodeKey()
    {
        decodeKey = 1;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // T is inferred as RuntimeException at each call site, so checked throwables leave
        // readSessionList without a throws clause.
        throw (T) thrown;
    }
}
