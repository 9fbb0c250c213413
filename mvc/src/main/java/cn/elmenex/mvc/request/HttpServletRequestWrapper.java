/*
 * Lets a servlet request's body be read more than once: the constructor copies the whole body into
 * a byte array, and getInputStream serves those cached bytes instead of the original stream.
 */
package cn.elmenex.mvc.request;

import cn.elmenex.mvc.stream.HttpServletInputStreamWrapper;

import java.io.IOException;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

import org.springframework.util.StreamUtils;

public class HttpServletRequestWrapper extends javax.servlet.http.HttpServletRequestWrapper {

    private HttpServletRequest request;

    /**
     * Stays null when the wrapped request is null, because parseRequest then returns before
     * reading.
     */
    private byte[] contentData = null;

    public HttpServletRequestWrapper(HttpServletRequest request) throws IOException {
        super(request);
        this.request = request;

        // 拿出数据
        parseRequest();
    }

    /**
     * 拿出数据, 将请求体的全部字节缓存起来, 以便可以重复读取
     */
    private void parseRequest() throws IOException {
        if (this.request == null) return;
        // 先解析表单参数, 否则读完请求体后取不到
        this.request.getParameterMap();
        contentData = StreamUtils.copyToByteArray(this.request.getInputStream());
    }

    /**
     * 重写输入流
     */
    @Override
    public ServletInputStream getInputStream() throws IOException {
        // Each call builds a new stream over the same cached bytes.
        return new HttpServletInputStreamWrapper(contentData);
    }
}
