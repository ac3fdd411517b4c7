package welvavex.jssi.driver.proxydriver.interfaces.calibration;

import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.driver.androidservice.catalyst.PayloadLoader;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.AutomaticActionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.CalibrationContainerVector;
import welvavex.jssi.driver.proxydriver.wrapped.CalibrationResultTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.CalibrationStepTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.CalibrationTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationResultProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationResultVector;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationStepProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationStepVector;
import welvavex.jssi.driver.proxydriver.wrapped.IMagnetometerAlignmentProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IMagnetometerCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ITiltCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ManualActionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IAutolockAutomaticCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IAutolockCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ICalibrationResultCollimationErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITiltCompensatorCalibrationProxy;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.calibration.AutomaticAction;
import welvavex.jssi.interfaces.calibration.CalibrationType;
import welvavex.jssi.interfaces.calibration.ICalibrationContainer;
import welvavex.jssi.interfaces.calibration.ICalibrationStep;
import welvavex.jssi.interfaces.calibration.ISsiCalibration;
import welvavex.jssi.interfaces.calibration.ManualAction;
import welvavex.jssi.interfaces.totalstation.correction.ICollimationError;

public class SsiCalibration extends SsiInterfaceBase<ISsiCalibrationProxy> implements ISsiCalibration
{
   public SsiCalibration(ISensor sensor) {
      super(sensor);
   }

   @Override
   public CalibrationType getActiveCalibrationType(){
      return calibrationTypes.mapValueToKey(this.proxy.getActiveCalibrationType());
   }

   @Override
   public boolean hasCalibration(CalibrationType calibrationType){
      return this.proxy.hasCalibration(calibrationTypes.mapKeyToValue(calibrationType));
   }

   @Override
   public List<ICalibrationContainer> listSupportedCalibrations(){
      List<ICalibrationContainer> list = new ArrayList<ICalibrationContainer>();
      CalibrationContainerVector ccvp = proxy.listSupportedCalibrations();
      for (int i = 0; i < ccvp.size(); i++){
         ICalibrationContainerProxy iccp = ccvp.get(i);
         list.add(wrapCalibrationContainer(this.proxy.getCalibration(iccp.getType())));
      }
      return list;
   }

   @Override
   public ICalibrationContainer getCalibration(CalibrationType calibrationType){
      return wrapCalibrationContainer(this.proxy.getCalibration(calibrationTypes.mapKeyToValue(calibrationType)));
   }

   protected static final MappingTable<CalibrationType, CalibrationTypeProxy> calibrationTypes;

   protected static final MappingTable<AutomaticAction, AutomaticActionProxy> automaticActions;

   protected static final MappingTable<ManualAction, ManualActionProxy> manualActions;

   private static ICalibrationContainer wrapCalibrationContainer(ICalibrationContainerProxy iccp){
      CalibrationTypeProxy ctp = iccp.getType();
      ICalibrationStepVector cscv = iccp.getSteps();
      List<ICalibrationStep> list = new ArrayList<ICalibrationStep>();
      for (int i = 0; i < cscv.size(); i++) {
         list.add(wrapCalibrationStep(cscv.get(i)));
      }
      if (CalibrationTypeProxy.CT_CompensatorCalibration == ctp)
         return (ICalibrationContainer) construct('\0', 23, 72,
                 new Class<?>[]{List.class, ITiltCompensatorCalibrationProxy.class},
                 list, ITiltCompensatorCalibrationProxy.getTiltCompensatorCalibration(iccp));
      if (CalibrationTypeProxy.CT_AutolockCalibration == ctp)
         return (ICalibrationContainer) construct('\u8e53', 24, 95,
                 new Class<?>[]{List.class, IAutolockCalibrationProxy.class},
                 list, IAutolockCalibrationProxy.getAutolockCalibration(iccp));
      if (CalibrationTypeProxy.CT_AutolockAutomaticCalibration == ctp)
         return (ICalibrationContainer) construct('\0', 24, 119,
                 new Class<?>[]{List.class, IAutolockAutomaticCalibrationProxy.class},
                 list, IAutolockAutomaticCalibrationProxy.getAutolockAutomaticCalibration(iccp));
      if (CalibrationTypeProxy.CT_GreenHighPowerLaserCalibration == ctp)
         throw new InvalidParameterException(decode((short) 0, (byte) -58, -791841412, -109, 1881060710).intern(), -1);
      if (CalibrationTypeProxy.CT_TiltSensorCalibration == ctp)
         return (ICalibrationContainer) construct('\0', 56, 143,
                 new Class<?>[]{List.class, ITiltCalibrationProxy.class},
                 list, ITiltCalibrationProxy.getTiltCalibration(iccp));
      if (CalibrationTypeProxy.CT_MagnetometerCalibration == ctp)
         return (ICalibrationContainer) construct('\0', 56, 199,
                 new Class<?>[]{List.class, IMagnetometerCalibrationProxy.class},
                 list, IMagnetometerCalibrationProxy.getMagnetometerCalibration(iccp));
      if (CalibrationTypeProxy.CT_MagnetometerAllignment == ctp)
         return (ICalibrationContainer) construct('\u849b', 56, 255,
                 new Class<?>[]{List.class, IMagnetometerAlignmentProxy.class},
                 list, IMagnetometerAlignmentProxy.getMagnetometerAlignment(iccp));
      throw new InvalidParameterException(decode((short) 0, (byte) 57, -791841416, -109, 1881060757).intern(), -1);
   }

