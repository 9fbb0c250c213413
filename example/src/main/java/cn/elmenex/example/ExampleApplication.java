/*
 * Runs a Spring Boot app that hosts the signature check, supplying the key, the client's signature
 * and the failure response through SignatureInterface. It registers a SignatureInterceptor built
 * on itself, so the interceptor calls back into these methods. The order endpoint requires a
 * signature over id and name, and echo reads the request body twice.
 */
package cn.elmenex.example;

import cn.elmenex.mvc.api.RequireSignature;
import cn.elmenex.mvc.api.SignatureInterceptor;
import cn.elmenex.mvc.api.SignatureInterface;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 示例应用: 宿主提供签名接口实现, 注册签名拦截器
 */
@SpringBootApplication(scanBasePackages = "cn.elmenex")
@RestController
public class ExampleApplication implements SignatureInterface, WebMvcConfigurer {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // Passing this links the interceptor to the secretKey, signature and signatureFailed
        // callbacks below.
        registry.addInterceptor(new SignatureInterceptor(this));
    }

    @Override
    public String secretKey(HttpServletRequest request, HttpServletResponse response) {
        // The same key is returned for every request.
        return "secret";
    }

    @Override
    public String signature(HttpServletRequest request, HttpServletResponse response) {
        // Reads the query string or form fields, and gives null when no sign parameter was sent.
        return request.getParameter("sign");
    }

    @Override
    public void signatureFailed(HttpServletRequest request, HttpServletResponse response) {
        // Only the status is set and no body is written, which is why the test sees a 403 with a
        // null body.
        response.setStatus(HttpServletResponse.SC_FORBIDDEN);
    }

    @RequireSignature(parameters = {"id", "name"})
    @RequestMapping("/api/order")
    public String order(String id, String name) {
        // A missing parameter arrives as null, so id=1 without a name gives "1:null".
        return id + ":" + name;
    }

    /** 读两次请求体 */
    @PostMapping("/api/echo")
    public String echo(@RequestBody String body, HttpServletRequest request) throws IOException {
        // @RequestBody has already consumed the stream, so the second read repeats the body only
        // while the request wrapper filter is active: "hello" becomes "hellohello".
        return body + new String(request.getInputStream().readAllBytes());
    }
}
