/*
 * Plays generated puzzles. One game is filled in to a win and counted in the statistics. Four new
 * games, one per level, are checked for a single solution, their rating and a falling clue count,
 * and then the cell rules, number hover, arrow keys and quit are tried.
 */
package application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.input.KeyCode;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

import org.junit.jupiter.api.Test;

class PlayTest extends FxTest {

	/**
	 * Counts the filled cells; right after New these are the clues.
	 */
	int givens() {
		int n = 0;
		for (int[] row : G.board) for (int d : row) if (d > 0) n++;
		return n;
	}

	void newGame(int level) throws Exception {
		run(() -> M.diffChoice.setValue(G.diffStrings[level]));
		press(M.newBtn);
	}

	@Test
	void newGamePlayedToTheWin() throws Exception {
		start();
		newGame(1);
		assertEquals(Game.PLAYING, G.gameState);
		assertTrue(M.quitBtn.isVisible() && !M.newBtn.isVisible());
		String rest = "";
		// given is 1 for an open cell, so the string carries the solution digit there and 0 at the
		// clues, which type skips.
		for (int r=0; r<9; r++)
			for (int c=0; c<9; c++) rest += G.given[r][c] == 1 ? G.solution[r][c] : 0;
		type(rest);
		assertEquals(Game.SOLVED, G.gameState);
		// The second index is the level, as at 770, where a quit at level 3 is counted in [0][3].
		assertEquals(1, G.statistics[2][1]);
		assertTrue(M.newBtn.isVisible() && !M.quitBtn.isVisible());
		assertTrue(get(() -> M.statDlg.isShowing()));
		assertEquals(20, B.infoPanel.saveIx);        // the CONGRATS page
		assertEquals(String.format(M.T.get(92), G.elapsedTime/60, G.elapsedTime%60), M.statDlg.timeLabel.getText());
	}

	@Test
	void puzzlesHaveOneSolutionAndTheRulesHold() throws Exception {
		start();
		// 82 is above the largest possible clue count of 81, so the first level always passes the
		// fewer-clues check.
		int before = 82;
		for (int level=0; level<4; level++) {
			newGame(level);
			assertEquals(1, G.countSolutions(G.board,2,null));
			assertEquals(level, G.rate(givens()));
			assertTrue(givens() < before);
			before = givens();
		}
		// a given digit stays, a clash is marked, Space clears
		int r = 0, c = 0;
		while (G.given[r][c] == 1) c++;
		// The loop above stops at the first clue of row 0, where given is 0, so d is that clue's
		// digit.
		int d = G.board[r][c];
		press(B.cells[r][c]);
		key(KeyCode.DIGIT1);
		assertEquals(d, G.board[r][c]);
		int e = 0;
		while (G.given[r][e] == 0) e++;
		// e is the first open cell of the row; typing the clue's digit there makes a clash in the
		// same row.
		press(B.cells[r][e]);
		key(KeyCode.valueOf("DIGIT" +d));
		assertEquals(d, G.board[r][e]);
		assertTrue(B.cells[r][e].getStyle().contains(Board.col_error));
		key(KeyCode.SPACE);
		assertEquals(0, G.board[r][e]);
		assertFalse(B.cells[r][e].getStyle().contains(Board.col_error));
		key(KeyCode.valueOf("NUMPAD" +G.solution[r][e]));
		assertEquals(G.solution[r][e], G.board[r][e]);
		// a hovered number button marks the cells that hold its digit
		run(() -> fire(B.numberButtons[d], MouseButton.NONE, MouseEvent.MOUSE_ENTERED));
		assertTrue(B.cells[r][c].getStyle().contains(Board.colbg_highlighted));
		run(() -> fire(B.numberButtons[d], MouseButton.NONE, MouseEvent.MOUSE_EXITED));
		assertFalse(B.cells[r][c].getStyle().contains(Board.colbg_highlighted));
		// arrow keys move the active cell
		key(KeyCode.DOWN);
		assertEquals(1, G.arow);
		// quit answered Yes counts the game as not solved
		pressAnswer(M.quitBtn, "Yes");
		assertEquals(1, G.statistics[0][3]);
		assertEquals(Game.UNDEFINED, G.gameState);
	}
}