   private static ICalibrationStep wrapCalibrationStep(ICalibrationStepProxy icsp){
      CalibrationStepTypeProxy cstp = icsp.getType();
      if (CalibrationStepTypeProxy.CST_Automatic == cstp){
         AutomaticAction action = automaticActions.mapValueToKey(ICalibrationStepProxy.getCalibrationStepAutomatic(icsp).getAutomaticAction());
         return (ICalibrationStep) construct('\u7b05', 56, 483,
                 new Class<?>[]{AutomaticAction.class, ICalibrationStepProxy.class}, action, icsp);
      }
      if (CalibrationStepTypeProxy.CST_Manual == cstp){
         ManualAction action = manualActions.mapValueToKey(ICalibrationStepProxy.getCalibrationStepManual(icsp).getManualAction());
         return (ICalibrationStep) construct('\0', 56, 539,
                 new Class<?>[]{ManualAction.class, ICalibrationStepProxy.class}, action, icsp);
      }
      if (CalibrationStepTypeProxy.CST_Result == cstp){
         ICalibrationResultVector crv = ICalibrationStepProxy.getCalibrationStepResult(icsp).getCalibrationResults();
         List<ICollimationError> errors = new ArrayList<ICollimationError>();
         for (int i = 0; i < crv.size(); i++){
            errors.add(wrapCollimationError(crv.get(i)));
         }
         return (ICalibrationStep) construct('\u8a27', 56, 595,
                 new Class<?>[]{List.class, ICalibrationStepProxy.class}, errors, icsp);
      }
      throw new InvalidParameterException(decode((short) 0, (byte) -123, -791841384, -109, 1881060794).intern(), -1);
   }

   private static ICollimationError wrapCollimationError(ICalibrationResultProxy icrp)
   {
      CalibrationResultTypeProxy crtp= icrp.getCalibrationResultType();
      if (CalibrationResultTypeProxy.CRT_CollimationError != crtp)
         throw new InvalidParameterException(decode((short) 0, (byte) 11, -791841384, -109, 1881060830).intern(), -1);
      double horizontalAngle = ICalibrationResultCollimationErrorProxy.getCalibrationResultCollimationError(icrp).getCollimationError().getHorizontalAngle();
      double verticalAngle = ICalibrationResultCollimationErrorProxy.getCalibrationResultCollimationError(icrp).getCollimationError().getVerticalAngle();
      return (ICollimationError) construct('\u989c', 63, 651,
              new Class<?>[]{double.class, double.class}, horizontalAngle, verticalAngle);
   }

   // Loads a class through the loader and calls its matching constructor, rethrowing the underlying cause.
   private static Object construct(char key, int offset, int length, Class<?>[] parameterTypes, Object... args) {
      try {
         return ((Class<?>) CalibrationLoader.loadClass(key, offset, length)).getDeclaredConstructor(parameterTypes).newInstance(args);
      } catch (Throwable e) {
         Throwable cause = e.getCause();
         throw sneakyThrow(cause != null ? cause : e);
      }
   }

   // Loads a mapping table class and creates it with its no-argument constructor.
   @SuppressWarnings("unchecked")
   private static <K, V> MappingTable<K, V> newTable(char key, int offset, int length) {
      try {
         return (MappingTable<K, V>) ((Class<?>) PayloadLoader.invokeCharDecoder(key, offset, length)).getDeclaredConstructor().newInstance();
      } catch (Throwable e) {
         Throwable cause = e.getCause();
         throw sneakyThrow(cause != null ? cause : e);
      }
   }

   private static int byteOffset;
   private static int charOffset;
   private static int indexOffset;
   private static byte[] data;

   // Decodes a string from the data table, walking backwards from the computed index.
   private static String decode(short seed, byte delta, int charBase, int lengthBase, int fromIndex) {
      StringBuilder sb = new StringBuilder();
      int length = -109 + byteOffset;
      boolean fromTable = length == -1;
      if (fromTable) {
         length = (byte) (data[indexOffset + fromIndex] + byteOffset);
      }
      if (length > 0) {
         int index = fromIndex + length - 2 + indexOffset + (fromTable ? 1 : 0);
         char current = (char) (charBase + charOffset);
         sb.append(current);
         for (int n = 1; n < length; n++) {
            current += data[index] ^ delta;
            index--;
            sb.append(current);
         }
      }
      return sb.toString();
   }

   static void initKeys() {
      byteOffset = 108;
      charOffset = 791841483;
      indexOffset = -1881060710;
      data = new byte[]{-61, 57, 55, -60, -59, 57, -58, 61, -60, -107, 106, -61, -57, -120, 107, -52, -113, 116, 57, -64,
              51, -43, 41, -42, 63, 59, -51, -40, 23, -53, 52, -44, -45, 28, -53, 40, -50, -39, 46, -57, 56, -25, 28,
              -49, -58, 53, -19, -71, -58, -56, 59, 58, -58, 57, -62, 59, 106, -107, 60, 56, 119, -108, 51, 112, -98,
              56, 48, -60, 27, -46, -52, -50, 28, -33, -58, 63, -52, 42, -42, 41, -64, -60, 50, 39, -72, 122, 116,
              -121, -122, 122, -123, 126, -121, -42, 41, -128, -124, -53, 40, -113, -52, 62, 112, 114, -96, 97, -114,
              116, -92, 96, 122, -125, 112, -106, 106, -107, 124, 120, -114, 123, -70, -12, -6, 9, 8, -12, 11, -16, 9,
              88, -89, 14, 10, 69, -90, 1, 66, -80, -2, -4, 46, -21, 3, -4, 9, 5, 24, -17, -12, 13, -2, 24, -28, 27,
              -14, -10, 0, -11};
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      initKeys();
      calibrationTypes = newTable('\u0000', 2780, 71);
      automaticActions = newTable('\u0000', 2709, 71);
      manualActions = newTable('\u0000', 2638, 71);
   }
}
