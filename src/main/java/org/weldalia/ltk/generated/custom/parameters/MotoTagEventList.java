/*
 * Holds a list of tag event entries inside a custom parameter and converts it to and from a bit
 * list. Decoding reads the vendor identifier and subtype, then walks the remaining bits one entry
 * at a time. It slices each entry out using the entry's own length field and builds a
 * MotoTagEventEntry from it. Encoding writes the two header fields, then each entry's encoding in
 * list order.
 */
package org.weldalia.ltk.generated.custom.parameters;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.weldalia.Logger;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.UnsignedIntReader;

public class MotoTagEventList extends org.weldalia.ltk.generated.parameters.Custom {

  public static final Logger logger = Logger.getLogger(MotoTagEventList.class);

  public static final int PARAMETER_SUBTYPE = 123;

  /**
   * Holds MotoTagEventEntry objects; the getter returns this same list object, so edits made
   * through it reach the next encode.
   */
  public java.util.List motoTagEventEntryList = new LinkedList();

  public MotoTagEventList () {
    vendorIdentifier = (new UnsignedInteger(161));
    parameterSubtype = (new UnsignedInteger(123));
  }

  public MotoTagEventList (LLRPBitList bitList) {
    decodeBinary(bitList);
  }

  public MotoTagEventList (org.weldalia.ltk.generated.parameters.Custom parameter) {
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

    // The list is replaced rather than cleared, so entries from an earlier decode never mix with
    // the new ones.
    motoTagEventEntryList = new LinkedList();
    while (index < bitList.length()) {
      new SignedShort(bitList.subList(index + 6, 10));
      // element length field is in bytes
      int listelementlength = new UnsignedShort(bitList.subList(index + 16, 16)).toShort() * 8;
      // The 16-bit length at offset 16 of each entry counts bytes and is turned into bits, for
      // example 18 bytes gives 144 bits. A zero or negative result, or one running past the end of
      // bitList, stops decoding with an exception instead of looping or slicing out of range.
      if (listelementlength <= 0 || listelementlength > bitList.length() - index) {
        throw new IllegalArgumentException("invalid element length " + listelementlength + " at position " + index);
      }
      // The slice starts at the entry's own header, so MotoTagEventEntry decodes that entry's
      // vendor identifier and subtype as well.
      motoTagEventEntryList.add(new MotoTagEventEntry(bitList.subList(index, listelementlength)));
      index += listelementlength;
    }

  }

  public void addToMotoTagEventEntryList (MotoTagEventEntry value) {
    // Recreates the list if it was set to null through the setter.
    if (motoTagEventEntryList == null) {
      motoTagEventEntryList = new LinkedList();
    }
    motoTagEventEntryList.add(value);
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
    if (motoTagEventEntryList == null) {
      logger.info(" motoTagEventEntryList not set");
    }
    for (Iterator it = motoTagEventEntryList.iterator(); it.hasNext(); ) {
      bitList.append(((MotoTagEventEntry) it.next()).encodeBinary());
    }

    return bitList;
  }

  public List<MotoTagEventEntry> getMotoTagEventEntryList() {
    return motoTagEventEntryList;
  }

  public String getName() {
    return "MotoTagEventList";
  }

  public void setMotoTagEventEntryList(List<MotoTagEventEntry> value) {
    motoTagEventEntryList = value;
  }

}
