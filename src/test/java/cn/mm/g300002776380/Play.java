/*
 * Reads the script file named by the play.script system property and drives one Phone through it
 * inside a Robolectric test with native graphics. Each line is trimmed, and blank lines and lines
 * starting with # are skipped. The first word picks the command and the rest of the line is its
 * argument. After every command except toast, the class name of the top screen is printed, so a
 * run leaves a trace of where each step landed.
 */
package cn.mm.g300002776380;

import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the game on the phone against the stand-in servers, reading one command a line
 * from the script given with -Dplay.script=FILE:
 * tap X Y · back · type TEXT · ok · drop · wait MS · shot FILE.png · toast
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	@Test
	public void play() throws Exception {
		String script = System.getProperty("play.script");
		// Without the property the test fails here, rather than with a null path further on.
		assertNotNull("give the script with -Dplay.script=FILE", script);
		// try-with-resources closes the phone even when a command throws, for example on a
		// malformed number.
		try (Phone phone = new Phone()) {
			for (String line : Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8)) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				// The limit of two parts keeps inner spaces in the argument, so "type hello world"
				// passes "hello world" whole.
				String[] w = line.split("\\s+", 2);
				String arg = w.length > 1 ? w[1] : "";
				switch (w[0]) {
				case "tap":
					// tap needs two numbers; with one, xy[1] throws and the run ends.
					String[] xy = arg.split("\\s+");
					phone.tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
					break;
				case "back":
					phone.back();
					break;
				case "type":
					phone.type(arg);
					break;
				case "ok":
					phone.ok();
					break;
				case "drop":
					phone.drop();
					break;
				case "wait":
					phone.waitMs(Long.parseLong(arg));
					break;
				case "shot":
					phone.shot(new File(arg));
					break;
				case "toast":
					System.out.println("toast: " + phone.toast());
					// continue rather than break, so no top-screen line is printed after a toast.
					continue;
				default:
					throw new IllegalArgumentException("unknown command: " + line);
				}
				System.out.println("did: " + line + "   (top: " + phone.top().getClass().getSimpleName() + ")");
			}
		}
	}
}
