// Stand-in for the map SDK's missing BufferPool (only the members the present com.nhn files call).
package com.nhn.android.maps.opt;

import java.nio.ByteBuffer;

public class BufferPool {
	private final int bufferSize;

	public BufferPool(int count, int bufferSize) { this.bufferSize = bufferSize; }

	public ByteBuffer acquire() { return ByteBuffer.allocate(bufferSize); }

	public void release(ByteBuffer buffer) {}
}
