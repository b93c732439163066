/*
 * An immutable snapshot of one controller's input at one moment: a bitmask of face and shoulder
 * buttons, a bitmask for two directional pads, four analog axis values, a connection code and a
 * power bitmask. Callers query it through getKeyCode, getAxisValue and getState, which turn
 * Android-style key, axis and state constants into reads or bit tests on the stored fields.
 * Instances cross process or component boundaries as a Parcelable, and the Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them, so the two must always change
 * together.
 */
package com.vallerel.controller;

import android.os.Parcel;
import android.os.Parcelable;

public final class ControllerState
  implements Parcelable
{
  /**
   * Bits within mButton; each button owns one distinct bit, so presses combine, e.g. A plus START
   * held together gives 1 + 16 = 17.
   */
  static final int BUTTON_A = 1;
  static final int BUTTON_B = 2;
  static final int BUTTON_L1 = 64;
  static final int BUTTON_R1 = 128;
  static final int BUTTON_SELECT = 32;
  static final int BUTTON_START = 16;
  static final int BUTTON_X = 4;
  static final int BUTTON_Y = 8;
  /**
   * Android uses this creator to rebuild instances from a Parcel; it delegates to the Parcel
   * constructor.
   */
  public static Parcelable.Creator<ControllerState> CREATOR = new ControllerStateParcelableCreator();
  public static final int KEYCODE_BUTTON_A = 96;
  public static final int KEYCODE_BUTTON_B = 97;
  public static final int KEYCODE_DPAD_LEFT = 21;
  public static final int KEYCODE_DPAD_UP = 19;

  /**
   * Bits within mPad: the low four bits belong to the left pad, the high four to the right pad, so
   * left UP plus right DOWN gives 1 + 32 = 33.
   */
  static final int PAD_L_DOWN = 2;
  static final int PAD_L_LEFT = 4;
  static final int PAD_L_RIGHT = 8;
  static final int PAD_L_UP = 1;
  static final int PAD_R_DOWN = 32;
  static final int PAD_R_LEFT = 64;
  static final int PAD_R_RIGHT = 128;
  static final int PAD_R_UP = 16;
  /**
   * The only bit of mPower that getState examines for STATE_POWER_LOW.
   */
  static final int POWER_LOW = 1;

  final long mEventTime;
  final int mConnection;
  final int mButton;
  final int mPad;
  final float mX;
  final float mY;
  final float mZ;
  final float mRZ;
  final int mPower;
  final int mDeviceId;

  /**
   * ACTION_DOWN is 0 and ACTION_UP is 1, so a pressed key reads as 0 from getKeyCode.
   */
  public static final int ACTION_CONNECTED = 1;
  public static final int ACTION_CONNECTING = 2;
  public static final int ACTION_DISCONNECTED = 0;
  public static final int ACTION_DOWN = 0;
  public static final int ACTION_FALSE = 0;
  public static final int ACTION_TRUE = 1;
  public static final int ACTION_UP = 1;
  public static final int AXIS_RZ = 14;
  public static final int AXIS_X = 0;
  public static final int AXIS_Y = 1;
  public static final int AXIS_Z = 11;
  public static final int KEYCODE_BUTTON_L1 = 102;
  /**
   * Deprecated aliases share the value of the newer constant, so getKeyCode treats both names
   * identically.
   */
  @Deprecated
  public static final int KEYCODE_BUTTON_L = 102;
  
  public static final int KEYCODE_BUTTON_R1 = 103;
  @Deprecated
  public static final int KEYCODE_BUTTON_R = 103;
  
  public static final int KEYCODE_BUTTON_SELECT = 109;
  
  public static final int KEYCODE_BUTTON_START = 108;
  
  public static final int KEYCODE_BUTTON_X = 98;
  @Deprecated
  public static final int KEYCODE_BUTTON_C = 98;
  public static final int KEYCODE_BUTTON_Y = 99;
  @Deprecated
  public static final int KEYCODE_BUTTON_D = 99;
  
  public static final int KEYCODE_DPAD_DOWN = 20;
  @Deprecated
  public static final int KEYCODE_DPAD_L_DOWN = 20;
  
  public static final int KEYCODE_DPAD_RIGHT = 22;
  @Deprecated
  public static final int KEYCODE_DPAD_L_LEFT = 21;
  @Deprecated
  public static final int KEYCODE_DPAD_L_RIGHT = 22;
  @Deprecated
  public static final int KEYCODE_DPAD_L_UP = 19;
  
  public static final int KEYCODE_UNKNOWN = 0;
  
  public static final int STATE_CONNECTION = 1;
  public static final int STATE_POWER_LOW = 2;
  public static final int STATE_UNKNOWN = 0;
  /**
   * Negated values keep right-pad directions distinct from the left pad's 19 to 22, so every case
   * label in getKeyCode stays unique.
   */
  @Deprecated
  public static final int KEYCODE_DPAD_R_DOWN = -20;
  @Deprecated
  public static final int KEYCODE_DPAD_R_LEFT = -21;
  @Deprecated
  public static final int KEYCODE_DPAD_R_RIGHT = -22;
  @Deprecated
  public static final int KEYCODE_DPAD_R_UP = -19;
  
  public ControllerState(long event_time, int device_id, int connection, int button, int pad, float x, float y, float z, float rz, int power)
  {
    mEventTime = event_time;
    mDeviceId = device_id;
    mConnection = connection;
    mButton = button;
    mPad = pad;
    mX = x;
    mY = y;
    mZ = z;
    mRZ = rz;
    mPower = power;
  }
  
  /**
   * Must read in the same order writeToParcel writes; a mismatch would shift every later field
   * into the wrong slot.
   */
  ControllerState(Parcel parcel)
  {
    mEventTime = parcel.readLong();
    mDeviceId = parcel.readInt();
    mConnection = parcel.readInt();
    mButton = parcel.readInt();
    mPad = parcel.readInt();
    mX = parcel.readFloat();
    mY = parcel.readFloat();
    mZ = parcel.readFloat();
    mRZ = parcel.readFloat();
    mPower = parcel.readInt();
  }
  
  public int describeContents()
  {
    return 0;
  }
  /**
   * Axis codes other than X, Y, Z and RZ return 0 rather than failing.
   */
  public final float getAxisValue(int axis)
  {
	  
	  float returnValue = 0f;
	  switch(axis)
	  {
	  case AXIS_X:returnValue = mX;break;
	  case AXIS_Y:returnValue = mY;break;
	  case AXIS_Z:returnValue = mZ;break;
	  case AXIS_RZ:returnValue = mRZ;break;
	  }
	  return returnValue;
  }
  
  final int getDeviceId()
  {
    return mDeviceId;
  }
  
  public final long getEventTime()
  {
    return mEventTime;
  }
  
  /**
   * Tests the bit mapped to the requested key and returns ACTION_DOWN when it is set, otherwise
   * ACTION_UP, which is also the result for any unmapped code. Example: with mPad 32,
   * KEYCODE_DPAD_R_DOWN (-20) matches PAD_R_DOWN and returns 0.
   */
  public final int getKeyCode(int keycode)
  {
	 boolean isPress = false;
	 switch(keycode)
	 {
	 case KEYCODE_BUTTON_A:isPress = ((mButton & BUTTON_A) != 0);break;
	 case KEYCODE_BUTTON_X:isPress = ((mButton & BUTTON_X) != 0);break;
	 case KEYCODE_BUTTON_Y:isPress = ((mButton & BUTTON_Y) != 0);break;
	 case KEYCODE_BUTTON_B:isPress = ((mButton & BUTTON_B) != 0);break;
	 
	 case KEYCODE_BUTTON_L1:isPress = ((mButton & BUTTON_L1) != 0);break;
	 case KEYCODE_BUTTON_R1:isPress = ((mButton & BUTTON_R1) != 0);break;
	 
	 case KEYCODE_BUTTON_START:isPress = ((mButton & BUTTON_START) != 0);break;
	 case KEYCODE_BUTTON_SELECT:isPress = ((mButton & BUTTON_SELECT) != 0);break;
	 
	 case KEYCODE_DPAD_UP:isPress = ((mPad & PAD_L_UP) != 0);break;
	 case KEYCODE_DPAD_DOWN:isPress = ((mPad & PAD_L_DOWN) != 0);break;
	 case KEYCODE_DPAD_LEFT:isPress = ((mPad & PAD_L_LEFT) != 0);break;
	 case KEYCODE_DPAD_RIGHT:isPress = ((mPad & PAD_L_RIGHT) != 0);break;
	 
	 case KEYCODE_DPAD_R_UP:isPress = ((mPad & PAD_R_UP) != 0);break;
	 case KEYCODE_DPAD_R_DOWN:isPress = ((mPad & PAD_R_DOWN) != 0);break;
	 case KEYCODE_DPAD_R_LEFT:isPress = ((mPad & PAD_R_LEFT) != 0);break;
	 case KEYCODE_DPAD_R_RIGHT:isPress = ((mPad & PAD_R_RIGHT) != 0);break;
	 }
	return isPress?ACTION_DOWN:ACTION_UP;
  }
  
  /**
   * STATE_UNKNOWN and any unrecognised code fall through to 0.
   */
  public int getState(int state)
  {
	int returnValue = 0;
    switch (state)
    {
    // Masks to the low two bits, so results stay in 0 to 3; a raw value of 5 would read as 1,
    // ACTION_CONNECTED.
    case STATE_CONNECTION:return mConnection&3;
    case STATE_POWER_LOW:
    	returnValue = ((mPower&POWER_LOW) != 0)?ACTION_TRUE:ACTION_FALSE;
    	break;
    default:
    	break;
    }
    return returnValue;
  }

  /**
   * Field order here must mirror the Parcel constructor exactly.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeLong(mEventTime);
    parcel.writeInt(mDeviceId);
    parcel.writeInt(mConnection);
    parcel.writeInt(mButton);
    parcel.writeInt(mPad);
    parcel.writeFloat(mX);
    parcel.writeFloat(mY);
    parcel.writeFloat(mZ);
    parcel.writeFloat(mRZ);
    parcel.writeInt(mPower);
  }
  
  static class ControllerStateParcelableCreator
    implements Parcelable.Creator<ControllerState>
  {
    public ControllerState createFromParcel(Parcel parcel)
    {
      return new ControllerState(parcel);
    }
    
    /**
     * Returns an array of nulls of the requested size, as Parcelable.Creator expects.
     */
    public ControllerState[] newArray(int size)
    {
      return new ControllerState[size];
    }
  }
}
