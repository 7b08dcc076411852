/*
 * Shared constants: a debug switch, a retry count, two HTTPS timeouts, HTTP method and
 * content-type strings, and string keys for request parameters, response fields, error entries and
 * app-version fields. All fields are static final and none changes at runtime. Because each is a
 * compile-time constant, its value is copied into every class that reads it when that class is
 * compiled, so changing a value means rebuilding all of its readers.
 */
package net.cybevia.balang.one.bean;

public class GlobalString {

	// log输出设置，true是输出log，false是不输出
	public static final boolean IS_DEBUG = false;

	// 重发次数
	public static final int REQUEST_COUNT = 3;

	// HTTPS连接超时时间
	public static final int HTTPS_CONNECT_TIMEOUT = 15000;

	// 读数据超时时间
	public static final int HTTPS_READ_TIMEOUT = 15000;

	/**
	 * Exact HTTP method names, so they must stay upper case as written.
	 */
	public static final String CONNECT_METHOD_GET = "GET";

	public static final String CONNECT_METHOD_POST = "POST";

	public static final String CONTENT_TYPE = "Content-Type";

	public static final String CONTENT_TYPE_VALUE = "application/x-www-form-urlencoded";

	// 通信返回结果
	public static final String CONNECT_RESULT_CODE = "RESULT_CODE";
	/**
	 * Paired with CONNECT_RESULT_CODE: one key for a status and one for a payload, under different
	 * names.
	 */
	public static final String CONNECT_RESULT_VALUE = "RESULT_VALUE";

	public static final String ATTRIBUTE_METHOD = "method";

	public static final String ATTRIBUTE_ID = "id";

	public static final String ATTRIBUTE_ERROR = "error";

	public static final String ATTRIBUTE_STATUS = "status";

	/**
	 * The name is spelled RESULE, and callers must use that spelling.
	 */
	public static final String ATTRIBUTE_RESULE = "result";

	public static final String ATTRIBUTE_LOCALE = "Locale";

	public static final String ATTRIBUTE_ERR_CODE = "errorCode";

	public static final String ATTRIBUTE_ERR_ARGU = "errorArgu";

	public static final String ATTRIBUTE_ERR_TYPE = "type";

	public static final String ATTRIBUTE_ERR_MESSAGE = "errorMessage";

	public static final String ATTRIBUTE_COMMPARAMETERMAP = "commParameterMap";

	// 错误列表
	public static final String LABEL_ERROR_LIST = "errorList";

	// 单个错误信息
	public static final String LABEL_ERR_OBJECT = "errObject";

	/**
	 * Same text as LABEL_ERR_OBJECT, so the two names are interchangeable today; editing one alone
	 * makes them diverge.
	 */
	public static final String ATTRIBUTE_ERR_OBJECT = "errObject";

	/**
	 * Same text as LABEL_ERROR_LIST, with the same rule as ATTRIBUTE_ERR_OBJECT.
	 */
	public static final String ATTRIBUTE_ERR_LIST = "errorList";

	public static final String LABEL_HEADER = "header";

	public static final String LABEL_RESULT_LIST = "resultList";

	public static final String ATTRIBUTE_FEEDBACK_USER_ID = "feedbackUserId";
	public static final String ATTRIBUTE_FEEDBACK_USER_NAME = "feedbackUserName";
	
	public static final String ATTRIBUTE_SUPPORTKEY = "supportKey";
	
	public static final String ATTRIBUTE_APPINFO_CLIENTVERSION = "clientVersion";
	
	public static final String ATTRIBUTE_APPINFO_VERSIONDESCRIPTION = "versionDescription";
	
	public static final String ATTRIBUTE_APPINFO_DOWNLOADURL = "downloadUrl";
	
	public static final String ATTRIBUTE_APPINFO_CLIENTSTARTUPANS = "clientStartUpAns";
	
	public static final String ATTRIBUTE_APPINFO_LATESTVERSION = "latestVersion";
	
	public static final String ATTRIBUTE_APPINFO_HIGHREVERSION = "highReVersion";
	
	public static final String ATTRIBUTE_APPINFO_ISFORCE = "isForce";
	
	public static final String ATTRIBUTE_APPINFO_TOKEN = "token";
	
	public static final String ATTRIBUTE_APPINFO_ISAVAILABLE = "isAvailable";
	
	/**
	 * Instances carry no state, since every member is static.
	 */
	public GlobalString() {
		super();
	}
}
