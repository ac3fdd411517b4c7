/*
 * Empty marker extending protobuf's MessageLiteOrBuilder; it adds no methods.
 */
package com.welvavex.bluebottle.remoteapi.protocolbuffers;

import com.google.protobuf.MessageLiteOrBuilder;

public interface BlueBottleOrBuilder extends MessageLiteOrBuilder
{
}
