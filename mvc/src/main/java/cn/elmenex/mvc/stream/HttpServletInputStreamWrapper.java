/*
 * Serves a fixed byte array as a ServletInputStream, so captured body bytes can be handed out
 * again as a stream. Reads never block, and read listeners are not supported.
 */
package cn.elmenex.mvc.stream;

import java.io.ByteArrayInputStream;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;

/**
 * 基于缓存字节的输入流, 每个新流都从头读取
 */
public class HttpServletInputStreamWrapper extends ServletInputStream {

    private final ByteArrayInputStream inputStream;

    public HttpServletInputStreamWrapper(byte[] contentData) {
        this.inputStream = new ByteArrayInputStream(contentData);
    }

    @Override
    public int read() {
        // Returns -1 once every byte has been read.
        return inputStream.read();
    }

    @Override
    public boolean isFinished() {
        // Becomes true after the last byte is read, and is true at once for an empty array.
        return inputStream.available() == 0;
    }

    @Override
    public boolean isReady() {
        // The bytes are already in memory, so a read never waits.
        return true;
    }

    @Override
    public void setReadListener(ReadListener readListener) {
        throw new UnsupportedOperationException();
    }
}
