// Stand-in for the device's OpenGL ES 1: a GL10 that takes every call and draws nothing.
package glstub;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class StandInGL10 {
	public static GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					Class<?> type = method.getReturnType();
					return type == int.class ? 0 : type == boolean.class ? false : null;
				});
	}
}
