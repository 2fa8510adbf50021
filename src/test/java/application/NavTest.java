/*
 * Checks the move navigator and the move and board printout from right clicks on Help and
 * Statistics. Also checks that Help opens the help window in English and then in Swedish.
 */
package application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javafx.scene.input.KeyCode;

import org.junit.jupiter.api.Test;

class NavTest extends FxTest {

	@Test
	void navigatorStepsThroughTheMovesAndTheyArePrinted() throws Exception {
		start();
		enterPuzzle(PUZZLE);
		assertTrue(M.navPanel.isVisible());
		press(B.cells[0][2]);
		key(KeyCode.DIGIT4);
		press(B.cells[0][3]);
		key(KeyCode.DIGIT6);
		press(M.navPanel.backBtn);
		assertEquals(0, G.board[0][3]);
		press(M.navPanel.backBtn);
		assertEquals(0, G.board[0][2]);
		press(M.navPanel.forwardBtn);
		assertEquals(4, G.board[0][2]);
		// a new move drops the moves after it
		press(B.cells[0][5]);
		key(KeyCode.DIGIT8);
		press(M.navPanel.forwardBtn);
		// Back was pressed once before, so the move at 0,3 is already undone, and with the later
		// moves dropped Forward has nothing to redo; the list holds only the moves at 0,2 and 0,5.
		assertEquals(0, G.board[0][3]);
		assertEquals(2, G.moves.size());
		// right clicks on Help and Statistics print the moves and the state
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			rightPress(M.aboutBtn);
			rightPress(M.statBtn);
		} finally {
			System.setOut(out);
		}
		String printed = buf.toString();
		// Moves print row and column counted from 1, so cell 0,2 is shown as 1,3.
		assertTrue(printed.contains("1: 1,3  0 -> 4") && printed.contains("2: 1,6  0 -> 8"), printed);
		// The first row prints the clues 5, 3 and 7 with a star, and the entered 4 and the empty 0
		// without one.
		assertTrue(printed.contains("testFunc 2") && printed.contains("5*[] 3*[] 4 [] 0 [] 7*[]"), printed);
	}

	@Test
	void aboutOpensTheHelpWindowInEachLanguage() throws Exception {
		start();
		press(M.aboutBtn);
		assertTrue(M.aboutDlg.isShowing());
		assertEquals(M.T.get(66), M.aboutDlg.label2a.getText());
		for (String title : new String[] {"Sudoku help", "Sudoku hj\u00e4lp"}) {
			press(M.aboutDlg.helpBtn);
			assertTrue(M.help.isShowing());
			// The page loads asynchronously, so its title is polled; changeLang(1) at the end of
			// the first pass makes the second press load the Swedish page.
			waitFor(() -> title.equals(M.help.web.getEngine().getTitle()));
			run(() -> B.changeLang(1));
		}
		// a click on the info page stops any video
		press(B.infoPanel.web);
		assertFalse(B.infoPanel.video.isVisible());
	}
}
