/*
 * Shows help pages for the puzzle board in an embedded WebView. Each topic named in pages has an
 * English and a Swedish HTML body in html. showWeb picks one body using the topic name and G.lang,
 * prepends the shared style head and loads it into the engine. The constructor takes M and G from
 * the board, rewrites every LOCAL image prefix to M.glib once, and then asks for the INIT page.
 * showWeb(String) records its choice in saveIx even while help is hidden, so the no-argument
 * showWeb can reload that page later. A hidden VideoPanel sits on top of the web view.
 */
package application;

import java.awt.Dimension;
import java.awt.Point;

import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebErrorEvent;
import javafx.scene.web.WebView;

public class InfoPanel extends Pane
{
	MainPane M;
	/**
	 * Board this panel belongs to. M and G are copied from it once in the constructor, so if the
	 * board's fields are reassigned later, this panel does not see the change.
	 */
	Board B;
	/**
	 * Game state read on every showWeb(String) call: gameState, displayMode, lang and infoShowing
	 * decide which page is chosen and whether it is loaded.
	 */
	Game G;
	/**
	 * Preferred panel size. The web view size in the constructor is derived from it by subtracting
	 * margins.
	 */
	Dimension iSize = new Dimension(340, 439);
	WebView web = new WebView();
	/**
	 * The engine of this web view. Every page goes through loadContent, so the content comes from
	 * the strings in html rather than from a URL.
	 */
	WebEngine engine = web.getEngine();
	Font textFont = Font.font("Trebuchet MS", FontWeight.NORMAL, 14);
	/**
	 * Even index into html of the last requested page, which is twice its position in pages.
	 * Adding G.lang selects the language variant of that pair.
	 */
	int saveIx = 0;
	VideoPanel video;
	/**
	 * Video rectangle at (55,285), 224 by 128 pixels. It fits inside the 340 by 439 panel: its
	 * right edge is at 279 and its bottom at 413.
	 */
	Point vPos = new Point(55, 285);
	Dimension vSize = new Dimension(224, 128);
	
	/**
	 * Topic names. The name at position p maps to html entries 2p and 2p+1, so the order here must
	 * match the order of the pairs in html; 13 names give 26 entries.
	 */
	String pages[] = {"INIT","SOLVE","LISTS","TRIBOX","ROW","COL","BOX","CELL","HINT",
			"SOLUTION","CONGRATS","CONGHELP","SETUP"};

	/**
	 * Style block placed before every page body. Its background is the same colour the constructor
	 * gives the web view.
	 */
	String head = "<html><head><style> body {background-color: #E0DFE4; font-family:"+
			" \"Trebuchet MS\", Verdana, Arial; font-size: 14px; } </style></head>\n";

