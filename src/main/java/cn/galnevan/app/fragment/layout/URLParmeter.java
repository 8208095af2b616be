package cn.galnevan.app.fragment.layout;

import java.util.Arrays;
import java.util.List;

/**
 * 框架保留的URL参数，不回传给页面：
 * _abs 入栈，_op 找不到时打开，_in 含该页，_w 新窗口，_pb 进度条，_tv 标题栏，_bbv 返回键
 */
public class URLParmeter {
	public static List<String> array = Arrays.asList("_abs", "_op", "_in", "_w", "_pb", "_tv", "_bbv");
}
