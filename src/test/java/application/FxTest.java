package application;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.DialogPane;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.AfterEach;

// Starts the toolkit once and drives a real MainPane on the FX thread; the player's settings
// and saved game are kept aside while the tests run
abstract class FxTest {

	static final String[] FILES = {"sudoku.properties", "sudoku.save"};
	// a puzzle with one solution
	static final String PUZZLE = "530070000600195000098000060800060003400803001700020006060000280000419005000080079";

	static {
		for (String f : FILES) new File(f).renameTo(new File(f +".keep"));
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			for (String f : FILES) {
				new File(f).delete();
				new File(f +".keep").renameTo(new File(f));
			}
		}));
		Platform.startup(() -> {});
		Platform.setImplicitExit(false);
	}

	MainPane M;
	Game G;
	Board B;

	// A new window as Main opens it, on the settings and saved game there are
	void start() throws Exception {
		M = get(() -> {
			MainPane m = new MainPane("", new Stage());
			m.stage.show();
			m.iconPanel.setVisible(true);
			return m;
		});
		G = M.G;
		B = M.B;
	}

	@AfterEach
	void closeWindows() throws Exception {
		run(() -> {
			for (Window w : Window.getWindows().toArray(new Window[0])) w.hide();
		});
		for (String f : FILES) new File(f).delete();
	}

	static <T> T get(Callable<T> c) throws Exception {
		FutureTask<T> task = new FutureTask<T>(c);
		Platform.runLater(task);
		return task.get(60, TimeUnit.SECONDS);
	}

	static void run(Runnable r) throws Exception {
		get(() -> {r.run(); return null;});
	}

	static void fire(Node n, MouseButton b, javafx.event.EventType<MouseEvent> type) {
		Event.fireEvent(n, new MouseEvent(type, 0, 0, 0, 0, b, 1, false, false, false, false,
				b == MouseButton.PRIMARY, false, b == MouseButton.SECONDARY, false, false, false, null));
	}

	static void press(Node n) throws Exception {
		run(() -> fire(n, MouseButton.PRIMARY, MouseEvent.MOUSE_PRESSED));
	}

	static void rightPress(Node n) throws Exception {
		run(() -> fire(n, MouseButton.SECONDARY, MouseEvent.MOUSE_PRESSED));
	}

	void key(KeyCode k) throws Exception {
		run(() -> Event.fireEvent(B, new KeyEvent(KeyEvent.KEY_PRESSED, "", "", k, false, false, false, false)));
	}

	// Presses n, which opens a dialog that waits, and answers it with the button of that text
	static void pressAnswer(Node n, String answer) throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		Platform.runLater(() -> {
			try {
				fire(n, MouseButton.PRIMARY, MouseEvent.MOUSE_PRESSED);
			} finally {
				done.countDown();
			}
		});
		for (int i=0; i<100; i++) {
			Button b = get(() -> {
				for (Window w : Window.getWindows())
					if (w.isShowing() && w.getScene().getRoot() instanceof DialogPane)
						for (Node x : ((DialogPane)w.getScene().getRoot()).lookupAll(".button"))
							if (((Button)x).getText().equals(answer)) return (Button)x;
				return null;
			});
			if (b != null) {
				run(b::fire);
				assertTrue(done.await(20, TimeUnit.SECONDS));
				return;
			}
			Thread.sleep(100);
		}
		fail("no dialog with " +answer);
	}

	// Clicks each cell and types the digits of s (0 leaves a cell)
	void type(String s) throws Exception {
		for (int i=0; i<81; i++) {
			if (s.charAt(i) == '0') continue;
			press(B.cells[i/9][i%9]);
			key(KeyCode.valueOf("DIGIT" +s.charAt(i)));
		}
	}

	// A puzzle entered through Enter, the keys and Setup complete
	void enterPuzzle(String s) throws Exception {
		press(M.enterBtn);
		type(s);
		press(B.enterDoneBtn);
	}

	static void waitFor(Callable<Boolean> c) throws Exception {
		for (int i=0; i<100 && !get(c); i++) Thread.sleep(100);
		assertTrue(get(c));
	}
}
