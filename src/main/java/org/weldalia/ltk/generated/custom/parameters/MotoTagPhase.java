/*
 * Carries one signed phase value after the vendor identifier and subtype of a custom parameter,
 * decoding and encoding the three fields in the same order.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.UnsignedIntReader;

public class MotoTagPhase extends org.weldalia.ltk.generated.parameters.Custom {

  public static final Logger logger = Logger.getLogger(MotoTagPhase.class);

  public static final int PARAMETER_SUBTYPE = 709;

  /**
   * Signed short, kept as read without converting it to any unit.
   */
  public SignedShort phase;

  /**
   * Leaves phase null; it must be set before encoding.
   */
  public MotoTagPhase () {
    vendorIdentifier = (new UnsignedInteger(161));
    parameterSubtype = (new UnsignedInteger(709));
  }

  public MotoTagPhase (LLRPBitList bitList) {
    decodeBinary(bitList);
  }

  /**
   * Re-encodes a generic custom parameter and reads it back with this class's layout.
   */
  public MotoTagPhase (org.weldalia.ltk.generated.parameters.Custom parameter) {
    decodeBinary(parameter.encodeBinary());
  }

  public static Integer length () {
    return 0;
  }

  @Override
  public final void decodeBinarySpecific (LLRPBitList bitList) {
    int index = 0;
    vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(bitList, index));
    index += UnsignedInteger.length();
    parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(bitList, index));
    index += UnsignedInteger.length();
    // The phase is the only field after the header, so its width alone decides how many bits this
    // decode consumes beyond the header.
    phase = new SignedShort(bitList.subList(index, SignedShort.length()));
    index += SignedShort.length();

  }

  public LLRPBitList encodeBinarySpecific () {
    LLRPBitList bitList = new LLRPBitList();

    if (vendorIdentifier == null) {
      logger.warn(" vendorIdentifier not set");
    }
    bitList.append(vendorIdentifier.encodeBinary());
    if (parameterSubtype == null) {
      logger.warn(" parameterSubtype not set");
    }
    bitList.append(parameterSubtype.encodeBinary());
    if (phase == null) {
      logger.warn(" phase not set");
    }
    bitList.append(phase.encodeBinary());

    return bitList;
  }

  public String getName() {
    return "MotoTagPhase";
  }

  public SignedShort getPhase() {
    return phase;
  }

  public void setPhase(SignedShort phase) {
    this.phase = phase;
  }

}
