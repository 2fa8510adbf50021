/*
 * Builds and drives the play screen of a 9x9 number puzzle. It lays out a column of help image
 * buttons, a grid of Cell nodes inside a fading boardPane, a row of number buttons, a reduce panel
 * for list mode, an enter panel for typing in a puzzle, and a sliding info panel with hide and
 * show buttons. The constructor stores itself in G.B so the game object can call back, and G holds
 * the shared state: gameState, displayMode, the active position arow/acol, highlightNr and helped.
 * Mouse handlers read the clicked node's id and pass it to private help methods, to G or to the
 * active Cell. Panel visibility follows from G.gameState and G.displayMode through setHelpButtons,
 * and setMode or drawBoard then redraws.
 */
package application;

import java.awt.Dimension;

import javafx.animation.FadeTransition;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.util.Duration;

public class Board extends Pane {
	MainPane M;
	Game G;
	Texts T;
	/**
	 * With the 53 px cell pitch and the box gaps, the last cell ends at 486, so 493 leaves about a
	 * 6 to 7 px dark margin on each side.
	 */
	Dimension bSize = new Dimension(493,493);
	/**
	 * Info panel x position when fully shown. Init places it at infoX + infoCounter*10, so a
	 * counter of 40 puts it 400 px further right, at 1260, and a counter of 0 puts it at 860.
	 */
	double infoX = 860;
	Pane helpPanel;
	ImageView triBtn;
	ImageView rowBtn;
	ImageView colBtn;
	ImageView boxBtn;
	ImageView cellBtn;
	ImageView listsBtn;
	ImageView hintBtn;
	ImageView solveBtn;
	Pane nrPanel;
	/**
	 * Index 0 is never filled. Buttons 1 to 9 are stored at their own number.
	 */
	ImageView[] numberButtons = new ImageView[10];
	Pane reducePanel;
	Button reduce1Btn;
	Button reduce2Btn;
	Button reduce3Btn;
	Button rebuildBtn;
	Pane enterPanel;
	Button enterDoneBtn;
	Button enterClearBtn;
	Button enterBreakBtn;
	Pane boardPane = new Pane();
	Cell[][] cells = new Cell[9][9];
	/**
	 * Cells are 52 px and are placed one pitch of 53 apart, so a 1 px line of the dark board
	 * background shows between them.
	 */
	int cSize = 52;
	FadeTransition fadeIn;
	InfoPanel infoPanel;
	ImageView hideBtn;
	ImageView showBtn;
	static final String col_given = "#000000";			// colour of cell value (given)
	static final String col_normal = "#8080FF";			// colour of cell value (entered by player)
	static final String col_list = "#8080FF" ;			// colour of list entry
	static final String col_suggest = "#F0F0F0";		// colour of suggestion
	static final String col_error = "#FFA0A0";			// colour of cell in error
	static final String colbg_normal = "#FFFFFF";		// default background colour of a cell
	static final String colbg_active = "#DFDFFF";		// background colour of selected cell
	static final String colbg_setup = "#FFFFA0";
	static final String colbg_complete = "#F0F0F0";
	static final String colbg_flags0 = "#FEC0BD";       // pink 0
	static final String colbg_flags1 = "#7CFCB2";       // green 1
	static final String colbg_flags2 = "#FEF895";       // yellow 2
	static final String colbg_highlighted = "#99FFCC";	// background colour of cell marked by number button
	