	// Two pages per entry in pages[]: English first, then Swedish
	String html[] = 
		{ // INIT
		"<body>\n<img src='LOCALwelcome.png'><br></body></html>",	
			"<body>\n<img src='LOCALwelcome1.png'><br></body></html>",			
		  // SOLVE
			"<body>\n"+
			"\t<center><font size=+1>Solve mode</font></center>\n"+
			"\t<ul>\n\t\t<li>Press one of the <font color=blue><b>help buttons</b></font> on the"+
			"<br> left if you want help.<br>&nbsp;\n"+
			"\t\t<li>A right mouse-click in a cell will show<br> you the <font color=blue><b>possible values</b></font>.<br>&nbsp;\n"+
			"\t\t<li>Press spacebar to <font color=blue><b>remove</b></font> a cell value.<br>&nbsp;\n"+
			"\t\t<li>Mouse-over <font color=blue><b>number buttons</b></font> to check<br> where numbers have been placed.<br>&nbsp;\n"+
			"\t\t<li>You can at any time <font color=blue><b>save a puzzle</b></font> and<br> continue solving it later.<br>&nbsp;\n"+
			"\t\t<li><font color=blue><b>&quot;Lists&quot;</b></font> will give you the strongest help,<br> but is more useful at the end.<br>&nbsp;\n"+
			"\t</ul>\n</body></html>",

			"<body>\n"+
			"\t<center><font size=+1>Spel-l&auml;get</font></center>\n"+
			"\t<ul>\n\t\t<li>Tryck p&aring; <font color=blue><b>hj&auml;lp-knapparna</b></font> till"+
			"<br>v&auml;nster om du vill ha hj&auml;lp.<br>&nbsp;\n"+
			"\t\t<li>Ett h&ouml;ger-klick i en cell visar en<br>popup-lista med <font color=blue><b>m&ouml;jliga siffror</b></font>.<br>&nbsp;\n"+
			"\t\t<li>Tryck p&aring; space-tangenten f&ouml;r att <font color=blue><b>ta bort</b></font> en siffra.<br>&nbsp;\n"+
			"\t\t<li>Musen &ouml;ver <font color=blue><b>siffer-knapparna</b></font> visar"+
			"<br> var de olika siffrorna finns.<br>&nbsp;\n"+
			"\t\t<li>Ett ol&ouml;st pussel kan <font color=blue><b>sparas</b></font> n&auml;r"+
			"<br> du avslutar programmet.<br>&nbsp;\n"+
			"\t\t<li><font color=blue><b>&quot;List-l&auml;get&quot;</b></font> ger dig den b&auml;sta hj&auml;lpen,"+
			"<br> men &auml;r mest anv&auml;ndbart p&aring; slutet.<br>&nbsp;\n"+
			"\t</ul>\n</body></html>",

		// LISTS
			"<body>\n"+
			"\t<center><font size=+1>List mode</font></center>\n"+
			"\t<ul>\n\t\t<li><font color=blue><b>Remove</b></font> possible list values in a cell by"+
			"<br>right-clicking it.<br>&nbsp;\n"+
			"\t\t<li>Removing the <font color=blue><b>last</b></font> value in a list will"+
			"<br><font color=blue><b>set</b></font> that cell value.<br>&nbsp;\n"+
			"\t\t<li>Mouse-over <font color=blue><b>number buttons</b></font> to check"+
			"<br> where a digit can be placed.<br>&nbsp;\n"+
			"\t\t<li>Press the \"<font color=blue><b>Reduce</b></font>\" buttons to get help.<br>&nbsp;\n"+
			"\t\t<li>Press the \"<font color=blue><b>New lists</b></font>\" button to generate"+
			"<br> new lists if you are uncertain.<br>&nbsp;\n"+
			"\t\t<li><font color=blue><b>Leave</b></font> list mode by pressing the \"Lists\""+
			"<br>button again.<br>&nbsp;\n"+
			"\t</ul>\n</body></html>",
			
			"<body>\n"+
			"\t<center><font size=+1>List-l&auml;ge</font></center>\n"+
			"\t<ul>\n\t\t<li><font color=blue><b>Tag bort</b></font> m&ouml;jliga v&auml;rden fr&aring;n listan i en"+
			"<br>cell genom att h&ouml;ger-klicka p&aring; den.<br>&nbsp;\n"+
			"\t\t<li>Om du tar bort <font color=blue><b>den sista</b></font> siffran i listan,"+
			"<br>s&aring; <font color=blue><b>s&auml;tts</b></font> den i cellen.<br>&nbsp;\n"+
			"\t\t<li>Musen &ouml;ver <font color=blue><b>sifferknapparna</b></font> visar var"+
			"<br>den siffran kan vara.<br>&nbsp;\n"+
			"\t\t<li>Tryck p&aring; \"<font color=blue><b>Reducera</b></font>\"-knapparna f&ouml;r att"+
			"<br>f&aring; hj&auml;lp.<br>&nbsp;\n"+
			"\t\t<li>Tryck p&aring; \"<font color=blue><b>F&ouml;rnya listorna</b></font>\"-knappen f&ouml;r"+
			"<br>att f&ouml;rnya listorna om du &auml;r os&auml;ker.<br>&nbsp;\n"+
			"\t\t<li><font color=blue><b>L&auml;mna</b></font> List-l&auml;get genom att trycka p&aring;"+
			"<br>denna knapp igen.<br>&nbsp;\n"+
			"\t</ul>\n</body></html>",

		// TRIBOX
			"<body>\n"+
			"\t<center><font size=+1>3-box method</font></center>\n"+
			"\t<ul>\n\t\t<li>Focus on three horizontal or vertical"+
			"<br><font color=blue><b>boxes</b></font>.<br>&nbsp;\n"+
			"\t\t<li>A digit (5, for example), must be in"+
			"<br><font color=blue><b>different</b></font> columns or rows in these"+
			"<br>three boxes.<br>&nbsp;\n"+
			"\t\t<li>Press this button for finding the first"+
			"<br>occurence.<br>&nbsp;\n"+
			"\t</ul>\n"+
			"\t<center><img src='LOCALtribox.png'></center>\n"+
			"</body></html>",

			"<body>\n"+
			"\t<center><font size=+1>3-box-metoden</font></center>\n"+
			"\t<ul>\n\t\t<li>Fokusera p&aring; tre horisontella eller"+
			"<br>vertikala <font color=blue><b>boxar</b></font>.<br>&nbsp;\n"+
			"\t\t<li>En siffra (5, till exempel), m&aring;ste vara i"+
			"<br><font color=blue><b>olika</b></font> kolumner eller rader i dessa"+
			"<br>tre boxar.<br>&nbsp;\n"+
			"\t\t<li>Tryck p&aring; den h&auml;r knappen f&ouml;r att hitta"+
			"<br>en s&aring;dan cell.<br>&nbsp;\n"+
			"\t</ul>\n"+
			"\t<center><img src='LOCALtribox.png'></center>\n"+
			"</body></html>",

		// ROW
			"<body>\n"+
			"\t<center><font size=+1>Row method</font></center>\n"+
			"\t<ul>\n\t\t<li>Focus on a <font color=blue><b>row</b></font>.<br>&nbsp;\n"+
			"\t\t<li>Check if a missing digit can be in a"+
			"<br><font color=blue><b>single</b></font> cell only.<br>&nbsp;\n"+
			"\t\t<li>Press this button for finding the first"+
			"<br>occurence.<br>&nbsp;\n"+
			"\t</ul>\n"+
			"\t<center><img src='LOCALline.png'></center>\n"+
			"</body></html>",

			"<body>\n"+
			"\t<center><font size=+1>Rad-metoden</font></center>\n"+
			"\t<ul>\n\t\t<li>Fokusera p&aring; en <font color=blue><b>rad</b></font>.<br>&nbsp;\n"+
			"\t\t<li>Kolla om en saknad siffra bara kan"+
			"<br>finnas i <font color=blue><b>en enda</b></font> cell.<br>&nbsp;\n"+
			"\t\t<li>Tryck p&aring; den h&auml;r knappen f&ouml;r att"+
			"<br>hitta en s&aring;dan cell.<br>&nbsp;\n"+
			"\t</ul>\n"+
			"\t<center><img src='LOCALline.png'></center>\n"+
			"</body></html>",

		// COLUMN
			"<body>\n"+
			"\t<center><font size=+1>Column method</font></center>\n"+
			"\t<ul>\n\t\t<li>Focus on a <font color=blue><b>column</b></font>.<br>&nbsp;\n"+
			"\t\t<li>Check if a missing digit can be in a"+
			"<br><font color=blue><b>single</b></font> cell only.<br>&nbsp;\n"+
			"\t\t<li>Press this button for finding the first"+
			"<br>occurence.<br>&nbsp;\n"+
			"\t</ul>\n"+
			"\t<center><img src='LOCALcolumn.png'></center>\n"+
			"</body></html>",

			"<body>\n"+
			"\t<center><font size=+1>Kolumn-metoden</font></center>\n"+
			"\t<ul>\n\t\t<li>Fokusera p&aring; en <font color=blue><b>kolumn</b></font>.<br>&nbsp;\n"+
			"\t\t<li>Kolla om en saknad siffra bara kan"+
			"<br>finnas i <font color=blue><b>en enda</b></font> cell.<br>&nbsp;\n"+
			"\t\t<li>Tryck p&aring; den h&auml;r knappen f&ouml;r att"+
			"<br>hitta en s&aring;dan cell.<br>&nbsp;\n"+
			"\t</ul>\n"+
			"\t<center><img src='LOCALcolumn.png'></center>\n"+
			"</body></html>",

		// BOX
			"<body>\n"+
			"\t<center><font size=+1>Box method</font></center>\n"+
			"\t<ul>\n\t\t<li>Focus on a <font color=blue><b>box</b></font>.<br>&nbsp;\n"+
			"\t\t<li>Check if a missing digit can be in a"+
			"<br><font color=blue><b>single</b></font> cell only.<br>&nbsp;\n"+
			"\t\t<li>Press this button for finding the first"+
			"<br>occurence.<br>&nbsp;\n"+
			"\t</ul>\n"+
			"\t<center><img src='LOCALbox.png'></center>\n"+
			"</body></html>",
	
			"<body>\n"+
			"\t<center><font size=+1>Box-metoden</font></center>\n"+
			"\t<ul>\n\t\t<li>Fokusera p&aring; en <font color=blue><b>box</b></font>.<br>&nbsp;\n"+
			"\t\t<li>Kolla om en saknad siffra bara kan finnas"+
			"<br>i <font color=blue><b>endast en</b></font> cell.<br>&nbsp;\n"+
			"\t\t<li>Tryck p&aring; den h&auml;r knappen f&ouml;r att"+
			"<br>hitta en s&aring;dan box.<br>&nbsp;\n"+
			"\t</ul>\n"+
			"\t<center><img src='LOCALbox.png'></center>\n"+
			"</body></html>",

		// CELL
			"<body>\n"+
			"\t<center><font size=+1>Cell method</font></center>\n"+
			"\t<ul>\n\t\t<li>Focus on a <font color=blue><b>cell</b></font>.<br>&nbsp;\n"+
			"\t\t<li>Check if this cell can have a <font color=blue><b>single</b></font>"+
			"<br>value only.<br>&nbsp;\n"+
			"\t\t<li>Press this button for finding the first"+
			"<br>occurence.<br>&nbsp;\n"+
			"\t</ul>\n"+
			"\t<center><img src='LOCALcell.png'></center>\n"+
			"</body></html>",

			"<body>\n"+
			"\t<center><font size=+1>Cell-metoden</font></center>\n"+
			"\t<ul>\n\t\t<li>Fokusera p&aring; en <font color=blue><b>cell</b></font>.<br>&nbsp;\n"+
			"\t\t<li>Kolla om det bara finns <font color=blue><b>en enda</b></font>"+
			"<br>siffra som passar in.<br>&nbsp;\n"+
			"\t\t<li>Tryck p&aring; den h&auml;r knappen f&ouml;r att"+
			"<br>hitta en s&aring;dan cell.<br>&nbsp;\n"+
			"\t</ul>\n"+
			"\t<center><img src='LOCALcell.png'></center>\n"+
			"</body></html>",

		// HINT
			"<body>\n"+
			"\t<center><font size=+1>Cell value</font></center>\n"+
			"\t<ul>\n\t\t<li>Select a <font color=blue><b>cell</b></font>.<br>&nbsp;\n"+
			"\t\t<li>Let the program give you the <font color=blue><b>correct"+
			"<br>value</b></font> for this cell.<br>&nbsp;\n"+
			"\t</ul>\n"+
			"\t<center><img src='LOCALhint.png'></center>\n"+
			"</body></html>",

			"<body>\n"+
			"\t<center><font size=+1>Cell-siffra</font></center>\n"+
			"\t<ul>\n\t\t<li>V&auml;lj en <font color=blue><b>cell</b></font>.<br>&nbsp;\n"+
			"\t\t<li>L&aring;t programmet ge dig <font color=blue><b>r&auml;tt siffra</b></font>"+
			"<br>f&ouml;r denna cell.<br>&nbsp;\n"+
			"\t</ul>\n"+
			"\t<center><img src='LOCALhint.png'></center>\n"+
			"</body></html>",

			// THE SOLUTION
			"<body>\n"+
			"\t<center><font size=+1>The Solution</font><br><br>\n"+
			"\t\tIf you have completely <font color=blue><b>given up all hope</b></font><br>\n"+
			"\t\tto solve this puzzle, you always have the<br>\n"+
			"\t\tpossibility to click this button to get<br><br><br>\n"+
			"\t\t<font size=+2 color=blue><b>The Complete Solution</b></font>\n"+
			"\t</center>\n"+
			"</body></html>",

			"<body>\n"+
			"\t<center><font size=+1>L&ouml;sningen</font><br><br>\n"+
			"\t\tOm du komplett har <font color=blue><b>gett upp allt hopp</b></font><br>\n"+
			"\t\tom att l&ouml;sa pusslet, har du alltid<br>\n"+
			"\t\tm&ouml;jligheten att klicka h&auml;r f&ouml;r att f&aring;<br><br><br>\n"+
			"\t\t<font size=+2 color=blue><b>Den kompletta l&ouml;sningen</b></font>\n"+
			"\t</center>\n"+
			"</body></html>",
			
		// CONGRATS
			"<body>\n"+
			"\t<center>\n"+
			"\t\t<br><img src=\"LOCALgreat-job.png\"><br><br><br>\n"+
			"\t\t<font size=+1><b>The puzzle is solved!</b></font><br><br>\n"+
			"\t\tReady for the next level?\n"+
			"\t</center>\n"+
			"</body></html>",

			"<body>\n"+
			"\t<center>\n"+
			"\t\t<br><img src=\"LOCALgreat-job1.png\"><br><br><br>\n"+
			"\t\t<font size=+1><b>Du har l&ouml;st pusslet!</b></font><br><br>\n"+
			"\t\tDu kanske &auml;r redo f&ouml;r n&auml;sta niv&aring;?\n"+
			"\t</center>\n"+
			"</body></html>",

		// CONGRATS WITH HELP
			"<body>\n"+
			"\t<center>\n"+
			"\t\t<br><img src=\"LOCALgreat-job.png\"><br><br><br>\n"+
			"\t\t<font size=+1><b>The puzzle is solved!</b></font><br><br>\n"+
			"\t\tEven if you needed some help,<br>you might be ready for the next level?\n"+
			"\t</center>\n"+
			"</body></html>",

			"<body>\n"+
			"\t<center>\n"+
			"\t\t<br><img src=\"LOCALgreat-job1.png\"><br><br><br>\n"+
			"\t\t<font size=+1><b>Du har l&ouml;st pusslet!</b></font><br><br>\n"+
			"\t\t&Auml;ven fast du beh&ouml;vde litet hj&auml;lp,<br> s&aring; kanske du &auml;r redo f&ouml;r n&auml;sta niv&aring;?\n"+
			"\t</center>\n"+
			"</body></html>",
			
		// SETUP
			"<body>\n"+
			"\t<center>\n"+
			"\t\t<font size=+1>Setup mode</font>\n"+
			"\t</center>\n"+
			"\t<ul>\n"+
			"\t\t<li>Use the <font color=blue><b>arrow keys</b></font> or the <font color=blue><b>mouse</b></font> to"+
			"<br>select a cell.<br>&nbsp;\n"+
			"\t\t<li>Enter a cell value by:<br>\n"+
			"\t\t\t- clicking one of the <font color=blue><b>number buttons</b></font><br>\n"+
			"\t\t\t- pressing a <font color=blue><b>numeric key</b></font><br>\n"+
			"\t\t\t- <font color=blue><b>right-clicking</b></font> it and selecting a digit<br>&nbsp;&nbsp;in the popup menu<br>&nbsp;\n"+
			"\t\t<li>Press spacebar to <font color=blue><b>remove</b></font> a cell value.<br>&nbsp;\n"+
			"\t</ul>\n"+
			"\t<center>\n"+
			"\t\t<font color=red>Don't forget to <b>terminate</b> setup mode by"+
			"<br>pressing the \"<b>Setup complete</b>\" button!</font>\n"+
			"\t</center>\n"+
			"</body></html>",

			"<body>\n"+
			"\t<center>\n"+
			"\t\t<font size=+1>Inmatningsl&auml;ge</font>\n"+
			"\t</center>\n"+
			"\t<ul>\n"+
			"\t\t<li>Anv&auml;nd <font color=blue><b>piltangenterna</b></font> eller <font color=blue><b>musen</b></font> f&ouml;r"+
			"<br>att v&auml;lja en cell.<br>&nbsp;\n"+
			"\t\t<li>S&auml;tt en siffra i cellen genom att:<br>\n"+
			"\t\t\t- klicka p&aring; <font color=blue><b>sifferknapparna</b></font><br>\n"+
			"\t\t\t- trycka p&aring; <font color=blue><b>siffertangenterna</b></font><br>\n"+
			"\t\t\t- <font color=blue><b>h&ouml;ger-klicka</b></font> den och v&auml;lja en siffra i"+
			"<br>&nbsp;&nbsp;popup-menyn.<br>&nbsp;\n"+
			"\t\t<li>Tryck p&aring; space-tangenten f&ouml;r att <font color=blue><b>ta bort</b></font> en siffra.<br>&nbsp;\n"+
			"\t</ul>\n"+
			"\t<center>\n"+
			"\t\t<font color=red>Gl&ouml;m inte att <b>avsluta</b> genom att"+
			"<br>trycka p&aring; \"<b>Inmatning klar</b>\"-knappen!</font>\n"+
			"\t</center>\n"+
			"</body></html>",
		};
	
