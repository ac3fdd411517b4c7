package com.welvavex.bluebottle.remoteapi.protocolbuffers;

import com.google.protobuf.Internal;

/**
 * Protocol buffer enum wrapper listing the correction data types of the BlueBottle service by wire number.
 */
public final class BlueBottle
{
    /**
     * Only the types that the SDK names are listed. No .proto file is in this copy, so the wire numbers are
     * this copy's own; UNKNOWN is the proto3 default 0.
     */
    public enum CorrectionDataType implements Internal.EnumLite
{
        UNKNOWN(0), 
        RTCM32(1), 
        RTCMVRS(2), 
        /**
         * forNumber never returns UNRECOGNIZED; its getNumber here gives -1.
         */
        UNRECOGNIZED(-1);
        
        private final int number;
        
        private CorrectionDataType(final int number) {
            this.number = number;
        }
        
        /**
         * Returns null for a number this enum does not define.
         */
        public static CorrectionDataType forNumber(final int n) {
            // default is written first, but a switch still matches 0 to 2 by value. Every other
            // number, -1 included, gives null.
            switch (n) {
                default: {
                    return null;
                }
                case 0: {
                    return CorrectionDataType.UNKNOWN;
                }
                case 1: {
                    return CorrectionDataType.RTCM32;
                }
                case 2: {
                    return CorrectionDataType.RTCMVRS;
                }
            }
        }
        
        @Override
        public final int getNumber() {
            return this.number;
        }
    }
}
