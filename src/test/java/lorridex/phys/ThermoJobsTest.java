/*
 * Runs reversible state changes and cycles of a perfect gas step by step. Volume, pressure,
 * temperature, heat and work are checked against ideal-gas formulas. The gas's trigger listeners
 * carry its state to cylinder, engine and scope views. These are painted with the optics helpers
 * and probed for colours from the heat table.
 */
package lorridex.phys;

import static lorridex.phys.OpticsJobsTest.colourNear;
import static lorridex.phys.OpticsJobsTest.paint;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import lorridex.inout.XYScope;
import lorridex.math.DVector;
import lorridex.views.CylinderView;
import lorridex.views.HeatColorTable;
import lorridex.views.IsexView;
import lorridex.views.TurbineView;

/** J31 and J32: reversible state changes and cycles of a perfect gas, with their views. */
class ThermoJobsTest {

	static final double INF = Double.POSITIVE_INFINITY;

	/** a gas whose mass gives temperature T at p V = pV */
	static PerfectGas gas(double pV, double T) {
		PerfectGas gas = new PerfectGas();
		// Mass = pV / (R T) with the specific gas constant R = cP - cV, so the gas starts at
		// temperature T.
		gas.setMass(pV / ((gas.getCP() - gas.getCV()) * T));
		return gas;
	}

	/** the colour views give temperature T: log scale 200..3000 K onto the heat table */
	static Color heat(double T) {
		// 3000 / 200 = 15, so ln(T/200) / ln 15 maps 200..3000 K onto 0..1. T = 300 gives index
		// round(255 * 0.150) = 38.
		return new HeatColorTable().getColor((int) Math.round(255 * Math.log(T / 200) / Math.log(15)));
	}

	/** reads the points a scope has recorded */
	static class PVScope extends XYScope {
		DVector[] points() {
			// data[0] holds the recorded x values, volumes here, and data[1] the y values,
			// pressures.
			return buffer.getData();
		}

		int count() {
			return buffer.getNData();
		}
	}

	@Test
	void stateChangeStepsAlongItsPolytropeStopsAtTheEndAndMovesThePiston() {
		PerfectGas perfectGas1 = gas(100, 300);
		ReversibleStateChange reversibleStateChange1 = new ReversibleStateChange();
		CylinderView cylinderView1 = new CylinderView();
		perfectGas1.addTriggerListener(e -> {
			cylinderView1.setVolume(perfectGas1.getVolume());
			cylinderView1.setTemperature(perfectGas1.getTemperature());
		});
		cylinderView1.setMaxVolume(4e-3);
		reversibleStateChange1.setN(1);
		reversibleStateChange1.setFinalVolume(4e-3);
		reversibleStateChange1.setNSteps(3);
		reversibleStateChange1.setSystem(perfectGas1);
		// isotherm in 3 steps (the first call shows the start, calls past the end stay there):
		// pV stays 100 J; the gas does work 100 ln 4 and takes it in as heat
		for (int i = 0; i < 7; i++) {
			reversibleStateChange1.nextStep();
			// Starting at 1e-3 with pV = 100 J, the volume rises by 1e-3 per step to 4e-3. The
			// first call shows the start, so call i reaches (min(i, 3) + 1) e-3.
			assertEquals(1e-3 * (Math.min(i, 3) + 1), perfectGas1.getVolume(), 1e-15);
			assertEquals(100, perfectGas1.getPressure() * perfectGas1.getVolume(), 1e-9);
		}
		// Work counts as done on the gas, so the expansion gives -100 ln 4 ≈ -138.6 J.
		assertEquals(-100 * Math.log(4), perfectGas1.getWork(), 1e-9);
		assertEquals(100 * Math.log(4), perfectGas1.getHeat(), 1e-9);
		assertEquals(300, perfectGas1.getTemperature(), 1e-9);
		BufferedImage img = paint(1, cylinderView1);
		assertTrue(colourNear(img, 1, 0.7, 0.2, heat(300), 0));

		// adiabatic compression back to 1e-3 in one step: T V^(kappa-1) stays, no heat, work m cV dT
		reversibleStateChange1.setN(1.4);
		// 2.5e4 Pa at 4e-3 m^3 again has pV = 100 J, so the start is 300 K.
		reversibleStateChange1.setStartPressure(2.5e4);
		reversibleStateChange1.setStartVolume(4e-3);
		reversibleStateChange1.setFinalVolume(1e-3);
		reversibleStateChange1.setNSteps(1);
		// Restart puts the gas back at the start and clears the work.
		reversibleStateChange1.restart();
		assertEquals(0, perfectGas1.getWork());
		// The first step shows the start, and the second completes the single step.
		reversibleStateChange1.nextStep();
		reversibleStateChange1.nextStep();
		// T2 = 300 * 4^0.4 ≈ 522 K.
		double T2 = 300 * Math.pow(4, 0.4);
		assertEquals(T2, perfectGas1.getTemperature(), 1e-9);
		assertEquals(0, perfectGas1.getHeat(), 1e-9);
		assertEquals(perfectGas1.getMass() * perfectGas1.getCV() * (T2 - 300), perfectGas1.getWork(), 1e-9);
		img = paint(1, cylinderView1);
		assertTrue(colourNear(img, 1, 0.1, 0.2, heat(T2), 0));
		// Compressed to a quarter of the maximum volume, the gas colour shows near x = 0.1, while
		// x = 0.5 is white.
		assertTrue(colourNear(img, 1, 0.5, 0.2, Color.WHITE, 0));
	}