	/**
	 * Needs a board whose M and G are already set: both are dereferenced here, and G again inside
	 * showWeb. The order of steps matters: paths are rewritten before the first page is requested.
	 */
	public InfoPanel(Board b)
	{
		B = b;
		M = B.M;
		G = B.G;
		setPrefSize(iSize.width, iSize.height);
		// The infoPane style class lets a stylesheet style the panel. Apart from the web view's
		// background, no appearance is set in code.
		getStyleClass().add("infoPane");

		// The web view is 12 px narrower and 30 px shorter than the panel and placed at (6,25).
		// That gives 6 + 328 = 334, a 6 px margin on the right; 25 + 409 = 434, a 5 px margin
		// below; and a free 25 px strip at the top.
		web.setPrefSize(iSize.width-12, iSize.height-30);
		web.setStyle("-fx-background-color: #E0DFE4;");
		web.relocate(6, 25);
		// webError is an instance field initialiser, so it is already assigned when the
		// constructor body runs, even though it is declared further down.
		engine.setOnError(webError);
		web.setId("WEB");
		// An event filter receives mouse presses in the capture phase, before the WebView's own
		// handling. Presses on the help page therefore also reach the main pane's handler.
		web.addEventFilter(MouseEvent.MOUSE_PRESSED, M.pressedHandler);
		getChildren().add(web);

		// Image sources are written with a LOCAL prefix. Replacing it with M.glib in every entry
		// once, before the first showWeb, means each later load already has full paths and no
		// replacement is done per load.
		for(int i=0; i<html.length; i++)
			html[i] = html[i].replace("LOCAL", M.glib);

		// Whether INIT actually appears depends on G.infoShowing; saveIx becomes 0 either way.
		showWeb("INIT");
		
		// The video panel
		video = new VideoPanel(this, vPos, vSize);
		// Starts hidden. Because it is added after the web view, it is drawn above it wherever the
		// two overlap.
		video.setVisible(false);
		getChildren().add(video);
	}

