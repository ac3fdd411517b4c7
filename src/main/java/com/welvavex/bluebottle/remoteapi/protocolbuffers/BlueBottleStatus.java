package com.welvavex.bluebottle.remoteapi.protocolbuffers;

import com.google.protobuf.Internal;

/**
 * Protocol buffer enum wrapper listing the BlueBottle service's answers to a connection request by wire number.
 */
public final class BlueBottleStatus
{
    /**
     * No .proto file is in this copy, so the wire numbers are this copy's own; UNKNOWN is the proto3
     * default 0.
     */
    public enum ConnectionStatus implements Internal.EnumLite
{
        CONNECTION_STATUS_UNKNOWN(0), 
        CONNECTION_STATUS_SUCCESS(1), 
        /**
         * The spelling PARAMTER is part of the constant's name. valueOf, and any code that matches
         * names, depends on it as written.
         */
        CONNECTION_STATUS_INVALID_PARAMTER(2), 
        CONNECTION_STATUS_OUTSIDE_VRS_NETWORK(3), 
        CONNECTION_STATUS_INVALID_MOUNTPOINT(4), 
        /**
         * forNumber never returns UNRECOGNIZED; -1 is only its own getNumber value.
         */
        UNRECOGNIZED(-1);
        
        private final int number;
        
        private ConnectionStatus(final int number) {
            this.number = number;
        }
        
        /**
         * Returns null for a number this enum does not define.
         */
        public static ConnectionStatus forNumber(final int n) {
            // default comes first, but matching is by value. 0 to 4 map to constants; every other
            // number, -1 included, gives null.
            switch (n) {
                default: {
                    return null;
                }
                case 0: {
                    return ConnectionStatus.CONNECTION_STATUS_UNKNOWN;
                }
                case 1: {
                    return ConnectionStatus.CONNECTION_STATUS_SUCCESS;
                }
                case 2: {
                    return ConnectionStatus.CONNECTION_STATUS_INVALID_PARAMTER;
                }
                case 3: {
                    return ConnectionStatus.CONNECTION_STATUS_OUTSIDE_VRS_NETWORK;
                }
                case 4: {
                    return ConnectionStatus.CONNECTION_STATUS_INVALID_MOUNTPOINT;
                }
            }
        }
        
        @Override
        public final int getNumber() {
            return this.number;
        }
    }
}
