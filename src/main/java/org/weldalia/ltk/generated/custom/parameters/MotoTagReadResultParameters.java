/*
 * Holds per-tag read results inside a custom parameter: a read count for the trigger window, a
 * timestamp and a confidence value. decodeBinarySpecific reads the header and then these three
 * fields in that order. The two integers are read through UnsignedIntReader and the timestamp
 * through a subList slice. encodeBinarySpecific appends the fields in the same order, so a decoded
 * object re-encodes to the same layout.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedLong_DATETIME;

import unnamed.UnsignedIntReader;

public class MotoTagReadResultParameters extends org.weldalia.ltk.generated.parameters.Custom {

  public static final Logger logger = Logger.getLogger(MotoTagReadResultParameters.class);

  public static final int PARAMETER_SUBTYPE = 912;

  /**
   * Unsigned integer count placed right after the subtype.
   */
  public UnsignedInteger readsDuringTriggerWindow;
  /**
   * Date-time value decoded from a fixed-width slice that sits between the two unsigned integers.
   */
  public UnsignedLong_DATETIME readTimeStamp;
  public UnsignedInteger confidence;

  /**
   * Sets the vendor identifier and subtype only; the three result fields must be set before
   * encoding.
   */
  public MotoTagReadResultParameters () {
    vendorIdentifier = (new UnsignedInteger(161));
    parameterSubtype = (new UnsignedInteger(912));
  }

  public MotoTagReadResultParameters (LLRPBitList bitList) {
    decodeBinary(bitList);
  }

  public MotoTagReadResultParameters (org.weldalia.ltk.generated.parameters.Custom parameter) {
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
    readsDuringTriggerWindow = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(bitList, index));
    index += UnsignedInteger.length();
    // Unlike the integers around it, the timestamp is built from a subList slice of
    // UnsignedLong_DATETIME.length() bits.
    readTimeStamp = new UnsignedLong_DATETIME(bitList.subList(index, UnsignedLong_DATETIME.length()));
    index += UnsignedLong_DATETIME.length();
    confidence = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(bitList, index));
    index += UnsignedInteger.length();

  }

  /**
   * Writes the header, then the count, timestamp and confidence, matching the offsets decoding
   * expects.
   */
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
    if (readsDuringTriggerWindow == null) {
      logger.warn(" readsDuringTriggerWindow not set");
    }
    bitList.append(readsDuringTriggerWindow.encodeBinary());
    if (readTimeStamp == null) {
      logger.warn(" readTimeStamp not set");
    }
    bitList.append(readTimeStamp.encodeBinary());
    if (confidence == null) {
      logger.warn(" confidence not set");
    }
    bitList.append(confidence.encodeBinary());

    return bitList;
  }

  public UnsignedInteger getConfidence() {
    return confidence;
  }

  public String getName() {
    return "MotoTagReadResultParameters";
  }

  public UnsignedLong_DATETIME getReadTimeStamp() {
    return readTimeStamp;
  }

  public UnsignedInteger getReadsDuringTriggerWindow() {
    return readsDuringTriggerWindow;
  }

  public void setConfidence(UnsignedInteger confidence) {
    this.confidence = confidence;
  }

  public void setReadTimeStamp(UnsignedLong_DATETIME readTimeStamp) {
    this.readTimeStamp = readTimeStamp;
  }

  public void setReadsDuringTriggerWindow(UnsignedInteger readsDuringTriggerWindow) {
    this.readsDuringTriggerWindow = readsDuringTriggerWindow;
  }

}
