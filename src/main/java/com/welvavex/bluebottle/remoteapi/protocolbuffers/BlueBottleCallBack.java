/*
 * Defines the protobuf lite message types for callback traffic and the enums that name their
 * integer codes. CallBackMessage is an envelope: an integer callback id plus optional nested
 * messages, each of which is one of the smaller message classes or list wrappers declared
 * alongside it. Reading starts at CallBackMessage.parseMessage, which fills a fresh instance
 * through the MERGE_FROM_STREAM branch of dynamicMethod; that branch hands each nested field to
 * the matching type's parser(). Writing goes through writeTo, and getSerializedSize gives the
 * matching byte count and caches it. Each type shares one frozen default instance and creates a
 * single parser from it on first use, guarded by double-checked locking.
 */
package com.welvavex.bluebottle.remoteapi.protocolbuffers;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Holds no state or methods of its own and only nests the message classes and enums. Because they
 * are nested in one top-level class, each builder can reach its message's private defaultInstance
 * directly when calling super, and CallBackMessage can read the private fields of another instance
 * during VISIT.
 */
public final class BlueBottleCallBack {
    /**
     * Wraps a single double as field 1, and this is what CallBackMessage carries as its field 6. A
     * value of exactly 0.0 counts as absent: writeTo and getSerializedSize skip it and VISIT
     * reports it as unset, so a parsed 0.0 and a missing field look the same. -0.0 also compares
     * equal to 0.0 under != and is dropped, while NaN differs from 0.0 and is written.
     */
    public static final class DoubleMessage extends GeneratedMessageLite<DoubleMessage, DoubleMessage.DoubleMessageBuilder> implements BlueBottleOrBuilder {
        /**
         * Stays null until the first GET_PARSER request creates it, and is then reused. It is
         * volatile so that a thread taking the unlocked fast path in dynamicMethod sees a fully
         * constructed parser, not a half-published reference.
         */
        private static volatile Parser<DoubleMessage> parser;
        /**
         * One shared empty instance. It is returned for absent fields, passed to the builder
         * constructor as its starting point, and handed to the parser as the template for new
         * messages. It is built by this field initializer before the static block below runs, so
         * makeImmutable never sees null.
         */
        private static final DoubleMessage defaultInstance = new DoubleMessage();
        /**
         * Holds 0.0 until a tag 9 entry is parsed or a merge brings in a non-zero value.
         */
        private double value = 0.0D;

        static {
            // Freezes the shared default once, at class load. Code that gets it from
            // getDefaultInstance then cannot change what every later lookup of an absent field
            // returns.
            defaultInstance.makeImmutable();
        }

        /**
         * Private, so instances come only from defaultInstance, from the NEW_MUTABLE_INSTANCE
         * branch, or through the builder.
         */
        private DoubleMessage() { }

        /**
         * Returns 0.0 both when the field was absent on the wire and when it was sent as zero;
         * callers cannot tell these apart.
         */
        public final double getValue() {
            return this.value;
        }

        /**
         * Emits at most one entry. A value of 2.5 produces tag byte 9 followed by the eight
         * little-endian bytes of the IEEE double. A value of 0.0 produces nothing, so the encoded
         * message is empty.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if(this.value != 0.0D) {
                output.writeDouble(1, this.value);
            }
        }

        @Override
        public final int getSerializedSize() {
            // The base class starts memoizedSerializedSize at -1, which means the size has not
            // been computed yet. Any other value is a size computed earlier and is returned as is.
            int size = this.memoizedSerializedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;
                if(this.value != 0.0D) {
                    // One tag byte plus eight data bytes, so this message always measures either 0
                    // or 9 bytes.
                    size += CodedOutputStream.computeDoubleSize(1, this.value);
                }

                // The cached size is never cleared here, so it stays correct only while the fields
                // do not change after the first call.
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        /**
         * The single hook the protobuf lite base class calls for creating, freezing, merging,
         * parsing and looking up the parser. Each MethodToInvoke constant selects one branch. Any
         * constant not listed, for example the getter-style ones this class does not handle, ends
         * in UnsupportedOperationException.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new DoubleMessage();
                // A non-null result reports the message as initialized. There are no required
                // fields to check, so the answer is always yes.
                case IS_INITIALIZED:
                    return defaultInstance;
                // Nothing to freeze beyond what the base class does: the single field is a
                // primitive.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new DoubleMessage.DoubleMessageBuilder();
                // Used by the base class to merge or compare two instances. Presence is passed as
                // value != 0.0. When merging, a non-zero value in other replaces this value, while
                // an incoming 0.0 leaves the current value in place.
                case VISIT:
                    Visitor visitor = (Visitor)arg0;
                    DoubleMessage other = (DoubleMessage)arg1;
                    this.value = visitor.visitDouble(this.value != 0.0D, this.value, other.value != 0.0D, other.value);
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                // Reads one tag at a time until readTag returns 0, which happens at the end of the
                // input or at a length limit the stream has set, or until skipField returns false
                // at an end-group tag. Fields may arrive in any order, and a repeated field 1
                // simply overwrites the earlier value.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            switch(tag) {
                                case 0:
                                    done = true;
                                    break;
                                // A tag is the field number shifted left three bits, OR'd with the
                                // wire type. Tag 9 is (1 << 3) | 1: field 1 as a fixed 64-bit
                                // value. Field 1 sent with any other wire type gives a different
                                // tag and falls to default.
                                case 9:
                                    this.value = input.readDouble();
                                    break;
                                default:
                                    // Unknown or mistyped fields are read past and discarded
                                    // rather than stored, so writing a parsed message back out
                                    // drops them.
                                    if(!input.skipField(tag)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the parse error
                            // leaves wrapped in a RuntimeException. The partly filled instance is
                            // attached to the exception first, so the fields read before the
                            // failure stay reachable from it.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain IOException, such as a read failure on the underlying
                            // stream, is first turned into an InvalidProtocolBufferException. That
                            // way both failure paths surface as the same exception type, each
                            // carrying the unfinished message.
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    // The parsed data has already been written into this instance. The return
                    // value only signals that the branch completed.
                    return defaultInstance;
                case GET_DEFAULT_INSTANCE:
                    return defaultInstance;
                case GET_PARSER:
                    // Double-checked locking. The unlocked read keeps later calls cheap. The
                    // second check inside the lock stops two threads that both saw null from each
                    // creating and publishing a different parser.
                    if(parser == null) {
                        synchronized(DoubleMessage.class) {
                            if(parser == null) {
                                // The parser starts each new message from defaultInstance, so it
                                // relies on the static block having already frozen that instance.
                                parser = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returned by CallBackMessage.getDoubleMessage when field 6 is absent. The result is
         * shared and frozen, so it must not be treated as a fresh instance.
         */
        public static DoubleMessage getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Goes through getParserForType, which reaches the GET_PARSER branch, so the first call
         * creates the parser. CallBackMessage passes the result to readMessage when it meets field
         * 6.
         */
        public static Parser<DoubleMessage> parser() {
            return defaultInstance.getParserForType();
        }

        /**
         * Declares nothing beyond its constructor. Merge and build come from the base Builder,
         * which starts from the frozen default passed to super. CallBackMessage reaches it through
         * toBuilder when field 6 appears more than once in one stream.
         */
        public static final class DoubleMessageBuilder extends Builder<DoubleMessage, DoubleMessageBuilder> implements BlueBottleOrBuilder {
            private DoubleMessageBuilder() {
                super(BlueBottleCallBack.DoubleMessage.defaultInstance);
            }
        }
    }

    /**
     * Envelope for one callback: callBackId holds the event's number, and seventeen nested message
     * fields, numbered 2 to 18, may carry a payload. A nested field is null when absent. The has
     * methods test for null, and the get methods substitute the nested type's default instance, so
     * they never return null. Nothing in this class ties a particular id to a particular nested
     * field, and several nested fields may be present at once.
     */
    public static final class CallBackMessage extends GeneratedMessageLite<CallBackMessage, CallBackMessage.CallBackMessageBuilder> implements BlueBottleOrBuilder {
        /**
         * Created on the first GET_PARSER request. This class has no public parser() method;
         * outside code parses through parseMessage instead.
         */
        private static volatile Parser<CallBackMessage> parser;
        private static final CallBackMessage defaultInstance = new CallBackMessage();

        static {
            // Frozen at class load. Because no nested field of the default is set, every has
            // method reports false on it.
            defaultInstance.makeImmutable();
        }

        private CallBackMessage() { }

        /**
         * Builds a new instance from the default template and fills it from the stream until the
         * stream reports its end or a set limit. A caller that frames several messages on one
         * stream therefore has to bound the stream before calling, or the first call reads
         * everything. Malformed input surfaces as InvalidProtocolBufferException, which is an
         * IOException.
         */
        public static CallBackMessage parseMessage(CodedInputStream input) throws IOException {
            return parseFrom(defaultInstance, input);
        }

        /**
         * Only its private constructor is declared. Instances come from the NEW_BUILDER branch,
         * and they start from the frozen default passed to super.
         */
        public static final class CallBackMessageBuilder extends Builder<CallBackMessage, CallBackMessageBuilder> implements BlueBottleOrBuilder {
            private CallBackMessageBuilder() {
                super(CallBackMessage.defaultInstance);
            }
        }

        /**
         * Nested message fields start as null, meaning absent. writeTo, getSerializedSize and the
         * has methods all test for null. Storing a default instance here instead of null would
         * therefore mark the field present, and it would be written as an empty message: tag and
         * zero length, 2 bytes for field 2.
         */
        private DeviceInfo deviceInfo;
        private BlueBottleCallBack.StartRequest startRequest;
        private BlueBottleCallBack.SensorMeasurement sensorMeasurement;
        private BlueBottleCallBack.ShutdownRequest shutdownRequest;
        /**
         * Reuses DoubleMessage, so a payload of exactly 0.0 arrives as a present field 6 whose
         * inner message is empty.
         */
        private BlueBottleCallBack.DoubleMessage doubleMessage;
        private BlueBottleCallBack.LocationList locationList;
        private BlueBottleCallBack.SatelliteStatusList satelliteStatusList;
        private BlueBottleCallBack.SatelliteList satelliteList;
        private BlueBottleCallBack.LicenseRequest licenseRequest;
        private BlueBottleCallBack.NamedValue namedValue;
        private BlueBottleCallBack.CounterStatus counterStatus;
        private BlueBottleCallBack.TimeRange timeRange;
        private BlueBottleCallBack.ResetRequest resetRequest;
        private BlueBottleCallBack.StopRequest stopRequest;
        /**
         * Keeps its own name rather than the type's name. It is written and read as field 17,
         * which needs a two-byte tag.
         */
        private BlueBottleCallBack.RegistrationStatusMessage registrationStatus;
        private BlueBottleCallBack.StatusRequest statusRequest;
        private BlueBottleCallBack.PingRequest pingRequest;
        /**
         * The raw enum number exactly as read. It may hold numbers that CallBackMethodID does not
         * list; those are written back unchanged, because writeTo only compares the number against
         * 0.
         */
        private int callBackId = 0;

        public final int getCallBackId(){
            return callBackId;
        }

        /**
         * Maps the raw number through forNumber. forNumber gives null for unlisted numbers, and
         * this method turns that null into UNRECOGNIZED. For example, a stored 42 yields
         * UNRECOGNIZED here while getCallBackId still returns 42.
         */
        public final CallBackMethodID getCallBackMethodId() {
            CallBackMethodID result = CallBackMethodID.forNumber(this.callBackId);
            return result == null?CallBackMethodID.UNRECOGNIZED:result;
        }

        /**
         * The only way to tell an absent field 2 from one sent as an empty message. getDeviceInfo
         * returns an instance with every string empty in both cases.
         */
        public final boolean hasDeviceInfo() {
            return this.deviceInfo != null;
        }

        /**
         * Never returns null. When field 2 is absent, the result is the shared frozen default.
         */
        public final DeviceInfo getDeviceInfo() {
            return this.deviceInfo == null?DeviceInfo.getDefaultInstance():this.deviceInfo;
        }

        /**
         * These request types carry no fields, so presence is all they express. Their getters are
         * private, which makes this method the only public way to read field 3.
         */
        public final boolean hasStartRequest() {
            return this.startRequest != null;
        }

        /**
         * Private, so it is used only by writeTo and getSerializedSize. The getters for the other
         * field-less request types follow the same pattern.
         */
        private BlueBottleCallBack.StartRequest getStartRequest() {
            return this.startRequest == null?BlueBottleCallBack.StartRequest.getDefaultInstance():this.startRequest;
        }

        public final boolean hasShutdownRequest() {
            return this.shutdownRequest != null;
        }

        private BlueBottleCallBack.ShutdownRequest getShutdownRequest() {
            return this.shutdownRequest == null?BlueBottleCallBack.ShutdownRequest.getDefaultInstance():this.shutdownRequest;
        }

        public final boolean hasSensorMeasurement() {
            return this.sensorMeasurement != null;
        }

        /**
         * When field 5 is absent, the float getters of the returned default all read 0.0 and
         * getChannelId reads 0.
         */
        public final BlueBottleCallBack.SensorMeasurement getSensorMeasurement() {
            return this.sensorMeasurement == null?BlueBottleCallBack.SensorMeasurement.getDefaultInstance():this.sensorMeasurement;
        }

        public final boolean hasDoubleMessage() {
            return this.doubleMessage != null;
        }

        /**
         * A present field 6 and an absent one both yield a getValue of 0.0 when the sender wrote
         * zero. Use hasDoubleMessage to tell them apart.
         */
        public final BlueBottleCallBack.DoubleMessage getDoubleMessage() {
            return this.doubleMessage == null?BlueBottleCallBack.DoubleMessage.getDefaultInstance():this.doubleMessage;
        }

        public final boolean hasSatelliteList() {
            return this.satelliteList != null;
        }

        /**
         * The default's list is empty, so getSatelliteCount is 0 on it and any getSatellite call
         * on it is out of range.
         */
        public final BlueBottleCallBack.SatelliteList getSatelliteList() {
            return this.satelliteList == null?BlueBottleCallBack.SatelliteList.getDefaultInstance():this.satelliteList;
        }

        public final boolean hasSatelliteStatusList() {
            return this.satelliteStatusList != null;
        }

        public final BlueBottleCallBack.SatelliteStatusList getSatelliteStatusList() {
            return this.satelliteStatusList == null?BlueBottleCallBack.SatelliteStatusList.getDefaultInstance():this.satelliteStatusList;
        }

        public final boolean hasLocationList() {
            return this.locationList != null;
        }

        /**
         * The default's getLocations returns the frozen empty list, which rejects additions.
         */
        public final BlueBottleCallBack.LocationList getLocationList() {
            return this.locationList == null?BlueBottleCallBack.LocationList.getDefaultInstance():this.locationList;
        }

        public final boolean hasLicenseRequest() {
            return this.licenseRequest != null;
        }

        private BlueBottleCallBack.LicenseRequest getLicenseRequest() {
            return this.licenseRequest == null?BlueBottleCallBack.LicenseRequest.getDefaultInstance():this.licenseRequest;
        }

        public final boolean hasTimeRange() {
            return this.timeRange != null;
        }

        /**
         * The default has startTime and endTime both 0. Nothing here checks that the start comes
         * before the end.
         */
        public final BlueBottleCallBack.TimeRange getTimeRange() {
            return this.timeRange == null?BlueBottleCallBack.TimeRange.getDefaultInstance():this.timeRange;
        }

        public final boolean hasCounterStatus() {
            return this.counterStatus != null;
        }

        public final BlueBottleCallBack.CounterStatus getCounterStatus() {
            return this.counterStatus == null?BlueBottleCallBack.CounterStatus.getDefaultInstance():this.counterStatus;
        }

        public final boolean hasNamedValue() {
            return this.namedValue != null;
        }

        public final BlueBottleCallBack.NamedValue getNamedValue() {
            return this.namedValue == null?BlueBottleCallBack.NamedValue.getDefaultInstance():this.namedValue;
        }

        public final boolean hasResetRequest() {
            return this.resetRequest != null;
        }

        private BlueBottleCallBack.ResetRequest getResetRequest() {
            return this.resetRequest == null?BlueBottleCallBack.ResetRequest.getDefaultInstance():this.resetRequest;
        }

        public final boolean hasStopRequest() {
            return this.stopRequest != null;
        }

        private BlueBottleCallBack.StopRequest getStopRequest() {
            return this.stopRequest == null?BlueBottleCallBack.StopRequest.getDefaultInstance():this.stopRequest;
        }

        public final boolean hasStatusRequest() {
            return this.statusRequest != null;
        }

        private BlueBottleCallBack.StatusRequest getStatusRequest() {
            return this.statusRequest == null?BlueBottleCallBack.StatusRequest.getDefaultInstance():this.statusRequest;
        }

        public final boolean hasRegistrationStatus() {
            return this.registrationStatus != null;
        }

        /**
         * When field 17 is absent, the default's getStatus is REGISTERED_AS_CONTROLLER_OF_SERVICE,
         * because that constant has number 0. An absent field and an explicit controller status
         * therefore read the same.
         */
        public final BlueBottleCallBack.RegistrationStatusMessage getRegistrationStatus() {
            return this.registrationStatus == null?BlueBottleCallBack.RegistrationStatusMessage.getDefaultInstance():this.registrationStatus;
        }

        public final boolean hasPingRequest() {
            return this.pingRequest != null;
        }

        private BlueBottleCallBack.PingRequest getPingRequest() {
            return this.pingRequest == null?BlueBottleCallBack.PingRequest.getDefaultInstance():this.pingRequest;
        }