	@Test
	void stirlingCycleReturnsToItsStartWithTheCarnotWorkAndTracesItsLoop() {
		PerfectGas perfectGas1 = gas(200, 600);
		CyclicProcess cyclicProcess1 = new CyclicProcess();
		PVScope xYScope1 = new PVScope();
		// With auto reset off, heat and work add up over the legs, as the check at step 12 shows.
		perfectGas1.setAutoReset(false);
		perfectGas1.addTriggerListener(
				e -> xYScope1.setInputVector(new DVector(perfectGas1.getVolume(), perfectGas1.getPressure())));
		cyclicProcess1.setSystem(perfectGas1);
		// isotherm at 600 K to twice the volume, isochore down to 300 K, isotherm back, isochore up
		cyclicProcess1.setPolytropicExponents(new DVector(1, INF, 1, INF));
		// Volumes 1e-3 and 2e-3 and pressure 5e4. The cold isotherm at 300 K has pV = 100 J, and
		// 5e4 * 2e-3 = 100. The start pressure is 200 / 1e-3 = 2e5.
		cyclicProcess1.setPoints(new DVector(1e-3, 2e-3, 5e4));
		xYScope1.restart();
		// 24 steps are four legs of six steps. After step 6 the hot isotherm is done and phase 1
		// begins.
		for (int i = 1; i <= 24; i++) {
			cyclicProcess1.nextStep();
			if (i == 6) {   // heat of the hot isotherm
				assertEquals(1, cyclicProcess1.getPhase());
				assertEquals(200 * Math.log(2), perfectGas1.getHeat(), 1e-9);
			}
			if (i == 12)    // the isochore gives off m cV (600 K - 300 K)
				assertEquals(200 * Math.log(2) - perfectGas1.getMass() * perfectGas1.getCV() * 300, perfectGas1.getHeat(), 1e-9);
		}
		assertEquals(0, cyclicProcess1.getPhase());
		assertEquals(2e5, perfectGas1.getPressure(), 1e-6);
		assertEquals(1e-3, perfectGas1.getVolume(), 1e-15);
		// net work 200 ln 2 (1 - 300/600), all of it from heat
		assertEquals(-100 * Math.log(2), perfectGas1.getWork(), 1e-9);
		assertEquals(100 * Math.log(2), perfectGas1.getHeat(), 1e-9);
		// every traced point lies on one of the four legs
		DVector[] data = xYScope1.points();
		assertEquals(24, xYScope1.count());
		for (int k = 0; k < 24; k++) {
			double v = data[0].get(k), p = data[1].get(k);
			// Each point lies on an isotherm, pV 200 or 100, or on an isochore.
			assertTrue(Math.abs(p * v - 200) < 1e-9 || Math.abs(p * v - 100) < 1e-9 || v == 1e-3 || v == 2e-3);
			assertTrue(v >= 1e-3 && v <= 2e-3 && p >= 5e4 && p <= 2e5);
		}
		// fewer steps set in the middle of a leg end that leg with the next step
		for (int i = 0; i < 4; i++) cyclicProcess1.nextStep();
		cyclicProcess1.setNSteps(new int[] {2, 2, 2, 2});
		cyclicProcess1.nextStep();
		assertEquals(1, cyclicProcess1.getPhase());
	}

	@Test
	void engineViewsFillThePartOfTheCurrentLegInTheGasColour() {
		PerfectGas perfectGas1 = gas(200, 600);
		CyclicProcess cyclicProcess1 = new CyclicProcess();   // isobar, isochore, isobar, isochore
		TurbineView turbineView1 = new TurbineView();
		IsexView isexView1 = new IsexView();
		perfectGas1.addTriggerListener(e -> {
			turbineView1.setTemperature(perfectGas1.getTemperature());
			isexView1.setTemperature(perfectGas1.getTemperature());
		});
		cyclicProcess1.addTriggerListener(e -> {
			turbineView1.setPhase(cyclicProcess1.getPhase());
			isexView1.setPhase(cyclicProcess1.getPhase());
		});
		cyclicProcess1.setSystem(perfectGas1);
		// Six steps complete the isobaric expansion from 600 K to twice the volume, which at
		// constant pressure means 1200 K.
		for (int i = 0; i < 6; i++) cyclicProcess1.nextStep();
		// the isobaric expansion ended at twice the volume and 1200 K; the heater leg is next
		assertEquals(1200, perfectGas1.getTemperature(), 1e-9);
		Color hot = heat(1200);
		BufferedImage img = paint(2.5, turbineView1);
		assertTrue(colourNear(img, 2.5, 0.12, 1.12, hot, 0));     // heater at (0, 1)
		assertFalse(colourNear(img, 2.5, -1.25, 0, hot, 0));      // compressor at (-1, 0)
		img = paint(5, isexView1);
		assertTrue(colourNear(img, 5, -0.12, 1.52, hot, 0));     // heater at (0, 1.4)
		assertFalse(colourNear(img, 5, -0.12, 3.12, hot, 0));    // heater at (0, 3)
	}
}
