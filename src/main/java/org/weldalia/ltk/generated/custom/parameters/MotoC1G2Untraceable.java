/*
 * Converts a custom parameter with packed sub-byte fields between its fields and a bit list. After
 * the vendor identifier, subtype, opSpecID and accessPassword come the flag u, a reserved gap,
 * epc, tid, the flag user, range and a trailing reserved gap. decodeBinarySpecific skips both gaps
 * by moving its offset without reading, while encodeBinarySpecific writes the two final BitList
 * fields in their place, so bits that arrive in those gaps are not kept. Encode and decode must
 * list the fields in the same order for the packed layout to survive a round trip.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.Bit;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.TwoBitField;
import org.weldalia.ltk.types.UnsignedByte;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoC1G2Untraceable extends Custom
{
  public static final Logger LOG = Logger.getLogger(MotoC1G2Untraceable.class);
  /**
   * Must equal the literal subtype in the no-argument constructor.
   */
  public static final int PARAMETER_SUBTYPE = 494;
  public UnsignedShort opSpecID;
  public UnsignedInteger accessPassword;
  public Bit u;
  /**
   * The gap sizes come from these two final lists: decode skips reserved.length() and
   * trailingReserved.length() bits, and encode writes these lists, so resizing either one moves
   * every field after it.
   */
  public final BitList reserved = new BitList(7);
  /**
   * epc is read as a whole UnsignedByte, whereas tid and range are two-bit fields cut out as
   * sub-lists.
   */
  public UnsignedByte epc;
  public TwoBitField tid;
  public Bit user;
  public TwoBitField range;
  public final BitList trailingReserved = new BitList(3);
  
  /**
   * Only the vendor identifier and subtype are filled; u, epc, tid, user, range, opSpecID and
   * accessPassword must be set before encoding.
   */
  public MotoC1G2Untraceable()
  {
    this.vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(494);
  }
  
  public MotoC1G2Untraceable(LLRPBitList paramLLRPBitList)
  {
    decodeBinary(paramLLRPBitList);
  }
  
  /**
   * Re-reads a generic Custom's encoded bits with this packed layout.
   */
  public MotoC1G2Untraceable(Custom custom)
  {
    decodeBinary(custom.encodeBinary());
  }
  
  /**
   * Always returns 0; the offsets below use each type's own length.
   */
  public static Integer length()
  {
    return Integer.valueOf(0);
  }
  
  @Override
  public final void decodeBinarySpecific(LLRPBitList paramLLRPBitList)
  {
    // Reading starts at offset 0, so the bits passed in begin at the vendor identifier.
    this.vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(paramLLRPBitList,Integer.valueOf(0)));
    int i = UnsignedInteger.length();
    this.parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(paramLLRPBitList,Integer.valueOf(i)));
    i += UnsignedInteger.length();
    this.opSpecID = new UnsignedShort(BitListFieldReader.readUnsignedShort(paramLLRPBitList,Integer.valueOf(i)));
    i += UnsignedShort.length();
    this.accessPassword = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(paramLLRPBitList,Integer.valueOf(i)));
    i += UnsignedInteger.length();
    // u is the first bit after accessPassword.
    this.u = new Bit(BitListFieldReader.readBit(paramLLRPBitList,Integer.valueOf(i)));
    i += Bit.length();
    // The reserved gap is passed over without reading, so its contents are never checked.
    i += this.reserved.length();
    this.epc = new UnsignedByte(BitListFieldReader.readUnsignedByte(paramLLRPBitList,Integer.valueOf(i)));
    i += UnsignedByte.length();
    // tid takes TwoBitField.length() bits starting right after epc.
    this.tid = new TwoBitField(paramLLRPBitList.subList(Integer.valueOf(i),
        Integer.valueOf(TwoBitField.length())));
    i += TwoBitField.length();
    this.user = new Bit(BitListFieldReader.readBit(paramLLRPBitList,Integer.valueOf(i)));
    i += Bit.length();
    // range follows the user bit and, like tid, is passed to TwoBitField as a sub-list.
    this.range = new TwoBitField(paramLLRPBitList.subList(Integer.valueOf(i),
        Integer.valueOf(TwoBitField.length())));
    i += TwoBitField.length();
    // Skipping the trailing gap brings i to the end of the parameter, but nothing is read after
    // it.
    i += this.trailingReserved.length();
  }
  
  @Override
  public LLRPBitList encodeBinarySpecific()
  {
    // Appends in decode order, with the reserved lists placed where decode skips its gaps.
    LLRPBitList localLLRPBitList = new LLRPBitList();
    if (this.vendorIdentifier == null) {
      LOG.warn(" vendorIdentifier not set");
    }
    localLLRPBitList.append(this.vendorIdentifier.encodeBinary());
    if (this.parameterSubtype == null) {
      LOG.warn(" parameterSubtype not set");
    }
    localLLRPBitList.append(this.parameterSubtype.encodeBinary());
    if (this.opSpecID == null) {
      LOG.warn(" opSpecID not set");
    }
    localLLRPBitList.append(this.opSpecID.encodeBinary());
    if (this.accessPassword == null) {
      LOG.warn(" accessPassword not set");
    }
    localLLRPBitList.append(this.accessPassword.encodeBinary());
    if (this.u == null) {
      LOG.warn(" u not set");
    }
    localLLRPBitList.append(this.u.encodeBinary());
    // reserved sits between u and epc, matching the skip in decodeBinarySpecific.
    localLLRPBitList.append(this.reserved.encodeBinary());
    if (this.epc == null) {
      LOG.warn(" ePC not set");
    }
    localLLRPBitList.append(this.epc.encodeBinary());
    if (this.tid == null) {
      LOG.warn(" tID not set");
    }
    localLLRPBitList.append(this.tid.encodeBinary());
    if (this.user == null) {
      LOG.warn(" user not set");
    }
    localLLRPBitList.append(this.user.encodeBinary());
    if (this.range == null) {
      LOG.warn(" range not set");
    }
    localLLRPBitList.append(this.range.encodeBinary());
    // The trailing gap comes after range, matching the final skip in decode.
    localLLRPBitList.append(this.trailingReserved.encodeBinary());
    return localLLRPBitList;
  }
  
  public UnsignedInteger getAccessPassword()
  {
    return this.accessPassword;
  }
  
  public UnsignedByte getEPC()
  {
    return this.epc;
  }
  
  @Override
  public String getName()
  {
    return "MotoC1G2Untraceable";
  }
  
  public UnsignedShort getOpSpecID()
  {
    return this.opSpecID;
  }
  
  public TwoBitField getRange()
  {
    return this.range;
  }
  
  public TwoBitField getTID()
  {
    return this.tid;
  }
  
  public Bit getU()
  {
    return this.u;
  }
  
  public Bit getUser()
  {
    return this.user;
  }
  
  public void setAccessPassword(UnsignedInteger paramUnsignedInteger)
  {
    this.accessPassword = paramUnsignedInteger;
  }
  
  public void setEPC(UnsignedByte paramUnsignedByte)
  {
    this.epc = paramUnsignedByte;
  }
  
  public void setOpSpecID(UnsignedShort paramUnsignedShort)
  {
    this.opSpecID = paramUnsignedShort;
  }
  
  public void setRange(TwoBitField paramTwoBitField)
  {
    this.range = paramTwoBitField;
  }
  
  public void setTID(TwoBitField paramTwoBitField)
  {
    this.tid = paramTwoBitField;
  }
  
  public void setU(Bit paramBit)
  {
    this.u = paramBit;
  }
  
  public void setUser(Bit paramBit)
  {
    this.user = paramBit;
  }
}
