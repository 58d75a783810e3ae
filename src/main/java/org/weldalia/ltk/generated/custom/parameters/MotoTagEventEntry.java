/*
 * Holds one tag event entry, made of an event type and a microsecond timestamp, inside a custom
 * parameter, and converts it to and from a bit list. The bit-list and Custom constructors fill
 * every field through decodeBinarySpecific. That method reads the vendor identifier, subtype,
 * event type and timestamp in that order. encodeBinarySpecific appends the same fields in the same
 * order, so the two methods must be changed together for an entry to survive a round trip.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoTagEventTypeEnum;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedLong_DATETIME;

import unnamed.UnsignedIntReader;

public class MotoTagEventEntry extends org.weldalia.ltk.generated.parameters.Custom {

  public static final Logger logger = Logger.getLogger(MotoTagEventEntry.class);

  /**
   * Must match the subtype set in the no-argument constructor; decoding reads the subtype from the
   * bits and does not compare it with this value.
   */
  public static final int PARAMETER_SUBTYPE = 124;

  public MotoTagEventTypeEnum eventType;
  public UnsignedLong_DATETIME microseconds;

  /**
   * Only the vendor identifier and subtype are set here; eventType and microseconds stay null
   * until their setters are called, and encoding reads both.
   */
  public MotoTagEventEntry () {
    vendorIdentifier = (new UnsignedInteger(161));
    parameterSubtype = (new UnsignedInteger(124));
  }

  public MotoTagEventEntry (LLRPBitList bitList) {
    decodeBinary(bitList);
  }

  /**
   * Re-encodes a generic custom parameter and decodes those bits with this class's layout.
   */
  public MotoTagEventEntry (org.weldalia.ltk.generated.parameters.Custom parameter) {
    decodeBinary(parameter.encodeBinary());
  }

  public static Integer length () {
    return 0;
  }

  @Override
  public final void decodeBinarySpecific (LLRPBitList bitList) {
    // index is a bit offset into bitList, and each field advances it by that field's own fixed
    // width.
    int index = 0;
    vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(bitList, index));
    index += UnsignedInteger.length();
    parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(bitList, index));
    index += UnsignedInteger.length();
    eventType = new org.weldalia.ltk.generated.custom.enumerations.MotoTagEventTypeEnum(bitList.subList(index, org.weldalia.ltk.generated.custom.enumerations.MotoTagEventTypeEnum.length()));
    index += org.weldalia.ltk.generated.custom.enumerations.MotoTagEventTypeEnum.length();
    microseconds = new UnsignedLong_DATETIME(bitList.subList(index, UnsignedLong_DATETIME.length()));
    index += UnsignedLong_DATETIME.length();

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
    if (eventType == null) {
      logger.warn(" eventType not set");
    }
    bitList.append(eventType.encodeBinary());
    if (microseconds == null) {
      logger.warn(" microseconds not set");
    }
    bitList.append(microseconds.encodeBinary());

    return bitList;
  }

  public org.weldalia.ltk.generated.custom.enumerations.MotoTagEventTypeEnum getEventType() {
    return eventType;
  }

  public org.weldalia.ltk.types.UnsignedLong_DATETIME getMicroseconds() {
    return microseconds;
  }

  public String getName() {
    return "MotoTagEventEntry";
  }

  public void setEventType(org.weldalia.ltk.generated.custom.enumerations.MotoTagEventTypeEnum eventType) {
    this.eventType = eventType;
  }

  public void setMicroseconds(org.weldalia.ltk.types.UnsignedLong_DATETIME microseconds) {
    this.microseconds = microseconds;
  }

}
