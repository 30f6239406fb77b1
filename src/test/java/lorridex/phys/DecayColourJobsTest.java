/*
 * Wires the decay models, scope, views and slider together with listeners as a program would. The
 * deterministic chain must track the Bateman solution sample by sample, and the stochastic chain
 * must scatter within four binomial standard deviations of the same means and replay exactly when
 * reproducible. Painted pixels must show each particle's state and the additive and subtractive
 * colour overlaps as a slider scales one primary.
 */
package lorridex.phys;

import static lorridex.phys.OpticsJobsTest.colourNear;
import static lorridex.phys.OpticsJobsTest.paint;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import lorridex.inout.Oscilloscope;
import lorridex.inout.TextSlider;
import lorridex.math.DVector;
import lorridex.views.ParticleStateView;
import lorridex.views.ThreeColorMixerView;

/** J35, J36 and J37: radioactive decay, deterministic and stochastic, and colour mixing. */
class DecayColourJobsTest {

	/** reads the samples a scope has recorded */
	static class Scope extends Oscilloscope {
		double sample(int line, int k) {
			return buffer.getData()[line].get(k);
		}

		int count() {
			return buffer.getNData();
		}
	}

	@Test
	void decayChainFollowsTheBatemanSolutionIntoTheScopeAndRestarts() {
		RadioactiveDecayChain radioactiveDecayChain1 = new RadioactiveDecayChain();
		Scope oscilloscope1 = new Scope();
		oscilloscope1.setNLines(3);
		radioactiveDecayChain1.addVectorListener(e -> oscilloscope1.setInputVector(e.getVector()));
		radioactiveDecayChain1.setInitialValues(new DVector(1000, 0, 0));
		// An infinite third half-life makes the end product stable.
		radioactiveDecayChain1.setTHalf(new DVector(2, 1, Double.POSITIVE_INFINITY));
		// The scope is cleared before stepping, so the 41 setTime calls give exactly 41 samples.
		oscilloscope1.restart();
		for (int i = 0; i <= 40; i++) radioactiveDecayChain1.setTime(0.1 * i);   // the timer's steps
		// Decay constants are ln 2 / half-life: 2 s and 1 s.
		double l1 = Math.log(2) / 2, l2 = Math.log(2);
		assertEquals(41, oscilloscope1.count());
		for (int k = 0; k <= 40; k++) {
			// Bateman solution for parent and daughter; since the third nuclide never decays, it
			// holds whatever is left of the 1000.
			double t = 0.1 * k, n1 = 1000 * Math.pow(2, -t / 2), n2 = 1000 * l1 / (l2 - l1) * (Math.exp(-l1 * t) - Math.exp(-l2 * t));
			assertEquals(t, oscilloscope1.sample(0, k), 1e-9);
			assertEquals(n1, oscilloscope1.sample(1, k), 1e-5);
			assertEquals(n2, oscilloscope1.sample(2, k), 1e-5);
			assertEquals(1000 - n1 - n2, oscilloscope1.sample(3, k), 1e-5);
		}
		radioactiveDecayChain1.restart();
		// restart returns the output to the initial values.
		assertEquals("[1000.0,0.0,0.0]", radioactiveDecayChain1.getOutputVector().toString());
	}

	/** counts after stepping the chain to t = 2 in steps of 0.1 */
	static DVector countsAt2(ParticleDecayChain chain) {
		// Steps t = 0, 0.1, ..., 2, which is 21 calls.
		for (int i = 0; i <= 20; i++) chain.setTime(0.1 * i);
		// Copied so that stepping the chain again leaves the returned counts as they were at t =
		// 2.
		return chain.getOutputVector().copy();
	}

	@Test
	void particleCountsScatterAboutTheBatemanMeansAndReplayWhenReproducible() {
		ParticleDecayChain particleDecayChain1 = new ParticleDecayChain();
		// Reproducible runs replay the same random decays after restart, which the last check
		// depends on.
		particleDecayChain1.setReproducible(true);
		particleDecayChain1.setN0(20000);
		for (double tHalf2 : new double[] {2, 1}) {   // unequal and equal half-lives take different branches
			particleDecayChain1.setTHalf1(1);
			particleDecayChain1.setTHalf2(tHalf2);
			particleDecayChain1.restart();
			DVector counts = countsAt2(particleDecayChain1);
			double l1 = Math.log(2), l2 = Math.log(2) / tHalf2;
			// At t = 2 with T1 = 1, p0 = 2^-2 = 0.25; with T2 = 2, p1 = -2 * (0.25 - 0.5) = 0.5;
			// with equal half-lives p1 = lambda t e^(-lambda t) = 2 ln2 * 0.25.
			double p0 = 0.25, p1 = l1 == l2 ? l1 * 2 * p0 : l1 / (l2 - l1) * (p0 - Math.exp(-2 * l2));
			// Particles only change state, so the total stays exactly 20000.
			assertEquals(20000, counts.get(0) + counts.get(1) + counts.get(2));
			// The tolerance is four binomial standard deviations, about 4 * 61 = 245 for p = 0.25.
			assertEquals(20000 * p0, counts.get(0), 4 * Math.sqrt(20000 * p0 * (1 - p0)));
			assertEquals(20000 * p1, counts.get(1), 4 * Math.sqrt(20000 * p1 * (1 - p1)));
			particleDecayChain1.restart();
			assertEquals("[20000.0,0.0,0.0]", particleDecayChain1.getOutputVector().toString());
			assertEquals(counts.toString(), countsAt2(particleDecayChain1).toString());
		}
	}

