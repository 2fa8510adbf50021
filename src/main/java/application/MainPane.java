package application;

import java.awt.Dimension;
import java.awt.Point;
import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Optional;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Cursor;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.stage.Stage;
import javafx.util.Duration;

// Main Pane class

public class MainPane extends Pane {

	//-------------------------------
	// Instance variables
	
	Stage stage;
	
	Scene scene;
	
	Pane root;

	Game G;
	
	Board B; 

	Texts T = new Texts();
	
	DialogSettings settingsDlg;
	
	DialogStat statDlg;

	DialogAbout aboutDlg;
	
	String cDir;     // current directory
	String glib;     // images directory
	String bglib;    // background images directory
	String vlib;     // video directory
	String slib;     // sounds directory
	String hlib;     // help pages directory

	// width & height
	Point wPos = new Point(100,100);  // window xy position
	
	double pWidth = 1225;   // panel width
	double pHeight = 835;   // panel height
	/**
	 * Window size is the panel size plus the frame, 1225+16=1241 and 835+39=874; resetWinSize
	 * subtracts the same 16 and 39, so both places must change together.
	 */
	double wWidth = pWidth+16;
	double wHeight = pHeight+39;
	double minwW = 1000;    // min width when resizing
	double minwH = 785;    // min height when resizing
	
	int iconsHeight = 74;
	Dimension boardSize = new Dimension(1225,750);
	
	// icons
	Pane iconPanel;
	ImageView enterBtn;
	ChoiceBox<String> diffChoice = new ChoiceBox<String>();
	ImageView newBtn;
	Image newImg[] = new Image[2];
	ImageView quitBtn;
	Image quitImg[] = new Image[2];
	ImageView statBtn;
	ImageView settingsBtn;
	ImageView aboutBtn;
	ImageView exitBtn;

	Navigator navPanel;
	Label message;
	Font textFont = Font.font("Helvetica",FontWeight.NORMAL,14);
	ImageView logo;

	HelpWindow help;
	
	// backgrounds
	Image bgi;
	ImageView bgImage = new ImageView();
	String[] bgThumbs;    // names bg images
	ArrayList<Image> bgList = new ArrayList<Image>();

	// cursors 
	Cursor hand = Cursor.HAND;
	Cursor nohand = Cursor.DEFAULT;

	// save / exit dialog
	ButtonType yesBtn = new ButtonType("Yes", ButtonBar.ButtonData.YES);
	ButtonType noBtn = new ButtonType("No", ButtonBar.ButtonData.NO);
	ButtonType cancelBtn = new ButtonType("Cancel", ButtonBar.ButtonData.CANCEL_CLOSE);
	
	// Constructor
	//----------------------
	public MainPane(String arg,Stage ps) {
		super();
		// arg must not be null; "TEST" turns on test output.
		if (arg.equals("TEST")) {
			testSw = true;
			System.out.println("arg[0]: " +arg);
		}
		stage = ps;
		try {
			// A failure here stops the start, so no half-built window is shown.
			init();	
		} catch (Exception ex) {throw new RuntimeException(ex);};
	}

	//------------------------
	// initialising MainPane
	void init() throws Exception {
		
		root = this;
		setStyle("-fx-background-color: #808080;");
	
		// set up directory references
		String s = new File(Main.class.getProtectionDomain().getCodeSource()
				.getLocation().toURI()).getPath();   // path of the program location
		int li = s.lastIndexOf("\\");
		// cDir keeps the trailing backslash, so the resource paths below can be appended directly.
		cDir = s.substring(0,li+1);
		// glib carries the "file:" prefix because it is only used as an Image URL; bglib stays a
		// plain path for File and gets the prefix when images are loaded.
		glib = "file:" +cDir +"res/images/";
		bglib = cDir +"res/bg/";
		vlib = cDir +"res/video/";
		slib = cDir +"res/sounds/";
		hlib =  cDir +"res/help/";

		G = new Game(this);     // the Game
		
		scene = new Scene(this,pWidth,pHeight);
		scene.getStylesheets().add(getClass().getResource("application.css").toExternalForm());

		stage.setScene(scene);
		stage.setMinWidth(minwW);
		stage.setMinHeight(minwH);
		stage.setResizable(G.resizeSw);
		// Resize listeners are added only when the window may be resized.
		if (G.resizeSw) {
			scene.widthProperty().addListener(widthListener);
		    scene.heightProperty().addListener(heightListener);
		}
		stage.setX(wPos.x);
		stage.setY(wPos.y);

		iconPanel = new Pane();    // icon button panel at top of window
		iconPanel.setPrefSize(pWidth,iconsHeight);
		iconPanel.relocate(0,0);
		// The icon panel starts hidden.
		iconPanel.setVisible(false);
		getChildren().add(iconPanel);

		// add the buttons to the top panel
		
		newImg[0] = new Image(glib +"btnnewE.png");
		newImg[1] = new Image(glib +"btnnewS.png");
		
		// G.lang indexes the two-entry image arrays, so it must be 0 or 1.
		newBtn = new ImageView(newImg[G.lang]);
		newBtn.relocate(45,16);
		newBtn.setId("NEW");
		Tooltip.install(newBtn,new Tooltip(T.get(46)));
		newBtn.setCursor(hand);
		newBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedHandler);
		iconPanel.getChildren().add(newBtn);
		
