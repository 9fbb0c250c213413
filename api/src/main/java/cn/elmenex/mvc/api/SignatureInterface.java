package cn.elmenex.mvc.api;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * {@link RequireSignature  签名}接口实现类
 * @see RequireSignature
 */
public interface SignatureInterface {

	/** 获取密钥 */
	String secretKey(HttpServletRequest request, HttpServletResponse response);
	
	/** 获取请求客户端传过来的签名 */
	String signature(HttpServletRequest request, HttpServletResponse response);
	
	/** 当签名验证失败执行的逻辑 */
	void signatureFailed(HttpServletRequest request, HttpServletResponse response);

}
