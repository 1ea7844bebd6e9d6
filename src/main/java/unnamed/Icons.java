/*
 * Loads the button and rate-age images from jar resources. Each call reads the resource again,
 * because nothing is cached.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * The button and rate-age icons, loaded from the jar; null when an image cannot be loaded.
 */
public class Icons {

	public static Image okIcon() {
		return load("/ok.png");
	}

	public static Image backIcon() {
		return load("/back.png");
	}

	public static Image helpIcon() {
		return load("/help.png");
	}

	public static Image updateIcon() {
		return load("/update.png");
	}

	public static Image deleteIcon() {
		return load("/delete.png");
	}

	public static Image addIcon() {
		return load("/add.png");
	}

	public static Image statementIcon() {
		return load("/statement.png");
	}

	public static Image freshRate() {
		return load("/fresh.png");
	}

	public static Image recentRate() {
		return load("/recent.png");
	}

	public static Image staleRate() {
		return load("/stale.png");
	}

	/**
	 * Only IOException is caught. A missing or unreadable resource gives null, so every caller
	 * must accept a null icon.
	 */
	private static Image load(String url) {
		try {
			return Image.createImage(url);
		} catch (IOException e) {
			return null;
		}
	}

}