		quitImg[0] = new Image(glib +"btnquitE.png");
		quitImg[1] = new Image(glib +"btnquitS.png");
		
		quitBtn = new ImageView(quitImg[G.lang]);
		// Quit sits on the same spot as New; openPuzzle, newClicked and closePuzzle keep only one
		// of them visible.
		quitBtn.relocate(45,16);
		quitBtn.setId("QUIT");
		Tooltip.install(quitBtn,new Tooltip(T.get(125)));
		quitBtn.setCursor(hand);
		quitBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedHandler);
		quitBtn.setVisible(false);
		iconPanel.getChildren().add(quitBtn);
		
		diffChoice.getItems().addAll(G.diffStrings);   // difficulty choice box
		diffChoice.setPrefWidth(75);
		diffChoice.relocate(110,30);
		diffChoice.setValue(G.diffName);
		diffChoice.setFocusTraversable(false);
        // Keeps diffName and diffIx in step with the choice box.
        diffChoice.setOnAction((event) -> {
            G.diffName = diffChoice.getValue();
            G.diffIx = diffChoice.getItems().indexOf(G.diffName);
        });
        Tooltip.install(diffChoice,new Tooltip(T.get(47)));
		iconPanel.getChildren().add(diffChoice);
		
	    enterBtn = new ImageView(new Image(glib +"btnenter.png"));
		enterBtn.relocate(230,14);
		enterBtn.setId("ENTER");
		Tooltip.install(enterBtn,new Tooltip(T.get(48)));
		enterBtn.setCursor(hand);
		enterBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedHandler);
		iconPanel.getChildren().add(enterBtn);

		statBtn = new ImageView(new Image(glib +"btnstat.png"));
		// resizeWindow later moves these buttons to y=11, keeping the same distances from the
		// right edge.
		statBtn.relocate(pWidth-340,4);
		statBtn.setId("STAT");
		Tooltip.install(statBtn,new Tooltip(T.get(7)));        // statistics
		statBtn.setCursor(hand);
		statBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedHandler);
		iconPanel.getChildren().add(statBtn);

		settingsBtn = new ImageView(new Image(glib +"btnsettings.png"));
		settingsBtn.relocate(pWidth-270,4);
		settingsBtn.setId("SETTINGS");
		Tooltip.install(settingsBtn,new Tooltip(T.get(8)));       // settings
		settingsBtn.setCursor(hand);
		settingsBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedHandler);
		iconPanel.getChildren().add(settingsBtn);

		aboutBtn = new ImageView(new Image(glib +"btnhelp.png"));
		aboutBtn.relocate(pWidth-195,9);
		aboutBtn.setId("ABOUT");
		Tooltip.install(aboutBtn,new Tooltip(T.get(9)));    // help
		aboutBtn.setCursor(hand);
		aboutBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedHandler);
		iconPanel.getChildren().add(aboutBtn);

		exitBtn = new ImageView(new Image(glib +"btnexit.png"));
		exitBtn.relocate(pWidth-80,4);
		exitBtn.setId("EXIT");
		Tooltip.install(exitBtn,new Tooltip(T.get(10)));      // exit
		exitBtn.setCursor(hand);
		exitBtn.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedHandler);		
		iconPanel.getChildren().add(exitBtn);
		
		navPanel = new Navigator(this,G);
		navPanel.setVisible(false);
		navPanel.relocate(283,22);
		iconPanel.getChildren().add(navPanel);

		message = new Label();                      // message at bottom
		message.setPrefSize(pWidth-425,30);
		message.relocate(15,pHeight-40);
		message.getStyleClass().add("bevelLow");
		message.setFont(textFont);
		message.setPadding(new Insets(0, 0, 0, 10));
		message.setText(T.get(11));
		getChildren().add(message);
		
		logo = new ImageView(new Image(glib +"name.png"));
		logo.relocate(pWidth-220,pHeight-80);
		getChildren().add(logo);

		// board
		B = new Board(this);
		B.relocate(0,iconsHeight);
		getChildren().add(B);
		// Game is built before the board, so the board is handed to it here.
		G.B = B;
		
		// backgrounds
		getBackgrounds();                // set up list of background images
		bgImage = new ImageView();
		bgImage.relocate(0,0);
		bgImage.setId("BG");
		bgImage.addEventFilter(MouseEvent.MOUSE_PRESSED, pressedHandler);
		setBgImage();
		getChildren().add(bgImage);
		// Added last and sent to the back so the board and panels draw over it.
		bgImage.toBack();
		
		// Runs after the board exists.
		G.checkSaved();                      // check for a saved puzzle
		
		G.infoTimer.setDelay(Duration.millis(3000));     
		B.slideInfo(G.infoAtStart);          // start slideInfo() after 3 seconds

		// As an event filter on the pane this sees key presses before the children do.
		addEventFilter(KeyEvent.KEY_PRESSED,keyPressed);

	} // END init
	
	//=================================================
	
	// Get background images in bg directory into array of thumbnails for small images
	public void getBackgrounds() {                 
		File f = new File(bglib);
		// File.list returns null when the directory is missing or cannot be read; then, as when it
		// holds no thumbnails, setBgImage does nothing.
		bgThumbs = f.list(new BgFilter());
		if (bgThumbs == null || bgThumbs.length == 0) {
			showMessage("No background images found");
			return;
		}
		for (int i=0; i<bgThumbs.length; i++) {
			String tbName = "file:" +bglib +bgThumbs[i];
			Image ibgt = new Image(tbName);
			// Loading stops at the first thumbnail that fails, so bgList can hold fewer entries
			// than bgThumbs.
			if (ibgt.isError()) {
				break;
			}
			bgList.add(ibgt);
		}	 
	} 

	// Sets background image
	public void setBgImage() {
		String sbg;
		if (bgThumbs == null || bgThumbs.length == 0) {
			return;
		}
		// Nothing reloads unless newbgnr differs from bgnr, and bgnr is updated only after a
		// successful switch.
		if (G.newbgnr == G.bgnr) {              // no change
			return;
		}
		// A stored index past the end of the list falls back to the first background.
		if (G.newbgnr > bgThumbs.length-1) {    // in case the number of files in directory was reduced 
			G.newbgnr = 0;
		}	
		// Thumbnail names match tbg<digits>.jpg and the full image drops the leading 't', so
		// tbg12.jpg loads bg12.jpg from the same directory.
		sbg = bgThumbs[G.newbgnr].substring(1);  // first character of thumbnail 't' omitted
		bgi = new Image("file:" +bglib +sbg);
		bgImage.setImage(bgi);
		bgImage.setVisible(true);
		G.bgnr = G.newbgnr;
	}

	//---------------------------------------------
	
	// Loads a saved puzzle
	public void openPuzzle() {
		Boolean rc = G.loadGame();
		// A cancelled file dialog returns quietly; any other failure shows the message below.
		if (!rc && G.fileName == "") {         // opening a file dialog was cancelled
			return;
		}
		if (rc) {                                   // successful
			G.gameState = Game.PLAYING;
			G.displayMode = Game.NORMAL;
			G.acol = 4;
			G.arow = 4;
			G.buildLists();
			B.setMode();
			B.setHelpButtons();
			navPanel.setVisible(true);
			diffChoice.setValue(G.diffName);   // difficulty level string
			newBtn.setVisible(false);
			diffChoice.setVisible(false);
			enterBtn.setVisible(false);
			quitBtn.setVisible(true);
		}
		// A puzzle with no or several solutions is still opened for play, but the message warns
		// about it.
		if (!rc || G.solutions != 1) {            // loading failed or no or multiple solutions
			showMessage(T.get(27));
		} 
	}

	// Puzzle closed, back to the start state
	public void closePuzzle() {
		G.gameState = Game.UNDEFINED;
		G.displayMode = Game.NORMAL;
		quitBtn.setVisible(false);
		navPanel.setVisible(false);
		newBtn.setVisible(true);
		diffChoice.setVisible(true);
		enterBtn.setVisible(true);
	}
	
	// Shows a message at bottom of window
	public void showMessage(String s) {
		message.setText(s);
	}
	
	//--------------------------------------------
	
	// Shows the help
	public void showHelp() {
		if (help == null) {
			help = new HelpWindow(this);
		}
		help.setup(G.lang);
		help.show();
	}

	// Show alert box to save puzzle; true if the game may be left
	public Boolean showSaveDialog() {
		
		Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
	    alert.setTitle(T.get(28));
	    alert.setHeaderText(T.get(15));
	    alert.setContentText(T.get(16));
	    // The dialog is placed at a fixed offset from the window's top-left corner.
	    alert.setX(stage.getX() +475);
	    alert.setY(stage.getY() +335);
	    
	    alert.getButtonTypes().setAll(yesBtn,noBtn,cancelBtn);
	    
	    Optional<ButtonType> result = alert.showAndWait();
	    if (result.isPresent()){
	        if (result.get() == yesBtn){
	            G.saveGame();
		        return true;
	        } else if (result.get() == noBtn) {
	            // Leaving without saving counts as a loss in statistics row 0, or row 1 if help
	            // was used, in column dix.
	            G.losses++;
	            int i = 0;
	            if (G.helped) {i++;}
	            G.statistics[i][G.dix]++;
		        return true;
	        } else if (result.get() == cancelBtn) {
		        return false;
	        }
	    }
		// Closing the dialog without choosing a button keeps the game open, like Cancel.
		return false;
	}

	// quit alert; if yes record as loss; returns true for yes, otherwise false
	public Boolean showQuitAlert() {
		
		Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
	    alert.setTitle(T.get(28));
	    alert.setHeaderText(T.get(29));
	    alert.setContentText(T.get(30));
	    alert.setX(stage.getX() +475);      
	    alert.setY(stage.getY() +335);
	    alert.getButtonTypes().setAll(yesBtn,noBtn,cancelBtn);
	    Optional<ButtonType> result = alert.showAndWait();
	    
	    // Only Yes records a loss; No and Cancel both keep the game running.
	    if (result.isPresent() && result.get() == yesBtn) {
            G.losses++;
            int i = 0;
            if (G.helped) {i++;}
            G.statistics[i][G.dix]++;
	        return true;
	    } else {
	    	return false;         // cancel or no
	    }
	}

	//===================================================
	
	private void newClicked() {
		G.diffName = diffChoice.getValue();     // set difficulty level; new always uses QQ model
		for (int i=0; i<G.diffStrings.length; i++) {
			if (G.diffName == G.diffStrings[i]) {
				G.diffIx = i;
				// QQlevel is the difficulty index plus two, so the first entry gives level 2.
				G.QQlevel = i+2;
				break;
			}
		}
		if (G.generateQPuzzle()) {
			// dix is set only after generation succeeds, so statistics go to the column of the
			// puzzle actually played.
			G.dix = G.diffIx;
			showMessage(T.get(36));
			G.gameState = Game.PLAYING;
			G.displayMode = Game.NORMAL;
			newBtn.setVisible(false);
			diffChoice.setVisible(false);
			enterBtn.setVisible(false);
			quitBtn.setVisible(true);
			G.acol = 4;
			G.arow = 4;
			G.helped = false;
			G.buildLists();
			B.setMode();
			navPanel.setVisible(true);
			B.setHelpButtons();
			G.elapsedTime = 0;
			G.eTimer.play();                      // start timer
			B.requestFocus();              // transfers key events to the board
			B.infoPanel.showWeb("");             // reset 
		} else {
			showMessage(T.get(37));
		}
	}

	private void quitClicked() {
		// The timer is stopped while the dialog is open so that time is not counted, and resumed
		// if the player stays.
		G.eTimer.stop();                     // stop counting
		if (!showQuitAlert()) {
			G.eTimer.play();
			return;
		}
		showMessage(T.get(11));
		G.initBoard();
		B.drawBoard(false);
		closePuzzle();
	}
	
	private void enterClicked() {
		G.eTimer.stop();                     // stop counting
		// The quit question is asked only while a game is running; otherwise setup starts at once.
		if (G.gameState == Game.PLAYING && !showQuitAlert()) {
			G.eTimer.play();
			return;
		}
		B.infoPanel.showWeb("SETUP");
		G.savedShowing = G.infoShowing;
		B.slideInfo(true);
		G.initBoard();
		G.gameState = Game.SETUP;
		G.displayMode = Game.NORMAL;
		G.fileName = "";
		navPanel.setVisible(false);
		B.helpPanel.setVisible(false);
		B.reducePanel.setVisible(false);
		B.nrPanel.setVisible(true);
		G.acol = 4;
		G.arow = 4;
		G.buildLists();
		B.setMode();
		B.enterPanel.setVisible(true);
		B.requestFocus();              // transfers key events to the board
	}
	
	// Shows statistics gameOver true: after finishing a game; false: icon button push
	public void showStat(boolean gameOver) {
		if (statDlg == null) {
			statDlg = new DialogStat(this);
		}
		statDlg.setup(gameOver);
		statDlg.show();
	}

	// Shows settings
	private void showSettings() {
		if (settingsDlg == null) {
			settingsDlg = new DialogSettings(this);
		}
		settingsDlg.setup();
		settingsDlg.show();
	}

	// Shows about
	private void showAbout() {
		if (aboutDlg == null) {
			aboutDlg = new DialogAbout(this);
		}
		aboutDlg.setup();
		aboutDlg.show();
	}

	// Exit the game
	public void gameExit() {

		if (G.gameState == Game.PLAYING) {
			G.eTimer.stop();                     // stop counting
			if (!showSaveDialog()) {
				G.eTimer.play();
				return;
			}
		}
		
		// writes config to properties file
		G.writeConfig();
		
		// exits program
		System.exit(0);
	
	}

	//=====================================================================
	
	// Calculates coordinates for scrolling/flashing  messages etc at top of board
	public void calcCoords() {
		// The info area starts 365 pixels from the right edge, 860 at the default width 1225.
		B.infoX = pWidth - 365;
	}

	// Resets window size to original value
	public void resetWinSize() {
		stage.setWidth(wWidth);
		stage.setHeight(wHeight);
		pWidth = wWidth -16;
		pHeight = wHeight -39;
		resizeWindow();
	}
	
	// Relocates resizable items when window size changes
	private void resizeWindow() {
		calcCoords();
		bgImage.setFitWidth(pWidth);
		bgImage.setFitHeight(pHeight);
		statBtn.relocate(pWidth - 340,11);     // relocate the icon buttons
		settingsBtn.relocate(pWidth - 270,11);
		aboutBtn.relocate(pWidth - 195,11);
		exitBtn.relocate(pWidth - 80,11);
		logo.relocate(pWidth -220,pHeight-80);
		message.setPrefSize(pWidth -425,30);
		message.relocate(15,pHeight -40);
		
		// The info panel sits right of infoX by ten pixels per infoCounter step; at width 1225 and
		// counter 3 that is 860+30=890.
		B.infoPanel.relocate(B.infoX +G.infoCounter*10,25);
		B.showBtn.relocate(pWidth-28,100);
		B.hideBtn.relocate(pWidth-28,100);
	}
	
	// event handler for MOUSE_PRESSED
	EventHandler<MouseEvent> pressedHandler = new EventHandler<MouseEvent>() {
		
		@Override
		public void handle(MouseEvent e) {
			Node source = (Node)e.getSource();
			String id = source.getId();                     // id of source
			
			// The second press of a double click is consumed and ignored so the action does not
			// run twice.
			if (e.getClickCount() > 1 && !e.isConsumed()) {
				e.consume();
				return;
			}

			if (e.getButton() == MouseButton.PRIMARY) {
				// Every node given this handler has an id set, which the string switch needs.
				switch (id) {
				case "NEW": 
					newClicked();
					break;
				case "QUIT": 
					quitClicked();
					break;
				case "ENTER":
					enterClicked();
					break;	
				case "WEB":
					B.infoPanel.video.showVideo(" ",1,0);
					break;	
				case "STAT":
					showStat(false);               // false: not after finish
					break;
				case "SETTINGS":
					showSettings();
					break;				
				case "ABOUT":
					showAbout();
					break;				
				case "EXIT":
					gameExit();
					break;			
				}
			}
			else if (e.getButton() == MouseButton.SECONDARY) {
				switch (id) {
				// Right-clicking the background sends it behind the board; right-clicking Exit
				// brings it back in front.
				case "BG": 
					bgImage.toBack();
					break;
				case "STAT":
					G.testFunc(2);
					break;
				case "ABOUT":
					G.listMoves();
					break;				
				case "EXIT":
					bgImage.toFront();
					break;
				}
			}
		}
	};
	
	// event handler for MOUSE_RELEASED
	EventHandler<MouseEvent> releasedHandler = new EventHandler<MouseEvent>() {
		
		@Override
		public void handle(MouseEvent e) {
			Node source = (Node)e.getSource();
			String id = source.getId();                     // id of source
			
			if (e.getButton() == MouseButton.SECONDARY) {
				switch (id) {
				case "BG": 
					break;
				}
			}
		}
	};

	// Acts on keyPressed events for the MainScene
	EventHandler<KeyEvent> keyPressed = new EventHandler<KeyEvent>() {

		@Override
		public void handle(KeyEvent e) {
			
			KeyCode k = e.getCode();
			
			// Keys are ignored unless a game is being played or set up.
			if (!(G.gameState == Game.PLAYING || G.gameState == Game.SETUP)) {
				return;
			}
			
			// Digit keys
		    if (k.isDigitKey()) {
		    	B.cells[G.arow][G.acol].menuAction(k.getName());    // string name
		    }

		    // the arrowkeys
		    else if (k.isArrowKey()) {
		    	switch (k.getName()) {
		    	// Row and column stay within 0 to 8, the 9 by 9 grid.
		    	case "Up": if (G.arow > 0) {G.setPosition(G.arow-1,G.acol);} break;
		    	case "Down": if (G.arow < 8) {G.setPosition(G.arow+1,G.acol);} break;
		    	case "Left": if (G.acol > 0) {G.setPosition(G.arow,G.acol-1);} break;
		    	case "Right": if (G.acol < 8) {G.setPosition(G.arow,G.acol+1);} break;
		    	}
		    }	

		    else if (k.isWhitespaceKey()) {
		    	Cell c = B.cells[G.arow][G.acol];
		    	// Space and X both send "X" to the current cell.
		    	if (k.getName() == "Space") {
		    		c.menuAction("X");    // string name
		    	}
		    	else if (k.getName() == "Enter") {
		    		// Enter opens the popup only on cells where given is 1.
		    		if (G.given[G.arow][G.acol] == 1) {
		    			c.showPopup();
		    		}

		    	}
		    }

		    else if (k.isLetterKey()) {
		    	if (k.getName() == "X") {
		    		B.cells[G.arow][G.acol].menuAction("X");    // string name
		    	}
		    }

			return;
		}
	};

	// FilenameFilter for the background thumbnail files
	public class BgFilter implements FilenameFilter {
		@Override
		public boolean accept(File dir, String name) {
			return name.matches("tbg[0-9]*.jpg"); 
		}
	}
	//========================================================================

	Boolean testSw = false;     // used for testing
	
	// Property listeners
	
	// when the window is manually resized
	ChangeListener<Number> widthListener = new ChangeListener<Number>() {
	    @Override
	    public void changed(ObservableValue<? extends Number> observableValue, Number oldSceneWidth, Number newSceneWidth) {
	        // Scene size is used, not stage size, so pWidth stays the inner panel width.
	        pWidth = scene.getWidth();
            resizeWindow();
	        }
	    };
	
	ChangeListener<Number> heightListener = new ChangeListener<Number>() {
		    @Override
		    public void changed(ObservableValue<? extends Number> observableValue, Number oldSceneHeight, Number newSceneHeight) {
		        // Likewise, pHeight is the inner panel height.
		        pHeight = scene.getHeight();
	            resizeWindow();
		        }
		    };
			  
} // END class MainPane
