/*
 * Prepares libGDX once per JVM for tests without a display. start() is synchronized and guarded by
 * a flag, so every test may call it first. The headless application supplies the rest of Gdx; then
 * the GL field is replaced by a proxy and the graphics field by a mock of fixed size.
 */
package lorridex.gdx;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;

/**
 * Starts gdx headless (files, natives) with a GL that accepts every call and reports compiled
 * shaders, and a 1000x700 window. Nothing is drawn, but stages, skins and renderers work.
 */
public final class GdxTestSupport {
	public static final int WIDTH = 1000, HEIGHT = 700;
	private static boolean started;

	public static synchronized void start() {
		if (started) return;
		started = true;
		// Only the application's set-up is needed; its loop thread is stopped at once.
		new HeadlessApplication(new ApplicationAdapter() {}).exit();
		// Every GL20 method lands here. Ints return 1 so created handles are nonzero; booleans
		// return false, strings return empty, and everything else, void included, returns null.
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
			(proxy, m, args) -> {
				String n = m.getName();
				if (n.equals("glGetShaderiv") || n.equals("glGetProgramiv")) {
					// args[1] is the queried parameter. Writing 1 for compile and link status
					// makes shaders and programs report success; any other query reads 0.
					int p = (Integer) args[1];
					((IntBuffer) args[2]).put(0, p == GL20.GL_COMPILE_STATUS || p == GL20.GL_LINK_STATUS ? 1 : 0);
				}
				Class<?> r = m.getReturnType();
				return r == int.class ? (Object) 1 : r == boolean.class ? (Object) false : r == String.class ? "" : null;
			});
		// Logical and back-buffer sizes match, so viewports built from either agree.
		Gdx.graphics = new MockGraphics() {
			@Override public int getWidth() { return WIDTH; }
			@Override public int getHeight() { return HEIGHT; }
			@Override public int getBackBufferWidth() { return WIDTH; }
			@Override public int getBackBufferHeight() { return HEIGHT; }
		};
	}
}
