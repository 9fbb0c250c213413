/*
 * Runtime method annotation read by SignatureInterceptor, which signs the listed request
 * parameters before the annotated handler may run.
 */
package cn.elmenex.mvc.api;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防止项目被恶意请求的注解
 * 将此注解加到 requestMapping 所在的方法上，可根据传入的 parameters 参数进行签名，从而达到防止伪造的作用
 * 签名算法：md5(param=value&param=value&secretKey)
 *
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RequireSignature {
	// Names are joined in this order, so order changes the signature.
	String[] parameters();
}