        /**
         * Writes entries in ascending field-number order. Field 1 is left out when callBackId
         * equals the number of CALLBACK_BLUEBOTTLE_SENSOR_PROPERTIES, which is 0. A callback with
         * that id and no nested fields therefore encodes to zero bytes.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if(this.callBackId != CallBackMethodID.CALLBACK_BLUEBOTTLE_SENSOR_PROPERTIES.getNumber()) {
                // Encoded as a varint after tag byte 8.
                output.writeEnum(1, this.callBackId);
            }

            if(this.deviceInfo != null) {
                // Each nested field is written as its tag, then a varint length taken from the
                // nested getSerializedSize, then the nested bytes. The null check guards the
                // write, so the getter here always returns the stored instance, never the default.
                output.writeMessage(2, this.getDeviceInfo());
            }

            if(this.startRequest != null) {
                output.writeMessage(3, this.getStartRequest());
            }

            // Field numbers follow the order of this method, not the order of the field
            // declarations. For example, sensorMeasurement is declared before shutdownRequest, yet
            // shutdownRequest is field 4 and sensorMeasurement is field 5. Any new field must keep
            // the same number here, in getSerializedSize and in the parse switch.
            if(this.shutdownRequest != null) {
                output.writeMessage(4, this.getShutdownRequest());
            }

            if(this.sensorMeasurement != null) {
                output.writeMessage(5, this.getSensorMeasurement());
            }

            if(this.doubleMessage != null) {
                output.writeMessage(6, this.getDoubleMessage());
            }

            if(this.satelliteList != null) {
                output.writeMessage(7, this.getSatelliteList());
            }

            if(this.satelliteStatusList != null) {
                output.writeMessage(8, this.getSatelliteStatusList());
            }

            if(this.locationList != null) {
                output.writeMessage(9, this.getLocationList());
            }

            if(this.licenseRequest != null) {
                output.writeMessage(10, this.getLicenseRequest());
            }

            if(this.timeRange != null) {
                output.writeMessage(11, this.getTimeRange());
            }

            if(this.counterStatus != null) {
                output.writeMessage(12, this.getCounterStatus());
            }

            if(this.namedValue != null) {
                output.writeMessage(13, this.getNamedValue());
            }

            if(this.resetRequest != null) {
                output.writeMessage(14, this.getResetRequest());
            }

            if(this.stopRequest != null) {
                output.writeMessage(15, this.getStopRequest());
            }

            if(this.statusRequest != null) {
                // From field 16 on, the tag value (16 << 3) | 2 = 130 exceeds 127, so each of
                // fields 16 to 18 costs one more tag byte than the lower fields.
                output.writeMessage(16, this.getStatusRequest());
            }

            if(this.registrationStatus != null) {
                output.writeMessage(17, this.getRegistrationStatus());
            }

            if(this.pingRequest != null) {
                output.writeMessage(18, this.getPingRequest());
            }

        }

        /**
         * Must count exactly the entries writeTo emits, under the same conditions. An enclosing
         * writer uses this number as the length prefix, so any mismatch would shift every byte
         * that follows.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;
                if(this.callBackId != CallBackMethodID.CALLBACK_BLUEBOTTLE_SENSOR_PROPERTIES.getNumber()) {
                    // Enum numbers are varints. Id 5 costs 1 tag byte plus 1 byte, 2 in all, and
                    // every listed id, 0 to 16, fits in that single data byte. A negative stored
                    // number would take 10 data bytes.
                    size += CodedOutputStream.computeEnumSize(1, this.callBackId);
                }

                if(this.deviceInfo != null) {
                    // A nested message costs tag bytes, plus the varint of its length, plus its
                    // own size. For example, a DeviceInfo whose only content is a 4-character
                    // ASCII serialNumber is 6 bytes inside, so it costs 1 + 1 + 6 = 8 here.
                    size += CodedOutputStream.computeMessageSize(2, this.getDeviceInfo());
                }

                if(this.startRequest != null) {
                    size += CodedOutputStream.computeMessageSize(3, this.getStartRequest());
                }

                if(this.shutdownRequest != null) {
                    size += CodedOutputStream.computeMessageSize(4, this.getShutdownRequest());
                }

                if(this.sensorMeasurement != null) {
                    size += CodedOutputStream.computeMessageSize(5, this.getSensorMeasurement());
                }

                if(this.doubleMessage != null) {
                    size += CodedOutputStream.computeMessageSize(6, this.getDoubleMessage());
                }

                if(this.satelliteList != null) {
                    size += CodedOutputStream.computeMessageSize(7, this.getSatelliteList());
                }

                if(this.satelliteStatusList != null) {
                    size += CodedOutputStream.computeMessageSize(8, this.getSatelliteStatusList());
                }

                if(this.locationList != null) {
                    size += CodedOutputStream.computeMessageSize(9, this.getLocationList());
                }

                if(this.licenseRequest != null) {
                    size += CodedOutputStream.computeMessageSize(10, this.getLicenseRequest());
                }

                if(this.timeRange != null) {
                    size += CodedOutputStream.computeMessageSize(11, this.getTimeRange());
                }

                if(this.counterStatus != null) {
                    size += CodedOutputStream.computeMessageSize(12, this.getCounterStatus());
                }

                if(this.namedValue != null) {
                    size += CodedOutputStream.computeMessageSize(13, this.getNamedValue());
                }

                if(this.resetRequest != null) {
                    size += CodedOutputStream.computeMessageSize(14, this.getResetRequest());
                }

                if(this.stopRequest != null) {
                    size += CodedOutputStream.computeMessageSize(15, this.getStopRequest());
                }

                if(this.statusRequest != null) {
                    // Two tag bytes from field 16 onward. An empty StatusRequest therefore costs 2
                    // + 1 = 3 bytes, while an empty StopRequest at field 15 costs 2.
                    size += CodedOutputStream.computeMessageSize(16, this.getStatusRequest());
                }

                if(this.registrationStatus != null) {
                    size += CodedOutputStream.computeMessageSize(17, this.getRegistrationStatus());
                }

                if(this.pingRequest != null) {
                    size += CodedOutputStream.computeMessageSize(18, this.getPingRequest());
                }

                // Cached like the leaf types. Because the sum includes nested sizes, it also
                // relies on the nested messages staying unchanged.
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        /**
         * Same branch layout as the leaf messages. The difference is in the merge and parse
         * handling of the seventeen nested message fields.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new CallBackMessage();
                // No required fields exist at any level here, so the check always passes.
                case IS_INITIALIZED:
                    return defaultInstance;
                // Nothing extra to freeze: the nested messages are separate objects, not
                // collections owned by this instance.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new CallBackMessageBuilder();
                // callBackId presence is != 0, so merging in a message whose id is 0 keeps the
                // current id. Each nested field goes through visitMessage. When both sides hold a
                // sub-message, the merge visitor combines them field by field; otherwise it keeps
                // whichever side is non-null, so a null in other never clears a set field.
                case VISIT:
                    Visitor visitor = (Visitor)arg0;
                    CallBackMessage other = (CallBackMessage)arg1;
                    this.callBackId = visitor.visitInt(this.callBackId != 0, this.callBackId, other.callBackId != 0, other.callBackId);
                    this.deviceInfo = visitor.visitMessage(this.deviceInfo, other.deviceInfo);
                    this.startRequest = visitor.visitMessage(this.startRequest, other.startRequest);
                    this.shutdownRequest = visitor.visitMessage(this.shutdownRequest, other.shutdownRequest);
                    this.sensorMeasurement = visitor.visitMessage(this.sensorMeasurement, other.sensorMeasurement);
                    this.doubleMessage = visitor.visitMessage(this.doubleMessage, other.doubleMessage);
                    this.satelliteList = visitor.visitMessage(this.satelliteList, other.satelliteList);
                    this.satelliteStatusList = visitor.visitMessage(this.satelliteStatusList, other.satelliteStatusList);
                    this.locationList = visitor.visitMessage(this.locationList, other.locationList);
                    this.licenseRequest = visitor.visitMessage(this.licenseRequest, other.licenseRequest);
                    this.timeRange = visitor.visitMessage(this.timeRange, other.timeRange);
                    this.counterStatus = visitor.visitMessage(this.counterStatus, other.counterStatus);
                    this.namedValue = visitor.visitMessage(this.namedValue, other.namedValue);
                    this.resetRequest = visitor.visitMessage(this.resetRequest, other.resetRequest);
                    this.stopRequest = visitor.visitMessage(this.stopRequest, other.stopRequest);
                    this.statusRequest = visitor.visitMessage(this.statusRequest, other.statusRequest);
                    this.registrationStatus = visitor.visitMessage(this.registrationStatus, other.registrationStatus);
                    this.pingRequest = visitor.visitMessage(this.pingRequest, other.pingRequest);
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                // Unlike the leaf types, this branch also takes the extension registry from arg1
                // and passes it to every nested readMessage call. Nested parsing therefore uses
                // the same registry the caller supplied.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            switch(tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8 is (1 << 3) | 0: field 1 as a varint. readEnum accepts any
                                // int, so unknown ids are stored as is rather than dropped, and
                                // getCallBackMethodId maps them to UNRECOGNIZED.
                                case 8:
                                    this.callBackId = input.readEnum();
                                    break;
                                // Tag 18 is (2 << 3) | 2: field 2, length-delimited. If field 2
                                // already arrived earlier in the same stream, the earlier value
                                // becomes a builder before the new one replaces the field. The new
                                // value is then merged over it, so two partial occurrences combine
                                // instead of the second discarding the first.
                                case 18:
                                    DeviceInfo.DeviceInfoBuilder deviceInfoBuilder = null;
                                    if(this.deviceInfo != null) {
                                        deviceInfoBuilder = this.deviceInfo.toBuilder();
                                    }

                                    // readMessage reads the length prefix, bounds the stream to
                                    // that length, and runs DeviceInfo's parser inside it. A
                                    // length that runs past the available input fails with an
                                    // exception, which the catch below wraps.
                                    this.deviceInfo = input.readMessage(DeviceInfo.parser(), extensionRegistry);
                                    if(deviceInfoBuilder != null) {
                                        deviceInfoBuilder.mergeFrom(this.deviceInfo);
                                        // buildPartial stores the merged result without an
                                        // initialization check. With no required fields anywhere,
                                        // that check could not fail anyway.
                                        this.deviceInfo = deviceInfoBuilder.buildPartial();
                                    }
                                    break;
                                // Tag 26 is (3 << 3) | 2, field 3. StartRequest has no fields, so
                                // the merge step only matters for keeping the field present.
                                case 26:
                                    BlueBottleCallBack.StartRequest.StartRequestBuilder startRequestBuilder = null;
                                    if(this.startRequest != null) {
                                        startRequestBuilder = this.startRequest.toBuilder();
                                    }

                                    this.startRequest = input.readMessage(BlueBottleCallBack.StartRequest.parser(), extensionRegistry);
                                    if(startRequestBuilder != null) {
                                        startRequestBuilder.mergeFrom(this.startRequest);
                                        this.startRequest = startRequestBuilder.buildPartial();
                                    }
                                    break;
                                // Tag 34 is (4 << 3) | 2, field 4, holding a field-less
                                // ShutdownRequest. As with field 3, any bytes inside it are
                                // skipped by its own parser.
                                case 34:
                                    BlueBottleCallBack.ShutdownRequest.ShutdownRequestBuilder shutdownRequestBuilder = null;
                                    if(this.shutdownRequest != null) {
                                        shutdownRequestBuilder = this.shutdownRequest.toBuilder();
                                    }

                                    this.shutdownRequest = input.readMessage(BlueBottleCallBack.ShutdownRequest.parser(), extensionRegistry);
                                    if(shutdownRequestBuilder != null) {
                                        shutdownRequestBuilder.mergeFrom(this.shutdownRequest);
                                        this.shutdownRequest = shutdownRequestBuilder.buildPartial();
                                    }
                                    break;
                                // Tag 42 is (5 << 3) | 2, field 5. When field 5 occurs twice, each
                                // scalar that is non-zero in the second occurrence overrides the
                                // first, while zeros in the second leave the first's values in
                                // place.
                                case 42:
                                    BlueBottleCallBack.SensorMeasurement.SensorMeasurementBuilder sensorMeasurementBuilder = null;
                                    if(this.sensorMeasurement != null) {
                                        sensorMeasurementBuilder = this.sensorMeasurement.toBuilder();
                                    }

                                    this.sensorMeasurement = input.readMessage(BlueBottleCallBack.SensorMeasurement.parser(), extensionRegistry);
                                    if(sensorMeasurementBuilder != null) {
                                        sensorMeasurementBuilder.mergeFrom(this.sensorMeasurement);
                                        this.sensorMeasurement = sensorMeasurementBuilder.buildPartial();
                                    }
                                    break;
                                // Tag 50 is (6 << 3) | 2, field 6. A second DoubleMessage
                                // overrides the first only if its value is non-zero.
                                case 50:
                                    BlueBottleCallBack.DoubleMessage.DoubleMessageBuilder doubleMessageBuilder = null;
                                    if(this.doubleMessage != null) {
                                        doubleMessageBuilder = this.doubleMessage.toBuilder();
                                    }

                                    this.doubleMessage = input.readMessage(BlueBottleCallBack.DoubleMessage.parser(), extensionRegistry);
                                    if(doubleMessageBuilder != null) {
                                        doubleMessageBuilder.mergeFrom(this.doubleMessage);
                                        this.doubleMessage = doubleMessageBuilder.buildPartial();
                                    }
                                    break;
                                // Tag 58 is (7 << 3) | 2, field 7. Merging two SatelliteList
                                // occurrences appends the second one's observations after the
                                // first's, keeping their order.
                                case 58:
                                    BlueBottleCallBack.SatelliteList.SatelliteListBuilder satelliteListBuilder = null;
                                    if(this.satelliteList != null) {
                                        satelliteListBuilder = this.satelliteList.toBuilder();
                                    }

                                    this.satelliteList = input.readMessage(BlueBottleCallBack.SatelliteList.parser(), extensionRegistry);
                                    if(satelliteListBuilder != null) {
                                        satelliteListBuilder.mergeFrom(this.satelliteList);
                                        this.satelliteList = satelliteListBuilder.buildPartial();
                                    }
                                    break;
                                // Tag 66 is (8 << 3) | 2, field 8. As with field 7, repeated
                                // occurrences concatenate their item lists, and a true flag in
                                // either occurrence survives.
                                case 66:
                                    BlueBottleCallBack.SatelliteStatusList.SatelliteStatusListBuilder satelliteStatusListBuilder = null;
                                    if(this.satelliteStatusList != null) {
                                        satelliteStatusListBuilder = this.satelliteStatusList.toBuilder();
                                    }

                                    this.satelliteStatusList = input.readMessage(BlueBottleCallBack.SatelliteStatusList.parser(), extensionRegistry);
                                    if(satelliteStatusListBuilder != null) {
                                        satelliteStatusListBuilder.mergeFrom(this.satelliteStatusList);
                                        this.satelliteStatusList = satelliteStatusListBuilder.buildPartial();
                                    }
                                    break;
                                // Tag 74 is (9 << 3) | 2, field 9. Location records from a second
                                // occurrence are appended after those already held.
                                case 74:
                                    BlueBottleCallBack.LocationList.LocationListBuilder locationListBuilder = null;
                                    if(this.locationList != null) {
                                        locationListBuilder = this.locationList.toBuilder();
                                    }

                                    this.locationList = input.readMessage(BlueBottleCallBack.LocationList.parser(), extensionRegistry);
                                    if(locationListBuilder != null) {
                                        locationListBuilder.mergeFrom(this.locationList);
                                        this.locationList = locationListBuilder.buildPartial();
                                    }
                                    break;
                                // Tag 82 is (10 << 3) | 2, field 10, a field-less LicenseRequest.
                                case 82:
                                    BlueBottleCallBack.LicenseRequest.LicenseRequestBuilder licenseRequestBuilder = null;
                                    if(this.licenseRequest != null) {
                                        licenseRequestBuilder = this.licenseRequest.toBuilder();
                                    }

                                    this.licenseRequest = input.readMessage(BlueBottleCallBack.LicenseRequest.parser(), extensionRegistry);
                                    if(licenseRequestBuilder != null) {
                                        licenseRequestBuilder.mergeFrom(this.licenseRequest);
                                        this.licenseRequest = licenseRequestBuilder.buildPartial();
                                    }
                                    break;
                                // Tag 90 is (11 << 3) | 2, field 11. A second TimeRange overrides
                                // startTime or endTime only where its own value is non-zero.
                                case 90:
                                    BlueBottleCallBack.TimeRange.TimeRangeBuilder timeRangeBuilder = null;
                                    if(this.timeRange != null) {
                                        timeRangeBuilder = this.timeRange.toBuilder();
                                    }

                                    this.timeRange = input.readMessage(BlueBottleCallBack.TimeRange.parser(), extensionRegistry);
                                    if(timeRangeBuilder != null) {
                                        timeRangeBuilder.mergeFrom(this.timeRange);
                                        this.timeRange = timeRangeBuilder.buildPartial();
                                    }
                                    break;
                                // Tag 98 is (12 << 3) | 2, field 12. Counters are not added
                                // together on merge: a non-zero incoming count replaces the stored
                                // one.
                                case 98:
                                    BlueBottleCallBack.CounterStatus.CounterStatusBuilder counterStatusBuilder = null;
                                    if(this.counterStatus != null) {
                                        counterStatusBuilder = this.counterStatus.toBuilder();
                                    }

                                    this.counterStatus = input.readMessage(BlueBottleCallBack.CounterStatus.parser(), extensionRegistry);
                                    if(counterStatusBuilder != null) {
                                        counterStatusBuilder.mergeFrom(this.counterStatus);
                                        this.counterStatus = counterStatusBuilder.buildPartial();
                                    }
                                    break;
                                // Tag 106 is (13 << 3) | 2, field 13. A non-empty incoming name
                                // replaces the stored name, and a non-zero value replaces the
                                // stored value, each independently.
                                case 106:
                                    BlueBottleCallBack.NamedValue.NamedValueBuilder namedValueBuilder = null;
                                    if(this.namedValue != null) {
                                        namedValueBuilder = this.namedValue.toBuilder();
                                    }

                                    this.namedValue = input.readMessage(BlueBottleCallBack.NamedValue.parser(), extensionRegistry);
                                    if(namedValueBuilder != null) {
                                        namedValueBuilder.mergeFrom(this.namedValue);
                                        this.namedValue = namedValueBuilder.buildPartial();
                                    }
                                    break;
                                // Tag 114 is (14 << 3) | 2, field 14, a field-less ResetRequest.
                                case 114:
                                    BlueBottleCallBack.ResetRequest.ResetRequestBuilder resetRequestBuilder = null;
                                    if(this.resetRequest != null) {
                                        resetRequestBuilder = this.resetRequest.toBuilder();
                                    }

                                    this.resetRequest = input.readMessage(BlueBottleCallBack.ResetRequest.parser(), extensionRegistry);
                                    if(resetRequestBuilder != null) {
                                        resetRequestBuilder.mergeFrom(this.resetRequest);
                                        this.resetRequest = resetRequestBuilder.buildPartial();
                                    }
                                    break;
                                // Tag 122 is (15 << 3) | 2, field 15, the last nested field with a
                                // one-byte tag.
                                case 122:
                                    BlueBottleCallBack.StopRequest.StopRequestBuilder stopRequestBuilder = null;
                                    if(this.stopRequest != null) {
                                        stopRequestBuilder = this.stopRequest.toBuilder();
                                    }

                                    this.stopRequest = input.readMessage(BlueBottleCallBack.StopRequest.parser(), extensionRegistry);
                                    if(stopRequestBuilder != null) {
                                        stopRequestBuilder.mergeFrom(this.stopRequest);
                                        this.stopRequest = stopRequestBuilder.buildPartial();
                                    }
                                    break;
                                // Tag 130 is (16 << 3) | 2, field 16, the first field whose tag
                                // takes two varint bytes on the wire. readTag decodes them into
                                // this single int.
                                case 130:
                                    BlueBottleCallBack.StatusRequest.StatusRequestBuilder statusRequestBuilder = null;

                                    if(this.statusRequest != null) {
                                        statusRequestBuilder = this.statusRequest.toBuilder();
                                    }

                                    this.statusRequest = input.readMessage(BlueBottleCallBack.StatusRequest.parser(), extensionRegistry);
                                    if(statusRequestBuilder != null) {
                                        statusRequestBuilder.mergeFrom(this.statusRequest);
                                        this.statusRequest = statusRequestBuilder.buildPartial();
                                    }
                                    break;
                                // Tag 138 is (17 << 3) | 2, field 17. A second
                                // RegistrationStatusMessage replaces the status only when its
                                // number is non-zero, so a later controller status (number 0)
                                // cannot override an earlier observer or none status.
                                case 138:
                                    BlueBottleCallBack.RegistrationStatusMessage.RegistrationStatusMessageBuilder registrationStatusBuilder = null;
                                    if(this.registrationStatus != null) {
                                        registrationStatusBuilder = this.registrationStatus.toBuilder();
                                    }

                                    this.registrationStatus = input.readMessage(BlueBottleCallBack.RegistrationStatusMessage.parser(), extensionRegistry);
                                    if(registrationStatusBuilder != null) {
                                        registrationStatusBuilder.mergeFrom(this.registrationStatus);
                                        this.registrationStatus = registrationStatusBuilder.buildPartial();
                                    }
                                    break;
                                // Tag 146 is (18 << 3) | 2, field 18, a field-less PingRequest.
                                case 146:
                                    BlueBottleCallBack.PingRequest.PingRequestBuilder pingRequestBuilder = null;
                                    if(this.pingRequest != null) {
                                        pingRequestBuilder = this.pingRequest.toBuilder();
                                    }

                                    this.pingRequest = input.readMessage(BlueBottleCallBack.PingRequest.parser(), extensionRegistry);
                                    if(pingRequestBuilder != null) {
                                        pingRequestBuilder.mergeFrom(this.pingRequest);
                                        this.pingRequest = pingRequestBuilder.buildPartial();
                                    }
                                    break;
                                // Covers unknown field numbers and known numbers sent with an
                                // unexpected wire type. Either way the entry is read past and
                                // dropped.
                                default:
                                    if(!input.skipField(tag)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    // The fields were filled in place; the returned default is not the result.
                    return defaultInstance;
                case GET_DEFAULT_INSTANCE:
                    return defaultInstance;
                // Double-checked lazy creation, the same as in the leaf types. It is reached only
                // through getParserForType, since this class declares no parser() method of its
                // own.
                case GET_PARSER:
                    if(parser == null) {
                        synchronized(CallBackMessage.class) {
                            if(parser == null) {
                                parser = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * Carries a single enum field, status, stored as its raw number.
     * REGISTERED_AS_CONTROLLER_OF_SERVICE has number 0 and is the default, so a message reporting
     * it encodes to zero bytes and cannot be told apart from one that never set status.
     */
    public static final class RegistrationStatusMessage extends GeneratedMessageLite<RegistrationStatusMessage, RegistrationStatusMessage.RegistrationStatusMessageBuilder> implements BlueBottleOrBuilder {
        private static volatile Parser<RegistrationStatusMessage> parser;
        private static final RegistrationStatusMessage defaultInstance = new RegistrationStatusMessage();
        /**
         * The raw number from the wire; numbers outside 0 to 2 are kept unchanged.
         */
        private int status = 0;

