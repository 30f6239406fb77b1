/*
 * Builds a desktop window configuration (title, 1000 by 700 pixels, audio off) and hands it, with
 * a new PBOptics application, to the LWJGL3 backend, which runs it.
 */
package lorridex.gdx;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts PBOptics in a desktop window.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
		cfg.setTitle("PBOptics");
		cfg.setWindowedMode(1000, 700);
		cfg.disableAudio(true);
		new Lwjgl3Application(new PBOptics(), cfg);
	}
}
