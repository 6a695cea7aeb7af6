package com.alibaba.pdns.log;

import java.io.File;

/**
 * Sink for log entries. The sampled overloads keep about 1 entry in divisor, and divisor -1
 * selects the implementation's default.
 */
public interface LogStore {

	/**
	 * @param type 日志类型
	 * @param host 请求域名
	 * @param action 日志关键字
	 * @param content 日志内容
	 */
	void log(int type, String host, String action, String content);

	/**
	 * @param type 日志类型
	 * @param host 请求域名
	 * @param action  日志关键字
	 * @param content 日志内容
	 * @param sample 是否采样,true:采样，false：不采样
	 */
	void log(int type, String host, String action,String content, boolean sample);

	/**
	 * @param type 日志类型
	 * @param host 请求域名
	 * @param action 日志关键字
	 * @param content 日志内容
	 * @param sample 是否采样,true:采样，false:不采样
	 * @param divisor 采样除数,收集1/divisor 条日志,-1 使用默认除数
	 */
	void log(int type, String host, String action,String content, boolean sample, int divisor);

	/**
	 * 删除日志文件
	 */
	boolean deleteLogFile();

	/**
	 * 获取日志文件
	 */
	File getLogFile();
}
