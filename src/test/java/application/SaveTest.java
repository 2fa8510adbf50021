/*
 * Checks that the next start restores a saved game once and then removes its file, and that a
 * corrupt save is refused with a message. Also checks that settings and statistics written by
 * writeConfig are read back.
 */
package application;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javafx.animation.Animation;

import org.junit.jupiter.api.Test;

class SaveTest extends FxTest {

	@Test
	void savedGameIsContinuedOnceAndACorruptOneRefused() throws Exception {
		start();
		press(M.newBtn);
		int r = 0, c = 0;
		while (G.given[r][c] == 0) c++;
		// The loop above finds the first open cell of row 0, where given is 1.
		press(B.cells[r][c]);
		key(javafx.scene.input.KeyCode.valueOf("DIGIT" +G.solution[r][c]));
		run(() -> {
			G.elapsedTime = 42;
			G.helped = true;
			G.saveGame();            // the exit dialog's Yes
		});
		// Kept from this window to compare with the game that the next start loads.
		int[][] board = G.board, given = G.given;
		start();
		assertEquals(Game.PLAYING, G.gameState);
		assertArrayEquals(board, G.board);
		assertArrayEquals(given, G.given);
		// The timer resumes on load, so the time can only have grown from 42.
		assertTrue(G.elapsedTime >= 42 && G.helped);
		assertEquals(Animation.Status.RUNNING, G.eTimer.getStatus());
		assertTrue(M.quitBtn.isVisible());
		assertFalse(new File(G.saveName).exists());
		start();
		assertEquals(Game.UNDEFINED, G.gameState);
		// A save file with no usable puzzle.
		Files.writeString(Path.of(G.saveName), "board=123\n");
		start();
		assertEquals(M.T.get(27), M.message.getText());
		assertEquals(Game.UNDEFINED, G.gameState);
	}

	@Test
	void settingsAndStatisticsKeptAcrossStarts() throws Exception {
		start();
		press(M.newBtn);
		pressAnswer(M.quitBtn, "Yes");
		assertEquals(1, G.statistics[0][0]);
		run(() -> {
			G.lang = 1;
			G.numHelp = false;
			G.diffIx = 3;
			G.writeConfig();         // on exit
		});
		start();
		assertEquals(1, G.lang);
		assertEquals("Nytt pussel", M.T.get(46));
		assertFalse(G.numHelp);
		assertEquals(G.diffStrings[3], M.diffChoice.getValue());
		assertEquals(1, G.statistics[0][0]);
		// the statistics dialog shows the count in level 1's Not solved column; Reset zeroes it
		press(M.statBtn);
		assertTrue(M.statDlg.isShowing());
		// Row 0, column 2 of the dialog shows the count held in statistics[0][0].
		assertEquals("1", M.statDlg.values[0][2].getText());
		press(M.statDlg.resetBtn);
		assertEquals("0", M.statDlg.values[0][2].getText());
		assertEquals(0, G.statistics[0][0]);
	}
}