        static {
            defaultInstance.makeImmutable();
        }

        private RegistrationStatusMessage() { }

        /**
         * An unlisted number read from the wire, for example 7, yields UNRECOGNIZED; the raw
         * number itself is not exposed by any getter here.
         */
        public final RegistrationStatus getStatus() {
            RegistrationStatus result = RegistrationStatus.forNumber(this.status);
            return result == null?RegistrationStatus.UNRECOGNIZED:result;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Field 1 is written only for numbers other than 0. Status 1 costs tag byte 8 plus one
            // varint byte, 2 bytes in all.
            if(this.status != RegistrationStatus.REGISTERED_AS_CONTROLLER_OF_SERVICE.getNumber()) {
                output.writeEnum(1, this.status);
            }

        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;
                // Mirrors the condition in writeTo, so the size is either 0 or 2 for the listed
                // statuses.
                if(this.status != RegistrationStatus.REGISTERED_AS_CONTROLLER_OF_SERVICE.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(1, this.status);
                }

                this.memoizedSerializedSize = size;
                return size;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RegistrationStatusMessage();
                case IS_INITIALIZED:
                    return defaultInstance;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new RegistrationStatusMessage.RegistrationStatusMessageBuilder();
                case VISIT:
                    Visitor visitor = (Visitor)arg0;
                    RegistrationStatusMessage other = (RegistrationStatusMessage)arg1;
                    // Presence is != 0, consistent with writeTo, because the default constant's
                    // number is 0. When merging, a controller status in other never overwrites an
                    // observer status already here.
                    this.status = visitor.visitInt(this.status != 0, this.status, other.status != 0, other.status);
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            switch(tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8 is (1 << 3) | 0. readEnum stores any int, so the listed
                                // range is not enforced at parse time.
                                case 8:
                                    this.status = input.readEnum();
                                    break;
                                default:
                                    if(!input.skipField(tag)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    return defaultInstance;
                case GET_DEFAULT_INSTANCE:
                    return defaultInstance;
                case GET_PARSER:
                    if(parser == null) {
                        synchronized(RegistrationStatusMessage.class) {
                            if(parser == null) {
                                parser = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returned by CallBackMessage.getRegistrationStatus when field 17 is absent.
         */
        public static RegistrationStatusMessage getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Used by CallBackMessage when it reads field 17.
         */
        public static Parser<RegistrationStatusMessage> parser() {
            return defaultInstance.getParserForType();
        }

        public static final class RegistrationStatusMessageBuilder extends Builder<RegistrationStatusMessage, RegistrationStatusMessageBuilder> implements BlueBottleOrBuilder {
            private RegistrationStatusMessageBuilder() {
                super(BlueBottleCallBack.RegistrationStatusMessage.defaultInstance);
            }
        }
    }

    /**
     * Has no fields. Its meaning lies entirely in being present or absent as CallBackMessage field
     * 18. Its own encoding is empty, so a present ping costs the two-byte field tag plus a zero
     * length byte, 3 bytes in all.
     */
    public static final class PingRequest extends GeneratedMessageLite<PingRequest, PingRequest.PingRequestBuilder> implements BlueBottleOrBuilder {
        private static volatile Parser<PingRequest> parser;
        private static final PingRequest defaultInstance = new PingRequest();

        static {
            defaultInstance.makeImmutable();
        }

        private PingRequest() { }

        /**
         * Nothing to write. Fields seen while parsing were skipped, so none can come back out.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
        }

        @Override
        public final int getSerializedSize() {
            // The first call stores 0 over the initial -1, so every later call returns early with
            // 0.
            int size = this.memoizedSerializedSize;
            if(size != -1) {
                return size;
            } else {
                this.memoizedSerializedSize = 0;
                return 0;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PingRequest();
                case IS_INITIALIZED:
                    return defaultInstance;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new PingRequest.PingRequestBuilder();
                // No fields to visit, so merging or comparing two pings changes nothing and
                // returns this.
                case VISIT:
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    // This branch never reads arg1, because with no nested fields there is nothing
                    // to pass the extension registry to.
                    CodedInputStream input = (CodedInputStream)arg0;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            // Every tag is unknown here, so each entry is skipped until end of
                            // input or an end-group tag. The order of the two tests matters: a tag
                            // of 0 stops the loop before skipField would be asked to skip it.
                            if(tag == 0 || !input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    return defaultInstance;
                case GET_DEFAULT_INSTANCE:
                    return defaultInstance;
                case GET_PARSER:
                    if(parser == null) {
                        synchronized(PingRequest.class) {
                            if(parser == null) {
                                parser = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returned by the private getPingRequest when field 18 is absent; writeTo calls that
         * getter only after checking presence, so in practice only the has method exposes this
         * field.
         */
        public static PingRequest getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Passed to readMessage for field 18. Even an empty ping goes through this parser, which
         * consumes nothing from the zero-length body.
         */
        public static Parser<PingRequest> parser() {
            return defaultInstance.getParserForType();
        }

        /**
         * Exists so toBuilder works in CallBackMessage's duplicate-field merge. Merging two empty
         * pings yields another empty ping.
         */
        public static final class PingRequestBuilder extends Builder<PingRequest, PingRequest.PingRequestBuilder> implements BlueBottleOrBuilder {
            private PingRequestBuilder() {
                super(BlueBottleCallBack.PingRequest.defaultInstance);
            }
        }
    }

    /**
     * Field-less like PingRequest. Present as CallBackMessage field 14 under the one-byte tag 114,
     * it costs 2 bytes: tag plus zero length.
     */
    public static final class ResetRequest extends GeneratedMessageLite<ResetRequest, ResetRequest.ResetRequestBuilder> implements BlueBottleOrBuilder {
        private static volatile Parser<ResetRequest> parser;
        private static final ResetRequest defaultInstance = new ResetRequest();

        static {
            defaultInstance.makeImmutable();
        }

        private ResetRequest() { }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
        }

        @Override
        public final int getSerializedSize() {
            // Always resolves to 0, either from the cache or by storing 0 on the first call.
            int size = this.memoizedSerializedSize;
            if(size != -1) {
                return size;
            } else {
                this.memoizedSerializedSize = 0;
                return 0;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ResetRequest();
                case IS_INITIALIZED:
                    return defaultInstance;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new ResetRequest.ResetRequestBuilder();
                // Merge is a no-op; two resets combine into one present, empty field 14.
                case VISIT:
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            // Any bytes inside a reset body are dropped. A sender that adds fields
                            // to it will have them ignored here without error.
                            if(tag == 0 || !input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    return defaultInstance;
                case GET_DEFAULT_INSTANCE:
                    return defaultInstance;
                case GET_PARSER:
                    if(parser == null) {
                        synchronized(ResetRequest.class) {
                            if(parser == null) {
                                parser = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static ResetRequest getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Used for CallBackMessage field 14.
         */
        public static Parser<ResetRequest> parser() {
            return defaultInstance.getParserForType();
        }

        public static final class ResetRequestBuilder extends Builder<ResetRequest, ResetRequest.ResetRequestBuilder> implements BlueBottleOrBuilder {
            private ResetRequestBuilder() {
                super(BlueBottleCallBack.ResetRequest.defaultInstance);
            }
        }
    }

    /**
     * Field-less; its presence as CallBackMessage field 3 (tag 26) is the whole signal, at 2 bytes
     * on the wire.
     */
    public static final class StartRequest extends GeneratedMessageLite<StartRequest, StartRequest.StartRequestBuilder> implements BlueBottleOrBuilder {
        private static volatile Parser<StartRequest> parser;
        private static final StartRequest defaultInstance = new StartRequest();

        static {
            defaultInstance.makeImmutable();
        }

        private StartRequest() { }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
        }

        @Override
        public final int getSerializedSize() {
            // Size is fixed at 0, so the enclosing length prefix is always a single 0 byte.
            int size = this.memoizedSerializedSize;
            if(size != -1) {
                return size;
            } else {
                this.memoizedSerializedSize = 0;
                return 0;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new StartRequest();
                case IS_INITIALIZED:
                    return defaultInstance;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new StartRequest.StartRequestBuilder();
                // Nothing to merge or compare.
                case VISIT:
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            // Reads past any content without storing it. A tag of 0 at the start,
                            // as with an empty body, ends the loop at once.
                            if(tag == 0 || !input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    return defaultInstance;
                case GET_DEFAULT_INSTANCE:
                    return defaultInstance;
                case GET_PARSER:
                    if(parser == null) {
                        synchronized(StartRequest.class) {
                            if(parser == null) {
                                parser = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static StartRequest getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Used for CallBackMessage field 3.
         */
        public static Parser<StartRequest> parser() {
            return defaultInstance.getParserForType();
        }

        public static final class StartRequestBuilder extends Builder<StartRequest, StartRequest.StartRequestBuilder> implements BlueBottleOrBuilder {
            private StartRequestBuilder() {
                super(BlueBottleCallBack.StartRequest.defaultInstance);
            }
        }
    }

    /**
     * Field-less; presence as CallBackMessage field 15 (tag 122) costs 2 bytes. That is the
     * highest field number that still has a one-byte tag.
     */
    public static final class StopRequest extends GeneratedMessageLite<StopRequest, StopRequest.StopRequestBuilder> implements BlueBottleOrBuilder {
        private static volatile Parser<StopRequest> parser;
        private static final StopRequest defaultInstance = new StopRequest();

        static {
            defaultInstance.makeImmutable();
        }

        private StopRequest() { }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
        }

        @Override
        public final int getSerializedSize() {
            // Cached like the other empty types; the result is 0 on every call.
            int size = this.memoizedSerializedSize;
            if(size != -1) {
                return size;
            } else {
                this.memoizedSerializedSize = 0;
                return 0;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new StopRequest();
                case IS_INITIALIZED:
                    return defaultInstance;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new StopRequest.StopRequestBuilder();
                // Nothing to merge; the result is this unchanged.
                case VISIT:
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            // Skips anything found in the body, stopping at end of input or an
                            // end-group tag.
                            if(tag == 0 || !input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    return defaultInstance;
                case GET_DEFAULT_INSTANCE:
                    return defaultInstance;
                case GET_PARSER:
                    if(parser == null) {
                        synchronized(StopRequest.class) {
                            if(parser == null) {
                                parser = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static StopRequest getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Used for CallBackMessage field 15.
         */
        public static Parser<StopRequest> parser() {
            return defaultInstance.getParserForType();
        }

        public static final class StopRequestBuilder extends Builder<StopRequest, StopRequest.StopRequestBuilder> implements BlueBottleOrBuilder {
            private StopRequestBuilder() {
                super(BlueBottleCallBack.StopRequest.defaultInstance);
            }
        }
    }

    /**
     * Field-less; presence as CallBackMessage field 16 (tag 130, two bytes) costs 3 bytes. It is
     * the first nested field past the one-byte tag range.
     */
    public static final class StatusRequest extends GeneratedMessageLite<StatusRequest, StatusRequest.StatusRequestBuilder> implements BlueBottleOrBuilder {
        private static volatile Parser<StatusRequest> parser;
        private static final StatusRequest defaultInstance = new StatusRequest();

        static {
            defaultInstance.makeImmutable();
        }

        private StatusRequest() { }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
        }

        @Override
        public final int getSerializedSize() {
            // Size is 0 on every call; only the enclosing tag and length byte take space.
            int size = this.memoizedSerializedSize;
            if(size != -1) {
                return size;
            } else {
                this.memoizedSerializedSize = 0;
                return 0;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new StatusRequest();
                case IS_INITIALIZED:
                    return defaultInstance;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new StatusRequest.StatusRequestBuilder();
                // No fields, so the visit leaves this instance as it was.
                case VISIT:
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            // Content is discarded. The loop ends when the bounded stream created
                            // by the enclosing readMessage reports its end.
                            if(tag == 0 || !input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    return defaultInstance;
                case GET_DEFAULT_INSTANCE:
                    return defaultInstance;
                case GET_PARSER:
                    if(parser == null) {
                        synchronized(StatusRequest.class) {
                            if(parser == null) {
                                parser = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static StatusRequest getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Used for CallBackMessage field 16.
         */
        public static Parser<StatusRequest> parser() {
            return defaultInstance.getParserForType();
        }

        public static final class StatusRequestBuilder extends Builder<StatusRequest, StatusRequest.StatusRequestBuilder> implements BlueBottleOrBuilder {
            private StatusRequestBuilder() {
                super(BlueBottleCallBack.StatusRequest.defaultInstance);
            }
        }
    }

    /**
     * Field-less; presence as CallBackMessage field 10 (tag 82) costs 2 bytes.
     */
    public static final class LicenseRequest extends GeneratedMessageLite<LicenseRequest, LicenseRequest.LicenseRequestBuilder> implements BlueBottleOrBuilder {
        private static volatile Parser<LicenseRequest> parser;
        private static final LicenseRequest defaultInstance = new LicenseRequest();

        static {
            defaultInstance.makeImmutable();
        }

        private LicenseRequest() { }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
        }

        @Override
        public final int getSerializedSize() {
            // Always 0.
            int size = this.memoizedSerializedSize;
            if(size != -1) {
                return size;
            } else {
                this.memoizedSerializedSize = 0;
                return 0;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new LicenseRequest();
                case IS_INITIALIZED:
                    return defaultInstance;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new LicenseRequest.LicenseRequestBuilder();
                // Nothing to merge.
                case VISIT:
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            // Skips and drops every entry inside the body.
                            if(tag == 0 || !input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    return defaultInstance;
                case GET_DEFAULT_INSTANCE:
                    return defaultInstance;
                case GET_PARSER:
                    if(parser == null) {
                        synchronized(LicenseRequest.class) {
                            if(parser == null) {
                                parser = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static LicenseRequest getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Used for CallBackMessage field 10.
         */
        public static Parser<LicenseRequest> parser() {
            return defaultInstance.getParserForType();
        }

        public static final class LicenseRequestBuilder extends Builder<LicenseRequest, LicenseRequest.LicenseRequestBuilder> implements BlueBottleOrBuilder {
            private LicenseRequestBuilder() {
                super(BlueBottleCallBack.LicenseRequest.defaultInstance);
            }
        }
    }

    /**
     * Field-less; presence as CallBackMessage field 4 (tag 34) costs 2 bytes.
     */
    public static final class ShutdownRequest extends GeneratedMessageLite<ShutdownRequest, ShutdownRequest.ShutdownRequestBuilder> implements BlueBottleOrBuilder {
        private static volatile Parser<ShutdownRequest> parser;
        private static final ShutdownRequest defaultInstance = new ShutdownRequest();

        static {
            defaultInstance.makeImmutable();
        }

        private ShutdownRequest() { }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
        }

        @Override
        public final int getSerializedSize() {
            // Always 0 once computed, and computing it takes no work.
            int size = this.memoizedSerializedSize;
            if(size != -1) {
                return size;
            } else {
                this.memoizedSerializedSize = 0;
                return 0;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ShutdownRequest();
                case IS_INITIALIZED:
                    return defaultInstance;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new ShutdownRequest.ShutdownRequestBuilder();
                // Nothing to merge.
                case VISIT:
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            // Every entry is treated as unknown and skipped.
                            if(tag == 0 || !input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    return defaultInstance;
                case GET_DEFAULT_INSTANCE:
                    return defaultInstance;
                case GET_PARSER:
                    if(parser == null) {
                        synchronized(ShutdownRequest.class) {
                            if(parser == null) {
                                parser = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static ShutdownRequest getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Used for CallBackMessage field 4.
         */
        public static Parser<ShutdownRequest> parser() {
            return defaultInstance.getParserForType();
        }

        public static final class ShutdownRequestBuilder extends Builder<ShutdownRequest, ShutdownRequest.ShutdownRequestBuilder> implements BlueBottleOrBuilder {
            private ShutdownRequestBuilder() {
                super(BlueBottleCallBack.ShutdownRequest.defaultInstance);
            }
        }
    }

    /**
     * Six scalar fields: signalLevel, temperature and pressure as 32-bit floats, and channelId,
     * sampleCount and sensorId as varint ints. Each is omitted when zero, so a reading of exactly
     * 0.0 degrees or id 0 is not sent. sampleCount and sensorId have no getter in this class, but
     * they are parsed, merged and written like the others.
     */
    public static final class SensorMeasurement extends GeneratedMessageLite<SensorMeasurement, SensorMeasurement.SensorMeasurementBuilder> implements BlueBottleOrBuilder {
        private static volatile Parser<SensorMeasurement> parser;
        private static final SensorMeasurement defaultInstance = new SensorMeasurement();
        /**
         * Field 1. Like the other floats, it is compared with != 0.0F, so -0.0F is also treated as
         * absent.
         */
        private float signalLevel = 0.0F;
        private int channelId = 0;
        private int sampleCount = 0;
        private int sensorId = 0;
        private float temperature = 0.0F;
        private float pressure = 0.0F;

        static {
            defaultInstance.makeImmutable();
        }

        private SensorMeasurement() { }

        /**
         * Reads 0.0F when field 1 was absent or zero.
         */
        public final float getSignalLevel() {
            return this.signalLevel;
        }

        public final int getChannelId() {
            return this.channelId;
        }

        public final float getTemperature() {
            return this.temperature;
        }

        public final float getPressure() {
            return this.pressure;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Each float costs 5 bytes (tag plus four bytes). Each int32 costs a tag byte plus a
            // varint of 1 to 5 bytes for non-negative values and 10 bytes for negative ones. For
            // example, channelId 3 costs 2 bytes and channelId -1 costs 11. A message with all six
            // fields set to small positive values is therefore 3 × 5 + 3 × 2 = 21 bytes.
            if(this.signalLevel != 0.0F) {
                output.writeFloat(1, this.signalLevel);
            }

            if(this.channelId != 0) {
                output.writeInt32(2, this.channelId);
            }

            if(this.sampleCount != 0) {
                output.writeInt32(3, this.sampleCount);
            }

            if(this.sensorId != 0) {
                output.writeInt32(4, this.sensorId);
            }

            if(this.temperature != 0.0F) {
                output.writeFloat(5, this.temperature);
            }

            if(this.pressure != 0.0F) {
                output.writeFloat(6, this.pressure);
            }

        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;
                if(this.signalLevel != 0.0F) {
                    // Fixed 5 bytes whatever the float value, because field 1 has a one-byte tag.
                    size += CodedOutputStream.computeFloatSize(1, this.signalLevel);
                }

                if(this.channelId != 0) {
                    // Variable: computeInt32Size sign-extends negative values to 64 bits, which is
                    // why they take the 10-byte form.
                    size += CodedOutputStream.computeInt32Size(2, this.channelId);
                }

                if(this.sampleCount != 0) {
                    size += CodedOutputStream.computeInt32Size(3, this.sampleCount);
                }

                if(this.sensorId != 0) {
                    size += CodedOutputStream.computeInt32Size(4, this.sensorId);
                }

                if(this.temperature != 0.0F) {
                    size += CodedOutputStream.computeFloatSize(5, this.temperature);
                }

                if(this.pressure != 0.0F) {
                    size += CodedOutputStream.computeFloatSize(6, this.pressure);
                }

                // Cached. CallBackMessage's own size includes this number through
                // computeMessageSize.
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SensorMeasurement();
                case IS_INITIALIZED:
                    return defaultInstance;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new SensorMeasurement.SensorMeasurementBuilder();
                case VISIT:
                    Visitor visitor = (Visitor)arg0;
                    SensorMeasurement other = (SensorMeasurement)arg1;
                    // Float presence is != 0.0F and int presence is != 0. When merging, each
                    // non-zero field in other overwrites the current one independently, so the
                    // result can mix values from two readings.
                    this.signalLevel = visitor.visitFloat(this.signalLevel != 0.0F, this.signalLevel, other.signalLevel != 0.0F, other.signalLevel);
                    this.channelId = visitor.visitInt(this.channelId != 0, this.channelId, other.channelId != 0, other.channelId);
                    this.sampleCount = visitor.visitInt(this.sampleCount != 0, this.sampleCount, other.sampleCount != 0, other.sampleCount);
                    this.sensorId = visitor.visitInt(this.sensorId != 0, this.sensorId, other.sensorId != 0, other.sensorId);
                    this.temperature = visitor.visitFloat(this.temperature != 0.0F, this.temperature, other.temperature != 0.0F, other.temperature);
                    this.pressure = visitor.visitFloat(this.pressure != 0.0F, this.pressure, other.pressure != 0.0F, other.pressure);
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            switch(tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 13 is (1 << 3) | 5: field 1 as a fixed 32-bit value,
                                // matching writeFloat. In the same way, 45 is (5 << 3) | 5 and 53
                                // is (6 << 3) | 5.
                                case 13:
                                    this.signalLevel = input.readFloat();
                                    break;
                                // Tag 16 is (2 << 3) | 0, the varint channelId. Tags 24 and 32 are
                                // fields 3 and 4 with the same wire type.
                                case 16:
                                    this.channelId = input.readInt32();
                                    break;
                                case 24:
                                    this.sampleCount = input.readInt32();
                                    break;
                                case 32:
                                    this.sensorId = input.readInt32();
                                    break;
                                case 45:
                                    this.temperature = input.readFloat();
                                    break;
                                case 53:
                                    this.pressure = input.readFloat();
                                    break;
                                default:
                                    // A float field sent as a varint, or the reverse, lands here
                                    // and is skipped, so a type mismatch on the wire silently
                                    // loses that value.
                                    if(!input.skipField(tag)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    return defaultInstance;
                case GET_DEFAULT_INSTANCE:
                    return defaultInstance;
                case GET_PARSER:
                    if(parser == null) {
                        synchronized(SensorMeasurement.class) {
                            if(parser == null) {
                                parser = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returned by CallBackMessage.getSensorMeasurement when field 5 is absent.
         */
        public static SensorMeasurement getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Used for CallBackMessage field 5.
         */
        public static Parser<SensorMeasurement> parser() {
            return defaultInstance.getParserForType();
        }

        public static final class SensorMeasurementBuilder extends Builder<SensorMeasurement, SensorMeasurement.SensorMeasurementBuilder> implements BlueBottleOrBuilder {
            private SensorMeasurementBuilder() {
                super(BlueBottleCallBack.SensorMeasurement.defaultInstance);
            }
        }
    }

    /**
     * Five strings and one int, numbered 1 to 6 in declaration order. An empty string or a zero
     * flags value counts as absent and is not written. serialSuffix, field 6, has no getter here
     * but still passes through parse, merge and write.
     */
    public static final class DeviceInfo extends GeneratedMessageLite<DeviceInfo, DeviceInfo.DeviceInfoBuilder> implements BlueBottleOrBuilder {
        private static volatile Parser<DeviceInfo> parser;
        private static final DeviceInfo defaultInstance = new DeviceInfo();
        /**
         * Starts as the empty string, never null. The isEmpty checks elsewhere depend on that, and
         * parsing only ever assigns the string that readStringRequireUtf8 returns.
         */
        private String serialNumber = "";
        private String firmwareVersion = "";
        private String hardwareRevision = "";
        private String modelName = "";
        private int deviceFlags = 0;
        private String serialSuffix = "";

        static {
            defaultInstance.makeImmutable();
        }

        private DeviceInfo() { }

        public final String getSerialNumber() {
            return this.serialNumber;
        }

        public final String getFirmwareVersion() {
            return this.firmwareVersion;
        }

        public final String getHardwareRevision() {
            return this.hardwareRevision;
        }

        public final String getModelName() {
            return this.modelName;
        }

        /**
         * Raw int from field 5. This class gives the bits no meaning.
         */
        public final int getDeviceFlags() {
            return this.deviceFlags;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // A string costs 1 tag byte, plus a varint of its UTF-8 byte length, plus the bytes. A
            // serialNumber of four ASCII characters therefore costs 1 + 1 + 4 = 6 bytes, and one
            // of 200 bytes needs a two-byte length, for 203.
            if(!this.serialNumber.isEmpty()) {
                output.writeString(1, this.serialNumber);
            }

            if(!this.firmwareVersion.isEmpty()) {
                output.writeString(2, this.firmwareVersion);
            }

            if(!this.hardwareRevision.isEmpty()) {
                output.writeString(3, this.hardwareRevision);
            }

            if(!this.modelName.isEmpty()) {
                output.writeString(4, this.modelName);
            }

            if(this.deviceFlags != 0) {
                output.writeInt32(5, this.deviceFlags);
            }

            if(!this.serialSuffix.isEmpty()) {
                output.writeString(6, this.serialSuffix);
            }

        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;
                if(!this.serialNumber.isEmpty()) {
                    // computeStringSize measures the UTF-8 encoding, not the Java character count.
                    // Non-ASCII characters can make the byte count larger than length().
                    size += CodedOutputStream.computeStringSize(1, this.serialNumber);
                }

                if(!this.firmwareVersion.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(2, this.firmwareVersion);
                }

                if(!this.hardwareRevision.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(3, this.hardwareRevision);
                }

                if(!this.modelName.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(4, this.modelName);
                }

                if(this.deviceFlags != 0) {
                    size += CodedOutputStream.computeInt32Size(5, this.deviceFlags);
                }

                if(!this.serialSuffix.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(6, this.serialSuffix);
                }

                // Cached; the encoding work for each string is not repeated on later calls.
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new DeviceInfo();
                case IS_INITIALIZED:
                    return defaultInstance;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new DeviceInfo.DeviceInfoBuilder();
                case VISIT:
                    Visitor visitor = (Visitor)arg0;
                    DeviceInfo other = (DeviceInfo)arg1;
                    // String presence is non-empty. When merging, a non-empty incoming string
                    // replaces the current one, while an empty incoming string never clears it.
                    this.serialNumber = visitor.visitString(!this.serialNumber.isEmpty(), this.serialNumber, !other.serialNumber.isEmpty(), other.serialNumber);
                    this.firmwareVersion = visitor.visitString(!this.firmwareVersion.isEmpty(), this.firmwareVersion, !other.firmwareVersion.isEmpty(), other.firmwareVersion);
                    this.hardwareRevision = visitor.visitString(!this.hardwareRevision.isEmpty(), this.hardwareRevision, !other.hardwareRevision.isEmpty(), other.hardwareRevision);
                    this.modelName = visitor.visitString(!this.modelName.isEmpty(), this.modelName, !other.modelName.isEmpty(), other.modelName);
                    this.deviceFlags = visitor.visitInt(this.deviceFlags != 0, this.deviceFlags, other.deviceFlags != 0, other.deviceFlags);
                    this.serialSuffix = visitor.visitString(!this.serialSuffix.isEmpty(), this.serialSuffix, !other.serialSuffix.isEmpty(), other.serialSuffix);
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            switch(tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tags 10, 18, 26, 34 and 50 are fields 1, 2, 3, 4 and 6 with wire
                                // type 2, each prefixed by a length. readStringRequireUtf8 rejects
                                // invalid UTF-8 with an InvalidProtocolBufferException, which the
                                // catch below wraps.
                                case 10:
                                    this.serialNumber = input.readStringRequireUtf8();
                                    break;
                                case 18:
                                    this.firmwareVersion = input.readStringRequireUtf8();
                                    break;
                                case 26:
                                    this.hardwareRevision = input.readStringRequireUtf8();
                                    break;
                                case 34:
                                    this.modelName = input.readStringRequireUtf8();
                                    break;
                                // Tag 40 is (5 << 3) | 0, the varint deviceFlags. A negative value
                                // arrives in the 10-byte form and is narrowed back to int.
                                case 40:
                                    this.deviceFlags = input.readInt32();
                                    break;
                                case 50:
                                    this.serialSuffix = input.readStringRequireUtf8();
                                    break;
                                default:
                                    if(!input.skipField(tag)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    return defaultInstance;
                case GET_DEFAULT_INSTANCE:
                    return defaultInstance;
                case GET_PARSER:
                    if(parser == null) {
                        synchronized(DeviceInfo.class) {
                            if(parser == null) {
                                parser = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returned by CallBackMessage.getDeviceInfo when field 2 is absent; all its strings are
         * empty.
         */
        public static DeviceInfo getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Used for CallBackMessage field 2.
         */
        public static Parser<DeviceInfo> parser() {
            return defaultInstance.getParserForType();
        }

        public static final class DeviceInfoBuilder extends Builder<DeviceInfo, DeviceInfo.DeviceInfoBuilder> implements BlueBottleOrBuilder {
            private DeviceInfoBuilder() {
                super(BlueBottleCallBack.DeviceInfo.defaultInstance);
            }
        }
    }

    /**
     * A repeated field 1 holding SatelliteObservation messages. Each element is written as its own
     * length-prefixed field 1 entry, one after another, so the list order on the wire is the
     * insertion order.
     */
    public static final class SatelliteList extends GeneratedMessageLite<SatelliteList, SatelliteList.SatelliteListBuilder> implements BlueBottleOrBuilder {
        private static volatile Parser<SatelliteList> parser;
        private static final SatelliteList defaultInstance = new SatelliteList();
        /**
         * Starts as the shared empty list, which is not modifiable. Parsing swaps in a mutable
         * copy before the first add, and MAKE_IMMUTABLE freezes whichever list is in place.
         */
        private Internal.ProtobufList<SatelliteObservation> satellites = emptyProtobufList();

        static {
            defaultInstance.makeImmutable();
        }

        private SatelliteList(){}

        /**
         * Counts the elements currently held. An empty or absent list gives 0.
         */
        public final int getSatelliteCount() {
            return satellites.size();
        }

        /**
         * Reads straight from the stored list. An index outside 0 to count - 1 throws
         * IndexOutOfBoundsException under the List contract.
         */
        public final SatelliteObservation getSatellite(int index){
            return satellites.get(index);
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Empty lists write nothing. Three observations write three separate field 1 entries
            // in list order.
            for(int i = 0; i < this.satellites.size(); ++i) {
                output.writeMessage(1, this.satellites.get(i));
            }

        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;

                // Each element adds its tag byte, its length varint and its own size. Three
                // observations of 20 bytes each give 3 × (1 + 1 + 20) = 66.
                for(int i = 0; i < this.satellites.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, this.satellites.get(i));
                }

                this.memoizedSerializedSize = size;
                return size;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SatelliteList();
                case IS_INITIALIZED:
                    return defaultInstance;
                case MAKE_IMMUTABLE:
                    // Freezes the list so a finished message cannot be altered through it. This
                    // matters because the list object is handed out as is.
                    this.satellites.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new SatelliteListBuilder();
                case VISIT:
                    Visitor visitor = (Visitor)arg0;
                    SatelliteList other = (SatelliteList)arg1;
                    // When merging, the merge visitor appends other's elements after this list's
                    // own, copying this list first if it is not modifiable. Elements are never
                    // matched up or replaced.
                    this.satellites = visitor.visitList(this.satellites, other.satellites);
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    // The registry is passed to each element parse, unlike the leaf types, which
                    // ignore arg1.
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            switch(tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    // The list may still be the shared empty list or a frozen one,
                                    // so a mutable copy is made before the first add. Later
                                    // elements in the same parse reuse that copy, because it stays
                                    // modifiable until MAKE_IMMUTABLE runs.
                                    if (!this.satellites.isModifiable()) {
                                        this.satellites = mutableCopy(this.satellites);
                                    }
                                    // Each tag 10 entry, (1 << 3) | 2, yields one element appended
                                    // at the end, so wire order becomes list order.
                                    this.satellites.add(input.readMessage(SatelliteObservation.parser(), extensionRegistry));
                                    break;
                                default:
                                    if(!input.skipField(tag)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    return defaultInstance;
                case GET_DEFAULT_INSTANCE:
                    return defaultInstance;
                case GET_PARSER:
                    if (parser == null) {
                        synchronized(SatelliteList.class) {
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returned by CallBackMessage.getSatelliteList when field 7 is absent.
         */
        public static SatelliteList getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Used for CallBackMessage field 7.
         */
        public static Parser<SatelliteList> parser() {
            return defaultInstance.getParserForType();
        }

        public static final class SatelliteListBuilder extends Builder<SatelliteList, SatelliteList.SatelliteListBuilder> implements BlueBottleOrBuilder {
            private SatelliteListBuilder() {
                super(BlueBottleCallBack.SatelliteList.defaultInstance);
            }
        }
    }

    /**
     * A flat record of 33 fields numbered 1 to 33 in declaration order, most of them doubles. Each
     * is omitted when zero, false, empty, or equal to the enum constant numbered 0. solutionType,
     * rtkStatus and rtkMode are kept as raw ints and mapped to their enums only when read.
     * tropoDelay has no getter here but still travels through parse, merge and write.
     */
    public static final class SatelliteObservation extends GeneratedMessageLite<SatelliteObservation, SatelliteObservation.SatelliteObservationBuilder> implements BlueBottleOrBuilder {
        private static volatile Parser<SatelliteObservation> parser;
        private static final SatelliteObservation defaultInstance = new SatelliteObservation();
        private double carrierFrequency = 0.0D;
        private int satelliteId = 0;
        private double pseudorange = 0.0D;
        private double carrierPhase = 0.0D;
        private double doppler = 0.0D;
        private double snr = 0.0D;
        private double tropoDelay = 0.0D;
        private double azimuthAngle = 0.0D;
        private double elevationAngle = 0.0D;
        private double ionosphereDelay = 0.0D;
        private double clockBias = 0.0D;
        private double clockDrift = 0.0D;
        private double ephemerisAge = 0.0D;
        private double residual = 0.0D;
        private double weight = 0.0D;
        private boolean valid = false;
        private double ambiguity = 0.0D;
        private double variance = 0.0D;
        private double cnoDb = 0.0D;
        private double lockTime = 0.0D;
        private int prn = 0;
        private int solutionType = 0;
        private int rtkStatus = 0;
        private int rtkMode = 0;
        private boolean usable = false;
        private double latitude = 0.0D;
        private double longitude = 0.0D;
        private double altitude = 0.0D;
        private double speed = 0.0D;
        private int fixCount = 0;
        /**
         * Empty string means absent. It is read with UTF-8 checking like the DeviceInfo strings.
         */
        private String label = "";
        private boolean flagged = false;
        private double heading = 0.0D;

        static {
            defaultInstance.makeImmutable();
        }

        private SatelliteObservation() { }

        public final double getCarrierFrequency() {
            return this.carrierFrequency;
        }

        public final int getSatelliteId() {
            return this.satelliteId;
        }

        public final double getPseudorange() {
            return this.pseudorange;
        }

        public final double getCarrierPhase() {
            return this.carrierPhase;
        }

        public final double getDoppler() {
            return this.doppler;
        }

        public final double getSnr() {
            return this.snr;
        }

        public final double getAzimuthAngle() {
            return this.azimuthAngle;
        }

        public final double getElevationAngle() {
            return this.elevationAngle;
        }

        public final double getIonosphereDelay() {
            return this.ionosphereDelay;
        }

        public final double getClockBias() {
            return this.clockBias;
        }

        public final double getClockDrift() {
            return this.clockDrift;
        }

        public final double getEphemerisAge() {
            return this.ephemerisAge;
        }

        public final double getResidual() {
            return this.residual;
        }

        public final double getWeight() {
            return this.weight;
        }

        public final boolean getValid() {
            return this.valid;
        }

        public final double getAmbiguity() {
            return this.ambiguity;
        }

        public final double getVariance() {
            return this.variance;
        }

        public final double getCnoDb() {
            return this.cnoDb;
        }

        public final double getLockTime() {
            return this.lockTime;
        }

        public final int getPrn() {
            return this.prn;
        }

        /**
         * An unlisted number gives UNRECOGNIZED. The raw number is not exposed, so callers cannot
         * see which unknown value arrived.
         */
        public final BlueBottleSolutionType getSolutionType() {
            BlueBottleSolutionType result = BlueBottleSolutionType.forNumber(this.solutionType);
            return result == null?BlueBottleSolutionType.UNRECOGNIZED:result;
        }

        /**
         * As with getSolutionType: 0 reads as eRTK_POS_OK, so an observation that never carried
         * field 23 reports that status.
         */
        public final RTKStatus getRtkStatus() {
            RTKStatus result = RTKStatus.forNumber(this.rtkStatus);
            return result == null?RTKStatus.UNRECOGNIZED:result;
        }

        /**
         * Field 24 absent reads as eCenterpointRTXRAM, the constant numbered 0.
         */
        public final RTKMode getRtkMode() {
            RTKMode result = RTKMode.forNumber(this.rtkMode);
            return result == null?RTKMode.UNRECOGNIZED:result;
        }

        public final boolean getUsable() {
            return this.usable;
        }

        public final double getLatitude() {
            return this.latitude;
        }

        public final double getLongitude() {
            return this.longitude;
        }

        public final double getAltitude() {
            return this.altitude;
        }

        public final double getSpeed() {
            return this.speed;
        }

        public final int getFixCount() {
            return this.fixCount;
        }

        public final String getLabel() {
            return this.label;
        }

        public final boolean getFlagged() {
            return this.flagged;
        }

        public final double getHeading() {
            return this.heading;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Doubles with a one-byte tag (fields 1 to 15) cost 9 bytes each. From field 16 on,
            // the tag takes two bytes, so latitude, longitude, altitude, speed and heading cost 10
            // each.
            if(this.carrierFrequency != 0.0D) {
                output.writeDouble(1, this.carrierFrequency);
            }

            if(this.satelliteId != 0) {
                output.writeInt32(2, this.satelliteId);
            }

            if(this.pseudorange != 0.0D) {
                output.writeDouble(3, this.pseudorange);
            }

            if(this.carrierPhase != 0.0D) {
                output.writeDouble(4, this.carrierPhase);
            }

            if(this.doppler != 0.0D) {
                output.writeDouble(5, this.doppler);
            }

            if(this.snr != 0.0D) {
                output.writeDouble(6, this.snr);
            }

            if(this.tropoDelay != 0.0D) {
                output.writeDouble(7, this.tropoDelay);
            }

            if(this.azimuthAngle != 0.0D) {
                output.writeDouble(8, this.azimuthAngle);
            }

            if(this.elevationAngle != 0.0D) {
                output.writeDouble(9, this.elevationAngle);
            }

            if(this.ionosphereDelay != 0.0D) {
                output.writeDouble(10, this.ionosphereDelay);
            }

            if(this.clockBias != 0.0D) {
                output.writeDouble(11, this.clockBias);
            }

            if(this.clockDrift != 0.0D) {
                output.writeDouble(12, this.clockDrift);
            }

            if(this.ephemerisAge != 0.0D) {
                output.writeDouble(13, this.ephemerisAge);
            }

            if(this.residual != 0.0D) {
                output.writeDouble(14, this.residual);
            }

            if(this.weight != 0.0D) {
                output.writeDouble(15, this.weight);
            }

            // A boolean is written only when true, as a varint 1. valid at field 16 therefore
            // costs a two-byte tag plus one byte, 3 in all.
            if(this.valid) {
                output.writeBool(16, this.valid);
            }

            if(this.ambiguity != 0.0D) {
                output.writeDouble(17, this.ambiguity);
            }

            if(this.variance != 0.0D) {
                output.writeDouble(18, this.variance);
            }

            if(this.cnoDb != 0.0D) {
                output.writeDouble(19, this.cnoDb);
            }

            if(this.lockTime != 0.0D) {
                output.writeDouble(20, this.lockTime);
            }

            if(this.prn != 0) {
                output.writeInt32(21, this.prn);
            }

            // Each enum is left out when it equals its constant numbered 0, so
            // SOLUTION_TYPE_AUTONOMOUS, eRTK_POS_OK and eCenterpointRTXRAM never appear on the
            // wire. A reader sees them only as defaults.
            if(this.solutionType != BlueBottleSolutionType.SOLUTION_TYPE_AUTONOMOUS.getNumber()) {
                output.writeEnum(22, this.solutionType);
            }

            if(this.rtkStatus != RTKStatus.eRTK_POS_OK.getNumber()) {
                output.writeEnum(23, this.rtkStatus);
            }

            if(this.rtkMode != RTKMode.eCenterpointRTXRAM.getNumber()) {
                output.writeEnum(24, this.rtkMode);
            }

            if(this.usable) {
                output.writeBool(25, this.usable);
            }

            if(this.latitude != 0.0D) {
                output.writeDouble(26, this.latitude);
            }

            if(this.longitude != 0.0D) {
                output.writeDouble(27, this.longitude);
            }

            if(this.altitude != 0.0D) {
                output.writeDouble(28, this.altitude);
            }

            if(this.speed != 0.0D) {
                output.writeDouble(29, this.speed);
            }

            if(this.fixCount != 0) {
                output.writeInt32(30, this.fixCount);
            }

            // Field 31 has a two-byte tag, (31 << 3) | 2 = 250. A 5-byte label therefore costs 2 +
            // 1 + 5 = 8.
            if(!this.label.isEmpty()) {
                output.writeString(31, this.label);
            }

            if(this.flagged) {
                output.writeBool(32, this.flagged);
            }

            if(this.heading != 0.0D) {
                output.writeDouble(33, this.heading);
            }

        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size != -1) {
                return size;
            } else {
                // Follows writeTo exactly. For example, an observation with only carrierFrequency,
                // satelliteId 12 and latitude set measures 9 + 2 + 10 = 21 bytes.
                size = 0;
                if(this.carrierFrequency != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(1, this.carrierFrequency);
                }

                if(this.satelliteId != 0) {
                    size += CodedOutputStream.computeInt32Size(2, this.satelliteId);
                }

                if(this.pseudorange != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(3, this.pseudorange);
                }

                if(this.carrierPhase != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(4, this.carrierPhase);
                }

                if(this.doppler != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(5, this.doppler);
                }

                if(this.snr != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(6, this.snr);
                }

                if(this.tropoDelay != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(7, this.tropoDelay);
                }

                if(this.azimuthAngle != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(8, this.azimuthAngle);
                }

                if(this.elevationAngle != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(9, this.elevationAngle);
                }

                if(this.ionosphereDelay != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(10, this.ionosphereDelay);
                }

                if(this.clockBias != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(11, this.clockBias);
                }

                if(this.clockDrift != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(12, this.clockDrift);
                }

                if(this.ephemerisAge != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(13, this.ephemerisAge);
                }

                if(this.residual != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(14, this.residual);
                }

                if(this.weight != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(15, this.weight);
                }

                if(this.valid) {
                    // computeBoolSize(16, true) is 3: two tag bytes for 128 and one value byte.
                    // The same holds for fields 25 and 32.
                    size += CodedOutputStream.computeBoolSize(16, this.valid);
                }

                if(this.ambiguity != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(17, this.ambiguity);
                }

                if(this.variance != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(18, this.variance);
                }

                if(this.cnoDb != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(19, this.cnoDb);
                }

                if(this.lockTime != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(20, this.lockTime);
                }

                if(this.prn != 0) {
                    size += CodedOutputStream.computeInt32Size(21, this.prn);
                }

                if(this.solutionType != BlueBottleSolutionType.SOLUTION_TYPE_AUTONOMOUS.getNumber()) {
                    // Enum sizes use the same varint rule as int32. Any listed constant fits in
                    // one data byte, so each present enum field here costs 3.
                    size += CodedOutputStream.computeEnumSize(22, this.solutionType);
                }

                if(this.rtkStatus != RTKStatus.eRTK_POS_OK.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(23, this.rtkStatus);
                }

                if(this.rtkMode != RTKMode.eCenterpointRTXRAM.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(24, this.rtkMode);
                }

                if(this.usable) {
                    size += CodedOutputStream.computeBoolSize(25, this.usable);
                }

                if(this.latitude != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(26, this.latitude);
                }

                if(this.longitude != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(27, this.longitude);
                }

                if(this.altitude != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(28, this.altitude);
                }

                if(this.speed != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(29, this.speed);
                }

                if(this.fixCount != 0) {
                    size += CodedOutputStream.computeInt32Size(30, this.fixCount);
                }

                if(!this.label.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(31, this.label);
                }

                if(this.flagged) {
                    size += CodedOutputStream.computeBoolSize(32, this.flagged);
                }

                if(this.heading != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(33, this.heading);
                }

                // Cached. SatelliteList's size sums these cached values for every element.
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SatelliteObservation();
                case IS_INITIALIZED:
                    return defaultInstance;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new SatelliteObservation.SatelliteObservationBuilder();
                case VISIT:
                    Visitor visitor = (Visitor)arg0;
                    SatelliteObservation other = (SatelliteObservation)arg1;
                    // Numeric presence is != 0 and string presence is non-empty. On merge, each
                    // non-default incoming field replaces the current one on its own, so two
                    // partial observations combine field by field.
                    this.carrierFrequency = visitor.visitDouble(this.carrierFrequency != 0.0D, this.carrierFrequency, other.carrierFrequency != 0.0D, other.carrierFrequency);
                    this.satelliteId = visitor.visitInt(this.satelliteId != 0, this.satelliteId, other.satelliteId != 0, other.satelliteId);
                    this.pseudorange = visitor.visitDouble(this.pseudorange != 0.0D, this.pseudorange, other.pseudorange != 0.0D, other.pseudorange);
                    this.carrierPhase = visitor.visitDouble(this.carrierPhase != 0.0D, this.carrierPhase, other.carrierPhase != 0.0D, other.carrierPhase);
                    this.doppler = visitor.visitDouble(this.doppler != 0.0D, this.doppler, other.doppler != 0.0D, other.doppler);
                    this.snr = visitor.visitDouble(this.snr != 0.0D, this.snr, other.snr != 0.0D, other.snr);
                    this.tropoDelay = visitor.visitDouble(this.tropoDelay != 0.0D, this.tropoDelay, other.tropoDelay != 0.0D, other.tropoDelay);
                    this.azimuthAngle = visitor.visitDouble(this.azimuthAngle != 0.0D, this.azimuthAngle, other.azimuthAngle != 0.0D, other.azimuthAngle);
                    this.elevationAngle = visitor.visitDouble(this.elevationAngle != 0.0D, this.elevationAngle, other.elevationAngle != 0.0D, other.elevationAngle);
                    this.ionosphereDelay = visitor.visitDouble(this.ionosphereDelay != 0.0D, this.ionosphereDelay, other.ionosphereDelay != 0.0D, other.ionosphereDelay);
                    this.clockBias = visitor.visitDouble(this.clockBias != 0.0D, this.clockBias, other.clockBias != 0.0D, other.clockBias);
                    this.clockDrift = visitor.visitDouble(this.clockDrift != 0.0D, this.clockDrift, other.clockDrift != 0.0D, other.clockDrift);
                    this.ephemerisAge = visitor.visitDouble(this.ephemerisAge != 0.0D, this.ephemerisAge, other.ephemerisAge != 0.0D, other.ephemerisAge);
                    this.residual = visitor.visitDouble(this.residual != 0.0D, this.residual, other.residual != 0.0D, other.residual);
                    this.weight = visitor.visitDouble(this.weight != 0.0D, this.weight, other.weight != 0.0D, other.weight);
                    // A boolean's presence is its own value, so on merge a false in other never
                    // clears a true here; only true can be carried across.
                    this.valid = visitor.visitBoolean(this.valid, this.valid, other.valid, other.valid);
                    this.ambiguity = visitor.visitDouble(this.ambiguity != 0.0D, this.ambiguity, other.ambiguity != 0.0D, other.ambiguity);
                    this.variance = visitor.visitDouble(this.variance != 0.0D, this.variance, other.variance != 0.0D, other.variance);
                    this.cnoDb = visitor.visitDouble(this.cnoDb != 0.0D, this.cnoDb, other.cnoDb != 0.0D, other.cnoDb);
                    this.lockTime = visitor.visitDouble(this.lockTime != 0.0D, this.lockTime, other.lockTime != 0.0D, other.lockTime);
                    this.prn = visitor.visitInt(this.prn != 0, this.prn, other.prn != 0, other.prn);
                    // Enum presence uses != 0, which matches writeTo because each default constant
                    // has number 0.
                    this.solutionType = visitor.visitInt(this.solutionType != 0, this.solutionType, other.solutionType != 0, other.solutionType);
                    this.rtkStatus = visitor.visitInt(this.rtkStatus != 0, this.rtkStatus, other.rtkStatus != 0, other.rtkStatus);
                    this.rtkMode = visitor.visitInt(this.rtkMode != 0, this.rtkMode, other.rtkMode != 0, other.rtkMode);
                    this.usable = visitor.visitBoolean(this.usable, this.usable, other.usable, other.usable);
                    this.latitude = visitor.visitDouble(this.latitude != 0.0D, this.latitude, other.latitude != 0.0D, other.latitude);
                    this.longitude = visitor.visitDouble(this.longitude != 0.0D, this.longitude, other.longitude != 0.0D, other.longitude);
                    this.altitude = visitor.visitDouble(this.altitude != 0.0D, this.altitude, other.altitude != 0.0D, other.altitude);
                    this.speed = visitor.visitDouble(this.speed != 0.0D, this.speed, other.speed != 0.0D, other.speed);
                    this.fixCount = visitor.visitInt(this.fixCount != 0, this.fixCount, other.fixCount != 0, other.fixCount);
                    this.label = visitor.visitString(!this.label.isEmpty(), this.label, !other.label.isEmpty(), other.label);
                    this.flagged = visitor.visitBoolean(this.flagged, this.flagged, other.flagged, other.flagged);
                    this.heading = visitor.visitDouble(this.heading != 0.0D, this.heading, other.heading != 0.0D, other.heading);
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            switch(tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Doubles use wire type 1, so their tags are (n << 3) | 1: 9 for
                                // field 1, 25 for field 3, and so on up to 121 for field 15.
                                case 9:
                                    this.carrierFrequency = input.readDouble();
                                    break;
                                // Tag 16 is (2 << 3) | 0 for the varint satelliteId. prn (168) and
                                // fixCount (240) follow the same pattern at fields 21 and 30.
                                case 16:
                                    this.satelliteId = input.readInt32();
                                    break;
                                case 25:
                                    this.pseudorange = input.readDouble();
                                    break;
                                case 33:
                                    this.carrierPhase = input.readDouble();
                                    break;
                                case 41:
                                    this.doppler = input.readDouble();
                                    break;
                                case 49:
                                    this.snr = input.readDouble();
                                    break;
                                case 57:
                                    this.tropoDelay = input.readDouble();
                                    break;
                                case 65:
                                    this.azimuthAngle = input.readDouble();
                                    break;
                                case 73:
                                    this.elevationAngle = input.readDouble();
                                    break;
                                case 81:
                                    this.ionosphereDelay = input.readDouble();
                                    break;
                                case 89:
                                    this.clockBias = input.readDouble();
                                    break;
                                case 97:
                                    this.clockDrift = input.readDouble();
                                    break;
                                case 105:
                                    this.ephemerisAge = input.readDouble();
                                    break;
                                case 113:
                                    this.residual = input.readDouble();
                                    break;
                                case 121:
                                    this.weight = input.readDouble();
                                    break;
                                // Tag 128 is (16 << 3) | 0, the first tag here that takes two
                                // bytes on the wire. readBool treats any non-zero varint as true.
                                case 128:
                                    this.valid = input.readBool();
                                    break;
                                case 137:
                                    this.ambiguity = input.readDouble();
                                    break;
                                case 145:
                                    this.variance = input.readDouble();
                                    break;
                                case 153:
                                    this.cnoDb = input.readDouble();
                                    break;
                                case 161:
                                    this.lockTime = input.readDouble();
                                    break;
                                case 168:
                                    this.prn = input.readInt32();
                                    break;
                                // Tags 176, 184 and 192 are fields 22, 23 and 24 as varints.
                                // readEnum stores the number without checking it against the enum.
                                case 176:
                                    this.solutionType = input.readEnum();
                                    break;
                                case 184:
                                    this.rtkStatus = input.readEnum();
                                    break;
                                case 192:
                                    this.rtkMode = input.readEnum();
                                    break;
                                case 200:
                                    this.usable = input.readBool();
                                    break;
                                case 209:
                                    this.latitude = input.readDouble();
                                    break;
                                case 217:
                                    this.longitude = input.readDouble();
                                    break;
                                case 225:
                                    this.altitude = input.readDouble();
                                    break;
                                case 233:
                                    this.speed = input.readDouble();
                                    break;
                                case 240:
                                    this.fixCount = input.readInt32();
                                    break;
                                // Tag 250 is (31 << 3) | 2, the length-delimited label.
                                case 250:
                                    this.label = input.readStringRequireUtf8();
                                    break;
                                case 256:
                                    this.flagged = input.readBool();
                                    break;
                                // Tag 265 is (33 << 3) | 1, the last field, heading, as a fixed
                                // 64-bit double.
                                case 265:
                                    this.heading = input.readDouble();
                                    break;
                                default:
                                    // Fields above 33, or known fields sent with another wire
                                    // type, are skipped and lost.
                                    if(!input.skipField(tag)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    return defaultInstance;
                case GET_DEFAULT_INSTANCE:
                    return defaultInstance;
                case GET_PARSER:
                    if(parser == null) {
                        synchronized(SatelliteObservation.class) {
                            if(parser == null) {
                                parser = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Used by SatelliteList for each field 1 element. This class declares no public
         * default-instance accessor.
         */
        public static Parser<SatelliteObservation> parser() {
            return defaultInstance.getParserForType();
        }

        public static final class SatelliteObservationBuilder extends Builder<SatelliteObservation, SatelliteObservationBuilder> implements BlueBottleOrBuilder {
            private SatelliteObservationBuilder() {
                super(BlueBottleCallBack.SatelliteObservation.defaultInstance);
            }
        }
    }

    /**
     * A repeated field 1 of SatelliteStatus items, plus two booleans: complete as field 2 and
     * truncated as field 3. Items are written first, then the flags, and each flag is written only
     * when true.
     */
    public static final class SatelliteStatusList extends GeneratedMessageLite<SatelliteStatusList, SatelliteStatusList.SatelliteStatusListBuilder> implements BlueBottleOrBuilder {
        private static volatile Parser<SatelliteStatusList> parser;
        private static final SatelliteStatusList defaultInstance = new SatelliteStatusList();
        private int bitField0_;
        /**
         * Starts as the shared empty list and is replaced by a mutable copy on the first parsed
         * item.
         */
        private Internal.ProtobufList<SatelliteStatus> items = emptyProtobufList();
        private boolean complete = false;
        private boolean truncated = false;

        static {
            defaultInstance.makeImmutable();
        }

        private SatelliteStatusList() { }

        /**
         * Returns the stored list itself, not a copy. After the message is frozen, the list
         * rejects changes.
         */
        public final Internal.ProtobufList getItems() {
            return this.items;
        }

        public final int getItemCount() {
            return this.items.size();
        }

        /**
         * Items come before the flags on the wire. A reader built on this class accepts the flags
         * in any position, because the parse switch matches by tag.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            for(int i = 0; i < this.items.size(); ++i) {
                output.writeMessage(1, this.items.get(i));
            }

            if(this.complete) {
                output.writeBool(2, this.complete);
            }

            if(this.truncated) {
                output.writeBool(3, this.truncated);
            }

        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size != -1) {
                return size;
            } else {
                // Item entries plus 2 bytes for each true flag. For example, two 30-byte items
                // with complete set give 2 × 32 + 2 = 66.
                size = 0;

                for(int i = 0; i < this.items.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, this.items.get(i));
                }

                if(this.complete) {
                    size += CodedOutputStream.computeBoolSize(2, this.complete);
                }

                if(this.truncated) {
                    size += CodedOutputStream.computeBoolSize(3, this.truncated);
                }

                this.memoizedSerializedSize = size;
                return size;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SatelliteStatusList();
                case IS_INITIALIZED:
                    return defaultInstance;
                case MAKE_IMMUTABLE:
                    // Freezes the item list. The flags are primitives and need nothing more.
                    this.items.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new SatelliteStatusList.SatelliteStatusListBuilder();
                case VISIT:
                    Visitor visitor = (Visitor)arg0;
                    SatelliteStatusList other = (SatelliteStatusList)arg1;
                    // Merging appends other's items. Each flag ends true if it was true on either
                    // side, because false is never treated as present.
                    this.items = visitor.visitList(this.items, other.items);
                    this.complete = visitor.visitBoolean(this.complete, this.complete, other.complete, other.complete);
                    this.truncated = visitor.visitBoolean(this.truncated, this.truncated, other.truncated, other.truncated);
                    if(visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }

                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            switch(tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    // Copies the shared or frozen list before the first add of
                                    // this parse, and reuses the copy afterward.
                                    if(!this.items.isModifiable()) {
                                        this.items = GeneratedMessageLite.mutableCopy(this.items);
                                    }

                                    this.items.add(input.readMessage(SatelliteStatus.parser(), extensionRegistry));
                                    break;
                                // Tags 16 and 24 are fields 2 and 3 as varints.
                                case 16:
                                    this.complete = input.readBool();
                                    break;
                                case 24:
                                    this.truncated = input.readBool();
                                    break;
                                default:
                                    if(!input.skipField(tag)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    return defaultInstance;
                case GET_DEFAULT_INSTANCE:
                    return defaultInstance;
                case GET_PARSER:
                    if(parser == null) {
                        synchronized(SatelliteStatusList.class) {
                            if(parser == null) {
                                parser = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returned by CallBackMessage.getSatelliteStatusList when field 8 is absent.
         */
        public static SatelliteStatusList getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Used for CallBackMessage field 8.
         */
        public static Parser<SatelliteStatusList> parser() {
            return defaultInstance.getParserForType();
        }

        public static final class SatelliteStatusListBuilder extends Builder<SatelliteStatusList, SatelliteStatusList.SatelliteStatusListBuilder> implements BlueBottleOrBuilder {
            private SatelliteStatusListBuilder() {
                super(BlueBottleCallBack.SatelliteStatusList.defaultInstance);
            }
        }
    }

    /**
     * Eleven fields for one satellite: an id, a type enum, four doubles and five booleans,
     * numbered 1 to 11 in declaration order. Every field has a one-byte tag, so each double costs
     * 9 bytes and each true boolean costs 2.
     */
    public static final class SatelliteStatus extends GeneratedMessageLite<SatelliteStatus, SatelliteStatus.SatelliteStatusBuilder> implements BlueBottleOrBuilder {
        private static volatile Parser<SatelliteStatus> parser;
        private static final SatelliteStatus defaultInstance = new SatelliteStatus();
        private int svId = 0;
        /**
         * Raw enum number, mapped through BlueBottleSatelliteType.SatelliteType when read.
         */
        private int satelliteType = 0;
        private double elevation = 0.0D;
        private double azimuth = 0.0D;
        private double snr = 0.0D;
        private double doppler = 0.0D;
        private boolean healthy = false;
        private boolean tracked = false;
        private boolean usedInSolution = false;
        private boolean differential = false;
        private boolean corrected = false;

        static {
            defaultInstance.makeImmutable();
        }

        private SatelliteStatus() { }

        public final int getSvId() {
            return this.svId;
        }

        /**
         * Unlisted numbers give that enum's UNRECOGNIZED.
         */
        public final BlueBottleSatelliteType.SatelliteType getSatelliteType() {
            BlueBottleSatelliteType.SatelliteType result = BlueBottleSatelliteType.SatelliteType.forNumber(this.satelliteType);
            return result == null?BlueBottleSatelliteType.SatelliteType.UNRECOGNIZED:result;
        }

        public final double getElevation() {
            return this.elevation;
        }

        public final double getAzimuth() {
            return this.azimuth;
        }

        public final double getSnr() {
            return this.snr;
        }

        public final double getDoppler() {
            return this.doppler;
        }

        public final boolean getHealthy() {
            return this.healthy;
        }

        public final boolean getTracked() {
            return this.tracked;
        }

        public final boolean getCorrected() {
            return this.corrected;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if(this.svId != 0) {
                output.writeInt32(1, this.svId);
            }

            // The type is left out when it equals the number of SatelliteType.GPS, so a reader
            // gets that value back by default when field 2 is missing.
            if(this.satelliteType != BlueBottleSatelliteType.SatelliteType.GPS.getNumber()) {
                output.writeEnum(2, this.satelliteType);
            }

            if(this.elevation != 0.0D) {
                output.writeDouble(3, this.elevation);
            }

            if(this.azimuth != 0.0D) {
                output.writeDouble(4, this.azimuth);
            }

            if(this.snr != 0.0D) {
                output.writeDouble(5, this.snr);
            }

            if(this.doppler != 0.0D) {
                output.writeDouble(6, this.doppler);
            }

            if(this.healthy) {
                output.writeBool(7, this.healthy);
            }

            if(this.tracked) {
                output.writeBool(8, this.tracked);
            }

            if(this.usedInSolution) {
                output.writeBool(9, this.usedInSolution);
            }

            if(this.differential) {
                output.writeBool(10, this.differential);
            }

            if(this.corrected) {
                output.writeBool(11, this.corrected);
            }

        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;
                // Mirrors writeTo term by term. For example, svId 7, healthy and tracked give 2 +
                // 2 + 2 = 6 bytes.
                if(this.svId != 0) {
                    size += CodedOutputStream.computeInt32Size(1, this.svId);
                }

                if(this.satelliteType != BlueBottleSatelliteType.SatelliteType.GPS.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(2, this.satelliteType);
                }

                if(this.elevation != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(3, this.elevation);
                }

                if(this.azimuth != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(4, this.azimuth);
                }

                if(this.snr != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(5, this.snr);
                }

                if(this.doppler != 0.0D) {
                    size += CodedOutputStream.computeDoubleSize(6, this.doppler);
                }

                if(this.healthy) {
                    size += CodedOutputStream.computeBoolSize(7, this.healthy);
                }

                if(this.tracked) {
                    size += CodedOutputStream.computeBoolSize(8, this.tracked);
                }

                if(this.usedInSolution) {
                    size += CodedOutputStream.computeBoolSize(9, this.usedInSolution);
                }

                if(this.differential) {
                    size += CodedOutputStream.computeBoolSize(10, this.differential);
                }

                if(this.corrected) {
                    size += CodedOutputStream.computeBoolSize(11, this.corrected);
                }

                this.memoizedSerializedSize = size;
                return size;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SatelliteStatus();
                case IS_INITIALIZED:
                    return defaultInstance;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new SatelliteStatus.SatelliteStatusBuilder();
                case VISIT:
                    Visitor visitor = (Visitor)arg0;
                    SatelliteStatus other = (SatelliteStatus)arg1;
                    // Numeric fields count as present when non-zero, and booleans when true. On
                    // merge, non-default incoming values overwrite field by field, and false never
                    // clears true.
                    this.svId = visitor.visitInt(this.svId != 0, this.svId, other.svId != 0, other.svId);
                    this.satelliteType = visitor.visitInt(this.satelliteType != 0, this.satelliteType, other.satelliteType != 0, other.satelliteType);
                    this.elevation = visitor.visitDouble(this.elevation != 0.0D, this.elevation, other.elevation != 0.0D, other.elevation);
                    this.azimuth = visitor.visitDouble(this.azimuth != 0.0D, this.azimuth, other.azimuth != 0.0D, other.azimuth);
                    this.snr = visitor.visitDouble(this.snr != 0.0D, this.snr, other.snr != 0.0D, other.snr);
                    this.doppler = visitor.visitDouble(this.doppler != 0.0D, this.doppler, other.doppler != 0.0D, other.doppler);
                    this.healthy = visitor.visitBoolean(this.healthy, this.healthy, other.healthy, other.healthy);
                    this.tracked = visitor.visitBoolean(this.tracked, this.tracked, other.tracked, other.tracked);
                    this.usedInSolution = visitor.visitBoolean(this.usedInSolution, this.usedInSolution, other.usedInSolution, other.usedInSolution);
                    this.differential = visitor.visitBoolean(this.differential, this.differential, other.differential, other.differential);
                    this.corrected = visitor.visitBoolean(this.corrected, this.corrected, other.corrected, other.corrected);
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            switch(tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tags 8 and 16 are the varints svId and satelliteType. Tags 25 to
                                // 49 are the doubles for fields 3 to 6, and tags 56 to 88 are the
                                // booleans for fields 7 to 11.
                                case 8:
                                    this.svId = input.readInt32();
                                    break;
                                case 16:
                                    this.satelliteType = input.readEnum();
                                    break;
                                case 25:
                                    this.elevation = input.readDouble();
                                    break;
                                case 33:
                                    this.azimuth = input.readDouble();
                                    break;
                                case 41:
                                    this.snr = input.readDouble();
                                    break;
                                case 49:
                                    this.doppler = input.readDouble();
                                    break;
                                case 56:
                                    this.healthy = input.readBool();
                                    break;
                                case 64:
                                    this.tracked = input.readBool();
                                    break;
                                case 72:
                                    this.usedInSolution = input.readBool();
                                    break;
                                case 80:
                                    this.differential = input.readBool();
                                    break;
                                case 88:
                                    this.corrected = input.readBool();
                                    break;
                                default:
                                    if(!input.skipField(tag)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    return defaultInstance;
                case GET_DEFAULT_INSTANCE:
                    return defaultInstance;
                case GET_PARSER:
                    if(parser == null) {
                        synchronized(SatelliteStatus.class) {
                            if(parser == null) {
                                parser = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Used by SatelliteStatusList for each item.
         */
        public static Parser<SatelliteStatus> parser() {
            return defaultInstance.getParserForType();
        }

        public static final class SatelliteStatusBuilder extends Builder<SatelliteStatus, SatelliteStatus.SatelliteStatusBuilder> implements BlueBottleOrBuilder {
            private SatelliteStatusBuilder() {
                super(BlueBottleCallBack.SatelliteStatus.defaultInstance);
            }
        }
    }

    /**
     * Two signed 64-bit values, startTime as field 1 and endTime as field 2. A value of 0 is
     * treated as absent, and no ordering between the two is enforced.
     */
    public static final class TimeRange extends GeneratedMessageLite<TimeRange, TimeRange.TimeRangeBuilder> implements BlueBottleOrBuilder {
        private static volatile Parser<TimeRange> parser;
        private static final TimeRange defaultInstance = new TimeRange();
        private long startTime = 0L;
        private long endTime = 0L;

        static {
            defaultInstance.makeImmutable();
        }

        private TimeRange() { }

        public final long getStartTime() {
            return this.startTime;
        }

        public final long getEndTime() {
            return this.endTime;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Each value costs a tag byte plus a varint: startTime 1000 takes 2 data bytes, for 3
            // in all, while any negative value takes 10 data bytes, for 11.
            if(this.startTime != 0L) {
                output.writeInt64(1, this.startTime);
            }

            if(this.endTime != 0L) {
                output.writeInt64(2, this.endTime);
            }

        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;
                if(this.startTime != 0L) {
                    size += CodedOutputStream.computeInt64Size(1, this.startTime);
                }

                if(this.endTime != 0L) {
                    size += CodedOutputStream.computeInt64Size(2, this.endTime);
                }

                // Cached; the size is at most 22 bytes, when both values are negative.
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new TimeRange();
                case IS_INITIALIZED:
                    return defaultInstance;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new TimeRange.TimeRangeBuilder();
                case VISIT:
                    Visitor visitor = (Visitor)arg0;
                    TimeRange other = (TimeRange)arg1;
                    // Non-zero incoming values replace current ones on merge. The two ends are
                    // merged independently, so a merge can pair one message's start with another's
                    // end.
                    this.startTime = visitor.visitLong(this.startTime != 0L, this.startTime, other.startTime != 0L, other.startTime);
                    this.endTime = visitor.visitLong(this.endTime != 0L, this.endTime, other.endTime != 0L, other.endTime);
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            switch(tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tags 8 and 16 are fields 1 and 2 as varints, read as full 64-bit
                                // values.
                                case 8:
                                    this.startTime = input.readInt64();
                                    break;
                                case 16:
                                    this.endTime = input.readInt64();
                                    break;
                                default:
                                    if(!input.skipField(tag)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    return defaultInstance;
                case GET_DEFAULT_INSTANCE:
                    return defaultInstance;
                case GET_PARSER:
                    if(parser == null) {
                        synchronized(TimeRange.class) {
                            if(parser == null) {
                                parser = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returned by CallBackMessage.getTimeRange when field 11 is absent.
         */
        public static TimeRange getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Used for CallBackMessage field 11.
         */
        public static Parser<TimeRange> parser() {
            return defaultInstance.getParserForType();
        }

        public static final class TimeRangeBuilder extends Builder<TimeRange, TimeRange.TimeRangeBuilder> implements BlueBottleOrBuilder {
            private TimeRangeBuilder() {
                super(BlueBottleCallBack.TimeRange.defaultInstance);
            }
        }
    }

    /**
     * Five counters: total and elapsed as int64, and errors, warnings and retries as int32,
     * numbered 1 to 5 in declaration order. Zero counters are not written. Only total and errors
     * have getters here, but all five are parsed, merged and written.
     */
    public static final class CounterStatus extends GeneratedMessageLite<CounterStatus, CounterStatus.CounterStatusBuilder> implements BlueBottleOrBuilder {
        private static volatile Parser<CounterStatus> parser;
        private static final CounterStatus defaultInstance = new CounterStatus();
        private long total = 0L;
        private int errors = 0;
        private int warnings = 0;
        private int retries = 0;
        private long elapsed = 0L;

        static {
            defaultInstance.makeImmutable();
        }

        private CounterStatus() { }

        public final long getTotal() {
            return this.total;
        }

        public final int getErrors() {
            return this.errors;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // int64 and int32 share the varint encoding. A total of 300 costs 1 + 2 = 3 bytes, and
            // errors 5 costs 2.
            if(this.total != 0L) {
                output.writeInt64(1, this.total);
            }

            if(this.errors != 0) {
                output.writeInt32(2, this.errors);
            }

            if(this.warnings != 0) {
                output.writeInt32(3, this.warnings);
            }

            if(this.retries != 0) {
                output.writeInt32(4, this.retries);
            }

            if(this.elapsed != 0L) {
                output.writeInt64(5, this.elapsed);
            }

        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;
                // Mirrors writeTo. All five counters set to small positive values give 5 × 2 = 10
                // bytes.
                if(this.total != 0L) {
                    size += CodedOutputStream.computeInt64Size(1, this.total);
                }

                if(this.errors != 0) {
                    size += CodedOutputStream.computeInt32Size(2, this.errors);
                }

                if(this.warnings != 0) {
                    size += CodedOutputStream.computeInt32Size(3, this.warnings);
                }

                if(this.retries != 0) {
                    size += CodedOutputStream.computeInt32Size(4, this.retries);
                }

                if(this.elapsed != 0L) {
                    size += CodedOutputStream.computeInt64Size(5, this.elapsed);
                }

                this.memoizedSerializedSize = size;
                return size;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new CounterStatus();
                case IS_INITIALIZED:
                    return defaultInstance;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new CounterStatus.CounterStatusBuilder();
                case VISIT:
                    Visitor visitor = (Visitor)arg0;
                    CounterStatus other = (CounterStatus)arg1;
                    // On merge, a non-zero incoming counter replaces the current one; counters are
                    // not summed.
                    this.total = visitor.visitLong(this.total != 0L, this.total, other.total != 0L, other.total);
                    this.errors = visitor.visitInt(this.errors != 0, this.errors, other.errors != 0, other.errors);
                    this.warnings = visitor.visitInt(this.warnings != 0, this.warnings, other.warnings != 0, other.warnings);
                    this.retries = visitor.visitInt(this.retries != 0, this.retries, other.retries != 0, other.retries);
                    this.elapsed = visitor.visitLong(this.elapsed != 0L, this.elapsed, other.elapsed != 0L, other.elapsed);
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            switch(tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tags 8, 16, 24, 32 and 40 are fields 1 to 5, all varints.
                                case 8:
                                    this.total = input.readInt64();
                                    break;
                                case 16:
                                    this.errors = input.readInt32();
                                    break;
                                case 24:
                                    this.warnings = input.readInt32();
                                    break;
                                case 32:
                                    this.retries = input.readInt32();
                                    break;
                                case 40:
                                    this.elapsed = input.readInt64();
                                    break;
                                default:
                                    if(!input.skipField(tag)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    return defaultInstance;
                case GET_DEFAULT_INSTANCE:
                    return defaultInstance;
                case GET_PARSER:
                    if(parser == null) {
                        synchronized(CounterStatus.class) {
                            if(parser == null) {
                                parser = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returned by CallBackMessage.getCounterStatus when field 12 is absent.
         */
        public static CounterStatus getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Used for CallBackMessage field 12.
         */
        public static Parser<CounterStatus> parser() {
            return defaultInstance.getParserForType();
        }

        public static final class CounterStatusBuilder extends Builder<CounterStatus, CounterStatus.CounterStatusBuilder> implements BlueBottleOrBuilder {
            private CounterStatusBuilder() {
                super(BlueBottleCallBack.CounterStatus.defaultInstance);
            }
        }
    }

    /**
     * A name and a signed 64-bit value. An empty name or a zero value counts as absent and is not
     * written.
     */
    public static final class NamedValue extends GeneratedMessageLite<NamedValue, NamedValue.NamedValueBuilder> implements BlueBottleOrBuilder {
        private static volatile Parser<NamedValue> parser;
        private static final NamedValue defaultInstance = new NamedValue();
        private String name = "";
        private long value = 0L;

        static {
            defaultInstance.makeImmutable();
        }

        private NamedValue() { }

        public final String getName() {
            return this.name;
        }

        public final long getValue() {
            return this.value;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // The name costs 1 + length varint + UTF-8 bytes, and the value costs 1 + its varint.
            // For example, name "rate" with value 50 gives 6 + 2 = 8 bytes.
            if(!this.name.isEmpty()) {
                output.writeString(1, this.name);
            }

            if(this.value != 0L) {
                output.writeInt64(2, this.value);
            }

        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;
                if(!this.name.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(1, this.name);
                }

                if(this.value != 0L) {
                    size += CodedOutputStream.computeInt64Size(2, this.value);
                }

                // Cached like the other types.
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NamedValue();
                case IS_INITIALIZED:
                    return defaultInstance;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new NamedValue.NamedValueBuilder();
                case VISIT:
                    Visitor visitor = (Visitor)arg0;
                    NamedValue other = (NamedValue)arg1;
                    // The name and value merge independently, so a merge can attach one message's
                    // value to another's name.
                    this.name = visitor.visitString(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);
                    this.value = visitor.visitLong(this.value != 0L, this.value, other.value != 0L, other.value);
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            switch(tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is the length-delimited name, checked as UTF-8. Tag 16 is
                                // (2 << 3) | 0, the varint value.
                                case 10:
                                    this.name = input.readStringRequireUtf8();
                                    break;
                                case 16:
                                    this.value = input.readInt64();
                                    break;
                                default:
                                    if(!input.skipField(tag)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    return defaultInstance;
                case GET_DEFAULT_INSTANCE:
                    return defaultInstance;
                case GET_PARSER:
                    if(parser == null) {
                        synchronized(NamedValue.class) {
                            if(parser == null) {
                                parser = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returned by CallBackMessage.getNamedValue when field 13 is absent.
         */
        public static NamedValue getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Used for CallBackMessage field 13.
         */
        public static Parser<NamedValue> parser() {
            return defaultInstance.getParserForType();
        }

        public static final class NamedValueBuilder extends Builder<NamedValue, NamedValue.NamedValueBuilder> implements BlueBottleOrBuilder {
            private NamedValueBuilder() {
                super(BlueBottleCallBack.NamedValue.defaultInstance);
            }
        }
    }

    /**
     * A repeated field 1 of MountPointRecord entries, written in list order with one
     * length-prefixed entry per record. It has the same list handling as SatelliteList.
     */
    public static final class LocationList extends GeneratedMessageLite<LocationList, LocationList.LocationListBuilder> implements BlueBottleOrBuilder {
        private static volatile Parser<LocationList> parser;
        private static final LocationList defaultInstance = new LocationList();
        /**
         * Starts as the shared empty list; parsing copies it before the first add.
         */
        private Internal.ProtobufList<MountPointRecord> locations = emptyProtobufList();

        static {
            defaultInstance.makeImmutable();
        }

        private LocationList() { }

        /**
         * Hands out the stored list itself. Once the message is frozen, attempts to change it
         * fail.
         */
        public final Internal.ProtobufList getLocations() {
            return this.locations;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Empty lists produce no bytes, so an absent list and an empty list encode the same
            // way.
            for(int i = 0; i < this.locations.size(); ++i) {
                output.writeMessage(1, this.locations.get(i));
            }

        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;

                // Each record adds 1 tag byte, a length varint and its own size.
                for(int i = 0; i < this.locations.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, this.locations.get(i));
                }

                this.memoizedSerializedSize = size;
                return size;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new LocationList();
                case IS_INITIALIZED:
                    return defaultInstance;
                case MAKE_IMMUTABLE:
                    // Freezes the record list when the message is made immutable.
                    this.locations.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new LocationList.LocationListBuilder();
                case VISIT:
                    Visitor visitor = (Visitor)arg0;
                    LocationList other = (LocationList)arg1;
                    // Merging appends other's records after this message's own.
                    this.locations = visitor.visitList(this.locations, other.locations);
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            switch(tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    // Copies the shared or frozen list before the first add, then
                                    // keeps appending to that copy.
                                    if(!this.locations.isModifiable()) {
                                        this.locations = GeneratedMessageLite.mutableCopy(this.locations);
                                    }

                                    // Each tag 10 entry becomes one appended record, parsed with
                                    // the registry passed in from the enclosing message.
                                    this.locations.add(input.readMessage(MountPointRecord.parser(), extensionRegistry));
                                    break;
                                default:
                                    if(!input.skipField(tag)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    return defaultInstance;
                case GET_DEFAULT_INSTANCE:
                    return defaultInstance;
                case GET_PARSER:
                    if(parser == null) {
                        synchronized(LocationList.class) {
                            if(parser == null) {
                                parser = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returned by CallBackMessage.getLocationList when field 9 is absent.
         */
        public static LocationList getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Used for CallBackMessage field 9.
         */
        public static Parser<LocationList> parser() {
            return defaultInstance.getParserForType();
        }

        public static final class LocationListBuilder extends Builder<LocationList, LocationList.LocationListBuilder> implements BlueBottleOrBuilder {
            private LocationListBuilder() {
                super(BlueBottleCallBack.LocationList.defaultInstance);
            }
        }
    }

    /**
     * Three strings, name, url and path, as fields 1 to 3. An empty string counts as absent. This
     * class does not check the form of url or path.
     */
    public static final class MountPointRecord extends GeneratedMessageLite<MountPointRecord, MountPointRecord.MountPointRecordBuilder> implements BlueBottleOrBuilder {
        private static volatile Parser<MountPointRecord> parser;
        private static final MountPointRecord defaultInstance = new MountPointRecord();
        private String name = "";
        private String url = "";
        private String path = "";

        static {
            defaultInstance.makeImmutable();
        }

        private MountPointRecord() { }

        public final String getName() {
            return this.name;
        }

        public final String getUrl() {
            return this.url;
        }

        public final String getPath() {
            return this.path;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Each present string costs 1 + length varint + UTF-8 bytes. A record whose three
            // strings are 4, 20 and 10 bytes long gives 6 + 22 + 12 = 40.
            if(!this.name.isEmpty()) {
                output.writeString(1, this.name);
            }

            if(!this.url.isEmpty()) {
                output.writeString(2, this.url);
            }

            if(!this.path.isEmpty()) {
                output.writeString(3, this.path);
            }

        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size != -1) {
                return size;
            } else {
                size = 0;
                if(!this.name.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(1, this.name);
                }

                if(!this.url.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(2, this.url);
                }

                if(!this.path.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(3, this.path);
                }

                // Cached; LocationList's size reads it for each element.
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MountPointRecord();
                case IS_INITIALIZED:
                    return defaultInstance;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new MountPointRecord.MountPointRecordBuilder();
                case VISIT:
                    Visitor visitor = (Visitor)arg0;
                    MountPointRecord other = (MountPointRecord)arg1;
                    // Each non-empty incoming string replaces the current one on merge, while
                    // empty strings leave it unchanged.
                    this.name = visitor.visitString(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);
                    this.url = visitor.visitString(!this.url.isEmpty(), this.url, !other.url.isEmpty(), other.url);
                    this.path = visitor.visitString(!this.path.isEmpty(), this.path, !other.path.isEmpty(), other.path);
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            switch(tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tags 10, 18 and 26 are fields 1, 2 and 3, each length-delimited
                                // and checked as UTF-8.
                                case 10:
                                    this.name = input.readStringRequireUtf8();
                                    break;
                                case 18:
                                    this.url = input.readStringRequireUtf8();
                                    break;
                                case 26:
                                    this.path = input.readStringRequireUtf8();
                                    break;
                                default:
                                    if(!input.skipField(tag)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    return defaultInstance;
                case GET_DEFAULT_INSTANCE:
                    return defaultInstance;
                case GET_PARSER:
                    if(parser == null) {
                        synchronized(MountPointRecord.class) {
                            if(parser == null) {
                                parser = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Used by LocationList for each record.
         */
        public static Parser<MountPointRecord> parser() {
            return defaultInstance.getParserForType();
        }

        public static final class MountPointRecordBuilder extends Builder<MountPointRecord, MountPointRecord.MountPointRecordBuilder> implements BlueBottleOrBuilder {
            private MountPointRecordBuilder() {
                super(BlueBottleCallBack.MountPointRecord.defaultInstance);
            }
        }
    }

    /**
     * Names the numbers stored in CallBackMessage.callBackId. Numbers 0 to 16 are contiguous, and
     * UNRECOGNIZED is what the message getter returns for anything else.
     */
    public enum CallBackMethodID implements Internal.EnumLite {
        /**
         * Number 0. It is the default, so CallBackMessage leaves field 1 out for this id.
         */
        CALLBACK_BLUEBOTTLE_SENSOR_PROPERTIES(0),
        CALLBACK_USB_TRANSFER_FAILURE(1),
        CALLBACK_USB_BUFFER_OVERFLOW(2),
        CALLBACK_LBAND_CNO_UPDATE(3),
        CALLBACK_TIME_LIMIT_REACHED(4),
        CALLBACK_ON_LOCATION_RECEIVED(5),
        CALLBACK_ON_SATELLITE_DATA_RECEIVED(6),
        CALLBACK_ON_MOUNT_POINT_RECORD_RECEIVED(7),
        CALLBACK_ON_USB_DETACHED(8),
        CALLBACK_ON_LICENSE_CHECK_COMMPLETE(9),
        CALLBACK_BYTES_TRANSFERRED(10),
        CALLBACK_ON_RTK_CONNECTION_STATUS_RECEIVED(11),
        CALLBACK_ON_USB_DATA_OUT_OF_SYNC(12),
        CALLBACK_ON_USB_LOW_SPEED(13),
        CALLBACK_ON_LOW_BATTERY(14),
        CALLBACK_ON_REGISTRATION_STATUS_CHANGED(15),
        CALLBACK_ON_LICENSE_EXPIRED(16),
        /**
         * forNumber never returns this constant; only CallBackMessage.getCallBackMethodId
         * substitutes it when forNumber gives null.
         */
        UNRECOGNIZED(-1);

        /**
         * Compile-time copies of each number, usable as case labels when switching on the raw int
         * from getCallBackId.
         */
        public static final int CALLBACK_BLUEBOTTLE_SENSOR_PROPERTIES_VALUE = 0;
        public static final int CALLBACK_USB_TRANSFER_FAILURE_VALUE = 1;
        public static final int CALLBACK_USB_BUFFER_OVERFLOW_VALUE = 2;
        public static final int CALLBACK_LBAND_CNO_UPDATE_VALUE = 3;
        public static final int CALLBACK_TIME_LIMIT_REACHED_VALUE = 4;
        public static final int CALLBACK_ON_LOCATION_RECEIVED_VALUE = 5;
        public static final int CALLBACK_ON_SATELLITE_DATA_RECEIVED_VALUE = 6;
        public static final int CALLBACK_ON_MOUNT_POINT_RECORD_RECEIVED_VALUE = 7;
        public static final int CALLBACK_ON_USB_DETACHED_VALUE = 8;
        public static final int CALLBACK_ON_LICENSE_CHECK_COMMPLETE_VALUE = 9;
        public static final int CALLBACK_BYTES_TRANSFERRED_VALUE = 10;
        public static final int CALLBACK_ON_RTK_CONNECTION_STATUS_RECEIVED_VALUE = 11;
        public static final int CALLBACK_ON_USB_DATA_OUT_OF_SYNC_VALUE = 12;
        public static final int CALLBACK_ON_USB_LOW_SPEED_VALUE = 13;
        public static final int CALLBACK_ON_LOW_BATTERY_VALUE = 14;
        public static final int CALLBACK_ON_REGISTRATION_STATUS_CHANGED_VALUE = 15;
        public static final int CALLBACK_ON_LICENSE_EXPIRED_VALUE = 16;
        /**
         * A lookup object for the library, handed out through internalGetValueMap. It forwards to
         * forNumber, so it too gives null for unlisted numbers.
         */
        private static final Internal.EnumLiteMap<CallBackMethodID> valueMap = new Internal.EnumLiteMap<CallBackMethodID>() {
            @Override
            public CallBackMethodID findValueByNumber(int number) {
                return CallBackMethodID.forNumber(number);
            }
        };
        private final int number;

        @Override
        public final int getNumber() {
            return this.number;
        }

        /**
         * Same result as forNumber, null included; it is marked deprecated.
         */
        @Deprecated
        public static CallBackMethodID valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps 0 to 16 to their constants and gives null for anything else, including -1.
         * UNRECOGNIZED therefore cannot be recovered from its own number.
         */
        public static CallBackMethodID forNumber(int value) {
            switch(value) {
                case 0:
                    return CALLBACK_BLUEBOTTLE_SENSOR_PROPERTIES;
                case 1:
                    return CALLBACK_USB_TRANSFER_FAILURE;
                case 2:
                    return CALLBACK_USB_BUFFER_OVERFLOW;
                case 3:
                    return CALLBACK_LBAND_CNO_UPDATE;
                case 4:
                    return CALLBACK_TIME_LIMIT_REACHED;
                case 5:
                    return CALLBACK_ON_LOCATION_RECEIVED;
                case 6:
                    return CALLBACK_ON_SATELLITE_DATA_RECEIVED;
                case 7:
                    return CALLBACK_ON_MOUNT_POINT_RECORD_RECEIVED;
                case 8:
                    return CALLBACK_ON_USB_DETACHED;
                case 9:
                    return CALLBACK_ON_LICENSE_CHECK_COMMPLETE;
                case 10:
                    return CALLBACK_BYTES_TRANSFERRED;
                case 11:
                    return CALLBACK_ON_RTK_CONNECTION_STATUS_RECEIVED;
                case 12:
                    return CALLBACK_ON_USB_DATA_OUT_OF_SYNC;
                case 13:
                    return CALLBACK_ON_USB_LOW_SPEED;
                case 14:
                    return CALLBACK_ON_LOW_BATTERY;
                case 15:
                    return CALLBACK_ON_REGISTRATION_STATUS_CHANGED;
                case 16:
                    return CALLBACK_ON_LICENSE_EXPIRED;
                default:
                    return null;
            }
        }

        /**
         * Exposes the lookup object. It carries no state, so sharing one instance is fine.
         */
        public static Internal.EnumLiteMap<CallBackMethodID> internalGetValueMap() {
            return valueMap;
        }

        /**
         * Each constant stores its wire number here, and getNumber returns it.
         */
        CallBackMethodID(int value) {
            this.number = value;
        }
    }

    /**
     * Names the numbers in SatelliteObservation.rtkStatus, 0 to 22. Number 0, eRTK_POS_OK, is the
     * default and is never written to the wire.
     */
    public enum RTKStatus implements Internal.EnumLite {
        eRTK_POS_OK(0),
        eRTK_POS_HIGH_RMS(1),
        eRTK_POS_AMB_DIFF(2),
        eRTK_NO_POS_HIGH_PDOP(3),
        eRTK_NO_POS_FEW_SATS(4),
        eRTK_NO_POS_FEW_OBS(5),
        eRTK_NO_POS_PROC(6),
        eRTK_NO_POS_STN_DATA(7),
        eRTK_NO_POS_MISSING_REF_STN_DATA(8),
        eRTK_NO_POS_NO_MULTI_BAND_REF_DATA(9),
        eRTK_NO_POS_NO_MULTI_BAND_ROV_DATA(10),
        eRTK_NO_POS_SAT_BELOW_SNR_MASK_REF(11),
        eRTK_NO_POS_SAT_BELOW_SNR_MASK_ROV(12),
        eRTK_NO_POS_GENERAL_SNR_FAULT(13),
        eRTK_NO_POS_NO_SYNC_DATA(14),
        eRTK_NO_POS_DATA_MISMATCH(15),
        eRTK_NO_POS_MODEL_FAULT(16),
        eRTK_NO_POS_INSUFFICIENT_NUMSVS(17),
        eRTK_NO_POS_DATA_PREPARATION_FAULT(18),
        eRTK_BAD_OBJECT(19),
        eRTK_NO_POS_MISSING_DELTA_POS(20),
        eRTK_RTCM3_NONNULL_BASEANTENNA(21),
        eRTK_RTX_FENCE_VIOLATION(22),
        /**
         * Reached only through SatelliteObservation.getRtkStatus, for numbers forNumber does not
         * list.
         */
        UNRECOGNIZED(-1);

        /**
         * Compile-time copies of each status number, usable in switch statements.
         */
        public static final int eRTK_POS_OK_VALUE = 0;
        public static final int eRTK_POS_HIGH_RMS_VALUE = 1;
        public static final int eRTK_POS_AMB_DIFF_VALUE = 2;
        public static final int eRTK_NO_POS_HIGH_PDOP_VALUE = 3;
        public static final int eRTK_NO_POS_FEW_SATS_VALUE = 4;
        public static final int eRTK_NO_POS_FEW_OBS_VALUE = 5;
        public static final int eRTK_NO_POS_PROC_VALUE = 6;
        public static final int eRTK_NO_POS_STN_DATA_VALUE = 7;
        public static final int eRTK_NO_POS_MISSING_REF_STN_DATA_VALUE = 8;
        public static final int eRTK_NO_POS_NO_MULTI_BAND_REF_DATA_VALUE = 9;
        public static final int eRTK_NO_POS_NO_MULTI_BAND_ROV_DATA_VALUE = 10;
        public static final int eRTK_NO_POS_SAT_BELOW_SNR_MASK_REF_VALUE = 11;
        public static final int eRTK_NO_POS_SAT_BELOW_SNR_MASK_ROV_VALUE = 12;
        public static final int eRTK_NO_POS_GENERAL_SNR_FAULT_VALUE = 13;
        public static final int eRTK_NO_POS_NO_SYNC_DATA_VALUE = 14;
        public static final int eRTK_NO_POS_DATA_MISMATCH_VALUE = 15;
        public static final int eRTK_NO_POS_MODEL_FAULT_VALUE = 16;
        public static final int eRTK_NO_POS_INSUFFICIENT_NUMSVS_VALUE = 17;
        public static final int eRTK_NO_POS_DATA_PREPARATION_FAULT_VALUE = 18;
        public static final int eRTK_BAD_OBJECT_VALUE = 19;
        public static final int eRTK_NO_POS_MISSING_DELTA_POS_VALUE = 20;
        public static final int eRTK_RTCM3_NONNULL_BASEANTENNA_VALUE = 21;
        public static final int eRTK_RTX_FENCE_VIOLATION_VALUE = 22;

        /**
         * Forwards to forNumber, so unlisted numbers map to null.
         */
        private static final Internal.EnumLiteMap<RTKStatus> valueMap = new Internal.EnumLiteMap<RTKStatus>() {
            @Override
            public RTKStatus findValueByNumber(int value) {
                return RTKStatus.forNumber(value);
            }
        };
        private final int number;

        @Override
        public final int getNumber() {
            return this.number;
        }

        /**
         * Deprecated alias of forNumber.
         */
        @Deprecated
        public static RTKStatus valueOf(int value) {
            return forNumber(value);
        }

        /**
         * A plain switch over 0 to 22. Anything else, such as 23 or -1, gives null.
         */
        public static RTKStatus forNumber(int value) {
            switch(value) {
                case 0:
                    return eRTK_POS_OK;
                case 1:
                    return eRTK_POS_HIGH_RMS;
                case 2:
                    return eRTK_POS_AMB_DIFF;
                case 3:
                    return eRTK_NO_POS_HIGH_PDOP;
                case 4:
                    return eRTK_NO_POS_FEW_SATS;
                case 5:
                    return eRTK_NO_POS_FEW_OBS;
                case 6:
                    return eRTK_NO_POS_PROC;
                case 7:
                    return eRTK_NO_POS_STN_DATA;
                case 8:
                    return eRTK_NO_POS_MISSING_REF_STN_DATA;
                case 9:
                    return eRTK_NO_POS_NO_MULTI_BAND_REF_DATA;
                case 10:
                    return eRTK_NO_POS_NO_MULTI_BAND_ROV_DATA;
                case 11:
                    return eRTK_NO_POS_SAT_BELOW_SNR_MASK_REF;
                case 12:
                    return eRTK_NO_POS_SAT_BELOW_SNR_MASK_ROV;
                case 13:
                    return eRTK_NO_POS_GENERAL_SNR_FAULT;
                case 14:
                    return eRTK_NO_POS_NO_SYNC_DATA;
                case 15:
                    return eRTK_NO_POS_DATA_MISMATCH;
                case 16:
                    return eRTK_NO_POS_MODEL_FAULT;
                case 17:
                    return eRTK_NO_POS_INSUFFICIENT_NUMSVS;
                case 18:
                    return eRTK_NO_POS_DATA_PREPARATION_FAULT;
                case 19:
                    return eRTK_BAD_OBJECT;
                case 20:
                    return eRTK_NO_POS_MISSING_DELTA_POS;
                case 21:
                    return eRTK_RTCM3_NONNULL_BASEANTENNA;
                case 22:
                    return eRTK_RTX_FENCE_VIOLATION;
                default:
                    return null;
            }
        }

        /**
         * Exposes the forwarding lookup object.
         */
        public static Internal.EnumLiteMap<RTKStatus> internalGetValueMap() {
            return valueMap;
        }

        /**
         * Stores the wire number that getNumber returns.
         */
        RTKStatus(int value) {
            this.number = value;
        }
    }

    /**
     * Names the numbers in SatelliteObservation.rtkMode, 0 to 6. eCenterpointRTXRAM, number 0, is
     * the default and is omitted on the wire.
     */
    public static enum RTKMode implements Internal.EnumLite {
        eCenterpointRTXRAM(0),
        eCenterpointRTX(1),
        eFieldpointRTX(2),
        eRangepointRTX(3),
        eSingleBaseRTK(4),
        eNetworkRTK(5),
        eNoMode(6),
        /**
         * Reached only through SatelliteObservation.getRtkMode for unlisted numbers.
         */
        UNRECOGNIZED(-1);

        /**
         * Compile-time copies of each mode number.
         */
        public static final int eCenterpointRTXRAM_VALUE = 0;
        public static final int eCenterpointRTX_VALUE = 1;
        public static final int eFieldpointRTX_VALUE = 2;
        public static final int eRangepointRTX_VALUE = 3;
        public static final int eSingleBaseRTK_VALUE = 4;
        public static final int eNetworkRTK_VALUE = 5;
        public static final int eNoMode_VALUE = 6;
        /**
         * Forwards to forNumber.
         */
        private static final Internal.EnumLiteMap<RTKMode> valueMap = new Internal.EnumLiteMap<RTKMode>() {
            @Override
            public RTKMode findValueByNumber(int value) {
                return RTKMode.forNumber(value);
            }
        };
        private final int number;

        @Override
        public final int getNumber() {
            return this.number;
        }

        /**
         * Deprecated alias of forNumber, null for unlisted numbers.
         */
        @Deprecated
        public static RTKMode valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps 0 to 6 and gives null otherwise; for example, 7 yields null and the getter turns
         * that into UNRECOGNIZED.
         */
        public static RTKMode forNumber(int value) {
            switch(value) {
                case 0:
                    return eCenterpointRTXRAM;
                case 1:
                    return eCenterpointRTX;
                case 2:
                    return eFieldpointRTX;
                case 3:
                    return eRangepointRTX;
                case 4:
                    return eSingleBaseRTK;
                case 5:
                    return eNetworkRTK;
                case 6:
                    return eNoMode;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<RTKMode> internalGetValueMap() {
            return valueMap;
        }

        /**
         * Stores the wire number returned by getNumber.
         */
        private RTKMode(int value) {
            this.number = value;
        }
    }

    /**
     * Names the numbers in SatelliteObservation.solutionType, 0 to 8. SOLUTION_TYPE_AUTONOMOUS,
     * number 0, is the default and is omitted on the wire.
     */
    public enum BlueBottleSolutionType implements Internal.EnumLite {
        SOLUTION_TYPE_AUTONOMOUS(0),
        SOLUTION_TYPE_RTKFLOAT(1),
        SOLUTION_TYPE_RTKFIXED(2),
        SOLUTION_TYPE_DIFFERENTIAL(3),
        SOLUTION_TYPE_RTX(4),
        SOLUTION_TYPE_XFILL(5),
        SOLUTION_TYPE_SBAS(6),
        SOLUTION_TYPE_XFILLRTX(7),
        SOLUTION_TYPE_RTXCODE(8),
        /**
         * Substituted by SatelliteObservation.getSolutionType when forNumber gives null.
         */
        UNRECOGNIZED(-1);

        /**
         * Compile-time copies of each solution number.
         */
        public static final int SOLUTION_TYPE_AUTONOMOUS_VALUE = 0;
        public static final int SOLUTION_TYPE_RTKFLOAT_VALUE = 1;
        public static final int SOLUTION_TYPE_RTKFIXED_VALUE = 2;
        public static final int SOLUTION_TYPE_DIFFERENTIAL_VALUE = 3;
        public static final int SOLUTION_TYPE_RTX_VALUE = 4;
        public static final int SOLUTION_TYPE_XFILL_VALUE = 5;
        public static final int SOLUTION_TYPE_SBAS_VALUE = 6;
        public static final int SOLUTION_TYPE_XFILLRTX_VALUE = 7;
        public static final int SOLUTION_TYPE_RTXCODE_VALUE = 8;
        /**
         * Forwards to forNumber.
         */
        private static final Internal.EnumLiteMap<BlueBottleSolutionType> valueMap = new Internal.EnumLiteMap<BlueBottleSolutionType>() {
            @Override
            public BlueBottleSolutionType findValueByNumber(int value) {
                return BlueBottleSolutionType.forNumber(value);
            }
        };
        private final int number;

        @Override
        public final int getNumber() {
            return this.number;
        }

        /**
         * Deprecated alias of forNumber.
         */
        @Deprecated
        public static BlueBottleSolutionType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps 0 to 8 and gives null for anything else.
         */
        public static BlueBottleSolutionType forNumber(int value) {
            switch(value) {
                case 0:
                    return SOLUTION_TYPE_AUTONOMOUS;
                case 1:
                    return SOLUTION_TYPE_RTKFLOAT;
                case 2:
                    return SOLUTION_TYPE_RTKFIXED;
                case 3:
                    return SOLUTION_TYPE_DIFFERENTIAL;
                case 4:
                    return SOLUTION_TYPE_RTX;
                case 5:
                    return SOLUTION_TYPE_XFILL;
                case 6:
                    return SOLUTION_TYPE_SBAS;
                case 7:
                    return SOLUTION_TYPE_XFILLRTX;
                case 8:
                    return SOLUTION_TYPE_RTXCODE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<BlueBottleSolutionType> internalGetValueMap() {
            return valueMap;
        }

        /**
         * Stores the wire number returned by getNumber.
         */
        private BlueBottleSolutionType(int value) {
            this.number = value;
        }
    }

    /**
     * Names the numbers in RegistrationStatusMessage.status. Number 0,
     * REGISTERED_AS_CONTROLLER_OF_SERVICE, is the default, so it never appears on the wire and an
     * absent field reads as it.
     */
    public enum RegistrationStatus implements Internal.EnumLite {
        REGISTERED_AS_CONTROLLER_OF_SERVICE(0),
        REGISTERED_AS_OBSERVER_OF_SERVICE(1),
        REGISTERED_AS_NONE(2),
        /**
         * Returned by RegistrationStatusMessage.getStatus for numbers other than 0, 1 and 2.
         */
        UNRECOGNIZED(-1);

        /**
         * Compile-time copies of the three status numbers.
         */
        public static final int REGISTERED_AS_CONTROLLER_OF_SERVICE_VALUE = 0;
        public static final int REGISTERED_AS_OBSERVER_OF_SERVICE_VALUE = 1;
        public static final int REGISTERED_AS_NONE_VALUE = 2;
        /**
         * Forwards to forNumber.
         */
        private static final Internal.EnumLiteMap<RegistrationStatus> valueMap = new Internal.EnumLiteMap<RegistrationStatus>() {
            @Override
            public RegistrationStatus findValueByNumber(int value) {
                return RegistrationStatus.forNumber(value);
            }
        };
        private final int number;

        @Override
        public final int getNumber() {
            return this.number;
        }

        /**
         * Deprecated alias of forNumber.
         */
        @Deprecated
        public static RegistrationStatus valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps 0, 1 and 2 and gives null for anything else.
         */
        public static RegistrationStatus forNumber(int value) {
            switch(value) {
                case 0:
                    return REGISTERED_AS_CONTROLLER_OF_SERVICE;
                case 1:
                    return REGISTERED_AS_OBSERVER_OF_SERVICE;
                case 2:
                    return REGISTERED_AS_NONE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<RegistrationStatus> internalGetValueMap() {
            return valueMap;
        }

        /**
         * Stores the wire number returned by getNumber.
         */
        private RegistrationStatus(int value) {
            this.number = value;
        }
    }
}
