/*
 * Checks that SolveODEFunction integrates a set ODE to whatever time it is given, forward or
 * backward, against the exact solution of x'' = -4x. It also checks that a step below the minimum
 * throws only when asked. The oscillator counts its calls of f, so the test can show that
 * attaching the ODE, and returning to time 0 after restart, need no integration.
 */
package lorridex.func;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import lorridex.math.DVector;
import lorridex.math.ODE;

class SolveODEFunctionTest {

	/** x'' = -4x from (1, 0); counts the evaluations of f. */
	static class Oscillator extends ODE {
		int calls;
		/**
		 * State (x, x') is (1, 0) at t = 0, so x = cos 2t and x' = -2 sin 2t.
		 */
		Oscillator() { super(new DVector(1, 0), 0); }
		public DVector f(DVector x, double t) {
			calls++;
			return new DVector(x.get(1), -4 * x.get(0));
		}
	}

	@Test
	void harmonicOscillatorFollowsItsExactSolutionForwardAndBack() {
		SolveODEFunction s = new SolveODEFunction();
		Oscillator ode = new Oscillator();
		s.setOde(ode);
		s.setAbsoluteTolerance(1e-10);
		assertEquals(0, ode.calls);
		assertEquals("[1.0,0.0]", s.getOutputVector().toString());
		// Going from 5 back to 2.2 makes the solver integrate backward.
		for (double t : new double[] {0.3, 1.7, 5, 2.2}) {
			s.setTime(t);
			assertEquals(t, s.getTime());
			assertEquals(Math.cos(2 * t), s.getOutputValues(0), 1e-8);
			assertEquals(-2 * Math.sin(2 * t), s.getOutputValues(1), 1e-8);
		}
		assertEquals(1, ode.getInitialState().get(0));   // the ODE's own x0 is never integrated
		int calls = ode.calls;
		s.restart();
		s.setTime(0);
		assertEquals(calls, ode.calls);
		assertEquals("[1.0,0.0]", s.getOutputVector().toString());
		// x = A cos 2t + B sin 2t with x(0) = 1 and x'(0) = 2B = 2 gives B = 1.
		s.setInitialValue(1, 2);   // x = cos 2t + sin 2t
		s.setTime(1);
		assertEquals(Math.cos(2) + Math.sin(2), s.getOutputValue(), 1e-8);
		s.setInitialValues(new DVector(0, 2));
		assertEquals(0, s.getTime());
		assertEquals("[0.0,2.0]", s.getOutputVector().toString());
	}

	@Test
	void stepsBelowTheMinimumThrowOnlyWhenAsked() {
		SolveODEFunction s = new SolveODEFunction();
		s.setOde(new ODE(new DVector(1.0), 0) {
			// x' = x² from 1 blows up at t = 1, so reaching t = 2 drives the step size down toward
			// the minimum.
			public DVector f(DVector x, double t) { return x.copy().arrayTimesEquals(x); }   // x = 1/(1-t)
		});
		s.setThrowStepsizeTooSmall(true);
		assertThrows(ArithmeticException.class, () -> s.setTime(2));
		s.setThrowStepsizeTooSmall(false);
		s.restart();
		s.setTime(2);
		assertEquals(2, s.getTime());
	}
}
