package welvavex.jssi.driver.proxydriver.interfaces.vision;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets.ReflectiveBootstrap;
import welvavex.jssi.driver.proxydriver.wrapped.vision.CameraInformationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.CameraInformationVector;
import welvavex.jssi.driver.proxydriver.wrapped.vision.FrameDecoderTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ICameraProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.IFrameDecoderProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ISsiVisionProxy;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.vision.ISsiVision;
import welvavex.jssi.interfaces.vision.camera.CameraInformation;
import welvavex.jssi.interfaces.vision.camera.ICamera;
import welvavex.jssi.interfaces.vision.decoder.FrameDecoderType;
import welvavex.jssi.interfaces.vision.decoder.IFrameDecoder;
import welvavex.jssi.internal.IntMath;
import welvavex.jssi.internal.ProxyClassLookup;

public class SsiVision extends SsiInterfaceBase<ISsiVisionProxy> implements ISsiVision
{

    private static char cipherKey;
    private static int cipherState;
    private static char[] cipherTable;
    public static final MappingTable<CameraInformation, CameraInformationProxy> cameraInfoMapping;
    private ArrayList<CameraInformation> cameraInfoVector;
    private HashMap<String, ICamera> cameraMap = new HashMap<>();

    static {
        try {
            initCipher();
            MappingTable table;
            try {
                table = (MappingTable) ((Class) ReflectiveBootstrap.resolveClass('\u2e65', 61, 247)).getDeclaredConstructor()
                        .newInstance();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            cameraInfoMapping = table;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public SsiVision(ISensor sensor) {
        super(sensor);
    }

    @Override
    public Collection<CameraInformation> listAvailableCameras() {
        this.cameraInfoVector = new ArrayList<>();
        CameraInformationVector proxCamInfoVec = proxy.listAvailableCameras();
        for (int i = 0; i < proxCamInfoVec.size(); i++) {
            this.cameraInfoVector.add(cameraInfoMapping.mapValueToKey(proxCamInfoVec.get(i)));
        }
        return this.cameraInfoVector;
    }

    @Override
    public boolean hasCamera(CameraInformation cameraInfo) {
        if (cameraInfo instanceof CameraInformation) {
            return proxy.hasCamera(cameraInfoMapping.mapKeyToValue(cameraInfo));
        }
        throw new SsiException(decodeString((byte) 106, 34, "").intern(), -1);
    }

    @Override
    public ICamera getCamera(CameraInformation cameraInfo) {
        try {
            String name = cameraInfo.name();
            if (cameraMap.containsKey(name)) {
                return cameraMap.get(name);
            }
            if (!(cameraInfo instanceof CameraInformation)) {
                throw new SsiException(decodeString((byte) 106, 34, "").intern(), -1);
            }
            ICameraProxy cameraProxy = proxy.getCamera(cameraInfoMapping.mapKeyToValue(cameraInfo));
            ICamera camera;
            try {
                Object[] args = {cameraProxy};
                camera = (ICamera) ((Class) ProxyClassLookup.resolveClass(24, 0, '\0'))
                        .getDeclaredConstructor(ICameraProxy.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            cameraMap.put(name, camera);
            return camera;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public IFrameDecoder createFrameDecoder(FrameDecoderType frameDecoderType) {
        try {
            FrameDecoderTypeProxy decoderType = FrameDecoderTypeProxy.FDT_UNKNOWN;
            if (frameDecoderType == FrameDecoderType.FDT_H264) {
                decoderType = FrameDecoderTypeProxy.FDT_H264;
            } else if (frameDecoderType == FrameDecoderType.FDT_JPEG) {
                decoderType = FrameDecoderTypeProxy.FDT_JPEG;
            }
            IFrameDecoderProxy proxyFrameDecoder = proxy.CreateFrameDecoder(decoderType);
            if (proxyFrameDecoder != null) {
                try {
                    return (IFrameDecoder) ((Class) ReflectiveBootstrap.resolveClass('\0', 24, 223))
                            .getDeclaredConstructor(IFrameDecoderProxy.class, FrameDecoderType.class)
                            .newInstance(new Object[]{proxyFrameDecoder, frameDecoderType});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes character pairs by substitution over the cipher table.
    private static String decodeString(byte flag, int length, String string) {
        char[] encoded = string.toCharArray();
        char[] table = SsiVision.cipherTable;
        char key = SsiVision.cipherKey;
        char[] decoded = new char[34];
        for (int keyIndex = 0; keyIndex < 34; keyIndex += 2) {
            int char1 = encoded[keyIndex];
            int char2 = encoded[keyIndex + 1];
            if (char1 == char2) {
                decoded[keyIndex] = (char) (char1 - 106);
                decoded[keyIndex + 1] = (char) (char2 - 106);
            } else {
                int char1div = IntMath.divide(char1, key);
                int char1rem = IntMath.remainder(char1, key);
                int char2div = IntMath.divide(char2, key);
                int char2rem = IntMath.remainder(char2, key);
                if (char1rem == char2rem) {
                    int index1 = IntMath.wrapIndex(char1div, key);
                    int index2 = IntMath.wrapIndex(char2div, key);
                    decoded[keyIndex] = table[IntMath.multiplyAdd(index1, char1rem, key)];
                    decoded[keyIndex + 1] = table[IntMath.multiplyAdd(index2, char2rem, key)];
                } else if (char1div != char2div) {
                    decoded[keyIndex] = table[IntMath.multiplyAdd(char1div, char2rem, key)];
                    decoded[keyIndex + 1] = table[IntMath.multiplyAdd(char2div, char1rem, key)];
                } else {
                    int index32 = IntMath.wrapIndex(char1rem, key);
                    int index42 = IntMath.wrapIndex(char2rem, key);
                    decoded[keyIndex] = table[IntMath.multiplyAdd(char1div, index32, key)];
                    decoded[keyIndex + 1] = table[IntMath.multiplyAdd(char2div, index42, key)];
                }
            }
        }
        return new String(decoded);
    }

    static void initCipher() {
        cipherKey = '\u0005';
        cipherTable = new char[]{};
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
