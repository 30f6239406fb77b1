package lorridex.inout;

import java.awt.Color;

/**
 * The class Timer generates a timer events for the various elements within the Physics-Beans. 
 * The periodic timer events are used, for example, by Oscilloscope, VectorFields or WaveFields 
 * for completing a new calculation step.
 * The class triggers three different events:
 * <ul>
 * <li>First of all, the Timer triggers before each calculation step a NextStepEvent.
 * <li>Furthermore, after each Timer.restart procedure the Timer triggers a RestartEvent.
 * <li>Lastly, the Timer can itself stop when the set-up stop time <code>stopTime</code> is reached.
 * Thus, a StopEvent is triggered.
 * </ul>
 * In addition, the Timer provides buttons for starting and stopping its process and rewinding 
 * the timer back to the start time. Furthermore, there is a slider available for herewith 
 * changing the timer's speed.
 */
public class Timer
	extends PhysicsPanel
	implements Runnable,java.io.Serializable {

	// Thread object that controls the iterative process
	protected transient Thread thr;

	// Determines, how fast the timer is.
	protected long delay;
	// Appropriate slider.
	protected Slider speeder;

	// Start time for the timer progression. Default is 0.0.
	protected double t0;
	// Stop time for the timer progression. Default is positive infinite.
	protected double te;
	// Time increment for each calculation step. Default is 0.1.
	protected double dt;
	// Stores the current internal time.
	protected double t;

	// Determines whether the timer is paused or running.
	protected boolean paused;

	// Icon for play button
	protected transient javax.swing.ImageIcon playIcon;
	// Icon for pause button
	protected transient javax.swing.ImageIcon pauseIcon;
	// Icon for rewind button
	protected transient javax.swing.ImageIcon rewindIcon;

	// Button for pause and play events.
	protected javax.swing.JButton playOrPause;
	// Button to rewind timer back to its start value.
	protected javax.swing.JButton rewind;

	// Panel that contains all the buttons
	protected javax.swing.JPanel buttonPanel;

	// Label for explaining the functionality of the slider
	protected javax.swing.JLabel explanation;

	/**
	 * Transient, so registered listeners are not written out when the timer is serialized.
	 */
	protected transient lorridex.event.TimerSupport timerSupport = new lorridex.event.TimerSupport();
	protected transient lorridex.event.TimerStopSupport timerStopSupport = new lorridex.event.TimerStopSupport();

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		in.defaultReadObject();
		timerSupport = new lorridex.event.TimerSupport();
		timerStopSupport = new lorridex.event.TimerStopSupport();
	}

	// Spread factor of the delay range and minimum sleep time in milliseconds
	protected final int delaySpread = 10;
	/**
	 * The thread sleeps at least this long even when a step has taken longer than delay, so the
	 * loop always pauses between steps.
	 */
	protected final int minSleepTime = 1;

	// Parameter corresponding to the estimated measurement error.
	protected final double eps = 1e-10;

	/**
	 * The timer starts paused with t = t0, and no thread exists until play is pressed.
	 */
	public Timer() {
		// Externes Layout
		setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

		// Set description border true
		setBordered(true);

		// Set time values to their default values. 
		delay = 50;
		t0 = 0.0;
		dt = 0.1;
		te = Double.POSITIVE_INFINITY;

		// Current time value.
		t = t0;

		// Set initial state.
		paused = true;

		final int buttonWidth = 60;
		final int buttonHeight = 20;

		getIcons();
		playOrPause = new javax.swing.JButton(playIcon);
		playOrPause.setPreferredSize(new java.awt.Dimension(buttonWidth, buttonHeight));
		playOrPause.setOpaque(false);
		playOrPause.addActionListener(new MyPlayListener());

		rewind = new javax.swing.JButton(rewindIcon);
		rewind.setPreferredSize(new java.awt.Dimension(buttonWidth, buttonHeight));
		rewind.setOpaque(false);
		rewind.addActionListener(new MyRewindListener());

		// Construct buttonPanel.
		buttonPanel = new javax.swing.JPanel();
		buttonPanel.setLayout(new javax.swing.BoxLayout(buttonPanel, javax.swing.BoxLayout.X_AXIS));
		buttonPanel.setOpaque(false);
		buttonPanel.setAlignmentX(0.5f);

		explanation = new javax.swing.JLabel("<< Slower | Faster >>");
		explanation.setAlignmentX(0.5f);
		explanation.setFont(null);
		explanation.setBorder(javax.swing.BorderFactory.createEmptyBorder(4, 0, 4, 0));

		// Speed control slider.
		speeder = new Slider();
		speeder.setLogarithmic(true);
		speeder.setInverted(true);
		double d = delay;
		// The range covers a factor of 10 on each side of the delay; for 50 ms it is 5 to 500 ms.
		// The scale is logarithmic and inverted, so moving the slider right shortens the delay,
		// matching the "Slower | Faster" label.
		speeder.setModel(new lorridex.model.BoundedRealModel(d / delaySpread, d, d * delaySpread));
		speeder.addPropertyChangeListener(new MySliderListener());
		speeder.setAlignmentX(0.5f);

		// Fill with buttons and slider.
		buttonPanel.add(javax.swing.Box.createHorizontalGlue());
		buttonPanel.add(playOrPause);
		buttonPanel.add(javax.swing.Box.createHorizontalGlue());
		buttonPanel.add(rewind);
		buttonPanel.add(javax.swing.Box.createHorizontalGlue());

		// Add buttonPanel;
		add(buttonPanel);
		add(explanation);
		add(speeder);
	}

	/**
	 * Gets the pause between two calculation steps issued by the timer
	 * 
	 * @return The pause between two calculation steps	
	 */
	public long getDelay() {
		// Reads the slider rather than the field and rounds to whole milliseconds; for example,
		// 12.6 becomes 13.
		double d = speeder.getModel().getValue();
		return Math.round(d);
	}

	/**
	 * Sets the delay between two calculation steps issued by the timer.
	 * @param delay Delay between two calculation steps.
	 */
	public void setDelay(long delay) {
		// Rebuilds the slider model around the new delay with the same factor-10 span on each
		// side.
		double d = delay;
		// Set the model for the timer's slider.
		speeder.setModel(new lorridex.model.BoundedRealModel(d / delaySpread, d, delaySpread * d));
		this.delay = delay;
	}

	/**
	 * Returns the explanation text shown together with the slider in the timer.
	 * @return Explanation text shown together with the slider.
	 */
	public String getExplanation() {
		return explanation.getText();
	}

	/**
	 * Sets the explanation text shown together with the slider in the timer.
	 * @param str The desired explanation text.
	 */
	public void setExplanation(String str) {
		explanation.setText(str);
	}

	/**
	 * Returns the current time.
	 * @return Current time of the timer.
	 */
	public double getTime() {
		return t;
	}

	/**
	 * The start time of the Timer. This is the initial value 
	 * of the internal time <code>t</code> of the timer, that is: 
	 * <code>t=t0</code> after construction of this object and after 
	 * calling <code>restart</code>.  
	 *
	 * @return value of t0.
	 * @see #setStartTime
	 */
	public double getStartTime() {
		return t0;
	}

	/**
	 * The stop time of the Timer. The Timer fires a stop event
	 * when <code>t=te</code> and stops the timer thread.
	 * The timer thread can only be restarted by calling <code>restart</code>.
	 *
	 * @return value of te.
	 * @see #setStopTime
	 */
	public double getStopTime() {
		return te;
	}

	/**
	 * Sets the stop time of the Timer. The Timer fires a stop event
	 * when <code>t=te</code> and stops the timer thread.
	 * The timer thread can only be restarted by calling <code>restart</code>.
	 *
	 * @param te the new stop time of the Timer. The timer can be stopped
	 * in a smaller interval around <code>te</code> because of rounding
	 * and measurement errors.
	 * @see #getStopTime
	 */
	public void setStopTime(double te) {
		this.te = te;
	}

	/**
	 * Sets the start time of the Timer. This is the initial value
	 * of the internal time <code>t</code> of the Timer, i.e.
	 * <code>t=t0</code> after construction of this object and after
	 * calling <code>restart</code>.
	 *
	 * @param t0 the timer has to be restarted by calling <code>restart</code>.
	 * @see #getStartTime
	 */
	public void setStartTime(double t0) {
		// Moves t onto the grid t0 + k*dt at or just above its current value. For example, with t
		// = 0.3, dt = 0.1 and new t0 = 0.05: ceil(2.5) = 3, so t = 0.35. If t lies below the new
		// t0, t becomes t0.
		this.t0 = t0;
		// Set the current time t to multiples of the 
		// current time increment. 
		double tneu = dt * Math.ceil((t - t0) / dt) + t0;
		// If the new time is smaller than t0, set it to t0.
		t = Math.max(tneu, t0);
	}

	/**
	 * Returns the time increment for each calculation step. 
	 * @return Time increment for each calculation step.
	 */
	public double getTimeIncrement() {
		return dt;
	}

	/**
	 * Sets the time increment for each calculation step triggered by the timer.
	 * @param offset Desired time increment for each calculation step.
	 */
	public void setTimeIncrement(double offset) {
		// t is not realigned; the following steps continue from the current t.
		this.dt = offset;
	}

	public void setForeground(Color c) {
		super.setForeground(c);
		if (buttonPanel != null)
			buttonPanel.setForeground(c);
		if (playOrPause != null)
			playOrPause.setForeground(c);
		if (rewind != null)
			rewind.setForeground(c);
		if (speeder != null)
			speeder.setForeground(c);
	}

	public void run() {

		// Save the system time
		long curTime;
		// Determine, how much time the Timer thread has to sleep 
		long sleepTime;

		// Repeat iteration as long as not paused by the user.
		while (Thread.currentThread() == thr) {

			// Get current system time
			curTime = System.currentTimeMillis();

			// The relative tolerance lets the step at te fire despite rounding. For example, t may
			// reach 10.000000000000002 after 100 steps of 0.1, but te*(1+eps) = 10.000000001 still
			// admits it. With te infinite the timer never stops, and with te = 0 the test is
			// exact.
			if (t <= te * (1 + eps)) {
				// Fire next step event if not reached end of iteration
				fireNextStepEvent(new lorridex.event.NextStepEvent(this, t));

			}
			// Otherwise, change timer state, stop the iteration and fire a stop event.
			else {
				// The timer is running here, so changeTimerState pauses it and sets thr to null.
				// continue then leaves the loop. The stop event carries te, not the overshooting
				// t.
				changeTimerState();
				fireStopEvent(new lorridex.event.StopEvent(this, te));
				continue;
			}

			// Then increase the time
			t += dt;

			// Keep a minimum sleep time between two calculation steps
			sleepTime = Math.max(minSleepTime, delay - (System.currentTimeMillis() - curTime));
			try {
				Thread.sleep(sleepTime);
			}
			catch (InterruptedException e) {
				// An interrupt ends the loop but leaves paused and thr unchanged.
				break;
			}

		}
	}

	/**
	 * Starts the timer thread.
	 */
	public void startTimer() {

		// Start thread, if it has not been built before
		if (!paused) {
			// A Thread can be started only once, which is why pausing clears thr: the next start
			// then builds a fresh one.
			if (thr == null)
				thr = new Thread(this);
			thr.start();
		}
	}

	/**
	 * Restarts the timer thread.
	 */
	public void restart() {
		// Stop current Thread
		thr = null;

		// Reset the internal time value
		this.t = t0;

		// Set the current state to paused
		paused = true;
		// Set the appropriate play icon
		playOrPause.setIcon(playIcon);

		// Fire a restart event.
		fireRestartEvent(new lorridex.event.RestartEvent(this, t0));
	}

	/**
	 * Loads the icons needed for the buttons.
	 *
	 */
	protected void getIcons() {
		java.net.URL playURL, pauseURL, rewindURL;
		ClassLoader myCL = getClass().getClassLoader();

		// Resources are looked up through the class loader, so the paths have no leading slash. A
		// missing file leaves that icon null, and its button shows no image.
		playURL = myCL.getResource("lorridex/resources/play.gif");
		if (playURL != null)
			playIcon = new javax.swing.ImageIcon(playURL);
		pauseURL = myCL.getResource("lorridex/resources/pause.gif");
		if (pauseURL != null)
			pauseIcon = new javax.swing.ImageIcon(pauseURL);
		rewindURL = myCL.getResource("lorridex/resources/rewind.gif");
		if (rewindURL != null)
			rewindIcon = new javax.swing.ImageIcon(rewindURL);
	}

	/**
	 * Takes the current delay from the slider.
	 */
	protected void changeCurrentDelayTime() {
		// run reads delay on every step, so a slider change takes effect at the next sleep.
		delay = Math.round(speeder.getValue());
	}

	/**
	 * Changes current state of the timer depending on its former state.
	 * Triggered by pressing the play and pause buttons.
	 */
	public void changeTimerState() {
		//  Change state of thread and button icon
		if (paused) {
			playOrPause.setIcon(pauseIcon);
			paused = false;
			// Start timer
			startTimer();
		}
		else {
			playOrPause.setIcon(playIcon);
			paused = true;
			thr = null;
		}

	}

	//--------------------------------------------------------------------------
	// Listeners for the buttons
	//--------------------------------------------------------------------------

	// Listener for START/STOP button
	protected class MyPlayListener implements java.awt.event.ActionListener {

		public void actionPerformed(java.awt.event.ActionEvent e) {
			changeTimerState();
		}
	}

	// Listener for RESTART button
	protected class MyRewindListener implements java.awt.event.ActionListener {

		public void actionPerformed(java.awt.event.ActionEvent e) {
			restart();
		}
	}

	// Listener for changing current slider value
	protected class MySliderListener implements java.beans.PropertyChangeListener {

		public void propertyChange(java.beans.PropertyChangeEvent e) {
			changeCurrentDelayTime();
		}
	}

	//--------------------------------------------------------------------------
	// Listener methods
	//--------------------------------------------------------------------------

	/**
	 * Adds a listener for timer events. Every timer event indicates
	 * that the observers, such as the oscilloscope, have to fulfill
	 * a new iteration of their calculation process.
	 * To be notified of all timer events, they have to implement
	 * the TimerListener interface and learn about the types of events
	 * by means of this implementation.
	 * @param l the listener to be added.
	 * @see TimerListener
	 */
	public synchronized void addTimerListener(lorridex.event.TimerListener l) {
		timerSupport.addTimerListener(l);
	}

	/**
	 * Removes a listener for timer events.
	 * @param l the listener to be removed.
	 * @see #addTimerListener
	 * @see TimerListener
	 */
	public synchronized void removeTimerListener(lorridex.event.TimerListener l) {
		timerSupport.removeTimerListener(l);
	}

	/**
	 * Fires an event that indicates that the oscilloscope has to fulfill a new calculation
	 * step. The newTime gives the new time at which the measurement has to be fulfilled. This has not
	 * necessarily to be the internal time of the timer. For example the oscilloscope uses the newTime 
	 * for transmitting the current time to the vectorfields.
	 * Call this method to fire an event to all TimerListeners registered at this event source.
	 */
	public void fireNextStepEvent(lorridex.event.NextStepEvent e) {
		timerSupport.fireNextStepEvent(e);
	}

	/**
	 * Fires an event that indicates a restart of the Timer itself and that the observers have to 
	 * reset themself. RestartEvents are fired to all TimerListeners registered with this Timer.
	 */
	public void fireRestartEvent(lorridex.event.RestartEvent e) {
		timerSupport.fireRestartEvent(e);
	}

	/**
	 * Adds a listener for timer stop events.
	 * @param l the listener to be added.
	 * @see TimerStopListener
	 */
	public synchronized void addTimerStopListener(lorridex.event.TimerStopListener l) {
		timerStopSupport.addTimerStopListener(l);
	}

	/**
	 * Removes a listener for timer stop events.
	 * @param l the listener to be removed.
	 * @see #addTimerStopListener
	 * @see TimerStopListener
	 */
	public synchronized void removeTimerStopListener(lorridex.event.TimerStopListener l) {
		timerStopSupport.removeTimerStopListener(l);
	}

	/**
	 * Fires a timer stop event to all TimerStopListeners. It is triggered when the
	 * stop time of the timer is reached.
	 */
	public void fireStopEvent(lorridex.event.StopEvent e) {
		timerStopSupport.fireStopEvent(e);
	}

}
