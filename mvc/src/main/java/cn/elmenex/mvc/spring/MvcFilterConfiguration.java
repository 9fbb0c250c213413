/*
 * Declares a servlet filter bean that wraps each matching request in HttpServletRequestWrapper
 * before passing it down the chain, so later handlers see the wrapped request. The URL patterns
 * and the on/off switch come from MvcFilterProperties.
 */
package cn.elmenex.mvc.spring;

import cn.elmenex.mvc.request.HttpServletRequestWrapper;

import javax.servlet.Filter;
import javax.servlet.http.HttpServletRequest;

import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MvcFilterConfiguration {

    /**
     * 包装请求, 使请求体可以重复读取
     */
    @Bean
    public FilterRegistrationBean<Filter> requestWrapperFilter(MvcFilterProperties properties) {
        // The cast assumes an HTTP request, and the response is passed on unchanged.
        FilterRegistrationBean<Filter> registration = new FilterRegistrationBean<>((request, response, chain) ->
                chain.doFilter(new HttpServletRequestWrapper((HttpServletRequest) request), response));
        registration.addUrlPatterns(properties.getFilterWrapperPath());
        // When disabled the bean still exists, but Spring Boot does not register the filter with
        // the container.
        registration.setEnabled(properties.isRequestWrapperEnabled());
        return registration;
    }
}