	/**
	 * G.B is set before Init so that any object built during Init can already reach this board
	 * through G. An exception from Init, such as a failed image load, is only printed, which
	 * leaves a partly built Board instead of failing the constructor.
	 */
	public Board(MainPane m) {
		try {
			M = m;
			G = M.G;
			T = M.T;
			G.B = this;
			Init();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	void Init() throws Exception {
		// The height leaves room for the icon bar of MainPane plus 30 px.
		setPrefSize(M.pWidth,M.pHeight - M.iconsHeight - 30.0);
		helpPanel = new Pane();
		helpPanel.setPrefSize(80.0, 500.0);
		helpPanel.relocate(0.0, 27.0);
		helpPanel.setVisible(false);
		this.getChildren().add(helpPanel);
		// Each help button's id is both the key in the pressedHelp switch and the topic passed to
		// infoPanel.showWeb on hover. The buttons sit 55 px apart, from y 25 down to y 410.
		triBtn = new ImageView(new Image(M.glib+"help3box.png"));
		triBtn.relocate(12, 25);
		triBtn.setId("TRIBOX");
		triBtn.setCursor(M.hand);
		triBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedHelp);
		triBtn.addEventFilter(MouseEvent.MOUSE_ENTERED, enteredHelp);
		triBtn.addEventFilter(MouseEvent.MOUSE_EXITED, exitedHelp);
		helpPanel.getChildren().add(triBtn);
		rowBtn = new ImageView(new Image(M.glib+"helprow.png"));
		rowBtn.relocate(12, 80);
		rowBtn.setId("ROW");
		rowBtn.setCursor(M.hand);
		rowBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedHelp);
		rowBtn.addEventFilter(MouseEvent.MOUSE_ENTERED, enteredHelp);
		rowBtn.addEventFilter(MouseEvent.MOUSE_EXITED, exitedHelp);
		helpPanel.getChildren().add(rowBtn);
		colBtn = new ImageView(new Image(M.glib+"helpcol.png"));
		colBtn.relocate(12, 135);
		colBtn.setId("COL");
		colBtn.setCursor(M.hand);
		colBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedHelp);
		colBtn.addEventFilter(MouseEvent.MOUSE_ENTERED, enteredHelp);
		colBtn.addEventFilter(MouseEvent.MOUSE_EXITED, exitedHelp);
		helpPanel.getChildren().add(colBtn);
		boxBtn = new ImageView(new Image(M.glib+"helpbox.png"));
		boxBtn.relocate(12, 190);
		boxBtn.setId("BOX");
		boxBtn.setCursor(M.hand);
		boxBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedHelp);
		boxBtn.addEventFilter(MouseEvent.MOUSE_ENTERED, enteredHelp);
		boxBtn.addEventFilter(MouseEvent.MOUSE_EXITED, exitedHelp);
		helpPanel.getChildren().add(boxBtn);
		cellBtn = new ImageView(new Image(M.glib+"helpcell.png"));
		cellBtn.relocate(12, 245);
		cellBtn.setId("CELL");
		cellBtn.setCursor(M.hand);
		cellBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedHelp);
		cellBtn.addEventFilter(MouseEvent.MOUSE_ENTERED, enteredHelp);
		cellBtn.addEventFilter(MouseEvent.MOUSE_EXITED, exitedHelp);
		helpPanel.getChildren().add(cellBtn);
		listsBtn = new ImageView(new Image(M.glib+"helplists.png"));
		listsBtn.relocate(12, 300);
		listsBtn.setId("LISTS");
		listsBtn.setCursor(M.hand);
		listsBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedHelp);
		listsBtn.addEventFilter(MouseEvent.MOUSE_ENTERED, enteredHelp);
		listsBtn.addEventFilter(MouseEvent.MOUSE_EXITED, exitedHelp);
		helpPanel.getChildren().add(listsBtn);
		hintBtn = new ImageView(new Image(M.glib+"helphint.png"));
		hintBtn.relocate(12, 355);
		hintBtn.setId("HINT");
		hintBtn.setCursor(M.hand);
		hintBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedHelp);
		hintBtn.addEventFilter(MouseEvent.MOUSE_ENTERED, enteredHelp);
		hintBtn.addEventFilter(MouseEvent.MOUSE_EXITED, exitedHelp);
		helpPanel.getChildren().add(hintBtn);
		solveBtn = new ImageView(new Image(M.glib+"helpsolve.png"));
		solveBtn.relocate(12, 410);
		solveBtn.setId("SOLUTION");
		solveBtn.setCursor(M.hand);
		solveBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedHelp);
		solveBtn.addEventFilter(MouseEvent.MOUSE_ENTERED, enteredHelp);
		solveBtn.addEventFilter(MouseEvent.MOUSE_EXITED, exitedHelp);
		helpPanel.getChildren().add(solveBtn);
		boardPane.setPrefSize(bSize.width,bSize.height);
		boardPane.setStyle("-fx-background-color: #606060;");
		boardPane.relocate(120,25);
		// The board starts fully transparent. fadeIn sets only a target value, so fadeInBoard
		// animates from the current opacity up to 1 over 3 seconds.
		boardPane.setOpacity(0.0);
		this.getChildren().add(boardPane);
		fadeIn = new FadeTransition(Duration.millis(3000.0),boardPane);
		fadeIn.setToValue(1.0);
		nrPanel = new Pane();
		nrPanel.setPrefSize(440.0, 50.0);
		nrPanel.relocate(148.0, 540.0);
		nrPanel.setVisible(false);
		this.getChildren().add(nrPanel);
		// For button i the x position is (i-1)*46+14, so button 1 sits at 14 and button 9 at 382.
		// The id is the digit as a string, which enteredNumber parses and pressedNumber hands to
		// Cell.menuAction.
		for (int i=1; i<10; i++) {
			ImageView btn = new ImageView(new Image(M.glib+"butt3"+i+".png"));
			btn.relocate((i-1)*46+14,0);
			btn.setId(Integer.toString(i));
			btn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedNumber);
			btn.addEventFilter(MouseEvent.MOUSE_ENTERED, enteredNumber);
			btn.addEventFilter(MouseEvent.MOUSE_EXITED, exitedNumber);
			numberButtons[i] = btn;
			nrPanel.getChildren().add(btn);
		}
		reducePanel = new Pane();
		reducePanel.setPrefSize(440.0, 120.0);
		reducePanel.relocate(148,605);
		reducePanel.setVisible(false);
		this.getChildren().add(reducePanel);
		// All four reduce-panel buttons, the three enter-panel buttons and the hide and show
		// buttons share the pressedReduce handler, which tells them apart by id.
		reduce1Btn = new Button(T.get(3)+" 1");
		reduce1Btn.relocate(20,0);
		reduce1Btn.setId("REDUCE1");
		reduce1Btn.setCursor(M.hand);
		reduce1Btn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedReduce);
		reducePanel.getChildren().add(reduce1Btn);
		reduce2Btn = new Button(T.get(3)+" 2");
		reduce2Btn.relocate(100,0);
		reduce2Btn.setId("REDUCE2");
		reduce2Btn.setCursor(M.hand);
		reduce2Btn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedReduce);
		reducePanel.getChildren().add(reduce2Btn);
		reduce3Btn = new Button(T.get(3)+" 3");
		reduce3Btn.relocate(180,0);
		reduce3Btn.setId("REDUCE3");
		reduce3Btn.setCursor(M.hand);
		reduce3Btn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedReduce);
		reducePanel.getChildren().add(reduce3Btn);
		rebuildBtn = new Button(T.get(51));
		rebuildBtn.relocate(325,0);
		rebuildBtn.setId("REBUILD");
		rebuildBtn.setCursor(M.hand);
		rebuildBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedReduce);
		reducePanel.getChildren().add(rebuildBtn);
		enterPanel = new Pane();
		enterPanel.setPrefSize(260.0, 50.0);
		enterPanel.relocate(245,600);
		enterPanel.setVisible(false);
		this.getChildren().add(enterPanel);
		enterClearBtn = new Button(T.get(124));
		enterClearBtn.relocate(20,10);
		enterClearBtn.setCursor(M.hand);
		enterClearBtn.setId("CLEAR");
		enterClearBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedReduce);
		enterPanel.getChildren().add(enterClearBtn);
		enterBreakBtn = new Button(T.get(123));
		enterBreakBtn.relocate(100,10);
		enterBreakBtn.setCursor(M.hand);
		enterBreakBtn.setId("BREAK");
		enterBreakBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedReduce);
		enterPanel.getChildren().add(enterBreakBtn);
		enterDoneBtn = new Button(T.get(52));
		enterDoneBtn.relocate(180,10);
		enterDoneBtn.setCursor(M.hand);
		enterDoneBtn.setId("DONE");
		enterDoneBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedReduce);
		enterPanel.getChildren().add(enterDoneBtn);
		infoPanel = new InfoPanel(this);
		// When infoAtStart is set, the panel starts 400 px to the right and is marked as not
		// showing. Otherwise it starts at infoX and is marked as showing.
		if (G.infoAtStart) {G.infoCounter = 40; G.infoShowing = false;}
		else {G.infoCounter = 0; G.infoShowing = true;}
		infoPanel.relocate(infoX + G.infoCounter*10,25.0);
		this.getChildren().add(infoPanel);
		hideBtn = new ImageView(new Image(M.glib+"btnhide.png"));
		// The hide and show buttons share one spot. slideInfo keeps exactly one of them visible,
		// and showBtn starts hidden to match.
		hideBtn.relocate(M.pWidth-28,100);
		hideBtn.setId("HIDE");
		Tooltip.install(hideBtn, new Tooltip(T.get(53)));
		hideBtn.setCursor(M.hand);
		hideBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedReduce);
		this.getChildren().add(hideBtn);
		showBtn = new ImageView(new Image(M.glib+"btnshow.png"));
		showBtn.relocate(M.pWidth-28,100);
		showBtn.setId("SHOW");
		Tooltip.install(showBtn, new Tooltip(T.get(54)));
		showBtn.setCursor(M.hand);
		showBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedReduce);
		showBtn.setVisible(false);
		this.getChildren().add(showBtn);
		int x,y;
		for (int r=0; r<9; r++) 
			for (int c=0; c<9; c++) {
				Cell cell = new Cell(this,cSize,r,c);
				// x = c*53+6, plus 2 px after the third column and 2 more after the sixth. For
				// example, c=4 gives 218+2=220, and c=8 gives 430+4=434. The extra gaps draw
				// thicker lines between the 3x3 boxes.
				x = c*(cSize+1)+6; y= r*(cSize+1)+6;
				if (c>2) x+=2;
				if (c>5) x+=2;
				if (r>2) y+=2;
				if (r>5) y+=2;
				cell.relocate(x, y);
				cells[r][c] = cell;
				boardPane.getChildren().add(cell);
			}

	}
	/**
	 * Values above 10 from find3Boxes choose the T.get(56) message and have 10 removed, so 17
	 * shows 7. Values from 1 to 10 use T.get(57), and 0 means nothing was found.
	 */
	private void help3Box() {
		int rc = G.find3Boxes();
		if (rc == 0) {M.showMessage(T.get(55)); return;}
		// The suggested cell is read from G.arow/G.acol right after G.setPosition is given
		// checkPos, so this call must come before the lookup.
		G.setPosition(G.checkPos[0],G.checkPos[1]);
		Cell cell = cells[G.arow][G.acol];
		cell.setColors("",col_suggest);
		if (rc>10) {rc-=10; M.showMessage(T.get(56)+Integer.toString(rc));}
		else M.showMessage(T.get(57)+Integer.toString(rc));
		cell.setText(Integer.toString(rc));
		// Marks the game as assisted. Every help path that produces a number sets this flag.
		G.helped = true;
	}
	/**
	 * Follows the same pattern as help3Box, but the message is the prefix, the number and the
	 * shared suffix T.get(61). A result of 0 only shows the nothing-found text and leaves the
	 * board as it is.
	 */
	private void helpRow() {
		int rc = G.findNrInRow();
		if (rc == 0) {M.showMessage(T.get(58)); return;}
		G.setPosition(G.checkPos[0],G.checkPos[1]);
		Cell cell = cells[G.arow][G.acol];
		cell.setColors("",col_suggest);
		cell.setText(Integer.toString(rc));
		M.showMessage(T.get(59)+Integer.toString(rc)+T.get(61));
		G.helped = true;
	}
	private void helpCol() {
		int rc = G.findNrInCol();
		if (rc == 0) {M.showMessage(T.get(71)); return;}
		G.setPosition(G.checkPos[0],G.checkPos[1]);
		Cell cell = cells[G.arow][G.acol];
		cell.setColors("",col_suggest);
		cell.setText(Integer.toString(rc));
		M.showMessage(T.get(60)+Integer.toString(rc)+T.get(61));
		G.helped = true;
	}
	private void helpBox() {
		int rc = G.findNrInBox();
		if (rc == 0) {M.showMessage(T.get(72)); return;}
		G.setPosition(G.checkPos[0],G.checkPos[1]);
		Cell cell = cells[G.arow][G.acol];
		cell.setColors("",col_suggest);
		cell.setText(Integer.toString(rc));
		M.showMessage(T.get(73)+Integer.toString(rc)+T.get(61));
		G.helped = true;
	}
	private void helpCell() {
		int rc = G.findNrUnique();
		if (rc == 0) {M.showMessage(T.get(74)); return;}
		G.setPosition(G.checkPos[0],G.checkPos[1]);
		Cell cell = cells[G.arow][G.acol];
		cell.setColors("",col_suggest);
		cell.setText(Integer.toString(rc));
		M.showMessage(T.get(75)+Integer.toString(rc));
		G.helped = true;
	}
	/**
	 * Toggles between the NORMAL and LIST display modes. Any number highlight is cleared, and
	 * lists are rebuilt first when G.rebuildSw asks for it. setMode then redraws, and
	 * setHelpButtons swaps the single-step help buttons for the reduce panel or back.
	 */
	private void helpLists() {
		if (G.gameState != G.PLAYING) return;
		G.highlightNr = 0;
		if(G.rebuildSw) G.buildLists();
		if (G.displayMode == G.LIST) {
			G.displayMode = G.NORMAL;
			M.showMessage(T.get(76));
		} else {
			G.displayMode = G.LIST;
			M.showMessage(T.get(77));
		}
		setMode();
		setHelpButtons();
	}
	/**
	 * Runs only while playing and only after the player answers YES. In NORMAL mode the hinted
	 * number is also drawn into the active cell; in LIST mode only the message shows it.
	 */
	private void helpHint() {
		if (G.gameState != G.PLAYING) return;
		Alert alert = new Alert(Alert.AlertType.CONFIRMATION,T.get(20), ButtonType.YES, ButtonType.CANCEL);
		alert.showAndWait();
		if (alert.getResult() != ButtonType.YES) return;
		int rc = G.getQCellSolution();
		if (rc > 0) {
			if (G.displayMode == G.NORMAL) {
				Cell cell = cells[G.arow][G.acol];
				cell.setColors("",col_suggest);
				cell.setText(Integer.toString(rc));
			}
			M.showMessage(T.get(78)+Integer.toString(rc));
			G.helped = true;
		} else M.showMessage(T.get(79));
	}
	/**
	 * If G.getQSolution succeeds, the timer stops, navigation is hidden, the mode is forced back
	 * to NORMAL and the state becomes SOLVED before the redraw. The message reports
	 * G.iterationCount.
	 */
	private void helpSolve() {
		if (G.gameState != G.PLAYING) return;
		Alert alert = new Alert(Alert.AlertType.CONFIRMATION,T.get(21), ButtonType.YES, ButtonType.CANCEL);
		alert.showAndWait();
		if (alert.getResult() != ButtonType.YES) return;
		if (G.getQSolution()) {
			G.eTimer.stop();
			M.navPanel.setVisible(false);
			G.displayMode = G.NORMAL;
			G.gameState = G.SOLVED;
			G.buildLists();
			setMode();
			M.showMessage(T.get(80)+G.iterationCount);
			G.helped = true;
		} else M.showMessage(T.get(81));
	}
	/**
	 * For the active cell's row, column and box in turn, G fills the shared G.poss array. The
	 * digits 1 to 9 with non-zero entries are joined, so entries at 2, 5 and 9 give "259". Each
	 * string must be built before the next G.get*Poss call overwrites G.poss.
	 */
	public void writeChoices() {
		String msg = T.get(82);	
		String poss = "";
		G.getRowPoss(G.arow);
		for (int i=1; i<10; i++) if(G.poss[i]!=0) poss+=Integer.toString(i);
		msg += T.get(83)+poss;
		poss = ""; G.getColPoss(G.acol);
		for (int i=1; i<10; i++) if(G.poss[i]!=0) poss+=Integer.toString(i);
		msg += T.get(84)+poss;
		poss = ""; G.getBoxPoss(G.boxnr[G.arow][G.acol]);
		for (int i=1; i<10; i++) if(G.poss[i]!=0) poss+=Integer.toString(i);
		msg += T.get(85)+poss;
		M.showMessage(msg);
	}
	/**
	 * Redraws all 81 cells and then lets G check whether the board is complete. The parameter is a
	 * boxed Boolean, so passing null throws when it is unboxed.
	 */
	public void drawBoard(Boolean setSw) {
		for (int r=0; r<9; r++) 
			for (int c=0; c<9; c++) {
				cells[r][c].draw();
			}
		G.checkBoardComplete();
		if (setSw) G.setPosition(G.arow,G.acol);
	}
	/**
	 * Does nothing if the panel is already in the requested state. Web content is loaded only when
	 * showing. G.infoTimer is started after infoShowing changes, and the two toggle buttons swap
	 * visibility.
	 */
	public void slideInfo(boolean show) {
		if (show == G.infoShowing) return;
		if (show) infoPanel.showWeb();
		G.infoShowing = show;
		G.infoTimer.play();
		showBtn.setVisible(!show);
		hideBtn.setVisible(show);
	}
	public void fadeInBoard() {
		fadeIn.play();
	}
	/**
	 * In SETUP state the board is reinitialised before it is drawn. drawBoard(true) also
	 * re-applies the active position.
	 */
	public void setMode() {
		G.highlightNr = 0;
		if(G.gameState==G.SETUP) G.initBoard();
		drawBoard(true);
	}
	/**
	 * Outside PLAYING only the help column is hidden, and nrPanel and reducePanel keep their
	 * current visibility. In LIST mode the five single-step help buttons and navigation give way
	 * to the reduce panel.
	 */
	public void setHelpButtons() {
		if (G.gameState == G.PLAYING) {
			helpPanel.setVisible(true);
			nrPanel.setVisible(true);
			listsBtn.setDisable(false);
			hintBtn.setDisable(false);
			solveBtn.setDisable(false);
			if (G.displayMode == G.NORMAL) {
				triBtn.setVisible(true);
				rowBtn.setVisible(true);
				colBtn.setVisible(true);
				boxBtn.setVisible(true);
				cellBtn.setVisible(true);
				reducePanel.setVisible(false);
				M.navPanel.setVisible(true);
			} else {
				triBtn.setVisible(false);
				rowBtn.setVisible(false);
				colBtn.setVisible(false);
				boxBtn.setVisible(false);
				cellBtn.setVisible(false);
				reducePanel.setVisible(true);
				M.navPanel.setVisible(false);
			}
		} else helpPanel.setVisible(false);
	}
	/**
	 * T.setLang runs first so that every later T.get returns text in the new language. The
	 * difficulty names are rebuilt from texts 23 to 26, and G.diffIx is saved and restored around
	 * clearing the choice items so the same difficulty stays selected. The statistics and about
	 * dialogs are relabelled only if they already exist.
	 */
	public void changeLang(int l) {
		T.setLang(l);
		int di = G.diffIx;
    	G.diffStrings[0] = T.get(23);
    	G.diffStrings[1] = T.get(24);
    	G.diffStrings[2] = T.get(25);
    	G.diffStrings[3] = T.get(26);
    	M.diffChoice.getItems().clear();
    	M.diffChoice.getItems().addAll(G.diffStrings);
    	G.diffIx = di;
    	G.diffName = G.diffStrings[G.diffIx];
		M.diffChoice.setValue(G.diffName);
		Tooltip.install(M.newBtn, new Tooltip(T.get(46)));
		Tooltip.install(M.quitBtn, new Tooltip(T.get(125)));
		Tooltip.install(M.diffChoice, new Tooltip(T.get(47)));
		Tooltip.install(M.enterBtn, new Tooltip(T.get(48)));
		Tooltip.install(M.statBtn, new Tooltip(T.get(7)));
		Tooltip.install(M.settingsBtn, new Tooltip(T.get(8)));
		Tooltip.install(M.aboutBtn, new Tooltip(T.get(9)));
		Tooltip.install(M.exitBtn, new Tooltip(T.get(10)));
		M.newBtn.setImage(M.newImg[l]);
		M.quitBtn.setImage(M.quitImg[l]);
		reduce1Btn.setText(T.get(3)+" 1");
		reduce2Btn.setText(T.get(3)+" 2");
		reduce3Btn.setText(T.get(3)+" 3");
		rebuildBtn.setText(T.get(51));
		enterDoneBtn.setText(T.get(52));
		enterBreakBtn.setText(T.get(123));
		enterClearBtn.setText(T.get(124));
		Tooltip.install(hideBtn, new Tooltip(T.get(53)));
		Tooltip.install(showBtn, new Tooltip(T.get(54)));
		if (M.statDlg != null) {
			M.statDlg.setTitle(T.get(7));
			M.statDlg.rubL1.setText(T.get(126));
			M.statDlg.rubL2.setText(T.get(127));
			M.statDlg.rubL3.setText(T.get(128));
			M.statDlg.rubL4.setText(T.get(127));
			M.statDlg.rubT1.setText(T.get(23));
			M.statDlg.rubT2.setText(T.get(24));
			M.statDlg.rubT3.setText(T.get(25));
			M.statDlg.rubT4.setText(T.get(26));
			M.statDlg.resetBtn.setText(T.get(121));
		}
		if (M.aboutDlg != null) {
			M.aboutDlg.label2a.setText(T.get(66));
			M.aboutDlg.label2b.setText(T.get(67));
			M.aboutDlg.helpBtn.setText(T.get(122));
		}
		infoPanel.showWeb();
		// G.lang is updated only after all labels are changed. The empty message clears any status
		// text left in the old language.
		G.lang = l; 
		M.showMessage("");
	}
	/**
	 * The entered puzzle is accepted only when G.setQPuzzle returns true and G reports exactly one
	 * solution. Then play starts on the centre cell (4,4) with the elapsed time reset to 0.
	 * Otherwise the state falls back to UNDEFINED and the number buttons are hidden.
	 */
	public void doneClicked() {
		enterPanel.setVisible(false);
		Boolean Qrc = G.setQPuzzle();
		if (Qrc && G.solutions == 1) {
			M.diffChoice.setValue(G.diffName);
			G.dix = G.diffIx;
			G.gameState = G.PLAYING;
			setHelpButtons();
			M.navPanel.setVisible(true);
			helpPanel.setVisible(true);
			G.acol = G.arow = 4;
			G.elapsedTime = 0;
			G.eTimer.play();
			M.showMessage(T.get(49));
		} else {
			G.gameState = G.UNDEFINED;
			nrPanel.setVisible(false);
			M.showMessage(T.get(50));
		}
		// setMode runs after gameState has been set to PLAYING or UNDEFINED, so it redraws without
		// reinitialising the board. requestFocus gives key input back to the board.
		setMode();
		if(!G.savedShowing) slideInfo(false);
		this.requestFocus();
	}
	/**
	 * Leaves puzzle entry without checking the puzzle. The state becomes UNDEFINED and the board
	 * is wiped through G.initBoard before redrawing.
	 */
	public void breakClicked() {
		enterPanel.setVisible(false);
		G.gameState = G.UNDEFINED;
		nrPanel.setVisible(false);
		M.showMessage("");
		G.initBoard();
		setMode();
		drawBoard(true);
		if(!G.savedShowing) slideInfo(false);
		this.requestFocus();
	}
	/**
	 * Wipes the board and rebuilds the lists but leaves G.gameState as it is.
	 */
	public void clearClicked() {
		nrPanel.setVisible(false);
		M.showMessage("");
		G.initBoard();
		G.buildLists();
		drawBoard(true);
		if(!G.savedShowing) slideInfo(false);
		this.requestFocus();
	}
	/**
	 * Hovering a help button shows the info page whose topic is the button's id.
	 */
	EventHandler<MouseEvent> enteredHelp = new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent e) {
		    Node source = (Node)e.getSource();
		    String id = source.getId();
		    infoPanel.showWeb(id);
		}
	};
	EventHandler<MouseEvent> pressedHelp = new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent e) {
		    Node source = (Node)e.getSource();
		    String id = source.getId();
		    switch (id) {
		    case "TRIBOX" : help3Box();break;
		    case "ROW"    : helpRow();break;
		    case "COL"    : helpCol();break;
		    case "BOX"    : helpBox();break;
		    case "CELL"   : helpCell();break;
		    case "LISTS"  : helpLists();break;
		    case "HINT"   : helpHint();break;
		    case "SOLUTION" : helpSolve();break;
		    default: break;
		    }
		}
	};
	/**
	 * The help text is reset only while playing. In other states the last topic stays visible.
	 */
	EventHandler<MouseEvent> exitedHelp = new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent e) {
			if (G.gameState != G.PLAYING) return;
			infoPanel.showWeb("");
		}
	};
	/**
	 * Number help is shown only if G.numHelp is on, play is running and no number is already
	 * highlighted. In LIST mode the candidate is marked; otherwise every placed occurrence of the
	 * number is marked.
	 */
	EventHandler<MouseEvent> enteredNumber = new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent e) {
			if (!G.numHelp) return;
			if (G.gameState != G.PLAYING) return;
			if (G.highlightNr!=0) return;
		    Node source = (Node)e.getSource();
		    int nr = Integer.parseInt(source.getId());
		    if (G.displayMode == G.LIST) G.markCandidate(nr,true);
		    else {
		    	G.markNumber(nr);
		    }
		}
	};
	/**
	 * Works during play and during setup. The digit id is sent to the active cell, as the same
	 * action its menu would take.
	 */
	EventHandler<MouseEvent> pressedNumber = new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent e) {
			if (G.gameState != G.PLAYING && G.gameState != G.SETUP) return;
		    Node source = (Node)e.getSource();
		    String id = source.getId();
		    cells[G.arow][G.acol].menuAction(id);
		}
	};
	/**
	 * Unlike enteredNumber, this does not check highlightNr, so leaving a button always clears the
	 * marking for the current mode.
	 */
	EventHandler<MouseEvent> exitedNumber = new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent e) {
			if (!G.numHelp) return;
			if (G.gameState != G.PLAYING) return;
			if (G.displayMode == G.LIST) G.unmarkCandidate();
			else G.unmarkNumber();
		}
	};
	/**
	 * Each reduce step redraws first and then asks G. On success the active position moves to
	 * G.hitPos and helped is set. G.reduceMsg is shown in every case, including when nothing was
	 * found.
	 */
	EventHandler<MouseEvent> pressedReduce = new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent e) {
		    Node source = (Node)e.getSource();
		    String id = source.getId();
		    switch (id) {
		    case "REDUCE1" : drawBoard(true); if(G.reduce1()) {G.setPosition(G.hitPos[0],G.hitPos[1]); G.helped=true;}
		    			     M.showMessage(G.reduceMsg);break;
		    case "REDUCE2" : drawBoard(true); if(G.reduce2()) {G.setPosition(G.hitPos[0],G.hitPos[1]); G.helped=true;}
		    			     M.showMessage(G.reduceMsg);break;
		    case "REDUCE3" : drawBoard(true); if(G.reduce3()) {G.setPosition(G.hitPos[0],G.hitPos[1]); G.helped=true;}
		    			     M.showMessage(G.reduceMsg);break;
		    // Rebuilding the lists overwrites the current lists, so it runs only after a YES
		    // confirmation.
		    case "REBUILD" : Alert alert = new Alert(Alert.AlertType.CONFIRMATION,T.get(38), 
					                                     ButtonType.YES, ButtonType.CANCEL);
							 alert.showAndWait();
							 if (alert.getResult() == ButtonType.YES) {
								G.buildLists(); drawBoard(true); M.showMessage(T.get(31));
							 }
							 break;
		    case "DONE"    : doneClicked(); break;
		    case "BREAK"   : breakClicked(); break;
		    case "CLEAR"   : clearClicked(); break;
		    // A 100 ms delay is set on G.infoTimer before sliding, so clicking these buttons
		    // starts the slide after that short delay.
		    case "HIDE"    : G.infoTimer.setDelay(Duration.millis(100.0));slideInfo(false); break;
		    case "SHOW"    : G.infoTimer.setDelay(Duration.millis(100.0));slideInfo(true);break;
 		    default        : break;
		    }
		}
	};

}
