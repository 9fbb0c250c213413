package cn.elmenex.mvc.interceptor;

import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 拦截器基类, 子类按需重写 preHandle 等方法
 */
public abstract class AbstractInterceptor implements HandlerInterceptor {
}
