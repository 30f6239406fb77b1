package lorridex.inout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * Shows a right-aligned description label beside a read-only, word-wrapping text area, laid out
 * left to right.
 */
public class Message extends PhysicsPanel {
  protected int separation;
  protected int rows;
  protected int cols;
  protected JLabel descriptionLabel;
  protected JTextArea messageArea;

	 /** Constructs a Message bean for display of textual information.
	 */
  public Message() {
	this("Description:","Message");
  }

  /** Constructs a Message bean and sets description and content.
      @param desc Description text for the displayed message
      @param mess Message itself
  */
  public Message(String desc, String mess) {
   super();
   setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
   // These fields must be set before the label border and the text area below are built from them.
   separation = 10;
   rows = 2;
   cols = 20;

   // Set up the description label
   descriptionLabel = new JLabel(desc,SwingConstants.RIGHT);	  		
   // The separation becomes the label's right inset in pixels, which forms the gap before the
   // message area.
   descriptionLabel.setBorder(BorderFactory.createEmptyBorder(0,0,0,separation));

   // Set up the message area
   messageArea = new JTextArea(rows,cols);	
   messageArea.setText(mess);
   messageArea.setEditable(false);	    
   messageArea.setLineWrap(true);
   // Word wrapping keeps lines within the area's width, so the horizontal scrollbar is never
   // needed. The vertical one appears once the text exceeds the visible rows.
   messageArea.setWrapStyleWord(true);

   // Put the message area in a scroll pane
   JScrollPane scrollPane = new JScrollPane(messageArea,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
   						
   add(descriptionLabel);
   add(scrollPane);
  }

	/** Gets the currently displayed description (text left of message area).
		@return The description text
	*/
	public String getDescription() {
		return descriptionLabel.getText();
	}	

	/** Sets the description to a new value (text left of message area)
		@param desc New description text to replace old one
	*/
	public void setDescription(String desc) {
		descriptionLabel.setText(desc);
		repaint();
	}	

	/** Gets the currently displayed message.
		@return The message
	*/
	public String getMessage() {
		return messageArea.getText();
	}	

	/** Sets the message to a new value.
		@param mess New message text to replace old one
	*/
	public void setMessage(String mess) {
		messageArea.setText(mess);
		repaint();
	}	

	/** Gets the present separation (gap) between description and message area.
		@return Separation (in some internal units)
	*/
	public int getSeparation() {
		return separation;
	}	

	/** Sets separation (gap) between description and message area to a new value.
		@param sep New separation (in some internal units)
	*/
	public void setSeparation(int sep) {
		separation = sep;
		// A new border is built because the label's existing one is not adjusted in place.
		descriptionLabel.setBorder(BorderFactory.createEmptyBorder(0,0,0,sep));
		repaint();
	}	

	/** Gets the current number of text rows.
		@return Number of text rows
	*/
	public int getRows() {
		return rows;
	}	

	/** Sets the number of text rows to a new value.
		@param rows New number of text rows
	*/
	public void setRows(int rows) {
		this.rows = rows;
		// The rows and columns of the text area set its preferred size. The field mirrors the
		// value given.
		messageArea.setRows(rows);
		repaint();
	}	

	/** Gets the current number of text columns.
		@return Number of characters per line
	*/
	public int getColumns() {
		return cols;
	}	

	/** Sets the number of text columns to a new value.
		@param cols New number of characters per line
	*/
	public void setColumns(int cols) {
		this.cols = cols;
		messageArea.setColumns(cols);
		repaint();
	}

	/** Is the message editable?
		@return <i>true</i> if message is editable and can be modified
	*/
	public boolean isEditable() {
		return messageArea.isEditable();
	}	

	/** Sets read-only flag of message.
		@param flag Sets message to read-only (<i>flag=false</i>) or editable state (<i>flag=true</i>)
	*/
	public void setEditable(boolean flag) {
		messageArea.setEditable(flag);
	}

  /** Lays out the components and lets them take over the panel's font.
  */
  public void doLayout() {
	super.doLayout();

    // Running on every layout lets a font later set on the panel reach both components at the next
    // layout.
    descriptionLabel.setFont(null);
    messageArea.setFont(null);
  };    
}
