/*
 * Checks rules that the job tests rely on: how activation entries count as failures, how hits
 * become star ratings, and how TextPainter breaks and clips lines. The TextPainter check calls its
 * package-private methods by reflection through the emulator's class loader.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/* The rules the jobs rest on. */
public class RulesTest {

	@Test
	public void activationRejectsWrongEntriesAndKeepsTheLockAfterARestart() throws Exception {
		Phone phone = Phone.registered();
		phone.down(2);
		phone.fire();
		// The empty, five-digit and six-digit entries are refused on screen 27 but not counted;
		// only the three wrong four-digit PINs raise failedAttempts, after which ACTIVATE shows
		// screen 31, even after a restart.
		String[] entries = { "", "99999", "999999", "0000", "0000", "0000" };
		for (int i = 0; i < entries.length; i++) {
			phone.keys("###########" + entries[i]);
			phone.key(Phone.LEFT_SOFT);
			assertEquals(entries[i], 27, phone.getInt("screen"));
			phone.key(Phone.LEFT_SOFT);
		}
		assertEquals(3, phone.getInt("failedAttempts")); // only wrong 4-digit PINs count
		phone.key(Phone.LEFT_SOFT);
		assertEquals(31, phone.getInt("screen"));
		phone = phone.restart();
		phone.skipSplash();
		phone.down(2);
		phone.fire();
		assertEquals(31, phone.getInt("screen"));
	}

	@Test
	public void scoreOverviewRatesEachLevelByItsHits() throws Exception {
		Phone phone = Phone.registered();
		JobsTest.toLevels(phone);
		// Level n gets a hit on each of its first n - 1 questions, so it is rated with n - 1 stars
		// and level 1 with an empty string.
		for (int level = 2; level <= 5; level++)
			for (int i = 0; i < level - 1; i++)
				((int[]) phone.get("levelHits" + level))[i] = 1;
		phone.down(5);
		phone.fire();
		phone.painted();
		assertArrayEquals(new String[] { "", "*", "**", "***", "****" },
				(String[]) phone.get("ratings"));
	}

	@Test
	public void textBreaksAtCaretsAndWrapsInsideTheScreen() throws Exception {
		Phone phone = Phone.firstStart();
		Constructor c = phone.type("TextPainter").getDeclaredConstructor();
		c.setAccessible(true);
		Object painter = c.newInstance();
		// The two carets give "Hey", an empty line and "Enjoy!!!", which makes three lines.
		assertEquals(3, lines(painter, "Hey^^Enjoy!!!", null));
		assertEquals(1, lines(painter, "Which\nis odd?", null));
		Image image = Image.createImage(300, 200);
		int count = lines(painter, "Pick the word that does not belong with the others, then press fire to answer before the time runs out.", image);
		assertTrue(count > 2);
		int[] column = new int[200];
		// Columns 176 to 299 lie beyond the 176-pixel screen passed to setText, so every pixel
		// there must stay white.
		for (int x = 176; x < 300; x++) {
			image.getRGB(column, 0, 1, x, 0, 1, 200);
			for (int y = 0; y < 200; y++)
				assertEquals(0xffffff, column[y] & 0xffffff);
		}
	}

	private static int lines(Object painter, String text, Image image) throws Exception {
		Method setText = painter.getClass().getDeclaredMethod("setText", String.class, int.class, int.class,
				int.class, int.class, int.class, int.class, int.class, int.class);
		setText.setAccessible(true);
		// A width of 156 at x 15, 13 pixels per line and at most 20 lines, on a 176 by 208 screen.
		setText.invoke(painter, text, 156, 183, 15, 0, 13, 20, 176, 208);
		if (image == null)
			image = Image.createImage(300, 200);
		Method draw = painter.getClass().getDeclaredMethod("draw", Graphics.class);
		draw.setAccessible(true);
		draw.invoke(painter, image.getGraphics());
		Field lineCount = painter.getClass().getDeclaredField("lineCount");
		lineCount.setAccessible(true);
		return lineCount.getInt(painter);
	}
}
