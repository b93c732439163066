/*
 * Checks how ControllerState reads a packed controller state. getKeyCode maps button and pad bit
 * sets to ACTION_DOWN or ACTION_UP, getAxisValue returns the four stick values, and getState
 * returns the connection and low power. A Parcel round trip must keep every field. The state
 * helper fixes the time, device id and axes, so each test varies only the bit fields.
 */
package com.vallerel.controller;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.vallerel.controller.ControllerState.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ControllerStateTest {

	private static ControllerState state(int connection, int button, int pad, int power) {
		// Argument order: event time, device id, connection, button bits, pad bits, the x, y, z
		// and rz axes, then power.
		return new ControllerState(5L, 3, connection, button, pad, 0.5f, -0.25f, 0.75f, -1f, power);
	}

	@Test
	public void keyCodeIsDownForHeldButtonsAndPadDirections() {
		// Bits are OR-ed, so several buttons and both pads can be down at once; every code whose
		// bit is clear reads ACTION_UP.
		ControllerState s = state(ACTION_CONNECTED, BUTTON_A | BUTTON_Y | BUTTON_R1 | BUTTON_SELECT, PAD_L_LEFT | PAD_R_DOWN, 0);

		assertEquals(ACTION_DOWN, s.getKeyCode(KEYCODE_BUTTON_A));
		assertEquals(ACTION_UP, s.getKeyCode(KEYCODE_BUTTON_B));
		assertEquals(ACTION_UP, s.getKeyCode(KEYCODE_BUTTON_X));
		assertEquals(ACTION_DOWN, s.getKeyCode(KEYCODE_BUTTON_Y));
		assertEquals(ACTION_UP, s.getKeyCode(KEYCODE_BUTTON_L1));
		assertEquals(ACTION_DOWN, s.getKeyCode(KEYCODE_BUTTON_R1));
		assertEquals(ACTION_UP, s.getKeyCode(KEYCODE_BUTTON_START));
		assertEquals(ACTION_DOWN, s.getKeyCode(KEYCODE_BUTTON_SELECT));
		assertEquals(ACTION_DOWN, s.getKeyCode(KEYCODE_DPAD_LEFT));
		assertEquals(ACTION_UP, s.getKeyCode(KEYCODE_DPAD_DOWN));
		assertEquals(ACTION_DOWN, s.getKeyCode(KEYCODE_DPAD_R_DOWN));
		assertEquals(ACTION_UP, s.getKeyCode(KEYCODE_DPAD_R_LEFT));
	}

	@Test
	public void axisValuesAreTheSticks() {
		ControllerState s = state(ACTION_CONNECTED, 0, 0, 0);

		// A zero delta, so the axes must come back exactly as passed.
		assertEquals(0.5f, s.getAxisValue(AXIS_X), 0f);
		assertEquals(-0.25f, s.getAxisValue(AXIS_Y), 0f);
		assertEquals(0.75f, s.getAxisValue(AXIS_Z), 0f);
		assertEquals(-1f, s.getAxisValue(AXIS_RZ), 0f);
	}

	@Test
	public void stateGivesConnectionAndLowPower() {
		assertEquals(ACTION_CONNECTING, state(ACTION_CONNECTING, 0, 0, POWER_LOW).getState(STATE_CONNECTION));
		assertEquals(ACTION_TRUE, state(ACTION_CONNECTING, 0, 0, POWER_LOW).getState(STATE_POWER_LOW));
		assertEquals(ACTION_FALSE, state(ACTION_CONNECTED, 0, 0, 0).getState(STATE_POWER_LOW));
	}

	@Test
	public void parcelCopyKeepsEveryField() {
		Parcel parcel = Parcel.obtain();
		state(ACTION_CONNECTED, BUTTON_B, PAD_R_UP, POWER_LOW).writeToParcel(parcel, 0);
		// Rewinds after writing so that the read starts at the first field.
		parcel.setDataPosition(0);

		ControllerState copy = ControllerState.CREATOR.createFromParcel(parcel);

		assertEquals(5L, copy.getEventTime());
		assertEquals(3, copy.getDeviceId());
		assertEquals(ACTION_DOWN, copy.getKeyCode(KEYCODE_BUTTON_B));
		assertEquals(ACTION_DOWN, copy.getKeyCode(KEYCODE_DPAD_R_UP));
		assertEquals(-0.25f, copy.getAxisValue(AXIS_Y), 0f);
		assertEquals(-1f, copy.getAxisValue(AXIS_RZ), 0f);
		assertEquals(ACTION_CONNECTED, copy.getState(STATE_CONNECTION));
		assertEquals(ACTION_TRUE, copy.getState(STATE_POWER_LOW));
	}

	@Test
	public void rightPadCodesReadOnlyTheRightPad() {
		// Left and right pad bits are separate: one side's direction must not press the other
		// side's code.
		ControllerState left = state(ACTION_CONNECTED, 0, PAD_L_UP | PAD_L_RIGHT, 0);
		ControllerState right = state(ACTION_CONNECTED, 0, PAD_R_UP | PAD_R_RIGHT, 0);

		assertEquals(ACTION_UP, left.getKeyCode(KEYCODE_DPAD_R_UP));
		assertEquals(ACTION_UP, left.getKeyCode(KEYCODE_DPAD_R_RIGHT));
		assertEquals(ACTION_UP, right.getKeyCode(KEYCODE_DPAD_UP));
		assertEquals(ACTION_DOWN, right.getKeyCode(KEYCODE_DPAD_R_RIGHT));
	}

	@Test
	public void unknownCodesAndExtraConnectionBits() {
		// Extra connection bits, all button bits from -1 and the low eight pad bits from 0xff must
		// still leave the unknown code up and the connection reading at ACTION_CONNECTING.
		ControllerState s = state(4 | ACTION_CONNECTING, -1, 0xff, POWER_LOW);

		assertEquals(ACTION_UP, s.getKeyCode(KEYCODE_UNKNOWN));
		assertEquals(ACTION_CONNECTING, s.getState(STATE_CONNECTION));
		assertEquals(STATE_UNKNOWN, s.getState(STATE_UNKNOWN));
		// Axis id 2 must not map to any stick, since all four sticks hold non-zero values here and
		// the expected reading is 0.
		assertEquals(0f, s.getAxisValue(2), 0f);
	}
}
