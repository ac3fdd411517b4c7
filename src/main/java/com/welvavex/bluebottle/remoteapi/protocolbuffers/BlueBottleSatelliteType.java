/*
 * Protobuf-style enum of satellite system kinds, each tied to a fixed wire number from 0 to 7.
 * forNumber turns a number back into a constant. The value map and the deprecated valueOf(int)
 * both delegate to it, so protobuf parsing and direct callers share one mapping.
 */
package com.welvavex.bluebottle.remoteapi.protocolbuffers;

import com.google.protobuf.Internal;

public final class BlueBottleSatelliteType
{
    public enum SatelliteType implements Internal.EnumLite
{
        GPS(0), 
        SBAS(1), 
        GLONASS(2), 
        GALILEO(3), 
        QZSS(4), 
        BEIDOU(5), 
        IRNSS(6), 
        OMNISTAR(7), 
        /**
         * forNumber never returns this constant: forNumber(-1) gives null like any other unlisted
         * number, and getNumber on this constant returns -1.
         */
        UNRECOGNIZED(-1);
        
        /**
         * Compile-time copies of the numbers, usable as switch labels; each must stay equal to the
         * constructor argument and the forNumber case of its constant.
         */
        public static final int BEIDOU_VALUE = 5;
        public static final int GALILEO_VALUE = 3;
        public static final int GLONASS_VALUE = 2;
        public static final int GPS_VALUE = 0;
        public static final int IRNSS_VALUE = 6;
        public static final int OMNISTAR_VALUE = 7;
        public static final int QZSS_VALUE = 4;
        public static final int SBAS_VALUE = 1;
        private static final Internal.EnumLiteMap<SatelliteType> valueMap;
        private final int number;
        
        static {
            valueMap = new Internal.EnumLiteMap<SatelliteType>() {
                public final SatelliteType findValueByNumber(final int n) {
                    return SatelliteType.forNumber(n);
                }
            };
        }
        
        private SatelliteType(final int number) {
            this.number = number;
        }
        
        @Deprecated
        public static SatelliteType valueOf(final int n) {
            return forNumber(n);
        }
        
        /**
         * Unlisted numbers give null, not UNRECOGNIZED: forNumber(8) returns null, while
         * forNumber(3) returns GALILEO.
         */
        public static SatelliteType forNumber(final int n) {
            switch (n) {
                default: {
                    return null;
                }
                case 0: {
                    return SatelliteType.GPS;
                }
                case 1: {
                    return SatelliteType.SBAS;
                }
                case 2: {
                    return SatelliteType.GLONASS;
                }
                case 3: {
                    return SatelliteType.GALILEO;
                }
                case 4: {
                    return SatelliteType.QZSS;
                }
                case 5: {
                    return SatelliteType.BEIDOU;
                }
                case 6: {
                    return SatelliteType.IRNSS;
                }
                case 7: {
                    return SatelliteType.OMNISTAR;
                }
            }
        }
        
        public static Internal.EnumLiteMap<SatelliteType> internalGetValueMap() {
            return SatelliteType.valueMap;
        }
        
        @Override
        public final int getNumber() {
            return this.number;
        }
    }
}
