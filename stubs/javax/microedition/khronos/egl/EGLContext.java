// Stand-in for the device's EGL: one config, so libGDX's OpenGL ES 2 check passes; no drawing.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {

	public static EGL getEGL() {
		return (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
			if (method.getName().equals("eglChooseConfig")) ((int[]) args[4])[0] = 1;
			// Unlike Android's EGL, every call here just reports success.
			return method.getReturnType() == boolean.class ? true : null;
		});
	}

	public abstract GL getGL();
}