	@Test
	void particleViewColoursEachParticleByItsState() {
		ParticleDecayChain particleDecayChain1 = new ParticleDecayChain();
		ParticleStateView particleStateView1 = new ParticleStateView();
		particleDecayChain1.addVectorListener(e -> particleStateView1.setModel(particleDecayChain1.getStates()));
		particleDecayChain1.setReproducible(true);
		particleDecayChain1.setN0(100);
		// Jumps straight to t = 1.5; the listener hands the new states to the view.
		particleDecayChain1.setTime(1.5);
		// 100 particles on a square screen: ceil(sqrt(100)) + 1 = 11 columns from the lower left corner
		double w = 1, d = 2 * w / 11;
		BufferedImage img = paint(w, particleStateView1);
		int[] seen = new int[3];
		for (int i = 0; i < 100; i++) {
			int s = particleDecayChain1.getStates().getState(i);
			seen[s]++;
			// Particle i sits in column i % 11 and row i / 11, counted from the lower left; its
			// cell centre must show the colour of its state exactly.
			assertTrue(colourNear(img, w, -w + (i % 11 + 0.5) * d, -w + (i / 11 + 0.5) * d,
					particleStateView1.getParticleColor(s), 0));
		}
		// By t = 1.5 all three states occur, so every colour is checked.
		assertTrue(seen[0] > 0 && seen[1] > 0 && seen[2] > 0);
	}

	@Test
	void mixerViewShowsAdditiveAndSubtractiveMixturesAndFollowsTheSlider() {
		ThreeColorMixer threeColorMixer1 = new ThreeColorMixer();
		ThreeColorMixerView threeColorMixerView1 = new ThreeColorMixerView();
		TextSlider textSlider1 = new TextSlider();
		threeColorMixer1.addTriggerListener(e -> threeColorMixerView1.setModel(threeColorMixer1.getScaledColors()));
		// The slider scales the first primary.
		textSlider1.addPropertyChangeListener("value", e -> threeColorMixer1.setScale(0, textSlider1.getValue()));
		threeColorMixer1.setAdditive(true);
		// points in circle 1 only, in 1 and 2, 2 and 3, 3 and 1, and in all three
		double[][] at = {{-1.2, -0.5}, {0, -0.8}, {0.6, 0.4}, {-0.6, 0.4}, {0, 0}};
		// Additive mixing: red + green = yellow, green + blue = cyan, blue + red = magenta, all
		// three white.
		assertColours(threeColorMixerView1, at, Color.RED, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.WHITE);
		textSlider1.setValue(0.5);   // half red: mixtures keep the brightness of the brighter part
		assertColours(threeColorMixerView1, at, new Color(128, 0, 0), new Color(128, 255, 0), Color.CYAN,
				new Color(128, 0, 255), new Color(128, 255, 255));

		textSlider1.setValue(1);
		threeColorMixer1.setFirstPrimary(Color.CYAN);
		threeColorMixer1.setSecondPrimary(Color.MAGENTA);
		threeColorMixer1.setThirdPrimary(Color.YELLOW);
		threeColorMixer1.setAdditive(false);
		// Subtractive filters: cyan and magenta pass blue, magenta and yellow pass red, yellow and
		// cyan pass green, all three block everything.
		assertColours(threeColorMixerView1, at, Color.CYAN, Color.BLUE, Color.RED, Color.GREEN, Color.BLACK);
		textSlider1.setValue(0);     // no cyan filter: white where it was
		// Where all three overlapped, magenta with yellow leaves red.
		assertColours(threeColorMixerView1, at, Color.WHITE, Color.MAGENTA, Color.RED, Color.YELLOW, Color.RED);
	}

	static void assertColours(ThreeColorMixerView view, double[][] at, Color... expected) {
		// Paints at half-width 2 and needs exact colours; the message names the failing area.
		BufferedImage img = paint(2, view);
		for (int i = 0; i < at.length; i++)
			assertTrue(colourNear(img, 2, at[i][0], at[i][1], expected[i], 0), "area " + i);
	}
}
