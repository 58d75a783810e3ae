/*
 * Holds tag event selection settings inside a custom parameter: for each of three event kinds, a
 * report setting followed by a moderated timeout. decodeBinarySpecific reads the vendor identifier
 * and subtype, then the three setting-and-timeout pairs in the order new tag, tag invisible,
 * visibility change. It moves a bit offset past each fixed-width field as it goes.
 * encodeBinarySpecific appends the same fields in the same order, so any change to the field list
 * has to be made in both methods, in the same position.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoTagEventSelectorReportNewTagEvent;
import org.weldalia.ltk.generated.custom.enumerations.MotoTagEventSelectorReportTagInvisibleEvent;
import org.weldalia.ltk.generated.custom.enumerations.MotoTagEventSelectorReportTagVisibilityChangeEvent;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoTagEventSelector extends org.weldalia.ltk.generated.parameters.Custom {

  public static final Logger logger = Logger.getLogger(MotoTagEventSelector.class);

  /**
   * Kept equal to the subtype the no-argument constructor sets; decoding reads the subtype from
   * the bits without checking it against this value.
   */
  public static final int PARAMETER_SUBTYPE = 121;

  /**
   * Report setting for new tag events, paired with newTagEventModeratedTimeout; each report
   * setting is read using its enumeration's own fixed width.
   */
  public MotoTagEventSelectorReportNewTagEvent reportNewTagEvent;
  /**
   * Read right after reportNewTagEvent and before reportTagInvisibleEvent; both decode and encode
   * depend on that position.
   */
  public UnsignedShort newTagEventModeratedTimeout;
  public MotoTagEventSelectorReportTagInvisibleEvent reportTagInvisibleEvent;
  public UnsignedShort tagInvisibleEventModeratedTimeout;
  public MotoTagEventSelectorReportTagVisibilityChangeEvent reportTagVisibilityChangeEvent;
  public UnsignedShort tagVisibilityChangeEventModeratedTimeout;

  /**
   * Sets only the vendor identifier and subtype; all six settings stay null and must be set before
   * encoding.
   */
  public MotoTagEventSelector () {
    vendorIdentifier = (new UnsignedInteger(161));
    parameterSubtype = (new UnsignedInteger(121));
  }

  /**
   * Fills every field from bits laid out as decodeBinarySpecific expects.
   */
  public MotoTagEventSelector (LLRPBitList bitList) {
    decodeBinary(bitList);
  }

  /**
   * Converts a generic custom parameter by encoding it and decoding the result with this class's
   * layout.
   */
  public MotoTagEventSelector (org.weldalia.ltk.generated.parameters.Custom parameter) {
    decodeBinary(parameter.encodeBinary());
  }

  public static Integer length () {
    return 0;
  }

  @Override
  public final void decodeBinarySpecific (LLRPBitList bitList) {
    // index counts bits from the start of bitList, and each step adds the width of the field just
    // read, so one wrong width shifts every later field.
    int index = 0;
    vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(bitList, index));
    index += UnsignedInteger.length();
    parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(bitList, index));
    index += UnsignedInteger.length();
    reportNewTagEvent = new MotoTagEventSelectorReportNewTagEvent(bitList.subList(index, MotoTagEventSelectorReportNewTagEvent.length()));
    index += MotoTagEventSelectorReportNewTagEvent.length();
    // Timeouts are read through BitListFieldReader at the current offset rather than through
    // subList, but index still advances by UnsignedShort.length().
    newTagEventModeratedTimeout = new UnsignedShort(BitListFieldReader.readUnsignedShort(bitList, index));
    index += UnsignedShort.length();
    reportTagInvisibleEvent = new MotoTagEventSelectorReportTagInvisibleEvent(bitList.subList(index, MotoTagEventSelectorReportTagInvisibleEvent.length()));
    index += MotoTagEventSelectorReportTagInvisibleEvent.length();
    tagInvisibleEventModeratedTimeout = new UnsignedShort(BitListFieldReader.readUnsignedShort(bitList, index));
    index += UnsignedShort.length();
    reportTagVisibilityChangeEvent = new MotoTagEventSelectorReportTagVisibilityChangeEvent(bitList.subList(index, MotoTagEventSelectorReportTagVisibilityChangeEvent.length()));
    index += MotoTagEventSelectorReportTagVisibilityChangeEvent.length();
    tagVisibilityChangeEventModeratedTimeout = new UnsignedShort(BitListFieldReader.readUnsignedShort(bitList, index));
    // After this step index equals the total bits consumed; nothing reads it afterwards, and any
    // bits beyond this point are left unread.
    index += UnsignedShort.length();

  }

  /**
   * Appends in decode order: the header, then each report setting directly followed by its
   * timeout.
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
    if (reportNewTagEvent == null) {
      logger.warn(" reportNewTagEvent not set");
    }
    bitList.append(reportNewTagEvent.encodeBinary());
    if (newTagEventModeratedTimeout == null) {
      logger.warn(" newTagEventModeratedTimeout not set");
    }
    bitList.append(newTagEventModeratedTimeout.encodeBinary());
    if (reportTagInvisibleEvent == null) {
      logger.warn(" reportTagInvisibleEvent not set");
    }
    bitList.append(reportTagInvisibleEvent.encodeBinary());
    if (tagInvisibleEventModeratedTimeout == null) {
      logger.warn(" tagInvisibleEventModeratedTimeout not set");
    }
    bitList.append(tagInvisibleEventModeratedTimeout.encodeBinary());
    if (reportTagVisibilityChangeEvent == null) {
      logger.warn(" reportTagVisibilityChangeEvent not set");
    }
    bitList.append(reportTagVisibilityChangeEvent.encodeBinary());
    if (tagVisibilityChangeEventModeratedTimeout == null) {
      logger.warn(" tagVisibilityChangeEventModeratedTimeout not set");
    }
    bitList.append(tagVisibilityChangeEventModeratedTimeout.encodeBinary());

    return bitList;
  }

  public String getName() {
    return "MotoTagEventSelector";
  }

  public org.weldalia.ltk.types.UnsignedShort getNewTagEventModeratedTimeout() {
    return newTagEventModeratedTimeout;
  }

  public MotoTagEventSelectorReportNewTagEvent getReportNewTagEvent() {
    return reportNewTagEvent;
  }

  public MotoTagEventSelectorReportTagInvisibleEvent getReportTagInvisibleEvent() {
    return reportTagInvisibleEvent;
  }

  public MotoTagEventSelectorReportTagVisibilityChangeEvent getReportTagVisibilityChangeEvent() {
    return reportTagVisibilityChangeEvent;
  }

  public org.weldalia.ltk.types.UnsignedShort getTagInvisibleEventModeratedTimeout() {
    return tagInvisibleEventModeratedTimeout;
  }

  public org.weldalia.ltk.types.UnsignedShort getTagVisibilityChangeEventModeratedTimeout() {
    return tagVisibilityChangeEventModeratedTimeout;
  }

  public void setNewTagEventModeratedTimeout(org.weldalia.ltk.types.UnsignedShort newTagEventModeratedTimeout) {
    this.newTagEventModeratedTimeout = newTagEventModeratedTimeout;
  }

  public void setReportNewTagEvent(MotoTagEventSelectorReportNewTagEvent reportNewTagEvent) {
    this.reportNewTagEvent = reportNewTagEvent;
  }

  public void setReportTagInvisibleEvent(MotoTagEventSelectorReportTagInvisibleEvent reportTagInvisibleEvent) {
    this.reportTagInvisibleEvent = reportTagInvisibleEvent;
  }

  public void setReportTagVisibilityChangeEvent(MotoTagEventSelectorReportTagVisibilityChangeEvent reportTagVisibilityChangeEvent) {
    this.reportTagVisibilityChangeEvent = reportTagVisibilityChangeEvent;
  }

  public void setTagInvisibleEventModeratedTimeout(org.weldalia.ltk.types.UnsignedShort tagInvisibleEventModeratedTimeout) {
    this.tagInvisibleEventModeratedTimeout = tagInvisibleEventModeratedTimeout;
  }

  public void setTagVisibilityChangeEventModeratedTimeout(org.weldalia.ltk.types.UnsignedShort tagVisibilityChangeEventModeratedTimeout) {
    this.tagVisibilityChangeEventModeratedTimeout = tagVisibilityChangeEventModeratedTimeout;
  }

}
