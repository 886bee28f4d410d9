// Stands in for Twilio Video's com.twilio.video.Rgba8888Buffer (absent from the served video-android 7.10.2, which has
// only Argb8888Buffer): a video frame buffer over tightly packed RGBA bytes, converted to I420 (BT.601) in Java.
package com.twilio.video;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import tvi.webrtc.JavaI420Buffer;
import tvi.webrtc.VideoFrame;

public class Rgba8888Buffer implements VideoFrame.Buffer {
    private final ByteBuffer data;
    private final int width;
    private final int height;
    private final AtomicInteger refCount = new AtomicInteger(1);

    public Rgba8888Buffer(ByteBuffer data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public ByteBuffer getData() {
        return data;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public VideoFrame.I420Buffer toI420() {
        int chromaWidth = (width + 1) / 2;
        int chromaHeight = (height + 1) / 2;
        ByteBuffer y = ByteBuffer.allocateDirect(width * height);
        ByteBuffer u = ByteBuffer.allocateDirect(chromaWidth * chromaHeight);
        ByteBuffer v = ByteBuffer.allocateDirect(chromaWidth * chromaHeight);
        int base = data.position();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int p = base + (row * width + col) * 4;
                int r = data.get(p) & 0xff, g = data.get(p + 1) & 0xff, b = data.get(p + 2) & 0xff;
                y.put(row * width + col, (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16));
                if (row % 2 == 0 && col % 2 == 0) {
                    int c = (row / 2) * chromaWidth + col / 2;
                    u.put(c, (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128));
                    v.put(c, (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128));
                }
            }
        }
        return JavaI420Buffer.wrap(width, height, y, width, u, chromaWidth, v, chromaWidth, null);
    }

    @Override
    public void retain() {
        refCount.incrementAndGet();
    }

    @Override
    public void release() {
        // Only counts down: nothing is freed when the count reaches zero, whereas under the
        // VideoFrame.Buffer contract the buffer lets go of its resources then.
        refCount.decrementAndGet();
    }

    @Override
    public VideoFrame.Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight) {
        return JavaI420Buffer.cropAndScaleI420(toI420(), cropX, cropY, cropWidth, cropHeight, scaleWidth, scaleHeight);
    }
}
