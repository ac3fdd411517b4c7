package welvavex.jssi.driver.androidservice.catalyst.features.ssirtksurvey;

import welvavex.jssi.drivercommon.interfaces.gnss.rtk.SsiRTKSurveyBase;

public class SsiRtkSurvey extends SsiRTKSurveyBase {
    private static long seedKey;
    private static char[] charBuffer;

    // Sets up the static key seed and character buffer.
    static void initKeys() {
        seedKey = 1192215377180336172L;
        charBuffer = new char[]{};
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