	/**
	 * Loads the help page named file. With an empty name, it picks a page from the game state
	 * instead.
	 */
	public void showWeb(String file)
	{
		// This is a reference comparison: the branch is taken when file is the same object as the
		// literal "". Literals are interned, so passing a literal "" matches.
		if(file == "")
		{
			// Setup state takes priority over display mode: during setup the SETUP page is chosen
			// even if G.displayMode is LIST; otherwise it is LISTS in list mode and SOLVE in any
			// other mode.
			if(G.gameState == G.SETUP) file = "SETUP";
			else
				if(G.displayMode == G.LIST) file = "LISTS";
				else file = "SOLVE";
		}
		// The match against pages also uses reference comparison; interned literals such as "ROW"
		// find their entry. Example: "ROW" stops at i = 4, doubled to 8, so English is html[8],
		// and Swedish is html[9] when G.lang is 1.
		int i = 0;
		while(i<pages.length && file != pages[i]) i++;
		i *= 2;
		saveIx = i;
		// A name not found in pages leaves i at 13, doubled to 26, which equals html.length, so
		// nothing is loaded.
		if(i>=html.length) return;
		// While help is hidden, the page is only remembered in saveIx. The index i + G.lang stays
		// inside the pair only when lang is 0 or 1.
		if(G.infoShowing)
			engine.loadContent(head+html[i+G.lang]);
	}

	/**
	 * Reloads the page last chosen by showWeb(String) in the current G.lang, so after lang changes
	 * the same topic appears in the other language. Unlike showWeb(String), it does not check
	 * G.infoShowing.
	 */
	public void showWeb() // Show the saved web-page
	{
		engine.loadContent(head+html[saveIx+G.lang]);
	}

	/**
	 * Handler set on the engine in the constructor for web errors.
	 */
	EventHandler<WebErrorEvent> webError = new EventHandler<WebErrorEvent>(){
		@Override
		public void handle(WebErrorEvent e) 
		{
			// The event is printed through its toString; no recovery or retry is attempted.
			System.out.println("Web error: " +e);
		}
	};
}
