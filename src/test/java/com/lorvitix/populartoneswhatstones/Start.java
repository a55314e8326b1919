package com.lorvitix.populartoneswhatstones;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a device would: GridActivity goes through create, start, resume and visible,
 * and its window is drawn into target/start.png. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		GridActivity activity = Robolectric.buildActivity(GridActivity.class).setup().get();
		View window = activity.getWindow().getDecorView();
		// createBitmap throws on a zero width or height, so this needs the size from setup's
		// layout.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		// GraphicsMode NATIVE makes this draw real pixels into the bitmap.
		window.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the target folder must already exist,
		// or FileOutputStream throws.
		File png = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("GridActivity's screen: " + png.getAbsolutePath());
	}
}
