/*
 * Subclasses map action names to their own public methods with registerMethod. execute looks up
 * the method, builds its arguments by position from the JSON args, puts the CallbackContext
 * wherever the method declares one, and invokes it reflectively. A non-void result is reported as
 * success: null as an empty success, a String as is, anything else as fastjson text. A void method
 * must answer through the CallbackContext itself. An exception thrown by the method becomes an
 * error callback carrying the cause's string form.
 */
package cn.galnevan.app.cordova;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.LOG;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 插件基类：action 按名称注册到方法，cordova.exec 的参数按方法的参数类型转换，
 * 最后一个 CallbackContext 参数传入回调；方法有返回值时作为成功结果回传页面。
 */
public abstract class GalneVanCordovaPlugin extends CordovaPlugin {

	/**
	 * A per-instance tag, so each subclass logs under its own simple class name.
	 */
	protected String TAG = getClass().getSimpleName();

	private final Map<String, Method> methods = new HashMap<>();

	protected void registerMethod(String action, String methodName) {
		registerMethod(action, methodName, getClass());
	}

	protected void registerMethod(String action, String methodName, Class<?> cls) {
		// getMethods lists only public methods, including inherited ones, and the first name match
		// wins, so with overloads the pick follows getMethods order. When nothing matches, the
		// action stays unregistered and execute returns false for it.
		for (Method method : cls.getMethods()) {
			if (method.getName().equals(methodName)) {
				methods.put(action, method);
				return;
			}
		}
		LOG.w(TAG, "没有方法 " + methodName + "，action " + action + " 未注册");
	}

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		Method method = methods.get(action);
		if (method == null) {
			// Returning false lets Cordova report the action as invalid.
			return false;
		}
		Class<?>[] types = method.getParameterTypes();
		Object[] values = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			// The argument index equals the parameter index, so a CallbackContext parameter still
			// uses up a slot: for foo(String a, CallbackContext c, int b), b is read from args[2].
			values[i] = types[i] == CallbackContext.class ? callbackContext : convert(args, i, types[i]);
		}
		Object result;
		try {
			result = method.invoke(this, values);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} catch (InvocationTargetException e) {
			LOG.e(TAG, action + " 执行失败", e.getCause());
			callbackContext.error(String.valueOf(e.getCause()));
			return true;
		}
		if (method.getReturnType() != void.class) {
			if (result == null) {
				callbackContext.success();
			} else {
				callbackContext.success(result instanceof String ? (String) result : JSON.toJSONString(result));
			}
		}
		return true;
	}

	/** 第 i 个参数转换为 type；缺少的参数为 null、0 或 false */
	private static Object convert(JSONArray args, int i, Class<?> type) throws JSONException {
		// org.json isNull is true both for a JSON null and for an index past the end. With args
		// [5], reading i=1 gives 0 for int and null for Integer. A present value that can't be
		// coerced makes getInt and similar calls throw JSONException, which propagates out of
		// execute.
		boolean missing = args == null || args.isNull(i);
		if (type == int.class || type == Integer.class) {
			return missing ? (type == int.class ? 0 : null) : Integer.valueOf(args.getInt(i));
		} else if (type == long.class || type == Long.class) {
			return missing ? (type == long.class ? 0L : null) : Long.valueOf(args.getLong(i));
		} else if (type == double.class || type == Double.class) {
			return missing ? (type == double.class ? 0d : null) : Double.valueOf(args.getDouble(i));
		} else if (type == boolean.class || type == Boolean.class) {
			return missing ? (type == boolean.class ? false : null) : Boolean.valueOf(args.getBoolean(i));
		} else if (type == String.class) {
			return missing ? null : args.get(i).toString();
		}
		// Any other parameter type receives the raw JSON value, such as a JSONObject or JSONArray.
		return missing ? null : args.get(i);
	}
}
